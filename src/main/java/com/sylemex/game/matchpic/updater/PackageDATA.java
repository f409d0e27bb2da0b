/*
 * Holds the update target: its version, APK download URL, market URL, package name and a growing
 * list of older package names. PackageDownloader fills the first four fields from intent extras.
 */
package com.sylemex.game.matchpic.updater;

import java.util.ArrayList;
import java.util.ListIterator;

public class PackageDATA {
	public int VERSION = 0; // 업데이트하려는 패키지의 버전
	public String APKFILEURL = ""; // 업데이트시 다운로드할 패키지의 주소
	public String APKMARKETURL = ""; // 패키지의 마켓 주소
	public String PACKAGENAME = ""; // 다운로드하는 패키지의 패키지 이름

	// 이전 버전들의 패키지 이름
	public ArrayList<String> OLDPACKAGENAME = new ArrayList<String>();

	public String getPACKAGENAME() {
		return PACKAGENAME;
	}

	public void setPACKAGENAME(String pACKAGENAME) {
		PACKAGENAME = pACKAGENAME;
	}

	public int getVERSION() {
		return VERSION;
	}

	public void setVERSION(int vERSION) {
		VERSION = vERSION;
	}

	public String getAPKFILEURL() {
		return APKFILEURL;
	}

	public void setAPKFILEURL(String aPKFILEURL) {
		APKFILEURL = aPKFILEURL;
	}

	public String getAPKMARKETURL() {
		return APKMARKETURL;
	}

	public void setAPKMARKETURL(String aPKMARKETURL) {
		APKMARKETURL = aPKMARKETURL;
	}

	/**
	 * Returns an iterator over the stored list itself, so remove or set through it changes
	 * OLDPACKAGENAME.
	 */
	public ListIterator<String> getOLDPACKAGENAME() {
		return OLDPACKAGENAME.listIterator();
	}

	/**
	 * Appends rather than replaces, so calling it twice with the same name keeps both entries.
	 */
	public void setOLDPACKAGENAME(String packageName) {
		OLDPACKAGENAME.add(packageName);
	}

	public int getOLDPACKAGESIZE() {
		return OLDPACKAGENAME.size();
	}
}
