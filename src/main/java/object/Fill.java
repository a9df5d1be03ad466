package object;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This class is resposible for creating static objects in the the scene...
 * 
 */
public class Fill extends Sprite {

	public Fill(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		// A z index of -1 draws this sprite behind entities with a higher z once the scene sorts
		// its children.
		this.setZIndex(-1);
	}
}
