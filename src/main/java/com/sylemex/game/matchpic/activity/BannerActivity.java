/*
 * Shows one end banner chosen by the int "banner" extra. Slot 0 reads the unsuffixed
 * END_BANNER_URL and END_BANNER_URL_LINK keys, and slot n reads keys suffixed with n + 1.
 * ImageLoader fills the ImageView, a tap opens the stored link with ACTION_VIEW, and the close
 * button finishes the activity.
 */
package com.sylemex.game.matchpic.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylemex.game.matchpic.R;
import com.sylemex.module.common.CommonUtilities;

/**
 * The end banner of the slot in the "banner" extra (0, 1 or 2): its image from END_BANNER_URL*,
 * a click on it opens END_BANNER_URL_LINK*, the close button closes it.
 */
public class BannerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.banner_layout);

		int slot = getIntent().getIntExtra("banner", 0);
		// For example, slot 1 gives suffix "2", so the keys read are END_BANNER_URL2 and
		// END_BANNER_URL_LINK2.
		String suffix = slot == 0 ? "" : String.valueOf(slot + 1);
		final String link = CommonUtilities.getKeyValue(getApplicationContext(), "END_BANNER_URL_LINK" + suffix);

		ImageView banner = (ImageView) findViewById(R.id.banner_layout_webView);
		ImageLoader.getInstance().displayImage(
				CommonUtilities.getKeyValue(getApplicationContext(), "END_BANNER_URL" + suffix), banner);
		banner.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With a null or empty link, a tap on the picture does nothing.
				if (link != null && !link.equals("")) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
				}
			}
		});
		((Button) findViewById(R.id.banner_layout_close_button)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
