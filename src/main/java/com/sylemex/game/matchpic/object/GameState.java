/*
 * Mutable game status that is shared by reference, for example with Gauge, which reads iGameState
 * and can switch it to GAME_FAIL. All fields are public, so the getters and setters are not the
 * only way in. A new instance starts running in GAME_INIT, with mStartTime set to its creation
 * time in milliseconds.
 */
package com.sylemex.game.matchpic.object;

import android.content.Context;
import android.view.SurfaceHolder;

public class GameState {
	/**
	 * Phase codes; Gauge.onGuageDraw switches on them and draws nothing for a code it has no case
	 * for.
	 */
	public static final int GAME_INIT = 0;  
	public static final int GAME_READY = 1;
	public static final int GAME_START = 2;
	public static final int GAME_RUN = 3;
	public static final int GAME_PAUSE = 4;
	public static final int GAME_EXIT = 5;
	public static final int GAME_CLEAR = 6;
	public static final int GAME_SUCCESS1 = 7;
	public static final int GAME_SUCCESS2 = 8;
	public static final int GAME_SUCCESS_OK = 9;
	public static final int GAME_RESTART1 = 10;
	public static final int GAME_FAIL = 11;
	public static final int GAME_FAIL_OK = 12;
	public static final int GAME_FAIL_OK_BACK = 13;
	public static final int GAME_RESTART2 = 14; 

	public boolean bGameRun;
	public int iGameState;
	public SurfaceHolder mSurfaceHolder;
	public long mStartTime;
	public Context mContext; 
	
	public GameState() {
		bGameRun = true;
		iGameState = GAME_INIT;
		mStartTime = System.currentTimeMillis(); 
	}

	public boolean isbGameRun() {
		return bGameRun;
	}

	public void setbGameRun(boolean bGameRun) {
		this.bGameRun = bGameRun;
	}

	public int getiGameState() {
		return iGameState;
	}

	public void setiGameState(int iGameState) {
		this.iGameState = iGameState;
	}
}
