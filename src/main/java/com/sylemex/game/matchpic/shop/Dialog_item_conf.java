/*
 * Confirmation screen shown after Dialog_Item completes a purchase. onCreate reads the zero-based
 * "itemnum" extra, shows the matching item picture with its paired coin image, and binds a confirm
 * button that only closes the screen. setImageSrc then picks language-specific message and button
 * images. Unlike the purchase dialogs, this screen does not touch the background music; it only
 * reports analytics sessions.
 */
package com.sylemex.game.matchpic.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.OptionMenu;
import com.umeng.analytics.MobclickAgent;

/**
 * @FileName   : Dialog_item_conf.java
 * @Category   : Activity
 * @Description: Item 구매후 확인클래스(자동찾기:3장, 타임빼기:4장, 전체퍼즐:7장구매)
 */
public class Dialog_item_conf extends Activity {
	
	int itemNum;// 아이템 번호
	ImageView item; // 아이템 사진
	ImageView coin;// coin
	ImageView text;
	Button conf;// 확인버튼
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.75f;
		getWindow().setAttributes(lpWindow);
		
		setContentView(R.layout.dialog_itembuy);
		
		// When the extra is missing, 1 is used, which shows the second item's pictures.
		itemNum = getIntent().getIntExtra("itemnum", 1); //아이템 읽어옴
		item = (ImageView) findViewById(R.id.selectitem);
		coin = (ImageView)findViewById(R.id.txtcoin);
		text = (ImageView)findViewById(R.id.text);
		selectTitle(itemNum); //선택한 아이템에 따라 해당 이미지 보여줌
		conf = (Button) findViewById(R.id.itemconf);//확인 버튼 클릭리스너
		conf.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		
		// Runs after conf is bound, because it sets conf's background.
		setImageSrc(); //국가별 이미지 리소스 분류
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	
	/**
	 * @Method : setImageSrc
	 * @Description : 국가별 이미지 리소스 분류
	 * @param N/A
	 * @return void
	 */
	private void setImageSrc(){
		String LANGAUGE = OptionMenu.getKeyValue(getApplicationContext(),"Locale");
		// Uses the same locale mapping as the purchase dialogs. An unknown code keeps the previous
		// static value.
		if (LANGAUGE.equals("ko"))
			Constans.LANGAUGE_VALUE = 1;
		else if (LANGAUGE.equals("en"))
			Constans.LANGAUGE_VALUE = 0;
		else if (LANGAUGE.equals("ja"))
			Constans.LANGAUGE_VALUE = 2; 
		else if (LANGAUGE.equals("zh"))
			Constans.LANGAUGE_VALUE = 3;
		
		switch (Constans.LANGAUGE_VALUE) {
		case 0:
			text.setImageResource(R.drawable.en_coin_message);
			conf.setBackgroundResource(R.drawable.dialog_button_check_en);
			break;
		case 1:
			text.setImageResource(R.drawable.coin_message);
			conf.setBackgroundResource(R.drawable.dialog_button_check);
			break;
		case 2:
			text.setImageResource(R.drawable.jap_coin_message);
			conf.setBackgroundResource(R.drawable.dialog_button_check_jap);
			break;
		case 3:
			text.setImageResource(R.drawable.chin_coin_message);
			conf.setBackgroundResource(R.drawable.dialog_button_check_chin);
			break;
		}
	}
	
	/**
	 * @Method : selectTitle
	 * @Description : 자기가 선택한 아이템에 따라 아이템/가격 이미지를 ImageView에 보여주는 메소드.
	 * @param itemNum 아이템 번호
	 * @return void
	 */
	public void selectTitle(int itemNum) {
		// Indexes 0, 1 and 2 pair item_buy01, item_buy03 and item_buy02 with a3, a4 and a7. They
		// match Dialog_Item's items 1, 2 and 3. Any other value sets nothing.
		switch (itemNum) {
		case 0:
			item.setImageResource(R.drawable.item_buy01);
			coin.setImageResource(R.drawable.a3);
			break;
		case 1:
			item.setImageResource(R.drawable.item_buy03);
			coin.setImageResource(R.drawable.a4);
			break;
		case 2:
			item.setImageResource(R.drawable.item_buy02);
			coin.setImageResource(R.drawable.a7);
			break;
		}
	}	
}
