package org.cocos2dx.javascript;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game as Android does and reads what the script and the stand-ins were told.
 */
public class Game {
	public static ActivityController<AppActivity> start() {
		return Robolectric.buildActivity(AppActivity.class).setup();
	}

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	public static List<String> scripts() {
		return logs("Cocos2dxJavascriptJavaBridge");
	}
}
