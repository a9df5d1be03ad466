// Stand-in for AndEngine's LoopEntityModifier: restarts its modifier each time it finishes, for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Spends all of the elapsed time on its modifier, resetting it whenever it finishes.
 */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, Entity pEntity) {
		float left = pSecondsElapsed;
		while (left > 0) {
			left -= mEntityModifier.onUpdate(left, pEntity);
			if (mEntityModifier.isFinished()) {
				mEntityModifier.reset();
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mEntityModifier.reset();
	}
}
