package scene;

import static common.Constants.CAMERA_HEIGHT;
import static common.Constants.CAMERA_WIDTH;
import static common.Constants.LOADING_SCENE;
import static common.Constants.MENU_SCENE;

import com.example.mario.Mario;

import manager.TextureManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

/**
 * First scene: shows the loading background, loads the textures of the other
 * scenes on its first update and then opens the menu.
 */
public class LoadingScene extends Scene {

	private Mario mario;
	private TextureManager textureManager;
	private boolean isLoaded = false;

	public LoadingScene(TextureManager textureManager, Mario mario) {
		this.setUserData(LOADING_SCENE);
		this.mario = mario;
		this.textureManager = textureManager;
		this.setBackground(new SpriteBackground(new Sprite(0, 0, CAMERA_WIDTH,
				CAMERA_HEIGHT, textureManager.loadingBgRegion,
				mario.getVertexBufferObjectManager())));
	}

	/** not in the constructor: Mario takes this scene as mScene after it returns */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// The flag is set before loading, so the loads and the scene change run on the first
		// update only.
		if (!isLoaded) {
			isLoaded = true;
			textureManager.loadMenuTexture();
			textureManager.loadLevelSelectTexture();
			textureManager.loadGameTexture();
			textureManager.loadGameOverTexture();
			// The menu opens only after every texture the later scenes use is loaded.
			mario.setScene(MENU_SCENE);
		}
	}
}
