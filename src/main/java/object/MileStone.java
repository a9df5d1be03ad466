/*
 * Places a milestone sprite with a static sensor box body. The body is active from creation,
 * unlike the other scene objects here that wait for the camera. The sprite ignores updates, so it
 * has no per-frame logic. The body's shape depends on the current level: for level 11 it matches
 * the sprite, and otherwise it is a fixed tall box offset from the sprite.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import common.Constants;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This MileStone class is responsible to create milestone object in the scene...
 *
 */
public class MileStone extends Sprite{

	// instance member variables...

	private Body mileStoneBody;
	private PhysicsWorld physicsWorld;

	public MileStone(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			PhysicsWorld physicsWorld) {

		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		this.physicsWorld = physicsWorld;
		setPhysicsBody();
		// Ignoring updates skips this entity's managed update, which is possible because it needs
		// no per-frame work.
		this.setIgnoreUpdate(true);
		this.setVisible(true);
		this.setZIndex(1);
		this.setCullingEnabled(true);

		this.setIgnoreUpdate(true);
	}

	/** set physics body for milestone obejct */
	private void setPhysicsBody() {

		if(Constants.levelId==11){
			mileStoneBody = PhysicsFactory.createBoxBody(physicsWorld, this,
					BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(.5f, 0f, 0f));
		}
		else{
			// The box is given by its center: 50 wide and 320 tall, at the sprite's right edge and
			// 150 above its top. For a sprite at x=500, y=300 with width 60, the center is (560,
			// 150).
			mileStoneBody = PhysicsFactory.createBoxBody(physicsWorld, this.getX()+this.getWidth(),
					this.getY()-150, 50, 320, BodyDef.BodyType.StaticBody,
					PhysicsFactory.createFixtureDef(.5f, 0f, 0f));
		}
		mileStoneBody.setUserData("MileStone");
		mileStoneBody.getFixtureList().get(0).setSensor(true);
		// The body is activated now because no update ever runs to switch it on later.
		mileStoneBody.setActive(true);
	}
}
