package Game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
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

	/** Record of the "DYJT" store that keeps the paid counts; the save slots are records 2 to 4. */
	private static final int FEE_RECORD = 1;

	/** Writes the paid counts wapNum[0, allPrice) to the fee record. The totals are constants. */
	public void saveFeeRms() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(allPrice);
			for (int i = 0; i < allPrice; i++) {
				dos.writeInt(wapNum[i]);
			}
			byte[] data = baos.toByteArray();
			MangeState.mangeState.rs.setRecord(FEE_RECORD, data, 0, data.length);
			dos.close();
		} catch (IOException e) {
		}
	}

	/** Reads the paid counts back. While the record still holds the seed "0" the counts stay. */
	public void readFeeRms() {
		if (!MangeState.mangeState.isRmsdata(FEE_RECORD))
			return;
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
					MangeState.mangeState.rs.getRecord(FEE_RECORD)));
			int n = dis.readInt();
			for (int i = 0; i < n && i < allPrice; i++) {
				wapNum[i] = dis.readInt();
			}
			dis.close();
		} catch (IOException e) {
		}
	}

	public void shengji(int exp, int levels) {
	}

	public void initSkill() {
	}

	// ---- Save slots
	/** Selected slot, 0 to 2. Slot saveId is record saveId+2 of the "DYJT" store. */
	public int saveId;
	/** Place-name index of the slot being saved, the index GameState1 reads /data/diming.bin with. */
	public int saveLevelId;
	/** Set by OK on the save panel; the next drawSave(g,0) writes the slot and clears it. */
	public boolean saveing;
	/** The next map load restores slot saveId: GameState1.load calls readRms at step 60. */
	public boolean isReadrms;

	/** Byte offsets of the place names in /data/diming.bin, the same table as GameState1.dimingAray. */
	private int[] dimingAray = { 0, 0, 210, 434, 656, 855, 1062, 1343, 1562, 1814, 2035, 2245,
			2468, 2682, 2893, 3098, 3322, 3546, 0 };

	public void saveUp() {
		// A pending overwrite question belongs to the slot it was asked for.
		setIsQuitTip(false);
		if (saveId > 0)
			saveId--;
		else
			saveId = 2;
	}

	public void saveDown() {
		setIsQuitTip(false);
		if (saveId < 2)
			saveId++;
		else
			saveId = 0;
	}

	/**
	 * Draws the three slots, each filled one with the place name it was saved at. Mode 0 is the
	 * save panel: while saveing it first writes the chosen slot, and it asks before overwriting.
	 * Mode 1 is the list a game is loaded from.
	 */
	public void drawSave(Graphics g, int mode) {
		if (mode == 0 && saveing) {
			byte[] data = saveData();
			MangeState.mangeState.rs.setRecord(saveId + 2, data, 0, data.length);
			saveImage = null;
			saveing = false;
		}
		if (saveImage == null) {
			saveImage = new Image[3];
			for (int i = 0; i < 3; i++) {
				if (MangeState.mangeState.isRmsdata(i + 2)) {
					saveImage[i] = Unit1.readImage("/data/diming.bin",
							dimingAray[getSaveLevelId(i + 2)]);
				}
			}
		}
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setFont(MyPam.font);
		for (int i = 0; i < 3; i++) {
			int y = 100 + i * 44;
			g.setColor(i == saveId ? 0x863500 : 0x2a081E);
			g.fillRect(40, y, 160, 36);
			g.setColor(0xd36c06);
			g.drawRect(40, y, 160, 36);
			g.setColor(0xffffff);
			g.drawString("\u8bb0\u5f55" + (i + 1), 48, y + (36 - MyPam.fontHeight) / 2, MyPam.LEFTTOP);
			// An empty slot shows the "none" image.
			Image img = saveImage[i] != null ? saveImage[i] : allImage != null ? allImage[3] : null;
			if (img != null)
				g.drawImage(img, 150, y + 18, MyPam.CENTER);
		}
		if (mode == 0 && isQuitTip) {
			g.setColor(0x2a081E);
			g.fillRect(30, 240, 180, 50);
			g.setColor(0xd36c06);
			g.drawRect(30, 240, 180, 50);
			g.setColor(0xffffff);
			g.drawString("\u662f\u5426\u8986\u76d6\u5df2\u4fdd\u5b58\u7684\u8bb0\u5f55\uff1f", 120, 246, MyPam.CENTERTOP);
			g.drawString("\u662f", 36, 287, MyPam.LEFTBOTTOM);
			g.drawString("\u5426", 204, 287, MyPam.RIGHTBOTTOM);
		}
	}

	/**
	 * OK on a filled slot first asks (isQuitTip) and returns true so that nothing is saved; OK
	 * again answers yes. An empty slot is saved at once.
	 */
	public boolean isSetSave() {
		if (!MangeState.mangeState.isRmsdata(saveId + 2))
			return false;
		if (isQuitTip) {
			setIsQuitTip(false);
			return false;
		}
		setIsQuitTip(true);
		return true;
	}

	/**
	 * Restores a slot before the level is built: level, map, position, story and party. The
	 * party is restored into the same MyPlayer, because other classes keep that reference.
	 */
	public void readRms(int recordId) {
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
					MangeState.mangeState.rs.getRecord(recordId)));
			dis.readInt();
			GameState1.curLevelNo = dis.readInt();
			GameState1.curMapNo = dis.readInt();
			MyPlayer p = myPlayer;
			p.xOffSet = dis.readInt();
			p.yOffSet = dis.readInt();
			p.playerX = dis.readInt();
			p.playerY = dis.readInt();
			p.curDir = dis.readInt();

			gunId = dis.readInt();
			isGun = dis.readBoolean();
			tongbanFId = dis.readInt();
			tingdun = dis.readInt();
			daohangState = dis.readInt();
			mainTaskId = dis.readInt();
			curSubTaskId = dis.readInt();
			renwuDacheng = dis.readInt();
			duihuaId = dis.readInt();
			subTaskState = readInts(dis, subTaskState);
			int n = dis.readInt();
			if (n < 0)
				baoxiaoState = null;
			else {
				if (baoxiaoState == null || baoxiaoState.length != n)
					baoxiaoState = new byte[n];
				dis.readFully(baoxiaoState);
			}

			p.money = dis.readInt();
			p.exp = dis.readInt();
			p.bianhuaoId = readInts(dis, p.bianhuaoId);
			p.rank = readInts(dis, p.rank);
			p.exp1 = readInts(dis, p.exp1);
			p.exp1max = readInts(dis, p.exp1max);
			p.hp = readInts(dis, p.hp);
			p.hpmax = readInts(dis, p.hpmax);
			p.mp = readInts(dis, p.mp);
			p.mpmax = readInts(dis, p.mpmax);
			p.attackPoint = readInts(dis, p.attackPoint);
			p.defendPoint = readInts(dis, p.defendPoint);
			p.gongState = readInts(dis, p.gongState);
			p.baojilv = readInts(dis, p.baojilv);
			p.shanbilv = readInts(dis, p.shanbilv);
			p.jinengOn = readInts(dis, p.jinengOn);
			p.jinengAttack = readInts(dis, p.jinengAttack);
			p.zhuangtai = readInts(dis, p.zhuangtai);
			p.playerZb = readInts(dis, p.playerZb);
			p.playerWqRank = readInts(dis, p.playerWqRank);
			p.playerZbRank = readInts(dis, p.playerZbRank);
			readVector(dis, p.weaponVec);
			readVector(dis, p.weaponVecNum);
			readVector(dis, p.jacketVec1);
			readVector(dis, p.jacketVec1Num);
			readVector(dis, p.jacketVec2);
			readVector(dis, p.jacketVec2Num);
			readVector(dis, p.jacketVec3);
			readVector(dis, p.jacketVec3Num);
			readVector(dis, p.jacketVec4);
			readVector(dis, p.jacketVec4Num);
			readVector(dis, p.medicVec);
			readVector(dis, p.medicVecNum);
			p.isLianjin = dis.readBoolean();
			p.shanbi = dis.readInt();
			p.isZuanzhu = dis.readBoolean();
			p.molihuifu = dis.readInt();
			p.isMeiying = dis.readBoolean();
			p.benleijian = dis.readInt();
			p.isxilufeisi = dis.readBoolean();
			dis.close();
		} catch (IOException e) {
		}
		// The companions' sprites are loaded again for the restored party, and initPlayerPos
		// places nothing while isReadrms is set, so the trail starts on the restored position.
		for (int i = 1; i < myPlayer.myPlayer.length; i++)
			myPlayer.myPlayer[i] = null;
		myPlayer.initJilu();
	}

	/** The slot record, in the order readRms reads it; its first value is saveLevelId. */
	private byte[] saveData() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(saveLevelId);
			dos.writeInt(GameState1.curLevelNo);
			dos.writeInt(GameState1.curMapNo);
			MyPlayer p = myPlayer;
			dos.writeInt(p.xOffSet);
			dos.writeInt(p.yOffSet);
			dos.writeInt(p.playerX);
			dos.writeInt(p.playerY);
			dos.writeInt(p.curDir);

			dos.writeInt(gunId);
			dos.writeBoolean(isGun);
			dos.writeInt(tongbanFId);
			dos.writeInt(tingdun);
			dos.writeInt(daohangState);
			dos.writeInt(mainTaskId);
			dos.writeInt(curSubTaskId);
			dos.writeInt(renwuDacheng);
			dos.writeInt(duihuaId);
			writeInts(dos, subTaskState);
			if (baoxiaoState == null)
				dos.writeInt(-1);
			else {
				dos.writeInt(baoxiaoState.length);
				dos.write(baoxiaoState);
			}

			dos.writeInt(p.money);
			dos.writeInt(p.exp);
			writeInts(dos, p.bianhuaoId);
			writeInts(dos, p.rank);
			writeInts(dos, p.exp1);
			writeInts(dos, p.exp1max);
			writeInts(dos, p.hp);
			writeInts(dos, p.hpmax);
			writeInts(dos, p.mp);
			writeInts(dos, p.mpmax);
			writeInts(dos, p.attackPoint);
			writeInts(dos, p.defendPoint);
			writeInts(dos, p.gongState);
			writeInts(dos, p.baojilv);
			writeInts(dos, p.shanbilv);
			writeInts(dos, p.jinengOn);
			writeInts(dos, p.jinengAttack);
			writeInts(dos, p.zhuangtai);
			writeInts(dos, p.playerZb);
			writeInts(dos, p.playerWqRank);
			writeInts(dos, p.playerZbRank);
			writeVector(dos, p.weaponVec);
			writeVector(dos, p.weaponVecNum);
			writeVector(dos, p.jacketVec1);
			writeVector(dos, p.jacketVec1Num);
			writeVector(dos, p.jacketVec2);
			writeVector(dos, p.jacketVec2Num);
			writeVector(dos, p.jacketVec3);
			writeVector(dos, p.jacketVec3Num);
			writeVector(dos, p.jacketVec4);
			writeVector(dos, p.jacketVec4Num);
			writeVector(dos, p.medicVec);
			writeVector(dos, p.medicVecNum);
			dos.writeBoolean(p.isLianjin);
			dos.writeInt(p.shanbi);
			dos.writeBoolean(p.isZuanzhu);
			dos.writeInt(p.molihuifu);
			dos.writeBoolean(p.isMeiying);
			dos.writeInt(p.benleijian);
			dos.writeBoolean(p.isxilufeisi);
			dos.close();
		} catch (IOException e) {
		}
		return baos.toByteArray();
	}

	/** The saveLevelId a filled slot record starts with. */
	private int getSaveLevelId(int recordId) {
		try {
			return new DataInputStream(new ByteArrayInputStream(
					MangeState.mangeState.rs.getRecord(recordId))).readInt();
		} catch (IOException e) {
			return 0;
		}
	}

	private void writeInts(DataOutputStream dos, int[] a) throws IOException {
		dos.writeInt(a.length);
		for (int i = 0; i < a.length; i++)
			dos.writeInt(a[i]);
	}

	/** Rows may differ in length (jinengOn has one entry for the guests). */
	private void writeInts(DataOutputStream dos, int[][] a) throws IOException {
		dos.writeInt(a.length);
		for (int i = 0; i < a.length; i++)
			writeInts(dos, a[i]);
	}

	/** Reads into a when the length matches, so the array a caller holds stays the same. */
	private int[] readInts(DataInputStream dis, int[] a) throws IOException {
		int n = dis.readInt();
		if (a == null || a.length != n)
			a = new int[n];
		for (int i = 0; i < n; i++)
			a[i] = dis.readInt();
		return a;
	}

	private int[][] readInts(DataInputStream dis, int[][] a) throws IOException {
		int n = dis.readInt();
		if (a == null || a.length != n)
			a = new int[n][];
		for (int i = 0; i < n; i++)
			a[i] = readInts(dis, a[i]);
		return a;
	}

	/** Item lists hold Integer or String entries (see MyPlayer.addSth); both are numbers. */
	private void writeVector(DataOutputStream dos, Vector v) throws IOException {
		dos.writeInt(v.size());
		for (int i = 0; i < v.size(); i++)
			dos.writeInt(Integer.parseInt(v.elementAt(i).toString()));
	}

	private void readVector(DataInputStream dis, Vector v) throws IOException {
		v.removeAllElements();
		int n = dis.readInt();
		for (int i = 0; i < n; i++)
			v.addElement(new Integer(dis.readInt()));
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
