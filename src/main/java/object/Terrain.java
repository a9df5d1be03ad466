/*
 * Places a piece of static level ground whose collision shape is read from an XML file named after
 * the body. The sprite and its body start hidden and inactive, and each frame the sprite's
 * horizontal span is checked against the camera so that only ground on screen is drawn and takes
 * part in collisions. destroyBody lets the owner remove the body from the world.
 */
package object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.example.mario.Mario;

import common.Constants;

import manager.BodyManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import scene.GameScene;

public class Terrain extends Sprite {

	private Body terrainBody;
	private PhysicsWorld physicsWorld;
	private BodyManager bodyManager;
	private Camera camera;

	public Terrain(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, PhysicsWorld physicsWorld, Mario mario, GameScene gameScene, String bodyName, float rotation) {
		super(pX, pY, pTextureRegion.deepCopy(), vertexBufferObjectManager);
		
		setZIndex(3);
		
		this.physicsWorld = physicsWorld;
		
		bodyManager = new BodyManager(mario, gameScene);
		
		camera = mario.getEngine().getCamera();
		setPhysicsData(bodyName, rotation);

		setCullingEnabled(true);
		setVisible(false);
	}

	private void setPhysicsData(String bodyName, float rotation) {
		bodyManager.loadBodyData("game/Terrains/" + bodyName + ".xml");
		// Centres the body on the sprite; the same name selects both the XML file and the shape
		// inside it.
		terrainBody = bodyManager.createBody(new Vector2(getX() + getWidth() * 0.5f, getY() + getHeight() * 0.5f), bodyName, 0, physicsWorld, PhysicsFactory.createFixtureDef(1, 0.0f, 1f));
		terrainBody.setType(BodyDef.BodyType.StaticBody);
		terrainBody.setUserData(Constants.TERRAIN);
		// Inactive bodies take no part in collisions until onManagedUpdate finds the sprite on
		// screen.
		terrainBody.setActive(false);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// Checks horizontal overlap only. Example: camera centre 400, width 800 gives a view of
		// 0..800; a 100-wide terrain at x = -50 ends at 50 > 0, so it counts as visible.
		if( getX()+ getWidth() > camera.getCenterX() - ( camera.getWidth()*0.5f) && getX() < camera.getCenterX() + ( camera.getWidth()*0.5f) ) {
			// Visibility works as the state flag, so the body is toggled only on the frame it
			// enters or leaves the view.
			if(!isVisible()) {
				setVisible(true);
				terrainBody.setActive(true);
			}
		}else{
			if(isVisible()) {
				setVisible(false);
				terrainBody.setActive(false);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	public void destroyBody() {
		// Removes only the physics body; the sprite stays attached wherever it was.
		physicsWorld.destroyBody(terrainBody);
	}
}
