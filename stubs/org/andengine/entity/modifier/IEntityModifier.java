// Stand-in for AndEngine's IEntityModifier: changes an entity over time while registered on it.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	/** @return the seconds used, at most pSecondsElapsed */
	float onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	void reset();
}
