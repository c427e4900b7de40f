package Game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import RPG.Obj.MyPlayer;
import RPG.Obj.Property;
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
		gunId = 0;
		isGun = false;
		gunRun = false;
		daohangState = 0;
		anjian = false;
		tingdun = 0;
		gantanhaoTime = 0;
		tongbanFId = 0;
		messageVec.removeAllElements();
		STATUS_DIALOG = false;
		curMessage = null;
		duihuaId = 0;
		isPb = false;
		pbVec = null;
		strPbId = 0;
		mainTaskId = -1;
		curSubTaskId = -1;
		curNpcTaskId = -1;
		subTaskState = new int[subTaskState.length];
		renwuDacheng = 2;
		renwuNum = 0;
		baoxiaoState = new byte[baoxiaoState.length];
		recXY[0] = -1;
		recAllNpc = null;
		recGun = null;
		GameState1.curLevelNo = 0;
		GameState1.curMapNo = 0;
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

	/** Tab names of pages 0 to 6. */
	String[] popName = { "状态", "领悟", "装备", "道具", "必杀", "任务", "系统" };
	/** Rows of page 6, in curPopRowId order. */
	String[] systemName = { "游戏设置", "游戏帮助", "返回主菜单", "撤退" };
	/** Equipment slots 0 to 4 hold the item types 1 to 5. */
	String[] zbName = { "武器", "衣服", "装饰", "牌子", "配件" };
	/**
	 * Skill points that learning (领悟) each of the nine skills costs. A skill can be learned only
	 * after the one before it.
	 */
	int[] jinengExp = { 10, 20, 30, 40, 50, 60, 70, 80, 90 };
	/** The panel of every page and of the shop. */
	static final int popX = 18, popY = 44, popW = 204, popH = 240, rowH = 18;
	/** Page of the last drawPopMenu call; the keys act on it. */
	int popPage = -1;
	boolean popSingle;
	/** First list row shown. */
	int popTop;
	/** Party slot an item is used on while isXuanren. */
	int popTarget;
	/** Party slot picked first when the order is changed on page 0. */
	int popOrderId;
	/** Short notice in the panel, shown for popTipTime frames. */
	String popTip;
	int popTipTime;

	/**
	 * Pages: 0 status and party order, 1 learning skills, 2 equipment, 3 items, 4 skills, 5 tasks,
	 * 6 system. single leaves out the tab bar; with the battle open it is the battle's item or
	 * skill list for the member in turn. Nothing is drawn until the frame is open.
	 */
	public void drawPopMenu(Graphics g, int page, boolean single) {
		if (page != popPage || single != popSingle) {
			popPage = page;
			popSingle = single;
			initMoveVec();
		}
		if (getKuangziState() != 1) {
			return;
		}
		initNameImage();
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setFont(MyPam.font);
		drawPanel(g);
		int y = popY + 4;
		if (!single) {
			for (int i = 0; i < popName.length; i++) {
				if (i == page) {
					g.setColor(87, 44, 34);
					g.fillRect(popX + i * 29, popY, 29, 20);
				}
				g.setColor(gunId < 53 && (i == 1 || i == 4) ? 0x808080 : (i == page ? 0xffcc00 : 0xffffff));
				g.drawString(popName[i], popX + i * 29 + 15, popY + 3, MyPam.CENTERTOP);
			}
			y = popY + 24;
			// Party slot shown by pages 0 to 4; a slot left empty falls back to the leader.
			if (curPopSelId >= myPlayer.bianhuaoId.length || myPlayer.bianhuaoId[curPopSelId] < 0) {
				curPopSelId = 0;
			}
		}
		switch (page) {
		case 0:
			drawZhuangtai(g, y);
			break;
		case 1:
			drawLingwu(g, y);
			break;
		case 2:
			drawZhuangbei(g, y);
			break;
		case 3:
			drawDaoju(g, y);
			break;
		case 4:
			drawJineng(g, y);
			break;
		case 5:
			drawRenwuPage(g, y);
			break;
		case 6:
			for (int i = 0; i < systemName.length; i++) {
				if (isSelPop && i == curPopRowId) {
					g.setColor(87, 44, 34);
					g.fillRect(popX + 30, y + 20 + i * 30, popW - 60, 24);
				}
				g.setColor(0xffffff);
				g.drawString(systemName[i], 120, y + 24 + i * 30, MyPam.CENTERTOP);
			}
			break;
		}
		if (isAIFall) {
			drawPopTip(g, "主角的位置不能更换");
		} else if (isDjuseFall || isDjuse) {
			drawPopTip(g, "现在不能使用");
		} else if (zbuseFall) {
			drawPopTip(g, "需先领悟相应的技能");
		} else if (popTipTime > 0) {
			popTipTime--;
			drawPopTip(g, popTip);
		}
	}

	public void popLeft() {
		popPressId = 2;
		popMove(-1, false);
	}

	public void popRight() {
		popPressId = 3;
		popMove(1, false);
	}

	public void popUp() {
		popPressId = 0;
		popMove(-1, true);
	}

	public void popDown() {
		popPressId = 1;
		popMove(1, true);
	}

	/**
	 * Enters the page from the tab bar, or acts on the row: changes the party order, learns a
	 * skill, equips, uses or discards an item, picks a battle skill, opens the task details, or
	 * chooses a system row. A notice is closed first.
	 */
	public void popFire() {
		if (getKuangziState() != 1) {
			return;
		}
		popPressId = 4;
		if (isAIFall || isDjuseFall || zbuseFall || isDjuse) {
			isAIFall = false;
			isDjuseFall = false;
			zbuseFall = false;
			isDjuse = false;
			return;
		}
		if (!isSelPop) {
			isSelPop = true;
			initMoveVec();
			return;
		}
		int c = myPlayer.bianhuaoId[curPopSelId];
		switch (popPage) {
		case 0:
			// The first press picks a member, the second swaps the two. The leader keeps slot 0.
			if (!isAISet) {
				isZhansu = true;
				isAISet = true;
				popOrderId = curPopSelId;
			} else {
				isZhansu = false;
				isAISet = false;
				if (popOrderId != curPopSelId) {
					if (popOrderId == 0 || curPopSelId == 0 || myPlayer.myPlayer[popOrderId] == null
							|| myPlayer.myPlayer[curPopSelId] == null) {
						isAIFall = true;
					} else {
						myPlayer.huanwei(popOrderId, curPopSelId);
					}
				}
			}
			break;
		case 1:
			if (c > 2) {
				return;
			}
			if (myPlayer.jinengOn[c][curPopRowId] > 0) {
				setPopTip("已经领悟");
			} else if (curPopRowId > 0 && myPlayer.jinengOn[c][curPopRowId - 1] == 0) {
				setPopTip("需先领悟前一个技能");
			} else if (myPlayer.exp < jinengExp[curPopRowId]) {
				setPopTip("技能值不足");
			} else {
				myPlayer.exp -= jinengExp[curPopRowId];
				myPlayer.jinengOn[c][curPopRowId] = 1;
				setPopTip("领悟了" + myPlayer.jinengStr[c][curPopRowId]);
			}
			break;
		case 2: {
			Vector v = bagList(0, 5);
			if (c > 2 || v.size() == 0) {
				return;
			}
			Property p = getProperty(((int[]) v.elementAt(curPopRowId))[0]);
			// Item addRank n above 0 needs skill n of the member learned first.
			if (p.addRank > 0 && myPlayer.jinengOn[c][p.addRank - 1] == 0) {
				zbuseFall = true;
				return;
			}
			myPlayer.chuanZb(c, p.type - 1, p.ID);
			setPopTip("装备了" + p.name);
			popClamp(bagList(0, 5).size());
			break;
		}
		case 3:
			popFireDaoju();
			break;
		case 4:
			skillSelId = curPopRowId;
			break;
		case 5:
			if (isChaKanTask && curSubTaskId >= 0) {
				isSubTaskView = true;
			}
			break;
		case 6:
			if (curPopRowId == 2) {
				setIsQuitTip(true);
			} else {
				isSystemOk = true;
				setKuangziState(2);
			}
			break;
		}
	}

	/** Keys 1 and 3: the other member, or the other target of an item. */
	public void popCLeft() {
		popLeft();
	}

	public void popCRight() {
		popRight();
	}

	/** Key 0 on the item page asks whether to discard the item. */
	public void popNum0() {
		if (getKuangziState() == 1 && isSelPop && popPage == 3 && !isXuanren && !isDjuseFall
				&& myPlayer.medicVec.size() > 0) {
			setIsQuitTip(true);
		}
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

	/** Cursors back to the first row, and the order change of page 0 dropped. */
	public void initMoveVec() {
		curPopRowId = 0;
		popTop = 0;
		popTipTime = 0;
		isZhansu = false;
		isAISet = false;
		aijiemY = 0;
		initNameImage();
	}

	public void clearPopImage() {
		popImge = null;
		popTipTime = 0;
	}

	/**
	 * Arrows inside a page: while an item target is chosen they move the target; up and down move
	 * the row, and left and right (and up and down on page 0) move to another member.
	 */
	void popMove(int d, boolean row) {
		if (getKuangziState() != 1 || !isSelPop || isQuitTip || isAIFall || isDjuseFall || zbuseFall
				|| isDjuse) {
			return;
		}
		if (isXuanren) {
			popTarget = nextRole(popTarget, d, false);
			return;
		}
		int n = 0;
		if (row) {
			switch (popPage) {
			case 1:
			case 4:
				int c = myPlayer.bianhuaoId[curPopSelId];
				n = c < myPlayer.jinengStr.length ? myPlayer.jinengStr[c].length : 0;
				break;
			case 2:
				n = bagList(0, 5).size();
				break;
			case 3:
				n = myPlayer.medicVec.size();
				break;
			case 6:
				n = systemName.length;
				break;
			}
		}
		if (n > 0) {
			curPopRowId = (curPopRowId + d + n) % n;
			skillSelId = curPopRowId;
		} else if (!popSingle && popPage < 5 && (!row || popPage == 0)) {
			curPopSelId = nextRole(curPopSelId, d, popPage == 1 || popPage == 2 || popPage == 4);
		}
	}

	/** The next party slot in direction d holding a member, only Walter's group when zhujue. */
	int nextRole(int slot, int d, boolean zhujue) {
		int n = myPlayer.bianhuaoId.length;
		for (int i = 1; i <= n; i++) {
			int s = (slot + d * i + n * n) % n;
			if (myPlayer.bianhuaoId[s] >= 0 && (!zhujue || myPlayer.bianhuaoId[s] < 3)) {
				return s;
			}
		}
		return slot;
	}

	/**
	 * Item page: the first press picks the item, the second uses it on the chosen member; with
	 * the discard question open it discards one. In battle a used item ends the member's turn.
	 */
	void popFireDaoju() {
		Vector v = myPlayer.medicVec;
		if (v.size() == 0) {
			return;
		}
		int id = Integer.parseInt(v.elementAt(curPopRowId).toString());
		Property p = getProperty(id);
		GameState2 gs2 = MangeState.mangeState.gameState2;
		boolean battle = popSingle && gs2 != null;
		if (isQuitTip) {
			setIsQuitTip(false);
			myPlayer.clearSth(id, 1, 0, false);
			popClamp(v.size());
			return;
		}
		if (!isXuanren) {
			// Items 27 to 31 act on the battle only.
			if (!battle && id > 26 && id < 32) {
				isDjuseFall = true;
				return;
			}
			isXuanren = true;
			popTarget = battle ? gs2.playerAttID : curPopSelId;
			return;
		}
		int c = myPlayer.bianhuaoId[popTarget];
		// Items 28 and 29 revive, every other item needs a living member.
		if ((myPlayer.hp[c] <= 0) != (id == 28 || id == 29) || !myPlayer.usedaojuYes(p, c)) {
			isXuanren = false;
			if (battle) {
				isDjuse = true;
			} else {
				isDjuseFall = true;
			}
			return;
		}
		isXuanren = false;
		myPlayer.clearSth(id, 1, popTarget, true);
		popClamp(v.size());
		if (battle) {
			// A heal number hands the turn on by itself once it has been shown.
			boolean piaofen = false;
			for (int i = 0; i < myPlayer.playerPiaofen.length; i++) {
				if (myPlayer.playerPiaofen[i] > 0) {
					piaofen = true;
				}
			}
			if (!piaofen) {
				gs2.daoju = 2;
			}
			gs2.gameStatus = GameState2.STATUS_WALKING;
			gs2.fucaidanCommand = 0;
			gs2.fucaidanId = 0;
			gs2.caidanID = 0;
			gs2.fucaidanClose = false;
		}
	}

	/** Keeps the row cursor inside a list of n rows. */
	void popClamp(int n) {
		if (curPopRowId > n - 1) {
			curPopRowId = n > 0 ? n - 1 : 0;
		}
	}

	void setPopTip(String s) {
		popTip = s;
		popTipTime = 30;
	}

	Property getProperty(int id) {
		return (Property) properties.get(new Integer(id));
	}

	/** The bag: item types 1 to 5 (equipment) and 6 (medicine), with their counts. */
	Vector[] bagVec() {
		return new Vector[] { myPlayer.weaponVec, myPlayer.jacketVec1, myPlayer.jacketVec2,
				myPlayer.jacketVec3, myPlayer.jacketVec4, myPlayer.medicVec };
	}

	Vector[] bagNum() {
		return new Vector[] { myPlayer.weaponVecNum, myPlayer.jacketVec1Num, myPlayer.jacketVec2Num,
				myPlayer.jacketVec3Num, myPlayer.jacketVec4Num, myPlayer.medicVecNum };
	}

	/** {id, count} of every item of the bag pages from to to - 1. */
	Vector bagList(int from, int to) {
		Vector[] vec = bagVec();
		Vector[] num = bagNum();
		Vector list = new Vector();
		for (int t = from; t < to; t++) {
			for (int i = 0; i < vec[t].size(); i++) {
				list.addElement(new int[] { Integer.parseInt(vec[t].elementAt(i).toString()),
						Integer.parseInt(num[t].elementAt(i).toString()) });
			}
		}
		return list;
	}

	/** How many of the item the bag holds. */
	int bagCount(int id) {
		int t = getProperty(id).type - 1;
		if (t < 0 || t > 5) {
			return 0;
		}
		int i = myPlayer.isAdd(bagVec()[t], id);
		return i < 0 ? 0 : Integer.parseInt(bagNum()[t].elementAt(i).toString());
	}

	/** One image per item name, index item id + 1; index 0 says "none". */
	void initNameImage() {
		if (nameImage != null || properties == null) {
			return;
		}
		int max = 0;
		for (Enumeration e = properties.keys(); e.hasMoreElements();) {
			max = Math.max(max, ((Integer) e.nextElement()).intValue());
		}
		nameImage = new Image[max + 2];
		nameImage[0] = wordImage("无");
		for (Enumeration e = properties.elements(); e.hasMoreElements();) {
			Property p = (Property) e.nextElement();
			nameImage[p.ID + 1] = wordImage(p.name);
		}
	}

	/** White text on a transparent image. */
	Image wordImage(String s) {
		int w = MyPam.font.stringWidth(s) + 2;
		int h = MyPam.fontHeight;
		Image img = Image.createImage(w, h);
		Graphics g = img.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, w, h);
		g.setColor(0xffffff);
		g.setFont(MyPam.font);
		g.drawString(s, 1, 0, MyPam.LEFTTOP);
		int[] rgb = new int[w * h];
		img.getRGB(rgb, 0, w, 0, 0, w, h);
		for (int i = 0; i < rgb.length; i++) {
			rgb[i] = (rgb[i] & 0xffffff) == 0 ? 0 : rgb[i] | 0xff000000;
		}
		return Image.createRGBImage(rgb, w, h, true);
	}

	/** The panel background, kept in popImge until the next shop or clearPopImage. */
	void drawPanel(Graphics g) {
		if (popImge == null) {
			popImge = Image.createImage(popW, popH);
			drawDiban(popImge.getGraphics(), 0, 0, popW, popH);
		}
		g.drawImage(popImge, popX, popY, MyPam.LEFTTOP);
	}

	void drawPopTip(Graphics g, String s) {
		g.setColor(87, 44, 34);
		g.fillRect(popX + 10, 146, popW - 20, 28);
		g.setColor(0xffcc00);
		g.drawRect(popX + 10, 146, popW - 21, 27);
		g.drawString(s, 120, 153, MyPam.CENTERTOP);
	}

	/**
	 * Draws rows from popTop, scrolled so that row sel shows, with sel highlighted while focus
	 * is in the page. Returns the y below the rows.
	 */
	int drawList(Graphics g, int y, String[] left, String[] right, int sel, int rows, boolean light) {
		if (sel < popTop) {
			popTop = sel;
		}
		if (sel >= popTop + rows) {
			popTop = sel - rows + 1;
		}
		for (int i = popTop; i < left.length && i < popTop + rows; i++) {
			int ry = y + (i - popTop) * rowH;
			if (i == sel && light) {
				g.setColor(87, 44, 34);
				g.fillRect(popX + 4, ry, popW - 8, rowH - 1);
			}
			g.setColor(0xffffff);
			g.drawString(left[i], popX + 8, ry + 2, MyPam.LEFTTOP);
			if (right != null) {
				g.drawString(right[i], popX + popW - 8, ry + 2, MyPam.RIGHTTOP);
			}
		}
		if (left.length == 0) {
			g.setColor(0x808080);
			g.drawString("无", 120, y + 2, MyPam.CENTERTOP);
		}
		return y + rows * rowH;
	}

	/** Wrapped text, at most lines lines. Returns the y below it. */
	int drawText(Graphics g, int y, String s, int lines) {
		Vector v = Unit1.getSubsection(s, MyPam.font, popW - 16, "~");
		g.setColor(0xc0c0c0);
		for (int i = 0; i < v.size() && i < lines; i++) {
			g.drawString((String) v.elementAt(i), popX + 8, y + i * (MyPam.fontHeight + 2), MyPam.LEFTTOP);
		}
		return y + lines * (MyPam.fontHeight + 2);
	}

	/** "< name >" of the member shown; the arrow of the key held lights up. */
	int drawRole(Graphics g, int y, int c) {
		g.setColor(popPressId == 2 ? 0xffcc00 : 0xffffff);
		g.drawString("<", popX + 8, y + 2, MyPam.LEFTTOP);
		g.setColor(popPressId == 3 ? 0xffcc00 : 0xffffff);
		g.drawString(">", popX + popW - 8, y + 2, MyPam.RIGHTTOP);
		g.setColor(0xffcc00);
		g.drawString(myPlayer.name[c], 120, y + 2, MyPam.CENTERTOP);
		return y + rowH + 2;
	}

	void drawZhuangtai(Graphics g, int y) {
		MyPlayer p = myPlayer;
		int c = p.bianhuaoId[curPopSelId];
		y = drawRole(g, y, c);
		String[] s = { "等级 " + p.rank[c], "经验 " + p.exp1[c] + "/" + p.exp1max[c],
				"生命 " + p.hp[c] + "/" + p.hpmax[c], "魔法 " + p.mp[c] + "/" + p.mpmax[c],
				"攻击 " + p.attackPoint[c], "防御 " + p.defendPoint[c], "暴击 " + p.baojilv[c] + "%",
				"闪避 " + p.shanbilv[c] + "%", "技能值 " + p.exp, "金钱 " + p.money };
		g.setColor(0xffffff);
		for (int i = 0; i < s.length; i++) {
			g.drawString(s[i], popX + 8 + (i % 2) * 100, y + (i / 2) * rowH, MyPam.LEFTTOP);
		}
		y += 5 * rowH + 4;
		g.setColor(0xffcc00);
		g.drawString(isAISet ? "与谁换位？" : "队伍", popX + 8, y, MyPam.LEFTTOP);
		y += rowH;
		if (isAISet) {
			aijiemY = (aijiemY + 1) % 8;
		}
		for (int i = 0; i < p.bianhuaoId.length; i++) {
			if (p.bianhuaoId[i] < 0) {
				continue;
			}
			if (i == curPopSelId && isSelPop) {
				g.setColor(87, 44, 34);
				g.fillRect(popX + 4, y + i * rowH, popW - 8, rowH - 1);
			}
			g.setColor(isAISet && i == popOrderId ? 0xffcc00 : 0xffffff);
			g.drawString((i + 1) + " " + p.name[p.bianhuaoId[i]], popX + 12 + (isAISet && i == popOrderId ? aijiemY / 2 : 0),
					y + i * rowH + 2, MyPam.LEFTTOP);
		}
	}

	void drawLingwu(Graphics g, int y) {
		MyPlayer p = myPlayer;
		int c = p.bianhuaoId[curPopSelId];
		y = drawRole(g, y, c);
		if (c > 2) {
			return;
		}
		String[] l = new String[p.jinengStr[c].length];
		String[] r = new String[l.length];
		for (int k = 0; k < l.length; k++) {
			l[k] = p.jinengStr[c][k];
			r[k] = p.jinengOn[c][k] > 0 ? "已领悟"
					: (k == 0 || p.jinengOn[c][k - 1] > 0 ? jinengExp[k] + "点" : "未解开");
		}
		y = drawList(g, y, l, r, curPopRowId, 6, isSelPop);
		y = drawText(g, y + 2, p.jinengDes[c][curPopRowId], 3);
		g.setColor(0xffcc00);
		g.drawString("技能值 " + p.exp, popX + 8, y + 2, MyPam.LEFTTOP);
	}

	void drawZhuangbei(Graphics g, int y) {
		MyPlayer p = myPlayer;
		int c = p.bianhuaoId[curPopSelId];
		y = drawRole(g, y, c);
		if (c > 2) {
			return;
		}
		for (int i = 0; i < zbName.length; i++) {
			g.setColor(0xffcc00);
			g.drawString(zbName[i], popX + 8, y + i * 16, MyPam.LEFTTOP);
			g.setColor(0xffffff);
			g.drawString(p.playerZb[c][i] >= 0 ? getProperty(p.playerZb[c][i]).name : "无", popX + 50, y + i * 16,
					MyPam.LEFTTOP);
		}
		y += zbName.length * 16 + 4;
		Vector v = bagList(0, 5);
		String[] l = new String[v.size()];
		String[] r = new String[l.length];
		for (int i = 0; i < l.length; i++) {
			int[] a = (int[]) v.elementAt(i);
			l[i] = getProperty(a[0]).name;
			r[i] = "x" + a[1];
		}
		y = drawList(g, y, l, r, curPopRowId, 4, isSelPop);
		if (l.length > 0) {
			Property pr = getProperty(((int[]) v.elementAt(curPopRowId))[0]);
			drawText(g, y + 2, zbName[pr.type - 1] + " 攻+" + pr.addAttackPoint + " 防+" + pr.addDefendPoint
					+ " 血+" + pr.addHP + " 魔+" + pr.addMP, 2);
		}
	}

	void drawDaoju(Graphics g, int y) {
		MyPlayer p = myPlayer;
		Vector v = bagList(5, 6);
		String[] l = new String[v.size()];
		String[] r = new String[l.length];
		for (int i = 0; i < l.length; i++) {
			int[] a = (int[]) v.elementAt(i);
			l[i] = getProperty(a[0]).name;
			r[i] = "x" + a[1];
		}
		y = drawList(g, y, l, r, curPopRowId, 6, isSelPop);
		if (l.length == 0) {
			return;
		}
		Property pr = getProperty(((int[]) v.elementAt(curPopRowId))[0]);
		y = drawText(g, y + 2, pr.description, 2);
		if (isXuanren) {
			g.setColor(0xffcc00);
			g.drawString("对谁使用？", popX + 8, y, MyPam.LEFTTOP);
			y += rowH;
			for (int i = 0; i < p.bianhuaoId.length; i++) {
				int c = p.bianhuaoId[i];
				if (c < 0) {
					continue;
				}
				if (i == popTarget) {
					g.setColor(87, 44, 34);
					g.fillRect(popX + 4, y + i * rowH, popW - 8, rowH - 1);
				}
				g.setColor(0xffffff);
				g.drawString(p.name[c], popX + 8, y + i * rowH + 2, MyPam.LEFTTOP);
				g.drawString(p.hp[c] + "/" + p.hpmax[c] + " " + p.mp[c] + "/" + p.mpmax[c], popX + popW - 8,
						y + i * rowH + 2, MyPam.RIGHTTOP);
			}
		}
		if (isQuitTip) {
			drawPopTip(g, "丢弃一个" + pr.name + "？");
		}
	}

	void drawJineng(Graphics g, int y) {
		MyPlayer p = myPlayer;
		int c = p.bianhuaoId[curPopSelId];
		if (popSingle) {
			g.setColor(0xffcc00);
			g.drawString(p.name[c], 120, y + 2, MyPam.CENTERTOP);
			y += rowH + 2;
		} else {
			y = drawRole(g, y, c);
		}
		if (c >= p.jinengStr.length) {
			return;
		}
		String[] l = new String[p.jinengStr[c].length];
		String[] r = new String[l.length];
		for (int k = 0; k < l.length; k++) {
			l[k] = p.jinengStr[c][k];
			r[k] = p.jinengOn[c][k] > 0 ? "魔法 " + (p.jinengLowMp[c][k] + p.rank[c]) : "未领悟";
		}
		y = drawList(g, y, l, r, curPopRowId, 6, isSelPop);
		if (c < p.jinengDes.length) {
			y = drawText(g, y + 2, p.jinengDes[c][curPopRowId], 3);
		}
		g.setColor(0xffcc00);
		g.drawString("魔法 " + p.mp[c] + "/" + p.mpmax[c], popX + 8, y + 2, MyPam.LEFTTOP);
	}

	/**
	 * Browsing: the main task and the current side task, whose details open with confirm. When
	 * an NPC offers a task (isChaKanTask false), its details.
	 */
	void drawRenwuPage(Graphics g, int y) {
		if (!isChaKanTask) {
			drawSubTask(g, y, curNpcTaskId);
			return;
		}
		if (isSubTaskView) {
			drawSubTask(g, y, curSubTaskId);
			return;
		}
		int done = 0;
		for (int i = 0; i < subTaskState.length; i++) {
			if (subTaskState[i] == 2) {
				done++;
			}
		}
		g.setColor(0xffcc00);
		g.drawString("主线任务", popX + 8, y + 2, MyPam.LEFTTOP);
		g.setColor(0xffffff);
		g.drawString(mainTaskId < 0 ? "无" : "第" + (mainTaskId + 1) + "个", popX + popW - 8, y + 2,
				MyPam.RIGHTTOP);
		y += rowH + 4;
		g.setColor(0xffcc00);
		g.drawString("支线任务", popX + 8, y + 2, MyPam.LEFTTOP);
		y += rowH;
		if (isSelPop && curSubTaskId >= 0) {
			g.setColor(87, 44, 34);
			g.fillRect(popX + 4, y, popW - 8, rowH - 1);
		}
		g.setColor(0xffffff);
		if (curSubTaskId < 0) {
			g.drawString("无", popX + 8, y + 2, MyPam.LEFTTOP);
		} else {
			g.drawString(getSubTask(curSubTaskId).name, popX + 8, y + 2, MyPam.LEFTTOP);
			g.drawString(getRenwuDacheng() > 0 ? "已完成" : "进行中", popX + popW - 8, y + 2,
					MyPam.RIGHTTOP);
		}
		y += rowH + 4;
		g.setColor(0xffcc00);
		g.drawString("已完成支线 " + done, popX + 8, y + 2, MyPam.LEFTTOP);
	}

	/** Name, description and rewards of side task id. */
	void drawSubTask(Graphics g, int y, int id) {
		SubTask t = id < 0 || subTask == null ? null : getSubTask(id);
		if (t == null) {
			g.setColor(0x808080);
			g.drawString("无", 120, y + 2, MyPam.CENTERTOP);
			return;
		}
		g.setColor(0xffcc00);
		g.drawString(t.name, 120, y + 2, MyPam.CENTERTOP);
		y = drawText(g, y + rowH + 2, t.description, 5);
		g.setColor(0xffcc00);
		g.drawString("奖励", popX + 8, y + 4, MyPam.LEFTTOP);
		y += rowH + 4;
		String s = "";
		if (t.jMoney > 0) {
			s += "金钱" + t.jMoney + " ";
		}
		if (t.jExp > 0) {
			s += (t.jExp >= 10000 ? "经验" + (t.jExp - 10000) : "技能值" + t.jExp) + " ";
		}
		int[] pro = t.getPro();
		for (int i = 0; pro != null && i + 1 < pro.length; i += 2) {
			s += getProperty(pro[i]).name + "x" + pro[i + 1] + " ";
		}
		drawText(g, y, s.length() == 0 ? "无" : s, 3);
	}

	// ---- Messages, narration and the cinematic bars
	public boolean STATUS_DIALOG;
	/** "face~type~x~y~text" */
	public String curMessage;
	public int duihuaId;
	/** Messages waiting to be shown, oldest first. */
	private Vector messageVec = new Vector();
	/**
	 * The message on screen: portrait (-1 none), kind (-1 box at the bottom, 1 bubble above x,y,
	 * -2 system hint in the middle), anchor, the speaker part up to the colon and the line.
	 */
	private int diaFace;
	private int diaType;
	private int diaX;
	private int diaY;
	private String diaName;
	private String diaText;
	/** The message's lines, wrapped once to the width of its kind. */
	private Vector diaVec;
	/** Characters of diaText typed so far, one more every frame. */
	private int diaNum;
	/** Portraits of the three heroes, the battle's head images; other speakers get a blank one. */
	private Image[] faceImage;

	public void pushMessage(String message) {
		messageVec.addElement(message);
	}

	/**
	 * Takes the next message off the queue. STATUS_DIALOG tells at once whether one is on screen.
	 */
	public String popMessage() {
		if (messageVec.size() == 0) {
			STATUS_DIALOG = false;
			return null;
		}
		String m = (String) messageVec.elementAt(0);
		messageVec.removeElementAt(0);
		int[] p = new int[4];
		int k = -1;
		for (int i = 0; i < 4; i++) {
			k = m.indexOf('~', k + 1);
			p[i] = k;
		}
		diaFace = Integer.parseInt(m.substring(0, p[0]));
		diaType = Integer.parseInt(m.substring(p[0] + 1, p[1]));
		diaX = Integer.parseInt(m.substring(p[1] + 1, p[2]));
		diaY = Integer.parseInt(m.substring(p[2] + 1, p[3]));
		String t = m.substring(p[3] + 1);
		k = t.indexOf('\uff1a');
		diaName = k < 0 ? "" : t.substring(0, k + 1);
		diaText = t.substring(k + 1);
		if (diaType == 1) {
			diaVec = Unit1.getSubsection(diaName + diaText, MyPam.font, 160, "");
		} else if (diaType == -2) {
			diaVec = Unit1.getSubsection(diaName + diaText, MyPam.font, 200, "");
		} else {
			diaVec = Unit1.getSubsection(diaText, MyPam.font, diaFace >= 0 ? 162 : 224, "");
		}
		diaNum = 0;
		STATUS_DIALOG = true;
		return m;
	}

	/**
	 * Pushes a scripted line of the speaker name. The story's own text is not in the project, so
	 * the line itself is blank whatever textId is.
	 */
	public void addDuihua(int face, int type, int x, int y, String name, int textId) {
		pushMessage(face + "~" + type + "~" + x + "~" + y + "~" + name + "\uff1a");
	}

	/**
	 * OK shows the rest of a line still being typed, then moves to the next message; after the
	 * last one the dialogue closes. Other keys do nothing.
	 */
	public void inputDia(int keyCode) {
		if (!STATUS_DIALOG || (keyCode != MyPam.PHONE_NUM5 && keyCode != MyPam.PHONE_FIRE && keyCode != MyPam.PHONE_SOFT1)) {
			return;
		}
		if (diaNum < diaText.length()) {
			diaNum = diaText.length();
			return;
		}
		curMessage = popMessage();
	}

	public void drawMessage(Graphics g) {
		if (!STATUS_DIALOG) {
			return;
		}
		if (diaNum < diaText.length()) {
			diaNum++;
		}
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setFont(MyPam.font);
		int lh = MyPam.fontHeight + 2;
		if (diaType == 1) {
			// Speech bubble above the speaker, kept on screen, with its tail on x,y.
			Vector v = diaVec;
			int w = 0;
			for (int i = 0; i < v.size(); i++) {
				w = Math.max(w, MyPam.font.stringWidth((String) v.elementAt(i)));
			}
			w += 12;
			int h = v.size() * lh + 8;
			int bx = Math.min(Math.max(diaX - w / 2, 2), 238 - w);
			int by = Math.min(Math.max(diaY - h - 8, 2), 318 - h);
			g.setColor(0xffffff);
			g.fillRoundRect(bx, by, w, h, 8, 8);
			if (diaY - 2 > by + h) {
				g.fillTriangle(diaX - 4, by + h - 1, diaX + 4, by + h - 1, diaX, diaY - 2);
			}
			g.setColor(42, 8, 30);
			g.drawRoundRect(bx, by, w - 1, h - 1, 8, 8);
			drawDiaText(g, v, bx + 6, by + 4, lh);
		} else if (diaType == -2) {
			Vector v = diaVec;
			int h = v.size() * lh + 10;
			int by = 150 - h / 2;
			g.setColor(0x0a1e3c);
			g.fillRect(10, by, 220, h);
			g.setColor(0x00ffde);
			g.drawRect(10, by, 219, h - 1);
			g.setColor(0xffffff);
			drawDiaText(g, v, 20, by + 5, lh);
		} else {
			// Box along the bottom, with the portrait on the left when the speaker has one.
			int tx = 8;
			g.setColor(42, 8, 30);
			g.fillRect(0, 240, 240, 78);
			g.setColor(87, 44, 34);
			g.drawRect(1, 241, 237, 75);
			if (diaFace >= 0) {
				tx = 70;
				g.setColor(87, 44, 34);
				g.fillRect(6, 248, 58, 62);
				g.setColor(0xffffff);
				g.drawRect(6, 248, 57, 61);
				Image f = getFaceImage(diaFace);
				if (f != null) {
					g.drawImage(f, 35, 279, MyPam.CENTER);
				}
			}
			g.setColor(0xffcc00);
			g.drawString(diaName, tx, 246, MyPam.LEFTTOP);
			g.setColor(0xffffff);
			drawDiaText(g, diaVec, tx, 246 + lh, lh);
		}
	}

	/** Draws the wrapped lines, only as far as the typing has come. */
	private void drawDiaText(Graphics g, Vector v, int x, int y, int lh) {
		int n = diaNum + diaName.length();
		if (diaType != 1 && diaType != -2) {
			n = diaNum;
		}
		for (int i = 0; i < v.size() && n > 0; i++) {
			String s = (String) v.elementAt(i);
			if (diaType == 1 && i == 0 && diaName.length() > 0) {
				g.setColor(0xc00000);
				g.drawString(s.substring(0, Math.min(diaName.length(), s.length())), x, y, MyPam.LEFTTOP);
				g.setColor(42, 8, 30);
				if (s.length() > diaName.length()) {
					g.drawString(s.substring(diaName.length(), Math.min(n, s.length())), x
							+ MyPam.font.stringWidth(diaName), y, MyPam.LEFTTOP);
				}
			} else {
				g.drawString(s.substring(0, Math.min(n, s.length())), x, y + i * lh, MyPam.LEFTTOP);
			}
			n -= s.length();
		}
	}

	private Image getFaceImage(int face) {
		if (face > 2) {
			return null;
		}
		if (faceImage == null) {
			faceImage = new Image[3];
		}
		if (faceImage[face] == null) {
			try {
				faceImage[face] = Image.createImage("/game2/touxiang" + face + ".png");
			} catch (Exception e) {
			}
		}
		return faceImage[face];
	}

	public boolean isPb;
	public int strPbId;
	public int pangbaiY;
	/** Narrations by strPbId. The story's own text is not in the project, so each is a placeholder. */
	private String[] strPb = { "\u2026\u2026", "\u2026\u2026", "\u2026\u2026", "\u2026\u2026" };
	/** Lines of the narration running, null while none runs. */
	private Vector pbVec;

	/**
	 * Scrolls narration strPbId up the black screen, 2 pixels a frame. The first call starts it
	 * (isPb true); it ends (isPb false) once the text has left the top, or at once when pangbaiY
	 * was set to -10000.
	 */
	public void drawPangbai(Graphics g) {
		int lh = MyPam.fontHeight + 4;
		if (pbVec == null) {
			pbVec = Unit1.getSubsection(strPb[strPbId], MyPam.font, 200, "~");
			isPb = true;
			pangbaiY = MyPam.SCREEN_HEIGHT;
		}
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setFont(MyPam.font);
		g.setColor(0);
		g.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setColor(0xffffff);
		for (int i = 0; i < pbVec.size(); i++) {
			g.drawString((String) pbVec.elementAt(i), MyPam.SCREEN_WIDTH / 2, pangbaiY + i * lh, MyPam.CENTERTOP);
		}
		pangbaiY -= 2;
		if (pangbaiY + pbVec.size() * lh < 0) {
			pbVec = null;
			isPb = false;
		}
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
	/** True while the lines of the scene of gunId are on screen. */
	private boolean gunRun;
	/**
	 * What each step gunId 0..200 is. a: a scene that starts by itself once the hero stands free
	 * on the map; c: a scene the other screens start by setting isGun; b: a scene that plays on
	 * the map after the next battle; n: the other screens play the step and advance gunId; t: the
	 * step has its own logic here (4 walking tutorial, 6 battle hint, 31 hints, 200 the end).
	 */
	private String gunKind = "caaatatacn" + "aaaacccccc" + "ccccccnnnn" + "ataaabanca"
			+ "nanaabcana" + "aaaaaaacaa" + "aacacccnca" + "caaannaana" + "aaannnanca"
			+ "aaacaaacac" + "aananaacca" + "aacacccaan" + "anaaaaaaan" + "aacccaanac"
			+ "ccnanaaaca" + "bacacaaaaa" + "caaacccacc" + "cacaccaaac" + "accaccaaaa"
			+ "aanaacacant";
	/** The speaker of each step's scene, an index into gunFace and gunName. */
	private String gunSpeaker = "0123000110" + "0213301230" + "5353500000" + "6000000053"
			+ "0305056506" + "5065065650" + "6077777070" + "0804004004" + "0400008044"
			+ "4044004404" + "6604064440" + "6555454000" + "1010101010" + "1010410001"
			+ "0600061022" + "2080000102" + "8012010209" + "9091990109" + "0120334304"
			+ "13002011000";
	/** Portrait of each speaker, -1 for none, as the other screens' messages use them. */
	private int[] gunFace = { 0, 1, 2, 3, -1, 5, 6, -1, -1, -1 };
	private String[] gunName = { "\u74e6\u5c14\u7279", "\u8389\u8389\u5a1c", "\u96f7\u7eb3\u5fb7",
			"\u7279\u6d1b\u514b", "\u5fb7\u514b", "\u897f\u9c81\u83f2\u65af", "\u6751\u957f\u5e03\u4e39",
			"\u8def\u4eba", "\u58eb\u5175", "\u6267\u884c\u5b98" };
	/** The hints of step 31 that tingdun counts, and the battle hint of step 6. */
	private String[] strGunTs = { "\u53f3\u8f6f\u952e\u6253\u5f00\u83dc\u5355\uff0c\u67e5\u770b\u72b6\u6001\u548c\u7269\u54c1",
			"5\u952e\u4ea4\u8c08\uff0c\u5934\u4e0a\u6709\u6807\u8bb0\u7684\u4eba\u6709\u4efb\u52a1",
			"\u7cfb\u7edf\u83dc\u5355\u91cc\u53ef\u4ee5\u67e5\u770b\u5730\u56fe",
			"\u65b9\u5411\u952e\u9009\u62e9\u6307\u4ee4\uff0c5\u952e\u786e\u8ba4" };

	private char getGunKind() {
		return gunId >= 0 && gunId < gunKind.length() ? gunKind.charAt(gunId) : 'n';
	}

	/**
	 * Runs every frame on the map (walking) and in battle. A scene shows its speaker with a blank
	 * line, then clears isGun, advances gunId and sets what the next steps need.
	 */
	public void setGun() {
		GameState1 gs = MangeState.mangeState.gameState2 == null ? MangeState.mangeState.gameState1 : null;
		char kind = getGunKind();
		if (gs != null) {
			// The village children and the chief walk only during steps 27 to 31.
			gs.drawNPC = gunId > 26 && gunId < 32;
		}
		if (isGun) {
			if (kind == 'n' || (kind == 't' && gunId != 6)) {
				isGun = false;
			} else if (gunId == 6) {
				// The first battle: a hint over the command wheel instead of a dialogue.
				gunTs(3);
				isGun = false;
				gunId++;
			} else if (!gunRun) {
				gunRun = true;
				if (gs != null) {
					gs.handUserInput(MyPam.CONFIG_KEY_RELESED);
				}
				int sp = gunSpeaker.charAt(gunId) - '0';
				if (gunFace[sp] == 3) {
					gantanhaoTime = 20;
				}
				pushMessage(gunFace[sp] + "~-1~-1~-1~" + gunName[sp] + "\uff1a");
				if (!STATUS_DIALOG) {
					curMessage = popMessage();
				}
			} else if (!STATUS_DIALOG) {
				gunRun = false;
				isGun = false;
				gunId++;
				setGunEnd(gs, gunId - 1);
			}
			return;
		}
		if (gs == null || gs.gameStatus != 1 || STATUS_DIALOG || drawTs || gs.isSanbai || gs.laping
				|| gs.drawHei) {
			return;
		}
		if (kind == 'a') {
			isGun = true;
		} else if (gunId == 4) {
			// Walking tutorial: each leg ends once the hero passes the marker drawCeng1 shows.
			int col = (gs.myPlayer.xOffSet + gs.myPlayer.playerX) / 24;
			int row = (gs.myPlayer.yOffSet + gs.myPlayer.playerY) / 24;
			if ((daohangState == 0 && col >= 445 / 24) || (daohangState == 1 && row <= 223 / 24)
					|| (daohangState == 2 && col <= 266 / 24) || (daohangState == 3 && row >= 313 / 24)) {
				gs.handUserInput(MyPam.CONFIG_KEY_RELESED);
				daohangState++;
				anjian = false;
				if (daohangState > 3) {
					gunId++;
				} else {
					drawTs = true;
					tishiID = 43 + daohangState;
				}
			}
		} else if (gunId == 31 && tingdun < 3) {
			gunTs(tingdun);
			tingdun++;
		} else if (gunId == 200) {
			MangeState.mangeState.setState(MangeState.MENU_STATE);
		}
	}

	/** Shows hint id of strGunTs through the tip whose text its users set, 27. */
	private void gunTs(int id) {
		strTs[27] = strGunTs[id];
		tishiID = 27;
		drawTs = true;
	}

	/** What the step s just finished leaves for the next ones. */
	private void setGunEnd(GameState1 gs, int s) {
		switch (s) {
		case 3:
			daohangState = 0;
			anjian = false;
			drawTs = true;
			tishiID = 43;
			break;
		case 5:
		case 7:
		case 13:
		case 20:
		case 106:
		case 113:
		case 163:
			// Scripted battles: the flash of drawSanbai, then the battle of the new gunId.
			gs.isSanbai = true;
			break;
		case 30:
			tingdun = 0;
			break;
		case 56:
			mainTaskId = 2;
			break;
		case 57:
			mainTaskId = 3;
			break;
		case 89:
			mainTaskId = 4;
			myPlayer.addTongban(4);
			break;
		case 95:
		case 156:
			gs.gunImage = null;
			break;
		case 100:
			myPlayer.tuichu(4);
			break;
		case 109:
			mainTaskId = 5;
			break;
		case 111:
			myPlayer.addTongban(3);
			break;
		case 117:
			myPlayer.tuichu(3);
			mainTaskId = 6;
			break;
		case 135:
			myPlayer.addTongban(1);
			break;
		case 136:
			// Step 137 pans the view to Deke and Teluoke and back.
			gs.laping = true;
			gs.lapingId = 0;
			gs.lapingX = gs.myPlayer.xOffSet;
			gs.lapingY = gs.myPlayer.yOffSet;
			gs.lapingToX = Math.max(0, Math.min(gs.dekeX - MyPam.SCREEN_WIDTH / 2, curMapWidth - MyPam.SCREEN_WIDTH));
			gs.lapingToY = Math.max(0, Math.min(gs.dekeY - MyPam.SCREEN_HEIGHT / 2, curMapHeight - MyPam.SCREEN_HEIGHT));
			break;
		case 138:
			mainTaskId = 7;
			break;
		case 141:
			mainTaskId = 8;
			break;
		case 149:
			myPlayer.addTongban(2);
			break;
		case 160:
			mainTaskId = 9;
			break;
		case 168:
			mainTaskId = 10;
			break;
		case 170:
			mainTaskId = 11;
			break;
		case 179:
			mainTaskId = 12;
			break;
		case 196:
			myPlayer.tuichu(1);
			break;
		}
	}

	/** Leaving Walter's house at step 26 sends the village children to meet him (steps 27-31). */
	public void setStartGun() {
		if (gunId == 26) {
			gunId++;
		}
	}

	// ---- Tasks and chests
	public Hashtable properties;
	public Hashtable subTask;
	public int mainTaskId = -1;
	public int curSubTaskId = -1;
	public int curNpcTaskId = -1;
	/** 0 not taken, 1 taken, 2 turned in. */
	public int[] subTaskState = new int[15];
	/**
	 * Place of each main task and side task on the area map: 0 the volcano, 1 to 8 levels 2 to
	 * 9, 9 to 16 the forest's maps 0 to 7.
	 */
	public int[] levelId1 = { 0, 1, 9, 6, 1, 6, 6, 1, 6, 3, 7, 4, 8 };
	public int[] levelId2 = { 10, 2, 1, 1, 7, 2, 2, 6, 6, 6, 7, 7, 3, 1, 1 };
	/** 0 active, 1 just fulfilled, 2 reported. */
	public int renwuDacheng = 2;
	/** Progress of the current side task: monsters killed, or places and items reached. */
	public int renwuNum;
	/** Monsters a kill task (mubiao 1) asks for. */
	private int renwuKill = 3;

	public SubTask getSubTask(int id) {
		return (SubTask) subTask.get(new Integer(id));
	}

	/**
	 * The side task that NPC npcId of level offers now, or -1: its giver (fLId, fRId), not taken
	 * yet, and the main story at or past its tiaojian.
	 */
	public int getSubTaskId(int level, int npcId) {
		if (subTask == null) {
			return -1;
		}
		for (Enumeration e = subTask.elements(); e.hasMoreElements();) {
			SubTask t = (SubTask) e.nextElement();
			if (t.fLId == level && t.fRId == npcId && t.ID < subTaskState.length
					&& subTaskState[t.ID] == 0 && mainTaskId >= t.tiaojian) {
				return t.ID;
			}
		}
		return -1;
	}

	/** 1 (the question mark) over the NPC that takes the current side task once it can. */
	public int npcWenhao(int level, int npcId) {
		if (curSubTaskId >= 0) {
			SubTask t = getSubTask(curSubTaskId);
			if (t.mLId == level && t.mRId == npcId && panduanSubTask(-1, level, npcId, true) == 0) {
				return 1;
			}
		}
		return -1;
	}

	/**
	 * Mode -1 asks what the current side task still needs: 0 when it is fulfilled or there is
	 * none. With f set, a and b are the level and NPC talked to; a talk task (mubiao 2) is
	 * fulfilled only at its target NPC (mLId, mRId). Mode -2 reports progress: a monster killed
	 * in battle counts for a kill task (mubiao 1), a place reached or an item found counts for
	 * the others (mubiao 3).
	 */
	public int panduanSubTask(int mode, int a, int b, boolean f) {
		if (curSubTaskId < 0) {
			return 0;
		}
		SubTask t = getSubTask(curSubTaskId);
		int need = t.mubiao == 1 ? renwuKill : 1;
		if (mode == -2) {
			// The map reports a place reached as (0, 0) and an item found as (0, -1); a battle
			// reports each monster killed as (level, kind).
			if ((a == 0 && b <= 0) != (t.mubiao == 1)) {
				renwuNum++;
			}
		} else if (t.mubiao == 2) {
			return f && a == t.mLId && b == t.mRId ? 0 : 1;
		}
		return renwuNum >= need ? 0 : need - renwuNum;
	}

	/**
	 * 0 when a side task is taken (its progress starts again), then 1 once it is fulfilled and 2
	 * once that was told; 1 and 2 only follow their step and only while a task is current.
	 */
	public void setRenwuDacheng(int state) {
		if (state == 0) {
			renwuNum = 0;
			renwuDacheng = 0;
		} else if (state == renwuDacheng + 1 && curSubTaskId >= 0) {
			renwuDacheng = state;
		}
	}

	public int getRenwuDacheng() {
		return renwuDacheng;
	}

	/** 0 closed, 1 opened, 2 opened and gone; indexed by the chest NPC's dir. */
	public byte[] baoxiaoState = new byte[20];
	/** What each chest holds: below 0 nothing, below 200 that item, from 200 money id - 200. */
	public int[] baoxiaoId = { 250, 0, 300, 19, 350, 1, 400, 20, 450, 2, 500, 21, 550, 3, 600, 22, 650, 4, 700, 23 };

	/** On a change of map the opened chests are gone. */
	public void reshBXState() {
		for (int i = 0; i < baoxiaoState.length; i++) {
			if (baoxiaoState[i] == 1) {
				baoxiaoState[i] = 2;
			}
		}
	}

	// ---- Map context kept across a battle
	public int curMapWidth;
	public int curMapHeight;
	public int[] recXY = { -1, -1, -1 };
	public Vector recAllNpc;

	/**
	 * The map's scripted actors as saveRecord found them: level, map, then the positions and
	 * actions of Teluoke, Xilufeis, the passer-by, Deke and Lilina, and whether they stay drawn.
	 */
	private int[] recGun;

	/** Before a battle: the map's state is dropped with it, so the actors are kept here. */
	public void saveRecord() {
		GameState1 gs = MangeState.mangeState.gameState1;
		recGun = new int[] { GameState1.curLevelNo, GameState1.curMapNo, gs.teluokeX, gs.teluokeY,
				gs.teluokeAction, gs.xlfsX, gs.xlfsY, gs.xlfsAction, gs.lurenX, gs.lurenY, gs.lurenAction,
				gs.dekeX, gs.dekeY, gs.dekeAction, gs.lilinaX, gs.lilinaY, gs.lilinaAction,
				gs.yonghengTeluoke ? 1 : 0, gs.isxilufeisi ? 1 : 0, gs.isXiluOn ? 1 : 0,
				gs.yonghenglilina ? 1 : 0 };
	}

	/**
	 * After a battle, on the new map state: the actors come back when the battle returns to the
	 * same map, and a step that waits for a battle (b) plays its scene.
	 */
	public void readRecord() {
		GameState1 gs = MangeState.mangeState.gameState1;
		if (recGun != null && gs != null && recGun[0] == GameState1.curLevelNo && recGun[1] == GameState1.curMapNo) {
			gs.teluokeX = recGun[2];
			gs.teluokeY = recGun[3];
			gs.teluokeAction = recGun[4];
			gs.xlfsX = recGun[5];
			gs.xlfsY = recGun[6];
			gs.xlfsAction = recGun[7];
			gs.lurenX = recGun[8];
			gs.lurenY = recGun[9];
			gs.lurenAction = recGun[10];
			gs.dekeX = recGun[11];
			gs.dekeY = recGun[12];
			gs.dekeAction = recGun[13];
			gs.lilinaX = recGun[14];
			gs.lilinaY = recGun[15];
			gs.lilinaAction = recGun[16];
			gs.yonghengTeluoke = recGun[17] == 1;
			gs.isxilufeisi = recGun[18] == 1;
			gs.isXiluOn = recGun[19] == 1;
			gs.yonghenglilina = recGun[20] == 1;
		}
		recGun = null;
		if (getGunKind() == 'b') {
			isGun = true;
		}
	}

	// ---- Shop
	/** Goods of the shop bought from (Property). */
	Vector maiVec;
	/** 1 buying, 2 selling. */
	int maiType;
	/** Bag page sold from: 0 to 4 the equipment types 1 to 5, 5 medicine. */
	int saleTab;
	/** Amount bought or sold at once. */
	int maiNum = 1;
	String[] saleName = { "武器", "衣服", "装饰", "牌子", "配件", "道具" };
	/** Goods of the shop carried along (fee 10): medicine, then one piece of each equipment type. */
	int[] shopId = { 0, 4, 8, 19, 26, 44, 62, 80, 98, 116 };

	/**
	 * Opens the shop on goods (buying, maiOrMai 1) or on the bag (selling, 2), the weapon shop
	 * (saleType 2) selling from the weapons and the doctor (7) from the medicine.
	 */
	public void setMaimai(Vector goods, int maiOrMai, int saleType) {
		maiVec = goods;
		maiType = maiOrMai;
		saleTab = saleType == 7 ? 5 : 0;
		maiNum = 1;
		curPopRowId = 0;
		popTop = 0;
		popTipTime = 0;
		isSelPop = false;
		setIsQuitTip(false);
	}

	/**
	 * Buying: the goods with their prices, the amount on the chosen row, what the bag holds and
	 * the money. Selling: the bag page with the price each item fetches (half its price).
	 */
	public void drawMaimai(Graphics g, int type) {
		if (getKuangziState() != 1) {
			return;
		}
		initNameImage();
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		g.setFont(MyPam.font);
		drawPanel(g);
		int y = popY + 4;
		if (maiType == 1) {
			g.setColor(0xffcc00);
			g.drawString(type == 2 ? "武器店" : "道具店", 120, y, MyPam.CENTERTOP);
			y += rowH + 2;
			String[] l = new String[maiVec.size()];
			String[] r = new String[l.length];
			for (int i = 0; i < l.length; i++) {
				Property p = (Property) maiVec.elementAt(i);
				l[i] = p.name + (i == curPopRowId ? " <" + maiNum + ">" : "");
				r[i] = p.price + "金";
			}
			y = drawList(g, y, l, r, curPopRowId, 7, true);
			if (l.length > 0) {
				Property p = (Property) maiVec.elementAt(curPopRowId);
				y = drawText(g, y + 2, p.description, 2);
				g.setColor(0xffffff);
				g.drawString("拥有 " + bagCount(p.ID), popX + 8, y + 2, MyPam.LEFTTOP);
				g.drawString("合计 " + p.price * maiNum, popX + popW - 8, y + 2, MyPam.RIGHTTOP);
				if (isQuitTip) {
					drawPopTip(g, "购买" + maiNum + "个" + p.name + "？");
				}
			}
		} else {
			for (int i = 0; i < saleName.length; i++) {
				if (i == saleTab) {
					g.setColor(87, 44, 34);
					g.fillRect(popX + 3 + i * 33, popY, 33, 20);
				}
				g.setColor(i == saleTab ? 0xffcc00 : 0xffffff);
				g.drawString(saleName[i], popX + 3 + i * 33 + 17, popY + 3, MyPam.CENTERTOP);
			}
			y += rowH + 6;
			Vector v = bagList(saleTab, saleTab + 1);
			String[] l = new String[v.size()];
			String[] r = new String[l.length];
			for (int i = 0; i < l.length; i++) {
				int[] a = (int[]) v.elementAt(i);
				l[i] = getProperty(a[0]).name + " x" + a[1];
				r[i] = (i == curPopRowId && isSelPop ? "卖" + maiNum + "个 " : "") + getProperty(a[0]).price / 2 + "金";
			}
			drawList(g, y, l, r, curPopRowId, 8, true);
		}
		g.setColor(0xffcc00);
		g.drawString("金钱 " + myPlayer.money, popX + 8, popY + popH - rowH, MyPam.LEFTTOP);
		if (popTipTime > 0) {
			popTipTime--;
			drawPopTip(g, popTip);
		}
	}

	public void buyUp() {
		buyMove(-1);
	}

	public void buyDown() {
		buyMove(1);
	}

	/** Buying: one less or one more to buy, 1 to 99. */
	public void buyLeft() {
		if (!isQuitTip && maiNum > 1) {
			maiNum--;
		}
	}

	public void buyRight() {
		if (!isQuitTip && maiNum < 99) {
			maiNum++;
		}
	}

	/** Asks first; on the second press pays and puts the goods into the bag. */
	public void buyFire() {
		if (getKuangziState() != 1 || maiVec.size() == 0) {
			return;
		}
		if (!isQuitTip) {
			setIsQuitTip(true);
			return;
		}
		setIsQuitTip(false);
		Property p = (Property) maiVec.elementAt(curPopRowId);
		if (myPlayer.money < p.price * maiNum) {
			setPopTip("金钱不足");
			return;
		}
		myPlayer.money -= p.price * maiNum;
		myPlayer.addSth(p.ID, maiNum);
		setPopTip("购买了" + maiNum + "个" + p.name);
		maiNum = 1;
	}

	/** Selling the chosen row: one less or one more to sell, up to what the bag holds. */
	public void saleLeft() {
		if (maiNum > 1) {
			maiNum--;
		}
	}

	public void saleRight() {
		Vector v = bagList(saleTab, saleTab + 1);
		if (v.size() > 0 && maiNum < ((int[]) v.elementAt(curPopRowId))[1]) {
			maiNum++;
		}
	}

	/** The bag page before or after. */
	public void saleNum7() {
		saleTab = (saleTab + saleName.length - 1) % saleName.length;
		curPopRowId = 0;
		popTop = 0;
	}

	public void saleNum9() {
		saleTab = (saleTab + 1) % saleName.length;
		curPopRowId = 0;
		popTop = 0;
	}

	/** Chooses the row to sell; on the second press sells the amount chosen. */
	public void saleFire() {
		Vector v = bagList(saleTab, saleTab + 1);
		if (getKuangziState() != 1 || v.size() == 0) {
			return;
		}
		if (!isSelPop) {
			isSelPop = true;
			maiNum = 1;
			return;
		}
		int id = ((int[]) v.elementAt(curPopRowId))[0];
		Property p = getProperty(id);
		myPlayer.clearSth(id, maiNum, 0, false);
		myPlayer.money += p.price / 2 * maiNum;
		setPopTip("卖出了" + maiNum + "个" + p.name);
		isSelPop = false;
		maiNum = 1;
		popClamp(bagList(saleTab, saleTab + 1).size());
	}

	/** The shop carried along (fee 10) opens for buying wherever the hero stands. */
	public void shopMaimai() {
		Vector v = new Vector();
		for (int i = 0; i < shopId.length; i++) {
			v.addElement(getProperty(shopId[i]));
		}
		GameState1 gs1 = MangeState.mangeState.gameState1;
		gs1.saleType = 7;
		gs1.isTuichu = true;
		gs1.gameStatus = 6;
		popImge = null;
		setMaimai(v, 1, 7);
	}

	/** Buying: the row; selling: the row unless the amount is being chosen. */
	void buyMove(int d) {
		int n = maiType == 1 ? maiVec.size() : bagList(saleTab, saleTab + 1).size();
		if (isQuitTip || n == 0 || maiType == 2 && isSelPop) {
			return;
		}
		curPopRowId = (curPopRowId + d + n) % n;
		maiNum = 1;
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

	/**
	 * Shares exp among the members of Walter's group in the party, each levelling up as in battle
	 * (MyPlayer.exp1 against exp1max, up to rank 100), then raises each of them levels more.
	 */
	public void shengji(int exp, int levels) {
		MyPlayer p = myPlayer;
		int renshu = p.getPlayerZJNum() + 1;
		for (int i = 0; i < p.bianhuaoId.length; i++) {
			int c = p.bianhuaoId[i];
			if (c < 0 || c > 2) {
				continue;
			}
			if (p.rank[c] < 100) {
				p.exp1[c] += exp / renshu;
			}
			while (p.rank[c] < 100 && p.exp1[c] >= p.exp1max[c]) {
				p.exp1[c] -= p.exp1max[c];
				shengyiji(c);
			}
			for (int j = 0; j < levels && p.rank[c] < 100; j++) {
				shengyiji(c);
			}
		}
	}

	/**
	 * One level for character c with the battle's gains, HP and MP refilled.
	 */
	void shengyiji(int c) {
		MyPlayer p = myPlayer;
		p.rank[c]++;
		p.exp1max[c] = (p.rank[c] / 5 + 1) * 50;
		p.hpmax[c] += shengjiHp[c];
		p.mpmax[c] += shengjiMp[c];
		p.changeAtt(c, shengjiAtt[c]);
		p.changeDef(c, shengjiDef[c]);
		p.hp[c] = p.hpmax[c];
		p.mp[c] = p.mpmax[c];
	}

	/** Gains per level of Walter, Lilina and Leinade, as GameState2.shengjiLogic gives them. */
	int[] shengjiHp = { 20, 10, 15 };
	int[] shengjiMp = { 5, 15, 10 };
	int[] shengjiAtt = { 3, 1, 2 };
	int[] shengjiDef = { 2, 2, 3 };

	/**
	 * Forgets every skill of the member shown on the learning page (Walter if that is a guest)
	 * and gives the points they cost back.
	 */
	public void initSkill() {
		int c = myPlayer.bianhuaoId[curPopSelId];
		if (c < 0 || c > 2) {
			c = 0;
		}
		for (int k = 0; k < myPlayer.jinengOn[c].length; k++) {
			if (myPlayer.jinengOn[c][k] > 0) {
				myPlayer.jinengOn[c][k] = 0;
				myPlayer.exp += jinengExp[k];
			}
		}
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
							GameState1.dimingAray[getSaveLevelId(i + 2)]);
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
			renwuNum = dis.readInt();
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
			dos.writeInt(renwuNum);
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
