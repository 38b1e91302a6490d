package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.valvivia.qpgame.b_2;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private static boolean batteryReceiverRegistered(Activity activity) {
		for (ShadowApplication.Wrapper wrapper : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
			if (wrapper.broadcastReceiver instanceof b_2) {
				return true;
			}
		}
		return false;
	}

	private static void installPackage(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(AppActivity.app.getPackageManager()).installPackage(info);
	}

	@Test
	public void startShowsTheGlViewAndFollowsPauseAndResume() {
		ActivityController<AppActivity> controller = Game.start();
		AppActivity activity = controller.get();
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content instanceof Cocos2dxGLSurfaceView);
		assertTrue(batteryReceiverRegistered(activity));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		controller.pause();
		assertFalse(batteryReceiverRegistered(activity));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.resume();
		assertTrue(batteryReceiverRegistered(activity));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		content.setSystemUiVisibility(0);
		activity.onWindowFocusChanged(true);
		assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, content.getSystemUiVisibility());
		controller.pause().stop().destroy();
	}

	@Test
	public void installApkStartsTheInstallerAndACancelledInstallExits() throws Exception {
		AppActivity activity = Game.start().get();
		File apk = new File(activity.getCacheDir(), "update.apk");
		apk.createNewFile();
		AppActivity.installApk(apk.getPath());
		Intent installer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(Uri.fromFile(apk), installer.getData());

		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
			fail("a cancelled install must exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
			assertTrue(activity.isFinishing());
		} finally {
			System.setSecurityManager(previous);
		}
	}

	@Test
	public void saveToPhotoWritesTheImageToTheGalleryFolder() throws Exception {
		AppActivity activity = Game.start().get();
		File image = new File(activity.getCacheDir(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(AppActivity.saveToPhoto(image.getPath()));
		File folder = new File(Environment.getExternalStorageDirectory(), "游戏截图");
		assertEquals(1, folder.listFiles().length);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());

		assertFalse(AppActivity.saveToPhoto(new File(activity.getCacheDir(), "missing.png").getPath()));
	}

	@Test
	public void copyToClipboardCopiesAndTellsTheUser() {
		AppActivity activity = Game.start().get();
		assertEquals(0, AppActivity.copyToClipboard("邀请码 123"));
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("邀请码 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openMobileQQPrefersQQThenTimAndToastsWhenNeither() {
		AppActivity activity = Game.start().get();
		assertFalse(AppActivity.openMobileQQ("10001"));
		assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		installPackage("com.tencent.tim");
		assertTrue(AppActivity.openMobileQQ("10001"));
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("tim://im/chat?chat_type=wpa&uin=10001&"));

		installPackage("com.tencent.mobileqq");
		assertTrue(AppActivity.openMobileQQ("10001"));
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("mqqwpa://im/chat?chat_type=wpa&uin=10001&"));
	}

	@Test
	public void joinQQGroupOpenUriAndAlipayFollowWhatIsInstalled() {
		AppActivity activity = Game.start().get();
		shadowOf(activity.getApplication()).checkActivities(true);
		assertFalse(AppActivity.joinQQGroup("abc"));
		assertEquals("未安装手Q或安装的版本不支持!", ShadowToast.getTextOfLatestToast());
		assertFalse(AppActivity.isAlipayAppInstall());

		shadowOf(activity.getApplication()).checkActivities(false);
		assertTrue(AppActivity.joinQQGroup("abc"));
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("%26k%3Dabc"));
		assertTrue(AppActivity.openURI("https://example.com/a"));
		assertEquals("https://example.com/a", shadowOf(activity).getNextStartedActivity().getDataString());

		ResolveInfo alipay = new ResolveInfo();
		alipay.activityInfo = new ActivityInfo();
		alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
		alipay.activityInfo.name = "AlipayActivity";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
		assertTrue(AppActivity.isAlipayAppInstall());
	}

	@Test
	public void orientationValues() {
		AppActivity activity = Game.start().get();
		AppActivity.changeOrientation(2);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		AppActivity.changeOrientation(5);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		AppActivity.changedActivityOrientation(1);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		AppActivity.changedActivityOrientation(3);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		AppActivity.changedActivityOrientation(2);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void restartFinishesAndLaunchesTheLauncherActivity() {
		AppActivity activity = Game.start().get();
		AppActivity.restartApp();
		assertTrue(activity.isFinishing());
		Intent launch = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void phoneCallsAreToldToTheScript() {
		AppActivity activity = Game.start().get();
		AppActivity.beganListenCall();
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(Arrays.asList("CallListen.getInstance().callBegan()", "CallListen.getInstance().callPlayOrAnswer()",
				"CallListen.getInstance().callEnd()"), Game.scripts().subList(Game.scripts().size() - 3, Game.scripts().size()));
	}

	@Test
	public void toastAndAlert() {
		AppActivity activity = Game.start().get();
		activity.showToast("网络不佳");
		assertEquals("网络不佳", ShadowToast.getTextOfLatestToast());
		activity.alert("余额不足");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("余额不足", shadowOf(dialog).getMessage().toString());
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
	}
}
