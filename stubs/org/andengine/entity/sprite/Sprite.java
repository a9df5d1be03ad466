// Stand-in for AndEngine's Sprite: sized from its texture region; nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	/** the scaled rectangle, centred where the unscaled one is */
	@Override
	public boolean contains(float pX, float pY) {
		// Parents and rotation are ignored here, though AndEngine's test goes through them.
		return Math.abs(pX - getX() - getWidth() / 2) <= getWidth() * getScaleX() / 2
				&& Math.abs(pY - getY() - getHeight() / 2) <= getHeight() * getScaleY() / 2;
	}

	/** there for subclasses to override; never called */
	protected void preDraw(GLState pGLState, Camera pCamera) {
	}
}
