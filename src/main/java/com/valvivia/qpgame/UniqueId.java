/*
 * Returns an app-private random UUID, creating it and saving it on the first call, so later calls
 * and restarts get the same id.
 */
package com.valvivia.qpgame;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UniqueId {
	public static String get(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences("unique_id", Context.MODE_PRIVATE);
		String id = preferences.getString("uuid", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			preferences.edit().putString("uuid", id).commit();
		}
		return id;
	}
}
