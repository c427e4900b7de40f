package Game;

import java.io.DataInputStream;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import RPG.Obj.MyPlayer;
import RPG.Obj.SubTask;
import SpriteX.SpriteX_2;
import Unit.Unit1;

/**
 * Data and drawing shared by every screen: the party, the story and task state, the shared
 * images, the panels and their frames, tips, dialogue, shops and the save slots.
 */
public class MyAppData {

	/**
	 * The party. Other classes keep this reference, so it is never replaced here.
	 */
	public MyPlayer myPlayer;

	public MyAppData() {
		myPlayer = new MyPlayer();
	}

	// ---- Shared images and loading
	public Image[] allImage;
	/** Byte offsets of the images in /data/app.bin. */
	public int[] appImageId = { 0, 57, 114, 255, 331, 387, 444, 501, 558, 616, 673, 731, 789, 859, 923,
			980, 1045, 1103 };
	/** Soft-key label strip, one label every 20 pixels. */
	public Image command;
	/** Item name images, indexed by item id + 1. */
	public Image[] nameImage;
	public Image popImge;
	public Image[] saveImage;
	public SpriteX_2 spxYinzi;
	public SpriteX_2 renwutubiao;
	public SpriteX_2 spxBiaoshi;

	/**
	 * Loads the images and sprites every screen shares: the first two records of /data/app.bin,
	 * read in file order, the "none" image, the soft-key strip and the shared sprites. Runs before
	 * the record store is opened, so nothing here touches it.
	 */
	public void loadCreatImage() {
		try {
			allImage = new Image[4];
			allImage[0] = Unit1.readImage("/data/app.bin", false);
			allImage[1] = Unit1.readImage("/data/app.bin", true);
			allImage[3] = Image.createImage("/img/wu.png");
			command = Unit1.readImage("/data/app.bin", appImageId[3]);
		} catch (Exception e) {
		}
		spxYinzi = new SpriteX_2("/zj/yinzi.sprite", "/zj/yinzi.png");
		renwutubiao = new SpriteX_2("/spx/renwutubiao.sprite", "/spx/renwutubiao.png");
		spxBiaoshi = new SpriteX_2("/spx/jiantou.sprite", "/spx/jiantou.png");
	}

	/**
	 * Resets the shared state before the title menu is built and before a defeat reloads a slot.
	 */
	public void init() {
		// Screens: frame, transition, tips, ticker, notice and cinematic bars.
		kuangziState = 0;
		kuangziC = 0;
		changeY = 0;
		isZhuanghuan = false;
		drawTs = false;
		tishiTime = 0;
		strTip = null;
		tishiX = 0;
		huadongStr = null;
		juqingState = 0;
		juqingY = 0;

		// Story, tasks and saves of a new game.
	}

	/**
	 * Loading screen: the full-screen backdrop of /data/app.bin, loaded on the first frame, and a
	 * bar filled to loadId percent in the middle band that the transition curtain leaves open at
	 * changeY 220.
	 */
	public void drawProcent(Graphics g, int loadId) {
		if (loadImage == null)
			loadImage = Unit1.readImage("/data/app.bin", appImageId[LOAD_IMAGE]);
		if (loadId > 100)
			loadId = 100;
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.drawImage(loadImage, 0, 0, MyPam.LEFTTOP);
		g.setColor(0x572c22);
		g.drawRect(59, 159, 121, 7);
		g.setColor(0xffde00);
		g.fillRect(61, 161, loadId * 118 / 100, 4);
		g.setColor(0xffffff);
		g.setFont(MyPam.font);
		g.drawString("载入中", MyPam.SCREEN_WIDTH / 2, 155, Graphics.BOTTOM | Graphics.HCENTER);
	}

	public void clearLoad() {
		loadImage = null;
	}

	/** Index in appImageId of the loading screen's backdrop. */
	private static final int LOAD_IMAGE = 2;
	private Image loadImage;

	// ---- Menu background, cover and panel frame
	/** Tiles of level 4's sheet, row-major like GameState1.setImage. */
	private Image[] menuTile;
	/** Object images: layer-2 value v draws menuThing[v - 9]. */
	private Image[] menuThing;
	/** Tile and object layers of level 4 map 0, [row][col]; 255 is stored as -1. */
	private int[][] menuData1;
	private int[][] menuData2;
	/** Scroll of the menu scene; menuDir is +1 or -1 as it pans back and forth. */
	private int menuX;
	private int menuDir = 1;

	/**
	 * Loads level 4's first map as the scene behind the menu screens. The file layout is the one
	 * LevelLoader.loadScene reads: a skipped byte, columns, rows, two skipped bytes, then the tile
	 * layer and the object layer, row by row.
	 */
	public void loadScene() {
		DataInputStream dis = null;
		try {
			Image img = Image.createImage("/map/level4/tile/tile.png");
			int w = img.getWidth() / MyPam.tileWidth;
			int h = img.getHeight() / MyPam.tileHeight;
			menuTile = new Image[w * h];
			for (int i = 0; i < h; i++) {
				for (int j = 0; j < w; j++) {
					menuTile[i * w + j] = Image.createImage(MyPam.tileWidth, MyPam.tileHeight);
					menuTile[i * w + j].getGraphics().drawImage(img, -j * MyPam.tileWidth,
							-i * MyPam.tileHeight, MyPam.LEFTTOP);
				}
			}
			menuThing = new Image[2];
			menuThing[0] = Image.createImage("/map/l4/kushu.png");
			menuThing[1] = Image.createImage("/map/l4/shibei.png");
			dis = new DataInputStream(getClass().getResourceAsStream("/map/level4/dutu0.map"));
			dis.read();
			int cols = dis.read();
			int rows = dis.read();
			dis.read();
			dis.read();
			menuData1 = new int[rows][cols];
			menuData2 = new int[rows][cols];
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < cols; j++) {
					menuData1[i][j] = dis.read();
					if (menuData1[i][j] == 255)
						menuData1[i][j] = -1;
				}
			}
			for (int i = 0; i < rows; i++) {
				for (int j = 0; j < cols; j++) {
					menuData2[i][j] = dis.read();
					if (menuData2[i][j] == 255)
						menuData2[i][j] = -1;
				}
			}
			dis.close();
		} catch (Exception e) {
			try {
				dis.close();
			} catch (Exception e1) {
			}
		}
		menuX = 0;
		menuDir = 1;
	}

	/**
	 * Draws the visible part of the menu scene over the whole screen, tiles first, then the
	 * objects bottom-centred on their cells as GameState1.drawThings places them. The scene is
	 * centred vertically when taller than the screen.
	 */
	public void drawBack(Graphics g) {
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setColor(66, 19, 28);
		g.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		if (menuData1 == null)
			return;
		int rows = menuData1.length;
		int cols = menuData1[0].length;
		int menuY = (rows * MyPam.tileHeight - MyPam.SCREEN_HEIGHT) / 2;
		if (menuY < 0)
			menuY = 0;
		for (int i = menuY / MyPam.tileHeight; i < rows
				&& i * MyPam.tileHeight - menuY < MyPam.SCREEN_HEIGHT; i++) {
			for (int j = menuX / MyPam.tileWidth; j < cols
					&& j * MyPam.tileWidth - menuX < MyPam.SCREEN_WIDTH; j++) {
				if (menuData1[i][j] >= 0)
					g.drawImage(menuTile[menuData1[i][j]], j * MyPam.tileWidth - menuX,
							i * MyPam.tileHeight - menuY, MyPam.LEFTTOP);
			}
		}
		// Objects reach up out of their cells, so every row down to the screen's bottom is drawn.
		for (int i = 0; i < rows && i * MyPam.tileHeight - menuY < MyPam.SCREEN_HEIGHT; i++) {
			for (int j = 0; j < cols; j++) {
				if (menuData2[i][j] >= 9)
					g.drawImage(menuThing[menuData2[i][j] - 9], j * MyPam.tileWidth - menuX,
							(i + 1) * MyPam.tileHeight - menuY, Graphics.BOTTOM | Graphics.HCENTER);
			}
		}
	}

	/**
	 * Pans the menu scene one pixel a frame, turning back at either edge of the map.
	 */
	public void changeMenu() {
		if (menuData1 == null)
			return;
		int maxX = menuData1[0].length * MyPam.tileWidth - MyPam.SCREEN_WIDTH;
		menuX += menuDir;
		if (menuX >= maxX) {
			menuX = maxX;
			menuDir = -1;
		}
		if (menuX <= 0) {
			menuX = 0;
			menuDir = 1;
		}
	}

	/**
	 * Frees the menu scene when the field or a battle starts; the next title menu loads it again.
	 */
	public void clearMenu() {
		menuTile = null;
		menuThing = null;
		menuData1 = null;
		menuData2 = null;
	}

	/** A band of the translucent cover, drawn down the whole screen. */
	private Image zhegaiImage;

	/**
	 * Darkens the whole screen behind a panel.
	 */
	public void drawZhegai(Graphics g) {
		if (zhegaiImage == null) {
			int[] rgb = new int[MyPam.SCREEN_WIDTH * 16];
			for (int i = 0; i < rgb.length; i++)
				rgb[i] = 0x90100008;
			zhegaiImage = Image.createRGBImage(rgb, MyPam.SCREEN_WIDTH, 16, true);
		}
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		for (int i = 0; i < MyPam.SCREEN_HEIGHT; i += 16)
			g.drawImage(zhegaiImage, 0, i, MyPam.LEFTTOP);
	}

	/** 0 opening, 1 open, 2 closing, 3 closed. */
	private int kuangziState;
	/** How far the frame has slid in, 0 (out of sight) to KUANGZI_MAX (in place). */
	private int kuangziC;
	private static final int KUANGZI_MAX = 4;
	/** Panel names by title id: field menu pages 0-6, title menu entries 10-15, 17-19 panels. */
	private String[] strKuangzi = { "状态", "领悟", "装备", "道具", "必杀技", "任务", "系统", "", "", "",
			"继续游戏", "新游戏", "设置", "帮助", "关于", "退出", "", "存档", "商店", "地图" };
	/** Soft-key labels by id; -1 shows none. */
	private String[] strCommand = { "确定", "返回", "", "", "", "", "", "静音", "", "跳过", "查看",
			"确定", "进入", "选择", "使用", "接受" };

	/**
	 * Draws the frame of a panel: a title plate at the top (when title is set) and the soft-key
	 * labels at the bottom corners. It slides in while the state is 0 and out while it is 2,
	 * moving on to 1 (open) and 3 (closed) when done; closed draws nothing.
	 */
	public void drawKuangzi(Graphics g, int left, int right, boolean title, int titleId) {
		if (kuangziState == 0) {
			if (kuangziC < KUANGZI_MAX)
				kuangziC++;
			if (kuangziC >= KUANGZI_MAX)
				kuangziState = 1;
		} else if (kuangziState == 2) {
			if (kuangziC > 0)
				kuangziC--;
			if (kuangziC <= 0)
				kuangziState = 3;
		}
		if (kuangziState == 3)
			return;
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setFont(MyPam.font);
		if (title) {
			int w = MyPam.font.stringWidth(strKuangzi[titleId]) + 40;
			int y = -22 + 22 * kuangziC / KUANGZI_MAX;
			drawDiban(g, (MyPam.SCREEN_WIDTH - w) / 2, y, w, 22);
			g.setColor(0xffffff);
			g.drawString(strKuangzi[titleId], MyPam.SCREEN_WIDTH / 2, y + 11 - MyPam.fontHeight / 2,
					MyPam.CENTERTOP);
		}
		int y = MyPam.SCREEN_HEIGHT - 20 * kuangziC / KUANGZI_MAX;
		if (left >= 0) {
			drawDiban(g, -1, y, 42, 21);
			g.setColor(0xffffff);
			g.drawString(strCommand[left], 20, y + 10 - MyPam.fontHeight / 2, MyPam.CENTERTOP);
		}
		if (right >= 0) {
			drawDiban(g, MyPam.SCREEN_WIDTH - 41, y, 42, 21);
			g.setColor(0xffffff);
			g.drawString(strCommand[right], MyPam.SCREEN_WIDTH - 20, y + 10 - MyPam.fontHeight / 2,
					MyPam.CENTERTOP);
		}
	}

	/** A panel plate in the colours the screens use: dark fill, brown edge. */
	private void drawDiban(Graphics g, int x, int y, int w, int h) {
		g.setColor(0x2a081e);
		g.fillRect(x, y, w, h);
		g.setColor(0x572c22);
		g.drawRect(x, y, w - 1, h - 1);
	}

	public void setKuangziState(int state) {
		kuangziState = state;
	}

	public int getKuangziState() {
		return kuangziState;
	}

	// ---- Screen transition
	public int changeY;
	public boolean isZhuanghuan;

	/**
	 * Moves the curtain by d, keeping changeY within 0..320; a transition runs while it is above 0.
	 */
	public void change(int d) {
		changeY += d;
		if (changeY < 0)
			changeY = 0;
		if (changeY > MyPam.SCREEN_HEIGHT)
			changeY = MyPam.SCREEN_HEIGHT;
		isZhuanghuan = changeY > 0;
	}

	/**
	 * The curtain: changeY/2 rows close in from the top and as many from the bottom, so 320 covers
	 * the screen and 220 leaves a 100-row band in the middle for the loading bar.
	 */
	public void drawZhuanhuan(Graphics g) {
		if (changeY <= 0)
			return;
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setColor(0);
		g.fillRect(0, 0, MyPam.SCREEN_WIDTH, changeY / 2);
		g.fillRect(0, MyPam.SCREEN_HEIGHT - changeY / 2, MyPam.SCREEN_WIDTH, changeY / 2);
		g.setColor(0x572c22);
		g.drawLine(0, changeY / 2, MyPam.SCREEN_WIDTH, changeY / 2);
		g.drawLine(0, MyPam.SCREEN_HEIGHT - changeY / 2 - 1, MyPam.SCREEN_WIDTH,
				MyPam.SCREEN_HEIGHT - changeY / 2 - 1);
	}

	// ---- Popup menu pages
	public int fucaidanMaxId = 6;
	public boolean isSelPop;
	public boolean isQuitTip;
	public boolean isSystemOk;
	public boolean isXuanren;
	public boolean isAIFall;
	public boolean isAISet;
	public boolean isZhansu;
	public boolean isDjuse;
	public boolean isDjuseFall;
	public boolean zbuseFall;
	public boolean isSubTaskView;
	public boolean isChaKanTask = true;
	public int curPopRowId;
	public int curPopSelId;
	public int popPressId = -1;
	public int skillSelId;
	public int aijiemY;

	public void drawPopMenu(Graphics g, int page, boolean single) {
	}

	public void popLeft() {
	}

	public void popRight() {
	}

	public void popUp() {
	}

	public void popDown() {
	}

	public void popFire() {
	}

	public void popCLeft() {
	}

	public void popCRight() {
	}

	public void popNum0() {
	}

	public void setIsQuitTip(boolean b) {
		isQuitTip = b;
	}

	/** Yes/no questions by id; 3 asks before leaving the field for the title menu. */
	private String[] strYesNo = { "", "", "", "确定返回主菜单吗？" };

	/**
	 * Draws yes/no question id in a box in the middle of the screen; the frame's soft keys answer
	 * it.
	 */
	public void drawYesNo(Graphics g, int id) {
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setFont(MyPam.font);
		drawDiban(g, 30, 140, 180, MyPam.fontHeight + 20);
		g.setColor(0xffffff);
		g.drawString(strYesNo[id], MyPam.SCREEN_WIDTH / 2, 150, MyPam.CENTERTOP);
	}

	public void initMoveVec() {
	}

	public void clearPopImage() {
	}

	// ---- Messages, narration and the cinematic bars
	public boolean STATUS_DIALOG;
	/** "face~type~x~y~text" */
	public String curMessage;
	public int duihuaId;

	public void pushMessage(String message) {
	}

	public String popMessage() {
		return null;
	}

	public void addDuihua(int face, int type, int x, int y, String name, int textId) {
	}

	public void inputDia(int keyCode) {
	}

	public void drawMessage(Graphics g) {
	}

	public boolean isPb;
	public int strPbId;
	public int pangbaiY;

	public void drawPangbai(Graphics g) {
	}

	public int juqingState;

	public int getJuqingState() {
		return juqingState;
	}

	public void setJuqingState(int state) {
		juqingState = state;
	}

	/** Height of each cinematic bar, 0..JUQING_MAX. */
	private int juqingY;
	private static final int JUQING_MAX = 60;

	/**
	 * Cinematic bars at the top and bottom: they close in while juqingState is 1 and then hold at
	 * 2; they open while it is 3 and then rest at 0.
	 */
	public void drawJuqing(Graphics g) {
		if (juqingState == 1) {
			juqingY += 10;
			if (juqingY >= JUQING_MAX) {
				juqingY = JUQING_MAX;
				juqingState = 2;
			}
		} else if (juqingState == 3) {
			juqingY -= 10;
			if (juqingY <= 0) {
				juqingY = 0;
				juqingState = 0;
			}
		}
		if (juqingY <= 0)
			return;
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setColor(0);
		g.fillRect(0, 0, MyPam.SCREEN_WIDTH, juqingY);
		g.fillRect(0, MyPam.SCREEN_HEIGHT - juqingY, MyPam.SCREEN_WIDTH, juqingY);
	}

	// ---- Story steps
	public int gunId;
	public boolean isGun;
	public boolean gunAuto;
	public boolean isMoveScreen;
	public boolean anjian;
	public int tongbanFId;
	public int tingdun;
	public int daohangState;
	public int gantanhaoTime;

	public void setGun() {
	}

	public void setStartGun() {
	}

	// ---- Tasks and chests
	public Hashtable properties;
	public Hashtable subTask;
	public int mainTaskId = -1;
	public int curSubTaskId = -1;
	public int curNpcTaskId = -1;
	public int[] subTaskState = new int[15];
	public int[] levelId1;
	public int[] levelId2;
	/** 0 active, 1 just fulfilled, 2 reported. */
	private int renwuDacheng = 2;

	public SubTask getSubTask(int id) {
		return (SubTask) subTask.get(new Integer(id));
	}

	public int getSubTaskId(int level, int npcId) {
		return -1;
	}

	public int npcWenhao(int level, int npcId) {
		return -1;
	}

	public int panduanSubTask(int mode, int a, int b, boolean f) {
		return 0;
	}

	public void setRenwuDacheng(int state) {
		renwuDacheng = state;
	}

	public int getRenwuDacheng() {
		return renwuDacheng;
	}

	public byte[] baoxiaoState;
	public int[] baoxiaoId;

	public void reshBXState() {
	}

	// ---- Map context kept across a battle
	public int curMapWidth;
	public int curMapHeight;
	public int[] recXY = { -1, -1, -1 };
	public Vector recAllNpc;

	public void saveRecord() {
	}

	public void readRecord() {
	}

	// ---- Shop
	public void setMaimai(Vector goods, int maiOrMai, int saleType) {
	}

	public void drawMaimai(Graphics g, int type) {
	}

	public void buyUp() {
	}

	public void buyDown() {
	}

	public void buyLeft() {
	}

	public void buyRight() {
	}

	public void buyFire() {
	}

	public void saleLeft() {
	}

	public void saleRight() {
	}

	public void saleNum7() {
	}

	public void saleNum9() {
	}

	public void saleFire() {
	}

	public void shopMaimai() {
	}

	// ---- Paid fees and level-ups
	public int allPrice = 21;
	/** [0, allPrice) paid messages per fee id, [allPrice, 2 * allPrice) the messages each fee costs. */
	public int[] wapNum = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

	public void saveFeeRms() {
	}

	public void readFeeRms() {
	}

	public void shengji(int exp, int levels) {
	}

	public void initSkill() {
	}

	// ---- Save slots
	public int saveId;
	public int saveLevelId;
	public boolean saveing;
	public boolean isReadrms;

	public void saveUp() {
	}

	public void saveDown() {
	}

	public void drawSave(Graphics g, int mode) {
	}

	public boolean isSetSave() {
		return false;
	}

	public void readRms(int recordId) {
	}

	// ---- Tips, ticker and slide-in notice
	public boolean drawTs;
	public int tishiID;
	public int tishiTime;
	public int tishiX;
	/** Tip texts by tishiID; 27 is written by the caller that shows it. */
	public String[] strTs = { "魔法不足", "", "", "", "", "", "", "", "", "被封魔，不能使用技能",
			"中毒时不能使用药品", "", "", "", "", "", "", "", "", "", "", "", "没有药品",
			"该角色已倒下", "", "接受了任务", "已有任务在身", "", "现在不能这样做", "", "", "", "",
			"任务目标已达成", "", "", "接到新的任务", "现在还不能离开", "现在还不能去那里", "无法逃跑",
			"等级达到10级才能前往", "此路不通", "前方无法通行", "请按方向键右", "请按方向键上",
			"请按方向键左", "请按方向键下", "这个位置没有存档", "没有地图，不能撤退", "已经购买过了",
			"这场战斗不能一击必杀", "这里不能使用飞艇" };
	public String strTip;

	/**
	 * Shows tip strTs[tishiID] while the field drawTs is set. tishiTime counts the frames: the box
	 * opens over the first 10, holds until 50 and closes over the next 10, then the tip ends.
	 * Callers cut it short by setting tishiTime to 50; one that clears drawTs itself gets the timer
	 * reset here.
	 */
	public void drawTs(Graphics g) {
		if (!drawTs) {
			tishiTime = 0;
			return;
		}
		tishiTime++;
		if (tishiTime > 60) {
			drawTs = false;
			tishiTime = 0;
			return;
		}
		int h = MyPam.fontHeight + 16;
		if (tishiTime < 10)
			h = h * tishiTime / 10;
		else if (tishiTime > 50)
			h = h * (60 - tishiTime) / 10;
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		drawDiban(g, 20, 160 - h / 2, 200, h);
		if (tishiTime >= 10 && tishiTime <= 50) {
			g.setFont(MyPam.font);
			g.setColor(0xffffff);
			g.drawString(strTs[tishiID], MyPam.SCREEN_WIDTH / 2, 160 - MyPam.fontHeight / 2,
					MyPam.CENTERTOP);
		}
	}

	/**
	 * Sets the ticker text. Callers repeat it every frame while the hero stands at a link, so the
	 * scroll restarts only when the text changes: from the window's right edge.
	 */
	public void setStrTip(String s) {
		if (s == null ? strTip != null : !s.equals(strTip))
			tishiX = -78;
		strTip = s;
	}

	/** Slide-in notice: its text, the frames it stays, the frames shown so far and its x. */
	private String huadongStr;
	private int huadongTime;
	private int huadongC;
	private int huadongX;

	/**
	 * Starts a notice that slides in from the right, stays time frames and slides out to the left.
	 */
	public void setHuadong(String s, int time) {
		huadongStr = s;
		huadongTime = time;
		huadongC = 0;
		huadongX = MyPam.SCREEN_WIDTH;
	}

	public void drawHuadong(Graphics g) {
		if (huadongStr == null)
			return;
		if (huadongC < huadongTime) {
			huadongX -= 40;
			if (huadongX <= 0) {
				huadongX = 0;
				huadongC++;
			}
		} else {
			huadongX -= 40;
			if (huadongX <= -MyPam.SCREEN_WIDTH) {
				huadongStr = null;
				return;
			}
		}
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		drawDiban(g, huadongX - 1, 70, MyPam.SCREEN_WIDTH + 2, MyPam.fontHeight + 8);
		g.setFont(MyPam.font);
		g.setColor(0xffde00);
		g.drawString(huadongStr, huadongX + MyPam.SCREEN_WIDTH / 2, 74, MyPam.CENTERTOP);
	}

	// ---- Numbers and effects
	/** Fonts of the damage and critical-damage numbers; the small numbers use MyPam.font. */
	private Font fontZhong = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	private Font fontDa = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

	/** Small white number, its left edge at x and its top at y. */
	public void drawXiaoL(Graphics g, int x, int y, int n, int style) {
		g.setFont(MyPam.font);
		g.setColor(0xffffff);
		g.drawString(String.valueOf(n), x, y, MyPam.LEFTTOP);
	}

	/** Small white number, its right edge at x and its top at y. */
	public void drawXiaoR(Graphics g, int x, int y, int n, int style) {
		g.setFont(MyPam.font);
		g.setColor(0xffffff);
		g.drawString(String.valueOf(n), x, y, MyPam.RIGHTTOP);
	}

	/** Special glyph id at (x, y), top-left: 0 is the slash between a value and its maximum. */
	public void drawTeshu(Graphics g, int x, int y, int id, int style) {
		g.setFont(MyPam.font);
		g.setColor(0xffffff);
		g.drawString("/", x, y, MyPam.LEFTTOP);
	}

	/** Damage number, centred on x with its top at y. */
	public void drawZhongL(Graphics g, int x, int y, int n) {
		g.setFont(fontZhong);
		g.setColor(0xffffff);
		g.drawString(String.valueOf(n), x, y, MyPam.CENTERTOP);
	}

	/** Critical damage number, larger and yellow, centred on x with its top at y. */
	public void drawDaL(Graphics g, int x, int y, int n) {
		g.setFont(fontDa);
		g.setColor(0xffde00);
		g.drawString(String.valueOf(n), x, y, MyPam.CENTERTOP);
	}

	/** Falling leaves: x, y and drift of each, in whole pixels. */
	private int[][] shuye;
	private Random shuyeRand = new Random();

	/**
	 * Leaves falling over the field; type 1 is level 4's withered, brown kind.
	 */
	public void drawShuYe(Graphics g, int type) {
		if (shuye == null) {
			shuye = new int[12][3];
			for (int i = 0; i < shuye.length; i++) {
				shuye[i][0] = Math.abs(shuyeRand.nextInt()) % MyPam.SCREEN_WIDTH;
				shuye[i][1] = Math.abs(shuyeRand.nextInt()) % MyPam.SCREEN_HEIGHT;
				shuye[i][2] = Math.abs(shuyeRand.nextInt()) % 3 - 1;
			}
		}
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setColor(type == 1 ? 0x8b5a2b : 0x5a8a2a);
		for (int i = 0; i < shuye.length; i++) {
			shuye[i][0] += shuye[i][2];
			shuye[i][1] += 2;
			if (shuye[i][1] > MyPam.SCREEN_HEIGHT || shuye[i][0] < 0 || shuye[i][0] > MyPam.SCREEN_WIDTH) {
				shuye[i][0] = Math.abs(shuyeRand.nextInt()) % MyPam.SCREEN_WIDTH;
				shuye[i][1] = 0;
			}
			// Leaves sway: every 16 rows they turn the other way.
			if (shuye[i][1] % 16 < 2)
				shuye[i][2] = -shuye[i][2];
			g.fillRect(shuye[i][0], shuye[i][1], 3, 2);
		}
	}

	/** Sunlight stripes, 80 px wider than the screen so that they can drift; built for one v. */
	private Image ygImage;
	private int ygC;

	/**
	 * Sunlight on outdoor maps: slanting pale stripes from the top edge, fading out by row v and
	 * drifting slowly to the left.
	 */
	public void drawYg(Graphics g, int v) {
		if (ygImage == null || ygImage.getHeight() != v) {
			int w = MyPam.SCREEN_WIDTH + 80;
			int[] rgb = new int[w * v];
			for (int i = 0; i < v; i++) {
				int alpha = 48 * (v - i) / v;
				for (int j = 0; j < w; j++)
					if ((j + i) % 80 < 24)
						rgb[i * w + j] = (alpha << 24) | 0xfff0c0;
			}
			ygImage = Image.createRGBImage(rgb, w, v, true);
		}
		ygC++;
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.drawImage(ygImage, -(ygC / 4 % 80), 0, MyPam.LEFTTOP);
	}

	private int hongkuangC;

	/**
	 * In battle, a red border blinks while a fighting party member has no more than a quarter of
	 * its HP left.
	 */
	public void drawHongkuang(Graphics g) {
		GameState2 gs2 = MangeState.mangeState.gameState2;
		boolean low = false;
		for (int i = 0; i < gs2.playerObj.length; i++) {
			int id = gs2.playerObj[i].playerID;
			if (id < 3 && myPlayer.hp[id] > 0 && myPlayer.hp[id] * 4 <= myPlayer.hpmax[id])
				low = true;
		}
		if (!low) {
			hongkuangC = 0;
			return;
		}
		hongkuangC++;
		if ((hongkuangC & 8) != 0)
			return;
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setColor(0xd00000);
		for (int i = 0; i < 3; i++)
			g.drawRect(i, i, MyPam.SCREEN_WIDTH - 1 - 2 * i, MyPam.SCREEN_HEIGHT - 1 - 2 * i);
	}
}
