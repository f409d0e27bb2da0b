package com.sylemex.game.matchpic;

import android.app.Activity;

import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.game.matchpic.database.DatabaseAct;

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

	/** As start() begins: a fresh phone, the expansion file (unless -Dobb=false), the launch. */
	static Activity launch() throws Exception {
		Phone.setUp();
		if (!"false".equals(System.getProperty("obb"))) {
			Store.installExpansionFile(Phone.app());
		}
		return Phone.launch();
	}

	/** Main menu, its start button, the first model, its photo menu: a new player's first taps. */
	@Test
	public void models() throws Exception {
		MainMenu main = (MainMenu) Phone.next(launch());
		main.btnGameStart.performClick();
		Activity models = Phone.next(main);
		Phone.shot(models, "models-1-ModelMenu");
		models.findViewById(R.id.ibRight).performClick();
		ModelMenuTest.settle();
		Phone.shot(models, "models-2-ModelMenu-premium");
		models.findViewById(R.id.ibLeft).performClick();
		ModelMenuTest.settle();
		models.findViewById(1).performClick();
		Phone.shot(Phone.next(models), "models-3-PhotoMenu");
	}

	/**
	 * Gallery button, the first model, an opened photo, the zoom pager and back, for a player who
	 * has cleared the first model's first three boards (the progress a round writes).
	 */
	@Test
	public void gallery() throws Exception {
		Activity intro = launch();
		DatabaseAct.getInstance(intro).dbMultiUpdate("photoinfo", "openphotonum", 4, "modelnum=1");
		MainMenu main = (MainMenu) Phone.next(intro);
		main.btnGallery.performClick();
		Activity gallery = Phone.next(main);
		Phone.shot(gallery, "gallery-1-GalleryMenu");
		gallery.findViewById(0).performClick();
		Activity photos = Phone.next(gallery);
		Phone.shot(photos, "gallery-2-GalleryPhotoMenu");
		photos.findViewById(1).performClick();
		Activity detail = Phone.next(photos);
		Phone.shot(detail, "gallery-3-GalleryDetail");
		GalleryTest.back(detail);
		Phone.shot(Phone.next(detail), "gallery-4-GalleryPhotoMenu");
	}
}
