package Game;

import J2ME.State;

import RPG.Level;
import RPG.Map;
import RPG.Obj.MyPlayer;
import RPG.Obj.NPC;

import SpriteX.SpriteX_2;

import Unit.Unit1;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//剧情部分
public class GameState1 implements State{
	public int gameStatus = 4;
	int tileWidth = 24;
	int tileHeight = 24;
	public static int curLevelNo = 0;
	public static int curMapNo = 0;
	MyPlayer myPlayer;
	int loadId;
	public Level curLevel;
	boolean isSameLevel;
	
	byte recordDirId = -1;
	boolean isPressOk;
	int moveOkId;
	int posId;
	Graphics mg;
	public Map map;
	int zhuanhuanId;
	boolean dimingFlag;
	int dimingX;
	int dimingY;
	
	int teluokeX = 133;
	int teluokeY = 91;
	int teluokeAction = 2;
	boolean isxilufeisi;
	int xlfsX;
	int xlfsY;
	int xlfsAction = 5;
	boolean isXiluOn;
	int sxId;
	int sxTime;
	
	String strSx = "\u4e00\u4e2a\u5c0f\u65f6\u540e\u2026\u2026";
	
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
				mg.fillRect(0, 0, 240, 320);
				mg.setColor(0xffffff);
				if(MangeState.mangeState.myAppData.gunId==144){//次日
					strSx = "\u6b21\u65e5\u6e05\u6668";
				}
				// Typewriter text, one more character every 6 frames. After the full string has
				// shown for one more tick, the step advances. An n-character string therefore
				// takes about 6*(n+1) frames.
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
			mg.fillRect(0, 0, 240, 320);
			mg.drawImage(gunImage, 120, 160, Graphics.HCENTER|Graphics.VCENTER);
		}else if(MangeState.mangeState.myAppData.gunId==156){//cg
			if(gunImage==null){
				sxTime=0;
				gunImage = Unit1.readImage("/data/cg.bin", 0x1051b);
			}
			mg.setColor(0x000000);
			mg.fillRect(0, 0, 240, 320);
			mg.drawImage(gunImage, 120, 160, Graphics.HCENTER|Graphics.VCENTER);
		}
	}
	
	Image gunImage;
	int cunzhangAction;
	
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
			// At step 101 both this block and the one above run, and the later placement (row 6)
			// wins.
			if(MangeState.mangeState.myAppData.gunId>=101){
				if(MangeState.mangeState.myAppData.gunId==104 && !MangeState.mangeState.myAppData.STATUS_DIALOG){
					npc.rowNoTemp += 2;
					cunzhangAction=3;
					myPlayer.pianyiY+=2;
					myPlayer.curDir = 1;
					myPlayer.CTRLMove = 1;
					myPlayer.myPlayer[0].setAction(3);
					// The player is walked down until more than 320 px, one full screen height,
					// has been scrolled.
					if(myPlayer.pianyiY>320)MangeState.mangeState.myAppData.gunId++;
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
				// posId is 5 or 6 only while next to one of the two NPCs. Resetting it after the
				// OK press keeps the message from being queued again.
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
								// This returns before the message pop and the posId reset, so
								// posId keeps its value.
								return ;
							}else if(MangeState.mangeState.myAppData.gunId==57){
								// Below rank 10 the player is only told to go training, and the
								// step does not advance.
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
	
	Image biaoqing;
	int biaoqingId;
	
	public void drawBiaoqing(int id,int x,int y){
		if(MangeState.mangeState.myAppData.gantanhaoTime>0){
			MangeState.mangeState.myAppData.gantanhaoTime--;
			// The image is read only on the first use or when id changes.
			if(biaoqing==null || biaoqingId!=id){
				biaoqingId = id;
				biaoqing = Unit1.readImage("/data/app.bin", MangeState.mangeState.myAppData.appImageId[4]);
			}
			// The clip is reset so that a clip left by earlier drawing cannot cut the icon.
			mg.setClip(0, 0, 240, 320);
			mg.drawImage(biaoqing, x, y, Graphics.TOP|Graphics.HCENTER);
		}	
	}
	
	int tingTime;
	boolean isSanbai;
	/**
	 * Only one branch runs per frame, so the branches form a sequence. tingTime is shared across
	 * them: 0–30 idle, 30–50 exclamation, 50–60 final pause.
	 */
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
			// Cycles actions 2..5, changing every 8 frames.
			teluokeAction = 2+tingTime/8%4;
		}else if(teluokeX-myPlayer.xOffSet<160){
			teluokeAction=5;
			teluokeX+=2;
		}else if(!isxilufeisi){
			MangeState.mangeState.myAppData.addDuihua(5, -1, -1, -1, strWenzi[29],MangeState.mangeState.myAppData.duihuaId++);
			MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData.popMessage();
			isxilufeisi=true;
			// Xilufeisi appears 70 px right of the view's left edge, at the view's top.
			xlfsX = 70+myPlayer.xOffSet;
			xlfsY = myPlayer.yOffSet;
		}else if(tingTime<50){
			tingTime++;
			// The exclamation timer is kept topped up for 20 frames, then cleared.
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
	
	NPC npc1,npc2,npc3;
	boolean drawNPC;//绘制Npc
	SpriteX_2 maoyan;
	public void drawMyNpc(int id){
		if(drawNPC){
			// Fetched and placed only once, on the first call.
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
			// The NPCs are drawn only while this row id is painted, so they layer with the map
			// rows. For example, yOffSet 48 gives (336-48)/24 = 12.
			if(id==(13*tileHeight+tileHeight-myPlayer.yOffSet)/tileHeight){
				drawGunNpc(npc1);
				drawGunNpc(npc2);
				drawGunNpc(npc3);
				// npc1 is moved alongside, but only npc2's arrival advances the step.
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
					// The fade is started here, and the map switch waits until the screen is fully
					// dark.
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
				// The step advances once the animation reaches its last frame.
				if(maoyan.getFrame()>=maoyan.getSequenceLength()-1){
					MangeState.mangeState.myAppData.gunId++;
				}
			}else if(MangeState.mangeState.myAppData.gunId==42){
				teluokeX+=3;
				teluokeAction=5;
				// Walks until past 270 px, beyond the 240 px screen width.
				if(teluokeX-myPlayer.xOffSet>270){
					MangeState.mangeState.myAppData.gunId++;
				}
			}
		}
		
	}
	
	/**
	 * Resets the load and move state so the next frames run the map transition (status 4) for the
	 * new level and map.
	 */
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
		gameStatus=4;//处理转入转出
		zhuanhuanId=4;
	}
	
	public void drawGunNpc(NPC npc){
		// The shadow is painted before the sprite so the sprite lies on top. Both are drawn at the
		// tile plus sub-tile offset, centred horizontally and 8 px above the tile's bottom edge.
		npc.yinzi.paint(mg, npc.colNo*tileWidth+npc.colNoTemp-myPlayer.xOffSet+tileWidth/2, npc.rowNo*tileHeight+npc.rowNoTemp-myPlayer.yOffSet+tileHeight-8);
		npc.sprite.paint(mg, npc.colNo*tileWidth+npc.colNoTemp-myPlayer.xOffSet+tileWidth/2, npc.rowNo*tileHeight+npc.rowNoTemp-myPlayer.yOffSet+tileHeight-8);
		npc.sprite.nextFrame();
		npc.yinzi.nextFrame();
	}
	
	/**
	 * Moves 2 px per call, so a 24 px tile takes 12 calls. It returns true only on a call made
	 * when the NPC is already on the target, never on the call that arrives.
	 */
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
	/**
	 * Steps against tileHeight, which equals tileWidth here (both 24).
	 */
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
	
	/**
	 * Because of &&, the second axis only starts once the first returns true. The final action
	 * direct*2 sets the facing.
	 */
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
	int temp,temp1;
	int rgb[];
	boolean drawHei;
	boolean isZuihei;
	/**
	 * Fade cycle, one step per call: fade in while temp goes 0,2,…,30 (16 steps of 15 alpha
	 * units), hold while temp1 climbs 0 to 30 by 2, then fade out over the same 16 steps. So alf
	 * ends where it started, and isZuihei is set at the darkest step.
	 */
	public void update(){
		if(drawHei){
			if(temp<31){
				if(temp1==0){
					alf+=(15<<24);
					if(temp==30){
						isZuihei=true;
					}
				}else{
					alf-=(15<<24);
					if(temp==30){
						drawHei=false;
						temp=0;
						temp1=0;
						rgb=null;
					}
				}
				temp+=2;
				// Stepping from 30 gives 32, so the clamp to 31 moves the cycle into the hold
				// branch.
				if(temp>31)temp=31;
				if(rgb==null){
					rgb = new int[240];
				}else{
					for (int i = 0; i < 240; i++) {
						rgb[i]=alf;
					}
				}
			}else if(temp==31){
				if(temp1<30){
					temp1+=2;
				}else{
					temp=0;
				}
			}
		}else{
			rgb=null;
			temp=0;
			temp1=0;
		}
	}
	
	public void drawHei(){
		if(drawHei){
			if(rgb==null)rgb = new int[240];
			update();
			// One 240-pixel row is drawn on all 320 screen rows, so no full-screen ARGB array is
			// needed.
			for (int i = 0; i < 320; i++) {
				mg.drawRGB(rgb, 0, 240, 0, i, 240, 1, true);
			}
		}
	}

}
