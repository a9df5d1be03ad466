package com.example.mario;

import static common.Constants.LOADING_SCENE;
import static common.Constants.MENU_SCENE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;

public class LaunchTest extends GameTestCase {

	@Test
	public void launchShowsTheLoadingSceneThenTheMenuAndStoresSoundOn() {
		// Before any update the loading scene is current. Its first update loads everything and
		// opens the menu.
		assertEquals(LOADING_SCENE, sceneType());
		run(0.1f);
		assertEquals(MENU_SCENE, sceneType());
		assertTrue(mario.getPreferences(Context.MODE_PRIVATE).getBoolean("soundOn", false));
		// the first run stores each level as not complete, under the key that level select reads
		assertTrue(mario.getPreferences(Context.MODE_PRIVATE).contains("level_15_locked"));
		// A further second stays on the menu, because loading happens once.
		run(1);
		assertEquals(MENU_SCENE, sceneType());
	}
}
