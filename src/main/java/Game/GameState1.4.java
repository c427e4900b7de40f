package Game;

import J2ME.State;

import RPG.Level;
import RPG.Map;
import RPG.Obj.MyPlayer;
import RPG.Obj.NPC;

import SpriteX.SpriteX_2;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game screen state. showResultToUser draws one frame according to gameStatus; status 0 also
 * advances loading.
 */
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
	int posId;
	Graphics mg;
	int xuanzeX;
	int curXuanze;
	public Map map;
	int zhuanhuanId;
	Image[] wholeImage;
	public SpriteX_2 spxBiaoshi;
	boolean dimingFlag;
	int dimingTime;
	int dingmingDir;
	int dimingX;
	int dimingY;
	int dimingC;

	int teluokeX = 133;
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
	int xuanzeId;
	boolean drawHei;

	public void showResultToUser(Graphics g) {

		mg = g;
		switch (gameStatus) {
		case 3:
			MangeState.mangeState.myAppData.drawPangbai(g);
			MangeState.mangeState.myAppData.drawZhuanhuan(g);
			break;
		case 4:
			MangeState.mangeState.myAppData.drawZhuanhuan(g);
			break;
		case 0:
			MangeState.mangeState.myAppData.drawProcent(g, loadId);
			// Loading advances 2 per frame, so it completes after 50 frames, and load() runs on
			// every one of them.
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

				// Loading ends in status 4. zhuanhuanId was chosen just above: 1 when gunId is 0,
				// otherwise 2.
				gameStatus = 4;
			}
			MangeState.mangeState.myAppData.drawZhuanhuan(g);
			break;
		case 1:
		case 2:
		case 5:
		case 21:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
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
			// Status 21 draws the full scene and then the shop on top of it.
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
		// drawHei runs for every status, including unlisted ones.
		drawHei();
	}

	String[] strXuanz = new String[2];
	int bbX;
	int bbY;
	int mxD;
	int myD;
	int anjianAction;
	boolean isAnjian;
	int npcPx;
	int npcPy;
	boolean changeTile;
	boolean isGaoshipai;
	int gaoshipaiId;

	/**
	 * The choice box slides in from the left, 5 px per frame, until xuanzeX holds at 130. Text x
	 * is -259 + 2 * xuanzeX, which reaches 1 when the box is fully open. The box is two rows high,
	 * with its bottom at y 260.
	 */
	public void drawXuanze() {
		if (xuanzeId == 1) {

			mg.setClip(0, 0, 240, 320);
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

	public void drawShuye() {
		if ((curLevelNo == 2 && (curMapNo == 0 || curMapNo == 1))
				|| curLevelNo == 1
				|| (curLevelNo == 3 && curMapNo == 0) || curLevelNo == 6) {
			MangeState.mangeState.myAppData.drawShuYe(mg, 0);
		} else if (curLevelNo == 4) {
			MangeState.mangeState.myAppData.drawShuYe(mg, 1);
		}

		// The guard below skips drawYg during gunId 132..139 on level 7 map 0. drawNpc skips its
		// NPCs under the same condition.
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
	 * Draws the screen row by row, from top to bottom. Tiles, NPCs and the player on row k are
	 * painted before row k+1, so lower rows overlap upper ones. Levels 7 and 8 scan a wider
	 * window, 17x26 tiles instead of 14x20. Columns start 4 tiles left of the offset so that wide
	 * images on the left edge still show.
	 */
	public void drawThings() {
		int mid = 0;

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
					// Cell values below 9 have no image. Value mid draws wholeImage[mid - 9],
					// bottom-centred at the bottom of its cell (0x21).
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
			// During gunId 20 and 21 no NPC or player is drawn.
			if (MangeState.mangeState.myAppData.gunId != 20
					&& MangeState.mangeState.myAppData.gunId != 21) {
				drawNpc(k);
				drawMyNpc(k);
				drawCeng2(k);
				if (gameStatus != 2) {
					myPlayer
							.drawTongban(
									k,
									mg,
									MangeState.mangeState.myAppData.tongbanFId);
				}

				if (k == (myPlayer.playerY + 16) / tileHeight
						&& gameStatus != 2) {
					myPlayer.paint(mg);
					if (!MangeState.mangeState.myAppData.STATUS_DIALOG
							&& gameStatus == 1) {
						drawAnjian();
					}
				}
			}
		}

		if (curLevelNo == 7 && curMapNo == 0) {
			mg.drawImage(wholeImage[3], (382 * 1 - myPlayer.xOffSet),
					(996 * 1 - myPlayer.yOffSet), 0x14);
			mg.drawImage(wholeImage[4], (264 * 1 - myPlayer.xOffSet),
					(948 * 1 - myPlayer.yOffSet), 0x14);
			mg.drawImage(wholeImage[4], (480 * 1 - myPlayer.xOffSet),
					(948 * 1 - myPlayer.yOffSet), 0x14);
			// The key must be an Integer to match the npcs table. This one sprite is painted at
			// tiles (16,44) and (19,44).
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
	 * A negative num hides the key prompt.
	 */
	public void setAnjian(int num) {
		anjianAction = num;
		isAnjian = true;
		if (num < 0) {
			anjianAction = 0;
			isAnjian = false;
		}
	}

	public void drawAnjian() {
		if (isAnjian && !MangeState.mangeState.myAppData.gunAuto) {
			spxBiaoshi.setAction(anjianAction);
			spxBiaoshi.paint(mg, myPlayer.playerX + 12, myPlayer.playerY - 25);
			spxBiaoshi.nextFrame();
		}
	}

	/**
	 * Only the horizontal position is tested. A world x is on screen when its screen x is in (-80,
	 * 320).
	 */
	public boolean isScreen(int x) {

		if (x - myPlayer.xOffSet > -80 && x - myPlayer.xOffSet < 320) {
			return true;
		}
		return false;
	}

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

				// An NPC is drawn on the screen row under its cell. For example, rowNo 10 with
				// yOffSet 48 gives (240 + 24 - 48) / 24 = 9.
				if (posId != (obj.rowNo * tileHeight + tileHeight - myPlayer.yOffSet)
						/ tileHeight || !isScreen(obj.colNo * tileWidth)) {
					continue;
				}

				if (obj.type == 8
						&& ((MangeState.mangeState.myAppData.gunId > 36 && MangeState.mangeState.myAppData.gunId < 41)
								|| (curLevelNo == 9 && curMapNo == 6 && MangeState.mangeState.myAppData.gunId < 194) || MangeState.mangeState.myAppData.gunId > 195)) {
					continue;
				}

				// A hidden NPC counts frames only while gameStatus is 1, outside levels 0 and 7.
				// After 1000 frames, and only when isGun is false, it reappears at redCol/redRow.
				if (obj.viewState == 1) {
					if (curLevelNo != 7 && curLevelNo != 0 && gameStatus == 1) {
						obj.time++;
						if (obj.time > 1000 && !MangeState.mangeState.myAppData.isGun) {
							obj.time = 0;
							obj.viewState = 0;

							obj.colNo = obj.redCol;
							obj.rowNo = obj.redRow;
						}
					}
				} else {

					obj.sprite.setPosition(obj.colNo * tileWidth
							+ obj.colNoTemp - myPlayer.xOffSet + tileWidth / 2,
							obj.rowNo * tileHeight + obj.rowNoTemp
									- myPlayer.yOffSet + tileHeight - 8);
					if (obj.type == 9 || obj.spriteId == 10) {

						if (obj.type == 9) {
							// baoxiaoState is indexed by the NPC's dir.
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
					// Icon 2 plays through to its last frame and then calls npcChuanhuan. Any
					// other icon is recomputed every frame. If npcWenhao gives a negative value
					// while a sub task exists, icon 0 is shown.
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
							// npcPx is -1 unless the last NPC drawn with an icon had icon 1.
							npcPx = -1;
						}
					}
					// Marks the NPC's cell in conData as type + 8, but only if the cell is still
					// 0. Type 8 NPCs move, so they are never marked.
					if (obj.type != 8 && map.conData[obj.rowNo][obj.colNo] == 0) {
						map.conData[obj.rowNo][obj.colNo] = obj.type + 8;
					}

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

	public void zhuanghuanToAuto() {

		gameStatus = 0;

	}

	/**
	 * Restarts loading and applies story setup for certain gunId and map pairs. gunId 87 advances
	 * to 88 here, so that setup runs once.
	 */
	public void zhuanghuanToshinei() {

		gameStatus = 0;

		MangeState.mangeState.myAppData.reshBXState();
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

		if (MangeState.mangeState.myAppData.gunId >= 197 && curLevelNo == 9
				&& curLevel.curMapNo == 5) {
			yonghenglilina = true;
			lilinaY = 370;
			lilinaX = 229;
			lilinaAction = 8;

			MangeState.mangeState.myAppData.isGun = true;
		}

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
	 * The prompt shows on every call, but the link acts only on a confirm press. The press is
	 * cleared before the story checks, so a blocked link uses up the press.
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
			MangeState.mangeState.myAppData.recAllNpc = null;
			isSameLevel = true;

			// curMapNo must change together with curMap; zhuanghuanToshinei reads curMapNo later.
			curLevel.curMapNo = lId;

			curLevel.curMap = (Map) curLevel.maps.get(new Integer(lId));

			loadId = 0;
			recordDirId = -1;
			moveOkId = 0;
			this.myPlayer.CTRLMove = -1;
			curLevel.curMap.heroAppearCol = co;

			curLevel.curMap.heroAppearRow = ro;
			gameStatus = 4;
			zhuanhuanId = 3;
		}
	}
}
