// Stand-in for AndEngine's Debug: logs to android.util.Log with the tag "AndEngine".
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void d(String pMessage) {
		Log.d(TAG, pMessage);
	}

	public static void e(String pMessage) {
		Log.e(TAG, pMessage);
	}

	public static void e(Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable), pThrowable);
	}
}
