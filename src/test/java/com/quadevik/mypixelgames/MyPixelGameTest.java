/*
 * Tests MyPixelGame's static calls on Robolectric against the activity built in the field. They
 * cover the screen flag, the storage folder path and file lookup, vibration, interstitial ads,
 * sign-in, and browser and share intents. Each test reads results back through Robolectric shadows
 * of that activity's system services and started intents.
 */
package com.quadevik.mypixelgames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Vibrator;
import android.view.WindowManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyPixelGameTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a freshly created, started and
	 * resumed activity.
	 */
	private final MyPixelGame game = Robolectric.buildActivity(MyPixelGame.class).setup().get();
	private static final String URL = "https://example.com/";

	@Test
	public void startKeepsScreenOn() {
		// The flags field is a bitmask, so the masked value is nonzero only when the
		// keep-screen-on bit is set.
		assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void gameDocPathIsMadeWhenMounted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String path = MyPixelGame.getGameDocPathJNI();
		assertEquals(Environment.getExternalStorageDirectory() + "/MyPixelGames", path);
		assertTrue(new File(path).isDirectory());
	}

	@Test
	public void isFileExistSeesFileInGameFolder() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// This is checked before the file exists, so a lookup that always answered true would fail
		// here.
		assertFalse(MyPixelGame.isFileExist("save.dat"));
		new File(MyPixelGame.getGameDocPathJNI(), "save.dat").createNewFile();
		assertTrue(MyPixelGame.isFileExist("save.dat"));
	}

	@Test
	public void storageNotMountedGivesNoPathAndNoFile() {
		// The folder is made on disk first, so the empty path and false result must come from
		// storage not being reported mounted, not from a missing folder.
		new File(Environment.getExternalStorageDirectory(), "MyPixelGames/saves").mkdirs();
		assertEquals("", MyPixelGame.getGameDocPathJNI());
		assertFalse(MyPixelGame.isFileExist("saves"));
	}

	@Test
	public void shakePhoneVibrates200ms() {
		MyPixelGame.shakePhone();
		assertEquals(200, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test
	public void showInterstitialADShowsThenReloads() {
		ConnectivityManager manager = game.getSystemService(ConnectivityManager.class);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// There are four calls but three shows: the first runs with no active network, so no ad is
		// loaded. The other three each need a fresh load after the previous show cleared it.
		shadowOf(manager).setActiveNetworkInfo(null);
		MyPixelGame.showInterstitialAD();
		shadowOf(manager).setActiveNetworkInfo(network);
		MyPixelGame.showInterstitialAD();
		MyPixelGame.showInterstitialAD();
		MyPixelGame.showInterstitialAD();
		assertEquals(3, ShadowLog.getLogsForTag("InterstitialAd").stream()
				.filter(l -> l.msg.endsWith("/INTERSTITIAL_UNIT_ID")).count());
	}

	@Test
	public void loginAsksForGooglePlaySignIn() {
		MyPixelGame.login();
		// Exactly one entry is expected, the one initGooglePlay logs, so login must reach it once.
		assertEquals(1, ShadowLog.getLogsForTag("UtilActivity").size());
	}

	@Test
	public void openWebsiteStartsBrowsableView() {
		MyPixelGame.openWebsite(URL);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(URL, intent.getDataString());
		assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE) && intent.hasCategory(Intent.CATEGORY_DEFAULT));
	}

	@Test
	public void shareLinkStartsShareChooser() {
		MyPixelGame.shareLink(URL);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals("share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the real send intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Share Funny Games", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("This game is funny ! " + URL, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
