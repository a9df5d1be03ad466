// Stand-in for AndEngine's TextureRegion: a width and a height.
package org.andengine.opengl.texture.region;

/**
 * It holds only a size, with no texture or texture coordinates as in AndEngine.
 */
public class TextureRegion implements ITextureRegion {
	private final float mWidth, mHeight;

	public TextureRegion(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public ITextureRegion deepCopy() {
		return new TextureRegion(mWidth, mHeight);
	}
}
