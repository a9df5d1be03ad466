// Stand-in for AndEngine's Engine: ticks on the main Looper and routes touches to the HUD and the scene; nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.runnable.RunnableHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ticks on the main Looper, passing the measured seconds to posted Runnables, handlers, the scene
 * and the camera in that order, and routes touches to the HUD, then the scene.
 */
public class Engine implements View.OnTouchListener {
	private final Camera mCamera;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = this::tick;
	private final RunnableHandler mUpdateThreadRunnableHandler = new RunnableHandler();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	/** milliseconds between ticks; a plain Engine is taken to run at 60 fps */
	protected long mTickMillis = 1000 / 60;
	private MultiTouchController mTouchController;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, mTickMillis);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/**
	 * Unlike AndEngine, which updates on its own update thread, this runs on the main thread.
	 */
	private void tick() {
		mHandler.postDelayed(mTick, mTickMillis);
		final long now = SystemClock.uptimeMillis();
		final float seconds = (now - mLastTick) / 1000f;
		mLastTick = now;
		mUpdateThreadRunnableHandler.onUpdate(seconds);
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
			handler.onUpdate(seconds);
		}
		if (mScene != null) {
			mScene.onUpdate(seconds);
		}
		mCamera.onUpdate(seconds);
	}

	/** x, y of the MotionEvent are camera pixels: the HUD gets them as they are, the scene moved by the camera's top-left corner. */
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		final int action = pEvent.getActionMasked();
		final HUD hud = mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new TouchEvent(pEvent.getX(), pEvent.getY(), action))) {
			return true;
		}
		if (mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(pEvent.getX() + mCamera.getXMin(), pEvent.getY() + mCamera.getYMin(), action));
		}
		return true;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnableHandler.postRunnable(pRunnable);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public Scene getScene() {
		return mScene;
	}

	public Camera getCamera() {
		return mCamera;
	}

	/**
	 * The controller is stored but never used: touches skip it here, while AndEngine's Engine
	 * sends them through its touch controller.
	 */
	public void setTouchController(MultiTouchController pTouchController) {
		mTouchController = pTouchController;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
