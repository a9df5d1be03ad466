/*
 * Plays level 1 to its end and checks what the game-over screen offers. With enough feathers, the
 * level is stored as complete and level 2 opens in level select. Retry restarts the same level,
 * and Next starts the following one near its start. With requiredFeather raised out of reach,
 * nothing is stored and Home leads back to the menu.
 */
package com.example.mario;

import static common.Constants.GAME_OVER_SCENE;
import static common.Constants.GAME_SCENE;
import static common.Constants.MENU_SCENE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import common.Constants;

import org.junit.Test;

public class FinishTest extends GameTestCase {

	/**
	 * Holds forward for up to 40 half-second steps (20 seconds), stopping as soon as the scene
	 * stops being the game. The run must then end on game over.
	 */
	private void walkToTheMilestone() {
		touch(MotionEvent.ACTION_DOWN, FORWARD);
		for (int i = 0; i < 40 && sceneType() == GAME_SCENE; i++) {
			run(0.5f);
		}
		touch(MotionEvent.ACTION_UP, FORWARD);
		run(0.1f);
		assertEquals(GAME_OVER_SCENE, sceneType());
	}

	private boolean levelOneComplete() {
		// Completion is stored under the level's "_locked" key, and true means complete; this is
		// the key level select reads.
		return mario.getPreferences(Context.MODE_PRIVATE).getBoolean("level_1_locked", false);
	}

	@Test
	public void finishingWithEnoughFeathersMarksTheLevelCompleteAndOpensTheNextInLevelSelect() {
		playLevel(1);
		walkToTheMilestone();
		assertTrue(Constants.isLevelCompleteWithRequiredFeatherCollected);
		assertTrue(levelOneComplete());
		tap(WON_HOME);
		run(0.1f);
		assertEquals(MENU_SCENE, sceneType());
		tap(PLAY);
		tap(levelButton(2));
		assertEquals(GAME_SCENE, sceneType());
		assertEquals(2, Constants.levelId);
	}

	@Test
	public void nextStartsTheNextLevelAndRetryTheSameOne() {
		playLevel(1);
		walkToTheMilestone();
		tap(WON_RETRY);
		run(0.1f);
		assertEquals(GAME_SCENE, sceneType());
		assertEquals(1, Constants.levelId);
		walkToTheMilestone();
		tap(WON_NEXT);
		run(0.1f);
		assertEquals(GAME_SCENE, sceneType());
		assertEquals(2, Constants.levelId);
		// The level 2 egg's centre must be within 40 pixels of 1100.
		assertEquals(1100, egg().getX() + egg().getWidth() / 2, 40);
	}

	@Test
	public void finishingWithoutEnoughFeathersGivesNoNext() {
		playLevel(1);
		// Raised after the level has loaded, so no run of level 1 can gather enough feathers.
		Constants.requiredFeather = 99;
		walkToTheMilestone();
		assertFalse(Constants.isLevelCompleteWithRequiredFeatherCollected);
		assertFalse(levelOneComplete());
		tap(LOST_HOME);
		run(0.1f);
		assertEquals(MENU_SCENE, sceneType());
	}
}
