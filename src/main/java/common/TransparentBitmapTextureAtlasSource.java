/*
 * Texture atlas source that produces a fully transparent bitmap of its own size. Utility uses it
 * to fill an atlas at the origin before asset images or font glyphs are placed on top.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class TransparentBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource{

	private final int mWidth;
	private final int mHeight;

	/**
	 * Places the source at the atlas origin.
	 */
	public TransparentBitmapTextureAtlasSource(int pWidth,int pHeight) {
		this(0,0,pWidth,pHeight);
	}
	public TransparentBitmapTextureAtlasSource( int pTexturePositionX, int pTexturePositionY, final int pWidth, final int pHeight) {
		super(pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public TransparentBitmapTextureAtlasSource deepCopy() {
		return new TransparentBitmapTextureAtlasSource(this.mTextureX, this.mTextureY, this.mWidth, this.mHeight);
	}

	@Override
	public int getTextureWidth() {
		return this.mWidth;
	}

	@Override
	public int getTextureHeight() {
		return this.mHeight;
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		// One int per pixel in row-major order, with index = width * row + column; in a 4x2
		// source, row 1 column 3 is index 7. The outer x loop walks rows and the inner y loop
		// walks columns.
		int[] RGBA_8888=new int[this.mWidth * this.mHeight];
		for(int x=0;x<this.mHeight;x++) {
			for(int y=0;y<this.mWidth;y++) {
				RGBA_8888[this.mWidth * x + y] = Color.TRANSPARENT;
			}
		}
		return Bitmap.createBitmap(RGBA_8888,this.mWidth,this.mHeight,pBitmapConfig);
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "("+ this.mWidth + " x " + this.mHeight + ")";
	}  

}
