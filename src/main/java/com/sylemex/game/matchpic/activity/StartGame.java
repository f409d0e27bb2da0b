/*
 * Runs one round of the picture-matching game in a GameView, charging one lip in the database on
 * entry. If the user leaves before the round begins, the lip is refunded. Lifecycle callbacks, a
 * phone-call listener and the screen receiver all move the shared static Game.gameState to a pause
 * or result state. After a return to the screen, the success or fail dialog is rebuilt from fresh
 * jewel and lip counts. The four click listeners handed to those dialogs either spend a lip and
 * set GAME_INIT for another round, or set GAME_EXIT.
 */
package com.sylemex.game.matchpic.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.sylemex.game.matchpic.Game;
import com.sylemex.game.matchpic.GameView;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.ScreenReceiver;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.dialog.GameFailDialog;
import com.sylemex.game.matchpic.dialog.GameSuccessDialog;
import com.sylemex.game.matchpic.object.Background;
import com.sylemex.game.matchpic.object.GameState;
import com.umeng.analytics.MobclickAgent;

/**
*  게임이 시작되는 class
*/
public class StartGame extends Activity{
	Context mContext;
	GameView mGameView;
	
	/**
	 * Public static flag, true from onCreate until onDestroy, so other classes can see whether
	 * this screen is alive.
	 */
	public static boolean bMedia;
	
	// isScreenOn 체크를 위한 변수
	IntentFilter filter;
	BroadcastReceiver mReceiver;
	
	// 전화팝업중복발생을 막기위한 변수 선언
	int count;
	/**
	 * Kept in a field so onDestroy can unregister this same listener with LISTEN_NONE.
	 */
	PhoneStateListener mCallListener;
	int jewelCount;
	int lipsCount;
	DatabaseActvitiy mDB;
	
	long curtime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		count = 0;
		bMedia = true;
		
		TelephonyManager mTM = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
    	
		// 레지스터 수동 등록 처리
        filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        
        mReceiver = new ScreenReceiver();
        // Registered here and unregistered in onDestroy; the receiver's wasScreenOn flag gates the
        // work in onPause.
        registerReceiver(mReceiver, filter);
		
		mDB = DatabaseAct.getInstance(getApplicationContext());
		// lips 차감
		lipsCount = mDB.selectJLdata("lips");
		// Entering costs one lip: a stored 3 is written back as 2. onUserLeaveHint adds it back if
		// the state is still GAME_INIT.
		lipsCount--;
		mDB.dbSingleUpdate("jewellips", "lips", lipsCount);
		
		// putExtra로 받아온값을 처리
		Intent Getintent = getIntent();
    	// Both extras fall back to 1 when the launching intent did not supply them.
    	int modelNumber = Getintent.getIntExtra("modelData", 1);
    	int backNumber = Getintent.getIntExtra("backData", 1);
		
		// The view gets the same database instance, so its reads and writes share the same store
		// as this activity.
		mGameView = new GameView(mContext, modelNumber, backNumber, mDB);
		setContentView(mGameView);
		
		mTM.listen(mCallListener = new PhoneStateListener(){
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
			  // A call pauses only a round in play (ready, start, playing), as onUserLeaveHint
			  // does; over a result dialog it leaves the round as it is.
			  int now = Game.gameState.getiGameState();
			  // Non-idle call events outside those states return here. IDLE always passes, so a
			  // ring that began mid-round can still be closed out below.
			  if(state != TelephonyManager.CALL_STATE_IDLE && now != GameState.GAME_READY && now != GameState.GAME_START && now != GameState.GAME_RUN) return;
			  switch(state) {
			    case TelephonyManager.CALL_STATE_IDLE : // 대기 상태
			    	// count is 1 only after a RINGING event, so the IDLE that ends that call
			    	// pauses once and clears the flag; an IDLE with no prior ring does nothing.
			    	if(count == 1)
			    	{
			    		Game.gameState.setiGameState(GameState.GAME_PAUSE);
			    		count = 0;
			    	}
			      break;
			    case TelephonyManager.CALL_STATE_RINGING : // 전화가 걸려온 상태
			    	Game.gameState.setiGameState(GameState.GAME_PAUSE);
			    	// Only an incoming ring opens the pause dialog; an outgoing call (OFFHOOK)
			    	// just pauses.
			    	mGameView.mGame.pauseDialog.show();
			    	count = 1;
			      break;
			    case TelephonyManager.CALL_STATE_OFFHOOK : // 전화를 건 상태
			    	Game.gameState.setiGameState(GameState.GAME_PAUSE);
			      break;
			  }
			}
	     },PhoneStateListener.LISTEN_CALL_STATE); 
	}


	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		
		if(ScreenReceiver.wasScreenOn)		
		{	
			if(mGameView != null)
			{
				Game.gameState.setiGameState(GameState.GAME_PAUSE);
				
				// The state is first forced to pause, then replaced by a result state for a won
				// round (successB or clearNum 1) or a lost one (failB or failNum 1). onResume and
				// the result dialogs then see the outcome rather than a plain pause.
				if( (mGameView.mGame.successB == true))
				{
					Game.gameState.setiGameState(GameState.GAME_SUCCESS_OK);
				}			
				else if (Game.mCard.clearNum == 1)
				{
					Game.gameState.setiGameState(GameState.GAME_SUCCESS_OK);
		        }
				else {
					if(mGameView.mGame.failB == true || (Game.failNum == 1))
					{
		        		Game.gameState.setiGameState(GameState.GAME_FAIL_OK_BACK);
		        	}
				}
				// When the pause dialog is already showing, the method returns early but still
				// calls super.onPause, which Android requires.
				if(mGameView.mGame.pauseDialog != null)
				{
					if(mGameView.mGame.pauseDialog.isShowing())
					{
						super.onPause();
						return;
					}
				}
				// The pause dialog is opened only for a round that is neither cleared nor failed.
				if(Game.mCard.clearNum != 1 && Game.failNum != 1)
				{
					if(mGameView.mGame.pauseDialog != null)
					{
						if(!mGameView.mGame.pauseDialog.isShowing())
						{
							mGameView.mGame.pauseDialog.show();
						}
					}
				}
			}
		}
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
		
		// For a won or lost round, a new result dialog is built from the current jewel and lip
		// counts. When an old one exists it is dismissed first, so only one is on screen.
		if(mGameView.mGame.successB == true || (Game.mCard.clearNum == 1))
		{	
			if (mGameView.mGame.successDialog == null)
			{
				Game.gameState.setiGameState(GameState.GAME_SUCCESS_OK);
				
				jewelCount = mDB.selectJLdata("jewelcnt");
				lipsCount = mDB.selectJLdata("lips");
				// lips, jewel count
				mGameView.mGame.successDialog = new GameSuccessDialog(mContext,jewelCount, lipsCount, next, main);
				mGameView.mGame.successDialog.setCancelable(false);
				mGameView.mGame.successDialog.show();
			}
			else{
				mGameView.mGame.successDialog.dismiss();
				jewelCount = mDB.selectJLdata("jewelcnt");
				lipsCount = mDB.selectJLdata("lips");
				// lips, jewel count
				mGameView.mGame.successDialog = new GameSuccessDialog(mContext,jewelCount, lipsCount, next, main);
				mGameView.mGame.successDialog.setCancelable(false);
				mGameView.mGame.successDialog.show();
			}
		}
		else {
        	if(mGameView.mGame.failB == true || (Game.failNum == 1))
        	{
        		if (mGameView.mGame.failDialog == null)
    			{
    				Game.gameState.setiGameState(GameState.GAME_FAIL_OK_BACK);
    				jewelCount = mDB.selectJLdata("jewelcnt");
    				lipsCount = mDB.selectJLdata("lips");
    				mGameView.mGame.failDialog = new GameFailDialog(mContext,jewelCount, lipsCount, yes, no);
    				mGameView.mGame.failDialog.setCancelable(false);
    				mGameView.mGame.failDialog.show();
    			}
    			else{
    				mGameView.mGame.failDialog.dismiss();
    				jewelCount = mDB.selectJLdata("jewelcnt");
    				lipsCount = mDB.selectJLdata("lips");
    				mGameView.mGame.failDialog = new GameFailDialog(mContext,jewelCount, lipsCount, yes, no);
    				mGameView.mGame.failDialog.setCancelable(false);
    				mGameView.mGame.failDialog.show();
    	    		}
        	}
        }
		
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	
		// Key releases are handled entirely by GameView, whose return value tells the framework
		// whether the key was consumed.
		return mGameView.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		
		// In GAME_INIT the round has not begun, so the lip charged in onCreate is refunded, the
		// game is stopped, and MainMenu is opened with CLEAR_TOP.
		if(Game.gameState.getiGameState() == GameState.GAME_INIT)
		{
			if(Game.mStartSound != null)
			{
				Game.mStartSound = null;
			}
			if(Background.pkgImage != null)
			{
				Background.pkgImage.Release();
			}
			lipsCount = mDB.selectJLdata("lips");
			lipsCount++;
			mDB.dbSingleUpdate("jewellips", "lips", lipsCount);
			mGameView.mGame.gameState.setbGameRun(false);
			
			// Any exception from stop is swallowed, so the return to the menu still happens.
			try{
				mGameView.mGame.stop();
			}catch(Exception e){}
			
			// With mGameView null, onDestroy skips its dialog and image cleanup block.
			mGameView.mGame = null;
			mGameView = null;
			Intent mIntent = new Intent(mContext, MainMenu.class);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			((Activity)mContext).startActivity(mIntent);
			((Activity)mContext).finish();
		}
		else if(Game.gameState.getiGameState() == GameState.GAME_FAIL)
		{
			// A round that has just failed or cleared gets its result dialog now, with the state
			// held at pause underneath it.
			Game.gameState.setiGameState(GameState.GAME_PAUSE);
			lipsCount = mDB.selectJLdata("lips");
			jewelCount = mDB.selectJLdata("jewelcnt");
			mGameView.mGame.failDialog = new GameFailDialog(mContext,jewelCount, lipsCount, yes, no);
			mGameView.mGame.failDialog.setCancelable(false);
			mGameView.mGame.failDialog.show();
		}
		else if(Game.gameState.getiGameState() == GameState.GAME_CLEAR || Game.gameState.getiGameState() == GameState.GAME_SUCCESS1)
		{
			Game.gameState.setiGameState(GameState.GAME_PAUSE);
			lipsCount = mDB.selectJLdata("lips");
			jewelCount = mDB.selectJLdata("jewelcnt");
			mGameView.mGame.successDialog = new GameSuccessDialog(mContext,jewelCount, lipsCount, next, main);
			mGameView.mGame.successDialog.setCancelable(false);
			mGameView.mGame.successDialog.show();
		}
		else if(Game.gameState.getiGameState() == GameState.GAME_SUCCESS2 || Game.gameState.getiGameState() == GameState.GAME_SUCCESS_OK)
		{
			Game.gameState.setiGameState(GameState.GAME_PAUSE);
		}
		else if(Game.gameState.getiGameState() == GameState.GAME_FAIL_OK || Game.gameState.getiGameState() == GameState.GAME_FAIL_OK_BACK)
		{
			Game.gameState.setiGameState(GameState.GAME_PAUSE);
		}
		else if(Game.gameState.getiGameState() == GameState.GAME_READY || Game.gameState.getiGameState() == GameState.GAME_START || Game.gameState.getiGameState() == GameState.GAME_RUN)
		{
			// These are the same in-play states the call listener pauses.
			Game.gameState.setiGameState(GameState.GAME_PAUSE);
			if(mGameView.mGame.pauseDialog.isShowing() == false)
			{
				if(mGameView.mGame.pauseDialog != null)
				{
					mGameView.mGame.pauseDialog.show();
				}
			}
		}
		else if(Game.gameState.getiGameState() == GameState.GAME_RESTART1 || Game.gameState.getiGameState() == GameState.GAME_RESTART2)
		{
			// Only RESTART2 closes a visible pause dialog; both restart states end in pause.
			if(Game.gameState.getiGameState() == GameState.GAME_RESTART2)
			{
				if(mGameView.mGame.pauseDialog != null)
				{
					if(mGameView.mGame.pauseDialog.isShowing())
					{
						mGameView.mGame.pauseDialog.dismiss();
					}
				}
			}
			Game.gameState.setiGameState(GameState.GAME_PAUSE);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mContext = null;
		bMedia = false;
		
		
		// Dialog and image cleanup runs only if onUserLeaveHint has not already torn the view
		// down. Unregistering the receiver and the call listener always happens.
		if(mGameView != null)
		{
			if(mGameView.mGame.pauseDialog.isShowing())
			{
				mGameView.mGame.pauseDialog.dismiss();
			}
			
			if(Background.pkgImage != null)
			{
				Background.pkgImage.Release();	
			}
			if(mGameView.mGame.background != null)
			{
				mGameView.mGame.background.ImageRecycle();
			}
		}
		
		// unregister처리
		unregisterReceiver(mReceiver);
		((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).listen(mCallListener, PhoneStateListener.LISTEN_NONE);
	}
	
	
	/**
	 * Spends one lip to move on from a won round. With 0 lips the count goes to -1, the purchase
	 * dialog opens, and successB stays true. With 2 lips the next background is loaded.
	 */
	private View.OnClickListener next = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			mGameView.mGame.successDialog.dismiss();
			// lips, jewel count, lips 차감
			lipsCount = mDB.selectJLdata("lips");
			lipsCount = lipsCount - 1;
			// The count is clamped to 0 in this field only; nothing is written to the database on
			// this path.
			if(lipsCount < 0)
			{
				// 구매팝업 호출
				mGameView.mGame.cantDialog.show();
				lipsCount = 0;
			}
			else{
				Game.backgroundNum++;
				// Reaching 12 ends the model: clearNum is reset, the game stops, and PhotoMenu
				// opens for Game.modelNum. The decremented lip count is stored only in the other
				// branch, which starts the next round.
				if(Game.backgroundNum >= 12)
				{
					Toast.makeText(mContext, R.string.modelclear, Toast.LENGTH_SHORT).show();
					Game.mCard.clearNum = 0;
					mGameView.mGame.StopGame();
					Intent mIntent = new Intent(mContext, PhotoMenu.class);
					mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mIntent.putExtra("data", Game.modelNum);
					((Activity)mContext).startActivity(mIntent);
					((Activity)mContext).finish();
				}
				else{
					Toast.makeText(mContext, R.string.gamelipcounter, Toast.LENGTH_SHORT).show();
					mDB.dbSingleUpdate("jewellips", "lips", lipsCount);
					Game.gameState.setiGameState(GameState.GAME_INIT);
				}
				mGameView.mGame.successB = false;
			}
		}
	};

	/**
	 * Leaves a won round without spending a lip, clearing successB and setting GAME_EXIT.
	 */
	private View.OnClickListener main = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mGameView.mGame.successDialog.dismiss();
			mGameView.mGame.successB = false;
			Game.gameState.setiGameState(GameState.GAME_EXIT);
		}
	};
	
	/**
	 * Retries after a loss at the cost of one lip. With 1 lip, 0 is stored and the state returns
	 * to GAME_INIT on the same background. With 0 lips, the purchase dialog opens. failB is
	 * cleared on either path, unlike successB in next.
	 */
	private View.OnClickListener yes = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mGameView.mGame.failDialog.dismiss();
				
			// lips, jewel count
			lipsCount = mDB.selectJLdata("lips");
			// lips 차감
			
			lipsCount = lipsCount - 1;
			if(lipsCount < 0)
			{
				// 구매팝업 호출
				mGameView.mGame.cantDialog.show();
				lipsCount = 0;
			}
			else
			{
				Toast.makeText(mContext, R.string.gamelipcounter, Toast.LENGTH_SHORT).show();
				mDB.dbSingleUpdate("jewellips", "lips", lipsCount);
				Game.gameState.setiGameState(GameState.GAME_INIT);
			}
			mGameView.mGame.failB = false;
		}
	};
	
	/**
	 * Leaves a lost round without spending a lip, clearing failB and setting GAME_EXIT.
	 */
	private View.OnClickListener no = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mGameView.mGame.failDialog.dismiss();
			mGameView.mGame.failB = false;
			Game.gameState.setiGameState(GameState.GAME_EXIT);
		}
	};
}
