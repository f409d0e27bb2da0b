/*
 * Holds the version and exact byte length expected of the main expansion file.
 */
package com.sylemex.game.matchpic.obb;

public class ConstantOBB {
	public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	public static final int Main_FileVersion = 108;
	public static final long Main_FileLength = 19200793L;
}
