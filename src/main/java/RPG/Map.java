/*
 * Plain data for one map: its size, entry tile, placed NPC copies and three per-tile grids filled
 * by loadScene.
 */
package RPG;

import java.util.Vector;

public class Map
{

	public int cols, rows;		//地图有多少列与行
	
	public int mapNo;
	public String description;
	
	public int heroAppearCol, heroAppearRow;
	
	public int tileWidth=24, tileHeight=24;

	public Vector rpgObjects;
	
	public int mapImageId,mapWidth,mapHeight;
	
	public int[][] mapData1;
	public int[][] mapData2;
	public int[][] conData;
}
