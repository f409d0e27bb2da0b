/*
 * Downloads an APK from the "apkFileURL" extra into the external cache as MatchPic.apk and returns
 * the file path to the calling activity. onCreate copies the extras into a PackageDATA, shows a
 * non-cancellable horizontal progress dialog and starts ProgressThread. The thread streams the
 * bytes and posts a percent message to handler for each chunk. A final message with bDown true
 * carries the path, or null on failure. handler runs on the main thread, updates the dialog, and
 * on that final message sets the result and finishes.
 */
package com.sylemex.game.matchpic.updater;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylemex.game.matchpic.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PackageDownloader extends Activity {
	public PackageDATA data;

	public ProgressThread pThread;

	public ProgressDialog p_bar;

	// 다운로드하려는 패키지 파일 이름
	public final String downloadFileName = "MatchPic.apk";

	public String apkDownloadPath;

	// 다운로드 Handler 응답 상태값
	public final int RESULT_OK = 11;
	public final int RESULT_FAIL = 12;

	/**
	 * getCacheFilePath is called from the worker thread and uses this activity reference to reach
	 * the cache directory.
	 */
	public Context context = this;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blank);

		data = new PackageDATA();

		// 넘겨받은 데이터
		Intent intent = getIntent();

		data.setPACKAGENAME(intent.getStringExtra("packageName"));
		data.setAPKMARKETURL(intent.getStringExtra("apkMarketURL"));
		data.setAPKFILEURL(intent.getStringExtra("apkFileURL"));
		data.setVERSION(intent.getIntExtra("version", 0));

		// data를 확인
		Log.w("matchpictag", "Download Activity");
		Log.w("matchpictag", "packageName : " + data.getPACKAGENAME());
		Log.w("matchpictag", "marketURL : " + data.getAPKMARKETURL());
		Log.w("matchpictag", "fileURL : " + data.getAPKFILEURL());
		Log.w("matchpictag", "version : " + data.getVERSION());

		p_bar = new ProgressDialog(this);
		p_bar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		p_bar.setMessage("패키지를 다운로드 중입니다.");
		p_bar.setCancelable(false);
		p_bar.show();

		// The handler field is already built by the time the thread posts, since field
		// initializers run before onCreate.
		pThread = new ProgressThread(data.getAPKFILEURL());
		pThread.start();
	}

	class ProgressThread extends Thread {
		int value;

		boolean check = true;

		String apkFileURL = "";
		String downloadPath = "";

		public ProgressThread(String url) {
			apkFileURL = url;
		}

		public void run() {
			try {
				Log.w("matchpictag", "Download Start : " + apkFileURL);
				URL url = new URL(apkFileURL);
				HttpURLConnection urlConnection = (HttpURLConnection) url
						.openConnection();
				// Leaving output off keeps this a plain GET download.
				urlConnection.setDoOutput(false);
				urlConnection.connect();
				Log.e("matchpictag", "Connect");
				// Opening a FileOutputStream on the fixed name overwrites any MatchPic.apk left
				// from an earlier run.
				File file = getCacheFilePath();
				FileOutputStream fileOutput = new FileOutputStream(file);
				Log.e("matchpictag", "fileoutput");
				InputStream inputStream = urlConnection.getInputStream();
				int totalSize = urlConnection.getContentLength();
				int downloadedSize = 0;
				byte[] buffer = new byte[1024];
				int bufferLength = 0;
				// read returns -1 at end of stream, which ends the loop.
				while ((bufferLength = inputStream.read(buffer)) > 0) {
					fileOutput.write(buffer, 0, bufferLength);
					downloadedSize += bufferLength;
					// Percent is computed from the running total, e.g. 3072 of 12288 bytes gives
					// 25.
					int percent = (int) (downloadedSize / (float) totalSize * 100);
					Bundle b = new Bundle();
					Message msg = new Message();
					b.putInt("value", percent);
					b.putBoolean("bDown", false);
					msg.setData(b);
					handler.sendMessage(msg);
					Log.e("matchpictag", "Download size : " + downloadedSize
							+ "/" + totalSize + " percent:" + percent);
				}
				fileOutput.close();
				// The path is set only after the whole copy and close succeed; any IOException
				// leaves it empty.
				downloadPath = file.getAbsolutePath();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// An empty path becomes null so that handler takes the failure branch.
			if (downloadPath.equals("") || downloadPath == null) {
				Log.e("matchpictag", "Return Null path");
				downloadPath = null;
			} else {
				Log.e("matchpictag", "Return Path: " + downloadPath);
			}

			// The final message is sent whether or not the download worked, always with value 100.
			Bundle b = new Bundle();
			Message msg = new Message();
			b.putInt("value", 100);
			b.putBoolean("bDown", true);
			b.putString("DownLoadPath", downloadPath);
			msg.setData(b);
			handler.sendMessage(msg);

		}
	}

	Handler handler = new Handler() {
		// Each message moves the bar; only the one with bDown true dismisses the dialog and ends
		// the activity.
		public void handleMessage(Message msg) {
			int value = msg.getData().getInt("value");
			boolean bDown = msg.getData().getBoolean("bDown");

			p_bar.setProgress(value);
			if (bDown) {
				p_bar.dismiss();
				apkDownloadPath = msg.getData().getString("DownLoadPath");
				if (apkDownloadPath == null) {
					// 파일을 다운로드하지 못했으므로 로그를 남긴 다음 종료
					Log.e("matchpictag", "파일을 정상적으로 다운로드 하지 못했음.");
					setResult(RESULT_FAIL);
					finish();
				} else {
					// 다운로드한 파일이 있으므로 Activity 종료
					setResult(RESULT_OK, new Intent().putExtra("apkDownloadPath",
							apkDownloadPath));
					finish();
				}
			}
		}

	};

	/**
	 * Opens the system installer through ACTION_VIEW with the APK MIME type on a file URI.
	 */
	public void installPackage(String apkFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkFile)),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	public void uninstallPackage(String packageId) {
		// A "package:" URI with ACTION_DELETE asks the system to uninstall that package.
		Uri packageURI = Uri.parse("package:" + packageId);
		Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
		startActivity(intent);
	}

	public File getCacheFilePath() {
		// The file is placed in this app's external cache directory under downloadFileName.
		String destPath = context.getExternalCacheDir().getAbsolutePath();
		Log.e("matchpictag", destPath + "/" + downloadFileName);
		return new File(destPath, downloadFileName);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.w("matchpictag", "DownloadPackage OnStop()");
	}
}
