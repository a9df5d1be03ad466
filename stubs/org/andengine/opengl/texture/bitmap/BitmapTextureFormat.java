// Stand-in for AndEngine's BitmapTextureFormat: the pixel format named when making a texture atlas.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGBA_8888
}
