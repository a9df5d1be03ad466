/*
 * Builds the level select screen: fifteen eggs in three rows of five over a full-screen
 * background. Level 1, and each level whose predecessor DataManager reports complete, gets a full
 * egg labelled with its number and registered for touch; the rest get a broken egg that has no
 * touch area. A touch on an open egg puts its level into the shared Constants, zeroes the flag
 * position and feather count, and asks Mario to switch to the game scene.
 */
package scene;

import static common.Constants.CAMERA_HEIGHT;
import static common.Constants.CAMERA_WIDTH;
import static common.Constants.GAME_SCENE;
import static common.Constants.LEVEL_SELECT_SCENE;

import com.example.mario.Mario;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * Level select scene: an egg for each of the 15 levels. Level 1, and each
 * level whose previous one is complete, is open; the others show a broken egg.
 */
public class LevelSelectScene extends Scene implements IOnAreaTouchListener {

	private Mario mario;

	public LevelSelectScene(TextureManager textureManager, Mario mario,
			DataManager dataManager, AudioManager audioManager) {
		// The scene type lives in the user data, where other code can read it back as an int.
		this.setUserData(LEVEL_SELECT_SCENE);
		this.mario = mario;
		this.setBackground(new SpriteBackground(new Sprite(0, 0, CAMERA_WIDTH,
				CAMERA_HEIGHT, textureManager.levelSelectBgRegion,
				mario.getVertexBufferObjectManager())));

		for (int level = 1; level <= 15; level++) {
			// Column is (level - 1) % 5 and row is (level - 1) / 5, spaced 170 and 180 pixels
			// apart. For example, level 7 is index 6, which is column 1, row 1, so x = 282 and y =
			// 220.
			float x = 112 + ((level - 1) % 5) * 170;
			float y = 40 + ((level - 1) / 5) * 180;
			if (level == 1 || dataManager.getLevelComplete(level - 1)) {
				Sprite egg = new Sprite(x, y, textureManager.eggFullITextureRegion,
						mario.getVertexBufferObjectManager());
				// Only open eggs carry their level as user data, and onAreaTouched parses it back.
				egg.setUserData(level);
				egg.attachChild(new Text(48, 44, textureManager.levelIdFont, ""
						+ level, mario.getVertexBufferObjectManager()));
				this.registerTouchArea(egg);
				this.attachChild(egg);
			} else {
				// Broken eggs are never registered as touch areas, so the listener cannot start a
				// locked level.
				this.attachChild(new Sprite(x, y,
						textureManager.eggBrokenITextureRegion,
						mario.getVertexBufferObjectManager()));
			}
		}
		setOnAreaTouchListener(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Reacting only to action-down keeps a tap's up event from firing the switch a second
		// time.
		if (pTouchArea instanceof Sprite && pSceneTouchEvent.isActionDown()) {
			Constants.levelId = Integer.parseInt(((Sprite) pTouchArea)
					.getUserData().toString());
			// Zeroed so that no flag position or feather count from an earlier run reaches the
			// newly chosen level.
			Constants.flagAchievedX = 0.0f;
			Constants.flagAchievedY = 0.0f;
			Constants.featherCounter = 0;
			mario.setScene(GAME_SCENE);
		}
		// Every touch is reported as handled, whether or not it started a level.
		return true;
	}
}
