package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import SpriteX.SpriteX_2;

import Unit.Unit1;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameState2 implements State {

	public MyPlayer myPlayer;
	
	public int playerAttID; 
	public int monAttID; 
	// 技能攻击阶段
	int jinengAttID; 
	
	
	/*************************************数据**************************************/
	
	// 攻击对象
	public int direnID;  
	public int playerID; 
	
	
	/*************************************暴击**************************************/
	
	public boolean drawBaoji;  
		
	// 暴击效果
	SpriteX_2 baoji;
	
	
	public boolean drawSudu; 
	public boolean drawStartSkill;
	boolean drawBlackScreen;
	
	
	
	/*************************************变量**************************************/
	
	int loadId;
	
	public int mapID = 2, mapID1 = 0;

	
	int[] aaa;

	
	
	// 火爆技能
	SpriteX_2[] huobao;
	int[] huobaoID;
	int player1Jineng6ID;
	int guangboX;
	int guangboID;
	int huobaoSpd;
	int huobaoSpdMax;
	
	
	/*************************************火球技能***********************************************/
	
	SpriteX_2[] baozha;
	int[] baozhaID;
	SpriteX_2[] boss1jineng1;
	int[] boss1jineng1X;
	int[] boss1jineng1Y;
	int[] boss1jineng1ID;
	int[] boss1jineng1f;
	/**
	 * These three tables give, for each of the six fireballs, its flight length in frames and its
	 * total x and y travel. They must stay the same length as the sprite arrays built below.
	 */
	int[] boss1jineng1Frame = { 18, 14, 18, 18, 14, 18 };
	int[] boss1jineng1X1 = { 64, 32, 64, 64, 96, 64 };
	int[] boss1jineng1Y1 = { 256, 256, 288, 224, 256, 256 };
	
	
	Image map;
	
	
	/********************************************图片资源***************************************************************/
	
	
	Image xuanze;
	public Image xuetiao, rentouying;
	
	// 地面效果
	public SpriteX_2 juqixiaoguo;
	// 尘土效果
	public SpriteX_2 chentu;
	// death
	public SpriteX_2 siwang;
	// 回复效果
	public SpriteX_2 huifuxiaoguo, zhuangtai;
	// 挨打效果
	public SpriteX_2 aida;
	// 战斗菜单特效
	public SpriteX_2[] zhandoucaidan;

	
	Image touxiangkuang, tiaoguo;

	
	Image[] caidan, renming;
	
	Image[] caidanStr;
	public Image[] jiahao, jianhao, zhuangtaiStr, huode;
	
	
	
	/*************************************战斗************************************************************/
	
	
	public Image wuxiao, shanbi;
	public Image jianL, jianR;
	public Image dujian, xiaoguojian;

	// 怪物的信息
	public MonObject[] monObj; 
	// 我方玩家信息
	public MyPlayerObject[] playerObj;  
		
	// 攻击力的备份
	public int[] attackTemp;
	
	// 技能攻击力的备份
	public int[][] jinengAttackTemp;
	
	boolean isLuoye;
	
	// BOSS5技能1
	public void drawBoss5Jineng1(Graphics g) {
		// huobao being null marks the first call of this skill. Everything is built here and set
		// back to null at cleanup, so the next use starts over.
		if (huobao == null) {
			monObj[monAttID].ai_action = 4;
			monObj[monAttID].spx.setAction(0);
			// Ten slots cap how many blasts one wave can place.
			huobaoID = new int[10];
			huobao = new SpriteX_2[10];
			huobao[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite",
					"/spx/huobaoxiaoguo.png");
			for (int i = 1; i < huobao.length; i++) {
				huobao[i] = new SpriteX_2(huobao[0]);
			}
			guangboX = monObj[monAttID].px;
			drawStartSkill = true;
		}

		drawStartSkill(g, monObj[monAttID].px, monObj[monAttID].py - 30);
		if (drawStartSkill) {
			return;
		}

		// player1Jineng6ID is the phase: 0 starts the attack animation, 1 runs the blast wave, and
		// any higher value waits for cleanup.
		if (player1Jineng6ID == 0) {
			monObj[monAttID].spx.setAction(1);
			player1Jineng6ID = 1;
		}
		else if (player1Jineng6ID == 1) {
			if (player1Jineng6ID == 1 && monObj[monAttID].spx.getAction() == 1
					&& monObj[monAttID].spx.getFrame() == 5) {
				guangboID = 1;
			}
			if (monObj[monAttID].actionEnd()) {
				monObj[monAttID].spx.setAction(0);
			}
			if (guangboID > 0) {
				for (int i = 0; i < huobaoID.length; i++) {
					// A slot is active while it holds a non-zero x, so a blast placed at x 0 would
					// never be drawn.
					if (huobaoID[i] > 0) {
						huobao[i].setX(huobaoID[i]);
						huobao[i].setY(playerObj[playerID].py);
						huobao[i].paint(g);
						huobao[i].nextFrame();
						if (huobao[i].getFrame() == huobao[i]
								.getSequenceLength() - 1) {
							huobaoID[i] = 0;
						}
						if (i > huobaoSpdMax) {
							huobaoSpdMax = i;
						}
					}
				}
				// The wave is over when the blast in the highest slot used reaches its last frame.
				// Earlier blasts may already have ended.
				if (huobao[huobaoSpdMax].getFrame() == huobao[huobaoSpdMax]
						.getSequenceLength() - 1) {
					guangboID = 0;
					player1Jineng6ID++;
				}
				if (guangboID == 1) {
					// 火爆向目标推进，每隔一步放一个
					if (guangboX > playerObj[playerID].px) {
						// Each frame the blast front steps 18 px toward the target, and only even
						// steps drop a blast, stored at index huobaoSpd. For example, with the
						// caster at px 200 and the target at 110, the front visits 182, 164, 146,
						// 128 and 110. Blasts land at 182, 146 and 110 in slots 0, 2 and 4, and
						// huobaoSpd ends at 5. Slots only go up to 9.
						guangboX = guangboX - 18;
						if (huobaoSpd % 2 == 0) {
							huobaoID[huobaoSpd] = guangboX;
						}
						huobaoSpd++;
					} else {
						guangboX = -100;

						drawBaoji = true;
						initZhendong();
						if (MangeState.mangeState.myAppData.gunId == 116) {
							playerObj[playerID].lowHp(9999, 1, 1);
						} else {
							int aaa = random(20);
							// Damage is applied only while the target still has hp.
							if (myPlayer.hp[playerObj[playerID].playerID] > 0) {
								playerObj[playerID].lowHp(
										monObj[monAttID].attack
												+ aaa, 1, 1);
							}
						}
						// guangboID 2 stops further stepping and damage, but blasts already placed
						// keep drawing until the last one finishes.
						guangboID = 2;
					}
				}
			}

		}
		else if (!playerObj[0].drawPiaofen && !playerObj[0].drawPiaofenD) {
			drawSudu = false;

			monObj[direnID].Input(1000);
			SpriteX_2.removeAllSpx();
			huobao = null;
			huobaoID = null;
			player1Jineng6ID = 0;
			guangboX = 0;
			huobaoSpd = 0;
			drawBlackScreen = false;
			jinengAttID = 2;
		}
	}
	
	
	
	
	/*************************************技能************************************************************/
	
	
	// NPC1技能1
	public void drawNpc1Jineng1(Graphics g) {
		if (boss1jineng1 == null) {			
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(0);
			boss1jineng1 = new SpriteX_2[6];
			baozha = new SpriteX_2[6];
			baozhaID = new int[6];
			boss1jineng1[0] = new SpriteX_2("/spx/huoqiu.sprite",
					"/spx/huoqiu.png");
			boss1jineng1[0].setTransform(2);
			baozha[0] = new SpriteX_2(juqixiaoguo);
			baozha[0].setAction(0);
			for (int i = 1; i < boss1jineng1.length; i++) {
				boss1jineng1[i] = new SpriteX_2(boss1jineng1[0]);
				baozha[i] = new SpriteX_2(baozha[0]);
			}
			
			boss1jineng1X = new int[6];
			boss1jineng1Y = new int[6];
			boss1jineng1ID = new int[6];
			boss1jineng1f = new int[6];
			
			drawStartSkill = true;
		}
		
		drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
		if (drawStartSkill) {
			return;
		}
		
		// The first frame after the intro launches only fireball 0. The others follow the launch
		// chain below.
		if (boss1jineng1ID[0] == 0) {
			boss1jineng1ID[0] = 1;
		}
		else if (baozhaID[baozhaID.length - 1] < 2) {
			playerObj[playerAttID].spx.setAction(2);
			for (int i = 0; i < boss1jineng1.length; i++) {
				if (boss1jineng1ID[i] == 1) {
					boss1jineng1[i].setX(boss1jineng1X[i]);
					boss1jineng1[i].setY(boss1jineng1Y[i]);
					boss1jineng1[i].paint(g);
					boss1jineng1[i].nextFrame();
					if (boss1jineng1f[i] < boss1jineng1Frame[i]) {
						boss1jineng1f[i]++;
						// The step is the remaining distance divided by the frame count,
						// truncated. Fireball 0 moves (240-64)/18 = 9 px in x and 256/18 = 14 px
						// in y per frame, so 162 and 252 px over 18 frames. Every fireball starts
						// from 0,0 because the arrays are freshly zeroed.
						boss1jineng1X[i] += (240 - boss1jineng1X1[i])
								/ boss1jineng1Frame[i];
						boss1jineng1Y[i] += boss1jineng1Y1[i]
								/ boss1jineng1Frame[i];
					}
					else {
						boss1jineng1ID[i] = 2;
						baozhaID[i] = 1;
						// Each fireball that lands hits every monster still alive, so all six
						// landing give six hits of jinengAttack[0][0]/6 plus a random bonus.
						if(MangeState.mangeState.myAppData.gunId > 25){
							for (int j = 0; j < monObj.length; j++) {
								drawBaoji = true;
								initZhendong();
								int aaa = random(20);
								if (monObj[j].hp > 0) {
									monObj[j]
											.lowHp(myPlayer.jinengAttack[0][0] / 6
													+ aaa, 1);
								}
							}
						}else{
							monObj[direnID].ai_action = 9;
						}
						
					}

				}
				// 前一个火球飞到第8帧时放出下一个
				if (i < boss1jineng1.length - 1
						&& boss1jineng1f[i] == 8) {
					boss1jineng1ID[i + 1] = 1;
				}
			}
			for (int i = 0; i < baozhaID.length; i++) {
				if (baozhaID[i] == 1) {
					baozha[i].paint(g);
					baozha[i].nextFrame();
					if (baozha[i].getFrame() == baozha[i]
							.getSequenceLength() - 1) {
						baozhaID[i] = 2;
					}
				}
			}

		}
		
		else {
			drawSudu = false;
			monObj[direnID].ai_action = 0;
			playerObj[playerAttID].Input(1000);

			SpriteX_2.removeAllSpx();
			boss1jineng1 = null;

			SpriteX_2.removeAllSpx();
			baozha = null;

			boss1jineng1X = null;
			boss1jineng1Y = null;
			boss1jineng1ID = null;
			boss1jineng1f = null;
			baozhaID = null;
			drawBlackScreen = false;
			jinengAttID = 2;
		}
	}	
	
	
	
	/*************************************Load**************************************/

	public void load() {
		try{
			// Only loadId 30, 32, 34 and 36 do any work, and each value loads a separate group of
			// resources. Any exception is printed and swallowed, so the method returns normally
			// and fields it did not reach stay as they were.
			if (loadId == 30) {
				
				
				// 尘土效果
				chentu = new SpriteX_2("/spx/chentu.sprite", "/spx/chentu.png");
				// death
				siwang = new SpriteX_2("/spx/siwang.sprite", "/spx/siwang.png");
				// 回复效果      
				huifuxiaoguo = new SpriteX_2("/spx/huifuxiaoguo.sprite",
						"/spx/huifuxiaoguo.png");
				// 状态
				zhuangtai = new SpriteX_2("/spx/zhuangtai.sprite",
						"/spx/zhuangtai.png");
				
				
				
				if (MangeState.mangeState.myAppData.gunId == 45
						|| MangeState.mangeState.myAppData.gunId == 46) {
					myPlayer.bianhuaoId[1] = 3;
				}

			
				initPlayer(myPlayer.getPlayerNum() + 1);	
				
				
				
			}
			else if (loadId == 32) {
				isLuoye = false;
				if (mapID == 7 || mapID == 4 || mapID == 9) {
					map = Unit1.readImage("/data/zhandou.bin", 25539);
				}else{
					if (mapID == 0) {
						map = Unit1.readImage("/data/zhandou.bin", 51296);
					}
					else{
						isLuoye = true;
						map = Unit1.readImage("/data/zhandou.bin", 0);
					}
				}
				
							
				// This case replaces the mapID, mapID1 and map image chosen above.
				if (MangeState.mangeState.myAppData.gunId == 164 
						|| MangeState.mangeState.myAppData.gunId == 195) {
					
					mapMonType[2][0][0] = 7;
					mapID = 2;
					mapID1 = 0;
					if (MangeState.mangeState.myAppData.gunId == 164) {
						initMon(1);
					}else{
						monAttack[7][2][0] = 550;
						initMon(3);
					}
					map = Unit1.readImage("/data/zhandou.bin", 25539);
				}else if (MangeState.mangeState.myAppData.gunId == 14 
						|| MangeState.mangeState.myAppData.gunId == 21) {
					mapID = 2;
					mapID1 = 0;
					initMon(1);
				}else if (MangeState.mangeState.myAppData.gunId == 107 
						|| MangeState.mangeState.myAppData.gunId == 114) {
					mapID = 3;
					mapID1 = 0;
					initMon(1);
				} else {
					initMon(-1);
				}
				// The party's normal and skill attack values are copied into attackTemp and
				// jinengAttackTemp, and then replaced by zeroed arrays. After this the backups
				// hold the only copy of those values.
				if (MangeState.mangeState.myAppData.gunId == 14 || MangeState.mangeState.myAppData.gunId == 164) {
					// 备份攻击力后清零
					attackTemp = new int[myPlayer.hp.length];
					for (int i = 0; i < attackTemp.length; i++) {
						attackTemp[i] = myPlayer.attackPoint[i];
					}
					myPlayer.attackPoint = new int[myPlayer.hp.length];
					jinengAttackTemp = new int[myPlayer.hp.length][9];
					// The copy assumes jinengAttack has at least hp.length rows of at least 9
					// entries each.
					for (int i = 0; i < jinengAttackTemp.length; i++) {
						for (int j = 0; j < jinengAttackTemp[i].length; j++) {
							jinengAttackTemp[i][j] = myPlayer.jinengAttack[i][j];
						}
					}
					
                    myPlayer.jinengAttack = new int[myPlayer.hp.length][9];
                    if (MangeState.mangeState.myAppData.gunId == 14) {
                    	// For this case the whole party also starts at full hp.
                    	for (int i = 0; i < myPlayer.hp.length; i++) {
							myPlayer.hp[i] = myPlayer.hpmax[i];
						}
					}
                    if (MangeState.mangeState.myAppData.gunId == 164) {
						myPlayer.monName[7][2] = "上古巨人";
					}
				}
				
				
				
			}
			
			else if (loadId == 34) {
				xuanze = Image.createImage("/game2/jiantou.png");
				xuetiao = Image.createImage("/game2/tilitiao.png");
				rentouying = Image.createImage("/game2/rentouying.png");
				juqixiaoguo = new SpriteX_2("/spx/dimianxiaoguo.sprite",
						"/spx/dimianxiaoguo.png");

				touxiangkuang = Image.createImage("/game2/touxiangkuang.png");
				tiaoguo = Image.createImage("/game2/tiaoguo.png");

				wuxiao = Image.createImage("/game2/wuxiao.png");
				shanbi = Image.createImage("/game2/shanbi.png");

				zhandoucaidan = new SpriteX_2[5];
				zhandoucaidan[0] = new SpriteX_2("/spx/zhandoucaidan.sprite",
						"/spx/zhandoucaidan.png");

				aida = new SpriteX_2("/spx/aidaxiaoguo.sprite",
						"/spx/aidaxiaoguo.png");
				for (int i = 1; i < zhandoucaidan.length; i++) {
					zhandoucaidan[i] = new SpriteX_2(zhandoucaidan[0]);
				}
				baoji = new SpriteX_2("/spx/baojixiaoguo.sprite",
						"/spx/baojixiaoguo.png");
			}
			else if (loadId == 36) {
				renming = new Image[3];
				for (int i = 0; i < renming.length; i++) {
					renming[i] = Image.createImage("/game2/renming"
							+ i + ".png");
				}

				caidanStr = new Image[5];
				for (int i = 0; i < caidanStr.length - 1; i++) {
					caidanStr[i] = Unit1.readImage("/data/caidanstr.bin",
							false);
				}
				caidanStr[caidanStr.length - 1] = Unit1.readImage(
						"/data/caidanstr.bin", true);

				zhuangtaiStr = new Image[7];
				for (int i = 0; i < zhuangtaiStr.length - 1; i++) {
					zhuangtaiStr[i] = Unit1.readImage(
							"/data/zhuangtai.bin", false);
				}
				zhuangtaiStr[zhuangtaiStr.length - 1] = Unit1.readImage(
						"/data/zhuangtai.bin", true);

				caidan = new Image[2];
				for (int i = 0; i < caidan.length; i++) {
					caidan[i] = Unit1.readImage("/data/jiahao.bin", false);
				}
				
				huode = new Image[4];
				for (int i = 0; i < huode.length; i++) {
					huode[i] = Unit1.readImage("/data/jiahao.bin", false);
				}

				jiahao = new Image[2];
				for (int i = 0; i < jiahao.length; i++) {
					jiahao[i] = Unit1.readImage("/data/jiahao.bin", false);
				}
				
				jianhao = new Image[2];
				jianhao[0] = Unit1.readImage("/data/jiahao.bin", false);
				jianhao[1] = Unit1.readImage("/data/jiahao.bin", true);

				jianR = Unit1.readImage("/data/jian.bin", false); 
				jianL = Unit1.readImage("/data/jian.bin", false);
				dujian = Unit1.readImage("/data/jian.bin", false); 
				xiaoguojian = Unit1.readImage("/data/jian.bin", true);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		 
	}

	
	public void hideNotify() {
	}

}
