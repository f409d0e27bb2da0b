// Stand-in for the billing helper's IabResult (see IabHelper: Google Play billing is not there on
// the JVM). The response code of a billing operation (0 = OK) and its message.
package com.sylemex.game.matchpic.billing.util;

public class IabResult {
	protected final int mResponse;
	protected final String mMessage;

	public IabResult(int response, String message) {
		mResponse = response;
		mMessage = message;
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + mMessage + " (response " + mResponse + ")";
	}
}
