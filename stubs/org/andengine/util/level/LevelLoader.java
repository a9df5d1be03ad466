// Stand-in for AndEngine's LevelLoader: SAX-parses an XML asset and calls each element's registered loader in document order.
package org.andengine.util.level;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LevelLoader {
	private final HashMap<String, IEntityLoader> mEntityLoaders = new HashMap<>();
	private String mAssetBasePath = "";

	public void setAssetBasePath(String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	public void registerEntityLoader(String pEntityName, IEntityLoader pEntityLoader) {
		mEntityLoaders.put(pEntityName, pEntityLoader);
	}

	/** elements with no loader registered are passed over */
	public void loadLevelFromAsset(AssetManager pAssetManager, String pAssetPath) throws IOException {
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String pUri, String pLocalName, String pQualifiedName, Attributes pAttributes) {
					final IEntityLoader entityLoader = mEntityLoaders.get(pQualifiedName);
					if (entityLoader != null) {
						// The returned entity is dropped; AndEngine's loader attaches it under the
						// enclosing element's entity.
						entityLoader.onLoadEntity(pQualifiedName, pAttributes);
					}
				}
			});
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}
}
