/*
 * Parses a level XML asset from the game/ folder into a list of Child records, one per child
 * element. Each record holds type, position, size, rotation, direction, distance and speed, read
 * from that element's attributes.
 */
package manager;

import com.example.mario.Mario;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

import parsing.Child;

public class LevelManager {
	/**
	 * The loaders and loadLevel share this list, and it is replaced whenever a level element is
	 * read.
	 */
	private ArrayList<Child> childList;
	private Mario mario;
	
	public LevelManager(Mario activity){
		this.mario = activity;
	}
	
	public ArrayList<Child> loadLevel(String levelName){
		LevelLoader levelLoader = new LevelLoader();
		levelLoader.setAssetBasePath("game/");

		levelLoader.registerEntityLoader("level", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes) {
				// Because each level element starts a new list, a file with two level elements
				// returns only the children that follow the last one.
				childList = new ArrayList<Child>();
				return null;
			}
		});

		levelLoader.registerEntityLoader("child", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(String pEntityName, Attributes pAttributes) {
				Child child = new Child();
				// Absent attributes become an empty string for text fields and 0 for numeric
				// fields.
				child.setType(SAXUtils.getAttribute(pAttributes, "type", ""));
				child.setX(SAXUtils.getFloatAttribute(pAttributes, "x", 0));
				child.setY(SAXUtils.getFloatAttribute(pAttributes, "y", 0));
				child.setWidth(SAXUtils.getFloatAttribute(pAttributes, "width", 0));
				child.setHeight(SAXUtils.getFloatAttribute(pAttributes, "height", 0));
				child.setRotation(SAXUtils.getFloatAttribute(pAttributes, "rotation", 0));
				child.setDirection(SAXUtils.getAttribute(pAttributes, "direction", ""));
				child.setDistance(SAXUtils.getFloatAttribute(pAttributes, "distance", 0));
				child.setSpeed(SAXUtils.getFloatAttribute(pAttributes, "speed", 0));
				childList.add(child);
				return null;
			}
		});

		try {
			levelLoader.loadLevelFromAsset(mario.getAssets(), levelName);
		} catch (final IOException e) {
			// On a read failure the error is logged and the field is returned as it stands.
			Debug.e(e);
		}
		return childList;
	}
	
}
