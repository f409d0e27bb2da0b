/*
 * Runs the in-game shop as an activity styled as a dimmed dialog: a four-page ViewPager of goods
 * with tab buttons above it, and the player's jewel and lips counts drawn as rows of digit images.
 * onCreate starts the in-app billing helper and hands it, the database and the purchase listener
 * to pagerAdapter, which starts purchases from its pages. A finished purchase is consumed, and
 * only a successful consume credits jewels, item counts or premium models in the database, logs
 * the purchase, and redraws the jewel count and pages. The coindata and lipdata fields cache
 * database counts between a reload and a redraw. The global Constans.LANGAUGE_VALUE picks which
 * language's tab images are used. onActivityResult must forward results to the helper for purchase
 * flows to complete.
 */
package com.sylemex.game.matchpic.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.OptionMenu;
import com.sylemex.game.matchpic.activity.StartGame;
import com.sylemex.game.matchpic.billing.util.IabHelper;
import com.sylemex.game.matchpic.billing.util.IabResult;
import com.sylemex.game.matchpic.billing.util.Inventory;
import com.sylemex.game.matchpic.billing.util.Purchase;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.object.MediaPlayerAct;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Handles clicks for the four tab buttons through onClick; the close button gets its own anonymous
 * listener.
 */
public class DialogShop extends Activity implements View.OnClickListener{	
	/**
	 * Holds four pages, index 0 to 3, matching the tab numbers used by setCurrentInflate and
	 * onClick.
	 */
	public ViewPager mPager;
	
	pagerAdapter mAdapter;
	LinearLayout contentsView;
	
	LayoutInflater mInflater;
	Context mContext;
	
	/**
	 * Indexes 0 to 2 are the top01 to top03 buttons, whose images change with the selected page;
	 * index 3 is the premiumShop button, which only gets the click listener and keeps its image.
	 */
	ImageButton imgTab[] = new ImageButton[4];
	ImageButton closeButton;
	
	DatabaseActvitiy mDB;
	LinearLayout jewelLayout, lipLayout;
	ImageView number;
	ImageView lipnumber;
	ImageView goldView;
	/**
	 * coindata and lipdata are reloaded from mDB before each redraw, so they mirror the stored
	 * jewelcnt and lips values; currentView keeps the tab number from the starting intent.
	 */
	int coindata, lipdata,  currentView;
	
	/**
	 * Scratch string shared by setJewelCnt and setLipsCnt; each call overwrites it with the number
	 * it draws.
	 */
	String strNumber;
	
	/**
	 * Set to true in onCreate and onResume; onPause reads it before pausing the music.
	 */
	boolean bShop;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){		
		super.onCreate(savedInstanceState);
        
        // Dims whatever lies behind this window by 0.75 so the shop reads as a dialog over the
        // previous screen.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.75f;        
        getWindow().setAttributes(lpWindow);
		
		setContentView(R.layout.dialog_shop);		
		mContext = this;		
		bShop = true;		
		// Create the helper, passing it our context and the public key to verify signatures with
		String base64EncodedPublicKey = "BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER";

		   
        // Sanity checks on the public key and the package name
        if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
        }
        // Both checks throw before any billing setup, so a build with sample values fails in
        // onCreate instead of opening a billing session.
        if (getPackageName().startsWith("com.example")) {
            throw new RuntimeException("Please change the sample's package name! See README.");
        }

        // The helper must exist before the adapter is built, because pagerAdapter receives mHelper
        // to launch purchases.
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        mHelper.enableDebugLogging(true);        
        // Setup finishes asynchronously through this listener; only a successful setup goes on to
        // query the inventory, and a failed one is just logged.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) 
            {            	
            	Log.i("mytag", "Setup finished.");
            	
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    Log.e("mytag", "Problem setting up in-app billing: " + result);
                    return;
                }                
                Log.i("mytag", "Setup successful. Querying inventory.");
                // Results arrive in mGotInventoryListener.
                mHelper.queryInventoryAsync(mGotInventoryListener);
           }
        });
        
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Maps the stored locale to the global language index: "en" 0, "ko" 1, "ja" 2, "zh" 3; for
		// example "ja" gives 2 and the jap_tab images. Any other value leaves
		// Constans.LANGAUGE_VALUE as it was.
		String LANGAUGE = OptionMenu.getKeyValue(getApplicationContext(), "Locale");
		
		if(LANGAUGE.equals("ko"))
			Constans.LANGAUGE_VALUE = 1;
		else if(LANGAUGE.equals("en"))
			Constans.LANGAUGE_VALUE = 0;
		else if(LANGAUGE.equals("ja")) 
			Constans.LANGAUGE_VALUE = 2;
		else if(LANGAUGE.equals("zh")) 
			Constans.LANGAUGE_VALUE = 3;
			
		// Uses the application context for the shared database instance, not this activity.
		mDB = DatabaseAct.getInstance(getApplicationContext());
		jewelLayout = (LinearLayout)findViewById(R.id.jewellayout);
		lipLayout = (LinearLayout)findViewById(R.id.lipcntlayout);
		goldView = (ImageView)findViewById(R.id.goldshop);
		imgTab[0] = (ImageButton)findViewById(R.id.top01);
		imgTab[1] = (ImageButton)findViewById(R.id.top02);
		imgTab[2] = (ImageButton)findViewById(R.id.top03);
		imgTab[3] = (ImageButton)findViewById(R.id.premiumShop);
		closeButton = (ImageButton)findViewById(R.id.top04);
		mPager = (ViewPager)findViewById(R.id.viewPager);  
		
		// The adapter also owns the progress dialog that the purchase and consume listeners later
		// dismiss through getProgressDialog.
		mAdapter = new pagerAdapter(mContext, mDB,mHelper,mPurchaseFinishedListener);
		
		mPager.setAdapter(mAdapter);
		
		// Registers all four tab buttons, including premiumShop at index 3.
		for(int i=0; i<4; i++)
		{
			imgTab[i].setOnClickListener(this);
		}		
		
		// The opening tab comes from the "itemdata" extra and is 1 when the intent has none.
		currentView = getIntent().getIntExtra("itemdata", 1);
		setCurrentInflate(currentView);
		
		closeButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
		// Page swipes repaint the tab images with the same table that setCurrentInflate uses, so
		// the two must be changed together.
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrollStateChanged(int arg0) {}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}

			@Override
			public void onPageSelected(int position) {
				// Page 0 gives tab 0 its _02 image, page 1 gives tab 1 its _05, page 2 gives tab 2
				// its _08; every other tab shows _03, _06 or _09, and page 3 leaves all three on
				// those.
				switch(position)
				{
					case 0:
						// Each page repeats this per-language choice; a language value outside 0
						// to 3 leaves the images unchanged.
						switch(Constans.LANGAUGE_VALUE)
						{
							case 0:
								imgTab[0].setImageResource(R.drawable.en_tab_02);
								imgTab[1].setImageResource(R.drawable.en_tab_06);
								imgTab[2].setImageResource(R.drawable.en_tab_09);
								break;
							case 1:
								imgTab[0].setImageResource(R.drawable.tab_02);
								imgTab[1].setImageResource(R.drawable.tab_06);
								imgTab[2].setImageResource(R.drawable.tab_09);
								break;
							case 2:
								imgTab[0].setImageResource(R.drawable.jap_tab_02);
								imgTab[1].setImageResource(R.drawable.jap_tab_06);
								imgTab[2].setImageResource(R.drawable.jap_tab_09);
								break;
							case 3:
								imgTab[0].setImageResource(R.drawable.chin_tab_02);
								imgTab[1].setImageResource(R.drawable.chin_tab_06);
								imgTab[2].setImageResource(R.drawable.chin_tab_09);
								break;
						}
						break;
					case 1:
						switch(Constans.LANGAUGE_VALUE)
						{
							case 0:
								imgTab[0].setImageResource(R.drawable.en_tab_03);
								imgTab[1].setImageResource(R.drawable.en_tab_05);
								imgTab[2].setImageResource(R.drawable.en_tab_09);
								break;
							case 1:
								imgTab[0].setImageResource(R.drawable.tab_03);
								imgTab[1].setImageResource(R.drawable.tab_05);
								imgTab[2].setImageResource(R.drawable.tab_09);
								break;
							case 2:
								imgTab[0].setImageResource(R.drawable.jap_tab_03);
								imgTab[1].setImageResource(R.drawable.jap_tab_05);
								imgTab[2].setImageResource(R.drawable.jap_tab_09);
								break;
							case 3:
								imgTab[0].setImageResource(R.drawable.chin_tab_03);
								imgTab[1].setImageResource(R.drawable.chin_tab_05);
								imgTab[2].setImageResource(R.drawable.chin_tab_09);
								break;
						}
						break;
					case 2:
						switch(Constans.LANGAUGE_VALUE)
						{
							case 0:
								imgTab[0].setImageResource(R.drawable.en_tab_03);
								imgTab[1].setImageResource(R.drawable.en_tab_06);
								imgTab[2].setImageResource(R.drawable.en_tab_08);
								break;
							case 1:
								imgTab[0].setImageResource(R.drawable.tab_03);
								imgTab[1].setImageResource(R.drawable.tab_06);
								imgTab[2].setImageResource(R.drawable.tab_08);
								break;
							case 2:
								imgTab[0].setImageResource(R.drawable.jap_tab_03);
								imgTab[1].setImageResource(R.drawable.jap_tab_06);
								imgTab[2].setImageResource(R.drawable.jap_tab_08);
								break;
							case 3:
								imgTab[0].setImageResource(R.drawable.chin_tab_03);
								imgTab[1].setImageResource(R.drawable.chin_tab_06);
								imgTab[2].setImageResource(R.drawable.chin_tab_08);
								break;
						}
						break;
					// Page 3 belongs to the premiumShop button, so none of the first three tabs
					// gets its alternate image.
					case 3:
						switch(Constans.LANGAUGE_VALUE)
						{
							case 0:
								imgTab[0].setImageResource(R.drawable.en_tab_03);
								imgTab[1].setImageResource(R.drawable.en_tab_06);
								imgTab[2].setImageResource(R.drawable.en_tab_09);
								break;
							case 1:
								imgTab[0].setImageResource(R.drawable.tab_03);
								imgTab[1].setImageResource(R.drawable.tab_06);
								imgTab[2].setImageResource(R.drawable.tab_09);
								break;
							case 2:
								imgTab[0].setImageResource(R.drawable.jap_tab_03);
								imgTab[1].setImageResource(R.drawable.jap_tab_06);
								imgTab[2].setImageResource(R.drawable.jap_tab_09);
								break;
							case 3:
								imgTab[0].setImageResource(R.drawable.chin_tab_03);
								imgTab[1].setImageResource(R.drawable.chin_tab_06);
								imgTab[2].setImageResource(R.drawable.chin_tab_09);
								break;
						}
						break;
				}
				
			}
			
		});
		
	}

	
	  // The helper object
    IabHelper mHelper;
    
    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
       // Runs only after a successful setup; a failed query returns at once.
       public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
           
           // Is it a failure?
           if (result.isFailure()) {
               
               return;
           }

           
       }
   };
    
    
    /** Verifies the developer payload of a purchase. */
    boolean verifyDeveloperPayload(Purchase p) {
        // Reads the payload and returns true for any purchase, so the purchase listener continues
        // to consumption whenever the purchase itself succeeded.
        p.getDeveloperPayload();

        return true;
    }
   
    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // On failure only the adapter's progress dialog is dismissed; on success the purchase is
        // consumed if its SKU is one of the ten listed, and any other SKU is neither consumed nor
        // dismisses the dialog.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {   
        	Log.i("mytag", "Purchase finished: " + result + ", purchase: " + purchase);

            if (result.isFailure()) {
            	Log.i("mytag", "Error purchasing: " + result);
            	
            	// Checks for null and isShowing so dismissing works whether or not the adapter has
            	// shown its dialog yet.
            	if(mAdapter.getProgressDialog() != null && mAdapter.getProgressDialog().isShowing())
                {
                	mAdapter.getProgressDialog().dismiss();            
                }
                
                return;
            }
            if (!verifyDeveloperPayload(purchase)) 
            {
            	Log.i("mytag", "Error purchasing. Authenticity verification failed.");
            	
            	if(mAdapter.getProgressDialog() != null && mAdapter.getProgressDialog().isShowing())
                {
                	mAdapter.getProgressDialog().dismiss();            
                }
            	
                return;
            }
            
            Log.i("mytag", "Purchase successful.");

            // Every known SKU takes the same path: consuming the purchase lets it be bought again,
            // and the goods are credited only later, in mConsumeFinishedListener, once the consume
            // succeeds.
            if (purchase.getSku().equals("matchpic_price_1000")) 
            {            	
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
            else if(purchase.getSku().equals("matchpic_price_4000"))
            {
            	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
            else if(purchase.getSku().equals("matchpic_price_7000"))
            {
            	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
            else if(purchase.getSku().equals("matchpic_price_19900"))
            {
            	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
            else if(purchase.getSku().equals("matchpic_price_prepackage_19900"))
            {
            	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
            else if(purchase.getSku().equals("matchpic_price_prepackage_29900"))
            {
            	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
            else if(purchase.getSku().equals("matchpic_price_prepackage_49900"))
            {
            	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
            else if(purchase.getSku().equals("matchpic_price_package_9900"))
            {
            	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
            else if(purchase.getSku().equals("matchpic_price_package_19900"))
            {
            	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
            else if(purchase.getSku().equals("matchpic_price_package_39900"))
            {
            	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            } 
        }
    };

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // A failed consume does nothing here, so nothing is credited and the progress dialog stays
        // up; a success credits by SKU and then refreshes the display.
        public void onConsumeFinished(Purchase purchase, IabResult result) 
        {            
            if (result.isSuccess()) 
            {                
            	// Reloads the stored count first so the increment builds on the database value
            	// rather than on a possibly stale field.
            	coindata = mDB.selectJLdata("jewelcnt");
            	if (purchase.getSku().equals("matchpic_price_1000"))
                {                	
                	// Worked example: a stored jewelcnt of 25 becomes 35, is written back, and is
                	// read again for the log entry.
                	coindata = coindata+10;
                	mDB.dbSingleUpdate("jewellips", "jewelcnt" , coindata);
                	int countNumber = mDB.selectJLdata("jewelcnt");
                	// Each log row stores the jewel count after the update, the getDate timestamp,
                	// a category and a label naming the pack.
                	mDB.addPURCHASEITEMdata(countNumber, getDate(), "Gold", "GoldCnt 10");
                }
            	else if(purchase.getSku().equals("matchpic_price_4000"))
                {
                	coindata = coindata+50;
                	mDB.dbSingleUpdate("jewellips", "jewelcnt" , coindata);
                	int countNumber = mDB.selectJLdata("jewelcnt");
                	mDB.addPURCHASEITEMdata(countNumber, getDate(), "Gold", "GoldCnt 50");
                }
            	else if(purchase.getSku().equals("matchpic_price_7000"))
                {
                	coindata = coindata+100;
                	mDB.dbSingleUpdate("jewellips", "jewelcnt" , coindata);
                	int countNumber = mDB.selectJLdata("jewelcnt");
                	mDB.addPURCHASEITEMdata(countNumber, getDate(), "Gold", "GoldCnt 100");
                }
	        	else if(purchase.getSku().equals("matchpic_price_19900"))
	            {
	        		coindata = coindata+500;
	                mDB.dbSingleUpdate("jewellips", "jewelcnt" , coindata);
	                int countNumber = mDB.selectJLdata("jewelcnt");
                	mDB.addPURCHASEITEMdata(countNumber, getDate(), "Gold", "GoldCnt 500");
	            }
                else if(purchase.getSku().equals("matchpic_price_prepackage_19900"))
                {
                	// This pack adds 100 jewels and 10 each to searchcnt, viewcnt and timecnt; for
                	// example searchcnt 3 becomes 13. It also sets premiummodelopen.open and the
                	// modelopen flag of models 1 to 6 to 1.
                	coindata = coindata+100;
                	mDB.dbSingleUpdate("jewellips", "jewelcnt", coindata);
                	int searchCnt = mDB.selectITEMdata("searchcnt");
                	int viewCnt = mDB.selectITEMdata("viewcnt");
                	int timeCnt = mDB.selectITEMdata("timecnt");
                	
                	searchCnt=searchCnt+10;
                	viewCnt=viewCnt+10;
                	timeCnt=timeCnt+10;
                	mDB.dbSingleUpdate("iteminfo", "searchcnt" , searchCnt);
                	mDB.dbSingleUpdate("iteminfo", "viewcnt", viewCnt);
                	mDB.dbSingleUpdate("iteminfo", "timecnt", timeCnt);
                	mDB.dbSingleUpdate("premiummodelopen", "open", 1);
    				// Each call passes a condition string that names one model number, so six
    				// calls cover models 1 to 6.
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=1");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=2");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=3");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=4");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=5");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=6");
    				
    				int countNumber = mDB.selectJLdata("jewelcnt");
                	mDB.addPURCHASEITEMdata(countNumber, getDate(), "P_M_package", "pm_1");
                }
                else if(purchase.getSku().equals("matchpic_price_prepackage_29900"))
                {
                	// Same steps as the smaller prepackage, with 200 jewels and 20 of each item.
                	coindata = coindata+200;
                	mDB.dbSingleUpdate("jewellips", "jewelcnt", coindata); 
                	int searchCnt = mDB.selectITEMdata("searchcnt");
                	int viewCnt = mDB.selectITEMdata("viewcnt");
                	int timeCnt = mDB.selectITEMdata("timecnt");
                	
                	searchCnt=searchCnt+20;
                	viewCnt=viewCnt+20;
                	timeCnt=timeCnt+20;
                	mDB.dbSingleUpdate("iteminfo", "searchcnt" , searchCnt);
                	mDB.dbSingleUpdate("iteminfo", "viewcnt", viewCnt);
                	mDB.dbSingleUpdate("iteminfo", "timecnt", timeCnt);
                	mDB.dbSingleUpdate("premiummodelopen", "open", 1);
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=1");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=2");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=3");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=4");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=5");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=6");
    				
    				int countNumber = mDB.selectJLdata("jewelcnt");
                	mDB.addPURCHASEITEMdata(countNumber, getDate(), "P_M_package", "pm_2");
                }
                else if(purchase.getSku().equals("matchpic_price_prepackage_49900"))
                {
                	// Same steps again, with 1000 jewels and 100 of each item.
                	coindata = coindata+1000;
                	mDB.dbSingleUpdate("jewellips", "jewelcnt" , coindata);
                	int searchCnt = mDB.selectITEMdata("searchcnt");
                	int viewCnt = mDB.selectITEMdata("viewcnt");
                	int timeCnt = mDB.selectITEMdata("timecnt");
                	
                	searchCnt=searchCnt+100;
                	viewCnt=viewCnt+100;
                	timeCnt=timeCnt+100;
                	mDB.dbSingleUpdate("iteminfo", "searchcnt" , searchCnt);
                	mDB.dbSingleUpdate("iteminfo", "viewcnt", viewCnt);
                	mDB.dbSingleUpdate("iteminfo", "timecnt", timeCnt);
                	mDB.dbSingleUpdate("premiummodelopen", "open", 1);
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=1");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=2");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=3");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=4");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=5");
    				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=6");
    				
    				int countNumber = mDB.selectJLdata("jewelcnt");
                	mDB.addPURCHASEITEMdata(countNumber, getDate(), "P_M_package", "pm_3");
                }
                else if(purchase.getSku().equals("matchpic_price_package_9900"))
                {
                	// The package SKUs add jewels and items only and do not open premium models;
                	// this one adds 100 jewels and 10 of each item.
                	coindata = coindata+100;
                	mDB.dbSingleUpdate("jewellips", "jewelcnt" , coindata);
                	int searchCnt = mDB.selectITEMdata("searchcnt");
                	int viewCnt = mDB.selectITEMdata("viewcnt");
                	int timeCnt = mDB.selectITEMdata("timecnt");
                	
                	searchCnt=searchCnt+10;
                	viewCnt=viewCnt+10;
                	timeCnt=timeCnt+10;
                	mDB.dbSingleUpdate("iteminfo", "searchcnt" , searchCnt);
                	mDB.dbSingleUpdate("iteminfo", "viewcnt", viewCnt);
                	mDB.dbSingleUpdate("iteminfo", "timecnt", timeCnt);
                	
                	int countNumber = mDB.selectJLdata("jewelcnt");
                	mDB.addPURCHASEITEMdata(countNumber, getDate(), "P_package", "p_1");
                }
                else if(purchase.getSku().equals("matchpic_price_package_19900"))
                {
                	// Adds 200 jewels and 20 of each item.
                	coindata = coindata+200;
                	mDB.dbSingleUpdate("jewellips", "jewelcnt" , coindata);
                	int searchCnt = mDB.selectITEMdata("searchcnt");
                	int viewCnt = mDB.selectITEMdata("viewcnt");
                	int timeCnt = mDB.selectITEMdata("timecnt");
                	
                	searchCnt=searchCnt+20;
                	viewCnt=viewCnt+20;
                	timeCnt=timeCnt+20;
                	mDB.dbSingleUpdate("iteminfo", "searchcnt" , searchCnt);
                	mDB.dbSingleUpdate("iteminfo", "viewcnt", viewCnt);
                	mDB.dbSingleUpdate("iteminfo", "timecnt", timeCnt);
                	int countNumber = mDB.selectJLdata("jewelcnt");
                	mDB.addPURCHASEITEMdata(countNumber, getDate(), "P_package", "p_2");
                }
                else if(purchase.getSku().equals("matchpic_price_package_39900"))
                {
                	// Adds 1000 jewels and 70 of each item.
                	coindata = coindata+1000;
                	mDB.dbSingleUpdate("jewellips", "jewelcnt" , coindata);
                	int searchCnt = mDB.selectITEMdata("searchcnt");
                	int viewCnt = mDB.selectITEMdata("viewcnt");
                	int timeCnt = mDB.selectITEMdata("timecnt");
                	
                	searchCnt=searchCnt+70;
                	viewCnt=viewCnt+70;
                	timeCnt=timeCnt+70;
                	mDB.dbSingleUpdate("iteminfo", "searchcnt" , searchCnt);
                	mDB.dbSingleUpdate("iteminfo", "viewcnt", viewCnt);
                	mDB.dbSingleUpdate("iteminfo", "timecnt", timeCnt);
                	int countNumber = mDB.selectJLdata("jewelcnt");
                	mDB.addPURCHASEITEMdata(countNumber, getDate(), "P_package", "p_3");
                }                                
                
                // Runs after any SKU branch, including a successful consume of an SKU that none of
                // them matched.
                if(mAdapter.getProgressDialog() != null && mAdapter.getProgressDialog().isShowing())
                {
                	mAdapter.getProgressDialog().dismiss();            
                }
                // Redraws only the jewel row; the lips row is refreshed by setUpdate on the next
                // onResume.
                coindata = mDB.selectJLdata("jewelcnt");
	        	setJewelCnt();                
                // Makes the pager rebuild its pages so they reflect the new database values.
                mAdapter.notifyDataSetChanged();
            }
        }
    };
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
        // The helper returns false for request codes that are not its purchase flow; only those
        // are passed to the superclass.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }
	
	// Dialog_Lips and Dialog_Item come back here with CLEAR_TOP | SINGLE_TOP: the open shop gets
	// their intent, whose itemdata names the tab to show.
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Uses the same default tab 1 as onCreate when the extra is missing.
		setCurrentInflate(intent.getIntExtra("itemdata", 1));
	}

	@Override
	protected void onResume() {
		// Tells the MobclickAgent analytics library that this screen resumed.
		MobclickAgent.onResume(this);
		super.onResume();
		bShop = true;
		// Restarts the shared background music only when it is not playing and StartGame.bMedia is
		// false.
		if(!MediaPlayerAct.getInstance(mContext).isPlaying() && !StartGame.bMedia)
			MediaPlayerAct.getInstance(mContext).start();
		// Each return to the foreground reloads both counts from the database and redraws them,
		// then rebuilds the pages.
		setUpdate();
		mPager.getAdapter().notifyDataSetChanged();
	}
	/**
	 * Formats the current time as year.month.day hour:minute:second on a 24-hour clock, in the
	 * device's default time zone; a new formatter is built on each call.
	 */
	public String getDate()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.KOREA);		 
		Date CurDate = new Date ();					 
		return sdf.format (CurDate);
	}
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
		// Pauses the music only when the shop is not finishing, so closing the shop with the close
		// or back button leaves the music playing.
		if(bShop)
		{
			if(!isFinishing())
				MediaPlayerAct.getInstance(mContext).pause();
			bShop = true;
		}
	}
	//매장을 업데이트한다.(루비 갯수와 립스 갯수를 변경)
	public void setUpdate()
	{		
		coindata = mDB.selectJLdata("jewelcnt");
		lipdata = mDB.selectJLdata("lips");
		setJewelCnt();
		setLipsCnt();
	}
	
	/**
	 * Clears the lips row and adds one ImageView per decimal digit of lipdata; 305 gives '3', '0',
	 * '5' and the images num0203, num0200, num0205. A '-' from a negative value matches no case,
	 * so its view is added with no image.
	 */
	public void setLipsCnt()
	{	
		lipLayout.removeAllViews();
		strNumber = Integer.toString(lipdata);
        int strCnt = strNumber.length();
        
        for(int i=0; i < strCnt; i++)
    	{
        	 lipnumber = new ImageView(mContext);
     	     lipnumber.setLayoutParams(
  		        new TableLayout.LayoutParams( TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
    	     
    	     switch(strNumber.charAt(i)){	     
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
    		      lipLayout.addView(lipnumber);
    	}
	}
	
	/**
	 * Works like setLipsCnt but draws coindata with the num010X digit set; 1250 gives num0101,
	 * num0102, num0105, num0100.
	 */
	public void setJewelCnt()
	{	
		jewelLayout.removeAllViews();
		strNumber = Integer.toString(coindata);
        int strCnt = strNumber.length();
        
        for(int i=0; i < strCnt; i++)
    	{
        	 number = new ImageView(mContext);
     	     number.setLayoutParams(
  		        new TableLayout.LayoutParams( TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
    	     
    	     switch(strNumber.charAt(i)){	     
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
	
	@Override
	public void onClick(View v) {		
		// premiumShop opens page 3 and top01 to top03 open pages 0 to 2.
		switch(v.getId())
		{
			case R.id.premiumShop:
				setCurrentInflate(3);
				break;
			case R.id.top01:
				setCurrentInflate(0);
				break;
			case R.id.top02:
				setCurrentInflate(1);
				break;
			case R.id.top03:
				setCurrentInflate(2);
				break;
		}		
	}
	
	/**
	 * Moves the pager and sets the tab images itself; onPageSelected repeats the same images when
	 * the page changes. The direct setting matters at startup, because the page listener is
	 * attached after the first call, and when the page does not change, because no callback fires
	 * then. A tabNum outside 0 to 3 does nothing.
	 */
	public void setCurrentInflate(int tabNum)
	{
		if(tabNum==0)
		{
			mPager.setCurrentItem(0);	
			switch(Constans.LANGAUGE_VALUE)
			{
				case 0:
					imgTab[0].setImageResource(R.drawable.en_tab_02);
					imgTab[1].setImageResource(R.drawable.en_tab_06);
					imgTab[2].setImageResource(R.drawable.en_tab_09);
					break;
				case 1:
					imgTab[0].setImageResource(R.drawable.tab_02);
					imgTab[1].setImageResource(R.drawable.tab_06);
					imgTab[2].setImageResource(R.drawable.tab_09);
					break;
				case 2:
					imgTab[0].setImageResource(R.drawable.jap_tab_02);
					imgTab[1].setImageResource(R.drawable.jap_tab_06);
					imgTab[2].setImageResource(R.drawable.jap_tab_09);
					break;
				case 3:
					imgTab[0].setImageResource(R.drawable.chin_tab_02);
					imgTab[1].setImageResource(R.drawable.chin_tab_06);
					imgTab[2].setImageResource(R.drawable.chin_tab_09);
					break;
			}
		}else if(tabNum==1)
		{
			mPager.setCurrentItem(1);
			switch(Constans.LANGAUGE_VALUE)
			{
				case 0:
					imgTab[0].setImageResource(R.drawable.en_tab_03);
					imgTab[1].setImageResource(R.drawable.en_tab_05);
					imgTab[2].setImageResource(R.drawable.en_tab_09);
					break;
				case 1:
					imgTab[0].setImageResource(R.drawable.tab_03);
					imgTab[1].setImageResource(R.drawable.tab_05);
					imgTab[2].setImageResource(R.drawable.tab_09);
					break;
				case 2:
					imgTab[0].setImageResource(R.drawable.jap_tab_03);
					imgTab[1].setImageResource(R.drawable.jap_tab_05);
					imgTab[2].setImageResource(R.drawable.jap_tab_09);
					break;
				case 3:
					imgTab[0].setImageResource(R.drawable.chin_tab_03);
					imgTab[1].setImageResource(R.drawable.chin_tab_05);
					imgTab[2].setImageResource(R.drawable.chin_tab_09);
					break;
			}
		}
		else if(tabNum==2)
		{
			mPager.setCurrentItem(2);
			switch(Constans.LANGAUGE_VALUE)
			{
				case 0:
					imgTab[0].setImageResource(R.drawable.en_tab_03);
					imgTab[1].setImageResource(R.drawable.en_tab_06);
					imgTab[2].setImageResource(R.drawable.en_tab_08);
					break;
				case 1:
					imgTab[0].setImageResource(R.drawable.tab_03);
					imgTab[1].setImageResource(R.drawable.tab_06);
					imgTab[2].setImageResource(R.drawable.tab_08);
					break;
				case 2:
					imgTab[0].setImageResource(R.drawable.jap_tab_03);
					imgTab[1].setImageResource(R.drawable.jap_tab_06);
					imgTab[2].setImageResource(R.drawable.jap_tab_08);
					break;
				case 3:
					imgTab[0].setImageResource(R.drawable.chin_tab_03);
					imgTab[1].setImageResource(R.drawable.chin_tab_06);
					imgTab[2].setImageResource(R.drawable.chin_tab_08);
					break;
			}
		}
		else if(tabNum==3)
		{
			mPager.setCurrentItem(3);
			switch(Constans.LANGAUGE_VALUE)
			{
				case 0:
					imgTab[0].setImageResource(R.drawable.en_tab_03);
					imgTab[1].setImageResource(R.drawable.en_tab_06);
					imgTab[2].setImageResource(R.drawable.en_tab_09);
					break;
				case 1:
					imgTab[0].setImageResource(R.drawable.tab_03);
					imgTab[1].setImageResource(R.drawable.tab_06);
					imgTab[2].setImageResource(R.drawable.tab_09);
					break;
				case 2:
					imgTab[0].setImageResource(R.drawable.jap_tab_03);
					imgTab[1].setImageResource(R.drawable.jap_tab_06);
					imgTab[2].setImageResource(R.drawable.jap_tab_09);
					break;
				case 3:
					imgTab[0].setImageResource(R.drawable.chin_tab_03);
					imgTab[1].setImageResource(R.drawable.chin_tab_06);
					imgTab[2].setImageResource(R.drawable.chin_tab_09);
					break;
			}
		}
	}
	
	/**
	 * Back finishes the shop and reports the key handled; every other key returns false without
	 * reaching the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean checkKey = false;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				finish();
				checkKey = true;
				break;
		}
		return checkKey;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		// Releases the billing helper's connection; any exception from dispose is ignored, and the
		// field is set to null only when dispose returns normally.
		if (mHelper != null)
		{
			try
			{
				mHelper.dispose();
				mHelper = null;
			} catch (Exception e) {}             
		}
		mContext = null;
	}

}
