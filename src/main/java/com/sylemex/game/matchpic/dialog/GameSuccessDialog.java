/*
 * Shows a result dialog over a dimmed, full-screen window that draws two counts as rows of digit
 * images, picks localized button and shop images from the stored locale, and wires the caller's
 * two button listeners plus two shop shortcuts. onCreate fixes the order: inflate the layout, look
 * up the views, choose language images, render both counts, then attach listeners. Each step after
 * the lookup dereferences views found by setLayout. Both shop shortcuts start DialogShop from the
 * owning Activity and differ only in the "itemdata" extra, and the item shortcut also pauses the
 * shared media player.
 */
package com.sylemex.game.matchpic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.OptionMenu;
import com.sylemex.game.matchpic.object.MediaPlayerAct;
import com.sylemex.game.matchpic.shop.DialogShop;

public class GameSuccessDialog extends Dialog {
	private Button sNext;
	private Button sMain;
	private View.OnClickListener sNextButton;
	private View.OnClickListener sMainButton;
	LinearLayout jewelLayout;
	LinearLayout lipLayout;
	ImageView number;
	ImageView lipnumber;
	String strNumber;
	String strNumberLips;
	/**
	 * Counts set by the five-argument constructor; with the one-argument constructor both stay 0,
	 * so each renders as a single "0" digit.
	 */
	int jeweldata;
	int lipdata;
	/**
	 * Used to create the digit ImageViews, read the locale and start DialogShop; the shop
	 * listeners cast it to Activity, so it must be one.
	 */
	Context mContext;
	private ImageView goldShop;
	private ImageView itemShop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		// A fresh LayoutParams replaces the window attributes; FLAG_DIM_BEHIND with dimAmount 0.8
		// darkens whatever lies behind the dialog by 80%.
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.8f;
		getWindow().setAttributes(lpWindow);
		// Hides the status bar so the dialog covers the whole screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dialog_success);

		// Must follow setContentView and precede the calls below, which all use the views it looks
		// up.
		setLayout();
		setImageSrc();
		setJewelCnt();
		setLipsCnt();
		setClickListner(sNextButton, sMainButton);
		// The shop listeners are field initializers, so they already exist by the time onCreate
		// runs even though they are declared further down.
		itemShop.setOnClickListener(goitemshop);
		goldShop.setOnClickListener(gogoldshop);
		
	}
	

	/**
	 * Leaves both button listeners null, so the next and main buttons get no click handler.
	 */
	public GameSuccessDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;
	}
	
	public GameSuccessDialog(Context context, int jewelcnt, int lipcnt,View.OnClickListener leftListner,View.OnClickListener rightListner) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;
		jeweldata =jewelcnt;
		lipdata = lipcnt;
		
		sNextButton = leftListner;
		sMainButton = rightListner;
	}
	/**
	 * Renders lipdata as one ImageView per decimal digit, left to right; for example 47 becomes
	 * "47" and adds num0204 then num0207. removeAllViews first makes a repeat call replace the
	 * digits instead of appending to them. A '-' from a negative count reaches default and adds an
	 * ImageView with no image. Works only after onCreate, because lipLayout is null until
	 * setLayout runs.
	 */
	public void setLipsCnt(){
		lipLayout.removeAllViews();
		strNumberLips = Integer.toString(lipdata);
		int strCnt = strNumberLips.length();
		for(int i =0;i<strCnt; i++){
			lipnumber = new ImageView(mContext);
			lipnumber.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
			switch (strNumberLips.charAt(i)) {
			case '0':
				lipnumber.setImageResource(R.drawable.num0200);
				break;
			case '1':
				lipnumber.setImageResource(R.drawable.num0201);
				break;
			case '2':
				lipnumber.setImageResource(R.drawable.num0202);
				break;
			case '3':
				lipnumber.setImageResource(R.drawable.num0203);
				break;
			case '4':
				lipnumber.setImageResource(R.drawable.num0204);
				break;
			case '5':
				lipnumber.setImageResource(R.drawable.num0205);
				break;
			case '6':
				lipnumber.setImageResource(R.drawable.num0206);
				break;
			case '7':
				lipnumber.setImageResource(R.drawable.num0207);
				break;
			case '8':
				lipnumber.setImageResource(R.drawable.num0208);
				break;
			case '9':
				lipnumber.setImageResource(R.drawable.num0209);
				break;
			default:
				break;
			}
			lipLayout.addView(lipnumber);
	}
		
	}

	

	private void setLayout() {
		jewelLayout = (LinearLayout) findViewById(R.id.jewellayout);
		lipLayout = (LinearLayout) findViewById(R.id.lipcntlayout);
		goldShop = (ImageView)findViewById(R.id.goldshop);
		itemShop = (ImageView)findViewById(R.id.itemshop);
		sNext = (Button) findViewById(R.id.nextPicture);
		sMain = (Button) findViewById(R.id.goMain);
	}

	// 0 = English, 1 = Korean, 2 = Japanese, 3 = Chinese
	private void setImageSrc() {
		// Writes the shared Constans.LANGAUGE_VALUE, so other readers see the change; a locale
		// other than these four keeps the earlier value, and the switch below then uses it.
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
			itemShop.setImageResource(R.drawable.en_bt_itemshop);
			sNext.setBackgroundResource(R.drawable.dialog_button_next_en);
			sMain.setBackgroundResource(R.drawable.dialog_button_main_en);
			break;
		case 1:
			itemShop.setImageResource(R.drawable.bt_itemshop);
			sNext.setBackgroundResource(R.drawable.dialog_button_next);
			sMain.setBackgroundResource(R.drawable.dialog_button_main);
			break;
		case 2:
			itemShop.setImageResource(R.drawable.jap_bt_itemshop);
			sNext.setBackgroundResource(R.drawable.dialog_button_next_jap);
			sMain.setBackgroundResource(R.drawable.dialog_button_main_jap);
			break;
		case 3:
			itemShop.setImageResource(R.drawable.chin_bt_itemshop);
			sNext.setBackgroundResource(R.drawable.dialog_button_next_chin);
			sMain.setBackgroundResource(R.drawable.dialog_button_main_chin);
			break;
		}
		
	}

	public int getJeweldata() {
		return jeweldata;
	}

	/**
	 * Only stores the value; call setJewelCnt afterwards to redraw, and only once the dialog has
	 * been created.
	 */
	public void setJeweldata(int jeweldata) {
		this.jeweldata = jeweldata;
	}

	/**
	 * Uses the same per-digit rendering as setLipsCnt but with the num01xx images; for example 305
	 * adds num0103, num0100 and num0105.
	 */
	public void setJewelCnt() {
		jewelLayout.removeAllViews();
		strNumber = Integer.toString(jeweldata);
		int strCnt = strNumber.length();
		for(int i =0;i<strCnt; i++){
			number = new ImageView(mContext);
			number.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
			switch (strNumber.charAt(i)) {
			case '0':
				number.setImageResource(R.drawable.num0100);
				break;
			case '1':
				number.setImageResource(R.drawable.num0101);
				break;
			case '2':
				number.setImageResource(R.drawable.num0102);
				break;
			case '3':
				number.setImageResource(R.drawable.num0103);
				break;
			case '4':
				number.setImageResource(R.drawable.num0104);
				break;
			case '5':
				number.setImageResource(R.drawable.num0105);
				break;
			case '6':
				number.setImageResource(R.drawable.num0106);
				break;
			case '7':
				number.setImageResource(R.drawable.num0107);
				break;
			case '8':
				number.setImageResource(R.drawable.num0108);
				break;
			case '9':
				number.setImageResource(R.drawable.num0109);
				break;
			default:
				break;
			}
			jewelLayout.addView(number);
	}
	}

	private void setClickListner(View.OnClickListener next, View.OnClickListener main) {
		sNext.setOnClickListener(next);
		sMain.setOnClickListener(main);
	}
	
	private View.OnClickListener gogoldshop = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(mContext,DialogShop.class);
			// The "itemdata" value, 0 here and 2 in goitemshop, is the only difference in what
			// DialogShop receives.
			i.putExtra("itemdata", 0);
			((Activity)mContext).startActivity(i);
			
		}
	};
	
	private View.OnClickListener goitemshop = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(mContext,DialogShop.class);
			i.putExtra("itemdata", 2);
			((Activity)mContext).startActivity(i);
			// Only this shortcut pauses the shared MediaPlayerAct after starting the shop; the
			// gold shortcut leaves playback running.
			MediaPlayerAct.getInstance(mContext).pause();
			
		}
	};



}
