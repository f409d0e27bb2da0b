/*
 * Shows a push-notification message as a popup and acts on it when the user confirms. onCreate
 * reads the launching intent's extras, fills in the title and detail text, and picks an icon from
 * iconType; notiMessage is only logged. The confirm button acts on msgType, then cancels the
 * status-bar notification and closes the popup. The cancel button only closes it. onResume and
 * onPause report the screen to MobclickAgent as a matched pair.
 */
package com.sylemex.module.common;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.MainMenu;
import com.umeng.analytics.MobclickAgent;

public class NotiPopup extends Activity {
	/**
	 * Kept as a field so the anonymous click listeners can reach this Activity as a Context.
	 */
	Context context = this;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup);

		Bundle bun = getIntent().getExtras();

		// The intent must carry extras with msgType set, because the confirm handler calls equals
		// on it.
		final String msgType = bun.getString("msgType");
		final String appData = bun.getString("appData");
		String notiTitle = bun.getString("notiTitle");
		String notiMessage = bun.getString("notiMessage");
		String notiMessageDetail = bun.getString("notiMessageDetail");
		String iconType = bun.getString("iconType");
		Log.i("test","popup2로 넘어온 데이터");
		Log.i("test","msgType:"+msgType);
		Log.i("test","appData:"+appData);
		Log.i("test","notiTitle:"+notiTitle);
		Log.i("test","notiMessage:"+notiMessage);
		Log.i("test","notiMessageDetail:"+notiMessageDetail);
		Log.i("test","iconType:"+iconType);


		TextView txview1 = (TextView) findViewById(R.id.textView1);
		txview1.setText(notiTitle);

		TextView txview2 = (TextView) findViewById(R.id.textView2);
		txview2.setText(notiMessageDetail);

		ImageView imgView = (ImageView) findViewById(R.id.imageView1);

		//이미지 아이콘 설정
		if(iconType != null && !"".equals(iconType)){
			// With no iconType, the ImageView keeps whatever the layout gives it; any value other
			// than link or market gets the app icon. Each choice is scaled to 60 by 60 pixels with
			// filtering.
			if("link".equals(iconType)){
				Log.i("test", "링크아이콘으로 설정.");
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.linkicon);
				Bitmap resizedbitmap=Bitmap.createScaledBitmap(bmp, 60, 60, true);
				imgView.setImageBitmap(resizedbitmap);
			}else if("market".equals(iconType)){
				Log.i("test","마켓아이콘으로 설정");
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.marketicon);
				Bitmap resizedbitmap=Bitmap.createScaledBitmap(bmp, 60, 60, true);
				imgView.setImageBitmap(resizedbitmap);
			}else{
				Log.i("test","일반 아이콘으로 설정");
				Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
				Bitmap resizedbitmap=Bitmap.createScaledBitmap(bmp, 60, 60, true);
				imgView.setImageBitmap(resizedbitmap);
			}
		}	

		Button confirm = (Button)findViewById(R.id.button1); 
		confirm.setOnClickListener(new View.OnClickListener() {

			@Override 
			public void onClick(View v) {
				if(msgType.equals("noti"))
				{
					// FLAG_ONE_SHOT makes this PendingIntent usable for a single send. Any failure
					// from send() is dropped, and the popup still clears the notification.
					PendingIntent contentIntent 
					= PendingIntent.getActivity(context, 0, new Intent(context, MainMenu.class)
					.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_ONE_SHOT);
					try 
					{
						contentIntent.send();
					} 
					catch (Exception e) {}
				}
				else if(msgType.equals("link"))
				{
					String webURL = "http://"+appData;
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(webURL)));
				}
				else if(msgType.equals("update"))
				{
					String marketURL = "market://details?id="+appData;
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketURL)));
					} catch (ActivityNotFoundException e) {
						// no market on this phone: the popup still clears the notification
					}
				}

				NotificationManager notificationManager 
				= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				// The id is read from a string resource. It must parse as an integer and equal the
				// id the notification was posted with; otherwise cancel removes nothing. A msgType
				// not handled above still reaches this step.
				int noti_id = Integer.valueOf(context.getString(R.string.gcm_noti_id));             
				notificationManager.cancel(noti_id); 

				finish();
			}
		});

		Button cancel = (Button)findViewById(R.id.button2); 
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override 
			public void onClick(View v) { 
				// Closing here leaves the notification in place.
				finish();
			}
		});
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
