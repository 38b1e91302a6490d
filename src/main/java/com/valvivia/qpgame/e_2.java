package com.valvivia.qpgame;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

/**
 * Device information for the script. Each field is "" where Android refuses it.
 */
public class e_2 {
	public static String a = ""; // local IPv4 address
	public static String b = ""; // MAC address, xx:xx:…
	public static String d = ""; // screen density dpi
	public static String e = ""; // phone number
	public static String f = ""; // serial
	public static String g = ""; // SIM serial
	public static String h = ""; // IMEI
	public static String i = ""; // IMSI
	public static String j = ""; // the Build values the emulator check reads
	public static String k = ""; // hex MD5 of the signing certificate
	public static String l = ""; // install data, written by AppActivity
	private static Context c;

	public static void a(Activity activity, Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		d = String.valueOf(metrics.densityDpi);
		a(context);
	}

	public static void a(Context context) {
		c = context;
		a = "";
		b = "";
		try {
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (face.isLoopback()) {
					continue;
				}
				byte[] mac = face.getHardwareAddress();
				if (b.isEmpty() && mac != null && mac.length > 0) {
					StringBuilder text = new StringBuilder();
					for (byte part : mac) {
						text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", part & 0xff));
					}
					b = text.toString();
				}
				for (InetAddress address : Collections.list(face.getInetAddresses())) {
					if (a.isEmpty() && address instanceof Inet4Address) {
						a = address.getHostAddress();
					}
				}
			}
		} catch (Exception ex) {
			System.out.println("e_2 network interfaces ---- error=" + ex.getMessage());
		}
		e = "";
		f = "";
		g = "";
		h = "";
		i = "";
		if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				e = Objects.toString(tm.getLine1Number(), "");
				g = Objects.toString(tm.getSimSerialNumber(), "");
				h = Objects.toString(tm.getImei(), "");
				i = Objects.toString(tm.getSubscriberId(), "");
				f = Build.getSerial();
			} catch (SecurityException ex) {
				System.out.println("e_2 phone state ---- refused " + ex.getMessage());
			}
		}
		j = "FINGERPRINT=" + Build.FINGERPRINT + ",MODEL=" + Build.MODEL + ",MANUFACTURER=" + Build.MANUFACTURER
				+ ",BRAND=" + Build.BRAND + ",DEVICE=" + Build.DEVICE + ",PRODUCT=" + Build.PRODUCT + ",HARDWARE=" + Build.HARDWARE;
		k = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (info.signatures != null && info.signatures.length > 0) {
				byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
				k = String.format("%032x", new BigInteger(1, digest));
			}
		} catch (Exception ex) {
			System.out.println("e_2 signature ---- error=" + ex.getMessage());
		}
	}

	public static int a() {
		boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
				|| Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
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
