/*
 * Makes a moving wooden platform that works like Wood1 but places its second gear nearer the
 * first: a kinematic box body travels back and forth along one axis at a fixed speed. Each frame
 * the two gear sprites are moved to follow it, visibility is set from horizontal overlap with the
 * camera, the direction flag is flipped at the travel bounds, and the velocity is set again from
 * that flag. The body is never deactivated, so the platform keeps moving off screen.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

public class Wood2 extends Sprite {

	private PhysicsWorld physicsWorld;
	private Mario mario;
	private TextureManager textureManager;
	private Gear gear1, gear2;
	private GameScene gameScene;
	private Body wood2Body;
	/**
	 * Start position and travel distance in pixels; the direction flips at these two bounds.
	 */
	private float initialX,initialY,distance;
	private boolean movingForward = true;
	private boolean movingUpward = true;
	/**
	 * Matched against HORIZONTAL ignoring case; any other text selects movement along y.
	 */
	private String movingDirection;
	private float speed;
	private final String HORIZONTAL = "HORIZONTAL";
	private Camera camera;

	public Wood2(float pX, float pY, ITextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager,PhysicsWorld physicsWorld,Mario mario, GameScene gameScene, Egg egg, TextureManager textureManager, float distance, String direction, float speed) {
		super(pX, pY, pTiledTextureRegion.deepCopy(), vertexBufferObjectManager);
		
		this.mario = mario;
		this.physicsWorld = physicsWorld;
		this.gameScene = gameScene;
		this.textureManager = textureManager;
		this.distance = distance;
		this.movingDirection = direction;
		this.speed = speed;
		
		camera = mario.getEngine().getCamera();
		initialX = pX;
		initialY = pY;
		setPhysicsBody();
		
		setVisible(false);
		setCullingEnabled(true);
	}

	private void setPhysicsBody() {
		wood2Body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.KinematicBody, PhysicsFactory.createFixtureDef(1, 0.0f, 2f));
		wood2Body.setUserData("Wood2");
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,wood2Body,true,true));
		// Fixed rotation stops riders from tipping the platform.
		wood2Body.setFixedRotation(true);
		
		setZIndex(1);
		
		attachGears();
	}

	private void attachGears() {

		gear1 = new Gear( getX()-5 , getY()+5 ,textureManager.gearITextureRegion,mario.getVertexBufferObjectManager(),gameScene);
		// The second gear sits 0.74 of the platform's width to the right of the first.
		gear2 = new Gear( gear1.getX()+getWidth()*0.74f, getY()+5 ,textureManager.gearITextureRegion,mario.getVertexBufferObjectManager(),gameScene);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Gears have no bodies, so they are placed again each frame at the same offsets used when
		// they were created.
		gear1.setPosition( getX()-5 , getY()+5 );
		gear2.setPosition( gear1.getX()+getWidth()*0.74f , getY()+5 );
		
		// Only visibility follows the camera here; the body stays active and keeps moving.
		if( getX()+ getWidth() > camera.getCenterX() - ( camera.getWidth()*0.5f) && getX() < camera.getCenterX() + ( camera.getWidth()*0.5f) ) {
			if(!isVisible()) {
				setVisible(true);
			}
		}else{
			if(isVisible()) {
				setVisible(false);
			}
		}

		if(movingDirection.equalsIgnoreCase(HORIZONTAL)) {
			// The right edge is checked against the far bound. Example: start 200, distance 400,
			// width 120 reverses once x exceeds 480, then heads back until x drops below 200.
			if(getX() + getWidth() > initialX+distance) {
				movingForward = false;
			}else if(getX() < initialX){
				movingForward =  true;
			}
		}else{
			// Because movingUpward starts true, the first frame moves toward negative y, which
			// drops getY below initialY and flips the flag, so the platform then moves toward
			// positive y until its bottom passes initialY+distance.
			if(getY() + getHeight() > initialY+distance) {
				movingUpward = true;
			}else if(getY() < initialY){
				movingUpward =  false;
			}
		}
		
		if(movingDirection.equalsIgnoreCase(HORIZONTAL)) {
			if(movingForward) {
				// Set again every frame so the kinematic body holds a steady speed between
				// reversals.
				wood2Body.setLinearVelocity( speed,0);
			}else{
				wood2Body.setLinearVelocity(-speed,0);
			}
		}else{
			if(movingUpward) {
				wood2Body.setLinearVelocity(0,-speed);
			}else{
				wood2Body.setLinearVelocity(0,speed);
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
	
}
