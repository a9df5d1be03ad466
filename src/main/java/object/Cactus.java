/*
 * Shows a cactus sprite with a static sensor body whose shape comes from a body-definition file
 * loaded through the body manager. The sprite starts hidden and its body inactive. Each frame the
 * sprite checks whether it overlaps the camera's view horizontally. It turns the sprite and the
 * body on or off together, only when that state changes, so the cactus takes part in physics only
 * while on screen.
 */
package object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import manager.BodyManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** This Cactus class is responsible to create cactus object in the scene... */
public class Cactus extends Sprite {

	private Body cactusBody;
	private Camera camera;

	public Cactus(float pX, float pY, ITextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager,
			PhysicsWorld physicsWorld, Mario mario, Egg egg,
			BodyManager bodyManager) {
		super(pX, pY, pTiledTextureRegion.deepCopy(),
				vertexBufferObjectManager);

		// The camera is cached here because every frame's visibility test reads its center and
		// width.
		this.camera = mario.getEngine().getCamera();
		setPhysicsBody(bodyManager, physicsWorld);
		this.setVisible(false);
		this.setCullingEnabled(true);
	}

	/** set physic body */
	private void setPhysicsBody(BodyManager bodyManager,
			PhysicsWorld physicsWorld) {
		bodyManager.loadBodyData("game/objects/cactus.xml");
		// Box2D positions a body by its center, so half the sprite size is added to the top-left:
		// a sprite at x=100 with width 40 gets a body centered at x=120.
		cactusBody = bodyManager.createBody(new Vector2(getX()
				+ (getWidth() * .5f), getY() + (getHeight() * .5f)), "Cactus",
				0f, physicsWorld, PhysicsFactory.createFixtureDef(1f, 0f, 1f));
		cactusBody.setType(BodyDef.BodyType.StaticBody);
		// As a sensor, the fixture reports contacts without pushing anything. Deactivating the
		// body keeps it out of the simulation until the sprite comes into view.
		cactusBody.getFixtureList().get(0).setSensor(true);
		cactusBody.setUserData("Cactus");
		cactusBody.setActive(false);
	}

	/** call update at a fixed interval of time... */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		// This is a horizontal overlap test. With the camera centered at 400 and 800 wide, the
		// view spans 0 to 800, so a cactus at x=-30 with width 40 (right edge 10) still counts as
		// visible.
		if (getX() + getWidth() > (camera.getCenterX() - (camera.getWidth() * .5f))
				&& getX() < (camera.getCenterX() + (camera.getWidth() * .5f))) {
			if (!isVisible()) {
				this.setVisible(true);
				cactusBody.setActive(true);
			}
		} else {
			if (isVisible()) {
				this.setVisible(false);
				cactusBody.setActive(false);
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
