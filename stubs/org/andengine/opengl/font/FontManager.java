// Stand-in for AndEngine's FontManager: loading a font is accepted; nothing is uploaded.
package org.andengine.opengl.font;

public class FontManager {
	public void loadFont(Font pFont) {
	}
}
