// Stand-in for AndEngine's TextureManager: loading a texture is accepted; nothing is uploaded.
package org.andengine.opengl.texture;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	public void loadTexture(BitmapTextureAtlas pTexture) {
	}
}
