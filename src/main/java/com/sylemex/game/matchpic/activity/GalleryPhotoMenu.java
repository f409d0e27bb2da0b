/*
 * Shows the twelve stage photos of one model as a gallery grid, with a lock over each photo not
 * yet earned, and opens the detail viewer for a tapped unlocked photo. onCreate binds the views
 * and sets the title once, because the model number comes from the launching intent and doesn't
 * change. onResume calls setUpdate on every return, which reloads counts and progress from the
 * database, redraws the digit images for the jewel count and re-applies locks and click listeners
 * through modelPicture. The bShop flag links the shop button listeners to onPause, so background
 * music is paused only when the screen is left for a reason other than opening a shop. Tapping a
 * photo or pressing Back finishes this activity and starts the next screen.
 */
package com.sylemex.game.matchpic.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.gallerydetail.GalleryDetail;
import com.sylemex.game.matchpic.object.MediaPlayerAct;
import com.sylemex.game.matchpic.shop.DialogShop;
import com.umeng.analytics.MobclickAgent;

/**
 * The activity is its own click listener for the photo views only; the two shop buttons get
 * separate anonymous listeners, so onClick here never sees a shop button.
 */
public class GalleryPhotoMenu extends Activity implements View.OnClickListener {
	Context mContext;
	LinearLayout jewelLayout;
	ImageView title, number, imgPlus, goldShop, itemShop;
	/**
	 * Database helper from a singleton accessor; all progress and count arrays below are read
	 * through it in setUpdate.
	 */
	DatabaseActvitiy mDB;
	/**
	 * Decimal text of jewelCnt, rebuilt by setJewelCnt each time it runs; the layout gets one
	 * image per character.
	 */
	String strNumber;
	/**
	 * i is a shared field used as the loop counter in onCreate and modelPicture rather than a
	 * local, so neither method can rely on its value afterwards. lipsCnt is loaded in setUpdate
	 * but not read anywhere in this class.
	 */
	int jewelCnt, lipsCnt, i;
	/**
	 * Index of the model whose photos are shown: 0 to 8 use the regular progress tables and 9 to
	 * 17 the premium ones; other values get neither a title image nor photos.
	 */
	int modelNumber;
	/**
	 * True unless a shop button was just tapped; onPause reads it to decide whether to pause
	 * music, and onResume sets it back to true.
	 */
	boolean bShop;
	/**
	 * Static, so each new instance's onCreate replaces the dialog of any earlier instance; onClick
	 * shows it just before leaving for the detail screen.
	 */
	public static ProgressDialog mProgressDialog;
	/**
	 * Indices 0 to 11 with three roles: positions in gPhoto and gLock, the view ids given to the
	 * photos in onCreate, and the case labels in onClick that map a tapped view back to its photo
	 * index.
	 */
	static final int gPicture_1 = 0, gPicture_2 = 1, gPicture_3 = 2, gPicture_4 = 3, gPicture_5 = 4, gPicture_6 = 5,
			gPicture_7 = 6, gPicture_8 = 7, gPicture_9 = 8, gPicture_10 = 9, gPicture_11 = 10, gPicture_12 = 11;
	/**
	 * Photo image views in grid order; index k holds stage image k+1 of the current model.
	 */
	ImageView[] gPhoto = new ImageView[12];
	/**
	 * Lock overlays in the same order as gPhoto; gLock[k] covers gPhoto[k].
	 */
	ImageView[] gLock = new ImageView[12];
	/**
	 * Each array has one row per model in its table, and only column 1 of a row is read.
	 * openphotonum/pr_openphotonum hold a count of opened photos, and clearnum/pr_clearnum hold a
	 * flag compared with 1. The 9x2 allocations are placeholders, since setUpdate replaces all
	 * four with the arrays the database returns.
	 */
	int openphotonum[][] = new int[9][2], clearnum[][] = new int[9][2], pr_openphotonum[][] = new int[9][2],
			pr_clearnum[][] = new int[9][2];
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_photo_menu);
		mContext = this;
		bShop = true;
		Intent modelIntent = getIntent();
		// Falls back to model 1 when the launching intent carries no "data" extra.
		modelNumber = modelIntent.getIntExtra("data", 1);
		// The application context is passed so the shared database object doesn't hold a reference
		// to this short-lived activity.
		mDB = DatabaseAct.getInstance(getApplicationContext());
		jewelLayout = (LinearLayout) findViewById(R.id.jewellayout);
		imgPlus = (ImageView) findViewById(R.id.imgLipsPlus);
		goldShop = (ImageView) findViewById(R.id.goldshop);
		itemShop = (ImageView) findViewById(R.id.itemshop);
		title = (ImageView) findViewById(R.id.txGalleryPhotoTitle);
		gPhoto[gPicture_1] = (ImageView) findViewById(R.id.ivSPhoto1);
		gPhoto[gPicture_2] = (ImageView) findViewById(R.id.ivSPhoto2);
		gPhoto[gPicture_3] = (ImageView) findViewById(R.id.ivSPhoto3);
		gPhoto[gPicture_4] = (ImageView) findViewById(R.id.ivSPhoto4);
		gPhoto[gPicture_5] = (ImageView) findViewById(R.id.ivSPhoto5);
		gPhoto[gPicture_6] = (ImageView) findViewById(R.id.ivSPhoto6);
		gPhoto[gPicture_7] = (ImageView) findViewById(R.id.ivSPhoto7);
		gPhoto[gPicture_8] = (ImageView) findViewById(R.id.ivSPhoto8);
		gPhoto[gPicture_9] = (ImageView) findViewById(R.id.ivSPhoto9);
		gPhoto[gPicture_10] = (ImageView) findViewById(R.id.ivSPhoto10);
		gPhoto[gPicture_11] = (ImageView) findViewById(R.id.ivSPhoto11);
		gPhoto[gPicture_12] = (ImageView) findViewById(R.id.ivSPhoto12);

		gLock[gPicture_1] = (ImageView) findViewById(R.id.ivSGPhoto1);
		gLock[gPicture_2] = (ImageView) findViewById(R.id.ivSGPhoto2);
		gLock[gPicture_3] = (ImageView) findViewById(R.id.ivSGPhoto3);
		gLock[gPicture_4] = (ImageView) findViewById(R.id.ivSGPhoto4);
		gLock[gPicture_5] = (ImageView) findViewById(R.id.ivSGPhoto5);
		gLock[gPicture_6] = (ImageView) findViewById(R.id.ivSGPhoto6);
		gLock[gPicture_7] = (ImageView) findViewById(R.id.ivSGPhoto7);
		gLock[gPicture_8] = (ImageView) findViewById(R.id.ivSGPhoto8);
		gLock[gPicture_9] = (ImageView) findViewById(R.id.ivSGPhoto9);
		gLock[gPicture_10] = (ImageView) findViewById(R.id.ivSGPhoto10);
		gLock[gPicture_11] = (ImageView) findViewById(R.id.ivSGPhoto11);
		gLock[gPicture_12] = (ImageView) findViewById(R.id.ivSGPhoto12);

		// Both shop buttons open the same DialogShop activity and differ only in the itemdata
		// extra they send.
		itemShop.setOnClickListener(goitemshop);
		goldShop.setOnClickListener(gogoldshop);
		// Only the title is set here; images, locks and counts wait until onResume, which runs
		// after onCreate and again after every return from the shop or another screen.
		setTitle();
		// photo views get their index as id so onClick can tell them apart
		for (i = 0; i < 12; i++) {
			gPhoto[i].setId(i + gPicture_1);
		}
		// Created once per instance and reused by every photo tap; it has to exist before onClick
		// runs.
		mProgressDialog = new ProgressDialog(mContext);
	}

	/**
	 * Restores state every time the screen comes back: resets the shop flag, resumes music if
	 * needed, reloads the database data and picks the item shop button image.
	 */
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
		// Clears the flag a shop button may have set before leaving, so a later onPause for any
		// other reason pauses the music again.
		bShop = true;
		// Music is started only when not already playing, so returning from a shop where onPause
		// left it running doesn't restart it.
		if( !MediaPlayerAct.getInstance(mContext).isPlaying() )
		{
			MediaPlayerAct.getInstance(mContext).start();
		}
		// Runs on every resume, so jewels bought in the shop or photos opened elsewhere show up as
		// soon as the user comes back.
		setUpdate();
		// The language setting picks one of four item shop button images; any other value keeps
		// the image from the layout.
		switch (Constans.LANGAUGE_VALUE) {
		case 0:
			itemShop.setImageResource(R.drawable.en_bt_itemshop);
			break;
		case 1:
			itemShop.setImageResource(R.drawable.bt_itemshop);
			break;
		case 2:
			itemShop.setImageResource(R.drawable.jap_bt_itemshop);
			break;
		case 3:
			itemShop.setImageResource(R.drawable.chin_bt_itemshop);
			break;

		default:
			break;
		}
	}

	/**
	 * Reloads all state this screen shows, then redraws the jewel digits and the photo grid. The
	 * six queries run before either redraw because both read the fields they fill.
	 */
	public void setUpdate() {
		// The key string picks which stored count is returned; here it's the jewel count drawn by
		// setJewelCnt.
		jewelCnt = mDB.selectJLdata("jewelcnt");
		lipsCnt = mDB.selectJLdata("lips");
		// The argument names the columns to select, model number first, which is why modelPicture
		// reads column 1 of each returned row.
		openphotonum = mDB.selectPHOTOdata("modelnum, openphotonum");
		clearnum = mDB.selectCleardata("modelnum, clearnum");
		// Premium rows are indexed from 0 for model 9, so row r belongs to model r+9, as the cases
		// for models 9 to 17 in modelPicture show.
		pr_openphotonum = mDB.selectPremiumPhotoData("modelnum, openphotonum");
		pr_clearnum = mDB.selectPremiumCleardata("modelnum, clearnum");
		setJewelCnt();
		modelPicture();
	}

	/**
	 * Draws jewelCnt as a row of digit images, one image view per decimal character. For example,
	 * 305 becomes the string "305" and adds three views showing the images for 3, 0 and 5, left to
	 * right.
	 */
	public void setJewelCnt() {
		// Clears the previous digits first; without this each resume would append a second copy of
		// the number after the old one.
		jewelLayout.removeAllViews();
		strNumber = Integer.toString(jewelCnt);
		// Zero yields one character, so 0 shows a single zero image. A negative count also
		// produces a '-' character, which matches no case and adds a view with no image.
		int strCnt = strNumber.length();
		for (int i = 0; i < strCnt; i++) {
			number = new ImageView(mContext);
			number.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
			// Maps each character to its digit drawable; the ten cases cover '0' to '9' in order.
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
			// The view is added even when no case matched, so the number of views always equals
			// the string length.
			jewelLayout.addView(number);
		}
	}

	/**
	 * Picks the title image for the current model. Most images are shared by two consecutive model
	 * numbers, model 6 has one of its own and models 9 to 11 share one.
	 */
	public void setTitle() {
		// A model number outside 0 to 17 leaves the title as laid out.
		switch (modelNumber) {
		case 0:
		case 1:
			title.setImageResource(R.drawable.nayeong);
			break;
		case 2:
		case 3:
			title.setImageResource(R.drawable.sejin);
			break;
		case 4:
		case 5:
			title.setImageResource(R.drawable.ipsae);
			break;
		case 6:

			title.setImageResource(R.drawable.joy);
			break;
		case 7:
		case 8:
			title.setImageResource(R.drawable.hayuji);
			break;
		case 9:
		case 10:
		case 11:
			title.setImageResource(R.drawable.seoa);
			break;
		case 12:
		case 13:
			title.setImageResource(R.drawable.songi);
			break;
		case 14:
		case 15:
			title.setImageResource(R.drawable.sujin);
			break;
		case 16:
		case 17:
			title.setImageResource(R.drawable.areum);
		default:
			break;
		}
	}

	// models 9 and above read their progress from the premium tables
	public void modelPicture() {
		// Each case loads the model's twelve stage images, then uses two stored values to decide
		// how many photos are open. For models 0 to 8 it reads row modelNumber of the regular
		// arrays; for 9 to 17 it reads row modelNumber-9 of the premium arrays.
		switch (modelNumber) {
		case 0:
			gPhoto[gPicture_1].setImageResource(R.drawable.n1_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.n1_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.n1_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.n1_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.n1_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.n1_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.n1_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.n1_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.n1_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.n1_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.n1_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.n1_stage12);
			// When the clear flag is 1, all counted photos are open. With a count of 5, locks 5 to
			// 11 are shown and photos 0 to 4 are clickable. When the flag is anything else, the
			// last counted photo stays locked: locks 4 to 11 are shown and photos 0 to 3 are
			// clickable.
			if (clearnum[modelNumber][1] == 1) {
				for (int j = openphotonum[modelNumber][1]; j < 12; j++) {
					// This method only ever shows locks and adds listeners, and
					// never hides or removes them, so once a photo is clickable it stays so for
					// the life of this activity.
					gLock[j].setVisibility(View.VISIBLE);
				}
				// this is registered as the listener, so a tap reaches onClick, which uses the
				// view id set in onCreate to know the photo index.
				for (i = 0; i < openphotonum[modelNumber][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				// Starts one position earlier than the cleared branch, so the photo at index
				// count-1 gets a lock and no listener.
				for (int j = openphotonum[modelNumber][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				// Stops one earlier than the cleared branch, in step with the lock loop above, so
				// locked and clickable photos never overlap.
				for (i = 0; i < openphotonum[modelNumber][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 1:
			gPhoto[gPicture_1].setImageResource(R.drawable.n2_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.n2_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.n2_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.n2_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.n2_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.n2_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.n2_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.n2_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.n2_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.n2_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.n2_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.n2_stage12);
			// Same rule as model 0, reading row 1 of the regular arrays.
			if (clearnum[modelNumber][1] == 1) {
				for (int j = openphotonum[modelNumber][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = openphotonum[modelNumber][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 2:
			gPhoto[gPicture_1].setImageResource(R.drawable.s1_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.s1_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.s1_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.s1_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.s1_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.s1_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.s1_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.s1_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.s1_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.s1_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.s1_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.s1_stage12);
			if (clearnum[modelNumber][1] == 1) {
				for (int j = openphotonum[modelNumber][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = openphotonum[modelNumber][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 3:
			gPhoto[gPicture_1].setImageResource(R.drawable.s2_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.s2_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.s2_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.s2_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.s2_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.s2_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.s2_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.s2_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.s2_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.s2_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.s2_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.s2_stage12);
			if (clearnum[modelNumber][1] == 1) {
				for (int j = openphotonum[modelNumber][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = openphotonum[modelNumber][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 4:
			gPhoto[gPicture_1].setImageResource(R.drawable.i1_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.i1_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.i1_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.i1_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.i1_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.i1_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.i1_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.i1_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.i1_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.i1_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.i1_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.i1_stage12);
			if (clearnum[modelNumber][1] == 1) {
				for (int j = openphotonum[modelNumber][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = openphotonum[modelNumber][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 5:
			gPhoto[gPicture_1].setImageResource(R.drawable.i2_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.i2_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.i2_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.i2_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.i2_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.i2_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.i2_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.i2_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.i2_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.i2_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.i2_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.i2_stage12);
			if (clearnum[modelNumber][1] == 1) {
				for (int j = openphotonum[modelNumber][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = openphotonum[modelNumber][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 6:
			gPhoto[gPicture_1].setImageResource(R.drawable.j1_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.j1_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.j1_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.j1_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.j1_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.j1_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.j1_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.j1_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.j1_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.j1_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.j1_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.j1_stage12);
			if (clearnum[modelNumber][1] == 1) {
				for (int j = openphotonum[modelNumber][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = openphotonum[modelNumber][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 7:
			gPhoto[gPicture_1].setImageResource(R.drawable.h1_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.h1_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.h1_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.h1_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.h1_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.h1_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.h1_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.h1_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.h1_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.h1_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.h1_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.h1_stage12);
			if (clearnum[modelNumber][1] == 1) {
				for (int j = openphotonum[modelNumber][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = openphotonum[modelNumber][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 8:
			gPhoto[gPicture_1].setImageResource(R.drawable.h2_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.h2_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.h2_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.h2_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.h2_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.h2_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.h2_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.h2_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.h2_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.h2_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.h2_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.h2_stage12);
			if (clearnum[modelNumber][1] == 1) {
				for (int j = openphotonum[modelNumber][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = openphotonum[modelNumber][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < openphotonum[modelNumber][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 9:
			gPhoto[gPicture_1].setImageResource(R.drawable.seoa1_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.seoa1_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.seoa1_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.seoa1_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.seoa1_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.seoa1_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.seoa1_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.seoa1_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.seoa1_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.seoa1_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.seoa1_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.seoa1_stage12);
			// First premium case: model 9 reads row 0 of the premium arrays instead of row 9 of
			// the regular ones, whose nine rows hold models 0 to 8.
			if (pr_clearnum[0][1] == 1) {
				for (int j = pr_openphotonum[0][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[0][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = pr_openphotonum[0][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[0][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 10:
			gPhoto[gPicture_1].setImageResource(R.drawable.seoa2_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.seoa2_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.seoa2_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.seoa2_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.seoa2_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.seoa2_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.seoa2_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.seoa2_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.seoa2_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.seoa2_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.seoa2_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.seoa2_stage12);
			// Model 10 reads premium row 1; each following premium case moves one row further.
			if (pr_clearnum[1][1] == 1) {
				for (int j = pr_openphotonum[1][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[1][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = pr_openphotonum[1][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[1][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 11:
			gPhoto[gPicture_1].setImageResource(R.drawable.seoa3_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.seoa3_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.seoa3_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.seoa3_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.seoa3_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.seoa3_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.seoa3_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.seoa3_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.seoa3_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.seoa3_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.seoa3_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.seoa3_stage12);
			if (pr_clearnum[2][1] == 1) {
				for (int j = pr_openphotonum[2][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[2][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = pr_openphotonum[2][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[2][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 12:
			gPhoto[gPicture_1].setImageResource(R.drawable.songi1_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.songi1_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.songi1_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.songi1_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.songi1_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.songi1_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.songi1_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.songi1_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.songi1_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.songi1_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.songi1_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.songi1_stage12);
			if (pr_clearnum[3][1] == 1) {
				for (int j = pr_openphotonum[3][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[3][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = pr_openphotonum[3][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[3][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 13:
			gPhoto[gPicture_1].setImageResource(R.drawable.songi2_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.songi2_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.songi2_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.songi2_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.songi2_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.songi2_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.songi2_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.songi2_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.songi2_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.songi2_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.songi2_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.songi2_stage12);
			if (pr_clearnum[4][1] == 1) {
				for (int j = pr_openphotonum[4][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[4][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = pr_openphotonum[4][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[4][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 14:
			gPhoto[gPicture_1].setImageResource(R.drawable.sugin1_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.sugin1_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.sugin1_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.sugin1_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.sugin1_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.sugin1_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.sugin1_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.sugin1_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.sugin1_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.sugin1_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.sugin1_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.sugin1_stage12);
			if (pr_clearnum[5][1] == 1) {
				for (int j = pr_openphotonum[5][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[5][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = pr_openphotonum[5][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[5][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 15:
			gPhoto[gPicture_1].setImageResource(R.drawable.sugin2_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.sugin2_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.sugin2_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.sugin2_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.sugin2_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.sugin2_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.sugin2_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.sugin2_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.sugin2_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.sugin2_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.sugin2_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.sugin2_stage12);
			if (pr_clearnum[6][1] == 1) {
				for (int j = pr_openphotonum[6][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[6][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = pr_openphotonum[6][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[6][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 16:
			gPhoto[gPicture_1].setImageResource(R.drawable.areum1_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.areum1_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.areum1_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.areum1_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.areum1_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.areum1_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.areum1_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.areum1_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.areum1_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.areum1_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.areum1_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.areum1_stage12);
			if (pr_clearnum[7][1] == 1) {
				for (int j = pr_openphotonum[7][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[7][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = pr_openphotonum[7][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[7][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		case 17:
			gPhoto[gPicture_1].setImageResource(R.drawable.areum2_stage01);
			gPhoto[gPicture_2].setImageResource(R.drawable.areum2_stage02);
			gPhoto[gPicture_3].setImageResource(R.drawable.areum2_stage03);
			gPhoto[gPicture_4].setImageResource(R.drawable.areum2_stage04);
			gPhoto[gPicture_5].setImageResource(R.drawable.areum2_stage05);
			gPhoto[gPicture_6].setImageResource(R.drawable.areum2_stage06);
			gPhoto[gPicture_7].setImageResource(R.drawable.areum2_stage07);
			gPhoto[gPicture_8].setImageResource(R.drawable.areum2_stage08);
			gPhoto[gPicture_9].setImageResource(R.drawable.areum2_stage09);
			gPhoto[gPicture_10].setImageResource(R.drawable.areum2_stage10);
			gPhoto[gPicture_11].setImageResource(R.drawable.areum2_stage11);
			gPhoto[gPicture_12].setImageResource(R.drawable.areum2_stage12);
			// Model 17 reads row 8, the last of the nine premium rows.
			if (pr_clearnum[8][1] == 1) {
				for (int j = pr_openphotonum[8][1]; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[8][1]; i++)
					gPhoto[i].setOnClickListener(this);
			} else {
				for (int j = pr_openphotonum[8][1] - 1; j < 12; j++) {
					gLock[j].setVisibility(View.VISIBLE);
				}
				for (i = 0; i < pr_openphotonum[8][1] - 1; i++)
					gPhoto[i].setOnClickListener(this);
			}
			break;
		}
	}

	/**
	 * Handles a tap on an open photo: shows the progress dialog, starts GalleryDetail with the
	 * model and the tapped index, then finishes this screen.
	 */
	@Override
	public void onClick(View v) {
		// Keeps a tap outside the dialog from closing it while the next activity starts.
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.show();
		// The custom layout is set after show() because the dialog builds its default content when
		// first shown, which would replace a layout set earlier.
		mProgressDialog.setContentView(R.layout.progress_dialog);
		// The id equals the photo index, as set in onCreate, so case gPicture_k opens photo k. The
		// currentItem extra repeats that index, for example 3 for the fourth photo.
		switch (v.getId()) {
		case gPicture_1:
			Intent intent0 = new Intent(this, GalleryDetail.class);
			// Passing the model number lets the detail screen load the same model's images.
			intent0.putExtra("modelnumber", modelNumber);
			intent0.putExtra("currentItem", 0);
			startActivity(intent0);
			break;
		case gPicture_2:
			Intent intent1 = new Intent(this, GalleryDetail.class);
			intent1.putExtra("modelnumber", modelNumber);
			intent1.putExtra("currentItem", 1);
			startActivity(intent1);
			break;
		case gPicture_3:
			Intent intent2 = new Intent(this, GalleryDetail.class);
			intent2.putExtra("modelnumber", modelNumber);
			intent2.putExtra("currentItem", 2);
			startActivity(intent2);
			break;
		case gPicture_4:
			Intent intent3 = new Intent(this, GalleryDetail.class);
			intent3.putExtra("modelnumber", modelNumber);
			intent3.putExtra("currentItem", 3);
			startActivity(intent3);
			break;
		case gPicture_5:
			Intent intent4 = new Intent(this, GalleryDetail.class);
			intent4.putExtra("modelnumber", modelNumber);
			intent4.putExtra("currentItem", 4);
			startActivity(intent4);
			break;
		case gPicture_6:
			Intent intent5 = new Intent(this, GalleryDetail.class);
			intent5.putExtra("modelnumber", modelNumber);
			intent5.putExtra("currentItem", 5);
			startActivity(intent5);
			break;
		case gPicture_7:
			Intent intent6 = new Intent(this, GalleryDetail.class);
			intent6.putExtra("modelnumber", modelNumber);
			intent6.putExtra("currentItem", 6);
			startActivity(intent6);
			break;
		case gPicture_8:
			Intent intent7 = new Intent(this, GalleryDetail.class);
			intent7.putExtra("modelnumber", modelNumber);
			intent7.putExtra("currentItem", 7);
			startActivity(intent7);
			break;
		case gPicture_9:
			Intent intent8 = new Intent(this, GalleryDetail.class);
			intent8.putExtra("modelnumber", modelNumber);
			intent8.putExtra("currentItem", 8);
			startActivity(intent8);
			break;
		case gPicture_10:
			Intent intent9 = new Intent(this, GalleryDetail.class);
			intent9.putExtra("modelnumber", modelNumber);
			intent9.putExtra("currentItem", 9);
			startActivity(intent9);
			break;
		case gPicture_11:
			Intent intent10 = new Intent(this, GalleryDetail.class);
			intent10.putExtra("modelnumber", modelNumber);
			intent10.putExtra("currentItem", 10);
			startActivity(intent10);
			break;
		case gPicture_12:
			Intent intent11 = new Intent(this, GalleryDetail.class);
			intent11.putExtra("modelnumber", modelNumber);
			intent11.putExtra("currentItem", 11);
			startActivity(intent11);
			break;
		}
		// Runs after any click handled here, so this menu is always finished once a photo is
		// tapped. onPause then sees isFinishing() and leaves the music playing into the next
		// screen.
		finish();
		// Sets the enter and exit animations for the switch; this has to come right after finish()
		// or startActivity to take effect.
		overridePendingTransition(R.anim.appear, R.anim.hold);
	}

	/**
	 * Opens the shop with itemdata 0 and clears bShop, so the onPause caused by the shop opening
	 * doesn't pause the music.
	 */
	private View.OnClickListener gogoldshop = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent shopIntent = new Intent(GalleryPhotoMenu.this, DialogShop.class);
			shopIntent.putExtra("itemdata", 0);
			startActivity(shopIntent);
			// Cleared after startActivity, but still before this activity's onPause runs, because
			// that callback comes later on the same thread.
			bShop = false;
		}
	};

	/**
	 * Same as gogoldshop but sends itemdata 2, which picks a different shop content in DialogShop.
	 */
	private View.OnClickListener goitemshop = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent shopIntent = new Intent(GalleryPhotoMenu.this, DialogShop.class);
			shopIntent.putExtra("itemdata", 2);
			startActivity(shopIntent);
			bShop = false;
		}
	};

	/**
	 * Pauses music when the user leaves for a non-shop reason while the activity stays alive, such
	 * as another app coming to the front.
	 */
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
		// False only just after a shop button was tapped; then the music keeps playing behind the
		// shop and onResume sets the flag back to true.
		if (bShop) {
			// When the activity is finishing, for example after a photo tap or Back, the next
			// screen takes over the music, so it isn't paused here.
			if ( !isFinishing() )
			{
				MediaPlayerAct.getInstance(mContext).pause();
			} 
			bShop = true;
		}
	}

	/**
	 * Back replaces this screen with the gallery model menu; the key event is consumed and other
	 * keys are reported as not handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			overridePendingTransition(R.anim.hold, R.anim.disappear);
			// GalleryMenu is started again because this activity is finished rather than simply
			// popped off the stack.
			Intent modelmenuIntent = new Intent(this, GalleryMenu.class);
			// Premium models, 9 and above, send setlayout 1 and the others send 0, so the menu
			// reopens on the page the model belongs to. Model 9 gives 1 and model 8 gives 0.
			if (modelNumber > 8) {
				modelmenuIntent.putExtra("setlayout", 1);
				startActivity(modelmenuIntent);
			} else {
				modelmenuIntent.putExtra("setlayout", 0);
				startActivity(modelmenuIntent);
			}
			// Returning true stops the default Back handling, which would otherwise finish the
			// activity a second time with the default animation.
			return true;
		default:
			// Other keys fall through to normal handling.
			return false;
		}
	}
	

	
}
