package Game;

import J2ME.State;

import RPG.Level;
import RPG.Obj.MyPlayer;
import RPG.Obj.NPC;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//游戏中状态类
public class GameState1 implements State{
	//地图上元素宽高单位像素
	int tileWidth=24;
	int tileHeight=24; 
	//当前关卡号
	public static int curLevelNo=0;
	//玩家在当前大地图中所在的小地图
	public static int curMapNo=0;
	MyPlayer myPlayer;
	public Level curLevel;
	int tingTime;
	//是否进入同一次界面
	boolean isSameLevel;
	byte recordDirId=-1;
	int moveOkId;
	//拷贝当前状态对应的画布
	Graphics mg;
	//特洛克npc
	SpriteX_2 teluoke;
	int teluokeX=133;
	int teluokeY=91;
	int teluokeAction=2;
	SpriteX_2 xilufeisi;
	boolean isxilufeisi;
	int xlfsX;
	int xlfsY;
	int xlfsAction=5;
	boolean isXiluOn;
	boolean isZuihei;
	
	SpriteX_2 luren;
	int lurenX=490;
	int lurenY=528;
	int lurenAction=2;

	//镜头平移的起点、目标点和阶段
	int lapingX=-1;
	int lapingY;
	int lapingToX;
	int lapingToY;
	int lapingId;
	boolean laping;
	SpriteX_2 leinade;
	int leinadeX;
	int leinadeY;
	int leinadeAction;
	SpriteX_2 lilina;
	int lilinaX;
	int lilinaY;
	int lilinaAction;
	boolean yonghenglilina;
	SpriteX_2 deke;
	int dekeX;
	int dekeY;
	int dekeAction=5;
	
	int tingMove;
	int sxId;
	int sxTime;
	
	boolean yonghengTeluoke;

	String strSx="一个小时后……";

	Image gunImage;
	int cunzhangAction;

	int xuanzeId;

	
	Image biaoqing;
	int biaoqingId;
	NPC npc1;	
	NPC npc2;
	NPC npc3;
	boolean drawNPC;
	
	SpriteX_2 maoyan;
	
	boolean drawHei;
	
	int[] rgb;

	
	public void drawTeluoke(){
		// gunId 191 pins Teluoke and Deke side by side. yonghengTeluoke keeps them drawn after
		// gunId moves past the listed values.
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
			// The sprite is loaded on first use and reused after that.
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
			// spxYinzi is drawn under the sprite only for action numbers below 8.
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
				// Moves up 2 pixels per frame until y is 252 or less, then sets up the save-stone
				// hint and task 1. Drawing still continues while isXiluOn holds on level 2 map 2.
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
			// Each frame with no dialog open raises gunId by one, so starting from 84 the walk
			// lasts at most two such frames.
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
			// Pan sequence. Story state 0 is moved to 1, and the pan runs only once the state is
			// 2. The first leg ends with lapingId 2 and a message, unless gunId is 68.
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
						// The camera pans back only after the dialog has closed, and then story
						// state 3 ends the sequence.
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
				// 432+36+144+31 = 643.
				lurenY=432+36+144+31;
				lurenAction=4;
				myPlayer.curDir=3;
				if(MangeState.mangeState.myAppData.getJuqingState()==0){
					MangeState.mangeState.myAppData.setJuqingState(1);
				}else if(MangeState.mangeState.myAppData.getJuqingState()==2){
					laping=true;
					lapingId=0;
					// Pan target is 28 tiles of 24 pixels, which is 672.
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
		// Pans the camera 5 pixels per call toward (lapingToX, lapingToY) and returns true only
		// once both offsets match the target. The player coordinate moves by the opposite amount
		// on each step.
		boolean flag=false;
		// With id 1 the target is reset to the saved start point, so the same call pans back. Any
		// other id keeps the current lapingToX/lapingToY.
		if(id==1){
			lapingToX=lapingX;
			lapingToY=lapingY;
		}
		// The vertical axis is finished first; the horizontal axis moves only once yOffSet equals
		// lapingToY. For example, yOffSet 100 with a target of 88 goes 95, 90, then is clamped to
		// 88.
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
			// obj is fetched only while gunId is below 150, and it is used again at 312 under the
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
			// This fourth copy of NPC 1 is drawn after Leinade, so it appears in front of her,
			// while the three copies above appear behind.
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
			// Row jy.length-7 must exist, so jy needs at least 7 rows.
			jy[jy.length-7][0]=7;
		}
		//添加莉莉娜
		if((MangeState.mangeState.myAppData.gunId>=121 && MangeState.mangeState.myAppData.gunId<=133)
				|| yonghenglilina){
			if(MangeState.mangeState.myAppData.gunId>=132 && MangeState.mangeState.myAppData.gunId<135){
				// For gunId 132 to 134, Lilina is drawn only on level 7 map 0, and the method
				// returns before any drawing elsewhere.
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
				// lilinaY rises 2 per frame, so it hits 432 exactly only from an even start. From
				// 384 it takes 24 frames to reach 432 and 48 to reach 480.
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
			// Two markers at tile column 47, rows 39 and 41.
			drawBiaoqing(0, 47*tileWidth-myPlayer.xOffSet+15, 39*tileHeight-myPlayer.yOffSet-38);
			drawBiaoqing(0, 47*tileWidth-myPlayer.xOffSet+15, 41*tileHeight-myPlayer.yOffSet-38);
		}else if(MangeState.mangeState.myAppData.gunId==134){
			if(curLevelNo==7 && curMapNo==0){
				if(laping){
					if(lapingId<2){
						if(screenToXY(lapingId)){
							// Holds at the pan target for more than 30 calls before panning back.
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
					// Uses tileWidth for a y value; both tile sizes are 24, so this is 960.
					dekeY=40*tileWidth;
					dekeAction=2;	
					teluokeX=46*tileWidth;
					// 42*24-10 = 998.
					teluokeY=42*tileWidth-10;
					teluokeAction=2;
					if(myPlayer.getCol(0)>34 && myPlayer.getRow(0)>38){
						handUserInput(1000);
						laping=true;
						lapingId=0;
						// Pans 10 tiles right, 240 pixels at 24 per tile, starting only once the
						// player is past column 34 and row 38.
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
			// For gunId 134 to 136 off level 7 map 0, this return also skips both drawZhegai calls
			// at the end of the method.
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
				// The map switch happens only after isZuihei is true. Until then, only drawHei is
				// set on each frame.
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
				// Deke rises 3 pixels per frame while player control is set to 0. From 552 this
				// reaches 336 after 72 frames.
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
				// Each branch below advances gunId only once its move has finished, so the scene
				// takes one step per completed walk.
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
					// 57*12 = 684 and 32*12 = 384, which is the even start the walk at 350 relies
					// on.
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
				// Both positions share one maoyan sprite, so nextFrame runs once per frame. gunId
				// advances when the last frame is reached, and clearing yonghengTeluoke then stops
				// the permanent drawing.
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



}
