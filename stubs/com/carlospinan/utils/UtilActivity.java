// Stand-in for the game engine's base activity and its Google Play Games sign-in helper, which no
// reachable registry serves; the engine and the sign-in service are not rebuilt here.
package com.carlospinan.utils;

import android.app.Activity;
import android.util.Log;

public class UtilActivity extends Activity {
	public void initGooglePlay() {
		Log.i("UtilActivity", "Google Play sign-in asked for; no sign-in service here, the player stays signed out");
	}
}
