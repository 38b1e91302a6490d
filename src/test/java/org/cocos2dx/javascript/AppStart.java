package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start on Robolectric: launches AppActivity as Android would, then runs userAgreement.
 * What the script and the stand-ins are told is printed. Run it alone: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		System.out.println("AppActivity created: " + activity.getLocalClassName());
		AppActivity.userAgreement();
		System.out.println("OAID " + AppActivity.getOaid() + ", model " + AppActivity.getDeviceModel() + ", net " + AppActivity.getDeviceOSNetType());
	}
}
