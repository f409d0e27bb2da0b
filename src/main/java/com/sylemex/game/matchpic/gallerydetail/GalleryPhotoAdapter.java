/*
 * PagerAdapter whose page count is the size of a list grown by addItem. The stored values are
 * never read. Each page is a new zoomable view from DetailItem for that position, added straight
 * to the pager and removed again in destroyItem. No state is saved.
 */
package com.sylemex.game.matchpic.gallerydetail;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class GalleryPhotoAdapter extends PagerAdapter
{
	Context mContext;
	private ArrayList<Integer> mItems;
	DetailItem mDetail;
	int modelNumber;
	
	public GalleryPhotoAdapter(Context c, int modelNum)
	{
		mContext = c;
		mItems = new ArrayList<Integer>();
		modelNumber = modelNum;
		// Creating the adapter loads the model's package, replacing the static
		// DetailItem.pkgImage.
		mDetail = new DetailItem(modelNumber, mContext);
	}
	
	public void addItem(int type)
	{
		mItems.add(type);
		// The notify lets the pager pick up the new count.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{
		return mItems.size();
	}
	
	
	public Object instantiateItem(View pager, int position)
	{
		View v = null;

		v = mDetail.getImageViewTouch(mContext, position);
		
		((ViewPager) pager).addView(v);
		
		return v;
	}

	public void destroyItem(View pager, int position, Object view)
	{
		((ViewPager) pager).removeView((View) view);
	}
	
	public boolean isViewFromObject(View view, Object object)
	{
		// instantiateItem returns the page view itself, so an identity check is enough.
		return view == object;
	}
	
	public void startUpdate(View v) {}
	
	public void finishUpdate(View v) {}

	public Parcelable saveState()
	{
		// Returning null saves nothing, so pages are rebuilt only from later addItem calls.
		return null;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {}
}
