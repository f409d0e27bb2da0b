/*
 * Shows a full-screen, dimmed purchase-confirmation dialog for a premium package, with images that
 * depend on the stored locale and the item number. onCreate does the setup in order: it sets the
 * window flags, inflates the layout, looks up the views, fills them with images, and attaches the
 * yes/no listeners passed to the constructor. setImageSrc also writes the app-wide
 * Constans.LANGAUGE_VALUE, so it changes state that other code may read. The image setters need
 * the views found in onCreate, so they only work after the dialog has been created.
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

public class PremiumPackageDialog extends Dialog
{
	// yes button, no button
	private View.OnClickListener mYesButton;
	private View.OnClickListener mNoButton;

	LinearLayout bg;
	ImageView ivMoney;
	ImageView message;
	Button B_yes, B_no;
	
	int itemNum;
	Context mContext;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param yes
	 * @param no
	 * @param item
	 */
	public PremiumPackageDialog(Context context, View.OnClickListener yes, View.OnClickListener no, int item)
	{
		// The translucent, full-screen, no-title theme lets the dimmed game screen show around the
		// popup.
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		mYesButton = yes;
		mNoButton = no;
		itemNum = item;
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.8f;
		// setAttributes swaps in fresh LayoutParams that carry only the dim flag, and a dimAmount
		// of 0.8 darkens what lies behind the dialog by 80%.
		getWindow().setAttributes(lpWindow);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dialog_shop_package);
		bg = (LinearLayout)findViewById(R.id.packagebuybg);
		ivMoney = (ImageView) findViewById(R.id.txtmoney);
		message = (ImageView) findViewById(R.id.packagemessage);
		B_yes = (Button) findViewById(R.id.package_yes);
		B_no = (Button) findViewById(R.id.package_no);

		// These calls must follow the findViewById lookups, because they write to those view
		// fields.
		setImageSrc();
		selectTitle(itemNum);
		setClickListner(mYesButton, mNoButton);
	}

	/**
	 * Only the item numbers 100, 200 and 1000 pick a price image. Any other value leaves whatever
	 * image the layout sets for txtmoney. The method is public, so the price image can be changed
	 * again after onCreate.
	 */
	public void selectTitle(int itemNum)
	{
		switch (itemNum)
		{
		case 100:
			ivMoney.setImageResource(R.drawable.pre9900);
			break;
		case 200:
			ivMoney.setImageResource(R.drawable.pre19900);
			break;
		case 1000:
			ivMoney.setImageResource(R.drawable.pre39900);
			break;
		}
	}

	/**
	 * The caller's listeners are passed through unchanged, so dismissing the dialog is left to
	 * them.
	 */
	private void setClickListner(View.OnClickListener yes, View.OnClickListener no)
	{
		B_yes.setOnClickListener(yes);
		B_no.setOnClickListener(no);
	}

	private void setImageSrc()
	{
		// Maps the stored locale code to an index: ko gives 1, en gives 0, ja gives 2 and zh gives
		// 3. Any other code leaves Constans.LANGAUGE_VALUE at its earlier value, so the images
		// follow the last language set anywhere in the app.
		String LANGAUGE = OptionMenu.getKeyValue(mContext, "Locale");
		if (LANGAUGE.equals("ko"))
		{
			Constans.LANGAUGE_VALUE = 1;
		}
		else if (LANGAUGE.equals("en"))
		{
			Constans.LANGAUGE_VALUE = 0;
		}
		else if (LANGAUGE.equals("ja"))
		{
			Constans.LANGAUGE_VALUE = 2;
		}
		else if (LANGAUGE.equals("zh"))
		{
			Constans.LANGAUGE_VALUE = 3;
		}
		
		// Korean and Japanese use the popup01_bg background, while English and Chinese use
		// popup02_bg. A value outside 0–3 sets none of the four images.
		switch (Constans.LANGAUGE_VALUE)
		{
		case 0:
			message.setImageResource(R.drawable.en_goldbuy_message);
			B_yes.setBackgroundResource(R.drawable.dialog_yes_en);
			B_no.setBackgroundResource(R.drawable.dialog_no_en);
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
