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
		assertEquals(LOADING_SCENE, sceneType());
		run(0.1f);
		assertEquals(MENU_SCENE, sceneType());
		assertTrue(mario.getPreferences(Context.MODE_PRIVATE).getBoolean("soundOn", false));
		run(1);
		assertEquals(MENU_SCENE, sceneType());
	}
}
