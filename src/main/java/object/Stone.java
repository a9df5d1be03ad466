/*
 * Places a stone sprite driven by a dynamic box body. A physics connector copies the body's
 * position and rotation onto the sprite. The sprite starts hidden with its body inactive, and each
 * frame an overlap test against the camera's horizontal view switches both on or off. The switch
 * happens only when visibility changes, so the stone is simulated only while on screen.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** This Stone class is responsible to create stone object in the game scene... */
public class Stone extends Sprite {

	// instance member variable...

	private Body stoneBody;
	/**
	 * The camera is cached for the per-frame view test.
	 */
	private Camera camera;

	public Stone(float pX, float pY, ITextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager,
			PhysicsWorld physicsWorld, Mario mario) {
		super(pX, pY, pTiledTextureRegion.deepCopy(),
				vertexBufferObjectManager);

		this.camera = mario.getEngine().getCamera();
		setPhysicsBody(physicsWorld);
		this.setVisible(false);
		this.setZIndex(1);
		this.setCullingEnabled(true);
	}

	/** set physics body for stone */
	private void setPhysicsBody(PhysicsWorld physicsWorld) {

		// The fixture has density 3, elasticity 0 and friction 1, so the stone is heavy and does
		// not bounce. The box matches the sprite's bounds.
		stoneBody = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(3f, 0f, 1f));
		stoneBody.setUserData("Stone");
		// The connector updates both position and rotation, so the sprite follows the body
		// whenever the body is active.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				stoneBody, true, true));
		// An inactive body neither moves nor collides, so the stone stays put until it is first
		// seen.
		stoneBody.setActive(false);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		// The stone counts as visible when its right edge is past the view's left edge and its
		// left edge is before the view's right edge.
		if (getX() + getWidth() > (camera.getCenterX() - (camera.getWidth() * .5f))
				&& getX() < (camera.getCenterX() + (camera.getWidth() * .5f))) {
			if (!isVisible()) {
				this.setVisible(true);
				stoneBody.setActive(true);
			}
		} else {
			if (isVisible()) {
				this.setVisible(false);
				stoneBody.setActive(false);
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
