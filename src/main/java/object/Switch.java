/*
 * Builds a lever switch that slides a wooden door: a static pivot body carries this sprite, a
 * dynamic lever body hangs from it on a limited revolute joint, and a kinematic door body is
 * placed per level. Each frame the lever's angle is read, and when it crosses a threshold the door
 * is shifted sideways in one step. The constructor's order matters: the pivot body is created
 * first because the joint built while adding the lever needs it. Level 11 also gets a second,
 * fixed door turned upright.
 */
package object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.example.mario.Mario;

import common.Constants;

import manager.BodyManager;
import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

import scene.GameScene;

public class Switch extends Sprite {

	/**
	 * Starts off and flips only when the lever passes -20 degrees (on) or +20 degrees (off), so
	 * small swings between the two thresholds never move the door twice.
	 */
	private boolean isSwithOn = false;
	private Mario mario;
	private TextureManager textureManager;
	private GameScene gameScene;
	private BodyManager bodyManager;
	/**
	 * The door this switch moves; assigned only by addWoodLong, which runs for levels 2, 6, 9, 11
	 * and 14.
	 */
	private Body woodLongBody;
	private Sprite breakSprite;
	private Body breakBody;
	private Body break1Body;
	private PhysicsWorld physicsWorld;
	private Camera camera;

	public Switch(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld physicsWorld, Mario mario, GameScene gameScene, TextureManager textureManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.mario = mario;
		this.textureManager = textureManager;
		this.gameScene = gameScene;
		this.physicsWorld = physicsWorld;
		
		camera = mario.getEngine().getCamera();
		setZIndex(1);
		
		bodyManager = new BodyManager(mario, gameScene);
		// Must run before addBreak, because createJoint reads break1Body, which is set here.
		setPhysicsData(physicsWorld);
		
		addBreak(physicsWorld);
		// Each listed level places the movable door at its own pixel position.
		if(Constants.levelId == 2) {
			addWoodLong(470f, 342f);
		}else if(Constants.levelId == 6) {
			addWoodLong(473f, 385f);
		}else if(Constants.levelId == 11) {
			addWoodLong(0f, 165f);
			// This door is attached and given a body but kept only in locals, so onManagedUpdate
			// never moves it.
			Sprite staticDoor = new Sprite(111f, 260f, textureManager.woodLongITextureRegion, mario.getVertexBufferObjectManager());
			gameScene.attachChild(staticDoor);
			Body staticbodydoor = PhysicsFactory.createBoxBody(physicsWorld, staticDoor, BodyDef.BodyType.KinematicBody, PhysicsFactory.createFixtureDef(1, 0.0f, 1f));
			staticbodydoor.setUserData("hello");
			// Turns the box 90 degrees about its own centre, standing the long plank upright.
			staticbodydoor.setTransform(staticbodydoor.getWorldCenter(), (float) Math.toRadians(90));
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(staticDoor, staticbodydoor));
		}else if (Constants.levelId == 14) {
			addWoodLong(2222f,-517f);
		}else if (Constants.levelId == 9) {
		    addWoodLong(1166f, 257f);
		}
	}
	
	private void addWoodLong(float x, float y) {
		Sprite woodLongDoor = new Sprite(x, y, textureManager.woodLongITextureRegion, mario.getVertexBufferObjectManager());
		gameScene.attachChild(woodLongDoor);
		// Kinematic, so gravity and collisions don't push it; it moves only through the
		// setTransform calls in onManagedUpdate.
		woodLongBody = PhysicsFactory.createBoxBody(physicsWorld, woodLongDoor, BodyDef.BodyType.KinematicBody, PhysicsFactory.createFixtureDef(1f, 0.0f, 1f));
		woodLongBody.setUserData("WoodLong");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(woodLongDoor, woodLongBody));
	}
	
	private void addBreak(PhysicsWorld physicsWorld) {
		// The sprite starts at 0,0; the connector registered below moves and rotates it to follow
		// the lever body.
		breakSprite = new Sprite(0, 0, textureManager.breakITextureRegion.deepCopy(), mario.getVertexBufferObjectManager());
		bodyManager.loadBodyData("game/objects/Break.xml");
		// Spawns the lever centred on the switch horizontally, 20 pixels above the switch's top
		// edge, with density 50 so it is much heavier than the pivot.
		breakBody = bodyManager.createBody(new Vector2(getX() + getWidth() * 0.5f, getY() - 20), "Break", 0, physicsWorld, PhysicsFactory.createFixtureDef(50, 0.0f, 1f));
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(breakSprite, breakBody, true, true));
		// Made dynamic after creation so it can swing under gravity and contact.
		breakBody.setType(BodyDef.BodyType.DynamicBody);
		breakBody.setUserData("Break");
		// A spin of 10 at creation sets the lever swinging straight away.
		breakBody.applyAngularImpulse(10, true);
		
		gameScene.attachChild(breakSprite);
		
		createJoint(physicsWorld);
	}
	
	private void createJoint(PhysicsWorld physicsWorld) {
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		// Anchors the hinge at the static pivot's centre, so the lever rotates around that fixed
		// point.
		revoluteJointDef.initialize(break1Body, breakBody, break1Body.getWorldCenter());
	    // Off so the lever and the pivot overlapping at the hinge don't push each other apart.
	    revoluteJointDef.collideConnected = false;
	    revoluteJointDef.enableMotor = false; 
	    // Limits the swing to -35..+35 degrees, which still lets it reach both the -20 and +20
	    // thresholds.
	    revoluteJointDef.enableLimit = true; 
	    revoluteJointDef.lowerAngle = MathUtils.degToRad(-35); 
	    revoluteJointDef.upperAngle = MathUtils.degToRad(35);
	    revoluteJointDef.motorSpeed = 0; 
	    revoluteJointDef.maxMotorTorque = 0;
	    physicsWorld.createJoint(revoluteJointDef);
	}
	
	private void setPhysicsData(PhysicsWorld physicsWorld) {
		bodyManager.loadBodyData("game/objects/Break1.xml");
		// The pivot sits at the centre of this sprite.
		break1Body = bodyManager.createBody(new Vector2(getX() + getWidth() * 0.5f, getY() + getHeight() * 0.5f), "Break1", 0, physicsWorld, PhysicsFactory.createFixtureDef(2, 0.0f, 1f));
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, break1Body));
		// Static, so the joint's anchor never moves.
		break1Body.setType(BodyDef.BodyType.StaticBody);
		break1Body.setUserData("WoodLongRotate");
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Example: at -25 degrees with the switch off, the door jumps forward; it returns only
		// once the lever passes +20 degrees.
		if(!isSwithOn && Math.toDegrees(breakBody.getAngle()) < -20) {
			isSwithOn = true;
			// Moves the door by 150/32 = 4.6875 world units along x and resets its angle to 0; the
			// off branch subtracts the same amount, returning it to the start.
			woodLongBody.setTransform(woodLongBody.getPosition().x + (150/32f), woodLongBody.getPosition().y, 0);
			System.out.println("switch is on");
		}else if(isSwithOn && Math.toDegrees(breakBody.getAngle()) > 20) {
			isSwithOn = false;
			woodLongBody.setTransform(woodLongBody.getPosition().x - (150/32f), woodLongBody.getPosition().y, 0);
			System.out.println("switch is off");
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
