package Game;

import J2ME.State;

import RPG.Level;
import RPG.Map;
import RPG.Obj.MyPlayer;
import RPG.Obj.NPC;
import java.util.Vector;

/**
 * Game state for walking through a level. It holds the current level and map, the player, and the
 * flags for pending links, NPC talk, shop menus and the gaoshipai card game.
 */
public class GameState1 implements State {
	 
	/**
	 * Starts at 4. This method sets 5 for a shop menu, 10 for the gaoshipai game and 0 when
	 * leaving level 9.
	 */
	public int gameStatus = 4;// 游戏进行状态
	/**
	 * Static, so the level and map numbers are shared by every GameState1 instance.
	 */
	public static int curLevelNo;// 当前场景编号
	public static int curMapNo;// 当前图片编号
	MyPlayer myPlayer;
	int loadId;	 
	public Level curLevel;// 当前场景
	boolean isSameLevel;// 新场景是否和上一个是同一个	

	/**
	 * -1 means no recorded direction; leaving level 9 sets it back to -1.
	 */
	byte recordDirId = -1;
	boolean isPressOk;
	int moveOkId;
	int posId;
	boolean isAnjian;
	boolean isGaoshipai;
	int gaoshipaiId;
	Vector vec;
	int xCol;

	int yRow = -1;
	public Map map;	
	int saleType;
	int configY;
	int configX ;
	int curMenuIndex;
	NPC myCurNpc; 
	boolean isTuichu;
	boolean dimingFlag;
	int dimingTime;
	int dingmingDir;
	int dimingX;
	int dimingY;
	int dimingC;

	/**
	 * Dispatches on curLevelNo, then on posId and the player's facing. Every exit pairs an odd
	 * posId with curDir 0 and an even one with curDir 1, except 78 and 77 in level 7. A posId of 0
	 * or 1 never matches anything.
	 */
	public void shineilink() {
		
		// 是否有连接到下一图块，如果有，看角色是否正处于连接处并且用户按下了确定键，如果是就1.保持状态 2.处理相关的游戏 3.方向正确
		// 这里连接是单数是下楼 双数是上楼
		
		if (curLevelNo == 1&&posId>1) {
			
		}else if (curLevelNo == 2&&posId>1) {
			if(map.mapNo == 5&&posId==5&& myPlayer.curDir == 0){
				// The key is an Integer, so npcs must be keyed by Integer objects; a String key
				// "29" would not match.
				NPC npc1=(NPC)curLevel.npcs.get(Integer.valueOf("29"));
				// A press is used only once. Clearing isPressOk means the next call shows the tip
				// again instead of repeating the talk.
				if(isPressOk){
					setAnjian(-1);
					isPressOk = false;
					jiaotan(npc1);
				} else {
					setAnjian(4);
					MangeState.mangeState.myAppData.setStrTip(npc1.name);
				}												
			}else if(posId == 89 && myPlayer.curDir == 0 ){//往下
				setLinkToNext(2, 3, 14);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[3]);
			}else if(posId == 98 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[4]);
				// setStartGun runs before setLinkToNext while isPressOk is still set, because this
				// branch does not clear it.
				if(isPressOk){
					MangeState.mangeState.myAppData.setStartGun();
				}
				setLinkToNext(0, 28, 12);
			}else if(posId == 97 && myPlayer.curDir == 0){//往下
				MangeState.mangeState.myAppData.setStrTip(strWenzi[5]); 
				setLinkToNext(3, 5, 13);
			}else if(posId == 96 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[6]);
				setLinkToNext(1, 15, 8);
			}else if(posId == 99 && myPlayer.curDir == 0){//往下
				MangeState.mangeState.myAppData.setStrTip(strWenzi[7]); 
				setLinkToNext(4, 4, 10);
			}else if(posId == 94 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[6]);
				setLinkToNext(1,7, 3);
			}else if(posId == 93 && myPlayer.curDir == 0){//往下
				MangeState.mangeState.myAppData.setStrTip(strWenzi[8]); 
				setLinkToNext(5, 3, 11);
			}else if(posId == 92 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[4]);
				setLinkToNext(0, 8, 14);
			}else if(posId == 91 && myPlayer.curDir == 0){//往下
				MangeState.mangeState.myAppData.setStrTip(strWenzi[8]); 
				setLinkToNext(6, 4, 10);
			}else if(posId == 90 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[9]);
				setLinkToNext(5,12, 8);
			}else if(posId == 95 && myPlayer.curDir == 0){//往下
				MangeState.mangeState.myAppData.setStrTip(strWenzi[10]); 
				setLinkToNext(7, 4, 10);
			}else if(posId == 88 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[6]);
				setLinkToNext(1, 5, 18);
			}else if(posId == 3||posId == 4){
				setAnjian(4);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[11]);
				if(isPressOk){					
					// posId 3 gives gaoshipaiId 0 and posId 4 gives 1. Level 3 uses 2 and level 4
					// uses 3, so each card table has its own id.
					gaoshipaiId = posId-3;
					isPressOk = false;	
					isGaoshipai = true;
					isTuichu = true;
					vec = null;
					//执行高手牌的游戏
					gameStatus =10;
					MangeState.mangeState.myAppData.setKuangziState(0);
				} 
			}
		}else if (curLevelNo == 3&&posId>1) {
			if(posId == 5&& myPlayer.curDir == 0 ){
				NPC npc1=null;
				if(map.mapNo == 5){
					npc1=(NPC)curLevel.npcs.get(Integer.valueOf("21"));			
				}else if(map.mapNo == 6){
					npc1=(NPC)curLevel.npcs.get(Integer.valueOf("20"));				
				}else if(map.mapNo == 2){
					npc1=(NPC)curLevel.npcs.get(Integer.valueOf("24"));					
				}else if(map.mapNo == 4){
					npc1=(NPC)curLevel.npcs.get(Integer.valueOf("22"));					
				}
				// Maps not listed above leave npc1 null, so posId 5 does nothing on them.
				if(npc1!=null){
					if(isPressOk){
						setAnjian(-1);
						isPressOk = false;									 
						// 到达类型1的npc 2商店
						if(npc1.type == 1){							
							jiaotan(npc1);
						} else {
							gameStatus = 5;
							// The menu index is reset so the shop always opens on its first entry.
							curMenuIndex = 0;
							saleType = npc1.type; 
							myCurNpc = npc1;
							configX = npc1.sprite.getX();
							// The menu is placed above the NPC: a sprite at y 120 with npcHeight
							// 40 gives configY 80.
							configY = npc1.sprite.getY() - npc1.npcHeight;
						} 
					}else{
						setAnjian(4);
						MangeState.mangeState.myAppData.setStrTip(npc1.name);
					}
				}
			}else if(posId == 99 && myPlayer.curDir == 0 ){//往下
				setLinkToNext(1, 4, 10);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[12]);
			}else if(posId == 98 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[13]);
				setLinkToNext(0, 3, 2);
			}else if(posId == 97 && myPlayer.curDir == 0){//往下
				setLinkToNext(2, 3, 11);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[9]); 
			}else if(posId == 96 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[13]);
				setLinkToNext(0, 18, 3);
			}else if(posId == 87 && myPlayer.curDir == 0){//往下
				setLinkToNext(3, 4, 10);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[8]); 
			}else if(posId == 86 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[9]);
				setLinkToNext(2, 6, 3);
			}else if(posId == 95 && myPlayer.curDir == 0){//往下
				setLinkToNext( 4, 3, 12);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[14]); 
			}else if(posId == 94 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[13]);
				setLinkToNext(0, 22, 6);
			}else if(posId == 93 && myPlayer.curDir == 0){//往下
				setLinkToNext( 5, 3, 9);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[15]); 
			}else if(posId == 92 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[13]);
				setLinkToNext(0, 38, 8);
			}else if(posId == 91 && myPlayer.curDir == 0){//往下
				setLinkToNext( 6, 3, 9);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[16]); 
			}else if(posId == 90 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[13]);
				setLinkToNext(0, 36, 18);
			}else if(posId == 89 && myPlayer.curDir == 0){//往下
				setLinkToNext( 7,4 , 10);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[5]); 
			}else if(posId == 88 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[13]);
				setLinkToNext(0, 3, 13);
			}else if(posId == 3){//高水牌
				setAnjian(4);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[11]);
				if(isPressOk){					
					// 3 - 3 + 2 = 2, which follows the ids 0 and 1 used in level 2.
					gaoshipaiId = posId-3+2;
					isPressOk = false;	
					isGaoshipai = true;
					isTuichu = true;
					vec = null;								
					//执行高手牌的游戏
					gameStatus =10;
					MangeState.mangeState.myAppData.setKuangziState(0);
				} 
			}
		}else if (curLevelNo == 4&&posId>1) {
			if(posId == 3){//高水牌
				setAnjian(4);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[11]);
				if(isPressOk){
					gaoshipaiId = 3;
					isPressOk = false;	
					isGaoshipai = true;
					isTuichu = true;
					vec = null;								
					//执行高手牌的游戏
					gameStatus =10;
					MangeState.mangeState.myAppData.setKuangziState(0);
				} 
			}
		}else if (curLevelNo == 5&&posId>1) {
			
		}else if (curLevelNo == 6&&posId>1) {
			
		}else if (curLevelNo == 7&&posId>1) {
			// Same NPC handling as in level 3, using different map numbers and NPC keys.
			if(posId == 5&& myPlayer.curDir == 0 ){
				NPC npc1=null;
				if(map.mapNo == 1){
					npc1=(NPC)curLevel.npcs.get(Integer.valueOf("1"));			
				}else if(map.mapNo == 2){
					npc1=(NPC)curLevel.npcs.get(Integer.valueOf("2"));				
				}else if(map.mapNo == 6){
					npc1=(NPC)curLevel.npcs.get(Integer.valueOf("37"));					
				}
				if(npc1!=null){
					if(isPressOk){
						setAnjian(-1);
						isPressOk = false;									 
						// 到达类型1的npc 2商店
						if(npc1.type == 1){							
							jiaotan(npc1);
						} else {
							gameStatus = 5;
							curMenuIndex = 0;
							saleType = npc1.type; 
							myCurNpc = npc1;
							configX = npc1.sprite.getX();
							configY = npc1.sprite.getY() - npc1.npcHeight;
						} 
					}else{
						setAnjian(4);
						MangeState.mangeState.myAppData.setStrTip(npc1.name);
					}
				}
			}else if(posId == 91 && myPlayer.curDir == 0 ){//往下
				setLinkToNext(1, 4, 9);
				MangeState.mangeState.myAppData.setStrTip("前往武器店");
			}else if(posId == 90 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往罗格帝都");
				setLinkToNext(0, 6, 34);
			}else if(posId == 93 && myPlayer.curDir == 0){//往下
				setLinkToNext(2, 3, 9);
				MangeState.mangeState.myAppData.setStrTip("前往道具店"); 
			}else if(posId == 92 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往罗格帝都");
				setLinkToNext(0, 29, 34);
			}else if(posId == 99 && myPlayer.curDir == 0){//往下
				setLinkToNext(3, 5, 19);
				MangeState.mangeState.myAppData.setStrTip("前往罗伯特之家"); 
			}else if(posId == 98 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往罗格帝都");
				setLinkToNext(0, 8, 10);
			}else if(posId == 97 && myPlayer.curDir == 0){//往下
				setLinkToNext(4, 14, 29);
				MangeState.mangeState.myAppData.setStrTip("前往皇宫"); 
			}else if(posId == 96 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往罗格帝都");
				setLinkToNext(0, 23, 11);
			}else if(posId == 95 && myPlayer.curDir == 0){//往下
				setLinkToNext(5,5,13);
				MangeState.mangeState.myAppData.setStrTip("前往皇宫室内"); 
			}else if(posId == 94 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往皇宫");
				setLinkToNext(4, 14, 8);
			}else if(posId == 89 && myPlayer.curDir == 0){//往下
				setLinkToNext( 6, 4, 9);
				MangeState.mangeState.myAppData.setStrTip("前往旅馆"); 
			}else if(posId == 88 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往罗格帝都");
				setLinkToNext(0, 28, 21);
			}else if(posId == 87 && myPlayer.curDir == 0){//往下
				setLinkToNext(7, 5, 10);
				MangeState.mangeState.myAppData.setStrTip("前往旅馆二层"); 
			}else if(posId == 86 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往旅馆");
				setLinkToNext(6, 16, 3);
			}else if(posId == 85 && myPlayer.curDir == 0){//往下
				setLinkToNext(8, 9, 18);
				MangeState.mangeState.myAppData.setStrTip("前往图书馆"); 
			}else if(posId == 84 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往罗格帝都");
				setLinkToNext(0, 23, 21);
			}else if(posId == 83 && myPlayer.curDir == 0){//往下
				setLinkToNext(9, 9, 28);
				MangeState.mangeState.myAppData.setStrTip("前往豪宅"); 
			}else if(posId == 82 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往罗格帝都");
				setLinkToNext(0, 39, 35);
			}else if(posId == 81 && myPlayer.curDir == 0){//往下
				setLinkToNext(10, 5, 10);
				MangeState.mangeState.myAppData.setStrTip("前往豪宅二层"); 
			}else if(posId == 80 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往豪宅一层");
				setLinkToNext(9, 7, 4);
			}else if(posId == 79 && myPlayer.curDir == 0){//往下
				setLinkToNext(11, 0, 25);
				MangeState.mangeState.myAppData.setStrTip("前往监狱"); 
			}else if(posId == 78 && myPlayer.curDir == 2){//向上
				MangeState.mangeState.myAppData.setStrTip("前往罗格帝都");
				setLinkToNext(0, 39, 15);
			}else if(posId == 77 && myPlayer.curDir == 3){//向上
				MangeState.mangeState.myAppData.setStrTip("前往罗格帝都");
				setLinkToNext(0, 45, 7);
			} 
		}else if (curLevelNo == 8&&posId>1) {
			// Same NPC handling as in level 3, using different map numbers and NPC keys.
			if(posId == 5&& myPlayer.curDir == 0 ){
				NPC npc1=null;
				if(map.mapNo == 4){
					npc1=(NPC)curLevel.npcs.get(Integer.valueOf("15"));			
				}else if(map.mapNo == 3){
					npc1=(NPC)curLevel.npcs.get(Integer.valueOf("14"));				
				}else if(map.mapNo == 5){
					npc1=(NPC)curLevel.npcs.get(Integer.valueOf("17"));					
				}else if(map.mapNo == 7){
					npc1=(NPC)curLevel.npcs.get(Integer.valueOf("20"));					
				}
				if(npc1!=null){
					if(isPressOk){
						setAnjian(-1);
						isPressOk = false;									 
						// 到达类型1的npc 2商店
						if(npc1.type == 1){							
							jiaotan(npc1);
						} else {
							gameStatus = 5;
							curMenuIndex = 0;
							saleType = npc1.type; 
							myCurNpc = npc1;
							configX = npc1.sprite.getX();
							configY = npc1.sprite.getY() - npc1.npcHeight;
						} 
					}else{
						setAnjian(4);
						MangeState.mangeState.myAppData.setStrTip(npc1.name);
					}
				}
			}else if(posId == 99 && myPlayer.curDir == 0 ){//往下
				setLinkToNext(1, 4,11);
				MangeState.mangeState.myAppData.setStrTip("前往民居一");
			}else if(posId == 98 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往洛尔斯克城");
				setLinkToNext(0, 9, 5);
			}else if(posId == 97 && myPlayer.curDir == 0){//往下
				setLinkToNext(2, 7, 8);
				MangeState.mangeState.myAppData.setStrTip("前往民居二"); 
			}else if(posId == 96 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往洛尔斯克城");
				setLinkToNext(0, 47, 22);
			}else if(posId == 95 && myPlayer.curDir == 0){//往下
				setLinkToNext(3, 3, 12);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[14]); 
			}else if(posId == 94 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往洛尔斯克城");
				setLinkToNext(0, 44, 8);
			}else if(posId == 93 && myPlayer.curDir == 0){//往下
				setLinkToNext(4, 3, 9);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[15]); 
			}else if(posId == 92 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往洛尔斯克城");
				setLinkToNext(0, 2, 25);
			}else if(posId == 91 && myPlayer.curDir == 0){//往下
				setLinkToNext(5, 4, 11);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[9]); 
			}else if(posId == 90 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往洛尔斯克城");
				setLinkToNext(0, 34, 24);
			}else if(posId == 89 && myPlayer.curDir == 0){//往下
				setLinkToNext(6, 4, 10);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[8]); 
			}else if(posId == 88 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip(strWenzi[9]);
				setLinkToNext(5, 2, 3);
			}else if(posId == 87 && myPlayer.curDir == 0){//往下
				setLinkToNext(7, 3, 9);
				MangeState.mangeState.myAppData.setStrTip(strWenzi[16]); 
			}else if(posId == 86 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往洛尔斯克城");
				setLinkToNext(0, 45, 42);
			}else if(posId == 85 && myPlayer.curDir == 0){//往下
				setLinkToNext(8, 4, 24);
				MangeState.mangeState.myAppData.setStrTip("前往民居三"); 
			}else if(posId == 84 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往洛尔斯克城");
				setLinkToNext(0, 3, 38);
			}
		}else if (curLevelNo == 9&&posId>1) {
			// This is the only exit here that changes level. It goes to level 6, map 0, at xCol 5
			// and yRow 49, and resets the state fields directly instead of calling setLinkToNext.
			if(posId == 98 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往洛尔斯克平原");
				setAnjian(4);
				if(isPressOk){
					dimingFlag = true;
					dimingY = 0;
					dimingX = 0;
					dingmingDir = 0;
					dimingTime = 0;
					dimingX = 0;
					dimingC = 0;
					dimingY = 0;
					isAnjian = false;
					isPressOk = false;
					// posId 0 fails every posId > 1 check, so nothing in this method fires again
					// until posId is set anew.
					posId = 0;
					// Level 6 differs from level 9, so the new scene is marked as not the same
					// level.
					isSameLevel = false;
					curLevelNo = 6;
					curMapNo = 0;
					yRow = 49;
					xCol = 5;
					loadId = 0;
					recordDirId = -1;
					moveOkId = 0;	
					myPlayer.CTRLMove = -1;
					gameStatus = 0;
				} 
			}else if(posId == 97 && myPlayer.curDir == 0 ){//往下
				setLinkToNext(1, 9,18);
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔二层");
			}else if(posId == 96 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔一层");
				setLinkToNext(0, 14, 4);
			}else if(posId == 95 && myPlayer.curDir == 0){//往下
				setLinkToNext(2, 13, 16);
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔三层"); 
			}else if(posId == 94 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔二层");
				setLinkToNext(1,9, 3);
			}else if(posId == 93 && myPlayer.curDir == 0){//往下
				setLinkToNext(3, 3, 18);
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔四层"); 
			}else if(posId == 92 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔三层");
				setLinkToNext(2, 14, 3);
			}else if(posId == 91 && myPlayer.curDir == 0){//往下
				setLinkToNext(4, 10, 16);
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔五层"); 
			}else if(posId == 90 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔四层");
				setLinkToNext(3, 15, 1);
			}else if(posId == 89 && myPlayer.curDir == 0){//往下
				setLinkToNext(5, 9, 18);
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔六层"); 
			}else if(posId == 88 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔五层");
				setLinkToNext(4, 9, 2);
			}else if(posId == 87 && myPlayer.curDir == 0){//往下
				setLinkToNext(6, 4, 12);
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔七层"); 
			}else if(posId == 86 && myPlayer.curDir == 1){//向上
				MangeState.mangeState.myAppData.setStrTip("前往永恒之塔六层");
				setLinkToNext(5, 9, 3);
			} 
		}
	}
	
	
	
}
