package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import SpriteX.SpriteX_2;

import Unit.Unit1;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameState2 implements State {

	// 所需对象
	// 我的角色对象
	public MyPlayer myPlayer;
	// 敌方角色对象
	public MonObject[] monObj;
	// 我方显示队列
	public MyPlayerObject[] playerObj;

	// 战斗状态值
	public int gameStatus = 0;
	// 战斗菜单精灵
	public SpriteX_2 zhandoucaidan[];
	public int playerAttID;

	public boolean drawHei;

	int[] rgb;

	int alf = 0xffffff;
	int temp, temp1;
	int heiID;
	boolean drawHei1;

	SpriteX_2 baoji;
	public SpriteX_2 juqixiaoguo;
	public SpriteX_2 chentu;
	public SpriteX_2 siwang;
	public SpriteX_2 aida;
	public SpriteX_2 huifuxiaoguo;
	public SpriteX_2 zhuangtai;
	Image[] caidan;
	Image[] caidanStr;

	int hpY = 50;

	public boolean drawTaopao;
	public int taopaoID = -1;
	public int taopaoTime;

	public void drawTaopao(Graphics g) {
		if (drawTaopao) {
			// The outcome is drawn once per attempt and kept until reset to -1, so it does not
			// change between frames.
			if (taopaoID < 0) {
				taopaoID = random(2);
			}
			if (taopaoID == 0) {
				taopaoTime++;
				for (int i = 0; i < playerObj.length; i++) {
					playerObj[i].px -= 6;
				}
				// The attempt lasts 21 frames; on the 0 outcome every player shifts 6 px per
				// frame, 126 px in all.
				if (taopaoTime > 20) {
					drawTaopao = false;
					taopaoTime = 0;
					taopaoID = -1;
					removeGame2();
					MangeState.mangeState.setState(7);
					MangeState.mangeState.myAppData.readRecord();
				}
			} else {
				// Four black copies offset by one pixel, then a white copy on top, give the text
				// an outline.
				g.setColor(0x000);
				g.drawString("逃跑失败！", 119, 100, Graphics.BOTTOM
						| Graphics.HCENTER);
				g.drawString("逃跑失败！", 121, 100, Graphics.BOTTOM
						| Graphics.HCENTER);
				g.drawString("逃跑失败！", 120, 99, Graphics.BOTTOM
						| Graphics.HCENTER);
				g.drawString("逃跑失败！", 120, 101, Graphics.BOTTOM
						| Graphics.HCENTER);
				g.setColor(0xffffff);
				g.drawString("逃跑失败！", 120, 100, Graphics.BOTTOM
						| Graphics.HCENTER);
				taopaoTime++;
				if (taopaoTime > 20) {
					drawTaopao = false;
					taopaoTime = 0;
					taopaoID = -1;
					gameStatus = 1;
					fucaidanCommand = 0;
					fucaidanId = 0;
					caidanID = 0;
					fucaidanClose = false;
					// playerAttID is set one past the last player index before attNext() runs.
					playerAttID = playerObj.length;
					attNext();
				}
			}
		}
	}

	// 判断是否要翻转菜单
	public boolean caidanMove;
	int caidanMoveFrame, caidanMovef = 8;
	// 翻转方向：0||1
	int caidanMoveID;
	int[] aaa;

	public void fucaidanLogic() {
		if (caidanMove) {
			if (caidanMoveID == 0) {
				if (caidanMoveFrame < caidanMovef) {
					caidanMoveFrame++;
					// Integer division truncates: 35 / 8 is 4, so eight steps move only 32, and 10
					// / 8 moves 8. The snap on the last frame puts every slot back at its exact
					// coordinates.
					caidanXY[0][0] += -40 / caidanMovef;
					caidanXY[0][1] += 35 / caidanMovef;

					caidanXY[1][0] += -40 / caidanMovef;
					caidanXY[1][1] += -35 / caidanMovef;

					caidanXY[2][0] += 10 / caidanMovef;
					caidanXY[2][1] += -35 / caidanMovef;

					caidanXY[3][0] += 60 / caidanMovef;
					caidanXY[3][1] += 0 / caidanMovef;

					caidanXY[4][0] += 10 / caidanMovef;
					caidanXY[4][1] += 35 / caidanMovef;

					// The snapped layout is the same as the starting one, so the turn is kept only
					// as the caidanID change; item positions are then derived from caidanID.
					if (caidanMoveFrame == caidanMovef) {
						caidanXY[0][0] = 0;
						caidanXY[0][1] = -35;

						caidanXY[1][0] = 40;
						caidanXY[1][1] = 0;

						caidanXY[2][0] = 30;
						caidanXY[2][1] = 35;

						caidanXY[3][0] = -30;
						caidanXY[3][1] = 35;

						caidanXY[4][0] = -40;
						caidanXY[4][1] = 0;

						caidanMove = false;
						caidanMoveFrame = 0;
						caidanID = (caidanID < (caidanXY.length - 1)) ? (caidanID + 1) : 0;
					}
				}
			} else if (caidanMoveID == 1) {
				if (caidanMoveFrame < caidanMovef) {
					caidanMoveFrame++;
					caidanXY[0][0] += 40 / caidanMovef;
					caidanXY[0][1] += 35 / caidanMovef;

					caidanXY[1][0] += -10 / caidanMovef;
					caidanXY[1][1] += 35 / caidanMovef;

					caidanXY[2][0] += -60 / caidanMovef;
					caidanXY[2][1] += 0 / caidanMovef;

					caidanXY[3][0] += -10 / caidanMovef;
					caidanXY[3][1] += -35 / caidanMovef;

					caidanXY[4][0] += 40 / caidanMovef;
					caidanXY[4][1] += -35 / caidanMovef;

					if (caidanMoveFrame == caidanMovef) {
						caidanXY[0][0] = 0;
						caidanXY[0][1] = -35;

						caidanXY[1][0] = 40;
						caidanXY[1][1] = 0;

						caidanXY[2][0] = 30;
						caidanXY[2][1] = 35;

						caidanXY[3][0] = -30;
						caidanXY[3][1] = 35;

						caidanXY[4][0] = -40;
						caidanXY[4][1] = 0;

						caidanMove = false;
						caidanMoveFrame = 0;
						caidanID = (caidanID > 0) ? caidanID - 1 : caidanXY.length - 1;
					}
				}
			}
		}
	}

	int fucaidanId = 0, caidanID;
	int[][] caidanXY = { { 0, -35 }, { 40, 0 }, { 30, 35 }, { -30, 35 },
			{ -40, 0 } };
	// 显示方法
	int fucaidanCommand;
	// 战斗菜单打开
	boolean fucaidanOpen;
	// 战斗菜单关闭
	boolean fucaidanClose;

	// 是否已删除战斗对象
	boolean removeGame2;

	// 显示战斗菜单
	public void drawFucaidan(Graphics g) {
		if (gameStatus == 2) {
			MangeState.mangeState.myAppData.drawZhegai(g);
			if (caidanID == 1) {
				MangeState.mangeState.myAppData.curPopSelId = playerAttID;
			}
			if (fucaidanOpen) {
				zhandoucaidan[0].setAction(10);
				zhandoucaidan[0].setX(120);
				zhandoucaidan[0].setY(160);
				zhandoucaidan[0].paint(g);
				zhandoucaidan[0].nextFrame();
				// The open and close animations end on the last frame of their sequence.
				if (zhandoucaidan[0].getFrame() == zhandoucaidan[0]
						.getSequenceLength() - 1) {
					fucaidanOpen = false;
				}
			} else if (fucaidanClose) {
				zhandoucaidan[0].setAction(11);
				zhandoucaidan[0].setX(120);
				zhandoucaidan[0].setY(160);
				zhandoucaidan[0].paint(g);
				zhandoucaidan[0].nextFrame();
				if (zhandoucaidan[0].getFrame() == zhandoucaidan[0]
						.getSequenceLength() - 1) {
					// Closing returns to gameStatus 1 with the wheel reset to its first item.
					gameStatus = 1;
					fucaidanCommand = 0;
					fucaidanId = 0;
					caidanID = 0;
					fucaidanClose = false;
				}
			} else if (fucaidanCommand == 0) {
				for (int i = 0; i < caidanXY.length; i++) {
					if (i == caidanID) {
						zhandoucaidan[i].setAction(i);
						// The selected item always sits in slot 0, above the centre at (120, 125).
						zhandoucaidan[i].setX(120 + caidanXY[0][0]);
						zhandoucaidan[i].setY(160 + caidanXY[0][1]);
					} else {
						zhandoucaidan[i].setAction(i + 5);
						// Slot index is i - caidanID wrapped into 0..4 by adding 5, e.g. i = 1
						// with caidanID = 3 uses slot 3. The literal 5 must match caidanXY.length.
						if (i - caidanID < 0) {
							zhandoucaidan[i].setX(120
									+ caidanXY[i - caidanID + 5][0]);
							zhandoucaidan[i].setY(160
									+ caidanXY[i - caidanID + 5][1]);
						} else {
							zhandoucaidan[i]
									.setX(120 + caidanXY[i - caidanID][0]);
							zhandoucaidan[i]
									.setY(160 + caidanXY[i - caidanID][1]);
						}
					}
					zhandoucaidan[i].paint(g);
					zhandoucaidan[i].nextFrame();
				}
				g.drawImage(caidanStr[caidanID], 120, 160, Graphics.VCENTER
						| Graphics.HCENTER);
			} else if (fucaidanCommand == 1) {
				MangeState.mangeState.myAppData.drawZhegai(g);
				MangeState.mangeState.myAppData.drawPopMenu(g, fucaidanId, true);
				MangeState.mangeState.myAppData.isSelPop = true;
				MangeState.mangeState.myAppData.drawKuangzi(g,
						(caidanID == 1) ? -1 : 0, 1, true, fucaidanId);
				// Kuangzi state 3 returns from the submenu to the wheel.
				if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
					fucaidanId = 0;
					fucaidanCommand = 0;
					if (MangeState.mangeState.myAppData.isZhansu) {
						MangeState.mangeState.myAppData.isZhansu = false;
						MangeState.mangeState.myAppData.isAIFall = false;
						MangeState.mangeState.myAppData.isAISet = false;
						MangeState.mangeState.myAppData.aijiemY = 0;
					}
				}
			}
		}
	}

	// 删除战斗对象
	public void removeGame2() {
		removeGame2 = true;
		baoji.removeAllSpx();
		aida.removeAllSpx();
		zhuangtai.removeAllSpx();
		chentu.removeAllSpx();
		juqixiaoguo.removeAllSpx();
		siwang.removeAllSpx();
		zhandoucaidan[0].removeAllSpx();
		huifuxiaoguo.removeAllSpx();
		// Status values for each player's playerID are zeroed so they do not carry into the next
		// battle.
		for (int i = 0; i < playerObj.length; i++) {
			playerObj[i].zengjiaAttTime = 1;
			playerObj[i].zengjiaFangTime = 1;
			playerObj[i].zengjiashanbiTime = 1;
			playerObj[i].shanghaijianbanTime = 1;
			playerObj[i].zengjiaLogic();
			for (int j = 0; j < myPlayer.zhuangtai[playerObj[i].playerID].length; j++) {
				myPlayer.zhuangtai[playerObj[i].playerID][j] = 0;
			}
		}
		for (int i = 0; i < playerObj.length; i++) {
			playerObj[i].spx.removeAllSpx();
		}
		for (int i = 0; i < monObj.length; i++) {
			monObj[i].spx.removeAllSpx();
		}
		if (MangeState.mangeState.myAppData.gunId == 45
				|| MangeState.mangeState.myAppData.gunId == 46) {
			myPlayer.bianhuaoId[1] = -1;
		}
		myPlayer.monName[7][2] = "蛮牛怪";
	}

	// 异屏状态：0||1||2
	int yipingID;
	int youruanjianTime;
	SpriteX_2 waerte;

	public void drawYiping(Graphics g) {
		// Each call advances one step: 0 to 1, then 1 either to gameStatus 5 for the listed gunIds
		// or to 2, and 2 opens the menu and starts over at 0.
		if (yipingID == 0) {
			yipingID = 1;
		} else if (yipingID == 1) {
			if (MangeState.mangeState.myAppData.gunId == 8
					|| MangeState.mangeState.myAppData.gunId == 14
					|| MangeState.mangeState.myAppData.gunId == 21
					|| MangeState.mangeState.myAppData.gunId == 107
					|| MangeState.mangeState.myAppData.gunId == 114
					|| MangeState.mangeState.myAppData.gunId == 164
					|| MangeState.mangeState.myAppData.gunId == 195) {
				MangeState.mangeState.myAppData.isGun = true;
				gameStatus = 5;
			} else {
				if (MangeState.mangeState.myAppData.gunId == 6) {
					MangeState.mangeState.myAppData.isGun = true;
				}
				yipingID = 2;
			}
		} else if (yipingID == 2) {
			gameStatus = 2;
			fucaidanOpen = true;
			yipingID = 0;
		}
	}

	public void drawUI(Graphics g) {
		// hpY pushes the bottom image 50 px below the screen edge and the top image 50 px above
		// it.
		g.drawImage(caidan[0], 0, 320 + hpY, Graphics.BOTTOM | Graphics.LEFT);
		// The top image is skipped for gunIds 21-25, 107-110 and 114-116.
		if (!(MangeState.mangeState.myAppData.gunId >= 21 && MangeState.mangeState.myAppData.gunId <= 25)
				&& !(MangeState.mangeState.myAppData.gunId >= 107 && MangeState.mangeState.myAppData.gunId <= 110)
				&& !(MangeState.mangeState.myAppData.gunId >= 114 && MangeState.mangeState.myAppData.gunId <= 116)) {
			g.drawImage(caidan[1], 0, 0 - hpY, Graphics.TOP | Graphics.LEFT);
		}
		youruanjianTime++;
	}

	int strCommand = 1;
	String[] str = {
			"这是哪里？？？？？？？~我这是在哪？？？？？？？~责任！！荣誉！！这一切都担负在我的肩上…………~难道会就此结束？？？？？",
			"三个月前……" };
	String str1 = "哇啊啊啊啊啊啊啊啊啊！！！！";
	int str1ID;
	int strID;
	int[] strID1;
	Vector strv;
	int strTime;

	public boolean drawShibai;
	int shibaiID;
	int fuhuoID;
	int loadId;

	public void drawShibai(Graphics g) {
		// The defeat sequence is paused while drawHei is set.
		if (drawShibai && !drawHei) {
			if (shibaiID == 0) {
				if (rgb == null) {
					rgb = new int[240];
					alf = 0xff0000;
				}
				if (temp < 31) {
					if (temp1 == 0) {
						// Subtracting 0xf0000000 in int arithmetic adds 0x10000000, so each step
						// raises the alpha byte by 0x10 while the colour stays red; 15 steps from
						// 0x00ff0000 reach 0xf0ff0000, then the temp == 30 step snaps it to fully
						// opaque 0xffff0000.
						alf -= 0xf0000000;
						if (temp == 30) {
							alf = 0xffff0000;
						}
					}
					// temp runs 0, 2, ..., 30 and then clamps to 31, giving 16 fade steps; temp ==
					// 31 is what ends phase 0.
					temp += 2;
					if (temp > 31) {
						temp = 31;
					}
				}
				for (int i = 0; i < 240; i++) {
					rgb[i] = alf;
				}
				for (int i = 0; i < 320; i++) {
					// One 240-pixel row drawn 320 times with alpha processing covers the whole
					// 240x320 screen.
					g.drawRGB(rgb, 0, 240, 0, i, 240, 1, true);
				}
				// Phase 0 ends only once the alpha ramp has finished.
				if (temp == 31 && temp1 == 0) {
					shibaiID = 1;
				}
			} else if (shibaiID == 1) {
				for (int i = 0; i < 240; i++) {
					rgb[i] = alf;
				}
				for (int i = 0; i < 320; i++) {
					g.drawRGB(rgb, 0, 240, 0, i, 240, 1, true);
				}
				if (MangeState.mangeState.myAppData.gunId == 20) {
					g.setColor(0xffffff);
					g.drawString(str1.substring(0, str1ID), 20, 160,
							Graphics.TOP | Graphics.LEFT);
					// youruanjianTime, advanced once per drawUI call, is the frame counter for
					// these 3- and 15-frame steps.
					if (youruanjianTime % 3 == 0 && str1ID < str1.length() - 1) {
						str1ID++;
					}
				}
				if (temp1 < 60) {
					temp1++;
					if (temp1 < 31) {
						// Only the first 30 of the 60 frames darken: red drops by 8 each frame,
						// 0xff - 30 * 8 = 0x0f, and the last 30 frames hold that colour.
						alf -= 0x080000;
					}
				} else {
					// temp, temp1 and rgb are cleared so the next defeat starts phase 0 from
					// scratch.
					temp = 0;
					temp1 = 0;
					rgb = null;
					shibaiID = 2;
					MangeState.mangeState.ps.setCurMusicId(1);
					if (MangeState.mangeState.isSound) {
						MangeState.mangeState.ps.playMusic();
					}
				}
			} else if (shibaiID == 2) {
				if (MangeState.mangeState.myAppData.gunId == 20) {
					if (waerte == null) {
						waerte = new SpriteX_2("/zj/tb0.sprite", "/zj/tb0.png");
						// strv and strID1 are built only once, together with the sprite, and are
						// reused by phase 3.
						strv = Unit1.getSubsection(str[strID], MyPam.font, 180,
								"~");
						strID1 = new int[strv.size()];
					}
					g.setColor(0);
					g.fillRect(0, 0, 240, 320);
					g.setColor(0xffffff);
					if (strCommand < 2) {
						if (strCommand == 1) {
							if (youruanjianTime % 15 == 0) {
								// Every 15 frames one of the even-numbered actions is picked at
								// random.
								int aaa = random(4);
								waerte.setAction(aaa * 2);
							}
							waerte.setX(120);
							waerte.setY(220);
							waerte.paint(g);
							waerte.nextFrame();
						}
						// Line i starts revealing only after line i - 1 is complete, one character
						// per 3 frames; strTime counts once per frame, at i == 0.
						for (int i = 0; i < strv.size(); i++) {
							if (strCommand == 1) {
								g.drawString(
										((String) strv.elementAt(i)).substring(
												0, strID1[i]),
										30,
										40 + i * MyPam.fontHeight,
										Graphics.BOTTOM | Graphics.LEFT);
							}
							if (i < strv.size()) {
								if (i == 0) {
									strTime++;
								}
								if (strTime % 3 == 0) {
									if (i == 0) {
										if (strID1[i] < ((String) strv
												.elementAt(i)).length()) {
											strID1[i]++;
											strTime = 0;
										} else if (strv.size() == 1
												&& strTime > 70) {
											strTime = 0;
											if (strCommand < 1) {
												strID++;
												strv = Unit1.getSubsection(
														str[strID], MyPam.font,
														180, "~");
												strID1 = new int[strv.size()];
												strCommand++;
											} else {
												drawHei1 = true;
												heiID = 1;
											}
										}
									} else {
										if (strID1[i - 1] >= ((String) strv
												.elementAt(i - 1)).length()) {
											if (strID1[i] < ((String) strv
													.elementAt(i)).length()) {
												strID1[i]++;
												strTime = 0;
											} else if (i == strv.size() - 1
													&& strTime > 70) {
												strTime = 0;
												if (strCommand < 1) {
													strID++;
													strv = Unit1
															.getSubsection(
																	str[strID],
																	MyPam.font,
																	180, "~");
													strID1 = new int[strv
															.size()];
													strCommand++;
												} else {
													drawHei1 = true;
													heiID = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				} else {
					fuhuoID = 1;
					MangeState.mangeState.sms.setFeeId(6);
					MangeState.mangeState.setState(10);
					g.setColor(0);
					g.fillRect(0, 0, 240, 320);
					g.setColor(0xffffff);
					g.drawString("是否读取已保存的记录？", 120, 160, Graphics.BOTTOM
							| Graphics.HCENTER);
					g.drawString("是", 0, 320, Graphics.BOTTOM | Graphics.LEFT);
					g.drawString("否", 240, 320,
							Graphics.BOTTOM | Graphics.RIGHT);
				}
			} else if (shibaiID == 3) {
				g.setColor(0);
				g.fillRect(0, 0, 240, 320);
				if (MangeState.mangeState.myAppData.gunId == 20) {
					MangeState.mangeState.sms.setFeeId(1);
					if (MangeState.mangeState.sms.getShopNextNum()) {
						MangeState.mangeState.setState(10);
					}
					g.setColor(0xffffff);
					// Phase 3 relies on strv and strID1 from phase 2 when gunId is 20.
					for (int i = 0; i < strv.size(); i++) {
						g.drawString(((String) strv.elementAt(i)).substring(0,
								strID1[i]), 80, 160 + i * MyPam.fontHeight,
								Graphics.BOTTOM | Graphics.LEFT);
						if (i < strv.size()) {
							strTime++;
							if (strTime % 3 == 0) {
								if (strID1[i] < ((String) strv.elementAt(i))
										.length()) {
									strID1[i]++;
									strTime = 0;
								} else {
									if (strTime > 60) {
										strTime = 0;
										drawHei1 = true;
										heiID = 1;
										// rgb and alf are cleared before drawHei1 takes over the
										// screen.
										rgb = null;
										alf = 0;
									}
								}
							}
						}
					}
				} else {
					MangeState.mangeState.myAppData.drawSave(g, 1);
					MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1, false,0);
				}
			}
		}
	}
}
