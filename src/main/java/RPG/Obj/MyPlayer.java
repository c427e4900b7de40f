/*
 * Holds the party state of a sprite-based RPG: stats, skill tables, status flags and equipment for
 * characters 0–4, plus a three-slot party, bianhuaoId, that maps each slot to a character number.
 * control moves the leader on screen or scrolls the map offsets, then calls jilu to record the
 * position in recPlayerXY. paint draws the leader, and drawTongban draws the followers from older
 * entries of that history. Items live in paired vectors of ids and counts; addSth fills them, and
 * clearSth drains them and also applies an item's effect to a party slot. hp, mp and the stat
 * arrays take character numbers, while addHp, addMp, addAtt, addDef and clearSth take party slots,
 * so the two must not be mixed.
 */
package RPG.Obj;

import Game.GameState1;
import Game.MangeState;
import Game.MyPam;

import SpriteX.SpriteX_2;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MyPlayer {
	
	/**
	 * 0 means on foot. paint counts 2 as rising, 1 as airborne and -1 as descending. The shadow
	 * and the followers are drawn only while this is 0.
	 */
	public int feitingState;
	
	public static final byte UP				= 0;
	public static final byte DOWN			= 1;
	public static final byte LEFT			= 2;
	public static final byte RIGHT			= 3;
	public static final byte STOP			= -1;
	/**
	 * One of UP, DOWN, LEFT, RIGHT or STOP. control reads it to move, and paint and drawTongban
	 * pick idle animations when it is STOP.
	 */
	public byte CTRLMove;
	/**
	 * Facing in the same 0–3 order as the direction constants; it indexes the tongbanAction
	 * columns and offsets the flying sprite's actions.
	 */
	public int curDir;
	
	public int width;
	public int height;
	public int rate;
	
	public int money;
	
	/**
	 * This and the other five-entry stat arrays below are indexed by character number, in the same
	 * order as name, not by party slot.
	 */
	public int[] rank;					//等级数组
	public int[] exp1;					//经验值
	public int[] exp1max;				//经验值上限
	
	public int[] hp;						//血
	public int[] hpmax;					//最大血
	
	public int[] mp;					//魔法
	public int[] mpmax;					//最大魔法
	
	public int exp;						//玩家训练经验
	
	public int[] attackPoint;			//攻击力
	public int[] defendPoint;			//防御力
	
	public int[] gongState;
	/**
	 * The skill tables are indexed as [character][skill]; rows 0–2 hold nine skills each, in
	 * jinengStr order, and jinengOn marks all 27 of them with 1.
	 */
	public String[][] jinengStr;
	public String[][] jinengDes;
	public int[][] jinengOn;
	public int[][] jinengAttack;
	
	/**
	 * jinengLowMp
	 * 耗魔法点数
	 */
	public int[][] jinengType;
	public int[][] jinengLowMp;
	public int[][] jinengTime;
	
	public int[] baojilv;	//玩家暴击率
	
	public int[] shanbilv;	//玩家闪避率
	
	/**
	 * 玩家状态：0，中毒；1，混乱；2，诅咒；3，封技；4，致盲；5，眩晕；6，冰冻
	 */
	public int[][] zhuangtai;
	
	/**
	 * Seven entries, one per status in the order listed for zhuangtai.
	 */
	public static final int[] zhuangtaiTimeEnd = {240, 240, 360, 360, 480, 240, 720};

	/**
	 * Has rows for three characters only, while zhuangtai has five.
	 */
	public int[][] zhuangtaiTime;
	
	/**
	 * A point on screen: while the leader walks past it the map scrolls instead, so map position
	 * equals offset plus screen position (xOffSet + playerX, yOffSet + playerY).
	 */
	public int playerInitX;
	public int playerInitY;
	public int xOffSet;
	public int yOffSet;
	/**
	 * Added to the leader's drawn y only when the screen-move flag of the app data is set.
	 */
	public int yOffset1;
	public int playerX;
	public int playerY;
	/**
	 * Indexed by party slot; follower sprites are loaded on first draw and cleared by clearSpx and
	 * tuichu.
	 */
	public SpriteX_2[] myPlayer;
	public SpriteX_2[] playerYinzi;
	
	public Image[] nameImage;
	public String[] name;
	/**
	 * 怪物名字
	 */
	public String[][] monName;
	public String[] desp;
	
	/**
	 * Parallel vectors: each plain vector holds item ids and its Num partner holds the count at
	 * the same index. Weapons are type 1, the four jacket vectors types 2–5, and medicines type 6.
	 * New counts are stored as Integer and later updates as String, so readers parse toString().
	 */
	public Vector weaponVec;
	public Vector weaponVecNum;
	public Vector jacketVec1;
	public Vector jacketVec1Num;
	public Vector jacketVec2;
	public Vector jacketVec2Num;
	public Vector jacketVec3;
	public Vector jacketVec3Num;
	public Vector jacketVec4;
	public Vector jacketVec4Num;
	public Vector medicVec;
	public Vector medicVecNum;
	
	/**
	 * 己装备物品标记
	 */
	public int[][] playerZb;
	/**
	 * 玩家得到的武器品阶
	 */
	public int[][] playerWqRank;
	/**
	 * 玩家己装备的武器品阶
	 */
	public int[][] playerZbRank;
	
	/**
	 * 天命其他标记
	 */
	public boolean isLianjin;
	public int shanbi;
	public boolean isZuanzhu;
	public int molihuifu;
	public boolean isMeiying;
	public int benleijian;

	public boolean isxilufeisi = true;
	
	public MyPlayer() {
		CTRLMove = STOP;
		curDir = 0;
		width = 40;
		height = 42;
		rate = 5;
		
		money = 5000;
		
		rank = new int[] {100,100,100,100,100};	//等级数组
		exp1 = new int[] {0,0,0,0,0};			//经验值	
		exp1max = new int[] {50,50,50,1000,1000};		//经验值上限
		
		hp = new int[] {4000,3300,3700,5000,400};						//血
		hpmax = new int[] {4000,3300,3700,5000,400};					//最大血
		
		mp = new int[] {1420,1580,1480,1000,1000};					//魔法
		mpmax = new int[] {1420,1580,1480,1000,1000};					//最大魔法
		
		exp = 0;
		
		attackPoint = new int[] {900,500,750,100,100};			//攻击力 900
		defendPoint = new int[] {550,580,570,0,0};			//防御力 550
		
		gongState = new int[] {-1,1,2,0,0};
		jinengStr = new String[][] {{"光翔斩","断魔连续斩",
				"光杀破魔斩","火炎双杀斩","流星雨","破晓光波",
				"火焰大地","旋风雷霆斩","暴风狂杀斩"},
				{"火岩术","冰封术","治愈之手","天崩地裂","守护之光",
				"冰天雪地","冰火破魔术","雷龙怒吼","暴风突袭术"},
				{"毒魔箭","重生术","炽焰箭","玄冰裂弹","爆破箭","封魔灭杀箭",
				"战神之光","龙翔圣光弹","星辰龙翔破"},{"流星雨"}};
		jinengDes = new String[][] {{"单体攻击技能，西路菲斯传授的初级魔法和剑技组合的招式。",
			"单体攻击技能，连续五次向敌人进行华丽的进攻。",
			"单体攻击技能，通过连续斩击发出光波攻击敌人。",
			"全体攻击技能，结合了火焰魔法的连续剑技，威力无比。",
			"全体攻击技能，召唤出漫天火攻击所有敌人。",
			"单体攻击技能，将体内怒气凝聚在一起发出的剑技，杀伤力强。",
			"全体攻击技能，使用体内的火焰真气击向大地，来引起大范围的爆破来攻击敌人。",
			"单体攻击技能，附带有暴风的连续剑技，威力强大。",
			"全体攻击技能，主角的最终剑技，配合强大的龙卷风和火焰魔法使用的终极剑技。"},
			{"单体攻击魔法，召唤群火的岩石攻击对方。",
			"全体攻击魔法，使用冰晶冰封敌人的全身。",
			"全体恢复魔法，使用圣灵魔法恢复我方全体30%生命值。",
			"全体攻击魔法，召唤出一股龙卷风袭卷所有敌人。",
			"全体恢复魔法，使用圣灵魔法提高我方全体防御力40%。持续时间3回合。",
			"全体攻击魔法，召唤漫天大雪攻击所有敌人。",
			"全体攻击魔法，结合冰雪和火焰魔法发出的巨大光波攻击敌人。",
			"单体攻击魔法，召唤雷龙放出闪电攻击敌人。",
			"全体攻击魔法，召唤出多股龙卷风与闪电攻击敌人。"},
			{"单体攻击技能，向敌人射出的带有剧毒的箭使敌人中毒。",
			"念动重生咒语，使我方单体角色复活，但是生命力比较微弱。",
			"单体攻击技能，向敌人射出火箭可烧伤敌人。",
			"全体攻击魔法，释放一阵带有冰晶的箭雨攻击所有敌人，有冰冻效果。",
			"单体攻击技能，用附着炸药的弓箭攻击敌人。",
			"全体攻击魔法，射出一阵附着魔法的箭雨攻击敌人，会使敌人进入封技状态。",
			"全体恢复魔法，召唤战神赐予力量提高我方全体攻击力30%。持续时间3回合。",
			"单体攻击技能，向敌人发射一支圣光魔法箭。",
			"全体攻击技能，召唤出多个巨大的流星攻击敌人。"}};
		jinengOn = new int[][] {{1,1,1,1,1,1,1,1,1},{1,1,1,1,1,1,1,1,1},
				{1,1,1,1,1,1,1,1,1},{0},{0}};
		jinengAttack = new int[][] {{15,17,19,17,19,22,21,24,28},{60,55,0,65,0,75,85,99,95},
				{14,0,16,16,18,18,20,23,25},{15,15,15,15,15,15,15,15,15},
				{15,15,15,15,15,15,15,15,15}};
		jinengType = new int[][] {{0,0,0,1,1,0,1,0,1},{0,1,3,1,5,1,1,0,1},
				{0,2,0,1,0,1,7,0,1},{0,0,0,0,0,1,1,1,1}};
		jinengLowMp = new int[][] {{24,32,40,48,58,62,78,120,160},
				{30,65,100,105,135,165,180,205,255},{30,55,40,60,65,90,120,110,165},
				{15,30,50,80,70,100,150,130,210},{15,30,50,80,70,100,150,130,210}};
		jinengTime = new int[][] {{1,1,1,1,72,48,48,72,72},{1,1,1,1,96,120,120,96,144},
				{1,1,1,1,48,72,72,72,96},{1,1,1,1,48,72,72,72,96}};
		
		baojilv = new int[] {25,25,25,0,0};	//玩家暴击率
		
		shanbilv = new int[] {15,15,15,0,0};	//玩家闪避率
		
		zhuangtai = new int[][] {{0,0,0,0,0,0,0},{0,0,0,0,0,0,0},
				{0,0,0,0,0,0,0},{0,0,0,0,0,0,0},{0,0,0,0,0,0,0}};

		zhuangtaiTime = new int[3][7];
		
		playerInitX = 120;
		playerInitY = 144;
		xOffSet = 0;
		yOffSet = 0;
		yOffset1 = 0;
		playerX = 120;
		playerY = 48;
		myPlayer = new SpriteX_2[3];
		playerYinzi = new SpriteX_2[3];
		
		nameImage = new Image[5];
		name = new String[] {"瓦尔特","莉莉娜","雷纳德","西鲁菲斯","德克"};
		monName = new String[][] {{"","树精","","","","幽暗树精","","","",""},
			{"","食人花","","","恶魔草","","","","",""},
			{"","野狼弓手","","","","","魔狼弓手","","",""},
			{"","","","","恶灵法师","","洛克巫师","","",""},
			{"","","","","幽灵战士","邪灵斗士","","","",""},
			{"风之精灵","","","","","","","","","精灵弓手"},
			{"火之精灵","","","","","","","","","炎魔"},
			{"牛头护卫","","蛮牛怪","","","野牛战士","","","","蛮牛怪"},
			{"","","","","","","佣兵","士兵","",""},
			{"特洛克","特洛克","","","","","","","",""}};
		desp = new String[] {"主角之一，憨厚，正直，勇敢，坚强，领袖风范。" +
				"20年前，在瓦尔特4岁时，父母在末日之战中不幸死亡。从那之后，瓦尔特一" +
				"直被哈亚拉村长所抚养。",
				"主角之一，可爱，聪明，正义，多愁善感，感情用事，魔法精通。" +
				"身为卡塞特帝国大祭司西鲁菲斯的女儿，天生就有魔法天赋。" +
				"因从小失去母亲，所以特别依赖父亲，性情文静。" +
				"西鲁菲斯遇难后，莉莉娜同瓦尔特一起踏上了阻止特洛克解开深渊魔王封印之路。",
				"主角之一，冷静，沉默，做事严谨，不爱说话。" +
				"身世背景？？流浪世界的一名弓剑手，在遇到了瓦尔特之后，便开始协助瓦尔特一起阻止特洛克阴谋的旅程。",
				"正直，坚强，爱国，名人。卡塞特帝国的大法师。" +
				"为人正值无私。受到卡塞特人民的崇拜。" +
				"身穿白色魔法布袍，头戴白色魔法帽。右手拿着一根镶有红色宝石的魔杖。" +
				"为了阻止特洛克解开深渊魔王封印，踏上了一条不归之路。与白银骑士德克是最要好的朋友。",
				"崇尚正义和平，正直，讨厌一切邪恶的事物。卡塞特帝国的皇室卫队队长，" +
				"控制着皇宫内部的军队权力。在末日之战中，就是他将深渊魔王封印在剑中。" +
				"幻想成为卡塞特帝国主人的特洛克，施展黑魔法将德克灵魂控制。" +
				"使德克成为了特洛克的傀儡。与大祭祀西鲁菲斯是最要好的朋友。"};
		weaponVec = new Vector();
		weaponVecNum = new Vector();
		jacketVec1 = new Vector();
		jacketVec1Num = new Vector();
		jacketVec2 = new Vector();
		jacketVec2Num = new Vector();
		jacketVec3 = new Vector();
		jacketVec3Num = new Vector();
		jacketVec4 = new Vector();
		jacketVec4Num = new Vector();
		medicVec = new Vector();
		medicVecNum = new Vector();
		
		/**
		 * 己装备物品标记
		 */
		playerZb = new int[][] {{-1,-1,-1,-1,-1},{-1,-1,-1,-1,-1},
				{-1,-1,-1,-1,-1},{0},{0}};
		
		/**
		 * 玩家得到的武器品阶
		 */
		playerWqRank = new int[3][9];
		
		/**
		 * 玩家己装备的武器品阶
		 */
		playerZbRank = new int[3][9];
		
		//天命其他标记
		isLianjin = false;
		shanbi = 0;
		isZuanzhu = false;
		molihuifu = 0;
		isMeiying = false;
		benleijian = 0;
		
		// Adding 0 through changeAtt and changeDef leaves the starting stats as set above. If a
		// renming image fails to load, that character's name image stays null.
		for(int i = 0; i < hp.length; i++) {
			changeAtt(i, 0);
			changeDef(i, 0);
			
			try {
				nameImage[i] = Image.createImage("/game2/renming" + i + ".png");
			} catch (IOException ex) {
			}
		}
	}
	
	public void changeRank() {
		
	}
	
	/**
	 * Takes a character number directly, with no slot lookup and no alive check, unlike addAtt.
	 */
	public void changeAtt(int rId, int num) {
		attackPoint[rId] += num;
	}
	
	public void changeDef(int rId, int num) {
		defendPoint[rId] += num;
	}
	
	/**
	 * The old item is unequipped first, so it returns to the inventory and its bonus is undone
	 * before the new one applies. One copy of dId then leaves the inventory with its effect
	 * applied to the slot the character stands in, and dId is recorded as equipped.
	 */
	public void chuanZb(int rId, int zId, int dId) {
		if(playerZb[rId][zId] >= 0) {
			xieZb(rId, zId);
		}
		clearSth(dId, 1, getWeizhi(rId), true);
		playerZb[rId][zId] = dId;
	}
	
	/**
	 * rId is a character number; clearSth, addAtt and addDef take the party slot it stands in.
	 */
	int getWeizhi(int rId) {
		for(int i = 0; i < bianhuaoId.length; i++) {
			if(bianhuaoId[i] == rId) {
				return i;
			}
		}
		// A character who is not in the party falls back to slot 0, the leader.
		return 0;
	}
	
	/**
	 * Puts the item back through addSth. Only ids above 43 carry bonuses, and they are reversed
	 * here: max HP and max MP drop by character number, current values are clamped, and attack and
	 * defense go through the slot. Example: hpmax 4200, addHP 200 and hp 4150 leave hpmax 4000 and
	 * hp 4000. The slot is always marked -1 afterwards, even when it was already empty.
	 */
	public void xieZb(int rId, int zId) {
		if(playerZb[rId][zId] >= 0) {
			addSth(playerZb[rId][zId], 1);
			Property property = (Property)MangeState.mangeState.myAppData.properties.get(Integer.valueOf("" + playerZb[rId][zId]));
			if(property.ID > 43) {
				hpmax[rId] -= property.addHP;
				if(hpmax[rId] < hp[rId]) {
					hp[rId] = hpmax[rId];
				}
				mpmax[rId] -= property.addMP;
				if(mpmax[rId] < mp[rId]) {
					mp[rId] = mpmax[rId];
				}
				addAtt(getWeizhi(rId), -property.addAttackPoint);
				addDef(getWeizhi(rId), -property.addDefendPoint);
			}
		}
		playerZb[rId][zId] = -1;
	}
	
	/**
	 * One row per STH_ type, listing item ids to try in order. Rows 0 and 1 share the tail 8–11.
	 * Rows 2–8 pair one cure item with 26, which clears every status in clearSth. Row 9 holds 28
	 * and 29, which restore hp in clearSth.
	 */
	int[][] sthId = new int[][] {{0,1,2,3,12,13,14,8,9,10,11},
			{4,5,6,7,15,16,17,8,9,10,11},
			{19,26},{20,26},{21,26},{22,26},{23,26},{24,26},{25,26},{28,29}};
	
	public static final int STH_HP					= 0;
	public static final int STH_MP					= 1;
	public static final int STH_ZONGDU				= 2;
	public static final int STH_HUNLUAN				= 3;
	public static final int STH_ZUZHOU				= 4;
	public static final int STH_FENGJI				= 5;
	public static final int STH_ZHIMANG				= 6;
	public static final int STH_XUANYUN				= 7;
	public static final int STH_BINGDONG			= 8;
	public static final int STH_FUHUO				= 9;
	
	/**
	 * Returns the first id of the row that is held in medicVec. Example: for STH_HP with item 0
	 * absent but item 1 held, it returns 1; when none is held it returns -1.
	 */
	public int getSthId(int type) {
		int djId = -1;
		for(int j = 0; j < sthId[type].length; j++) {
			djId = beibaoYou(sthId[type][j]);
			if(djId != -1) {
				return djId;
			}
		}
		return djId;
	}
	
	/**
	 * Searches only medicVec. Each entry is resolved to its Property, and a match returns that
	 * Property's ID, which equals id.
	 */
	public int beibaoYou(int id) {
		for(int i = 0; i < medicVec.size(); i++) {
			Property property = (Property)MangeState.mangeState.myAppData.properties.get(Integer.valueOf("" +
					Integer.parseInt(medicVec.elementAt(i).toString())));
			if(property.ID == id) {
				return property.ID;
			}
		}
		return -1;
	}
	
	public int getZb(int rId, int zId) {
		return playerZb[rId][zId];
	}
	
	/**
	 * Vertical gap between playerY and the sprite's y; paint adds it and getRow subtracts it
	 * again.
	 */
	public int pianyiY = 16;
	
	SpriteX_2 huifuxiaoguo;
	SpriteX_2 feiting;
	int feitingY;
	
	/**
	 * When set, drawTongban overlays the recovery effect on every follower it draws.
	 */
	public boolean isHuifu;
	
	/**
	 * Converts a slot sprite's screen y into a 24-pixel tile row of the map. Example: y 160 with
	 * yOffSet 48 gives (144 + 48) / 24 = 8. An empty slot uses the leader's sprite.
	 */
	public int getRow(int id) {
		int pos;
		if(myPlayer[id] != null) {
			pos = myPlayer[id].getY() - pianyiY;
		} else {
			pos = myPlayer[0].getY() - pianyiY;
		}
		return (pos + yOffSet) / 24;
	}
	
	/**
	 * Removes the 12-pixel horizontal draw offset that paint adds. Example: x 132 with xOffSet 24
	 * gives (120 + 24) / 24 = 6.
	 */
	public int getCol(int id) {
		int pos;
		if(myPlayer[id] != null) {
			pos = myPlayer[id].getX() - 12;
		} else {
			pos = myPlayer[0].getX() - 12;
		}
		return (pos + xOffSet) / 24;
	}
	
	/**
	 * A follower's direction is read from the history entry tongbanjuli * id steps back, the same
	 * entry drawTongban draws it from.
	 */
	public int getDir(int id) {
		int mdir = 0;
		if(myPlayer[id] != null) {
			mdir = recPlayerXY[id * tongbanjuli][4];
		} else {
			mdir = curDir;
		}
		return mdir;
	}
	
	/**
	 * Converts a tile row into pixels. Past playerInitY the leader is pinned at that line and the
	 * map scrolls instead. Example: row 10 gives rr 240, so yOffSet is 96. If the map were only 60
	 * pixels taller than the screen, yOffSet would be clamped to 60 and playerY would become 240 -
	 * 60 = 180.
	 */
	public void setRow(int row) {
		int rr = 24 * row;
		if(rr > playerInitY) {
			playerY = playerInitY;
			yOffSet = rr - playerInitY;
			if(yOffSet + MyPam.SCREEN_HEIGHT > MangeState.mangeState.myAppData.curMapHeight) {
				yOffSet = MangeState.mangeState.myAppData.curMapHeight - MyPam.SCREEN_HEIGHT;
				if(yOffSet < 0) {
					yOffSet = 0;
				}
				playerY = rr - yOffSet;
			}
		} else {
			// Near the top, the offset becomes the negative of yOffSetTemp, the same bound control
			// uses, and playerY is shifted by that amount.
			yOffSet = 0 - yOffSetTemp;
			playerY = rr - yOffSetTemp;
		}
	}
	
	/**
	 * Works like setRow but without yOffSetTemp. Example: col 3 gives cc 72, which is not past
	 * 120, so xOffSet is 0 and playerX is 72.
	 */
	public void setCol(int col) {
		int cc = 24 * col;
		if(cc > playerInitX) {
			playerX = playerInitX;
			xOffSet = cc - playerInitX;
			if(xOffSet + MyPam.SCREEN_WIDTH > MangeState.mangeState.myAppData.curMapWidth) {
				xOffSet = MangeState.mangeState.myAppData.curMapWidth - MyPam.SCREEN_WIDTH;
				if(xOffSet < 0) {
					xOffSet = 0;
				}
				playerX = cc - xOffSet;
			}
		} else {
			xOffSet = 0;
			playerX = cc;
		}
	}
	
	public int getHp(int id) {
		return hp[id];
	}
	
	public int getHpmax(int id) {
		return hpmax[id];
	}
	
	public int getMp(int id) {
		return mp[id];
	}
	
	public int getMpmax(int id) {
		return mpmax[id];
	}
	
	/**
	 * Ignores id and returns the single shared training exp.
	 */
	public int getExp(int id) {
		return exp;
	}
	
	public int getAtt(int id) {
		return attackPoint[id];
	}
	
	public int getDef(int id) {
		return defendPoint[id];
	}
	
	/**
	 * Uses column actionId of the leader character's row, minus 1, which is the idle variant paint
	 * also picks when stopped.
	 */
	public void setAction(int actionId) {
		myPlayer[0].setAction(tongbanAction[bianhuaoId[0]][actionId] - 1);
	}
	
	/**
	 * Each frame the leader's action is chosen again: stopped uses the walk action minus 1 and
	 * shadow column 4, moving uses the walk action and column 5. Example: character 0 facing LEFT
	 * gives action 4 and shadow 0 when stopped, and action 5 and shadow 2 when moving.
	 */
	public void paint(Graphics mg) {
		if(CTRLMove == STOP) {
			myPlayer[0].setAction(tongbanAction[bianhuaoId[0]][curDir] - 1);
			playerYinzi[0].setAction(tongbanAction[bianhuaoId[0]][4]);
		} else {
			myPlayer[0].setAction(tongbanAction[bianhuaoId[0]][curDir]);
			playerYinzi[0].setAction(tongbanAction[bianhuaoId[0]][5]);
		}
		// When the screen-move flag is set, the sprite is drawn relative to the current yOffSet
		// plus yOffset1 instead of at playerY alone.
		if(!MangeState.mangeState.myAppData.isMoveScreen) {
			myPlayer[0].setPosition(playerX + 12, playerY + pianyiY);
			//绘制角色阴影
			if(feitingState == 0) {
				playerYinzi[0].paint(mg, playerX + 12, playerY + pianyiY - 2);
			}
		} else {
			myPlayer[0].setPosition(playerX + 12, playerY + pianyiY - yOffSet + yOffset1);
			if(feitingState == 0) {
				playerYinzi[0].paint(mg, playerX + 12, playerY + pianyiY - yOffSet + yOffset1 - 2);
			}
		}
		
		// While flying, the leader sprite is only positioned, not painted. The flying sprite is
		// drawn at its place, using action curDir when airborne and curDir + 4 while rising or
		// landing.
		if(feitingState != 0) {
			//绘制飞腾
			if(feiting == null) {
				feiting = new SpriteX_2("/zj/123.sprite", "/zj/123.png");
			}
			feiting.setAction(curDir + (feitingState == 1 ? 0 : 4));
			feiting.paint(mg, myPlayer[0].getX(), myPlayer[0].getY() + (feitingState == 1 ? 0 : feitingY));
			feiting.nextFrame();
			
			// The climb moves 2 pixels per frame from 0 to -76, which takes 38 frames, and then
			// switches to airborne.
			if(feitingState == 2) {
				if(feitingY > -76) {
					feitingY -= 2;
					if(feitingY <= -76) {
						feitingState = 1;
					}
				}
			}
			// Landing also takes 38 frames from -76 back to 0. At 0 it frees the flying sprite and
			// returns to state 0, so the next flight reloads it.
			if(feitingState == -1) {
				if(feitingY < 0) {
					feitingY += 2;
					if(feitingY >= 0) {
						feiting.releaseAllAction();
						feiting = null;
						feitingY = 0;
						feitingState = 0;
					}
				}
			}
		} else {
			myPlayer[0].paint(mg);
			myPlayer[0].nextFrame();
			playerYinzi[0].nextFrame();
		}
	}
	
	/**
	 * The lowest yOffSet that UP may scroll to; it is 0 unless changed elsewhere.
	 */
	int yOffSetTemp = 0;
	
	/**
	 * Only slot 0 is controlled. On each axis the leader walks on screen until it reaches
	 * playerInitX or playerInitY, then the map scrolls until its edge, and then the leader walks
	 * on toward the screen edge. Example: with playerX 120, xOffSet 0 and RIGHT at spd 5 on a wide
	 * map, xOffSet becomes 5 while playerX stays 120. jilu runs even on STOP, so followers close
	 * in on a still leader.
	 */
	public void control(int id, int spd) {
		if(id > 0) { return; }
		switch(CTRLMove) {
		case UP:
			if(playerY > playerInitY) {
				playerY -= spd;
			} else {
				if(yOffSet > yOffSetTemp) {
					yOffSet -= spd;
					if(yOffSet < yOffSetTemp) {
						yOffSet = yOffSetTemp;
					}
				} else {
					playerY -= spd;
					if(playerY <= 0) {
						playerY = 0;
					}
				}
			}
			break;
		case DOWN:
			if(playerY < playerInitY) {
				playerY += spd;
			} else {
				// The bottom scroll limit includes yOffSetTemp. Past it, the leader moves down
				// only while playerY is below 296.
				if(yOffSet + MyPam.SCREEN_HEIGHT + yOffSetTemp < MangeState.mangeState.myAppData.curMapHeight) {
					yOffSet += spd;
				} else {
					if(playerY < 240 + 56) {
						playerY += spd;
					}
				}
			}
			break;
		case LEFT:
			if(playerX > playerInitX) {
				playerX -= spd;
			} else {
				if(xOffSet > 0) {
					xOffSet -= spd;
					if(xOffSet < 0) {
						xOffSet = 0;
					}
				} else {
					if(playerX > 0) {
						playerX -= spd;
					}
					if(playerX <= 0) {
						playerX = 0;
					}
				}
			}
			break;
		case RIGHT:
			if(playerX < playerInitX) {
				playerX += spd;
			} else {
				if(xOffSet + MyPam.SCREEN_WIDTH < MangeState.mangeState.myAppData.curMapWidth) {
					xOffSet += spd;
				} else {
					// At the right edge the leader stops 24 pixels short of the screen width.
					if(playerX < MyPam.SCREEN_WIDTH - 24) {
						playerX += spd;
					}
				}
			}
			break;
		}
		jilu();
	}
	
	/**
	 * 记录角色的位置x,y和角度 
	 * [0]xOffSet,[1]yOffSet,[2]playerX,[3]playerY,[4]curDir
	 */
	public int[][] recPlayerXY = new int[24][5];
	int curRecId;
	/**
	 * Shifts the history down one entry and writes the newest state to entry 0, so entry k holds
	 * the state from k calls ago. curRecId limits the shift to entries already written and stops
	 * at 23, the last index, so the oldest entry then drops off. Nothing is recorded while the
	 * leader has no sprite.
	 */
	public void jilu() {
		if(myPlayer[0] != null) {
			for(int i = curRecId; i > 0; i--) {
				recPlayerXY[i][0] = recPlayerXY[i - 1][0];
				recPlayerXY[i][1] = recPlayerXY[i - 1][1];
				recPlayerXY[i][2] = recPlayerXY[i - 1][2];
				recPlayerXY[i][3] = recPlayerXY[i - 1][3];
				recPlayerXY[i][4] = recPlayerXY[i - 1][4];
			}
			recPlayerXY[0][0] = xOffSet;
			recPlayerXY[0][1] = yOffSet;
			recPlayerXY[0][2] = playerX;
			recPlayerXY[0][3] = playerY;
			recPlayerXY[0][4] = curDir;
			if(curRecId < recPlayerXY.length - 1) {
				curRecId++;
			}
		}
	}
	
	/**
	 * Every entry gets the current state, so the followers start on the leader. On level 1 or map
	 * 0, the entries at tongbanjuli and twice that are moved 24 pixels to either side across the
	 * facing: sideways for UP and DOWN, up and down for LEFT and RIGHT.
	 */
	public void initJilu() {
		for(int i = 0; i < recPlayerXY.length; i++) {
			recPlayerXY[i][0] = xOffSet;
			recPlayerXY[i][1] = yOffSet;
			recPlayerXY[i][2] = playerX;
			recPlayerXY[i][3] = playerY;
			recPlayerXY[i][4] = curDir;
		}
		if(GameState1.curLevelNo == 1 || GameState1.curMapNo == 0) {
			switch(curDir) {
			case UP:
			case DOWN:
				recPlayerXY[tongbanjuli][2] = playerX - 24;
				recPlayerXY[tongbanjuli * 2][2] = playerX + 24;
				break;
			case LEFT:
			case RIGHT:
				recPlayerXY[tongbanjuli][3] = playerY - 24;
				recPlayerXY[tongbanjuli * 2][3] = playerY + 24;
				break;
			}
		}
	}
	
	/**
	 * 伴随编号
	 */
	int[][] tongbanAction = new int[][] {{1,3,5,7,0,2},{1,3,5,7,0,1},{1,3,5,7,0,1},
			{1,3,5,7,0,1},{1,3,5,7,0,1}};
	/**
	 * 同伴间距
	 */
	public int tongbanjuli = 8;
	/**
	 * Only set to true here, when slot 2 reaches its target in formations 1, 3 and 4; formation 2
	 * never sets it.
	 */
	public boolean isDaowei;
	int teshuY;
	/**
	 * Called with a screen row so followers are drawn between map rows. Nothing is drawn while
	 * flying. Slot i draws from history entry i * tongbanjuli, so with spacing 8 slots 1 and 2
	 * read entries 8 and 16, inside the 24 recorded. Missing sprites are loaded from the character
	 * number.
	 */
	public void drawTongban(int id, Graphics g, int fId) {
		if(feitingState != 0) { return; }
		for(int i = 1; i < bianhuaoId.length; i++) {
			if(bianhuaoId[i] >= 0) {
				if(myPlayer[i] == null) {
					loadSpx(i, bianhuaoId[i]);
				}
				// The follower is drawn when its recorded map y, minus the current yOffSet plus
				// pianyiY and divided by 24, equals id. It is drawn regardless when gunId is 0.
				if(id == (recPlayerXY[i * tongbanjuli][1] + recPlayerXY[i * tongbanjuli][3]
				        - yOffSet + pianyiY) / 24 || MangeState.mangeState.myAppData.gunId == 0 ) {
					if(fId == 0) {
						if(CTRLMove == STOP) {
							// The action comes from the recorded direction in the follower's own
							// tongbanAction row. Shadow actions 4 and 5 are fixed here rather than
							// read per character. The recorded offset plus screen x, minus the
							// current xOffSet, turns a map position back into a screen position.
							myPlayer[i].setAction(tongbanAction[bianhuaoId[i]][recPlayerXY[i * tongbanjuli][4]] - 1);
							playerYinzi[i].setAction(4);
						} else {
							myPlayer[i].setAction(tongbanAction[bianhuaoId[i]][recPlayerXY[i * tongbanjuli][4]]);
							playerYinzi[i].setAction(5);
						}
						myPlayer[i].setPosition(recPlayerXY[i * tongbanjuli][0] +
								recPlayerXY[i * tongbanjuli][2] - xOffSet + 12,
								recPlayerXY[i * tongbanjuli][1] + recPlayerXY[i * tongbanjuli][3]
						        - yOffSet + pianyiY);
					} else {
						// Formations move slots 1 and 2 by 2 pixels per pass toward points
						// relative to the leader, first along one axis and then the other. This
						// block moves both slots whatever slot i is, so both must be loaded, and
						// each passing slot moves them again.
						switch(fId) {
						// Slot 1 goes to 20 left of the leader and slot 2 to 20 right, then each
						// rises while more than 20 below the leader.
						case 1:
							if(myPlayer[1].getX() > myPlayer[0].getX() - 20) {
								myPlayer[1].setX(myPlayer[1].getX() - 2);
								myPlayer[1].setAction(5);
							} else {
								if(myPlayer[1].getY() > myPlayer[0].getY() + 20) {
									myPlayer[1].setY(myPlayer[1].getY() - 2);
									myPlayer[1].setAction(1);
								} else {
									myPlayer[1].setAction(0);
								}
							}
							if(myPlayer[2].getX() < myPlayer[0].getX() + 20) {
								myPlayer[2].setX(myPlayer[2].getX() + 2);
								myPlayer[2].setAction(5);
							} else {
								if(myPlayer[2].getY() > myPlayer[0].getY() + 20) {
									myPlayer[2].setY(myPlayer[2].getY() - 2);
									myPlayer[2].setAction(1);
								} else {
									isDaowei = true;
									myPlayer[2].setAction(0);
								}
							}
							break;
						// Forms a column below the leader: slot 1 at 32 pixels and slot 2 at 64
						// pixels down, both then lined up with the leader's x.
						case 2:
							if(myPlayer[1].getY() < myPlayer[0].getY() + 32) {
								myPlayer[1].setY(myPlayer[1].getY() + 2);
								myPlayer[1].setAction(3);
							} else {
								if(myPlayer[1].getX() < myPlayer[0].getX()) {
									myPlayer[1].setX(myPlayer[1].getX() + 2);
									myPlayer[1].setAction(7);
								} else {
									myPlayer[1].setAction(0);
								}
							}
							if(myPlayer[2].getY() < myPlayer[0].getY() + 64) {
								myPlayer[2].setY(myPlayer[2].getY() + 2);
								myPlayer[2].setAction(3);
							} else {
								if(myPlayer[2].getX() > myPlayer[0].getX()) {
									myPlayer[2].setX(myPlayer[2].getX() - 2);
									myPlayer[2].setAction(5);
								} else {
									myPlayer[2].setAction(0);
								}
							}
							break;
						// Both slots move to 20 right of the leader. Slot 1 then descends to 20
						// below the leader, and slot 2 descends only while more than 20 above it.
						case 3:
							if(myPlayer[1].getX() < myPlayer[0].getX() + 20) {
								myPlayer[1].setX(myPlayer[1].getX() + 2);
								myPlayer[1].setAction(7);
							} else {
								if(myPlayer[1].getY() < myPlayer[0].getY() + 20) {
									myPlayer[1].setY(myPlayer[1].getY() + 2);
									myPlayer[1].setAction(3);
								} else {
									myPlayer[1].setAction(4);
								}
							}
							if(myPlayer[2].getX() < myPlayer[0].getX() + 20) {
								myPlayer[2].setX(myPlayer[2].getX() + 2);
								myPlayer[2].setAction(7);
							} else {
								if(myPlayer[2].getY() < myPlayer[0].getY() - 20) {
									myPlayer[2].setY(myPlayer[2].getY() + 2);
									myPlayer[2].setAction(3);
								} else {
									isDaowei = true;
									myPlayer[2].setAction(4);
								}
							}
							break;
						// Forms a column above the leader: slot 1 at 32 pixels and slot 2 at 64
						// pixels up, then both move left to the leader's x.
						case 4:
							if(myPlayer[1].getY() > myPlayer[0].getY() - 32) {
								myPlayer[1].setY(myPlayer[1].getY() - 2);
								myPlayer[1].setAction(1);
							} else {
								if(myPlayer[1].getX() > myPlayer[0].getX()) {
									myPlayer[1].setX(myPlayer[1].getX() - 2);
									myPlayer[1].setAction(5);
								} else {
									myPlayer[1].setAction(2);
								}
							}
							if(myPlayer[2].getY() > myPlayer[0].getY() - 64) {
								myPlayer[2].setY(myPlayer[2].getY() - 2);
								myPlayer[2].setAction(1);
							} else {
								if(myPlayer[2].getX() > myPlayer[0].getX()) {
									myPlayer[2].setX(myPlayer[2].getX() - 2);
									myPlayer[2].setAction(5);
								} else {
									isDaowei = true;
									myPlayer[2].setAction(2);
								}
							}
							break;
						}
					}
					// The shadow is painted 3 pixels above the sprite's feet and before it, so the
					// body covers it; frames advance only after painting.
					playerYinzi[i].paint(g, myPlayer[i].getX(), myPlayer[i].getY() - 3);
					myPlayer[i].paint(g);
					playerYinzi[i].nextFrame();
					myPlayer[i].nextFrame();
					// The effect sprite is loaded once and kept, and its frame is not advanced in
					// this loop.
					if(isHuifu) {
						if(huifuxiaoguo == null) {
							huifuxiaoguo = new SpriteX_2("/spx/huifuxiaoguo.sprite", "/spx/huifuxiaoguo.png");
						}
						huifuxiaoguo.paint(g, myPlayer[i].getX(), myPlayer[i].getY() - 10);
					}
				}
			}
		}
	}
	
	int[] fangshi1 = new int[] {5,5,5};
	
	/**
	 * Sprite files are chosen by character number, and the shadow is built from the shared
	 * spxYinzi; both are stored at party slot id.
	 */
	public void loadSpx(int id, int bianhao) {
		myPlayer[id] = new SpriteX_2("/zj/tb" + bianhao + ".sprite", "/zj/tb" + bianhao + ".png");
		playerYinzi[id] = new SpriteX_2(MangeState.mangeState.myAppData.spxYinzi);
	}
	
	/**
	 * Nulls the sprite of each occupied slot and calls removeAllSpx once per occupied slot;
	 * drawTongban reloads followers when it next draws them.
	 */
	public void clearSpx() {
		for(int i = 0; i < myPlayer.length; i++) {
			if(bianhuaoId[i] >= 0) {
				SpriteX_2.removeAllSpx();
				myPlayer[i] = null;
			}
		}
	}
	
	/**
	 * A character already in the party is ignored. Otherwise it takes the first empty slot from 1
	 * upward, so slot 0 is never filled here, and a full party ignores the request. Example:
	 * {0,-1,-1} adding 2 gives {0,2,-1}.
	 */
	public void addTongban(int bianhao) {
		boolean biaozhi = false;
		for(int i = 0; i < bianhuaoId.length; i++) {
			if(bianhuaoId[i] == bianhao) {
				biaozhi = true;
				break;
			}
		}
		if(!biaozhi) {
			int id = -1;
			for(int i = 1; i < bianhuaoId.length; i++) {
				if(bianhuaoId[i] == -1) {
					id = i;
					break;
				}
			}
			if(id >= 0) {
				loadSpx(id, bianhao);
				bianhuaoId[id] = bianhao;
			}
			return;
		}
	}
	
	/**
	 * Builds fresh arrays with the two slots' sprites and character numbers exchanged and the rest
	 * copied. Example: {0,1,2} swapping 0 and 2 gives {2,1,0}. Both slots must already hold
	 * sprites or nothing changes. playerYinzi is left as it was.
	 */
	public void huanwei(int id, int mudiId) {
		if(myPlayer[id] == null || myPlayer[mudiId] == null) { return; }
		int[] xinbianhuao = new int[3];
		SpriteX_2[] myPlayer1 = new SpriteX_2[3];
		
		myPlayer1[mudiId] = myPlayer[id];
		myPlayer1[id] = myPlayer[mudiId];
		
		xinbianhuao[mudiId] = bianhuaoId[id];
		xinbianhuao[id] = bianhuaoId[mudiId];
		
		for(int i = 0; i < myPlayer1.length; i++) {
			if(i != id && i != mudiId) {
				xinbianhuao[i] = bianhuaoId[i];
				if(myPlayer[i] != null) {
					myPlayer1[i] = myPlayer[i];
				}
			}
		}
		
		myPlayer = myPlayer1;
		bianhuaoId = xinbianhuao;
	}
	
	/**
	 * Counting starts at -1, so the result is the number of followers: {0,1,-1} gives 1 and a full
	 * party gives 2.
	 */
	public int getPlayerNum() {
		int num = -1;
		for(int i = 0; i < bianhuaoId.length; i++) {
			if(bianhuaoId[i] >= 0) {
				num++;
			}
		}
		return num;
	}
	
	/**
	 * Same count limited to character numbers 0–2. Example: {0,3,-1} gives 0.
	 */
	public int getPlayerZJNum() {
		int num = -1;
		for(int i = 0; i < bianhuaoId.length; i++) {
			if(bianhuaoId[i] >= 0 && bianhuaoId[i] < 3) {
				num++;
			}
		}
		return num;
	}
	
	/**
	 * 人物编号
	 */
	public int[] bianhuaoId = {0,-1,-1};
	/**
	 * The party's character numbers in ascending order, as built by initBianhao.
	 */
	public int[] mybianhua = {0,-1,-1};
	boolean isBianhao1;
	boolean isBianhao2;
	boolean isBianhao3;
	boolean isBianhao4;
	
	/**
	 * Clears the list, always puts character 0 first, then adds each of characters 1–4 found in
	 * bianhuaoId in number order, whatever slot it holds. Example: {0,3,1} gives {0,1,3}.
	 */
	public void initBianhao() {
		int id = -1;
		mybianhua[0] = id;
		mybianhua[1] = id;
		mybianhua[2] = id;

		isBianhao1 = false;
		isBianhao2 = false;
		isBianhao3 = false;
		isBianhao4 = false;
		id = 0;
		
		mybianhua[id++] = 0;
		for(int i = 0; i < bianhuaoId.length; i++) {
			if(bianhuaoId[i] == 1) {
				isBianhao1 = true;
			}
			if(bianhuaoId[i] == 2) {
				isBianhao2 = true;
			}
			if(bianhuaoId[i] == 3) {
				isBianhao3 = true;
			}
			if(bianhuaoId[i] == 4) {
				isBianhao4 = true;
			}
		}
		if(isBianhao1) {
			mybianhua[id++] = 1;
		}
		if(isBianhao2) {
			mybianhua[id++] = 2;
		}
		if(isBianhao3) {
			mybianhua[id++] = 3;
		}
		if(isBianhao4) {
			mybianhua[id++] = 4;
		}
		
	}
	
	/**
	 * Removes a character and shifts later slots down so that occupied slots stay contiguous,
	 * emptying the last one. Example: {0,1,2} removing 1 gives {0,2,-1}. Removing the leader moves
	 * slot 1 into slot 0, and a character not in the party changes nothing.
	 */
	public void tuichu(int bianhuao) {
		for(int i = 0; i < bianhuaoId.length; i++) {
			if(bianhuaoId[i] == bianhuao) {
				myPlayer[i] = null;
				bianhuaoId[i] = -1;
				for(int c = i; c < bianhuaoId.length - 1; c++) {
					bianhuaoId[c] = bianhuaoId[c + 1];
					myPlayer[c] = myPlayer[c + 1];
				}
				myPlayer[myPlayer.length - 1] = null;
				bianhuaoId[myPlayer.length - 1] = -1;
				break;
			}
		}
	}
	
	/**
	 * -1,素有有效且活着人物都加;
	 * 0~3,直接对相应的编号的英雄加血
	 */
	public int addHpNum;
	/**
	 * 1 after a party-wide addHp, 0 after a single one. addHpNum keeps the last amount passed,
	 * even when nobody changed.
	 */
	public int daojuType;
	
	/**
	 * zId is a party slot, or -1 for everyone. Only living characters (hp above 0) change, and the
	 * result is capped at max. A negative result becomes 1, while exactly 0 stays 0. Example: hp
	 * 3800/4000 plus 500 gives 4000; hp 100 minus 300 gives 1.
	 */
	public void addHp(int zId, int num) {
		if(zId == -1) {
			for(int c = 0; c < bianhuaoId.length; c++) {
				if(bianhuaoId[c] >= 0 && hp[bianhuaoId[c]] > 0) {
					hp[bianhuaoId[c]] += num;
					if(hp[bianhuaoId[c]] > hpmax[bianhuaoId[c]]) {
						hp[bianhuaoId[c]] = hpmax[bianhuaoId[c]];
					}
					if(hp[bianhuaoId[c]] < 0) {
						hp[bianhuaoId[c]] = 1;
					}
				}
			}
			daojuType = 1;
		} else {
			if(hp[bianhuaoId[zId]] > 0) {
				hp[bianhuaoId[zId]] += num;
				if(hp[bianhuaoId[zId]] > hpmax[bianhuaoId[zId]]) {
					hp[bianhuaoId[zId]] = hpmax[bianhuaoId[zId]];
				}
				if(hp[bianhuaoId[zId]] < 0) {
					hp[bianhuaoId[zId]] = 1;
				}
			}
			daojuType = 0;
		}
		addHpNum = num;
	}
	
	/**
	 * Same targeting as addHp, including the alive test on hp; the result is kept between 0 and
	 * mpmax.
	 */
	public void addMp(int zId, int num) {
		if(zId == -1) {
			for(int c = 0; c < bianhuaoId.length; c++) {
				if(bianhuaoId[c] >= 0 && hp[bianhuaoId[c]] > 0) {
					mp[bianhuaoId[c]] += num;
					if(mp[bianhuaoId[c]] > mpmax[bianhuaoId[c]]) {
						mp[bianhuaoId[c]] = mpmax[bianhuaoId[c]];
					}
					if(mp[bianhuaoId[c]] < 0) {
						mp[bianhuaoId[c]] = 0;
					}
				}
			}
		} else {
			if(hp[bianhuaoId[zId]] > 0) {
				mp[bianhuaoId[zId]] += num;
				if(mp[bianhuaoId[zId]] > mpmax[bianhuaoId[zId]]) {
					mp[bianhuaoId[zId]] = mpmax[bianhuaoId[zId]];
				}
				if(mp[bianhuaoId[zId]] < 0) {
					mp[bianhuaoId[zId]] = 0;
				}
			}
		}
	}
	
	/**
	 * Living characters only, with no upper or lower bound; addDef follows the same rules.
	 */
	public void addAtt(int zId, int num) {
		if(zId == -1) {
			for(int c = 0; c < bianhuaoId.length; c++) {
				if(bianhuaoId[c] >= 0 && hp[bianhuaoId[c]] > 0) {
					attackPoint[bianhuaoId[c]] += num;
				}
			}
		} else {
			if(hp[bianhuaoId[zId]] > 0) {
				attackPoint[bianhuaoId[zId]] += num;
			}
		}
	}
	
	public void addDef(int zId, int num) {
		if(zId == -1) {
			for(int c = 0; c < bianhuaoId.length; c++) {
				if(bianhuaoId[c] >= 0 && hp[bianhuaoId[c]] > 0) {
					defendPoint[bianhuaoId[c]] += num;
				}
			}
		} else {
			if(hp[bianhuaoId[zId]] > 0) {
				defendPoint[bianhuaoId[zId]] += num;
			}
		}
	}
	
	/**
	 * rId indexes hp directly, so it is a character number here. Returns false when the item would
	 * have no effect. Only addRank 0 is checked; other ranks, and ids from 27 up, return true.
	 * Below 19, addMP and addAttackPoint act as HP and MP percentages, as in clearSth. An HP-only
	 * item is refused at full HP, an MP-only item at full MP, and a mixed item only when both are
	 * full.
	 */
	public boolean usedaojuYes(Property property, int rId) {
		boolean flag = true;
        switch(property.addRank){
        case 0:
            if(property.ID < 19){
            	if(property.addMP != 0 && property.addAttackPoint == 0){
                    if(hp[rId] == hpmax[rId])
                        flag = false;
                }
                if(property.addAttackPoint != 0 && property.addMP == 0) {
                    if(mp[rId] == mpmax[rId])
                    	flag = false;
                }
                if(property.addMP != 0 && property.addAttackPoint != 0){
                    if(hp[rId] == hpmax[rId] && mp[rId] == mpmax[rId])
                        flag = false;
                }
                break;
        	}
            // Items 19–25 each cure one status and are refused when it is absent; 26 is refused
            // only when all seven statuses are clear.
            if(property.ID < 27){
                switch(property.ID){
                case 19:
                    if(zhuangtai[rId][0] == 0) {
                    	flag = false;
                    }
                    break;
                case 20:
                    if(zhuangtai[rId][1] == 0) {
                    	flag = false;
                    }
                    break;
                case 21:
                    if(zhuangtai[rId][2] == 0) {
                    	flag = false;
                    }
                    break;
                case 22:
                    if(zhuangtai[rId][3] == 0) {
                    	flag = false;
                    }
                    break;
                case 23:
                    if(zhuangtai[rId][4] == 0) {
                    	flag = false;
                    }
                    break;
                case 24:
                    if(zhuangtai[rId][5] == 0) {
                    	flag = false;
                    }
                    break;
                case 25:
                    if(zhuangtai[rId][6] == 0) {
                    	flag = false;
                    }
                    break;
                case 26:
                    if(zhuangtai[rId][0] == 0 && zhuangtai[rId][1] == 0 && zhuangtai[rId][2] == 0
                    && zhuangtai[rId][3] == 0 && zhuangtai[rId][4] == 0 && zhuangtai[rId][5] == 0
                    && zhuangtai[rId][6] == 0){
                    	flag = false;
                    }
                    break;
                }
            }
        }
        return flag;
    }
	
	/**
	 * The amount to show per character number after an item is used, set by clearSth.
	 */
	public int[] playerPiaofen = new int[5];
	
	/**
	 * The dodge rate item 27 saves before forcing it to 100.
	 */
	public int[] shanbiTemp = new int[5];
	
	/**
	 * [xiaoguo]是否产生释物效果，即恢复hp
	 */
	public void clearSth(int pId, int num, int rId, boolean xiaoguo) {
		// num copies are taken from the item's vector, and the entry is deleted only when its
		// count reaches exactly 0. A count that drops below zero stays in the vector. An item that
		// is not held leaves the inventory unchanged, but its effect still applies when xiaoguo is
		// true.
		Property property = (Property)MangeState.mangeState.myAppData.properties.get(Integer.valueOf("" + pId));
		int type = property.type;
		int id;
		int myNum ;
		switch(type) {
		case 1:	//Weapon
			id = isAdd(weaponVec, pId);
			if(id >= 0) {
				myNum = Integer.parseInt(weaponVecNum.elementAt(id).toString());
				weaponVecNum.setElementAt("" + (myNum - num), id);
				if(myNum - num == 0) {
					weaponVec.removeElementAt(id);
					weaponVecNum.removeElementAt(id);
				}
			}
			break;
		case 2:	//Jacket
			id = isAdd(jacketVec1, pId);
			if(id >= 0) {
				myNum = Integer.parseInt(jacketVec1Num.elementAt(id).toString());
				jacketVec1Num.setElementAt("" + (myNum - num), id);
				if(myNum - num == 0) {
					jacketVec1.removeElementAt(id);
					jacketVec1Num.removeElementAt(id);
				}
			}
			break;
		case 3:
			id = isAdd(jacketVec2, pId);
			if(id >= 0) {
				myNum = Integer.parseInt(jacketVec2Num.elementAt(id).toString());
				jacketVec2Num.setElementAt("" + (myNum - num), id);
				if(myNum - num == 0) {
					jacketVec2.removeElementAt(id);
					jacketVec2Num.removeElementAt(id);
				}
			}
			break;
		case 4:
			id = isAdd(jacketVec3, pId);
			if(id >= 0) {
				myNum = Integer.parseInt(jacketVec3Num.elementAt(id).toString());
				jacketVec3Num.setElementAt("" + (myNum - num), id);
				if(myNum - num == 0) {
					jacketVec3.removeElementAt(id);
					jacketVec3Num.removeElementAt(id);
				}
			}
			break;
		case 5:
			id = isAdd(jacketVec4, pId);
			if(id >= 0) {
				myNum = Integer.parseInt(jacketVec4Num.elementAt(id).toString());
				jacketVec4Num.setElementAt("" + (myNum - num), id);
				if(myNum - num == 0) {
					jacketVec4.removeElementAt(id);
					jacketVec4Num.removeElementAt(id);
				}
			}
			break;
		case 6:	//Medic
			id = isAdd(medicVec, pId);
			if(id >= 0) {
				myNum = Integer.parseInt(medicVecNum.elementAt(id).toString());
				medicVecNum.setElementAt("" + (myNum - num), id);
				if(myNum - num == 0) {
					medicVec.removeElementAt(id);
					medicVecNum.removeElementAt(id);
				}
			}
			break;
		}
		if(xiaoguo) {
			// Below 19, addHP 0 means a single target and anything else means the whole party.
			// addMP is the HP percentage and addAttackPoint the MP percentage, where -1 means a
			// full restore. Example: hpmax 4000 with addMP 30 gives 1200.
			if(property.ID < 19) {
				if(property.addHP == 0){
					addHp(rId, property.addMP == -1 ? hpmax[bianhuaoId[rId]] : hpmax[bianhuaoId[rId]] * property.addMP / 100);
					addMp(rId, property.addAttackPoint == -1 ? mpmax[bianhuaoId[rId]] : property.addAttackPoint * mpmax[bianhuaoId[rId]] / 100);
					// In battle, the floating number shows the HP amount, or the MP amount when
					// the HP part is 0.
					if(MangeState.mangeState.gameState2 != null) {
						playerPiaofen[bianhuaoId[rId]] = property.addMP == -1 ? hpmax[bianhuaoId[rId]] : property.addMP * hpmax[bianhuaoId[rId]] / 100;
						if(playerPiaofen[bianhuaoId[rId]] == 0) {
							playerPiaofen[bianhuaoId[rId]] = property.addAttackPoint == -1 ? mpmax[bianhuaoId[rId]] : property.addAttackPoint * mpmax[bianhuaoId[rId]] / 100;
						}
					}
				}else{
					// The party-wide amount is based on the user's max and is the same for every
					// member: a user with hpmax 4000 at 30% gives each living member 1200.
					addHp(-1, property.addMP == -1 ? hpmax[bianhuaoId[rId]] : property.addMP * hpmax[bianhuaoId[rId]] / 100);
					addMp(-1, property.addAttackPoint == -1 ? mpmax[bianhuaoId[rId]] : property.addAttackPoint * mpmax[bianhuaoId[rId]] / 100);
					if(MangeState.mangeState.gameState2 != null) {
						boolean hpShown = false;
						// Each battle object's character gets the HP amount. If none of them is
						// positive, the MP amount is shown instead.
						for(int i = 0; i < MangeState.mangeState.gameState2.playerObj.length; i++) {
							playerPiaofen[MangeState.mangeState.gameState2.playerObj[i].playerID] 
							        = property.addMP == -1 ? hpmax[bianhuaoId[rId]] : property.addMP * hpmax[bianhuaoId[rId]] / 100;
							if(playerPiaofen[MangeState.mangeState.gameState2.playerObj[i].playerID] > 0) {
								hpShown = true;
							}
						}
						if(!hpShown) {
							for(int i = 0; i < MangeState.mangeState.gameState2.playerObj.length; i++) {
								playerPiaofen[MangeState.mangeState.gameState2.playerObj[i].playerID] 
								        = property.addAttackPoint == -1 ? mpmax[bianhuaoId[rId]] : property.addAttackPoint * mpmax[bianhuaoId[rId]] / 100;
							}
						}
					}
				}
			} else if(property.ID < 27) {
				// Cures match usedaojuYes: 19–25 each clear one status and 26 clears all seven; in
				// battle, the battle object at slot rId is then reset.
				switch(property.ID) {
				case 19:
					zhuangtai[bianhuaoId[rId]][0] = 0;
					break;
				case 20:
					zhuangtai[bianhuaoId[rId]][1] = 0;
					break;
				case 21:
					zhuangtai[bianhuaoId[rId]][2] = 0;
					break;
				case 22:
					zhuangtai[bianhuaoId[rId]][3] = 0;
					break;
				case 23:
					zhuangtai[bianhuaoId[rId]][4] = 0;
					break;
				case 24:
					zhuangtai[bianhuaoId[rId]][5] = 0;
					break;
				case 25:
					zhuangtai[bianhuaoId[rId]][6] = 0;
					break;
				case 26:
					zhuangtai[bianhuaoId[rId]][0] = 0;
					zhuangtai[bianhuaoId[rId]][1] = 0;
					zhuangtai[bianhuaoId[rId]][2] = 0;
					zhuangtai[bianhuaoId[rId]][3] = 0;
					zhuangtai[bianhuaoId[rId]][4] = 0;
					zhuangtai[bianhuaoId[rId]][5] = 0;
					zhuangtai[bianhuaoId[rId]][6] = 0;
					break;
				}
				if(MangeState.mangeState.gameState2 != null) {
					MangeState.mangeState.gameState2.playerObj[rId].zhuangtaiTime = 0;
					MangeState.mangeState.gameState2.playerObj[rId].zhuangtaiID = 0;
					MangeState.mangeState.gameState2.playerObj[rId].drawZhuangtai = false;
					MangeState.mangeState.gameState2.playerObj[rId].initHuifu(-1, -1);
					MangeState.mangeState.gameState2.daoju = 2;
				}
			} else if(property.ID > 43) {		//天命药品
				// Max values are capped at 9999. The hp and mp clamps use rId directly, and the
				// attack and defense bonuses go through the slot.
				hpmax[bianhuaoId[rId]] += property.addHP;
				if(hpmax[bianhuaoId[rId]] > 9999) {
					hpmax[bianhuaoId[rId]] = 9999;
				}
				mpmax[bianhuaoId[rId]] += property.addMP;
				if(mpmax[bianhuaoId[rId]] > 9999) {
					mpmax[bianhuaoId[rId]] = 9999;
				}
				
				if(hpmax[rId] < hp[rId]) {
					hp[rId] = hpmax[rId];
				}
				if(mpmax[rId] < mp[rId]) {
					mp[rId] = mpmax[rId];
				}
				addAtt(rId, property.addAttackPoint);
				addDef(rId, property.addDefendPoint);
			} else if(property.ID > 32 && property.ID < 40) {  //天命道具
				// 33 adds 50 to max HP and 34 adds 20 to max MP, both capped at 9999. 35 and 36
				// add 3 attack or defense by character number. 37–39 change no stat but still
				// refresh the battle object.
				switch(property.ID) {
				case 33:
					hpmax[bianhuaoId[rId]] += 50;
					if(hpmax[bianhuaoId[rId]] > 9999) {
						hpmax[bianhuaoId[rId]] = 9999;
					}
					break;
				case 34:
					mpmax[bianhuaoId[rId]] += 20;
					if(mpmax[bianhuaoId[rId]] > 9999) {
						mpmax[bianhuaoId[rId]] = 9999;
					}
					break;
				case 35:
					changeAtt(bianhuaoId[rId], 3);
					break;
				case 36:
					changeDef(bianhuaoId[rId], 3);
					break;
				}
				if(MangeState.mangeState.gameState2 != null) {
					MangeState.mangeState.gameState2.playerObj[rId].initHuifu(-1, -1);
					MangeState.mangeState.gameState2.daoju = 2;
				}
			} else {
				// These cases read gameState2 without the null check used above, so they need an
				// active battle state. 27 saves the dodge rate, forces it to 100 and sets
				// zengjiashanbiTime to 3.
				switch(property.ID) {
				case 27:
					shanbiTemp[bianhuaoId[rId]] = shanbilv[bianhuaoId[rId]];
					shanbilv[bianhuaoId[rId]] = 100;
					MangeState.mangeState.gameState2.playerObj[rId].zengjiashanbiTime = 3;
					MangeState.mangeState.gameState2.playerObj[rId].initHuifu(-1, -1);
					MangeState.mangeState.gameState2.daoju = 2;
					break;
				case 28:
					// 28 sets hp to exactly 300 whatever the current value or max, and 29 sets it
					// to max. Any battle object of that character whose ai_action is 7 is reset to
					// 0.
					hp[bianhuaoId[rId]] = 300;
					playerPiaofen[bianhuaoId[rId]] = 300;
					for(int i = 0; i < MangeState.mangeState.gameState2.playerObj.length; i++) {
						if(MangeState.mangeState.gameState2.playerObj[i].playerID == bianhuaoId[rId]) {
							if(MangeState.mangeState.gameState2.playerObj[i].ai_action == 7)
								MangeState.mangeState.gameState2.playerObj[i].ai_action = 0;
						}
					}
					break;
				case 29:
					hp[bianhuaoId[rId]] = hpmax[bianhuaoId[rId]];
					playerPiaofen[bianhuaoId[rId]] = hpmax[bianhuaoId[rId]];
					for(int i = 0; i < MangeState.mangeState.gameState2.playerObj.length; i++) {
						if(MangeState.mangeState.gameState2.playerObj[i].playerID == bianhuaoId[rId]) {
							if(MangeState.mangeState.gameState2.playerObj[i].ai_action == 7)
								MangeState.mangeState.gameState2.playerObj[i].ai_action = 0;
						}
					}
					break;
				case 30:
					// Adds 300 HP, capped at max, to each of characters 0–2, whether in the party
					// or at 0 hp.
					for(int i = 0; i < 3; i++) {
						hp[i] += 300;
						if(hp[i] > hpmax[i]) {
							hp[i] = hpmax[i];
						}
						playerPiaofen[i] = 300;
					}
					for(int i = 0; i < MangeState.mangeState.gameState2.playerObj.length; i++) {
						if(MangeState.mangeState.gameState2.playerObj[i].playerID < 3) {
							if(MangeState.mangeState.gameState2.playerObj[i].ai_action == 7)
								MangeState.mangeState.gameState2.playerObj[i].ai_action = 0;
						}
					}
					break;
				case 31:
					// Sets shanghaijianbanTime to 3 on the battle object at slot rId.
					MangeState.mangeState.gameState2.playerObj[rId].shanghaijianbanTime = 3;
					MangeState.mangeState.gameState2.playerObj[rId].initHuifu(-1, -1);
					MangeState.mangeState.gameState2.daoju = 2;
					break;
				}
			}
		}
	}
	
	/**
	 * Raises the count at the matching index, or appends an Integer id and count so the two
	 * vectors stay aligned. Example: a medicine held twice becomes "3". An unknown type leaves the
	 * inventory unchanged.
	 */
	public void addSth(int pId, int num) {
		Property property = (Property)MangeState.mangeState.myAppData.properties.get(Integer.valueOf("" + pId));
		int type = property.type;
		int id;
		switch(type) {
		case 1:	//Weapon
			id = isAdd(weaponVec, pId);
			if(id >= 0) {
				weaponVecNum.setElementAt("" + (Integer.parseInt(weaponVecNum.elementAt(id).toString()) + num), id);
			} else {
				weaponVec.addElement(new Integer(pId));
				weaponVecNum.addElement(new Integer(num));
			}
			break;
		case 2:	//Jacket
			id = isAdd(jacketVec1, pId);
			if(id >= 0) {
				jacketVec1Num.setElementAt("" + (Integer.parseInt(jacketVec1Num.elementAt(id).toString()) + num), id);
			} else {
				jacketVec1.addElement(new Integer(pId));
				jacketVec1Num.addElement(new Integer(num));
			}
			break;
		case 3:
			id = isAdd(jacketVec2, pId);
			if(id >= 0) {
				jacketVec2Num.setElementAt("" + (Integer.parseInt(jacketVec2Num.elementAt(id).toString()) + num), id);
			} else {
				jacketVec2.addElement(new Integer(pId));
				jacketVec2Num.addElement(new Integer(num));
			}
			break;
		case 4:
			id = isAdd(jacketVec3, pId);
			if(id >= 0) {
				jacketVec3Num.setElementAt("" + (Integer.parseInt(jacketVec3Num.elementAt(id).toString()) + num), id);
			} else {
				jacketVec3.addElement(new Integer(pId));
				jacketVec3Num.addElement(new Integer(num));
			}
			break;
		case 5:
			id = isAdd(jacketVec4, pId);
			if(id >= 0) {
				jacketVec4Num.setElementAt("" + (Integer.parseInt(jacketVec4Num.elementAt(id).toString()) + num), id);
			} else {
				jacketVec4.addElement(new Integer(pId));
				jacketVec4Num.addElement(new Integer(num));
			}
			break;
		case 6:	//Medic
			id = isAdd(medicVec, pId);
			if(id >= 0) {
				medicVecNum.setElementAt("" + (Integer.parseInt(medicVecNum.elementAt(id).toString()) + num), id);
			} else {
				medicVec.addElement(new Integer(pId));
				medicVecNum.addElement(new Integer(num));
			}
			break;
		}
	}
	
	/**
	 * Returns the index of the first matching id, or -1. Parsing toString() accepts both Integer
	 * and String entries.
	 */
	public int isAdd(Vector vec, int id) {
		int addId = -1;
		for(int i = 0; i < vec.size(); i++) {
			int meId = Integer.parseInt(vec.elementAt(i).toString());
			if(meId == id) {
				addId = i;
				break;
			}
		}
		return addId;
	}
}
