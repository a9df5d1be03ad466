/*
 * Moves a kinematic platform back and forth along one axis at a fixed speed, between its starting
 * position and a set distance from it, with two gear sprites that follow it. The constructor
 * stores the travel settings, then builds the body, registers a connector so the sprite follows
 * the body, and creates the gears. Each frame, onManagedUpdate first moves the gears to the
 * platform, then flips the direction flag when a bound is passed, then sets the body's velocity
 * from that flag.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import manager.TextureManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

public class WoodLong extends Sprite {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private Gear gear1, gear2;

	// Body of platform
	private Body woodLongBody;

	/** direction of platform */
	private final String HORIZONTAL = "HORIZONTAL";

	// Moving availability
	private boolean movingForward = true, movingUpward = true;

	private Mario mario;
	private PhysicsWorld physicsWorld;
	private GameScene gameScene;
	private TextureManager textureManager;

	// Moving distance
	private float distance;

	private String movingDirection;

	/**
	 * initialX and initialY keep the constructor position as the fixed start of the travel range.
	 */
	private float speed, initialX, initialY;

	// ---------------------------------------------
	// CONSTRUCTORS
	// ---------------------------------------------

	public WoodLong(final float pX, final float pY,
			final ITextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager vertexBufferObjectManager,
			final PhysicsWorld physicsWorld, final Mario mario,
			final GameScene gameScene, final Egg egg,
			final TextureManager textureManager, final float distance,
			final String direction, final float speed) {
		super(pX, pY, pTiledTextureRegion.deepCopy(), vertexBufferObjectManager);

		this.mario = mario;
		this.physicsWorld = physicsWorld;
		this.gameScene = gameScene;
		this.textureManager = textureManager;
		this.distance = distance;
		this.movingDirection = direction;
		this.speed = speed;
		this.initialX = pX;
		this.initialY = pY;

		setPhysicsBody();
		this.setVisible(true);
		this.setCullingEnabled(true);
	}

	// ---------------------------------------------
	// METHODS
	// ---------------------------------------------

	private void setPhysicsBody() {
		// Kinematic, so the body moves only by the velocity set each frame and is not pushed by
		// gravity or collisions.
		woodLongBody = PhysicsFactory.createBoxBody(this.physicsWorld, this,
				BodyDef.BodyType.KinematicBody,
				PhysicsFactory.createFixtureDef(1, 0, 2));

		woodLongBody.setUserData("WoodLong");

		this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				woodLongBody, true, true));

		// Fixed rotation keeps the platform level while it moves.
		woodLongBody.setFixedRotation(true);
		this.setZIndex(1);

		attachGears();
	}

	// ------ Gears -------------------------

	private void attachGears() {
		gear1 = new Gear(this.getX() - 5f, this.getY() + 5f,
				textureManager.gearITextureRegion,
				mario.getVertexBufferObjectManager(), gameScene);

		// With a platform 200 wide, the second gear starts 178 units right of the first.
		gear2 = new Gear(gear1.getX() + this.getWidth() * 0.89f,
				this.getY() + 5f, textureManager.gearITextureRegion,
				mario.getVertexBufferObjectManager(), gameScene);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {

		// update gears position

		gear1.setPosition(this.getX() - 5f, this.getY() + 5f);
		gear2.setPosition(gear1.getX() + this.getWidth() * 0.9f, this.getY()
				+ 5f);

		// change moving direction

		if (movingDirection.equalsIgnoreCase(this.HORIZONTAL)) {
			// reached the far end
			if (getX() + getWidth() > initialX + distance) {
				movingForward = false;
			}

			// back at the start
			else if (getX() < initialX) {
				movingForward = true;
			}
		}

		else {

			// reached the far end
			if (getY() + getHeight() > initialY + distance) {
				movingUpward = true;
			}

			// back at the start
			else if (getY() < initialY) {
				movingUpward = false;
			}
		}

		// Moving operation

		if (movingDirection.equalsIgnoreCase(this.HORIZONTAL)) {
			// The flags change only at a bound, so between bounds the platform keeps its current
			// direction.
			if (movingForward) {
				woodLongBody.setLinearVelocity(this.speed, 0);

			} else {
				woodLongBody.setLinearVelocity(-this.speed, 0);
			}

		}

		else {
			if (movingUpward) {
				woodLongBody.setLinearVelocity(0, -this.speed);

			} else {
				woodLongBody.setLinearVelocity(0, this.speed);
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

}
