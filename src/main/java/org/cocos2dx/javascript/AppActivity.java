/*
 * Hosts the Cocos2d-x game activity and exposes static entry points for device data, analytics and
 * ad SDK calls, chat and payment app checks, clipboard, downloads, image clipping, APK install and
 * saving pictures. Most static methods go through the static app and mContext fields, which
 * onCreate fills, so they need onCreate to have run first. userAgreement starts the OAID lookup;
 * when its callback fires, it initializes DeviceInfo and then the analytics SDKs through
 * initKsSDK. Results reach the game either through native methods or as script strings evaluated
 * on the GL thread. onPause and onResume pair up the wake lock, the battery receiver and the call
 * listener.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.aihelp.chatservice.ElvaChatServiceHelper;
import com.b.AdSdk;
import com.b.RewardVideo;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.kwai.monitor.payload.TurboHelper;
import com.oaid.MiitHelper;
import com.valvivia.qpgame.AppInfo;
import com.valvivia.qpgame.BatteryReceiver;
import com.valvivia.qpgame.DeviceInfo;
import com.valvivia.qpgame.DownloadSize;
import com.valvivia.qpgame.Downloader;
import com.valvivia.qpgame.NetWorkStateReceiver;
import com.valvivia.qpgame.NetworkType;
import com.valvivia.qpgame.UniqueId;
import com.valvivia.qpgame.newsglm.clipimage.MainActivity;
import com.valvivia.sdk.wechat.WeChatSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity{
	/**
	 * Set to the running instance in onCreate, and nearly every static method dereferences it.
	 * When onCreate returns early for a non-root task, this field is left as it was.
	 */
	public static AppActivity app;
	private static Context mContext;
	private static final String TAG = AppActivity.class.getName();
	public static native void DownloadFileResult(String requestId, String result);
	public static void downloadFile(final int requestId, String url, String filename) {
		Downloader.download(requestId, url, filename);
	}

	/**
	 * Native receiver for the clipped image path; onActivityResult calls it only for an OK result
	 * on FLAG_CLIPIMAGE with non-null data.
	 */
	private static native void ClipImageResult(String path);
	
	public static void GDTActionReg(String accountType) { // 注册

	}

	public static void GDTActionLogin(String accounType) { // 登录
	}

	public static void GDTActionPurchase() { // 购买成功

	}

	public static void TTAdVideoInit(){
		System.out.println("TTAdVideoInit++++++++++++初始化");
		// Passes the activity instance, so this must follow onCreate.
		RewardVideo.init(app);
	}
	public static void TTAdVideoLoad(String codeId){
		System.out.println("TTAdVideoLoad++++++++++++加载" + codeId);
		// The second argument is fixed at 1 for every load.
		RewardVideo.load(codeId, 1);
	}
	public static void TTAdVideoShow(){
		System.out.println("TTAdShowVideo++++++++++++");
		RewardVideo.show();
	}

	public static void bdRegiste() { // 注册

	}
	public static void bdBuy(float money) { // 购买成功

	}
	public static void ksRegiste() { // 注册
		TurboAgent.onRegister();
	}

	public static void ksBuy(float money) { // 购买成功
		// The amount goes through as a float, with no rounding.
		TurboAgent.onPay(money);
	}

	public static void uploadLogin(String method) {
		System.out.println("uploadLogin++++++++++++");
		// The login is always reported as successful, and the method string is passed unchanged.
		GameReportHelper.onEventLogin(method, true);
	}

	public static void uploadPay(String paymentChannel) {
		System.out.println("uploadPay++++++++++++");
		// Product fields and currency are fixed; this overload always reports an amount of 1.
		GameReportHelper.onEventPurchase("gift", "flower", "008", 1, paymentChannel, "¥", true, 1);
	}

	public static void uploadPay(String paymentChannel, float amount) {
		System.out.println("uploadPay++++++++++++");
		// The (int) cast truncates toward zero, so an amount of 9.99 is reported as 9 and 0.5 as
		// 0.
		GameReportHelper.onEventPurchase("gift", "flower", "008", 1, paymentChannel, "¥", true, (int) amount);
	}

	public static void uploadReg(String method) {
		System.out.println("uploadReg++++++++++++");
		GameReportHelper.onEventRegister(method, true);
	}

	public static void beganListenCall(){
		// Needs onCreate to have set telephonyManager and phoneStateListener. Setting isInitCall
		// lets onPause, onResume and onDestroy stop and restart listening; until this runs, they
		// leave the listener alone.
		telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
		isInitCall = true;
	}

	/**
	 * Forwards each call-state change to the script's CallListen singleton: an active call maps to
	 * callPlayOrAnswer, ringing to callBegan, and idle to callEnd. As an inner class it needs an
	 * instance, and onCreate creates it.
	 */
	class CallStateListener extends PhoneStateListener
	{
		@Override
		public void onCallStateChanged(int state, String incomingNumber)
		{
			switch (state)
			{
				case TelephonyManager.CALL_STATE_OFFHOOK:
					// 接听来电
					AppActivity.app.runOnGLThread(new Runnable() {

						@Override
						public void run() {
							Cocos2dxJavascriptJavaBridge.evalString("CallListen.getInstance().callPlayOrAnswer()");
						}
					});
					break;
				case TelephonyManager.CALL_STATE_RINGING:
					//Call incoming
					AppActivity.app.runOnGLThread(new Runnable() {

						@Override
						public void run() {
							Cocos2dxJavascriptJavaBridge.evalString("CallListen.getInstance().callBegan()");
						}
					});
					break;

				case TelephonyManager.CALL_STATE_IDLE:
					//Call end
					AppActivity.app.runOnGLThread(new Runnable() {

						@Override
						public void run() {
							Cocos2dxJavascriptJavaBridge.evalString("CallListen.getInstance().callEnd()");
						}
					});
					break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	}
	
    private static native boolean nativeIsLandScape();
    private static native boolean nativeIsDebug();
    
    
    
    
    /**
     * Null means no lock is held. onCreate acquires one, onPause releases it and clears the field,
     * and onResume creates a new one only when it finds null. On first start the onResume that
     * follows onCreate finds a lock already held, so only one is acquired.
     */
    private static PowerManager.WakeLock mWakeLock = null;
    private Cocos2dxGLSurfaceView glSurfaceView;
    private Activity mActivity = null;
    private long mkeyTime = 0L;
	public static void changeOrientation(int value) {
		app._changeOrientation(value);
	}
	public static String getDeviceDpi(){
		return DeviceInfo.dpi;
	}
	public static String getBatteryLevel(){
		return BatteryReceiver.getLevel();
	}
	public static void restartApp(){
		app.restart();
	}
	public static void exitGame(){
		// finish and the process exit both run on the UI thread; System.exit(0) ends the process
		// without waiting for the remaining lifecycle callbacks.
		app.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				app.finish();
				System.exit(0);
			}
		});
	}
	public static String getOaid(){
		return oaid;
	}
	public static String getOpenInstallData(){
		return DeviceInfo.installData;
	}
	public static boolean isAlipayAppInstall(){
		// Asks the package manager whether any installed activity can handle a view intent for
		// this scheme; true means at least one can. It reads mContext, so onCreate must have run.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
		if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            // 没有安装alipays
            return false;
        } else {
            // alipays存在
            return true;
        }
	}

	public static String getAppSign(){
		return DeviceInfo.appSign;
	}

	public static String getPackageChannelInfo(String key) {
		try {
			String channel = TurboHelper.getChannel(mContext);
			System.out.println("getPackageChannelInfo ---- appInfo=" + channel);
			return channel;
		} catch (Exception e) {
			// Any exception from TurboHelper yields an empty string rather than null.
			System.out.println("getPackageChannelInfo ---- error=" + e.getMessage());
			return "";
		}
	}
    
	private static String oaid = null;
	private static boolean isInitCall=false;
	private static TelephonyManager telephonyManager;

	private static CallStateListener phoneStateListener;
	/**
	 * The id is stored before DeviceInfo.init and initKsSDK run. Until this callback fires, getOaid returns
	 * null.
	 */
	private static MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {
		@Override
		public void onIdsValid(String ids) {
			Log.e("++++++ids: ",ids);
			oaid = ids;
			DeviceInfo.init(AppActivity.getContext());
		    initKsSDK();
		}
	};

	/**
	 * The same receiver and filter are registered in onCreate and on each onResume, and
	 * unregistered on each onPause.
	 */
	private static BatteryReceiver batteryBroadcastReceiver;
	private static IntentFilter filterBattery;
    
    
	/**
	 * Request code shared by onClipImage and onActivityResult, which uses it both to deliver the
	 * clipped path and to exempt this request from the exit after installApk.
	 */
	private static final int FLAG_CLIPIMAGE = 1;
	public static int checkIsRunningInEmulator() {
		return DeviceInfo.checkEmulator();
	}
	public static String getSdcardPath() {
		return AppInfo.getSdcardPath();
	}
	public static String getHumeSDKVersion() {
		return HumeSDK.getVersion();
	}
	public static String getHumeSDKChannel() {
		return HumeSDK.getChannel(app);
	}
	public static int getDownloadFileSize(final String url) {
		// The int cast narrows the size, so a value above 2147483647 does not come back intact.
		return (int) DownloadSize.get(url);
	}
	public static String getFileMD5(String filePath) {
		return AppInfo.getFileMD5(filePath);
	}
	/**
	 * Like the other field getters here, this reads DeviceInfo at call time rather than querying
	 * the device, so it returns whatever DeviceInfo last stored.
	 */
	public static String getDeviceImsiNumber() {
		return DeviceInfo.imsi;
	}
	public static String getAppVersionInfo() {
		return AppInfo.getVersionName(mContext);
	}


	public static boolean checkApkExist(String packageName) {
		return AppInfo.isInstalled(app, packageName);
	}

	public static String getLocalUniqueID() {
		return UniqueId.get(app);
	}

	public static String getDeviceEmulatorInfo() {
		return DeviceInfo.emulatorInfo;
	}

	public static String getDeviceImeiNumber() {
		return DeviceInfo.imei;
	}
	
	public static String getDeviceModel() {
		return DeviceInfo.getModel();
	}
	
	public static String getDeviceOSVersion() {
		return DeviceInfo.getOSVersion();
	}
	
	public static String getDeviceOSNetType() {
		return NetworkType.get(mContext);
	}
	
	public static String getDevicePhoneNumber() {
		System.out.println(" NetType getWifi ---- " + " phone=" + DeviceInfo.phone);
		return DeviceInfo.phone;
	}
	
	public static String getDeviceSerialNumber() {
		return DeviceInfo.serial;
	}
	
	public static String getDeviceSimSerialNumber() {
		return DeviceInfo.simSerial;
	}
	public static String getDeviceAndroidID() {
		return DeviceInfo.getAndroidId();
	}
	
	public static String getLocalIpAddress() {
		return DeviceInfo.ipAddress;
	}
	
	public static String getLocalMacAddress() {
		return DeviceInfo.macAddress;
	}


	/**
	 * 1 requests landscape and 2 requests portrait; any other value changes nothing.
	 * _changeOrientation instead treats every value except 2 as portrait.
	 */
	public static void changedActivityOrientation(int n) {
		switch (n) {
		case 1:
			app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case 2:
			app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		}
	}

	public static void deleteDownloadFolder(String folderPath) {
		Downloader.deleteFolder(folderPath);
	}

	public static boolean openMobileQQ(String qq) {
		// Both packages are checked up front. With neither installed, a toast is shown and false
		// returned. With the first installed, its scheme is used even if the second is also
		// present. Otherwise the second app's scheme opens the chat with the same parameters.
		boolean isQQInstalled =  AppInfo.isInstalled(app, "com.tencent.mobileqq");
		boolean isTIMInstalled =  AppInfo.isInstalled(app, "com.tencent.tim");
		if ((!isQQInstalled) && (!isTIMInstalled)) {
			app.showToast("本机未安装QQ应用");
			return false;
		}
		if(isQQInstalled){
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1&src_type=web&web_src=oicqzone.com"));
			app.startActivity(intent);
			return true;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tim://im/chat?chat_type=wpa&uin=" + qq + "&version=1&src_type=web&web_src=oicqzone.com"));
		app.startActivity(intent);
		return true;
	}
	/**
	 * Sticky immersive mode lets the bars reappear on a swipe and hide again; onWindowFocusChanged
	 * reapplies the flags whenever focus returns. It dereferences glSurfaceView, so it can only
	 * run after onCreateView has made the view.
	 */
	@SuppressLint("NewApi")
	private void hideSystemUI()
	{
		// Set the IMMERSIVE flag.
		glSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}


	public static boolean openURI(String uri) {
		// Returns true whenever startActivity returns; if no installed app handles the URI,
		// startActivity throws and the exception leaves this method instead.
		app.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(uri)));
		return true;
	}
	public static boolean joinQQGroup(String key) {
		Intent intent = new Intent();
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
		// Unlike openURI, a failure to start the activity is caught, shown as a toast and reported
		// as false.
		try {
			app.startActivity(intent);
			return true;
		} catch (Exception e) {
			// 未安装手Q或安装的版本不支持
			app.showToast("未安装手Q或安装的版本不支持!");
			return false;
		}
	}
	/**
	 * Returns 0 as soon as the copy task is posted to the UI thread, before the clipboard is
	 * written. It returns -1 only when posting throws, so 0 does not confirm that the copy
	 * happened.
	 */
	public static int copyToClipboard(final String text) {
		int ret = 0;
		try {
			System.out.println("copyToClipboard " + text);
			Runnable copyTask = new Runnable() {
			    @SuppressLint("NewApi")
				@Override
			    public void run() {
			    	ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
			        ClipData clip = ClipData.newPlainText("Copied Text", text);
			        clipboard.setPrimaryClip(clip);
			    	app.showToast("复制成功");
			    }
			};
			app.runOnUiThread(copyTask);
		} catch(Exception e) {
			System.out.println("copyToClipboard error");
			e.printStackTrace();
			ret = -1;
		}
		return ret;
	}


	public static void ClipImage(){
		app.onClipImage();
	}
	public void onClipImage() {
		// Starts the clip image activity for a result; the chosen path comes back through
		// onActivityResult under FLAG_CLIPIMAGE.
		Intent intent = new Intent(getContext(), MainActivity.class);
		startActivityForResult(intent, FLAG_CLIPIMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result after installApk exits the process, unless it answers the clip-image request.
		// mIsRestallApk is only ever set to true, never cleared.
		if(resultCode == Activity.RESULT_CANCELED && mIsRestallApk && requestCode != FLAG_CLIPIMAGE){
        	System.out.println("onActivityResult ---- exitGame");
        	exitGame();
        }
		// The path extra can still be null when the activity set none, and it is passed to
		// ClipImageResult as is.
		if (requestCode == FLAG_CLIPIMAGE && resultCode == Activity.RESULT_OK ) {
			if (data != null) {
				String newPath = data.getStringExtra("path");
				ClipImageResult(newPath);
			}
		}
	}
	/**
	 * Runs start-up work in a fixed order. It starts the OAID lookup, whose callback, when it
	 * fires, runs DeviceInfo.init again and then initKsSDK. It then initializes DeviceInfo, the
	 * chat helper, OpenInstall and the ad SDK, and finally pushes the channel name to the script.
	 * It uses app and mContext, so it must follow onCreate.
	 */
	public static void userAgreement(){

		new MiitHelper(appIdsUpdater).getDeviceIds(mContext);
		DeviceInfo.init(app,mContext);
		ElvaChatServiceHelper.setHostActivity(app);
		OpenInstall.init(app);
		OpenInstall.getInstall(new AppInstallAdapter() {
			@Override
			public void onInstall(AppData appData) {
				String channelCode = appData.getData();
				// An empty install payload is ignored, so installData keeps its earlier value and
				// getOpenInstallData still returns that.
				if(channelCode.isEmpty()){
					return;
				}
				DeviceInfo.installData = channelCode;
				System.out.println(DeviceInfo.installData);
			}
		});

		// getMetaDataFromApp yields null when the key is absent, so the ad SDK is set up only when
		// the manifest defines it. The prefix is stripped before use, so a value of appId_5001
		// becomes 5001.
		String codeId = app.getMetaDataFromApp("TTAd_appId");
		System.out.println("TTAdVideoTTAd_TTAd_appId++++++++++++加载" + codeId);
		if(codeId != null){
			codeId = codeId.replace("appId_","");
			AdSdk.init(app,codeId);
		}

		final String channelName = app.getMetaDataFromApp("channelName");
		if(channelName != null && channelName.length() > 0)
		{
			app.runOnGLThread(new Runnable() {
				@Override
				public void run () {
					// The name is placed between double quotes without escaping, so it must
					// contain no quote or backslash for the script to parse.
					Cocos2dxJavascriptJavaBridge.evalString(String.format("setChannelName(\"%s\")", channelName));
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setEnableVirtualButton(false);
		super.onCreate(savedInstanceState);
		// Returns before any setup when this activity is not the root of its task, leaving app,
		// mContext, the toast and the receivers as they were.
		if (!isTaskRoot()) {
			return;
		}
		// Keeps the screen on only when nativeIsDebug reports true.
		if (nativeIsDebug()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		// DO OTHER INITIALIZATION BELOW
		mActivity = this;
		app = this;
		mContext = getContext();
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// This is the single Toast that showToast reuses, so showToast cannot work before this
		// point.
		s_tipToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		batteryBroadcastReceiver = new BatteryReceiver();
		filterBattery = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		this.registerReceiver(batteryBroadcastReceiver, filterBattery);
		
		PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "app:new");
		mWakeLock.acquire();
		// Created here but not registered; beganListenCall starts listening.
		phoneStateListener = new CallStateListener();
		Downloader.init(app);
		NetWorkStateReceiver.register(app);
		WeChatSDK.initialize(app);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Must follow the assignment above, since hideSystemUI works on glSurfaceView.
		hideSystemUI();
		// RGB565 color buffer, 16-bit depth, 8-bit stencil
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	return super.onKeyDown(keyCode, event);
	}

	private static boolean mIsRestallApk = false;
	/**
	 * Marks the install flow and makes the file readable by every user, so that another app can
	 * open it; a failure there is printed and ignored. It then launches a view intent with the
	 * package-archive MIME type on a file Uri, and NEW_TASK starts that activity in its own task.
	 */
	public static void installApk(String apkPath) {
		mIsRestallApk = true;
		File apkFile = new File(apkPath);
		try {
			apkFile.setReadable(true, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		String type = "application/vnd.android.package-archive";
		intent.setDataAndType(Uri.fromFile(apkFile), type);
		app.startActivity(intent);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(isInitCall){
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TurboAgent.onPagePause(this);
		AppLog.onPause(this);
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}
		if(isInitCall){
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		// Each onPause unregistration is matched by the registration in the following onResume.
		this.unregisterReceiver(batteryBroadcastReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TurboAgent.onPageResume(this);
		AppLog.onResume(this);
		if (mWakeLock == null) {
			PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
			mWakeLock.acquire();
		}
		if(isInitCall){
			telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
		}
		
		this.registerReceiver(batteryBroadcastReceiver, filterBattery);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) { 
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			hideSystemUI();
		}
	}
	public static boolean isSupportOaid() {
		return isSupportOaid;
	}

	public static void setIsSupportOaid(boolean support) {
		isSupportOaid = support;
	}
	/**
	 * Defaults to true; within this class only setIsSupportOaid changes it.
	 */
	private static boolean isSupportOaid = true;

	/**
	 * Sets up two analytics SDKs from manifest metadata, each only when its id key is present. The
	 * first strips a ks_ prefix, so ks_123 becomes 123, and reports app activation. The second
	 * strips appid_ and receives a null channel when tt_chanleId is missing. It reads app, so
	 * onCreate must have run; the OAID callback calls it.
	 */
	public static void initKsSDK(){
		String ks_appId = app.getMetaDataFromApp("ks_appId");
		if(ks_appId != null) {
			ks_appId = ks_appId.replace("ks_", "");
			String ks_appName = app.getMetaDataFromApp("ks_appName");
			String ks_channel = app.getMetaDataFromApp("ks_channel");
			TurboAgent.init(TurboConfig.TurboConfigBuilder.create(app)
					.setAppId(ks_appId)
					.setAppName(ks_appName)
					.setAppChannel(ks_channel)
					.build());
			TurboAgent.onAppActive();
			System.out.println("ks_appId_ks_appId_ks_appId" + ks_appId);
		}
		String appId = app.getMetaDataFromApp("tt_appid");
		String chanleId = app.getMetaDataFromApp("tt_chanleId");
		if(appId != null) {
			appId = appId.replace("appid_", "");
			InitConfig config = new InitConfig(appId, chanleId);
			config.setUriConfig(0);
			config.setAbEnable(false);
			config.setEnablePlay(true);
			config.setAutoTrackEnabled(true);
			config.setLogEnable(false);
			AppLog.setEncryptAndCompress(true);
			AppLog.init(app, config);
			System.out.println( " 111111111 +++++++++++++" + appId);
			System.out.println(" 1111111111111 ++++++++++" + chanleId);
		}
	}
	
	public void _changeOrientation(int value) {
		setRequestedOrientation(value == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	private static Toast s_tipToast;

	/**
	 * Posts to the UI thread and reuses the one Toast made in onCreate, so a new message replaces
	 * one still on screen instead of queueing behind it.
	 */
	public void showToast(final String text) {
        runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	            s_tipToast.setText(text);
	            s_tipToast.show();
	        }
        });   
	}

	/**
	 * Returns null when the key is missing from the manifest metadata, and an empty string only
	 * when the package lookup itself fails. Callers test for null, so only a missing key skips
	 * their setup.
	 */
	private String getMetaDataFromApp(String pKey) {
		String pValue = "";
		try {
			ApplicationInfo appInfo = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			pValue = appInfo.metaData.getString(pKey);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pValue;
	}
	
	public void alert(String msg) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage(msg).setPositiveButton("确定", null).show();
	}

	/**
	 * Finishes this activity, starts the package's launch intent with CLEAR_TOP, then kills its
	 * own process, so the launched activity comes up in a new process.
	 */
	public void restart() {
        finish();
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());  
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    /**
     * Writes the bitmap as a JPEG at quality 60, named by the current time in milliseconds, into a
     * folder directly under external storage, then asks the media scanner to index it. mkdir
     * creates one level only, which is enough because the parent is the storage root. The result
     * is what compress returned: the scan broadcast goes out even when compress fails, and an
     * IOException gives false.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {

		String strPath = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator + "游戏截图";
		File file =new File(strPath);
		if(!file.exists()){
			file.mkdir();
		}
		String filename = (System.currentTimeMillis()) +".jpg";  
        File imageFile = new File(file, filename);  
        boolean isSave =false;
        try {  
            FileOutputStream fos = new FileOutputStream(imageFile);  
            isSave = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();  
            fos.close();
  
            Uri uri = Uri.fromFile(imageFile);  
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);  
            context.sendBroadcast(intent);  
        } catch (IOException ex) {  
            ex.printStackTrace();  
            return false;  
        }  
        if (isSave) {  
            return true;   
        } else {  
            return false;   
        }  
    } 
    
    /**
     * A missing or undecodable file leaves bm null, and false is returned with no file written.
     */
    public static boolean saveToPhoto(String imgPath){
    	File f;
    	Bitmap bm = null;
    	try {
			f = new File(imgPath);
			if(f.exists()){
				bm = BitmapFactory.decodeFile(imgPath);
			}
			// app is passed as the context, so onCreate must have run.
			return bm != null && saveImageToGallery(app,bm);
		}catch (Exception e) {
			return false;
		}
    }





}
