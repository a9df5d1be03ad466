/*
 * Places a water sprite, widened on some levels, with a static sensor body sized to match. Each
 * frame the egg's x position is tested against the scaled sprite's horizontal span, and while the
 * egg is inside, it is put behind the water in drawing order.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import common.Constants;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

public class Water extends Sprite {

	private PhysicsWorld physicsWorld;
	private Body waterBody;
	private GameScene gameScene;
	private Camera camera;
	/**
	 * Multipliers for the sensor body's size; set only for levels 5, 8 and 13, matching the
	 * sprite's scale there.
	 */
	private int scaleAmtX , scaleAmtY;

	public Water(float pX, float pY, ITextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld, Mario mario, GameScene gameScene, Egg egg) {
		super(pX, pY, pTiledTextureRegion.deepCopy(), vertexBufferObjectManager);
		
		setZIndex(2);
		
		if(Constants.levelId == 5) {
			setScaleX(4);
			scaleAmtX = 4;
			scaleAmtY = 1;
		}else if(Constants.levelId == 8) {
			setScale(4, 2);
			scaleAmtX = 4;
			scaleAmtY = 2;
		}else if(Constants.levelId == 13) {
			setScaleX(6);
			scaleAmtX = 6;
			scaleAmtY = 1;
		}
		
		this.physicsWorld = physicsWorld;
		this.gameScene = gameScene;
		
		camera = mario.getEngine().getCamera();
		
		setPhysicsBody();
		setCullingEnabled(true);
	}

	private void setPhysicsBody() {
		// The box uses the scaled size and sits 50 pixels below the sprite's centre.
		waterBody = PhysicsFactory.createBoxBody(physicsWorld, getX() + getWidth() * 0.5f, getY() + getHeight() * 0.5f+50, getWidth()*scaleAmtX, getHeight()*scaleAmtY, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(1f, 1f, 1f));
		waterBody.setUserData("WATER");
		// A sensor reports contacts without pushing bodies, so objects pass through the water.
		waterBody.getFixtureList().get(0).setSensor(true);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// Scaling keeps the sprite centred while getX stays unscaled, so the drawn span is getX +
		// width*(1-s)/2 to getX + width*(1+s)/2. Example: width 100, scale 4 gives getX-150 to
		// getX+250.
		if(gameScene.getEgg().getX() > getX()+getWidth()*(1-getScaleX())*0.5f && gameScene.getEgg().getX() < getX()+getWidth()*(1+getScaleX())*0.5f) {
			// Water has z-index 2, so the egg at 1 draws beneath it; sortChildren applies the new
			// order.
			gameScene.getEgg().setZIndex(1);
			gameScene.sortChildren();
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
}
