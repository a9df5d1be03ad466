// Stand-in for AndEngine's AnimatedSprite: a TiledSprite whose tile steps with the elapsed time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Adds the elapsed milliseconds and moves one frame on for each duration spent, possibly several
 * in one update, then loops or stops on the last tile and tells the listener; the horizontal flip
 * is stored but never shown.
 */
public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int mFirstTileIndex, mFrame;
	private float mFrameMillis;
	private boolean mLoop, mAnimationRunning, mFlippedHorizontal;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	/** one duration in milliseconds for each tile from pFirstTileIndex to pLastTileIndex */
	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop, IAnimationListener pAnimationListener) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("pFrameDurations must have length " + (pLastTileIndex - pFirstTileIndex + 1));
		}
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mFrame = 0;
		mFrameMillis = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, pLoop ? -1 : 1);
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mAnimationRunning) {
			mFrameMillis += pSecondsElapsed * 1000;
			while (mFrameMillis >= mFrameDurations[mFrame]) {
				final IAnimationListener listener = mAnimationListener;
				final int oldFrame = mFrame;
				mFrameMillis -= mFrameDurations[mFrame];
				if (mFrame + 1 < mFrameDurations.length) {
					mFrame++;
				} else if (mLoop) {
					mFrame = 0;
					if (listener != null) {
						listener.onAnimationLoopFinished(this, -1, -1);
					}
				} else {
					// stays on its last tile
					mAnimationRunning = false;
					if (listener != null) {
						listener.onAnimationFinished(this);
					}
					break;
				}
				setCurrentTileIndex(mFirstTileIndex + mFrame);
				if (listener != null) {
					listener.onAnimationFrameChanged(this, oldFrame, mFrame);
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
