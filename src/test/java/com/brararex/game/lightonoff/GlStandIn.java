/*
 * Opened before Gfx loads and closed after, through try-with-resources or the host's after method;
 * while open, every Texture and SpriteBatch built is a Mockito mock.
 */
package com.brararex.game.lightonoff;

import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.mockito.MockedConstruction;

import java.io.DataInputStream;

/**
 * Stands in for what GL loads, so that Gfx's loaders run on any machine with no native library:
 * each texture reads its real PNG file's size and uploads nothing, and the sprite batch draws
 * nothing. Asset files are read from the class path.
 */
public class GlStandIn implements AutoCloseable {
	private final MockedConstruction<Texture> textures;
	private final MockedConstruction<SpriteBatch> batches;

	public GlStandIn() {
		GdxNativesLoader.disableNativesLoading = true;
		Gdx.files = new LwjglFiles();
		textures = mockConstruction(Texture.class, (texture, context) -> {
			DataInputStream png = new DataInputStream(((FileHandle) context.arguments().get(0)).read());
			// A PNG starts with an 8-byte signature, then the IHDR chunk's length and type of 4
			// bytes each; width and height follow as big-endian ints, as readInt reads them.
			png.skipBytes(16);
			int width = png.readInt();
			int height = png.readInt();
			png.close();
			when(texture.getWidth()).thenReturn(width);
			when(texture.getHeight()).thenReturn(height);
		});
		// A real matrix, so code that reads or changes the projection gets no null.
		batches = mockConstruction(SpriteBatch.class,
				(batch, context) -> when(batch.getProjectionMatrix()).thenReturn(new Matrix4()));
	}

	@Override
	public void close() {
		textures.close();
		batches.close();
	}
}
