/*
 * Shows a localized yes/no prompt whose price image depends on the item number passed in, over a
 * dimmed full-screen window. onCreate first looks up all the views, then sets the language images,
 * the price image and the caller's listeners, and each of those steps needs the views already
 * found. Locale handling matches the other prompts and writes the shared Constans.LANGAUGE_VALUE.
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

public class PremiumModelDialog extends Dialog{
	
	Button B_yes;
	Button B_no;
	LinearLayout bg;
	ImageView message;
	ImageView ivMoney;
	private View.OnClickListener mYesButton;
	private View.OnClickListener mNoButton;
	int itemNum;
	Context mContext;
	
	
	public PremiumModelDialog(Context context, 
			View.OnClickListener leftListner,
			View.OnClickListener rightListner, 
			int item) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		mYesButton = leftListner;
		mNoButton = rightListner;
		// Kept until onCreate, where selectTitle turns it into the price image.
		itemNum = item;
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
        setContentView(R.layout.dialog_shop_model);
        bg = (LinearLayout)findViewById(R.id.modelbuybg);
        ivMoney = (ImageView)findViewById(R.id.txtmoney);
        message = (ImageView) findViewById(R.id.modelmessage);
        B_yes = (Button)findViewById(R.id.model_yes);
        B_no  = (Button)findViewById(R.id.model_no);
        setImageSrc();
        selectTitle(itemNum);
        setClickListner(mYesButton, mNoButton);
	}
	
	/**
	 * Only 100, 200 and 1000 change the image, to pre19900, pre29900 and pre49900 in that order;
	 * any other value leaves the layout's image. Calling it before onCreate throws a
	 * NullPointerException, because ivMoney is still null.
	 */
	public void selectTitle(int itemNum){
		switch (itemNum) {
		case 100:
			
			ivMoney.setImageResource(R.drawable.pre19900);
			break;
		case 200:
			
			ivMoney.setImageResource(R.drawable.pre29900);
			break;
		case 1000:
			
			ivMoney.setImageResource(R.drawable.pre49900);
			break;
		}
	}
	
	private void setClickListner(View.OnClickListener yes, View.OnClickListener no) {
		B_yes.setOnClickListener(yes);
		B_no.setOnClickListener(no);
	}
	
	// 0 = English, 1 = Korean, 2 = Japanese, 3 = Chinese
	private void setImageSrc() {
		// An unknown locale keeps the previous shared value, and the switch then uses it.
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
			// English and Chinese get popup02_bg, while Korean and Japanese get popup01_bg.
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
