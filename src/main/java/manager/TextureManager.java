/*
 * Loads the texture regions and fonts for each scene into public fields that other code reads
 * directly. Each load method first sets the factory's asset base path to that scene's folder, then
 * loads files relative to it. So a relative path such as bg/bg.png picks a different image
 * depending on which method runs. Game textures also fill the terrain array, and menu textures
 * also load the shared button set.
 */
package manager;

import android.graphics.Color;

import com.example.mario.Mario;

import common.Utility;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TextureManager {
	private Mario mario;
	/**
	 * Regions filled by loadGameTexture, except eggFull and eggBroken, which loadButtonTextures
	 * fills from the menu folder.
	 */
	public ITextureRegion gameBgRegion, eggFullITextureRegion, eggBrokenITextureRegion, poleITextureRegion, mileStoneITextureRegion, wheelITextureRegion, stumpITextureRegion, cactusITextureRegion, backTreeITextureRegion, fronTreeITextureRegion, gearITextureRegion, wood1ITextureRegion,boltITextureRegion, wood2ITextureRegion, woodCrossITextureRegion, woodLongITextureRegion, stoneITextureRegion, break1ITextureRegion, breakITextureRegion, waterITextureRegion, fillITextureRegion, gufaITextureRegion;
	/**
	 * Regions for menus, buttons, level select and the loading screen. The in-game control buttons
	 * are filled here too, from the menu folder.
	 */
	public ITextureRegion menuBgRegion, playButton, menuPoleITextureRegion, forwardITextureRegion, backwordITextureRegion, jumpITextureRegion, pauseITextureRegion, retryITextureRegion, backITextureRegion, resumeITextureRegion, nextITextureRegion, soundTextureRegion, levelSelectBgRegion, loadingBgRegion;
	/**
	 * Holds one slot per terrain image; loadTerrains fills slots 0 to 28.
	 */
	public ITextureRegion[] terrains = new ITextureRegion[29];
	/**
	 * Tiled regions: egg, feather and flag load with the game textures, and sound loads with the
	 * buttons.
	 */
	public ITiledTextureRegion eggTiledTextureRegion, featherITiledTextureRegion, flagITiledTextureRegion, soundITiledTextureRegion;
	/**
	 * Only levelIdFont is assigned in this class.
	 */
	public Font levelIdFont, requiredFeatherText;
	
	public TextureManager(Mario activity) {
		this.mario = activity;
	}

	// -----------------------Game Scene Texture---------------------------//

	public void loadGameTexture() {
		// The base path must be set before any load below, because every path in this method is
		// relative to game/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		// Each call passes two sizes and a path relative to the current base path, along with the
		// activity.
		gameBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png", mario);
		// The tiled loads take two extra counts in addition to the two sizes.
		eggTiledTextureRegion = Utility.loadTiledTexture(1024, 512, 10, 4, "egg/Egg.png", mario);
		featherITiledTextureRegion = Utility.loadTiledTexture(512, 512, 6, 6, "objects/Feather.png", mario);
		backTreeITextureRegion = Utility.loadTexture(1024, 1024, "parallax/backTree.png", mario);
		fronTreeITextureRegion = Utility.loadTexture(1024, 1024, "parallax/frontTree.png", mario);
		// Sizes differ per image: this pole uses 32 by 512, while most objects use 128 by 128.
		poleITextureRegion = Utility.loadTexture(32, 512, "objects/Pole.png", mario);
		flagITiledTextureRegion = Utility.loadTiledTexture(1024, 512, 6, 4, "objects/Flag.png", mario);
		mileStoneITextureRegion = Utility.loadTexture(128, 128, "objects/MileStone.png", mario);
		wheelITextureRegion = Utility.loadTexture(128, 128, "objects/Wheel.png", mario);
		stumpITextureRegion = Utility.loadTexture(128, 128, "objects/Stump.png", mario);
		gearITextureRegion = Utility.loadTexture(32, 32, "objects/Gear.png", mario);
		wood1ITextureRegion = Utility.loadTexture(256, 32, "objects/Wood1.png", mario);
		wood2ITextureRegion = Utility.loadTexture(128, 32, "objects/Wood2.png", mario);
		woodCrossITextureRegion = Utility.loadTexture(256, 256, "objects/WoodCross.png", mario);
		woodLongITextureRegion = Utility.loadTexture(256, 32, "objects/WoodLong.png", mario);
		stoneITextureRegion = Utility.loadTexture(128, 128, "objects/Stone.png", mario);
		break1ITextureRegion = Utility.loadTexture(64, 32, "objects/Break1.png", mario);
		breakITextureRegion = Utility.loadTexture(32, 64, "objects/Break.png", mario);
		cactusITextureRegion = Utility.loadTexture(128, 32, "objects/Cactus.png", mario);
		waterITextureRegion = Utility.loadTexture(256, 256, "objects/Water.png", mario);
		boltITextureRegion = Utility.loadTexture(32, 32, "objects/Bolt.png", mario);
		fillITextureRegion = Utility.loadTexture(512, 512, "objects/Fill.png", mario);
		gufaITextureRegion = Utility.loadTexture(1024, 512, "objects/GUFA.png", mario);
		// The level id font is loaded at size 30 in black, alongside the game textures.
		levelIdFont = Utility.loadFont(30, Color.BLACK, mario);
		// Terrains load last, while the base path is still game/, so they resolve under
		// game/Terrains.
		loadTerrains();
	}

	/**
	 * Fills the terrain array in order, slot i taking file l(i+1), so slot 0 holds l1 and slot 28
	 * holds l29. It relies on the caller having already set the base path.
	 */
	public void loadTerrains() {
		terrains[0] = Utility.loadTexture(1024, 512, "Terrains/l1.png",
				mario);
		terrains[1] = Utility.loadTexture(1024, 512, "Terrains/l2.png",
				mario);
		// Level 3 uses a double-width 2048 by 512 texture.
		terrains[2] = Utility.loadTexture(2048, 512, "Terrains/l3.png",
				mario);
		terrains[3] = Utility.loadTexture(1024, 512, "Terrains/l4.png",
				mario);
		terrains[4] = Utility.loadTexture(1024, 512, "Terrains/l5.png",
				mario);
		terrains[5] = Utility.loadTexture(1024, 512, "Terrains/l6.png",
				mario);
		terrains[6] = Utility.loadTexture(1024, 512, "Terrains/l7.png",
				mario);
		terrains[7] = Utility.loadTexture(1024, 512, "Terrains/l8.png",
				mario);
		terrains[8] = Utility.loadTexture(1024, 512, "Terrains/l9.png",
				mario);
		terrains[9] = Utility.loadTexture(1024, 512, "Terrains/l10.png",
				mario);
		terrains[10] = Utility.loadTexture(1024, 512, "Terrains/l11.png",
				mario);
		terrains[11] = Utility.loadTexture(1024, 512, "Terrains/l12.png",
				mario);
		terrains[12] = Utility.loadTexture(1024, 512, "Terrains/l13.png",
				mario);
		terrains[13] = Utility.loadTexture(1024, 512, "Terrains/l14.png",
				mario);
		terrains[14] = Utility.loadTexture(1024, 512, "Terrains/l15.png",
				mario);
		// Level 16 also uses a 2048 by 512 texture.
		terrains[15] = Utility.loadTexture(2048, 512, "Terrains/l16.png",
				mario);
		terrains[16] = Utility.loadTexture(1024, 512, "Terrains/l17.png",
				mario);
		terrains[17] = Utility.loadTexture(1024, 512, "Terrains/l18.png",
				mario);
		terrains[18] = Utility.loadTexture(1024, 512, "Terrains/l19.png",
				mario);
		// Levels 20 and 21 use square 1024 by 1024 textures.
		terrains[19] = Utility.loadTexture(1024, 1024, "Terrains/l20.png",
				mario);
		terrains[20] = Utility.loadTexture(1024, 1024, "Terrains/l21.png",
				mario);
		terrains[21] = Utility.loadTexture(512, 512, "Terrains/l22.png",
				mario);
		terrains[22] = Utility.loadTexture(512, 512, "Terrains/l23.png",
				mario);
		// From level 22 onward the sizes vary; level 24 is the smallest, at 256 by 256.
		terrains[23] = Utility.loadTexture(256, 256, "Terrains/l24.png",
				mario);
		terrains[24] = Utility.loadTexture(256, 512, "Terrains/l25.png",
				mario);
		terrains[25] = Utility.loadTexture(512, 256, "Terrains/l26.png",
				mario);
		terrains[26] = Utility.loadTexture(512, 512, "Terrains/l27.png",
				mario);
		terrains[27] = Utility.loadTexture(1024, 256, "Terrains/l28.png",
				mario);
		// The last slot, index 28, matches the array length of 29.
		terrains[28] = Utility.loadTexture(1024, 512, "Terrains/l29.png",
				mario);

	}

	// -----------------------Menu Scene Texture---------------------------//

	public void loadMenuTexture() {
		// Switching to menu/ means bg/bg.png here loads a different file from the one in
		// loadGameTexture.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		menuBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png", mario);
		playButton = Utility.loadTexture(128, 64, "buttons/playbutton.png", mario);
		// The wood stand sits at the root of menu/, not in a subfolder.
		menuPoleITextureRegion = Utility.loadTexture(256, 512, "woodStand.png", mario);
		// Buttons load while the base path is still menu/, so every button file resolves under
		// menu/buttons.
		loadButtonTextures();
	}

	/**
	 * Loads every button region from menu/buttons, including the egg icons and the in-game
	 * controls. It is reached only from loadMenuTexture, which sets the base path first.
	 */
	private void loadButtonTextures() {
		// The three walk and jump controls are 128 by 128; pause, retry, back, resume and next are
		// 128 by 256.
		forwardITextureRegion = Utility.loadTexture(128, 128, "buttons/forwardWalk.png", mario);
		backwordITextureRegion = Utility.loadTexture(128, 128, "buttons/backwardWalk.png", mario);
		jumpITextureRegion = Utility.loadTexture(128, 128, "buttons/jumpWalk.png", mario);
		pauseITextureRegion = Utility.loadTexture(128, 256, "buttons/pauseButton.png", mario);
		retryITextureRegion = Utility.loadTexture(128, 256, "buttons/retryButton.png", mario);
		// The sound toggle is a 64 by 32 tiled image with counts 2 and 1.
		soundITiledTextureRegion = Utility.loadTiledTexture(64, 32, 2, 1, "buttons/sound.png", mario);
		soundTextureRegion = Utility.loadTexture(256, 64, "buttons/soundText.png", mario);
		backITextureRegion = Utility.loadTexture(128, 256, "buttons/back.png", mario);
		// The full egg is 128 by 128, while the broken egg below is 128 by 256.
		eggFullITextureRegion = Utility.loadTexture(128, 128, "buttons/eggfull.png", mario);
		eggBrokenITextureRegion = Utility.loadTexture(128, 256, "buttons/eggbroken.png", mario);
		resumeITextureRegion = Utility.loadTexture(128, 256, "buttons/resume.png", mario);
		nextITextureRegion = Utility.loadTexture(128, 256, "buttons/next.png", mario);
	}
	
	//-----------------------Level Select Texture---------------------------//
	
	public void loadLevelSelectTexture(){
		 // Sets levelselect/ as the base path, so bg/bg.png resolves to that folder's own
		 // background.
		 BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levelselect/");
		 levelSelectBgRegion = Utility.loadTexture(1024, 1024, "bg/bg.png", mario);
	}
	//-----------------------Loading Texture---------------------------//
	
	public void loadLoadingTexture(){
		// The loading screen's background lives under loading/bg with its own file name.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");
		loadingBgRegion = Utility.loadTexture(1024, 1024, "bg/loadingbg.png", mario);
	}
	
	//-----------------------Game Over Texture---------------------------//
	
	public void loadGameOverTexture(){
		 // Only the base path is set here; no regions are loaded for game over.
		 BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gameover/");
	}
}
