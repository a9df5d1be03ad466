// Stand-in for AndEngine's SmoothCamera: setCenter sets a target that onUpdate approaches at a bounded speed.
package org.andengine.engine.camera;

/**
 * The centre steps toward the target on each update; pMaxZoomFactorChange is ignored, unlike
 * AndEngine, which also eases zoom.
 */
public class SmoothCamera extends Camera {
	private final float mMaxVelocityX, mMaxVelocityY;
	private float mTargetCenterX, mTargetCenterY;

	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mTargetCenterX = mCenterX;
		mTargetCenterY = mCenterY;
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mCenterX += step(mTargetCenterX - mCenterX, mMaxVelocityX * pSecondsElapsed);
		mCenterY += step(mTargetCenterY - mCenterY, mMaxVelocityY * pSecondsElapsed);
		super.onUpdate(pSecondsElapsed);
	}

	private static float step(float pDistance, float pMax) {
		return Math.max(-pMax, Math.min(pMax, pDistance));
	}
}
