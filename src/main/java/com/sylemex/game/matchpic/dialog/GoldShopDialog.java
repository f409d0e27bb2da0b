/*
 * Shows a yes/no prompt over a dimmed full-screen window. It picks the coin and price images from
 * the amount passed as coin, and the message, button and background images from the stored locale.
 * The caller's two listeners are attached to the buttons as given. onCreate looks up every view
 * before setImageSrc, setClickListner and selectTitle use them, so that order must be kept.
 */
package com.sylemex.game.matchpic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.OptionMenu;

public class GoldShopDialog extends Dialog {
	Button B_yes;
	Button B_no;
	LinearLayout bg;
	ImageView message;
	ImageView coin;
	ImageView money;
	private View.OnClickListener mYesButton;
	private View.OnClickListener mNoButton;
	int coinNum;
	Context mContext;
	
	public GoldShopDialog(Context context, 
			View.OnClickListener leftListner,
			View.OnClickListener rightListner, 
			int coin) {
		// Uses the Fullscreen translucent theme and also sets the FULLSCREEN flag in onCreate.
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		mYesButton = leftListner;
		mNoButton = rightListner;
		coinNum = coin;
        mContext = context;

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		// Dims the activity behind the prompt by 80%.
		lpWindow.dimAmount = 0.8f;		
		getWindow().setAttributes(lpWindow);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_goldbuy);
        
        coin = (ImageView)findViewById(R.id.txtcoin);
        money = (ImageView)findViewById(R.id.txtmoney);
        B_no = (Button)findViewById(R.id.gold_no);
        B_yes = (Button)findViewById(R.id.gold_yes);
        message = (ImageView) findViewById(R.id.goldmessage);
        bg = (LinearLayout) findViewById(R.id.goldbuybg);
        setImageSrc();
        setClickListner(mYesButton, mNoButton);
        selectTitle(coinNum);
	}
	
	/**
	 * Sets the coin and price images for the four handled amounts; for example 50 shows a50 and
	 * a4000. Any other value leaves both images as the layout defines them. It is public, but the
	 * views are null before onCreate, so it works only after that.
	 */
	public void selectTitle(int coinNum){
		switch (coinNum) {
		case 10:
			coin.setImageResource(R.drawable.a10);
			money.setImageResource(R.drawable.a1000);
			break;
		case 50:
			coin.setImageResource(R.drawable.a50);
			money.setImageResource(R.drawable.a4000);
			break;
		case 100:
			coin.setImageResource(R.drawable.a100);
			money.setImageResource(R.drawable.a7000);
			break;
		case 500:
			coin.setImageResource(R.drawable.a500);
			money.setImageResource(R.drawable.a19900);
			break;
		}
	}
	private void setClickListner(View.OnClickListener yes, View.OnClickListener no) {
		B_yes.setOnClickListener(yes);
		B_no.setOnClickListener(no);
	}
	
	// 0 = English, 1 = Korean, 2 = Japanese, 3 = Chinese
	private void setImageSrc() {
		// Also updates the shared Constans.LANGAUGE_VALUE; an unrecognized locale keeps whatever
		// value it held before.
		String LANGAUGE = OptionMenu.getKeyValue(mContext, "Locale");
		if(LANGAUGE.equals("ko")){
			Constans.LANGAUGE_VALUE = 1;
		}else if(LANGAUGE.equals("en")){
			Constans.LANGAUGE_VALUE = 0;
		}else if(LANGAUGE.equals("ja")){
			Constans.LANGAUGE_VALUE = 2;
		}else if(LANGAUGE.equals("zh")){
			Constans.LANGAUGE_VALUE = 3;
		}
		switch(Constans.LANGAUGE_VALUE){
		case 0:
			message.setImageResource(R.drawable.en_goldbuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes_en);
			B_no.setBackgroundResource(R.drawable.dialog_no_en);
			// English and Chinese use popup02_bg, while Korean and Japanese use popup01_bg.
			bg.setBackgroundResource(R.drawable.popup02_bg);
			break;
		case 1:
			message.setImageResource(R.drawable.goldbuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes);
			B_no.setBackgroundResource(R.drawable.dialog_no);
			bg.setBackgroundResource(R.drawable.popup01_bg);
			break;
		case 2:
			message.setImageResource(R.drawable.jap_goldbuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes_jap);
			B_no.setBackgroundResource(R.drawable.dialog_no_jap);
			bg.setBackgroundResource(R.drawable.popup01_bg);
			break;
		case 3:
			message.setImageResource(R.drawable.chin_goldbuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes_chin);
			B_no.setBackgroundResource(R.drawable.dialog_no_chin);
			bg.setBackgroundResource(R.drawable.popup02_bg);
			break;
		}
		
	}

	

}
