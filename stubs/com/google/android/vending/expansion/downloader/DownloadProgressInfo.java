// Stand-in for the Play downloader library's DownloadProgressInfo, which is not served by Maven
// Central. A plain holder of download or verify progress (bytes, milliseconds, bytes per ms).
package com.google.android.vending.expansion.downloader;

public class DownloadProgressInfo {
	public long mOverallTotal;
	public long mOverallProgress;
	public long mTimeRemaining;
	public float mCurrentSpeed;

	public DownloadProgressInfo(long overallTotal, long overallProgress, long timeRemaining, float currentSpeed) {
		mOverallTotal = overallTotal;
		mOverallProgress = overallProgress;
		mTimeRemaining = timeRemaining;
		mCurrentSpeed = currentSpeed;
	}
}
