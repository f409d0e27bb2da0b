/*
 * Checks and unpacks the app's main expansion file on background threads and reports through
 * ObbCheckerListener. validateXAPKZipFiles first confirms that the expected file exists at the
 * size given in ConstantOBB. It then recomputes the CRC32 of every entry that stores one and
 * compares it with the value in the zip directory. UnZipObbFile opens the same expansion zip and
 * extracts it into the external cache directory. Each task calls the listener's onPreExecute
 * before its work and onPostExecute with one result code after it, both on the UI thread as
 * AsyncTask arranges.
 */
package com.sylemex.game.matchpic.obb;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipHelper;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.android.vending.expansion.zipfile.ZipResourceFile.ZipEntryRO;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.Helpers;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.zip.CRC32;

public class OBBChecker {
	/**
	 * Describes one expansion file to check: whether it is the main file rather than a patch, its
	 * version code, and its exact size in bytes.
	 */
	private static class XAPKFile {
		public final boolean mIsMain;
		public final int mFileVersion;
		public final long mFileSize;

		XAPKFile(boolean isMain, int fileVersion, long fileSize) {
			mIsMain = isMain;
			mFileVersion = fileVersion;
			mFileSize = fileSize;
		}
	}

	/**
	 * Only the main file is listed, so the validation loop runs once; the first file that fails
	 * stops the loop for all later entries.
	 */
	private static final XAPKFile[] xAPKS = { new XAPKFile(true, ConstantOBB.Main_FileVersion, ConstantOBB.Main_FileLength),
	};

	/**
	 * Validation results: the positive value means success, and each negative value names the
	 * stage that failed.
	 */
	public static final int VALIDATE_OK = 1;
	public static final int VALIDATE_OBBFILE_NOT_EXIST = -1;
	public static final int VALIDATE_CRC_CHECK_ERROR = -2;
	public static final int VALIDATE_CRC_CHECK_EXCEPTION = -3;
	
	/**
	 * Unzip results use values apart from the validation codes, so one listener can tell the two
	 * tasks' outcomes apart.
	 */
	public static final int UNZIP_OK = 2;
	public static final int UNZIP_FAIL = -4;
	
	/**
	 * Weight given to each new speed sample in the moving average; the small value makes the
	 * average change slowly.
	 */
	private static final float SMOOTHING_FACTOR = 0.005f;
	/**
	 * Needed to locate the expansion file and the cache directory; both background tasks capture
	 * it.
	 */
	public Context context;

	public OBBChecker(Context context) {
		this.context = context;
	}

	/**
	 * Returns at once; the outcome arrives later through listener.onPostExecute.
	 */
	public void validateXAPKZipFiles(ObbCheckerListener listener) {
		AsyncTask<Object, DownloadProgressInfo, Integer> loadTask = new AsyncTask<Object, DownloadProgressInfo, Integer>() {
			@Override
			protected void onPreExecute() {
				listener.onPreExecute();
			}

			@Override
			protected Integer doInBackground(Object... params) {
				Integer result = VALIDATE_OK;

				for (XAPKFile xf : xAPKS) {
					// The file name is built from the main flag and the version, and the file must
					// be exactly mFileSize bytes; a missing file or one of another size ends the
					// task before any zip is opened.
					String fileName = Helpers.getExpansionAPKFileName(context, xf.mIsMain, xf.mFileVersion);
					if (!Helpers.doesFileExist(context, fileName, xf.mFileSize, false)) {
						result = VALIDATE_OBBFILE_NOT_EXIST;
						return result;
					}

					// Turns the bare name into a full path in the expansion storage directory,
					// which ZipResourceFile needs in order to open it.
					fileName = Helpers.generateSaveFileName(context, fileName);
					ZipResourceFile zrf;
					// One 256 KiB buffer is reused for every entry, so memory use stays fixed
					// however large the entries are.
					byte[] buf = new byte[1024 * 256];
					try {
						zrf = new ZipResourceFile(fileName);
						ZipEntryRO[] entries = zrf.getAllEntries();
						/**
						 * First calculate the total compressed length
						 */
						long totalCompressedLength = 0;
						for (ZipEntryRO entry : entries) {
							totalCompressedLength += entry.mCompressedLength;
						}
						float averageVerifySpeed = 0;
						long totalBytesRemaining = totalCompressedLength;
						long timeRemaining;
						/**
						 * Then calculate a CRC for every file in the ZIP file,
						 * comparing it to what is stored in the ZIP directory.
						 * Entries without a stored CRC are skipped.
						 */
						for (ZipEntryRO entry : entries) {
							if (-1 != entry.mCRC32) {
								// The CRC covers the uncompressed bytes, so reading continues
								// until the whole uncompressed length has been consumed.
								long length = entry.mUncompressedLength;
								CRC32 crc = new CRC32();
								DataInputStream dis = null;
								try {
									dis = new DataInputStream(zrf.getInputStream(entry.mFileName));

									long startTime = SystemClock.uptimeMillis();
									while (length > 0) {
										// Reads a full buffer or the remainder, whichever is
										// smaller; the value never exceeds 262144, so the cast to
										// int loses nothing.
										int seek = (int) (length > buf.length ? buf.length : length);
										// readFully throws EOFException if the entry ends early,
										// and the outer catch turns that into
										// VALIDATE_CRC_CHECK_EXCEPTION.
										dis.readFully(buf, 0, seek);
										crc.update(buf, 0, seek);
										length -= seek;
										long currentTime = SystemClock.uptimeMillis();
										long timePassed = currentTime - startTime;
										// Speed is sampled only once at least one millisecond has
										// passed, which avoids dividing by zero; chunks read
										// faster than that are not subtracted from
										// totalBytesRemaining.
										if (timePassed > 0) {
											float currentSpeedSample = (float) seek / (float) timePassed;
											if (0 != averageVerifySpeed) {
												// Exponential smoothing: for example, an average of
												// 200 bytes/ms and a sample of 100 bytes/ms give
												// 0.005*100 + 0.995*200 = 199.5.
												averageVerifySpeed = SMOOTHING_FACTOR * currentSpeedSample + (1 - SMOOTHING_FACTOR) * averageVerifySpeed;
											} else {
												// The first sample seeds the average, because
												// smoothing upward from zero would take many chunks
												// to approach the real speed.
												averageVerifySpeed = currentSpeedSample;
											}
											totalBytesRemaining -= seek;
											timeRemaining = (long) (totalBytesRemaining / averageVerifySpeed);
										}
										// Resetting the start time makes each sample measure only
										// this chunk, not all the time since the entry was opened.
										startTime = currentTime;
									}
									// The first entry that does not match ends validation, and the
									// remaining entries are not checked.
									if (crc.getValue() != entry.mCRC32) {
										Log.e("LVLDL", "CRC does not match for entry: " + entry.mFileName);
										Log.e("LVLDL", "In file: " + entry.getZipFileName());
										result = VALIDATE_CRC_CHECK_ERROR; // validation
																			// failed
										return result;
									}

								} finally {
									if (null != dis) {
										// Closing the stream in finally releases it on the
										// mismatch return and on an exception as well.
										dis.close();
									}
								}
							}
						}

					} catch (IOException e) {
						e.printStackTrace();
						// Any IOException raised while opening the zip, reading an entry or
						// closing a stream maps to this code.
						result = VALIDATE_CRC_CHECK_EXCEPTION;
						return result;
					}

				}

				return result;
			}

			@Override
			protected void onProgressUpdate(DownloadProgressInfo... values) {
			}

			@Override
			protected void onPostExecute(Integer result) {
				listener.onPostExecute(result);
			}
		};

		// doInBackground ignores this argument; it is passed only to satisfy the varargs
		// signature.
		loadTask.execute(new Object());
	}
	
	/**
	 * Unzips the obb file into the external cache directory.
	 */
	public void UnZipObbFile(ObbCheckerListener listener){
		AsyncTask<Void, Void, Integer> LoadObb = new AsyncTask<Void, Void, Integer>() {

			@Override
			protected void onPreExecute() {
				listener.onPreExecute();
			}

			@Override
			protected Integer doInBackground(Void... params) {
				Integer result = UNZIP_OK;
				
				try{

					// Opens the main expansion file for this version, with 0 passed as the patch
					// version.
					ZipResourceFile expansionFile = APKExpansionSupport.getAPKExpansionZipFile(context, ConstantOBB.Main_FileVersion, 0);
					ZipEntryRO[] zip = expansionFile.getAllEntries();
					
					// Every entry records the path of the zip that holds it, so the first entry
					// supplies the container path; a zip with no entries throws here and ends as
					// UNZIP_FAIL.
					String obbFilePath = zip[0].mZipFileName;
					
					Log.w("test", "Obb File isUnCompressed : " + zip[0].mUncompressedLength);
					Log.w("test", "Obb File AbsolutePath : " + obbFilePath);
					
					for(int i=0; i < zip.length; i++){
					}
					
					// The target is the app's external cache directory, the same place PKGImage
					// builds its file paths from.
					File dirTo = new File(context.getExternalCacheDir().getAbsolutePath());
					if(!dirTo.exists())
						dirTo.mkdirs();
					
					ZipHelper.unzip(zip[0].mZipFileName, dirTo);
					
				
				}catch(Exception e){
					// Every exception collapses into UNZIP_FAIL, and its cause is neither logged
					// nor returned.
					result = UNZIP_FAIL;
				}
				return result;
			}

			@Override
			protected void onPostExecute(Integer result) {
				listener.onPostExecute(result);
			}
		};
		LoadObb.execute();
	}

	/*
	 * Listener for the OBB tasks.
	 */
	public interface ObbCheckerListener {
		/**
		 * Runs on the UI thread before the background work begins.
		 */
		public void onPreExecute();

		/**
		 * Receives VALIDATE_OK, VALIDATE_OBBFILE_NOT_EXIST, VALIDATE_CRC_CHECK_ERROR or
		 * VALIDATE_CRC_CHECK_EXCEPTION from validation, and UNZIP_OK or UNZIP_FAIL from unzipping.
		 */
		public void onPostExecute(int result);
	}
}
