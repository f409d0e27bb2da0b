/*
 * Shows a two-page gallery in a ViewPager, with left and right buttons that jump between the pages
 * and a jewel counter drawn from digit images. Selecting a page swaps the background, the title
 * image and which arrow button is visible, and rebuilds that button's two-frame animation. On
 * resume it refreshes the adapter, reloads the jewel and lips counts from the database, restarts
 * background music if it is stopped, and picks the item-shop image from the stored locale. The
 * bShop flag lets the shop buttons open DialogShop without onPause stopping the music.
 */
package com.sylemex.game.matchpic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.object.MediaPlayerAct;
import com.sylemex.game.matchpic.shop.DialogShop;
import com.umeng.analytics.MobclickAgent;

public class GalleryMenu extends Activity implements View.OnClickListener{
	
	/**
	 * Opens DialogShop with item data 0. Clearing bShop before this activity's onPause runs keeps
	 * the music playing while the shop is shown.
	 */
	private View.OnClickListener gogoldshop = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(GalleryMenu.this, DialogShop.class);
			intent.putExtra("itemdata", 0);
			GalleryMenu.this.startActivity(intent);
			bShop = false;
		}
	};
	
	/**
	 * Same as the gold shop listener, but it passes item data 2.
	 */
	private View.OnClickListener goitemshop = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(GalleryMenu.this, DialogShop.class);
			intent.putExtra("itemdata", 2);
			GalleryMenu.this.startActivity(intent);
			bShop = false;
		}
	};
	
	
	public Context mContext;
	
	public int lipsCnt;
	public LinearLayout bgLayout;
	public ImageView ivModelTitle;
	public ImageView ivPremiumTitle;
	public ImageView imgPlus;
	public LinearLayout jewelLayout;
	public ImageButton ibLeft;
	public ImageButton ibRight;
	public ImageView number;
	public int setlayout;
	
	public DatabaseActvitiy	mDB;
	public LayoutInflater mInflater;
	public String strNumber;
	public int jeweldata;
	public ImageView goldShop;
	public ImageView itemShop;
	/**
	 * True while leaving this screen should pause the music. The shop listeners clear it, and
	 * onCreate and onResume set it back.
	 */
	public boolean bShop;
	public AnimationDrawable basicAni;
	public AnimationDrawable premiumAni;
	
	public ViewPager mPager;
	public GalleryMenuPagerAdapter mAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.gallery_menu);
		mContext = this;
		
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		bShop = true;
		
		bgLayout = (LinearLayout) findViewById(R.id.gallerybg);
		jewelLayout = (LinearLayout) findViewById(R.id.jewellayout);
		imgPlus = (ImageView) findViewById(R.id.imgLipsPlus);
		 
		goldShop = (ImageView) findViewById(R.id.goldshop);
		
		itemShop = (ImageView) findViewById(R.id.itemshop);
		
		ibLeft = (ImageButton)findViewById(R.id.ibLeft);
		ibRight = (ImageButton)findViewById(R.id.ibRight);
		
		ivModelTitle = (ImageView) findViewById(R.id.model_title);
		ivPremiumTitle = (ImageView) findViewById(R.id.premium_title);
		
		mPager = (ViewPager)findViewById(R.id.galleryViewPager);
		ibLeft.setOnClickListener(this);
		ibRight.setOnClickListener(this);
		
		mDB = DatabaseAct.getInstance(mContext);
		mAdapter = new GalleryMenuPagerAdapter(mContext,mDB);
		mPager.setAdapter(mAdapter);
		
		//기본이미지를 첫페이지이므로 여기서 잡아줌.
		startPremiumAnimation();
		
		// Page 0 shows the premium title with only the right button, and page 1 shows the model
		// title with only the left button. Any other position changes nothing.
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				switch(position){
				case 0:
					startPremiumAnimation();
					bgLayout.setBackgroundResource(R.drawable.model_bg01);
					ivModelTitle.setVisibility(View.GONE);
					ivPremiumTitle.setVisibility(View.VISIBLE);
					ibLeft.setVisibility(View.GONE);
					ibRight.setVisibility(View.VISIBLE);
					break;
				case 1:
					startBasicAnimation();
					bgLayout.setBackgroundResource(R.drawable.premium_bg);
					ivModelTitle.setVisibility(View.VISIBLE);
					ivPremiumTitle.setVisibility(View.GONE);
					ibLeft.setVisibility(View.VISIBLE);
					ibRight.setVisibility(View.GONE);
					break;
				default:
					break;
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		// Defaults to 1 when the extra is missing, so the gallery opens on the second page. Values
		// other than 0 and 1 leave the pager where it is.
		setlayout = this.getIntent().getIntExtra("setlayout", 1);
		
		if(setlayout == 0){
			mPager.setCurrentItem(0);
		}else if(setlayout == 1){
			mPager.setCurrentItem(1);
			
		}
		
	}
	
	/**
	 * Each call builds a fresh looping two-frame animation, 300 ms per frame, and replaces the
	 * right button's previous drawable.
	 */
	private void startPremiumAnimation(){
		premiumAni = new AnimationDrawable();
		premiumAni.addFrame(getResources().getDrawable(R.drawable.premium_btn),300);
		premiumAni.addFrame(getResources().getDrawable(R.drawable.premium_btnm), 300);
		premiumAni.setOneShot(false);
		ibRight.setImageDrawable(premiumAni);
		premiumAni.start();
	}
	
	private void startBasicAnimation(){
		basicAni = new AnimationDrawable();
		basicAni.addFrame(getResources().getDrawable(R.drawable.bagic_btn),300);
		basicAni.addFrame(getResources().getDrawable(R.drawable.bagic_btnm),300);
		basicAni.setOneShot(false);
		ibLeft.setImageDrawable(basicAni);
		basicAni.start();
	}

	/**
	 * Rebuilds and starts both button animations on every focus gain or loss, so whichever arrow
	 * is visible keeps animating.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		startPremiumAnimation();
		startBasicAnimation();
		
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Only 0 and 1 move the pager. The page listener then applies the matching background, titles
	 * and buttons.
	 */
	public void setCurrentInflate(int tabNum){
		
		if(tabNum == 0){
			
			mPager.setCurrentItem(0);
			
		}else if (tabNum == 1){
			
			mPager.setCurrentItem(1);
			
		}
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onResume(mContext);
		super.onResume();
		bShop = true;
        if(!MediaPlayerAct.getInstance(mContext).isPlaying()){
        	MediaPlayerAct.getInstance(mContext).start();
        }
        mAdapter.notifyDataSetChanged();
        setUpdate();
        // Locales other than en, ko, ja and zh keep the item-shop image the layout already has.
        String strLocale = OptionMenu.getKeyValue(mContext, "Locale");
        
        if("en".equals(strLocale)) {
        	itemShop.setImageResource(R.drawable.en_bt_itemshop);
        }else if("ko".equals(strLocale)){
        	itemShop.setImageResource(R.drawable.bt_itemshop);
        }else if("ja".equals(strLocale)){
        	itemShop.setImageResource(R.drawable.jap_bt_itemshop);
        }else if("zh".equals(strLocale)){
        	itemShop.setImageResource(R.drawable.chin_bt_itemshop);
        }
	}
	/**
	 * Reads the jewel and lips counts from the database, redraws the jewel digits, and attaches
	 * the shop listeners.
	 */
	public void setUpdate(){
		jeweldata = mDB.selectJLdata("jewelcnt");
		lipsCnt = mDB.selectJLdata("lips");
		setJewelCnt();
		itemShop.setOnClickListener(goitemshop);
		goldShop.setOnClickListener(gogoldshop);
	}
	
	/**
	 * Draws the jewel count as one ImageView per decimal digit after clearing the old digits. For
	 * example, 305 becomes "305" and adds num0103, num0100 and num0105 in that order. A leading
	 * minus sign matches no case, so its view is added without an image.
	 */
	public void setJewelCnt(){
		jewelLayout.removeAllViews();
		strNumber = Integer.toString(jeweldata);
		int strCnt = strNumber.length();
		
		
		for(int i=0; i<strCnt ; i++){
			number = new ImageView(mContext);
			TableLayout.LayoutParams layarams = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT);
			number.setLayoutParams(layarams);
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
		switch(v.getId()){
		case R.id.ibLeft:
			setCurrentInflate(0);
			break;
		case R.id.ibRight:
			setCurrentInflate(1);
			break;
		}
		
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(mContext);
		super.onPause();
		// The music pauses only when the screen is left for something other than a shop and the
		// activity is not finishing.
		if(bShop){
			if(!isFinishing()) {
				MediaPlayerAct.getInstance(mContext).pause();
			}
			bShop = true;
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen with the hold/disappear transition and starts MainMenu. Other
		// keys return false so they are not consumed here.
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			finish();
			overridePendingTransition(R.anim.hold, R.anim.disappear);
			this.startActivity(new Intent(this,MainMenu.class));
			return true;
		}
		return false;
	}
}
