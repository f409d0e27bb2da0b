/*
 * Two-page ViewPager screen for choosing models, where the selected page decides the background,
 * the title and which arrow shows. ModelMenuPagerAdapter builds the pages from the shared
 * database. It is handed the IabHelper and the purchase listener, so a premium purchase it
 * launches returns through onActivityResult into mHelper, then to mPurchaseFinishedListener. That
 * listener consumes the purchase, and the consume listener writes the unlocks and refreshes the
 * adapter. onResume redraws pages and the jewel count after a shop or purchase. bShop decides
 * whether leaving the screen pauses the shared music.
 */
package com.sylemex.game.matchpic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.billing.util.IabHelper;
import com.sylemex.game.matchpic.billing.util.IabResult;
import com.sylemex.game.matchpic.billing.util.Purchase;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.object.MediaPlayerAct;
import com.sylemex.game.matchpic.shop.DialogShop;
import com.umeng.analytics.MobclickAgent;

/**
 * Model choice, the sibling of GalleryMenu: page 0 the basic models, page 1 the premium ones.
 * ModelMenuPagerAdapter opens a model or unlocks it for jewels; the premium purchase it launches
 * comes back here.
 */
public class ModelMenu extends Activity implements View.OnClickListener {

	/**
	 * Indexed by a digit's value, so the order must stay 0 through 9.
	 */
	private static final int[] DIGITS = { R.drawable.num0100, R.drawable.num0101, R.drawable.num0102,
			R.drawable.num0103, R.drawable.num0104, R.drawable.num0105, R.drawable.num0106,
			R.drawable.num0107, R.drawable.num0108, R.drawable.num0109 };

	public Context mContext;
	public DatabaseActvitiy mDB;
	public LinearLayout bgLayout;
	public LinearLayout jewelLayout;
	public ImageView ivModelTitle;
	public ImageView ivPremiumTitle;
	public ImageView goldShop;
	public ImageView itemShop;
	public ImageButton ibLeft;
	public ImageButton ibRight;
	public ViewPager mPager;
	public ModelMenuPagerAdapter mAdapter;
	public IabHelper mHelper;
	/**
	 * True means leaving the screen pauses the music. onClick clears it just before opening a
	 * shop, and onResume sets it again.
	 */
	public boolean bShop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.model_menu);
		mContext = this;
		bShop = true;

		bgLayout = (LinearLayout) findViewById(R.id.modellayoutbg);
		jewelLayout = (LinearLayout) findViewById(R.id.jewellayout);
		goldShop = (ImageView) findViewById(R.id.goldshop);
		itemShop = (ImageView) findViewById(R.id.itemshop);
		ibLeft = (ImageButton) findViewById(R.id.ibLeft);
		ibRight = (ImageButton) findViewById(R.id.ibRight);
		ivModelTitle = (ImageView) findViewById(R.id.model_title);
		ivPremiumTitle = (ImageView) findViewById(R.id.premium_title);
		mPager = (ViewPager) findViewById(R.id.modelViewPager);
		goldShop.setOnClickListener(this);
		itemShop.setOnClickListener(this);
		ibLeft.setOnClickListener(this);
		ibRight.setOnClickListener(this);

		// Setup runs asynchronously and its result is only logged; nothing here waits for it.
		mHelper = new IabHelper(this, "BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.i("mytag", "Setup finished: " + result);
			}
		});

		mDB = DatabaseAct.getInstance(mContext);
		// The helper and listener go to the adapter before setAdapter, so pages built at the first
		// layout can already launch a purchase.
		mAdapter = new ModelMenuPagerAdapter(mContext, mDB);
		mAdapter.setHelper(mHelper);
		mAdapter.setListner(mPurchaseFinishedListener);
		mPager.setAdapter(mAdapter);
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}
		});
		// The "setlayout" extra picks the starting page and defaults to 0. showPage is also called
		// directly, because selecting the page that is already current reports no page change.
		int setlayout = getIntent().getIntExtra("setlayout", 0);
		mPager.setCurrentItem(setlayout);
		showPage(setlayout);
	}

	/** Each page shows the title and the arrow of the other page. */
	private void showPage(int position) {
		// Page 0 shows the basic background with the premium title and right arrow. Page 1 shows
		// the premium background with the model title and left arrow.
		bgLayout.setBackgroundResource(position == 0 ? R.drawable.model_bg01 : R.drawable.premium_bg);
		ivModelTitle.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		ivPremiumTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		ibLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		ibRight.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		// Both arrows get fresh looping animations on every call, including the hidden one.
		ibLeft.setImageDrawable(animation(R.drawable.bagic_btn, R.drawable.bagic_btnm));
		ibRight.setImageDrawable(animation(R.drawable.premium_btn, R.drawable.premium_btnm));
	}

	/**
	 * Two frames of 300 ms each, repeating, and started before being returned.
	 */
	private AnimationDrawable animation(int first, int second) {
		AnimationDrawable ani = new AnimationDrawable();
		ani.addFrame(getResources().getDrawable(first), 300);
		ani.addFrame(getResources().getDrawable(second), 300);
		ani.setOneShot(false);
		ani.start();
		return ani;
	}

	/** The jewel count from the database, one digit image per digit. */
	public void setJewelCnt() {
		// Clearing first keeps repeated onResume calls from appending a second set of digits.
		jewelLayout.removeAllViews();
		// Example: a count of 125 becomes "125", and the chars minus '0' give 1, 2 and 5, which
		// pick DIGITS[1], DIGITS[2] and DIGITS[5] in order.
		String strNumber = Integer.toString(mDB.selectJLdata("jewelcnt"));
		for (int i = 0; i < strNumber.length(); i++) {
			ImageView number = new ImageView(mContext);
			number.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
			number.setImageResource(DIGITS[strNumber.charAt(i) - '0']);
			jewelLayout.addView(number);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == ibLeft || v == ibRight) {
			// Flipping the pager fires onPageSelected, which redraws the page decorations.
			mPager.setCurrentItem(v == ibLeft ? 0 : 1);
			return;
		}
		Intent intent = new Intent(this, DialogShop.class);
		// Only the two shop images and the arrows carry this listener, so anything that is not
		// goldShop here is itemShop, which opens with itemdata 2.
		intent.putExtra("itemdata", v == goldShop ? 0 : 2);
		startActivity(intent);
		// The music keeps playing in the shop.
		bShop = false;
	}

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.i("mytag", "Purchase finished: " + result + ", purchase: " + purchase);
			// The || short-circuits, so the purchase is only read when the result succeeded. A
			// failed result or any other SKU just closes the progress dialog.
			if (result.isFailure() || !"matchpic_premodel_7000".equals(purchase.getSku())) {
				dismissProgress();
				return;
			}
			mHelper.consumeAsync(purchase, mConsumeFinishedListener);
		}
	};

	/** A consumed premium purchase opens the premium page and its first six models. */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isSuccess()) {
				// The purchaseinfo row records the current jewel count, the adapter's date,
				// category "P_model" and item "pm_7000". notifyDataSetChanged then redraws the
				// pages with the unlocks.
				mDB.dbSingleUpdate("premiummodelopen", "open", 1);
				for (int i = 1; i <= 6; i++) {
					mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=" + i);
				}
				mDB.addPURCHASEITEMdata(mDB.selectJLdata("jewelcnt"), mAdapter.getDate(), "P_model", "pm_7000");
				mAdapter.notifyDataSetChanged();
			}
			// The dialog closes whether or not the consume succeeded.
			dismissProgress();
		}
	};

	private void dismissProgress() {
		// The adapter may not have created a dialog yet, so both null and not-showing are skipped.
		if (mAdapter.getProgressDialog() != null && mAdapter.getProgressDialog().isShowing()) {
			mAdapter.getProgressDialog().dismiss();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The helper claims results that belong to its purchase flow; anything else goes to the
		// default handling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(mContext);
		super.onResume();
		// Coming back from the shop re-arms the pause-on-leave rule.
		bShop = true;
		if (!MediaPlayerAct.getInstance(mContext).isPlaying()) {
			MediaPlayerAct.getInstance(mContext).start();
		}
		// Refreshing both pages and jewels picks up jewels spent or bought on other screens. A
		// locale outside ko, en, ja and zh keeps the layout's shop image.
		mAdapter.notifyDataSetChanged();
		setJewelCnt();
		String strLocale = OptionMenu.getKeyValue(mContext, "Locale");
		if ("en".equals(strLocale)) {
			itemShop.setImageResource(R.drawable.en_bt_itemshop);
		} else if ("ko".equals(strLocale)) {
			itemShop.setImageResource(R.drawable.bt_itemshop);
		} else if ("ja".equals(strLocale)) {
			itemShop.setImageResource(R.drawable.jap_bt_itemshop);
		} else if ("zh".equals(strLocale)) {
			itemShop.setImageResource(R.drawable.chin_bt_itemshop);
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(mContext);
		super.onPause();
		// The music keeps playing into a shop, and also when finishing, since the back key leads
		// straight to MainMenu.
		if (bShop && !isFinishing()) {
			MediaPlayerAct.getInstance(mContext).pause();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the hold/disappear transition and starts MainMenu instead of
		// returning to the previous screen. Every other key returns false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.hold, R.anim.disappear);
			startActivity(new Intent(this, MainMenu.class));
			return true;
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The billing helper is released once the activity is destroyed.
		mHelper.dispose();
	}
}
