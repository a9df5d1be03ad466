package object;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/** This Gear class is responsible to create Gear object in the game scene... */
public class Gear extends Sprite {

	public Gear(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObject, GameScene gameScene) {
		super(pX, pY, pTextureRegion, pVertexBufferObject);
		this.setZIndex(0);
		this.setUserData("Gear");
		runRotation();
		// The gear attaches itself to the scene, so callers must not attach it again.
		gameScene.attachChild(this);
	}

	/** rotate the gear */
	private void runRotation() {
		// The gear turns from 20 to 60 degrees over 0.5 s and then snaps back to 20 on each loop,
		// so it swings rather than spins fully.
		this.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(.5f, 20f, 60f)));
	}

}
