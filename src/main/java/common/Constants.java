/*
 * Global scene indices, the camera size, fixed string identifiers for game objects, and mutable
 * static game state (contact flags, feather counts, level, sound setting) shared across the app.
 */
package common;

public class Constants {
	//TERRAIN
	public static String TERRAIN="TERRAIN";
	/**
	 * Mutable statics like this one are process-wide and survive scene changes unless code resets
	 * them.
	 */
	public static boolean isInContactOfTerrain;
	
	//SCENE INDEX
	public static final int LOADING_SCENE=0;
	/**
	 * These values must match the cases in Mario.setScene and the indices parsed from scene user
	 * data in Mario.onKeyDown.
	 */
	public static final int MENU_SCENE=1;
	public static final int LEVEL_SELECT_SCENE=2;
	public static final int GAME_SCENE=3;
	public static final int GAME_OVER_SCENE=4;
		
	public static int gameSceneDistance = 0;
	public static float flagAchievedX = 0;
	public static float flagAchievedY = 0;
	/**
	 * Mario recentres the camera at 512,300, which is half of these dimensions.
	 */
	public static final int CAMERA_WIDTH=1024;
	public static final int CAMERA_HEIGHT=600;
	
	public static boolean isInContactOfSurface = false;
	public static boolean isInContactOfWater = false;
	
	//Feather
	public static int featherCounter=0;
	/**
	 * Identifier strings; changing the text changes what every match against it sees.
	 */
	public static final String FEATHERDESTROYED = "FEATHERDESTROYED";
	public static final String FLAGACHIEVED = "FLAGACHIEVED";
	public static boolean isLevelCompleteWithRequiredFeatherCollected = true;
	public static int requiredFeather = 0;
	
	//Sound
	public static boolean isSoundOn = true;
	
	//Level
	public static int levelId = 1;
	
	//BREAK
	public static final String BREAK = "Break";
	
	//WATER
	public static final String WATER = "WATER";
	public static final String GUFA = "GUFA";
	public static final String STUMPINWATER = "StumpINWATER";
	
	//CACTUS
	public static final String CACTUS = "Cactus";
	
	//MILESTONE
	public static final String MILESTONE = "MileStone";
	
	//EGG
	public static final String EGG = "Egg";
	
	//SWITCH
	public static final String SWITCH = "Switch";

	//FILL
	public static final String FILL = "FILL";

	//STUMP
	public static final String STUMP = "Stump";
	
	//STONE
	public static final String STONE = "Stone";
	public static final String WOODLONG = "WoodLong";
	
	//WHEEL
	public static final String WHEEL = "Wheel";
	
	//GEAR
	public static final String GEAR = "Gear";
	
	//FLAG
	public static final String FLAG = "Flag";
	public static final String WOOD1 = "Wood1";
	public static final String WOOD2 = "Wood2";
	public static final String WOODROTATE = "WoodRotate";
	public static final String WOODLONGROTATE = "WoodLongRotate";
	
	//FEATHER
	public static final String FEATHER = "Feather";
	public static final String WOODCROSS = "WoodCross";
}
