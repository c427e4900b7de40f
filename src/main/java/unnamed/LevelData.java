/*
 * Holds one level's size, start and goal cells, per-cell tile, collision and height grids, and its
 * entities.
 */
package unnamed;

import java.util.Vector;

/**
 * Level configuration data.
 */
public final class LevelData {

	public String name;
	public int cols;
	public int rows;
	public int startX;
	public int startY;
	public int goalX;
	public int goalY;
	public int[][] tileMap;
	public int[][] collisionMap;
	public int[][] heightMap;
	public Vector entities;
	public int levelIndex;
}
