// Stand-in for the game engine's base activity and its Google Play sign-in.
package com.carlospinan.utils;

import android.app.Activity;
import android.util.Log;

public class UtilActivity extends Activity {
	public void initGooglePlay() {
		Log.i("UtilActivity", "sign-in asked for; no sign-in service here");
	}
}
