/*
 * Android activity that sets up and runs the AndEngine game. It builds a bounded smooth-scrolling
 * camera and a 60 FPS engine, creates the texture, audio and data managers, and starts on a
 * loading scene. After that, setScene swaps in a freshly built scene for a given index. The back
 * key moves one step up the scene chain, chosen from the current scene's user data, and finishes
 * the activity from the menu. onPause and onResume share one flag so background music resumes only
 * if it was playing at pause time.
 */
package com.example.mario;

import static common.Constants.CAMERA_HEIGHT;
import static common.Constants.CAMERA_WIDTH;
import static common.Constants.GAME_OVER_SCENE;
import static common.Constants.GAME_SCENE;
import static common.Constants.LEVEL_SELECT_SCENE;
import static common.Constants.LOADING_SCENE;
import static common.Constants.MENU_SCENE;

import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;
import manager.TextureManager;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import scene.GameOverScene;
import scene.GameScene;
import scene.LevelSelectScene;
import scene.LoadingScene;
import scene.MenuScene;

public class Mario extends SimpleBaseGameActivity {
	private Scene mScene;
	/**
	 * Passed into GameScene; several transitions clear its HUD and recentre it.
	 */
	private SmoothCamera mCamera;
	private TextureManager textureManager;
	private AudioManager audioManager;
	private DataManager dataManager;
	/**
	 * Written in onPause and read in onResume; it records whether music was actually playing, so
	 * resume never starts music that was stopped.
	 */
	private boolean isBgMusicPlaying = false;
	@Override
	public EngineOptions onCreateEngineOptions() {
		// Max velocity is 1000 on both axes, and the zoom factor changes by at most 1.0 per
		// second.
		mCamera=new SmoothCamera(0,0,CAMERA_WIDTH,CAMERA_HEIGHT,1000,1000,1.0f);
		// Bounds are minX 0, minY -100000, maxX 100000, maxY 600, so the camera can travel far
		// right and upward, but its bottom edge stays at 600, the camera height.
		mCamera.setBounds(0, -100000.0f, 100000.0f, 600);
		mCamera.setBoundsEnabled(true);
		final Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// The ratio comes from the device display rather than from the 1024x600 camera.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new
                RatioResolutionPolicy(display.getWidth(), display.getHeight()), mCamera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(false);
		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		LimitedFPSEngine engine = new LimitedFPSEngine(pEngineOptions, 60);
		// The multi-touch controller is installed wherever the device supports it, even though the
		// touch options above ask for no multi-touch.
		if (MultiTouch.isSupported(this)){
			engine.setTouchController(new MultiTouchController());
		}
		return	engine;
	}
	
	@Override
	protected void onCreateResources() {
		textureManager=new TextureManager(this);
		textureManager.loadLoadingTexture();
		audioManager=new AudioManager(this);
		dataManager=new DataManager(this);
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		// mScene always holds the current scene, because onKeyDown parses its user data to decide
		// what back does.
		mScene=new LoadingScene(textureManager,this);
		return mScene;
	}

	/**
	 * LOADING_SCENE and unknown indices build nothing, so the current scene is simply set again.
	 */
	public void setScene(int type){
		switch (type) {
		case LOADING_SCENE:
			break;
		case MENU_SCENE:
			mScene=new MenuScene(textureManager, this, dataManager, audioManager);
			break;
		case LEVEL_SELECT_SCENE:
			mScene=new LevelSelectScene(textureManager, this, dataManager, audioManager);
			 break;
		case GAME_SCENE:
			mScene=new GameScene(textureManager, this, dataManager, audioManager, mCamera);
			break;
		case GAME_OVER_SCENE:
			mScene=new GameOverScene(textureManager, this, dataManager, audioManager);
			// Drops any HUD left over from the game scene.
			mCamera.setHUD(null);
			break;
		}
		getEngine().setScene(mScene);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent){
		if(pKeyCode ==KeyEvent.KEYCODE_BACK && pEvent.getAction()== KeyEvent.ACTION_DOWN){
				// Every scene must store its scene index as user data whose text parses as an int;
				// otherwise parseInt throws.
				switch (Integer.parseInt(mScene.getUserData().toString())) {
				case MENU_SCENE:
					finish();
					break;
				case LEVEL_SELECT_SCENE:
					// 512,300 is the centre of the 1024x600 camera; an update with a large elapsed
					// time makes the smooth camera jump there instead of gliding.
					mCamera.setCenter(512,300);
					mCamera.onUpdate(1000);
					mCamera.setHUD(null);
					setScene(MENU_SCENE);
					break;
				case GAME_SCENE:
					// Music is paused before the game scene is left.
					if(audioManager!=null && Constants.isSoundOn)
						if(audioManager.bgMusic.isPlaying())
							audioManager.bgMusic.pause();
					setScene(LEVEL_SELECT_SCENE);
					mCamera.setCenter(512,300);
					mCamera.onUpdate(1000);
					mCamera.setHUD(null);
					break;
				case GAME_OVER_SCENE:
					setScene(MENU_SCENE);
					mCamera.setCenter(512,300);
					mCamera.onUpdate(1000);
					mCamera.setHUD(null);
					break;
				default:
					break;
				}
			// Back is consumed for every scene, including LOADING_SCENE, which has no case.
			return true;
		}
		return false;
	}
	
	@Override
	protected void onPause() {
			// Cleared first so a stale true from an earlier pause cannot cause a resume.
			isBgMusicPlaying = false;
			if(audioManager!=null && Constants.isSoundOn)
				if(audioManager.bgMusic.isPlaying()){
					audioManager.bgMusic.pause();
					isBgMusicPlaying = true;
				}
			System.gc();	
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Resumes only when onPause paused music that was playing and sound is still on.
		if(audioManager!=null && Constants.isSoundOn)
			if(isBgMusicPlaying)
				audioManager.bgMusic.resume();
		super.onResume();
	}
}
