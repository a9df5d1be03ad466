/*
 * Checks the menu: Play opens level select, back steps to the menu and then finishes the activity,
 * the sound switch's state survives a restart and keeps the game silent, and level 2 cannot be
 * opened until level 1 is complete.
 */
package com.example.mario;

import static common.Constants.GAME_SCENE;
import static common.Constants.LEVEL_SELECT_SCENE;
import static common.Constants.MENU_SCENE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

import scene.GameScene;

public class MenuTest extends GameTestCase {

	@Test
	public void playOpensLevelSelectAndTheBackKeyReturnsToTheMenuThenFinishes() {
		run(0.1f);
		tap(PLAY);
		assertEquals(LEVEL_SELECT_SCENE, sceneType());
		back();
		assertEquals(MENU_SCENE, sceneType());
		// The first back only returns to the menu; the second one finishes the activity.
		assertFalse(mario.isFinishing());
		back();
		assertTrue(mario.isFinishing());
	}

	@Test
	public void soundTurnedOffStaysSoAcrossARestartAndSilencesTheGame() {
		run(0.1f);
		tap(SOUND);
		assertFalse(Constants.isSoundOn);
		// The activity is fully torn down and a new one built, so the setting can only come back
		// from storage.
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(Mario.class).create().start().resume();
		mario = controller.get();
		// The flag is forced true before the menu loads, so a false reading must come from the
		// stored value.
		Constants.isSoundOn = true;
		run(0.1f);
		assertFalse(Constants.isSoundOn);
		tap(PLAY);
		tap(levelButton(1));
		assertFalse(((GameScene) scene()).getAudioManager().bgMusic.isPlaying());
	}

	@Test
	public void levelTwoStaysLockedUntilLevelOneIsComplete() {
		run(0.1f);
		tap(PLAY);
		// Level 2's egg is broken and has no touch area, so the tap leaves level select showing.
		tap(levelButton(2));
		assertEquals(LEVEL_SELECT_SCENE, sceneType());
		tap(levelButton(1));
		assertEquals(GAME_SCENE, sceneType());
		assertEquals(1, Constants.levelId);
	}
}
