/*
 * Shows a dimmed-background confirmation screen for a model purchase, with a button that only
 * finishes the activity. setImageSrc reads the stored "Locale" value, writes the shared static
 * Constans.LANGAUGE_VALUE, and picks the localized message and button images from it. Resume and
 * pause are reported to MobclickAgent.
 */
package com.sylemex.game.matchpic.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.OptionMenu;
import com.umeng.analytics.MobclickAgent;

public class Dialog_model_conf extends Activity {

	Button model; 
	ImageView text; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// New LayoutParams replace the window attributes, setting only dim-behind at 75% darkness.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.75f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.dialog_modelbuy);
		model = (Button) findViewById(R.id.model_conf);
		text = (ImageView)findViewById(R.id.text); 
		// Runs after both model and text are found, since it sets an image on each.
		setImageSrc(); 
		model.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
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
	private void setImageSrc(){
		String LANGAUGE = "" ; 
		LANGAUGE = OptionMenu.getKeyValue(getApplicationContext(), "Locale");
		// An unmatched locale leaves the static value as it was, and the same shared value is
		// written by the other purchase dialog.
		if(LANGAUGE.equals("ko")){
			Constans.LANGAUGE_VALUE = 1; 
		}else if(LANGAUGE.equals("en")){
			Constans.LANGAUGE_VALUE = 0; 
		}else if(LANGAUGE.equals("ja")){
			Constans.LANGAUGE_VALUE = 2; 
		}else if(LANGAUGE.equals("zh")){
			Constans.LANGAUGE_VALUE = 3; 
		}
		

		// Values outside 0 to 3 change nothing, so the layout's own images stay.
		switch (Constans.LANGAUGE_VALUE) {
		case 0:
			text.setImageResource(R.drawable.en_coin_message);
			model.setBackgroundResource(R.drawable.dialog_button_check_en);
			break; 
		case 1:
			text.setImageResource(R.drawable.coin_message);
			model.setBackgroundResource(R.drawable.dialog_button_check);
			break;
		case 2: 
			text.setImageResource(R.drawable.jap_coin_message);
			model.setBackgroundResource(R.drawable.dialog_button_check_jap);
			break; 
		case 3: 
			text.setImageResource(R.drawable.chin_coin_message);
			model.setBackgroundResource(R.drawable.dialog_button_check_chin);
			break; 
		}
	
	}
}
