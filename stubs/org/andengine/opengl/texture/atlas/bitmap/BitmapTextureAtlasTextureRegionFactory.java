// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from the asset image's bounds; nothing is decoded.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		// Any string is taken here; AndEngine throws unless the path is empty or ends with a
		// slash.
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		final BitmapFactory.Options bounds = measure(pContext, pAssetPath);
		// The atlas and the texture x and y are ignored; AndEngine places the bitmap at that spot
		// in the atlas.
		return new TextureRegion(bounds.outWidth, bounds.outHeight);
	}

	/** the tile is the image divided by the columns and rows */
	public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		final BitmapFactory.Options bounds = measure(pContext, pAssetPath);
		return new TiledTextureRegion((float) bounds.outWidth / pTileColumns, (float) bounds.outHeight / pTileRows, pTileColumns * pTileRows);
	}

	public static ITextureRegion createFromSource(BitmapTextureAtlas pBitmapTextureAtlas, IBitmapTextureAtlasSource pBitmapTextureAtlasSource, int pTextureX, int pTextureY) {
		// The source's bitmap is never loaded and the region lies in no atlas, unlike AndEngine.
		return new TextureRegion(pBitmapTextureAtlasSource.getTextureWidth(), pBitmapTextureAtlasSource.getTextureHeight());
	}

	private static BitmapFactory.Options measure(Context pContext, String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot open asset: " + path, e);
		}
		return options;
	}
}
