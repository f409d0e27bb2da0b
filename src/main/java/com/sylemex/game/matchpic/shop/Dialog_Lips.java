/*
 * Confirmation screen for buying lips with pieces ("jewelcnt"), in a pack chosen by the "lipsdata"
 * extra. onCreate reads both balances and the pack number, binds the views, applies
 * language-specific images and shows the pack picture. The yes listener deducts the pack price
 * from the cached balance. On a shortfall it opens DialogShop; otherwise it writes both balances,
 * logs a purchase row and opens Dialog_lips_conf. The lifecycle callbacks handle the shared
 * background music the same way Dialog_Item does.
 */
package com.sylemex.game.matchpic.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.OptionMenu;
import com.sylemex.game.matchpic.activity.StartGame;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.object.MediaPlayerAct;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @FileName : Dialog_Lips.java
 * @Category : Activity
 * @Description : Lips구매 클래스(Lips클릭)
 */
public class Dialog_Lips extends Activity {
	
	ImageView lips; // 사진
	ImageView text; // 메세지
	Button B_no; // No  button
	Button B_yes; // yes button

	DatabaseActvitiy mDB; // DB
	int coindata; // 조각  수
	int lipsdata; // 루비수
	/**
	 * Pack number 1, 2 or 3, with 1 used when the extra is missing. It decides the price, the lips
	 * gained and the picture.
	 */
	int lipNum; // 몇개짜리 구매인지
	Context context;
	/**
	 * This is an instance field, unlike the static flag in Dialog_Item. onPause checks it before
	 * pausing the music.
	 */
	boolean bShop;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.75f;
		getWindow().setAttributes(lpWindow);
		
		setContentView(R.layout.dialog_lips_conf); // 레이아웃 설정
		context = Dialog_Lips.this;
		bShop = true;
		mDB = DatabaseAct.getInstance(getApplicationContext());//DB

		// Both balances are read only once. The yes listener adds to and subtracts from these
		// cached copies.
		lipsdata = mDB.selectJLdata("lips"); // DB에서 루비수 가져와 저장
		coindata = mDB.selectJLdata("jewelcnt"); // DB에서 조각수 가져와 저장
		lipNum = getIntent().getIntExtra("lipsdata",1);
		
		lips = (ImageView) findViewById(R.id.txtlip); //findViewById
		B_yes = (Button) findViewById(R.id.lip_yes);
		B_no = (Button) findViewById(R.id.lip_no);
		text = (ImageView) findViewById(R.id.text);
		// Needs text, B_yes and B_no to be bound first. It also reloads the locale setting itself.
		setImageSrc(); //이미지 셋팅(국가별
		B_yes.setOnClickListener(yes); // yes 버튼 클릭 리스너
		B_no.setOnClickListener(no); //no 버튼 클릭 리스너
		
		selectTitle(lipNum); //몇개 구매하는지에 따라 그에 해당하는 이미지 보여줌
		
	}
	
	/**
	 * @Method : setImageSrc
	 * @Description : 국가별 이미지 리소스 분류
	 * @param N/A
	 * @return void
	 */
	private void setImageSrc(){
		String LANGAUGE = OptionMenu.getKeyValue(getApplicationContext(),"Locale");
		
		// Uses the same locale mapping as Dialog_Item (en 0, ko 1, ja 2, zh 3). An unknown code
		// keeps the previous static Constans.LANGAUGE_VALUE.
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
			text.setImageResource(R.drawable.en_lipbuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes_en);
			B_no.setBackgroundResource(R.drawable.dialog_no_en);
			break;
		case 1:
			text.setImageResource(R.drawable.lipbuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes);
			B_no.setBackgroundResource(R.drawable.dialog_no);
			break;
		case 2:
			text.setImageResource(R.drawable.jap_lipbuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes_jap);
			B_no.setBackgroundResource(R.drawable.dialog_no_jap);
			break;
		case 3:
			text.setImageResource(R.drawable.chin_lipbuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes_chin);
			B_no.setBackgroundResource(R.drawable.dialog_no_chin);
			break;
		}
	}

	View.OnClickListener yes = new View.OnClickListener() { //yes 버튼 클릭

		public void onClick(View v) {
			// Pack 1 costs 4 pieces for 1 lips, pack 2 costs 20 for 5, and pack 3 costs 30 for 10.
			// Example: with 25 pieces, pack 2 leaves 5 and adds 5 lips, while pack 3 would give -5
			// and take the shortfall branch. An unknown lipNum does nothing.
			switch (lipNum) {
			case 1:
				coindata = coindata - 4; //코드상에서 가지고있는 총 조각수에서 아이템 가격 빼줌
				// Shortfall path: shows R.string.goldmessage, closes this screen and opens
				// DialogShop with the same "itemdata" 0 extra the item dialog sends. The database
				// is not touched.
				if (coindata < 0) //만약 기존 조각수가 아이템 가격보다 적을 경우 콘트롤 처리 다이얼로그
				{
					Toast.makeText(getApplicationContext(), R.string.goldmessage,
							Toast.LENGTH_SHORT).show();
					// finish() does not stop this method, so the next activity is still started
					// after it.
					finish();
					Intent intent = new Intent(Dialog_Lips.this,DialogShop.class);
					intent.putExtra("itemdata", 0);
					// These flags reuse a DialogShop already in the task instead of creating a
					// second one.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				} else { //기존 조각수가 아이템 가격보다 많을 경우 처리해줌
					lipsdata = lipsdata + 1;
					// Here the balance is written before the lips count. The balance is then read
					// back, so the purchase row carries the saved value, labelled "lip" with the
					// pack size.
					mDB.dbSingleUpdate("jewellips", "jewelcnt", coindata);
					mDB.dbSingleUpdate("jewellips", "lips", lipsdata);
					int gold = mDB.selectJLdata("jewelcnt"); //구매내역 테이블에 lip내역 추가
					mDB.addPURCHASEITEMdata(gold, getDate(),"lip", "lipCnt 1"); 
					finish();
					//성공적으로 구매할 경우, 다이얼로그 보여줌
					Intent intent = new Intent(Dialog_Lips.this,Dialog_lips_conf.class);
					// Dialog_lips_conf receives the zero-based pack index: 0, 1 or 2 for packs 1,
					// 2 and 3.
					intent.putExtra("lipsdata", 0);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
				break;
			case 2:
				coindata = coindata - 20;
				if (coindata < 0) 
				{
					Toast.makeText(getApplicationContext(), R.string.goldmessage,
							Toast.LENGTH_SHORT).show();
					finish();
					Intent intent = new Intent(Dialog_Lips.this,DialogShop.class);
					intent.putExtra("itemdata", 0);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				} else {
					lipsdata = lipsdata + 5;
					mDB.dbSingleUpdate("jewellips", "jewelcnt", coindata);
					mDB.dbSingleUpdate("jewellips", "lips", lipsdata);
					int gold = mDB.selectJLdata("jewelcnt");
					mDB.addPURCHASEITEMdata(gold, getDate(),"lip", "lipCnt 5");
					finish();
					
					Intent intent = new Intent(Dialog_Lips.this,Dialog_lips_conf.class);
					intent.putExtra("lipsdata", 1);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
				break;
			case 3:
				coindata = coindata - 30;
				if (coindata < 0) 
				{
					Toast.makeText(getApplicationContext(), R.string.goldmessage,
							Toast.LENGTH_SHORT).show();
					finish();
					Intent intent = new Intent(Dialog_Lips.this,DialogShop.class);
					intent.putExtra("itemdata", 0);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				} else {
					lipsdata = lipsdata + 10;
					mDB.dbSingleUpdate("jewellips", "jewelcnt", coindata);
					mDB.dbSingleUpdate("jewellips", "lips", lipsdata);
					int gold = mDB.selectJLdata("jewelcnt");
					mDB.addPURCHASEITEMdata(gold, getDate(),"lip", "lipCnt 10");
					finish();
					
					Intent intent = new Intent(Dialog_Lips.this,Dialog_lips_conf.class);
					intent.putExtra("lipsdata", 2);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
				break;
			}

		}
	};

	View.OnClickListener no = new View.OnClickListener() {

		public void onClick(View v) { //no 버튼 클릭시 자신을 finish
			finish();
		}
	};

	// date관련
	public String getDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss",
				Locale.KOREA);
		Date CurDate = new Date();
		return sdf.format(CurDate);
	}

	public void selectTitle(int lipNum) {//구매 개수에 해당하는 이미지 보여줌.
		// Pack 1 shows lip_plus1, pack 2 shows lip_plus5 and pack 3 shows lip_plus10. Any other
		// value leaves the view unchanged.
		switch (lipNum) {
		case 1:
			lips.setImageResource(R.drawable.lip_plus1);
			break;
		case 2:
			lips.setImageResource(R.drawable.lip_plus5);
			break;
		case 3:
			lips.setImageResource(R.drawable.lip_plus10);
			break;
		}
	}
	
	@Override
	protected void onResume() {

		MobclickAgent.onResume(this);
		
		super.onResume();
		bShop = true;

		// Starts the shared player only when it is not playing and StartGame.bMedia is false.
		if (!MediaPlayerAct.getInstance(context).isPlaying() && !StartGame.bMedia)
			MediaPlayerAct.getInstance(context).start();
	}

	@Override
	protected void onPause() {

		MobclickAgent.onPause(this);
		
		super.onPause();

		if (bShop) {
			// When the dialog closes itself, the music keeps playing for the next screen. It
			// pauses only when the activity is left without finishing.
			if (!isFinishing())
				MediaPlayerAct.getInstance(context).pause();

			bShop = true;
		}
	}
}
