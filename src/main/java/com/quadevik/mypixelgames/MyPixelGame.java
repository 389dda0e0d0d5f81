/*
 * An Android activity keeps the screen on and starts loading an interstitial ad when it is
 * created. It stores itself and that ad in static fields so that static helpers can reach them.
 * The helpers resolve and check files in a folder on external storage, vibrate the phone, show
 * ads, start Play sign-in, open a URL and share a link. Helpers that touch views or start
 * activities post their work with runOnUiThread. Every helper except the two storage ones reads
 * the static activity, so onCreate must have run before they are called.
 */
package com.quadevik.mypixelgames;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.view.WindowManager;

import com.carlospinan.utils.UtilActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MyPixelGame extends UtilActivity {
	private static final String TAG = "MyPixelGame";
	/**
	 * Set in onCreate and read by the static helpers; it holds the most recently created instance.
	 */
	private static MyPixelGame context;
	private static InterstitialAd interstitial;
	private static final String AD_BANNER_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID";
	private static final String AD_INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		context = this;
		
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The first load starts at creation so that an ad may be ready by the first
		// showInterstitialAD call.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_INTERSTITIAL_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	/**
	 * Returns an empty string when external storage is not mounted. Otherwise it returns the
	 * storage root plus "/MyPixelGames" and creates that folder if it is absent.
	 */
	public static String getGameDocPathJNI() {
		String gameDocPathJNI = "";
		String gameDocPath = "/MyPixelGames";
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory().getPath();
			gameDocPathJNI = path + gameDocPath;
			File destDir = new File(gameDocPathJNI);
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
		}
		return gameDocPathJNI;
	}

	/**
	 * Looks in the same folder as getGameDocPathJNI, for example "save.dat" becomes root +
	 * "/MyPixelGames/save.dat". It returns false when storage is not mounted or the check throws,
	 * and it never creates the folder.
	 */
	public static boolean isFileExist(String file) {
		
		boolean isExist = false;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory().getPath();
			String filepath = "/MyPixelGames/";
			path += filepath;
			String newpath = path + file;
			try {
				File destfile = new File(newpath);
				isExist = destfile.exists();
			} catch (Exception ex) {
				isExist = false;
			}
		}
		return isExist;
	}

	public static void shakePhone() {
		Vibrator vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
		// Vibrates for 200 milliseconds.
		vibrator.vibrate(200);
	}

	public static void showInterstitialAD() {
		context.runOnUiThread(new Runnable() {
			public void run() {
				// Only a loaded ad is shown; otherwise a pending load keeps going and a failed one is
				// asked for again, so a call made too early is simply dropped.
				if (interstitial.isLoaded()) {
					interstitial.show();
					// After a show, a new ad object is built and loaded so that the next call has
					// one ready.
					interstitial = new InterstitialAd(context);
					interstitial.setAdUnitId(AD_INTERSTITIAL_UNIT_ID);
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest);
				} else if (!interstitial.isLoading()) {
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			}
		});
	}

	public static void login() {
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// initGooglePlay is inherited from UtilActivity and runs here on the UI thread.
				context.initGooglePlay();
			}
		});
	}

	public static void openWebsite(final String url) {
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				context.startActivity(intent);
			}
		});
	}

	public static void shareLink(final String url) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Funny Games");
				// The %s becomes the link, so "abc" yields "This game is funny ! abc".
				sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("This game is funny ! %s", url));
				// The chosen app starts in a task of its own.
				sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The chooser titled "share" lets the user pick the target app each time.
				context.startActivity(Intent.createChooser(sendIntent, "share"));
			}
		});
	}
}
