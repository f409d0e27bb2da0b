package com.sylemex.game.matchpic;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command (mvn test -Dtest=StartApp): launches the app as a phone's launcher would,
 * with the store's expansion file in place (-Dobb=false leaves it out), follows each screen the
 * app opens and saves a picture of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Phone.setUp();
		if (!"false".equals(System.getProperty("obb"))) {
			Store.installExpansionFile(Phone.app());
		}
		Activity screen = Phone.launch();
		for (int n = 1; screen != null; n++) {
			Phone.shot(screen, n + "-" + screen.getClass().getSimpleName());
			screen = Phone.next(screen);
		}
	}
}
