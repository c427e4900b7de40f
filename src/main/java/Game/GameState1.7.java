package Game;

import J2ME.State;
import RPG.Map;
import RPG.Obj.MyPlayer;
import RPG.Obj.NPC;
import RPG.Obj.Property;
import RPG.Obj.SubTask;

import javax.microedition.lcdui.Graphics;

/**
 * Field-map game state: handles NPC contact, scripted NPC patrols, side-task reward hand-out and
 * the flash transition into state 8.
 */
public class GameState1 implements State {
	public int gameStatus = 4;
	public static int curLevelNo = 0;//当前关卡号
	public static int curMapNo = 0;//当前场景地图号
	
	MyPlayer myPlayer;//主角
	int loadId;
	public Map map;

	byte recordDirId = -1;
	int moveOkId;

	int posId;
	Graphics mg;
	public boolean isCloseSubTask;
	public int closeId;
	boolean isSaveStart;
	int saleType;
	int configY;
	int configX;
	int curMenuIndex;
	NPC myCurNpc;

	/**
	 * Hands out side-task rewards one prompt per call, stepping closeId from -1 to 2. It waits
	 * while a dialog or prompt is showing. A step with no reward falls through to the next step in
	 * the same call.
	 */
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
						// An exp value of 10000 or more is passed to shengji with 10000 removed,
						// instead of being added to exp directly. For example, 10500 grants 500
						// through shengji.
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
				// getPro holds item/count pairs: [id, count] or [id, count, id2, count2]. A null
				// result ends the hand-out with no item prompt.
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
			// Once the rewards are done, the task's quest item (if any) is removed, the task is
			// marked state 2 and no task stays current.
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

	/**
	 * Order matters for type 1 NPCs. Scripted gunId cases come first, then turning in the current
	 * side task, then offering a new one, and only then plain talk.
	 */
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
					// Starts the reward sequence at its first step on the following closeSubTask
					// calls.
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
			gameStatus = 5;
			curMenuIndex = 0;
			saleType = npc.type;
			myCurNpc = npc;
			configX = npc.sprite.getX();
			// The shop menu is anchored npcHeight above the NPC sprite's position.
			configY = npc.sprite.getY() - npc.npcHeight;
			break;
		case 9:
			// For chests, npc.dir is used as the chest index. The state byte is set to 1 so each
			// chest pays out only once.
			if (MangeState.mangeState.myAppData.baoxiaoState[npc.dir] == (byte) 0) {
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
					// Ids below 200 are property ids. For example, 350 pays 150 money.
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

	/**
	 * Tasks listed in sto always count as done. Any other task counts as done only when
	 * panduanSubTask returns 0.
	 */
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

	/**
	 * Turns the NPC to face the player: directions 0/1 and 2/3 are swapped. Player movement input
	 * is also cleared.
	 */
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

	/**
	 * Returns which of the player's three cells (0..2) is nearest by row+column distance. On a tie
	 * the lower index is kept.
	 */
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

	/**
	 * NPC AI runs only with no dialog, no gunAuto and gameStatus 1 or 10.
	 */
	public boolean aiStop() {
		if (!MangeState.mangeState.myAppData.STATUS_DIALOG
				&& !MangeState.mangeState.myAppData.gunAuto
				&& (gameStatus == 1 || gameStatus == 10)) {
			return false;
		}
		return true;
	}

	/**
	 * x is the row and y is the column. Returns 1 when a player cell is the next cell in npc.dir.
	 * Otherwise it returns the map object there, but only while the NPC sits exactly on a tile;
	 * between tiles it returns 0.
	 */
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
			// A blocked step still counts toward the current patrol leg, so a blocked NPC moves on
			// to its next leg.
			if (id > 0) {
				npc.defendPoint++;
			}
			return getMapObject(x, y);
		} else {
			return 0;
		}
	}

	/**
	 * Each row is a patrol for one npcWidth. The entries before the last are step counts per leg,
	 * and a 0 leg is skipped. Leg index % 4 picks the move: 0 column+1, 1 row+1, 2 column-1, 3
	 * row-1. The last entry is a wait counter: the NPC walks only at 100 or more.
	 */
	int[][] npcFanwei = {// 最后一位保存 站/行 区分
	{ 4, 3, 4, 3, 0 }, { 3, 0, 3, 0, 0 }, { 0, 3, 0, 3, 0 },
			{ 3, 0, 3, 0, 0 }, { 0, 2, 0, 2, 0 }, { 3, 2, 3, 2, 0 },
			{ 3, 2, 3, 2, 0 },{1, 0, 0, 1, 1, 3, 2, 2, 0},{0, 3, 0, 3, 0},
			};

	boolean isSanbai;
	boolean isSanbaiNo;
	int sanbaiId;

	public void moveNPC1(NPC npc) {
		// npcWidth picks the patrol row. 12 uses row 4, and 13 uses row 7, whose counter is at
		// index 8.
		switch (npc.npcWidth) {
		case 1:
			// Action is dir*2, plus 1 while walking. It stays 0 while the counter is 0.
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

	/**
	 * On a tile this chooses the next step. Between tiles it continues the move unless the cell
	 * ahead is occupied.
	 */
	public void setNpc(NPC npc, int id, int rate) {
		if (aiStop()) {
			return;
		}
		if (npc.colNoTemp == 0 && npc.rowNoTemp == 0) {
			npcFanwei[id][npcFanwei[id].length - 1]++;
			// When the counter passes 101 plus a random amount, it resets to 0. The NPC then idles
			// until moveNPC1 raises it back to 100.
			if (npcFanwei[id][npcFanwei[id].length - 1] > 101 + getRand(4)) {
				npcFanwei[id][npcFanwei[id].length - 1] = 0;
			}
			// The leg ends when its step count is reached, or when it is 0.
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
			// 12 frames of flashing, with odd frames painting a white 240x320 screen. After that
			// the flash ends.
			if (sanbaiId < 12) {
				if (sanbaiId % 2 > 0) {
					mg.setColor(0xffffff);
					mg.fillRect(0, 0, 240, 320);
				}
			} else {
				if (myNPC != null) {
					myNPC.viewState = 1;
					myNPC = null;
				}
				isSanbai = false;
				sanbaiId = 0;
				// isSanbaiNo gives a flash without the save and map change.
				if (isSanbaiNo) {
					isSanbaiNo = false;
				} else {
					loadId = 0;
					recPlayerPos();
					clearSpx();
					MangeState.mangeState.myAppData.saveRecord();
					MangeState.mangeState.setState(8);
					MangeState.mangeState.gameState2.mapID = curLevelNo;
					// gunId 45, and levels 7 and 9, always enter the new state at sub-map 0.
					if (MangeState.mangeState.myAppData.gunId == (byte) 45) {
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
}
