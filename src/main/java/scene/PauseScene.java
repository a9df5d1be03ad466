/*
 * A child scene laid over a paused game. Building it pauses the background music if sound is on
 * and the music is playing. It places Home and Resume around the camera's current centre, so they
 * show wherever the camera has scrolled. Resume removes this child scene, shows the game's HUD
 * again and resumes the music. Home recentres the camera, drops the HUD, clears the game scene and
 * opens the menu.
 */
package scene;

import static common.Constants.MENU_SCENE;

import com.example.mario.Mario;

import common.Constants;

import manager.AudioManager;
import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/** Child scene of the game scene while it is paused: resume or go home. */
public class PauseScene extends Scene implements IOnAreaTouchListener {

	private String RESUME = "RESUME", HOME = "HOME";

	private Mario mario;
	private AudioManager audioManager;
	private GameScene gameScene;

	public PauseScene(TextureManager textureManager, Mario mario,
			AudioManager audioManager, GameScene gameScene) {
		this.mario = mario;
		this.audioManager = audioManager;
		this.gameScene = gameScene;
		// audioManager may be null, so it is checked before any music call, here and on resume.
		if (audioManager != null && Constants.isSoundOn) {
			if (audioManager.bgMusic.isPlaying()) {
				audioManager.bgMusic.pause();
			}
		}

		Camera camera = mario.getEngine().getCamera();
		// Both buttons hang off the camera centre: Home's corner sits 250 to its left and Resume's
		// 150 to its right, both 69 above. With the centre at (512, 300), Home starts at (262,
		// 231).
		Sprite back = new Sprite(camera.getCenterX() - 250,
				camera.getCenterY() - 69, textureManager.backITextureRegion.deepCopy(),
				mario.getVertexBufferObjectManager());
		back.attachChild(new Text(10, 113, textureManager.levelIdFont, "Home",
				mario.getVertexBufferObjectManager()));
		back.setUserData(HOME);
		this.registerTouchArea(back);
		this.attachChild(back);
		Sprite resume = new Sprite(camera.getCenterX() + 150,
				camera.getCenterY() - 69, textureManager.resumeITextureRegion.deepCopy(),
				mario.getVertexBufferObjectManager());
		resume.attachChild(new Text(10, 113, textureManager.levelIdFont, "Resume",
				mario.getVertexBufferObjectManager()));
		resume.setUserData(RESUME);
		this.registerTouchArea(resume);
		this.attachChild(resume);
		setOnAreaTouchListener(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite && pSceneTouchEvent.isActionDown()) {
			// Only the two sprites are registered, so any tag other than RESUME is treated as
			// Home.
			if (((Sprite) pTouchArea).getUserData().toString()
					.equalsIgnoreCase(RESUME)) {
				// Removing the child scene lets the game scene run its updates again beneath the
				// HUD.
				gameScene.clearChildScene();
				gameScene.getHud().setVisible(true);
				if (audioManager != null && Constants.isSoundOn) {
					audioManager.bgMusic.resume();
				}
			} else {
				// The camera moves back to the menu's centre and is updated at once, before the
				// menu scene is set.
				mario.getEngine().getCamera().setCenter(512.0f, 300.0f);
				mario.getEngine().getCamera().onUpdate(1000);
				// Removing the HUD keeps the game's buttons from drawing over the menu.
				mario.getEngine().getCamera().setHUD(null);
				// The game scene is cleared before Mario switches away from it.
				gameScene.clearScene();
				mario.setScene(MENU_SCENE);
			}
		}
		return true;
	}
}
