package Game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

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

	public void loadCreatImage() {
	}

	public void init() {
	}

	public void drawProcent(Graphics g, int loadId) {
	}

	public void clearLoad() {
	}

	// ---- Menu background, cover and panel frame
	public void loadScene() {
	}

	public void drawBack(Graphics g) {
	}

	public void changeMenu() {
	}

	public void clearMenu() {
	}

	public void drawZhegai(Graphics g) {
	}

	/** 0 opening, 1 open, 2 closing, 3 closed. */
	private int kuangziState;

	public void drawKuangzi(Graphics g, int left, int right, boolean title, int titleId) {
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

	public void change(int d) {
	}

	public void drawZhuanhuan(Graphics g) {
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

	public void drawYesNo(Graphics g, int id) {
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

	public void drawJuqing(Graphics g) {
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
	public String[] strTs = new String[52];
	public String strTip;

	public void drawTs(Graphics g) {
	}

	public void setStrTip(String s) {
	}

	public void setHuadong(String s, int time) {
	}

	public void drawHuadong(Graphics g) {
	}

	// ---- Numbers and effects
	public void drawXiaoL(Graphics g, int x, int y, int n, int style) {
	}

	public void drawXiaoR(Graphics g, int x, int y, int n, int style) {
	}

	public void drawTeshu(Graphics g, int x, int y, int id, int style) {
	}

	public void drawZhongL(Graphics g, int x, int y, int n) {
	}

	public void drawDaL(Graphics g, int x, int y, int n) {
	}

	public void drawShuYe(Graphics g, int type) {
	}

	public void drawYg(Graphics g, int v) {
	}

	public void drawHongkuang(Graphics g) {
	}
}
