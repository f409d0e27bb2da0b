/*
 * Turns GCM push messages into user-facing alerts and registers the device with the server through
 * CommonUtilities. The base service calls the lifecycle callbacks, and onMessage hands each
 * payload to generateNotification. That method reads the intent extras and takes one of three
 * paths. A health-check message only reports back on a background thread. A payload missing a
 * required field is dropped. Otherwise it builds a tap action from msgType and shows a status-bar
 * notification, a NotiPopup activity, or both, as notiType selects; it may send feedback and then
 * holds a wake lock for 15 seconds.
 */
package com.sylemex.game.matchpic;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.module.common.CommonUtilities;
import com.sylemex.module.common.NotiPopup;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.util.Timer;
import java.util.TimerTask;

public class GCMIntentService extends GCMBaseIntentService {

    private static final String TAG = "test";

    /**
     * Passes one empty sender ID to the base class.
     */
    public GCMIntentService() {
        super("");
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Log.i(TAG, "Device registered: regId = " + registrationId);
        // The registration ID is forwarded to CommonUtilities, which records it with the server.
        CommonUtilities.register(context, registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i(TAG, getString(R.string.gcm_unregistered));
        // The server is only asked to unregister if GCMRegistrar says this device was registered
        // there; otherwise the callback is just logged.
        if (GCMRegistrar.isRegisteredOnServer(context)) {
            CommonUtilities.unregister(context, registrationId);
        } else {
            Log.i(TAG, "Ignoring unregister callback");
        }
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        // The logged text is a fixed resource string; the actual payload is read from the intent
        // extras inside generateNotification.
        String message = getString(R.string.gcm_message);
        Log.i(TAG, message);
        generateNotification(context, intent, message);
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
        Log.i(TAG, "Received deleted messages notification");
        // Deleted messages are only logged with their count; nothing is re-fetched or shown.
        String message = getString(R.string.gcm_deleted, total);
        Log.i(TAG, message);
    }

    @Override
    public void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        Log.i(TAG, "Received recoverable error: " + errorId);
        Log.i(TAG, getString(R.string.gcm_recoverable_error, errorId));
        // The base class's return value decides whether GCM retries the operation.
        return super.onRecoverableError(context, errorId);
    }

    
    /**
     * 푸시알림 팝업
     */
    private static void generateNotification(Context context, Intent intent, String message) {

    	// A final copy is needed so the anonymous Runnables below can use the context.
    	final Context ctx = context;
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

        String msgtype = null;
        String notitype = null;
        String icontype = null;

        String appdata = null;
        String title = null;
        String msg = null;
        String notimsg = null;

        boolean isSound = false;
        boolean isVib = false;
        boolean isLive = false;
        
        boolean isHeathy = false;
        
        //피드백 추가 필드
        final String feedkey;
        final String feedno;
        final String etc_code1;
        final String etc_code2;
        final String etc_code3;
        final String etc_code4;
        final String etc_code5;
        
        
        // Every extra is read as a String, so boolean options arrive as text such as "true".
        msgtype = intent.getExtras().getString("msgType");
        notitype = intent.getExtras().getString("notiType");
        appdata = intent.getExtras().getString("appdata");
        title = intent.getExtras().getString("title");
        msg = intent.getExtras().getString("msg");
        notimsg = intent.getExtras().getString("notimsg");
        icontype = intent.getExtras().getString("iconType");
        
        feedkey = intent.getExtras().getString("feedkey");
        feedno = intent.getExtras().getString("feedno");
        
        etc_code1 = intent.getExtras().getString("etc_code1");
        etc_code2 = intent.getExtras().getString("etc_code2");
        etc_code3 = intent.getExtras().getString("etc_code3");
        etc_code4 = intent.getExtras().getString("etc_code4");
        etc_code5 = intent.getExtras().getString("etc_code5");
        
        String flag = intent.getExtras().getString("healthy");
        // Only the exact lowercase string "true" enables a flag; "TRUE", "1" or a missing extra
        // all leave it false.
        if("true".equals(flag)){
        	isHeathy = true;
        }
        
        
        Log.w(TAG, "메세지 타입 : "+msgtype);
        Log.w(TAG, "아이콘 타입 : "+icontype);
        Log.w(TAG, "알림 타입 : "+notitype);
        Log.w(TAG, "추가데이터 : "+appdata);
        Log.w(TAG, "받은 제목 : "+title);
        Log.w(TAG, "받은 메세지 : "+msg);
        Log.w(TAG, "받은 상태바 메세지 : "+notimsg);
        // These three are logged before the ring, vibrate and live extras are parsed further down,
        // so here they still hold their initial false.
        Log.w(TAG, "소리알림 : "+isSound);
        Log.w(TAG, "진동알림 : "+isVib);
        Log.w(TAG, "라이브 체크 : "+isLive);
        
        Log.w(TAG, "피드백 키 : "+feedkey);
        Log.w(TAG, "피드백 번호 : "+feedno);
        
        Log.w(TAG, "헬스체크 : "+isHeathy);
        
        //헬스체크 인 경우 우선 처리 
        if(isHeathy){
        	// This catch only covers starting the thread; an exception thrown inside run() is not
        	// caught here.
        	try{
        		
        		new Thread(new Runnable() { 
					public void run() {
						CommonUtilities.HealthCheck(ctx, feedkey, feedno, etc_code1, etc_code2, etc_code3, etc_code4, etc_code5);
						Log.i(TAG,"health state sended");
					}
				}).start();
        		
        		
        	}catch(Exception e){
        		e.printStackTrace();
        		Log.e(TAG,"health check error");
        	}

        }else if(msgtype == null || notitype == null || title == null || msg == null || notimsg == null){
        	Log.e(TAG,"null 데이터");
        }else{

        	
        	//소리 알림
	        flag = intent.getExtras().getString("ring");
			if("true".equals(flag)){
				isSound = true;
			}
			//진동 알림
			flag = intent.getExtras().getString("vibrate");
			if("true".equals(flag)){
				isVib = true;
			}
	        //라이브 체크
			flag = intent.getExtras().getString("live");
			if("true".equals(flag)){
				isLive = true;
			}

		    // msgType picks where a tap on the notification leads: MainMenu, a web page, or a
		    // market listing.
		    PendingIntent pendingIntent = null;
		  //상태바 팝업 - 알림 클릭시 지정한 액티비티로 이동 처리
		    if(msgtype.equals("noti")){
		    	pendingIntent = PendingIntent.getActivity(context, 0,
		                new Intent(context, MainMenu.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
		                PendingIntent.FLAG_UPDATE_CURRENT);

		    }else if(msgtype.equals("link")){
		    	String webUrl = "http://"+appdata;
		    	pendingIntent = PendingIntent.getActivity(context, 0,
		                new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
		                PendingIntent.FLAG_UPDATE_CURRENT);

		    }else if(msgtype.equals("update")){
		    	String marketUrl = "market://details?id="+appdata;
		    	pendingIntent = PendingIntent.getActivity(context, 0,
	                    new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
	                    PendingIntent.FLAG_UPDATE_CURRENT);
		    }else{
				// An unknown msgType returns before any notification, popup, feedback or wake
				// lock.
				Log.e(TAG,"빠짐");
		    	return;
		    }
		    
		   //상태바 아이콘 처리
			Notification notification = null;
				// Constant-first equals keeps a null iconType safe; a null or unrecognised value
				// falls through to the default app icon.
				if("link".equals(icontype)){
					notification = new Notification(R.drawable.linkicon, notimsg, System.currentTimeMillis());
				}else if("market".equals(icontype)){
					notification = new Notification(R.drawable.marketicon, notimsg, System.currentTimeMillis());
				}else{
					notification = new Notification(R.drawable.icon, notimsg, System.currentTimeMillis());
				}
			
			//진동/소리알림
			if(isSound && isVib){
				notification.defaults=Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
			}else if(isSound && !isVib){
				notification.defaults = Notification.DEFAULT_SOUND;
			}else if(!isSound && isVib){
				notification.defaults=Notification.DEFAULT_VIBRATE;
			}
			
				// This attaches the title, body and tap action. FLAG_AUTO_CANCEL removes the
				// notification once it is tapped.
				notification.setLatestEventInfo(context, title, msg, pendingIntent);
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				
				if(notitype.equals("sbarOnly")){
					Log.i(TAG,"sbarOnly 들어옴");
					// The ID is parsed from a string resource, so that resource must hold an
					// integer. Every message uses the same ID, so a new notification replaces the
					// previous one.
					int noti_id = Integer.valueOf(context.getString(R.string.gcm_noti_id));
		    		notificationManager.notify(noti_id, notification);
		    		
			    }else if(notitype.equals("popupOnly")){

			    	Log.i(TAG,"popupOnly 들어옴");
			    	
				    // The popup receives the payload under different keys (appdata becomes
				    // appData, title becomes notiTitle, msg becomes notiMessage, notimsg becomes
				    // notiMessageDetail), which NotiPopup must read.
				    Bundle bun = new Bundle();
					
				    bun.putString("msgType", msgtype);
					bun.putString("iconType", icontype);
					bun.putString("appData",appdata);
					bun.putString("notiTitle",title);
					bun.putString("notiMessage",msg);
					bun.putString("notiMessageDetail", notimsg);
					
				    Intent popupIntent = new Intent(context.getApplicationContext(),NotiPopup.class);
					popupIntent.putExtras(bun);
					
					popupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					//하려는 액티비티가 태스크에 있다면 그 위의 액티비티를 쭉 지우고 해당 액티비티만 남긴다.
					
					PendingIntent pi =  PendingIntent.getActivity(context.getApplicationContext(),0, popupIntent, PendingIntent.FLAG_ONE_SHOT);
					try{
						// Sending the one-shot PendingIntent right away launches the popup now
						// instead of waiting for a tap.
						pi.send();
					}catch( PendingIntent.CanceledException e ){
						//This Exception happens, if Popup can not be shown.
					}
			    	   
			    }else if(notitype.equals("both")){

			    	Log.i(TAG,"both 들어옴");
			    	
				    int noti_id = Integer.valueOf(context.getString(R.string.gcm_noti_id));
		    		// "both" posts the same status-bar notification as sbarOnly and then opens the
		    		// same popup as popupOnly. Any other notiType shows nothing, but feedback and
		    		// the wake lock below still run.
		    		notificationManager.notify(noti_id, notification);

				    Bundle bun = new Bundle();
					
				    bun.putString("msgType", msgtype);
					bun.putString("iconType", icontype);
					bun.putString("appData",appdata);
					bun.putString("notiTitle",title);
					bun.putString("notiMessage",msg);
					bun.putString("notiMessageDetail", notimsg);
					
				    Intent popupIntent = new Intent(context.getApplicationContext(),NotiPopup.class);
					popupIntent.putExtras(bun);
					
					popupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					//하려는 액티비티가 태스크에 있다면 그 위의 액티비티를 쭉 지우고 해당 액티비티만 남긴다.
					
					PendingIntent pi =  PendingIntent.getActivity(context.getApplicationContext(),0, popupIntent, PendingIntent.FLAG_ONE_SHOT);
					try{
						pi.send();
					}catch( Exception e ){
						//This Exception happens, if Popup can not be shown.
						Log.i(TAG,"exception");
					}

			    }
			    
			    
			    // Feedback is sent on its own thread with the same fields as the health check, so
			    // delivery is reported without blocking the service.
			    if(isLive){
					//피드백 전송
					new Thread(new Runnable() { 
							public void run() {
								CommonUtilities.FeedBack(ctx, feedkey, feedno, etc_code1, etc_code2, etc_code3, etc_code4, etc_code5);
							}
					}).start();
				}
			    
			    // 절전모드 푸는 부분
				  PowerManager.WakeLock lock = CommonUtilities.getWakeLock(context);
				  // The wake lock wakes the device so the alert can be seen.
				  lock.acquire();
				  
				  Timer timer = new Timer();
				  TimerTask task = new TimerTask() { // 안드로이드 기본 타이머가 아닌 자바로직 공식 타이머.
				   @Override
				   public void run() {
					lock.release();
					timer.cancel();
				   }
				  };
				  // 15 * 1000 ms is 15 seconds. The task then releases the lock and cancels the
				  // Timer so its background thread ends.
				  timer.schedule(task, 15 * 1000); // 15초 후 task객체의 태스크를 실행한다.
        }
    }
}
