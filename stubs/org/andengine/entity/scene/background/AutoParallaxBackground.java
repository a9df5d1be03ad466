// Stand-in for AndEngine's AutoParallaxBackground: a ParallaxBackground that keeps its change per second.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	private float mParallaxChangePerSecond;

	public AutoParallaxBackground(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	/**
	 * The value is never applied here, while AndEngine's background moves by it each second.
	 */
	public void setParallaxChangePerSecond(float pParallaxChangePerSecond) {
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}
}
