package com.sylemex.game.matchpic.object;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * 효과음 재생을 위한 클래스
 */
public class SoundPoolAct {

	public Context mContext;
	public int mResId;
	public int mSoundId;
	public SoundPool mSoundPool;
	
	/**
	 * One stream at a time. Loading is asynchronous, so playing right after construction may be
	 * silent.
	 */
	public SoundPoolAct(Context context, int resId) {
		mContext = context;
		mResId = resId;
		mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); //마지막 매개변수 source quality는 현재 제공되지 않으므로 기본값 0입력
		mSoundId = mSoundPool.load(mContext,mResId,1);
	}
	
	public void playSound() {
		// Full volume on both channels, lowest priority, no loop (plays once).
		mSoundPool.play(mSoundId, 1, 1, 0, 0, 1.0f);//마지막 매개변수는 재생 속도를 지정
	}
}
