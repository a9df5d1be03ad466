/*
 * Builds a cross-shaped dynamic plank whose body shape is loaded from an XML file and pinned by a
 * revolute joint to a static circle, so it can spin in place. The constructor creates the body
 * manager, then the body and joint, and starts the sprite hidden with its body inactive. Each
 * frame, onManagedUpdate switches visibility and body activity together, so the cross only joins
 * the simulation while it overlaps the camera horizontally.
 */
package object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.example.mario.Mario;

import manager.BodyManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

public class WoodCross extends Sprite {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private Body woodCrossBody;
	private BodyManager bodyManager;
	private Camera camera;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	public WoodCross(final float pX, final float pY,
			final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager vertexBufferObjectManager,
			final PhysicsWorld physicsWorld, final Mario mario,
			final GameScene gameScene, float rotation) {
		super(pX, pY, pTextureRegion.deepCopy(), vertexBufferObjectManager);
		setZIndex(2);
		// Must exist before setPhysicsData, which loads the shape file through it.
		this.bodyManager = new BodyManager(mario, gameScene);
		this.camera = mario.getEngine().getCamera();
		setPhysicsData(physicsWorld);
		this.setCullingEnabled(true);
		this.setVisible(false);
	}

	// ---------------------------------------------
	// PHYSICS
	// ---------------------------------------------

	private void setPhysicsData(final PhysicsWorld physicsWorld) {
		bodyManager.loadBodyData("game/objects/WoodCross.xml");
		// The body is placed at the sprite's position plus half its width and height; a 100x100
		// sprite at (0,0) gives (50,50).
		woodCrossBody = bodyManager.createBody(new Vector2(getX()
				+ getWidth() * 0.5f, getY() + getHeight() * 0.5f),
				"WoodCross", 0f, physicsWorld,
				PhysicsFactory.createFixtureDef(10, 0, 1));
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				woodCrossBody));
		woodCrossBody.setType(BodyDef.BodyType.DynamicBody);
		woodCrossBody.setUserData("WoodLongRotate");
		// Stays inactive until onManagedUpdate finds the sprite within the camera's horizontal
		// range.
		woodCrossBody.setActive(false);
		createJoint(physicsWorld);
	}

	private void createJoint(final PhysicsWorld physicsWorld) {

		Body anchorBody = PhysicsFactory.createCircleBody(physicsWorld,
				getX() + 91, getY() + 86, 20, BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0.5f, 0, 1));
		anchorBody.setUserData("anchorBody");
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		// Initializing at the anchor's world center makes that point the only pivot of the cross.
		revoluteJointDef.initialize(anchorBody, woodCrossBody,
				anchorBody.getWorldCenter());
		// With the motor off, the speed and torque below have no effect, so the cross turns only
		// under contact forces.
		revoluteJointDef.enableMotor = false;
		revoluteJointDef.motorSpeed = 1.0f;
		revoluteJointDef.maxMotorTorque = 50f;
		/* and create the joint */
		physicsWorld.createJoint(revoluteJointDef);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Only x is tested: with camera center 400 and width 800 the view spans 0 to 800, so a
		// 100-wide sprite at x = -50 (right edge 50) counts as on screen.
		if (this.getX() + this.getWidth() > this.camera.getCenterX()
				- this.camera.getWidth() * 0.5f
				&& this.getX() < this.camera.getCenterX()
						+ this.camera.getWidth() * 0.5f) {
			// Switching only on a change avoids calling setActive every frame.
			if (!this.isVisible()) {
				this.setVisible(true);
				this.woodCrossBody.setActive(true);
			}
		} else {
			if (this.isVisible()) {
				this.setVisible(false);
				this.woodCrossBody.setActive(false);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

}
