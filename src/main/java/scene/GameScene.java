/*
 * Builds one playable level: a still parallax backdrop, a physics world with gravity and a contact
 * listener, the level objects read from an XML file chosen by Constants.levelId, and on-screen
 * buttons on a camera HUD. The constructor must run these steps in order, because level objects
 * need the physics world and BodyManager, and the HUD feather count needs the checkpoint state
 * that createEgg may reset. At play time, touches on HUD buttons drive the egg through
 * onAreaTouched, and onSceneTouchEvent stops walking when a finger lifts elsewhere. Retry tears
 * the scene down with clearScene and asks the activity for a fresh GameScene. Level, checkpoint
 * and feather state live in static Constants fields shared with other classes.
 */
package scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import common.Constants;

import java.util.ArrayList;

import manager.AudioManager;
import manager.BodyManager;
import manager.DataManager;
import manager.LevelManager;
import manager.TextureManager;

import object.Cactus;
import object.Egg;
import object.Feather;
import object.Fill;
import object.Flag;
import object.Gufa;
import object.MileStone;
import object.Stone;
import object.Stump;
import object.Switch;
import object.Terrain;
import object.Water;
import object.Wheel;
import object.Wood1;
import object.Wood2;
import object.WoodCross;
import object.WoodLong;
import object.WoodLongRotate;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;

import parsing.Child;

import physics.MaxStepPhysicsWorld;
import physics.PhysicsListener;

/**
 * Game scene: parallax background, physics world, level objects loaded from
 * the level XML and the HUD controls. HUD buttons are handled in
 * onAreaTouched().
 */
public class GameScene extends Scene implements IOnAreaTouchListener,
		IOnSceneTouchListener {

	private Text featherCounterText;
	private HUD hud;

	/**
	 * Null until an "Egg" entry is read from the level list; objects created before that entry
	 * receive null, because createX methods pass the current value.
	 */
	private Egg egg;
	private MaxStepPhysicsWorld physicsWorld;
	private PhysicsListener physicsListener;
	private BodyManager bodyManager;

	private Sprite touchSprite;
	private Sprite jump;

	/**
	 * Values stored as sprite user data and compared case-insensitively in onAreaTouched to tell
	 * buttons apart.
	 */
	private String HOME = "HOME", JUMP = "JUMP", FORWARDWALK = "FORWARDWALK",
			BACKWARDWALK = "BACKWARDWALK", RETRY = "RETRY", PAUSE = "PAUSE";

	/**
	 * Record which walk button is held, so a release that arrives elsewhere can still stop the
	 * walk and clear the right direction.
	 */
	private boolean isForwardButtonPressed = false,
			isBackwardButtonPressed = false;

	/**
	 * Indexed by Constants.levelId; slot 0 is a placeholder, so levels run from 1 to 15, and any
	 * other id throws ArrayIndexOutOfBoundsException here or in levelWidth.
	 */
	private int[] requiredFeathers = { 0, 5, 6, 7, 5, 8, 9, 5, 10, 4, 12, 11,
			10, 6, 8, 9 };
	/**
	 * Level width in pixels: it sets the camera's right bound and the x position of the right wall
	 * body, e.g. level 3 puts both at 6310.
	 */
	private int[] levelWidth = { 0, 6757, 5806, 6310, 5544, 6670, 8587, 5736,
			6139, 6218, 4100, 8639, 5199, 10571, 8748, 6222 };
	private AutoParallaxBackground autoParallaxBackground;
	private ArrayList<Child> objectList;
	private Mario mario;
	private TextureManager textureManager;
	private DataManager dataManager;
	private AudioManager audioManager;

	private LevelManager levelManager;

	public GameScene(TextureManager textureManager, Mario mario,
			DataManager dataManager, AudioManager audioManager,
			SmoothCamera mCamera) {
		setUserData(Constants.GAME_SCENE);
		this.mario = mario;
		this.textureManager = textureManager;
		this.dataManager = dataManager;
		this.audioManager = audioManager;

		objectList = new ArrayList<Child>();
		levelManager = new LevelManager(mario);
		// Constants fields are static and outlive a scene, so the water-contact flag is cleared
		// for each new level or retry.
		Constants.isInContactOfWater = false;

		mario.getEngine().getCamera().setCenter(400, 300);
		// Horizontal camera range runs from 0 to the level width; the vertical top is set far
		// above so tall levels are not clipped upward.
		mCamera.setBounds(0, -100000, levelWidth[Constants.levelId], 600);
		if (audioManager != null && Constants.isSoundOn) {
			// Rewinds before playing, so the music restarts from the start on each level load and
			// on retry.
			audioManager.bgMusic.seekTo(0);
			audioManager.bgMusic.play();
			audioManager.bgMusic.setLooping(true);
		}
		// Published globally so other classes can compare the collected count against this level's
		// target.
		Constants.requiredFeather = requiredFeathers[Constants.levelId];
		System.out.println("requiredFeather : " + Constants.requiredFeather);

		addParallaxBackGround();
		// Must precede loadLevelData: every physical object takes physicsWorld, and Egg and Cactus
		// take bodyManager, which are both created here.
		addPhysicsWorld();

		loadLevelData();

		// Runs after the level loads, because the remaining-feather text reads
		// Constants.featherCounter, which createEgg may reset to 0.
		addButtons();

		sortChildren();
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
		// With binding on action down, move and up events go to the area that took the down, which
		// lets a walk button see its own release.
		setTouchAreaBindingOnActionDownEnabled(true);

	}

	/**
	 * for creating a parallax effect of screen.
	 * 
	 * 
	 */
	private void addParallaxBackGround() {

		// Three layers at factors 0, -10 and -15: the sky stays fixed while the two tree layers
		// shift at different rates. Change per second is then set to 0, so nothing scrolls on its
		// own; layers move only when the parallax value is changed through
		// getAutoParallaxBackground. Each sprite gets a deepCopy of its region so layers do not
		// share region state.
		autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0,
				new Sprite(0, 0, textureManager.gameBgRegion.deepCopy(), mario
						.getVertexBufferObjectManager())));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10,
				new Sprite(0, 0, textureManager.backTreeITextureRegion
						.deepCopy(), mario.getVertexBufferObjectManager())));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-15,
				new Sprite(0, 0, textureManager.fronTreeITextureRegion
						.deepCopy(), mario.getVertexBufferObjectManager())));
		autoParallaxBackground.setParallaxChangePerSecond(0);
		setBackground(autoParallaxBackground);
	}

	public AutoParallaxBackground getAutoParallaxBackground() {
		return autoParallaxBackground;
	}

	/**
	 * Reads the object list for the current level and turns each entry into a scene child by
	 * matching its type name, ignoring case. Direction, distance and speed are read for every
	 * entry but used only by the three moving wood types. Entries are created in list order, which
	 * matters for the shared egg reference.
	 */
	private void loadLevelData() {
		objectList = levelManager.loadLevel("xml/level"
				+ Constants.levelId + ".xml");
		System.out.println("current level id :" + Constants.levelId);
		for (int i = 0; i < objectList.size(); i++) {
			String type = objectList.get(i).getType();
			float xPos = objectList.get(i).getX();
			float yPos = objectList.get(i).getY();
			String direction = objectList.get(i).getDirection();
			float distance = objectList.get(i).getDistance();
			float speed = objectList.get(i).getSpeed();
			if (type.equalsIgnoreCase("Egg")) {
				createEgg(xPos, yPos);
			} else if (type.equalsIgnoreCase("Wheel")) {
				createWheel(xPos, yPos);
			} else if (type.equalsIgnoreCase("WATER")) {
				createWater(xPos, yPos);
			} else if (type.equalsIgnoreCase("MileStone")) {
				createMileStone(xPos, yPos);
			} else if (type.equalsIgnoreCase("Flag")) {

				createFlag(xPos, yPos);
			} else if (type.equalsIgnoreCase("Feather")) {
				createFeather(xPos, yPos);
			}

			else if (type.equalsIgnoreCase("Stone")) {
				createStone(xPos, yPos);
			} else if (type.equalsIgnoreCase("Stump")) {
				createStump(xPos, yPos);
			} else if (type.equalsIgnoreCase("WoodCross")) {
				createWoodCross(xPos, yPos);
			}

			else if (type.equalsIgnoreCase("Wood1")) {
				createWood1(xPos, yPos, distance, direction, speed);
			} else if (type.equalsIgnoreCase("Wood2")) {
				createWood2(xPos, yPos, distance, direction, speed);
			} else if (type.equalsIgnoreCase("WoodLong")) {
				createWoodLong(xPos, yPos, distance, direction, speed);
			} else if (type.equalsIgnoreCase("WoodLongRotate")) {
				createWoodLongRotate(xPos, yPos);
			} else if (type.equalsIgnoreCase("FILL")) {
				createFill(xPos, yPos);
			} else if (type.equalsIgnoreCase("GUFA")) {
				createGufa(xPos, yPos);
			} else if (type.equalsIgnoreCase("Switch")) {
				createSwitch(xPos, yPos);
			} else if (type.equalsIgnoreCase("Cactus")) {
				createCactus(xPos, yPos);
			}

			else {
				// any other type names a terrain piece, e.g. "T3"
				createTerrain(xPos, yPos, type);
			}
		}

		// Walls are added after the objects; sortChildren then reorders all children by z-index.
		addSideBoundaries();
		sortChildren();
	}

	/**
	 * Adds static one-pixel-wide walls at x = 0 and x = levelWidth, so bodies cannot leave the
	 * level sideways. The arguments are centre x, centre y, width and height in pixels. The left
	 * wall, centred at y -600 with height 2400, spans -1800 to 600. The right wall spans 0 to 1200
	 * in most levels, and 0 to 2400 in level 15. Fixtures have density 1, elasticity 0 and
	 * friction 1. All four possible walls carry the same user data string.
	 */
	private void addSideBoundaries() {
		if (Constants.levelId == 15) {
			// left boundary
			Body leftBound = PhysicsFactory.createBoxBody(physicsWorld, 0,
					-600, 1, 2400, BodyDef.BodyType.StaticBody, PhysicsFactory
							.createFixtureDef(1.0f, 0.0f, 1.0f));
			leftBound.setUserData("hello");

			// right boundary
			Body rightBound = PhysicsFactory.createBoxBody(physicsWorld,
					levelWidth[Constants.levelId], 1200, 1, 2400,
					BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(1.0f,
							0.0f, 1.0f));
			rightBound.setUserData("hello");

		} else {
			// left boundary
			Body leftBound = PhysicsFactory.createBoxBody(physicsWorld, 0,
					-600, 1, 2400, BodyDef.BodyType.StaticBody, PhysicsFactory
							.createFixtureDef(1.0f, 0.0f, 1.0f));
			leftBound.setUserData("hello");

			// right boundary
			Body rightBound = PhysicsFactory.createBoxBody(physicsWorld,
					levelWidth[Constants.levelId], 600, 1, 1200,
					BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(1.0f,
							0.0f, 1.0f));
			rightBound.setUserData("hello");
		}
	}

	private void createCactus(float xPos, float yPos) {

		Cactus cactus = new Cactus(xPos, yPos,
				textureManager.cactusITextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld, mario, egg,
				bodyManager);
		attachChild(cactus);
	}

	private void createSwitch(float xPos, float yPos) {
		// A Switch gets the TextureManager as well as one region, and it gets the scene.
		Switch switch1 = new Switch(xPos, yPos,
				textureManager.break1ITextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld, mario,
				this, textureManager);
		attachChild(switch1);
	}

	private void createGufa(float xPos, float yPos) {

		Gufa gufa = new Gufa(xPos, yPos, textureManager.gufaITextureRegion,
				mario.getVertexBufferObjectManager());
		attachChild(gufa);
	}

	private void createFill(float xPos, float yPos) {

		Fill fill = new Fill(xPos, yPos, textureManager.fillITextureRegion,
				mario.getVertexBufferObjectManager());
		attachChild(fill);

	}

	private void createWoodLongRotate(float xPos, float yPos) {

		// Built from the same long-wood region as WoodLong, plus a bolt region.
		WoodLongRotate woodLongRotate = new WoodLongRotate(xPos, yPos,
				textureManager.woodLongITextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld, mario, this,
				textureManager.boltITextureRegion);
		attachChild(woodLongRotate);
	}

	private void createWoodLong(float xPos, float yPos, float distance,
			String direction, float speed) {

		// The moving wood types get the path values from the level entry: distance, direction and
		// speed.
		WoodLong woodLong = new WoodLong(xPos, yPos,
				textureManager.woodLongITextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld, mario, this,
				egg, textureManager, distance, direction, speed);
		attachChild(woodLong);

	}

	private void createWood2(float xPos, float yPos, float distance,
			String direction, float speed) {
		Wood2 wood2 = new Wood2(xPos, yPos, textureManager.wood2ITextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld, mario, this,
				egg, textureManager, distance, direction, speed);
		attachChild(wood2);
	}

	private void createWood1(float xPos, float yPos, float distance,
			String direction, float speed) {
		Wood1 wood1 = new Wood1(xPos, yPos, textureManager.wood1ITextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld, mario, this,
				egg, textureManager, distance, direction, speed);
		attachChild(wood1);
	}

	private void createWoodCross(float xPos, float yPos) {
		// Passes a fixed 0 as the last constructor argument.
		WoodCross woodCross = new WoodCross(xPos, yPos,
				textureManager.woodCrossITextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld, mario, this,
				0);
		attachChild(woodCross);
	}

	private void createStump(float xPos, float yPos) {
		Stump stump = new Stump(xPos, yPos, textureManager.stumpITextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld, mario);
		attachChild(stump);
	}

	private void createStone(float xPos, float yPos) {
		Stone stone = new Stone(xPos, yPos, textureManager.stoneITextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld, mario);
		attachChild(stone);
	}

	private void createFeather(float xPos, float yPos) {

		Feather feather = new Feather(xPos, yPos,
				textureManager.featherITiledTextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld, mario,
				this, egg);

		attachChild(feather);

	}

	private void createFlag(float xPos, float yPos) {

		Flag flag = new Flag(xPos, yPos, textureManager.flagITiledTextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld, mario,
				this, egg, textureManager);
		attachChild(flag);
	}

	private void createMileStone(float xPos, float yPos) {

		MileStone mileStone = new MileStone(xPos, yPos,
				textureManager.mileStoneITextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld);
		attachChild(mileStone);
	}

	private void createWheel(float xPos, float yPos) {
		Wheel wheel = new Wheel(xPos, yPos,
                this.textureManager.wheelITextureRegion,
                mario.getVertexBufferObjectManager(), this.physicsWorld, this.mario, this, egg);

		attachChild(wheel);

	}

	private void createWater(float xPos, float yPos) {

		Water water = new Water(xPos, yPos,
				this.textureManager.waterITextureRegion,
				this.mario.getVertexBufferObjectManager(), this.physicsWorld,
				this.mario, this, egg);

		attachChild(water);

	}

	private void createEgg(float xPos, float yPos) {

		// The field is set before attachChild, so objects later in the list receive this egg.
		egg = new Egg(xPos, yPos, textureManager.eggTiledTextureRegion,
				mario.getVertexBufferObjectManager(), physicsWorld,
				bodyManager, mario, this);
		attachChild(egg);

		// no checkpoint reached yet: start at the level's egg position
		if ((Constants.flagAchievedX == 0 && Constants.flagAchievedY == 0)
				|| (Constants.flagAchievedX == xPos && Constants.flagAchievedY == yPos)) {
			Constants.featherCounter = 0;
			Constants.flagAchievedX = xPos;
			Constants.flagAchievedY = yPos;
		}
		// pixels to physics units (32 px per unit)
		egg.getEggBody().setTransform(
				Constants.flagAchievedX / 32.0f,
				Constants.flagAchievedY / 32.0f, 0);

		// The camera centres 200 px right of and 50 px below the egg sprite, and the one update
		// applies that move now instead of later.
		mario.getEngine().getCamera()
				.setCenter(egg.getX() + 200, egg.getY() + 50);
		mario.getEngine().getCamera().onUpdate(0.1f);
	}

	/**
	 * The terrain number is the name minus its first character, and is 1-based, so "T12" picks
	 * terrains[11]. A name whose remainder is not an integer throws NumberFormatException. Zero or
	 * a number past the array throws ArrayIndexOutOfBoundsException.
	 */
	private void createTerrain(float xPos, float yPos, String terrainName) {
		System.out.println("terrain created");
		int terrainNo = Integer.parseInt(terrainName.substring(1));
		Terrain terrain = new Terrain(xPos, yPos,
				textureManager.terrains[terrainNo - 1],
				mario.getVertexBufferObjectManager(), physicsWorld, mario,
				this, terrainName, 0);
		attachChild(terrain);
	}

	/**
	 * Puts the control buttons and status texts on a new HUD bound to the camera, so they stay
	 * fixed on screen. Each button is a Sprite tagged with a constant and registered as a touch
	 * area. Each one sets the same listener on the HUD again, which has no extra effect.
	 */
	private void addButtons() {

		hud = new HUD();
		mario.getEngine().getCamera().setHUD(hud);

		jump = new Sprite(905, 484, textureManager.jumpITextureRegion.deepCopy(),
				mario.getVertexBufferObjectManager());
		jump.attachChild(new Text(10, 49, textureManager.levelIdFont, "Jump",
				mario.getVertexBufferObjectManager()));
		jump.setUserData(JUMP);
		hud.registerTouchArea(jump);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(jump);

		Sprite backwardWalk = new Sprite(0, 484,
				textureManager.backwordITextureRegion.deepCopy(),
				mario.getVertexBufferObjectManager());
		backwardWalk.attachChild(new Text(10, 49, textureManager.levelIdFont, "Left",
				mario.getVertexBufferObjectManager()));
		backwardWalk.setUserData(BACKWARDWALK);
		hud.registerTouchArea(backwardWalk);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(backwardWalk);

		// Placed right after the left button by adding its width to its x position, so the two
		// touch each other whatever the texture size.
		Sprite forwardWalk = new Sprite(backwardWalk.getX() + backwardWalk.getWidth(), 484,
				textureManager.forwardITextureRegion.deepCopy(),
				mario.getVertexBufferObjectManager());
		forwardWalk.attachChild(new Text(10, 49, textureManager.levelIdFont, "Right",
				mario.getVertexBufferObjectManager()));
		forwardWalk.setUserData(FORWARDWALK);
		hud.registerTouchArea(forwardWalk);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(forwardWalk);

		Sprite pauseButton = new Sprite(0, 0,
				textureManager.pauseITextureRegion.deepCopy(),
				mario.getVertexBufferObjectManager());
		pauseButton.attachChild(new Text(10, 113, textureManager.levelIdFont, "Pause",
				mario.getVertexBufferObjectManager()));
		pauseButton.setUserData(PAUSE);
		hud.registerTouchArea(pauseButton);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(pauseButton);

		Sprite retryBtn = new Sprite(924, 0,
				textureManager.retryITextureRegion.deepCopy(),
				mario.getVertexBufferObjectManager());
		retryBtn.attachChild(new Text(10, 113, textureManager.levelIdFont, "Retry",
				mario.getVertexBufferObjectManager()));
		retryBtn.setUserData(RETRY);
		hud.registerTouchArea(retryBtn);
		hud.setOnAreaTouchListener(this);
		hud.attachChild(retryBtn);

		Text levelText = new Text(250, 0, textureManager.levelIdFont, "Level :"
				+ Constants.levelId, mario.getVertexBufferObjectManager());
		hud.attachChild(levelText);

		Text requireFeatherText = new Text(550, 0, textureManager.levelIdFont,
				"Required Feathers :", mario.getVertexBufferObjectManager());
		hud.attachChild(requireFeatherText);

		// Shows how many feathers are still missing, never below zero: required 5 with 7 collected
		// gives -2, so "0" is shown. Capacity 3 caps how many characters a later text change can
		// hold.
		if ((Constants.requiredFeather - Constants.featherCounter) >= 0) {
			featherCounterText = new Text(820, 0, textureManager.levelIdFont, ""
					+ (Constants.requiredFeather - Constants.featherCounter), 3,
					mario.getVertexBufferObjectManager());
		} else {
			featherCounterText = new Text(820, 0, textureManager.levelIdFont, "0", 3,
					mario.getVertexBufferObjectManager());
		}
		hud.attachChild(featherCounterText);
	}

	private void addPhysicsWorld() {
		bodyManager = new BodyManager(mario, this);
		// Gravity of 40 acts along positive y, with sleeping allowed. Registering the world as an
		// update handler steps it with each scene update, so clearUpdateHandlers or a modal child
		// scene stops the simulation.
		physicsWorld = new MaxStepPhysicsWorld(0, new Vector2(0, 40), true);
		physicsListener = new PhysicsListener(mario, this, physicsWorld,
				audioManager, textureManager);
		physicsWorld.setContactListener(physicsListener);
		registerUpdateHandler(physicsWorld);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Compares the tapped sprite's user data with the button constants. Returns true for every
		// area, so any touch on a registered area counts as handled, even a jump that was refused.
		if (pTouchArea instanceof Sprite) {
			touchSprite = (Sprite) pTouchArea;

			if (pSceneTouchEvent.isActionDown()) {
				if (touchSprite.getUserData().toString()
						.equalsIgnoreCase(RETRY)) {

					// Snaps the smooth camera home with a large elapsed time, drops the HUD,
					// empties this scene, then asks the activity for a new game scene.
					// Constants.levelId is not changed, so the same level reloads from the stored
					// checkpoint.
					mario.getEngine().getCamera().setCenter(512, 300);
					mario.getEngine().getCamera().onUpdate(1000);
					mario.getEngine().getCamera().setHUD(null);
					clearScene();
					mario.setScene(Constants.GAME_SCENE);
					return true;
				} else if (touchSprite.getUserData().toString()
						.equalsIgnoreCase(PAUSE)) {
					// Child scene flags: not modal for drawing, so the level stays visible, but
					// modal for update and touch, so physics and this scene's input pause under
					// it.
					setChildScene(new PauseScene(textureManager, mario,
							audioManager, this), false, true, true);
					hud.setVisible(false);
					return true;

				} else if (touchSprite.getUserData().toString()
						.equalsIgnoreCase(BACKWARDWALK)) {

					isBackwardButtonPressed = true;
					egg.makeEggWalkBackWard();
					System.out.println("backward Walk");
					return true;
				} else if (touchSprite.getUserData().toString()
						.equalsIgnoreCase(FORWARDWALK)) {

					isForwardButtonPressed = true;
					egg.makeEggWalkForward();
					return true;
				} else if (touchSprite.getUserData().toString()
						.equalsIgnoreCase(JUMP)
						&& Constants.isInContactOfSurface
						&& !Constants.isInContactOfWater) {
					if (audioManager != null && Constants.isSoundOn) {
						audioManager.jump.play();
					}
					egg.makeEggJump();
					return true;
				}

			}
			if (pSceneTouchEvent.isActionUp()) {
				// Lifting either walk button also clears the other direction if it was held, so
				// both flags always end false and the egg stands.
				if (touchSprite.getUserData().toString()
						.equalsIgnoreCase(BACKWARDWALK)) {
					if (isForwardButtonPressed) {

						isForwardButtonPressed = false;
						egg.setEggWalkingForward(false);

						egg.stopWalk();
						egg.makeEggStand();
					}
					isBackwardButtonPressed = false;
					egg.setEggWalkingBackward(false);

					egg.stopWalk();
					egg.makeEggStand();

				}

				else if (touchSprite.getUserData().toString()
						.equalsIgnoreCase(FORWARDWALK)) {

					if (isBackwardButtonPressed) {
						isBackwardButtonPressed = false;
						egg.setEggWalkingBackward(false);
						egg.stopWalk();
						egg.makeEggStand();
					}

					isForwardButtonPressed = false;
					egg.setEggWalkingForward(false);

					egg.stopWalk();
					egg.makeEggStand();

				}
			}
		}
		return true;
	}

	/**
	 * Music pauses at once, but the detach and clear steps go to the update thread so they do not
	 * run in the middle of a frame. Removing update handlers also unregisters the physics world.
	 */
	public void clearScene() {
		if (audioManager != null && Constants.isSoundOn) {
			if (audioManager.bgMusic.isPlaying()) {
				audioManager.bgMusic.pause();
			}
		}
		mario.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameScene.this.detachChildren();
				GameScene.this.clearEntityModifiers();
				GameScene.this.clearTouchAreas();
				GameScene.this.clearUpdateHandlers();
			}
		});
	}

	/**
	 * Null if the level list had no Egg entry.
	 */
	public Egg getEgg() {
		return egg;
	}

	public HUD getHud() {
		return hud;
	}

	public void setHud(HUD hud) {
		this.hud = hud;
	}

	public MaxStepPhysicsWorld getPhysicsWorld() {
		return physicsWorld;
	}

	/**
	 * Swaps only this reference; the world already registered as an update handler and given the
	 * contact listener stays in place.
	 */
	public void setPhysicsWorld(MaxStepPhysicsWorld physicsWorld) {
		this.physicsWorld = physicsWorld;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		if (pSceneTouchEvent.isActionUp()) {
			if (isForwardButtonPressed) {

				isForwardButtonPressed = false;
				egg.setEggWalkingForward(false);

				egg.stopWalk();
				egg.makeEggStand();
				return true;

			}
			if (isBackwardButtonPressed) {

				isBackwardButtonPressed = false;
				egg.setEggWalkingBackward(false);

				egg.stopWalk();
				egg.makeEggStand();
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Null until addButtons has run in the constructor.
	 */
	public Text getFeatherCounterText() {
		return featherCounterText;
	}

	public void setFeatherCounterText(Text featherCounterText) {
		this.featherCounterText = featherCounterText;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public AudioManager getAudioManager() {
		return audioManager;
	}

	public DataManager getDataManager() {

		return dataManager;
	}
}
