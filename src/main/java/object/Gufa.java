package object;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * this Gufa class is resposible to create underground surface and backgound Gufa...
 *
 */
public class Gufa extends Sprite {

	public Gufa(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		// A z index of -1 keeps this background behind sprites with a higher z once the scene
		// sorts its children.
		this.setZIndex(-1);
	}

}
