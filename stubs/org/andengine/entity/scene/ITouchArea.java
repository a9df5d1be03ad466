// Stand-in for AndEngine's ITouchArea: something a scene can hand touches to.
package org.andengine.entity.scene;

public interface ITouchArea {
	boolean contains(float pX, float pY);
}
