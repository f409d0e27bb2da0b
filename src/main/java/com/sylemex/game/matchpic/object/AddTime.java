/*
 * Draws an icon and, beside it, the current value of timeCnt as a row of digit bitmaps onto a
 * canvas passed in each frame. The constructor decodes the icon once, scaling it to width/7 by
 * height/11, and decodes ten digit images at their native size. Each onAddDraw turns timeCnt into
 * a decimal string. setAddTimeCnt then maps each character to a digit bitmap and records their
 * width in w. The digits are scaled and placed so the last one sits at a fixed x.
 */
package com.sylemex.game.matchpic.object;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.sylemex.game.matchpic.R;

public class AddTime {
	
	Context mContext;
	Canvas canvas = new Canvas();
	Bitmap img;
	/**
	 * Reassigning AddTimeCount entries to scaled copies leaves these bitmaps at their native size.
	 */
	Bitmap[] numImg;
	Bitmap[] AddTimeCount;
	
	int cntLen;
	int width;
	int height;
	public int timeCnt;
	
	/**
	 * Holds the native, unscaled width of the last digit picked by setAddTimeCnt, and onAddDraw
	 * uses it as the step between digits.
	 */
	int w;
	
	public String addCount;

	
	public AddTime(Context c, int w, int h, int time) {
		mContext = c;
		width = w;
		height = h;
		timeCnt = time;
	
			img = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.item03);
			img = Bitmap.createScaledBitmap(img, width / 7, height / 11, true);
			
			
			// Index n holds the bitmap for digit n, and setAddTimeCnt relies on that order.
			numImg = new Bitmap[10];
			numImg[0] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0200);
			numImg[1] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0201);
			numImg[2] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0202);
			numImg[3] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0203);
			numImg[4] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0204);
			numImg[5] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0205);
			numImg[6] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0206);
			numImg[7] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0207);
			numImg[8] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0208);
			numImg[9] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0209);
	

		
	}
	
	public void onAddDraw(Canvas can) {
		
		
		canvas = can;
		// timeCnt is read fresh each frame, so callers change the shown number by setting the
		// public field, e.g. 25 gives "25" and cntLen 2.
		addCount = "" + (timeCnt);
		cntLen = addCount.length();
		
		// Has to run after addCount and cntLen are set above, because it sizes and fills
		// AddTimeCount from them.
		setAddTimeCnt();
		canvas.drawBitmap(img, width / 3  + width / 30 * 2 + width / 7, height / 7, null);
	
		
		for(int i = 0; i < cntLen; i++) {
		
			// Scaling happens on every draw, and the result replaces the array entry, not the
			// numImg source.
			AddTimeCount[i] = Bitmap.createScaledBitmap(AddTimeCount[i], width / 22, height / 32, true);
			// The last digit starts at a fixed base, and earlier digits step left by w. With width
			// 700 the base is 233+23+200 = 456, so three digits land at 456-2w, 456-w and 456.
			canvas.drawBitmap(AddTimeCount[i], width / 3  + width / 30 * 1 + width / 7* 2 -  w * (cntLen-1) + w*i, height / 5 + 5, null); 
		}
		
		
	}
	
	public void setAddTimeCnt() {
		// A new array is made each call, so its length always matches the current digit count.
		AddTimeCount = new Bitmap[cntLen];

		for(int i = 0; i < cntLen; i++) {
			
			switch(addCount.charAt(i)) {
	
			case '0':
				AddTimeCount[i] = numImg[0];
				break;
			case '1':
				AddTimeCount[i] = numImg[1];
				break;
			case '2':
				AddTimeCount[i] = numImg[2];
				break;
			case '3':
				AddTimeCount[i] = numImg[3];
				break;
			case '4':
				AddTimeCount[i] = numImg[4];
				break;
			case '5':
				AddTimeCount[i] = numImg[5];
				break;
			case '6':
				AddTimeCount[i] = numImg[6];
				break;
			case '7':
				AddTimeCount[i] = numImg[7];
				break;
			case '8':
				AddTimeCount[i] = numImg[8];
				break;
			case '9':
				AddTimeCount[i] = numImg[9];
				break;
			}
			
			// Only the last assignment survives the loop, so w ends as the width of the final
			// digit's bitmap.
			w = AddTimeCount[i].getWidth();
		}
		
	}
	
}
