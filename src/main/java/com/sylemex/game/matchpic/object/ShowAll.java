/*
 * Draws an item icon with a remaining-use count beside it, built from digit bitmaps. onShowDraw
 * turns viewCnt into text, maps each character to a digit image through setShowAllCnt, and lays
 * the digits out right-aligned, so callers change the count just by setting viewCnt.
 */
package com.sylemex.game.matchpic.object;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.sylemex.game.matchpic.R;

public class ShowAll {
	Context mContext;
	Canvas canvas = new Canvas();
	
	Bitmap img;
	Bitmap[] numImg;
	Bitmap[] ShowAllCount; // 남은 횟수의 자릿수별 숫자 이미지
	int width;
	int height;
	int cntLen;
	int w;
	public int viewCnt;
	public String viewCount;
	
	public ShowAll(Context c, int w, int h, int view) {
		mContext = c;
		this.width = w;
		this.height = h;

		this.viewCnt = view;
		img = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.item02);
		img = Bitmap.createScaledBitmap(img, (width/7), (height/11), true);
		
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
	
	/**
	 * The count is read afresh on every draw, so viewCnt can change between frames. It must not be
	 * negative: '-' matches no case in setShowAllCnt, which leaves a null slot that throws there.
	 */
	public void onShowDraw(Canvas can) {
		canvas = can;
		viewCount = viewCnt + ""; 
		cntLen = viewCount.length();
		setShowAllCnt();
		// Icon x is width/3 + width/10 + 2·width/7, e.g. 240+72+204=516 for a width of 720.
		canvas.drawBitmap(img, (width/3+width/30*3+width/7*2), (height/7), null); 
		for(int i=0; i<cntLen; i++){	
			// Digits are drawn at width/22 by height/32, but the spacing w is taken from the
			// unscaled resource, since setShowAllCnt reads it before this scaling.
			ShowAllCount[i] = Bitmap.createScaledBitmap(ShowAllCount[i], width/22, height/32, true);
			// Right-aligned: the last digit always sits at width/3 + width/15 + 3·width/7, 594 for
			// a width of 720. With w 30, the count 12 goes at x 564 and 594.
			canvas.drawBitmap(ShowAllCount[i], ((width/3+width/30*2)+width/7*3-w*(cntLen-1))
					+(w)*i, (height/5)+5, null);
		}
	}
	
	
	/**
	 * Rebuilt on each call with one slot per character. w ends as the width of the last digit
	 * mapped, and getWidth throws NullPointerException for any non-digit character.
	 */
	public void setShowAllCnt(){
			ShowAllCount = new Bitmap[cntLen];
	  	  for(int i=0; i<cntLen; i++){
	  		  switch(viewCount.charAt(i)){
	    		case '0':
	    			ShowAllCount[i] = numImg[0];
	    			break;
	    		case '1':
	    			ShowAllCount[i] = numImg[1];
	    			break;
	    		case '2':
	    			ShowAllCount[i] = numImg[2];
	    			break;
	    		case '3':
	    			ShowAllCount[i] = numImg[3];
	    			break;
	    		case '4':
	    			ShowAllCount[i] = numImg[4];
	    			break;
	    		case '5':
	    			ShowAllCount[i] = numImg[5];
	    			break;
	    		case '6':
	    			ShowAllCount[i] = numImg[6];
	    			break;
	    		case '7':
	    			ShowAllCount[i] = numImg[7];
	    			break;
	    		case '8':
	    			ShowAllCount[i] = numImg[8];
	    			break;
	    		case '9':
	    			ShowAllCount[i] = numImg[9];
	    			break;
	    	}
	       w = ShowAllCount[i].getWidth();
	  	  }
	   }
}
