/*
 * Passes as long as starting the activity and the agreement step throw nothing, since it makes no
 * assertions; Robolectric logs are echoed to standard output.
 */
package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: AppActivity launched, then userAgreement.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Game.start();
		AppActivity.userAgreement();
	}
}
