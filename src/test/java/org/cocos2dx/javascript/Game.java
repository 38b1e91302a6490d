/*
 * Shared test helpers: start builds and fully sets up a new AppActivity. logs joins one tag's
 * messages, one per line, and scripts reads the bridge tag that tests search for script calls.
 */
package org.cocos2dx.javascript;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class Game {
	public static ActivityController<AppActivity> start() {
		return Robolectric.buildActivity(AppActivity.class).setup();
	}

	public static String logs(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	public static String scripts() {
		return logs("Cocos2dxJavascriptJavaBridge");
	}
}
