package com.sylemex.game.matchpic;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.StandInServer;

/**
 * README's start command (mvn test -Dtest=StartApp): launches the app as a phone's launcher would,
 * with the store's expansion file in place (-Dobb=false leaves it out), follows each screen the
 * app opens and saves a picture of each under target/screens/. -Dstandin=DIR answers the app's
 * outside servers from DIR (see standin.StandInServer), as -Dhttp.proxyHost/-Dhttp.proxyPort of a
 * stand-in server started beforehand do; -Dlocale=ko (ja, zh) sets the phone's language.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Phone.setUp();
		StandInServer server = System.getProperty("standin") == null ? null : Phone.standIn(new File(System.getProperty("standin")));
		if (System.getProperty("locale") != null) {
			RuntimeEnvironment.setQualifiers("+" + System.getProperty("locale"));
		}
		if (!"false".equals(System.getProperty("obb"))) {
			Store.installExpansionFile(Phone.app());
		}
		Activity screen = Phone.launch();
		for (int n = 1; screen != null; n++) {
			Phone.settle(screen);
			Phone.shot(screen, n + "-" + screen.getClass().getSimpleName());
			screen = Phone.next(screen);
		}
		if (server != null) {
			Phone.offline(server);
		}
	}
}
