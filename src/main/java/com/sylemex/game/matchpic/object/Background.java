/*
 * Builds and draws the screen backdrop for one round. It loads fixed bitmaps in the constructor,
 * picks one picture from a package file chosen by a model number, and paints layers that depend on
 * the game state passed to DrawBack each frame. The constructor must call ImageLoad before
 * selectBackground, because selectBackground reads the static pkgImage that ImageLoad sets.
 * DrawBack also drives timed state changes on the shared GameState: run to clear, clear to the
 * first success phase, that phase to the second, and fail to fail-ok. These use wall-clock
 * timestamps kept here and in Game and Card.
 */
package com.sylemex.game.matchpic.object;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.sylemex.game.matchpic.Game;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.obb.PKGImage;

@SuppressWarnings("unused")
public class Background{
	
	/**
	 * Static, so every Background instance shares one package; building another Background, or
	 * calling ImageLoad with 1 to 18, replaces it for all of them.
	 */
	public static PKGImage pkgImage;
	/**
	 * Assigned only by selectBackground, and only for a model from 1 to 18 with a number from 0 to
	 * 11; any other pair keeps the earlier value.
	 */
	public Bitmap Background;
	
	public int width, height;
	/**
	 * Milliseconds between direction flips of the slide in GAME_SUCCESS1.
	 */
	public long lAniDelayTime = 1000;
    /**
     * Time of the last direction flip; each slide step in GAME_SUCCESS1 is measured from it, and
     * every GAME_CLEAR frame resets it.
     */
    public long lAniCurTime = 0;
    /**
     * Start of the slide; GAME_SUCCESS1 hands over to GAME_SUCCESS2 once 3000 ms have passed since
     * this time.
     */
    public long lAnimatedTime;
    
	Resources mResources;
    public Context context;
    BitmapFactory.Options option;
    public Bitmap pBack;
    /**
     * modelNum picks the package file (1 to 18) and backgroundNum picks the picture inside it (0
     * to 11).
     */
    public int backgroundNum, modelNum;
    
    DatabaseActvitiy mDB;
    /**
     * Remaining uses of each item, read from the database once in the constructor and passed to
     * the matching widget.
     */
    int searchCnt, viewCnt, timeCnt;
    
    public AutoFind mAuto;
    public ShowAll mShow;
    public AddTime mAdd;
    GameState mState;
    
    long StartTime;
    public Bitmap imgItem;
    
    public Bitmap imgClear;
    /**
     * Half the width and height of the clear image, subtracted from the screen centre to centre
     * it.
     */
    public int cw, ch;
    
    public Bitmap imgJewelCnt;
    public Bitmap imgGold;
    /**
     * gw is the full width of the gold icon, but gh is half its height and serves as the vertical
     * gap below the clear image.
     */
    public int gw, gh;
    
    /**
     * bAnimation gates all drawing in GAME_SUCCESS1; bAnimation2 picks the slide direction, true
     * for left and false for right.
     */
    public boolean bAnimation, bAnimation2;
    /**
     * Accumulated pixel offsets of the slide, with the picture drawn at x = reright - releft; only
     * the constructor sets them to zero, so they carry over between slides.
     */
    int releft, reright;    
    
    Rect back;
    /**
     * Screen and failScreen are solid white and black fills for the whole screen; the three alpha
     * paints fade the picture by game phase.
     */
    Paint Screen, failScreen, gameAlpha, successAlpha, failAlpha ;
    
    /**
     * Time the round entered GAME_CLEAR; the clear overlay shows for 1000 ms after it.
     */
    long viewPicture;
	public Bitmap imgFail;
	/**
	 * Half the size of the time-over image, used to centre it.
	 */
	public int failWidth, failHeight;
	
	Canvas mCanvas;
	/**
	 * Bonus images in the order selectJewelCntImage reads them: index 0 for 5 jewels, 1 for 2 and
	 * 2 for 1.
	 */
	Bitmap []goldImg;
	
	/**
	 * Loads every fixed bitmap, builds the three item widgets and paints, then loads the package
	 * and selects the picture. The last two steps must run in this order.
	 */
	public Background(Context c, int w, int h, int mN, int bN, 
			GameState g, DatabaseActvitiy d, Canvas can){
		
		this.context=c;
		
		this.width=w;
		this.height=h;
		
		this.mCanvas = can;
		
		mResources=context.getResources();

		mDB = d;
		// Each lookup returns the stored count for one item key; these counts become the widgets'
		// starting values.
		searchCnt = mDB.selectITEMdata("searchcnt");
		viewCnt = mDB.selectITEMdata("viewcnt");
		timeCnt = mDB.selectITEMdata("timecnt");
		
		this.backgroundNum = bN;
		this.modelNum = mN;
		
		option= new BitmapFactory.Options();
		// inSampleSize 3 decodes at one third of each side, for example a 1080x1920 resource into
		// 360x640. The next line then stretches that to the full width and height, trading
		// sharpness for memory.
		option.inSampleSize=3;
		option.inPurgeable=true;
		option.inDither=false;
		pBack=BitmapFactory.decodeResource(mResources,R.drawable.game_bg,option);
		pBack = Bitmap.createScaledBitmap(pBack, width , height , true);
		
		StartTime = System.currentTimeMillis();
					
		imgItem = BitmapFactory.decodeResource(mResources, R.drawable.game_title);
		// The title is scaled to a quarter of the width and a ninth of the height, so a 1080x1920
		// screen gives 270x213.
		imgItem = Bitmap.createScaledBitmap(imgItem, width/4, height/9, true);
		
		imgClear = BitmapFactory.decodeResource(mResources, R.drawable.clear);
		cw = imgClear.getWidth()/2;
		ch = imgClear.getHeight()/2;
		
		this.imgGold = BitmapFactory.decodeResource(mResources, R.drawable.gold02);
	    gw = imgGold.getWidth();
	    // The height is halved because gh is used as a spacing offset, not as a size.
	    gh = imgGold.getHeight()/2;
	    	    
		// Each widget gets the screen size and its own item count; DrawBack later calls only their
		// draw methods.
		this.mAuto = new AutoFind(context, width, height, searchCnt);
		this.mShow = new ShowAll(context, width, height, viewCnt);
		this.mAdd = new AddTime(context, width, height, timeCnt);             
		this.mState = g;
		
		bAnimation= false;
		bAnimation2= false;
		releft = 0;
		reright = 0;
		
		back = new Rect();
		// Full-screen rectangle used as the base fill in most states.
		back.set(0, 0, width, height);
		
		Screen = new Paint(); 
		Screen.setColor(Color.WHITE);
		Screen.setStyle(Paint.Style.FILL);
		
		failScreen = new Paint();
		failScreen.setColor(Color.BLACK);
		failScreen.setStyle(Paint.Style.FILL);
		
		gameAlpha = new Paint();
		// Alpha runs 0 to 255, so 60 is about 24% opacity. In play states the picture shows only
		// faintly under pBack.
		gameAlpha.setAlpha(60);
		
		successAlpha = new Paint();
		// About 16% opacity during the clear overlay.
		successAlpha.setAlpha(40);
		
		failAlpha = new Paint();
		// About 27% opacity in the restart and fail states.
		failAlpha.setAlpha(70);

		imgFail = BitmapFactory.decodeResource(mResources, R.drawable.timeover);
		failWidth = imgFail.getWidth()/2;
		failHeight = imgFail.getHeight()/2;
		
		goldImg = new Bitmap[3];
		goldImg[0] = BitmapFactory.decodeResource(mResources, R.drawable.bonus5);
		goldImg[1] = BitmapFactory.decodeResource(mResources, R.drawable.bonus2);
		goldImg[2] = BitmapFactory.decodeResource(mResources, R.drawable.bonus1);
		
		// ImageLoad must come first: selectBackground calls get on the static pkgImage that
		// ImageLoad has just replaced.
		ImageLoad(this.modelNum);
		selectBackground(this.modelNum, this.backgroundNum);
	}

	/**
	 * Recycles only pBack, imgFail and the three bonus images. Android throws when a recycled
	 * bitmap is drawn, so afterwards DrawBack must not run a state that draws any of them.
	 */
	public void ImageRecycle(){
		pBack.recycle();
		imgFail.recycle();
		
		goldImg[0].recycle();
		goldImg[1].recycle();
		goldImg[2].recycle();
	}
	
	/**
	 * Each case from 1 to 18 builds a PKGImage for one package file and loads it. Any exception
	 * from Load is swallowed, so the new object stays in pkgImage whether or not loading finished.
	 * Numbers outside 1 to 18 leave pkgImage as it was.
	 */
	public void ImageLoad(int modelNum){
		switch(modelNum){
		// Every case below repeats this pattern with a different file name; only the name varies.
		case 1:
			pkgImage = new PKGImage(context, "na1.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 2:		
			pkgImage = new PKGImage(context, "na2.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 3:		
			pkgImage = new PKGImage(context, "sejin1.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 4:		
			pkgImage = new PKGImage(context, "sejin2.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 5:		
			pkgImage = new PKGImage(context, "leaf1.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 6:		
			pkgImage = new PKGImage(context, "leaf2.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 7:		
			pkgImage = new PKGImage(context, "joy1.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 8:
			pkgImage = new PKGImage(context, "ha1.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 9:
			pkgImage = new PKGImage(context, "ha2.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 10:
			pkgImage = new PKGImage(context, "seo1.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 11:
			pkgImage = new PKGImage(context, "seo2.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 12:
			pkgImage = new PKGImage(context, "seo3.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 13:
			pkgImage = new PKGImage(context, "song1.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 14:
			pkgImage = new PKGImage(context, "song2.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 15:
			pkgImage = new PKGImage(context, "su1.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 16:
			pkgImage = new PKGImage(context, "su2.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 17:
			pkgImage = new PKGImage(context, "ar1.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			break;
		case 18:
			pkgImage = new PKGImage(context, "ar2.pkg", true);
			try {
				pkgImage.Load();
			}catch (Exception e1) {
			}
			// Last handled model; callers need a model from 1 to 18 to get a fresh package.
			break;	
		}
	}
	
	/**
	 * Paints one frame for the given state and may advance mState. Most play states stack a white
	 * fill, the faded picture, pBack at full opacity, the title and the three widgets. States not
	 * listed here, such as GAME_FAIL_OK, draw nothing.
	 */
	public void DrawBack(Canvas c, int gameState){
		
		switch(gameState){
		
		// GAME_INIT draws the backdrop layers only, without the item widgets.
		case GameState.GAME_INIT:
			c.drawRect(back, Screen);
			c.drawBitmap(this.Background, 0, 0, gameAlpha); 
			c.drawBitmap(pBack, 0, 0, null); 
			c.drawBitmap(imgItem, width/9, height/8, null);
			break;
		// GAME_READY and GAME_START draw the same layers as GAME_RUN but never check for a clear.
		case GameState.GAME_READY:
			c.drawRect(back, Screen);
			c.drawBitmap(this.Background, 0, 0, gameAlpha); 
			c.drawBitmap(pBack, 0, 0, null); 
			c.drawBitmap(imgItem, width/9, height/8, null);
			
			mAuto.onFindDraw(c);
			mShow.onShowDraw(c);
			mAdd.onAddDraw(c);
			break;
		case GameState.GAME_START:
			c.drawRect(back, Screen);
			c.drawBitmap(this.Background, 0, 0, gameAlpha); 
			c.drawBitmap(pBack, 0, 0, null); 
			c.drawBitmap(imgItem, width/9, height/8, null);
			
			mAuto.onFindDraw(c);
			mShow.onShowDraw(c);
			mAdd.onAddDraw(c);
			break;
		case GameState.GAME_RUN:
			c.drawRect(back, Screen);
			c.drawBitmap(this.Background, 0, 0, gameAlpha); 
			c.drawBitmap(pBack, 0, 0, null); 
			c.drawBitmap(imgItem, width/9, height/8, null);
						
			mAuto.onFindDraw(c);
			mShow.onShowDraw(c);
			mAdd.onAddDraw(c);
			
			// A clear is declared only if one clear is counted, auto-find is not in use, and 400
			// ms have passed since Card.ClearTime. With ClearTime at t, a frame at t+399 stays in
			// GAME_RUN and a frame at t+400 switches.
			if(Card.clearNum==1 && !Game.bItemUseAutoFind && System.currentTimeMillis()-Card.ClearTime >= 400){
				mState.setiGameState(GameState.GAME_CLEAR);
				// Starts the 1000 ms clear overlay timer checked in GAME_CLEAR.
				viewPicture= System.currentTimeMillis();
			}
			break;
		case GameState.GAME_CLEAR:
			// Once 1000 ms have passed, this frame plays the success sound and changes state
			// without drawing anything.
			if(System.currentTimeMillis()-viewPicture >= 1000){
				Game.mSuccesssound.playSound();
				mState.setiGameState(GameState.GAME_SUCCESS1);
			}else{
				c.drawRect(back, Screen);
				c.drawBitmap(this.Background, 0, 0, successAlpha); 
				c.drawBitmap(pBack, 0, 0, null);
				c.drawBitmap(imgItem, width/9, height/8, null);
				mAuto.onFindDraw(c);
				mShow.onShowDraw(c);
				mAdd.onAddDraw(c);
				// Centres the clear image. On a 1080-wide screen with a 400-wide image, cw is 200
				// and x is 340.
				c.drawBitmap(imgClear, width/2 - cw, height/2 - ch, null);
				// Places the gold icon just below the clear image, offset right by its own width;
				// the jewel count image sits beside it at the screen centre.
				c.drawBitmap(imgGold, width/2 - cw + gw, height/2 + ch + gh, null);
				// Refreshes imgJewelCnt from Card.clearJewelCnt before it is drawn.
				this.selectJewelCntImage();
				c.drawBitmap(imgJewelCnt, width/2, height/2 + ch + gh, null);
			}
			// These lines run on every GAME_CLEAR frame, so the slide timers in GAME_SUCCESS1
			// start from the last clear frame.
			this.bAnimation= true;
			this.bAnimation2= true;
			this.lAnimatedTime=lAniCurTime=System.currentTimeMillis();
			break;
		case GameState.GAME_SUCCESS1:
			
			// The slide runs only while bAnimation is true; after it ends, this state draws
			// nothing.
			if(bAnimation){
				
				// Flips direction every lAniDelayTime (1000 ms) and restarts the step timer, so
				// the slide alternates left, right, left over its 3000 ms.
				if(System.currentTimeMillis()-lAniCurTime>=lAniDelayTime)
				{
					if(bAnimation2 == true)
					{
						bAnimation2= false;
						lAniCurTime=System.currentTimeMillis();
					}
					else{
						bAnimation2= true;
						lAniCurTime=System.currentTimeMillis();
						}
				}
				
				if(bAnimation2 == true)
				{
					// Each frame adds the time since the last flip, not since the last frame, so
					// steps grow during a phase. With width 1300, a frame 500 ms after a flip adds
					// 0.5*1300/130 = 5 px to releft. The compound assignment truncates to int.
					releft+= (System.currentTimeMillis()-lAniCurTime)/1000f*width/130; 
				}
				else{
					// The rightward rate is double the leftward one: the same 500 ms at width 1300
					// adds 10 px to reright.
					reright+= (System.currentTimeMillis()-lAniCurTime)/1000f*width/65;
				}
					
				c.drawRect(back, Screen);
				// Drawn at full opacity with no paint, shifted by the net offset; the white fill
				// shows wherever the shifted picture leaves a gap.
				c.drawBitmap(this.Background, -(releft) + (reright), 0, null);
					
				// After 3000 ms from lAnimatedTime, the slide stops and GAME_SUCCESS2 takes over.
				if(System.currentTimeMillis()-lAnimatedTime>=3000)
				{
					bAnimation=false;
					mState.setiGameState(GameState.GAME_SUCCESS2);
				}
			}
			break;
		// GAME_SUCCESS2 and GAME_SUCCESS_OK show only the picture at full opacity at the origin,
		// with no base fill.
		case GameState.GAME_SUCCESS2:
			c.drawBitmap(this.Background, 0, 0, null);
			break;	
		case GameState.GAME_SUCCESS_OK:
			c.drawBitmap(this.Background, 0, 0, null);	
			break;
		// Same layers as the play states, but the picture uses the 70 alpha paint.
		case GameState.GAME_RESTART1:
			c.drawRect(back, Screen);
			c.drawBitmap(this.Background, 0, 0, failAlpha); 
			c.drawBitmap(pBack, 0, 0, null);
			c.drawBitmap(imgItem, width/9, height/8, null);
			
			mAuto.onFindDraw(c);
			mShow.onShowDraw(c);
			mAdd.onAddDraw(c);
			break;
		case GameState.GAME_FAIL:
			// Game.viewFailDialog marks when the fail phase began. After 1000 ms this frame only
			// changes state to GAME_FAIL_OK and draws nothing.
			if(System.currentTimeMillis() - Game.viewFailDialog >= 1000){
				mState.setiGameState(GameState.GAME_FAIL_OK);
			}else{
				// The black base fill replaces the white one used in other states.
				c.drawRect(back, failScreen);
				c.drawBitmap(this.Background, 0, 0, failAlpha); 
				c.drawBitmap(pBack, 0, 0, null);
				// Centres the time-over image; the title is drawn after it, so the title stays on
				// top where they overlap.
				c.drawBitmap(imgFail, width/2 - failWidth, height/2 - failHeight, null);
				c.drawBitmap(imgItem, width/9, height/8, null);
				
				mAuto.onFindDraw(c);
				mShow.onShowDraw(c);
				mAdd.onAddDraw(c);
			}
			break;
		// Shows only the black base with the faded picture, with no pBack, title or widgets.
		case GameState.GAME_FAIL_OK_BACK:
			c.drawRect(back, failScreen);
			c.drawBitmap(this.Background, 0, 0, failAlpha);
			break;
		// GAME_RESTART2 shows the picture at full opacity with no base fill.
		case GameState.GAME_RESTART2:
			c.drawBitmap(this.Background, 0, 0, null);
			break;
		}
	}
	
	/**
	 * Maps jewel counts 5, 2 and 1 to goldImg entries 0, 1 and 2. Any other count leaves
	 * imgJewelCnt at its previous value.
	 */
	public void selectJewelCntImage(){
		if(Card.clearJewelCnt == 5){
			imgJewelCnt = goldImg[0];	
		}else if(Card.clearJewelCnt == 2){
			imgJewelCnt = goldImg[1];
		}else if(Card.clearJewelCnt == 1){
			imgJewelCnt = goldImg[2];
		}
	}
	
	/**
	 * Sets Background to pkgImage.get(back_num) for a model from 1 to 18 and a number from 0 to
	 * 11, then scales it to the screen. For example, model 5 with number 3 reads get(3). Any other
	 * pair leaves Background unchanged before the scaling step.
	 */
	public void selectBackground(int model, int back_num){
		switch(model){
		case 1:
			// Every model case below uses this same inner mapping, where number n reads entry n,
			// so the model only matters through which package ImageLoad loaded.
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
			
		// Same mapping as model 1.
		case 2:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 3:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 4:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 5:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 6:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 7:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 8:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 9:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 10:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 11:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 12:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 13:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 14:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 15:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 16:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		case 17:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		// Last model case; models above 18 fall through the outer switch without assigning.
		case 18:
			switch(back_num){
			case 0:
				Background = pkgImage.get(0); 
				break;
			case 1:
				Background = pkgImage.get(1);
				break;
			case 2:
				Background = pkgImage.get(2);
				break;
			case 3:
				Background = pkgImage.get(3); 
				break;
			case 4:
				Background = pkgImage.get(4);
				break;
			case 5:
				Background = pkgImage.get(5);
				break;
			case 6:
				Background = pkgImage.get(6); 
				break;
			case 7:
				Background = pkgImage.get(7);
				break;
			case 8:
				Background = pkgImage.get(8);
				break;
			case 9:
				Background = pkgImage.get(9); 
				break;
			case 10:
				Background = pkgImage.get(10);
				break;
			case 11:
				Background = pkgImage.get(11);
				break;
			}
			break;
		}
		
		// The null check skips scaling when nothing has been assigned or when get returned null.
		// Otherwise, a copy stretched to exactly width by height becomes the picture that DrawBack
		// draws at the origin.
		if(Background != null){
			Background = Bitmap.createScaledBitmap(Background, width, height, true);
		}
	}
}
