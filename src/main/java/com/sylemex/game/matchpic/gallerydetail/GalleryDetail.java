/*
 * Activity that shows the unlocked photos of one model as swipeable pages. It reads the model
 * number and starting page from the intent, then builds the adapter, which loads the model's image
 * package. It asks the database how many photos are open and whether the model is cleared, adds
 * that many pages, and jumps to the starting page. Models 0–8 use the regular tables, and models 9
 * and up use the premium tables at index model − 9.
 */
package com.sylemex.game.matchpic.gallerydetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;

import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.GalleryPhotoMenu;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.object.MediaPlayerAct;
import com.umeng.analytics.MobclickAgent;

public class GalleryDetail extends Activity
{
	Context mContext;
	int modelNumber;
	/**
	 * Both arrays are replaced by the database results, with one row per model: column 0 holds the
	 * model number and column 1 holds the count or clear flag.
	 */
	int[][] photoNumber = new int[9][2];
	int[][] clearnum = new int[9][2];
	private ViewPager mPager;
	GalleryPhotoAdapter mAdapter;
	int currentItem;
	DatabaseActvitiy mDB;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_detail);
		mContext = this;
		Intent intent = getIntent();
		// Both extras default to 1 when absent.
		modelNumber = intent.getIntExtra("modelnumber", 1);
		currentItem = intent.getIntExtra("currentItem", 1);
		mDB = DatabaseAct.getInstance(mContext);
		mPager = (ViewPager) findViewById(R.id.detailViewPager);
		mAdapter = new GalleryPhotoAdapter(getApplicationContext(), modelNumber);
		mPager.setAdapter(mAdapter);
		
		int i = 0;
		// photoNumber modelnum, openphotonum
		// clearnum modelnum, clearnum
		if (modelNumber < 9)
		{
			Log.i("matchpictag","bmodelnum::"+modelNumber);
			photoNumber = mDB.selectPHOTOdata("modelnum, openphotonum");
			clearnum = mDB.selectCleardata("modelnum, clearnum");
			
			// Page count example: with 5 photos open, a clear flag of 1 gives 5 pages, and any
			// other flag gives 4, which keeps the last opened photo hidden.
			if (clearnum[modelNumber][1] == 1)
			{
				while(i<photoNumber[modelNumber][1])
				{
					// The value 100 is never read, since only the number of added items sets the
					// page count.
					mAdapter.addItem(100);
					i++;
				}
			}
			else
			{
				while(i<photoNumber[modelNumber][1]-1)
				{
					mAdapter.addItem(100);
					i++;
				}
			}
		}
		else
		{
			int pmodelnum;
			// For example, model 11 reads premium row 2.
			pmodelnum = modelNumber - 9;
			Log.i("matchpictag","pmodelnum::"+modelNumber);
			photoNumber = mDB.selectPremiumPhotoData("modelnum, openphotonum");
			clearnum = mDB.selectPremiumCleardata("modelnum, clearnum");
			
			if (clearnum[pmodelnum][1] == 1)
			{
				while(i<photoNumber[pmodelnum][1])
				{
					mAdapter.addItem(100);
					i++;
				}
			}
			else
			{
				while(i<photoNumber[pmodelnum][1]-1)
				{
					mAdapter.addItem(100);
					i++;
				}
			}
		}
		
		// This runs after all pages are added, so the target page already exists. ViewPager clamps
		// an index beyond the last page.
		mPager.setCurrentItem(currentItem);
	}
	
	protected void onPause()
	{
		MobclickAgent.onPause(this);		//umeng 통계 분석 적용
		
		super.onPause();
		// When the activity is finishing, the shared package bitmaps are released and the music
		// keeps playing. Otherwise the music is paused.
		if (!isFinishing())
		{
			MediaPlayerAct.getInstance(mContext).pause();
		}
		else{
			if(null != DetailItem.pkgImage){
				DetailItem.pkgImage.Release();
			}
		}
	}
	
	protected void onResume()
	{
		MobclickAgent.onResume(this);		//umeng 통계 분석 적용
		
		super.onResume();
		if (!MediaPlayerAct.getInstance(mContext).isPlaying())
		{
			MediaPlayerAct.getInstance(mContext).start();
		}
		// Closes the progress dialog that GalleryPhotoMenu left showing while this screen loaded.
		if (GalleryPhotoMenu.mProgressDialog != null && GalleryPhotoMenu.mProgressDialog.isShowing())
		{
			GalleryPhotoMenu.mProgressDialog.dismiss();
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// Back opens GalleryPhotoMenu again with the model number under "data" instead of
			// returning through the back stack. Other keys return false, so they are not consumed.
			Intent intent = new Intent(GalleryDetail.this, GalleryPhotoMenu.class);
			intent.putExtra("data", modelNumber);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.hold, R.anim.disappear);
			return true;
		}
		return false;
	}
}
