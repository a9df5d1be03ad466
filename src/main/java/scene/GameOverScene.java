/*
 * Builds the end-of-level menu from image buttons whose string user data names their action. If
 * Constants says the level was completed with enough feathers, it records completion, resets the
 * feather count and offers Home, Retry and, up to level 14, Next. Otherwise it offers only Home
 * and Retry. A button pressed down resets the camera, queues the scene teardown on the update
 * thread, and asks the activity to switch scenes. Next also advances the level id. Any scene touch
 * resets the scale of the last touched button.
 */
package scene;

import com.example.mario.Mario;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class GameOverScene extends Scene implements IOnAreaTouchListener,
		IOnSceneTouchListener {

	private AudioManager audioManager;

	private Sprite touchSprite;

	/**
	 * These tags are compared with equalsIgnoreCase in onAreaTouched to pick the action.
	 */
	private String RELOAD="RELOAD";
	private String HOME="HOME";
	private String NEXT = "NEXT";

	private int finalDist = 0;

	private Mario mario;
	private TextureManager textureManager;

	private GameScene gameScene;
	private DataManager dataManager;
	private Camera camera;

	public GameOverScene(TextureManager textureManager, Mario mario,
		 DataManager dataManager, AudioManager audioManager) {
		this.setUserData(Constants.GAME_OVER_SCENE);
		this.setBackground(new SpriteBackground(new Sprite(0, 0,
				Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT, // Width,height
				textureManager.levelSelectBgRegion.deepCopy(), mario
						.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(
					GLState pGLState,
					Camera pCamera) {
				// Turns dithering on just before the background sprite draws.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		}));
		
		// The managers and activity must be assigned before addButtons, which uses all three.
		this.mario = mario;
		this.textureManager = textureManager;
		this.dataManager = dataManager;
		this.camera = mario.getEngine().getCamera();
		addButtons();
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
	}

	
	private void addButtons() {

		// This flag is set by the physics contact handler on a milestone or cactus contact, and it
		// is read only once, here at construction.
		if(Constants.isLevelCompleteWithRequiredFeatherCollected)
		{
			// The feather count is reset only on success. On failure it stays until Next resets
			// it.
			Constants.featherCounter =0;
			dataManager.setLevelComplete(Constants.levelId);
			// In the success layout the buttons sit at centerX-300, -50 and +200, all at
			// centerY-69, and each caption is placed at 10,113 relative to its sprite.
			Sprite backIText = new Sprite(mario.getEngine().getCamera()
					.getCenterX() -300.0f, mario.getEngine().getCamera()
					.getCenterY() -69, textureManager.backITextureRegion.deepCopy(), mario.getVertexBufferObjectManager());
			backIText.attachChild(new Text(10, 113, textureManager.levelIdFont, "Home",
					mario.getVertexBufferObjectManager()));
			backIText.setUserData(HOME);
			this.registerTouchArea(backIText);
			this.attachChild(backIText);
			Sprite reloadIText = new Sprite(mario.getEngine().getCamera()
					.getCenterX() -50, mario.getEngine().getCamera()
					.getCenterY() -69, textureManager.retryITextureRegion.deepCopy(), mario.getVertexBufferObjectManager());
			reloadIText.attachChild(new Text(10, 113, textureManager.levelIdFont, "Retry",
					mario.getVertexBufferObjectManager()));
			reloadIText.setUserData(RELOAD);
			this.registerTouchArea(reloadIText);
			this.attachChild(reloadIText);
			// For levelId 15 and above no Next button is created, so only Home and Retry appear.
			if(Constants.levelId <=14)
			{
				Sprite nextIText = new Sprite(mario.getEngine().getCamera()
						.getCenterX() +200, mario.getEngine().getCamera()
						.getCenterY() -69, textureManager.nextITextureRegion.deepCopy(), mario.getVertexBufferObjectManager());
				nextIText.attachChild(new Text(10, 113, textureManager.levelIdFont, "Next",
						mario.getVertexBufferObjectManager()));
				nextIText.setUserData(NEXT);
				this.registerTouchArea(nextIText);
				this.attachChild(nextIText);
			}
		}
		else
		{
			// The failure layout spreads its two buttons at centerX-250 and centerX+150.
			Sprite backIText = new Sprite(mario.getEngine().getCamera()
					.getCenterX() -250, mario.getEngine().getCamera()
					.getCenterY() -69, textureManager.backITextureRegion.deepCopy(), mario.getVertexBufferObjectManager());
			backIText.attachChild(new Text(10, 113, textureManager.levelIdFont, "Home",
					mario.getVertexBufferObjectManager()));
			backIText.setUserData(HOME);
			this.registerTouchArea(backIText);
			this.attachChild(backIText);
			Sprite reloadIText = new Sprite(mario.getEngine().getCamera()
					.getCenterX() +150.0f, mario.getEngine().getCamera()
					.getCenterY() -69, textureManager.retryITextureRegion.deepCopy(), mario.getVertexBufferObjectManager());
			reloadIText.attachChild(new Text(10, 113, textureManager.levelIdFont, "Retry",
					mario.getVertexBufferObjectManager()));
			reloadIText.setUserData(RELOAD);
			this.registerTouchArea(reloadIText);
			this.attachChild(reloadIText);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			// The sprite is remembered so that onSceneTouchEvent can reset its scale.
			this.touchSprite = ((Sprite) pTouchArea);
			// Only the down action triggers a button; move and up events are ignored here.
			if (pSceneTouchEvent.isActionDown()) {
				if (this.touchSprite.getUserData().toString()
						.equalsIgnoreCase(RELOAD)) {
					
					// The camera is centered on the stored flag coordinates. These are zeroed
					// after a milestone, so a retry then starts the camera at 0,0.
					mario.getEngine().getCamera().setCenter(Constants.flagAchievedX, Constants.flagAchievedY);
					mario.getEngine().getCamera().onUpdate(1000);
					mario.getEngine().getCamera().setHUD(null);
					System.out.println("reload pressed");
					// clearScene only queues the teardown, so the scene switch below is requested
					// before the children are actually detached.
					clearScene();
					this.mario.setScene(Constants.GAME_SCENE);
					
				} else if (this.touchSprite.getUserData().toString()
						.equalsIgnoreCase(HOME)) {
					
					mario.getEngine().getCamera().setCenter(512.0f, 300.0f);
					mario.getEngine().getCamera().onUpdate(1000);
					mario.getEngine().getCamera().setHUD(null);
					System.out.println("reload pressed");
					clearScene();
					this.mario.setScene(Constants.MENU_SCENE);
					
				}
				else if (this.touchSprite.getUserData().toString()
						.equalsIgnoreCase(NEXT)) {
					// Next clears the flag coordinates and feather count and raises levelId before
					// switching scenes.
					Constants.flagAchievedX=0.0f;
					Constants.flagAchievedY=0.0f;
					Constants.featherCounter = 0;
					mario.getEngine().getCamera().setCenter(512.0f, 300.0f);
					mario.getEngine().getCamera().onUpdate(1000);
					mario.getEngine().getCamera().setHUD(null);
					System.out.println("reload pressed");
					clearScene();
					Constants.levelId++;
					this.mario.setScene(Constants.GAME_SCENE);
					
				}
			}
		}
		// Every touch area event is reported as handled, whether or not it matched a button.
		return true;

	}

	private void clearScene() {
		// The teardown is posted to the update thread instead of running inside the touch
		// callback.
		this.mario.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				GameOverScene.this.detachChildren();
				GameOverScene.this.clearEntityModifiers();
				GameOverScene.this.clearTouchAreas();
				GameOverScene.this.clearUpdateHandlers();

			}
		});
	}

	
	/**
	 * scene touch listener for sprites.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		// touchSprite stays null until the first button is touched, hence the check.
		if (this.touchSprite != null) {
			this.touchSprite.setScale(1.0f);
		}

		return true;
	}
}
