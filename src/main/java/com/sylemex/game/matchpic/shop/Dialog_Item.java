/*
 * Confirmation screen for buying one of three game items with pieces ("jewelcnt"). onCreate reads
 * the current piece balance and the stored count of the offered item, sets language-specific
 * images and wires the yes and no buttons. The yes listener subtracts the item's price from the
 * cached balance. On a shortfall it sends the player to DialogShop; otherwise it writes the new
 * counts, records a purchase row and opens Dialog_item_conf with a zero-based item index. onResume
 * and onPause keep the shared background music running as the player moves between these dialogs.
 */
package com.sylemex.game.matchpic.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
 * @FileName : Dialog_Item.java
 * @Category : Activity
 * @Description : 아이템구매 클래스(아이템클릭)
 */
public class Dialog_Item extends Activity {
		
	ImageView item; // 사진
	ImageView txtitem; // 메새지 이미지
	Button B_no; // No button
	Button B_yes; // yes button
	ImageView txt; // text 

	DatabaseActvitiy mDB; // DB
	int coindata; // 조각
	int itemdata; // 아이템
	/**
	 * Which item is on offer, taken from the "itemdata" extra as 1, 2 or 3, with 1 used when the
	 * extra is absent. It selects the database column, the price and the picture.
	 */
	int itemNum; // 몇번째 구매다이얼로그인지

	/**
	 * Static, so other classes can read it. It is set true in onCreate and onResume, and onPause
	 * pauses the music only while it is true.
	 */
	public static boolean bShop; // 구매를 할때 음악을 껐다가 다시 키기위한 변수
	Context context;

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Dims whatever is behind this window to 75%, so the activity appears as a popup over the
		// previous screen.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.75f;
		getWindow().setAttributes(lpWindow);
		
		setContentView(R.layout.dialog_item_conf); // 레이아웃 레퍼런스
		
		context = Dialog_Item.this; // 매개변수
		bShop = true;

		mDB = DatabaseAct.getInstance(getApplicationContext());// DB

		// 현재설정된 언어값 불러오기
		String LANGAUGE = OptionMenu.getKeyValue(getApplicationContext(),
				"Locale");
		// Maps the saved locale code onto Constans.LANGAUGE_VALUE (en 0, ko 1, ja 2, zh 3), which
		// setImageSrc switches on. Any other code leaves the shared static value as it was.
		if (LANGAUGE.equals("ko"))
			Constans.LANGAUGE_VALUE = 1;
		else if (LANGAUGE.equals("en"))
			Constans.LANGAUGE_VALUE = 0;
		else if (LANGAUGE.equals("ja"))
			Constans.LANGAUGE_VALUE = 2;
		else if (LANGAUGE.equals("zh"))
			Constans.LANGAUGE_VALUE = 3;

		// The balance is read only once, here. The yes listener prices against this cached copy
		// rather than a fresh read.
		coindata = mDB.selectJLdata("jewelcnt"); //db 데이터 읽어오기
		itemNum = getIntent().getIntExtra("itemdata", 1); // 아이템 매개변수
		Log.i("matchpictag", "itemnum::" + itemNum);

		// Loads the current stock of the offered item. For an itemNum other than 1 to 3, itemdata
		// stays 0 and no image or purchase branch matches.
		if (itemNum == 1)
			itemdata = mDB.selectITEMdata("searchcnt");//db 데이터 읽어오기
		else if (itemNum == 2)
			itemdata = mDB.selectITEMdata("timecnt");//db 데이터 읽어오기
		else if (itemNum == 3)
			itemdata = mDB.selectITEMdata("viewcnt");//db 데이터 읽어오기

		// findviewByID
		item = (ImageView) findViewById(R.id.selectitem);
		B_yes = (Button) findViewById(R.id.item_yes);
		B_no = (Button) findViewById(R.id.item_no);
		txt = (ImageView) findViewById(R.id.itemconftxt);
		// Must follow the findViewById calls above, because it sets images on txt, B_yes and B_no.
		setImageSrc();//이미지 셋팅
		B_yes.setOnClickListener(yes);//yes 버튼 클릭 리스너
		B_no.setOnClickListener(no);//no 버튼 클릭 리스너

		// Items 1, 2 and 3 show item_buy01, item_buy03 and item_buy02. These are the same pictures
		// Dialog_item_conf shows for indexes 0, 1 and 2.
		selectTitle(itemNum); //선택한 아이템에 따라 해당 이미지 보여줌
		
	}
	
	/**
	 * @Method : setImageSrc
	 * @Description : 국가별 이미지 리소스 분류
	 * @param N/A
	 * @return void
	 */
	private void setImageSrc(){
		
		switch (Constans.LANGAUGE_VALUE) {
		case 0:
			txt.setImageResource(R.drawable.en_itembuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes_en);
			B_no.setBackgroundResource(R.drawable.dialog_no_en);
			break;
		case 1:
			txt.setImageResource(R.drawable.itembuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes);
			B_no.setBackgroundResource(R.drawable.dialog_no);
			break;
		case 2:
			txt.setImageResource(R.drawable.jap_itembuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes_jap);
			B_no.setBackgroundResource(R.drawable.dialog_no_jap);
			break;
		case 3:
			txt.setImageResource(R.drawable.chin_itembuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes_chin);
			B_no.setBackgroundResource(R.drawable.dialog_no_chin);
			break;
		}
	}

	/**
	 * Prices are 3, 4 and 7 pieces for items 1, 2 and 3. Example: with 5 pieces, item 2 leaves 1,
	 * so timecnt rises by one and jewelcnt is written as 1. Item 3 would leave -2 and take the
	 * shortfall path instead. A balance exactly equal to the price is accepted and ends at 0.
	 */
	View.OnClickListener yes = new View.OnClickListener() { //yes 리스너 선언

		public void onClick(View v) {
			switch (itemNum) {
			case 1:
				coindata = coindata - 3; //가지고있는 조각수에서 아이템 가격 빼줌
				// Shortfall path: shows R.string.goldmessage, closes this screen and opens
				// DialogShop with itemdata 0. Nothing is written to the database on this path.
				if (coindata < 0) //돈이 없는경우 다이얼로그 실행
				{
					Toast.makeText(getApplicationContext(), R.string.goldmessage,
							Toast.LENGTH_SHORT).show();
					// finish() does not return from onClick, so the lines after it still start the
					// next activity while this one closes.
					finish();
					Intent intent = new Intent(Dialog_Item.this,DialogShop.class);
					intent.putExtra("itemdata", 0);
					// CLEAR_TOP together with SINGLE_TOP reuses a DialogShop already in the task
					// and delivers the intent to it, instead of stacking a second copy.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				} else { // 돈이 있는경우 DB 업데이트 처리
					// Each purchase adds one to the count. The item column and the piece balance
					// are written as two separate updates. The balance is then read back, so the
					// purchase row stores the value that was saved.
					itemdata = itemdata + 1;
					mDB.dbSingleUpdate("iteminfo", "searchcnt", itemdata);
					mDB.dbSingleUpdate("jewellips", "jewelcnt", coindata);
					int gold = mDB.selectJLdata("jewelcnt"); // 구매내역 테이블에 추가
					mDB.addPURCHASEITEMdata(gold, getDate(), "GameItem","autosearch");
					finish();
					
					//성공했을때, 다이얼로그 보여줌
					Intent intent = new Intent(Dialog_Item.this,Dialog_item_conf.class);
					// Dialog_item_conf uses zero-based indexes, so item 1 is sent as 0, and items
					// 2 and 3 as 1 and 2.
					intent.putExtra("itemnum", 0);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					
					Log.i("matchpictag", "0");
				}

				break;
			case 2:
				coindata = coindata - 4; //가지고있는 조각수에서 아이템 가격 빼줌
				if (coindata < 0) //돈이 없는경우 다이얼로그 실행
				{
					Toast.makeText(getApplicationContext(), R.string.goldmessage,
							Toast.LENGTH_SHORT).show();
					finish();
					Intent intent = new Intent(Dialog_Item.this,DialogShop.class);
					intent.putExtra("itemdata", 0);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				} else { // 돈이 있는경우 DB 업데이트 처리
					itemdata = itemdata + 1;
					mDB.dbSingleUpdate("iteminfo", "timecnt", itemdata);
					mDB.dbSingleUpdate("jewellips", "jewelcnt", coindata);
					int gold = mDB.selectJLdata("jewelcnt");
					mDB.addPURCHASEITEMdata(gold, getDate(), "GameItem","addtime");
					finish();
					//성공했을때, 다이얼로그 보여줌
					Intent intent = new Intent(Dialog_Item.this,Dialog_item_conf.class);
					intent.putExtra("itemnum", 1);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					Log.i("matchpictag", "1");
				}
				break;
			case 3:
				coindata = coindata - 7; //가지고있는 조각수에서 아이템 가격 빼줌
				if (coindata < 0) //돈이 없는경우 다이얼로그 실행
				{
					Toast.makeText(getApplicationContext(), R.string.goldmessage,
							Toast.LENGTH_SHORT).show();
					finish();
					Intent intent = new Intent(Dialog_Item.this,DialogShop.class);
					intent.putExtra("itemdata", 0);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				} else {// 돈이 있는경우 DB 업데이트 처리
					itemdata = itemdata + 1;
					mDB.dbSingleUpdate("iteminfo", "viewcnt", itemdata);
					mDB.dbSingleUpdate("jewellips", "jewelcnt", coindata);
					int gold = mDB.selectJLdata("jewelcnt");
					mDB.addPURCHASEITEMdata(gold, getDate(), "GameItem","allopen");
					finish();
					//성공했을때, 다이얼로그 보여줌
					Intent intent = new Intent(Dialog_Item.this,Dialog_item_conf.class);
					intent.putExtra("itemnum", 2);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					
					Log.i("matchpictag", "2");
				}
				break;
			}

		}
	};

	/**
	 * Closes without touching the database; coin arithmetic happens only in the yes listener.
	 */
	View.OnClickListener no = new View.OnClickListener() { //no 버튼 리스너

		public void onClick(View v) {
			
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

	public void selectTitle(int itemNum) {//액티비티가 생성될때, 아이템에 따라 이미지 보여줄 표시하기위한 메소드
		switch (itemNum) {
		case 1:
			item.setImageResource(R.drawable.item_buy01);
			break;
		case 2:
			item.setImageResource(R.drawable.item_buy03);
			break;
		case 3:
			item.setImageResource(R.drawable.item_buy02);
			break;
		}
	}
	
	@Override
	protected void onResume() {

		MobclickAgent.onResume(this);
		
		super.onResume();
		bShop = true;

		// Restarts the shared player only when it is stopped and StartGame.bMedia is false, so
		// coming back here does not restart music that is already playing.
		if (!MediaPlayerAct.getInstance(context).isPlaying() && !StartGame.bMedia)
			MediaPlayerAct.getInstance(context).start();
	}

	@Override
	protected void onPause() {

		MobclickAgent.onPause(this);
		
		super.onPause();

		if (bShop) {
			// When the dialog closes itself through yes or no, the music keeps running for the
			// next screen. It is paused only when the activity leaves the foreground without
			// finishing.
			if (!isFinishing())
				MediaPlayerAct.getInstance(context).pause();

			bShop = true;
		}
	}
}
