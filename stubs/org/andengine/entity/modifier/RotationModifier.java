// Stand-in for AndEngine's RotationModifier: turns an entity from one rotation to another over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Rotates linearly with elapsed time, clamping the final step so it lands exactly on pToRotation.
 */
public class RotationModifier implements IEntityModifier {
	private final float mDuration, mFromRotation, mToRotation;
	private float mSecondsElapsed;

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		mDuration = pDuration;
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, Entity pEntity) {
		final float left = mDuration - mSecondsElapsed;
		final float used = Math.min(pSecondsElapsed, left);
		mSecondsElapsed = used == left ? mDuration : mSecondsElapsed + used;
		pEntity.setRotation(mFromRotation + (mToRotation - mFromRotation) * mSecondsElapsed / mDuration);
		return used;
	}

	@Override
	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
	}
}
