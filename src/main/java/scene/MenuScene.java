/*
 * Shows the menu: a background, a pole with the Play button on it, and a Sound label beside a
 * two-tile switch. The constructor loads the sound flag from DataManager into the global
 * Constants.isSoundOn, so every later scene sees it, and then picks the switch tile from it. A tap
 * on the switch flips the flag, the tile and the stored value together, so they stay in step. A
 * tap on Play hands control to Mario's level select scene.
 */
package scene;

import static common.Constants.CAMERA_HEIGHT;
import static common.Constants.CAMERA_WIDTH;
import static common.Constants.LEVEL_SELECT_SCENE;
import static common.Constants.MENU_SCENE;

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
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/** Menu scene: the play button on its wooden stand and the sound switch. */
public class MenuScene extends Scene implements IOnAreaTouchListener {

	/**
	 * These tags mark the two registered sprites, and onAreaTouched compares them without regard
	 * to case.
	 */
	private String PLAY = "PLAY", SOUND = "SOUND";

	private Mario mario;
	private DataManager dataManager;
	private TiledSprite soundSprite;

	public MenuScene(TextureManager textureManager, Mario mario,
			DataManager dataManager, AudioManager audioManager) {
		this.setUserData(MENU_SCENE);
		this.mario = mario;
		this.dataManager = dataManager;
		this.setBackground(new SpriteBackground(new Sprite(0, 0, CAMERA_WIDTH,
				CAMERA_HEIGHT, textureManager.menuBgRegion,
				mario.getVertexBufferObjectManager())));

		// The pole is attached before the button, so the button is drawn over it.
		Sprite pole = new Sprite(384, 88, textureManager.menuPoleITextureRegion,
				mario.getVertexBufferObjectManager());
		this.attachChild(pole);
		Sprite play = new Sprite(448, 160, textureManager.playButton,
				mario.getVertexBufferObjectManager());
		play.attachChild(new Text(30, 17, textureManager.levelIdFont, "Play",
				mario.getVertexBufferObjectManager()));
		play.setUserData(PLAY);
		this.registerTouchArea(play);
		this.attachChild(play);

		// The label sprite is never registered as a touch area; only the switch beside it reacts.
		Sprite soundText = new Sprite(40, 516, textureManager.soundTextureRegion,
				mario.getVertexBufferObjectManager());
		soundText.attachChild(new Text(80, 17, textureManager.levelIdFont, "Sound",
				mario.getVertexBufferObjectManager()));
		this.attachChild(soundText);
		// Read before the switch is built so its first tile already matches the stored setting.
		Constants.isSoundOn = dataManager.getSoundValue();
		soundSprite = new TiledSprite(300, 532,
				textureManager.soundITiledTextureRegion,
				mario.getVertexBufferObjectManager());
		// Tile 0 shows sound on and tile 1 shows it off; the same mapping is used when toggling.
		soundSprite.setCurrentTileIndex(Constants.isSoundOn ? 0 : 1);
		soundSprite.setUserData(SOUND);
		this.registerTouchArea(soundSprite);
		this.attachChild(soundSprite);

		setOnAreaTouchListener(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite && pSceneTouchEvent.isActionDown()) {
			// Only the play button and the switch are registered, and both carry a string tag, so
			// the user data is never missing here.
			String userData = ((Sprite) pTouchArea).getUserData().toString();
			if (userData.equalsIgnoreCase(PLAY)) {
				mario.setScene(LEVEL_SELECT_SCENE);
			} else if (userData.equalsIgnoreCase(SOUND)) {
				// For example, with sound on, a tap sets the flag false, shows tile 1 and stores
				// false, so the next launch starts silent.
				Constants.isSoundOn = !Constants.isSoundOn;
				soundSprite.setCurrentTileIndex(Constants.isSoundOn ? 0 : 1);
				dataManager.setSoundValue(Constants.isSoundOn);
			}
		}
		return true;
	}
}
