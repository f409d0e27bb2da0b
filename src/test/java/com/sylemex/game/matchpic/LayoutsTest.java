package com.sylemex.game.matchpic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

	/** Every layout in res/layout inflates under the id that R.java gives it. */
	@Test
	public void everyScreenLayoutInflates() throws Exception {
		LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(Phone.app(), android.R.style.Theme_Black_NoTitleBar));
		File[] layouts = new File("src/main/res/layout").listFiles();
		assertTrue(layouts.length >= 36);
		for (File layout : layouts) {
			int id = R.layout.class.getField(layout.getName().replace(".xml", "")).getInt(null);
			assertNotNull(layout.getName(), inflater.inflate(id, null));
		}
	}
}
