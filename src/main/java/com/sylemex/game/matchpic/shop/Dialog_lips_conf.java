/*
 * Shows a dimmed-background confirmation screen for a lip purchase. onCreate reads the "lipsdata"
 * extra and passes it to selectTitle, which picks the lip and coin images. It then makes the
 * confirm button simply finish the activity. setImageSrc maps the stored "Locale" value into the
 * shared static Constans.LANGAUGE_VALUE and picks the message and button images for that language.
 * Resume and pause are reported to MobclickAgent.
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

public class Dialog_lips_conf extends Activity {
	int lipNum;
	ImageView lips;
	ImageView coin;
	Button conf;
	ImageView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh LayoutParams replaces the window attributes so that only dim-behind is set,
		// darkening the screen underneath to 75%.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.75f;
		getWindow().setAttributes(lpWindow);
		setContentView(R.layout.dialog_lipbuy);

		// Without the extra the default 1 applies, so the screen shows the lip_plus5 and a20
		// images.
		lipNum = getIntent().getIntExtra("lipsdata", 1);

		lips = (ImageView) findViewById(R.id.txtlip);
		coin = (ImageView) findViewById(R.id.txtcoin);
		text = (ImageView) findViewById(R.id.text);
		// Must run after lips and coin are looked up, because selectTitle writes into both views.
		selectTitle(lipNum);

		conf = (Button) findViewById(R.id.lips_conf);
		conf.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// Placed after conf is looked up, because setImageSrc sets conf's background.
		setImageSrc();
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

	private void setImageSrc() {
		String LANGAUGE = "";
		LANGAUGE = OptionMenu.getKeyValue(getApplicationContext(), "Locale");
		// A locale other than these four leaves Constans.LANGAUGE_VALUE unchanged, so whatever
		// value another screen last stored decides the images.
		if (LANGAUGE.equals("ko")) {
			Constans.LANGAUGE_VALUE = 1;
		} else if (LANGAUGE.equals("en")) {
			Constans.LANGAUGE_VALUE = 0;
		} else if (LANGAUGE.equals("ja")) {
			Constans.LANGAUGE_VALUE = 2;
		} else if (LANGAUGE.equals("zh")) {
			Constans.LANGAUGE_VALUE = 3;
		}

		// A value outside 0 to 3 changes nothing, leaving the images from the layout.
		switch (Constans.LANGAUGE_VALUE) {
		case 0:
			text.setImageResource(R.drawable.en_coin_message);
			conf.setBackgroundResource(R.drawable.dialog_button_check_en);
			break;

		case 1:
			text.setImageResource(R.drawable.coin_message);
			conf.setBackgroundResource(R.drawable.dialog_button_check);
			break;

		case 2:
			text.setImageResource(R.drawable.jap_coin_message);
			conf.setBackgroundResource(R.drawable.dialog_button_check_jap);
			break;

		case 3:
			text.setImageResource(R.drawable.chin_coin_message);
			conf.setBackgroundResource(R.drawable.dialog_button_check_chin);
			break;
		}

	}

	/**
	 * Sets the lip amount and coin price images for index 0, 1 or 2; any other value leaves the
	 * layout's images in place.
	 */
	public void selectTitle(int lipNum) {
		switch (lipNum) {
		case 0:
			lips.setImageResource(R.drawable.lip_plus1);
			coin.setImageResource(R.drawable.a4);
			break;
		case 1:
			lips.setImageResource(R.drawable.lip_plus5);
			coin.setImageResource(R.drawable.a20);
			break;
		case 2:
			lips.setImageResource(R.drawable.lip_plus10);
			coin.setImageResource(R.drawable.a30);
			break;
		}
	}
}
