// Stand-in for the Cocos2d-x script engine's bridge: logs each script it is handed.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	/**
	 * Only logs, whereas the engine runs the string as JavaScript.
	 */
	public static void evalString(String value) {
		Log.i("Cocos2dxJavascriptJavaBridge", value);
	}
}
