package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Runs one frame of a skill per call. Each skill builds its sprites on the first call, plays a
 * windup, applies damage, then nulls its fields so that the next cast builds them again.
 */
public class GameState2 implements State {

	public void drawPlayer2Jineng7(Graphics g) {
		// huoqiu doubles as the first-call flag, so setup and the MP cost run once per cast.
		if (huoqiu == null) {
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(11);
			// The MP cost grows with rank.
			myPlayer.mp[1] -= myPlayer.jinengLowMp[1][6] + myPlayer.rank[1];
			bingzhu = new SpriteX_2[1];
			bingzhuY = new int[1];
			bingzhu[0] = new SpriteX_2("/spx/bingdong.sprite",
					"/spx/bingdong.png");
			huoqiu = new SpriteX_2[6];
			baozha = new SpriteX_2[6];
			huoqiu[0] = new SpriteX_2("/spx/huoqiu.sprite", "/spx/huoqiu.png");
			huoqiu[0].setTransform(2);
			baozha[0] = new SpriteX_2(juqixiaoguo);
			baozha[0].setFrame(0);
			for (int i = 1; i < 6; i++) {
				huoqiu[i] = new SpriteX_2(huoqiu[0]);
				baozha[i] = new SpriteX_2(baozha[0]);
				baozha[i].setAction(0);
			}
			try {
				touying = Image.createImage("/game2/touying.png");
			} catch (Exception e) {
			}
			// Every ball starts at X 0. Y starts at -20, 0 or 20 from Player2Jineng1Y, and X1/Y1
			// hold the full distance from that start to the target X2/Y2 near monster slot 0.
			// Balls 3 to 5 reuse the start offsets of balls 0 to 2, which hold the same values.
			Player2Jineng1X = new int[6];
			Player2Jineng1Y = new int[6];
			Player2Jineng1X1 = new int[6];
			Player2Jineng1Y1 = new int[6];
			Player2Jineng1X2 = new int[6];
			Player2Jineng1Y2 = new int[6];
			Player2Jineng1f = new int[6];
			Player2Jineng1Y[0] = -20;
			Player2Jineng1Y[1] = 0;
			Player2Jineng1Y[2] = 20;
			Player2Jineng1Y[3] = -20;
			Player2Jineng1Y[4] = 0;
			Player2Jineng1Y[5] = 20;
			Player2Jineng1X1[0] = monXY1[0][0] + 20;
			Player2Jineng1Y1[0] = (monXY1[0][1] - 20) - Player2Jineng1Y[0];
			Player2Jineng1X1[1] = monXY1[0][0] - 10;
			Player2Jineng1Y1[1] = (monXY1[0][1]) - Player2Jineng1Y[1];
			Player2Jineng1X1[2] = monXY1[0][0] + 20;
			Player2Jineng1Y1[2] = (monXY1[0][1] + 20) - Player2Jineng1Y[2];
			Player2Jineng1X1[3] = monXY1[0][0] + 20;
			Player2Jineng1Y1[3] = (monXY1[0][1] - 20) - Player2Jineng1Y[0];
			Player2Jineng1X1[4] = monXY1[0][0] - 10;
			Player2Jineng1Y1[4] = (monXY1[0][1]) - Player2Jineng1Y[1];
			Player2Jineng1X1[5] = monXY1[0][0] + 20;
			Player2Jineng1Y1[5] = (monXY1[0][1] + 20) - Player2Jineng1Y[2];
			Player2Jineng1X2[0] = monXY1[0][0] + 20;
			Player2Jineng1Y2[0] = monXY1[0][1] - 20;
			Player2Jineng1X2[1] = monXY1[0][0] - 10;
			Player2Jineng1Y2[1] = monXY1[0][1];
			Player2Jineng1X2[2] = monXY1[0][0] + 20;
			Player2Jineng1Y2[2] = monXY1[0][1] + 20;
			Player2Jineng1X2[3] = monXY1[0][0] + 20;
			Player2Jineng1Y2[3] = monXY1[0][1] - 20;
			Player2Jineng1X2[4] = monXY1[0][0] - 10;
			Player2Jineng1Y2[4] = monXY1[0][1];
			Player2Jineng1X2[5] = monXY1[0][0] + 20;
			Player2Jineng1Y2[5] = monXY1[0][1] + 20;
		}
		// Windup plays action 1, then action 2. When 2 ends, the start effect is raised and the ID
		// moves to 1, so the windup never repeats within this cast.
		if (player2Jineng1ID == 0) {
			if (playerObj[playerAttID].spx.getAction() != 1
					&& playerObj[playerAttID].spx.getAction() != 2) {
				playerObj[playerAttID].spx.setAction(1);
			}
			if (playerObj[playerAttID].actionEnd()) {
				if (playerObj[playerAttID].spx.getAction() == 1) {
					playerObj[playerAttID].spx.setAction(2);
				} else if (playerObj[playerAttID].spx.getAction() == 2) {
					drawStartSkill = true;
					player2Jineng1ID = 1;
				}
			}
		}
		drawStartSkill(g, playerObj[playerAttID].px,
				playerObj[playerAttID].py - 30);
		// Nothing else is drawn until drawStartSkill is cleared.
		if (drawStartSkill) {
			return;
		}
		// 起手式都结束了开始画技能
		if (playerObj[playerAttID].spx.getAction() == 2
				&& playerObj[playerAttID].actionEnd()) {
			playerObj[playerAttID].spx.setAction(3);
		}
		if (playerObj[playerAttID].actionEnd()
				&& playerObj[playerAttID].spx.getAction() == 3) {
			playerObj[playerAttID].spx.setAction(4);
		}
		if (playerObj[playerAttID].spx.getAction() > 2) {
			for (int i = 0; i < 6; i++) {
				// <--------运动到位/技能攻击
				if (i > 0) {
					// Balls are staggered: ball i only starts moving after ball i-1 has taken more
					// than 7 steps, so each later ball lags by at least 8 frames.
					if (Player2Jineng1f[i - 1] > 7
							&& Player2Jineng1f[i] < Player2Jineng1Frame[i]) {
						Player2Jineng1f[i]++;
						if (Player2Jineng1f[i] == Player2Jineng1Frame[i]) {
							Player2Jineng1X[i] = Player2Jineng1X2[i];
							Player2Jineng1Y[i] = Player2Jineng1Y2[i];
						} else {
							// The step is the integer quotient of the full distance, so it can
							// fall short. For example, a distance of 110 over 18 steps moves 6 per
							// step and reaches only 102, which is why the last step snaps to the
							// target.
							Player2Jineng1X[i] += (Player2Jineng1X1[i] / Player2Jineng1Frame[i]);
							Player2Jineng1Y[i] += (Player2Jineng1Y1[i] / Player2Jineng1Frame[i]);
						}
					}
				} else {
					if (Player2Jineng1f[i] < Player2Jineng1Frame[i]) {
						Player2Jineng1f[i]++;
						if (Player2Jineng1f[i] == Player2Jineng1Frame[i]) {
							Player2Jineng1X[i] = Player2Jineng1X2[i];
							Player2Jineng1Y[i] = Player2Jineng1Y2[i];
						} else {
							Player2Jineng1X[i] += (Player2Jineng1X1[i] / Player2Jineng1Frame[i]);
							Player2Jineng1Y[i] += (Player2Jineng1Y1[i] / Player2Jineng1Frame[i]);
						}
					}
				}
				// --------->
				if (Player2Jineng1f[i] > 0
						&& Player2Jineng1f[i] < Player2Jineng1Frame[i]) {
					huoqiu[i].setX(Player2Jineng1X[i]);
					huoqiu[i].setY(Player2Jineng1Y[i]);
					huoqiu[i].paint(g);
					huoqiu[i].nextFrame();
					g.drawImage(touying, Player2Jineng1X[i] - zhendongX, Player2Jineng1Y2[i]
							- zhendongY, Graphics.HCENTER
							| Graphics.VCENTER);
				} else if (Player2Jineng1f[i] > 0
						&& baozha[i].getFrame() < baozha[i].getSequenceLength() - 1) {
					// Damage is dealt only on the explosion's first frame, before nextFrame moves
					// it on, so each of the six explosions hits every living monster once.
					if (baozha[i].getFrame() == 0) {
						for (int j = 0; j < monObj.length; j++) {
							if (monObj[j].hp > 0) {
								drawBaoji = true;
								initZhendong();
								int aaa = random(4) + 10;
								// gunId 16 forces the multiplier to 0, so the blast still plays
								// but deals no damage.
								if (MangeState.mangeState.myAppData.gunId == 16) {
									aaa = 0;
								}
								if (monObj[j].hp > 0) {
									// Multiplying before the division by 1000 keeps the integer
									// result from being cut to zero early.
									monObj[j]
											.lowHp(
													myPlayer.jinengAttack[1][6]
															* myPlayer.attackPoint[1]
															* aaa / 1000, 1);
								}
							}
						}
					}
					baozha[i].setX(Player2Jineng1X[i]);
					baozha[i].setY(Player2Jineng1Y[i]);
					baozha[i].paint(g);
					baozha[i].nextFrame();
				}
			}
			bingzhu[0].setX(monXY1[bingzhuY[0]][0]);
			bingzhu[0].setY(monXY1[bingzhuY[0]][1]);
			bingzhu[0].paint(g);
			bingzhu[0].nextFrame();
			if (bingzhu[0].getFrame() == bingzhu[0].getSequenceLength() - 1) {
				// After each loop, the ice pillar moves to a random one of the three monster
				// slots.
				bingzhuY[0] = random(3);
			}
		}
		// The skill ends only when the last explosion is on its final frame and the target has no
		// damage numbers still floating.
		if (baozha[5].getFrame() == baozha[5].getSequenceLength() - 1
				&& !monObj[direnID].drawPiaofen
				&& !monObj[direnID].drawPiaofenD) {
			player2Jineng1ID = 0;
			drawSudu = false;
			playerObj[playerAttID].Input(1000);
			bingzhu[0].removeAllSpx();
			// Nulling huoqiu is what makes the next cast rebuild everything and pay MP again.
			bingzhu = null;
			bingzhuY = null;
			huoqiu[0].removeAllSpx();
			huoqiu = null;
			baozha[0].removeAllSpx();
			baozha = null;
			touying = null;
			Player2Jineng1X = null;
			Player2Jineng1Y = null;
			Player2Jineng1X1 = null;
			Player2Jineng1Y1 = null;
			Player2Jineng1X2 = null;
			Player2Jineng1Y2 = null;
			Player2Jineng1f = null;
			drawBlackScreen = false;
			jinengAttID = 2;
		}
	}
	
	public void drawPlayer2Jineng8(Graphics g) {
		if (player1jineng2 == null) {
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(11);
			myPlayer.mp[1] -= myPlayer.jinengLowMp[1][7] + myPlayer.rank[1];
			player1jineng2 = new SpriteX_2("/spx/shandian.sprite",
					"/spx/shandian.png");
		}

		if (player2Jineng1ID == 0) {
			if (playerObj[playerAttID].spx.getAction() != 1
					&& playerObj[playerAttID].spx.getAction() != 2) {
				playerObj[playerAttID].spx.setAction(1);
			}
			if (playerObj[playerAttID].actionEnd()) {
				if (playerObj[playerAttID].spx.getAction() == 1) {
					playerObj[playerAttID].spx.setAction(2);
				} else if (playerObj[playerAttID].spx.getAction() == 2) {
					drawStartSkill = true;
					player2Jineng1ID = 1;
				}
			}
		}
		drawStartSkill(g, playerObj[playerAttID].px,
				playerObj[playerAttID].py - 30);
		if (drawStartSkill) {
			return;
		}

		// 起手式都结束了开始画技能
		if (player2Jineng1ID > 0 && player2Jineng1ID < 6) {
			if (playerObj[playerAttID].spx.getAction() == 2
					&& playerObj[playerAttID].actionEnd()) {
				playerObj[playerAttID].spx.setAction(3);
			}
			if (playerObj[playerAttID].actionEnd()
					&& playerObj[playerAttID].spx.getAction() == 3) {
				playerObj[playerAttID].spx.setAction(4);
			}

			// A strike fires only when no bolt is showing and more than 12 frames have passed, so
			// strikes are at least 13 frames apart. Each strike bumps player2Jineng1ID, so IDs 1
			// to 5 give five strikes and ID 6 ends the skill.
			if (!drawShandian && shandianID > 12) {
				dianNum = random(3) + 2;
				drawShandian = true;
				player2Jineng1ID++;
				shandianID = 0;
				drawBaoji = true;
				initZhendong();
				int aaa = random(4) + 10;
				if (monObj[direnID].hp > 0) {
					monObj[direnID]
							.lowHp(
									myPlayer.jinengAttack[1][7]
											* myPlayer.attackPoint[1] * aaa
											/ 500, 1);
				}
			}
			shandianID++;
		} else if (player2Jineng1ID == 6 && !drawShandian
				&& !monObj[0].drawPiaofen && !monObj[0].drawPiaofenD) {
			drawSudu = false;
			playerObj[playerAttID].Input(1000);
			player1jineng2.removeAllSpx();
			player1jineng2 = null;

			player2Jineng1ID = 0;
			dianNum = 0;
			shandianID = 0;
			drawBlackScreen = false;
			jinengAttID = 2;
		}
		drawShandian(g, monObj[direnID].px, monObj[direnID].py - 40);
	}

	
	public void drawPlayer2Jineng9(Graphics g) {
		if (fengbao == null) {
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(11);
			myPlayer.mp[1] -= myPlayer.jinengLowMp[1][8] + myPlayer.rank[1];
			fengbao = new SpriteX_2[3];
			fengbao[0] = new SpriteX_2("/spx/fengbao.sprite", "/spx/fengbao.png");
			for (int i = 1; i < fengbao.length; i++) {
				fengbao[i] = new SpriteX_2(fengbao[0]);
			}
			tu = new SpriteX_2[3][20];
			tuID = new int[3][20];
			for (int i = 0; i < tu.length; i++) {
				for (int j = 0; j < tu[i].length; j++) {
					tu[i][j] = new SpriteX_2(chentu);
				}
			}
			fengbaoX = new int[3];
			fengsudu = 10;
			player1jineng2 = new SpriteX_2("/spx/shandian.sprite",
					"/spx/shandian.png");
		}

		if (player2Jineng4ID == 0) {
			if (playerObj[playerAttID].spx.getAction() != 1
					&& playerObj[playerAttID].spx.getAction() != 2) {
				playerObj[playerAttID].spx.setAction(1);
			}
			if (playerObj[playerAttID].actionEnd()) {
				if (playerObj[playerAttID].spx.getAction() == 1) {
					playerObj[playerAttID].spx.setAction(2);
				} else if (playerObj[playerAttID].spx.getAction() == 2) {
					drawStartSkill = true;
					player2Jineng4ID = 1;
				}
			}
		}
		drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
		if (drawStartSkill) {
			return;
		}

		// 起手式都结束了开始画技能
		if (playerObj[playerAttID].spx.getAction() == 2
				&& playerObj[playerAttID].actionEnd()) {
			playerObj[playerAttID].spx.setAction(3);
		}
		if (playerObj[playerAttID].actionEnd()
				&& playerObj[playerAttID].spx.getAction() == 3) {
			playerObj[playerAttID].spx.setAction(4);
			player2Jineng3ID = 3;

		}
		if (playerObj[playerAttID].spx.getAction() > 2) {// 技能动作
			for (int i = 0; i < fengbao.length; i++) {
				fengbao[i].setX(fengbaoX[i]);
				fengbao[i].setY(monXY1[fengbaoY1[i%3]][1]);
				fengbao[i].paint(g);
				fengbao[i].nextFrame();
				for (int j = 0; j < tuID[i].length; j++) {
					// tuID holds a dust puff's X. A value of 0 means the slot is unused, 1111
					// marks a puff that has played out, and the below-1000 check skips those.
					if (tuID[i][j] > 0 && tuID[i][j] < 1000) {
						tu[i][j].setX(tuID[i][j]);
						tu[i][j].setY(monXY1[fengbaoY1[i]][1]);
						tu[i][j].paint(g);
						tu[i][j].nextFrame();
						if (tu[i][j].getFrame() == tu[i][j].getSequenceLength() - 1) {
							tuID[i][j] = 1111;
						}
					}
				}
				// Storms move 20 px per frame from X 0. For example, they pass 270 at X 280 after
				// 14 frames.
				fengbaoX[i] += fengsudu * 2;
				tuID2++;
				// tuID2 rises once per storm per frame, and only storm 0 advances tuID1, so all
				// three storms write the same slot index. tuID1 stops at 19 and is reset only at
				// cleanup, so all passes share at most 19 puffs per storm.
				if (tuID1 < tuID[i].length - 1 && fengbaoX[i] > 10 && tuID2 % 2 == 1) {
					tuID[i][tuID1] = fengbaoX[i];
					if (i == 0) {
						tuID1++;
					}
				}
			}
			// Lightning hits every living monster, at least 13 frames apart, while the last storm
			// is below 290.
			if (fengbaoX[fengbao.length - 1] < 290) {
				if (!drawShandian && shandianID > 12) {
					dianNum = 1;
					drawShandian = true;
					shandianID = 0;
					drawBaoji = true;
					initZhendong();
					int aaa = random(4) + 10;
					for (int i = 0; i < monObj.length; i++) {
						if (monObj[i].hp > 0) {
							monObj[i].lowHp(
											myPlayer.jinengAttack[1][8]
													* myPlayer.attackPoint[1]
													* aaa / 300, 1);
						}
					}
				}
				shandianID++;
			}
		}
		// The wave restarts from X 0 while fewer than two restarts have run, so the storms cross
		// three times. This check runs before the end check, so the end condition (over 290) is
		// reached only on the third pass.
		if (fengbaoX[fengbao.length - 1] > 270 && player3Jineng5Count < 2) {
			player3Jineng5Count++;
			fengbaoX = new int[3];
		}
		if (fengbaoX[fengbao.length - 1] > 290
				&& !monObj[0].drawPiaofen && !monObj[0].drawPiaofenD) {
			drawSudu = false;
			playerObj[playerAttID].Input(1000);
			fengbao[0].removeAllSpx();
			fengbao = null;
			player1jineng2.removeAllSpx();
			player1jineng2 = null;

			tu = null;
			tuID = null;
			
			tuID1 = 0;
			tuID2 = 0;
			shandianID = 0;
			player2Jineng4ID = 0;
			player3Jineng5Count = 0;
			fengbaoX = null;
			fengsudu = 0;
			drawBlackScreen = false;
			jinengAttID = 2;
		}
		for (int i = 0; i < 3; i++) {
			drawShandian(g, monXY1[i][0], monXY1[i][1] - 30);
		}

	}

	public void drawPlayer3Jineng1(Graphics g) {
		if (du == null) {
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(3);
			myPlayer.mp[2] -= myPlayer.jinengLowMp[2][0] + myPlayer.rank[2];
			du = new SpriteX_2[3];
			for (int i = 0; i < du.length; i++) {
				du[i] = new SpriteX_2(zhuangtai);
			}
			// This skill has no windup and starts the effect at once.
			drawStartSkill = true;
			player3jineng1ID = 0;
		}
		drawStartSkill(g, playerObj[playerAttID].px,
				playerObj[playerAttID].py - 30);
		if (drawStartSkill) {
			return;
		}

		// The cast starts at ID 1. Each time the casting animation reaches its second-to-last
		// frame, a shot is launched and the ID rises, giving five shots for IDs 1 to 5.
		if (player3jineng1ID == 0) {
			player3jineng1ID = 1;
		} else if (player3jineng1ID < 6) {
			playerObj[playerAttID].spx.setAction(8);
			if (playerObj[playerAttID].spx.getFrame() == playerObj[playerAttID].spx
					.getSequenceLength() - 2) {
				playerObj[playerAttID].initJian(1);
				// duID counts frames since the last shot. Cloud i shows once duID exceeds i, so
				// the three clouds appear one frame apart.
				duID = 1;
				player3jineng1ID++;
			}
			if (duID > 0) {
				duID++;
			}
			// 毒雾依次出现
			for (int i = 0; i < duX.length; i++) {
				if (duID > i) {
					du[i].setAction(0);
					du[i].setX(duX[i]);
					du[i].setY(playerObj[playerAttID].py - 40);
					du[i].paint(g);
					du[i].nextFrame();
				}
			}
		} else {
			if (duID > 0) {
				duID++;
			}
			for (int i = 0; i < duX.length; i++) {
				if (duID > i) {
					du[i].setAction(0);
					du[i].setX(duX[i]);
					du[i].setY(playerObj[playerAttID].py - 40);
					du[i].paint(g);
					du[i].nextFrame();
				}
			}
			if (playerObj[playerAttID].spx.getAction() == 8
					&& playerObj[playerAttID].actionEnd()) {
				playerObj[playerAttID].spx.setAction(0);
			}
			// The clouds vanish as soon as the shot ends, even if damage numbers are still
			// floating.
			if (!playerObj[playerAttID].drawJian) {
				duID = 0;
			}
			if (!playerObj[playerAttID].drawJian
					&& !monObj[direnID].drawPiaofen
					&& !monObj[direnID].drawPiaofenD) {
				// Status 0 is applied to the target once, at the end of the cast.
				monObj[direnID].initZhuangtai(0);
				playerObj[playerAttID].Input(1000);
				drawSudu = false;
				du = null;
				player3jineng1ID = 0;
				duID = 0;
				drawBlackScreen = false;
				jinengAttID = 2;
			}
		}
	}

	Image gongjilitisheng;
	int dianNum;
	int shandianID;
	SpriteX_2[] huoqiu;
	SpriteX_2[] baozha;
	SpriteX_2[] bingzhu;
	int[] bingzhuY;
	int[] Player2Jineng1X;
	int[] Player2Jineng1Y;
	int[] Player2Jineng1X1;
	int[] Player2Jineng1Y1;
	int[] Player2Jineng1X2;
	int[] Player2Jineng1Y2;
	int[] Player2Jineng1f;
	/**
	 * Steps per fireball. Balls 1 and 4 use fewer steps because their target X is 10 left of the
	 * slot instead of 20 right of it.
	 */
	int[] Player2Jineng1Frame = { 18, 14, 18, 18, 14, 18 };
	int player2Jineng1ID;
	SpriteX_2[] fengbao;
	int[] fengbaoX;
	/**
	 * Row in monXY1 for each storm.
	 */
	int[] fengbaoY1={1,0,2};
	int fengsudu;
	int player2Jineng3ID;
	SpriteX_2[][] tu;
	int[][] tuID;
	int tuID1;
	int tuID2;
	int player2Jineng4ID;
	SpriteX_2[] du;
	int[] duX = { 100, 120, 140 };
	int duID;
	int player3jineng1ID;
	int player3jineng2ID;
	int missY;
	SpriteX_2[] dahuoqiu;
	int player3jineng3ID;
	int[] baozhaID;
	int[] huoqiuID;
	int[] huoqiuX;
	int baozhaX;
	int player3jineng4ID;
	int[] huoqiuY;
	int player3Jineng5Count;
	int baozhaNum;
	int bingzhuNum;

	SpriteX_2 player1jineng2;
	Image touying;
	public boolean drawStartSkill;// 技能开始动作
	boolean drawShandian;
	public boolean drawBaoji;
	public boolean drawSudu;

	public MyPlayer myPlayer;
	int jinengAttID; // 用来区分普通攻击和技能还是道具。
	boolean drawBlackScreen;

	public int playerAttID;

	public SpriteX_2 juqixiaoguo;
	public SpriteX_2 chentu;
	public SpriteX_2 zhuangtai;

	/**
	 * Anchor points of the three monster slots, indexed 0 to 2 by the skills.
	 */
	int[][] monXY1 = { { 240 - kuaiWidth * 2, 320 - kuaiWidth * 3 + 5 },
			{ 240 - kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10 },
			{ 240 - kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2 } };
	int[] aaa;
	public int zhendongX;
	public int zhendongY;
	public int direnID;// 敌人编号
	public MonObject[] monObj;
	public MyPlayerObject[] playerObj;

}
