// Stand-in for AndEngine's Camera: the view rectangle over the scene, kept inside its bounds when enabled, with a HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/**
 * The centre is clamped into bounds on each set and each update; in AndEngine the bounds methods
 * belong to BoundCamera, not to plain Camera.
 */
public class Camera {
	protected float mCenterX, mCenterY;
	private final float mWidth, mHeight;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;
	private boolean mBoundsEnabled;
	private HUD mHUD;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mCenterX = pX + pWidth / 2;
		mCenterY = pY + pHeight / 2;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getXMin() {
		return mCenterX - mWidth / 2;
	}

	public float getYMin() {
		return mCenterY - mHeight / 2;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		applyBounds();
	}

	public void setBounds(float pXMin, float pYMin, float pXMax, float pYMax) {
		mBoundsXMin = pXMin;
		mBoundsYMin = pYMin;
		mBoundsXMax = pXMax;
		mBoundsYMax = pYMax;
		applyBounds();
	}

	public void setBoundsEnabled(boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
		applyBounds();
	}

	/** moves the centre so that the view rectangle lies inside the bounds */
	protected void applyBounds() {
		if (mBoundsEnabled) {
			mCenterX = Math.max(mBoundsXMin + mWidth / 2, Math.min(mBoundsXMax - mWidth / 2, mCenterX));
			mCenterY = Math.max(mBoundsYMin + mHeight / 2, Math.min(mBoundsYMax - mHeight / 2, mCenterY));
		}
	}

	public void setHUD(HUD pHUD) {
		mHUD = pHUD;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void onUpdate(float pSecondsElapsed) {
		applyBounds();
		if (mHUD != null) {
			mHUD.onUpdate(pSecondsElapsed);
		}
	}
}
