// Stand-in for AndEngine's RunnableHandler: each update runs the Runnables posted before it.
package org.andengine.engine.handler.runnable;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Unlike AndEngine's, nothing here is synchronized across threads.
 */
public class RunnableHandler implements IUpdateHandler {
	private final ArrayList<Runnable> mRunnables = new ArrayList<>();

	public void postRunnable(Runnable pRunnable) {
		mRunnables.add(pRunnable);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<>(mRunnables);
		mRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
	}

	@Override
	public void reset() {
		mRunnables.clear();
	}
}
