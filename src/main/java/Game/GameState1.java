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

public class GameState1 implements State{	
	/**
	 * Byte offsets into /data/diming.bin read at load step 90. The index is curLevelNo, plus a
	 * per-map shift on level 1, and must stay within 0..18.
	 */
	int[] dimingAray={
			0,0,210,434,656,855,1062,1343,1562,1814,2035,
			2245,2468,2682,2893,3098,3322,3546,0
	};
	boolean changeTile;
	int xCol;
	/**
	 * -1 means no pending hero position. Step 60 applies xCol, yRow and xyAction to the new map
	 * once, then resets this to -1.
	 */
	int yRow=-1;
	int xyAction;
	
	Image dituImage;
	boolean dimingFlag;
	Image diming;
	
	int teluokeX=133;
	
//	status
	public static final int STATUS_LOADING=0;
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
	
	
	public static final int STATUS_SHOP=21;
	
	public int gameStatus=STATUS_ZHUANHUAN;
	Random rand = new Random();
	public Map map;
	public SpriteX_2 spxBiaoshi;
	public SpriteX_2 spxMubiao;	
	int tileWidth = 24;
	int tileHeight = 24;		
	/**
	 * These are static, so the level and map carry over into a new GameState1. The constructor
	 * overwrites them for gunId 20 and 25.
	 */
	public static int curLevelNo = 0;
	public static int curMapNo = 0;		
	Image[] touxiang;
	MyPlayer myPlayer;
	int loadId;
	public Level curLevel;
	String[] strLevelName={"末日火山","大森林","哈亚拉村","奥尔小镇","上古遗迹","幽暗森林","洛尔斯克平原","罗格帝都","洛尔斯克城","永恒之塔"};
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
	boolean zhandouhuilai;
	boolean isSameLevel;
	Image ludeng;
	SpriteX_2 penquan;
	
	
	public GameState1(){
		// gunId 20 and 25 force a fixed level, map and player setup ahead of the normal load.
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
			curLevelNo=2;
			curMapNo=2;
			dimingFlag=true;
			MangeState.mangeState.myAppData.recXY[0]=-1;
			MangeState.mangeState.myAppData.myPlayer.bianhuaoId[0]=0;
			MangeState.mangeState.myAppData.myPlayer.curDir=1;
			MangeState.mangeState.myAppData.isGun=true;			
		}		
		
		// Type 2 sets zhandouhuilai instead of dimingFlag. dimingFlag stays true for gunId 20 and
		// 25 either way.
		if(MangeState.mangeState.isGotoMainType!=2){
			dimingFlag=true;
		}
		else{
			zhandouhuilai=true;
		}
		
		if (spxBiaoshi==null){
			spxBiaoshi=new SpriteX_2(MangeState.mangeState.myAppData.spxBiaoshi);			
		}
		if (spxMubiao==null){
			spxMubiao=new SpriteX_2("/spx/mubiao.sprite","/spx/mubiao.png");
		}
	}
	
	
	
	public void load() {
		switch (loadId) {	
		case 2:
			if(MangeState.mangeState.isSound){	
				MangeState.mangeState.ps.stopMusic();				
			}
			break;
		case 40:
			// The player and its sprites are loaded only once per state, but feitingState is reset
			// on every pass.
			if(myPlayer==null){
				myPlayer = MangeState.mangeState.myAppData.myPlayer; 
				myPlayer.loadSpx(0,0);
			}
			myPlayer.feitingState=0;
			initShuju();
			break;			
		case 60:
			if(MangeState.mangeState.myAppData.isReadrms){
				MangeState.mangeState.myAppData.readRms(MangeState.mangeState.myAppData.saveId+2);
			}
			// With isSameLevel the existing curLevel is kept, so it must already be non-null.
			// curMapNo is then synced from it.
			if(!isSameLevel){
				curLevel=new Level();
				curLevel.levelNo=curLevelNo;
				curLevel.curMapNo=curMapNo;			
				loadLevel();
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
			levelInit();
			LevelLoader.instance.loadScene(map,map.mapNo);
			break;	
		case 90:
			dituImage=null;			
			initPlayerPos();
			// Tiles are reloaded only on a level change or when changeTile asks. The flag is
			// cleared so later loads reuse them.
			if(!isSameLevel||changeTile){
				loadTile(curLevelNo);
				changeTile=false;
			}			
			loadTile1();
			// level 1 has one place-name image per map
			int pyId=0;
			if(curLevelNo==1){
				pyId=9+curMapNo;
			}
			// For example, level 1, map 6 gives index 1+9+6=16, which is offset 3322.
			diming=Unit1.readImage("/data/diming.bin", dimingAray[curLevelNo+pyId]);
			
			break;		
		}
	}
}
