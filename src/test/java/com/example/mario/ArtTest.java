/*
 * Checks the art and the labels. Each PNG under the assets folder must have an opaque pixel in its
 * centre column, and the first such colour must belong to no other image; the sound image's top
 * corners must also differ. Playing through the menu, a level's HUD, the pause overlay and the
 * game-over screen, each screen's button sprites must carry the expected words in attach order.
 */
package com.example.mario;

import static common.Constants.GAME_OVER_SCENE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The placeholder art shows, each image in a colour of its own, and the buttons carry their words. */
public class ArtTest extends GameTestCase {

	/** the words that the sprites among an entity's children carry */
	private static List<String> words(Entity parent) {
		List<String> words = new ArrayList<String>();
		// The children are read from AndEngine's private field by reflection. Only Text children
		// of Sprite children count, so text on other kinds of entities is left out.
		for (Entity child : ReflectionHelpers.<List<Entity>>getField(parent, "mChildren")) {
			for (Entity word : ReflectionHelpers.<List<Entity>>getField(child, "mChildren")) {
				if (child instanceof Sprite && word instanceof Text) {
					words.add(((Text) word).getText().toString());
				}
			}
		}
		return words;
	}

	@Test
	public void everyImageShowsInAColourOfItsOwnAndTheSoundSwitchStatesDiffer() throws IOException {
		List<Path> images;
		try (Stream<Path> files = Files.walk(Paths.get("src/main/assets"))) {
			images = files.filter(path -> path.toString().endsWith(".png")).collect(Collectors.toList());
		}
		Map<Integer, Path> seen = new HashMap<Integer, Path>();
		for (Path path : images) {
			BufferedImage image = ImageIO.read(path.toFile());
			Integer colour = null;
			// Scans the centre column from the top and stops at the first fully opaque pixel;
			// pixel >>> 24 is the alpha byte, so a half-transparent pixel with alpha 128 is
			// skipped.
			for (int y = 0; y < image.getHeight() && colour == null; y++) {
				int pixel = image.getRGB(image.getWidth() / 2, y);
				if (pixel >>> 24 == 255) {
					colour = pixel;
				}
			}
			assertTrue(path + " shows nothing", colour != null);
			// put returns the path stored earlier under the same colour, so a non-null result
			// means two images share their first opaque colour.
			assertNull(path + " has the colour of another image", seen.put(colour, path));
		}
		BufferedImage sound = ImageIO.read(new File("src/main/assets/menu/buttons/sound.png"));
		// The first and last pixels of the top row must differ, so the switch's two tiles cannot
		// look alike.
		assertNotEquals(sound.getRGB(0, 0), sound.getRGB(sound.getWidth() - 1, 0));
	}

	@Test
	public void eachButtonCarriesItsWord() {
		// A short run lets the loading scene hand over to the menu before its labels are read.
		run(0.1f);
		assertEquals(Arrays.asList("Play", "Sound"), words(scene()));
		playLevel(3);
		assertEquals(Arrays.asList("Jump", "Left", "Right", "Pause", "Retry"),
				words(mario.getEngine().getCamera().getHUD()));
		tap(PAUSE);
		// The pause overlay is the game scene's child scene, read from its private field.
		assertEquals(Arrays.asList("Home", "Resume"), words(ReflectionHelpers.getField(scene(), "mChildScene")));
		tap(PAUSE_RESUME);
		// Holding forward for five seconds on level 3 ends the run in a loss, which brings up the
		// game-over screen with Home and Retry.
		touch(MotionEvent.ACTION_DOWN, FORWARD);
		run(5);
		assertEquals(GAME_OVER_SCENE, sceneType());
		assertEquals(Arrays.asList("Home", "Retry"), words(scene()));
	}
}
