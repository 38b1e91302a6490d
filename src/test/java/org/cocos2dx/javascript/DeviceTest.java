/*
 * Robolectric tests for AppActivity's device, network, battery, id, file and download bridges.
 * Each one is set up through shadows and checked by return values, toasts or the Game.scripts log.
 * userAgreement is called again after each change to permission or build, so the facts are read
 * afresh.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
	@Test
	public void deviceInformationFollowsPermissionAndBuild() {
		AppActivity activity = Game.start().get();
		// The granted permission lets the line number through, and the generic fingerprint matches
		// the emulator check.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800000000");
		ShadowBuild.setFingerprint("generic/sdk_gphone_x86/x86");
		AppActivity.userAgreement();
		assertEquals("13800000000", AppActivity.getDevicePhoneNumber());
		assertEquals(1, AppActivity.checkIsRunningInEmulator());
		// 36 is the length of the UUID string that MdidSdkHelper answers with.
		assertEquals(36, AppActivity.getOaid().length());
		// 160 is Robolectric's default density.
		assertEquals("160", AppActivity.getDeviceDpi());

		// With the permission denied, the reset in DeviceInfo.init empties the number again, and a
		// vendor fingerprint no longer counts as an emulator.
		shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		ShadowBuild.setFingerprint("vendor/phone/arm");
		AppActivity.userAgreement();
		assertEquals("", AppActivity.getDevicePhoneNumber());
		assertEquals(0, AppActivity.checkIsRunningInEmulator());
	}

	@Test
	public void batteryNetworkIdAndAppFacts() throws IOException {
		AppActivity activity = Game.start().get();
		// Level 50 on a scale of 200 is 25 percent, read back below as "25".
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 200));
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals("wifi", AppActivity.getDeviceOSNetType());
		// Clearing the active network and broadcasting a change must give "none" and the
		// disconnect toast; idling the main looper delivers the broadcasts.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("25", AppActivity.getBatteryLevel());
		assertEquals("none", AppActivity.getDeviceOSNetType());
		assertEquals("网络连接已断开，请检查网络设置", ShadowToast.getTextOfLatestToast());

		// A second started activity must return the same stored id.
		String id = AppActivity.getLocalUniqueID();
		Game.start();
		assertEquals(id, AppActivity.getLocalUniqueID());
		assertEquals("1.0.0", AppActivity.getAppVersionInfo());
		assertTrue(AppActivity.checkApkExist(activity.getPackageName()));
		File file = new File(activity.getCacheDir(), "abc.txt");
		Files.writeString(file.toPath(), "abc");
		// This is the known MD5 of the text abc; a missing file must give an empty string.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", AppActivity.getFileMD5(file.getPath()));
		assertEquals("", AppActivity.getFileMD5(file.getPath() + ".missing"));
	}

	@Test
	public void downloadsReachTheScript() throws Exception {
		File folder = new File(Game.start().get().getCacheDir(), "dl");
		// A local server on a free port. /a.zip answers 200 with the five bytes hello, and any
		// other path answers 404. HEAD gets headers only, and Content-Length is 5 either way.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				int length = exchange.getRequestURI().getPath().equals("/a.zip") ? 5 : 0;
				exchange.getResponseHeaders().set("Content-Length", "5");
				// A length of -1 means no body, which is how HEAD is answered.
				exchange.sendResponseHeaders(length > 0 ? 200 : 404, exchange.getRequestMethod().equals("GET") ? length : -1);
				exchange.getResponseBody().write("hello".getBytes(), 0, exchange.getRequestMethod().equals("GET") ? length : 0);
				exchange.close();
			}
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.zip";
		String path = folder + "/sub/a.zip";
		// Request 7 must succeed into a sub folder that does not exist yet, while request 8 gets a
		// 404.
		AppActivity.downloadFile(7, url, path);
		AppActivity.downloadFile(8, url + ".none", folder + "/b.zip");
		assertEquals(5, AppActivity.getDownloadFileSize(url));
		// Downloads run on their own threads, so the test polls the script log for both ids for up
		// to about five seconds.
		for (int i = 0; i < 100 && !(Game.scripts().contains("\"7\"") && Game.scripts().contains("\"8\"")); i++) {
			Thread.sleep(50);
		}
		server.stop(0);
		assertTrue(Game.scripts().contains("DownloadFileResult(\"7\",\"" + path + "\")"));
		assertTrue(Game.scripts().contains("DownloadFileResult(\"8\",\"\")"));
		assertEquals("hello", Files.readString(new File(path).toPath()));
		assertFalse(new File(folder, "b.zip").exists());
		// Once the server has stopped, the size lookup fails and gives -1.
		assertEquals(-1, AppActivity.getDownloadFileSize(url));
		AppActivity.deleteDownloadFolder(folder.getPath());
		assertFalse(folder.exists());
	}
}
