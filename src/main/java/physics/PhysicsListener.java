/*
 * Reacts to Box2D contacts by comparing the string form of each body's user data, mostly for
 * contacts that involve the egg. It shares its results through static fields in Constants. Surface
 * contacts set a surface flag, and a terrain touch off to one side also pushes the egg. Feathers
 * are counted and relabeled, flags are relabeled as achieved, and milestones or cacti clear the
 * game scene and switch to the game-over scene. Stumps touching water are relabeled StumpINWATER
 * in beginContact and relabeled back in endContact.
 */
package physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.example.mario.Mario;

import common.Constants;

import manager.AudioManager;
import manager.TextureManager;

import org.andengine.extension.physics.box2d.PhysicsWorld;

import scene.GameScene;

public class PhysicsListener implements ContactListener {

	private GameScene gameScene;

	private Mario mario;
	private AudioManager audioManager;
	
	/**
	 * Constructor of PhysicsListener
	 * 
	 * @param activity
	 * @param gameScene
	 * @param gamePhysicsWorld
	 */
	public PhysicsListener(Mario activity, GameScene gameScene,
			PhysicsWorld gamePhysicsWorld, AudioManager audioManager, TextureManager textureManager) {
		this.gameScene = gameScene;
		this.mario = activity;
		this.audioManager = audioManager;
	}

	@Override
	public void beginContact(Contact contact) {

		// Every body in a contact must carry user data, because toString is called on it without a
		// check.
		String uData1 = contact.getFixtureA().getBody().getUserData().toString();
		String uData2 = contact.getFixtureB().getBody().getUserData().toString();

		// Box2D does not order fixture A and B, so each pair is tested both ways. StumpINWATER is
		// listed so that a stump still counts as a surface after its water relabel.
		if((uData1.equals("Egg")&& uData2.equals(Constants.TERRAIN))||(uData2.equals("Egg")&& uData1.equals(Constants.TERRAIN))||

				(uData1.equals("Egg")&&(uData2.equals("WoodLongRotate")))||(uData2.equals("Egg")&&(uData1.equals("WoodLongRotate")))||

				(uData1.equals("Egg")&&(uData2.equals("Wheel")))||(uData2.equals("Egg")&&(uData1.equals("Wheel")))||

				(uData1.equals("Egg")&&(uData2.equals("Wood1")))||(uData2.equals("Egg")&&(uData1.equals("Wood1")))||

				(uData1.equals("Egg")&&(uData2.equals("Wood2")))||(uData2.equals("Egg")&&(uData1.equals("Wood2")))||

				(uData1.equals("Egg")&&(uData2.equals("WoodLong")))||(uData2.equals("Egg")&&(uData1.equals("WoodLong")))||

				(uData1.equals("Egg")&&(uData2.equals("WoodCross")))||(uData2.equals("Egg")&&(uData1.equals("WoodCross")))||

				(uData1.equals("Egg")&&(uData2.equals("Stump")))||(uData2.equals("Egg")&&(uData1.equals("Stump")))||
				
				(uData1.equals("Egg")&&(uData2.equals("Stone")))||(uData2.equals("Egg")&&(uData1.equals("Stone")))||
				
				(uData1.equals("Egg")&&(uData2.equals("StumpINWATER")))||(uData2.equals("Egg")&&(uData1.equals("StumpINWATER")))
				)
		{

			Constants.isInContactOfSurface = true;
			if(uData1.equalsIgnoreCase(Constants.TERRAIN)||uData2.equalsIgnoreCase(Constants.TERRAIN))
			{
				WorldManifold worldManifold = contact.getWorldManifold();
				Vector2[] points = worldManifold.getPoints();
				Vector2 eggCenter = this.gameScene.getEgg()
						.getEggBody().getWorldCenter();
				// Example: with the egg center at x=10 and the contact point at x=10.8, 10.75 <=
				// 10.8, so the egg is thrown left and up at (-5,5) and the surface flag is
				// cleared. A point within 0.75 on either side leaves the flag set.
				if ((eggCenter.x + 0.75f) <= points[0].x) {

					this.gameScene.getEgg().getEggBody()
							.setLinearVelocity(-5f, 5f);
					Constants.isInContactOfSurface = false;
				} else if (((eggCenter.x - 0.75f) >= points[0].x)) {

					this.gameScene.getEgg().getEggBody()
							.setLinearVelocity(5f, 5f);
					Constants.isInContactOfSurface = false;
				} else {
					
					Constants.isInContactOfSurface = true;
				}

			}
		}

		if ((uData1.equals("Egg") && uData2.equals("Feather"))
				|| (uData2.equals("Egg") && uData1.equals("Feather"))) {
			// Relabeling the feather below changes its user data string, so later contacts with
			// the same body no longer match "Feather" and are not counted again.
			Constants.featherCounter++;
			if(this.audioManager!=null && Constants.isSoundOn) {
				this.audioManager.feather.play();
			}
			// The text shows the feathers still needed. For example, with 3 required and 1
			// collected it shows "2". Once the count passes the requirement, the text stays at 0.
			if(Constants.featherCounter<=Constants.requiredFeather)
			{
				this.gameScene.getFeatherCounterText().setText(""+(Constants.requiredFeather-Constants.featherCounter));
			}
			if (uData1.equalsIgnoreCase("Feather")) {
				contact.getFixtureA().getBody().setUserData("FEATHERDESTROYED");
			} else
			{
				contact.getFixtureB().getBody().setUserData("FEATHERDESTROYED");
			}

		} else if ((uData1.equals("Egg") && uData2.equals("Flag"))
				|| (uData2.equals("Egg") && uData1.equals("Flag"))) {
			if(this.audioManager!=null && Constants.isSoundOn) {
				this.audioManager.checkPoint.play();
			}
			if(uData1.equalsIgnoreCase("Flag"))
			{
				contact.getFixtureA().getBody().setUserData("FLAGACHIEVED");
			}
			else
			{
				contact.getFixtureB().getBody().setUserData("FLAGACHIEVED");
			}
		
		}

		else if ((uData1.equals("Egg") && uData2.equals("MileStone"))
				|| (uData2.equals("Egg") && uData1.equals("MileStone"))) {

			// GameOverScene centers the camera on these coordinates when Retry is pressed, so
			// zeroing them here sends a retry to 0,0.
			Constants.flagAchievedX = 0.0f;
			Constants.flagAchievedY = 0.0f;

			// GameOverScene reads this flag when it builds its buttons to decide between the
			// success and failure layouts.
			if(Constants.featherCounter >= Constants.requiredFeather)
			{
				Constants.isLevelCompleteWithRequiredFeatherCollected=true;
			}
			
			else
			{
				Constants.isLevelCompleteWithRequiredFeatherCollected=false;
			}
			gameScene.clearScene();
			System.out.println("reload pressed");
			this.mario.setScene(Constants.GAME_OVER_SCENE);
		}
		else if((uData1.equals("Egg") && uData2.equals("Cactus"))
				|| (uData2.equals("Egg") && uData1.equals("Cactus")))
		{
			if(this.audioManager!=null && Constants.isSoundOn) {
				this.audioManager.cactus.play();
			}
			Constants.isLevelCompleteWithRequiredFeatherCollected=false;
			gameScene.clearScene();
			this.mario.setScene(Constants.GAME_OVER_SCENE);
		}
		
		// This is a separate if, not part of the chain above, so the water flag is set regardless
		// of which branch ran.
		if((uData1.equals("Egg") && uData2.equals("WATER"))
				|| (uData2.equals("Egg") && uData1.equals("WATER")))
		{
			Constants.isInContactOfWater=true;
		}
		// The new label lets the surface rule above match the stump as StumpINWATER, and
		// endContact restores the name.
		if((uData1.equals("Stump") && uData2.equals("WATER")||(uData2.equals("Stump") && uData1.equals("WATER"))))
		{
			if(uData1.equalsIgnoreCase("Stump"))
			{
				contact.getFixtureA().getBody().setUserData("StumpINWATER");
			}
			else
			{
				contact.getFixtureB().getBody().setUserData("StumpINWATER");
			}
		}
	}
	
	@Override
	public void endContact(Contact contact) {


		// As in beginContact, both bodies must have user data.
		String uData1 = contact.getFixtureA().getBody().getUserData().toString();
		String uData2 = contact.getFixtureB().getBody().getUserData().toString();

		if((uData1.equals("Egg") && uData2.equals("WATER"))
				|| (uData2.equals("Egg") && uData1.equals("WATER")))
		{
			Constants.isInContactOfWater=false;
		}
		
		// Restoring "Stump" when the stump leaves the water lets a later water contact relabel it
		// again.
		if((uData1.equals("StumpINWATER") &&uData2.equals("WATER")||(uData2.equals("StumpINWATER") && uData1.equals("WATER"))))
		{
			if(uData1.equalsIgnoreCase("StumpINWATER"))
			{
				contact.getFixtureA().getBody().setUserData("Stump");
			}
			else
			{
				contact.getFixtureB().getBody().setUserData("Stump");
			}
		}
	}

	/**
	 * Left empty; the ContactListener interface requires both solve hooks.
	 */
	@Override
	public void postSolve(Contact contact, ContactImpulse arg1) {
	}

	@Override
	public void preSolve(Contact arg0, Manifold arg1) {
	}

}
