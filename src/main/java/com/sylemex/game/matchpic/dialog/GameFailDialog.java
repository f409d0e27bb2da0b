/*
 * Shows a dimmed full-screen dialog that displays two counts as rows of digit images, with two
 * caller-handled buttons and two shop images. The counts and both handlers arrive through the
 * five-argument constructor and are held until onCreate, which inflates dialog_fail, binds the
 * views, sets locale art, builds both digit rows and wires the buttons, in that order. Each shop
 * image starts DialogShop from the dialog's context with an "itemdata" extra. Locale resolution
 * writes the shared static Constans.LANGAUGE_VALUE.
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
import com.sylemex.game.matchpic.shop.DialogShop;

public class GameFailDialog extends Dialog {

	ImageView lipnumber;
	ImageView number;

	Context mContext;

	String strNumberLips;
	String strNumber;

	/**
	 * Counts drawn by setJewelCnt and setLipsCnt; set once at construction, with no setter.
	 */
	int jeweldata;
	int lipdata;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.9f;
		getWindow().setAttributes(lpWindow);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.dialog_fail);
		setLayout();
		setImageSrc();
		// Both digit rows need jewelLayout and lipCntLayout from setLayout, and mContext from the
		// constructor, to create their ImageViews.
		setJewelCnt();
		setLipsCnt();
		setClickListner(fYesButton, fNoButton);
		// The shop listeners are field initializers, so they already exist here even though no
		// constructor sets them.
		itemShop.setOnClickListener(goitemshop);
		goldShop.setOnClickListener(gogoldshop);
	}

	/**
	 * With this constructor both counts are 0, and mContext and the listeners stay null.
	 */
	public GameFailDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
	}

	private View.OnClickListener fYesButton;
	private View.OnClickListener fNoButton;

	private Button fYes;
	private Button fNo;

	public GameFailDialog(Context context, int jewelcnt, int lipcnt,
			View.OnClickListener leftListner, View.OnClickListener rightListner) {

		super(context, android.R.style.Theme_Translucent_NoTitleBar);

		mContext = context;
		jeweldata = jewelcnt;
		lipdata = lipcnt;
		fYesButton = leftListner;
		fNoButton = rightListner;
	}

	/**
	 * Turns lipdata into one ImageView per decimal digit, left to right. Example: 305 becomes
	 * "305", adding num0203, num0200 and num0205 in that order. A negative count's leading '-'
	 * matches no case, so its ImageView is added without an image.
	 */
	public void setLipsCnt() {

		// Clearing first means a repeated call replaces the row instead of appending a second
		// copy.
		lipCntLayout.removeAllViews();
		strNumberLips = Integer.toString(lipdata);
		int strCnt = strNumberLips.length();

		for (int i = 0; i < strCnt; i++) {
			lipnumber = new ImageView(mContext);
			lipnumber.setLayoutParams(new TableLayout.LayoutParams(
					TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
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
			}
			lipCntLayout.addView(lipnumber);
		}
	}

	LinearLayout jewelLayout;
	LinearLayout lipCntLayout;
	private ImageView goldShop;
	private ImageView itemShop;

	private void setLayout() {
		jewelLayout = (LinearLayout) findViewById(R.id.jewellayout);
		lipCntLayout = (LinearLayout) findViewById(R.id.lipcntlayout);
		goldShop = (ImageView) findViewById(R.id.goldshop);
		itemShop = (ImageView) findViewById(R.id.itemshop);

		fYes = (Button) findViewById(R.id.fail_yes);
		fNo = (Button) findViewById(R.id.fail_no);
	}

	private void setImageSrc() {

		String LANGAUGE = OptionMenu.getKeyValue(mContext, "Locale");

		if (LANGAUGE.equals("ko")) {
			Constans.LANGAUGE_VALUE = 1;
		} else if (LANGAUGE.equals("en")) {
			Constans.LANGAUGE_VALUE = 0;
		} else if (LANGAUGE.equals("ja")) {
			Constans.LANGAUGE_VALUE = 2;
		} else if (LANGAUGE.equals("zh")) {
			Constans.LANGAUGE_VALUE = 3;
		}

		switch (Constans.LANGAUGE_VALUE) {
		case 0:
			itemShop.setImageResource(R.drawable.en_bt_itemshop);
			fYes.setBackgroundResource(R.drawable.dialog_onemore_en);
			fNo.setBackgroundResource(R.drawable.dialog_button_main_en);
			break;
		case 1:
			itemShop.setImageResource(R.drawable.bt_itemshop);
			fYes.setBackgroundResource(R.drawable.dialog_onemore);
			fNo.setBackgroundResource(R.drawable.dialog_button_main);
			break;
		case 2:
			itemShop.setImageResource(R.drawable.jap_bt_itemshop);
			fYes.setBackgroundResource(R.drawable.dialog_onemore_jap);
			fNo.setBackgroundResource(R.drawable.dialog_button_main_jap);
			break;
		case 3:
			itemShop.setImageResource(R.drawable.chin_bt_itemshop);
			fYes.setBackgroundResource(R.drawable.dialog_onemore_chin);
			fNo.setBackgroundResource(R.drawable.dialog_button_main_chin);
			break;
		}
	}

	/**
	 * Same digit rendering as setLipsCnt but for jeweldata, drawing from the num01xx images, so 42
	 * shows num0104 then num0102.
	 */
	public void setJewelCnt() {

		jewelLayout.removeAllViews();
		strNumber = Integer.toString(jeweldata);
		int strCnt = strNumber.length();

		for (int i = 0; i < strCnt; i++) {
			number = new ImageView(mContext);
			number.setLayoutParams(new TableLayout.LayoutParams(
					TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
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
			}
			jewelLayout.addView(number);
		}
	}

	private void setClickListner(View.OnClickListener yes,
			View.OnClickListener no) {
		fYes.setOnClickListener(yes);
		fNo.setOnClickListener(no);
	}

	// Shop buttons: open the shop on the matching tab
	private View.OnClickListener gogoldshop = new View.OnClickListener() {

		// mContext is read at click time, after the constructor has set it; the cast requires an
		// Activity context, otherwise a ClassCastException is thrown.
		public void onClick(View v) {

			// The "itemdata" extra, 0 here, is the only difference between the two shop listeners.
			Intent intent = new Intent(mContext, DialogShop.class);
			intent.putExtra("itemdata", 0);
			((Activity) mContext).startActivity(intent);
		}
	};

	private View.OnClickListener goitemshop = new View.OnClickListener() {

		// Differs from gogoldshop only in sending 2 as "itemdata".
		public void onClick(View v) {

			Intent intent = new Intent(mContext, DialogShop.class);
			intent.putExtra("itemdata", 2);
			((Activity) mContext).startActivity(intent);
		}
	};
}
