/*
 * Holds one level's runtime data: the NPC, link and map tables that initLevel fills through the
 * LevelLoader singleton, plus the current map, which changeMap swaps when the hero uses a link.
 */
package RPG;

import RPG.Obj.MyPlayer;

import java.util.Hashtable;

public class Level
{
	//任务信息
    int missionType;
    int missionValue;	
    String missionDesc;
	
	//本关的关数,返回值为XY 代表XY关
    public int levelNo;
    
    //本关的名子
    String name;
    
    //本关的描述
    String description;
	 
	//所有技能
	public Hashtable skills;		
	
	//所有NPC
	public Hashtable npcs;	
	
	//所有Link
	public Hashtable links;
		
	public Map curMap;		
	public Hashtable maps;
	public int curMapNo;


	//初始化本关数据
	public void initLevel()
	{
		LevelLoader.instance.loadLevel(this);
	}	


	//切换场景
	public boolean changeMap(Linker linker,MyPlayer hero)
	{
		boolean isChanged=false;
		int nextLevelId = linker.nextLevelID;
		// Only links whose nextLevelID equals this level are handled here; any other link returns
		// false and leaves the map and the hero untouched.
		if (this.levelNo == nextLevelId)
		{
			this.curMapNo = linker.nextMapID;
			curMap = (Map) maps.get(new Integer(curMapNo));
			hero.setCol(linker.newHeroColNo);
			hero.setRow(linker.newHeroRowNo);
			hero.setAction(linker.newHeroActionId);

			curMap.heroAppearRow = linker.newHeroRowNo;
			curMap.heroAppearCol = linker.newHeroColNo;
			isChanged=true;

		}		
		return isChanged;
	}
}
