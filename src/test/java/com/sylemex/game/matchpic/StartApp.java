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
 * app opens and saves a picture of each under target/screens/. The app's outside servers are
 * answered by a stand-in (standin.StandInServer) from stubs/standin/files, from -Dstandin=DIR, or
 * by one started beforehand and named with -Dhttp.proxyHost/-Dhttp.proxyPort; -Dlocale=ko (ja, zh)
 * sets the phone's language.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Phone.setUp();
		// Without a proxy given, the stand-in answers from stubs/standin/files.
		String root = System.getProperty("standin", System.getProperty("http.proxyHost") == null ? "stubs/standin/files" : null);
		StandInServer server = root == null ? null : Phone.standIn(new File(root));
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
