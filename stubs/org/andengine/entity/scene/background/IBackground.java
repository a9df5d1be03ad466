// Stand-in for AndEngine's IBackground: what a scene is given as its background; nothing is drawn.
package org.andengine.entity.scene.background;

public interface IBackground {
}
