package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyBoss1;
import RPG.Obj.MyBoss2;
import RPG.Obj.MyBoss3;
import RPG.Obj.MyBoss4;
import RPG.Obj.MyBoss5;
import RPG.Obj.MyMon1;
import RPG.Obj.MyMon2;
import RPG.Obj.MyMon3;
import RPG.Obj.MyMon4;
import RPG.Obj.MyMon5;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayer1;
import RPG.Obj.MyPlayer2;
import RPG.Obj.MyPlayer3;
import RPG.Obj.MyPlayerObject;
import RPG.Obj.npc1;
import RPG.Obj.npc2;

import SpriteX.SpriteX_2;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Battle screen state; it draws each frame according to gameStatus and builds the player and
 * monster lineups from the per-map tables below.
 */
public class GameState2 implements State {

	public int gameStatus = 0;
	Random rand;
	public MyPlayer myPlayer;
	int isShoushang;
	public boolean playerJinengAtt;
	public boolean monJinengAtt;
	public int zhendongX;
	public int zhendongY;
	public boolean drawHei;
	boolean drawHei1;
	boolean drawShengji;
	public boolean drawShengli;
	public boolean drawHongping;
	public boolean drawHongping1;
	public boolean drawBaoji;
	public boolean drawJinengTs;
	public boolean drawSudu;
	boolean drawBlackScreen;
	public boolean drawTaopao;
	boolean removeGame2;
	public boolean drawShibai;
	int loadId;
	public SpriteX_2 chentu;
	public SpriteX_2 siwang;
	public SpriteX_2 huifuxiaoguo;
	public SpriteX_2 zhuangtai;
	boolean isLuoye;

	/**
	 * 绘制当前战斗状态的画面
	 * 
	 * @param g
	 *            javax.microedition.lcdui.Graphics
	 */
	public void showResultToUser(Graphics g) {
		// While removeGame2 is set nothing is drawn, not even the overlays after the switch.
		if (removeGame2) {
			return;
		}
		switch (gameStatus) {
		case 5:
		case 6:
		case 1:
		case 2:
		case 4:
			drawMap(g);
			if (isLuoye) {
				MangeState.mangeState.myAppData.drawShuYe(g, 0);
			}
			drawHongping(g);
			drawHongping1(g);
			drawBlackScreen(g);
			drawSudu(g);
			// Depth sort: py / 8 puts each sprite in one of 40 bands of 8 pixels (40 * 8 = 320,
			// the screen height), painted top to bottom so lower sprites cover higher ones. Within
			// a band monsters are painted before players, and a sprite with py of 320 or more is
			// never painted.
			for (int j = 0; j < 40; j++) {
				for (int i = 0; i < monObj.length; i++) {
					if (monObj[i].py / 8 == j) {
						monObj[i].paint(g, zhendongX, zhendongY);
					}
				}
				for (int i = 0; i < playerObj.length; i++) {
					if (playerObj[i].py / 8 == j) {
						playerObj[i].paint(g, zhendongX, zhendongY);
					}
				}
			}
			if (mapID == 5) {
				MangeState.mangeState.myAppData.drawZhegai(g);
			}
			if (!drawTaopao) {
				drawFucaidan(g);
			}
			if (gameStatus == 6) {
				drawYiping(g);
				MangeState.mangeState.myAppData.drawZhuanhuan(g);
			} else if (gameStatus != 5) {
				drawUI(g);
				drawHp(g, 0);
				drawAttXinxi(g);
			} else {
				drawUI(g);
				drawHp(g, 1);
				// Status 5 gets black bars 60 pixels high at the top and bottom of the 240x320
				// screen.
				g.setColor(0x00);
				g.fillRect(0, 0, 240, 60);
				g.fillRect(0, 260, 240, 60);
			}

			if (gameStatus == 4) {
				drawXuanzeMon(g);
			}

			playerJinengAtt(g);
			monJinengAtt(g);
			drawTaopao(g);
			// The same black bars are drawn for these gunId ranges: 21-25, 107-110 and 114-116.
			if ((MangeState.mangeState.myAppData.gunId > 20 && MangeState.mangeState.myAppData.gunId < 26)
					|| (MangeState.mangeState.myAppData.gunId > 106 && MangeState.mangeState.myAppData.gunId < 111)
					|| (MangeState.mangeState.myAppData.gunId > 113 && MangeState.mangeState.myAppData.gunId < 117)) {
				g.setColor(0x00);
				g.fillRect(0, 0, 240, 60);
				g.fillRect(0, 260, 240, 60);
			}
			MangeState.mangeState.myAppData.drawMessage(g);
			drawShengli(g);
			drawShengji(g);
			drawShibai(g);
			MangeState.mangeState.myAppData.drawHongkuang(g);

			break;
		case 3:
			MangeState.mangeState.myAppData.drawZhuanhuan(g);
			break;
		case 0:
			MangeState.mangeState.myAppData.drawProcent(g, loadId);
			// Status 0 is loading: the progress value grows by 2 and load() runs once per frame.
			loadId += 2;
			load();
			MangeState.mangeState.myAppData.drawZhuanhuan(g);
			break;
		}
		drawJinengTs(g);
		MangeState.mangeState.myAppData.drawTs(g);
		drawBaoji(g);
		drawHei(g);
		drawHei1(g);
	}

	public void monSiwangLogic() {
		for (int i = 0; i < monObj.length; i++) {
			// 8: 死亡状态
			if (monObj[i].ai_action != 8 && monObj[i].hp <= 0) {
				monObj[i].ai_action = 8;
			}
		}
		// getMonHp() is skipped while a player skill attack is running.
		if (!playerJinengAtt) {
			getMonHp();
		}
	}

	public void playerSiwangLogic() {
		boolean is = false;
		// For gunId 45-46 both hp[0] and hp[3] must stay above zero, and for 90-100 both hp[0] and
		// hp[4]. Otherwise one living party member is enough. hp is indexed by playerID, not by
		// slot.
		if (MangeState.mangeState.myAppData.gunId > 44
				&& MangeState.mangeState.myAppData.gunId < 47) {
			if (myPlayer.hp[0] > 0 && myPlayer.hp[3] > 0) {
				is = true;
			}
		} else if (MangeState.mangeState.myAppData.gunId > 89
				&& MangeState.mangeState.myAppData.gunId < 101) {
			if (myPlayer.hp[0] > 0 && myPlayer.hp[4] > 0) {
				is = true;
			}
		} else {
			for (int i = 0; i < playerObj.length; i++) {
				if (myPlayer.hp[playerObj[i].playerID] > 0) {
					is = true;
					break;
				}
			}
		}
		if (!is) {// 游戏失败
			drawHongping1 = true;
		}
	}

	/**
	 * Fields initialize in textual order, so kuaiWidth must stay above the coordinate tables;
	 * declared below them it would still be 0 when they are built.
	 */
	int kuaiWidth = 32;
	// 角色站位坐标
	int[][] playerXY = { { kuaiWidth * 2, 320 - kuaiWidth * 3 + 5 },
			{ kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10 },
			{ kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2 } };
	/**
	 * Row num - 1 maps each slot to a row of playerXY, so num must be 1 to 3.
	 */
	int[][] playerXY1 = { { 0 }, { 1, 2 }, { 0, 1, 2 } };// 表示谁占中间
	int[][] shengliXY = { { 120, 320 - kuaiWidth * 2 },
			{ 120 - kuaiWidth - 16, 320 - kuaiWidth * 3 },
			{ 120 + kuaiWidth + 16, 320 - kuaiWidth * 3 } };

	private void initPlayer(int num) {
		playerObj = new MyPlayerObject[num];
		for (int i = 0; i < num; i++) {
			// Each bianhuaoId entry must be 0 to 4, because the lines after this chain use
			// playerObj[i].
			if (myPlayer.bianhuaoId[i] == 0) {
				playerObj[i] = new MyPlayer1();
				playerObj[i].spx = new SpriteX_2("/zj/waerte.sprite",
						"/zj/waerte.png");
			} else if (myPlayer.bianhuaoId[i] == 1) {
				playerObj[i] = new MyPlayer2();
				playerObj[i].spx = new SpriteX_2("/zj/lilina.sprite",
						"/zj/lilina.png");
			} else if (myPlayer.bianhuaoId[i] == 2) {
				playerObj[i] = new MyPlayer3();
				playerObj[i].spx = new SpriteX_2("/zj/leinade.sprite",
						"/zj/leinade.png");
			} else if (myPlayer.bianhuaoId[i] == 3) {
				playerObj[i] = new npc1();
				playerObj[i].spx = new SpriteX_2("/zj/xilufeisi.sprite",
						"/zj/xilufeisi.png");
				// In gunId 45-49 this character starts in action 9 with height 40, and isShoushang
				// is set.
				if (MangeState.mangeState.myAppData.gunId >= 45
						&& MangeState.mangeState.myAppData.gunId < 50) {
					playerObj[i].ai_action = 9;
					playerObj[i].shengao = 40;
					playerObj[i].AI();
					isShoushang = 1;
				}
			} else if (myPlayer.bianhuaoId[i] == 4) {
				playerObj[i] = new npc2();
				playerObj[i].spx = new SpriteX_2("/zj/deke.sprite",
						"/zj/deke.png");
			}
			playerObj[i].zhuangtai = new SpriteX_2(zhuangtai);
			playerObj[i].chentu = new SpriteX_2(chentu);
			playerObj[i].huifu = new SpriteX_2(huifuxiaoguo);
			playerObj[i].playerID = myPlayer.bianhuaoId[i];
			// With two characters they take rows 1 and 2, leaving the front spot empty.
			playerObj[i].px = playerXY[playerXY1[num - 1][i]][0];
			playerObj[i].py = playerXY[playerXY1[num - 1][i]][1];

		}
	}

	// 怪物站位坐标
	int[][] monXY1 = { { 240 - kuaiWidth * 2, 320 - kuaiWidth * 3 + 5 },
			{ 240 - kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10 },
			{ 240 - kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2 } };
	/**
	 * With three monsters the order is 1, 0, 2, so the second monster takes the front spot (176,
	 * 229).
	 */
	int[][] monXY2 = { { 0 }, { 1, 2 }, { 1, 0, 2 } };// 表示谁占中间

	public int mapID = 2;
	/**
	 * Second index of the per-map tables; only map 1 has more than one entry.
	 */
	public int mapID1 = 0;// 地图块

	/**
	 * 怪物图片蒙皮
	 */
	public String[] monName = { "/zj/shuyao", "/zj/shirenhua", "/zj/gongshou",
			"/zj/sishen", "/zj/youlingzhanshi", "/zj/fengjingling",
			"/zj/huojingling", "/zj/niutoujushou", "/zj/deke", "/zj/teluoke", };

	/**
	 * 地图等级表
	 */
	public int[][] mapMonRank = { { 50 }, { 05, 5, 5, 10, 15, 15, 10, 10 },
			{ 50 }, { 50 }, { 25 }, { 30 }, { 35 }, { 20 }, {}, { 40 } };
	/**
	 * 怪物最小数量
	 */
	public int[][] mapMonCountMin = { { 1 }, { 1, 1, 1, 1, 1, 1, 2, 2 }, { 1 },
			{ 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, };
	/**
	 * 怪物最大数量
	 */
	public int[][] mapMonCountMax = { { 3 }, { 2, 3, 3, 2, 3, 3, 3, 3 }, { 1 },
			{ 1 }, { 3 }, { 3 }, { 3 }, { 3 }, { 3 }, { 3 }, };
	/**
	 * 怪物类型表
	 */
	public int[][][] mapMonType = { { { 5, 6, 7 } },
			{ { 0 }, { 0, 1 }, { 0, 1 }, { 0 }, { 0, 1 }, { 0, 1 }, { 0, 1, 2 },
					{ 0, 1, 2 } }, { { 9 } }, { { 8 } }, { { 1, 4, 3 } },
			{ { 0, 4, 7 } }, { { 2, 3, 8 } }, { { 8 } }, { { 0 } }, { { 5, 6 } }, };
	/**
	 * 怪物血量表
	 */
	public int[][][] monHp = {
			{ {}, { 125, 125, 125, 290, 325, 325, 290, 290 }, {}, {}, {},
					{ 1350, }, {}, {}, {}, {} },
			{ {}, { 0, 140, 140, 0, 350, 350, 300, 300 }, {}, {}, { 1150, }, {},
					{}, {}, {}, {} },
			{ {}, { 0, 0, 0, 0, 0, 0, 170, 170 }, {}, {}, {}, {},
					{ 1800 }, {}, {}, {}, },
			{ {}, {}, {}, {}, { 960 }, {}, { 1900, }, {}, {}, {}, },
			{ {}, {}, {}, {}, { 1050 }, { 1550, }, {}, {}, {}, {}, },
			{ { 2700, }, {}, {}, {}, {}, {}, {}, {}, {}, { 2200 } },
			{ { 3200, }, {}, {}, {}, {}, {}, {}, {}, {}, { 2400 } },
			{ { 3500, }, {}, { 5000 }, {}, {}, { 1500 }, {}, {}, {}, {}, },
			{ { 0, }, {}, { 99999 }, { 99999 }, {}, {}, { 1950 }, { 750 },
					{}, {}, },
			{ { 99999 }, { 0 }, { 99999 }, {}, {}, {}, {}, {}, {}, {}, } };
	/**
	 * 怪物攻击表
	 */
	public int[][][] monAttack = {
			{ {}, { 40, 40, 40, 65, 120, 120, 65, 65 }, {}, {}, {}, { 205 },
					{}, {}, {}, {} },
			{ {}, { 0, 43, 43, 0, 110, 110, 60, 60 }, {}, {}, { 160 }, {}, {},
					{}, {}, {} },
			{ {}, { 0, 0, 0, 0, 0, 0, 80, 80 }, {}, {}, {}, {}, { 220 }, {},
					{}, {} },
			{ {}, {}, {}, {}, { 180, }, {}, { 225 }, {}, {}, {} },
			{ {}, {}, {}, {}, { 175 }, { 195 }, {}, {}, {}, {} },
			{ { 700 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 270 }, },
			{ { 730 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 280 } },
			{ { 780 }, { 0 }, { 300 }, {}, {}, { 230 }, {}, {}, {}, {} },
			{ { 0 }, {}, { 150 }, { 150 }, {}, {}, { 195 }, { 110 }, {}, {} },
			{ { 1200 }, { 0 }, { 1200 }, {}, {}, {}, {}, {}, {}, {}, }, };
	/**
	 * 怪物击败获得技能值表
	 */
	public int[][][] huodejineng = {
			{ {}, { 2, 2, 2, 3, 4, 4, 3, 3 }, {}, {}, {}, { 24 }, {}, {}, {},
					{} },
			{ {}, { 0, 3, 3, 0, 3, 3, 3, 3 }, {}, {}, { 15 }, {}, {}, {}, {},
					{} },
			{ {}, { 0, 0, 0, 0, 0, 0, 2, 2 }, {}, {}, {}, {}, { 32 }, {}, {},
					{} },
			{ {}, {}, {}, {}, { 18 }, {}, { 34 }, {}, {}, {} },
			{ {}, {}, {}, {}, { 16 }, { 26 }, {}, {}, {}, {} },
			{ { 100 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 40 }, },
			{ { 120 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 38 } },
			{ { 140 }, { 0 }, { 200 }, {}, {}, { 28 }, {}, {}, {}, {} },
			{ { 0 }, { 0 }, { 100 }, { 100 }, {}, {}, { 35 }, { 12 }, {}, {} },
			{ { 500 }, { 0 }, { 500 }, {}, {}, {}, {}, {}, {}, {}, }, };
	/**
	 * 怪物击败获得经验表
	 */
	public int[][][] huodejingyan = {
			{ {}, { 15, 15, 15, 20, 25, 25, 20, 20 }, {}, {}, {}, { 140 }, {},
					{}, {}, {} },
			{ {}, { 0, 20, 20, 0, 25, 25, 20, 20 }, {}, {}, { 120 }, {}, {},
					{}, {}, {} },
			{ {}, { 0, 0, 0, 0, 0, 0, 20, 20 }, {}, {}, {}, {}, { 200 }, {},
					{}, {} },
			{ {}, {}, {}, {}, { 130, }, {}, { 180 }, {}, {}, {} },
			{ {}, {}, {}, {}, { 125 }, { 155 }, {}, {}, {}, {} },
			{ { 300 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 230 }, },
			{ { 350 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 250 } },
			{ { 420 }, { 0 }, { 800 }, {}, {}, { 160 }, {}, {}, {}, {} },
			{ { 0 }, {}, { 100 }, { 100 }, {}, {}, { 190 }, { 70 }, {}, {} },
			{ { 2000 }, { 0 }, { 2000 }, {}, {}, {}, {}, {}, {}, {}, }, };
	/**
	 * 怪物击败获得金钱表
	 */
	public int[][][] huodejinqian = {
			{ {}, { 25, 25, 25, 40, 50, 50, 40, 40 }, {}, {}, {}, { 350 }, {},
					{}, {}, {} },
			{ {}, { 0, 30, 30, 0, 45, 45, 45, 45 }, {}, {}, { 260 }, {}, {},
					{}, {}, {} },
			{ {}, { 0, 0, 0, 0, 0, 0, 40, 40 }, {}, {}, {}, {}, { 420 }, {},
					{}, {} },
			{ {}, {}, {}, {}, { 320, }, {}, { 455 }, {}, {}, {} },
			{ {}, {}, {}, {}, { 290 }, { 380 }, {}, {}, {}, {} },
			{ { 300 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 510 }, },
			{ { 420 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 520 } },
			{ { 540 }, { 0 }, { 2000 }, {}, {}, { 400, }, {}, {}, {}, {} },
			{ { 0 }, { 0 }, { 1000 }, { 1000 }, {}, {}, { 470 }, { 200 }, {},
					{} },
			{ { 5000 }, { 0 }, { 5000 }, {}, {}, {}, {}, {}, {}, {}, }, };
	/**
	 * 怪物身高
	 */
	public int[] monShengao = { 75, 55, 55, 65, 70, 75, 65, 100, 70, 85, };
	/**
	 * 场上怪物种类
	 */
	int[] aaa;
	SpriteX_2[] guangxiangzhan;
	int[] Player1Jineng1X;
	int[] Player1Jineng1Y;
	int[] Player1Jineng2X;
	int[] Player1Jineng2Y;
	int[] Player1Jineng3Y;

	/**
	 * 给怪物初始化一个类，记录是哪个怪物种类
	 * 
	 * @param num
	 */
	private void initMon(int num) {
		if (num == -1) {
			// num -1 picks a random count: random(max) + 1 gives 1 to max, which is then raised to
			// the map minimum. On map 7 the count is at most 2 below rank 18 and at least 2 from
			// rank 18 on.
			num = random(mapMonCountMax[mapID][mapID1]) + 1;
			if (num < mapMonCountMin[mapID][mapID1])
				num = mapMonCountMin[mapID][mapID1];
			if (mapID == 7) {
				if (myPlayer.rank[0] < 18) {
					if (num > 2)
						num = 2;
				} else {
					if (num < 2) {
						num = 2;
					}
				}
			}
		}
		// Capped at 3 because the position tables have three rows.
		if (num > 3)
			num = 3;
		int[][] monNum = new int[10][2];
		monObj = new MonObject[num];
		aaa = new int[num];
		for (int i = 0; i < num; i++) {
			aaa[i] = mapMonType[mapID][mapID1][random(mapMonType[mapID][mapID1].length)];
		}
		// With three monsters the first always shares its type with at least one other: if it
		// matches neither, the third takes its type.
		if (num > 2) {
			if (aaa[0] != aaa[1] && aaa[0] != aaa[2])
				aaa[2] = aaa[0];
		}
		for (int i = 0; i < num; i++) {
			switch (aaa[i]) {
			case 0:
				monObj[i] = new MyMon1();
				break;
			case 1:
				monObj[i] = new MyMon2();
				break;
			case 2:
				monObj[i] = new MyMon3();
				break;
			case 3:
				monObj[i] = new MyMon4();
				break;
			case 4:
				monObj[i] = new MyMon5();
				break;
			case 5:
				monObj[i] = new MyBoss3();
				break;
			case 6:
				monObj[i] = new MyBoss4();
				break;
			case 7:
				monObj[i] = new MyBoss2();
				break;
			case 8:
				monObj[i] = new MyBoss5();
				break;
			case 9:
				monObj[i] = new MyBoss1();
				monObj[i].dahuoqiu = new SpriteX_2("/spx/dahuoqiu.sprite",
						"/spx/dahuoqiu.png");
				break;
			}
			// monNum[type][0] counts monsters of each type and monNum[type][1] holds the slot of
			// the first one. Only that first monster loads the sprite files; later ones copy its
			// sprite.
			if (monNum[aaa[i]][0] == 0) {
				monObj[i].spx = new SpriteX_2(monName[aaa[i]]
						+ ".sprite", monName[aaa[i]] + ".png");
				monNum[aaa[i]][1] = i;
			} else {
				monObj[i].spx = new SpriteX_2(monObj[monNum[aaa[i]][1]].spx);
			}
			monObj[i].siwang = new SpriteX_2(siwang);
			monObj[i].zhuangtai = new SpriteX_2(zhuangtai);
			monObj[i].chentu = new SpriteX_2(chentu);
			monObj[i].huifu = new SpriteX_2(huifuxiaoguo);
			// The stat tables are indexed by monster type first, then mapID and mapID1. For
			// example, type 0 on map 1, entry 0 gives hp 125 and attack 40.
			monObj[i].hpMax = monHp[aaa[i]][mapID][mapID1];
			monObj[i].hp = monObj[i].hpMax;
			monObj[i].attack = monAttack[aaa[i]][mapID][mapID1];
			monObj[i].shengao = monShengao[aaa[i]];
			monNum[aaa[i]][0]++;
			monObj[i].monID = aaa[i];
			monObj[i].px = monXY1[monXY2[num - 1][i]][0];
			monObj[i].py = monXY1[monXY2[num - 1][i]][1];
			monObj[i].dir();
		}
	}

	public int random(int num) {
		// The unsigned shift clears the sign bit, so the result is in 0 to num - 1. For example,
		// nextInt() of -1 becomes 2147483647, and % 3 gives 1. num must be above zero, since % 0
		// throws ArithmeticException.
		return (rand.nextInt() >>> 1) % num;
	}

	public MonObject[] monObj;

	public MyPlayerObject[] playerObj;// 角色们
}
