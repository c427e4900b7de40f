package Game;

import J2ME.State;

import RPG.Level;
import RPG.Linker;
import RPG.Map;
import RPG.Obj.MyPlayer;
import RPG.Obj.NPC;
import RPG.Obj.RPGObject;

import Unit.Unit1;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class GameState1 implements State {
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
	Graphics mg;
	int gaoshipaiId;
	public Map map;
	int zhuanhuanId;
	int saleType;
	int configY;
	int configX;
	int curMenuIndex;
	NPC myCurNpc;
	boolean isTuichu;
	boolean dimingFlag;
	int dimingX;
	int dimingY;
	int xlfsX;
	int xlfsY;
	int xlfsAction = 5;
	boolean isXiluOn;

	int lurenX = 490;
	int lurenY = 528;
	boolean laping;

	int lapingX = -1;
	int lapingY;
	int lapingToX;
	int lapingToY;
	int lapingId;
	int dekeX;
	int dekeY;

	int dekeAction = 5;

	// 告示牌内容，"~" 分行
	String[] strGaoshipai = {
			"\u897f\u5317\u51fa\u53e3\uff1a\u901a\u5f80\u5927\u68ee\u6797~\u4e1c\u5317\u51fa\u53e3\uff1a\u901a\u5f80\u54c8\u4e9a\u62c9\u6751\u5c45\u4f4f\u533a\u3002~\u5e02\u96c6\u533a\u897f\u9762\uff1a\u65c5\u5e97~\u5e02\u96c6\u533a\u4e1c\u9762\uff1a\u6c11\u5c453~\u5e02\u96c6\u533a\u4e1c\u5317\u5904\uff1a\u9053\u5177\u94fa~\u5e02\u96c6\u533a\u4e1c\u5357\u5904\uff1a\u94c1\u5320\u94fa",
			"\u5357\u9762\u51fa\u53e3\uff1a\u901a\u5f80\u54c8\u4e9a\u62c9\u6751\u5e02\u96c6\u533a~\u897f\u9762\uff1a\u74e6\u5c14\u7279\u4e4b\u5bb6~\u5317\u9762\uff1a\u6c11\u5c451\uff0c\u6c11\u5c452",
			"\u897f\u5317\u51fa\u53e3\uff1a\u901a\u5f80\u7f57\u683c\u5e1d\u90fd~\u4e1c\u5317\u51fa\u53e3\uff1a\u901a\u5f80\u62c9\u91cc\u9c81\u514b\u77ff\u5c71~\u897f\u5357\u51fa\u53e3\uff1a\u901a\u5f80\u5927\u68ee\u6797~\u5c0f\u9547\u5317\u9762\uff1a\u65c5\u5e97\uff0c\u9152\u9986~\u5c0f\u9547\u897f\u9762\uff1a\u6c11\u5c452~\u5c0f\u9547\u4e1c\u9762\uff1a\u6b66\u5668\u5e97\uff0c\u9053\u5177\u5e97~\u5c0f\u9547\u897f\u5317\u89d2\uff1a\u6c11\u5c451",
			"\u5317\u9762\u51fa\u53e3\uff1a\u901a\u5f80\u7f57\u683c\u5e1d\u90fd~\u897f\u9762\u51fa\u53e3\uff1a\u901a\u5f80\u6d1b\u5c14\u65af\u514b\u57ce~\u4e1c\u9762\u51fa\u53e3\uff1a\u901a\u5f80\u5927\u68ee\u6797~\u897f\u5357\u51fa\u53e3\uff1a\u901a\u5f80\u8718\u86db\u6d1e\u7a74~\u4e1c\u5357\u51fa\u53e3\uff1a\u901a\u5f80\u6b7b\u4ea1\u6c99\u6f20" };
	Vector vec;
	int vecY = 45;
	boolean isNPCName;
	boolean islinkName;
	int xCol;

	///////////////////////////////////////////////////////////////////
	// 告示牌
	///////////////////////////////////////////////////////////////////
	public void drawGaoshipai() {
		if (gameStatus == 10) {

			// 遮盖地图
			MangeState.mangeState.myAppData.drawZhegai(mg);

			// The sign text is split once and cached in vec. It wraps at 190 pixels and breaks at
			// each "~". vec is cleared when the box closes, so the next sign is split again.
			if (vec == null) {
				vec = Unit1.getSubsection(strGaoshipai[gaoshipaiId],
						MyPam.font, 190, "~");
			}
			if (MangeState.mangeState.myAppData.getKuangziState() == 1) {
				// 标题
				mg.setColor(0x00ff00);
				mg.drawString("\u544a\u793a\u724c", 120, 20, Graphics.TOP
						| Graphics.HCENTER);

				mg.setColor(0xffffff);
				// 绘制内容
				for (int i = 0; i < vec.size(); i++) {
					// Each line sits fontHeight + 2 pixels below the previous one. With a 12-pixel
					// font the lines start at y = 45, 59, 73.
					mg.drawString((String) vec.elementAt(i), 25, vecY
							+ i * (MyPam.fontHeight + 2), Graphics.TOP
							| Graphics.LEFT);
				}

			}

			// 绘制框
			MangeState.mangeState.myAppData.drawKuangzi(mg, -1, 1, false, 0);
			// Box state 3 means the box has closed. Control returns to gameStatus 1.
			if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
				gameStatus = 1;
				vec = null;
				isTuichu = false;

			}
		}
	}

	int yRow = -1;
	int xyAction;
	public boolean isCloseSubTask;
	public int closeId;
	boolean isSaveStart;

	private void tick() {
		if (!aiStop()) {
			shineilink();
			// 判断是否碰到link
			Enumeration e = curLevel.links.elements();
			// The tip and key hint are cleared every tick and shown again only while the hero
			// still touches a link, so they vanish once the hero steps away.
			if (islinkName) {
				islinkName = false;
				setAnjian(-1);
			}
			while (e.hasMoreElements()) {
				// Only the first linker on this map that touches the hero is handled each tick,
				// because of the break below.
				Linker linker = (Linker) e.nextElement();
				if (linker.belongMapID == map.mapNo
						&& linker.crashHero(myPlayer, tileWidth * 1, tileHeight
								* 1)) {
					setAnjian(4);
					islinkName = true;
					MangeState.mangeState.myAppData
							.setStrTip(new StringBuffer().append(strWenzi[17])
									.append(linker.strName).toString());
					// The checks below run in order, and any early return keeps the hero on this
					// map. A check that sets isGun but does not return still lets the map change
					// go ahead.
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
						// 179 - 9 is 170, so this block applies while gunId is at most 170.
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
								// This branch moves the hero itself through zhuanru and returns,
								// so the changeMap path below is skipped.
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
								// With 24-pixel tiles the NPC starts at x = 5 * 24 + 10 = 130 and
								// y = 4 * 24 - 5 = 91.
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
								// Taking a wrong exit during this step does not change the map. It
								// starts the laping sequence from the hero's current position
								// toward lapingToX and lapingToY.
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
							curLevelNo = (int) linker.nextLevelID;
							curMapNo = (int) linker.nextMapID;

							yRow = (int) (linker.newHeroRowNo);
							xCol = (int) (linker.newHeroColNo);

							xyAction = (int) linker.newHeroActionId;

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
						gameStatus = 4;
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
			// Every element of rpgObjects is cast to NPC, so this list must hold only NPCs.
			for (int i = 0; i < objs.size(); i++) {
				RPGObject obj = (RPGObject) objs.elementAt(i);
				// NPC contact uses half a tile, 12 pixels, while links use a full tile of 24.
				if (obj.collidesWith(myPlayer, tileWidth / 2, tileHeight / 2)) {
					// Pressing OK while touching an NPC starts the interaction before any name
					// rule applies.
					if (isPressOk) {
						setAnjian(-1);
						isPressOk = false;
						// 调用处理NPC碰撞函数
						handleCrashNpc((NPC) obj);
						return;
					}
					// A type 9 NPC whose baoxiaoState entry at its dir is above zero, and any type
					// 8 NPC, show no name tip.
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
		// Facing pairs are 0 with 1 and 2 with 3, so the result is true when the hero's direction
		// is the opposite of the NPC's dir. An NPC of width 0 also matches whenever the hero's
		// direction is 0, whatever its dir.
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

			// When rdd is not below the number of talk entries, every entry is queued instead of
			// just one. Each entry must contain '_': the text before it is the NPC line and the
			// text after it is the player's reply.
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
				// A reply of "null" means the NPC speaks alone and no player line is queued.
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
		gameStatus = 5;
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

}
