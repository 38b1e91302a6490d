// Stand-in for the Cocos2d-x engine's host activity.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public abstract class Cocos2dxActivity extends Activity {
	private static Context sContext = null;

	public static Context getContext() {
		return sContext;
	}

	public void setEnableVirtualButton(boolean value) {
		Log.d("Cocos2dxActivity", "setEnableVirtualButton " + value);
	}

	// No GL thread here: the task runs at once.
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		System.loadLibrary("cocos2djs");
		// The view goes straight in as content with no renderer, while the engine's activity gives
		// its view a renderer.
		setContentView(onCreateView());
	}
}
