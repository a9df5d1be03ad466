/*
 * Places a wheel with a circular dynamic body that follows physics once on screen. Body and sprite
 * start hidden and inactive, and each frame the sprite's horizontal span is compared with the
 * camera's view so the wheel is only simulated and drawn while it overlaps that view.
 */
package object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

public class Wheel extends Sprite {

	private Camera camera;
	private Body wheelBody;

	public Wheel(float pX, float pY, ITextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld, 
			Mario mario, GameScene gameScene, Egg egg) {
		super(pX, pY, pTiledTextureRegion.deepCopy(), vertexBufferObjectManager);

		camera = mario.getEngine().getCamera();
		setPhysicsBody(physicsWorld);
		setVisible(false);
		
		setCullingEnabled(true);
	}

	private void setPhysicsBody(PhysicsWorld physicsWorld) {
		// Density 2, elasticity 0.1 and friction 5 make it heavy, barely bouncy and grippy; the
		// circle's size comes from the sprite.
		wheelBody = PhysicsFactory.createCircleBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(2, 0.1f, 5f));
		wheelBody.setUserData("Wheel");
		// Position and rotation both follow the body, so the sprite turns as the wheel rolls.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this,wheelBody,true,true));
		// Inactive until it first comes into view, so the wheel stays at its starting position
		// until then.
		wheelBody.setActive(false);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Only the x extent is tested, so a wheel above or below the view still counts as on
		// screen.
		if( getX()+ getWidth() > camera.getCenterX() - ( camera.getWidth()*0.5f) && getX() < camera.getCenterX() + ( camera.getWidth()*0.5f) ) {
			if(!isVisible()) {
				setVisible(true);
				wheelBody.setActive(true);
			}
		}else{
			if(isVisible()) {
				setVisible(false);
				// Leaving the view freezes the body where it is; it resumes when it overlaps the
				// view again.
				wheelBody.setActive(false);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
