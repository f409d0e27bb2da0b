/*
 * Sends a form-encoded POST over HttpURLConnection and returns the response body as a string.
 * getUrlConnection opens and configures the connection. SendData then writes the UTF-8 parameter
 * bytes with an explicit Content-Length and reads every response line. Each failure is logged and
 * turns into a null return, so callers must check for null rather than catch exceptions.
 */
package com.sylemex.game.matchpic;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class URLConn{
	
	/**
	 * Used in milliseconds for both the connect timeout and the read timeout, giving 15 seconds
	 * each.
	 */
	public static final int CONNECT_TIMEOUT = 15000;

	public static HttpURLConnection getUrlConnection(String Host, int timeOut){
		HttpURLConnection conn = null;

		try {
			URL url = new URL(Host);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true); // 서버에 전달할 값이 있으면 true
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(CONNECT_TIMEOUT);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			conn.setRequestProperty("Content-Language", "utf-8");
		} catch(MalformedURLException e) {
			e.printStackTrace();
			Log.e("test","잘못된 URL정보 입니다.");
			return null;
		} catch(ProtocolException e) {
			e.printStackTrace();
			Log.e("test","커넥션 옵션 설정실패.");
			return null;
		} catch(IOException e) {
			e.printStackTrace();
			Log.e("test",Host + "으로 커넥션을 생성할 수 없습니다.");
			return null;
		} finally {
			// The finally block also runs after each catch. If no connection object was created,
			// it logs and returns null.
			if(conn == null) {
				Log.e("test", "url openconnection failed.");
				return null;
			}
		}
		return conn;
	}

	public static String SendData(String Host, String param, int timeOut){
		HttpURLConnection conn = getUrlConnection(Host, timeOut);
		if(conn == null) return null;
		if(Host == null){
			Log.e("test", "url 매개변수가 null입니다.");
			return null;
		}
		if(param == null){
			Log.e("test", "param 매개변수가 null입니다.");
			return null;
		}
		byte[] postBuffer = null;
		OutputStream out = null;
		StringBuffer buffer = null;
		boolean isSend = false;
		boolean isRecv = false;
		
		try {
			// The body is encoded once so the Content-Length matches the bytes actually written;
			// for example, a param of three Korean characters gives 9 bytes.
			postBuffer = param.toString().getBytes("UTF8");
			conn.setRequestProperty("Content-Length", Integer.toString(postBuffer.length));
			out = conn.getOutputStream();
			out.write(postBuffer);
			out.close();
			isSend = true;
			
			buffer = new StringBuffer();			
			
			BufferedReader bin = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			while(true){
				String line = bin.readLine();
				if(line == null) break;
				// readLine strips line breaks, so a multi-line response comes back joined without
				// separators.
				buffer = buffer.append(line);
			}
			conn.disconnect();	
			isRecv = true;
			return buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// isRecv is never true here. This branch therefore means the send failed, and the
			// else branch means reading the response failed.
			if(!isRecv && !isSend){
				Log.e("test", "송/수신 실패.");
			}else{
				if(!isRecv){					
					Log.e("test", "수신 실패.");
				}
				if(!isSend){
					Log.e("test", "송신 실패.");
				}
			}
			return null;
		} finally {
			// Runs on both the success path and the failure path, so the connection is
			// disconnected either way.
			conn.disconnect();
		}
	}
}
