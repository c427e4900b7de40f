/*
 * Base monster object that keeps position, hit points, an AI state and several effect pools, all
 * read and written through the global MangeState.mangeState game data. Input and subclass AI() set
 * ai_action and xSpd, and moveLogic turns xSpd into movement. lowHp and addHp change hp and start
 * floating numbers and hit sparks, which the paint path draws and ages each frame. initJian and
 * initHuoqiu share the jianX/jianY projectile slots; drawJian and drawDahuoqiu move those shots
 * and call playerLogic, which damages the player when a shot passes the player's x.
 */
package RPG.Obj;

import Game.MangeState;
import Game.MyPam;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Graphics;

public class MonObject {

	/**
	 * spx is the body sprite used for drawing, the hp bar anchor and actionEnd; liandao is built
	 * from spx on the first initJian for monID 3; chentu is flipped together with spx in dir;
	 * dahuoqiu draws every fireball slot.
	 */
	public SpriteX_2 spx,liandao,maoyan,huifu,chentu,dahuoqiu;

	public int px,py;//妖怪位置
	public int rank = 1;//等级
	public int attack = 45;//攻击力
	public int hp;//血量
	public int hpMax;//血量最大值
	/**
	 * hpTemp is the hp before recent damage; while it differs from hp, paint draws a red band from
	 * it that shrinks by one hp unit per frame.
	 */
	public int hpTemp;//精灵血量值
	/**
	 * Counts frames of the red band; after 30 frames paint sets hpTemp to hp and the band
	 * disappears.
	 */
	public int hpTime;//血条减少时间
	public int xSpd;//水平速度
	public int monID;//精灵ID编号
	
	/**		精灵逻辑状态*/
	public static final int ai_stop = 0;//停止
	public static final int ai_move = 1;//移动
	public static final int ai_houtui = 2;//后退
	public static final int ai_att = 3;//攻击
	public static final int ai_jAtt = 4;//角色补血攻击
	public static final int ai_aida = 5;//受到攻击
	public static final int ai_zhuangtai = 6;//状态
	public static final int ai_daodi = 7;//到底
	public static final int ai_siwang = 8;//死亡
	public static final int ai_xiaoshi = 9;//消失逻辑
	/**
	 * Read by the subclass AI switch each tick; lowHp sets ai_aida, or ai_siwang once hp reaches 0
	 * or below.
	 */
	public int ai_action = ai_stop;//体逻辑状态
	
	/**		精灵逻辑位置*/
	public int left = 0;
	/**
	 * Direction values stored in fangxiang; dir toggles between them.
	 */
	public int right = 1;
	public int fangxiang = right;
	public int random;
	public int jinengID;//技能ID编号
	public int shengao = 60;//精灵高
	public int zhuangtaijilv = 15;//创建状态几率
	
	/**
	 * lowHp reads this object's baojilv table, indexed by the attacking player's id, as a critical
	 * hit chance in per cent.
	 */
	MyPlayer myPlayer = MangeState.mangeState.myAppData.myPlayer;//各种角色的当前状态
	public boolean drawPiaofen;//漂浮血量,
	public boolean jiaxue,jianxue;//加血或减血标志
	/**
	 * Parallel arrays of 10 floating-number slots, created on the first initPiaofen; a slot whose
	 * piaoTime is 0 is free.
	 */
	int[] piaoX;//漂浮血量,
	int[] piaoY;//漂浮血量,
	int[] piaoNum;
	int[] piaoTime;
	int piaofenID;
	public boolean drawPiaofenD;//显示大号漂浮数字
	public boolean drawAida;
	/**
	 * Pool of 4 hit-spark animations with offsets, created on the first initAida; aidaID[i] == 1
	 * marks a playing slot.
	 */
	SpriteX_2[] aidaSpx;//受击动画
	int[] aidaID;
	int[] aidaX;
	int[] aidaY;
	int aidaID1;//当前受击动画编号
	
	int siwangID;
	public SpriteX_2 siwang;//死亡动画
	public SpriteX_2 zhuangtai;
	public boolean drawZhuangtai;
	public int zhuangtaiID;
	public int zhuangtaiTime;
	
	
	public MonObject(){
	}
	
	/**	角色移动逻辑*/
	public void Input(int keyCode) {
		// Left and right only set the speed and keep the current state; fire stops and attacks;
		// release stops; code 1001 switches to ai_jAtt and keeps the speed.
		switch (keyCode) {
		case MyPam.PHONE_LEFT:case MyPam.PHONE_NUM4:
			xSpd = -6;
			break;
		case MyPam.PHONE_RIGHT:case MyPam.PHONE_NUM6:
			xSpd = 6;
			break;
		case MyPam.PHONE_FIRE:case MyPam.PHONE_NUM5:
			xSpd = 0;
			ai_action = ai_att;
			break;
		case MyPam.CONFIG_KEY_RELESED://释放键停止移动
			xSpd = 0;
			ai_action = ai_stop;
			break;
		case 1001:
			ai_action = ai_jAtt;
			break;
		}
	}
	/** 绘制精灵   */
	public void paint(Graphics g,int x,int y){
		// Once dying, the body and shadow are no longer drawn, and drawSiwang plays the death
		// animation instead.
		if (ai_action != ai_siwang){
		// Shadow is drawn centred (anchor 3 is HCENTER|VCENTER) at the monster's screen position,
		// except for monID 9.
		if (monID != 9)
		g.drawImage(MangeState.mangeState.gameState2.rentouying, px-x, py-y,3);
		spx.setX(px-x); 
		spx.setY(py-y); 
		spx.paint(g); 
		spx.nextFrame(); 
		}  
		/**		血条*/
		if (hp > 0){
			// The hp bar is drawn only when gunId lies outside 14..25, 107..110 and 114..116; all
			// three nested tests must pass.
			if (MangeState.mangeState.myAppData.gunId < 14 || MangeState.mangeState.myAppData.gunId > 25)
			if (MangeState.mangeState.myAppData.gunId < 107 || MangeState.mangeState.myAppData.gunId > 110)
			if (MangeState.mangeState.myAppData.gunId < 114 || MangeState.mangeState.myAppData.gunId > 116){
			// Anchor 20 is TOP|LEFT; the frame image sits above the sprite's head, which is
			// shengao pixels above its y.
			g.drawImage(MangeState.mangeState.gameState2.xuetiao,spx.getX()-28-x, spx.getY()-shengao-7-4-y, 20);
		if (hpTemp != hp){//血条减少时的红色,
			g.setColor(248,17,76);
			// Red width is (hpTemp-hpTime)*50/hpMax; for hpMax 200, hpTemp 100 and hpTime 0 it is
			// 25 px, and it shrinks as hpTime grows.
			g.fillRect(spx.getX()-24-x, spx.getY()-shengao-8-y, (hpTemp-hpTime)*50/hpMax,4);
			hpTime++;
			if (hpTime > 30){
				hpTemp = hp;
				hpTime = 0;
			}
		}  
		g.setColor(156,255,0);
		 // Green width is hp*50/hpMax, so a full bar is 50 px; hp 60 of 200 gives 15 px over the
		 // red band.
		 g.fillRect(spx.getX()-24-x, spx.getY()-shengao-8-y, hp*50/hpMax, 4);
		 // At full hp, three 1 px columns of height 3, 2 and 1 at offsets 50 to 52 taper the right
		 // end of the bar.
		 if (hp == hpMax){
			 g.fillRect(spx.getX()-24+50-x, spx.getY()-shengao-7-y, 1, 3);
			 g.fillRect(spx.getX()-24+51-x, spx.getY()-shengao-6-y, 1,2);
			 g.fillRect(spx.getX()-24+52-x, spx.getY()-shengao-5-y, 1, 1);
		 }
		 // hpMax is drawn right of the sprite's x and hp left of it, with drawTeshu placed between
		 // the two numbers.
		 MangeState.mangeState.myAppData.drawXiaoL(g, spx.getX()+1-x,spx.getY()-shengao-19-y,hpMax,1);
		 MangeState.mangeState.myAppData.drawXiaoR(g, spx.getX()-8-x,spx.getY()-shengao-19-y,hp,1);
		 MangeState.mangeState.myAppData.drawTeshu(g, spx.getX()-7-x,spx.getY()-shengao-19-y,0,2);
			}
		drawZhuangtai(g);
		// Hit sparks are centred half the sprite height above the monster's feet.
		drawAida(g,px-x,py-shengao/2-y);
	}
		// Each of these calls returns at once unless its own flag or death state is set.
		drawJian(g);
		drawDahuoqiu(g);
		drawSiwang(g);
		drawPiaofen(g);
		drawPiaofenD(g);
	}

	/**	精灵移动逻辑*/
	public void moveLogic(){
		// Steps px one pixel per loop for |xSpd| steps, so the net move is px += xSpd; xSpd -6
		// moves 6 px left.
		int num = Math.abs(xSpd);
		while (num != 0){
			if (xSpd < 0 && num > 0){
				px--;
			}else if (xSpd > 0 && num > 0){
				px++;
			}
			if (num > 0) num--;
		}
	}
	
	/** 精灵每帧逻辑  */
	public void Logic(){
		// Only delegates to AI; the base AI is empty, so a plain MonObject never changes state by
		// itself.
		AI();
	}
	
	/**		精灵AI,由子类实现 */ 
public void AI(){}

	/**		精灵受到攻击	*/
	public void lowHp(int num,int id){
		// Starts a hit spark and the hit state first; the critical roll then doubles the damage
		// and always uses large floating digits (id 1).
		initAida();
		ai_action = ai_aida;
		if (MangeState.mangeState.gameState2.random(100) < myPlayer.baojilv[
		MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerAttID].playerID]){
			hp -= num*2;
			// Damage of 100000 or more still lowers hp but shows no floating number; num 40 as a
			// critical hit removes 80 and shows "80".
			if (num < 100000)
			initPiaofen(num*2,1,0);
			MangeState.mangeState.gameState2.drawBaoji = true;
			MangeState.mangeState.gameState2.initZhendong();
		}else{
		hp -= num;
		if (num < 100000)
		initPiaofen(num,id,0);
		}
		// Death overrides the ai_aida set above and shakes the screen again; hp is not clamped and
		// may go negative.
		if (hp <= 0){
			ai_action = ai_siwang;
			MangeState.mangeState.gameState2.initZhendong();
		}
	}
	/**		怪兽加血	*/
	public void addHp(int num,int id){
		// The floating number shows the full num, not the clamped gain; hp 90 of 100 plus 30 shows
		// 30 and ends at 100.
		hp += num;
		initPiaofen(num,id,1);
		if (hp > hpMax) hp = hpMax;
	}
	/**		判断精灵动作是否结束	*/
	public boolean actionEnd(){
		// True only while the current frame is the last index of the sequence, so callers must
		// poll it every tick.
		if (spx.getFrame() == spx.getSequenceLength()-1) return true;
		return false;
	}

	/**	 血量变化漂浮	*/
	public void drawPiaofen(Graphics g){
		if (drawPiaofen){
		for (int i = 0; i < piaoTime.length; i++){
			if (piaoTime[i] > 0){
				if (jianxue){
					if (piaoNum[i] > 0)
					g.drawImage(MangeState.mangeState.gameState2.jianhao[0], piaoX[i]-10, piaoY[i]-14, 20);
				}else if (jiaxue){
					g.drawImage(MangeState.mangeState.gameState2.jiahao[0], piaoX[i]-10, piaoY[i]-14, 20);
				}
				if (piaoNum[i] > 0)
				MangeState.mangeState.myAppData.drawZhongL(g,piaoX[i], piaoY[i]-20, piaoNum[i]);
				else if (piaoNum[i] == 0){
					g.drawImage(MangeState.mangeState.gameState2.wuxiao, piaoX[i],piaoY[i]-20, 20);
				}
				// Age 1 and 2 rise 10 px each, ages 3 to 19 rise 1 px each, and age 20 frees the
				// slot: 20 drawn frames and 37 px of rise in all.
				if (piaoTime[i] < 3){
				piaoY[i] -= 10;
				piaoTime[i]++;
				}else if (piaoTime[i] < 20){
					piaoY[i] -= 1;
					piaoTime[i]++;
				}else{
				piaoTime[i] = 0;
			}
			}
		}
		// Clears the flag once no slot is live, so later frames skip the loop.
		boolean anyLive = false;
		for (int i = 0; i < piaoTime.length; i++){
			if (piaoTime[i] > 0) anyLive = true;
		}
		if (!anyLive) { 
			drawPiaofen = false;
		}
	}
	}
	
	/**
	 * Same as drawPiaofen with large digits and the index 1 sign images; both walk and advance the
	 * same slots.
	 */
	public void drawPiaofenD(Graphics g){
		if (drawPiaofenD){
		for (int i = 0; i < piaoTime.length; i++){
			if (piaoTime[i] > 0){
				if (jianxue){
					if (piaoNum[i] > 0)
					g.drawImage(MangeState.mangeState.gameState2.jianhao[1], piaoX[i]-10, piaoY[i]-14, 20);
				}else if (jiaxue){
					g.drawImage(MangeState.mangeState.gameState2.jiahao[1], piaoX[i]-10, piaoY[i]-14, 20);
				}
				if (piaoNum[i] > 0)
				MangeState.mangeState.myAppData.drawDaL(g,piaoX[i], piaoY[i]-20, piaoNum[i]);
				else if (piaoNum[i] == 0){
					g.drawImage(MangeState.mangeState.gameState2.wuxiao, piaoX[i],piaoY[i]-20, 20);
				}
				if (piaoTime[i] < 3){
				piaoY[i] -= 10;
				piaoTime[i]++;
				}else if (piaoTime[i] < 20){
					piaoY[i] -= 1;
					piaoTime[i]++;
				}else{
				piaoTime[i] = 0;
			}
			}
		}
		boolean anyLive = false;
		for (int i = 0; i < piaoTime.length; i++){
			if (piaoTime[i] > 0) anyLive = true;
		}
		if (!anyLive) { 
			drawPiaofenD = false;
		}
	}
	}
	
	/**
	 * id 0 selects small digits and any other id large digits; id1 0 means damage (minus sign),
	 * any other value means healing.
	 */
	public void initPiaofen(int num,int id,int id1){
		if (id == 0)
		drawPiaofen = true;
		else
		drawPiaofenD = true;
		if (id1 == 0){
			jianxue = true;
			jiaxue = false;
		}else{
			jiaxue = true;
			jianxue = false;
		}
		if (piaoTime == null){
			piaoTime = new int[10];
			piaoX = new int[10];
			piaoY = new int[10];
			piaoNum = new int[10];
		}
		// Writes to slot piaofenID and then advances it round-robin 0..9, so an 11th number
		// overwrites the oldest slot.
		piaoTime[piaofenID] = 1;
		// Start x is 15 px left of px minus a random jitter, start y is 60 px above py.
		piaoX[piaofenID] = px-15-MangeState.mangeState.gameState2.random(20);
		piaoY[piaofenID] = py-60;
		piaoNum[piaofenID] = num;
		if (piaofenID < 9) piaofenID++;
		else
		piaofenID = 0;
	}
	
	public void initAida(){
		drawAida = true;
		if (aidaSpx == null){
			aidaID = new int[4];
			aidaX = new int[4];
			aidaY = new int[4];
			aidaSpx = new SpriteX_2[4];
			for (int i = 0; i < aidaSpx.length;i++){
				aidaSpx[i] = new SpriteX_2(MangeState.mangeState.gameState2.aida);
			}
		}
		// The index advances before use, so the first hit fills slot 1, then 2, 3, 0; a slot that
		// is still playing is left alone and that hit adds no spark.
		if (aidaID1 < 3) aidaID1++;
		else 
		aidaID1 = 0;
		if (aidaID[aidaID1] == 0){
			aidaID[aidaID1] = 1;
			aidaX[aidaID1] = MangeState.mangeState.gameState2.random(40)-20;
			aidaY[aidaID1] = MangeState.mangeState.gameState2.random(40)-20;
		}
	}
	
	public void drawAida(Graphics g,int x,int y){ 
		if (drawAida){ 
			for (int i = 0; i < 4; i++){ 
				if (aidaID[i] == 1){ 
					// Subtracting zhendongX/Y makes the sparks follow the screen shake; the second
					// loop resets the pool and clears the flag once none is playing.
					aidaSpx[i].setX(x+aidaX[i] - MangeState.mangeState.gameState2.zhendongX); 
					aidaSpx[i].setY(y+aidaY[i] - MangeState.mangeState.gameState2.zhendongY); 
					aidaSpx[i].paint(g); 
					aidaSpx[i].nextFrame(); 
					if (aidaSpx[i].getFrame() == aidaSpx[i].getSequenceLength()-1){ 
						aidaID[i] = 0; 
						aidaSpx[i].setFrame(0); 
					} 
				} 
			} 
			boolean anyPlaying = false; 
			for (int i = 0; i < 4; i++){ 
				if (aidaID[i] == 1)	 
					anyPlaying = true; 
			} 
			if (anyPlaying == false){ 
				aidaID = new int[4]; 
				drawAida = false; 
			} 
		}
	} 

	public void drawSiwang(Graphics g){
		// Plays the death animation once; siwangID 1 after the last frame stops all further
		// drawing.
		if (siwangID == 0 && ai_action == ai_siwang){
		siwang.setX(px - MangeState.mangeState.gameState2.zhendongX);
		siwang.setY(py - MangeState.mangeState.gameState2.zhendongY);
		siwang.paint(g);
		siwang.nextFrame();
		 if (siwang.getFrame() == siwang.getSequenceLength()-1){
			 siwangID = 1;
			siwang.setFrame(0);
		}
		}	
	}
	
	/**
	 * Countdown length per status id in zhuangtaiLogic ticks; ids must be 0 to 6.
	 */
	public int[] zhuangtaiTimeEnd = {3,3,3,3,3,3,3};
	
	public void initZhuangtai(int id){
		drawZhuangtai = true;
		zhuangtaiID = id;
		zhuangtaiTime = zhuangtaiTimeEnd[id];
	}
	
	public void drawZhuangtai(Graphics g){//状态效果
		if (drawZhuangtai){
			// The status id picks the sprite action, drawn 30 px above the top of the head.
			zhuangtai.setAction(zhuangtaiID);
			zhuangtai.setX(px);zhuangtai.setY(py-shengao-30);
			zhuangtai.paint(g);zhuangtai.nextFrame();
		}
	}
	
	public void zhuangtaiLogic(){
		// Status 0 removes 5% of hpMax per tick through lowHp, which also sets ai_aida; with hpMax
		// 400 and 3 ticks that is 3 times 20. Other ids only count down.
		if (drawZhuangtai && zhuangtaiTime > 0){
			switch (zhuangtaiID) {
			case 0:
				int damage = hpMax*5/100;
				lowHp(damage,0);
				break;
			}
			zhuangtaiTime--;
			if (zhuangtaiTime == 0){
				zhuangtaiID = 0;
				drawZhuangtai = false;
			}
		}
	}
	
	public void dir(){
		// Transform 2 when facing left and 0 when facing right is set on each action in turn, then
		// the sprite is returned to action 0.
		if (fangxiang == right){
			fangxiang = left;
			for (int i = 0; i < spx.getActionCount(); i++){
				spx.setAction(i);
				spx.setTransform(2);
			}
			spx.setAction(0);
			chentu.setTransform(2);
		}else{
			fangxiang = right;
			for (int i = 0; i < spx.getActionCount(); i++){
				spx.setAction(i);
				spx.setTransform(0);
			}
			spx.setAction(0);
			chentu.setTransform(0);
		}
	}
	
	/**
	 * Shot slots shared by initJian and initHuoqiu; jianID1 is the count in use and the newest
	 * shot sits at jianID1-1.
	 */
	int[] jianX = new int[10];
	int[] jianY = new int[10];
	int jianID1;//飞剑编号
	public boolean drawJian;
	int jianID;
	public boolean drawDahuoqiu;
	public void initJian(int id){
		jianID = id;
		// The count runs 1..9 and then restarts at 1, so only slots 0 to 8 are ever filled.
		if (jianID1 < jianX.length-1) jianID1++;
		else
		jianID1 = 1;
		jianX[jianID1-1] = px-20;
		// Launch height depends on monID: 20 px above py for 3, 55 px for 5, 35 px otherwise.
		if (monID == 3)
			jianY[jianID1-1] = py-20;
		else if (monID == 5)
			jianY[jianID1-1] = py-55;
		else
		jianY[jianID1-1] = py-35;
		drawJian = true;	
		if (monID == 3){
			if (liandao == null) liandao = new SpriteX_2(spx);
		}
	}
	public void drawJian(Graphics g){
		if (drawJian){
			// monID 3 draws action 3 of liandao; other monsters draw jianL for jianID 0 or dujian
			// for jianID 1 with anchor 24 (TOP|RIGHT); each shot moves 15 px left until it passes
			// -20.
			for(int i = 0; i < jianID1; i++){
				if (monID == 3){
					liandao.setAction(3);
					liandao.setX(jianX[i]);
					liandao.setY(jianY[i]);
					liandao.paint(g);
					liandao.nextFrame();
				}else 
				if (jianID == 0)
				g.drawImage(MangeState.mangeState.gameState2.jianL, jianX[i], jianY[i],24);
				else if (jianID == 1){
					g.drawImage(MangeState.mangeState.gameState2.dujian, jianX[i], jianY[i],24);
				}
				if (jianX[i] > -20)
				jianX[i] -= 15;
			} 
			// Only the newest shot decides when the volley ends, and the hit check still runs on
			// the frame that ends it.
			if (jianX[jianID1-1] <= -20 || jianX[jianID1-1] >= 260){
				drawJian = false;
				jianID1 = 0;
			}
			playerLogic();
		}
	} 
  
	public void playerLogic(){
		for (int j = 0; j < jianID1; j++){
			// A shot hits once its x is left of the player's px; jianY -1000 marks it spent so the
			// y > 0 test skips it afterwards.
			if (jianY[j] > 0){
				if (jianX[j] < MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID].px){
				jianY[j] = -1000;
				if (monID == 5 && ai_action == ai_jAtt){
					MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID].lowHp(attack/5,0,5);//角色血量减少
				}else{
				// Damage is attack + (attack*random(5)+2)/100; attack 45 with a roll of 3 gives 45
				// + 137/100 = 46.
				MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID].lowHp(
				attack+(attack*MangeState.mangeState.gameState2.random(5)+2)/100,0,1);//角色血量减少
				// Each of monID 2, 3 and 5 has a zhuangtaijilv per cent chance to give the player
				// status 3, 2 or 4.
				if (monID == 2 && MangeState.mangeState.gameState2.random(100) < zhuangtaijilv)
					MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID].initZhuangtai(3);
					if (monID == 3 && MangeState.mangeState.gameState2.random(100) < zhuangtaijilv)
						MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID].initZhuangtai(2);
					if (monID == 5 && MangeState.mangeState.gameState2.random(100) < zhuangtaijilv)
						MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID].initZhuangtai(4);
				if (monID == 9){
					drawDahuoqiu = false;
				}
				}
			}
		}
	}
}

	public void initHuoqiu(int id){
		jianID = id;
		// Only id 0 spawns a fireball, 100 px above py; other ids just change jianID, which makes
		// the fireballs already spawned start moving in drawDahuoqiu.
		if (jianID == 0){
			if (jianID1 < jianX.length-1) jianID1++;
			else jianID1 = 1;
			jianX[jianID1-1] = px;
			jianY[jianID1-1] = py-100;
			drawDahuoqiu = true;
		}
	}
	public void drawDahuoqiu(Graphics g){
		if (drawDahuoqiu){
			for(int i = 0; i < jianID1; i++){
					dahuoqiu.setX(jianX[i]);
					dahuoqiu.setY(jianY[i]);
					dahuoqiu.paint(g);dahuoqiu.nextFrame();
					// Moving fireballs go 10 px left and 10 px down per frame until they reach
					// py-shengao/2; with py 200 and shengao 60 they start at 100 and reach 170
					// after 7 frames.
					if (jianID == 1){
					if (jianX[i] > -20)
					jianX[i] -= 10;
					if (jianY[i] < py-shengao/2){
					jianY[i] += 10;
					if (jianY[i] > py-shengao/2){
						jianY[i] = py-shengao/2;
					}
					}
					}
			} 
			if (jianX[jianID1-1] <= -20 || jianX[jianID1-1] >= 260){
				drawDahuoqiu = false;
				jianID1 = 0;
			}
			playerLogic();
		}
	} 
}
