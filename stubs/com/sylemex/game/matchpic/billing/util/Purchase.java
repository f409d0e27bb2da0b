// Stand-in for the billing helper's Purchase (see IabHelper: Google Play billing is not there on the
// JVM). The stand-in helper never makes one; tests that need a paid answer construct it.
package com.sylemex.game.matchpic.billing.util;

public class Purchase {
	protected final String mSku;
	protected final String mDeveloperPayload;

	public Purchase(String sku, String developerPayload) {
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}

	@Override
	public String toString() {
		return "Purchase: " + mSku;
	}
}
