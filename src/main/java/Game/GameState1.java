/*
 * Runs the exploration mode of a tile-based role-playing game on the MIDP lcdui classes, as a
 * State with three entry points: handUserInput for keys, handStateLogic for one logic tick and
 * showResultToUser for painting. A map or level change passes through gameStatus: STATUS_ZHUANHUAN
 * plays a screen wipe, then STATUS_LOADING lets showResultToUser call load() once per painted
 * frame while loadId climbs by 2, so the stages at 2, 40, 60, 80 and 90 run in that order before a
 * second wipe hands over to STATUS_WALKING. While walking, control() moves the hero a tile at a
 * time and calls tick(), which reads the collision grid map.conData to find doors, linkers, notice
 * boards and NPCs; NPC movement writes into the same grid. Most scripted scenes are keyed on
 * MangeState.mangeState.myAppData.gunId, which the draw methods both test and advance, so painting
 * also moves the story forward. curLevelNo and curMapNo are static, so every instance shares them.
 */
package Game;

import J2ME.State;

import RPG.Level;
import RPG.LevelLoader;
import RPG.Map;
import RPG.Obj.MyPlayer;

import SpriteX.SpriteX_2;

import Unit.Unit1;
import java.util.Random;
import javax.microedition.lcdui.Image;
import RPG.Obj.NPC;
import javax.microedition.lcdui.Graphics;
import java.util.Vector;
import RPG.Linker;
import RPG.Obj.RPGObject;
import java.util.Enumeration;
import RPG.Obj.Property;
import RPG.Obj.SubTask;
import java.io.IOException;

/**
 * Rendering and logic share the many fields declared throughout the class instead of passing state
 * as arguments. A single painted frame can therefore change story state, collision cells and the
 * camera as well as drawing.
 */
public class GameState1 implements State{	
	/**
	 * Second argument to Unit1.readImage on /data/diming.bin in load() stage 90, indexed by
	 * curLevelNo plus pyId. Levels other than 1 use their own number (level 9 uses index 9, 1814).
	 * Level 1 adds 9 plus the map number, so its maps 0 to 7 use indices 10 to 17 (map 3 uses
	 * index 13, 2682). The STATUS_SAVE branch of handUserInput stores the same index in
	 * saveLevelId.
	 */
	static int[] dimingAray={
			0,0,210,434,656,855,1062,1343,1562,1814,2035,
			2245,2468,2682,2893,3098,3322,3546,0
	};
	/**
	 * Set by loadTile1 whenever a map installs its own tile sheet through setImage. load() stage
	 * 90 then calls loadTile on the next load even inside the same level, which puts the level's
	 * normal sheet back, and clears the flag.
	 */
	boolean changeTile;
	/**
	 * Pending hero column for a map in a newly built level. It is filled from a Linker in tick()
	 * or by the level 9 exit in shineilink, and load() stage 60 copies it into heroAppearCol.
	 */
	int xCol;
	/**
	 * -1 means no pending position. Stage 60 of load() applies yRow, xCol and xyAction only when
	 * yRow is 0 or more and then resets yRow, so each pending position is used once.
	 */
	int yRow=-1;
	/**
	 * Facing taken from linker.newHeroActionId; stage 60 copies it to myPlayer.curDir together
	 * with the pending cell.
	 */
	int xyAction;
	
	/**
	 * Minimap image from readXiaoditu. Stage 90 of load() clears it before loadTile and loadTile1
	 * run, so it stays null on maps that call no readXiaoditu. drawZhouwei then draws allImage[3]
	 * instead, and row 3 of the pause menu shows tip 48.
	 */
	Image dituImage;
	/**
	 * Starts the banner animation in drawZhouwei. The banner clears the flag itself when its
	 * shrink phase brings the width back to 0.
	 */
	boolean dimingFlag;
	/**
	 * Image read in load() stage 90 and drawn in the top panel and in the header of the big map.
	 */
	Image diming;
	
	/**
	 * Map x of the teluoke sprite. The constructor moves it to -30 for gunId 20, and scripted
	 * scenes reposition it.
	 */
	int teluokeX=133;
	
//	status
	public static final int STATUS_LOADING=0;
	/**
	 * Values of gameStatus. handUserInput, handStateLogic and showResultToUser each switch on it,
	 * so a new status needs a branch in all three before it receives keys, logic and a picture.
	 */
	public static final int STATUS_WALKING=1;
	public static final int STATUS_POP=2;
	public static final int STATUS_JIESHAO=3;
	public static final int STATUS_ZHUANHUAN=4;
	public static final int STATUS_POPMENU_CONFIRM=5;
	public static final int STATUS_BUY=6;
	public static final int STATUS_SALE=7;
	public static final int STATUS_SAVE=8;
	public static final int STATUS_MAP=9;
	public static final int STATUS_GAOSHIPAI=10;
	public static final int STATUS_GETSUBTASK=11;
	public static final int STATUS_SHIBEI=12;
	
	
	/**
	 * Shop state. handUserInput and showResultToUser test the literal 21, which equals this value,
	 * and key -6 while walking enters it.
	 */
	public static final int STATUS_SHOP=21;
	
	/**
	 * Source for getRand, which the patrol timers, NPC wandering and jiaotan draw from.
	 */
	Random rand = new Random();
	/**
	 * Current map, assigned from curLevel.curMap in levelInit at load stage 80. Its conData grid
	 * is shared by hero collision, door codes, counters and NPC movement.
	 */
	public Map map;
	/**
	 * Indicator drawn over the hero by drawAnjian while isAnjian is set; setAnjian chooses its
	 * action.
	 */
	public SpriteX_2 spxBiaoshi;
	Image[] touxiang;
	/**
	 * Loading progress from 0 to 100. showResultToUser adds 2 before each load() call in
	 * STATUS_LOADING, so loading takes 50 painted frames. Setting it back to 0 restarts the whole
	 * sequence.
	 */
	int loadId;
	/**
	 * Only entry 3 is read, for its pixel width when drawDaMap places a marker on the level 1 map.
	 */
	String[] strLevelName={"末日火山","大森林","哈亚拉村","奥尔小镇","上古遗迹","幽暗森林","洛尔斯克平原","罗格帝都","洛尔斯克城","永恒之塔"};
	/**
	 * Text used by index. Entries 3 to 16 are door tips in shineilink and 17 prefixes linker names
	 * in tick(). Entries 18 to 21 prefix the reward tips in closeSubTask, 22 to 25 are chest and
	 * pickup tips, and 29 is a speaker name for addDuihua. Entries 26 to 28 and 30 to 33 are
	 * queued dialogue lines: four tilde-separated fields come before the text, the same layout
	 * jiaotan builds for an NPC.
	 */
	String[] strWenzi={"\u76ee\u524d\u6240\u5728\u4f4d\u7f6e\uff1a", "\u63a7\u5236\u5668", "\u77f3\u7891",
			"\u524d\u5f80\u74e6\u5c14\u7279\u4e4b\u5bb6", "\u524d\u5f80\u5e02\u96c6\u533a",
			"\u524d\u5f80\u6c11\u623f\u4e8c", "\u524d\u5f80\u5c45\u6c11\u533a", "\u524d\u5f80\u6c11\u623f\u4e09",
			"\u524d\u5f80\u65c5\u9986", "\u524d\u5f80\u65c5\u9986\u4e00\u5c42", "\u6c11\u623f\u4e00",
			"\u544a\u793a\u724c", "\u524d\u5f80\u6c11\u5c45\u4e00", "\u524d\u5f80\u5965\u5c14\u5c0f\u9547",
			"\u524d\u5f80\u9152\u9986", "\u524d\u5f80\u9053\u5177\u5e97", "\u524d\u5f80\u6b66\u5668\u5e97",
			"\u524d\u5f80", "\u4efb\u52a1\u8fbe\u6210\uff01", "\u83b7\u5f97\u91d1\u94b1\uff1a",
			"\u83b7\u5f97\u6280\u80fd\u503c\uff1a", "\u83b7\u5f97", "\u4ec0\u4e48\u90fd\u6ca1\u6709",
			"\u83b7\u5f971\u4e2a", "\u83b7\u5f97\u4e22\u5931\u7684\u8d27\u7269", "\u4e22\u5931\u7684\u8d27\u7269",
			"0~-1~-1~-1~\u74e6\u5c14\u7279\uff1a\u8fd9\u5e94\u8be5\u5c31\u662f\u519c\u592b\u56de\u6751\u4e22\u5931\u7684\u4e1c\u897f\u5427\uff01",
			"-1~-1~-1~-1~\u5c0f\u7537\u5b69\uff1a\u74e6\u5c14\u7279\u5927\u54e5\uff0c\u4eca\u5929\u5e26\u6211\u4eec\u4e00\u8d77\u53bb\u6253\u730e\u5427\uff01",
			"-1~-1~-1~-1~\u5c0f\u5973\u5b69\uff1a\u662f\u554a\uff01\u662f\u554a\uff01\u5e26\u6211\u4eec\u4e00\u8d77\u53bb\u5427\u3002",
			"\u897f\u9c81\u83f2\u65af",
			"6~-1~-1~-1~\u6751\u957f\u5e03\u4e39\uff1a\u4f60\u4eec\u4e24\u4e2a\uff0c\u4e0d\u8981\u7f20\u7740\u74e6\u5c14\u7279\u4e86\u3002\u4eca\u5929\u7237\u7237\u6709\u4e8b\u60c5\u8981\u74e6\u5c14\u7279\u5e2e\u5fd9\uff0c\u4f60\u4eec\u5feb\u56de\u53bb\uff01",
			"-1~-1~-1~-1~\u5c0f\u5973\u5b69\uff1a\u7237\u7237\u771f\u626b\u5174``` ",
			"-1~-1~-1~-1~\u5c0f\u7537\u5b69\uff1a\u74e6\u5c14\u7279\u5927\u54e5\uff0c\u90a3\u4e0b\u6b21\u4e00\u5b9a\u8981\u5e26\u6211\u4eec\u53bb\u5662\uff01",
			"0~-1~-1~-1~\u74e6\u5c14\u7279\uff1a\u77e5\u9053\u5566\uff01\u563f\u563f````"};
	/**
	 * Set by the constructor when isGotoMainType is 2. initPlayerPos then restores the saved
	 * position without calling myPlayer.initJilu and clears the flag, so only the first load after
	 * construction skips that call.
	 */
	boolean zhandouhuilai;
	
	
	/**
	 * For gunId 20 and 25 the constructor presets the start level and map. Because curLevelNo and
	 * curMapNo are static, these values are what load() stage 60 builds. The indicator and marker
	 * sprites are always created here, since instance fields start out null.
	 */
	public GameState1(){
		// gunId 20 starts on level 1 map 6 with teluokeX at -30 and a scene started through isGun.
		// recXY[0] = -1 makes initPlayerPos use the map's hero appear cell rather than a saved
		// one. bianhuaoId keeps 3 in slot 0 and empties slots 1 and 2.
		if(MangeState.mangeState.myAppData.gunId==20){			
			curLevelNo=1;
			curMapNo=6;
			teluokeX=-30;
			MangeState.mangeState.myAppData.isGun=true;
			MangeState.mangeState.myAppData.recXY[0]=-1;
			MangeState.mangeState.myAppData.myPlayer.bianhuaoId[0]=3;
			MangeState.mangeState.myAppData.myPlayer.bianhuaoId[1]=-1;
			MangeState.mangeState.myAppData.myPlayer.bianhuaoId[2]=-1;
			dimingFlag=true;
		}
		else if(MangeState.mangeState.myAppData.gunId==25){			
			// gunId 25 starts on level 2 map 2 facing 1, which is down in the recordDirId codes.
			// Only bianhuaoId[0] is changed.
			curLevelNo=2;
			curMapNo=2;
			dimingFlag=true;
			MangeState.mangeState.myAppData.recXY[0]=-1;
			MangeState.mangeState.myAppData.myPlayer.bianhuaoId[0]=0;
			MangeState.mangeState.myAppData.myPlayer.curDir=1;
			MangeState.mangeState.myAppData.isGun=true;			
		}		
		
		// Any entry other than isGotoMainType 2 shows the map banner. Type 2 marks a return for
		// initPlayerPos instead.
		if(MangeState.mangeState.isGotoMainType!=2){
			dimingFlag=true;
		}
		else{
			zhandouhuilai=true;
		}
		
		// In a new object this check always passes. The sprite is built from the data already held
		// in myAppData.spxBiaoshi.
		if (spxBiaoshi==null){
			spxBiaoshi=new SpriteX_2(MangeState.mangeState.myAppData.spxBiaoshi);			
		}
		if (spxMubiao==null){
			spxMubiao=new SpriteX_2("/spx/mubiao.sprite","/spx/mubiao.png");
		}
	}
	
	
	
	/**
	 * Runs the loading stage for the current loadId; other values do nothing. The stages depend on
	 * each other in order: 40 sets myPlayer, 60 builds or keeps curLevel, 80 takes map from it,
	 * and 90 needs map for positions, tiles and decorations. Reordering the case values breaks the
	 * stages that follow.
	 */
	public void load() {
		switch (loadId) {	
		case 2:
			// Music is stopped only when sound is on. zhuanhuanId 1 or 2 starts a track again
			// after loading.
			if(MangeState.mangeState.isSound){	
				MangeState.mangeState.ps.stopMusic();				
			}
			break;
		case 40:
			// myPlayer is the object held by myAppData and its sprites are loaded only once.
			// feitingState is reset on every load.
			if(myPlayer==null){
				myPlayer = MangeState.mangeState.myAppData.myPlayer; 
				myPlayer.loadSpx(0,0);
			}
			myPlayer.feitingState=0;
			initShuju();
			break;			
		case 60:
			// When continuing from a save, reads record saveId + 2. initPlayerPos later sees
			// isReadrms and leaves the hero where that record put him.
			if(MangeState.mangeState.myAppData.isReadrms){
				MangeState.mangeState.myAppData.readRms(MangeState.mangeState.myAppData.saveId+2);
			}
			// A new Level is built only when the level changed (isSameLevel false). A map switch
			// inside a level has already set curLevel.curMapNo and curMap in setLinkToNext, so
			// this stage only copies the number back.
			if(!isSameLevel){
				curLevel=new Level();
				curLevel.levelNo=curLevelNo;
				curLevel.curMapNo=curMapNo;			
				loadLevel();
				// A pending position from a linker or the level 9 exit overrides the map's own
				// hero appear cell. yRow goes back to -1 so the position is used once.
				if(yRow>=0){
					curLevel.curMap.heroAppearRow=yRow;
					yRow=-1;
					curLevel.curMap.heroAppearCol=xCol;
					myPlayer.curDir=xyAction;
				}
			}
			curMapNo = curLevel.curMapNo;
			break;
		case 80:
			// levelInit must run first because loadScene receives the map and its number.
			levelInit();
			LevelLoader.instance.loadScene(map,map.mapNo);
			break;	
		case 90:
			// Cleared so that a map without a minimap does not keep the previous one.
			dituImage=null;			
			// The hero is placed before any tile loading, so an image that fails later in this
			// stage still leaves him positioned.
			initPlayerPos();
			// The level's tile sheet and shared decorations are reloaded only for a new level or
			// after an interior map swapped the sheet. loadTile1 runs on every load because
			// decorations differ from map to map.
			if(!isSameLevel||changeTile){
				loadTile(curLevelNo);
				changeTile=false;
			}			
			loadTile1();
			// level 1 has one place-name image per map
			int pyId=0;
			// Example: level 1 map 3 gives pyId 12 and index 13, offset 2682; any other level uses
			// index curLevelNo.
			if(curLevelNo==1){
				pyId=9+curMapNo;
			}
			diming=Unit1.readImage("/data/diming.bin", dimingAray[curLevelNo+pyId]);
			
			break;		
		}
	}


	/**
	 * Lamp image drawn by drawCeng2 on the outdoor maps of levels 3, 7 and 8.
	 */
	Image ludeng;//路灯
	/**
	 * Animated sprite drawn by drawCeng2 on those same outdoor maps; loadTile1 drops it on the
	 * next load.
	 */
	SpriteX_2 penquan;//喷泉
	/**
	 * Decoration images for the current map. drawThings indexes it with the mapData2 value minus
	 * 9, the coordinate tables add or subtract a fixed amount, and drawCeng1 also uses fixed
	 * slots. Each array is therefore sized and ordered to fit the tables of its own map.
	 */
	Image[] wholeImage;
	
	//按当前关卡和地图载入图块与场景物件图片，载入失败时忽略
	public void loadTile1(){
		// Both are cleared first so that a map which does not use them does not draw the previous
		// map's.
		ludeng=null; 
		// penquan is set only on the outdoor maps of levels 3, 7 and 8, so the static
		// SpriteX_2.removeAllSpx call happens on a load that follows one of those maps.
		if(penquan!=null){
			SpriteX_2.removeAllSpx();
			penquan=null;
		}
		// Levels 0 and 1 only get a minimap here. Their wholeImage comes from loadTile, which also
		// covers levels 4, 5 and 6; none of those three appear in this method.
		if(curLevelNo==0){
			readXiaoditu(0,0); 
		}else if(curLevelNo==1){
			// Level 1 has one minimap file per map number.
			readXiaoditu(1,map.mapNo);
		}else if(curLevelNo==2){
			// An image that fails to load throws out of the whole level branch and the exception
			// is dropped, so the slots after it stay null.
			try{
			if(map.mapNo==0){
				readXiaoditu(2,0);
				// Village map with twelve slots. jishi draws slots 7 and 8 through 7 + type, and
				// drawCeng1 draws slots 9, 10 and 11 at fixed places.
				wholeImage=new Image[12];
				wholeImage[0]=Image.createImage("/map/all/shu.png");//树
				wholeImage[1]=Image.createImage("/map/l2/minfang.png");
				// Slot 2 reuses the slot 1 image instead of loading it again.
				wholeImage[2]=wholeImage[1];
				wholeImage[3]=Image.createImage("/map/l2/baitan.png");
				wholeImage[4]=Image.createImage("/map/l2/tiejiangpu.png");
				wholeImage[5]=Image.createImage("/map/all/lubiao.png");//路标
				wholeImage[6]=Image.createImage("/map/all/gaoshipai.png");//告示牌
				wholeImage[7]=Image.createImage("/map/l2/tong.png");
				wholeImage[8]=Image.createImage("/map/l2/xiaotuiche.png");
				wholeImage[9]=Image.createImage("/map/all/qiao.png");
				wholeImage[10]=Image.createImage("/map/l2/shengzi.png");
				wholeImage[11]=Image.createImage("/map/l2/chazi.png");
			}else if(map.mapNo==1){
				// Map 1: juming draws slots 10 and 11 through 10 + type, and drawCeng1 draws slots
				// 5, 7, 8 and 9.
				readXiaoditu(2,1);
				wholeImage=new Image[12];
				wholeImage[0]=Image.createImage("/map/all/shu.png");//树
				wholeImage[1]=Image.createImage("/map/l2/minfang.png");
				wholeImage[2]=Image.createImage("/map/l2/minfang2.png");
				wholeImage[3]=Image.createImage("/map/l2/liangyijia.png");
				wholeImage[4]=Image.createImage("/map/all/lubiao.png");//路标
				wholeImage[5]=Image.createImage("/map/all/qiao3.png");
				wholeImage[6]=Image.createImage("/map/all/gaoshipai.png");//告示牌
				wholeImage[7]=Image.createImage("/map/l2/shengzi.png");
				wholeImage[8]=Image.createImage("/map/l2/chazi.png");
				wholeImage[9]=Image.createImage("/map/l2/chanzi.png");
				wholeImage[10]=Image.createImage("/map/l2/xiangzi.png");
				wholeImage[11]=Image.createImage("/map/l2/fenmu.png");
			}else{
				// Interior maps replace the tile sheet with the room sheet and set changeTile.
				// Leaving for the level's outdoor map then reloads the normal sheet.
				if(map.mapNo>=2){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					// Map 2: seven slots for waerte, whose entries use slots 0 to 6 directly.
					if(map.mapNo==2){
						wholeImage=new Image[7];
						wholeImage[0]=Image.createImage("/map/l2/chuang.png");
						wholeImage[1]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/muxiang.png");
						wholeImage[4]=Image.createImage("/map/l2/guaqiang.png");
						wholeImage[5]=Image.createImage("/map/l2/huapen.png");
						wholeImage[6]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==3){
						wholeImage=new Image[9];
						wholeImage[0]=Image.createImage("/map/l2/chuang.png");
						wholeImage[1]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/muxiang.png");
						wholeImage[4]=Image.createImage("/map/l2/guaqiang.png");
						wholeImage[5]=Image.createImage("/map/l2/huapen.png");
						wholeImage[6]=Image.createImage("/map/l2/louti.png");
						wholeImage[7]=Image.createImage("/map/l2/shugui.png");
						wholeImage[8]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==4){
						wholeImage=new Image[5];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/chuang.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==5){
						wholeImage=new Image[9];
						wholeImage[0]=Image.createImage("/map/l2/dazhuozi.png");
						wholeImage[1]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/muxiang.png");
						wholeImage[4]=Image.createImage("/map/l2/guaqiang.png");
						wholeImage[5]=Image.createImage("/map/l2/huapen.png");
						wholeImage[6]=Image.createImage("/map/l2/louti.png");
						wholeImage[7]=Image.createImage("/map/l2/shugui.png");
						wholeImage[8]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==6){
						wholeImage=new Image[5];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/chuang.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==7){
						wholeImage=new Image[6];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/chuang.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
						wholeImage[5]=Image.createImage("/map/l2/shugui.png");
					}
				}
			}
			}catch(Exception e){
				
			}
		}else if(curLevelNo==3){
			try{
			// Outdoor map of level 3: the lamp and the animated sprite for drawCeng2, plus the
			// slots aoerzhen reaches through 7 + type (types 0 to 4 give slots 7 to 11).
			if(map.mapNo==0){
				readXiaoditu(3,0);
				ludeng=Image.createImage("/map/l3/ludeng.png"); 
				penquan=new SpriteX_2("/map/l3/penquan.sprite","/map/l3/penquan.png");
				wholeImage=new Image[12];
				wholeImage[0]=Image.createImage("/map/l3/shu.png");//树
				wholeImage[1]=Image.createImage("/map/l3/minju1.png");//民居1
				// Slot 3 is loaded first and slot 2 shares it.
				wholeImage[3]=Image.createImage("/map/l3/minju3.png");//民居3
				wholeImage[2]=wholeImage[3];
				wholeImage[4]=Image.createImage("/map/l3/wuqidian.png");//武器店
				wholeImage[6]=Image.createImage("/map/all/gaoshipai.png");//告示牌
				wholeImage[7]=Image.createImage("/map/l2/jiutong.png");
				wholeImage[8]=Image.createImage("/map/l2/xiangzi.png");
				wholeImage[9]=Image.createImage("/map/l2/shengzi.png");
				wholeImage[10]=Image.createImage("/map/l2/huapen.png");
				wholeImage[11]=Image.createImage("/map/l2/xiaotuiche.png");
			}else{
				// Every other level 3 map is an interior that uses the room tile sheet.
				if(map.mapNo>=1){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					// Map 1: five slots for arminju1, entries 0 to 4.
					if(map.mapNo==1){
						wholeImage=new Image[5];
						wholeImage[0]=Image.createImage("/map/l2/chuang.png");
						wholeImage[1]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==4){
						wholeImage=new Image[12];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/shugui.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/xiangzi.png");
						wholeImage[4]=Image.createImage("/map/l2/huapen.png");
						wholeImage[5]=Image.createImage("/map/l3/jiuzhuo.png");
						wholeImage[6]=Image.createImage("/map/l2/guaqiang.png");
						wholeImage[7]=Image.createImage("/map/l2/dazhuozi.png");
						wholeImage[8]=Image.createImage("/map/l3/daojudian2.png");
						wholeImage[9]=Image.createImage("/map/l3/daojudian1.png");
						wholeImage[10]=Image.createImage("/map/l2/ditan.png");
						wholeImage[11]=Image.createImage("/map/l3/bandeng.png");
					}
					else if(map.mapNo==5){
						wholeImage=new Image[8];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[2]=Image.createImage("/map/l3/daojudian2.png");
						wholeImage[3]=Image.createImage("/map/l3/daojudian1.png");
						wholeImage[4]=Image.createImage("/map/l2/shugui.png");
						wholeImage[5]=Image.createImage("/map/l2/dazhuozi.png");
						wholeImage[6]=Image.createImage("/map/l2/huapen.png");
						wholeImage[7]=Image.createImage("/map/l2/ditan.png");
					}
					else if(map.mapNo==6){
						wholeImage=new Image[10];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l3/wuqitubiao.png");//武器图标
						wholeImage[2]=Image.createImage("/map/l2/xiangzi.png");
						wholeImage[3]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[4]=Image.createImage("/map/l2/chazi.png");
						wholeImage[5]=Image.createImage("/map/l2/chanzi.png");
						wholeImage[6]=Image.createImage("/map/l2/xiaotuiche.png");
						wholeImage[7]=Image.createImage("/map/l2/huapen.png");
						wholeImage[8]=Image.createImage("/map/l2/ditan.png");
						wholeImage[9]=Image.createImage("/map/l2/dazhuozi.png");
					}
					else if(map.mapNo==7){
						wholeImage=new Image[6];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/chuang.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
						wholeImage[5]=Image.createImage("/map/l2/shugui.png");
					}
					else if(map.mapNo==2){
						wholeImage=new Image[8];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/shugui.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/muxiang.png");
						wholeImage[4]=Image.createImage("/map/l2/huapen.png");
						wholeImage[5]=Image.createImage("/map/l2/ditan.png");
						wholeImage[6]=Image.createImage("/map/l2/louti.png");
						wholeImage[7]=Image.createImage("/map/l2/dazhuozi.png");
					}
					else if(map.mapNo==3){
						wholeImage=new Image[5];
						wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
						wholeImage[1]=Image.createImage("/map/l2/chuang.png");
						wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
						wholeImage[3]=Image.createImage("/map/l2/huapen.png");
						wholeImage[4]=Image.createImage("/map/l2/ditan.png");
					}
				}
			}
			}catch(Exception e){
				
			}
		}else if(curLevelNo==7){
			try{
			// Outdoor map of level 7. lgdd reaches slots 5 to 12 through 3 + type for types 2 and
			// up. drawThings draws slots 3 and 4 at fixed places, and drawCeng1 draws slot 11.
			if(map.mapNo==0){
				readXiaoditu(7,0);
				 penquan=new SpriteX_2("/map/l3/penquan.sprite","/map/l3/penquan.png");
				ludeng=Image.createImage("/map/l7/ludeng.png");
				wholeImage=new Image[13];
				wholeImage[0]=Image.createImage("/map/l7/chengbao.png");
				wholeImage[1]=Image.createImage("/map/l3/minju3.png");//民居3
				wholeImage[2]=Image.createImage("/map/l3/shu.png");
				wholeImage[3]=Image.createImage("/map/l7/lg1.png");
				wholeImage[4]=Image.createImage("/map/l7/lg2.png");
				wholeImage[5]=Image.createImage("/map/l7/guajia.png");
				wholeImage[6]=Image.createImage("/map/l2/jiutong.png");
				wholeImage[7]=Image.createImage("/map/l2/huapen.png");
				wholeImage[8]=Image.createImage("/map/l2/xiaotuiche.png");
				wholeImage[9]=Image.createImage("/map/l7/xiangpian.png");
				wholeImage[10]=Image.createImage("/map/l7/gaoshipai.png");
				wholeImage[11]=Image.createImage("/map/l7/louti.png");
				wholeImage[12]=Image.createImage("/map/l7/men.png");
			}else{
				// Map 2 reuses the ardaoju layout (type 8 paints NPC 2) on the room tile sheet.
				if(map.mapNo==2){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[8];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[2]=Image.createImage("/map/l3/daojudian2.png");
					wholeImage[3]=Image.createImage("/map/l3/daojudian1.png");
					wholeImage[4]=Image.createImage("/map/l2/shugui.png");
					wholeImage[5]=Image.createImage("/map/l2/dazhuozi.png");
					wholeImage[6]=Image.createImage("/map/l2/huapen.png");
					wholeImage[7]=Image.createImage("/map/l2/ditan.png");
				}
				else if(map.mapNo==1){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[10];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l3/wuqitubiao.png");//武器图标
					wholeImage[2]=Image.createImage("/map/l2/xiangzi.png");
					wholeImage[3]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[4]=Image.createImage("/map/l2/chazi.png");
					wholeImage[5]=Image.createImage("/map/l2/chanzi.png");
					wholeImage[6]=Image.createImage("/map/l2/xiaotuiche.png");
					wholeImage[7]=Image.createImage("/map/l2/huapen.png");
					wholeImage[8]=Image.createImage("/map/l2/ditan.png");
					wholeImage[9]=Image.createImage("/map/l2/dazhuozi.png");
				}
				else if(map.mapNo==3){
					// Maps 3 to 10 use a second sheet from the level7 folder. Map 3 leaves slot 0
					// empty: luobotejia subtracts 1 from types that start at 2, so slot 0 is never
					// read.
					Image img= Image.createImage("/map/level7/tile/tile1.png");

					setImage(img);
					changeTile=true;
					wholeImage=new Image[8];
					wholeImage[1]=Image.createImage("/map/l7/shugui.png");
					wholeImage[2]=Image.createImage("/map/l2/chuang.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[5]=Image.createImage("/map/l2/huapen.png");
					wholeImage[6]=Image.createImage("/map/l7/shafa.png");
					wholeImage[7]=Image.createImage("/map/l7/zhuozi.png");
				}
				else if(map.mapNo==4){
					Image img= Image.createImage("/map/level7/tile/tile1.png");

					setImage(img);
					changeTile=true;
					wholeImage=new Image[9];
					wholeImage[0]=Image.createImage("/map/l7/shugui.png");
					wholeImage[1]=Image.createImage("/map/l7/men.png");
					wholeImage[2]=Image.createImage("/map/l7/guajia.png");
					wholeImage[4]=Image.createImage("/map/l7/shafa.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[5]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[6]=Image.createImage("/map/l2/huapen.png");
					wholeImage[7]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[8]=Image.createImage("/map/l7/zhuozi.png");
				}
				else if(map.mapNo==5){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[5];
					wholeImage[0]=Image.createImage("/map/l7/shugui.png");
					wholeImage[1]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[2]=Image.createImage("/map/l2/huapen.png");
					wholeImage[3]=Image.createImage("/map/l7/shafa.png");
					wholeImage[4]=Image.createImage("/map/l7/zhuozi.png");
				}
				else if(map.mapNo==6){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[8];
					wholeImage[0]=Image.createImage("/map/l7/guajia.png");
					wholeImage[1]=Image.createImage("/map/l7/xiangpian.png");
					wholeImage[2]=Image.createImage("/map/l7/louti.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[5]=Image.createImage("/map/l7/shafa.png");
					wholeImage[6]=Image.createImage("/map/l2/huapen.png");
					wholeImage[7]=Image.createImage("/map/l7/zhuozi.png");
				}
				else if(map.mapNo==7){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[5];
					wholeImage[1]=Image.createImage("/map/l7/xiangpian.png");
					wholeImage[2]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[3]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/chuang.png");
				}
				else if(map.mapNo==8){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l7/guajia.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[2]=Image.createImage("/map/l7/shugui.png");
					wholeImage[3]=Image.createImage("/map/l7/shafa.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[5]=Image.createImage("/map/l7/diaoxiang2.png");
				}
				else if(map.mapNo==9){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[10];
					wholeImage[0]=Image.createImage("/map/l7/louti.png");
					wholeImage[1]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[2]=Image.createImage("/map/l7/xiangpian.png");
					wholeImage[3]=Image.createImage("/map/l7/shugui.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[5]=Image.createImage("/map/l7/zhuozi.png");
					wholeImage[6]=Image.createImage("/map/l7/shafa.png");
					wholeImage[7]=Image.createImage("/map/l2/huapen.png");
					wholeImage[8]=Image.createImage("/map/l2/chuang.png");
					wholeImage[9]=Image.createImage("/map/l7/guajia.png");
				}
				else if(map.mapNo==10){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[5];
					wholeImage[1]=Image.createImage("/map/l7/xiangpian.png");
					wholeImage[2]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[3]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/chuang.png");
				}
				else if(map.mapNo==11){
					Image img=Image.createImage("/map/l7/qiepian.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[7];
					wholeImage[0]=Image.createImage("/map/l7/bd.png");
					wholeImage[1]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[2]=Image.createImage("/map/l2/xiangzi.png");
					wholeImage[3]=Image.createImage("/map/l3/jiuzhuo.png");
					wholeImage[4]=Image.createImage("/map/l7/chuang.png");
					wholeImage[5]=Image.createImage("/map/l7/jianyumen.png");
					wholeImage[6]=Image.createImage("/map/l7/kaimen.png");
				}
			}
			}catch(Exception e){
				
			}
		}else if(curLevelNo==8){
			try{
			// Outdoor map of level 8. luoerch draws type 0 as the animated sprite and type 1 as
			// the lamp, and reads only slot 3 through type + 1.
			if(map.mapNo==0){
				readXiaoditu(8,0);
				 penquan=new SpriteX_2("/map/l3/penquan.sprite","/map/l3/penquan.png");
				ludeng=Image.createImage("/map/l7/ludeng.png");
				wholeImage=new Image[12];
				wholeImage[0]=Image.createImage("/map/l3/minju3.png");
				wholeImage[1]=Image.createImage("/map/l7/chengbao.png");//城堡
				wholeImage[2]=Image.createImage("/map/l3/shu.png");
				wholeImage[3]=Image.createImage("/map/l2/xiaotuiche.png");
			}else{
				// Map 1: six slots for luoecMJ1, types 1 to 6.
				if(map.mapNo==1){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/shugui.png");
					wholeImage[2]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[3]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/chuang.png");
					wholeImage[5]=Image.createImage("/map/l2/jiutong.png");
				}
				else if(map.mapNo==2){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[7];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/chuang.png");
					wholeImage[5]=Image.createImage("/map/l2/ditan.png");
					wholeImage[6]=Image.createImage("/map/l2/muxiang.png");
				}
				else if(map.mapNo==3){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[12];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/shugui.png");
					wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[3]=Image.createImage("/map/l2/xiangzi.png");
					wholeImage[4]=Image.createImage("/map/l2/huapen.png");
					wholeImage[5]=Image.createImage("/map/l3/jiuzhuo.png");
					wholeImage[6]=Image.createImage("/map/l2/guaqiang.png");
					wholeImage[7]=Image.createImage("/map/l2/dazhuozi.png");
					wholeImage[8]=Image.createImage("/map/l3/daojudian2.png");
					wholeImage[9]=Image.createImage("/map/l3/daojudian1.png");
					wholeImage[10]=Image.createImage("/map/l2/ditan.png");
					wholeImage[11]=Image.createImage("/map/l3/bandeng.png");
				}
				else if(map.mapNo==4){

					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[8];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[2]=Image.createImage("/map/l3/daojudian2.png");
					wholeImage[3]=Image.createImage("/map/l3/daojudian1.png");
					wholeImage[4]=Image.createImage("/map/l2/shugui.png");
					wholeImage[5]=Image.createImage("/map/l2/dazhuozi.png");
					wholeImage[6]=Image.createImage("/map/l2/huapen.png");
					wholeImage[7]=Image.createImage("/map/l2/ditan.png");
					
				}
				else if(map.mapNo==5){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[8];
					wholeImage[0]=Image.createImage("/map/l2/louti.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[2]=Image.createImage("/map/l2/shugui.png");
					wholeImage[3]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[4]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[5]=Image.createImage("/map/l2/ditan.png");
					wholeImage[6]=Image.createImage("/map/l2/dazhuozi.png");
					wholeImage[7]=Image.createImage("/map/l2/jiutong.png");
				}
				else if(map.mapNo==6){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[5];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l2/chuang.png");
					wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[3]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/ditan.png");
				}
				else if(map.mapNo==7){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[10];
					wholeImage[0]=Image.createImage("/map/l2/chuanghu.png");
					wholeImage[1]=Image.createImage("/map/l3/wuqitubiao.png");//武器图标
					wholeImage[2]=Image.createImage("/map/l2/xiangzi.png");
					wholeImage[3]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[4]=Image.createImage("/map/l2/chazi.png");
					wholeImage[5]=Image.createImage("/map/l2/chanzi.png");
					wholeImage[6]=Image.createImage("/map/l2/xiaotuiche.png");
					wholeImage[7]=Image.createImage("/map/l2/huapen.png");
					wholeImage[8]=Image.createImage("/map/l2/ditan.png");
					wholeImage[9]=Image.createImage("/map/l2/dazhuozi.png");
				}
				else if(map.mapNo==8){
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
					changeTile=true;
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l7/shafa.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[2]=Image.createImage("/map/l2/chuang.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[4]=Image.createImage("/map/l7/zhuozi.png");
					wholeImage[5]=Image.createImage("/map/l7/shugui.png");
				}
			}
			}catch(Exception e){
				
			}
		}else if(curLevelNo==9){
			try{
				// Every level 9 map is an interior. Maps 0, 2 and 4 use the room sheet and the
				// others the level7 sheet, and changeTile is set in every case.
				if(map.mapNo==0 || map.mapNo==2 || map.mapNo==4){
					Image img=Image.createImage("/map/l2/fangwunei.png");
					setImage(img);
				}else{
					Image img= Image.createImage("/map/level7/tile/tile1.png");
					setImage(img);
				}
				changeTile=true;
				// Map 0: yhTa1 uses types 0 to 5 directly.
				if(map.mapNo==0){
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[1]=Image.createImage("/map/l2/tong.png");
					wholeImage[2]=Image.createImage("/map/l2/shengzi.png");
					wholeImage[3]=Image.createImage("/map/l2/huapen.png");
					wholeImage[4]=Image.createImage("/map/l2/louti.png");
					wholeImage[5]=Image.createImage("/map/all/gaoshipai.png");
				}
				else if(map.mapNo==1){
					wholeImage=new Image[8];
					wholeImage[0]=Image.createImage("/map/l7/shugui.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[3]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[5]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[6]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[7]=Image.createImage("/map/l7/xiangpian.png");
				}
				else if(map.mapNo==2){
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[2]=Image.createImage("/map/l2/louti.png");
					wholeImage[3]=Image.createImage("/map/l2/guaqiang.png");
					wholeImage[4]=Image.createImage("/map/l2/ditan.png");
					wholeImage[5]=Image.createImage("/map/all/gaoshipai.png");
				}
				else if(map.mapNo==3){
					wholeImage=new Image[6];
					wholeImage[0]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[1]=Image.createImage("/map/l2/huapen.png");
					wholeImage[2]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[5]=Image.createImage("/map/l7/diaoxiang2.png");
				}
				else if(map.mapNo==4){
					wholeImage=new Image[5];
					wholeImage[0]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[1]=Image.createImage("/map/l2/louti.png");
					wholeImage[2]=Image.createImage("/map/l2/huapen.png");
					wholeImage[3]=Image.createImage("/map/l2/ditan.png");
					wholeImage[4]=Image.createImage("/map/all/gaoshipai.png");
				}
				else if(map.mapNo==5){
					wholeImage=new Image[5];
					wholeImage[0]=Image.createImage("/map/l7/shugui.png");
					wholeImage[1]=Image.createImage("/map/l2/jiutong.png");
					wholeImage[2]=Image.createImage("/map/l2/muxiang.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang2.png");
					wholeImage[4]=Image.createImage("/map/l7/diaoxiang.png");

				}
				else if(map.mapNo==6){
					wholeImage=new Image[4];
					wholeImage[1]=Image.createImage("/map/l7/zhuozi.png");
					wholeImage[2]=Image.createImage("/map/l7/diaoxiang.png");
					wholeImage[3]=Image.createImage("/map/l7/diaoxiang2.png");
				
				}
			}catch(Exception e){
				
			}
		}
	}//loadTile1
	
	/**
	 * Set by handleCrashNpc for a type 10 NPC. handStateLogic turns it into STATUS_SAVE on the
	 * next logic tick, and walking input is ignored while it is set.
	 */
	boolean isSaveStart;
	 /**
	  * Set when a chasing NPC reaches the hero. drawSanbai then flashes the screen and switches to
	  * the battle state, and walking input is ignored meanwhile.
	  */
	 boolean isSanbai;

	/**
	 * Selected page of the pause menu. drawFucaidan draws it, and left and right change it in
	 * STATUS_POP.
	 */
	int fucaidanId = 0;
	/**
	 * What STATUS_ZHUANHUAN does once the wipe reaches 220: 0 loads, 1 starts the intro, 2 resumes
	 * walking with music, 3 finishes a map switch inside a level, 4 a level switch.
	 */
	int zhuanhuanId;
	/**
	 * Highlighted entry of the NPC menu, from 0 to maxMenuIndex - 1.
	 */
	int curMenuIndex;
	/**
	 * Entry count of the NPC menu, set by drawConfirmMenu while drawing: 3 for the subtask menu
	 * and 4 for shops.
	 */
	int maxMenuIndex;
	/**
	 * NPC whose menu is open; setMaimai reads its item lists.
	 */
	NPC myCurNpc;
	/**
	 * Menu images cached by paintMenu. Closing the menu sets this back to null, so the next menu
	 * reloads the set for its own entry count.
	 */
	Image[] configImage;
	/**
	 * When true, drawZhouwei slides the top and bottom panels off screen; when false it slides
	 * them back in.
	 */
	boolean isTuichu;
	/**
	 * Scroll direction on the big map, using the recordDirId codes; -1 stops scrolling.
	 */
	int moveId= -1;
	/**
	 * A camera pan is running, and walking input is ignored until drawLuren or drawDeke finishes
	 * it.
	 */
	boolean laping;
	/**
	 * Choice box inside a dialogue. At 1, drawXuanze draws it, and fire, up and down act on
	 * curXuanze.
	 */
	int xuanzeId;
	
	/**
	 * Builds the level's maps, links and NPCs through initLevel, then picks the map stored under
	 * the Integer key curMapNo. A number with no map leaves curMap null.
	 */
	public void loadLevel(){
		curLevel.initLevel();
		curLevel.curMap=(Map) curLevel.maps.get(new Integer(curLevel.curMapNo));
	}
	
	/**
	 * Sub-step counter of the current tile move. control() treats 0 and tileWidth / spd as tile
	 * boundaries.
	 */
	int moveOkId;
	/**
	 * Keys go to the first active layer in a fixed order: an open tip, the tutorial on gunId 4,
	 * dialogue, then the branch for gameStatus. MyPam.CONFIG_KEY_RELESED arrives when a key is let
	 * go and clears held movement.
	 */
	public void handUserInput(int keyCode) {
		// While a tip is up no other handler runs. Once tishiTime has passed 10, fire or 5 sets it
		// to 50.
		if (MangeState.mangeState.myAppData.drawTs) {
			if((keyCode == MyPam.PHONE_FIRE || keyCode == MyPam.PHONE_NUM5)&&MangeState.mangeState.myAppData.tishiTime>10){
				MangeState.mangeState.myAppData.tishiTime =50;
			}
			return;
		}
	
		if(MangeState.mangeState.myAppData.gunId ==4){
			// 1000 is the key-release code
			if (keyCode == MyPam.CONFIG_KEY_RELESED) {
				// Releasing a key stops movement before any tutorial check.
				isPressOk = false;
				recordDirId= -1;
				return;
			}
			// Tutorial: daohangState 0 to 3 accept only right, up, left and down, in that order. A
			// correct key clears the indicator, sets anjian and falls through, so the walking
			// branch below records the move; any other key shows tip 43 to 46 and is dropped.
			// daohangState does not change here, so at most one of the four tests matches.
			if(MangeState.mangeState.myAppData.daohangState ==0){
				if(keyCode == MyPam.PHONE_NUM6 || keyCode == MyPam.PHONE_RIGHT){
					
					setAnjian(-1);
					MangeState.mangeState.myAppData.anjian = true;
				}else{
					MangeState.mangeState.myAppData.drawTs = true;
					MangeState.mangeState.myAppData.tishiID = 43;
					return;
				}
			}
			if(MangeState.mangeState.myAppData.daohangState ==1){
				if(keyCode == MyPam.PHONE_NUM2 || keyCode == MyPam.PHONE_UP){
					
					setAnjian(-1);
					MangeState.mangeState.myAppData.anjian = true;
				}else{
					MangeState.mangeState.myAppData.drawTs = true;
					MangeState.mangeState.myAppData.tishiID = 44;
					return;
				}
			}
			if(MangeState.mangeState.myAppData.daohangState ==2){
				if(keyCode == MyPam.PHONE_NUM4 || keyCode == MyPam.PHONE_LEFT){
					
					setAnjian(-1);
					MangeState.mangeState.myAppData.anjian = true;
				}else{
					MangeState.mangeState.myAppData.drawTs = true;
					MangeState.mangeState.myAppData.tishiID = 45;
					return;
				}
			}
			if(MangeState.mangeState.myAppData.daohangState ==3){
				if(keyCode == MyPam.PHONE_NUM8 || keyCode == MyPam.PHONE_DOWN){
					
					setAnjian(-1);
					MangeState.mangeState.myAppData.anjian = true;
				}else{
					MangeState.mangeState.myAppData.drawTs = true;
					MangeState.mangeState.myAppData.tishiID = 46;
					return;
				}
			}
		}

		// During dialogue the walking and menu branches are skipped entirely.
		if (MangeState.mangeState.myAppData.STATUS_DIALOG) {

			// With a choice box open only fire, up and down act. Fire is ignored until xuanzeX
			// passes 100, which drawXuanze reaches after 21 frames of sliding from 0. Choice 0
			// also starts a scene, and inputDia then receives 5 twice.
			if(xuanzeId >0){
			if(keyCode ==MyPam.PHONE_NUM5 ||keyCode ==MyPam.PHONE_FIRE ){
				if(xuanzeX >100 ){
					xuanzeId =0;
					if(curXuanze ==0){
						MangeState.mangeState.myAppData.isGun = true;
					}
					MangeState.mangeState.myAppData.inputDia(MyPam.PHONE_NUM5);
					MangeState.mangeState.myAppData.inputDia(MyPam.PHONE_NUM5);
				}
			}else if(keyCode ==MyPam.PHONE_NUM8 || keyCode ==MyPam.PHONE_DOWN){
				if(curXuanze ==0){
				curXuanze =1;
				}
			}else if(keyCode ==MyPam.PHONE_NUM2 || keyCode ==MyPam.PHONE_UP){
				if(curXuanze ==1){
				curXuanze =0;
				}
			}
			return;
			}
			 // Outside a choice box every key goes to the dialogue handler.
			 MangeState.mangeState.myAppData.inputDia(keyCode);

		} else {
			// No walking or menu key is handled while a save request, camera pan, battle flash,
			// automatic scene or screen wipe is active.
			if (isSaveStart || laping || isSanbai || MangeState.mangeState.myAppData.gunAuto || MangeState.mangeState.myAppData.changeY > 0)
				return;
			switch (gameStatus) {
			case STATUS_WALKING:
				switch (keyCode) {
				
				// Soft 2 opens the pause menu unless a scene is running, in which case tip 28
				// appears.
				case MyPam.PHONE_SOFT2:
					if (MangeState.mangeState.myAppData.isGun) {
						MangeState.mangeState.myAppData.drawTs = true;
						MangeState.mangeState.myAppData.tishiID = 28;
						return;
					}
					MangeState.mangeState.myAppData.isSelPop = false;
					gameStatus = STATUS_POP;
					isTuichu = true;
					recordDirId= -1;
					MangeState.mangeState.myAppData.setKuangziState(0);
					break;
				// -6 opens the shop state 21.
				case -6:
					gameStatus= 21;
					break;
				case MyPam.PHONE_NUM5:
				// Fire only raises isPressOk. Whatever lies under or ahead of the hero (tick,
				// shineilink, setLinkToNext, drawTaskSth, drawCunzhang) consumes it on its next
				// check. With no target the flag stays set until the key is released.
				case MyPam.PHONE_FIRE:
					isPressOk = true;
					
					break;
				case MyPam.PHONE_NUM6:
				// recordDirId uses 0 up, 1 down, 2 left and 3 right. control() copies it into
				// CTRLMove only at a tile boundary, so a tap shorter than one tile still finishes
				// that tile.
				case MyPam.PHONE_RIGHT:
					recordDirId = 3;
					break;
				case MyPam.PHONE_NUM4:
				case MyPam.PHONE_LEFT:
					recordDirId = 2;
					break;
				case MyPam.PHONE_NUM8:
				case MyPam.PHONE_DOWN:
					recordDirId = 1;
					break;
				case MyPam.PHONE_NUM2:
				case MyPam.PHONE_UP:
					recordDirId = 0;
					break;
				// 55 is the MIDP key code of the 7 key. After gunId 35: a feitingState of 1 or
				// more becomes -1. Otherwise only levels 1, 4, 5 and 6 allow the key, and the sms
				// object decides between setting feitingState to 2 and switching to state 10.
				// Before gunId 36, or on other levels, tip 51 appears.
				case  55 :
					if( MangeState.mangeState.myAppData.gunId >35){
						if(myPlayer.feitingState >=1 ){
							myPlayer.feitingState =-1;
							return;
						}
						
						if((curLevelNo ==1 || curLevelNo ==4 || curLevelNo ==5||curLevelNo ==6) ){
							
						}else{

							MangeState.mangeState.myAppData.drawTs = true;
							MangeState.mangeState.myAppData.tishiID = 51;
							return;
						}
						
						
						MangeState.mangeState.sms.setFeeId(9);
						if(!MangeState.mangeState.sms.getShopNextNum()){
							myPlayer.feitingState =2;
							return ;
						}
						MangeState.mangeState.setState(10);
						return;
					}
					MangeState.mangeState.myAppData.drawTs = true;
					MangeState.mangeState.myAppData.tishiID = 51;
					break;
				// Releasing a key clears both held movement and a pending fire press.
				case MyPam.CONFIG_KEY_RELESED: 
					isPressOk = false;
					recordDirId= -1;
					break; 
				default:
					break;
				}
				break;
			case STATUS_POP:
				switch (keyCode) {
				

				// Soft 2 backs out one layer at a time: the subtask view, then character
				// selection, then any failure or quit tip, then an open box. For the box it first
				// leaves selection mode, and otherwise closes it with state 2.
				case MyPam.PHONE_SOFT2:
					if (MangeState.mangeState.myAppData.isSubTaskView) {
						MangeState.mangeState.myAppData.isSubTaskView = false;
						return;
					}
					if (MangeState.mangeState.myAppData.isXuanren) {
						MangeState.mangeState.myAppData.isXuanren = false;
						MangeState.mangeState.myAppData.initMoveVec();
						return;
					}

					if (MangeState.mangeState.myAppData.isQuitTip
							|| MangeState.mangeState.myAppData.isAIFall
							|| MangeState.mangeState.myAppData.isDjuseFall
							|| MangeState.mangeState.myAppData.zbuseFall) {
						MangeState.mangeState.myAppData.initMoveVec();
						MangeState.mangeState.myAppData.setIsQuitTip(false);
						MangeState.mangeState.myAppData.isAIFall = false;
						MangeState.mangeState.myAppData.isDjuseFall = false;
						MangeState.mangeState.myAppData.zbuseFall = false;
						return;
					}
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						if (MangeState.mangeState.myAppData.isSelPop){
							MangeState.mangeState.myAppData.isSelPop = false;
						}else{
							MangeState.mangeState.myAppData.setKuangziState(2);
						}
						
						return;
						
					}
					
					break;
				case MyPam.PHONE_NUM6:
				case MyPam.PHONE_RIGHT:
					// Outside selection mode, right steps to the next page and wraps to 0 after
					// fucaidanMaxId. Before gunId 53 pages 1 and 4 are skipped, so right goes from
					// 0 to 2 and from 3 to 5.
					if (!MangeState.mangeState.myAppData.isSelPop) {
						if (MangeState.mangeState.myAppData.isQuitTip
								|| MangeState.mangeState.myAppData.isAIFall
								|| MangeState.mangeState.myAppData.isDjuseFall
								|| MangeState.mangeState.myAppData.isXuanren
								|| MangeState.mangeState.myAppData.zbuseFall)
							return;
						if (fucaidanId < MangeState.mangeState.myAppData.fucaidanMaxId){
							fucaidanId++;
							if(MangeState.mangeState.myAppData.gunId< 53){
								if(fucaidanId ==1 || fucaidanId ==4){
									fucaidanId ++;
								}
							}
						}else
							fucaidanId = 0;
						return;
					}
					MangeState.mangeState.myAppData.popRight();
					break;
				case MyPam.PHONE_NUM4:
				case MyPam.PHONE_LEFT:
					// Left mirrors right: from 5 it goes to 3, from 2 to 0, and from 0 it wraps to
					// fucaidanMaxId.
					if (!MangeState.mangeState.myAppData.isSelPop) {
						if (MangeState.mangeState.myAppData.isQuitTip
								|| MangeState.mangeState.myAppData.isAIFall
								|| MangeState.mangeState.myAppData.isDjuseFall
								|| MangeState.mangeState.myAppData.isXuanren
								|| MangeState.mangeState.myAppData.zbuseFall)
							return;
						if (fucaidanId > 0){
							fucaidanId--;
							if(MangeState.mangeState.myAppData.gunId< 53){
								if(fucaidanId ==1 || fucaidanId ==4){
									fucaidanId --;
								}
							}
						}else
							fucaidanId = MangeState.mangeState.myAppData.fucaidanMaxId;
						return;
					}
					MangeState.mangeState.myAppData.popLeft();
					break;
				case MyPam.PHONE_NUM5:
				case MyPam.PHONE_FIRE:
				case MyPam.PHONE_SOFT1:
					// Page 6 with the quit prompt up frees the pop images and leaves to state 3.
					if (fucaidanId == 6
							&& MangeState.mangeState.myAppData.isQuitTip) {
						MangeState.mangeState.myAppData.setIsQuitTip(false);
						MangeState.mangeState.myAppData.clearPopImage();
						MangeState.mangeState.setState(3);
						return;
					}
					MangeState.mangeState.myAppData.popFire();
					break;
				case MyPam.PHONE_NUM8:
				case MyPam.PHONE_DOWN:
					// Up and down only move the cursor inside selection mode.
					if (MangeState.mangeState.myAppData.isSelPop)
						MangeState.mangeState.myAppData.popDown();
					break;

				case MyPam.PHONE_NUM2:
				case MyPam.PHONE_UP:
					if (MangeState.mangeState.myAppData.isSelPop)
						MangeState.mangeState.myAppData.popUp();
					break;

				case MyPam.PHONE_NUM0:
					MangeState.mangeState.myAppData.popNum0();
					break;
				case MyPam.PHONE_NUM1:
					MangeState.mangeState.myAppData.popCLeft();
					break;
				case MyPam.PHONE_NUM3:
					MangeState.mangeState.myAppData.popCRight();
					break;
				case MyPam.CONFIG_KEY_RELESED:
					MangeState.mangeState.myAppData.popPressId= -1;
					break;
				default:
					break;
				}
				break;
			case STATUS_JIESHAO:
				switch (keyCode) {
				// Soft 2 sets pangbaiY to -10000; handStateLogic moves on once isPb goes false.
				case MyPam.PHONE_SOFT2:
					MangeState.mangeState.myAppData.pangbaiY = -10000;
					break;
				default:
					break;
				}
				break;
			case STATUS_POPMENU_CONFIRM:
				// NPC menu. Index 0 talks; index 1 takes a subtask in the three-entry menu and
				// buys in the four-entry shop menu; the last index closes; index 2 sells. In the
				// three-entry menu index 2 is the last one, so the close test catches it before
				// the sell test.
				switch (keyCode) {
				case MyPam.PHONE_NUM6:
				case MyPam.PHONE_RIGHT:
					handleMenuKeyBrowse(true);
					break;
				case MyPam.PHONE_NUM4:
				case MyPam.PHONE_LEFT:
					handleMenuKeyBrowse(false);
					break;
				case MyPam.PHONE_NUM5:
				case MyPam.PHONE_FIRE:
				case MyPam.PHONE_SOFT1:
					// Images are dropped before any choice so that the next menu reloads them.
					configImage = null;
					isTuichu = true;
					if (curMenuIndex == 0) {
						gameStatus = STATUS_WALKING;
						jiaotan(myCurNpc);
						return;
					}
					if (curMenuIndex == 1) {
						if (maxMenuIndex == 3) {
							// Only one subtask can run at a time. With curSubTaskId set, tip 26
							// appears, gameStatus is left unchanged and the panels stay out.
							if (MangeState.mangeState.myAppData.curSubTaskId >= 0) {
								MangeState.mangeState.myAppData.drawTs = true;
								MangeState.mangeState.myAppData.tishiID = 26;
								isTuichu = false;
								return;
							}
							gameStatus = STATUS_GETSUBTASK;
							MangeState.mangeState.myAppData.setKuangziState(0);
						} else {
							gameStatus = STATUS_BUY;
							setMaimai(1);
							MangeState.mangeState.myAppData.setKuangziState(0);
						}
						return;
					}
					if (curMenuIndex == maxMenuIndex - 1) {
						isTuichu = false;
						gameStatus = STATUS_WALKING;
						return;
					}
					if (curMenuIndex == 2) {
						gameStatus = STATUS_SALE;
						setMaimai(2);
						MangeState.mangeState.myAppData.setKuangziState(0);
					}
					break;
				case MyPam.PHONE_SOFT2:
					gameStatus = STATUS_WALKING;
					isTuichu = false;
					configImage = null;
					break;
				default:
					break;
				}
				break;
			case STATUS_BUY:
				// Buying sends each key to myAppData. Soft 2 closes the quit tip first, then a box
				// in state 1.
				switch (keyCode) {
				case MyPam.PHONE_NUM6:
				case MyPam.PHONE_RIGHT:
					MangeState.mangeState.myAppData.buyRight();
					break;
				case MyPam.PHONE_NUM4:
				case MyPam.PHONE_LEFT:
					MangeState.mangeState.myAppData.buyLeft();
					break;
				case MyPam.PHONE_NUM8:
				case MyPam.PHONE_DOWN:
					MangeState.mangeState.myAppData.buyDown();
					break;
				case MyPam.PHONE_NUM2:
				case MyPam.PHONE_UP:
					MangeState.mangeState.myAppData.buyUp();
					break;
				case MyPam.PHONE_NUM5:
				case MyPam.PHONE_FIRE:
				case MyPam.PHONE_SOFT1:
					MangeState.mangeState.myAppData.buyFire();
					break;
				case MyPam.PHONE_SOFT2:
					
					if(MangeState.mangeState.myAppData.isQuitTip){
						MangeState.mangeState.myAppData.setIsQuitTip(false);
						return ;
					}
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					break;
				default:
					break;
				}
				break;
				
			case STATUS_SALE:
				switch (keyCode) {
				case MyPam.PHONE_NUM6:
				case MyPam.PHONE_RIGHT:
					// Outside selection mode, left and right call saleNum7 and saleNum9 instead of
					// moving the cursor.
					if (!MangeState.mangeState.myAppData.isSelPop) {
						MangeState.mangeState.myAppData.saleNum9();
						break;
					}
					MangeState.mangeState.myAppData.saleRight();
					break;
				case MyPam.PHONE_NUM4:
				case MyPam.PHONE_LEFT:
					if (!MangeState.mangeState.myAppData.isSelPop) {
						MangeState.mangeState.myAppData.saleNum7();
						break;
					}
					MangeState.mangeState.myAppData.saleLeft();
					break;
				case MyPam.PHONE_NUM8:
				case MyPam.PHONE_DOWN:
					MangeState.mangeState.myAppData.buyDown();
					break;
				case MyPam.PHONE_NUM2:
				case MyPam.PHONE_UP:
					MangeState.mangeState.myAppData.buyUp();
					break;
				case MyPam.PHONE_NUM5:
				case MyPam.PHONE_FIRE:
				case MyPam.PHONE_SOFT1:
					MangeState.mangeState.myAppData.saleFire();
					break;
				case MyPam.PHONE_SOFT2:
					// Soft 2 backs out of the quit tip, then selection mode, then closes the box.
					if(MangeState.mangeState.myAppData.isQuitTip){
						MangeState.mangeState.myAppData.setIsQuitTip(false);
						return ;
					}
					
					if(MangeState.mangeState.myAppData.isSelPop){
						MangeState.mangeState.myAppData.isSelPop= false;
						return ;
					}
					
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					break;
				default:
					break;
				}
				break;
			case STATUS_GETSUBTASK:
				switch (keyCode) {
				case MyPam.PHONE_NUM5:
				case MyPam.PHONE_FIRE:
				case MyPam.PHONE_SOFT1:
					
						// The subtask can only be taken while the box is in state 1, and the box
						// then closes with state 2.
						if(MangeState.mangeState.myAppData.getKuangziState() ==1){
							getSubTask();
							MangeState.mangeState.myAppData.setKuangziState(2);
							return;
						}
						
					
					break;
				case MyPam.PHONE_SOFT2:
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					break;
				default:
					break;
				}
				break;
			
			case STATUS_SAVE:
				switch (keyCode) {
				case MyPam.PHONE_NUM8:
				case MyPam.PHONE_DOWN:
					MangeState.mangeState.myAppData.saveDown();
					break;
				case MyPam.PHONE_NUM2:
				case MyPam.PHONE_UP:

					MangeState.mangeState.myAppData.saveUp();
					break;
				case MyPam.PHONE_NUM5:
				case MyPam.PHONE_FIRE:
				case MyPam.PHONE_SOFT1:
					// Fire is ignored while a save is running or when isSetSave returns true.
					if(MangeState.mangeState.myAppData.saveing)return;
					if (MangeState.mangeState.myAppData.isSetSave())
						return;
					MangeState.mangeState.myAppData.saveing = true;
					// saveLevelId gets the same index that dimingAray uses, for example 13 for
					// level 1 map 3.
					int pyId=0;
					if(curLevelNo ==1){
						pyId=9+curMapNo;
					}
					MangeState.mangeState.myAppData.saveLevelId = curLevelNo+pyId;
					break;
				case MyPam.PHONE_SOFT2:
					if(MangeState.mangeState.myAppData.saveing)return;
					if(MangeState.mangeState.myAppData.isQuitTip){
						MangeState.mangeState.myAppData.setIsQuitTip(false);
						return;
					}
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					
					break;
				default:
					break;
				}
				break;
			case STATUS_MAP:
				// Big map: direction keys set the scroll direction that drawDaMap applies each
				// frame, and release stops it.
				switch (keyCode) {
				case MyPam.PHONE_NUM6:
				case MyPam.PHONE_RIGHT:
					moveId = 3;
					break;
				case MyPam.PHONE_NUM4:
				case MyPam.PHONE_LEFT:
					moveId = 2;
					break;
				case MyPam.PHONE_NUM8:
				case MyPam.PHONE_DOWN:
					moveId = 1;
					break;
				case MyPam.PHONE_NUM2:
				case MyPam.PHONE_UP:
					moveId = 0;
					break;
				case MyPam.CONFIG_KEY_RELESED:
					moveId = -1;
					break;
				case MyPam.PHONE_SOFT2:
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					break;
				default:
					break;
				}
				break;
			case STATUS_GAOSHIPAI:
			case STATUS_SHIBEI:
				switch (keyCode) {
				case MyPam.PHONE_SOFT2:
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					break;
				default:
					break;
				}
				break;
			case 21:
				// Shop keys: 56, 50 and 53 are the MIDP codes of 8, 2 and 5. They go to the sms
				// object, and -7 returns to walking.
				switch (keyCode) {
				case 56:
				case -2:
					MangeState.mangeState.sms.shopDown();
					break;
				case 50:
				case -1:

					MangeState.mangeState.sms.shopUp();
					break;
				case 53:
				case -5:
				case -6:
					MangeState.mangeState.sms.shopFire();
					break;
				case -7:
					
					gameStatus= STATUS_WALKING;
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * One logic tick. A save request and an active wipe are handled first. Otherwise walking runs
	 * movement, subtask rewards and myAppData.setGun, and the transition states advance the wipe.
	 */
	public void handStateLogic() {
		// isSaveStart is raised inside tick() while walking. Turning it into STATUS_SAVE here
		// opens the save box at state 0 and retracts the panels.
		if(isSaveStart){
			MangeState.mangeState.myAppData.setKuangziState(0);
			isTuichu = true;
			isSaveStart = false;
			gameStatus = STATUS_SAVE;
		}
		
		// Outside STATUS_ZHUANHUAN an active wipe gets change(-20) each tick, and nothing else
		// runs.
		if(gameStatus !=STATUS_ZHUANHUAN &&MangeState.mangeState.myAppData.isZhuanghuan){
			MangeState.mangeState.myAppData.change(-20);
			return ;
		}

		switch (gameStatus) {
		case STATUS_WALKING:
			control();
			closeSubTask();
			MangeState.mangeState.myAppData.setGun();
			break;
		case STATUS_JIESHAO:
			if (!MangeState.mangeState.myAppData.isPb) {
				gameStatus = STATUS_ZHUANHUAN;
				zhuanhuanId = 2;
			}
			break;
		case STATUS_ZHUANHUAN:
			// change(20) is applied each tick until changeY reaches 220, and only then is
			// zhuanhuanId acted on.
			if (MangeState.mangeState.myAppData.changeY < 220)
				MangeState.mangeState.myAppData.change(20);
			if (MangeState.mangeState.myAppData.changeY < 220)
				break;
			switch (zhuanhuanId) {
			case 0:
				gameStatus = STATUS_LOADING;
				break;
			case 1:
				gameStatus = STATUS_JIESHAO;
				MangeState.mangeState.ps.setCurMusicId(1);
				if (MangeState.mangeState.isSound) {
					MangeState.mangeState.ps.playMusic();
				}
				// Level 0 begins its opening scene at gunId 0 and fills bianhuaoId slots 1 and 2.
				if (GameState1.curLevelNo ==0){
					MangeState.mangeState.myAppData.isGun= true;
					MangeState.mangeState.myAppData.gunId= 0;
					MangeState.mangeState.myAppData.myPlayer.bianhuaoId[1]= 1;
					MangeState.mangeState.myAppData.myPlayer.bianhuaoId[2]= 2;
				}
				
				break;
			case 2:
				// Levels 0 and 7 play track 4; every other level plays track 2.
				if (GameState1.curLevelNo == 0 || GameState1.curLevelNo == 7) {
					MangeState.mangeState.ps.setCurMusicId(4);	
				} else {
					MangeState.mangeState.ps.setCurMusicId(2);	
				}
				if (MangeState.mangeState.isSound) {
					MangeState.mangeState.ps.playMusic();
				}

				gameStatus = STATUS_WALKING;
				break;
			case 3:
				// Id 3 comes from setLinkToNext, and id 4 from tick() and zhuanru; both end in
				// STATUS_LOADING.
				zhuanghuanToshinei();
				break;
			case 4:
				zhuanghuanToAuto();
				
				
				break;
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Pixels per sub-step. control() sets it to 4, or 2 when huaxing is set, at each tile
	 * boundary.
	 */
	int spd=8;
	boolean huaxing=false;
	/**
	 * conData value of the cell the hero faces, from getObject; shineilink and drawCunzhang read
	 * it.
	 */
	int posId ;
	/**
	 * Width of the sliding choice box, grown by drawXuanze up to 130.
	 */
	int xuanzeX;
	/**
	 * Selected choice, 0 or 1.
	 */
	int curXuanze;
	/**
	 * Moves the hero one tile at a time. A tile move lasts tileWidth / spd sub-steps, and the
	 * direction is latched and tick() runs only at tile boundaries. While the hero stands still
	 * moveOkId stays 0, so tick() runs every frame.
	 */
	public void control() {

		
		// With no indicator shown, the panels retract while the map is scrolled to its top and the
		// hero is within 100 pixels of the top; otherwise they return during walking. An indicator
		// always brings them back.
		if(!isAnjian){
			if ( myPlayer.yOffSet <= 0 &&   myPlayer.playerY <100 ){
			isTuichu = true;
		}else if(gameStatus ==STATUS_WALKING){
			isTuichu = false;
		}
		}else{
			if(isTuichu){
				isTuichu = false;
			}
		}

		// 移动控制开始
		if(moveOkId ==0|| moveOkId ==tileWidth/spd){
			// At a boundary the held direction (or -1) is taken and tick() runs. With spd 4 and
			// 24-pixel tiles a boundary comes every 6 sub-steps.
			myPlayer.CTRLMove = recordDirId ;
			moveOkId = 0;
			tick();
			
		}
		if (myPlayer.CTRLMove != -1) {
			
			// Facing follows movement only once gunId is past 1.
			if(MangeState.mangeState.myAppData.gunId >1)
			myPlayer.curDir = myPlayer.CTRLMove ;

			// At the start of a tile the cell ahead decides. A non-zero conData value blocks and
			// sets moveOkId to -1, so the increment below brings it back to 0 and the check
			// repeats next frame. A free cell clears the indicator and, after gunId 4, the tip.
			if(moveOkId == 0){
				// 判断与地图物体的相交
				
				
				posId = getObject();
				if (!  huaxing ) {
					spd = 4;
					
				} else {
					spd = 2;
				}
				myPlayer.control(posId, spd);

				if (posId > 0) {
					moveOkId = -1;
				} else {
					isAnjian = false;
					if(MangeState.mangeState.myAppData.gunId >4)
					MangeState.mangeState.myAppData.setStrTip(null);
				}
			}else{
				// Mid-tile sub-steps pass 0, so the move finishes without another collision check.
				myPlayer.control(0, spd);
			}
	
			moveOkId++;
			
		} 

		// Level 6 at gunId 181: walking past row 25 starts the scene and fakes a key release to
		// stop the hero.
		if(curLevelNo == 6 &&  MangeState.mangeState.myAppData.gunId ==181){
			if(myPlayer.getRow(0)>25){
				MangeState.mangeState.myAppData.isGun =true;
			
				 handUserInput(MyPam.CONFIG_KEY_RELESED);
			}
		}


	}


	/**
	 * Returns the conData value of the cell the hero is moving into; here x is the row and y the
	 * column. Example: yOffSet 48 plus playerY 100 gives row 148 / 24 = 6, and moving up (CTRLMove
	 * 0) checks row 5. With CTRLMove -1 the hero's own cell is checked.
	 */
	public int getObject() {
		int x = (myPlayer.yOffSet + myPlayer.playerY) / tileHeight;
		int y = (myPlayer.xOffSet + myPlayer.playerX) / tileWidth;
		switch (myPlayer.CTRLMove) {
		case 0:
			x--;
			break;
		case 1:
			x++;
			break;
		case 2:
			y--;
			break;

		case 3:
			y++;
			break;

		default:
			break;
		}

		return getMapObject(x, y);

	}

	/**
	 * Bounds-checked read of conData[row][col]. Cells outside the map return 0, the same as an
	 * empty cell.
	 */
	public int getMapObject(int x, int y) {

		if (x >= 0 && x < map.mapHeight / tileHeight 
				&& y >= 0 && y < map.mapWidth / tileWidth){
			return map.conData[x][y];
		}
		else
			return 0;
	}



	/**
	 * Banner animation counters for drawZhouwei: dimingX is the width, dimingY the vertical
	 * reveal, dimingTime the hold, and dingmingDir the phase (0 opening, 1 closing).
	 */
	int dimingTime;
	int dingmingDir;
	int dimingX;
	int dimingY;
	int dimingC;

	/**
	 * Positions and actions of scripted characters drawn outside the NPC list; the yongheng flags
	 * keep them visible during level 9 scenes.
	 */
	int teluokeY = 91;
	int teluokeAction = 2;
	boolean yonghengTeluoke;
	int lilinaX;
	int lilinaY;
	int lilinaAction;
	boolean yonghenglilina;
	int dekeX;
	int dekeY;

	int dekeAction = 5;
	/**
	 * While true, update() runs one fade step each frame from drawHei.
	 */
	boolean drawHei;

	/**
	 * Paints one frame and, in STATUS_LOADING, also advances loading. Every draw helper paints on
	 * mg, which is stored here, so they only work when called during this method.
	 */
	public void showResultToUser(Graphics g) {

		mg = g;
		switch (gameStatus) {
		case STATUS_JIESHAO:
			MangeState.mangeState.myAppData.drawPangbai(g);
			MangeState.mangeState.myAppData.drawZhuanhuan(g);
			break;
		case STATUS_ZHUANHUAN:
			MangeState.mangeState.myAppData.drawZhuanhuan(g);
			break;
		// Loading advances by drawing: each frame shows progress, adds 2 to loadId and runs
		// load(). At 100 movement is reset and a wipe follows, using the intro (zhuanhuanId 1)
		// only when gunId is 0.
		case STATUS_LOADING:
			MangeState.mangeState.myAppData.drawProcent(g, loadId);
			loadId += 2;
			load();
			if (loadId >= 100) {
				myPlayer.CTRLMove = -1;
				moveOkId = 0;
				MangeState.mangeState.myAppData.clearLoad();

				if (MangeState.mangeState.myAppData.gunId == 0) {
					zhuanhuanId = 1;
				} else {
					zhuanhuanId = 2;
				}

				gameStatus = STATUS_ZHUANHUAN;
			}
			MangeState.mangeState.myAppData.drawZhuanhuan(g);
			break;
		case STATUS_WALKING:
		case STATUS_POP:
		case STATUS_POPMENU_CONFIRM:
		case 21:
		case STATUS_BUY:
		case STATUS_SALE:
		case STATUS_SAVE:
		case STATUS_MAP:
		case STATUS_GAOSHIPAI:
		case STATUS_GETSUBTASK:
		case STATUS_SHIBEI:
			// Layer order: tiles and static decorations, then scripted characters, then
			// drawThings, which interleaves map objects, NPCs and the hero row by row. Overlays,
			// panels, the big map, messages, the wipe and the battle flash come last.
			drawBG();
			drawFenmu();
			drawTeluoke();
			drawXilufeis();
			drawCunzhang();
			drawLuren();
			drawShibing();
			drawLiliNa();
			drawThings();
			drawDeke();
			drawShuye();
			drawMaimai();
			drawSave();
			drawFucaidan(g);
			drawConfirmMenu();
			drawGaoshipai();
			if (gameStatus == 21) {
				MangeState.mangeState.sms.drawShangdian(mg);
			}
			drawGetSubTask();
			MangeState.mangeState.myAppData.drawJuqing(mg);
			MangeState.mangeState.myAppData.drawHuadong(mg);
			MangeState.mangeState.myAppData.drawTs(mg);
			drawZhouwei();
			drawShuxin();
			drawDaMap();
			MangeState.mangeState.myAppData.drawMessage(mg);
			drawXuanze();
			MangeState.mangeState.myAppData.drawZhuanhuan(mg);
			drawSanbai();
			break;

		default:
			break;

		}
		// The fade is drawn over everything else, whatever the state.
		drawHei();
	}

	/**
	 * The two lines of the choice box drawn by drawXuanze.
	 */
	String[] strXuanz = new String[2];
	/**
	 * Scratch tile column and row for the draw loops.
	 */
	int bbX;
	int bbY;
	/**
	 * Number of columns and rows drawThings walks.
	 */
	int mxD;
	int myD;
	/**
	 * Action of spxBiaoshi, set by setAnjian.
	 */
	int anjianAction;
	/**
	 * Map pixel position of the last NPC drawn with icon 1; npcPx is -1 when the icon drawn was
	 * another one.
	 */
	int npcPx;
	int npcPy;
	boolean isGaoshipai;
	int gaoshipaiId;

	/**
	 * Slides the choice box in from the left. xuanzeX grows 5 per frame to 130 and the text x is 2
	 * * xuanzeX - 259, so the text moves twice as fast and stops at x 1; at xuanzeX 100 the text
	 * is at -59. Row curXuanze is highlighted, and 0x14 is TOP | LEFT.
	 */
	public void drawXuanze() {
		if (xuanzeId == 1) {

			mg.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
			mg.setColor(42, 8, 30);
			mg.fillRect(0, 260 - (MyPam.fontHeight * 2 + 10), xuanzeX,
					MyPam.fontHeight * 2 + 10);
			mg.setColor(87, 44, 34);
			mg.fillRect(0, 260 - (MyPam.fontHeight * 2 + 10)
					+ (MyPam.fontHeight + 5) * curXuanze, xuanzeX,
					MyPam.fontHeight + 5);
			mg.setColor(0xFFFFFF);
			for (int i = 0; i < 2; i++) {
				mg.drawString(strXuanz[i], (-259 + xuanzeX * 2),
						(260 - (MyPam.fontHeight * 2 + 10) + 1 + (MyPam.fontHeight + 5)
								* i + 2), 0x14);
			}

			if (xuanzeX < 130) {
				xuanzeX += 5;
			} else {
				xuanzeX = 130;
			}
		}
	}

	/**
	 * Two overlays from myAppData: drawShuYe with style 0 or 1 on outdoor maps, and drawYg on the
	 * main map of most levels, which is skipped during the gunId 132 to 139 scene on level 7 map
	 * 0.
	 */
	public void drawShuye() {
		if ((curLevelNo == 2 && (curMapNo == 0 || curMapNo == 1))
				|| curLevelNo == 1
				|| (curLevelNo == 3 && curMapNo == 0) || curLevelNo == 6) {
			MangeState.mangeState.myAppData.drawShuYe(mg, 0);
		} else if (curLevelNo == 4) {
			MangeState.mangeState.myAppData.drawShuYe(mg, 1);
		}

		// Matches map 0 of levels 1 to 8 except 5, every level 1 map, and level 2 map 1.
		if ((curLevelNo > 0 && curLevelNo < 9 && curLevelNo != 5 && curMapNo == 0)
				|| curLevelNo == 1 || (curLevelNo == 2 && curMapNo == 1)) {

			if (MangeState.mangeState.myAppData.gunId >= 132
					&& MangeState.mangeState.myAppData.gunId <= 139
					&& curLevelNo == 7 && curMapNo == 0) {
				return;
			}
			MangeState.mangeState.myAppData.drawYg(mg, 150);
		}
	}

	/**
	 * For each visible row k it draws the mapData2 objects, then NPCs, scripted NPCs, drawCeng2
	 * decorations and companions in row k, then the hero when k is his row. Later rows paint over
	 * earlier ones, so lower objects overlap higher ones.
	 */
	public void drawThings() {
		int mid = 0;

		// Levels 7 and 8 use a wider and taller window. Columns start 4 tiles to the left, so wide
		// objects anchored off screen still show.
		if (curLevelNo == 7 || curLevelNo == 8) {
			mxD = 17;
			myD = 26;
		} else {
			mxD = 14;
			myD = 20;
		}
		for (int k = 0; k < myD; k++) {
			bbY = myPlayer.yOffSet / tileHeight + k;

			for (int j = -4; j < mxD; j++) {
				bbX = myPlayer.xOffSet / tileWidth + j;
				if (bbX < map.mapWidth / tileWidth && bbX >= 0
						&& bbY < map.mapHeight / tileHeight && bbY >= 0) {
					mid = map.mapData2[bbY][bbX];
					// Values of 9 and up are objects; mapData2 value 12 draws wholeImage[3]. The
					// anchor 0x21 is HCENTER | BOTTOM, placed on the bottom edge of the cell.
					if (mid >= 9) {

						mg.drawImage(
								wholeImage[(mid - 9)],
								- myPlayer.xOffSet + (bbX
										* tileWidth),
								(bbY * tileHeight - myPlayer.yOffSet)
										+ tileHeight, 0x21);

					}
				}
			}
			// gunId 20 and 21 draw no characters at all, the hero included.
			if (MangeState.mangeState.myAppData.gunId != 20
					&& MangeState.mangeState.myAppData.gunId != 21) {
				drawNpc(k);
				drawMyNpc(k);
				drawCeng2(k);
				if (gameStatus != STATUS_POP) {
					myPlayer
							.drawTongban(
									k,
									mg,
									MangeState.mangeState.myAppData.tongbanFId);
				}

				// The hero's row is (playerY + 16) / tileHeight. For example playerY 140 gives row
				// 6, so objects in rows 7 and below are painted over him.
				if (k == (myPlayer.playerY + 16) / tileHeight
						&& gameStatus != STATUS_POP) {
					myPlayer.paint(mg);
					if (!MangeState.mangeState.myAppData.STATUS_DIALOG
							&& gameStatus == STATUS_WALKING) {
						drawAnjian();
					}
				}
			}
		}

		// Level 7 map 0 adds two fixed images and NPC 3's sprite at tiles (16, 44) and (19, 44).
		// They are drawn after the loop, so they cover everything in it.
		if (curLevelNo == 7 && curMapNo == 0) {
			mg.drawImage(wholeImage[3], (382 - myPlayer.xOffSet),
					(996 - myPlayer.yOffSet), 0x14);
			mg.drawImage(wholeImage[4], (264 - myPlayer.xOffSet),
					(948 - myPlayer.yOffSet), 0x14);
			mg.drawImage(wholeImage[4], (480 - myPlayer.xOffSet),
					(948 - myPlayer.yOffSet), 0x14);
			NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("3"));
			obj.sprite.setAction(2);

			obj.sprite.paint(mg, 16 * tileWidth - myPlayer.xOffSet,
					44 * tileHeight - myPlayer.yOffSet);
			obj.sprite.paint(mg, 19 * tileWidth - myPlayer.xOffSet,
					44 * tileHeight - myPlayer.yOffSet);
			obj.sprite.nextFrame();
		}

	}

	/**
	 * A negative number hides the indicator; 0 or more shows it with that action.
	 */
	public void setAnjian(int num) {
		anjianAction = num;
		isAnjian = true;
		if (num < 0) {
			anjianAction = 0;
			isAnjian = false;
		}
	}

	/**
	 * Indicator over the hero, hidden during automatic scenes.
	 */
	public void drawAnjian() {
		if (isAnjian && !MangeState.mangeState.myAppData.gunAuto) {
			spxBiaoshi.setAction(anjianAction);
			spxBiaoshi.paint(mg, myPlayer.playerX + 12, myPlayer.playerY - 25);
			spxBiaoshi.nextFrame();
		}
	}

	/**
	 * Horizontal test only: true when x lies from 80 pixels left of the view's left edge to 320
	 * pixels right of it.
	 */
	public boolean isScreen(int x) {

		if (x - myPlayer.xOffSet > -80 && x - myPlayer.xOffSet < 320) {
			return true;
		}
		return false;
	}

	/**
	 * Draws, animates and updates every NPC whose row falls in pass posId. Besides painting, it
	 * counts respawn timers, refreshes quest icons, writes NPC cells into conData and runs NPC
	 * movement.
	 */
	public void drawNpc(int posId) {

		if (MangeState.mangeState.myAppData.gunId >= 132
				&& MangeState.mangeState.myAppData.gunId <= 139
				&& curLevelNo == 7 && curMapNo == 0) {
			return;
		}
		if (map.rpgObjects != null) {
			Vector v = map.rpgObjects;

			for (int i = 0; i < v.size(); i++) {
				NPC obj = (NPC) v.elementAt(i);

				// The row test matches drawThings: rowNo 10 with yOffSet 100 gives (240 + 24 -
				// 100) / 24 = 6.
				if (posId != (obj.rowNo * tileHeight + tileHeight - myPlayer.yOffSet)
						/ tileHeight || !isScreen(obj.colNo * tileWidth)) {
					continue;
				}

				// Type 8 NPCs are hidden during several story ranges.
				if (obj.type == 8
						&& ((MangeState.mangeState.myAppData.gunId > 36 && MangeState.mangeState.myAppData.gunId < 41)
								|| (curLevelNo == 9 && curMapNo == 6 && MangeState.mangeState.myAppData.gunId < 194) || MangeState.mangeState.myAppData.gunId > 195)) {
					continue;
				}

				// viewState 1 marks a hidden NPC. Outside levels 0 and 7 its counter rises on
				// walking frames when its row pass comes and it is on screen. After 1000 such
				// frames with no scene running, it reappears at its home cell.
				if (obj.viewState == 1) {
					if (curLevelNo != 7 && curLevelNo != 0 && gameStatus == STATUS_WALKING) {
						obj.time++;
						if (obj.time > 1000 && !MangeState.mangeState.myAppData.isGun) {
							obj.time = 0;
							obj.viewState = 0;

							obj.colNo = obj.redCol;
							obj.rowNo = obj.redRow;
						}
					}
				} else {

					// The sprite origin is the cell centre plus the sub-tile offset, 8 pixels
					// above the cell bottom; drawGunNpc uses the same placement.
					obj.sprite.setPosition(obj.colNo * tileWidth
							+ obj.colNoTemp - myPlayer.xOffSet + tileWidth / 2,
							obj.rowNo * tileHeight + obj.rowNoTemp
									- myPlayer.yOffSet + tileHeight - 8);
					// Chests (type 9) and sprite 10 get no shadow, and an emptied chest
					// (baoxiaoState 2) is not drawn at all.
					if (obj.type == 9 || obj.spriteId == 10) {

						if (obj.type == 9) {
							if (MangeState.mangeState.myAppData.baoxiaoState[obj.dir] == 2) {
								continue;
							}
						}
					} else {
						obj.yinzi.paint(mg,
								obj.colNo * tileWidth + obj.colNoTemp
										- myPlayer.xOffSet + tileWidth / 2,
								obj.rowNo * tileHeight + obj.rowNoTemp
										- myPlayer.yOffSet + tileHeight - 8);

					}

					obj.sprite.paint(mg);

					obj.sprite.nextFrame();
					obj.yinzi.nextFrame();
					// The quest icon is recomputed every frame unless it is 2, the offer icon set
					// by handleCrashNpc. npcWenhao decides the icon; when it gives none but
					// getSubTaskId finds a subtask, icon 0 is used. When the offer animation ends,
					// npcChuanhuan opens the menu.
					if (obj.tubiaoId != 2) {

						obj.tubiaoId = MangeState.mangeState.myAppData
								.getSubTaskId(curLevelNo, obj.ID);
						int idd = obj.tubiaoId;

						obj.tubiaoId = MangeState.mangeState.myAppData
								.npcWenhao(curLevelNo, obj.ID);
						if (obj.tubiaoId < 0 && idd >= 0) {
							obj.tubiaoId = 0;
						}

					} else if (obj.tubiao.getFrame() >= obj.tubiao
							.getSequenceLength() - 1) {
						npcChuanhuan(obj);
					}
					if (obj.tubiaoId >= 0) {
						obj.tubiao.setAction(obj.tubiaoId);

						obj.tubiao.paint(mg, obj.colNo * tileWidth
								+ obj.colNoTemp - myPlayer.xOffSet + tileWidth
								/ 2,
								obj.rowNo * tileHeight + obj.rowNoTemp
										- myPlayer.yOffSet - 22);

						obj.tubiao.nextFrame();
						if (obj.tubiaoId == 1) {
							npcPx = obj.colNo * tileWidth + obj.colNoTemp;
							npcPy = obj.rowNo * tileHeight + obj.rowNoTemp;
						} else {
							npcPx = -1;
						}
					}
					// A standing NPC is registered in the collision grid as type + 8 (type 1 gives
					// 9) when its cell is free, so it blocks the hero and getObject reports it.
					// Chasing type 8 NPCs are left out.
					if (obj.type != 8 && map.conData[obj.rowNo][obj.colNo] == 0) {
						map.conData[obj.rowNo][obj.colNo] = obj.type + 8;
					}

					// Type 10 only idles, chests show closed or open, type 8 chases, width 0 faces
					// its dir, and any other width selects a patrol pattern in moveNPC1.
					if (obj.type == 10) {
						obj.sprite.setAction(0);
					} else if (obj.type == 9) {
						if (MangeState.mangeState.myAppData.baoxiaoState[obj.dir] == 0) {
							obj.sprite.setAction(0);
						} else {
							obj.sprite.setAction(1);
						}
					} else if (obj.type == 8) {
						obj.sprite.setAction(0);
						moveNPC(obj);
					} else if (obj.npcWidth == 0) {
						obj.sprite.setAction(obj.dir);
					} else {
						moveNPC1(obj);
					}
				}

			}
		}

	}

	/**
	 * Called when a level-change wipe completes; load() then builds the new level.
	 */
	public void zhuanghuanToAuto() {

		gameStatus = STATUS_LOADING;

	}

	/**
	 * Called when a map-change wipe inside a level completes. It also refreshes chest states and
	 * starts scenes tied to the map being entered.
	 */
	public void zhuanghuanToshinei() {

		gameStatus = STATUS_LOADING;

		MangeState.mangeState.myAppData.reshBXState();
		// gunId 87 entering level 7 map 0 moves to 88 and stores a return cell; recXY holds
		// column, row and facing for initPlayerPos.
		if (MangeState.mangeState.myAppData.gunId == 87 && curLevelNo == 7
				&& curLevel.curMapNo == 0) {
			MangeState.mangeState.myAppData.gunId += 1;
			MangeState.mangeState.myAppData.recXY[0] = 46;
			MangeState.mangeState.myAppData.recXY[1] = 40;
			MangeState.mangeState.myAppData.recXY[2] = 3;
			MangeState.mangeState.myAppData.isGun = true;
			dekeX = 1164;
			dekeY = 984;
			dekeAction = 4;

		}
		if (MangeState.mangeState.myAppData.gunId == 184 && curLevelNo == 9
				&& curLevel.curMapNo == 2) {
			MangeState.mangeState.myAppData.isGun = true;
		}

		// From gunId 197, level 9 map 5 keeps lilina shown at a fixed spot.
		if (MangeState.mangeState.myAppData.gunId >= 197 && curLevelNo == 9
				&& curLevel.curMapNo == 5) {
			yonghenglilina = true;
			lilinaY = 370;
			lilinaX = 229;
			lilinaAction = 8;

			MangeState.mangeState.myAppData.isGun = true;
		}

		// gunId 185 on that map places teluoke and deke side by side.
		if (MangeState.mangeState.myAppData.gunId == 185 && curLevelNo == 9
				&& curLevel.curMapNo == 5) {
			MangeState.mangeState.myAppData.isGun = true;
			yonghengTeluoke = true;
			teluokeX = 264;
			teluokeY = 336;
			dekeY = 336;
			dekeX = 216;
			teluokeAction = 3;
			dekeAction = 2;
		}

	}

	/**
	 * Door into map lId of the same level, arriving at column co and row ro. Every call shows the
	 * indicator. On a fire press it resets the banner and checks the story gates, each of which
	 * shows a tip or message and returns. Otherwise it sets the target map and its appear cell and
	 * starts a wipe with zhuanhuanId 3; load() then keeps curLevel because isSameLevel is true.
	 */
	public void setLinkToNext(int lId, int co, int ro) {
		setAnjian(4);
		if (isPressOk) {
			dingmingDir = 0;
			dimingTime = 0;
			dimingX = 0;

			dimingC = 0;
			dimingY = 0;
			isAnjian = false;
			isPressOk = false;
			posId = 0;
			if (MangeState.mangeState.myAppData.gunId == 132 && curLevelNo == 7
					&& curLevel.curMapNo == 11 && co == 39) {
				MangeState.mangeState.myAppData.drawTs = true;
				MangeState.mangeState.myAppData.tishiID = 42;
				return;
			} else if (MangeState.mangeState.myAppData.gunId == 112) {
				MangeState.mangeState.myAppData
						.pushMessage("5~-1~-1~-1~\u897f\u8def\u83f2\u65af\uff1a\u5feb\u70b9\u53bb\u7f57\u683c\u5e1d\u90fd\u3002");
				MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData
						.popMessage();
				return;
			} else if (MangeState.mangeState.myAppData.gunId == 57 & curLevelNo == 2
					&& lId == 2 && myPlayer.rank[0] < 10) {
				MangeState.mangeState.myAppData.drawTs = true;
				MangeState.mangeState.myAppData.tishiID = 40;
				return;
			} else if (MangeState.mangeState.myAppData.gunId <= 152
					&& curLevelNo == 7 && lId == 3) {
				MangeState.mangeState.myAppData
						.pushMessage("0~-1~-1~-1~\u74e6\u5c14\u7279\uff1a\u7f57\u4f2f\u7279\u5148\u751f\u597d\u50cf\u4e0d\u5728\u5bb6\uff0c\u6211\u4eec\u8fd8\u662f\u53bb\u5176\u4ed6\u5730\u65b9\u3002");
				MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData
						.popMessage();
				return;
			}
			this.dimingFlag = true;
			// recAllNpc is dropped so that a saved NPC list is not copied into the map being
			// entered.
			MangeState.mangeState.myAppData.recAllNpc = null;
			isSameLevel = true;

			curLevel.curMapNo = lId;

			curLevel.curMap = (Map) curLevel.maps.get(new Integer(lId));

			loadId = 0;
			recordDirId = -1;
			moveOkId = 0;
			this.myPlayer.CTRLMove = -1;
			curLevel.curMap.heroAppearCol = co;

			curLevel.curMap.heroAppearRow = ro;
			gameStatus = STATUS_ZHUANHUAN;
			zhuanhuanId = 3;
		}
	}

	/*
	 * Game state for walking through a level. It holds the current level and map, the player, and the
	 * flags for pending links, NPC talk, shop menus and the gaoshipai notice boards.
	 */

	 
	/**
	 * Starts at 4. shineilink sets 5 for a shop menu, 10 for a gaoshipai notice board and 0 when
	 * leaving level 9.
	 */
	public int gameStatus = STATUS_ZHUANHUAN;// 游戏进行状态
	/**
	 * True when the next load only changes map. load() stage 60 then keeps curLevel, and stage 90
	 * reloads tiles only when changeTile is set.
	 */
	boolean isSameLevel;// 新场景是否和上一个是同一个	

	/**
	 * Held direction, -1 when none.
	 */
	byte recordDirId = -1;
	/**
	 * Notice board lines, split on first draw by drawGaoshipai and dropped when the board opens or
	 * closes.
	 */
	Vector vec;

	/**
	 * Anchor of the NPC menu: the NPC sprite's x, and its y minus npcHeight.
	 */
	int configY;
	int configX ;

	/**
	 * Handles special cells for each level using posId, the conData value ahead of the hero. Door
	 * codes from 77 to 99 come in pairs, and each needs a facing: curDir 0 (up key) or 1 (down
	 * key), except level 7's 78 and 77, which need left and right. Cell 5 faced upward is a
	 * counter whose NPC depends on the map number. Nothing is checked on levels 0, 1, 5 and 6.
	 */
	public void shineilink() {
		
		// 是否有连接到下一图块，如果有，看角色是否正处于连接处并且用户按下了确定键，如果是就1.保持状态 2.处理相关的游戏 3.方向正确
		// 这里连接是单数是下楼 双数是上楼
		
		if (curLevelNo == 1&&posId>1) {
			
		}else if (curLevelNo == 2&&posId>1) {
			// Level 2 map 5: the counter talks to NPC 29 on fire and otherwise shows its name.
			if(map.mapNo == 5&&posId==5&& myPlayer.curDir == 0){
				NPC npc1=(NPC)curLevel.npcs.get(Integer.valueOf("29"));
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
				// Fire on this door also starts a scene before the map switch.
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
					// uses 3, so each notice board has its own text.
					gaoshipaiId = posId-3;
					isPressOk = false;	
					// Opening the board retracts the panels, forces the lines to be split again
					// and starts the box at state 0.
					isGaoshipai = true;
					isTuichu = true;
					vec = null;
					//执行高手牌的游戏
					gameStatus =STATUS_GAOSHIPAI;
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
				// At a counter, a type 1 NPC talks. Any other type opens the menu, and its
				// saleType tells drawConfirmMenu and setMaimai which list to use.
				if(npc1!=null){
					if(isPressOk){
						setAnjian(-1);
						isPressOk = false;									 
						// 到达类型1的npc 2商店
						if(npc1.type == 1){							
							jiaotan(npc1);
						} else {
							gameStatus = STATUS_POPMENU_CONFIRM;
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
					// Level 3's notice board uses strGaoshipai[2].
					gaoshipaiId = posId-3+2;
					isPressOk = false;	
					isGaoshipai = true;
					isTuichu = true;
					vec = null;								
					//执行高手牌的游戏
					gameStatus =STATUS_GAOSHIPAI;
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
					gameStatus =STATUS_GAOSHIPAI;
					MangeState.mangeState.myAppData.setKuangziState(0);
				} 
			}
		}else if (curLevelNo == 5&&posId>1) {
			
		}else if (curLevelNo == 6&&posId>1) {
			
		}else if (curLevelNo == 7&&posId>1) {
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
							gameStatus = STATUS_POPMENU_CONFIRM;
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
							gameStatus = STATUS_POPMENU_CONFIRM;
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
					posId = 0;
					isSameLevel = false;
					curLevelNo = 6;
					curMapNo = 0;
					yRow = 49;
					xCol = 5;
					loadId = 0;
					recordDirId = -1;
					moveOkId = 0;	
					myPlayer.CTRLMove = -1;
					gameStatus = STATUS_LOADING;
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
	
	
	

	int xlfsX;
	int xlfsY;
	int xlfsAction = 5;
	boolean isXiluOn;

	int lurenX = 490;
	int lurenY = 528;

	int lapingY;
	int lapingToX;
	int lapingToY;
	int lapingId;


	// 告示牌内容，"~" 分行
	String[] strGaoshipai = {
			"\u897f\u5317\u51fa\u53e3\uff1a\u901a\u5f80\u5927\u68ee\u6797~\u4e1c\u5317\u51fa\u53e3\uff1a\u901a\u5f80\u54c8\u4e9a\u62c9\u6751\u5c45\u4f4f\u533a\u3002~\u5e02\u96c6\u533a\u897f\u9762\uff1a\u65c5\u5e97~\u5e02\u96c6\u533a\u4e1c\u9762\uff1a\u6c11\u5c453~\u5e02\u96c6\u533a\u4e1c\u5317\u5904\uff1a\u9053\u5177\u94fa~\u5e02\u96c6\u533a\u4e1c\u5357\u5904\uff1a\u94c1\u5320\u94fa",
			"\u5357\u9762\u51fa\u53e3\uff1a\u901a\u5f80\u54c8\u4e9a\u62c9\u6751\u5e02\u96c6\u533a~\u897f\u9762\uff1a\u74e6\u5c14\u7279\u4e4b\u5bb6~\u5317\u9762\uff1a\u6c11\u5c451\uff0c\u6c11\u5c452",
			"\u897f\u5317\u51fa\u53e3\uff1a\u901a\u5f80\u7f57\u683c\u5e1d\u90fd~\u4e1c\u5317\u51fa\u53e3\uff1a\u901a\u5f80\u62c9\u91cc\u9c81\u514b\u77ff\u5c71~\u897f\u5357\u51fa\u53e3\uff1a\u901a\u5f80\u5927\u68ee\u6797~\u5c0f\u9547\u5317\u9762\uff1a\u65c5\u5e97\uff0c\u9152\u9986~\u5c0f\u9547\u897f\u9762\uff1a\u6c11\u5c452~\u5c0f\u9547\u4e1c\u9762\uff1a\u6b66\u5668\u5e97\uff0c\u9053\u5177\u5e97~\u5c0f\u9547\u897f\u5317\u89d2\uff1a\u6c11\u5c451",
			"\u5317\u9762\u51fa\u53e3\uff1a\u901a\u5f80\u7f57\u683c\u5e1d\u90fd~\u897f\u9762\u51fa\u53e3\uff1a\u901a\u5f80\u6d1b\u5c14\u65af\u514b\u57ce~\u4e1c\u9762\u51fa\u53e3\uff1a\u901a\u5f80\u5927\u68ee\u6797~\u897f\u5357\u51fa\u53e3\uff1a\u901a\u5f80\u8718\u86db\u6d1e\u7a74~\u4e1c\u5357\u51fa\u53e3\uff1a\u901a\u5f80\u6b7b\u4ea1\u6c99\u6f20" };
	int vecY = 45;
	boolean isNPCName;
	boolean islinkName;

	///////////////////////////////////////////////////////////////////
	// 告示牌
	///////////////////////////////////////////////////////////////////
	public void drawGaoshipai() {
		if (gameStatus == STATUS_GAOSHIPAI) {

			// 遮盖地图
			MangeState.mangeState.myAppData.drawZhegai(mg);

			if (vec == null) {
				vec = Unit1.getSubsection(strGaoshipai[gaoshipaiId],
						MyPam.font, 190, "~");
			}
			if (MangeState.mangeState.myAppData.getKuangziState() == 1) {
				// 标题
				mg.setColor(0x00ff00);
				mg.drawString("\u544a\u793a\u724c", 120, 20, MyPam.CENTERTOP);

				mg.setColor(0xffffff);
				// 绘制内容
				for (int i = 0; i < vec.size(); i++) {
					mg.drawString((String) vec.elementAt(i), 25, vecY
							+ i * (MyPam.fontHeight + 2), MyPam.LEFTTOP);
				}

			}

			// 绘制框
			MangeState.mangeState.myAppData.drawKuangzi(mg, -1, 1, false, 0);
			if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
				gameStatus = STATUS_WALKING;
				vec = null;
				isTuichu = false;

			}
		}
	}

	public boolean isCloseSubTask;
	public int closeId;

	private void tick() {
		if (!aiStop()) {
			shineilink();
			// 判断是否碰到link
			Enumeration e = curLevel.links.elements();
			if (islinkName) {
				islinkName = false;
				setAnjian(-1);
			}
			while (e.hasMoreElements()) {
				Linker linker = (Linker) e.nextElement();
				if (linker.belongMapID == map.mapNo
						&& linker.crashHero(myPlayer, tileWidth, tileHeight)) {
					setAnjian(4);
					islinkName = true;
					MangeState.mangeState.myAppData
							.setStrTip(new StringBuffer().append(strWenzi[17])
									.append(linker.strName).toString());
					if (isPressOk) {

						setAnjian(-1);
						isPressOk = false;
						if (MangeState.mangeState.myAppData.gunId == 34
								|| MangeState.mangeState.myAppData.gunId == 35) {
							MangeState.mangeState.myAppData.drawTs = true;
							MangeState.mangeState.myAppData.tishiID = 37;
							return;
						}
						if (MangeState.mangeState.myAppData.gunId < 62
								&& curLevelNo == 1 && linker.nextLevelID > 2) {
							MangeState.mangeState.myAppData.drawTs = true;
							if (MangeState.mangeState.myAppData.mainTaskId == 2) {
								MangeState.mangeState.myAppData.tishiID = 40;
							} else {
								MangeState.mangeState.myAppData.tishiID = 38;
							}
							return;
						}
						if (MangeState.mangeState.myAppData.gunId == 112
								&& linker.nextLevelID != 1) {
							MangeState.mangeState.myAppData
									.pushMessage("5~-1~-1~-1~西路菲斯：快点去罗格帝都。");
							// 得到当前信息
							MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData
									.popMessage();
							return;
						}
						if (MangeState.mangeState.myAppData.gunId <= (179 - 9)
								&& curLevelNo == 8 && linker.nextLevelID == 5) {
							MangeState.mangeState.myAppData.drawTs = true;
							MangeState.mangeState.myAppData.tishiID = 42;
							return;
						}

						if (MangeState.mangeState.myAppData.gunId == 93
								&& curLevelNo == 3 && linker.nextLevelID == 1) {
							MangeState.mangeState.myAppData.isGun = true;
							// 写入记录点
							MangeState.mangeState.myAppData.recXY[0] = 8;
							MangeState.mangeState.myAppData.recXY[1] = 5;
							MangeState.mangeState.myAppData.recXY[2] = 1;
							if (MangeState.mangeState.myAppData.recAllNpc != null) {
								MangeState.mangeState.myAppData.recAllNpc = null;
							}
						}
						if (MangeState.mangeState.myAppData.gunId == 99
								&& curLevelNo == 1 && linker.nextLevelID == 2
								&& linker.nextMapID == 0) {

							MangeState.mangeState.myAppData.isGun = true;
						}
						if (MangeState.mangeState.myAppData.gunId == 182
								&& curLevelNo == 6 && linker.nextLevelID == 9
								&& linker.nextMapID == 0) {
							MangeState.mangeState.myAppData.isGun = true;
							return;
						}
						if (MangeState.mangeState.myAppData.gunId == 97
								&& curLevelNo == 1 && linker.nextLevelID == 1
								&& linker.nextMapID == 0) {

							MangeState.mangeState.myAppData.isGun = true;
						}
						if (MangeState.mangeState.myAppData.gunId == 168
								&& curLevelNo == 4 && linker.nextLevelID == 8) {
							MangeState.mangeState.myAppData.isGun = true;
						}
						if (MangeState.mangeState.myAppData.gunId == 139
								&& curLevelNo == 1 && linker.nextLevelID == 1
								&& linker.nextMapID == 3) {
							MangeState.mangeState.myAppData.isGun = true;
						}
						if (MangeState.mangeState.myAppData.gunId == 140
								&& curLevelNo == 1 && linker.nextLevelID == 1
								&& linker.nextMapID == 0) {
							MangeState.mangeState.myAppData.isGun = true;

						}
						if (MangeState.mangeState.myAppData.gunId == 112
								&& curLevelNo == 1 && linker.nextLevelID == 1
								&& linker.nextMapID == 4) {
							dekeX = 276;
							dekeY = 216;
							dekeAction = 2;
							// 写入记录点
							MangeState.mangeState.myAppData.recXY[0] = 11;
							MangeState.mangeState.myAppData.recXY[1] = 10;
							MangeState.mangeState.myAppData.recXY[2] = 0;
							if (MangeState.mangeState.myAppData.recAllNpc != null) {
								MangeState.mangeState.myAppData.recAllNpc = null;
							}
							MangeState.mangeState.myAppData.isGun = true;
						}
						if (MangeState.mangeState.myAppData.gunId == 148
								&& curLevelNo == 1 && linker.nextLevelID == 1
								&& linker.nextMapID == 4) {
							MangeState.mangeState.myAppData.isGun = true;
						}

						if (MangeState.mangeState.myAppData.gunId == 46) {
							if (linker.nextLevelID == 2) {
								isSameLevel = false;
								zhuanru(2, 2);
								// 写入记录点
								MangeState.mangeState.myAppData.recXY[0] = 6;
								MangeState.mangeState.myAppData.recXY[1] = 4;
								MangeState.mangeState.myAppData.recXY[2] = 2;
								if (MangeState.mangeState.myAppData.recAllNpc != null) {
									MangeState.mangeState.myAppData.recAllNpc = null;
								}
								myPlayer.bianhuaoId[1] = -1;
								MangeState.mangeState.myAppData.isGun = true;
								isXiluOn = true;
								xlfsX = 5 * tileWidth + 10;
								xlfsY = 4 * tileHeight - 5;
								xlfsAction = 8;
								return;
							}

							if ((curMapNo == 6 && linker.nextMapID != 2)
									|| (curMapNo == 2 && linker.nextMapID != 0)
									|| (curMapNo == 0 && linker.nextLevelID != 2)) {
								MangeState.mangeState.myAppData.drawTs = true;
								MangeState.mangeState.myAppData.tishiID = 41;
								return;
							}
						}

						if (MangeState.mangeState.myAppData.gunId == 64) {
							if (linker.nextMapID != 1) {
								laping = true;
								lapingId = 0;
								lapingToX = 0;
								lapingToY = 0;
								// 记录英雄自身坐标
								lapingX = myPlayer.xOffSet;
								lapingY = myPlayer.yOffSet;
								return;
							}

							lurenX = 322;
							lurenY = 696;
							MangeState.mangeState.myAppData.isGun = true;
						} else if (MangeState.mangeState.myAppData.gunId == 65) {
							if (linker.nextMapID != 3) {
								laping = true;
								lapingId = 0;
								lapingToX = 0;
								lapingToY = 18 * tileHeight;
								// 记录英雄自身坐标
								lapingX = myPlayer.xOffSet;
								lapingY = myPlayer.yOffSet;
								return;
							}
							lurenX = 730;
							lurenY = 312;
							MangeState.mangeState.myAppData.isGun = true;
						} else if (MangeState.mangeState.myAppData.gunId == 66) {
							if (linker.nextMapID != 4) {
								laping = true;
								lapingId = 0;
								if (linker.nextMapID == 6) {
									lapingToX = myPlayer.xOffSet + 40;
								} else {
									lapingToX = myPlayer.xOffSet - 20;
								}
								lapingToY = 0;
								// 记录英雄自身坐标
								lapingX = myPlayer.xOffSet;
								lapingY = myPlayer.yOffSet;
								return;
							}
							lurenX = 250;
							lurenY = 216;
							MangeState.mangeState.myAppData.isGun = true;
						} else if (MangeState.mangeState.myAppData.gunId == 67) {
							if (linker.nextLevelID != 3
									|| linker.nextMapID != 0) {
								laping = true;
								lapingId = 0;
								lapingToX = myPlayer.xOffSet - 20;
								lapingToY = 0;
								// 记录英雄自身横坐标
								lapingX = myPlayer.xOffSet;
								lapingY = 0;
								return;
							}
						}

						if (linker.nextLevelID == 7
								&& MangeState.mangeState.myAppData.gunId == 70) {
							MangeState.mangeState.myAppData.isGun = true;
						}
						if (curLevelNo == 7 && linker.nextLevelID == 4
								&& MangeState.mangeState.myAppData.gunId < 161) {
							if (MangeState.mangeState.myAppData.gunId != 152
									&& MangeState.mangeState.myAppData.gunId != 160) {
								if (MangeState.mangeState.myAppData.gunId == 154) {
									MangeState.mangeState.myAppData
											.pushMessage("-1~-1~-1~-1~士兵：此处已被封锁，到城中西北角罗伯特家找罗伯特先生！");
								} else {
									MangeState.mangeState.myAppData
											.pushMessage("-1~-1~-1~-1~士兵：此处已被封锁，持有通行证者才可出入此处。");
								}
								// 得到当前信息
								MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData
										.popMessage();
								return;
							}

							MangeState.mangeState.myAppData.isGun = true;
							return;
						}

						if (curLevelNo == 8 && linker.nextLevelID == 6
								&& MangeState.mangeState.myAppData.gunId < 180) {

							if (MangeState.mangeState.myAppData.gunId != 179
									&& MangeState.mangeState.myAppData.gunId != 169) {
								MangeState.mangeState.myAppData
										.pushMessage("-1~-1~-1~-1~守卫：没有执行官的命令，任何人不可进入。");
								// 得到当前信息
								MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData
										.popMessage();
								return;
							}

							MangeState.mangeState.myAppData.isGun = true;
							return;
						}
						// 切换关卡
						if (!curLevel.changeMap(linker, myPlayer)) {
							isSameLevel = false;
							curLevelNo = linker.nextLevelID;
							curMapNo = linker.nextMapID;

							yRow = linker.newHeroRowNo;
							xCol = linker.newHeroColNo;

							xyAction = linker.newHeroActionId;

						} else {
							isSameLevel = true;
						}
						MangeState.mangeState.myAppData.reshBXState();
						dimingFlag = true;
						dimingY = 0;
						dimingX = 0;
						// 状态
						loadId = 0;
						recordDirId = -1;
						moveOkId = 0;
						myPlayer.CTRLMove = -1;
						// 游戏状态
						gameStatus = STATUS_ZHUANHUAN;
						zhuanhuanId = 4;
					}
					break;
				}

			}
			// 碰到NPC
			Vector objs = map.rpgObjects;

			if (isNPCName) {
				isNPCName = false;
				setAnjian(-1);
			}
			for (int i = 0; i < objs.size(); i++) {
				RPGObject obj = (RPGObject) objs.elementAt(i);
				if (obj.collidesWith(myPlayer, tileWidth / 2, tileHeight / 2)) {
					if (isPressOk) {
						setAnjian(-1);
						isPressOk = false;
						// 调用处理NPC碰撞函数
						handleCrashNpc((NPC) obj);
						return;
					}
					if (((NPC) obj).type == 9
							&& MangeState.mangeState.myAppData.baoxiaoState[((NPC) obj).dir] > 0) {
						return;
					}
					if (((NPC) obj).type == 8) {
						return;
					}
					// 显示名称
					setAnjian(4);
					isNPCName = true;
					MangeState.mangeState.myAppData.setStrTip(((NPC) obj).name);
					return;
				}
			}
		}
	}

	///////////////////////////////////////////////////////////////////
	// 朝向判断
	///////////////////////////////////////////////////////////////////
	// 考虑宽度为0的NPC
	public boolean isPenmian(NPC npc) {
		boolean flag = false;
		if (npc.npcWidth == 0 && myPlayer.curDir == 0) {
			flag = true;
		}
		switch (npc.dir) {
		case 0:
			if (myPlayer.curDir == 1) {
				flag = true;
			}
			break;
		case 1:
			if (myPlayer.curDir == 0) {
				flag = true;
			}
			break;
		case 2:
			if (myPlayer.curDir == 3) {
				flag = true;
			}
			break;
		case 3:
			if (myPlayer.curDir == 2) {
				flag = true;
			}
			break;
		}
		return flag;
	}

	///////////////////////////////////////////////////////////////////
	// 交谈内容
	///////////////////////////////////////////////////////////////////
	public void jiaotan(NPC npc) {
		int rdd = getRand(2);

		for (int i = 0; i < npc.talkContents.size(); i++) {

			if (i == rdd || rdd >= npc.talkContents.size()) {
				String t = (String) npc.talkContents.elementAt(i);
				int index = t.indexOf('_');
				String nt = t.substring(0, index).trim();
				String pt = t.substring(index + 1).trim();
				// NPC

				MangeState.mangeState.myAppData.pushMessage(
						(npc.spriteId + 6) + "~1~" + npc.sprite.getX() + "~"
								+ (npc.sprite.getY() - npc.npcHeight) + "~"
								+ npc.name + "：" + nt.substring(i > 0 ? 1 : 0));
				if (!pt.equals("null")) {
					MangeState.mangeState.myAppData
							.pushMessage("0~1~"
									+ (myPlayer.playerX + 12)
									+ "~"
									+ (myPlayer.playerY + 14 - myPlayer.height)
									+ "~" + myPlayer.name[0] + "：" + pt);
				}
			}
		}
		// 得到当前信息
		MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData
				.popMessage();

	}

	///////////////////////////////////////////////////////////////////
	// 传换
	///////////////////////////////////////////////////////////////////
	public void npcChuanhuan(NPC npc) {
		npc.tubiaoId = 0;
		// 打开传换菜单
		gameStatus = STATUS_POPMENU_CONFIRM;
		curMenuIndex = 0;
		saleType = -1;
		myCurNpc = npc;
		// 框子位置初始化
		configX = npc.sprite.getX();
		configY = npc.sprite.getY() - npc.npcHeight;
	}

	///////////////////////////////////////////////////////////////////
	// 接任务
	///////////////////////////////////////////////////////////////////
	public void getSubTask() {
		MangeState.mangeState.myAppData.curSubTaskId = MangeState.mangeState.myAppData.curNpcTaskId;
		// 把该任务的状态改为1
		MangeState.mangeState.myAppData.subTaskState[MangeState.mangeState.myAppData.curNpcTaskId] = 1;
		MangeState.mangeState.myAppData.drawTs = true;
		MangeState.mangeState.myAppData.tishiID = 25;
		MangeState.mangeState.myAppData.setRenwuDacheng(0);
		// 小任务中出现的物品添加
		switch (MangeState.mangeState.myAppData.curSubTaskId) {
		case 1:
			myPlayer.addSth(135, 1);
			break;
		case 7:
			myPlayer.addSth(136, 1);
			break;
		default:
			break;
		}
	}



	
	MyPlayer myPlayer;//主角



	public void closeSubTask() {
		if (isCloseSubTask) {
			if (!MangeState.mangeState.myAppData.STATUS_DIALOG
					&& !MangeState.mangeState.myAppData.drawTs) {
				SubTask subtask = MangeState.mangeState.myAppData
						.getSubTask(MangeState.mangeState.myAppData.curSubTaskId);
				if (closeId == -1) {
					closeId++;
					MangeState.mangeState.myAppData.drawTs = true;
					MangeState.mangeState.myAppData.tishiID = 27;
					MangeState.mangeState.myAppData.strTs[27] = strWenzi[18];
				} else if (closeId == 0) {
					closeId++;
					if (subtask.jMoney > 0) {
						MangeState.mangeState.myAppData.drawTs = true;
						MangeState.mangeState.myAppData.tishiID = 27;
						MangeState.mangeState.myAppData.strTs[27] = strWenzi[19]
								+ subtask.jMoney;
						myPlayer.money += subtask.jMoney;
						return;
					}

				}
				if (closeId == 1) {
					closeId++;
					if (subtask.jExp > 0) {
						if (subtask.jExp >= 10000) {
							MangeState.mangeState.myAppData.drawTs = true;
							MangeState.mangeState.myAppData.tishiID = 27;
							MangeState.mangeState.myAppData.strTs[27] = "获得经验："
									+ (subtask.jExp - 10000);
							MangeState.mangeState.myAppData.shengji(
									subtask.jExp - 10000, 0);
						} else {
							MangeState.mangeState.myAppData.drawTs = true;
							MangeState.mangeState.myAppData.tishiID = 27;
							MangeState.mangeState.myAppData.strTs[27] = strWenzi[20]
									+ subtask.jExp;
							myPlayer.exp += subtask.jExp;
						}
						return;
					}

				}
				if (closeId >= 2) {
					int[] pp = subtask.getPro();
					if (pp == null) {
						isCloseSubTask = false;
					} else {
						if (closeId == 2) {
							Property property = (Property) MangeState.mangeState.myAppData.properties
									.get(Integer.valueOf("" + pp[0]));
							MangeState.mangeState.myAppData.drawTs = true;
							MangeState.mangeState.myAppData.tishiID = 27;
							MangeState.mangeState.myAppData.strTs[27] = strWenzi[21]
									+ pp[1] + "个" + property.name;
							myPlayer.addSth(pp[0], pp[1]);
							closeId++;
							return;
						}
						if (pp.length > 2) {
							Property property = (Property) MangeState.mangeState.myAppData.properties
									.get(Integer.valueOf("" + pp[2]));
							MangeState.mangeState.myAppData.drawTs = true;
							MangeState.mangeState.myAppData.tishiID = 27;
							MangeState.mangeState.myAppData.strTs[27] = strWenzi[21]
									+ pp[3] + "个" + property.name;
							myPlayer.addSth(pp[2], pp[3]);
						}
						isCloseSubTask = false;
					}
				}
			}
			if (!isCloseSubTask) {
				switch (MangeState.mangeState.myAppData.curSubTaskId) {
				case 0:
					myPlayer.clearSth(134, 1, 0, false);
					break;
				case 1:
					myPlayer.clearSth(135, 1, 0, false);
					break;
				case 6:
					myPlayer.clearSth(37, 1, 0, false);
					break;
				case 7:
					myPlayer.clearSth(136, 1, 0, false);
					break;
				}
				MangeState.mangeState.myAppData.subTaskState[MangeState.mangeState.myAppData.curSubTaskId] = 2;
				MangeState.mangeState.myAppData.curSubTaskId = -1;
			}

		}
	}

	public void handleCrashNpc(NPC npc) {
		if (npc.viewState == 1) {
			return;
		}
		int getId = -1;
		switch (npc.type) {
		case 1:
			if (npc.talkContents == null) {
				break;
			}
			if (curLevelNo == 5
					&& (MangeState.mangeState.myAppData.gunId == 175 || MangeState.mangeState.myAppData.gunId == 172)) {
				MangeState.mangeState.myAppData.isGun = true;
				break;
			}
			if (curLevelNo == 5 && MangeState.mangeState.myAppData.gunId == 174) {
				MangeState.mangeState.myAppData.pushMessage("-1~-1~-1~-1~执行官：快去帮我找夜光珠！");
				MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData
						.popMessage();
				break;
			}
			if (posId == 50 && MangeState.mangeState.myAppData.gunId == 170) {
				MangeState.mangeState.myAppData.isGun = true;
				return;
			}
			if (MangeState.mangeState.myAppData.curSubTaskId >= 0) {
				SubTask subtask = MangeState.mangeState.myAppData
						.getSubTask(MangeState.mangeState.myAppData.curSubTaskId);
				if (subtask.mLId == curLevelNo && subtask.mRId == npc.ID
						&& isSubTaskOk(npc.ID)) {
					MangeState.mangeState.myAppData
							.pushMessage((npc.spriteId + 6) + "~-1~-1~-1~"
									+ npc.name + "：" + subtask.dia);
					MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData
							.popMessage();
					closeId = -1;
					isCloseSubTask = true;
					break;
				}
			}
			MangeState.mangeState.myAppData.curNpcTaskId = MangeState.mangeState.myAppData
					.getSubTaskId(curLevelNo, npc.ID);
			if (MangeState.mangeState.myAppData.curNpcTaskId >= 0) {
				npc.tubiaoId = 2;
				break;
			}
			if (MangeState.mangeState.myAppData.gunId == 154
					&& curLevelNo == 7 && curMapNo == 3 && npc.ID == 27) {
				MangeState.mangeState.myAppData.isGun = true;
				break;
			}
			jiaotan(npc);
			break;
		case 2:
		case 7:
			gameStatus = STATUS_POPMENU_CONFIRM;
			curMenuIndex = 0;
			saleType = npc.type;
			myCurNpc = npc;
			configX = npc.sprite.getX();
			configY = npc.sprite.getY() - npc.npcHeight;
			break;
		case 9:
			if (MangeState.mangeState.myAppData.baoxiaoState[npc.dir] == 0) {
				MangeState.mangeState.myAppData.baoxiaoState[npc.dir] = 1;
				getId = -1;
				if (npc.dir >= MangeState.mangeState.myAppData.baoxiaoId.length) {
					getId = -1;
				} else {
					getId = MangeState.mangeState.myAppData.baoxiaoId[npc.dir];
				}
				if (getId < 0) {
					MangeState.mangeState.myAppData.setHuadong(strWenzi[22],
							50);
				} else {
					if (getId < 200) {
						final Property p = (Property) MangeState.mangeState.myAppData.properties
								.get(Integer
										.valueOf(""
												+ MangeState.mangeState.myAppData.baoxiaoId[npc.dir]));
						MangeState.mangeState.myAppData
								.setHuadong(strWenzi[23] + p.name, 50);
						myPlayer.addSth(getId, 1);
					} else {
						// ids from 200 up are money rewards
						MangeState.mangeState.myAppData
								.setHuadong(strWenzi[19] + (getId - 200) + "G",
										50);
						myPlayer.money += getId - 200;
					}
				}
			}
			break;
		case 10:
			isSaveStart = true;
			break;
		default:
			break;
		}

	}

	int[] sto = { 1, 2, 6, 13, 14 };

	public boolean isSubTaskOk(int id) {
		for (int i = 0; i < sto.length; i++) {
			if (MangeState.mangeState.myAppData.curSubTaskId == sto[i]) {
				return true;
			}
		}
		if (MangeState.mangeState.myAppData.panduanSubTask(-1, curLevelNo, id,
				true) == 0)
			return true;
		return false;

	}

	private void changeNpcDirect(NPC npc, MyPlayer player) {

		myPlayer.CTRLMove = -1;
		recordDirId = -1;
		if (player.curDir == 0) {
			npc.dir = 1;
		} else if (player.curDir == 1) {
			npc.dir = 0;
		} else if (player.curDir == 2) {
			npc.dir = 3;
		} else {
			npc.dir = 2;
		}
	}

	public int getMinPos(NPC npc) {
		int min = 0;
		int minNum = 0;
		minNum = Math.abs(npc.colNo - myPlayer.getCol(0))
				+ Math.abs(npc.rowNo - myPlayer.getRow(0));
		for (int i = 1; i < 3; i++) {
			if (minNum > Math.abs(npc.colNo - myPlayer.getCol(i))
					+ Math.abs(npc.rowNo - myPlayer.getRow(i))) {
				minNum = Math.abs(npc.colNo - myPlayer.getCol(i))
						+ Math.abs(npc.rowNo - myPlayer.getRow(i));
				min = i;
			}
		}
		return min;
	}

	public boolean aiStop() {
		if (!MangeState.mangeState.myAppData.STATUS_DIALOG
				&& !MangeState.mangeState.myAppData.gunAuto
				&& (gameStatus == STATUS_WALKING || gameStatus == STATUS_GAOSHIPAI)) {
			return false;
		}
		return true;
	}

	public int getNpcObject(NPC npc) {
		int x = npc.rowNo;
		int y = npc.colNo;
		switch (npc.dir) {
		case 0:
			x--;
			break;
		case 1:
			x++;
			break;
		case 2:
			y--;
			break;
		case 3:
			y++;
			break;
		}
		for (int i = 0; i < 3; i++) {
			int rr = myPlayer.getRow(i);
			int cc = myPlayer.getCol(i);
			if (cc == y && x == rr) {
				return 1;
			}
		}
		if (npc.colNoTemp == 0 && npc.rowNoTemp == 0) {
			int id = getMapObject(x, y);
			if (id > 0) {
				npc.defendPoint++;
			}
			return getMapObject(x, y);
		} else {
			return 0;
		}
	}

	int[][] npcFanwei = {// 最后一位保存 站/行 区分
	{ 4, 3, 4, 3, 0 }, { 3, 0, 3, 0, 0 }, { 0, 3, 0, 3, 0 },
			{ 3, 0, 3, 0, 0 }, { 0, 2, 0, 2, 0 }, { 3, 2, 3, 2, 0 },
			{ 3, 2, 3, 2, 0 },{1, 0, 0, 1, 1, 3, 2, 2, 0},{0, 3, 0, 3, 0},
			};

	boolean isSanbaiNo;
	int sanbaiId;

	public void moveNPC1(NPC npc) {
		switch (npc.npcWidth) {
		case 1:
			npc.sprite.setAction(npc.dir * (npcFanwei[0][4] > 0 ? 2 : 0)
					+ (npcFanwei[0][4] >= 100 && !aiStop() ? 1 : 0));
			if (npcFanwei[0][4] < 100) {
				npcFanwei[0][4] += getRand(3);
				if (npcFanwei[0][4] > 100) {
					npcFanwei[0][4] = 100;
				}
			} else {
				setNpc(npc, 0, 1);
			}
			break;
		case 4:
			if (npcFanwei[1][4] >= 100 && !aiStop()) {
				if (npc.attackPoint == 0) {
					npc.sprite.setAction(3);
				} else {
					npc.sprite.setAction(1);
				}
				setNpc(npc, 1, 1);
			} else {
				npcFanwei[1][4] += getRand(3);
				if (npcFanwei[1][4] > 100) {
					npcFanwei[1][4] = 100;
				}
				if (npc.attackPoint == 0) {
					npc.dir = 3;
					npc.sprite.setAction(4);
				} else {
					npc.dir = 2;
					npc.sprite.setAction(2);
				}
			}
			break;
		case 5:
			if (npcFanwei[2][4] >= 100 && !aiStop()) {
				if (npc.attackPoint == 1) {
					npc.sprite.setAction(1);
				} else {
					npc.sprite.setAction(3);
				}
				setNpc(npc, 2, 1);
			} else {
				if (npc.attackPoint == 1) {
					npc.sprite.setAction(0);
				} else {
					npc.sprite.setAction(2);
				}
				npcFanwei[2][4] += getRand(3);
				if (npcFanwei[2][4] > 100) {
					npcFanwei[2][4] = 100;
				}
			}
			break;
		case 7:
			if (npcFanwei[3][4] >= 100 && !aiStop()) {
				if (npc.attackPoint == 0) {
					npc.sprite.setAction(3);
				} else {
					npc.sprite.setAction(1);
				}
				setNpc(npc, 3, 1);
			} else {
				if (npc.attackPoint == 0) {
					npc.sprite.setAction(2);
				} else {
					npc.sprite.setAction(0);
				}
				npcFanwei[3][4] += getRand(3);
				if (npcFanwei[3][4] > 100) {
					npcFanwei[3][4] = 100;
				}
			}
			break;
		case 9:
			npc.sprite.setAction(npc.dir * (npcFanwei[5][4] > 0 ? 2 : 0)
					+ (npcFanwei[5][4] >= 100 && !aiStop() ? 1 : 0));
			if (npcFanwei[5][4] < 100) {
				npcFanwei[5][4] += getRand(3);
				if (npcFanwei[5][4] > 100) {
					npcFanwei[5][4] = 100;
				}
			} else {
				setNpc(npc, 5, 1);
			}
			break;
		case 10:
			npc.sprite.setAction(npc.dir * (npcFanwei[6][4] > 0 ? 2 : 0)
					+ (npcFanwei[6][4] >= 100 && !aiStop() ? 1 : 0));
			if (npcFanwei[6][4] < 100) {
				npcFanwei[6][4] += getRand(3);
				if (npcFanwei[6][4] > 100) {
					npcFanwei[6][4] = 100;
				}
			} else {
				setNpc(npc, 6, 1);
			}
			break;
		case 12:
			if (npcFanwei[4][4] >= 100 && !aiStop()) {
				if (npc.attackPoint == 1) {
					npc.sprite.setAction(1);
				} else {
					npc.sprite.setAction(3);
				}
				setNpc(npc, 4, 1);
			} else {
				if (npc.attackPoint == 1) {
					npc.sprite.setAction(0);
				} else {
					npc.sprite.setAction(2);
				}
				npcFanwei[4][4] += getRand(3);
				if (npcFanwei[4][4] > 100) {
					npcFanwei[4][4] = 100;
				}
			}
			break;
		case 13:
			npc.sprite.setAction(npc.dir * (npcFanwei[7][8] > 0 ? 2 : 0)
					+ (npcFanwei[7][8] >= 100 && !aiStop() ? 1 : 0));
			if (npcFanwei[7][8] < 100) {
				npcFanwei[7][8] += getRand(3);
				if (npcFanwei[7][8] > 100) {
					npcFanwei[7][8] = 100;
				}
			} else {
				setNpc(npc, 7, 1);
			}
			break;
		case 15:
			if (npcFanwei[8][4] >= 100 && !aiStop()) {
				if (npc.attackPoint == 1) {
					npc.sprite.setAction(3);
				} else {
					npc.sprite.setAction(1);
				}
				setNpc(npc, 8, 1);
			} else {
				if (npc.attackPoint == 1) {
					npc.sprite.setAction(2);
				} else {
					npc.sprite.setAction(0);
				}
				npcFanwei[8][4] += getRand(3);
				if (npcFanwei[8][4] > 100) {
					npcFanwei[8][4] = 100;
				}
			}
			break;
		}
	}

	public void setNpc(NPC npc, int id, int rate) {
		if (aiStop()) {
			return;
		}
		if (npc.colNoTemp == 0 && npc.rowNoTemp == 0) {
			npcFanwei[id][npcFanwei[id].length - 1]++;
			if (npcFanwei[id][npcFanwei[id].length - 1] > 101 + getRand(4)) {
				npcFanwei[id][npcFanwei[id].length - 1] = 0;
			}
			if (npcFanwei[id][npc.attackPoint] == 0
					|| npc.defendPoint >= npcFanwei[id][npc.attackPoint]) {
				npc.defendPoint = 0;
				npc.attackPoint++;
				while (npcFanwei[id][npc.attackPoint] == 0) {
					npc.attackPoint++;
					if (npc.attackPoint >= npcFanwei[id].length - 1) {
						npc.attackPoint = 0;
					}
				}
				if (npc.attackPoint >= npcFanwei[id].length - 1) {
					npc.attackPoint = 0;
					if (npcFanwei[id][npc.attackPoint] == 0) {
						npc.attackPoint = 1;
					}
				}
			}
			npc.defendPoint++;
			switch (npc.attackPoint% 4) {
			case 0:
				npc.dir = 3;
				npc.colNoTemp = 1;
				break;
			case 1:
				npc.dir = 1;
				npc.rowNoTemp = 1;
				break;
			case 2:
				npc.dir = 2;
				npc.colNoTemp = -1;
				break;
			case 3:
				npc.dir = 0;
				npc.rowNoTemp = -1;
				break;
			
			}

		} else {
			if (getNpcObject(npc) > 0) {
				return;
			}
			npc.rate = rate;
			npcMove(npc);
		}
	}

	public void drawSanbai() {
		if (isSanbai) {
			recordDirId = -1;
			moveOkId = 0;
			myPlayer.CTRLMove = recordDirId;
			sanbaiId++;
			if (sanbaiId < 12) {
				if (sanbaiId % 2 > 0) {
					mg.setColor(0xffffff);
					mg.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
				}
			} else {
				if (myNPC != null) {
					myNPC.viewState = 1;
					myNPC = null;
				}
				isSanbai = false;
				sanbaiId = 0;
				if (isSanbaiNo) {
					isSanbaiNo = false;
				} else {
					loadId = 0;
					recPlayerPos();
					clearSpx();
					MangeState.mangeState.myAppData.saveRecord();
					MangeState.mangeState.setState(8);
					MangeState.mangeState.gameState2.mapID = curLevelNo;
					if (MangeState.mangeState.myAppData.gunId == 45) {
						MangeState.mangeState.gameState2.mapID1 = 0;
					} else if (curLevelNo == 7 || curLevelNo == 9) {
						MangeState.mangeState.gameState2.mapID1 = 0;
					} else {
						MangeState.mangeState.gameState2.mapID1 = curMapNo;
					}
				}
			}
		}
	}

	int zhengmian = 0;
	NPC myNPC;



    public void moveNPC(NPC npc) {
        if (aiStop()) {
            return;
        }
        int min = 0;
        // 三拜玩家
        if (myPlayer.feitingState == 0 &&
                Math.abs(npc.colNo * tileWidth + npc.colNoTemp - myPlayer.playerX - myPlayer.xOffSet) <= tileWidth
                && Math.abs(npc.rowNo * tileHeight + npc.rowNoTemp - myPlayer.playerY
                - myPlayer.yOffSet) <= tileHeight) {
            zhengmian = 1;
            switch (myPlayer.getDir(min)) {
                case 0:
                    if (npc.rowNo * tileHeight + npc.rowNoTemp <
                            myPlayer.getRow(min) * tileHeight)
                        zhengmian = 0;
                    break;
                case 1:
                    if (npc.rowNo * tileHeight + npc.rowNoTemp >
                            myPlayer.getRow(min) * tileHeight)
                        zhengmian = 0;
                    break;
                case 2:
                    if (npc.colNo * tileWidth + npc.colNoTemp <
                            myPlayer.getCol(min) * tileWidth)
                        zhengmian = 0;
                    break;
                case 3:
                    if (npc.colNo * tileWidth + npc.colNoTemp >
                            myPlayer.getCol(min) * tileWidth)
                        zhengmian = 0;
                    break;
            }
            isSanbai = true;
            myNPC = npc;
            return;
        }
        if (curLevelNo == 0 || isAnjian) return;
        if (npc.colNoTemp != 0 || npc.rowNoTemp != 0)
            npcMove(npc);
        else {
            // 追捕玩家
            if (myPlayer.feitingState == 0
                    && Math.abs(npc.colNo - myPlayer.getCol(min)) < 3
                    && Math.abs(npc.rowNo - myPlayer.getRow(min)) < 3) {
                // A step is taken only into a free cell, as in the wandering below; with every
                // way towards the player blocked the NPC waits.
                if (npc.colNo > myPlayer.getCol(min) && map.conData[npc.rowNo][npc.colNo - 1] == 0) {
                    npc.dir = 2;
                    npc.colNoTemp--;
                } else if (npc.colNo < myPlayer.getCol(min) && map.conData[npc.rowNo][npc.colNo + 1] == 0) {
                    npc.dir = 3;
                    npc.colNoTemp++;
                } else if (npc.rowNo > myPlayer.getRow(min) && map.conData[npc.rowNo - 1][npc.colNo] == 0) {
                    npc.dir = 0;
                    npc.rowNoTemp--;
                } else if (npc.rowNo < myPlayer.getRow(min) && map.conData[npc.rowNo + 1][npc.colNo] == 0) {
                    npc.dir = 1;
                    npc.rowNoTemp++;
                }
                npc.rate = 3;
                return;
            }
            // 下面代码实现npc的移动
            int rInt = getRand(4);
            if (rInt == npc.dir)
                npc.dir = (npc.dir + 1) % 4;
            else
                npc.dir = rInt;
            npc.rate = 1;
            switch (npc.dir) {
                case 0:
                    if (npc.rowNo <= npc.redRow - 1) {
                        npc.dir = 1;
                        npc.rowNoTemp++;
                    } else {
                        npc.rowNoTemp--;
                        if (npc.rowNo - 1 < 0 || map.conData[npc.rowNo - 1][npc.colNo] != 0) {
                            npc.dir = 1;
                            npc.rowNoTemp = 1;
                        }
                    }
                    break;
                case 1:
                    if (npc.rowNo >= npc.redRow + 1) {
                        npc.dir = 0;
                        npc.rowNoTemp--;
                    } else {
                        npc.rowNoTemp++;
                        if (npc.rowNo + 1 >= map.mapHeight / tileHeight
                                || map.conData[npc.rowNo + 1][npc.colNo] != 0) {
                            npc.dir = 0;
                            npc.rowNoTemp = -1;
                        }
                    }
                    break;
                case 2:
                    if (npc.colNo <= npc.redCol - 2) {
                        npc.dir = 3;
                        npc.colNoTemp++;
                    } else {
                        npc.colNoTemp--;
                        if (npc.colNo - 1 < 0 || map.conData[npc.rowNo][npc.colNo - 1] != 0) {
                            npc.dir = 3;
                            npc.colNoTemp = 1;
                        }
                    }
                    break;
                case 3:
                    if (npc.colNo >= npc.redCol + 2) {
                        npc.dir = 2;
                        npc.colNoTemp--;
                    } else {
                        npc.colNoTemp++;
                        if (npc.colNo + 1 >= map.mapWidth / tileWidth ||
                                map.conData[npc.rowNo][npc.colNo + 1] != 0) {
                            npc.dir = 2;
                            npc.colNoTemp = -1;
                        }
                    }
                    break;
            }
        }
    }

    public void npcMove(NPC npc) {

        if (npc.colNoTemp != 0) {
            if (npc.colNoTemp > 0) {
                npc.colNoTemp += npc.rate;
                if (npc.colNoTemp > tileWidth / 2)
                    map.conData[npc.rowNo][npc.colNo + 1] = npc.type + 10;
                if (npc.colNoTemp >= tileWidth) {
                    npc.colNoTemp = 0;
                    map.conData[npc.rowNo][npc.colNo] = 0;
                    npc.colNo++;
                }
            } else if (npc.colNoTemp > -tileWidth) {
                npc.colNoTemp -= npc.rate;
                if (npc.colNoTemp < -tileWidth / 2)
                    map.conData[npc.rowNo][npc.colNo - 1] = npc.type + 10;
                if (npc.colNoTemp <= -tileWidth) {
                    npc.colNoTemp = 0;
                    map.conData[npc.rowNo][npc.colNo] = 0;
                    npc.colNo--;
                }
            }
        }

        if (npc.rowNoTemp != 0) {
            if (npc.rowNoTemp > 0) {
                npc.rowNoTemp += npc.rate;
                if (npc.rowNoTemp > tileHeight / 2)
                    map.conData[npc.rowNo + 1][npc.colNo] = npc.type + 10;

                if (npc.rowNoTemp >= tileHeight) {
                    npc.rowNoTemp = 0;
                    map.conData[npc.rowNo][npc.colNo] = 0;
                    npc.rowNo++;
                }
            } else if (npc.rowNoTemp > -tileHeight) {
                npc.rowNoTemp -= npc.rate;
                if (npc.rowNoTemp < -tileHeight / 2)
                    map.conData[npc.rowNo - 1][npc.colNo] = npc.type + 10;

                if (npc.rowNoTemp <= -tileHeight) {
                    npc.rowNoTemp = 0;
                    map.conData[npc.rowNo][npc.colNo] = 0;
                    npc.rowNo--;
                }
            }
        }
    }

    public void levelInit() {
        map = curLevel.curMap;
        map.mapWidth = map.cols * tileWidth;
        map.mapHeight = map.rows * tileHeight;
        MangeState.mangeState.myAppData.curMapWidth = map.mapWidth;
        MangeState.mangeState.myAppData.curMapHeight = map.mapHeight;

    }

    public void initPlayerPos() {
        if (MangeState.mangeState.myAppData.gunId == 38 || MangeState.mangeState.myAppData.gunId == 37 ||
                MangeState.mangeState.myAppData.gunId == 109) {

        } else
            myPlayer.pianyiY = 16;
        if (!MangeState.mangeState.myAppData.isReadrms) {
            if (MangeState.mangeState.myAppData.recXY[0] >= 0) {
                if (MangeState.mangeState.myAppData.recAllNpc != null) {
                    map.rpgObjects.removeAllElements();
                    for (int i = 0; i < MangeState.mangeState.myAppData.recAllNpc.size(); i++)
                        map.rpgObjects.addElement(MangeState.mangeState.myAppData.recAllNpc.elementAt(i));
                }
                myPlayer.setCol(MangeState.mangeState.myAppData.recXY[0]);
                myPlayer.setRow(MangeState.mangeState.myAppData.recXY[1]);
                myPlayer.curDir = MangeState.mangeState.myAppData.recXY[2];
                if (zhandouhuilai)
                    zhandouhuilai = false;
                else
                    myPlayer.initJilu();
            } else {
                myPlayer.setCol(map.heroAppearCol);
                myPlayer.setRow(map.heroAppearRow);
                myPlayer.initJilu();
                if (curLevelNo == 0) {
                    isTuichu = true;
                    myPlayer.curDir = 0;
                    myPlayer.yOffSet = 150;
                }
            }
        }
        MangeState.mangeState.myAppData.recXY[0] = -1;
        MangeState.mangeState.myAppData.isReadrms = false;
    }

    public void recPlayerPos() {
        MangeState.mangeState.myAppData.recAllNpc = new Vector();
        for (int i = 0; i < map.rpgObjects.size(); i++)
            MangeState.mangeState.myAppData.recAllNpc.addElement(map.rpgObjects.elementAt(i));
        MangeState.mangeState.myAppData.recXY[0] = myPlayer.getCol(0);
        MangeState.mangeState.myAppData.recXY[1] = myPlayer.getRow(0);
        MangeState.mangeState.myAppData.recXY[2] = myPlayer.curDir;
    }

    public void drawMaimai() {
        if (gameStatus == STATUS_BUY) {
            MangeState.mangeState.myAppData.drawZhegai(mg);
            MangeState.mangeState.myAppData.drawMaimai(mg, saleType);
            MangeState.mangeState.myAppData.drawKuangzi(mg, 0, 1, true, 18);
            if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                gameStatus = STATUS_WALKING;
                isTuichu = false;
            }
        } else if (gameStatus == STATUS_SALE) {
            MangeState.mangeState.myAppData.drawZhegai(mg);
            MangeState.mangeState.myAppData.drawMaimai(mg, 2);
            MangeState.mangeState.myAppData.drawKuangzi(
                    mg, MangeState.mangeState.myAppData.isSelPop ? 0 : 12, 1, true, 18);
            if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                gameStatus = STATUS_WALKING;
                isTuichu = false;
            }
        }
    }

    public void drawGetSubTask() {
        if (gameStatus == STATUS_GETSUBTASK) {
            MangeState.mangeState.myAppData.drawZhegai(mg);
            MangeState.mangeState.myAppData.isSubTaskView = true;
            MangeState.mangeState.myAppData.isChaKanTask = false;
            MangeState.mangeState.myAppData.drawPopMenu(mg, 5, true);
            MangeState.mangeState.myAppData.drawKuangzi(mg, 15, 1, false, 0);
            if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                isTuichu = false;
                MangeState.mangeState.myAppData.isChaKanTask = true;
                MangeState.mangeState.myAppData.isSubTaskView = false;
                gameStatus = STATUS_WALKING;
            }
        }
    }

    Image[] guanka;


    public void drawFucaidan(Graphics g) {
        if (gameStatus == STATUS_POP) {
            MangeState.mangeState.myAppData.drawZhegai(g);
            MangeState.mangeState.myAppData.drawPopMenu(g, fucaidanId, false);
            if (!MangeState.mangeState.myAppData.isSelPop)
                MangeState.mangeState.myAppData.drawKuangzi(g, 12, 1, true, fucaidanId);
            else {
                if (MangeState.mangeState.myAppData.isQuitTip)
                    MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1, true, fucaidanId);
                else if (fucaidanId == 5)
                    MangeState.mangeState.myAppData.drawKuangzi(g,
                            MangeState.mangeState.myAppData.isSubTaskView ? 11 : 10, 1, true, fucaidanId);
                else if (fucaidanId == 4)
                    MangeState.mangeState.myAppData.drawKuangzi(g, -1, 1, true, fucaidanId);
                else if (fucaidanId == 3)  {
                    if (MangeState.mangeState.myAppData.isXuanren)
                        MangeState.mangeState.myAppData.drawKuangzi(g, 14, 1, true, fucaidanId);
                    else
                        MangeState.mangeState.myAppData.drawKuangzi(g, 13, 1, true, fucaidanId);
                }
                else if (fucaidanId == 2 && !MangeState.mangeState.myAppData.zbuseFall)
                    MangeState.mangeState.myAppData.drawKuangzi(g, 13, 1, true, fucaidanId);
                else if (fucaidanId == 0 && !MangeState.mangeState.myAppData.isAIFall)
                    MangeState.mangeState.myAppData.drawKuangzi(g, -1, 1, true, fucaidanId);
                else
                    MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1, true, fucaidanId);
            }
            if (fucaidanId == 6 && MangeState.mangeState.myAppData.isQuitTip)
                MangeState.mangeState.myAppData.drawYesNo(mg, 3);

            if (!MangeState.mangeState.myAppData.isSystemOk) {
                if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                    MangeState.mangeState.myAppData.clearPopImage();
                    gameStatus = STATUS_WALKING;
                    fucaidanId = 0;
                    isTuichu = false;
                }
            } else {
                if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                    MangeState.mangeState.myAppData.isSystemOk = false;
                    switch (MangeState.mangeState.myAppData.curPopRowId) {
                        case 0:
                            MangeState.mangeState.myAppData.setKuangziState(0);
                            MangeState.mangeState.setState(6);
                            break;
                        case 1:
                            MangeState.mangeState.myAppData.setKuangziState(0);
                            MangeState.mangeState.setState(4);
                            break;
                        case 2:
                            MangeState.mangeState.myAppData.clearPopImage();
                            MangeState.mangeState.setState(3);
                            break;
                        // 撤退
                        case 3:
                            if (curLevelNo != 0) {
                                if (dituImage == null) {
                                    MangeState.mangeState.myAppData.drawTs = true;
                                    MangeState.mangeState.myAppData.tishiID = 48;
                                } else if (curMapNo == 0 || (curLevelNo == 2 && curMapNo == 1) ||
                                        curLevelNo == 1) {
                                    gameStatus = STATUS_MAP;
                                    isTuichu = true;
                                    recordDirId = -1;
                                    MangeState.mangeState.myAppData.setKuangziState(0);
                                }
                            } else {
                                MangeState.mangeState.myAppData.drawTs = true;
                                MangeState.mangeState.myAppData.tishiID = 28;
                            }
                            break;
                    }
                }
            }
        }


    }

    public void drawSave() {
        if (gameStatus == STATUS_SAVE) {
            MangeState.mangeState.myAppData.drawZhegai(mg);
            MangeState.mangeState.myAppData.drawSave(mg, 0);
            MangeState.mangeState.myAppData.drawKuangzi(mg, 0, 1, true, 17);
            if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                gameStatus = STATUS_WALKING;
                isTuichu = false;
            }
        }
    }

    public void initShuju() {
        recordDirId = -1;
    }

    public int getRand(int id) {
        return Math.abs(rand.nextInt() % id);
    }

    public void drawBG() {
        drawMapLevel();
        drawCeng1();
        drawBiaoshi();
    }

    public void drawMapLevel() {
        int tileID = 0;
        mg.setColor(66, 19, 28);
        mg.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);

        for (int k = -1; k < 18; k++) {
            bbY = myPlayer.yOffSet / tileHeight + k;
            for (int j = -1; j < 12; j++) {
                bbX = myPlayer.xOffSet / tileWidth + j;
                if (bbX < map.mapWidth / tileWidth && bbX >= 0) {
                    if (bbY < map.mapHeight / tileHeight && bbY >= 0) {
                        tileID = map.mapData1[bbY][bbX];
                        if (tileID >= 0)
                            mg.drawImage(guanka[tileID], bbX * tileWidth - myPlayer.xOffSet,
                                    bbY * tileHeight - myPlayer.yOffSet + tileHeight, 36);
                    }
                }
            }
        }
    }

    public void loadTile(int id) {
        try {
            wholeImage = null;
            Image img;
            if (id == 9)
                img = Image.createImage("/map/level3/tile/tile.png");
            else if (id == 8)
                img = Image.createImage("/map/level3/tile/tile.png");
            else if (id == 2 || id == 5 || id == 6)
                img = Image.createImage("/map/level1/tile/tile.png");
            else
                img = Image.createImage("/map/level" + id + "/tile/tile.png");
            setImage(img);
            img = null;
            if (curLevelNo == 1) {
                wholeImage = new Image[6];
                wholeImage[0] = Image.createImage("/map/all/shu.png");
                wholeImage[1] = Image.createImage("/map/all/qiao2.png");
                wholeImage[2] = Image.createImage("/map/all/qiao3.png");
                wholeImage[3] = Image.createImage("/map/all/qiao.png");
            } else if (curLevelNo == 0) {
                wholeImage = new Image[2];
                wholeImage[0] = Image.createImage("/map/level0/huoshi.png");
                wholeImage[1] = Image.createImage("/map/level0/fengyinjian.png");
            } else if (curLevelNo == 4) {
                readXiaoditu(4, 0);
                wholeImage = new Image[2];
                wholeImage[0] = Image.createImage("/map/l4/kushu.png");
                wholeImage[1] = Image.createImage("/map/l4/shibei.png");
            } else if (curLevelNo == 5) {
                readXiaoditu(5, 0);
                wholeImage = new Image[2];
                wholeImage[0] = Image.createImage("/map/all/shu.png");
                wholeImage[1] = Image.createImage("/map/all/qiao2.png");
            } else if (curLevelNo == 6) {
                readXiaoditu(6, 0);
                wholeImage = new Image[3];
                wholeImage[0] = Image.createImage("/map/all/shu.png");
                wholeImage[1] = Image.createImage("/map/all/qiao2.png");
                wholeImage[2] = Image.createImage("/map/all/qiao.png");
            }
        } catch (Exception ex) {
        }

    }

    public void setImage(Image img) {
        int widthNums = img.getWidth() / tileWidth;
        int heightNums = img.getHeight() / tileHeight;
        guanka = new Image[widthNums * heightNums];
        for (int i = 0; i < heightNums; i++) {
            for (int j = 0; j < widthNums; j++) {
                guanka[i * widthNums + j] =
                        Image.createImage(tileWidth, tileHeight);
                Graphics imgSmallG = guanka[i * widthNums + j].getGraphics();
                imgSmallG.drawImage(img,
                        -j * tileWidth, -i * tileHeight,
                        20);
            }
        }
    }

    int[][] lvguan1 = {
            {1, 35, 89}, {1, 107, 89}, {7, 61, 122}, {2, 24, 125},
            {2, 39, 131}, {2, 94, 126}, {3, 112, 127}, {3, 129, 127},
            {3, 120, 115}, {4, 153, 143}, {4, 229, 143}, {5, 234, 135},
            {5, 29, 262}, {5, 264, 256}, {2, 250, 176}, {2, 244, 189},
            {2, 24, 229}, {2, 33, 231}, {2, 320, 247}, {6, 281, 278},
            {8, 69, 288}, {10, 70, 143}, {0, 24, 179}};
    int[][] mingfang2 = {
            {0, 62, 168}, {2, 48, 135}, {3, 123, 135}, {7, 150, 145},
            {1, 204, 137}, {1, 252, 162}, {1, 299, 162}, {5, 192, 175},
            {3, 224, 175}, {3, 224, 165}, {2, 243, 197}, {2, 319, 197},
            {2, 339, 177}, {2, 349, 182}, {2, 365, 175}, {4, 370, 143},
            {3, 379, 180}, {3, 396, 173}, {5, 313, 240}, {5, 366, 240},
            {4, 62, 263}, {4, 108, 263}, {5, 68, 257}, {5, 114, 257},
            {2, 131, 293}, {2, 148, 285}, {8, 118, 336}};
    int[][] waerte = {
            {2, 48, 102}, {0, 67, 144}, {2, 153, 102}, {0, 115, 144},
            {2, 166, 148}, {2, 187, 148}, {2, 202, 148}, {1, 94, 64},
            {1, 180, 115}, {4, 31, 287}, {4, 85, 287}, {4, 85, 287},
            {5, 38, 280}, {2, 24, 317}, {2, 40, 318}, {2, 56, 317},
            {2, 108, 317}, {5, 165, 317}, {3, 182, 319}, {3, 199, 319},
            {3, 199, 310}, {6, 70, 360}};
    int[][] arwuqi = {
            {0, 40, 92}, {1, 71, 94}, {1, 107, 94}, {2, 95, 130},
            {2, 111, 130}, {3, 26, 128}, {3, 39, 133}, {3, 130, 126},
            {10, 70, 124}, {9, 24, 160}, {4, 29, 202}, {5, 43, 210},
            {6, 127, 185}, {7, 51, 214}, {7, 127, 214}, {8, 84, 238}};
    int[][] ardaoju = {
            {0, 49, 68}, {0, 120, 113}, {1, 52, 103}, {1, 25, 143},
            {2, 25, 114}, {2, 54, 208}, {3, 68, 112}, {3, 138, 216},
            {4, 133, 160}, {8, 94, 151}, {5, 48, 187}, {6, 50, 215},
            {6, 121, 215}, {7, 84, 239}};


    public Level curLevel;// 游戏在进行的级别
    boolean isPressOk;// 记录是否按下Ok按钮

    
    int[][] arjiuguan = {
    		{0, 36, 90}, {0, 108, 90}, {0, 268, 142}, {0, 308, 142}, {1, 62, 128}, {2, 26, 126},
    		{2, 37, 131}, {2, 97, 126}, {2, 183, 174}, {2, 198, 171}, {2, 213, 171}, {2, 198, 160}, {2, 213, 160},
    		{2, 222, 181}, {2, 250, 174}, {2, 240, 181}, {2, 26, 219}, {2, 26, 206}, {2, 35, 229}, {2, 35, 214},
    		{2, 26, 237}, {2, 110, 221}, {2, 226, 222}, {3, 112, 127}, {3, 128, 127}, {3, 121, 116}, {12, 70, 143},
    		{7, 24, 179}, {6, 231, 142}, {9, 306, 181}, {9, 307, 210}, {4, 236, 135}, {4, 31, 262}, {4, 122, 286},
    		{4, 218, 286}, {4, 320, 286}, {4, 320, 222}, {4, 147, 174}, {5, 96, 242}, {5, 215, 242}, {8, 25, 193},
    		{8, 265, 181}, {10, 83, 311}, {11, 174, 232}, {11, 292, 232}
    };
    int[][] arlvguan1 = {
    		{0, 34, 90}, {0, 95, 90}, {1, 60, 126}, {2, 30, 127}, {2, 178, 127}, {3, 108, 128},
    		{3, 124, 128}, {3, 117, 116}, {8, 70, 123}, {7, 24, 158}, {4, 27, 171}, {4, 80, 161}, {4, 177, 157},
    		{4, 121, 239}, {4, 54, 262}, {5, 84, 287}, {6, 140, 150}
    };
    public SpriteX_2 spxMubiao;// 目标图标
    
    // 绘制目标图标, 在具有跳转的地方
    public void drawBiaoshi() 
    {
    	if (isAnjian){
    		return;
    	}
    	Enumeration e = curLevel.links.elements();
    	while(e.hasMoreElements()) 
    	{
    		Linker linker = (Linker)e.nextElement();
    		if(linker.belongMapID == map.mapNo) 
    		{
    			// 判断该跳转是否可见
    			int px = linker.colNo * tileWidth - myPlayer.xOffSet + tileWidth/2;
    			int py = linker.rowNo * tileHeight - myPlayer.yOffSet + tileHeight*3/2;
    			if(px > -10 && px < MyPam.SCREEN_WIDTH && py > -10 && py < MyPam.SCREEN_HEIGHT) 
    			{
	    			spxMubiao.paint(mg, linker.colNo*tileWidth-myPlayer.xOffSet + tileWidth/2, linker.rowNo*tileHeight-myPlayer.yOffSet+tileHeight/2);
	    			spxMubiao.nextFrame();
    			}
    		}
    	}
    }
    
    public void hideNotify() {
    }
    
    // 绘制辅助任务目标
    public void drawTaskSth()
    {
    	{
    		if (MangeState.mangeState.myAppData.gunId == 174) {
    			if (zhongyao == null) {
    				zhongyao = new SpriteX_2("/spx/zhongyaowupin.sprite", "/spx/zhongyaowupin.png");
    		    }
    			// 其中zhongyao 的位置是 col 11, row 14的位置
    			zhongyao.paint(mg, 11*tileWidth-myPlayer.xOffSet + 10, 14*tileHeight-myPlayer.yOffSet);
    			zhongyao.nextFrame();
    			
    			if (myPlayer.getRow(0) == 14 && myPlayer.getCol(0) == 11) {
    				handUserInput(MyPam.CONFIG_KEY_RELESED);
    				MangeState.mangeState.myAppData.isGun = true;
    			}
    		}
    	}
    	
    	{
    		if (MangeState.mangeState.myAppData.STATUS_DIALOG == false) {
    			
    			if (MangeState.mangeState.myAppData.panduanSubTask(-1, 0, 0, false) == 0) {
    				MangeState.mangeState.myAppData.setRenwuDacheng(1);
    			}
    			
    			if (MangeState.mangeState.myAppData.getRenwuDacheng() == 1 && gameStatus == STATUS_WALKING) {
    				MangeState.mangeState.myAppData.setRenwuDacheng(2);
    				
    				MangeState.mangeState.myAppData.drawTs = true;
    				MangeState.mangeState.myAppData.tishiID = 33;
    				
    				switch(MangeState.mangeState.myAppData.curSubTaskId) {
    				case 0:
    					MangeState.mangeState.myAppData.setHuadong(strWenzi[24], 50);
    					break;
    				}
    			}
    		}
    	} 
    	
        if (MangeState.mangeState.myAppData.panduanSubTask(-1, 0, 0, false) == 0) {// 如果没有任务就返回
            return;
        }   

        switch (MangeState.mangeState.myAppData.curSubTaskId) {
        case 0:
        	if (curLevelNo != 1 || map.mapNo != 1) {
        		break;
        	}
        	if (zhongyao == null) {
				zhongyao = new SpriteX_2("/spx/zhongyaowupin.sprite", "/spx/zhongyaowupin.png");
		    }
			// 其中zhongyao 的位置是 col 10, row 16的位置
			zhongyao.paint(mg, 10*tileWidth-myPlayer.xOffSet + 10, 16*tileHeight-myPlayer.yOffSet);
			zhongyao.nextFrame();
			if (!(myPlayer.getRow(0) == 16 && myPlayer.getCol(0) == 10)) {
				break;
			}
			
			setAnjian(4);
            MangeState.mangeState.myAppData.setStrTip(strWenzi[25]);
            if (isPressOk) // 点击了ok按钮
            {
            	setAnjian(-1);
            	isPressOk = false;
            	
            	MangeState.mangeState.myAppData.pushMessage(strWenzi[26]);
                MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData.popMessage();
                
                // 更新任务状态
                MangeState.mangeState.myAppData.panduanSubTask(-2, 0, -1, false);
                myPlayer.addSth(134, 1);
                MangeState.mangeState.myAppData.setRenwuDacheng(1);
            }	// end isPressOk
    		break;
        case 1:
        	if (curLevelNo == 3 && map.mapNo == 0) {
                MangeState.mangeState.myAppData.panduanSubTask(-2, 0, 0, false);
            }
        	break;
        case 4:
        	if (curLevelNo == 8 && map.mapNo == 0) {
                MangeState.mangeState.myAppData.panduanSubTask(-2, 0, 0, false);
            }
        case 13:
        case 14:
    		if (curLevelNo == 2 && map.mapNo == 0) {
                MangeState.mangeState.myAppData.panduanSubTask(-2, 0, 0, false);
            }
    		break;
        case 12:
        	if(curLevelNo != 4 || map.mapNo != 0) {
        		break;
        	}
    		
        	if (zhongyao == null) {
				zhongyao = new SpriteX_2("/spx/zhongyaowupin.sprite", "/spx/zhongyaowupin.png");
		    }
			// 其中zhongyao 的位置是 col 5, row 7的位置
			zhongyao.paint(mg, 5*tileWidth-myPlayer.xOffSet + 10, 7*tileHeight-myPlayer.yOffSet);
			zhongyao.nextFrame();
			if (!(myPlayer.getRow(0) == 7 && myPlayer.getCol(0) == 5)) {
				break;
			}
			
			setAnjian(4);
            MangeState.mangeState.myAppData.setStrTip("重要包裹");
            if (isPressOk) // 点击了ok按钮
            {
            	setAnjian(-1);
            	isPressOk = false;
            	
            	MangeState.mangeState.myAppData.pushMessage("0~-1~-1~-1~瓦尔特：这应该就是波罗姆遗失的包裹吧！");
                MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData.popMessage();
                
                // 更新任务状态
                MangeState.mangeState.myAppData.panduanSubTask(-2, 0, -1, false);
                
                MangeState.mangeState.myAppData.setRenwuDacheng(1);
            }	// end isPressOk
        	
        	break;
        default:
        	break;
        }
	}
    
    
    int[][] huoshi = {
    		{68, 80}, {193, 80}, {324, 146}, {511, 227},
			{74, 380}, {364, 320}, {391, 384}, {508, 372},
			{65, 592}, {219, 553}, {339, 570}, {414, 590}, {508, 519}
	};		// 火把位置
    SpriteX_2 mubiao;
    SpriteX_2 zhongyao;
    int[][] luoecMJ2 = {
    		{1, 83, 70}, {1, 157, 70}, {1, 300, 117}, {1, 413, 117}, {2, 74, 106}, {2, 215, 133}, 
    		{2, 413, 155}, {2, 151, 190}, {2, 218, 190}, {2, 24, 158}, {5, 41, 206}, {5, 409, 196},
    		{2, 441, 158}, {6, 180, 216}, {7, 232, 135}, {7, 241, 122}, {7, 247, 135}, {7, 328, 159}, {7, 344, 159}, {7, 361, 159}, {7, 354, 147}
    }; 
    int[][] yhTa1 = {
    		{0, 76, 165}, {0, 97, 168}, {0, 87, 153}, {0, 129, 165}, {0, 150, 155}, {0, 149, 169}, {0, 138, 153}, {0, 176, 165},
    		{1, 75, 358}, {1, 83, 371}, {1, 76, 382}, {1, 79, 401}, {1, 238, 407}, {1, 256, 405}, {1, 273, 407}, {1, 310, 152},
    		{1, 315, 168}, {2, 96, 192}, {2, 96, 216}, {2, 371, 199}, {2, 120, 216}, {2, 95, 193}, {3, 126, 407}, {3, 219, 407},
    		{3, 265, 167}, {4, 327, 180}, {5, 200, 344}
    };
    int[][] yhTa2 = {
    		{1, 75, 136}, {1, 107, 136}, {1, 316, 136}, {1, 347, 136}, {1, 378, 136}, {1, 363, 376}, {2, 147, 135}, {2, 290, 131},
    		{2, 74, 380}, {2, 417, 431}, {4, 54, 216}, {4, 412, 214}, {4, 156, 336}, {4, 185, 336}, {4, 214, 338}, {4, 199, 351},
    		{4, 145, 358}, {4, 171, 359}, {4, 235, 358}, {4, 247, 360}, {4, 152, 371}, {4, 186, 371}, {4, 221, 371}, {4, 292, 406},
    		{4, 53, 432}, {5, 176, 240}, {6, 265, 240}, {7, 239, 287}, {7, 217, 289}, {7, 270, 287}, {7, 296, 288}, {8, 62, 323}, {8, 409, 323}
    };
    int[][] yhTa3 = {
    		{1, 128, 121}, {1, 145, 133}, {1, 80, 145}, {1, 104, 145}, {1, 126, 145}, {1, 152, 145}, {1, 116, 158}, {1, 224, 180},
    		{1, 245, 182}, {1, 356, 216}, {1, 372, 216}, {1, 392, 216}, {1, 79, 384}, {1, 100, 384}, {1, 355, 350}, {1, 365, 358},
    		{1, 385, 351}, {1, 392, 361}, {4, 192, 308}, {4, 240, 308}, {2, 318, 130}, {2, 73, 168}, {2, 198, 301}, {2, 247, 301},
    		{2, 272, 384}, {2, 362, 384}, {3, 325, 158}, {5, 312, 408}, {6, 302, 349}
    };
    int[][] yhTa4 = {
    		{1, 122, 143}, {1, 146, 131}, {1, 166, 147}, {1, 193, 142}, {1, 193, 130}, {1, 50, 385}, {1, 56, 395}, {1, 98, 431},
    		{1, 170, 336}, {1, 199, 336}, {1, 193, 355}, {1, 248, 336}, {1, 393, 312}, {1, 386, 324}, {1, 409, 321}, {1, 399, 309},
    		{2, 247, 130}, {2, 52, 265}, {2, 387, 431}, {2, 417, 431}, {3, 53, 147}, {3, 58, 161}, {3, 96, 262}, {3, 101, 282},
    		{3, 240, 264}, {3, 245, 277}, {3, 240, 292}, {3, 173, 407}, {3, 178, 427}, {3, 316, 382}, {3, 335, 382}, {3, 348, 382},
    		{5, 321, 192}, {6, 408, 192}
    };
    int[][] yhTa5 = {
    		{1, 80, 139}, {1, 80, 169}, {1, 188, 131}, {1, 201, 133}, {1, 373, 133}, {1, 394, 133}, {1, 322, 213}, {1, 313, 222},
    		{1, 151, 287}, {1, 145, 298}, {1, 154, 299}, {1, 154, 318}, {1, 388, 379}, {1, 390, 385}, {1, 392, 360}, {1, 388, 368},
    		{2, 206, 158}, {3, 198, 348}, {3, 270, 348}, {4, 240, 408}, {5, 221, 347}
    };
    int[][] yhTa6 = {
    		{1, 72, 134}, {1, 104, 134}, {1, 344, 134}, {1, 375, 134}, {2, 57, 168}, {2, 408, 170}, {2, 72, 192}, {2, 386, 194},
    		{2, 58, 217}, {2, 409, 218}, {2, 105, 385}, {2, 93, 408}, {2, 101, 430}, {2, 361, 388}, {2, 373, 410}, {2, 365, 432},
    		{3, 56, 288}, {3, 411, 314}, {4, 176, 240}, {5, 288, 241}
    };
    int[][] jy = {
    		{1, 269, 55}, {1, 509, 55}, {1, 700, 55}, {1, 798, 55}, {1, 823, 55}, {1, 919, 55}, {1, 993, 79}, {1, 1088, 79},
    		{1, 51, 151}, {1, 150, 151}, {1, 221, 151}, {1, 316, 151}, {1, 461, 151}, 	{1, 556, 295}, {1, 652, 295}, {1, 749, 295}, {1, 845, 295},
    		{1, 941, 295}, {1, 100, 343}, {1, 197, 343}, {1, 341, 346}, {1, 435, 346}, {1, 627, 463}, {1, 726, 463}, {1, 1132, 463},
    		{1, 3, 488}, {1, 100, 488}, {1, 196, 487}, {1, 245, 655}, {1, 341, 655}, {1, 436, 655},   {1, 533, 655}, {1, 652, 703}, {1, 749, 703},
    		{1, 847, 703}, {1, 939, 703}, {1, 1036, 703}, {1, 50, 799}, {1, 149, 799}, {1, 244, 799}, {1, 340, 799}, {1, 439, 799}, {1, 536, 799},
    		{1, 630, 799}, {1, 1034, 847}, {1, 222, 943}, {1, 389, 943}, {1, 484, 943}, {1, 628, 943}, {1, 869, 1015}, {1, 966, 1015},
    		{1, 55, 1111}, {1, 249, 1111}, {1, 344, 1111}, {1, 533, 1111}, {1, 630, 1111}, {1, 728, 1111}, {1, 990, 1111}, {1, 1088, 1111}, {1, 1181, 1111},
    		{2, 530, 114}, {2, 532, 132}, {2, 34, 375}, {2, 30, 400}, {2, 341, 376}, {2, 343, 399}, {2, 541, 336}, {2, 509, 358}, {2, 6, 543}, {2, 6, 570},
    		{2, 10, 551}, {2, 342, 551}, {2, 337, 575}, {2, 587, 500}, {2, 792, 593}, {2, 800, 613}, {2, 395, 573}, {2, 877, 595}, {2, 891, 619}, {2, 874, 621},
    		{2, 1111, 567}, {2, 1110, 544}, {2, 81, 691}, {2, 76, 716}, {2, 124, 837}, {2, 149, 837}, {2, 534, 837}, {2, 101, 1025}, {2, 220, 975}, {2, 366, 981},
    		{2, 533, 1029}, {2, 604, 978}, {2, 748, 1028}, {2, 924, 930}, {2, 1052, 978}, {2, 1052, 978}, {2, 1061, 997}, {2, 1047, 1002}, {2, 1134, 1003}, {2, 1156, 1026},
    		{3, 1158, 217}, {3, 1156, 183}, {3, 434, 378}, {3, 433, 410}, {3, 415, 575}, {3, 433, 564}, {3, 749, 601}, {3, 757, 620}, {3, 909, 552}, {3, 900, 571}, {3, 908, 588},
    		{4, 481, 97}, {4, 1079, 123}, {4, 574, 338}, {4, 598, 604}, {4, 960, 605}, {4, 309, 698}, {4, 1005, 748}, {4, 47, 842}, {4, 455, 842}, {4, 1001, 927},
    		{4, 187, 1028}, {4, 362, 1028}, {4, 615, 1029}, {4, 72, 1155}, {4, 169, 1155}, {4, 265, 1155}, {4, 1058, 1155},
    		{5, 405, 550}, {5, 754, 524}, {5, 881, 525}, {5, 98, 1006}, {5, 512, 1006}, {5, 733, 1006}, {5, 922, 909},
    		{6, 721, 71}, {6, 840, 71}, {6, 649, 487}, {6, 962, 487}, {6, 144, 967}, {6, 648, 967}, {6, 961, 871},
    		{7, 360, 367}, {7, 409, 967}
    };

    int tileWidth = 24, tileHeight = 24;
    boolean isAnjian = false;


     int[][] lvguan2 = {
            {0, 79, 113}, {0, 132, 113},
            {1, 48, 192}, {1, 101, 192}, {1, 154, 192},
            {2, 83, 149}, {2, 138, 149},
            {3, 54, 240}, {3, 145, 240},
            {4, 94, 264}};
    int[][] mingfang1 = {
            {2, 48, 157}, {2, 48, 175},
            {1, 63, 192}, {5, 101, 158},
            {3, 143, 203}, {3, 48, 240}, {3, 173, 240},
            {2, 164, 205}, {2, 175, 215},
            {4, 94, 264}};
    int[][] mingfang3 = {
            {0, 157, 161}, {1, 86, 190},
            {2, 72, 151}, {2, 48, 199},{2, 163, 198}, {2, 176, 200},
            {3, 142, 196},  {3, 48, 228}, {3, 48, 240}, {3, 173, 240},
            {4, 94, 264}};

     int[][] arminju1 = {
            {2, 48, 148},{0, 62, 190},{2, 139, 149}, {2, 161, 148},
            {2, 151, 157},{2, 175, 235},
            {1, 96, 119},{1, 144, 119},
            {3, 105, 149}, {3, 174, 149}, {3, 145, 237},
            {4, 107, 264}};


    ///<火焰>0
    SpriteX_2[] huobaoSpx;
    int[] huobaoSpxTime = { 0, 30, 15, 0, 30, };
     int[][] luoecMJ1 = {
            {1, 113, 77}, {1, 51, 77},  {2, 25, 111}, {3, 60, 112}, {3, 76, 112}, {3, 69, 99},
            {4, 130, 105},   {4, 145, 173}, {4, 201, 173},
            {5, 93, 146},  {6, 25, 164}, {6, 32, 175}};
    int[][] luoecLG1 = {
            {1, 33, 149},  {2, 27, 262}, {2, 176, 262}, {3, 158, 148},
            {4, 108, 130},   { 6,109,288}, { 7,72,195 }     };

    int[][] yhTa7 = { {2, 82,144},{3, 58, 159},{3, 58, 207},{3,58, 254}, {4, 170, 159}, {4,170,207},{4, 169,255}}  ;

    public void drawCeng1() {
        drawTaskSth();
          if( curLevelNo==9 ){//yhta
              if(map.mapNo==0){
                  for ( int  i=0; i<yhTa1.length; i++ ){
                          mg.drawImage(wholeImage[ yhTa1[i][0]], yhTa1[i][1]- myPlayer.xOffSet,yhTa1[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 14 * tileWidth+13 - myPlayer.xOffSet, 4 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                 }
              }else if(map.mapNo==1){
                  for ( int  i=0; i<yhTa2.length; i++ ){
                      mg.drawImage(wholeImage[ yhTa2[i][0]-1], yhTa2[i][1]- myPlayer.xOffSet,yhTa2[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 9 * tileWidth+13 - myPlayer.xOffSet, 18 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 9 * tileWidth+13 - myPlayer.xOffSet, 3 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if(map.mapNo==2){
                  for ( int  i=0; i<yhTa3.length; i++ ){
                      mg.drawImage(wholeImage[ yhTa3[i][0]-1], yhTa3[i][1]- myPlayer.xOffSet,yhTa3[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 13 * tileWidth+13 - myPlayer.xOffSet, 16 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 14 * tileWidth+13 - myPlayer.xOffSet, 3 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if(map.mapNo==3){
                  for ( int  i=0; i<yhTa4.length; i++ ){
                      mg.drawImage(wholeImage[ yhTa4[i][0]-1], yhTa4[i][1]- myPlayer.xOffSet,yhTa4[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 3 * tileWidth+13 - myPlayer.xOffSet, 18 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 15 * tileWidth+13 - myPlayer.xOffSet, 1 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if(map.mapNo==4){
                  for ( int  i=0; i<yhTa5.length; i++ ){
                      mg.drawImage(wholeImage[ yhTa5[i][0]-1], yhTa5[i][1]- myPlayer.xOffSet,yhTa5[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 10 * tileWidth+13 - myPlayer.xOffSet, 16 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 9 * tileWidth+13 - myPlayer.xOffSet, 3 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if(map.mapNo==5){
                  for ( int  i=0; i<yhTa6.length; i++ ){
                      mg.drawImage(wholeImage[ yhTa6[i][0]-1], yhTa6[i][1]- myPlayer.xOffSet,yhTa6[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 10 * tileWidth  - myPlayer.xOffSet, 18 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 9 * tileWidth+13 - myPlayer.xOffSet, 3 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if(map.mapNo==6){
                  for ( int  i=0; i<yhTa7.length; i++ ){
                      mg.drawImage(wholeImage[ yhTa7[i][0]-1], yhTa7[i][1]- myPlayer.xOffSet,yhTa7[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 5 * tileWidth  - myPlayer.xOffSet, 12 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }
          }else if (  curLevelNo == 5 ) {
                    mg.drawImage(wholeImage[1], 13*tileWidth - myPlayer.xOffSet+10, 8*tileHeight - myPlayer.yOffSet+5, 17);
          }else if ( curLevelNo == 0 ){//huoshi
              for ( int  i=0; i<huoshi.length; i++ ){
                  mg.drawImage(wholeImage[0],  huoshi[i][0]- myPlayer.xOffSet,huoshi[i][1]- myPlayer.yOffSet, 33);
              }
               mg.drawImage(wholeImage[1],  134- myPlayer.xOffSet,62- myPlayer.yOffSet, 33);

              // load the explosion and target sprites on first use
              if ( mubiao == null ) {
                  try {
                      huobaoSpx = new SpriteX_2[5];
                      huobaoSpx[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite", "/spx/huobaoxiaoguo.png");
                      huobaoSpx[1] = new SpriteX_2(huobaoSpx[0]);
                      huobaoSpx[2] = new SpriteX_2(huobaoSpx[0]);
                      huobaoSpx[3] = new SpriteX_2(huobaoSpx[0]);
                      huobaoSpx[4] = new SpriteX_2(huobaoSpx[0]);
                      mubiao = new SpriteX_2("/spx/mubiao.sprite", "/spx/mubiao.png");
                  } catch (Exception e) {
                  }

              }
              if ( MangeState.mangeState.myAppData.gunId == 4 ) {
               switch (MangeState.mangeState.myAppData.daohangState) {
                   case 0:
                      mubiao.paint(mg, 445 - myPlayer.xOffSet, 462 - myPlayer.yOffSet);
                      mubiao.nextFrame();
                       break;
                   case 1:
                      mubiao.paint(mg, 445 - myPlayer.xOffSet, 223 - myPlayer.yOffSet);
                      mubiao.nextFrame();
                       break;
                   case 2:
                      mubiao.paint(mg, 266 - myPlayer.xOffSet, 223 - myPlayer.yOffSet);
                      mubiao.nextFrame();
                       break;
                   case 3:
                      mubiao.paint(mg, 266 - myPlayer.xOffSet, 313 - myPlayer.yOffSet);
                      mubiao.nextFrame();
                       break;

               }

              }
              // each explosion is shown from tick 40 and its counter restarts after tick 50
              huobaoSpxTime[0]++;
              if ( huobaoSpxTime[0] >= 40){
                  huobaoSpx[0].paint(mg,213 - myPlayer.xOffSet, 444-  myPlayer.yOffSet);
                  huobaoSpx[0].nextFrame();
                  if(huobaoSpxTime[0]>50)  huobaoSpxTime[0]=0;
              }
              huobaoSpxTime[1]++;
              if ( huobaoSpxTime[1] >= 40){
                  huobaoSpx[1].paint(mg,338 - myPlayer.xOffSet, 365-  myPlayer.yOffSet);
                  huobaoSpx[1].nextFrame();
                  if(huobaoSpxTime[1]>50)  huobaoSpxTime[1]=0;
              }
              huobaoSpxTime[2]++;
              if ( huobaoSpxTime[2] >= 40){
                  huobaoSpx[2].paint(mg,446 - myPlayer.xOffSet, 142-  myPlayer.yOffSet);
                  huobaoSpx[2].nextFrame();
                  if(huobaoSpxTime[2]>50)  huobaoSpxTime[2]=0;
              }
              huobaoSpxTime[3]++;
              if ( huobaoSpxTime[3] >= 40){
                  huobaoSpx[3].paint(mg,72 - myPlayer.xOffSet, 72-  myPlayer.yOffSet);
                  huobaoSpx[3].nextFrame();
                  if(huobaoSpxTime[3]>50)  huobaoSpxTime[3]=0;
              }
              huobaoSpxTime[4]++;
              if ( huobaoSpxTime[4] >= 40){
                  huobaoSpx[4].paint(mg,192 - myPlayer.xOffSet, 72-  myPlayer.yOffSet);
                  huobaoSpx[4].nextFrame();
                  if(huobaoSpxTime[4]>50)  huobaoSpxTime[4]=0;
              }
          }else if ( curLevelNo == 1 ) {
              if (map.mapNo == 3) {
                  mg.drawImage(wholeImage[1],  19*tileWidth-myPlayer.xOffSet-11, 14*tileHeight-myPlayer.yOffSet+5,17);
                  mg.drawImage(wholeImage[2],  12*tileWidth-myPlayer.xOffSet-5, 12*tileHeight-myPlayer.yOffSet-60,17);
              } else if (map.mapNo == 6) {
                  mg.drawImage(wholeImage[3],  9*tileWidth-myPlayer.xOffSet-9, 5*tileHeight-myPlayer.yOffSet-35,17);

              }
          }else if ( curLevelNo == 2 ) {
              if (map.mapNo == 0) {
                  for ( int j=0; j<1 ; j++ ) mg.drawImage(wholeImage[j+9], 16*tileWidth-myPlayer.xOffSet-11+36*j, 15*tileHeight-myPlayer.yOffSet+15,17);
                  mg.drawImage(wholeImage[10],  627-myPlayer.xOffSet, 477-myPlayer.yOffSet,17);
                  mg.drawImage(wholeImage[11],  528-myPlayer.xOffSet, 508-myPlayer.yOffSet,17);
              } else if (map.mapNo == 1) {
                  mg.drawImage(wholeImage[5],  2*tileWidth-myPlayer.xOffSet-11, 5*tileHeight-myPlayer.yOffSet+15,17);
                  mg.drawImage(wholeImage[7],  371-myPlayer.xOffSet, 309-myPlayer.yOffSet,17);
                  mg.drawImage(wholeImage[8],  131-myPlayer.xOffSet, 50-myPlayer.yOffSet,17);
                  mg.drawImage(wholeImage[9],  170-myPlayer.xOffSet, 438-myPlayer.yOffSet,17);
                  mg.drawImage(wholeImage[7],  61-myPlayer.xOffSet, 116-myPlayer.yOffSet,17);
              } else if (map.mapNo == 2) {
                  for ( int j=0; j<waerte.length ; j++ ){
                      mg.drawImage(wholeImage[waerte[j][0]], waerte[j][1] - myPlayer.xOffSet, waerte[j][2] - myPlayer.yOffSet, 36);
                 }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 83 - myPlayer.xOffSet, 348 - myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              } else if (map.mapNo == 3) {
                  for ( int j=0; j<mingfang2.length ; j++ ){
                      mg.drawImage(wholeImage[mingfang2[j][0]], mingfang2[j][1] - myPlayer.xOffSet, mingfang2[j][2] - myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 131- myPlayer.xOffSet, 326- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }   else if (map.mapNo == 4) {
                  for ( int j=0; j<mingfang3.length ; j++ ) {
                      mg.drawImage(wholeImage[mingfang3[j][0]], mingfang3[j][1] - myPlayer.xOffSet, mingfang3[j][2] - myPlayer.yOffSet, 36);
                 }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 107- myPlayer.xOffSet, 255- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }  else if (map.mapNo == 5) {
                  for ( int j=0; j<lvguan1.length ; j++ ) {
                      if(lvguan1[j][0]==10) {
                          NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("29"));
                          obj.sprite.paint(mg, lvguan1[j][1] - myPlayer.xOffSet, lvguan1[j][2] - myPlayer.yOffSet);
                          obj.sprite.nextFrame();
                      }
                      else mg.drawImage(wholeImage[lvguan1[j][0]], lvguan1[j][1] - myPlayer.xOffSet, lvguan1[j][2] - myPlayer.yOffSet, 36);
                   }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 83 - myPlayer.xOffSet, 280 - myPlayer.yOffSet);
                      spxMubiao.paint(mg, 302 - myPlayer.xOffSet, 197 - myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }  else if (map.mapNo == 6) {
                  for ( int j=0; j<lvguan2.length ; j++ ) {
                      mg.drawImage(wholeImage[lvguan2[j][0]], lvguan2[j][1] - myPlayer.xOffSet, lvguan2[j][2] - myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 107- myPlayer.xOffSet, 255- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if (map.mapNo == 7) {
                  for ( int j=0; j<mingfang1.length ; j++ ) {
                      mg.drawImage(wholeImage[mingfang1[j][0]], mingfang1[j][1] - myPlayer.xOffSet, mingfang1[j][2] - myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 107- myPlayer.xOffSet, 255- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }
          }else if ( curLevelNo == 3 ) {
              if (map.mapNo == 1) {
                   for ( int j=0; j<arminju1.length ; j++ ) {
                       mg.drawImage(wholeImage[arminju1[j][0]], arminju1[j][1]-myPlayer.xOffSet, arminju1[j][2]-myPlayer.yOffSet, 36);
                   }
                  if(!isAnjian){
                         spxMubiao.paint(mg, 121- myPlayer.xOffSet, 255- myPlayer.yOffSet);
                         spxMubiao.nextFrame();
                     }
              } else if (map.mapNo == 7) {
                  for ( int j=0; j<mingfang1.length ; j++ ) {
                      mg.drawImage(wholeImage[mingfang1[j][0]], mingfang1[j][1] - myPlayer.xOffSet, mingfang1[j][2] - myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 131- myPlayer.xOffSet, 326- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              } else if (map.mapNo == 4) {
                   for ( int j=0; j<arjiuguan.length ; j++){
                       if(arjiuguan[j][0]==12){
                           NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("22"));
                           obj.sprite.setPosition(arjiuguan[j][1] - myPlayer.xOffSet, arjiuguan[j][2] - myPlayer.yOffSet);
                            obj.sprite.paint(mg);
                            obj.sprite.nextFrame();
                       }
                       else mg.drawImage(wholeImage[arjiuguan[j][0]], arjiuguan[j][1]-myPlayer.xOffSet, arjiuguan[j][2]-myPlayer.yOffSet, 36);
                   }
                   if(!isAnjian){
                       spxMubiao.paint(mg,96- myPlayer.xOffSet, 305- myPlayer.yOffSet);
                       spxMubiao.nextFrame();
                   }
              } else if (map.mapNo == 2) {
                    for ( int j=0; j<arlvguan1.length ; j++ ){
                        if(arlvguan1[j][0]==8){
                            NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("24"));
                             obj.sprite.setAction(2);
                            obj.sprite.setPosition(arlvguan1[j][1] - myPlayer.xOffSet, arlvguan1[j][2] - myPlayer.yOffSet);
                            obj.sprite.paint(mg);
                            obj.sprite.nextFrame();
                        } else  mg.drawImage(wholeImage[arlvguan1[j][0]], arlvguan1[j][1]-myPlayer.xOffSet, arlvguan1[j][2]-myPlayer.yOffSet, 36);
                    }
                    if(!isAnjian){
                        spxMubiao.paint(mg,96- myPlayer.xOffSet, 280- myPlayer.yOffSet);
                        spxMubiao.paint(mg, 160-myPlayer.xOffSet, 60-myPlayer.yOffSet);
                        spxMubiao.nextFrame();
                    }
              } else if (map.mapNo == 3) {
                   for ( int j=0; j<lvguan2.length ; j++ ) {
                       mg.drawImage(wholeImage[lvguan2[j][0]], lvguan2[j][1] - myPlayer.xOffSet, lvguan2[j][2] - myPlayer.yOffSet, 36);
                   }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 107- myPlayer.xOffSet, 255- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if (map.mapNo == 5) {
                   for ( int j=0; j<ardaoju.length ; j++){
                      if(ardaoju[j][0]==8){
                         NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("21"));
                          obj.sprite.setPosition(ardaoju[j][1] - myPlayer.xOffSet, ardaoju[j][2] - myPlayer.yOffSet);
                         obj.sprite.paint(mg);
                        obj.sprite.nextFrame();
                      }
                      else  mg.drawImage(wholeImage[ardaoju[j][0]], ardaoju[j][1]-myPlayer.xOffSet, ardaoju[j][2]-myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 96- myPlayer.xOffSet, 230- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              } else if (map.mapNo == 6) {
                    for ( int j=0; j<arwuqi.length ; j++ ){
                        if(arwuqi[j][0]==10){
                            NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("20"));
                            obj.sprite.setPosition(arwuqi[j][1] - myPlayer.xOffSet, arwuqi[j][2] - myPlayer.yOffSet);
                             obj.sprite.paint(mg);
                            obj.sprite.nextFrame();
                        }
                        else  mg.drawImage(wholeImage[arwuqi[j][0]], arwuqi[j][1]-myPlayer.xOffSet, arwuqi[j][2]-myPlayer.yOffSet, 36);
                    }
                    if(!isAnjian){
                        spxMubiao.paint(mg, 96- myPlayer.xOffSet, 230- myPlayer.yOffSet);
                        spxMubiao.nextFrame();
                    }
              }
          }else if ( curLevelNo == 6 ) {
              mg.drawImage(wholeImage[1], 528-myPlayer.xOffSet, 877-myPlayer.yOffSet, 36);
              mg.drawImage(wholeImage[1], 792-myPlayer.xOffSet, 877-myPlayer.yOffSet, 36);
              mg.drawImage(wholeImage[2], 240-myPlayer.xOffSet, 450-myPlayer.yOffSet, 36);
          }  else if ( curLevelNo == 7 ) {
              if ( map.mapNo == 0 ) {
                  mg.drawImage(wholeImage[ 11], 1042-myPlayer.xOffSet, 601-myPlayer.yOffSet, 36);
              }
              else if ( map.mapNo == 1 ) {
                  for ( int j=0; j<arwuqi.length ; j++ ){
                      if(arwuqi[j][0]==10){
                          NPC  obj = (NPC) curLevel.npcs.get(Integer.valueOf("1"));
                          obj.sprite.setAction(2);
                          obj.sprite.setPosition(arwuqi[j][1] - myPlayer.xOffSet, arwuqi[j][2] - myPlayer.yOffSet);
                          obj.sprite.paint(mg);
                          obj.sprite.nextFrame();
                      }
                      else  mg.drawImage(wholeImage[arwuqi[j][0]], arwuqi[j][1]-myPlayer.xOffSet, arwuqi[j][2]-myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 4 * tileWidth  - myPlayer.xOffSet, 9 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }   else if ( map.mapNo == 2 ) {
                  for ( int j=0; j<ardaoju.length ; j++ ){
                      if(ardaoju[j][0]==8){
                          NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("2"));
                          obj.sprite.setPosition(ardaoju[j][1] - myPlayer.xOffSet, ardaoju[j][2] - myPlayer.yOffSet);
                          obj.sprite.paint(mg);
                          obj.sprite.nextFrame();
                      }
                      else  mg.drawImage(wholeImage[ardaoju[j][0]], ardaoju[j][1]-myPlayer.xOffSet, ardaoju[j][2]-myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 96- myPlayer.xOffSet, 230- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }  else  if ( map.mapNo == 6 ) {
                  NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("37"));
                 obj.sprite.setPosition(85 - myPlayer.xOffSet,126 - myPlayer.yOffSet);
                  obj.sprite.paint(mg);
                  obj.sprite.nextFrame();
                  mg.drawImage(wholeImage[2], 372-myPlayer.xOffSet, 156-myPlayer.yOffSet, 36);
                  if(!isAnjian){
                      spxMubiao.paint(mg,16 * tileWidth+13-myPlayer.xOffSet, 3 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 4 * tileWidth  - myPlayer.xOffSet, 9 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                 }
              } else if ( map.mapNo == 9 ) {
                  mg.drawImage(wholeImage[ 0], 156-myPlayer.xOffSet, 175-myPlayer.yOffSet, 36);
              }   else  if ( map.mapNo == 11 ) {
                  for ( int j=0; j<jy.length ; j++ ) {
                      if(isScreen(jy[j][1]))
                     mg.drawImage(wholeImage[jy[j][0]-1], jy[j][1]- myPlayer.xOffSet, jy[j][2]- myPlayer.yOffSet, 36);
                 }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 20 - myPlayer.xOffSet, 560 - myPlayer.yOffSet);
                      spxMubiao.paint(mg, 1170 - myPlayer.xOffSet, 510 - myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
             }
          }else if ( curLevelNo == 8 ) {//luoecMJ2
           if (map.mapNo == 1) {
               for ( int j=0; j<luoecMJ1.length ; j++ ) {
                  mg.drawImage(wholeImage[luoecMJ1[j][0]-1], luoecMJ1[j][1]- myPlayer.xOffSet, luoecMJ1[j][2]- myPlayer.yOffSet, 36);
              }
               if(!isAnjian){
                   spxMubiao.paint(mg, 5 * tileWidth  - myPlayer.xOffSet, 11 * tileHeight+15-myPlayer.yOffSet);
                   spxMubiao.nextFrame();
               }
           } else if (map.mapNo == 2) {
               for ( int j=0; j<luoecMJ2.length ; j++){
                   mg.drawImage(wholeImage[luoecMJ2[j][0]-1], luoecMJ2[j][1]- myPlayer.xOffSet, luoecMJ2[j][2]- myPlayer.yOffSet, 36);
               }
               if(!isAnjian){
                   spxMubiao.paint(mg, 8 * tileWidth  - myPlayer.xOffSet, 8 * tileHeight-myPlayer.yOffSet);
                   spxMubiao.nextFrame();
               }
           } else if (map.mapNo == 3) {
                 for ( int j=0; j<arjiuguan.length ; j++){
                     if(arjiuguan[j][0]==12){
                         NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("14"));
                         obj.sprite.setPosition(arjiuguan[j][1] - myPlayer.xOffSet, arjiuguan[j][2] - myPlayer.yOffSet);
                          obj.sprite.paint(mg);
                          obj.sprite.nextFrame();
                     }
                     else mg.drawImage(wholeImage[arjiuguan[j][0]], arjiuguan[j][1]-myPlayer.xOffSet, arjiuguan[j][2]-myPlayer.yOffSet, 36);
                 }
                  if(!isAnjian){
                      spxMubiao.paint(mg,96- myPlayer.xOffSet, 305- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
           }  else if (map.mapNo == 4) {
                 for ( int j=0; j<ardaoju.length ; j++){
                    if(ardaoju[j][0]==8){
                        NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("15"));
                         obj.sprite.setPosition(ardaoju[j][1] - myPlayer.xOffSet, ardaoju[j][2] - myPlayer.yOffSet);
                         obj.sprite.paint(mg);
                        obj.sprite.nextFrame();
                    }
                    else  mg.drawImage(wholeImage[ardaoju[j][0]], ardaoju[j][1]-myPlayer.xOffSet, ardaoju[j][2]-myPlayer.yOffSet, 36);
                }
                   if(!isAnjian){
                       spxMubiao.paint(mg,96- myPlayer.xOffSet, 230- myPlayer.yOffSet);
                       spxMubiao.nextFrame();
                   }
           } else if (map.mapNo == 5) {
               NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("17"));
                 obj.sprite.setAction(2);
                 obj.sprite.paint(mg,117- myPlayer.xOffSet, 160- myPlayer.yOffSet);
                 obj.sprite.nextFrame();
               for ( int j=0; j<luoecLG1.length ; j++ ){
                   mg.drawImage(wholeImage[luoecLG1[j][0]-1], luoecLG1[j][1]- myPlayer.xOffSet, luoecLG1[j][2]- myPlayer.yOffSet, 36);
               }

               if(!isAnjian){
                   spxMubiao.paint(mg,2*tileWidth+5-myPlayer.xOffSet, 3*tileHeight-myPlayer.yOffSet);
                   spxMubiao.paint(mg, 5 * tileWidth  - myPlayer.xOffSet, 11 * tileHeight+15-myPlayer.yOffSet);
                   spxMubiao.nextFrame();
               }
           }else if (map.mapNo == 6) {//lvguan2
               for ( int j=0; j<lvguan2.length ; j++ ) {
                   mg.drawImage(wholeImage[lvguan2[j][0]], lvguan2[j][1] - myPlayer.xOffSet, lvguan2[j][2] - myPlayer.yOffSet, 36);
               }
               if(!isAnjian){
                   spxMubiao.paint(mg, 107 - myPlayer.xOffSet, 255 - myPlayer.yOffSet);
                   spxMubiao.nextFrame();
               }
           }else if (map.mapNo == 7) {
               for ( int j=0; j<arwuqi.length ; j++ ){
                   if(arwuqi[j][0]==10){
                       NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("20"));
                       obj.sprite.setPosition(arwuqi[j][1] - myPlayer.xOffSet, arwuqi[j][2] - myPlayer.yOffSet);
                       obj.sprite.paint(mg);
                        obj.sprite.nextFrame();
                   }
                   else  mg.drawImage(wholeImage[arwuqi[j][0]], arwuqi[j][1]-myPlayer.xOffSet, arwuqi[j][2]-myPlayer.yOffSet, 36);
               }
               if(!isAnjian){
                   spxMubiao.paint(mg, 96- myPlayer.xOffSet, 230- myPlayer.yOffSet);
                   spxMubiao.nextFrame();
               }
           }
          }
    }





	//游戏界面

	public static int curLevelNo = 0;//当前游戏进行到哪个系列段
	
	//中心村
	int [][] jishi = new int[][]{
			{0,158,358},{0,179,358},{0,424,289},{0,435,300},{0,672,383},{0,665,393},{0,671,406}
			,{0,142,455},{0,194,446},{1,166,451},{1,640,308}
	};
	//菊民路
	int [][] juming = new int[][]{
			{0,54,142},{0,100,142},{0,203,402},{0,203,428},{0,203,454},{1,311,271}
	};
	//启明村
	int [][] aoerzhen = new int[][]{
			{6,493,503},{5,326,235,1},{5,450,202,1},{5,450,202,1}
		   ,{5,735,108,1},{5,777,186,3},{5,777,186,3},{5,904,71,5},
		   {5,851,250,5},{5,129,237,3},{5,129,383,3},{5,207,419,5},
		   {5,419,392,3},{5,542,327,5},{5,605,365,3},{5,106,473,3},
		   {5,57,593,3},{5,347,501,3},{5,273,576,3},{5,413,594,5},
		   {5,641,474,5},{5,681,549,5},{5,742,611,1},{5,951,610,1},	
		   
		   {3,853,225},{3,300,257},{3,244,34},{3,297,34},{3,929,29},
		   {3,133,94},{3,9,130},{3,489,204},{3,568,204},{3,873,196},
		   {3,908,196},{3,920,252},{3,357,368},{3,545,357},{3,38,395},
		   {3,105,395},{3,578,392},{3,795,430},{3,446,448},{3,538,448},
		   {3,446,515},{3,538,515},{3,294,472},{3,313,538},{3,252,597},
		   {3,544,593},{3,808,611},{3,872,611},{3,213,639},{3,392,613},
		   
		   {0,350,193},{0,348,217},{3,584,640},{3,716,685},{3,846,685},
		   
		   {0,27,124},{0,41,132},{0,65,127},{0,184,79},{0,192,69},{0,240,67},
		   {0,325,113},{0,448,226},{0,470,222},{0,760,242},{0,751,257},{0,735,267},
		   {0,388,286},{0,407,294},{0,380,314},{0,484,392},{0,731,183},{0,497,399},
		   {0,485,408},{0,62,475},{0,72,486},{0,755,464},{0,779,490},{0,70,538},
		   {0,150,628},{0,156,660},
		   
		   {1,750,43},{1,769,72},{1,586,226},{1,600,235},{1,638,492},{1,650,508},
		   {1,240,538},{1,245,557},{1,220,561},{1,810,585},{0,768,591},{1,558,678},
		   {2,97,516},{1,2,72},{1,429,80},{1,403,83},{1,35,356},{1,107,340},
		   {1,20,380},{1,125,356},
		   
		   {0,18,72},{0,6,90},{0,491,155},{0,509,161},{0,523,154},{0,584,156},
		   {0,599,159},{0,615,160},{0,634,155},{0,646,145},{0,854,177},{0,860,192},
		   {0,6,325},{0,20,331},{0,43,322},
		   
		   {4,214,64},{4,339,160},{4,661,356},{4,905,641}
		   
	};
		   //绿明村
	int [][] lgdd = new int[][]{
			 {0,396,622},{1,144,180},{1,114,263},{1,114,326},{1,471,401}
			,{1,725,407},{1,542,527},{1,833,503},{1,833,579},{1,333,575}
			,{1,461,575},{1,627,609},{1,725,609},{1,231,681},{1,645,692}
			,{1,774,692},{1,833,657},{1,368,813},{1,117,899},{1,366,899}
			,{1,525,885},{1,597,918},{1,884,918},{1,1044,918},{1,548,711}
			   
			,{2,885,291},{2,981,287},{2,326,1087},{2,508,1087}
			   
			,{3,418,197},{3,435,197},{3,425,207},
			 
			{3,500,517},{3,690,517},{3,900,423},
			{3,900,438},{3,900,456},
			   
			   {4,209,605},{4,137,765},{4,673,822},{4,723,822}   
			  ,{4,1005,888},{5,588,510},{5,717,505},{5,1040,942}   
			  ,{5,118,1012},  {2,229,520},{2,122,520}
			  
			 ,{7,366,222},{7,963,579},{7,327,1154},{7,508,1154}
			 
			 ,{9,922,331}
			 
	};
	//洛布特家
	int [][] luobotejia = new int[][]{
		 	{2,52,158},{3,104,191},{5,167,169},{4,51,236},{4,51,431},{6,80,236}
		   ,{6,127,236},{6,127,275},{6,79,432},{7,58,273},{8,63,361}
		   
	};
	//皇宫一楼
	int [][] huanggong = new int[][]{
			{1,170,153},{1,416,153},{1,57,520},{1,89,520},{1,120,520},{1,527,520},{1,558,520},{1,590,520},{1,620,520}
		   ,{2,221,148},{2,329,195},{2,460,148},{3,290,175},{3,371,175}
		   ,{3,174,528},{3,462,528},{5,207,216},{5,207,264},{5,448,216},{5,448,264},
		   {5,88,560},{5,566,560},{4,288,300},{6,393,300},{4,260,406},{6,419,406},{4,260,507},{6,419,507}
		   ,{4,260,595},{6,419,595}
		   ,{4,56,550},{6,644,540},{7,243,358},{7,431,358},{7,243,455},{7,431,455},{7,243,550},{7,431,550}
		   ,{7,243,647},{7,431,647},{7,508,518},{7,654,518},{7,508,668},{7,654,668}
		   ,{8,151,514},{8,55,669},{8,519,551},{8,535,545},{8,649,647},{8,630,660}
		   ,{9,82,625},{9,564,624}
	};
	int [][] huanggshinei = new int[][]{
			{1,96,160},{1,126,160},{1,157,160},{2,48,156},{3,77,154},{3,100,201},{3,148,201},{4,97,180},{5,94,223}
	};
			//扼兹罗兽穴二层
	int [][] lglg2 = new int[][]{
			{2,136,132},{3,50,179},{4,90,173},{4,140,173},{4,50,238}
		   ,{4,177,238},{5,106,214},{5,156,214}
	};
			//扼兹罗兽穴一层
	int [][] lglg1 = new int[][]{
			{1,83,94},{1,124,94},{2,223,90},{2,307,75},{2,439,78},{4,27,130},{5,202,131},{6,130,130}
		   ,{6,268,132},{7,54,137},{7,104,136},{7,440,127},{7,28,165},{7,220,156},{7,31,213},{7,437,213},{8,48,161}
	};
		//曼塔王国
	int [][] lgtss = new int[][]{
			{1,395,120},{2,50,150},{2,416,150},{2,50,430},{2,416,430},{3,91,192},{3,122,192},{3,153,192},{3,184,192}
		 ,{3,215,192},{3,290,192},{3,321,192},{3,352,192},{3,383,192},{3,91,263},{3,122,263},{3,153,263},{3,184,263},
		 {3,215,263},{3,290,263},{3,321,263},{3,352,263},{3,383,263},{3,91,336},{3,122,336},{3,153,336},{3,184,336}
		 ,{3,215,336},{3,290,336},{3,321,336},{3,352,336},{3,383,336}
		 ,{4,98,383},{4,167,383},{4,280,383},{4,349,383}
		 ,{5,177,431},{6,264,431}
	};
	//萨姆王座
	int [][] lghz1 = new int[][]{
			{3,112,107},{3,246,106},{3,376,419},{4,265,212},{4,297,212}
		   ,{2,152,240},{5,191,240},{2,200,480},{5,238,480}
		   ,{5,407,467},{6,96,280},{6,336,280},{6,96,450},{6,96,522},
		   {7,50,371},{7,121,372},{7,50,599},{7,121,599},{8,50,671},{8,415,671}
		   ,{9,366,503},{10,299,610},{10,342,610},{10,385,610}
	};
	/**    罗尔兽山 */
	int[][] luoerch = new int[][] { 
			{0,529,500},{1,335,168},{1,845,122},{1,954,122},{1,179,279},{1,458,290},{1,741,290},{1,845,290}
		   ,{1,954,290},{1,1061,290},{1,185,405},{1,449,405},{1,611,405},{1,693,410},{1,369,587},{1,965,624}
		   ,{1,1101,609},{1,155,681},{1,338,681},{1,575,692},{1,434,749},{1,188,836},{1,851,818},{1,788,917}
		   ,{1,171,974},{1,851,984},{1,378,1059},{1,704,1068},{1,533,1187},{1,642,1187},
		   
		   {2,124,146}
	}; 
	
	int[][] luoerchju3 = new int[][] { 
			{1,149,108},{2,99,108},{2,131,108},{2,99,323},{2,29,371},{3,99,163},{4,74,375},{5,68,469},{6,168,522}
		   ,
	};
	
	int baitian = 1;
	int saleType;//买卖物品类别（2=武器，7=药品）
	public void drawCeng2(int posId){
		if(curLevelNo==8){
			if(map.mapNo==0){
				for(int i = 0;i < luoerch.length;i++){
					if(posId == (luoerch[i][2] - myPlayer.yOffSet) / tileHeight&&isScreen(luoerch[i][1])){
						if(luoerch[i][0] == 0){
							penquan.paint(mg, luoerch[i][1]-myPlayer.xOffSet, luoerch[i][2]-myPlayer.yOffSet);
							penquan.nextFrame();
						}else if(luoerch[i][0] == 1){
							mg.drawImage(ludeng, luoerch[i][1]-myPlayer.xOffSet, luoerch[i][2]-myPlayer.yOffSet, Graphics.HCENTER | Graphics.BOTTOM);
						}else{
							mg.drawImage(wholeImage[luoerch[i][0] + 1], luoerch[i][1]-myPlayer.xOffSet, luoerch[i][2]-myPlayer.yOffSet, MyPam.LEFTBOTTOM);
						}
					}
				}
			}else if(map.mapNo==8){
				for(int i = 0;i < luoerchju3.length;i++){
					if(posId == (luoerchju3[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[luoerchju3[i][0] - 1], luoerchju3[i][1]-myPlayer.xOffSet, luoerchju3[i][2]-myPlayer.yOffSet, MyPam.LEFTBOTTOM);
					}
				}
			}
		}else if(curLevelNo==7){
			if(map.mapNo==0){
				
				int ludengId = -1;
				for(int i = 0;i < lgdd.length;i++){
					if(lgdd[i][0] == 1){
						ludengId++;
					}
					if(posId == (lgdd[i][2] - myPlayer.yOffSet) / tileHeight&&isScreen(lgdd[i][1])){
						if(lgdd[i][0] == 0){
							penquan.paint(mg, lgdd[i][1]-myPlayer.xOffSet, lgdd[i][2]-myPlayer.yOffSet);
							penquan.nextFrame();
						}else if(lgdd[i][0] == 1){
							mg.drawImage(ludeng, lgdd[i][1]-myPlayer.xOffSet, lgdd[i][2]-myPlayer.yOffSet, Graphics.HCENTER | Graphics.BOTTOM);
						}else{
							mg.drawImage(wholeImage[3 + lgdd[i][0]], lgdd[i][1]-myPlayer.xOffSet, lgdd[i][2]-myPlayer.yOffSet - tileHeight, MyPam.CENTERTOP);
						}
					}
				}
			}else if(map.mapNo==3){
				for(int i = 0;i < luobotejia.length;i++){
					if(posId == (luobotejia[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[luobotejia[i][0] - 1], luobotejia[i][1]-myPlayer.xOffSet, luobotejia[i][2]-myPlayer.yOffSet, MyPam.LEFTBOTTOM);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 5 * tileWidth - myPlayer.xOffSet, 19 * tileHeight - 5 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==4){
				for(int i = 0;i < huanggong.length;i++){
					if(posId == (huanggong[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[huanggong[i][0] - 1], huanggong[i][1]-myPlayer.xOffSet, huanggong[i][2]-myPlayer.yOffSet, MyPam.LEFTBOTTOM);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 14 * tileWidth + 13 - myPlayer.xOffSet, 28 * tileHeight + 15 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==5){
				for(int i = 0;i < huanggshinei.length;i++){
					if(posId == (huanggshinei[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[huanggshinei[i][0] - 1], huanggshinei[i][1]-myPlayer.xOffSet, huanggshinei[i][2]-myPlayer.yOffSet, MyPam.LEFTBOTTOM);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 5 * tileWidth  - myPlayer.xOffSet, 13 * tileHeight - 15 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==6){
				for(int i = 0;i < lglg1.length;i++){
					if(posId == (lglg1[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[lglg1[i][0] - 1], lglg1[i][1]-myPlayer.xOffSet, lglg1[i][2]-myPlayer.yOffSet, MyPam.LEFTBOTTOM);
					}
				}
			}else if(map.mapNo==7){
				for(int i = 0;i < lglg2.length;i++){
					if(posId == (lglg2[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[lglg2[i][0] - 1], lglg2[i][1]-myPlayer.xOffSet, lglg2[i][2]-myPlayer.yOffSet, MyPam.LEFTBOTTOM);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 5 * tileWidth - myPlayer.xOffSet, 10 * tileHeight + 15 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==8){
				for(int i = 0;i < lgtss.length;i++){
					if(posId == (lgtss[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[lgtss[i][0] - 1], lgtss[i][1]-myPlayer.xOffSet, lgtss[i][2]-myPlayer.yOffSet, MyPam.LEFTBOTTOM);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 9 * tileWidth  + 13 - myPlayer.xOffSet, 19 * tileHeight  - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==9){
				for(int i = 0;i < lghz1.length;i++){
					if(posId == (lghz1[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[lghz1[i][0] - 1], lghz1[i][1]-myPlayer.xOffSet, lghz1[i][2]-myPlayer.yOffSet, MyPam.LEFTBOTTOM);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 7 * tileWidth + 13 - myPlayer.xOffSet, 4 * tileHeight - myPlayer.yOffSet);
					spxMubiao.paint(mg, 9 * tileWidth  + 13 - myPlayer.xOffSet, 28 * tileHeight + 15 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}else if(map.mapNo==10){
				for(int i = 0;i < lglg2.length;i++){
					if(posId == (lglg2[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[lglg2[i][0] - 1], lglg2[i][1]-myPlayer.xOffSet, lglg2[i][2]-myPlayer.yOffSet, MyPam.LEFTBOTTOM);
					}
				}
				if(!isAnjian){
					spxMubiao.paint(mg, 5 * tileWidth + 0 - myPlayer.xOffSet, 10 * tileHeight + 15 - myPlayer.yOffSet);
					spxMubiao.nextFrame();
				}
			}
		}else if(curLevelNo==3){
			if(map.mapNo==0){
				
				int ludengId = -1;
				for(int i = 0;i < aoerzhen.length;i++){
					if(aoerzhen[i][0] == 5){
						ludengId++;
					}
					if(posId == (aoerzhen[i][2] - myPlayer.yOffSet) / tileHeight){
						if(aoerzhen[i][0] == 6){
							penquan.paint(mg, aoerzhen[i][1]-myPlayer.xOffSet, aoerzhen[i][2]-myPlayer.yOffSet);
							penquan.nextFrame();
						}else if(aoerzhen[i][0] == 5){
							mg.drawImage(ludeng, aoerzhen[i][1]-myPlayer.xOffSet, aoerzhen[i][2]-myPlayer.yOffSet, Graphics.HCENTER | Graphics.BOTTOM);
						}else{
							mg.drawImage(wholeImage[7 + aoerzhen[i][0]], aoerzhen[i][1]-myPlayer.xOffSet, aoerzhen[i][2]-myPlayer.yOffSet - tileHeight, MyPam.CENTERTOP);
						}
					}
				}
			}
			//中心村
		}else if(curLevelNo==2){
			if(map.mapNo==0){
				for(int i = 0;i < jishi.length;i++){
					if(posId == (jishi[i][2] - myPlayer.yOffSet) / tileHeight){
						mg.drawImage(wholeImage[7 + jishi[i][0]], jishi[i][1]-myPlayer.xOffSet - 11, jishi[i][2]-myPlayer.yOffSet - tileHeight, MyPam.CENTERTOP);
					}
				}
			}else if(map.mapNo==1){
				for(int i = 0;i < juming.length;i++){
					if(posId == (juming[i][2] - myPlayer.yOffSet) / tileHeight){
						if(juming[i][0]==1&&MangeState.mangeState.myAppData.gunId < 144){
							continue;
						}else{
							mg.drawImage(wholeImage[10 + juming[i][0]], juming[i][1]-myPlayer.xOffSet - 11, juming[i][2]-myPlayer.yOffSet - tileHeight, MyPam.CENTERTOP);
						}
					}
				}
			}
		}
	}
	private void drawConfirmMenu(){
		if (this.gameStatus == STATUS_POPMENU_CONFIRM) {
			mg.setColor(0x000000);
			switch(saleType){
				case -1:
					maxMenuIndex = 3;
					paintMenu(mg,curMenuIndex + 1,configX + 3,configY,1,curMenuIndex == 0);
					break;
				case 2:
				case 7:
					maxMenuIndex = 4;
					paintMenu(mg,curMenuIndex + 1,configX + 3,configY,1,curMenuIndex == 0);
					break;
				default:
					break;
			}
		}
	}
	public void setMaimai(int maiormai){
		MangeState.mangeState.myAppData.popImge = null;
		switch(saleType){
			case 2:
				MangeState.mangeState.myAppData.setMaimai(myCurNpc.weaponVec, maiormai,saleType);
				break;
			case 7:
				MangeState.mangeState.myAppData.setMaimai(myCurNpc.medicVec,maiormai,saleType);
				break;
		}
	}
	int[] num7Move = new int[]{0,0,1,1,2,2,1,1,0,0,-1,-1,-2,-2,-1,-1};//对七个人物行走时增减的不同值
	int num7MoveId;
	int dituWidth;
	int dituHeight;
	Image[] zwImage;
	int zw1;










    //==========================================================================主菜单





    private void paintMenu(Graphics g, int id, int x, int y, int w, boolean isCurrent) {
        if (configImage == null) {
            try {
                configImage = new Image[8];
                if (maxMenuIndex == 3) {
                    configImage[0] = Unit1.readImage("/data/config.bin", 0);
                    configImage[1] = Unit1.readImage("/data/config.bin", 247);
                    configImage[2] = Unit1.readImage("/data/config.bin", 881);
                    configImage[3] = Unit1.readImage("/data/config.bin", 722);
                } else {
                    for (int i = 0; i < 5; i++) {
                        configImage[i] = Unit1.readImage("/data/config.bin", false);
                    }
                    configImage[5] = Unit1.readImage("/data/config.bin", true);
                }
                configImage[6] = Image.createImage("/popName/all/name12.png");
                configImage[7] = Image.createImage("/popName/all/name13.png");
            } catch (IOException e) {
            }

        }

        g.drawImage(configImage[0], x, y - 33 + num7Move[num7MoveId], MyPam.CENTERTOP);

        g.drawImage(configImage[id], x, y - 27 + num7Move[num7MoveId], MyPam.CENTERTOP);
        g.drawImage(configImage[6], x - 30 - num7Move[num7MoveId], y - 24, MyPam.CENTERTOP);
        g.drawImage(configImage[7], x + 30 + num7Move[num7MoveId], y - 24, MyPam.CENTERTOP);

        num7MoveId++;
        if (num7MoveId > num7Move.length - 1) {
            num7MoveId = 0;
        }
    }

    private void handleMenuKeyBrowse(boolean isDown) {
        if (isDown) {
            curMenuIndex = (curMenuIndex >= maxMenuIndex - 1) ? 0 : (curMenuIndex + 1);
        } else {
            curMenuIndex = (curMenuIndex <= 0) ? maxMenuIndex - 1 : (curMenuIndex - 1);
        }
    }

    public void readXiaoditu(int id1, int id2) {
        try {
            dituImage = Image.createImage("/map/level" + id1 + "/ditu" + id2 + ".png");
            dituWidth = dituImage.getWidth();
            dituHeight = dituImage.getHeight();
        } catch (IOException e) {
        }
    }

    public void clearSpx() {
        caidanxiang1.removeAllSpx();
        curLevel.npcs.clear();
        curLevel.links.clear();
        curLevel.maps.clear();
        if (spxBiaoshi!=null)
        spxBiaoshi.removeAllSpx();
        if (spxMubiao!=null)
        spxMubiao.removeAllSpx();
        myPlayer.clearSpx();
    }
//===========================================================周围

    int zwRate = 8;
    SpriteX_2 caidanxiang1;
    SpriteX_2 caidanxiang2;

    public void drawZhouwei() {
        if (MangeState.mangeState.myAppData.STATUS_DIALOG || MangeState.mangeState.myAppData.juqingState != 0) {
            isTuichu = true;
            isDuihua=true;
        }else if (isDuihua) {
            isDuihua=false;
            isTuichu = false;
        }
        if (zwImage == null) {
            zwImage = new Image[7];
            for (int i = 0; i < 6; i++) {
                zwImage[i] = Unit1.readImage("/data/luopan.bin", false);
            }
            zwImage[6] = Unit1.readImage("/data/luopan.bin", true);

            caidanxiang1 = new SpriteX_2("/spx/caidanxiang.sprite", "/spx/caidanxiang.png");
            caidanxiang2 = new SpriteX_2(caidanxiang1);
        }
        if (isTuichu) {
            if (zw1 > 0) {
                zw1 -= 131 / zwRate;
                if (zw1 < 0) {
                    zw1 = 0;
                }
            }
        } else {
            if (zw1 < 131) {
                zw1 += 131 / zwRate;
                if (zw1 > 131) {
                    zw1 = 131;
                }
            }
        }

        mg.drawImage(zwImage[4], -131 + zw1, 131, MyPam.LEFTTOP);
        mg.setColor(0x28, 0x18, 0x25);
        mg.fillRect(0, -131 + zw1, 58, 54);
        mg.setClip(0, -131 + zw1, 57, 53);
        if (MangeState.mangeState.mapON) {

            if (dituImage != null) {
                int xxx = (myPlayer.xOffSet + myPlayer.playerX) * dituWidth / map.mapWidth;
                int yyy = -131 + zw1 + (myPlayer.yOffSet + myPlayer.playerY) * dituHeight / map.mapHeight;
                int pyxxxx = 0;
                int pyyyyy = 0;
                if (xxx > 30) {
                    pyxxxx = xxx - 30;
                    xxx = 30;
                    if (-pyxxxx + dituWidth < 43) {
                        xxx += 43 + pyxxxx - dituWidth;
                        pyxxxx -= 43 + pyxxxx - dituWidth;
                    }
                }
                if (yyy > 25) {
                    pyyyyy = yyy - 25;
                    yyy = 25;
                    if (-pyyyyy + dituHeight < 41) {
                        yyy += 41 + pyyyyy - dituHeight;
                        pyyyyy -= 41 + pyyyyy - dituHeight;
                    }
                }
                mg.drawImage(dituImage, -pyxxxx, -131 + zw1 - pyyyyy, MyPam.LEFTTOP);
                if (MangeState.mangeState.myAppData.gunId > 0) {
                    mg.setColor(0x00ff00);
                    mg.fillRect(xxx, yyy, 3, 3);
                }
            } else {
                mg.drawImage(MangeState.mangeState.myAppData.allImage[3], 20, -131 + zw1 + 20, MyPam.LEFTTOP);
            }


        }
        mg.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
        mg.drawImage(zwImage[2], 0, -131 + zw1, MyPam.LEFTTOP);
        mg.drawImage(zwImage[0], 102, -131 + zw1, MyPam.LEFTTOP);
        mg.drawImage(zwImage[3], MyPam.SCREEN_WIDTH, -131 + zw1, MyPam.RIGHTTOP);
        mg.drawImage(zwImage[5], 0, 340 - zw1 * 91 / 131, MyPam.LEFTTOP);
        mg.drawImage(zwImage[1], 69, 395 - zw1 * 98 / 131, MyPam.LEFTTOP);
        MangeState.mangeState.myAppData.drawXiaoR(mg, 128, 402 - zw1 * 98 / 131, myPlayer.money, 1);
        mg.drawImage(zwImage[6], MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT - zw1 * 91 / 131, MyPam.RIGHTTOP);

        caidanxiang1.setAction(1);
        caidanxiang1.setX(225);
        caidanxiang1.setY(131 - zw1 + MyPam.SCREEN_HEIGHT - 5);
        caidanxiang1.paint(mg);
        caidanxiang1.nextFrame();

        caidanxiang2.setAction(0);
        caidanxiang2.setX(15);
        caidanxiang2.setY(131 - zw1 + MyPam.SCREEN_HEIGHT - 5);
        caidanxiang2.paint(mg);
        caidanxiang2.nextFrame();
        mg.setColor(0xffffff);

        if (diming != null) {
            mg.drawImage(diming, 127, -131 + zw1 + 25, MyPam.CENTERTOP);
        }
        if (MangeState.mangeState.myAppData.strTip != null) {
            mg.setClip(99, 0, 78, 17);
            mg.drawString(MangeState.mangeState.myAppData.strTip, 99 - MangeState.mangeState.myAppData.tishiX, 131 - zw1 + 17, MyPam.LEFTBOTTOM);
            MangeState.mangeState.myAppData.tishiX += 2;
            if (MangeState.mangeState.myAppData.tishiX > MyPam.font.stringWidth(MangeState.mangeState.myAppData.strTip)) {
                MangeState.mangeState.myAppData.tishiX = -78;
            }
        }
        mg.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
        if (dimingFlag) {
            int dimingWidth = MyPam.font.stringWidth(map.description);
            String lianxiStr = getDiming();
            int dimingWidth1 = MyPam.font.stringWidth("11-15级试练区");
            if (lianxiStr != null && dimingWidth1 > dimingWidth) {
                dimingWidth = dimingWidth1;
            }
            mg.setClip(120 - (dimingWidth) / 2 - 5, 130 - dimingY * 2, dimingX, dimingY * 2);
            drawDiming(map.description, 120, 160 - dimingY, 0);
            if (lianxiStr != null) {
                drawDiming(lianxiStr, 120, 160 - dimingY - MyPam.fontHeight, 1);
            }
            mg.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);

            mg.setColor(0x414147);
            mg.fillRect(120 - (dimingWidth) / 2 - 6, (131), dimingX + 2, 3);
            mg.setColor(0xffffff);
            mg.fillRect(120 - (dimingWidth) / 2 - 5, (132), dimingX, 1);

            if (dingmingDir == 0) {
                if (dimingX < dimingWidth
                        + 10) {
                    dimingX += 4;
                } else {
                    dimingC++;
                    if (dimingC > 0) {
                        dimingC = 0;
                        dimingY++;
                    }
                    if (dimingY >= 30) {
                        dimingY = 30;
                        dimingTime++;
                        if (dimingTime > 20) {
                            dingmingDir = 1;
                        }
                    }
                }
            } else {
                dimingC++;
                if (dimingC > 0) {
                    dimingC = 0;
                    dimingY--;
                }
                if (dimingY <= 0) {
                    dimingY = 0;
                    dimingX -= 4;
                    if (dimingX <= 0) {
                        dingmingDir = 0;
                        dimingTime = 0;
                        dimingX = 0;
                        dimingC = 0;
                        dimingY = 0;
                        dimingFlag = false;
                    }
                }
            }
        }
    }
    boolean isDuihua;
    int[] strdiming = {5, 5, 5, 10, 15, 15, 10, 10, 20};

    public String getDiming() {
        if (MangeState.mangeState.myAppData.gunId < 30) {
            return null;
        }
        int idd = -1;
        if (curLevelNo == 1) {
            idd = curMapNo;
        } else if (curLevelNo == 7 && curMapNo == 11) {
            idd = 8;
        }
        if (idd == -1) {
            return null;
        }
        return (strdiming[idd] - 4) + "-" + strdiming[idd] + "级试练区";
    }

    public void drawDiming(String strd, int x, int y, int id) {
        if (id == 0) {
            mg.setColor(0x414147);
        } else {
            mg.setColor(0x05121f);
        }
        mg.drawString(strd, x, y, Graphics.BOTTOM | Graphics.HCENTER);
        mg.drawString(strd, x + 1, y, Graphics.BOTTOM | Graphics.HCENTER);
        mg.drawString(strd, x, y - 1, Graphics.BOTTOM | Graphics.HCENTER);
        mg.drawString(strd, x, y + 1, Graphics.BOTTOM | Graphics.HCENTER);
        if (id == 0) {
            mg.setColor(0xffffff);
        } else {
            mg.setColor(0x00ffde);
        }
        mg.drawString(strd, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }

    // ==================================================================================================================地图
    Image[] mapImage;
    Image[] kuangImage;

    public void drawYuan(int x, int y) {
        renwu.paint(mg, x, y - 10);
        renwu.nextFrame();
    }
    int mapX = 18;
    int mapY = 18;
    int mapMaxX;
    int mapMaxY;
    int[][] pMapXY = {
        {
            222, 139
        },
        {
            224, 171
        },
    };
    int[] zhongMapNums = {
        8, 2, 1, 1, 1, 1, 1, 1, 1, 1
    };
    int[][][] zhongMapXY = {
        {
            {
                209, 187
            },
            {
                187, 0
            },
            {
                96, 187
            },
            {
                0, 74
            },
            {
                62, 0
            },
            {
                0, 0
            },
            {
                0, 187
            },
            {
                0, 277
            }
        },
        {
            {
                0, 203
            },
            {
                66, 0
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        }
    };
    int[] dituMaxWidth = {
        340, 204, 274, 200, 200, 200, 274, 200
    };
    int[] dituMaxHeight = {
        378, 373, 206, 200, 200, 200, 200, 200, 200
    };
    int yanseId;
    int yanseDir;
    int xx;
    int yy;
    int x = 0;
    int y = 0;
    boolean bian = false;
    public SpriteX_2 renwu;
    SpriteX_2 xilufeisi;

    public void drawDaMap() {
        if (gameStatus == STATUS_MAP) {
            mg.setColor(145, 144, 109);
            mg.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
            if (curLevelNo == 9) {
                mg.setColor(0, 0, 255);
                mg.drawString("无地图！", 120, 68, MyPam.CENTERTOP);
            } else {
                if (MangeState.mangeState.myAppData.getKuangziState() == 1) {
                    if (mapImage == null) {
                        try {
                            kuangImage = new Image[23];
                            kuangImage[0] = Image.createImage("/img/kuang.png");
                            kuangImage[1] = Image.createImage("/popName/all/name10.png");
                            kuangImage[2] = Image.createImage("/popName/all/name11.png");
                            kuangImage[3] = Image.createImage("/popName/all/name12.png");
                            kuangImage[4] = Image.createImage("/popName/all/name13.png");
                            for (int i = 5; i < 21; i++) {
                                kuangImage[i] = Unit1.readImage("/data/diming.bin", false);
                            }
                            kuangImage[21] = Unit1.readImage("/data/diming.bin", true);
                            kuangImage[22] = Image.createImage("/img/wu.png");
                            mapImage = new Image[zhongMapNums[curLevelNo - 1]];
                            for (int i = 0; i < mapImage.length; i++) {
                                mapImage[i] = Image.createImage("/map/level" + curLevelNo + "/ditu" + i + ".png");
                            }
                            renwu = new SpriteX_2("/spx/renwu.sprite", "/spx/renwu.png");
                        } catch (IOException ex) {
                        }

                        yanseId = 0;
                        yanseDir = 0;

                        mapX = 18;
                        mapY = 18;
                        mapMaxX = dituMaxWidth[curLevelNo - 1];
                        mapMaxY = dituMaxHeight[curLevelNo - 1];

                        xx = zhongMapXY[curLevelNo - 1][map.mapNo][0] + mapX + (myPlayer.xOffSet + myPlayer.playerX) * dituWidth / map.mapWidth;
                        yy = zhongMapXY[curLevelNo - 1][map.mapNo][1] + mapY - 20 + (myPlayer.yOffSet + myPlayer.playerY) * dituHeight / map.mapHeight + 23;
                        if (xx < 0) {
                            mapX += xx * -1;
                        }

                        if (yy < 0) {
                            mapY += yy * -1;
                        }

                        if (xx > MyPam.SCREEN_WIDTH) {
                            mapX -= xx - MyPam.SCREEN_WIDTH + 30;
                        }

                        if (yy > MyPam.SCREEN_HEIGHT) {
                            mapY -= yy - MyPam.SCREEN_HEIGHT + 50;
                        }

                    }
                    for (int i = 0; i < mapImage.length; i++) {
                        mg.drawImage(mapImage[i], mapX + zhongMapXY[curLevelNo - 1][i][0],
                                mapY + zhongMapXY[curLevelNo - 1][i][1],
                                MyPam.LEFTTOP);
                    }

                    switch (curLevelNo) {
                        case 1:
                            if (MangeState.mangeState.myAppData.mainTaskId == 3
                                    || MangeState.mangeState.myAppData.mainTaskId == 5
                                    || MangeState.mangeState.myAppData.mainTaskId >= 8) {
                                drawYuan(mapX + 90 + MyPam.font.stringWidth(strLevelName[3]) / 2, mapY + 14);

                            }
                            mg.drawImage(kuangImage[7 ], mapX + 90
                                    , mapY + 14, MyPam.LEFTTOP);

                            if (MangeState.mangeState.myAppData.mainTaskId == 1
                                    || MangeState.mangeState.myAppData.mainTaskId == 2
                                    || MangeState.mangeState.myAppData.mainTaskId == 4
                                    || MangeState.mangeState.myAppData.mainTaskId == 7) {
                                drawYuan(mapX + 301, mapY + 342);
                            }
                            mg.drawImage(kuangImage[6 ],
                                    mapX + 276
                                    , mapY + 352, MyPam.LEFTBOTTOM);
                            mg.drawImage(kuangImage[14 ], mapX + 274
                                    , mapY + 264, MyPam.CENTER);
                            mg.drawImage(kuangImage[15 ], mapX + 263
                                    , mapY + 74, MyPam.CENTER);
                            mg.drawImage(kuangImage[16 ], mapX + 153
                                    , mapY + 267, MyPam.CENTER);
                            mg.drawImage(kuangImage[17 ], mapX + 93
                                    , mapY + 130, MyPam.CENTER);
                            mg.drawImage(kuangImage[18 ], mapX + 126
                                    , mapY + 40, MyPam.CENTER);
                            mg.drawImage(kuangImage[19 ], mapX + 32
                                    , mapY + 40, MyPam.CENTER);
                            mg.drawImage(kuangImage[20 ], mapX + 49
                                    , mapY + 241, MyPam.CENTER);
                            mg.drawImage(kuangImage[21 ], mapX + 49
                                    , mapY + 284, MyPam.CENTER);
                            break;
                        case 2:
                            if (MangeState.mangeState.myAppData.mainTaskId == 3
                                    || MangeState.mangeState.myAppData.mainTaskId == 5
                                    || MangeState.mangeState.myAppData.mainTaskId >= 8) {
                                drawYuan(mapX + 30, mapY + 194);

                            }
                            break;
                        case 3:
                            if (MangeState.mangeState.myAppData.mainTaskId == 4
                                    || MangeState.mangeState.myAppData.mainTaskId == 7
                                    || MangeState.mangeState.myAppData.mainTaskId >= 8) {
                                drawYuan(mapX + 83, mapY + 240);

                            }
                            mg.drawImage(kuangImage[18 ], mapX + 58
                                    , mapY + 250, MyPam.LEFTBOTTOM);
                            if (MangeState.mangeState.myAppData.mainTaskId == 3) {
                                drawYuan(mapX + 20, mapY + 78);

                            }
                            mg.drawImage(kuangImage[11 ], mapX + 32
                                    , mapY + 68, MyPam.LEFTTOP);
                            break;
                        case 4:
                            if (MangeState.mangeState.myAppData.mainTaskId >= 9) {
                                drawYuan(mapX + 50, mapY + 90);

                            }
                            mg.drawImage(kuangImage[12 ], mapX + 70
                                    , mapY + 100, MyPam.RIGHTBOTTOM);
                            mg.drawImage(kuangImage[11 ], mapX + 105
                                    , mapY + 30, MyPam.LEFTBOTTOM);
                            break;
                        case 5:
                            mg.drawImage(kuangImage[12 ], mapX + 198
                                    , mapY + 220, MyPam.RIGHTBOTTOM);
                            break;
                        case 6:
                            mg.drawImage(kuangImage[12 ], mapX + 180
                                    , mapY + 24, MyPam.RIGHTBOTTOM);
                            if (MangeState.mangeState.myAppData.mainTaskId >= 12) {
                                drawYuan(mapX + 34, mapY + 240);

                            }
                            mg.drawImage(kuangImage[13 ], mapX + 14
                                    , mapY + 250, MyPam.LEFTBOTTOM);
                            break;
                        case 7:
                            if (MangeState.mangeState.myAppData.mainTaskId == 7) {
                                drawYuan(mapX + 198, mapY + 185);

                            }
                            mg.drawImage(kuangImage[7 ], mapX + 198
                                    , mapY + 185, MyPam.CENTERTOP);
                            if (MangeState.mangeState.myAppData.mainTaskId >= 9) {
                                drawYuan(mapX + 60, mapY + 240);

                            }
                            mg.drawImage(kuangImage[8 ], mapX + 40
                                    , mapY + 250, MyPam.LEFTBOTTOM);
                            break;
                        case 8:
                            mg.drawImage(kuangImage[8 ], mapX + 200
                                    , mapY + 165, MyPam.RIGHTBOTTOM);
                            if (MangeState.mangeState.myAppData.mainTaskId == 11) {
                                drawYuan(mapX + 32, mapY + 75);

                            }
                            mg.drawImage(kuangImage[9 ], mapX + 12
                                    , mapY + 85, MyPam.LEFTBOTTOM);
                            mg.drawImage(kuangImage[10 ], mapX + 73
                                    , mapY + 250, MyPam.LEFTBOTTOM);
                            break;
                    }
                    mg.setColor(0, 255 - yanseId, 0);
                    xx = zhongMapXY[curLevelNo - 1][map.mapNo][0] + mapX + (myPlayer.xOffSet + myPlayer.playerX) * dituWidth / map.mapWidth;
                    yy = zhongMapXY[curLevelNo - 1][map.mapNo][1] + mapY - 20 + (myPlayer.yOffSet + myPlayer.playerY) * dituHeight / map.mapHeight + 23;
                    mg.fillRect(xx, yy, 8, 8);
                    if (yanseDir == 0) {
                        yanseId += 50;
                        if (yanseId >= 250) {
                            yanseId = 255;
                            yanseDir = 1;
                        }
                    } else {
                        yanseId -= 50;
                        if (yanseId <= 0) {
                            yanseId = 0;
                            yanseDir = 0;
                        }
                    }

                    mg.drawImage(kuangImage[0], 18, 18, MyPam.LEFTTOP);
                    if (diming != null) {
                        mg.drawImage(diming, 87, 19, MyPam.LEFTTOP);
                    }
                    if (MangeState.mangeState.myAppData.mainTaskId >= 0) {
                        mg.drawImage(kuangImage[5 + MangeState.mangeState.myAppData.levelId1[MangeState.mangeState.myAppData.mainTaskId]], 87, 34, MyPam.LEFTTOP);
                    } else {
                        mg.drawImage(kuangImage[22], 87, 34, MyPam.LEFTTOP);
                    }
                    if (MangeState.mangeState.myAppData.curSubTaskId >= 0) {
                        mg.drawImage(kuangImage[5 + MangeState.mangeState.myAppData.levelId2[MangeState.mangeState.myAppData.curSubTaskId]], 87, 49, MyPam.LEFTTOP);
                    } else {
                        mg.drawImage(kuangImage[22], 87, 49, MyPam.LEFTTOP);
                    }
                    mg.drawImage(kuangImage[1], 120, 70 + y, MyPam.LEFTTOP);
                    mg.drawImage(kuangImage[2], 120, 270 - y, MyPam.LEFTTOP);
                    mg.drawImage(kuangImage[3], 20 + x, 160, MyPam.LEFTTOP);
                    mg.drawImage(kuangImage[4], 210 - x, 160, MyPam.LEFTTOP);
                    if (!bian) {
                        x++;
                        y++;
                        if (x >= 10) {
                            bian = true;
                        }
                    } else {
                        x--;
                        y--;
                        if (x <= 0) {
                            bian = false;
                        }
                    }
                }
            }
            MangeState.mangeState.myAppData.drawKuangzi(mg, -1, 1, true, 19);
            if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                gameStatus = STATUS_WALKING;
                fucaidanId = 0;
                isTuichu = false;
                mapImage = null;
                kuangImage = null;
                renwu = null;
            }
            switch (moveId) {
                case 0:
                    if (mapY < 80) {
                        mapY += 5;
                    }
                    break;
                case 1:
                    if (mapY + mapMaxY > 220) {
                        mapY -= 5;
                    }

                    break;
                case 2:
                    if (mapX < 18) {
                        mapX += 5;
                    }

                    break;
                case 3:
                    if (mapMaxX + mapX > 222) {
                        mapX -= 5;
                    }
            }
        }

    }

	//游戏中状态类

	//玩家在当前大地图中所在的小地图
	public static int curMapNo=0;
	int tingTime;
	//拷贝当前状态对应的画布
	Graphics mg;
	//特洛克npc
	SpriteX_2 teluoke;
	boolean isxilufeisi;
	boolean isZuihei;
	
	SpriteX_2 luren;
	int lurenAction=2;

	//镜头平移的起点、目标点和阶段
	int lapingX=-1;
	SpriteX_2 leinade;
	int leinadeX;
	int leinadeY;
	int leinadeAction;
	SpriteX_2 lilina;
	SpriteX_2 deke;
	
	int tingMove;
	int sxId;
	int sxTime;
	

	String strSx="一个小时后……";

	Image gunImage;
	int cunzhangAction;


	
	Image biaoqing;
	int biaoqingId;
	NPC npc1;	
	NPC npc2;
	NPC npc3;
	
	SpriteX_2 maoyan;
	
	
	int[] rgb;

	
	public void drawTeluoke(){
		if(MangeState.mangeState.myAppData.gunId==191){
			teluokeX=105+6;
			dekeX=135;
			teluokeY=216;
			dekeY=216;
			teluokeAction=3;
			dekeAction=2;
			yonghengTeluoke=true;
		}
		if(MangeState.mangeState.myAppData.gunId==20 
				||MangeState.mangeState.myAppData.gunId==21 
				||(MangeState.mangeState.myAppData.gunId>=38 && MangeState.mangeState.myAppData.gunId<=44)
				|| curLevelNo==0
				|| MangeState.mangeState.myAppData.gunId==134
				|| MangeState.mangeState.myAppData.gunId==135
				|| MangeState.mangeState.myAppData.gunId==136
				||MangeState.mangeState.myAppData.gunId==137 
				||yonghengTeluoke ){
			if(teluoke==null)
			teluoke=new SpriteX_2("/npc/teluoke.sprite", "/npc/teluoke.png");
			teluoke.setAction(teluokeAction);
			teluoke.paint(mg, teluokeX-myPlayer.xOffSet,teluokeY-myPlayer.yOffSet);
			teluoke.nextFrame();
			drawBiaoqing(0, teluokeX-myPlayer.xOffSet+8, teluokeY-myPlayer.yOffSet-55);
		}
	}
	
	public void drawXilufeis(){
		if(isxilufeisi || 
				(isXiluOn && curLevelNo==2 && curMapNo==2)){	
			if(xilufeisi==null){
				xilufeisi=new SpriteX_2("/zj/tb3.sprite", "/zj/tb3.png");
			}
			if(xlfsAction<8){
				MangeState.mangeState.myAppData.spxYinzi.paint(mg, xlfsX-myPlayer.xOffSet, xlfsY-myPlayer.yOffSet);
				MangeState.mangeState.myAppData.spxYinzi.nextFrame();
			}
			xilufeisi.setAction(xlfsAction);
			xilufeisi.paint(mg, xlfsX-myPlayer.xOffSet, xlfsY-myPlayer.yOffSet);
			xilufeisi.nextFrame();
			if(MangeState.mangeState.myAppData.gunId==46 
					&&
					!MangeState.mangeState.myAppData.STATUS_DIALOG){
				MangeState.mangeState.gameState1.xlfsAction=1;	
				if(MangeState.mangeState.gameState1.xlfsY>252){
					MangeState.mangeState.gameState1.xlfsY-=2;
				}else{
					MangeState.mangeState.myAppData.setHuadong(MangeState.mangeState.myAppData.strTs[36], 50);
					isxilufeisi=false;
					MangeState.mangeState.myAppData.pushMessage("-1~-2~-1~-1~"+"系统提示： 看到旁边悬浮的石头了吗，"+"靠近点击5键可以储存当前进度。");
					MangeState.mangeState.myAppData.curMessage=MangeState.mangeState.myAppData.popMessage();
					MangeState.mangeState.myAppData.mainTaskId=1;
				}
			}
		}
	}

	//士兵显示
	public void drawShibing(){
		if(MangeState.mangeState.myAppData.gunId==84
				|| MangeState.mangeState.myAppData.gunId==85){
			//默认行走是3f 默认显示是 0f	
			NPC npc1=(NPC) curLevel.npcs.get(Integer.valueOf("3"));
			if(!MangeState.mangeState.myAppData.STATUS_DIALOG){
				npc1.rowNoTemp+=2;
				npc1.sprite.setAction(3);
				MangeState.mangeState.myAppData.gunId++;
			}else{
				npc1.rowNo=10;
				npc1.colNo=4;
				npc1.sprite.setAction(0);
			}
			drawGunNpc(npc1);
		}
	}



	public void drawLuren(){
		if(MangeState.mangeState.myAppData.gunId>61 && MangeState.mangeState.myAppData.gunId<70 
				&&
				curLevelNo!=2
				){
			xilufeisi=null;
			if(luren==null){
				luren=new SpriteX_2("/npc/19.sprite", "/npc/19.png");
			}
			luren.setAction(lurenAction);
			MangeState.mangeState.myAppData.spxYinzi.paint(mg, lurenX-myPlayer.xOffSet, lurenY-myPlayer.yOffSet-4);
			MangeState.mangeState.myAppData.spxYinzi.nextFrame();
			luren.paint(mg, lurenX-myPlayer.xOffSet, lurenY-myPlayer.yOffSet);
			luren.nextFrame();		
			if(curLevelNo==1 && curMapNo==0 && MangeState.mangeState.myAppData.gunId==62){
				MangeState.mangeState.myAppData.isGun=true;
			}	
			if(laping){
				if(MangeState.mangeState.myAppData.getJuqingState()==0){
					MangeState.mangeState.myAppData.setJuqingState(1);
				}else if(MangeState.mangeState.myAppData.getJuqingState()==2){
					if(lapingId<2){
						if(screenToXY(lapingId)){
							lapingId=2;
							if(MangeState.mangeState.myAppData.gunId!=68){
								MangeState.mangeState.myAppData.
								pushMessage("-1~-1~-1~-1~"+"路人：嗨！！！不是那边，快点过来啊！");
								MangeState.mangeState.myAppData.curMessage=MangeState.mangeState.myAppData.popMessage();
							}
						}
					}else{
						if(!MangeState.mangeState.myAppData.STATUS_DIALOG && screenToXY(1)){
							laping=false;
							MangeState.mangeState.myAppData.setJuqingState(3);
							lapingId=0;
						}
					}
				}
			}
			if(curLevelNo==3 && curMapNo==0 && MangeState.mangeState.myAppData.gunId==67){
				lurenX=300;
				lurenY=432+36+144+31;
				lurenAction=4;
				myPlayer.curDir=3;
				if(MangeState.mangeState.myAppData.getJuqingState()==0){
					MangeState.mangeState.myAppData.setJuqingState(1);
				}else if(MangeState.mangeState.myAppData.getJuqingState()==2){
					laping=true;
					lapingId=0;
					lapingToX=28*24;
					lapingToY=0;
					lapingX=myPlayer.xOffSet;
					lapingY=myPlayer.yOffSet;
					MangeState.mangeState.myAppData.gunId++;
					MangeState.mangeState.myAppData.isGun=true;
				}
			}
		}
	}
	

	
	//让镜头每次移动5像素，模拟移动到目标位置，到达时返回true
	public boolean screenToXY(int id){
		boolean flag=false;
		if(id==1){
			lapingToX=lapingX;
			lapingToY=lapingY;
		}
		if(myPlayer.yOffSet!=lapingToY){//首先确定垂直位置
			if(myPlayer.yOffSet>lapingToY){
				myPlayer.yOffSet-=5;
				myPlayer.playerY+=5;
				if(myPlayer.yOffSet<lapingToY){
					myPlayer.yOffSet=lapingToY;
				}
			}
			if(myPlayer.yOffSet<lapingToY){
				myPlayer.yOffSet+=5;
				myPlayer.playerY-=5;
				if(myPlayer.yOffSet>lapingToY){
					myPlayer.yOffSet=lapingToY;
				}
			}
		}else if(myPlayer.xOffSet!=lapingToX){//确定水平位置
			if(myPlayer.xOffSet>lapingToX){
				myPlayer.xOffSet-=5;
				myPlayer.playerX+=5;
				if(myPlayer.xOffSet<lapingToX){
					myPlayer.xOffSet=lapingToX;
				}
			}
			if(myPlayer.xOffSet<lapingToX){
				myPlayer.xOffSet+=5;
				myPlayer.playerX-=5;
				if(myPlayer.xOffSet>lapingToX){
					myPlayer.xOffSet=lapingToX;
				}
			}
		}
		//判断一下两个坐标，是否移动到指定位置
		if(myPlayer.yOffSet==lapingToY && myPlayer.xOffSet==lapingToX){
			flag=true;
		}
		return flag;
	}

	//绘制雷娜德
	public void drawLeinade(){
		if(MangeState.mangeState.myAppData.gunId>=148 &&
				MangeState.mangeState.myAppData.gunId<=151 && curLevelNo==1 && curMapNo==4){
			NPC obj=null;
			if(leinade==null){
				leinade=new SpriteX_2("/zj/tb2.sprite", "/zj/tb2.png");
			}
			leinadeX=276;
			leinadeY=9*24;
			leinadeAction=2;
			MangeState.mangeState.myAppData.spxYinzi.paint(mg, leinadeX-myPlayer.xOffSet, leinadeY-myPlayer.yOffSet);		
			MangeState.mangeState.myAppData.spxYinzi.nextFrame();	
			// obj is fetched only while gunId is below 150, and it is used again below under the
			// same test.
			if(MangeState.mangeState.myAppData.gunId<150){
				obj=(NPC) curLevel.npcs.get(Integer.valueOf("1"));
				obj.sprite.setPosition(leinadeX-myPlayer.xOffSet, leinadeY-myPlayer.yOffSet-24-0);
				obj.sprite.paint(mg);		
				obj.sprite.setPosition(leinadeX-myPlayer.xOffSet-20, leinadeY-myPlayer.yOffSet);
				obj.sprite.paint(mg);		
				obj.sprite.setPosition(leinadeX-myPlayer.xOffSet+20, leinadeY-myPlayer.yOffSet);
				obj.sprite.paint(mg);
			}
			
			leinade.setAction(leinadeAction);
			leinade.paint(mg, leinadeX-myPlayer.xOffSet, leinadeY-myPlayer.yOffSet);
			leinade.nextFrame();
			if(MangeState.mangeState.myAppData.gunId<150){
				obj.sprite.setPosition(leinadeX-myPlayer.xOffSet, leinadeY-myPlayer.yOffSet+10);
				obj.sprite.paint(mg);		
				obj.sprite.nextFrame();
			}
		}
	}

	public void drawLiliNa(){
		//雷娜德
		drawLeinade();
		if(MangeState.mangeState.myAppData.gunId>121 && curLevelNo==7 && curMapNo==11){
			jy[jy.length-7][0]=7;
		}
		//添加莉莉娜
		if((MangeState.mangeState.myAppData.gunId>=121 && MangeState.mangeState.myAppData.gunId<=133)
				|| yonghenglilina){
			if(MangeState.mangeState.myAppData.gunId>=132 && MangeState.mangeState.myAppData.gunId<135){
				if(curLevelNo!=7 || curMapNo!=0){
					return;
				}
				myPlayer.curDir=1;
				lilinaX=1092;
				lilinaY=216;
				lilinaAction=0;	
				MangeState.mangeState.myAppData.isGun=true;
			}
			if(lilina==null){
				lilina=new SpriteX_2("/zj/tb1.sprite", "/zj/tb1.png");
			}
			if(lilinaAction<8){
				MangeState.mangeState.myAppData.spxYinzi.paint(mg, lilinaX-myPlayer.xOffSet, lilinaY-myPlayer.yOffSet-4);
				MangeState.mangeState.myAppData.spxYinzi.nextFrame();	
			}
			lilina.setAction(lilinaAction);
			lilina.paint(mg, lilinaX-myPlayer.xOffSet, lilinaY-myPlayer.yOffSet);
			lilina.nextFrame();
			if(MangeState.mangeState.myAppData.gunId==121 && !MangeState.mangeState.myAppData.STATUS_DIALOG){
				if(lilinaY<480){
					lilinaY+=2;
					lilinaAction=3;
					if(lilinaY==432){
						jy[jy.length-7][0]=7;
					}
				}else{
					MangeState.mangeState.myAppData.gunId++;
					lilinaAction=2;
				}
			}
		}
	}

	public void drawDeke(){
		if(MangeState.mangeState.myAppData.gunId==72){
			MangeState.mangeState.myAppData.gantanhaoTime=20;
			drawBiaoqing(0, 47*tileWidth-myPlayer.xOffSet+15, 39*tileHeight-myPlayer.yOffSet-38);
			drawBiaoqing(0, 47*tileWidth-myPlayer.xOffSet+15, 41*tileHeight-myPlayer.yOffSet-38);
		}else if(MangeState.mangeState.myAppData.gunId==134){
			if(curLevelNo==7 && curMapNo==0){
				if(laping){
					if(lapingId<2){
						if(screenToXY(lapingId)){
							tingMove++;
							if(tingMove>30){
								tingMove=0;
								lapingId=2;
							}
						}
					}else{
						if(screenToXY(1)){
							laping=false;
							MangeState.mangeState.myAppData.isGun=true;
							lapingId=0;
						}
					}
				}else{
					dekeX=46*tileWidth;
					dekeY=40*tileWidth;
					dekeAction=2;	
					teluokeX=46*tileWidth;
					teluokeY=42*tileWidth-10;
					teluokeAction=2;
					if(myPlayer.getCol(0)>34 && myPlayer.getRow(0)>38){
						handUserInput(MyPam.CONFIG_KEY_RELESED);
						laping=true;
						lapingId=0;
						lapingToX=myPlayer.xOffSet+10*tileWidth;
						lapingToY=myPlayer.yOffSet;
						lapingX=myPlayer.xOffSet;
						lapingY=myPlayer.yOffSet;
					}
				}
			}
		}else if(MangeState.mangeState.myAppData.gunId==137){
			if(laping){
				if(lapingId<2){
					if(screenToXY(lapingId)){
						lapingId=2;
						MangeState.mangeState.myAppData.addDuihua(-1, -1, -1, -1,
								"德克", MangeState.mangeState.myAppData.duihuaId++);	
						MangeState.mangeState.myAppData.addDuihua(3, -1, -1, -1,
								"特洛克", MangeState.mangeState.myAppData.duihuaId++);
						MangeState.mangeState.myAppData.addDuihua(-1, -1, -1, -1,
								"德克", MangeState.mangeState.myAppData.duihuaId++);
						MangeState.mangeState.myAppData.addDuihua(3, -1, -1, -1,
								"特洛克", MangeState.mangeState.myAppData.duihuaId++);
						MangeState.mangeState.myAppData.addDuihua(-1, -1, -1, -1,
								"德克", MangeState.mangeState.myAppData.duihuaId++);
						MangeState.mangeState.myAppData.addDuihua(3, -1, -1, -1,
								"特洛克", MangeState.mangeState.myAppData.duihuaId++);
						MangeState.mangeState.myAppData.curMessage=
								MangeState.mangeState.myAppData.popMessage();
					}
				}else{
					if(!MangeState.mangeState.myAppData.STATUS_DIALOG && screenToXY(1)){
						laping=false;
						lapingId=0;
						MangeState.mangeState.myAppData.gunId++;
					}
				}
			}
		}

		if(
				(MangeState.mangeState.myAppData.gunId>72 && MangeState.mangeState.myAppData.gunId<82)
				||MangeState.mangeState.myAppData.gunId==88
				||MangeState.mangeState.myAppData.gunId==89
				||MangeState.mangeState.myAppData.gunId==102
				||MangeState.mangeState.myAppData.gunId==103
				||MangeState.mangeState.myAppData.gunId==104
				|| MangeState.mangeState.myAppData.gunId==105
				|| MangeState.mangeState.myAppData.gunId==106
				|| MangeState.mangeState.myAppData.gunId==109
				|| MangeState.mangeState.myAppData.gunId==110
				|| MangeState.mangeState.myAppData.gunId==114
				|| MangeState.mangeState.myAppData.gunId==113
				|| MangeState.mangeState.myAppData.gunId==117
				|| MangeState.mangeState.myAppData.gunId==118
				|| MangeState.mangeState.myAppData.gunId==119
				|| MangeState.mangeState.myAppData.gunId==120
				||MangeState.mangeState.myAppData.gunId==134
				||MangeState.mangeState.myAppData.gunId==135
				||MangeState.mangeState.myAppData.gunId==136
				||MangeState.mangeState.myAppData.gunId==137 
				||yonghengTeluoke){
			if(MangeState.mangeState.myAppData.gunId>133 && MangeState.mangeState.myAppData.gunId<137
					&& (curLevelNo!=7 || curMapNo!=0)){
				return;
			}
			if(deke==null){
				deke=new SpriteX_2("/zj/tb4.sprite", "/zj/tb4.png");
			}
			MangeState.mangeState.myAppData.spxYinzi.paint(mg, dekeX-myPlayer.xOffSet, dekeY-myPlayer.yOffSet-2);
			MangeState.mangeState.myAppData.spxYinzi.nextFrame();	
			deke.setAction(dekeAction);
			deke.paint(mg, dekeX-myPlayer.xOffSet, dekeY-myPlayer.yOffSet);
			deke.nextFrame();
			if(MangeState.mangeState.myAppData.gunId==74 && !MangeState.mangeState.myAppData.STATUS_DIALOG){
				drawHei=true;
				if(isZuihei){
					isSameLevel=false;
					zhuanru(7, 4);	
					dekeX=348;
					dekeY=552;
					dekeAction=1;
					MangeState.mangeState.myAppData.recXY[0]=14;
					MangeState.mangeState.myAppData.recXY[1]=25;		
					MangeState.mangeState.myAppData.recXY[2]=0;
					if(MangeState.mangeState.myAppData.recAllNpc!=null){
						MangeState.mangeState.myAppData.recAllNpc=null;
					}
					MangeState.mangeState.myAppData.gunId++;
				}
			}else if(MangeState.mangeState.myAppData.gunId==75){	
				if(dekeY>336) {
					dekeY-=3;
					myPlayer.CTRLMove=0;
					recordDirId=0;
				}else{
					myPlayer.CTRLMove=-1;
					myPlayer.pianyiY=16;
					moveOkId=0;
					zhuanru(7, 5);
					dekeX=108;
					dekeY=240;	
					dekeAction=2;
					MangeState.mangeState.myAppData.gunId++;
					MangeState.mangeState.myAppData.recXY[0]=4;
					MangeState.mangeState.myAppData.recXY[1]=11;		
					MangeState.mangeState.myAppData.recXY[2]=0;
				}
			}else if(MangeState.mangeState.myAppData.gunId==102 && !MangeState.mangeState.myAppData.STATUS_DIALOG){	
				if(dekeY>180) {	
					dekeY-=2;
					dekeAction=1;
				}else{	
					dekeAction=6;
					MangeState.mangeState.myAppData.gunId++;
				}
			}else if(MangeState.mangeState.myAppData.gunId==119 && !MangeState.mangeState.myAppData.STATUS_DIALOG){
				if(dekeY>360) {
					dekeY-=3;
					dekeAction=3;
				}else{
					MangeState.mangeState.myAppData.gunId++;	
					// 57*12 = 684 and 32*12 = 384, which is the even start the walk in drawLiliNa
					// relies on.
					lilinaX=57*12;
					lilinaY=32*12;	
					lilinaAction=2;
				}
			}
			if(MangeState.mangeState.myAppData.gunId==192 && !MangeState.mangeState.myAppData.STATUS_DIALOG){
				if(maoyan==null){
					maoyan=new SpriteX_2("/spx/siwang.sprite", "/spx/siwang.png");
				}
				maoyan.paint(mg, dekeX-myPlayer.xOffSet, dekeY-myPlayer.yOffSet);
				maoyan.paint(mg, teluokeX-myPlayer.xOffSet, teluokeY-myPlayer.yOffSet);
				maoyan.nextFrame();
				if(maoyan.getFrame()>=maoyan.getSequenceLength()-1){
					MangeState.mangeState.myAppData.gunId++;
					yonghengTeluoke=false;
				}
			}
		}
		if(curLevelNo==5){
			MangeState.mangeState.myAppData.drawZhegai(mg);		
		}
		if(MangeState.mangeState.myAppData.gunId>=132 && MangeState.mangeState.myAppData.gunId<=139
				&& curLevelNo==7 && curMapNo==0){
			MangeState.mangeState.myAppData.drawZhegai(mg);		
		}
	}



	public void drawFenmu() {

	}




	//剧情部分

	
	
	
	
	public void drawShuxin(){
		if(MangeState.mangeState.myAppData.gunId==199){
			MangeState.mangeState.myAppData.strPbId=3;
			MangeState.mangeState.myAppData.drawPangbai(mg);
			if(!MangeState.mangeState.myAppData.isPb)MangeState.mangeState.myAppData.gunId++;
		}else if(MangeState.mangeState.myAppData.gunId==78){
			MangeState.mangeState.myAppData.strPbId=2;
			MangeState.mangeState.myAppData.drawPangbai(mg);
			if(!MangeState.mangeState.myAppData.isPb)MangeState.mangeState.myAppData.gunId++;
		}else if(MangeState.mangeState.myAppData.gunId==83 || MangeState.mangeState.myAppData.gunId==129
				|| MangeState.mangeState.myAppData.gunId==142 || MangeState.mangeState.myAppData.gunId==144){
			if(!MangeState.mangeState.myAppData.STATUS_DIALOG){
				mg.setColor(0x000000);
				mg.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
				mg.setColor(0xffffff);
				if(MangeState.mangeState.myAppData.gunId==144){//次日
					strSx = "\u6b21\u65e5\u6e05\u6668";
				}
				mg.drawString(strSx.substring(0, sxId), 50, 70, 20);
				sxTime++;
				if(sxTime>5){
					sxTime=0;
					if(sxId<strSx.length()){
						sxId++;
					}else{
						sxId=0;
						MangeState.mangeState.myAppData.gunId++;
					}
				}
			}
		}else if(MangeState.mangeState.myAppData.gunId==95){//cg
			if(gunImage==null){
				sxTime=0;
				gunImage = Unit1.readImage("/data/cg.bin", 0xdcd3);
			}
			mg.setColor(0x000000);
			mg.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
			mg.drawImage(gunImage, 120, 160, MyPam.CENTER);
		}else if(MangeState.mangeState.myAppData.gunId==156){//cg
			if(gunImage==null){
				sxTime=0;
				gunImage = Unit1.readImage("/data/cg.bin", 0x1051b);
			}
			mg.setColor(0x000000);
			mg.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
			mg.drawImage(gunImage, 120, 160, MyPam.CENTER);
		}
	}
	
	
	public void drawCunzhang(){
		if( MangeState.mangeState.myAppData.gunId>46 && 
				MangeState.mangeState.myAppData.gunId!=109 && MangeState.mangeState.myAppData.gunId!=110 && (curLevelNo==2 && curMapNo==2)){
			NPC npc = (NPC)curLevel.npcs.get(Integer.valueOf("0"));
			if( MangeState.mangeState.myAppData.gunId<102){
				npc.rowNo=4;
				npc.colNo=4;
				cunzhangAction=6;
				isXiluOn = true;
				xlfsX = 5*tileWidth+10;
				xlfsY = 4*tileHeight-5;
				xlfsAction=8;
			}
			if(MangeState.mangeState.myAppData.gunId>=101){
				if(MangeState.mangeState.myAppData.gunId==104 && !MangeState.mangeState.myAppData.STATUS_DIALOG){
					npc.rowNoTemp += 2;
					cunzhangAction=3;
					myPlayer.pianyiY+=2;
					myPlayer.curDir = 1;
					myPlayer.CTRLMove = 1;
					myPlayer.myPlayer[0].setAction(3);
					if(myPlayer.pianyiY>MyPam.SCREEN_HEIGHT)MangeState.mangeState.myAppData.gunId++;
				}else if(MangeState.mangeState.myAppData.gunId>111){
					isXiluOn = false;
					npc.rowNo=4;
					npc.colNo=4;
					cunzhangAction=2;
				}else if(npc.rowNo<5){
					npc.rowNo=6;
					npc.colNo=6;
					cunzhangAction=2;
					xlfsX = 7*tileWidth+10;
					xlfsY = 7*tileHeight+10;
					xlfsAction=4;
				}
			}else if(MangeState.mangeState.myAppData.gunId==48){
				MangeState.mangeState.myAppData.gunId++;
			}
			npc.sprite.setAction(cunzhangAction);
			drawGunNpc(npc);
			if(MangeState.mangeState.myAppData.gunId>=54){
				map.conData[4][4]=5;
				map.conData[4][5]=6;
				if(posId>4){
					setAnjian(4);
					if(posId==6){
						MangeState.mangeState.myAppData.setStrTip("\u897f\u9c81\u83f2\u65af");//西鲁菲斯
					}else{
						MangeState.mangeState.myAppData.setStrTip("\u6751\u957f\u5e03\u4e39");//村长布丹
					}
					if(isPressOk){
						isPressOk=false;
						setAnjian(-1);
//						5~-1~-1~-1~西鲁菲斯：让我想想给德克的信该怎么写！
//						5~-1~-1~-1~西鲁菲斯：罗格帝都就在大森林北部通道区域北部，那里就是罗格帝都的入口。
//						6~-1~-1~-1~村长布丹：路上小心，早去早回！
//						6~-1~-1~-1~村长布丹：瓦尔特，快去大森林好好磨练磨练吧！
						if(posId==6){
							if(MangeState.mangeState.myAppData.gunId==57){
								MangeState.mangeState.myAppData.pushMessage("5~-1~-1~-1~\u897f\u9c81\u83f2\u65af\uff1a\u8ba9\u6211\u60f3\u60f3\u7ed9\u5fb7\u514b\u7684\u4fe1\u8be5\u600e\u4e48\u5199\uff01");
							}else{
								MangeState.mangeState.myAppData.pushMessage("5~-1~-1~-1~\u897f\u9c81\u83f2\u65af\uff1a\u7f57\u683c\u5e1d\u90fd\u5c31\u5728\u5927\u68ee\u6797\u5317\u90e8\u901a\u9053\u533a\u57df\u5317\u90e8\uff0c\u90a3\u91cc\u5c31\u662f\u7f57\u683c\u5e1d\u90fd\u7684\u5165\u53e3\u3002");
							}
						}else if(posId==5){
							if(MangeState.mangeState.myAppData.gunId==141){
								MangeState.mangeState.myAppData.isGun = true;
								return ;
							}else if(MangeState.mangeState.myAppData.gunId==57){
								if(myPlayer.rank[0]<10){
									MangeState.mangeState.myAppData.pushMessage("6~-1~-1~-1~\u6751\u957f\u5e03\u4e39\uff1a\u74e6\u5c14\u7279\uff0c\u5feb\u53bb\u5927\u68ee\u6797\u597d\u597d\u78e8\u7ec3\u78e8\u7ec3\u5427\uff01");
								}else{
									MangeState.mangeState.myAppData.isGun = true;
								}
							}else{
								MangeState.mangeState.myAppData.pushMessage("6~-1~-1~-1~\u6751\u957f\u5e03\u4e39\uff1a\u8def\u4e0a\u5c0f\u5fc3\uff0c\u65e9\u53bb\u65e9\u56de\uff01");
							}
						}
						MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData.popMessage();
						posId=0;
					}
				}
			}
		}
	}
	
	
	public void drawBiaoqing(int id,int x,int y){
		if(MangeState.mangeState.myAppData.gantanhaoTime>0){
			MangeState.mangeState.myAppData.gantanhaoTime--;
			if(biaoqing==null || biaoqingId!=id){
				biaoqingId = id;
				biaoqing = Unit1.readImage("/data/app.bin", MangeState.mangeState.myAppData.appImageId[4]);
			}
			mg.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
			mg.drawImage(biaoqing, x, y, MyPam.CENTERTOP);
		}	
	}
	
	public void teluokeAutoAi(){
		if(teluokeY-myPlayer.yOffSet<160){
			teluokeY+=2;
			teluokeAction=3;
		}else if(teluokeX-myPlayer.xOffSet<120){
			teluokeX+=2;
			teluokeAction=5;
			tingTime=0;
		}else if(tingTime<30){
			tingTime++;
			teluokeAction = 2+tingTime/8%4;
		}else if(teluokeX-myPlayer.xOffSet<160){
			teluokeAction=5;
			teluokeX+=2;
		}else if(!isxilufeisi){
			MangeState.mangeState.myAppData.addDuihua(5, -1, -1, -1, strWenzi[29],MangeState.mangeState.myAppData.duihuaId++);
			MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData.popMessage();
			isxilufeisi=true;
			xlfsX = 70+myPlayer.xOffSet;
			xlfsY = myPlayer.yOffSet;
		}else if(tingTime<50){
			tingTime++;
			MangeState.mangeState.myAppData.gantanhaoTime=30;
			if(tingTime>=50){
				MangeState.mangeState.myAppData.gantanhaoTime=0;
				teluokeAction=4;
			}
		}else if(xlfsY<teluokeY){
			xlfsY+=2;
			xlfsAction=3;
		}else if(xlfsX<teluokeX-30){
			xlfsX+=2;
			xlfsAction=7;
		}else{
			xlfsAction=6;
			if(tingTime<60){
				tingTime++;
			}else{
				tingTime=0;
				isSanbai=true;
				MangeState.mangeState.myAppData.isGun = false;
				MangeState.mangeState.myAppData.gunId++;
			}
		}
	}
	
	boolean drawNPC;//绘制Npc
	public void drawMyNpc(int id){
		if(drawNPC){
			if(npc1==null){
				npc1 = (NPC)curLevel.npcs.get(Integer.valueOf("7"));
				npc2 = (NPC)curLevel.npcs.get(Integer.valueOf("8"));
				npc3 = (NPC)curLevel.npcs.get(Integer.valueOf("0"));
				npc1.rowNo = 6;
				npc1.colNo = 23;
				npc2.rowNo = 7;
				npc2.colNo = 23;
				npc3.rowNo = 14;
				npc3.colNo = 18;
			}
			if(id==(13*tileHeight+tileHeight-myPlayer.yOffSet)/tileHeight){
				drawGunNpc(npc1);
				drawGunNpc(npc2);
				drawGunNpc(npc3);
				if(MangeState.mangeState.myAppData.gunId==27){
					npctopos(npc1, 27, 13, 0, 0);
					if(npctopos(npc2, 29, 13, 0, 0)){
						MangeState.mangeState.myAppData.gunId++;
						MangeState.mangeState.myAppData.pushMessage(strWenzi[27]);
						MangeState.mangeState.myAppData.pushMessage(strWenzi[28]);
						MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData.popMessage();
					}
				}else if(MangeState.mangeState.myAppData.gunId==28){
					if(MangeState.mangeState.myAppData.STATUS_DIALOG)return;
					if(npctopos(npc3, 28, 14, 0, 0)){
						MangeState.mangeState.myAppData.gunId++;
						for (int i = 0; i < 4; i++) {
							MangeState.mangeState.myAppData.pushMessage(strWenzi[30+i]);
						}
						MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData.popMessage();
					
					}
				}else if(MangeState.mangeState.myAppData.gunId==29){
					if(MangeState.mangeState.myAppData.STATUS_DIALOG)return;
					npctopos(npc1, 23,6, 0, 1);
					if(npctopos(npc2, 23,6, 0, 1)){
						MangeState.mangeState.myAppData.gunId++;
					}
				}else if(MangeState.mangeState.myAppData.gunId==31 && MangeState.mangeState.myAppData.tingdun>=3 && !MangeState.mangeState.myAppData.drawTs){
					drawHei=true;
					if(isZuihei){
						isSameLevel = false;
						zhuanru(1,0);
						MangeState.mangeState.myAppData.gunId++;
					}
				}
			}
		}
		if(id==0){
			if(MangeState.mangeState.myAppData.STATUS_DIALOG)return;
			if(MangeState.mangeState.myAppData.gunId==37){
				drawHei=true;
				if(isZuihei){
					isSameLevel = false;
					zhuanru(1,6);
					MangeState.mangeState.myAppData.recXY[0]=4;
					MangeState.mangeState.myAppData.recXY[1]=10;
					MangeState.mangeState.myAppData.recXY[2]=1;
					if(MangeState.mangeState.myAppData.recAllNpc!=null)MangeState.mangeState.myAppData.recAllNpc=null;
					MangeState.mangeState.myAppData.gunId++;
					teluokeX = 6*tileWidth;
					teluokeY = 12*tileHeight;
					teluokeAction = 4;
					isxilufeisi = true;
					xlfsX = 4*tileWidth;
					xlfsY = 12*tileHeight;
					xlfsAction=9;
					myPlayer.pianyiY = -5*tileHeight+4;
					MangeState.mangeState.myAppData.isGun=true;
				}
			}else if(MangeState.mangeState.myAppData.gunId==40){
				if(maoyan==null){
					maoyan = new SpriteX_2("/spx/siwang.sprite", "/spx/siwang.png"); 
				}
				maoyan.paint(mg, teluokeX-myPlayer.xOffSet, teluokeY-myPlayer.yOffSet-40);
				maoyan.nextFrame();
				if(maoyan.getFrame()>=maoyan.getSequenceLength()-1){
					MangeState.mangeState.myAppData.gunId++;
				}
			}else if(MangeState.mangeState.myAppData.gunId==42){
				teluokeX+=3;
				teluokeAction=5;
				if(teluokeX-myPlayer.xOffSet>270){
					MangeState.mangeState.myAppData.gunId++;
				}
			}
		}
		
	}
	
	public void zhuanru(int cId,int mId){
		curLevelNo=cId;
		curMapNo=mId;
		dimingFlag=true;
		dimingY =0;
		dimingX =0;
		loadId=0;
		recordDirId=-1;
		moveOkId=0;
		myPlayer.CTRLMove=-1;
		myPlayer.initJilu();
		gameStatus=STATUS_ZHUANHUAN;//处理转入转出
		zhuanhuanId=4;
	}
	
	public void drawGunNpc(NPC npc){
		npc.yinzi.paint(mg, npc.colNo*tileWidth+npc.colNoTemp-myPlayer.xOffSet+tileWidth/2, npc.rowNo*tileHeight+npc.rowNoTemp-myPlayer.yOffSet+tileHeight-8);
		npc.sprite.paint(mg, npc.colNo*tileWidth+npc.colNoTemp-myPlayer.xOffSet+tileWidth/2, npc.rowNo*tileHeight+npc.rowNoTemp-myPlayer.yOffSet+tileHeight-8);
		npc.sprite.nextFrame();
		npc.yinzi.nextFrame();
	}
	
	public boolean moverRow(NPC npc,int  mudiRow){//y--end
		if(npc.rowNo!=mudiRow){
			if(npc.rowNo<mudiRow){
				npc.rowNoTemp +=2;
				if(npc.rowNoTemp>=tileHeight){
					npc.rowNoTemp =0;
					npc.rowNo++;
				}
				npc.sprite.setAction(3);
			}else{
				npc.rowNoTemp -=2;
				if(npc.rowNoTemp<=-tileHeight){
					npc.rowNoTemp =0;
					npc.rowNo--;
				}
				npc.sprite.setAction(1);
			}
		}else{
			return true;
		}
		return false;
	}
	public boolean moverCol(NPC npc,int  mudiCol){//x--end
		if(npc.colNo!=mudiCol){
			if(npc.colNo<mudiCol){//右
				npc.colNoTemp +=2;
				if(npc.colNoTemp>=tileHeight){
					npc.colNoTemp =0;
					npc.colNo++;
				}
				npc.sprite.setAction(7);
			}else{
				npc.colNoTemp -=2;
				if(npc.colNoTemp<=-tileHeight){
					npc.colNoTemp =0;
					npc.colNo--;
				}
				npc.sprite.setAction(5);
			}
		}else{
			return true;
		}
		return false;
	}
	
	public boolean npctopos(NPC npc,int  mudiCol,int  mudiRow,int direct 
			,int colOrRow){//0先row在col,1先col在row
		if(colOrRow==0){
			if(moverRow(npc,mudiRow)&&moverCol(npc,mudiCol)){
				npc.sprite.setAction(direct*2);
				return true;
			}
		}else{
			if(moverCol(npc,mudiCol)&&moverRow(npc,mudiRow)){
				npc.sprite.setAction(direct*2);
				return true;
			}
		}
		return false;
	}
	
	int alf = (255<<24);
	int fadeStep,fadeHold;
	/**
	 * Fade cycle, one step per call: fade in while fadeStep goes 0,2,…,30 (16 steps of 15 alpha
	 * units), hold while fadeHold climbs 0 to 30 by 2, then fade out over the same 16 steps. So alf
	 * ends where it started. isZuihei is set at the darkest step and cleared when the cycle ends,
	 * so the next fade waits for its own darkness.
	 */
	public void update(){
		if(drawHei){
			if(fadeStep<31){
				if(fadeHold==0){
					alf+=(15<<24);
					if(fadeStep==30){
						isZuihei=true;
					}
				}else{
					alf-=(15<<24);
					if(fadeStep==30){
						drawHei=false;
						isZuihei=false;
						fadeStep=0;
						fadeHold=0;
						rgb=null;
					}
				}
				fadeStep+=2;
				if(fadeStep>31)fadeStep=31;
				if(rgb==null){
					rgb = new int[MyPam.SCREEN_WIDTH];
				}else{
					for (int i = 0; i < MyPam.SCREEN_WIDTH; i++) {
						rgb[i]=alf;
					}
				}
			}else if(fadeStep==31){
				if(fadeHold<30){
					fadeHold+=2;
				}else{
					fadeStep=0;
				}
			}
		}else{
			rgb=null;
			fadeStep=0;
			fadeHold=0;
		}
	}
	
	public void drawHei(){
		if(drawHei){
			if(rgb==null)rgb = new int[MyPam.SCREEN_WIDTH];
			update();
			for (int i = 0; i < MyPam.SCREEN_HEIGHT; i++) {
				mg.drawRGB(rgb, 0, MyPam.SCREEN_WIDTH, 0, i, MyPam.SCREEN_WIDTH, 1, true);
			}
		}
	}

}
