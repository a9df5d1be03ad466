// Stand-in for AndEngine's ParallaxBackground: keeps its parallax entities; nothing is drawn.
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.Entity;

/**
 * The colour is dropped; AndEngine's fills it behind the layers.
 */
public class ParallaxBackground implements IBackground {
	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<>();

	public ParallaxBackground(float pRed, float pGreen, float pBlue) {
	}

	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxEntity {
		private final float mParallaxFactor;
		private final Entity mEntity;

		public ParallaxEntity(float pParallaxFactor, Entity pEntity) {
			mParallaxFactor = pParallaxFactor;
			mEntity = pEntity;
		}
	}
}
