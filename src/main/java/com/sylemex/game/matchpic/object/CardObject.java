/*
 * Plain holder for one card: a unique id, an image id, a state from the CARD_STATE_ codes, an
 * optional hit rectangle and three timestamps that the class only stores and returns. Both
 * constructors start the card in CARD_STATE_INVISIBLE, and no setter checks a transition or a
 * range, so callers own the state rules.
 */
package com.sylemex.game.matchpic.object;

import android.graphics.Rect;

public class CardObject {

	/**
	 * Plain int codes stored in iState; setiState accepts any int, not just these seven.
	 */
	public static final int CARD_STATE_INVISIBLE = 0;
	public static final int CARD_STATE_VISIBLE = 1;
	public static final int CARD_STATE_GONE = 2;
	public static final int CARD_STATE_DESTROY = 3;
	public static final int CARD_STATE_FAIL = 4;
	public static final int CARD_STATE_INVYAPP = 5;
	public static final int CARD_STATE_VYAPP = 6;
	
	private int iUniqueID;
	private long lYappTime;
	private long lGoneTime;
	private int iImageID;
	private int iState;
	private Rect rtCard;
	private long lFailTime;
	
	public CardObject(int iUniqueID, int iImageID) {
		this.iUniqueID = iUniqueID;
		this.iImageID = iImageID;
		this.iState = CARD_STATE_INVISIBLE;
		rtCard = null;
	}
	
	public CardObject(int iUniqueID, int iImageID, Rect rtCard) {
		this.iUniqueID = iUniqueID;
		this.iImageID = iImageID;
		this.iState = CARD_STATE_INVISIBLE;
		this.rtCard = rtCard;
	}
	
	public long getlYappTime() {
		return lYappTime;
	}

	public void setlYappTime(long lYappTime) {
		this.lYappTime = lYappTime;
	}

	public long getlGoneTime() {
		return lGoneTime;
	}

	public void setlGoneTime(long lGoneTime) {
		this.lGoneTime = lGoneTime;
	}

	public int getiUniqueID() {
		return iUniqueID;
	}
	
	public long getlFailTime() {
		return lFailTime;
	}

	public void setlFailTime(long lFailTime) {
		this.lFailTime = lFailTime;
	}


	public void setiUniqueID(int iUniqueID) {
		this.iUniqueID = iUniqueID;
	}


	public int getiImageID() {
		return iImageID;
	}


	public void setiImageID(int iImageID) {
		this.iImageID = iImageID;
	}


	public Rect getRtCard() {
		return rtCard;
	}


	public void setRtCard(Rect rtCard) {
		this.rtCard = rtCard;
	}


	public int getiState() {
		return iState;
	}


	public void setiState(int iState) {
		this.iState = iState;
	}
	
	/**
	 * Needs rtCard to be set: the two-argument constructor leaves it null, and contains would then
	 * throw NullPointerException. Rect.contains counts the left and top edges as inside but not
	 * the right and bottom, and an empty rectangle matches nothing.
	 */
	public boolean isTouched(int x, int y) {
		return rtCard.contains(x, y);
	}
}
