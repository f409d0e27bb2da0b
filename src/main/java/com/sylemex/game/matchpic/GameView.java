/*
 * Hosts the game on a SurfaceView. The constructor builds a Game on this view's SurfaceHolder and
 * registers the view for surface callbacks. Key-up and touch events go straight to that Game. When
 * the surface is created, a game that is not paused is started, while a paused one is moved into a
 * restart state.
 */
package com.sylemex.game.matchpic;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.object.GameState;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	
	public Game mGame;
	SurfaceHolder mSurfaceHolder;
	Context mContext;
	int mModelNum;
	int mBackgroundNum;
	DatabaseActvitiy mDB;

	public GameView(Context context, int modelNum, int backgroundNum,
			DatabaseActvitiy mDB) {
		super(context);
		mContext = context;
		this.mDB = mDB;
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		
		mModelNum = modelNum;
		mBackgroundNum = backgroundNum;
		mGame = new Game(mContext, mSurfaceHolder, mModelNum, mBackgroundNum,mDB);
		setFocusable(true);
	}
	
	@Override
	public void onWindowVisibilityChanged(int visibility) {
		
		// On API level 10 and lower the superclass is always told the window is visible (0),
		// whatever the real visibility is.
		super.onWindowVisibilityChanged(Build.VERSION.SDK_INT <= 10 ? 0 : visibility);
	}


	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Game.gameState and Game.restartCount are static, so this check sees state left over from
		// an earlier surface. A restartCount other than 0 or 1 leaves a paused state unchanged.
		if(Game.gameState.getiGameState() != GameState.GAME_PAUSE){
			mGame.StartGame();
		}else {
			// 일시정지 상태에서 다시 생성된 경우 restartCount에 따라 상태를 정한다.
			if(Game.restartCount == 0){
				Game.gameState.setiGameState(GameState.GAME_RESTART1);
			}else if(Game.restartCount == 1){
				Game.gameState.setiGameState(GameState.GAME_RESTART2);
			}
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return mGame.onKeyUp(keyCode, event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		return mGame.onTouchEvent(event);
	}
	

}
