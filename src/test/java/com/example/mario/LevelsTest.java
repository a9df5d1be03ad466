/*
 * Checks the levels themselves. Every level from 1 to 15 is finished in one chain by walkAndJump
 * followed by Next, and each is stored as complete. Level 5's water stops jumps, floats a stump
 * and lets an egg jumping over its widened part pass behind it. Level 2's lever moves a door.
 * Moving platforms in levels 3, 6 and 10 stay within their set start and distance.
 */
package com.example.mario;

import static common.Constants.GAME_OVER_SCENE;
import static common.Constants.GAME_SCENE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;

import common.Constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LevelsTest extends GameTestCase {

	@Test
	public void everyLevelLoadsAndIsFinishedByWalkingAndJumping() {
		playLevel(1);
		// Only level 1 is opened from the menu; each later level is reached through the Next
		// button on the previous level's won screen.
		for (int level = 1; level <= 15; level++) {
			assertEquals(level, Constants.levelId);
			assertEquals(GAME_SCENE, sceneType());
			walkAndJump(40);
			assertEquals("level " + level, GAME_OVER_SCENE, sceneType());
			// Each finished level must be stored complete under its "_locked" key.
			assertTrue("level " + level, mario.getPreferences(Context.MODE_PRIVATE)
					.getBoolean("level_" + level + "_locked", false));
			tap(WON_NEXT);
			run(1);
		}
		// the last level has no next one
		assertEquals(GAME_OVER_SCENE, sceneType());
		// Tapping Next after level 15 leaves the game-over screen in place and the level id at 15.
		assertEquals(15, Constants.levelId);
	}

	@Test
	public void waterStopsJumpsAndFloatsAStump() {
		playLevel(5);
		touch(MotionEvent.ACTION_DOWN, FORWARD);
		// Walks for up to 100 steps of 0.05 seconds, 5 seconds in all, until the egg touches
		// water.
		for (int i = 0; i < 100 && !Constants.isInContactOfWater; i++) {
			run(0.05f);
		}
		assertTrue(Constants.isInContactOfWater);
		tap(JUMP);
		// A jump from the water must not give an upward speed beyond 5.
		assertTrue(egg().getEggBody().getLinearVelocity().y > -5);
		touch(MotionEvent.ACTION_UP, FORWARD);
		run(3);
		List<Body> stumps = bodies(Constants.STUMPINWATER);
		stumps.addAll(bodies(Constants.STUMP));
		// The stump is counted under both of its user data values, since it may carry either one.
		assertEquals(1, stumps.size());
		// the stump fell into the pit and floats at the water's top (430), not below the screen
		assertEquals(430, stumps.get(0).getPosition().y * 32 + 64, 40);
	}

	@Test
	public void anEggOverTheWidenedWaterGoesBehindIt() {
		playLevel(5);
		touch(MotionEvent.ACTION_DOWN, FORWARD);
		// The egg jumps at x = 1800 and is checked once it reaches 2100, while it is over the
		// water's widened span.
		for (int i = 0; i < 100 && egg().getX() < 1800; i++) {
			run(0.05f);
		}
		tap(JUMP);
		for (int i = 0; i < 100 && egg().getX() < 2100; i++) {
			run(0.05f);
		}
		// the water of level 5 is 256 wide at 2350, shown four times as wide about its centre
		assertFalse(Constants.isInContactOfWater);
		// The egg's z-index must be 1 there and it must not touch the water.
		assertEquals(1, egg().getZIndex());
	}

	@Test
	public void pushingTheLeverBackMovesTheDoor() {
		playLevel(2);
		// The first WOODLONG body is the door, and its closed x in pixels is kept for comparison.
		Body door = bodies(Constants.WOODLONG).get(0);
		float closed = door.getPosition().x * 32;
		walkAndJump(4);
		run(2);
		assertTrue(egg().getX() > closed + 1600);
		touch(MotionEvent.ACTION_DOWN, BACKWARD);
		run(2);
		touch(MotionEvent.ACTION_UP, BACKWARD);
		// Holding backward past the lever must leave the door exactly 150 pixels from where it was
		// closed, give or take a pixel.
		assertEquals(closed + 150, door.getPosition().x * 32, 1);
	}

	@Test
	public void movingPlatformsKeepWithinTheirDistance() {
		// Each row is level, start edge and travel distance in pixels. Level 3's platform moves
		// along x; the others move along y.
		float[][] levels = { { 3, 3200, 500 }, { 6, -300, 150 }, { 10, -300, 150 } };
		for (float[] level : levels) {
			playLevel((int) level[0]);
			String type = level[0] == 3 ? Constants.WOOD1 : level[0] == 6 ? Constants.WOOD2 : Constants.WOODLONG;
			Body platform = bodies(type).get(0);
			boolean horizontal = level[0] == 3;
			float size = horizontal ? 256 : 32;
			List<Float> seen = new ArrayList<Float>();
			for (int i = 0; i < 200; i++) {
				run(0.05f);
				// Subtracting half the size turns the body's centre into its leading edge, so the
				// edges can be compared with the row's start.
				seen.add((horizontal ? platform.getPosition().x : platform.getPosition().y) * 32 - size / 2);
			}
			float min = java.util.Collections.min(seen), max = java.util.Collections.max(seen);
			assertTrue(min > level[1] - 10 && min < level[1] + 10);
			// For level 3, the lowest edge must be within 10 of 3200 and the highest edge plus 256
			// within 10 of 3700.
			assertTrue(max + size > level[1] + level[2] - 10 && max + size < level[1] + level[2] + 10);
			// Back goes from the game to level select, and back again to the menu, so the next
			// playLevel starts from the menu.
			back();
			run(0.1f);
			back();
		}
	}
}
