/*
 * Base record for map objects, with identity, names, grid cell and sprites. It also offers two
 * tests against the player: adjacency in the facing direction on the tile grid, and overlap of
 * bounding boxes in pixels.
 */
package RPG.Obj;

import RPG.Tools;

import SpriteX.SpriteX_2;

public class RPGObject {
	public String description;//简介
	public String name;//名字
	public int ID;
	public int iconId;//图标id，用于标示不同图标的图片资源；有的对象有，有的对象无
	public int nameId;//名字字符串的数组对应id，在商场系统中使用
	public int rowNo;				//行数,原始坐标
	public int colNo;				//列数,原始坐标
	
	public int rowNoTemp;
	public int colNoTemp;
	public SpriteX_2 sprite;
	public SpriteX_2 yinzi;//影子
	public SpriteX_2 tubiao;//箭头图标
	
	public int spriteId;
	public int tubiaoId;
	public int viewState=0;	//查看状态
	
	/**
	 * True only when this object sits in the tile next to the player in pl.curDir, e.g. player at
	 * row 5, col 3 facing up (0) meets an object at row 4, col 3.
	 */
	public boolean collidesWith(MyPlayer pl,int tileWidth,int tileHeight){
		boolean result=false;
		//角色碰撞，方向 0：上，1：下，2：左，3：右
		switch(pl.curDir){
		case 0:
			if(pl.getRow(0)-1==rowNo&&pl.getCol(0)==colNo){
				result=true;
			}
			break;
		case 1:
			if(pl.getRow(0)+1==rowNo&&pl.getCol(0)==colNo){
				result=true;
			}
			break;
		case 2:
			if(pl.getCol(0)-1==colNo&&pl.getRow(0)==rowNo){
				result=true;
			}
			break;
		case 3:
			if(pl.getCol(0)+1==colNo&&pl.getRow(0)==rowNo){
				result=true;
			}
			break;
		}
		return result;
	}
	
	/**
	 * Both boxes are anchored bottom-centre; the object's box is one tile, centred on x =
	 * colNo*tileWidth, e.g. col 4 with 16-pixel tiles spans 56 to 72.
	 */
	public boolean collidesWithMon(MyPlayer pl,int tileWidth,int tileHeight){
		//角色碰撞
		int pw=pl.width;
		int ph=pl.height;
		int px=pl.playerX+pl.xOffSet-pw/2;
		int py=pl.playerY+pl.yOffSet-ph;			
		
		int rw=tileWidth;
		int rh=tileHeight;
		int rx=colNo*tileWidth-rw/2;
		int ry=rowNo*tileHeight-rh;
		return Tools.isIntersectingRect(rx,ry,rw,rh,px,py,pw,ph);
	}
}
