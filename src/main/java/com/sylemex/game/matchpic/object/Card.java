/*
 * Runs one round of a 20-card pair-matching game on a 5 by 4 grid. The constructor loads and
 * scales the card bitmaps, reads unlock and jewel counts from the database, and calls Init to deal
 * the cards. After that the caller feeds touches to onUpdate and calls onDraw each frame. onUpdate
 * only picks cards and starts transitions, while onDraw both paints and advances the timed states
 * (flip, match, fail, close), resetting canTouch and the static Card1/Card2 pair when a transition
 * ends. onDraw counts finished matches and, at ten, calls Clear, which writes unlocks and a jewel
 * reward back to the database.
 */
package com.sylemex.game.matchpic.object;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.sylemex.game.matchpic.Game;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;

import java.util.ArrayList;
import java.util.Random;

public class Card {
	/**
	 * The 20 cards in row-major grid order, four per row, as laid out by Init; each Init call
	 * replaces the whole list.
	 */
	public ArrayList<CardObject> cardList;
	public CardObject touchCard;
	/**
	 * The first and second card of the pair under comparison; static, and set to null by onDraw
	 * when a pair finishes or when a restart hits a failed or closing card.
	 */
	public static CardObject Card1, Card2;	
	public static long ClearTime;
	public int minCount;
	public static int minTime;
	public int minTimeCount;
	/**
	 * bScore is set on a match and consumed by onDraw, so each matched pair adds to Score once.
	 */
	public static boolean minText, bScore;
	/**
	 * matchCount is 1 after a matched pair and 0 otherwise; onUpdate uses it to leave a matched
	 * pair alone while canTouch is 2.
	 */
	public static int clearNum, matchCount, clearJewelCnt;

	/**
	 * canTouch is the selection phase: 0 means no card chosen, 1 means the first card is chosen,
	 * and 2 means the second card is chosen and waiting to be resolved in onDraw. Score counts
	 * matched pairs.
	 */
	public int canTouch, Score, cnt;
	/**
	 * The ten distinct picture indices, each 0 to 24 into img, used this round.
	 */
	int[] imgNum = new int[10];
	Random rnd = new Random();

	/**
	 * Replaced by the database result in the constructor; Clear reads and bumps column 1 of row
	 * modelNum-1.
	 */
	public int[][] openphoto = new int[9][2];
	int backgroundNum, modelNum, jewelNum;
	int width, height;
	/**
	 * back is the face-down picture and yapp a half-width picture drawn during the flip and close
	 * stages; img holds the 25 face pictures.
	 */
	Bitmap back, yapp;
	Bitmap img[];

	public SoundPoolAct mSoundPoolOpen, mSoundPoolClose, mSoundPoolMatch;
	Context context;
	public GameState mGameState;
	DatabaseActvitiy mDB;

	/**
	 * Models numbered 10 and up read their unlock rows from a separate premium table; Clear makes
	 * the same split.
	 */
	public Card(Context ctx, GameState gamestate, DatabaseActvitiy db, int modelnum, int backnum) {
		context = ctx;
		mDB = db;
		modelNum = modelnum;
		backgroundNum = backnum;
		
		if(modelNum < 10){
			openphoto = mDB.selectPHOTOdata("modelnum, openphotonum");
		} else {
			openphoto = mDB.selectPremiumPhotoData("modelnum, openphotonum");
		}
		
		jewelNum = mDB.selectJLdata("jewelcnt");
		Log.i("matchpictag", "modelnum::"+modelNum);
		Log.i("matchpictag", "backnum::"+backgroundNum);
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		
		// The display size drives both the bitmap scaling below and the card rectangles in Init.
		width = display.getWidth();
		height = display.getHeight();
		
		
		img = new Bitmap[25];
		yapp = BitmapFactory.decodeResource(context.getResources(), R.drawable.card0);
		back = BitmapFactory.decodeResource(context.getResources(), R.drawable.card);
		img[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card01);
		img[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card02);
		img[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card03);
		img[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card04);
		img[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card05);
		img[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card06);
		img[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card07);
		img[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card08);
		img[8] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card09);
		img[9] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card10);
		img[10] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card11);
		img[11] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card12);
		img[12] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card13);
		img[13] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card14);
		img[14] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card15);
		img[15] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card16);
		img[16] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card17);
		img[17] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card18);
		img[18] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card19);
		img[19] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card20);
		img[20] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card21);
		img[21] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card22);
		img[22] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card23);
		img[23] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card24);
		img[24] = BitmapFactory.decodeResource(context.getResources(), R.drawable.card25);
		
		// Each bitmap is scaled to (height/3 - height/4 + 30) wide by (width/3 - width/9) tall.
		// For an 800 by 480 screen that is 266-200+30 = 96 wide and 160-53 = 107 tall; yapp gets
		// half the width, 48, so it draws as a narrowed card during flips.
		if(height < 1280){
			back = Bitmap.createScaledBitmap(back, height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			yapp = Bitmap.createScaledBitmap(yapp, (height / 3 - height / 4 + 30) / 2, (width / 3) - (width / 9), true);
			img[0] = Bitmap.createScaledBitmap(img[0], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[1] = Bitmap.createScaledBitmap(img[1], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[2] = Bitmap.createScaledBitmap(img[2], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[3] = Bitmap.createScaledBitmap(img[3], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[4] = Bitmap.createScaledBitmap(img[4], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[5] = Bitmap.createScaledBitmap(img[5], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[6] = Bitmap.createScaledBitmap(img[6], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[7] = Bitmap.createScaledBitmap(img[7], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[8] = Bitmap.createScaledBitmap(img[8], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[9] = Bitmap.createScaledBitmap(img[9], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[10] = Bitmap.createScaledBitmap(img[10], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[11] = Bitmap.createScaledBitmap(img[11], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[12] = Bitmap.createScaledBitmap(img[12], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[13] = Bitmap.createScaledBitmap(img[13], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[14] = Bitmap.createScaledBitmap(img[14], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[15] = Bitmap.createScaledBitmap(img[15], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[16] = Bitmap.createScaledBitmap(img[16], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[17] = Bitmap.createScaledBitmap(img[17], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[18] = Bitmap.createScaledBitmap(img[18], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[19] = Bitmap.createScaledBitmap(img[19], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[20] = Bitmap.createScaledBitmap(img[20], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[21] = Bitmap.createScaledBitmap(img[21], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[22] = Bitmap.createScaledBitmap(img[22], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[23] = Bitmap.createScaledBitmap(img[23], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
			img[24] = Bitmap.createScaledBitmap(img[24], height / 3 - height / 4 + 30, (width / 3) - (width / 9), true);
		} else {
			back = Bitmap.createScaledBitmap(back, height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			yapp = Bitmap.createScaledBitmap(yapp, (height / 3 - height / 4 + 30) / 2, (width / 3) - (width / 10), true);
			img[0] = Bitmap.createScaledBitmap(img[0], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[1] = Bitmap.createScaledBitmap(img[1], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[2] = Bitmap.createScaledBitmap(img[2], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[3] = Bitmap.createScaledBitmap(img[3], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[4] = Bitmap.createScaledBitmap(img[4], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[5] = Bitmap.createScaledBitmap(img[5], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[6] = Bitmap.createScaledBitmap(img[6], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[7] = Bitmap.createScaledBitmap(img[7], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[8] = Bitmap.createScaledBitmap(img[8], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[9] = Bitmap.createScaledBitmap(img[9], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[10] = Bitmap.createScaledBitmap(img[10], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[11] = Bitmap.createScaledBitmap(img[11], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[12] = Bitmap.createScaledBitmap(img[12], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[13] = Bitmap.createScaledBitmap(img[13], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[14] = Bitmap.createScaledBitmap(img[14], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[15] = Bitmap.createScaledBitmap(img[15], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[16] = Bitmap.createScaledBitmap(img[16], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[17] = Bitmap.createScaledBitmap(img[17], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[18] = Bitmap.createScaledBitmap(img[18], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[19] = Bitmap.createScaledBitmap(img[19], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[20] = Bitmap.createScaledBitmap(img[20], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[21] = Bitmap.createScaledBitmap(img[21], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[22] = Bitmap.createScaledBitmap(img[22], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[23] = Bitmap.createScaledBitmap(img[23], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
			img[24] = Bitmap.createScaledBitmap(img[24], height / 3 - height / 4 + 30, (width / 3) - (width / 10), true);
		}	
		
		mGameState = gamestate;

		// Init must run after width and height are set, since it computes the card rectangles from
		// them.
		Init();
		// The static match, timing and reward state is reset here, so a new Card does not inherit
		// values left by a previous instance.
		clearJewelCnt = 0;
		ClearTime = 0;
		minCount = 0;
		minTime=0;
		minText=false;
		clearNum=0;
		canTouch = 0;
		Score=0;
		cnt=0;
		bScore=false;
		matchCount=0;
		minTimeCount=0;
		touchCard = null;
		mSoundPoolOpen = new SoundPoolAct(context, R.raw.eff036);
		mSoundPoolClose = new SoundPoolAct(context, R.raw.eff031);
		mSoundPoolMatch = new SoundPoolAct(context, R.raw.eff038);
	}

	/**
	 * Deals a fresh board: it picks ten pictures, places each on two cards, shows one card per row
	 * face up, and assigns the grid rectangles.
	 */
	public void Init() {
		cardList = new ArrayList<CardObject>();
		int smallImgNum1[] = new int[10];
		int smallImgNum2[] = new int[10];

		// Rejection sampling: on a duplicate, i-- makes the same slot draw again, giving ten
		// distinct values out of 0 to 24.
		for (int i = 0; i < 10; i++) {
			imgNum[i] = rnd.nextInt(25);
			for (int j = 0; j < i; j++) {
				if (imgNum[i] == imgNum[j]) {
					i--;
					break;
				}
			}
		}
		// smallImgNum1 and smallImgNum2 each end up as a random permutation of 0 to 9, since ten
		// distinct draws from ten values must use all of them.
		for (int i = 0; i < 10; i++) {
			smallImgNum1[i] = rnd.nextInt(10);
			for (int j = 0; j < i; j++) {
				if (smallImgNum1[i] == smallImgNum1[j]) {
					i--;
					break;
				}
			}
		}

		for (int i = 0; i < 10; i++) {
			smallImgNum2[i] = rnd.nextInt(10);
			for (int j = 0; j < i; j++) {
				if (smallImgNum2[i] == smallImgNum2[j]) {
					i--;
					break;
				}
			}
		}
		
		// Cards 0 to 9 and cards 10 to 19 each take every picture in imgNum once, in independent
		// orders. As a result each picture appears on exactly two cards, one in each half of the
		// list.
		for (int i = 0; i < 20; i++) {
			if (i < 10)
				cardList.add(new CardObject(i, imgNum[smallImgNum1[i]]));
			else if (i >= 10)
				cardList.add(new CardObject(i, imgNum[smallImgNum2[i-10]]));
		}
		
		// One card from each group of four, which is one grid row, starts face up; for example
		// ViewCardNum3 falls in 8 to 11 and selects one card of the third row.
		int ViewCardNum1 = rnd.nextInt(4);
		int ViewCardNum2 = rnd.nextInt(4)+4;
		int ViewCardNum3 = rnd.nextInt(4)+8;
		int ViewCardNum4 = rnd.nextInt(4)+12;
		int ViewCardNum5 = rnd.nextInt(4)+16;
		
		for (int i = 0; i < 20; i++) {
			if (i < 4){
				if (i == ViewCardNum1)
				cardList.get(i).setiState(CardObject.CARD_STATE_VISIBLE);
				else cardList.get(i).setiState(CardObject.CARD_STATE_INVISIBLE);
			}
			else if(i>=4 && i < 8) {
				if (i == ViewCardNum2)
					cardList.get(i).setiState(CardObject.CARD_STATE_VISIBLE);
					else cardList.get(i).setiState(CardObject.CARD_STATE_INVISIBLE);
			}
			else if(i>=8 && i < 12) {
				if (i == ViewCardNum3)
					cardList.get(i).setiState(CardObject.CARD_STATE_VISIBLE);
					else cardList.get(i).setiState(CardObject.CARD_STATE_INVISIBLE);
			}
			else if(i>=12 && i < 16) {
				if (i == ViewCardNum4)
					cardList.get(i).setiState(CardObject.CARD_STATE_VISIBLE);
					else cardList.get(i).setiState(CardObject.CARD_STATE_INVISIBLE);
			}
			else if(i>=16 && i < 20) {
				if (i == ViewCardNum5)
					cardList.get(i).setiState(CardObject.CARD_STATE_VISIBLE);
					else cardList.get(i).setiState(CardObject.CARD_STATE_INVISIBLE);
			}
		
		}
		
		// This local cnt shadows the field cnt and only walks cardList in step with the grid.
		int cnt = 0;
		for (int y = 0; y < 5; y++) {
			for (int x = 0; x < 4; x++) {
				// For width 480 and height 800, card x=0, y=0 gets left 53, top 200+20 = 220,
				// right 160-10 = 150 and bottom 266+50 = 316; each column adds width/5 = 96 and
				// each row adds height/7 = 114.
				cardList.get(cnt).setRtCard(new Rect(
						width / 5 * x + width/9,
						(height / 7 * y + height/4 + 20), 
						width / 5 * x + width / 3 - 10,
						(height / 7 * y + height/3 + 50)));
				cnt++;
			}
		}	
	}

	/**
	 * Handles one touch at tp by changing card states and playing sounds, leaving drawing and
	 * timed transitions to onDraw.
	 */
	public void onUpdate(Point tp) {

		// With two cards already up, the touch position is ignored. An unmatched pair is sent
		// straight to the closing state, cutting short the 250 ms failure display in onDraw. A
		// matched pair is left for onDraw to remove. This branch dereferences Card1 and Card2, so
		// canTouch may only reach 2 with both set.
		if (canTouch == 2) { // 특정이미지 2개를 뒤집었을때(두개의 패를 확인했다고 가정)
			if(matchCount != 1){
				Card1.setlYappTime(System.currentTimeMillis());
				Card2.setlYappTime(System.currentTimeMillis());
				Card1.setiState(CardObject.CARD_STATE_INVYAPP);
				Card2.setiState(CardObject.CARD_STATE_INVYAPP);
			}
		} else if (cardList != null) {
			// Only the first card whose rectangle contains tp is handled, because every handled
			// touch returns.
			for (int i = 0; i < cardList.size(); i++) {
				CardObject tempObj = cardList.get(i);

				if (tempObj.isTouched(tp.x, tp.y)) {
					touchCard = tempObj;
					// Any card not yet destroyed can become Card1, including one dealt face up or
					// still in another stage; it enters the flip stage, which onDraw turns VISIBLE
					// after 60 ms.
					if (canTouch == 0) { // 아무 패도 안뒤집은 상태
						if(touchCard.getiState()!=CardObject.CARD_STATE_DESTROY){
							Card1 = touchCard;
							if(Card1 == null) Log.i("matchpictag", "null11~");
							Card1.setlYappTime(System.currentTimeMillis());
							if(Card1 == null) Log.i("matchpictag", "null22~");
							Card1.setiState(CardObject.CARD_STATE_VYAPP);
							mSoundPoolOpen.playSound();
							canTouch = 1;
							matchCount = 0;
							touchCard = null;
						}
						return;
					} else if (Card1 != null && canTouch == 1) { // 하나의 패를뒤집고 터치할수있는상태
						if (touchCard.getiState() == CardObject.CARD_STATE_VISIBLE
								|| touchCard.getiState() == CardObject.CARD_STATE_DESTROY) {
							canTouch = 1;
							touchCard = null;
						} else if (touchCard.getiState() == CardObject.CARD_STATE_INVISIBLE) {
							canTouch = 2;
							Card2 = touchCard;
							touchCard = null;
							mSoundPoolOpen.playSound();
							// Card2 skips the flip stage and is face up at once.
							Card2.setiState(CardObject.CARD_STATE_VISIBLE);
							// The pair is compared only once Card1 has finished flipping to state
							// 1. Otherwise canTouch stays 2 with no match or mismatch recorded, and
							// the next touch closes both.
							if(Card1.getiState() == CardObject.CARD_STATE_VISIBLE && Card2.getiState() == CardObject.CARD_STATE_VISIBLE){
								// Matched cards stay shown for 250 ms in onDraw and then become
								// DESTROY.
								if (Card1.getiImageID() == Card2.getiImageID()) {
									mSoundPoolMatch.playSound();
									Card1.setlGoneTime(System.currentTimeMillis());
									Card2.setlGoneTime(System.currentTimeMillis());
									Card1.setiState(CardObject.CARD_STATE_GONE); 
									Card2.setiState(CardObject.CARD_STATE_GONE); 
									bScore = true;
									matchCount = 1;
								}
								else if(Card1.getiImageID() != Card2.getiImageID()){
									// Failed cards stay shown for 250 ms and then close through
									// the INVYAPP stage in onDraw.
									mSoundPoolClose.playSound();
									Card1.setlGoneTime(System.currentTimeMillis());
									Card2.setlGoneTime(System.currentTimeMillis());
									Card1.setiState(CardObject.CARD_STATE_FAIL);
									Card2.setiState(CardObject.CARD_STATE_FAIL);	
									minTimeCount++; // 두 번 틀릴 때마다 minTime 증가
									// For example, mismatches 1 to 4 raise minTime by 2, with
									// minText set true at the second and fourth; nothing in this
									// class sets minText back to false after the constructor.
									if(minTimeCount == 2){
										minTime++;
										minText = true;
										minTimeCount = 0;
									}
									matchCount = 0;
								}
							}	
						}
						return;					
					}
					return;
				}
			}
		}
	}
	
	/**
	 * Called by onDraw once Score reaches 10. It marks the round cleared, unlocks the next
	 * background when the one just played is the newest unlocked, and stores a jewel reward.
	 */
	public void Clear(){
		clearNum = 1;
		ClearTime = System.currentTimeMillis();
		
		if(modelNum < 10) {
			// Example: modelNum 3, backgroundNum 3 and openphoto[2][1] = 4 give 4-1 = 3, so the
			// count becomes 5 and is written to photoinfo. A count of 13 writes the model-clear
			// flag instead, and replaying an older background changes nothing.
			if(openphoto[modelNum-1][1]-1 == backgroundNum) {
				// 새로운 배경화면이 오픈됨을 알림
				openphoto[modelNum-1][1]++;
				if(openphoto[modelNum-1][1] < 13) mDB.dbMultiUpdate("photoinfo", 
						"openphotonum", openphoto[modelNum-1][1], "modelnum=" + modelNum);
				if(openphoto[modelNum-1][1] == 13) mDB.dbMultiUpdate("modelclear",
						"clearnum",1,"modelnum=" + modelNum);
			}
		} else {
			Log.i("matchpictag", "premiumModel::"+modelNum);
			// Shifts premium numbers so that model 10 uses row 0; this changes the field itself,
			// so later uses of modelNum in this instance see the shifted value.
			modelNum -= 9;
			if(openphoto[modelNum-1][1]-1 == backgroundNum) {
				// 새로운 배경화면이 오픈됨을 알림
				openphoto[modelNum-1][1]++;
				if(openphoto[modelNum-1][1] < 13) mDB.dbMultiUpdate("premiumphotoinfo", 
						"openphotonum", openphoto[modelNum-1][1], "modelnum=" + modelNum);
				if(openphoto[modelNum-1][1] == 13) mDB.dbMultiUpdate("premiummodelclear",
						"clearnum",1,"modelnum=" + modelNum);
			}
		}
		// 젬 보상 받은만큼 DB 업데이트
		if(Gauge.leftT >= 1){
			if((Gauge.rightT >= 0)){ // 5 젬
				mDB.dbSingleUpdate("jewellips", "jewelcnt", jewelNum+5);
				clearJewelCnt = 5;
			}
		} else if(Gauge.leftT == 0){
			if((Gauge.rightT >= 30) && (Gauge.rightT <= 59)){ // 2 젬
				mDB.dbSingleUpdate("jewellips", "jewelcnt", jewelNum+2);
				clearJewelCnt = 2;
			} else{ // 1젬
				mDB.dbSingleUpdate("jewellips", "jewelcnt", jewelNum+1);
				clearJewelCnt = 1;
			}
		}
	}

	
	/**
	 * Paints every card by its state and advances the timed transitions, so flips, matches and
	 * closes finish only if it is called each frame. In the GAME_RESTART1 game state, each card
	 * that is shown is turned face down and canTouch is reset instead of drawing.
	 */
	public void onDraw(Canvas canvas) {
		
		for (int i = 0; i < cardList.size(); i++) {
			CardObject tempObj = cardList.get(i);
			switch (tempObj.getiState()) {
			case CardObject.CARD_STATE_INVISIBLE:
				canvas.drawBitmap(back, tempObj.getRtCard().left, tempObj.getRtCard().top, null);
				// The first face-down card drawn while Game.GameCanTouch is set hands that flag
				// over to Game.itemCanTouch.
				if (Game.GameCanTouch) {
					Game.itemCanTouch = true;
					Game.GameCanTouch = false;
				}
				break;
			case CardObject.CARD_STATE_VISIBLE: // 뒤집어진 경우
				if(Game.gameState.getiGameState() == GameState.GAME_RESTART1){
					if(tempObj.getiState() != CardObject.CARD_STATE_DESTROY) tempObj.setiState(CardObject.CARD_STATE_INVISIBLE);
					canTouch = 0;
				} else{
					canvas.drawBitmap(img[tempObj.getiImageID()], tempObj.getRtCard().left,
							tempObj.getRtCard().top, null);
				}
				break;
			case CardObject.CARD_STATE_GONE: // 짝이 맞음 -> 사라질 예정
				if(Game.gameState.getiGameState() == GameState.GAME_RESTART1){
					if(tempObj.getiState() != CardObject.CARD_STATE_DESTROY) tempObj.setiState(CardObject.CARD_STATE_INVISIBLE);
					canTouch = 0;
				} else{
					canvas.drawBitmap(img[tempObj.getiImageID()], tempObj.getRtCard().left,
							tempObj.getRtCard().top, null);
					// Each matched card times out on its own lGoneTime; the first to reach 250 ms
					// clears Card1, Card2 and canTouch, which ends the pair.
					if ((System.currentTimeMillis() - tempObj.getlGoneTime()) >= 250) {
					tempObj.setiState(CardObject.CARD_STATE_DESTROY);
					Card1 = null;
					Card2 = null;
					canTouch = 0;
					}
				}
				break;
			case CardObject.CARD_STATE_DESTROY: // 삭제된 곳
				// The first destroyed card visited consumes bScore, so one match adds exactly 1 to
				// Score however many cards are already destroyed. Ten matches, the number of pairs
				// dealt, call Clear once.
				if (bScore) {
					Score++;
					bScore = false;
					if(Score == 10){
						Clear();
					}
				}
				break;
			case CardObject.CARD_STATE_FAIL: // 짝이 틀린 경우
				// Unlike the other restart branches, a failed card also drops Card1 and Card2.
				if(Game.gameState.getiGameState() == GameState.GAME_RESTART1){
					if(tempObj.getiState() != CardObject.CARD_STATE_DESTROY) tempObj.setiState(CardObject.CARD_STATE_INVISIBLE);
					Card1 = null;
					Card2 = null;
					canTouch = 0;
				} else{
					canvas.drawBitmap(img[tempObj.getiImageID()], tempObj.getRtCard().left,
							tempObj.getRtCard().top, null);
						// After 250 ms the failed card starts closing, and its yapp timer restarts
						// for the 60 ms close stage.
						if ((System.currentTimeMillis() - tempObj.getlGoneTime()) >= 250) {
							tempObj.setiState(CardObject.CARD_STATE_INVYAPP);
							tempObj.setlYappTime(System.currentTimeMillis());
						}
				}
				break;
			case CardObject.CARD_STATE_INVYAPP: // 두개의 패를 확인했다고 가정
				if(Game.gameState.getiGameState() == GameState.GAME_RESTART1){
					if(tempObj.getiState() != CardObject.CARD_STATE_DESTROY) tempObj.setiState(CardObject.CARD_STATE_INVISIBLE);
					canTouch = 0;
				} else{
					canvas.drawBitmap(yapp, tempObj.getRtCard().left,
								tempObj.getRtCard().top, null);
						// After 60 ms of the narrow picture the card is face down again, and
						// canTouch 0 lets a new pick start.
						if ((System.currentTimeMillis() - tempObj.getlYappTime()) >= 60) {
							tempObj.setiState(CardObject.CARD_STATE_INVISIBLE);
							Card1 = null;
							Card2 = null;
							canTouch = 0;
						}
				}
				break;
			case CardObject.CARD_STATE_VYAPP: // 하나의 패를뒤집음
				if(Game.gameState.getiGameState() == GameState.GAME_RESTART1){
					if(tempObj.getiState() != CardObject.CARD_STATE_DESTROY) tempObj.setiState(CardObject.CARD_STATE_INVISIBLE);
					canTouch = 0;
				} else{
					canvas.drawBitmap(yapp, tempObj.getRtCard().left,
								tempObj.getRtCard().top, null);
						// The flip ends face up while canTouch stays 1, so Card1 remains selected
						// for the second pick.
						if ((System.currentTimeMillis() - tempObj.getlYappTime()) >= 60) {
							tempObj.setiState(CardObject.CARD_STATE_VISIBLE);
						}
				}
				break;

			}
		}
	}
}
