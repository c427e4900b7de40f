/*
 * A map exit: a tile on one map and the place where the hero lands after crossing it, tested
 * against the hero by crashHero.
 */
package RPG;

import RPG.Obj.MyPlayer;

public class Linker
{
	public int ID;
	public String strName;
	public int belongMapID; 
	public int rowNo, colNo;
	public int nextLevelID;		//指向另一关卡的levelID
	public int nextMapID;		//指向另一地图的mapID
	public int newHeroRowNo, newHeroColNo, newHeroActionId;

	
	// 当判定主角人碰上这个Link时
	public  boolean crashHero(MyPlayer player,int tw,int th) {
		
		int pw = 24;
		int ph = 24;
		
		// Both boxes are centred: the hero's 24×24 box around playerX+xOffSet, and the link's
		// tw×th box around its tile times 24. With action 0, th=24 and row 10, the link spans y
		// 180 to 252 instead of 228 to 252.
		int px = player.playerX+player.xOffSet- pw/2;
		int py = player.playerY+player.yOffSet- ph/2;
		
		int lw = tw;// width;
		int lh = th;// height;
		int lx = this.colNo * 24 - lw / 2;
		int ly = this.rowNo * 24 - lh / 2;

		// 动作为0时,碰撞区域向上扩展为三倍高
		if (this.newHeroActionId == 0)
		{
			ly = this.rowNo * 24	- (lh * 5) / 2;
			lh =th* 3;
		}
		return Tools.isIntersectingRect(lx, ly, lw, lh, px, py, pw, ph);
	}
}
