/*
 * Builds a freely spinning plank: a dynamic box body matching the sprite, pinned at its center by
 * a revolute joint to a static sensor circle, with a bolt sprite drawn on top. The constructor
 * creates the body before the joint, which links to it. Each frame, onManagedUpdate shows the
 * sprite only while it overlaps the camera horizontally; unlike the visibility, the body stays
 * active either way.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.example.mario.Mario;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

public class WoodLongRotate extends Sprite {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private Body woodLongRotateBody;
	private Mario mario;
	private Camera camera;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	public WoodLongRotate(final float pX, final float pY,
			final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager vertexBufferObjectManager,
			final PhysicsWorld physicsWorld, final Mario mario,
			final GameScene gameScene, final ITextureRegion iTextureRegion) {

		super(pX, pY, pTextureRegion.deepCopy(), vertexBufferObjectManager);
		this.setZIndex(2);
		this.mario = mario;
		this.camera = mario.getEngine().getCamera();
		setPhysicsData(physicsWorld);
		// Must follow setPhysicsData, since the joint needs woodLongRotateBody to exist.
		createJoint(iTextureRegion, physicsWorld);
		this.setCullingEnabled(true);
		this.setVisible(false);
	}

	// ---------------------------------------------
	// METHODS
	// ---------------------------------------------

	private void setPhysicsData(final PhysicsWorld physicsWorld) {
		woodLongRotateBody = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(1, 0, 1));
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,
				woodLongRotateBody));

		woodLongRotateBody.setType(BodyDef.BodyType.DynamicBody);
		woodLongRotateBody.setUserData("WoodLongRotate");

	}

	private void createJoint(ITextureRegion iTextureRegion,
			final PhysicsWorld physicsWorld) {
		// As a child, the bolt moves and rotates with the plank; it sits at local x of half the
		// plank width minus 8.5 and local y 2.
		Sprite bolt = new Sprite(this.getWidth() * 0.5f - 8.5f, 2,
				iTextureRegion.deepCopy(),
				mario.getVertexBufferObjectManager());
		attachChild(bolt);

		// Centered on the sprite, the anchor makes the plank pivot about its middle.
		Body anchorBody = PhysicsFactory.createCircleBody(physicsWorld,
				getX() + getWidth() * 0.5f, getY() + getHeight() * 0.5f, 20,
				BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0.5f, 0, 1));
		// As a sensor the anchor reports contacts but gives no collision response, so it never
		// blocks the plank or other bodies.
		anchorBody.getFixtureList().get(0).setSensor(true);
		anchorBody.setUserData("anchorBody");
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(anchorBody, woodLongRotateBody,
				anchorBody.getWorldCenter());
		// The motor stays off, so the plank turns only when something pushes it.
		revoluteJointDef.enableMotor = false;
		revoluteJointDef.motorSpeed = 1.0f;
		revoluteJointDef.maxMotorTorque = 50f;
		/* and create the joint */
		physicsWorld.createJoint(revoluteJointDef);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Only x is compared with the camera's view, as in WoodCross; vertical position is
		// ignored.
		if (this.getX() + this.getWidth() > this.camera.getCenterX()
				- this.camera.getWidth() * 0.5f
				&& this.getX() < this.camera.getCenterX()
						+ this.camera.getWidth() * 0.5f) {
			if (!this.isVisible()) {
				this.setVisible(true);
			}
		} else {
			if (this.isVisible()) {
				this.setVisible(false);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

}
