// Stand-in for the Play downloader library's DownloadProgressInfo, which is not served by Maven
// Central. The progress of a download or check; the app only names it as a progress type.
package com.google.android.vending.expansion.downloader;

public class DownloadProgressInfo {
}
