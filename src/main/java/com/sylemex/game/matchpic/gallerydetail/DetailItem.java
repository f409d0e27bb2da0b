/*
 * Loads the image package for one gallery model and hands out zoomable views of its pictures. The
 * constructor picks a package file from the model number (0–17), creates a PKGImage and stores it
 * in a static field. Because that field is shared, building a second DetailItem replaces the
 * package the first one reads from. getImageViewTouch then builds one fit-to-screen ImageViewTouch
 * per call, showing the package image at the requested page position. GalleryDetail releases the
 * shared package through the same static field when it finishes.
 */
package com.sylemex.game.matchpic.gallerydetail;

import android.content.Context;
import android.widget.ImageView;

import com.sylemex.game.matchpic.obb.PKGImage;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class DetailItem
{
	/**
	 * This field is static and shared by every instance. Only the constructor assigns it, and
	 * GalleryDetail.onPause releases it when the activity is finishing.
	 */
	public static PKGImage pkgImage;
	ImageViewTouch ivDetail;
	int modelNumber;
	Context mContext;
	
	public DetailItem(int modelNum, Context c)
	{
		modelNumber = modelNum;
		mContext = c;
		
		// A model number outside 0–17 matches no case, so pkgImage keeps whatever an earlier
		// instance loaded, or stays null if nothing was loaded.
		switch (modelNumber)
		{
		case 0:
			// Any exception from Load is swallowed, so construction continues and pkgImage stays
			// assigned even if loading did not complete.
			pkgImage = new PKGImage(mContext, "na1.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 1:
			pkgImage = new PKGImage(mContext, "na2.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 2:
			// Most models come in pairs of packages sharing a prefix, such as 2 and 3 with sejin1
			// and sejin2.
			pkgImage = new PKGImage(mContext, "sejin1.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 3:
			pkgImage = new PKGImage(mContext, "sejin2.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 4:
			pkgImage = new PKGImage(mContext, "leaf1.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 5:
			pkgImage = new PKGImage(mContext, "leaf2.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 6:
			// Model 6 is the only model here whose prefix has a single package.
			pkgImage = new PKGImage(mContext, "joy1.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 7:
			pkgImage = new PKGImage(mContext, "ha1.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 8:
			pkgImage = new PKGImage(mContext, "ha2.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 9:
			// Models 9–11 form the only three-package group, seo1 to seo3.
			pkgImage = new PKGImage(mContext, "seo1.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 10:
			pkgImage = new PKGImage(mContext, "seo2.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 11:
			pkgImage = new PKGImage(mContext, "seo3.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 12:
			pkgImage = new PKGImage(mContext, "song1.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 13:
			pkgImage = new PKGImage(mContext, "song2.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 14:
			pkgImage = new PKGImage(mContext, "su1.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 15:
			pkgImage = new PKGImage(mContext, "su2.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 16:
			pkgImage = new PKGImage(mContext, "ar1.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		case 17:
			pkgImage = new PKGImage(mContext, "ar2.pkg", true);
			try
			{
				pkgImage.Load();
			}
			catch (Exception e)
			{
				/* Do nothing */
			}
			break;
		}
	}
	
	/**
	 * Every case does the same thing, so for models 0–17 page position p shows pkgImage.get(p).
	 * For example, page 3 shows package image 3. For any other model number the view is returned
	 * without a bitmap.
	 */
	public ImageView getImageViewTouch(Context con, int position)
	{
		// Passing null attributes builds the view in code rather than from XML.
		ivDetail = new ImageViewTouch(con, null);
		// FIT_TO_SCREEN scales the bitmap to fit inside the view before any user zoom.
		ivDetail.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
		switch (modelNumber)
		{
		case 0:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 1:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 2:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 3:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 4:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 5:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 6:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 7:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 8:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 9:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 10:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 11:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 12:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 13:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 14:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 15:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 16:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		case 17:
			ivDetail.setImageBitmap(pkgImage.get(position + 0));
			break;
		}
		// A new view is made on every call and nothing is cached. ivDetail only holds the most
		// recent one, and the caller attaches it to the pager.
		return ivDetail;
	}
}
