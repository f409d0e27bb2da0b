/*
 * Keeps one looping MediaPlayer for R.raw.game in a static field, built on the first getInstance
 * call; resetMediaPlayer only clears the field, so the next call builds a new player.
 */
package com.sylemex.game.matchpic.object;

import android.content.Context;
import android.media.MediaPlayer;

import com.sylemex.game.matchpic.R;

public class MediaPlayerAct {
	public static MediaPlayer mMediaPlayer;
	
	public static MediaPlayer getInstance(Context context) {
		if (mMediaPlayer == null) {
			mMediaPlayer = MediaPlayer.create(context, R.raw.game);
			mMediaPlayer.setLooping(true);
		}
		return mMediaPlayer;
	}
	
	public static void resetMediaPlayer() {
		mMediaPlayer = null;
	}
}
