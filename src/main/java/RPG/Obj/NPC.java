package RPG.Obj;

import java.util.Vector;

/**
 * The Vector fields stay null until assigned. dir uses 0 up, 1 down, 2 left, 3 right.
 */
public class NPC extends RPGObject{
	public int type;				//NPC类型，0：商店老板，1：普通NPC，2：文档提示NPC
	
	public Vector talkContents;
	
	public Vector weaponVec;		//武器
	public Vector jacketVec1;		//衣服1
	public Vector jacketVec2;		//衣服2
	public Vector jacketVec3;		//衣服3
	public Vector jacketVec4;		//衣服4
	public Vector medicVec;			//道具
	public Vector skillVec;			//技能
	
	public int hp,mp;				//体力，内力
	public int npcWidth,npcHeight;	//数据
	public int attackPoint;			//攻击点
	public int defendPoint;			//防御点
	
	public int dir;					//方向，0：上，1：下，2：左，3：右
	public int dirTemp;				//临时方向
	public int rate;				//频率
	public int time;				//时间
		
	public int redCol;				//小红点的X坐标
	public int redRow;				//小红点的Y坐标	
}
