/*
 * Robolectric tests of the gallery path. GalleryMenu lists models. GalleryPhotoMenu shows a
 * model's twelve photo slots, and only opened photos take clicks. The detail screen pages through
 * the opened photos in a zoomable ViewPager. setUp launches the app and unpacks the picture
 * packages, so picture() can load the same bitmaps the screens show. Tests write openphotonum,
 * clear and open flags straight into the database, then count clickable slots and compare pixels.
 */
package com.sylemex.game.matchpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sylemex.game.matchpic.activity.GalleryMenu;
import com.sylemex.game.matchpic.activity.GalleryPhotoMenu;
import com.sylemex.game.matchpic.activity.MainMenu;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.obb.PKGImage;

import it.sephiroth.android.library.imagezoom.graphics.IBitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	DatabaseActvitiy db;

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		ModelMenuTest.started(Phone.launch());
		Store.unpackPackages(Phone.app());
		db = DatabaseAct.getInstance(Phone.app());
	}

	static void back(Activity activity) {
		// Calls the activity's own back handling, as a back press would.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** How many of the twelve photos open the detail pager. */
	static int viewable(Activity photos) {
		int n = 0;
		for (int i = 0; i < 12; i++) {
			// The photo slots use view ids 0 to 11, and a slot counts when it has a click
			// listener.
			n += photos.findViewById(i).hasOnClickListeners() ? 1 : 0;
		}
		return n;
	}

	/** The picture on the page in view; it must cover the middle of the page. */
	static Bitmap shown(ViewPager pager) {
		// ViewPager children are not kept in page order. The child whose left edge equals the
		// pager's scroll offset is the page in view, with child 0 as the fallback.
		View page = pager.getChildAt(0);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				page = pager.getChildAt(i);
			}
		}
		Bitmap bitmap = ((IBitmapDrawable) ((ImageView) page).getDrawable()).getBitmap();
		// The bitmap's bounds are mapped through the image matrix into view coordinates. Covering
		// the view's center shows the zoom view actually placed the picture.
		RectF drawn = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		((ImageView) page).getImageMatrix().mapRect(drawn);
		assertTrue(drawn.contains(page.getWidth() / 2f, page.getHeight() / 2f));
		return bitmap;
	}

	static Bitmap picture(String pkg, int index) throws Exception {
		// Loads the package file named after pkg and returns the bitmap at the index.
		PKGImage image = new PKGImage(Phone.app(), pkg + ".pkg", true);
		image.Load();
		return image.get(index);
	}

	@Test
	public void galleryButtonLeadsToAModelsOpenedPhotoInTheZoomPagerAndBack() throws Exception {
		// For a model not yet cleared, openphotonum 4 gives three viewable photos, one fewer than
		// the count.
		db.dbMultiUpdate("photoinfo", "openphotonum", 4, "modelnum=1"); // three boards cleared
		MainMenu main = (MainMenu) Phone.next(Phone.launch());
		main.btnGallery.performClick();
		GalleryMenu gallery = (GalleryMenu) Phone.next(main);
		// Two children means a two-digit jewel count.
		assertEquals(2, gallery.jewelLayout.getChildCount());
		gallery.goldShop.performClick();
		assertEquals(0, ModelMenuTest.started(gallery).getIntExtra("itemdata", -1));

		gallery.findViewById(0).performClick();
		Activity photos = Phone.next(gallery);
		assertEquals(3, viewable(photos));
		assertEquals(View.VISIBLE, photos.findViewById(R.id.ivSGPhoto4).getVisibility());

		photos.findViewById(1).performClick();
		Activity detail = Phone.next(photos);
		ViewPager pager = (ViewPager) detail.findViewById(R.id.detailViewPager);
		// The pager holds exactly the opened photos, and starts at the index of the tapped slot,
		// 1.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		Bitmap shown = shown(pager);
		assertEquals(picture("na1", 1).getPixel(5, 5), shown.getPixel(5, 5));

		back(detail);
		// Pausing the detail screen must recycle the bitmap it showed.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
		assertTrue(shown.isRecycled());
		Activity again = Phone.next(detail);
		assertEquals(GalleryPhotoMenu.class, again.getClass());
		assertEquals(3, viewable(again));
	}

	@Test
	public void aClearedModelShowsAllItOpenedAndPremiumModelsReadThePremiumTables() throws Exception {
		// With model 2 cleared, openphotonum 5 makes all five photos viewable, not four.
		db.dbMultiUpdate("photoinfo", "openphotonum", 5, "modelnum=2");
		db.dbMultiUpdate("modelclear", "clearnum", 1, "modelnum=2");
		db.dbMultiUpdate("modelinfo", "modelopen", 1, "modelnum=2");
		Activity photos = Phone.start(new Intent(Phone.app(), GalleryPhotoMenu.class).putExtra("data", 1));
		assertEquals(5, viewable(photos));
		photos.findViewById(4).performClick();
		ViewPager pager = (ViewPager) Phone.next(photos).findViewById(R.id.detailViewPager);
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals(4, pager.getCurrentItem());

		db.dbSingleUpdate("premiummodelopen", "open", 1);
		db.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=1");
		db.dbMultiUpdate("premiumphotoinfo", "openphotonum", 3, "modelnum=1");
		// Page 1 is the premium page. With only premium model 1 open, view 11 takes no click while
		// view 10 does.
		GalleryMenu gallery = (GalleryMenu) Phone.start(new Intent(Phone.app(), GalleryMenu.class).putExtra("setlayout", 1));
		assertEquals(1, gallery.mPager.getCurrentItem());
		assertEquals(View.VISIBLE, gallery.ibLeft.getVisibility());
		assertFalse(gallery.findViewById(11).hasOnClickListeners());
		gallery.findViewById(10).performClick();
		photos = Phone.next(gallery);
		// Premium openphotonum 3 on an uncleared model gives 2 viewable, the same minus-one rule.
		assertEquals(2, viewable(photos));
		photos.findViewById(0).performClick();
		pager = (ViewPager) Phone.next(photos).findViewById(R.id.detailViewPager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(picture("seo1", 0).getPixel(5, 5), shown(pager).getPixel(5, 5));

		// Opened with data 9, back starts a screen with setlayout 1, the premium page.
		photos = Phone.start(new Intent(Phone.app(), GalleryPhotoMenu.class).putExtra("data", 9));
		back(photos);
		assertEquals(1, ModelMenuTest.started(photos).getIntExtra("setlayout", -1));
	}
}
