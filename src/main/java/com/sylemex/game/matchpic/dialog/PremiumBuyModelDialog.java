/*
 * Shows a localized yes/no prompt over a dimmed full-screen window and attaches the caller's two
 * listeners to its buttons. onCreate inflates dialog_premiumbuy, then setLayout finds the views
 * that setImageSrc and setClickListner rely on, so that order must be kept. Language choice reads
 * the stored locale and records it in the shared Constans.LANGAUGE_VALUE.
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

public class PremiumBuyModelDialog extends Dialog {
	
	private Button mYes;
	private Button mNo;
	private ImageView message;
	private LinearLayout modelbuybg;
	private View.OnClickListener mYesButton;
	private View.OnClickListener mNoButton;
	Context mContext;
	
	/**
	 * Without listeners, both buttons end up with a null click handler.
	 */
	public PremiumBuyModelDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		// Dims the screen behind the prompt by 80%.
		lpWindow.dimAmount = 0.8f;
		getWindow().setAttributes(lpWindow);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_premiumbuy);
        
        setLayout();
        setImageSrc();
        setClickListner(mYesButton, mNoButton);
        
	}
	
	public PremiumBuyModelDialog(Context context, 
			View.OnClickListener leftListner,
			View.OnClickListener rightListner) {
		super(context,android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;
		mYesButton = leftListner;
		mNoButton = rightListner;
	
	}
	
	// 0 = English, 1 = Korean, 2 = Japanese, 3 = Chinese
	private void setImageSrc() {
		// A locale other than ko, en, ja or zh keeps the earlier shared value, and the switch uses
		// it; if that value is outside 0 to 3, the layout's own images stay.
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
			modelbuybg.setBackgroundResource(R.drawable.popup02_bg);
			// The message uses the same goldbuy_message images as the coin prompt.
			message.setImageResource(R.drawable.en_goldbuy_message);
			mYes.setBackgroundResource(R.drawable.dialog_yes_en);
			mNo.setBackgroundResource(R.drawable.dialog_no_en);
			break;
		case 1:
			modelbuybg.setBackgroundResource(R.drawable.popup01_bg);
			message.setImageResource(R.drawable.goldbuy_message);
			mYes.setBackgroundResource(R.drawable.dialog_yes);
			mNo.setBackgroundResource(R.drawable.dialog_no);
			
			break;
		case 2:
			modelbuybg.setBackgroundResource(R.drawable.popup01_bg);
			message.setImageResource(R.drawable.jap_goldbuy_message);
			mYes.setBackgroundResource(R.drawable.dialog_yes_jap);
			mNo.setBackgroundResource(R.drawable.dialog_no_jap);
			break;
		case 3:
			modelbuybg.setBackgroundResource(R.drawable.popup02_bg);
			message.setImageResource(R.drawable.chin_goldbuy_message);
			mYes.setBackgroundResource(R.drawable.dialog_yes_chin);
			mNo.setBackgroundResource(R.drawable.dialog_no_chin);
			break;
		}
		
	}
	

	/**
	 * Must run after setContentView; until then every field it fills is null.
	 */
	private void setLayout() {
		modelbuybg = (LinearLayout)findViewById(R.id.modelbuybg);
		mYes = (Button)findViewById(R.id.premium_yes);
		mNo = (Button)findViewById(R.id.premium_no);
		message = (ImageView) findViewById(R.id.premium_message);
	}
	
	private void setClickListner(View.OnClickListener yes, View.OnClickListener no) {
		mYes.setOnClickListener(yes);
		mNo.setOnClickListener(no);
	}

}
