// Stand-in for AndEngine's BaseTextureAtlasSource: keeps a source's place and size in its atlas.
package org.andengine.opengl.texture.atlas.source;

public abstract class BaseTextureAtlasSource {
	protected int mTextureX, mTextureY, mTextureWidth, mTextureHeight;

	public BaseTextureAtlasSource(int pTextureX, int pTextureY, int pTextureWidth, int pTextureHeight) {
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}
}
