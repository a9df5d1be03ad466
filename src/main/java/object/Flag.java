/*
 * Shows an animated goal flag, scaled to three quarters, with a separate pole sprite attached to
 * the game scene behind it. A tall static sensor box acts as the flag's trigger area. Each frame
 * the flag, pole and body are shown and activated together when the flag's left x lies inside the
 * camera's horizontal view. Once the body's user data reads "FLAGACHIEVED" in any case, the flag
 * publishes a point offset from itself into shared constants. It does this a single time, guarded
 * by a latch.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import common.Constants;

import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

/** This class is responsible to create flag object in the scene... */
public class Flag extends AnimatedSprite {

	// instance member variables...

	private Body flagBody;
	/**
	 * This latch makes sure the achieved position is written to the constants only on the first
	 * frame the tag is seen.
	 */
	private boolean isFlagAchieved = false;

	private PhysicsWorld physicsWorld;
	private Camera camera;

	private Sprite pole;

	public Flag(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager,
			PhysicsWorld physicsWorld, Mario mario, GameScene gameScene,
			Egg egg, TextureManager textureManager) {
		super(pX, pY, pTiledTextureRegion.deepCopy(),
				vertexBufferObjectManager);
		// There are 20 entries for tiles 0 to 19, at 75 ms each.
		long[] duration = { 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75,
				75, 75, 75, 75, 75, 75, 75, 75 };
		this.animate(duration, 0, 19, true);
		// The flag is moved down by a quarter of its height, for example by 50 for a height of
		// 200. The pole and the body below are placed from this shifted position.
		this.setPosition(getX(), getY() + (getHeight() * .25f));
		this.setScale(.75f);
		this.physicsWorld = physicsWorld;
		this.camera = mario.getEngine().getCamera();
		this.setZIndex(2);
		this.setVisible(false);

		// The pole is attached straight to the scene, not to the flag, so it must be shown and
		// hidden by hand alongside the flag.
		pole = new Sprite(getX() + 35, getY() - 7, textureManager.poleITextureRegion,
				mario.getVertexBufferObjectManager());
		pole.setScale(.75f);
		gameScene.attachChild(pole);
		// This places the pole one z-level under the flag, that is at 1 given the flag's 2.
		pole.setZIndex(getZIndex() - 1);
		pole.setVisible(false);
		setPhysicsBody();
		this.setCullingEnabled(true);
	}

	/** create physics body for flag */
	private void setPhysicsBody() {

		// The box is given by its center: it is 70 wide and 300 tall, centered on the flag's
		// horizontal middle and 40 below its top.
		flagBody = PhysicsFactory.createBoxBody(physicsWorld, this.getX()
				+ (this.getWidth() * .5f), this.getY() + 40, 70, 300,
				BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(.5f, 0f,
						0f));
		flagBody.setUserData("Flag");
		flagBody.getFixtureList().get(0).setSensor(true);
		flagBody.setActive(false);
	}

	/** update calls at fixed interval of time.... */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Body, flag and pole switch together on every frame, based on the flag's left x alone.
		if (getX() > (camera.getCenterX() - (camera.getWidth() * .5f))
				&& getX() < (camera.getCenterX() + (camera.getWidth() * .5f))) {
			flagBody.setActive(true);
			this.setVisible(true);
			pole.setVisible(true);
		} else {
			flagBody.setActive(false);
			this.setVisible(false);
			pole.setVisible(false);
		}
		if (!isFlagAchieved) {
			if (flagBody.getUserData().toString()
					.equalsIgnoreCase("FLAGACHIEVED")) {
				// For a flag at x=3000 and y=400, this stores (3100, 200).
				Constants.flagAchievedX = this.getX() + 100;
				Constants.flagAchievedY = this.getY() - 200;
				System.out.println("flag is achieved");
				isFlagAchieved = true;
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
