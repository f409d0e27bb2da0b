/*
 * Collects shared game constants: card counts and timing, alpha levels, database file name and
 * table names, in-app product ids and language labels. It also holds mutable static fields for the
 * language choice and gold, shared across the process, and a blocking HTTP POST helper.
 * requestJsonData gets a configured connection from getUrlConnection, writes the message as a
 * UTF-8 body, and returns the whole reply as one string, or null when any step throws. Both
 * methods do network I/O on the calling thread, so on Android they must be called off the main
 * thread.
 */
package com.sylemex.game.common;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Constans{
	public static final int KIND_CARDS = 10;
	public static final int MAX_CARDS = 20;
	public static final int RC_REQUEST = 10001;
	public static final int cardStateChangeTime = 250;
	
	public static final int gameAlpha = 60;
	public static final int failAlpha = 70;
	public static final int successAlpha = 40 ;
	
	public static final int IMAGEVIEW = 100;
	public static final long LIPS_REGEN_TIME = 1000 * 600;  // 10 minutes 
	
	/*Net Work Services*/
	public static final String BANNER = "http://game-server.example/banner.php";
	public static final int CONNECTION_TIME_OUT = 5000;
	
	/*Database__________start*/
	public static final String DATABASE_KEY = "DATABASE_KEY_PLACEHOLDER";
	public static final String DATABASE_NAME = "matchpic.db";
	public static final int DATABASE_VERSION = 2;
	
	public static final String  userTableName = "userinfo";
	public static final String  modelList = "modelinfo";
	public static final String  photoList = "photoinfo";
	public static final String  premiumModelList = "premiummodelinfo";
	public static final String  premiumPhotoList = "premiumphotoinfo";
	public static final String  premiumModelOpen = "premiummodelopen";
	public static final String  premiumModelClear = "premiummodelclear";
	public static final String  itemList = "iteminfo";
	public static final String  lipTimer = "liptimer";
	public static final String  jewellips = "jewellips";
	public static final String  modelclear = "modelclear";	
	public static final String  purchaselist = "purchaseinfo";
	
	public static final int tableUser = 0;
	public static final int tableModel = 1;
	public static final int tablePhoto = 2;
	public static final int tableItem = 3;
	public static final int tableJL = 4;
	public static final int tableClear = 5;
	public static final int tabletime = 6;
	public static final int tablepurchase = 7;
	/*Database__________end*/
	
	
	/*inapp purchase___start*/
	public static final String PRICE1 = "matchpic_price_1000";
	public static final String PRICE2 = "matchpic_price_4000";
	public static final String PRICE3 = "matchpic_price_7000";
	public static final String PRICE4 = "matchpic_price_19900";
	public static final String PRICE5 = "matchpic_premodel_7000";
	public static final String PRICE6 = "matchpic_price_prepackage_19900";
	public static final String PRICE7 = "matchpic_price_prepackage_29900";
	public static final String PRICE8 = "matchpic_price_prepackage_49900";
	public static final String PRICE9 = "matchpic_price_package_9900";
	public static final String PRICE10 = "matchpic_price_package_19900";
	public static final String PRICE11 = "matchpic_price_package_39900";
	/*inapp purchase___end*/
	
	/*language___start*/
	public static int LANGAUGE_VALUE = 0; 
	public static final String[] items = new String[] { "Korean",
		"English", "Japanese", "Chinese" };
	/*language___end*/
	
	public static int Gold = 0;
	
	/*Http connect(Send Json to Server)_____start*/
	public static String requestJsonData(String url, String msg, int timeOut) {
		// The response stays null unless every step through reading the reply completes. isSend
		// and isRecv record how far the exchange got, so the catch can log the failing stage.
		HttpURLConnection conn = null;
		String response = null;
		BufferedReader in = null;
		boolean isSend = false;
		boolean isRecv = false;
		
		conn = getUrlConnection(url, timeOut);
		
		try{
			// A null msg, or a null conn from getUrlConnection, throws here or on the next call
			// inside the try. The method then logs a send/receive failure and returns null instead
			// of propagating.
			byte[] postData = msg.toString().getBytes("UTF8");

			// This header must be set before getOutputStream, because that call opens the
			// connection and headers can't change afterwards. The length counts UTF-8 bytes, so
			// two Korean characters give 6, not 2.
			conn.setRequestProperty("Content-Length", Integer.toString(postData.length));

			OutputStream out = conn.getOutputStream();
			out.write(postData);
			out.close();
			isSend = true;
			
			// An HTTP error status makes getInputStream throw with isSend true and isRecv false,
			// so only the receive failure is logged and null is returned.
			StringBuffer buffer = new StringBuffer();
			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			
			String data = null;
			// readLine drops line terminators, so a reply of "ok\nyes" comes back as "okyes".
			while ((data = in.readLine()) != null) {
				buffer.append(data);
			}
			
			conn.disconnect();
			isRecv = true;
			
			response = buffer.toString();
		}catch(Exception e){
			e.printStackTrace();
			if(!isRecv && !isSend){
				Log.e("matchpictag", "송/수신 실패.");
			}else if(!isRecv){
				Log.e("matchpictag", "수신 실패.");
			}else if(!isSend){
				Log.e("matchpictag", "송신 실패.");
			}
		}finally{
			// This runs on every path, so the connection is released even after an exception.
			if(conn != null) conn.disconnect();
		}
		
		return response;
	}
	/**
	 * Opens a POST connection with timeOut applied to both connecting and reading, a
	 * form-urlencoded UTF-8 content type and caching off. Nothing is sent until the caller writes
	 * to the output stream. Any exception, including a malformed url, is logged and yields null.
	 */
	public static HttpURLConnection getUrlConnection(String url, int timeOut) {
		HttpURLConnection conn = null;
		try{
			
			if (conn != null) {
				conn.disconnect();
			}
			
			URL httpUrl = new URL(url);
			conn = (HttpURLConnection) httpUrl.openConnection();
			if(conn == null)
				return null;
			
			Log.e("matchpictag","url 객체 생성 및 커넥션 생성 완료");

			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(timeOut);
			conn.setReadTimeout(timeOut);
			conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=UTF-8");
			conn.setRequestProperty("Content-Language","utf-8");
			
			Log.e("matchpictag", "커넥션 옵션 설정 완료");
		}catch(Exception e){
			e.printStackTrace();
			Log.e("matchpictag", "커넥션 생성 실패.");
			conn = null;
		}
		
		return conn;
	}
	/*Http connect(Send Json to Server)_____end*/

}
