/*
 * Gathers network, telephony, build and signing facts into public static string fields that other
 * code reads after init. The Activity overload records screen density and then delegates. The
 * one-argument init resets the fields it refills, so calling it again after the permission is
 * withdrawn clears the phone data. Each group of lookups fails on its own, leaving only its own
 * fields empty.
 */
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

// Device facts; a field Android refuses stays "".
public class DeviceInfo {
	/**
	 * dpi is written only by the Activity overload, so the one-argument init keeps the last dpi
	 * value.
	 */
	public static String ipAddress = "", macAddress = "", dpi = "", phone = "", serial = "", simSerial = "", imei = "", imsi = "", emulatorInfo = "", appSign = "", installData = "";
	/**
	 * Kept for getAndroidId, which therefore needs init to have run first.
	 */
	private static Context context;

	public static void init(Activity activity, Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = String.valueOf(metrics.densityDpi);
		init(context);
	}

	public static void init(Context context) {
		DeviceInfo.context = context;
		ipAddress = macAddress = phone = serial = simSerial = imei = imsi = appSign = "";
		try {
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = face.getHardwareAddress();
				// Only the first interface with a six-byte hardware address is used; %02x prints
				// each byte unsigned, so byte -85 becomes ab.
				if (macAddress.isEmpty() && mac != null && mac.length == 6) {
					macAddress = String.format("%02x:%02x:%02x:%02x:%02x:%02x", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
				}
				for (InetAddress address : Collections.list(face.getInetAddresses())) {
					// Keeps the first non-loopback IPv4 address in enumeration order; IPv6
					// addresses are skipped.
					if (ipAddress.isEmpty() && address instanceof Inet4Address && !address.isLoopbackAddress()) {
						ipAddress = address.getHostAddress();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Without READ_PHONE_STATE the phone fields stay empty. A SecurityException stops the
		// remaining calls, and the fields after the failing call stay empty.
		if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				phone = Objects.toString(tm.getLine1Number(), "");
				simSerial = Objects.toString(tm.getSimSerialNumber(), "");
				imei = Objects.toString(tm.getImei(), "");
				imsi = Objects.toString(tm.getSubscriberId(), "");
				serial = Build.getSerial();
			} catch (SecurityException ex) {
				ex.printStackTrace();
			}
		}
		emulatorInfo = Build.FINGERPRINT + "," + Build.MODEL + "," + Build.MANUFACTURER + "," + Build.BRAND + "," + Build.DEVICE + "," + Build.PRODUCT + "," + Build.HARDWARE;
		try {
			Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			// Stores the MD5 of the first signing certificate; any failure, including an empty
			// signature array, leaves appSign empty.
			appSign = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())));
		} catch (Exception ex) {
			System.out.println("DeviceInfo ---- no signature " + ex);
		}
	}

	public static int checkEmulator() {
		// A match on any one of these build markers counts as an emulator.
		boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
				|| Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
		return emulator ? 1 : 0;
	}

	public static String getAndroidId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}
}
