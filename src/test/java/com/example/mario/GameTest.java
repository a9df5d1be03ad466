/*
 * Plays levels through the HUD and checks the egg's behaviour. The egg walks only while a button
 * is held, and jumps only from a surface. Feathers lower the counter. Deaths lead to game over
 * with the flag checkpoint kept. Retry builds a fresh scene, pause freezes the game and its music,
 * and Home and the back key leave it. The egg's body velocity is read directly, with negative y
 * meaning upward because screen y grows downward.
 */
package com.example.mario;

import static common.Constants.GAME_OVER_SCENE;
import static common.Constants.GAME_SCENE;
import static common.Constants.LEVEL_SELECT_SCENE;
import static common.Constants.MENU_SCENE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import common.Constants;

import java.util.List;

import object.Flag;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import scene.GameScene;

public class GameTest extends GameTestCase {

	/**
	 * Presses, waits the given time, releases, then runs briefly so the release takes effect
	 * before the caller measures.
	 */
	private void hold(float[] button, float seconds) {
		touch(MotionEvent.ACTION_DOWN, button);
		run(seconds);
		touch(MotionEvent.ACTION_UP, button);
		run(0.1f);
	}

	/** the pole that the level's flag stands on */
	private Sprite pole() {
		// The flag object is found among the game scene's private children and its pole read from
		// a private field; null means the level has no flag.
		List<Entity> children = ReflectionHelpers.getField(game(), "mChildren");
		for (Entity child : children) {
			if (child instanceof Flag) {
				return ReflectionHelpers.getField(child, "pole");
			}
		}
		return null;
	}

	@Test
	public void theEggWalksWhileAButtonIsHeldAndStopsOnRelease() {
		playLevel(1);
		float start = egg().getX();
		hold(FORWARD, 1);
		float forward = egg().getX();
		// One second held forward must carry the egg more than 250 pixels.
		assertTrue(forward > start + 250);
		// The horizontal speed must be zero right after release, and the position must then hold
		// within a pixel for half a second.
		assertEquals(0, egg().getEggBody().getLinearVelocity().x, 0.01f);
		run(0.5f);
		assertEquals(forward, egg().getX(), 1);
		hold(BACKWARD, 0.5f);
		assertTrue(egg().getX() < forward - 100);
		// a finger lifted away from the button stops the egg too
		touch(MotionEvent.ACTION_DOWN, FORWARD);
		run(0.5f);
		// The release lands on the screen centre, far from any button, yet it must still stop the
		// egg.
		touch(MotionEvent.ACTION_UP, new float[] { 512, 300 });
		run(0.1f);
		assertEquals(0, egg().getEggBody().getLinearVelocity().x, 0.01f);
	}

	@Test
	public void theEggJumpsFromTheGroundButNotAgainInTheAir() {
		playLevel(1);
		tap(JUMP);
		// A jump from the ground gives an upward speed beyond 15.
		assertTrue(egg().getEggBody().getLinearVelocity().y < -15);
		run(0.2f);
		float rising = egg().getEggBody().getLinearVelocity().y;
		tap(JUMP);
		// A second tap in mid-air must not add upward speed, so the velocity has only moved
		// towards falling since the first jump.
		assertTrue(egg().getEggBody().getLinearVelocity().y > rising);
		run(2);
		// After two seconds the egg has landed, so a jump works again.
		tap(JUMP);
		assertTrue(egg().getEggBody().getLinearVelocity().y < -15);
	}

	@Test
	public void eachFeatherTakenLowersTheCounter() {
		playLevel(1);
		assertEquals("5", game().getFeatherCounterText().getText().toString());
		hold(FORWARD, 0.7f);
		// Walking for 0.7 seconds from the start of level 1 takes exactly one feather.
		assertEquals(1, Constants.featherCounter);
		assertEquals("4", game().getFeatherCounterText().getText().toString());
		// a retry before any checkpoint starts the count again, as the feathers are all back
		tap(RETRY);
		run(1);
		assertEquals(0, Constants.featherCounter);
		assertEquals("5", game().getFeatherCounterText().getText().toString());
	}

	@Test
	public void aCactusKillsAndARetryStartsAtThePassedFlag() {
		playLevel(7);
		float start = egg().getX();
		// The pole stays hidden until the egg passes the flag.
		assertFalse(pole().isVisible());
		hold(FORWARD, 8);
		assertEquals(GAME_OVER_SCENE, sceneType());
		assertFalse(Constants.isLevelCompleteWithRequiredFeatherCollected);
		// The checkpoint flag of level 7 sits near x = 3100, and the cactus beyond it ends the
		// run.
		assertEquals(3100, Constants.flagAchievedX, 1);
		int taken = Constants.featherCounter;
		tap(LOST_RETRY);
		run(1);
		// A retry from the checkpoint keeps the feathers already taken, shows the pole, and puts
		// the egg's centre within 40 pixels of the flag.
		assertEquals(taken, Constants.featherCounter);
		assertTrue(pole().isVisible());
		assertEquals(GAME_SCENE, sceneType());
		assertEquals(3100, egg().getX() + egg().getWidth() / 2, 40);
		assertTrue(egg().getX() > start + 1500);
	}

	@Test
	public void fallingBelowTheScreenKills() {
		playLevel(3);
		hold(FORWARD, 5);
		assertEquals(GAME_OVER_SCENE, sceneType());
		assertFalse(Constants.isLevelCompleteWithRequiredFeatherCollected);
		// From game over, the back key goes to the menu.
		back();
		assertEquals(MENU_SCENE, sceneType());
	}

	@Test
	public void retryRestartsTheLevel() {
		playLevel(1);
		float start = egg().getX();
		GameScene first = game();
		hold(FORWARD, 1);
		tap(RETRY);
		run(1);
		// A retry builds a new GameScene rather than resetting the old one, and the egg ends up
		// within 20 pixels of its start.
		assertNotSame(first, game());
		assertEquals(start, egg().getX(), 20);
	}

	@Test
	public void pauseFreezesTheGameAndResumeContinuesIt() {
		playLevel(1);
		tap(JUMP);
		tap(PAUSE);
		assertFalse(game().getHud().isVisible());
		float paused = egg().getY();
		run(1);
		// While paused, the egg's height must not change at all, even after a jump, because the
		// world no longer steps.
		assertEquals(paused, egg().getY(), 0.01f);
		assertFalse(game().getAudioManager().bgMusic.isPlaying());
		tap(PAUSE_RESUME);
		run(0.2f);
		assertTrue(game().getHud().isVisible());
		assertTrue(game().getAudioManager().bgMusic.isPlaying());
		// After resuming, the jump carries on and moves the egg more than 20 pixels.
		assertTrue(Math.abs(egg().getY() - paused) > 20);
	}

	@Test
	public void homeFromThePauseGoesToTheMenu() {
		playLevel(1);
		tap(PAUSE);
		tap(PAUSE_HOME);
		run(0.1f);
		assertEquals(MENU_SCENE, sceneType());
		// Home also removes the HUD from the camera.
		assertEquals(null, mario.getEngine().getCamera().getHUD());
	}

	@Test
	public void theBackKeyLeavesTheGameAndPausesTheMusicAsTheActivityDoes() {
		playLevel(1);
		GameScene game = game();
		assertTrue(game.getAudioManager().bgMusic.isPlaying());
		// Pausing and resuming the activity must stop and restart the music.
		controller.pause();
		assertFalse(game.getAudioManager().bgMusic.isPlaying());
		controller.resume();
		assertTrue(game.getAudioManager().bgMusic.isPlaying());
		back();
		// From the game, the back key goes to level select and leaves the music stopped.
		assertEquals(LEVEL_SELECT_SCENE, sceneType());
		assertFalse(game.getAudioManager().bgMusic.isPlaying());
	}
}
