/*
 * Smoke tests for resources and dialogs. Every file in src/main/res/layout is matched by name to
 * its R.layout field through reflection and inflated under a black no-title theme. Three dialogs
 * are then shown on a plain Robolectric activity.
 */
package com.sylemex.game.matchpic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.sylemex.game.matchpic.dialog.GamePauseDialog;
import com.sylemex.game.matchpic.dialog.GameSuccessDialog;
import com.sylemex.game.matchpic.dialog.PremiumBuyModelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

	/** Every layout in res/layout inflates under the id that R.java gives it. */
	@Test
	public void everyScreenLayoutInflates() throws Exception {
		LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(Phone.app(), android.R.style.Theme_Black_NoTitleBar));
		File[] layouts = new File("src/main/res/layout").listFiles();
		// listFiles returns null when the folder is missing, which fails here. The floor of 36
		// catches a wrong working directory that holds too few layouts.
		assertTrue(layouts.length >= 36);
		for (File layout : layouts) {
			// A layout file with no matching R.layout field throws NoSuchFieldException.
			int id = R.layout.class.getField(layout.getName().replace(".xml", "")).getInt(null);
			assertNotNull(layout.getName(), inflater.inflate(id, null));
		}
	}

	/** The pause, success and premium-buy dialogs show when built with the context alone. */
	@Test
	public void dialogsBuiltWithTheContextAloneShow() throws Exception {
		// setup runs create, start and resume, so the activity has a window the dialogs can attach
		// to.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		for (Dialog dialog : new Dialog[] { new GamePauseDialog(activity), new GameSuccessDialog(activity),
				new PremiumBuyModelDialog(activity) }) {
			dialog.show();
			assertTrue(dialog.isShowing());
		}
	}
}
