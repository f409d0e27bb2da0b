/*
 * Draws a shrinking time bar and a minutes and seconds readout built from digit bitmaps. update
 * turns elapsed wall-clock time into how far the purple bar has shrunk. On each counted second it
 * lowers time and rebuilds leftText and rightText, which whiteRectDraw then paints together with
 * resultRectWidth. Several fields are static, so all instances share them and each new Gauge
 * resets them. onGuageDraw also moves the shared GameState to GAME_FAIL once time reaches zero.
 */
package com.sylemex.game.matchpic.object;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import com.sylemex.game.matchpic.Game;
import com.sylemex.game.matchpic.R;

public class Gauge{
	  public String leftText;
	  public String rightText;	  
	  
	  public boolean bStart;
	  boolean bMin;
	  
      /**
       * Static, so shared by every Gauge; the constructor resets resultRectWidth to 0 and pause to
       * true.
       */
      public static int ww;
      public static int resultRectWidth;
      public static int leftT;
      public static int rightT;
      public static boolean pause;
      
	  int remainTime;
      int width;
      int height;
      int rw;
      int pw;
      int ph;
      int time;
      int rectXpos;
	  int strLCnt;
	  int strRCnt;
  
      float barWidth;
      float subBarWidth;
      float redXpos;
      
      Bitmap[] textImg;
      
      Bitmap[] right;
      Bitmap[] left;
      Bitmap barWhite;
      Bitmap barPurple;	 
      Bitmap imgCenter;
      
      long startTime;
      long lLastUpdateTime;
      
      GameState mGameState;
      Context mContext;
     

  	  public Gauge(Context context, int w, int h,
  					GameState gState, int rTime) {
  		  mContext = context;
  		  width = w;
  		  height = h;
  		  mGameState = gState;
  		  remainTime = rTime;
  		  time = remainTime;
  		  leftT = remainTime/60;
  		  rightT = remainTime%60;
  		  // Minutes get a leading 0 here, but seconds are not padded until update counts its first
  		  // second: for rTime 65 the text starts as "01" and "5".
  		  leftText = "0" + leftT;
  		  rightText = rightT + "";	  
  		  barWhite = BitmapFactory.decodeResource(mContext.getResources(), 
  				  R.drawable.load00);
  		  barPurple = BitmapFactory.decodeResource(mContext.getResources(), 
  				  R.drawable.load01);
  		  // On a 720x1280 surface the white bar is 480x85 and the purple bar 466x75; pw keeps that
  		  // first purple width as the full length that resultRectWidth is measured against.
  		  barWhite = Bitmap.createScaledBitmap(barWhite, (width*2/3), height/15, true); 
  		  barPurple = Bitmap.createScaledBitmap(barPurple, 
  				  (width*2/3-width/50), height/17, true);
  		  
  		  pw = barPurple.getWidth();
  		  ph = barPurple.getHeight();
  		  ww = barWhite.getWidth();
  		  imgCenter = BitmapFactory.decodeResource(mContext.getResources(), 
  				  R.drawable.time_number00);
  		  imgCenter = Bitmap.createScaledBitmap(imgCenter, width/25, height/35, true);
  		  redXpos = 0;
  		  
  		  // Left edge of the full purple bar, which centres it: 360-233=127 in the example above.
  		  rectXpos = width/2-pw/2;
	      resultRectWidth = 0;	      
  		  pause = true;	
  		  bMin = true;	 
  		  
  		  textImg = new Bitmap[10];
  		  textImg[0] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0300);
  		  textImg[1] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0301);
  		  textImg[2] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0302);
  		  textImg[3] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0303);
  		  textImg[4] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0304);
		  textImg[5] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0305);
  		  textImg[6] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0306);
  		  textImg[7] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0307);
  		  textImg[8] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0308);
  		  textImg[9] = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.num0309);  		  
		  // Every digit is scaled to the same size, so rw, read from whichever digit was mapped
		  // last, equals width/20.
		  textImg[0] = Bitmap.createScaledBitmap(textImg[0], width/20, height/30, true); 
		  textImg[1] = Bitmap.createScaledBitmap(textImg[1], width/20, height/30, true); 
		  textImg[2] = Bitmap.createScaledBitmap(textImg[2], width/20, height/30, true); 
		  textImg[3] = Bitmap.createScaledBitmap(textImg[3], width/20, height/30, true); 
		  textImg[4] = Bitmap.createScaledBitmap(textImg[4], width/20, height/30, true); 
		  textImg[5] = Bitmap.createScaledBitmap(textImg[5], width/20, height/30, true); 
		  textImg[6] = Bitmap.createScaledBitmap(textImg[6], width/20, height/30, true); 
		  textImg[7] = Bitmap.createScaledBitmap(textImg[7], width/20, height/30, true); 
		  textImg[8] = Bitmap.createScaledBitmap(textImg[8], width/20, height/30, true); 
		  textImg[9] = Bitmap.createScaledBitmap(textImg[9], width/20, height/30, true); 
  	  }
  	  
    public void whiteRectDraw(Canvas canvas) {
    	canvas.drawBitmap(barWhite, (width/2-ww/2), (width/12), null);
    	
    	// pause stays true until update finds the bar used up. The purple image is rescaled from
    	// its last version to pw-resultRectWidth wide and drawn that many pixels further right, so
    	// it shrinks from the left.
    	if(pause){
    	 	barPurple = Bitmap.createScaledBitmap(barPurple, (pw-resultRectWidth), ph, true);
        	canvas.drawBitmap(barPurple, (rectXpos+resultRectWidth), (width/11), null);
    	}
    	
    	leftText();
    	rightText();
    	// Minutes end 5 px left of centre and seconds start rw+3 px right of it: with width 720
    	// and rw 36, "01" goes at x 283 and 319 and "15" at 399 and 435.
    	if(bMin){
    		for(int i=0; i<strLCnt; i++){
    			canvas.drawBitmap(left[i], width/2+rw*i-(rw*strLCnt)-5, width/9, null);
    		}
			canvas.drawBitmap(imgCenter, width/2, (width/9)+2, null);    			    		
    		for(int i=0; i<strRCnt; i++){
				canvas.drawBitmap(right[i], width/2+10+rw*(i+1)-7, (width/9), null);    				    			
        	}
    	}
    }
    
  public void leftText(){
  	strLCnt = leftText.length();
  	left = new Bitmap[strLCnt];
  	for(int i=0; i<strLCnt; i++){
    	switch(leftText.charAt(i)){
		case '0':
			left[i] = textImg[0];
			break;
		case '1':
			left[i] = textImg[1];
			break;
		case '2':
			left[i] = textImg[2];
			break;
		case '3':
			left[i] = textImg[3];
			break;
		case '4':
			left[i] = textImg[4];
			break;
		case '5':
			left[i] = textImg[5];
			break;
		case '6':
			left[i] = textImg[6];
			break;
		case '7':
			left[i] = textImg[7];
			break;
		case '8':
			left[i] = textImg[8];
			break;
		case '9':
			left[i] = textImg[9];
			break;
    	}
      // Every character must be a digit: any other leaves left[i] null, and getWidth then throws
      // NullPointerException.
      rw = left[i].getWidth();
  	}
   }
  
  public void rightText(){
  	strRCnt = rightText.length();
  	right = new Bitmap[strRCnt];
  	for(int i=0; i<strRCnt; i++){
  		switch(rightText.charAt(i)){
    		case '0':
    			right[i] = textImg[0];
    			break;
    		case '1':
    			right[i] = textImg[1];
    			break;
    		case '2':
    			right[i] = textImg[2];
    			break;
    		case '3':
    			right[i] = textImg[3];
    			break;
    		case '4':
    			right[i] = textImg[4];
    			break;
    		case '5':
    			right[i] = textImg[5];
    			break;
    		case '6':
    			right[i] = textImg[6];
    			break;
    		case '7':
    			right[i] = textImg[7];
    			break;
    		case '8':
    			right[i] = textImg[8];
    			break;
    		case '9':
    			right[i] = textImg[9];
    			break;
    	}
   	 	// Swallows the exception from a null slot, left by a character that is not a digit.
   	 	try{
			rw = right[i].getWidth();
   	 	}catch(Exception e){
   	 	}
   	}
   }
  
    public void update(int addTime) {    	
    	// First call, or the first after the bar ran out: sets the baseline, with subBarWidth in
    	// pixels per second, e.g. 466/60 ≈ 7.77 for 60 seconds.
    	if(!bStart){
			lLastUpdateTime = System.currentTimeMillis();
			barWidth = pw;
			subBarWidth = barWidth/remainTime;	
			bStart = true;  
    	}	    	
	    // Pixels used since the previous call; since lLastUpdateTime is reset at the end, redXpos
	    // sums the time across all calls.
	    float subX = (((System.currentTimeMillis() - lLastUpdateTime) / 1000f) * subBarWidth);
	    redXpos += subX;
	    if(bMin){
	    	// Each addTime unit gives back 10 seconds of bar and each Card.minTime unit takes one
	    	// away. With 30 s gone (redXpos ≈ 233), addTime 1 and Card.minTime 2: 233-77+15=171 px
	    	// used.
	    	resultRectWidth = ((int)redXpos-(int)((subBarWidth)*addTime*10f))+(int)((subBarWidth)*Card.minTime);		    	
	    }
        if(resultRectWidth<0)
	    	{resultRectWidth=0;}
	    // Bar used up: the purple bar is no longer drawn, the digits are hidden, and bMin false
	    // stops the formula above from running again.
	    if(resultRectWidth>=pw){
	    	Log.i("matchpictag", "!!!!");
			bStart = false;
	        pause = false;
	        bMin = false;
	    	resultRectWidth = ((int)redXpos-(int)((subBarWidth)*addTime*10f))-(int)((subBarWidth)*Card.minTime);		    	
	    }
	    
		// startTime changes only through setStartTime, so every call made 1000 ms or more after it
		// lowers time by one; the caller sets the pace by moving startTime forward.
		if(System.currentTimeMillis() - startTime >= 1000){				
			time--;
			// A pending Game.baddTime adds 10 seconds once, clears the flag and sets
			// Game.itemCanTouch again.
			if(Game.baddTime){
				time += 10;
				Game.baddTime = false;
				Game.itemCanTouch = true;
			}				
			// Card.minText costs one extra second, consumed once, but takes the time no lower
			// than 0.
			if(bMin&&Card.minText){
				if(time > 0) time--;
				Card.minText = false;
			}
			leftT = time/60;
			rightT = time%60;
			leftText = "" + leftT;
			rightText = "" + rightT;
				
			// Pads one-digit parts to two digits; three or more digits are left as they are: time
			// 75 gives "01" and "15".
			switch(leftText.length()){
			case 1:
				leftText = "0" + leftT;
				break;
			case 2:
				leftText = leftT + "";
				break;
			}
			
			switch(rightText.length()){
			case 1:
				rightText = "0" + rightT;
				break;
			case 2:
				rightText = rightT + "";
				break;
			}			
			// Set on each counted second, after the text is rebuilt.
			Game.gaugeStart = true;
		}
		lLastUpdateTime = System.currentTimeMillis();
    }
    
	public boolean isbStart() {
		return bStart;
	}

	public void setbStart(boolean bStart) {
		this.bStart = bStart;
	}
    
	public void setStartTime(long startTime){
		this.startTime = startTime;
	}

	public void onGuageDraw(Canvas canvas) {
		// EXIT, the three SUCCESS codes, and codes with no case (FAIL_OK, FAIL_OK_BACK, RESTART2)
		// draw nothing.
		switch (mGameState.getiGameState()) {
		case GameState.GAME_INIT:	
			whiteRectDraw(canvas);
			break;
		case GameState.GAME_READY:	
			whiteRectDraw(canvas);
			break;
		case GameState.GAME_START:
			whiteRectDraw(canvas);
			break;
		case GameState.GAME_RUN:
			whiteRectDraw(canvas);
			// The bar is drawn first, then time at or below 0 hides the digits and ends the run as
			// GAME_FAIL.
			if(time<=0){
				bMin = false;
				mGameState.setiGameState(GameState.GAME_FAIL);
			}
			break;
		case GameState.GAME_PAUSE:
			whiteRectDraw(canvas);
			break;
		case GameState.GAME_EXIT:
			break;
		case GameState.GAME_CLEAR:
			whiteRectDraw(canvas);
			break;
		case GameState.GAME_SUCCESS1:
			break;
		case GameState.GAME_SUCCESS2:
			break;
		case GameState.GAME_SUCCESS_OK:
			break;
		case GameState.GAME_RESTART1:
			whiteRectDraw(canvas);
			break;
		case GameState.GAME_FAIL:
			whiteRectDraw(canvas);
			break;	
		}
	}	    
}
