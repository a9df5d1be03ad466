// Stand-in for AndEngine's GLState: handed to preDraw, which is never called; there is no GL.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
