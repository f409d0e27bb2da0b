/*
 * Builds the four pages of a shop ViewPager and wires their buttons either to in-app purchase
 * flows or to item dialogs. instantiateItem inflates a layout by position and hands it to one of
 * the set methods, which look up views, pick drawables by Constans.LANGAUGE_VALUE and attach click
 * listeners. Gold and premium buttons store a choice in a field and open a confirm dialog. That
 * dialog's ok listener then shows a blocking progress dialog and starts an IabHelper purchase flow
 * keyed on the stored choice. The lips and item pages keep a selection in selectItem and start
 * Dialog_Lips or Dialog_Item with it as an extra; the constructor runs first and may set the
 * language value every page reads.
 */
package com.sylemex.game.matchpic.shop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.Toast;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.OptionMenu;
import com.sylemex.game.matchpic.billing.util.IabHelper;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.dialog.GoldShopDialog;
import com.sylemex.game.matchpic.dialog.PremiumModelDialog;
import com.sylemex.game.matchpic.dialog.PremiumPackageDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Adapter for the four shop pages. Every instantiateItem inflates a fresh page and binds its
 * buttons to shared fields (gold, modelItemNum, packageItemNum, selectItem), so the last tap
 * decides. mContext must be an Activity, because the purchase flows cast it to one.
 */
public class pagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener{

	/**
	 * Created once from the constructor's context and reused to inflate every page layout.
	 */
	LayoutInflater mInflater;
	/**
	 * Used for dialogs, toasts and intents, and cast to Activity for every launchPurchaseFlow
	 * call.
	 */
	Context mContext;
	/**
	 * Read each time a page is built: the premium page reads the open flag and the item page reads
	 * three counters.
	 */
	DatabaseActvitiy mDB;
	/**
	 * Each of these is replaced on every buy tap, so dismiss() in the ok and no listeners closes
	 * the dialog shown most recently.
	 */
	public GoldShopDialog goldDialog;
	public PremiumModelDialog modelDialog;
	public PremiumPackageDialog packageDialog;
	/**
	 * gold holds a code from 1 to 4 set by the gold buttons, and the other two hold 100, 200 or
	 * 1000 from the premium buttons. The ok listeners switch on these values, and all three are 0
	 * until the first tap.
	 */
	public int gold,modelItemNum,packageItemNum;
	/**
	 * Refreshed from the database each time page 3 is built; 1 picks the package layout and 0 the
	 * model layout.
	 */
	public int premiumOpen;
	/**
	 * Static, so it holds the last progress dialog shown by any adapter instance; each ok listener
	 * replaces it with a new one.
	 */
	public static ProgressDialog progressDialog;
	Button buyButton1;
	Button buyButton2;
	ImageView txtitem;
	ImageView imgItem1,imgItem2,imgItem3,imgItem4,imgItem5,imgItem6;
	ImageView imgSelect1,imgSelect2,imgSelect3,imgSelect4,imgSelect5,imgSelect6;
	/**
	 * 0 means nothing chosen. Image taps on either the lips page or the item page set it to 1 to
	 * 3, and either buy button reads it and resets it.
	 */
	int selectItem;
	/**
	 * Supplied by the caller; in this class it is only used to call launchPurchaseFlow.
	 */
	IabHelper mHelper;
	
	/**
	 * Filled by setPremiumModel and setPremiumPackage from the page just inflated;
	 * setBuyButtonImage reads these slots, so the lookups must come before it.
	 */
	public Button[] bModel = new Button[3];
	public Button[] bPackage = new Button[3];
	
	/**
	 * Passed to every purchase flow started here; the purchase result is handled by whoever built
	 * the adapter.
	 */
	private IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener;
	
	/**
	 * Confirm button of the package dialog: closes that dialog, shows a progress dialog, then
	 * starts the flow for the product chosen by packageItemNum.
	 */
	View.OnClickListener package_ok = new View.OnClickListener(){
		
		@Override
		public void onClick(View v) {
	
			packageDialog.dismiss();
			progressDialog = new ProgressDialog(mContext);
			progressDialog.show();
			// With both flags off, neither an outside tap nor the back key closes the spinner, so
			// it stays until code dismisses it through progressDialog.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.setContentView(R.layout.progress_dialog);
			
			// setPremiumPackage only sets 100, 200 or 1000; any other value would show the
			// progress dialog but launch no flow.
			switch(packageItemNum)
			{
			case 100:
				// Every flow in this class uses the same request code 10001 and an empty developer
				// payload.
				mHelper.launchPurchaseFlow((Activity) mContext, "matchpic_price_package_9900", 10001, purchaseFinishedListener,"");
				break;
				
			case 200:
				mHelper.launchPurchaseFlow((Activity) mContext, "matchpic_price_package_19900", 10001, purchaseFinishedListener,"");
				break;
				
			case 1000:
				mHelper.launchPurchaseFlow((Activity) mContext, "matchpic_price_package_39900", 10001, purchaseFinishedListener,"");
				break;
			}
			
			
		}
	};
	
	/**
	 * Cancel button: closes the dialog and leaves packageItemNum as it is until the next tap
	 * overwrites it.
	 */
	View.OnClickListener package_no = new View.OnClickListener(){
		
		@Override
		public void onClick(View v) {
			
			packageDialog.dismiss();
		}
	};
	
	/**
	 * Same steps as package_ok, but driven by modelItemNum and the prepackage product ids.
	 */
	View.OnClickListener model_ok = new View.OnClickListener(){

		@Override
		public void onClick(View v) {

			modelDialog.dismiss();
			progressDialog = new ProgressDialog(mContext);
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.setContentView(R.layout.progress_dialog);
			
			switch(modelItemNum)
			{
			case 100:
				mHelper.launchPurchaseFlow((Activity) mContext, "matchpic_price_prepackage_19900", 10001, purchaseFinishedListener,"");
				break;
				
			case 200:
				mHelper.launchPurchaseFlow((Activity) mContext, "matchpic_price_prepackage_29900", 10001, purchaseFinishedListener,"");
				break;
				
			case 1000:
				mHelper.launchPurchaseFlow((Activity) mContext, "matchpic_price_prepackage_49900", 10001, purchaseFinishedListener,"");
				break;
			}
		}
	};

	View.OnClickListener model_no = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {

			modelDialog.dismiss();
		}
	};
	
	/**
	 * Confirm button of the gold dialog. gold was set by the button that opened it, so for example
	 * buy50 sets 2, which launches "matchpic_price_4000".
	 */
	private View.OnClickListener ok = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			goldDialog.dismiss();
			progressDialog = new ProgressDialog(mContext);
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.setContentView(R.layout.progress_dialog);
			
			// gold is 0 until a gold button is tapped, and values outside 1 to 4 launch nothing.
			switch(gold)
			{
			case 1:
				mHelper.launchPurchaseFlow((Activity) mContext, "matchpic_price_1000", 10001, purchaseFinishedListener,"");
				break;
				
			case 2:
				mHelper.launchPurchaseFlow((Activity) mContext, "matchpic_price_4000", 10001, purchaseFinishedListener,"");
				break;
				
			case 3:
				mHelper.launchPurchaseFlow((Activity) mContext, "matchpic_price_7000", 10001, purchaseFinishedListener,"");
				break;
				
			case 4:
				mHelper.launchPurchaseFlow((Activity) mContext, "matchpic_price_19900", 10001, purchaseFinishedListener,"");
				break;
			}
			
		}
	};
	
	/**
	 * Cancel only closes the dialog; gold keeps its value until the next gold tap.
	 */
	private View.OnClickListener no = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			goldDialog.dismiss();
		}
	};

	/**
	 * Stores the collaborators and maps the saved "Locale" key onto Constans.LANGAUGE_VALUE: en to
	 * 0, ko to 1, ja to 2, zh to 3.
	 */
	public pagerAdapter(Context c,DatabaseActvitiy db, IabHelper h,IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener) {
		mInflater = LayoutInflater.from(c);
		mContext = c;
		premiumOpen = 0;
		mDB = db;
		mHelper = h;
		this.purchaseFinishedListener = purchaseFinishedListener;
		String LANGAUGE = OptionMenu.getKeyValue(mContext, "Locale");
    	// Any other code leaves the static Constans.LANGAUGE_VALUE at whatever it already held,
    	// and the pages then use that value.
    	if(LANGAUGE.equals("ko")) Constans.LANGAUGE_VALUE = 1;
    	else if(LANGAUGE.equals("en")) Constans.LANGAUGE_VALUE = 0;
    	else if(LANGAUGE.equals("ja")) Constans.LANGAUGE_VALUE = 2;
    	else if(LANGAUGE.equals("zh")) Constans.LANGAUGE_VALUE = 3;
    	
	}
	
	/**
	 * Returns the static dialog, which is null until some ok listener has run.
	 */
	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	@Override
	public int getCount() {
		// Fixed count matching the four position branches of instantiateItem: gold, lips, item and
		// premium.
		return 4;
	}

	@Override
	public boolean isViewFromObject(View pager, Object obj) {
		// instantiateItem returns the page view itself as the key, so an identity check is enough.
		return pager == obj;
	}

	@Override
	public int getItemPosition(Object object) {
		 // POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged,
		 // so the premium flag and item counts are read again.
		 return POSITION_NONE;
	}
	
	/**
	 * Uses the View-parameter overload. It picks a layout by position, binds it, inserts it into
	 * the pager at child index 0 and returns the view as the page key.
	 */
	public Object instantiateItem(View pager, int position) {
		View v = null;

		if (position == 0) {
			v = mInflater.inflate(R.layout.dialog_goldshop, null);
			setGoldButton(v);
		} else if (position == 1) {
			v = mInflater.inflate(R.layout.dialog_lipshop, null);
			setLipsButton(v);
		} else if (position == 2) {
			v = mInflater.inflate(R.layout.dialog_itemshop, null);
			setItemButton(v);
		} else if (position == 3) {
			// Read here rather than in the constructor, so a change to the open flag shows up once
			// the page is rebuilt.
			premiumOpen = mDB.selectPremiumOpenData("open");
			if(premiumOpen == 1)
			{
				v = mInflater.inflate(R.layout.dialog_premiumshop_package, null);
				setPremiumPackage(v,premiumOpen);
			}
			else if(premiumOpen == 0)
			{
				v = mInflater.inflate(R.layout.dialog_premiumshop_model, null);
				setPremiumModel(v,premiumOpen);
			}
		}

		((ViewPager) pager).addView(v, 0);
		return v;
	}
	
	/**
	 * openNum 0 styles the three model buttons and 1 the three package buttons, each with the
	 * drawable for the current language. Other openNum or language values change nothing. The
	 * array slots must already hold this page's buttons.
	 */
	public void setBuyButtonImage(int openNum)
	{
		switch(openNum)
		{
		case 0:
			switch(Constans.LANGAUGE_VALUE)
			{
				case 0:
					bModel[0].setBackgroundResource(R.drawable.en_dialog_button_premium_buy);
					bModel[1].setBackgroundResource(R.drawable.en_dialog_button_premium_buy);
					bModel[2].setBackgroundResource(R.drawable.en_dialog_button_premium_buy);
					break;
				case 1:
					bModel[0].setBackgroundResource(R.drawable.dialog_button_premium_buy);
					bModel[1].setBackgroundResource(R.drawable.dialog_button_premium_buy);
					bModel[2].setBackgroundResource(R.drawable.dialog_button_premium_buy);
					break;
				case 2:
					bModel[0].setBackgroundResource(R.drawable.jap_dialog_button_premium_buy);
					bModel[1].setBackgroundResource(R.drawable.jap_dialog_button_premium_buy);
					bModel[2].setBackgroundResource(R.drawable.jap_dialog_button_premium_buy);
					break;
				case 3:
					bModel[0].setBackgroundResource(R.drawable.chin_dialog_button_premium_buy);
					bModel[1].setBackgroundResource(R.drawable.chin_dialog_button_premium_buy);
					bModel[2].setBackgroundResource(R.drawable.chin_dialog_button_premium_buy);
					break;
			}
			break;
			
		case 1:
			switch(Constans.LANGAUGE_VALUE)
			{
				case 0:
					bPackage[0].setBackgroundResource(R.drawable.en_dialog_button_premium_buy);
					bPackage[1].setBackgroundResource(R.drawable.en_dialog_button_premium_buy);
					bPackage[2].setBackgroundResource(R.drawable.en_dialog_button_premium_buy);
					break;
				case 1:
					bPackage[0].setBackgroundResource(R.drawable.dialog_button_premium_buy);
					bPackage[1].setBackgroundResource(R.drawable.dialog_button_premium_buy);
					bPackage[2].setBackgroundResource(R.drawable.dialog_button_premium_buy);
					break;
				case 2:
					bPackage[0].setBackgroundResource(R.drawable.jap_dialog_button_premium_buy);
					bPackage[1].setBackgroundResource(R.drawable.jap_dialog_button_premium_buy);
					bPackage[2].setBackgroundResource(R.drawable.jap_dialog_button_premium_buy);
					break;
				case 3:
					bPackage[0].setBackgroundResource(R.drawable.chin_dialog_button_premium_buy);
					bPackage[1].setBackgroundResource(R.drawable.chin_dialog_button_premium_buy);
					bPackage[2].setBackgroundResource(R.drawable.chin_dialog_button_premium_buy);
					break;
			}
			break;
		}
	}
	
	/**
	 * Binds the three model buttons of the page just inflated. Each tap stores 100, 200 or 1000 in
	 * modelItemNum before building the dialog, because the dialog is given that value and model_ok
	 * later switches on it.
	 */
	public void setPremiumModel(View v,int opennum)
	{
		bModel[0] = (Button)v.findViewById(R.id.bmodel1);
		bModel[1] = (Button)v.findViewById(R.id.bmodel2);
		bModel[2] = (Button)v.findViewById(R.id.bmodel3);

		setBuyButtonImage(opennum);
	
		bModel[0].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				modelItemNum = 100;
				modelDialog = new PremiumModelDialog(mContext,model_ok,model_no,modelItemNum);
				modelDialog.show();
			}
		});

		bModel[1].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				modelItemNum = 200;
				modelDialog = new PremiumModelDialog(mContext,model_ok,model_no,modelItemNum);
				modelDialog.show();
			}
		});

		bModel[2].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				modelItemNum = 1000;
				modelDialog = new PremiumModelDialog(mContext,model_ok,model_no,modelItemNum);
				modelDialog.show();
			}
		});
	}
	
	/**
	 * Same pattern as setPremiumModel for the package layout: the taps set packageItemNum, and
	 * package_ok reads it on confirm.
	 */
	public void setPremiumPackage(View v,int opennum)
	{
		bPackage[0] = (Button)v.findViewById(R.id.bpackage1);
		bPackage[1] = (Button)v.findViewById(R.id.bpackage2);
		bPackage[2] = (Button)v.findViewById(R.id.bpackage3);
		
		setBuyButtonImage(opennum);
	
		bPackage[0].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				packageItemNum = 100;
				packageDialog = new PremiumPackageDialog(mContext,package_ok,package_no,packageItemNum);
				packageDialog.show();
			}
		});

		bPackage[1].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				packageItemNum = 200;
				packageDialog = new PremiumPackageDialog(mContext,package_ok,package_no,packageItemNum);
				packageDialog.show();
			}
		});

		bPackage[2].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				packageItemNum = 1000;
				packageDialog = new PremiumPackageDialog(mContext,package_ok,package_no,packageItemNum);
				packageDialog.show();
			}
		});
	}

	/**
	 * Required by AdapterView.OnItemClickListener; the body is empty, so item clicks do nothing
	 * here.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Removes exactly the view that instantiateItem returned for that page.
	 */
	public void destroyItem(View pager, int position, Object view) {
		((ViewPager) pager).removeView((View) view);
	}

	/**
	 * Returning null keeps no pager state, so pages are rebuilt from the database and the saved
	 * settings.
	 */
	public Parcelable saveState() {
		return null;
	}

	/**
	 * Formats the current time as year.month.day hour:minute:second with a 24-hour clock and the
	 * Korean locale.
	 */
	public String getDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss",Locale.KOREA);
		Date CurDate = new Date();
		return sdf.format(CurDate);
	}
	
	/**
	 * Binds four gold buttons. Each builds a new GoldShopDialog with amount 10, 50, 100 or 500 and
	 * stores the matching code 1 to 4 in gold.
	 */
	public void setGoldButton(View v) {

		Button btn10 = (Button) v.findViewById(R.id.buy10);
		btn10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				goldDialog = new GoldShopDialog(mContext, ok, no,10);
				goldDialog.show();
				// Set after show(), which still works because ok reads gold only when the user
				// taps confirm.
				gold = 1;
			}
		});

		Button btn50 = (Button) v.findViewById(R.id.buy50);
		btn50.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				goldDialog = new GoldShopDialog(mContext, ok, no,50);
				goldDialog.show();
				gold = 2;
			}
		});

		Button btn100 = (Button) v.findViewById(R.id.buy100);
		btn100.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				goldDialog = new GoldShopDialog(mContext, ok, no, 100);
				goldDialog.show();
				gold = 3;
			}
		});

		Button btn500 = (Button) v.findViewById(R.id.buy500);
		btn500.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				goldDialog = new GoldShopDialog(mContext, ok, no, 500);
				goldDialog.show();
				gold = 4;
			}
		});
	
		// Buttons and the message image are drawn for the current language; a value outside 0 to 3
		// keeps the layout's own drawables.
		ImageView text = (ImageView)v.findViewById(R.id.goldtext);
		switch(Constans.LANGAUGE_VALUE)
		{
		case 0:
			btn10.setBackgroundResource(R.drawable.dialog_button_goldbuy_en);
			btn50.setBackgroundResource(R.drawable.dialog_button_goldbuy_en); 
			btn100.setBackgroundResource(R.drawable.dialog_button_goldbuy_en); 
			btn500.setBackgroundResource(R.drawable.dialog_button_goldbuy_en); 
			text.setImageResource(R.drawable.en_goldshop_m);
			break;
		case 1:
			btn10.setBackgroundResource(R.drawable.dialog_button_goldbuy);
			btn50.setBackgroundResource(R.drawable.dialog_button_goldbuy); 
			btn100.setBackgroundResource(R.drawable.dialog_button_goldbuy); 
			btn500.setBackgroundResource(R.drawable.dialog_button_goldbuy); 
			text.setImageResource(R.drawable.goldshop_m);
			break;
		case 2:
			btn10.setBackgroundResource(R.drawable.dialog_button_goldbuy_jap);
			btn50.setBackgroundResource(R.drawable.dialog_button_goldbuy_jap); 
			btn100.setBackgroundResource(R.drawable.dialog_button_goldbuy_jap); 
			btn500.setBackgroundResource(R.drawable.dialog_button_goldbuy_jap); 
			text.setImageResource(R.drawable.jap_goldshop_m);
			break;
		case 3:
			btn10.setBackgroundResource(R.drawable.dialog_button_goldbuy_chin);
			btn50.setBackgroundResource(R.drawable.dialog_button_goldbuy_chin); 
			btn100.setBackgroundResource(R.drawable.dialog_button_goldbuy_chin); 
			btn500.setBackgroundResource(R.drawable.dialog_button_goldbuy_chin); 
			text.setImageResource(R.drawable.chin_goldshop_m);
			break;
		}
	}
	
	/**
	 * Lips page: the three images act as one choice. Each tap shows its own marker, hides the
	 * other two and sets selectItem.
	 */
	public void setLipsButton(View v) {

		imgSelect4 = (ImageView) v.findViewById(R.id.selectlips01);
		imgSelect5 = (ImageView) v.findViewById(R.id.selectlips02);
		imgSelect6 = (ImageView) v.findViewById(R.id.selectlips03);

		imgItem4 = (ImageView) v.findViewById(R.id.lips10);
		imgItem5 = (ImageView) v.findViewById(R.id.lips40);
		imgItem6 = (ImageView) v.findViewById(R.id.lips70);

		buyButton2 = (Button) v.findViewById(R.id.buylips);
		ImageView text = (ImageView)v.findViewById(R.id.text);
		
		switch(Constans.LANGAUGE_VALUE)
		{
		case 0:
			text.setImageResource(R.drawable.en_lipshop_message);
			break;
		case 1:
			text.setImageResource(R.drawable.lipshop_message);
			break;
		case 2:
			text.setImageResource(R.drawable.jap_lipshop_message);
			break;
		case 3:
			text.setImageResource(R.drawable.chin_lipshop_message);
			break;
		}
		

		imgItem4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imgSelect4.setVisibility(View.VISIBLE);
				imgSelect5.setVisibility(View.GONE);
				imgSelect6.setVisibility(View.GONE);
				selectItem = 1;
			}
		});

		imgItem5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imgSelect4.setVisibility(View.GONE);
				imgSelect5.setVisibility(View.VISIBLE);
				imgSelect6.setVisibility(View.GONE);
				selectItem = 2;
			}
		});

		imgItem6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imgSelect4.setVisibility(View.GONE);
				imgSelect5.setVisibility(View.GONE);
				imgSelect6.setVisibility(View.VISIBLE);
				selectItem = 3;
			}
		});

		buyButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				// 0 shows a toast, and 1 to 3 start Dialog_Lips with "lipsdata" equal to the
				// choice; for example, tapping lips40 and then buying sends 2.
				switch(selectItem)
				{
				case 0:
					Toast.makeText(mContext, R.string.selectlips, Toast.LENGTH_SHORT).show();
					break;

				case 1:
					Intent intent = new Intent(mContext,Dialog_Lips.class);
					intent.putExtra("lipsdata", 1);
					mContext.startActivity(intent);
					break;
					
				case 2:
					Intent intent1 = new Intent(mContext,Dialog_Lips.class);
					intent1.putExtra("lipsdata", 2);
					mContext.startActivity(intent1);
					break;

				case 3:
					Intent intent2 = new Intent(mContext,Dialog_Lips.class);
					intent2.putExtra("lipsdata", 3);
					mContext.startActivity(intent2);
					break;
				}
				// Reset after every tap, including the toast case, while the marker stays visible;
				// a second buy without a new pick shows the toast.
				selectItem = 0;
			}
		});

		// All markers start hidden until an image is tapped.
		imgSelect4.setVisibility(View.GONE);
		imgSelect5.setVisibility(View.GONE);
		imgSelect6.setVisibility(View.GONE);
	
		switch(Constans.LANGAUGE_VALUE)
		{
		case 0:
			buyButton2.setBackgroundResource(R.drawable.dialog_button_lipsbuy_en);
			break;
		case 1:
			buyButton2.setBackgroundResource(R.drawable.dialog_button_lipsbuy);
			break;
		case 2:
			buyButton2.setBackgroundResource(R.drawable.dialog_button_lipsbuy_jap);
			break;
		case 3:
			buyButton2.setBackgroundResource(R.drawable.dialog_button_lipsbuy_chin);
			break;
		}
	}
	
	
	/**
	 * Item page: shows the three stored counters as digit images, then binds the same
	 * single-choice pattern. Each item also swaps the description image, and the buy button opens
	 * Dialog_Item.
	 */
	public void setItemButton(View v) {

		LinearLayout itemCntLayout1 = (LinearLayout)v.findViewById(R.id.itemcntLayout1);  

		LinearLayout itemCntLayout2 = (LinearLayout)v.findViewById(R.id.itemcntLayout2);

		LinearLayout itemCntLayout3 = (LinearLayout)v.findViewById(R.id.itemcntLayout3);
		// Cleared first so each layout holds only the digits added below.
		itemCntLayout1.removeAllViews();
		itemCntLayout2.removeAllViews();
		itemCntLayout3.removeAllViews();
		// The keys "searchcnt", "timecnt" and "viewcnt" feed layouts 1, 2 and 3 in that order.
		int itemdata1 = mDB.selectITEMdata("searchcnt");
		String strNumber1 = Integer.toString(itemdata1);
		int strCnt1 = strNumber1.length();
		ImageView number1 = new ImageView(mContext);

		int itemdata2 = mDB.selectITEMdata("timecnt");
		String strNumber2 = Integer.toString(itemdata2);
		int strCnt2 = strNumber2.length();
		ImageView number2 = new ImageView(mContext);

		int itemdata3 = mDB.selectITEMdata("viewcnt");
		String strNumber3 = Integer.toString(itemdata3);
		int strCnt3 = strNumber3.length();
		ImageView number3 = new ImageView(mContext);

		itemImgCnt(itemCntLayout1,number1,strNumber1,strCnt1);
		
		itemImgCnt(itemCntLayout2,number2,strNumber2,strCnt2);
		
		itemImgCnt(itemCntLayout3,number3,strNumber3,strCnt3);

		txtitem = (ImageView)v.findViewById(R.id.txtitem);
		
		// The first description shown is the same one item01 shows when tapped.
		switch(Constans.LANGAUGE_VALUE)
		{
		case 0:
			txtitem.setImageResource(R.drawable.en_lipshop_message01);
			break;
		case 1:
			txtitem.setImageResource(R.drawable.lipshop_message01);
			break;
		case 2:
			txtitem.setImageResource(R.drawable.jap_lipshop_message01);
			break;
		case 3:
			txtitem.setImageResource(R.drawable.chin_lipshop_message01);
			break;
		}

		imgSelect1 = (ImageView) v.findViewById(R.id.selectitem01);
		imgSelect2 = (ImageView) v.findViewById(R.id.selectitem02);
		imgSelect3 = (ImageView) v.findViewById(R.id.selectitem03);

		imgItem1 = (ImageView) v.findViewById(R.id.item01);
		imgItem2 = (ImageView) v.findViewById(R.id.item02);
		imgItem3 = (ImageView) v.findViewById(R.id.item03);

		buyButton1 = (Button) v.findViewById(R.id.buyitem);
		imgItem1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imgSelect1.setVisibility(View.VISIBLE);
				imgSelect2.setVisibility(View.GONE);
				imgSelect3.setVisibility(View.GONE);
				switch(Constans.LANGAUGE_VALUE)
				{
				case 0:
					txtitem.setImageResource(R.drawable.en_lipshop_message01);
					break;
				case 1:
					txtitem.setImageResource(R.drawable.lipshop_message01);
					break;
				case 2:
					txtitem.setImageResource(R.drawable.jap_lipshop_message01);
					break;
				case 3:
					txtitem.setImageResource(R.drawable.chin_lipshop_message01);
					break;
				}
				selectItem = 1;
			}
		});

		imgItem2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imgSelect1.setVisibility(View.GONE);
				imgSelect2.setVisibility(View.VISIBLE);
				imgSelect3.setVisibility(View.GONE);
				
				switch(Constans.LANGAUGE_VALUE)
				{
				case 0:
				txtitem.setImageResource(R.drawable.en_lipshop_message03);
				break;
				case 1:
				txtitem.setImageResource(R.drawable.lipshop_message03);
				break;
				case 2:
				txtitem.setImageResource(R.drawable.jap_lipshop_message03);
				break;
				case 3:
				txtitem.setImageResource(R.drawable.chin_lipshop_message03);
				break;
				}

				selectItem = 2;
			}
		});

		imgItem3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imgSelect1.setVisibility(View.GONE);
				imgSelect2.setVisibility(View.GONE);
				imgSelect3.setVisibility(View.VISIBLE);
				switch(Constans.LANGAUGE_VALUE)
				{
				case 0:
				txtitem.setImageResource(R.drawable.en_lipshop_message02);
				break;
				case 1:
				txtitem.setImageResource(R.drawable.lipshop_message02);
				break;
				case 2:
				txtitem.setImageResource(R.drawable.jap_lipshop_message02);
				break;
				case 3:
				txtitem.setImageResource(R.drawable.chin_lipshop_message02);
				break;
				}
				selectItem = 3;
			}
		});

		buyButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				// 0 shows a toast, and 1 to 3 start Dialog_Item with "itemdata" set to the choice.
				switch(selectItem)
				{
				case 0:
					Toast.makeText(mContext, R.string.selectitems, Toast.LENGTH_SHORT).show();
					break;
	
				case 1:

					Intent intent1 = new Intent(mContext,Dialog_Item.class);
					intent1.putExtra("itemdata", 1);
					mContext.startActivity(intent1);
					break;
					
				case 2:
					Intent intent2 = new Intent(mContext,Dialog_Item.class);
					intent2.putExtra("itemdata", 2);
					mContext.startActivity(intent2);
					break;

				case 3:
					Intent intent3 = new Intent(mContext,Dialog_Item.class);
					intent3.putExtra("itemdata", 3);
					mContext.startActivity(intent3);
					break;
				}
				// Reset after every tap, so each purchase needs a fresh pick.
				selectItem = 0;
			}
		});

		switch(Constans.LANGAUGE_VALUE)
		{
		case 0:
			buyButton1.setBackgroundResource(R.drawable.dialog_button_lipsbuy_en);
			break;
		case 1:
			buyButton1.setBackgroundResource(R.drawable.dialog_button_lipsbuy);
			break;
		case 2:
			buyButton1.setBackgroundResource(R.drawable.dialog_button_lipsbuy_jap);
			break;
		case 3:
			buyButton1.setBackgroundResource(R.drawable.dialog_button_lipsbuy_chin);
			break;
		}
	}
	
	// Shows the number as one digit image per character
	public void itemImgCnt(LinearLayout linearlayout, ImageView imageview,String strdata,int strlen)
	{
		// Logs the string on every call under the tag "matchpictag".
		Log.i("matchpictag","data::"+ strdata );
		
		ImageView mImageView;
		// The caller passes strlen as strdata.length(). For example, a count of 205 gives "205",
		// and three images num0102, num0100 and num0105 are added in that order.
		for(int i=0;i<strlen;i++)
		{
			mImageView = new ImageView(mContext);
			// Each digit gets wrap-content params; TableLayout.LayoutParams is a subclass of
			// LinearLayout.LayoutParams, so the LinearLayout accepts it.
			mImageView.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT));
			// Only '0' to '9' have cases; any other character, such as the '-' of a negative
			// count, adds an ImageView with no image.
			switch(strdata.charAt(i))
			{
			case '0':
				mImageView.setImageResource(R.drawable.num0100);
				break;
			
			case '1':
				mImageView.setImageResource(R.drawable.num0101);
				break;
				
			case '2':
				mImageView.setImageResource(R.drawable.num0102);
				break;
				
			case '3':
				mImageView.setImageResource(R.drawable.num0103);
				break;
				
			case '4':
				mImageView.setImageResource(R.drawable.num0104);
				break;
				
			case '5':
				mImageView.setImageResource(R.drawable.num0105);
				break;
				
			case '6':
				mImageView.setImageResource(R.drawable.num0106);
				break;
				
			case '7':
				mImageView.setImageResource(R.drawable.num0107);
				break;
				
			case '8':
				mImageView.setImageResource(R.drawable.num0108);
				break;
				
			case '9':
				mImageView.setImageResource(R.drawable.num0109);
				break;
			}
			linearlayout.addView(mImageView);
		}
		
	}
	
}
