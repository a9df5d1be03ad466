// Stand-in for AndEngine's PhysicsWorld: an update handler that steps a real libGDX Box2D World.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.runnable.RunnableHandler;

public class PhysicsWorld implements IUpdateHandler {
	protected final World mWorld;
	protected final RunnableHandler mRunnableHandler = new RunnableHandler();
	protected final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
	protected int mVelocityIterations, mPositionIterations;

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		this(pGravity, pAllowSleep, 8, 8);
	}

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		mWorld = new World(pGravity, pAllowSleep);
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	/** posted runnables, one step of the world, then the connectors */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		mRunnableHandler.onUpdate(pSecondsElapsed);
		mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
		mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		// Only the runnable handler is reset here; AndEngine's PhysicsWorld also resets its
		// physics connectors.
		mRunnableHandler.reset();
	}

	public Body createBody(BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public void destroyBody(Body pBody) {
		mWorld.destroyBody(pBody);
	}

	public Joint createJoint(JointDef pJointDef) {
		return mWorld.createJoint(pJointDef);
	}

	public void setContactListener(ContactListener pContactListener) {
		mWorld.setContactListener(pContactListener);
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.add(pPhysicsConnector);
	}
}
