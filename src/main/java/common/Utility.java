/*
 * Static helpers that create AndEngine textures and fonts through the Mario activity's engine.
 * Each call allocates its own atlas and loads it into the engine's texture manager. It then fills
 * the atlas with a transparent source at the origin, and places the asset image or font glyphs
 * there, so each texture or font gets a separate atlas.
 */
package common;

import android.graphics.Typeface;

import com.example.mario.Mario;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Utility {
	public static boolean flagSound = false;
	
	/**
	 * The atlas is cut into column by row equal tiles; a 256x128 atlas with 4 columns and 2 rows
	 * gives 64x64 tiles.
	 */
	public static ITiledTextureRegion loadTiledTexture(int width, int height, int column, int row, String name, Mario mario) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(mario.getEngine().getTextureManager(),width,height,BitmapTextureFormat.RGBA_8888,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mario.getEngine().getTextureManager().loadTexture(texture);
		// The transparent fill covers the whole atlas at 0,0, and the asset is drawn at the same
		// origin.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(texture, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture,mario, name, 0, 0, column, row);
	}
	
	/**
	 * Uses the bold default typeface at the given size; every glyph shares one fixed 256x256
	 * atlas.
	 */
	public static Font loadFont(int size, int color, Mario mario) {
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(mario.getEngine().getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Antialiasing is on, and color is the font's text colour.
		Font mFont = new Font(mario.getEngine().getFontManager(), mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), size, true, color);
		mario.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture, new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		// The font must also be registered with the font manager.
		mario.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}
	
	/**
	 * Same steps as loadFont, but the typeface comes from the font file named by name in the app
	 * assets.
	 */
	public static Font loadCustomFont(int size, int color, String name, Mario mario) {
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(mario.getEngine().getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Font mFont = FontFactory.createFromAsset(mario.getFontManager(), mFontTexture, mario.getAssets(), name, size, true, color);
		mario.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture, new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		mario.getEngine().getFontManager().loadFont(mFont);
		return mFont;
	}
	
	/**
	 * Produces one region from the named asset at the atlas origin; width and height set the atlas
	 * size.
	 */
	public static ITextureRegion loadTexture(int width, int height, String name, Mario mario) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(mario.getEngine().getTextureManager(),width,height,BitmapTextureFormat.RGBA_8888,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mario.getEngine().getTextureManager().loadTexture(texture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(texture, new TransparentBitmapTextureAtlasSource(width, height), 0, 0);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,mario, name, 0, 0);
	}
}
