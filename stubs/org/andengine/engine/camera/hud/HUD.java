// Stand-in for AndEngine's HUD: a Scene over the camera, touched in camera pixels.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
