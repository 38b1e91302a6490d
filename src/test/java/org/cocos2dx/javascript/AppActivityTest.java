/*
 * Robolectric tests that start AppActivity through Game.start and check its static bridge methods
 * by their effects. They look at started intents, toasts, dialogs, wake locks, registered
 * receivers and the script lines collected by Game.scripts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;

import com.valvivia.qpgame.newsglm.clipimage.MainActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * Counts the receivers registered for battery-change intents; the value is expected to be 0
	 * while paused and 1 while resumed.
	 */
	private static int batteryReceivers(Activity activity) {
		return shadowOf(activity.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size();
	}

	/**
	 * Writes a PNG of the given width and a height of 4 into the cache folder; the clip test uses
	 * width 6, so the centred square is 4.
	 */
	private static File png(Activity activity, int width) throws Exception {
		File image = new File(activity.getCacheDir(), width + ".png");
		Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
		return image;
	}

	@Test
	public void startShowsTheGlViewAndFollowsPauseAndResume() {
		ActivityController<AppActivity> controller = Game.start();
		View content = controller.get().findViewById(android.R.id.content);
		content = ((android.view.ViewGroup) content).getChildAt(0);
		assertTrue(content instanceof Cocos2dxGLSurfaceView);
		controller.pause();
		// Pausing must release the wake lock and unregister the battery receiver, and resuming
		// must take both back.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(0, batteryReceivers(controller.get()));
		controller.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(1, batteryReceivers(controller.get()));
		// Clearing the flags first shows that regaining focus sets the layout-stable and
		// immersive-sticky flags again.
		content.setSystemUiVisibility(0);
		controller.get().onWindowFocusChanged(true);
		assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, content.getSystemUiVisibility());
		controller.pause().stop().destroy();
	}

	@Test
	public void installApkStartsTheInstallerAndACancelledInstallExits() {
		AppActivity activity = Game.start().get();
		// The installer intent must carry the APK MIME type and a file URI for the given path.
		AppActivity.installApk("/sdcard/update.apk");
		Intent installer = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(Uri.parse("file:///sdcard/update.apk"), installer.getData());
		// Allows everything except System.exit, which becomes a SecurityException, so the test
		// sees the exit without stopping the JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException();
			}
		});
		try {
			// A cancelled result with request code 0 must finish the activity and call exit.
			activity.onActivityResult(0, Activity.RESULT_CANCELED, null);
			fail("a cancelled install must exit");
		} catch (SecurityException e) {
			assertTrue(activity.isFinishing());
			activity.onActivityResult(1, Activity.RESULT_CANCELED, null); // a cancelled clip stays
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void saveToPhotoCopyToClipboardToastAndAlert() throws Exception {
		AppActivity activity = Game.start().get();
		// A copy must land in the 游戏截图 folder on external storage; a missing source file returns
		// false.
		assertTrue(AppActivity.saveToPhoto(png(activity, 4).getPath()));
		assertEquals(1, new File(Environment.getExternalStorageDirectory(), "游戏截图").list().length);
		assertFalse(AppActivity.saveToPhoto("/missing.png"));
		// Returns 0 on success and confirms with a 复制成功 toast.
		assertEquals(0, AppActivity.copyToClipboard("邀请码"));
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("邀请码", clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		activity.alert("余额不足");
		assertEquals("余额不足", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void qqGroupUriAndAlipayFollowWhatIsInstalled() {
		AppActivity activity = Game.start().get();
		// With neither QQ nor TIM installed it returns false and shows a toast. Installing TIM
		// alone is enough, and the chat URI then uses the tim scheme.
		assertFalse(AppActivity.openMobileQQ("10001"));
		assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
		PackageInfo tim = new PackageInfo();
		tim.packageName = "com.tencent.tim";
		shadowOf(activity.getPackageManager()).installPackage(tim);
		assertTrue(AppActivity.openMobileQQ("10001"));
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("tim://im/chat?chat_type=wpa&uin=10001&"));
		// checkActivities(true) makes an intent with no matching activity throw, so joinQQGroup
		// must return false with its toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertFalse(AppActivity.joinQQGroup("abc"));
		assertEquals("未安装手Q或安装的版本不支持!", ShadowToast.getTextOfLatestToast());
		assertFalse(AppActivity.isAlipayAppInstall());
	}

	@Test
	public void orientationRestartAndCalls() {
		AppActivity activity = Game.start().get();
		// Mode 2 maps to requested orientation 0, landscape. After 2 and then 3, the value is 1,
		// portrait, so the last call wins.
		AppActivity.changeOrientation(2);
		assertEquals(0, activity.getRequestedOrientation());
		AppActivity.changedActivityOrientation(2);
		AppActivity.changedActivityOrientation(3);
		assertEquals(1, activity.getRequestedOrientation());
		AppActivity.beganListenCall();
		// A ringing call must reach the script as callBegan, which is the last script line logged.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertTrue(Game.scripts().endsWith("CallListen.getInstance().callBegan()\n"));
		AppActivity.restartApp();
		assertTrue(activity.isFinishing());
		assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void clipImageHandsTheScriptASquare() throws Exception {
		AppActivity activity = Game.start().get();
		// Builds the clip activity from the intent that ClipImage started and feeds its picker a
		// 6x4 PNG.
		AppActivity.ClipImage();
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		MainActivity clip = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		Intent pick = shadowOf(clip).getNextStartedActivityForResult().intent;
		shadowOf(clip).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(activity, 6))));
		String path = shadowOf(clip).getResultIntent().getStringExtra("path");
		// The crop keeps the shorter side, so a width of 6 becomes 4.
		assertEquals(4, BitmapFactory.decodeFile(path).getWidth());
		// Passing the clip result back must hand the saved path to the script.
		shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
		assertTrue(Game.scripts().contains("ClipImageResult(\"" + path + "\")"));
		// A clip activity whose pick is cancelled must report RESULT_CANCELED.
		clip = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(clip).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(clip).getResultCode());
	}
}
