/*
 * Fetches the end-screen banner settings as JSON on a background thread, saves three banner slots
 * through CommonUtilities, and may open BannerActivity for one slot picked at random. onPreExecute
 * shows a progress dialog. doInBackground requests and parses the JSON, and it cancels the task
 * when the reply is empty or not valid JSON. After that, either onCancelled or onPostExecute
 * closes the dialog. The context must be an Activity: onCancelled casts it, and the dialog needs a
 * window.
 */
package com.sylemex.module.ad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.BannerActivity;
import com.sylemex.game.matchpic.database.UserData;
import com.sylemex.module.common.CommonUtilities;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class EndBannerChkTask extends AsyncTask<Void, Void, JSONObject>{
	private static final String TAG = "###" + EndBannerChkTask.class.getSimpleName() + "###";
	private Context context  = null;
	private ProgressDialog progressDialog = null;
	/**
	 * Raw reply text, kept on the instance; onPostExecute works on the parsed object passed to it,
	 * whose parameter shadows this name.
	 */
	private String jsonResult 	= "";
	private String show = "";
	private String img 			= "";
	private String link 			= "";

	private String show2 = "";
	private String img2 			= "";
	private String link2 			= "";	

	private String show3 = "";
	private String img3 			= "";
	private String link3 			= "";

	public boolean bNetwork = false;		//광고 이미지를 보여줄 수 있는 네트워크 상태인지 체크
	public EndBannerChkTask(Context context) {
		this.context 		= context;					
	}
	@Override
	protected JSONObject doInBackground(Void... params) {

		// Sends an empty body and uses the connection timeout from Constans; a null or empty reply
		// counts as no data.
		jsonResult = Constans.requestJsonData("http://ads.example/banner.php",
				new StringBuffer().toString(), 
				Constans.CONNECTION_TIME_OUT);
		JSONObject jo = null;
		if(jsonResult == null || jsonResult.equals("")) {
			Log.d("mytag", "jsonResult is null => cancel(false) !!");
			// cancel(false) lets this method finish, but AsyncTask then calls onCancelled instead
			// of onPostExecute, so the null returned below is never read there.
			cancel(false);
		}
		else {
			Log.d("mytag", "jsonResult = " + jsonResult);
			try {
				jo =  new JSONObject(jsonResult);			

			} catch (JSONException e) {
				e.printStackTrace();
				Log.d("mytag", "JSONException => cancel(false) !!");
				cancel(false);
			}
		}	

		Log.d("mytag", "doInBackground finish!!");
		return jo;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		Log.e("mytag", "EndBannerChkTask onCancelled");
		// The dialog is dismissed only while the Activity is not finishing, because a finishing
		// Activity's window may already be gone.
		if(!((Activity)context).isFinishing()) {
			if(progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;

				Log.e("mytag", "EndBannerChkTask onCancelled == Dialog.dismiss");
			}
		}	
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(progressDialog == null) {
			progressDialog = new ProgressDialog(context);
		}
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// The custom layout is set after show(), so it replaces the content that ProgressDialog
		// builds while it is being shown.
		progressDialog.setContentView(R.layout.progress_dialog);
	}

	@Override
	protected void onPostExecute(JSONObject jsonResult) {
		super.onPostExecute(jsonResult);
		// Guards against a null result or a task cancelled after doInBackground returned; in
		// either case nothing is saved and no banner opens.
		if(jsonResult == null || this.isCancelled()) return;

		// The fields are reset first. getString throws on a missing key, which stops the reads
		// there and cancels the task: then no banner opens.
		show		= "";
		img 		= "";
		link     = "";

		show2 = "";
		img2     = "";
		link2     = "";
       
		show3 = "";
		img3     = "";
		link3     = "";

		Log.d("mytag", "Before Json!!");
		JSONObject jo = jsonResult;
		try {		
			show	 = jo.getString("show").trim();
			img 	 = jo.getString("img").trim();
			link    = jo.getString("link").trim();
			
			show2 = jo.getString("show2").trim();
			img2 	 = jo.getString("img2").trim();
			link2    = jo.getString("link2").trim();
           
			show3 = jo.getString("show3").trim();
			img3 	 = jo.getString("img3").trim();
			link3    = jo.getString("link3").trim();
           
            Log.d("mytag", "show = " + show);
            Log.d("mytag", "img = " + img);
		    Log.d("mytag", "show2 = " + show2);
            Log.d("mytag", "img2 = " + img2);
            Log.d("mytag", "show3 = " + show3);
            Log.d("mytag", "img3 = " + img3);
		    
	    	// The stores run only after all nine reads succeed, so a reply missing any key leaves
	    	// every stored value untouched.
	    	CommonUtilities.setKeyValue(context.getApplicationContext(), "END_BANNER_IS_SHOW"     , show);
	    	CommonUtilities.setKeyValue(context.getApplicationContext(), "END_BANNER_URL"        , img);
	    	CommonUtilities.setKeyValue(context.getApplicationContext(), "END_BANNER_URL_LINK"   , link);

	    	CommonUtilities.setKeyValue(context.getApplicationContext(), "END_BANNER_IS_SHOW2"   , show2);
	    	CommonUtilities.setKeyValue(context.getApplicationContext(), "END_BANNER_URL2"        , img2);
	    	CommonUtilities.setKeyValue(context.getApplicationContext(), "END_BANNER_URL_LINK2"   , link2);

	    	CommonUtilities.setKeyValue(context.getApplicationContext(), "END_BANNER_IS_SHOW3"   , show3);
	    	CommonUtilities.setKeyValue(context.getApplicationContext(), "END_BANNER_URL3"        , img3);
	    	CommonUtilities.setKeyValue(context.getApplicationContext(), "END_BANNER_URL_LINK3"   , link3);
           
	    	
		} catch (JSONException e) {
			e.printStackTrace();
			// Cancelling here makes isCancelled() true below, so the draw yields -1, no case
			// matches, and the code falls through to the dialog dismissal.
			cancel(false);
		} 
		catch (Exception e) {
			e.printStackTrace();
			cancel(false);
		}
		//Random Number 사용!!
		
		Random random = new Random();
		// This gives 0, 1 or 2 with equal chance (-1, no slot, after a failed read). The number
		// picks the slot and is passed as the "banner" extra.
		int randomInt = isCancelled() ? -1 : random.nextInt(3);
		
		// Each case applies the same test to its own slot. The show value must parse as true,
		// ignoring case ("TRUE" passes, "yes" does not), image and link must be non-empty, and a
		// Wi-Fi, mobile or WiMAX connection must be up. Example: a draw of 2 with show3 "false"
		// opens nothing even if slot 0 is enabled, and no other slot is tried.
		switch(randomInt) {
		case 0 :
			if(show == null || show.equals("")) {
				break ;			
			}
			else {
				if(!Boolean.parseBoolean(show))	break ;
			}

			if(Boolean.parseBoolean(show) && img != null && !img.equals("") && link != null && !link.equals("")) {			
				if(UserData.checkNetwork(context, ConnectivityManager.TYPE_WIFI))			{  	bNetwork = true;}
				else if(UserData.checkNetwork(context, ConnectivityManager.TYPE_MOBILE))  { 	bNetwork = true;}
				else if(UserData.checkNetwork(context, ConnectivityManager.TYPE_WIMAX))     {   bNetwork = true; }
			}		

			// bNetwork starts false because an AsyncTask instance can execute only once, and only
			// the case that was drawn can set it.
			if(bNetwork) {
				Intent intent = new Intent(context, BannerActivity.class);
				// CLEAR_TOP with SINGLE_TOP reuses a BannerActivity already on top, and it removes
				// activities above an existing one instead of stacking a new copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("banner", 0);
				context.startActivity(intent);
			}
			break;
		case 1 :
			if(show2 == null || show2.equals("")) {
				break ;			
			}
			else {
				if(!Boolean.parseBoolean(show2))	break ;
			}

			if(Boolean.parseBoolean(show2) && img2 != null && !img2.equals("") && link2 != null && !link2.equals("")) {			
				if(UserData.checkNetwork(context, ConnectivityManager.TYPE_WIFI))			{  	bNetwork = true;}
				else if(UserData.checkNetwork(context, ConnectivityManager.TYPE_MOBILE))  { 	bNetwork = true;}
				else if(UserData.checkNetwork(context, ConnectivityManager.TYPE_WIMAX))     {   bNetwork = true; }
			}		

			if(bNetwork) {
				Intent intent = new Intent(context, BannerActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("banner", 1);
				context.startActivity(intent);
			}
			break;

		case 2 :
			if(show3 == null || show3.equals("")) {
				break ;			
			}
			else {
				if(!Boolean.parseBoolean(show3))	break ;
			}

			if(Boolean.parseBoolean(show3) && img3 != null && !img3.equals("") && link3 != null && !link3.equals("")) {			
				if(UserData.checkNetwork(context, ConnectivityManager.TYPE_WIFI))			{  	bNetwork = true;}
				else if(UserData.checkNetwork(context, ConnectivityManager.TYPE_MOBILE))  { 	bNetwork = true;}
				else if(UserData.checkNetwork(context, ConnectivityManager.TYPE_WIMAX))     {   bNetwork = true; }
			}		

			if(bNetwork) {
				Intent intent = new Intent(context, BannerActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("banner", 2);
				context.startActivity(intent);
			}
			break;
		}
		

		// Every path except the early return reaches this step, so the dialog closes whether the
		// banner was started or skipped.
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}    	
	}    
}
