/*
 * Draws an icon with the value of searchCnt shown as digit bitmaps, in the same way as the time
 * counter but at other x positions. The constructor decodes the icon, scaled to width/7 by
 * height/11, and the ten digit images. On each onFindDraw, searchCnt becomes a string.
 * setAutoFindCnt picks one bitmap per character and sets w. The digits are then scaled to width/22
 * by height/32 and drawn right-anchored.
 */
package com.sylemex.game.matchpic.object;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.sylemex.game.matchpic.R;

public class AutoFind {
	
	Context mContext;
	Canvas canvas = new Canvas();
	Bitmap img;
	Bitmap[] numImg;
	Bitmap[] AutoFindCount;
	
	int cntLen;
	int width;
	int height;
	public int searchCnt;
	
	int w;
	
	public String searchCount;

	
	public AutoFind(Context c, int w, int h, int search) {
		width = w;
		height = h;
		mContext = c;
		searchCnt = search;
	
			img = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.item01);
			img = Bitmap.createScaledBitmap(img, width / 7, height / 11, true);
			
			
			// Index n is the image for digit n, which the switch in setAutoFindCnt depends on.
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
	
	public void onFindDraw(Canvas can) {
		
		
		canvas = can;
		// With searchCnt at 3 this gives "3", and cntLen is 1.
		searchCount = "" + (searchCnt);
		cntLen = searchCount.length();
		
		// Depends on searchCount and cntLen set just above, so it must stay after them.
		setAutoFindCnt();
		// The icon sits at width/3 + width/30, e.g. 233+23 = 256 for width 700, left of the time
		// icon.
		canvas.drawBitmap(img, width / 3  + width / 30, height / 7, null);
		
		for(int i = 0; i < cntLen; i++) {
		
			AutoFindCount[i] = Bitmap.createScaledBitmap(AutoFindCount[i], width / 22, height / 32, true);
			// For width 700 the base is 233+100 = 333. Two digits go at 333-w and 333, where w is
			// the unscaled width of the last digit image.
			canvas.drawBitmap(AutoFindCount[i], width / 3  + width / 7 -  w * (cntLen-1) + w*i, height / 5 + 5, null); 
		}
		
		
	}
	
	public void setAutoFindCnt() {
		// The array is rebuilt each frame to the current digit count.
		AutoFindCount = new Bitmap[cntLen];

		for(int i = 0; i < cntLen; i++) {
			
			switch(searchCount.charAt(i)) {
	
			case '0':
				AutoFindCount[i] = numImg[0];
				break;
			case '1':
				AutoFindCount[i] = numImg[1];
				break;
			case '2':
				AutoFindCount[i] = numImg[2];
				break;
			case '3':
				AutoFindCount[i] = numImg[3];
				break;
			case '4':
				AutoFindCount[i] = numImg[4];
				break;
			case '5':
				AutoFindCount[i] = numImg[5];
				break;
			case '6':
				AutoFindCount[i] = numImg[6];
				break;
			case '7':
				AutoFindCount[i] = numImg[7];
				break;
			case '8':
				AutoFindCount[i] = numImg[8];
				break;
			case '9':
				AutoFindCount[i] = numImg[9];
				break;
			}
			
			// w is overwritten on each pass, so it keeps the width of the last digit's native
			// bitmap.
			w = AutoFindCount[i].getWidth();
		}
		
	}
	
}
