/*
 * Base for the game tests. Before each test it resets the static Constants that an earlier test in
 * the same run could leave set, then launches the Mario activity under Robolectric. Helpers drive
 * the game as a player would: MotionEvents sent to the content view's first child, back key
 * events, and the main looper's clock moved forward. Scene helpers read the engine's current scene
 * and parse its user data as the scene type. playLevel marks the prior level complete and taps
 * through menu and level select. The physics helpers read the Box2D world, turning positions into
 * pixels by multiplying by 32, so walkAndJump can steer the egg.
 */
package com.example.mario;

import static common.Constants.GAME_SCENE;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import common.Constants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import object.Egg;

import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import scene.GameScene;

/** Starts Mario under Robolectric and plays it as a player would: touches in camera pixels, keys, time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	// HUD buttons and the buttons that scenes place about the camera's centre, in camera pixels
	static final float[] FORWARD = { 192, 548 }, BACKWARD = { 64, 548 }, JUMP = { 969, 548 },
			PAUSE = { 64, 128 }, RETRY = { 988, 128 }, PLAY = { 512, 192 }, SOUND = { 316, 548 },
			PAUSE_HOME = { 326, 359 }, PAUSE_RESUME = { 726, 359 },
			WON_HOME = { 276, 359 }, WON_RETRY = { 526, 359 }, WON_NEXT = { 776, 359 },
			LOST_HOME = { 326, 359 }, LOST_RETRY = { 726, 359 };

	/**
	 * Kept as a field so that tests can pause, resume or destroy the activity and build a new one.
	 */
	protected ActivityController<Mario> controller;
	protected Mario mario;

	@Before
	public void startGame() {
		// These are static and outlive each test; isLevelCompleteWithRequiredFeatherCollected
		// starts true for every test.
		Constants.levelId = 1;
		Constants.flagAchievedX = 0;
		Constants.flagAchievedY = 0;
		Constants.featherCounter = 0;
		Constants.isInContactOfSurface = false;
		Constants.isInContactOfWater = false;
		Constants.isLevelCompleteWithRequiredFeatherCollected = true;
		controller = Robolectric.buildActivity(Mario.class).create().start().resume();
		mario = controller.get();
	}

	protected void run(float seconds) {
		// Moves the paused main looper forward by that many milliseconds, running whatever falls
		// due; 0.05 seconds becomes 50 ms, and fractions of a millisecond are dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected void touch(int action, float[] at) {
		// The event is handed straight to the engine's view, so its x and y go through the view's
		// own touch handling.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
		((ViewGroup) mario.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float[] at) {
		touch(MotionEvent.ACTION_DOWN, at);
		touch(MotionEvent.ACTION_UP, at);
		// The short run after the up event lets the resulting scene change take place before the
		// caller checks it.
		run(0.05f);
	}

	protected void back() {
		mario.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(0.05f);
	}

	protected Scene scene() {
		return mario.getEngine().getScene();
	}

	protected int sceneType() {
		// Each scene stores its type constant as user data; the pause overlay is a child scene, so
		// during a pause this still reports the game scene.
		return Integer.parseInt(scene().getUserData().toString());
	}

	protected GameScene game() {
		return (GameScene) scene();
	}

	protected Egg egg() {
		return game().getEgg();
	}

	/** the level select button of a level */
	protected static float[] levelButton(int level) {
		// Aims at an egg's centre, 64 pixels past the corner that level select places it at. For
		// example, level 7 is column 1, row 1, giving (346, 284).
		return new float[] { 176 + ((level - 1) % 5) * 170, 104 + ((level - 1) / 5) * 180 };
	}

	/** from the menu: the saved game has the level before this one complete, and the player opens this one */
	protected void playLevel(int level) {
		// Writing true under the previous level's "_locked" key is what level select reads as
		// complete, so this level opens.
		if (level > 1) {
			mario.getPreferences(Context.MODE_PRIVATE).edit()
					.putBoolean("level_" + (level - 1) + "_locked", true).commit();
		}
		// The first 0.1 seconds lets the loading scene switch to the menu, and the closing 1.5
		// seconds lets the level run before the test acts.
		run(0.1f);
		tap(PLAY);
		tap(levelButton(level));
		run(1.5f);
	}

	protected World world() {
		// The Box2D world is held privately inside the engine's physics wrapper and is read by
		// reflection.
		return ReflectionHelpers.getField(game().getPhysicsWorld(), "mWorld");
	}

	protected List<Body> bodies(String userData) {
		Array<Body> all = new Array<Body>();
		world().getBodies(all);
		List<Body> found = new ArrayList<Body>();
		for (Body body : all) {
			// String.valueOf turns a missing user data into the text "null", so bodies without
			// user data are skipped instead of throwing.
			if (userData.equals(String.valueOf(body.getUserData()))) {
				found.add(body);
			}
		}
		return found;
	}

	/** holds forward and jumps at cacti, stones, stumps, wheels, levers and gaps, until the scene changes */
	protected void walkAndJump(float maxSeconds) {
		touch(MotionEvent.ACTION_DOWN, FORWARD);
		for (float t = 0; t < maxSeconds && sceneType() == GAME_SCENE; t += 0.05f) {
			// Box2D positions are in metres and become pixels when multiplied by 32.
			float x = egg().getEggBody().getPosition().x * 32;
			// A jump is due if no terrain lies 110 pixels ahead at the probe height.
			boolean jump = !groundAt(x + 110);
			for (String obstacle : new String[] { "Cactus", "Stone", "Stump", "Wheel", "Break" }) {
				for (Body body : bodies(obstacle)) {
					float ahead = body.getPosition().x * 32 - x;
					// An obstacle is jumped when its centre is lower on screen than y = 250 and
					// lies 90 to 230 pixels ahead. For example, with the egg at x = 1000, a cactus
					// at 1150 is 150 ahead, so the egg jumps.
					jump |= body.getPosition().y * 32 > 250 && ahead > 90 && ahead < 230;
				}
			}
			// Taps only while touching a surface, since a jump cannot start from the air.
			if (jump && Constants.isInContactOfSurface) {
				tap(JUMP);
			} else {
				run(0.05f);
			}
		}
		touch(MotionEvent.ACTION_UP, FORWARD);
	}

	private boolean groundAt(float x) {
		final boolean[] found = { false };
		// A box 0.01 m wide and one pixel tall at screen y 460 to 461 is tested. The callback
		// returns true so the query visits every fixture and sets the flag if any belongs to
		// terrain.
		world().QueryAABB(fixture -> {
			found[0] |= Constants.TERRAIN.equals(fixture.getBody().getUserData());
			return true;
		}, x / 32, 460 / 32f, x / 32 + 0.01f, 461 / 32f);
		return found[0];
	}
}
