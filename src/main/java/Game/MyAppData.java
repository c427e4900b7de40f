package Game;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import RPG.Obj.MyPlayer;
import RPG.Obj.SubTask;
import SpriteX.SpriteX_2;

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
