/*
 * Reads body outlines from an XML asset into named ParseBody records, then builds Box2D bodies
 * from them. loadBodyData registers one loader per element level: bodies, body, fixture, polygon
 * and vertex. The loaders pass state through the shared list fields: each element creates a fresh
 * list, attaches it to its parent, and becomes the target that later child elements append to.
 * createBody looks names up in the resulting map, so loadBodyData must run first.
 */
package manager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.example.mario.Mario;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

import parsing.BodyFixture;
import parsing.BodyPolygon;
import parsing.BodyVertex;
import parsing.ParseBody;

public class BodyManager {
	private Mario mario;
	private Scene mScene;
	/**
	 * Holds the fixture list of the body element read most recently, so each fixture element
	 * attaches to the body that precedes it in the file.
	 */
	private ArrayList<BodyFixture> bodyFixtureList;
	private ArrayList<BodyPolygon> bodyPolygonList;
	private ArrayList<BodyVertex> bodyVertexList;
	private HashMap<String, ParseBody> bodyDataMap;
	
	public BodyManager(Mario activity, Scene mScene){
		this.mario = activity;
		this.mScene = mScene;
	}
	
	public void loadBodyData(String path){
		final LevelLoader levelLoader = new LevelLoader();
		levelLoader.registerEntityLoader("bodies", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes) {
				// Each bodies element starts a fresh map, so any names read before it are dropped.
				bodyDataMap = new HashMap<String, ParseBody>();
				return mScene;
			}
		});
	
		levelLoader.registerEntityLoader("body", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes) {
				bodyFixtureList = new ArrayList<BodyFixture>();
				// A body without a name is stored under the empty string, and a repeated name
				// replaces the earlier entry in the map.
				String name = SAXUtils.getAttribute(pAttributes, "name", "");
				ParseBody parseBody = new ParseBody();
				parseBody.setName(name);
				parseBody.setFixtureList(bodyFixtureList);
				bodyDataMap.put(name, parseBody);
				return new Entity();
			}
		});

		levelLoader.registerEntityLoader("fixture", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes) {
				BodyFixture bodyFixture = new BodyFixture();
				// The new polygon list becomes the target for the polygon elements that follow,
				// until the next fixture element replaces it.
				bodyPolygonList = new ArrayList<BodyPolygon>();
				bodyFixture.setPolygonList(bodyPolygonList);
				bodyFixtureList.add(bodyFixture);
				return new Entity();
			}
		});

		levelLoader.registerEntityLoader("polygon", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes) {
				bodyVertexList = new ArrayList<BodyVertex>();
				BodyPolygon bodyPolygon = new BodyPolygon();
				bodyPolygon.setVertexList(bodyVertexList);
				bodyPolygonList.add(bodyPolygon);
				return new Entity();
			}
		});
	
		levelLoader.registerEntityLoader("vertex", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes) {
				BodyVertex bodyVertex = new BodyVertex();
				// Missing x or y attributes default to 0.
				float x = SAXUtils.getFloatAttribute(pAttributes, "x", 0);
				float y = SAXUtils.getFloatAttribute(pAttributes, "y", 0);
				bodyVertex.setX(x);
				bodyVertex.setY(y);
				bodyVertexList.add(bodyVertex);
				return new Entity();
			}
		});
		
		try {
			levelLoader.loadLevelFromAsset(mario.getAssets(), path);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public Body createBody(Vector2 position, String bodyName, float rotation, PhysicsWorld mPhysicsWorld, FixtureDef fixtureDef){
		BodyDef bodyDef = new BodyDef();
		// Rotation arrives in degrees, so 90 becomes about 1.571 radians.
		bodyDef.angle = (float) Math.toRadians(rotation);
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		// Pixel coordinates are divided by 32 for the physics world, so a position of (320, 64)
		// lands at (10, 2); vertices below are scaled the same way.
		bodyDef.position.set(position.x/32, position.y/32);
		
		// The name must have been read by loadBodyData; otherwise the lookup returns null and the
		// loop below throws.
		ParseBody parseBody = bodyDataMap.get(bodyName);
		Body body = mPhysicsWorld.createBody(bodyDef);

		// Each polygon becomes a separate fixture on the same body. They all share the caller's
		// FixtureDef, whose shape field is overwritten on every pass.
		for (BodyFixture bodyFixture : parseBody.getFixtureList()) {
			for (BodyPolygon bodyPolygon : bodyFixture.getPolygonList()) {
				Vector2[] vertices = new Vector2[bodyPolygon.getVertexList().size()];
				int index = 0;
				for (BodyVertex bodyVertex : bodyPolygon.getVertexList()) {
					vertices[index++] = new Vector2(bodyVertex.getX()/32, bodyVertex.getY()/32);
				}
				PolygonShape polygon = new PolygonShape();
				polygon.set(vertices);
				fixtureDef.shape = polygon;
				body.createFixture(fixtureDef);
				// createFixture copies the shape into the body, so the native polygon can be freed
				// straight after.
				polygon.dispose();
			}
		}
		return body;
	}
}
