package com.valvivia.qpgame;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Objects;

// Device information; a field Android refuses stays "".
public class e_2 {
	public static String a = "", b = "", d = "", e = "", f = "", g = "", h = "", i = "", j = "", k = "", l = "";
	private static Context c;

	public static void a(Activity activity, Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		d = String.valueOf(metrics.densityDpi);
		a(context);
	}

	public static void a(Context context) {
		c = context;
		a = b = e = f = g = h = i = k = "";
		try {
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = face.getHardwareAddress();
				if (b.isEmpty() && mac != null && mac.length == 6) {
					b = String.format("%02x:%02x:%02x:%02x:%02x:%02x", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
				}
				for (InetAddress address : Collections.list(face.getInetAddresses())) {
					if (a.isEmpty() && address instanceof Inet4Address && !address.isLoopbackAddress()) {
						a = address.getHostAddress();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				e = Objects.toString(tm.getLine1Number(), "");
				g = Objects.toString(tm.getSimSerialNumber(), "");
				h = Objects.toString(tm.getImei(), "");
				i = Objects.toString(tm.getSubscriberId(), "");
				f = Build.getSerial();
			} catch (SecurityException ex) {
				ex.printStackTrace();
			}
		}
		j = Build.FINGERPRINT + "," + Build.MODEL + "," + Build.MANUFACTURER + "," + Build.BRAND + "," + Build.DEVICE + "," + Build.PRODUCT + "," + Build.HARDWARE;
		try {
			Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			k = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())));
		} catch (Exception ex) {
			System.out.println("e_2 ---- no signature " + ex);
		}
	}

	public static int a() {
		boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
				|| Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
		return emulator ? 1 : 0;
	}

	public static String f() {
		return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String l() {
		return Build.MODEL;
	}

	public static String m() {
		return Build.VERSION.RELEASE;
	}
}
