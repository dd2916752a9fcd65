/*
 * Draws the world in two passes over precomputed tile lists: base tiles first, then artifact tiles
 * on top. The World argument itself is not read. Each tile carries its own number, position and
 * rotation.
 */
package com.prilevel.core.scene.game.render;

import com.badlogic.gdx.assets.AssetManager;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.assets.AsyncAtlasAnimation;
import com.prilevel.framework.scene.rendering.GdxRenderContext;
import com.prilevel.framework.scene.rendering.GdxRenderer;
import com.prilevel.framework.scene.rendering.SpriteUtils;

import java.util.ArrayList;

public class WorldRenderer extends GdxRenderer<World>{

	private static final int GRID_SIZE = 100;
	private ArrayList<Tile> tiles;
	private ArrayList<Tile> artifactTiles;
	private AsyncAtlasAnimation parts;
	private AsyncAtlasAnimation artifacts;

	public WorldRenderer() {
		super(World.class);
	}

	@Override
	public void init( AssetManager assetManager ) {
		parts.init(assetManager);
		artifacts.init(assetManager);
	}

	@Override
	public void render( World world , GdxRenderContext renderContext ) {
		for (Tile tile : tiles) {
			// The tile's number is passed where the other renderers pass an animation time, so
			// what a tile shows does not change with the clock.
			SpriteUtils.draw(renderContext, parts, tile.number, tile.x, tile.y, tile.rotateAngel);
		}
		// Drawn after the base tiles so artifacts appear above them.
		for (Tile tile : artifactTiles) {
			SpriteUtils.draw(renderContext, artifacts, tile.number, tile.x, tile.y, tile.rotateAngel);
		}

	}

	@Override
	public void debugRender( World object , GdxRenderContext renderContext ) {

	}

	/**
	 * Holds one tile's number, position and rotation in degrees. Rotation defaults to 0.
	 */
	public static class Tile {
		private int number;
		private float x , y;
		private int rotateAngel = 0;
	}

}
