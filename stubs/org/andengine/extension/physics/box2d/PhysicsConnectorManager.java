// Stand-in for AndEngine's PhysicsConnectorManager: updates every registered PhysicsConnector.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> implements IUpdateHandler {
	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (int i = 0; i < size(); i++) {
			get(i).onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
	}
}
