/*
 * Shows a looping animated feather with a static circular sensor body. The body is active only
 * while the feather's left edge lies inside the camera's horizontal view. When the physics body's
 * user data has been changed to "FEATHERDESTROYED", the feather queues its own removal. That
 * removal destroys the body and detaches the sprite on the update thread. The visibility test and
 * the removal check run in each managed update before the base update.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/** This class is responsible to create Feather Object in the game scene... */
public class Feather extends AnimatedSprite {

	// instance member variable..

	private Body featherBody;
	private Mario mario;
	private PhysicsWorld physicsWorld;

	private Camera camera;

	public Feather(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager,
			PhysicsWorld physicsWorld, Mario mario, GameScene gameScene,
			Egg egg) {
		// The texture region is deep-copied so this animated sprite has its own region, separate
		// from the region passed in.
		super(pX, pY, pTiledTextureRegion.deepCopy(),
				vertexBufferObjectManager);
		// There are 35 entries, one per frame for tiles 0 to 34, at 75 ms each, giving a loop of
		// 2625 ms.
		long[] duration = { 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75,
				75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75,
				75, 75, 75, 75, 75, 75 };
		this.animate(duration, 0, 34, true);
		this.mario = mario;
		this.physicsWorld = physicsWorld;
		this.camera = mario.getEngine().getCamera();
		setPhysicsBody();
		this.setVisible(false);
		this.setZIndex(1);
		this.setCullingEnabled(true);
	}

	/** set physics body */
	private void setPhysicsBody() {

		// The circle is sized from this sprite's bounds. It is static and a sensor, and stays
		// inactive until the sprite first enters the view.
		featherBody = PhysicsFactory.createCircleBody(physicsWorld, this,
				BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(.5f, 0f, 0f));
		featherBody.setUserData("Feather");
		featherBody.getFixtureList().get(0).setSensor(true);
		featherBody.setActive(false);
	}

	/** call upadte at a fixed interval of time... */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		// Only the left x is compared, so a feather whose left edge is just left of the view is
		// hidden even if part of it would be on screen. Visibility and body state are set on every
		// frame, not only on change.
		if (getX() > (camera.getCenterX() - (camera.getWidth() * .5f))
				&& getX() < (camera.getCenterX() + (camera.getWidth() * .5f))) {
			this.setVisible(true);
			featherBody.setActive(true);
		} else {
			this.setVisible(false);
			featherBody.setActive(false);
		}

		if (isVisible()) {
			// The tag is compared case-insensitively and is checked only while the feather is
			// visible.
			if (featherBody.getUserData().toString()
					.equalsIgnoreCase("FEATHERDESTROYED")) {
				// Box2D bodies must not be destroyed during a world step, so the body destruction
				// and detach are posted to the update thread instead of running inside this
				// callback.
				mario.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						destroyBody();
						detachSelf();
					}
				});
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Removes the feather's body from the physics world it was created in.
	 */
	public void destroyBody() {
		physicsWorld.destroyBody(featherBody);
	}
}
