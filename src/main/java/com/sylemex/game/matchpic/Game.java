/*
 * Runs one card-matching round on its own thread, drawing to a SurfaceHolder. The run loop locks
 * the canvas about every 20 ms, advances the state held in the static GameState, and calls
 * DrawAll, which draws the layers for that state. Touch and back-key handlers on the UI thread
 * read the same state: during GAME_RUN a touch goes to mCard.onUpdate or spends an item count
 * stored in mDB. The dialog listeners set the state to GAME_INIT (restart, costing one lip),
 * GAME_RUN (resume) or GAME_EXIT (lobby). Many fields are static, so GAME_INIT resets them at the
 * start of every round.
 */
package com.sylemex.game.matchpic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.game.matchpic.activity.PhotoMenu;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.dialog.GameCantDialog;
import com.sylemex.game.matchpic.dialog.GameFailDialog;
import com.sylemex.game.matchpic.dialog.GamePauseDialog;
import com.sylemex.game.matchpic.dialog.GameSuccessDialog;
import com.sylemex.game.matchpic.object.Background;
import com.sylemex.game.matchpic.object.Card;
import com.sylemex.game.matchpic.object.CardObject;
import com.sylemex.game.matchpic.object.GameState;
import com.sylemex.game.matchpic.object.Gauge;
import com.sylemex.game.matchpic.object.SoundPoolAct;
import com.sylemex.game.matchpic.shop.DialogShop;

public class Game extends Thread {
	public static Context mContext;
	public SurfaceHolder mSurfaceHolder;
	public static GameState gameState;
	public int width;
	public int height;
	public static boolean baddTime = false;
	public static boolean gaugeStart;
	/**
	 * Cached widths of the scaled clock and pause bitmaps and the pause height; DrawAll positions
	 * use them, and so does the pause hit rectangle.
	 */
	int cw, pw, ph;

	//Game play flag
	public static boolean itemCanTouch;
	/**
	 * Seconds given to the gauge, set in GAME_INIT from backgroundNum; outside 0–11 the previous
	 * value is kept.
	 */
	public int remainTime;
	/**
	 * Number of add-time items used this round; it is passed to mGauge.update on every playing
	 * frame.
	 */
	public int addTime=0;
	public static boolean successB = false;
	public static boolean failB = false;
	public static boolean pauseB = false;
	public static boolean GameCanTouch = false; // search , view item
	boolean backkey;

	/**
	 * One-shot flag, so viewFailDialog is stamped only on the first GAME_FAIL frame of a round.
	 */
	boolean failTime;
	public static int backgroundNum;
	public static int modelNum;
	/**
	 * Set while the auto-find pair is shown face up; lItemUseAutoFind is when that began, and the
	 * run loop closes the pair 1000 ms later.
	 */
	public static boolean bItemUseAutoFind = false;
	public long lItemUseAutoFind;

	/**
	 * Same pattern for the show-all item, with a 2000 ms window.
	 */
	public boolean bItemUseShowAll = false;
	public long lItemUseShowAll;

	public static Gauge mGauge;
	public static Card mCard;
	public static long backkeyTime = 0;
	public static long viewFailDialog=0;
	public static int failNum = 0;

	public long mStartTime;
	/**
	 * The pair chosen by the auto-find item, held until the run loop destroys both cards and nulls
	 * them.
	 */
	public CardObject Card1;
	public CardObject Card2;
	/**
	 * Scan counter for auto-find: it becomes 1 once Card1 is picked, so later cards are only
	 * tested as its partner, and it is reset to 0 afterwards.
	 */
	public int num = 0;
	/**
	 * Makes the first GAME_RUN frame turn the shown cards face down exactly once.
	 */
	public boolean runStart;
	public static int restartCount = 0;

	public DatabaseActvitiy mDB;
	public boolean bLock;

	public static GameSuccessDialog successDialog;
	public static GameFailDialog failDialog;
	public static GamePauseDialog pauseDialog;
	public GameCantDialog cantDialog;
	public Background background;
	public static SoundPoolAct mSuccesssound;
	public SoundPoolAct mFailSound;
	public static SoundPoolAct mStartSound;
	public int jewelCount;
	public int lipsCount;

	public Rect gamePause;
	public Rect AutoFind;
	public Rect ShowAll;
	public Rect AddTime;

	public Bitmap ready;
	public int readyWidth;
	public int readyHeight;

	public Bitmap start;
	public int startWidth;
	public int startHeight;

	public Bitmap imgClock;
	public Bitmap imgPause;

	/**
	 * Scales the clock to width/6 × height/10 and the pause button to width/9 × height/15; on a
	 * 720-wide screen the clock is 120 px wide. It also reads the jewel and lip counts and builds
	 * the pause dialog, the can't-start dialog and the three sounds.
	 */
	public Game(Context mContext1, SurfaceHolder mSurfaceHolder1, int model,
			int back, DatabaseActvitiy db) {

		mContext = mContext1;
		mSurfaceHolder = mSurfaceHolder1;
		bLock = false;

		mDB = db;

		// Displaysize
		Display display = ((WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();

		ready = BitmapFactory.decodeResource(mContext1.getResources(),
				R.drawable.ready);
		// Half sizes, so that drawing at width/2 - readyWidth centres the bitmap.
		readyWidth = ready.getWidth() / 2;
		readyHeight = ready.getHeight() / 2;

		start = BitmapFactory.decodeResource(mContext1.getResources(),
				R.drawable.touchtostart);
		startWidth = start.getWidth() / 2;
		startHeight = start.getHeight() / 2;

		gameState = new GameState();

		modelNum = model;
		backgroundNum = back;

		imgClock = BitmapFactory.decodeResource(mContext1.getResources(),
				R.drawable.time);
		imgClock = Bitmap.createScaledBitmap(imgClock, width / 6, height / 10,
				true);
		imgPause = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.bt_stop);
		imgPause = Bitmap.createScaledBitmap(imgPause, width / 9, height / 15,
				true);
		cw = imgClock.getWidth();
		pw = imgPause.getWidth();
		ph = imgPause.getHeight();

		// Jewel
		jewelCount = mDB.selectJLdata("jewelcnt");
		lipsCount = mDB.selectJLdata("lips");

		pauseDialog = new GamePauseDialog(mContext, continueListner,
				restartListner, mainListner);
		pauseDialog.setCancelable(false);

		cantDialog = new GameCantDialog(mContext, yescant, nocant);
		cantDialog.setCancelable(false);

		mFailSound = new SoundPoolAct(mContext, R.raw.eff015);
		mSuccesssound = new SoundPoolAct(mContext, R.raw.eff030);
		mStartSound = new SoundPoolAct(mContext, R.raw.bgm000);
	}

	public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
		mSurfaceHolder = surfaceHolder;
	}

	/**
	 * Thread.start may only run once, so it is skipped while the loop thread is alive.
	 */
	public void StartGame() {
		if (isAlive() == false)
			start();
	}

	/**
	 * The loop tests this flag once per pass, so the thread ends after the current frame.
	 */
	public void StopGame() {
		gameState.setbGameRun(false);
	}

	@Override
	public void run() {
		Canvas canvas = null;

		while (gameState.isbGameRun() == true) {
			try {
				// A failed sleep or lock is only logged, and the frame still goes through the
				// switch.
				sleep(10);
				canvas = mSurfaceHolder.lockCanvas();

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// onTouchEvent takes the same lock around mCard.onUpdate, so a touch never changes
				// cards in the middle of a frame.
				synchronized (mSurfaceHolder) {
					switch (gameState.getiGameState()) {
					// init
					case GameState.GAME_INIT: {
						// backgroundnum
						if (backgroundNum < 3) {
							// Time shrinks as the level rises: backgrounds 0–2 give 90, 3–5 give
							// 85, 6–8 give 80 and 9–11 give 75.
							remainTime = 90;
						} else if (backgroundNum >= 3 && backgroundNum < 6) {
							remainTime = 85;
						} else if (backgroundNum >= 6 && backgroundNum < 9) {
							remainTime = 80;
						} else if (backgroundNum >= 9 && backgroundNum < 12) {
							remainTime = 75;
						}

						restartCount = 0;
						runStart = true;
						itemCanTouch = true;
						addTime = 0;
						num = 0;
						viewFailDialog = 0;
						failNum = 0;
						failTime = true;
						gaugeStart = true;
						baddTime = false;
						successB = false;
						failB = false;
						pauseB = false;
						GameCanTouch = false;
						backkeyTime = 0;
						backkey = true;
						Card.clearNum=0;
						failNum=0;
						bItemUseAutoFind = false;
						bItemUseShowAll = false;

						// Starts the 3000 ms ready banner.
						mStartTime = System.currentTimeMillis();
						// The pause rectangle built next matches where DrawAll draws imgPause: x
						// from width/2 + Gauge.ww/2 + 10, y from width/12 (width, not height),
						// size pw × ph.
						mGauge = new Gauge(mContext, width, height, gameState,
								remainTime);
						// pause rect
						gamePause = new Rect(width / 2 + Gauge.ww / 2 + 10,
								width / 12, width / 2 + Gauge.ww / 2 + 10 + pw,
								width / 12 + ph);

						background = new Background(mContext, width, height,
								modelNum, backgroundNum, gameState, mDB, canvas);
						// A new Card is built on every init, so a restart deals a new board. The
						// three item squares that follow are width/7 on a side at y = height/7,
						// laid out from width/3 + width/30 with width/30 gaps. For width 720 that
						// gives auto-find x 264–366, add-time 390–492 and show-all 516–618.
						mCard = new Card(mContext, gameState, mDB, modelNum,
								backgroundNum);

						// item rect
						// cardsearch : auto
						AutoFind = new Rect(width / 3 + width / 30, height / 7,
								width / 3 + width / 30 + width / 7, height / 7
										+ width / 7);

						// cardopen : show all
						ShowAll = new Rect(width / 3 + width / 30 * 3
								+ width / 7 * 2, height / 7, width / 3 + width
								/ 30 * 3 + width / 7 * 3, height / 7 + width
								/ 7);
						// timeadd
						AddTime = new Rect(width / 3 + width / 30 * 2
								+ width / 7, height / 7, width / 3 + width / 30
								* 2 + width / 7 * 2, height / 7 + width / 7);
						if (mStartSound != null)
							mStartSound.playSound();

						// The state changes before DrawAll, so this init frame is drawn by the
						// READY branch with the ready banner.
						gameState.setiGameState(GameState.GAME_READY);
						DrawAll(canvas);
					}
						break;
					// ready
					case GameState.GAME_READY: {
						// Ready shows for 3000 ms, then the start banner for 1500 ms, each timed
						// from mStartTime.
						if (System.currentTimeMillis() - mStartTime >= 3000) {
							gameState.setiGameState(GameState.GAME_START);
							mStartTime = System.currentTimeMillis();
						}
						DrawAll(canvas);
						break;
					}
					// start
					case GameState.GAME_START: {
						if (System.currentTimeMillis() - mStartTime >= 1500) {
							gameState.setiGameState(GameState.GAME_RUN);
						}
						DrawAll(canvas);
						break;
					}
					// playing
					case GameState.GAME_RUN: {
						// backkey is a one-shot flag, set in state 0 and cleared on the first
						// playing frame. backkeyTime feeds the 400 ms back-key guard in onKeyUp.
						// gaugeStart is set in state 0 and by each one-second tick of mGauge.update,
						// so the gauge start time is stamped after the first update and every tick.
						if (backkey) {
							backkeyTime = System.currentTimeMillis();
							backkey = false;
						}
						mGauge.update(addTime);
						if (gaugeStart) {
							mGauge.setStartTime(System.currentTimeMillis());
							gaugeStart = false;
						}

						// The first playing frame moves visible cards to INVYAPP and stamps their
						// time; every other card is forced invisible. The loops assume at least 20
						// cards.
						if (runStart) {
							for (int i = 0; i < 20; i++) {
								if (mCard.cardList.get(i).getiState() == CardObject.CARD_STATE_VISIBLE) {
									mCard.cardList
											.get(i)
											.setiState(CardObject.CARD_STATE_INVYAPP);
									mCard.cardList.get(i).setlYappTime(
											System.currentTimeMillis());
								} else {
									mCard.cardList
											.get(i)
											.setiState(CardObject.CARD_STATE_INVISIBLE);
								}
							}
							runStart = false;
						}

						// auto find item: close the found pair after a second
						if (bItemUseAutoFind
								&& System.currentTimeMillis()
										- lItemUseAutoFind >= 1000) {
							// Card1 and Card2 were set by onTouchEvent. One second later both are
							// destroyed, the match sound plays and the item buttons accept touches
							// again.
							Card1.setiState(CardObject.CARD_STATE_DESTROY);
							Card2.setiState(CardObject.CARD_STATE_DESTROY);
							mCard.mSoundPoolMatch.playSound();
							Card1 = null;
							Card2 = null;
							itemCanTouch = true;
							bItemUseAutoFind = false;
						}

						// After two seconds, every card not destroyed is turned back down and
						// mCard.canTouch is reset to 0.
						if (bItemUseShowAll
								&& System.currentTimeMillis() - lItemUseShowAll >= 2000) {

							for (int i = 0; i < 20; i++) {
								if (mCard.cardList.get(i).getiState() != CardObject.CARD_STATE_DESTROY)
									mCard.cardList.get(i)
											.setiState(CardObject.CARD_STATE_INVYAPP);
							}
							bItemUseShowAll = false;
							mCard.mSoundPoolClose.playSound();
							mCard.canTouch = 0;

						}

						DrawAll(canvas);
						break;
					}

					// lobby
					case GameState.GAME_EXIT: {
						// Clears the round counters and stops the loop, then opens MainMenu with
						// CLEAR_TOP and finishes the host. mContext must be an Activity.
						Card.clearNum=0;
						failNum=0;
						StopGame();

						Intent lobbyAct = new Intent(mContext, MainMenu.class);
						lobbyAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						((Activity) mContext).startActivity(lobbyAct);
						((Activity) mContext).finish();
						break;
					}
					case GameState.GAME_CLEAR: {
						// Marks that a round ended; GAME_INIT sets it back to 0.
						restartCount=1;
						DrawAll(canvas);
						break;
					}
					case GameState.GAME_SUCCESS1: {
						DrawAll(canvas);
						break;
					}
					case GameState.GAME_SUCCESS2: {
						DrawAll(canvas);
						break;
					}
					case GameState.GAME_SUCCESS_OK: {
						DrawAll(canvas);
						break;
					}
					case GameState.GAME_RESTART1: {
						DrawAll(canvas);
						break;
					}
					case GameState.GAME_FAIL: {
						restartCount=1;
						DrawAll(canvas);
						break;
					}
					case GameState.GAME_FAIL_OK: {
						DrawAll(canvas);
						break;
					}
					case GameState.GAME_FAIL_OK_BACK: {
						DrawAll(canvas);
						break;
					}
					case GameState.GAME_RESTART2: {
						DrawAll(canvas);
						break;
					}
					default:
						break;
					}
				}

			} finally {
				// Posts only a canvas that was actually locked.
				if (canvas != null)
					mSurfaceHolder.unlockCanvasAndPost(canvas);
			}
			// A second 10 ms sleep, so each pass waits about 20 ms plus drawing time.
			try {
				sleep(10);
			} catch (Exception e) {

			}
		}
	}

	private View.OnClickListener continueListner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// resume game
			gameState.setiGameState(GameState.GAME_RUN);
			// Resumes play and clears the gauge's bStart before closing the dialog.
			Game.mGauge.bStart = false;
			pauseDialog.dismiss();
		}
	};

	private View.OnClickListener restartListner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A restart costs one lip read fresh from the database. For example, lips 1 writes 0
			// and restarts, while lips 0 gives -1, which shows the can't-start dialog, leaves the
			// database unchanged and clamps the field to 0.
			lipsCount = mDB.selectJLdata("lips");
			lipsCount--;
			if (lipsCount < 0) // can't start
			{
				pauseDialog.dismiss();
				cantDialog.show();
				lipsCount = 0;

			} else {
				Toast.makeText(mContext, R.string.gamelipcounter,
						Toast.LENGTH_SHORT).show();
				mDB.dbSingleUpdate("jewellips", "lips", lipsCount);
				pauseDialog.dismiss();
				mStartTime = System.currentTimeMillis();
				gameState.setiGameState(GameState.GAME_INIT);
			}

		}
	};
	private View.OnClickListener mainListner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// MainMenu
			gameState.setiGameState(GameState.GAME_EXIT);
			pauseDialog.dismiss();
		}
	};

	// Dialog
	private View.OnClickListener yes = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The fail dialog's yes button uses the same one-lip charge as a restart from the
			// pause menu.
			failDialog.dismiss();
			lipsCount = mDB.selectJLdata("lips");
			lipsCount--;
			if (lipsCount < 0) // can't start
			{
				cantDialog.show();
				lipsCount = 0;
			} else {
				Toast.makeText(mContext, R.string.gamelipcounter,
						Toast.LENGTH_SHORT).show();
				mDB.dbSingleUpdate("jewellips", "lips", lipsCount);
				// restart
				gameState.setiGameState(GameState.GAME_INIT);
			}
		}
	};

	private View.OnClickListener no = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			failDialog.dismiss();
			// Clears the fail flag and leaves for the lobby through GAME_EXIT in the run loop.
			failB = false;

			// lobby
			gameState.setiGameState(GameState.GAME_EXIT);
		}
	};
	// successdialog
	private View.OnClickListener next = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Spends a lip, then moves to the next background. Reaching 12 (for example 11
			// becoming 12) finishes the model and opens PhotoMenu with modelNum. Only the else
			// branch writes the lip count.
			successDialog.dismiss();

			lipsCount = mDB.selectJLdata("lips");
			lipsCount--;
			if (lipsCount < 0) // can't start
			{
				cantDialog.show();
				lipsCount = 0;

			} else {
				backgroundNum++;
				if (backgroundNum >= 12) {
					Toast.makeText(mContext, R.string.modelclear,
							Toast.LENGTH_SHORT).show();
					// Model And Background count
					Card.clearNum = 0;
					StopGame();
					Intent intent = new Intent(mContext, PhotoMenu.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("data", modelNum);
					((Activity) mContext).startActivity(intent);
					((Activity) mContext).finish();
					((Activity) mContext).overridePendingTransition(
							R.anim.hold, R.anim.disappear);

				} else {
					Toast.makeText(mContext, R.string.gamelipcounter,
							Toast.LENGTH_SHORT).show();
					mDB.dbSingleUpdate("jewellips", "lips", lipsCount);

					gameState.setiGameState(GameState.GAME_INIT);
					Log.d("matchpictag", "backgroundnum ::" + backgroundNum);
				}
			}
			successB = false;

		}
	};
	private View.OnClickListener main = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			successDialog.dismiss();
			successB = false;
			gameState.setiGameState(GameState.GAME_EXIT);
		}
	};
	private View.OnClickListener yescant = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			cantDialog.dismiss();
			// Opens the shop with itemdata 1 and request code 1.
			Intent i = new Intent(mContext, DialogShop.class);
			i.putExtra("itemdata", 1);
			((Activity) mContext).startActivityForResult(i, 1);
		}
	};

	private View.OnClickListener nocant = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Declining the shop clears both dialog flags and exits to the lobby.
			cantDialog.dismiss();
			failB = false;
			successB = false;
			gameState.setiGameState(GameState.GAME_EXIT);
		}
	};

	/**
	 * Acts only on ACTION_DOWN during GAME_RUN while itemCanTouch is set. It returns false except
	 * when an item press overlaps one already running.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		int x = 0;
		int y = 0;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			x = (int) event.getX();
			y = (int) event.getY();

			switch (gameState.getiGameState()) {

			case GameState.GAME_RUN: {
				if (itemCanTouch) {
					synchronized (mSurfaceHolder) {
						mCard.onUpdate(new Point(x, y));
					}

					// Each item press first lowers its count. Only a result of 0 or more is stored
					// and used; otherwise the count is reset to 0 and a toast is shown.
					if (AutoFind.contains(x, y)) { // card automatically find
						background.mAuto.searchCnt--;
						if (background.mAuto.searchCnt >= 0) {
							mDB.dbSingleUpdate("iteminfo", "searchcnt",
									background.mAuto.searchCnt);
							itemCanTouch = false;
							int cardImageNum1 = 0;
							int cardUniqueNum1 = 0;
							// Card1 is the first card not destroyed. Card2 is any later card with
							// the same image id but a different unique id, and if there are
							// several the last one wins. If either card is Card.Card1,
							// mCard.canTouch is cleared.
							for (int i = 0; i < 20; i++) {
								// card automatically flip
								if (mCard.cardList.get(i).getiState() != CardObject.CARD_STATE_DESTROY
										&& num == 0) {
									cardImageNum1 = mCard.cardList.get(i)
											.getiImageID();
									cardUniqueNum1 = mCard.cardList.get(i)
											.getiUniqueID();

									Card1 = mCard.cardList.get(i);
									if (Card1 == Card.Card1)
										mCard.canTouch = 0;
									num++;
								}

								if (num >= 1
										&& cardImageNum1 == mCard.cardList
												.get(i).getiImageID()
										&& cardUniqueNum1 != mCard.cardList
												.get(i).getiUniqueID()) {
									Card2 = mCard.cardList.get(i);
									if (Card2 == Card.Card1)
										mCard.canTouch = 0;
								}
							}
							// When an auto-find is still pending, this returns after the count has
							// already been lowered and stored.
							if (bItemUseAutoFind) // overlap
								return true;

							bItemUseAutoFind = true;
							lItemUseAutoFind = System.currentTimeMillis();

							Card1.setiState(CardObject.CARD_STATE_VYAPP);
							Card2.setiState(CardObject.CARD_STATE_VYAPP);
							mCard.mSoundPoolOpen.playSound();

							// The score counts pairs; the 10th pair, which covers all 20 cards,
							// calls Clear.
							mCard.Score++;
							if (mCard.Score > 9) {
								mCard.Clear();

							}
							num = 0;
						} else {
							background.mAuto.searchCnt = 0;
							Toast.makeText(mContext, R.string.nohaveitem,
									Toast.LENGTH_SHORT).show();
						}
					}
					if (ShowAll.contains(x, y)) {
						background.mShow.viewCnt--;
						if (background.mShow.viewCnt >= 0) {
							mDB.dbSingleUpdate("iteminfo", "viewcnt",
									background.mShow.viewCnt);

							if (bItemUseShowAll) // overlap
								return true;

							// The flag is set before the cards flip, so a second press within the
							// two seconds returns early.
							bItemUseShowAll = true;

							lItemUseShowAll = System.currentTimeMillis();
							for (int i = 0; i < 20; i++) {
								// card all flip
								if (mCard.cardList.get(i).getiState() != CardObject.CARD_STATE_DESTROY)
									mCard.cardList.get(i).setiState(CardObject.CARD_STATE_VYAPP);
							}
							mCard.mSoundPoolOpen.playSound();
							itemCanTouch = false;
							GameCanTouch = true;
						} else {
							background.mShow.viewCnt = 0;
							Toast.makeText(mContext, R.string.nohaveitem,
									Toast.LENGTH_SHORT).show();
						}
					}
					if (AddTime.contains(x, y)) {
						background.mAdd.timeCnt--;
						if (background.mAdd.timeCnt < 0) {
							background.mAdd.timeCnt = 0;
							Toast.makeText(mContext, R.string.nohaveitem,
									Toast.LENGTH_SHORT).show();
						} else {
							mDB.dbSingleUpdate("iteminfo", "timecnt",
									background.mAdd.timeCnt);
							itemCanTouch = false;
							// Each use adds one to addTime, which the gauge receives on later
							// frames.
							addTime++;
							baddTime = true;
						}
					}
					// Opens the pause dialog only if it is not already showing.
					if (gamePause.contains(x, y)) {
						gameState.setiGameState(GameState.GAME_PAUSE);
						if (pauseDialog != null) {
							if ((pauseDialog.isShowing() == false)) {
								pauseDialog.show();
							}
						}
					}
				}
			}
				break;
			default:
				break;
			}
		}
		return false;
	}

	/**
	 * Draws the frame for the current state. The playing layout puts the background first, then
	 * the gauge, the clock at x = width/7 - cw/2 + 5 and y = width/20, the pause button, and the
	 * cards.
	 */
	public void DrawAll(Canvas canvas) {
		switch (gameState.getiGameState()) {
		case GameState.GAME_INIT: {
			background.DrawBack(canvas, GameState.GAME_INIT);

			mGauge.onGuageDraw(canvas);
			canvas.drawBitmap(imgClock, width / 7 - cw / 2 + 5, width / 20,
					null);
			canvas.drawBitmap(imgPause, width / 2 + Gauge.ww / 2 + 10,
					width / 12, null);

			mCard.onDraw(canvas);
		}
			break;
		case GameState.GAME_READY: {
			background.DrawBack(canvas, GameState.GAME_READY);

			mGauge.onGuageDraw(canvas);
			canvas.drawBitmap(imgClock, width / 7 - cw / 2 + 5, width / 20,
					null);
			canvas.drawBitmap(imgPause, width / 2 + Gauge.ww / 2 + 10,
					width / 12, null);

			mCard.onDraw(canvas);
			canvas.drawBitmap(ready, width / 2 - readyWidth, height / 2
					- readyHeight, null);
		}
			break;
		case GameState.GAME_START: {
			background.DrawBack(canvas, GameState.GAME_START);

			mGauge.onGuageDraw(canvas);
			canvas.drawBitmap(imgClock, width / 7 - cw / 2 + 5, width / 20,
					null);
			canvas.drawBitmap(imgPause, width / 2 + Gauge.ww / 2 + 10,
					width / 12, null);
			mCard.onDraw(canvas);
			canvas.drawBitmap(start, width / 2 - startWidth, height / 2
					- startHeight, null);
		}
			break;

		case GameState.GAME_RUN: {
			background.DrawBack(canvas, GameState.GAME_RUN);

			mGauge.onGuageDraw(canvas);

			canvas.drawBitmap(imgClock, width / 7 - cw / 2 + 5, width / 20,
					null);
			canvas.drawBitmap(imgPause, width / 2 + Gauge.ww / 2 + 10,
					width / 12, null);

			mCard.onDraw(canvas);
		}
			break;

		case GameState.GAME_CLEAR: {
			// Drops the board once cleared, so this branch and the later success branches do not
			// draw cards.
			mCard = null;
			background.DrawBack(canvas, GameState.GAME_CLEAR);
			mGauge.onGuageDraw(canvas);
			canvas.drawBitmap(imgClock, width / 7 - cw / 2 + 5, width / 20,
					null);
			canvas.drawBitmap(imgPause, width / 2 + Gauge.ww / 2 + 10,
					width / 12, null);
		}
			break;
		case GameState.GAME_SUCCESS1: {
			// Drops the gauge; the success states from here on draw only the background.
			mGauge = null;
			background.DrawBack(canvas, GameState.GAME_SUCCESS1);
		}
			break;
		// show success dialog
		case GameState.GAME_SUCCESS2: {
			background.DrawBack(canvas, GameState.GAME_SUCCESS2);
			((Activity) mContext).runOnUiThread(new Runnable() {
				public void run() {
					successB = true;
					lipsCount = mDB.selectJLdata("lips");
					jewelCount = mDB.selectJLdata("jewelcnt");
					successDialog = new GameSuccessDialog(mContext, jewelCount,
							lipsCount, next, main);

					successDialog.setCancelable(false);
					successDialog.show();
				}
			});
			// The dialog is built on the UI thread because it cannot be shown from this thread.
			// Switching state right away means the runnable is posted only once.
			gameState.setiGameState(GameState.GAME_SUCCESS_OK);
		}
			break;
		case GameState.GAME_SUCCESS_OK: {
			background.DrawBack(canvas, GameState.GAME_SUCCESS_OK);
		}
			break;
		case GameState.GAME_RESTART1: {
			background.DrawBack(canvas, GameState.GAME_RESTART1);
			mGauge.onGuageDraw(canvas);
			canvas.drawBitmap(imgClock, width / 7 - cw / 2 + 5, width / 20,
					null);
			canvas.drawBitmap(imgPause, width / 2 + Gauge.ww / 2 + 10,
					width / 12, null);
			mCard.onDraw(canvas);
		}
			break;

		case GameState.GAME_FAIL: {
			mCard = null;
			// Stamps viewFailDialog once per round, guarded by failTime.
			failNum = 1;
			if (failTime) {
				viewFailDialog = System.currentTimeMillis();
				failTime = false;
			}
			background.DrawBack(canvas, GameState.GAME_FAIL);
			mGauge.onGuageDraw(canvas);
			canvas.drawBitmap(imgClock, width / 7 - cw / 2 + 5, width / 20,
					null);
			canvas.drawBitmap(imgPause, width / 2 + Gauge.ww / 2 + 10,
					width / 12, null);
		}
			break;
		// show fail dialog
		case GameState.GAME_FAIL_OK: {
			((Activity) mContext).runOnUiThread(new Runnable() {
				public void run() {
					failB = true;
					lipsCount = mDB.selectJLdata("lips");
					jewelCount = mDB.selectJLdata("jewelcnt");
					failDialog = new GameFailDialog(mContext, jewelCount,
							lipsCount, yes, no);

					failDialog.setCancelable(false);
					failDialog.show();
					mFailSound.playSound();
				}
			});
			// As with success, the state moves on at once so only one fail dialog is posted.
			gameState.setiGameState(GameState.GAME_FAIL_OK_BACK);

		}
			break;
		case GameState.GAME_FAIL_OK_BACK: {
			background.DrawBack(canvas, GameState.GAME_FAIL_OK_BACK);

		}
			break;
		case GameState.GAME_RESTART2: {
			background.DrawBack(canvas, GameState.GAME_RESTART2);
		}
			break;
		default:
			break;
		}
	}

	/**
	 * The back key pauses only during GAME_RUN, at least 400 ms after the first playing frame, and
	 * while no item is active. It returns true for back even when ignored, and false for other
	 * keys so the caller handles them.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			try {
				if (gameState.getiGameState() == GameState.GAME_RUN) {
					if ((System.currentTimeMillis() - backkeyTime) >= 400) {
						if (itemCanTouch) {
							gameState
									.setiGameState(GameState.GAME_PAUSE);
							pauseDialog.show();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			result = false;
			break;
		}
		return result;
	}
}
