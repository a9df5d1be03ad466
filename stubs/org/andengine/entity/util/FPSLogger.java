// Stand-in for AndEngine's FPSLogger: counts updates and logs the frames per second through Debug once a second.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.debug.Debug;

public class FPSLogger implements IUpdateHandler {
	private int mFrames;
	private float mSeconds;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mFrames++;
		mSeconds += pSecondsElapsed;
		if (mSeconds >= 1) {
			Debug.d("FPS: " + mFrames / mSeconds);
			reset();
		}
	}

	@Override
	public void reset() {
		mFrames = 0;
		mSeconds = 0;
	}
}
