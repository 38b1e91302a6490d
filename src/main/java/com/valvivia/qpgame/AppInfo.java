/*
 * Static helpers for app and file facts that turn every failure into an empty string or false
 * instead of throwing.
 */
package com.valvivia.qpgame;

import android.content.Context;
import android.os.Environment;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public class AppInfo {
	public static String getSdcardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getFileMD5(String filePath) {
		try (DigestInputStream in = new DigestInputStream(new FileInputStream(filePath), MessageDigest.getInstance("MD5"))) {
			// Reads the whole file through the digest stream and discards the bytes, since only
			// the running MD5 is needed.
			in.transferTo(java.io.OutputStream.nullOutputStream());
			// Signum 1 keeps the value positive and %032x pads leading zeros, so the result is
			// always 32 lowercase hex digits.
			return String.format("%032x", new BigInteger(1, in.getMessageDigest().digest()));
		} catch (Exception e) {
			return "";
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
