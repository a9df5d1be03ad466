/*
 * Advances a Box2D world by each frame's elapsed time, capped at one step of 1/stepsPerSecond
 * seconds. Queued runnables run before the step and physics connectors update after it.
 */
package physics;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.PhysicsWorld;

public class MaxStepPhysicsWorld extends PhysicsWorld {

	public static final int STEPSPERSECOND_DEFAULT = 60;

	private final float mStepLength;

	public MaxStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mStepLength = 1.0f / pStepsPerSecond;
	}

	public MaxStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mStepLength = 1.0f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mRunnableHandler.onUpdate(pSecondsElapsed);
        float length = pSecondsElapsed;
        // Example: at 60 steps per second the cap is about 0.0167 s, so a 0.05 s frame advances
        // physics by only 0.0167 s.
        if (pSecondsElapsed >=mStepLength) length = mStepLength;
		this.mWorld.step(length, mVelocityIterations, mPositionIterations);

		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

}
