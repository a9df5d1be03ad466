package object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import common.Constants;

import manager.BodyManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/**
 * This is the player sprite. Each frame, its movement flags decide the body's horizontal velocity,
 * the parallax speed and where the camera sits.
 */
public class Egg extends AnimatedSprite {

	// instance member variable...

	private Body eggBody;
	private boolean isEggStanding = true;
	/**
	 * The make* methods set the walking flags, and only the setters clear them. A jump keeps them
	 * set, so the walk can resume afterwards.
	 */
	private boolean isEggWalkingForward = false;
	private boolean isEggWalkingBackward = false;
	private boolean isEggJumping = false;
	private Mario mario;

	private GameScene gameScene;

	public Egg(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager,
			PhysicsWorld physicsWorld, BodyManager bodyManager, Mario mario,
			GameScene gameScene) {
		super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
		this.mario = mario;
		this.gameScene = gameScene;
		this.setZIndex(4);
		this.setPhysicsData(pX, pY, bodyManager, physicsWorld);
		// This frame shows only until makeEggStand starts the loop over frames 24 to 32.
		this.setCurrentTileIndex(31);
		this.setFlippedHorizontal(false);
		this.makeEggStand();
	}

	/** create physics body for egg */
	private void setPhysicsData(float x, float y, BodyManager bodyManager,
			PhysicsWorld physicsWorld) {
		// The body data must be loaded before createBody looks up "Egg".
		bodyManager.loadBodyData("game/egg/Egg.xml");
		eggBody = bodyManager.createBody(new Vector2(x, y), "Egg", 0f,
				physicsWorld, PhysicsFactory.createFixtureDef(1.0f, 0.1f, 0.2f));
		// The connector makes the sprite follow the body's position and rotation.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				eggBody, true, true));
		eggBody.setType(BodyDef.BodyType.DynamicBody);
		eggBody.setUserData("Egg");
		// Fixed rotation keeps the egg upright when it hits slopes or objects.
		eggBody.setFixedRotation(true);
	}

	/** egg stand */
	public void makeEggStand() {
		isEggStanding = true;
		// There are nine 200 ms entries, one for each frame from 24 to 32 inclusive. The entry
		// count must equal the frame count.
		long[] duration = { 200, 200, 200, 200, 200, 200, 200, 200, 200 };
		this.animate(duration, 24, 32, true);
	}

	/** egg walk forward */
	public void makeEggWalkForward() {
		this.setFlippedHorizontal(false);
		isEggWalkingForward = true;
		// There are twelve 50 ms entries for frames 0 to 11.
		long[] duration = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
		this.animate(duration, 0, 11, true);
	}

	/** egg walk backward */
	public void makeEggWalkBackWard() {
		isEggWalkingBackward = true;
		this.setFlippedHorizontal(true);
		long[] duration = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
		this.animate(duration, 0, 11, true);
	}

	/** makes the egg jump... */
	public void makeEggJump() {

		// The shared ground-contact flag is cleared before the impulse, marking the egg airborne.
		Constants.isInContactOfSurface = false;
		isEggJumping = true;

		// Ten 85 ms frames (12 to 21) play once, so the jump lasts about 850 ms.
		long[] duration = { 85, 85, 85, 85, 85, 85, 85, 85, 85, 85 };
		super.animate(duration, 12, 21, false, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {

			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				// When the jump ends, the walk animation matching the walking flag that is still
				// set starts again.
				isEggJumping = false;
				if (isEggWalkingForward) {
					makeEggWalkForward();
				} else if (isEggWalkingBackward) {
					makeEggWalkBackWard();
				}
			}
		});

		// The impulse acts in negative y, upward on screen, at the body's centre, so the egg gets
		// no spin.
		eggBody.applyLinearImpulse(new Vector2(0f, -110f),
				eggBody.getWorldCenter(), true);

	}

	/** update call backs for egg */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// While the water flag is set, the egg moves behind other sprites (z 1) and sinks slowly.
		// sortChildren applies the new order.
		if (Constants.isInContactOfWater) {
			System.out.println("in contact with water");
			this.setZIndex(1);
			eggBody.setLinearVelocity(0, -1);
			gameScene.sortChildren();
		}

		// Falling below y 600 ends the level as lost and switches to the game over scene.
		if (this.getY() > 600) {
			Constants.isLevelCompleteWithRequiredFeatherCollected = false;
			gameScene.clearScene();
			mario.setScene(Constants.GAME_OVER_SCENE);
			gameScene.getHud().setVisible(false);
		}

		// The horizontal speed is overwritten every frame while the vertical speed is kept, so
		// gravity and jumps still act. The parallax scrolls in the walking direction.
		if (isEggWalkingForward) {
			eggBody.setLinearVelocity(11, eggBody.getLinearVelocity().y);
			gameScene.getAutoParallaxBackground().setParallaxChangePerSecond(
					10f);
		} else if (isEggWalkingBackward) {
			gameScene.getAutoParallaxBackground().setParallaxChangePerSecond(
					-10f);
			eggBody.setLinearVelocity(-11, eggBody.getLinearVelocity().y);

		} else {
			gameScene.getAutoParallaxBackground().setParallaxChangePerSecond(
					0f);
			if (!isEggStanding()) {
				this.makeEggStand();
			}
		}

		// The camera leads the egg by 200 to the right and 50 downward. An egg at (300, 100) gives
		// a centre of (500, 150).
		mario.getEngine()
				.getCamera()
				.setCenter(this.getX() + 200f,
						this.getY() + 50f);
		mario.getEngine().getCamera().onUpdate(.1f);
		// Box2D clears forces after each step, so this extra downward force of 20 must be
		// reapplied on every update.
		eggBody.applyForce(new Vector2(0f, 20f),
				eggBody.getWorldCenter(), true);
	}

	// getters and setters...
	/**
	 * Method retruns the Body object...
	 * 
	 * @return Body
	 */
	public Body getEggBody() {
		return eggBody;
	}

	/**
	 * Method sets the Body Object of the player
	 * 
	 * @param eggBody
	 */
	public void setEggBody(Body eggBody) {
		this.eggBody = eggBody;
	}

	/**
	 * This method returns the boolean value for the player standing status...
	 * 
	 * @return boolean isEggStanding
	 */
	public boolean isEggStanding() {
		return isEggStanding;
	}

	/**
	 * This method sets the boolean value for the player standing status...
	 * 
	 * @param isEggStanding
	 */
	public void setEggStanding(boolean isEggStanding) {
		this.isEggStanding = isEggStanding;
	}

	/**
	 * This method returns the boolean value of the player walking Front status
	 * 
	 * @return boolean isEggWalkingForward
	 */
	public boolean isEggWalkingForward() {
		return isEggWalkingForward;
	}

	/**
	 * This method sets the boolean value of the player walking Front status
	 * 
	 * @param isEggWalkingForward
	 */
	public void setEggWalkingForward(boolean isEggWalkingForward) {
		this.isEggWalkingForward = isEggWalkingForward;
	}

	/**
	 * This method returns the boolean value of the player walking backward
	 * status
	 * 
	 * @return boolean isEggWalkingBackward
	 */
	public boolean isEggWalkingBackward() {
		return isEggWalkingBackward;
	}

	/**
	 * This method sets the boolean value of the player walking backward status
	 * 
	 * @param isEggWalkingBackward
	 */
	public void setEggWalkingBackward(boolean isEggWalkingBackward) {
		this.isEggWalkingBackward = isEggWalkingBackward;
	}

	/**
	 * This method returns the boolean value of whether Egg is Jumping or Not
	 * 
	 * @return boolean isEggJumping
	 */
	public boolean isEggJumping() {
		return isEggJumping;
	}

	/**
	 * This method sets the boolean value of the player Jumping status
	 * 
	 * @param isEggJumping
	 */
	public void setEggJumping(boolean isEggJumping) {
		this.isEggJumping = isEggJumping;
	}

	// Object Actions
	public void stopWalk() {
		// Both axes are zeroed, which also cancels any current fall or jump speed.
		eggBody.setLinearVelocity(0.0f, 0.0f);
	}

}
