/*
 * Places a stump sprite driven by a dynamic box body. The physics body's position and rotation are
 * copied onto the sprite. The sprite is hidden and its body inactive until the stump overlaps the
 * camera's horizontal view, and it is switched back off when it leaves. Once the body's user data
 * reads "StumpINWATER" in any case, every update forces the body's vertical velocity to -1. The
 * body's horizontal velocity is kept.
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

/** This Stump class is responsible to create stump object in the game scene... */
public class Stump extends Sprite {

	// instance member variable...

	private Body stumpBody;
	/**
	 * The camera is kept for the per-frame view test.
	 */
	private Camera camera;

	public Stump(float pX, float pY, ITextureRegion pTiledTextureRegion,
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

	/** set physics body for stump */
	private void setPhysicsBody(PhysicsWorld physicsWorld) {

		// The body is a heavy, non-bouncing box (density 3, elasticity 0, friction 1) sized to the
		// sprite.
		stumpBody = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(3f, 0f, 1f));
		stumpBody.setUserData("Stump");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				stumpBody, true, true));
		// Starting inactive keeps the stump from falling or colliding before it has been seen.
		stumpBody.setActive(false);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// This check runs before the visibility test on every frame and sets velocity even while
		// the body is inactive. The tag is compared case-insensitively.
		if (stumpBody.getUserData().toString()
				.equalsIgnoreCase("StumpINWATER")) {
			// Only the y velocity is replaced. The current x velocity is read back so horizontal
			// motion is left unchanged.
			stumpBody.setLinearVelocity(stumpBody.getLinearVelocity().x, -1);
		}

		// This is an overlap test: the right edge must pass the view's left edge and the left edge
		// must be before its right edge. The state is toggled only on change.
		if (getX() + getWidth() > (camera.getCenterX() - (camera.getWidth() * .5f))
				&& getX() < (camera.getCenterX() + (camera.getWidth() * .5f))) {
			if (!isVisible()) {
				this.setVisible(true);
				stumpBody.setActive(true);
			}
		} else {
			if (isVisible()) {
				this.setVisible(false);
				stumpBody.setActive(false);
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
