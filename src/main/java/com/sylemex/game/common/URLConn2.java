/*
 * Sends a string body by HTTP POST and returns the reply text. SendData gets a connection from
 * getUrlConnection, checks its arguments, writes the body as UTF-8 and reads every line of the
 * reply. It logs progress and the response code under the "test" tag. Unlike the helper in
 * Constans, its timeOut argument is ignored and CONNECT_TIMEOUT is always used.
 */
package com.sylemex.game.common;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class URLConn2 {
	public static final int CONNECT_TIMEOUT = 15000;

	public static HttpURLConnection getUrlConnection(String url, int timeOut) {
		HttpURLConnection conn = null;

		try {
			URL httpurl = new URL(url);
			conn = (HttpURLConnection) httpurl.openConnection();
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST"); // POST방식으로 전송방식 설정
			conn.setConnectTimeout(CONNECT_TIMEOUT); // 최대 15초 동안 서버 접속을  시도
			conn.setReadTimeout(CONNECT_TIMEOUT);
			conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=UTF-8");
			conn.setRequestProperty("Content-Language", "utf-8");
		} catch (MalformedURLException e) {
			e.printStackTrace();
			Log.e("test", "잘못된 URL정보 입니다.");
		} catch (ProtocolException e) {
			e.printStackTrace();
			Log.e("test", "커넥션 옵션 설정실패.");
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("test", url + "으로 커넥션을 생성할 수 없습니다.");
			return null;
		} finally {
			// When conn is null, the return in finally overrides the catch blocks, so a malformed
			// url also ends in null. When conn exists but an option setter failed, the catch's own
			// null return stands.
			if(conn == null){
				Log.e("test", "url openconnection failed.");
			    return null;
			}else{
			    Log.i("test", "url openconnection success.");
			}
		}

		Log.i("test", "정상적으로 커넥션을 생성하였습니다.");
		return conn;
	}

	public static String SendData(String url, String Send_data, int timeOut) {
		HttpURLConnection serverConn = null;
		String response = null;
		BufferedReader in = null;
		boolean isSend = false;
		boolean isRecv = false;
		
		serverConn = getUrlConnection(url, timeOut);
		// getUrlConnection runs first, so a null url already ends here, because building the URL
		// fails.
		if(null == serverConn )
			return null;
		
		if(url == null) {
			Log.e("test", "url 매개변수가 null입니다.");
			return null;
		}
		
		if (Send_data == null) {
			Log.e("test", "param 매개변수가 null입니다.");
			return null;
		}

		try {
			// Content-Length is set before getOutputStream opens the connection, since headers are
			// fixed after that.
			byte[] postData = Send_data.toString().getBytes("UTF8");

			serverConn.setRequestProperty("Content-Length",Integer.toString(postData.length));
			Log.i("test", "url : " + url + " 전송데이터 : " + Send_data);
			OutputStream out = serverConn.getOutputStream();
			out.write(postData);
			out.close();
			isSend = true;
			
			Log.i("test", "전송완료!");
		
			StringBuffer buffer = new StringBuffer();
			in = new BufferedReader(new InputStreamReader(serverConn.getInputStream()));
			
			String data = null;
			while ((data = in.readLine()) != null) {
				buffer.append(data);
			}
			
			// The status is read after the body has arrived. An error status would already have
			// thrown at getInputStream.
			int code = serverConn.getResponseCode();
			Log.i("test", "respone code : " + code);
			
			serverConn.disconnect();
			
			Log.i("test", "수신완료 :" + buffer.length());
			
			isRecv = true;
			response = buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Only a failure before the body is fully written returns null directly. A read
			// failure falls through to return response, which is still null at that point.
			if(!isRecv && !isSend){
				Log.e("test", "송/수신 실패.");
				return null;
			}else if(!isRecv){
				Log.e("test", "수신 실패.");
			}else if(!isSend){
				Log.e("test", "송신 실패.");
			}
			
		} finally {
			// Runs on every path once a connection was obtained.
			serverConn.disconnect();
		}

		return response;
	}
}
