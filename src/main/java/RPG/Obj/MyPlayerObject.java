/*
 * Runs one battle combatant on screen: its position, facing, current action code and a set of
 * timed overlay effects (hit sparks, floating numbers, heal and status animations, flying swords).
 * Hit points, defence, dodge rate and status flags are not stored here but in the MyPlayer record
 * taken from the application data at construction, indexed by playerID. Key input sets xSpd and
 * ai_action, moveLogic applies xSpd to px, and damage, heal and attack calls arm effects that
 * paint then draws, advances and retires one frame per call. zengjiaLogic and zhuangtaiLogic count
 * buffs and statuses down and must run each tick so stats get restored.
 */
package RPG.Obj;

import Game.MangeState;
import Game.MyPam;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Graphics;

public class MyPlayerObject {
	/**
	 * The constructor creates no sprites, so spx, huifu, chentu and zhuangtai must be assigned
	 * before paint, dir, actionEnd or the effect drawers run.
	 */
	public SpriteX_2 spx;//小人精灵
	public SpriteX_2 huifu;//回复精灵
	public SpriteX_2 chentu;//尘土精灵
	public int px,py;//坐标
	public int attack=45;//攻击范围
	/**
	 * Pixels moved per moveLogic call; the sign gives the direction, and Input only ever sets -10,
	 * 0 or 10.
	 */
	public int xSpd;//左右移动速度变量
	public int playerID;//小人的id
	public static final int ai_stop=0,//状态
		ai_move=1,
		ai_houtui=2,
		ai_att=3,
		ai_jAtt=4,
		ai_aida=5,
		ai_zhuangtai=6,
		ai_siwang=7,
		ai_shengli=8,
		ai_shoushang=9;
	public int ai_action=0;
	public int left=0,//向左
		right=1;//向右
	public int fangxiang=right;
	public int random;//随机数
	public int jinengID;//使用技能的ID 
	public int shengao=80;//小人身高
	MyPlayer myPlayer;//角色属性
	public boolean drawShanbi;//是否显示躲闪
	public int shanbiX;//躲闪动画的坐标
	public boolean drawHuifu;//是否显示回复
	int huifuNum;//回复效果的数字
	int huifuID;//回复效果的判断条件，为0时显示加分
	public boolean drawPiaofen;//扣血
	public boolean jiaxue,jianxue;//是否显示加或减号
	/**
	 * Ring buffer of 10 floating-number slots, allocated on the first initPiaofen; a piaoTime of 0
	 * marks a free slot, 1 to 20 is its age in frames.
	 */
	int[] piaoX,piaoY;//坐标
	int[] piaoNum;//数字
	int[] piaoTime;//文字帧的数组
	int piaofenID;//第几次扣血
	public boolean drawPiaofenD;//扣血或加血的大号数字显示
	public boolean drawAida;//是否显示挨打效果
	SpriteX_2 aidaSpx[];//挨打效果精灵
	int[] aidaID;//第几次挨打
	int[] aidaX,aidaY;//第几次挨打的坐标
	/**
	 * Advanced before use, so the first hit effect goes into slot 1, then 2, 3, 0.
	 */
	int aidaID1;//当前挨打效果的序号 每调用一次+1
	public SpriteX_2 zhuangtai;//动画
	public boolean drawZhuangtai;//是否显示状态效果
	public int zhuangtaiID;//状态ID
	public int zhuangtaiTime;//状态时间
	public MyPlayerObject(){
		//得到玩家的属性 并且赋值
		myPlayer=MangeState.mangeState.myAppData.myPlayer;
	}
	/**
	 * Left and right keys change only the speed and keep ai_action, while fire or 5 and key
	 * release also zero the speed; code 1001 starts the skill attack.
	 */
	public void Input(int keyCode){
		//按键处理
		switch(keyCode){
		case MyPam.PHONE_FIRE:
		case MyPam.PHONE_NUM5:
			//普通攻击
			xSpd=0;//停下
			ai_action=ai_att;//动作
			break;
		case MyPam.PHONE_RIGHT:
		case MyPam.PHONE_NUM6:
			//向右走
			xSpd=10;
			break;
		case MyPam.PHONE_LEFT:
		case MyPam.PHONE_NUM4:
			//向左走
			xSpd=-10;
			break;
		case MyPam.CONFIG_KEY_RELESED:
			//停止动作
			xSpd=0;//停下
			ai_action=ai_stop;//动作
			break;
		case 1001:
			//释放技能
			ai_action=ai_jAtt;
			break;
		}
	}
	/**
	 * Every call advances the frames of each sprite it draws, so paint also acts as the animation
	 * clock for the body and all overlays.
	 */
	public void paint(Graphics g,int tx,int ty){
		//画人物
			if(MangeState.mangeState.gameState2.playerObj!=null
				&&MangeState.mangeState.gameState2.drawJinengTs&&
					MangeState.mangeState.gameState2.zhandouID==0&&
					playerID==MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerAttID].playerID){
			MangeState.mangeState.gameState2.juqixiaoguo
			.setX(px);
			MangeState.mangeState.gameState2.juqixiaoguo
			.setY(py);
			MangeState.mangeState.gameState2.juqixiaoguo
			.paint(g);
			MangeState.mangeState.gameState2.juqixiaoguo
			.nextFrame();
			}
		// 画影子
		g.drawImage(MangeState.mangeState.gameState2.rentouying,
				px - tx - shanbiX, py - ty, 3);
		//画精灵
		//设置精灵的显示X坐标 Y坐标
		spx.setX(px - tx - shanbiX);
		spx.setY(py - ty);
		//绘制精灵
		spx.paint(g);
		//播放精灵
		spx.nextFrame();
		// The health bar is drawn only for playerID above 2, and only when gunId is outside 21 to
		// 25.
		if(playerID>2&&
				(MangeState.mangeState.myAppData.gunId<21||
						MangeState.mangeState.myAppData.gunId>25)){//画血条
				g.drawImage(MangeState.mangeState.gameState2.xuetiao,
						spx.getX() - 28-tx, spx.getY()-shengao - 7-4-ty, 20);
				g.setColor(156, 255, 0);
				// Width scales hp onto 50 pixels, e.g. hp 30 of hpmax 120 gives 30*50/120 = 12
				// pixels; hpmax must not be 0.
				g.fillRect(spx.getX() - 24-tx, spx.getY()-shengao - 8-ty, 
						myPlayer.hp[playerID]*50 /myPlayer.hpmax[playerID], 4);
				// At full health, three one-pixel columns of height 3, 2 and 1 taper off the bar's
				// right end.
				if(myPlayer.hp[playerID]==myPlayer.hpmax[playerID]){
					g.fillRect(spx.getX() - 24+ 50-tx, spx.getY()-shengao - 7-ty, 
							1, 3);
					g.fillRect(spx.getX() - 24+ 51-tx, spx.getY()-shengao - 6-ty, 
							1, 2);
					g.fillRect(spx.getX() - 24+ 52-tx, spx.getY()-shengao - 5-ty, 
							1, 1);
				}
			//画数字（血量）
			MangeState.mangeState.myAppData.drawXiaoL(g,
					spx.getX() + 1-tx, 
					spx.getY()-shengao - 19 - ty,myPlayer.hpmax[playerID],1);
			MangeState.mangeState.myAppData.drawXiaoR(g,
					spx.getX() - 8-tx, 
					spx.getY()-shengao - 19 - ty,myPlayer.hp[playerID],1);
			MangeState.mangeState.myAppData.drawTeshu(g,
					spx.getX() - 7-tx,  
					spx.getY()-shengao - 19 - ty,0,2);
		}
		
		//画状态
		drawZhuangtai(g);
		//画回复
		drawHuifu(g);
		//挨打
		drawAida(g,px-tx,py-30-ty);
		//剑
		drawJian(g);
		//扣血
		drawPiaofen(g);
		//扣血
		drawPiaofenD(g);
	}
	public void Logic(){
		AI();
	}
	public void AI(){
	}
	/**
	 * num is the raw damage, id picks small (0) or large floating digits, and count divides the
	 * defence. The dodge rate is read for the object at gameState2.playerID, not by this object's
	 * playerID, and no dodge is possible when num is 8000 or more or gunId is 14 to 20.
	 */
	public void lowHp(int num,int id,int count){
		MangeState gamestate=MangeState.mangeState;
		if(gamestate.gameState2.random(100)
				<myPlayer.shanbilv[gamestate.gameState2.playerObj[
				gamestate.gameState2.playerID].playerID]&&
				num<8000&&(gamestate.myAppData.gunId<14||gamestate.myAppData.gunId>20)){
			drawShanbi=true;
			// A dodge takes a floating slot with num -1, so the dodge image shows there but no
			// digits do.
			initPiaofen(-1, 0, 0);
		}else{
			drawShanbi=false;
			initAida();
			// A hit does not replace the ai_shoushang action.
			if(ai_action!=ai_shoushang){
			ai_action=ai_aida;
			}
			// Example: num 100, defence 40, count 2 gives 80; with status 2 set the defence is
			// ignored and it is 100; during shanghaijianbanTime it halves; below 1 it becomes 1.
			int damage=num-
					myPlayer.defendPoint[playerID]/count;
			if(myPlayer.zhuangtai[playerID][2]>0){
				damage=num;
			}
			if(shanghaijianbanTime>0){
				damage/=2;
			}
			if(damage<1){
				damage=1;
			}
			myPlayer.hp[playerID]-=damage;
			initPiaofen( damage, id,0);
			// hp is not clamped at zero here; reaching zero or less only switches the action to
			// death.
			if(myPlayer.hp[playerID]<=0){//当玩家的血等于0 时
				ai_action=ai_siwang;
				return;
			}
		}
		
	}
	
	/**
	 * Caps hp at hpmax only; a negative num can take hp below zero.
	 */
	public void addHp(int num){
		myPlayer.hp[playerID]+=num;
		if(myPlayer.hp[playerID]>myPlayer.hpmax[playerID]){
			myPlayer.hp[playerID]=myPlayer.hpmax[playerID];
		}
	}
	public void addMp(int num){
		myPlayer.mp[playerID]+=num;
		if(myPlayer.mp[playerID]>myPlayer.mpmax[playerID]){
			myPlayer.mp[playerID]=myPlayer.mpmax[playerID];
		}
	}
	//使角色移动的方法
	public void moveLogic() {
		// Steps px one pixel at a time |xSpd| times, which ends with px changed by exactly xSpd.
		int x=Math.abs(xSpd);
		while(x!=0){
			if (xSpd < 0&&x > 0) {
				px--;
			} else if (xSpd > 0&&x > 0) {
				px++;
			}
			if(x>0){
				x--;
			}
		}
	}
	
	//挨打、回复的动画之类
	public boolean actionEnd(){
		// True while spx sits on the last frame of its current sequence.
		if(spx.getFrame()==spx.getSequenceLength()-1){
			return true;
		}
		return false;
	}
	public void initHuifu(int num,int id){
		drawHuifu=true;
		huifuNum=num;
		huifuID=id;
	}
	public void drawHuifu(Graphics g){
		if(drawHuifu){
			//画
			huifu.setX(px);
			huifu.setY(py-30);
			huifu.paint(g);
			huifu.nextFrame();
			// When the heal animation ends it is rewound, and with huifuID 0 the amount is queued
			// as a large plus-signed number.
			if(huifu.getFrame()==huifu.getSequenceLength()-1){
				huifu.setFrame(0);
				drawHuifu=false;
				if(huifuID==0){
					//显示添分
					initPiaofen(huifuNum, 1,1);
				}
				huifuNum=0;
			}
		}
	}
	/**
	 * Slots are shared with drawPiaofenD, so while both flags are set each live slot is aged twice
	 * per paint.
	 */
	public void drawPiaofen(Graphics g){
		if(drawPiaofen){
			for(int i=0;i<piaoTime.length;i++){
				if(piaoTime[i]>0){
					if(drawShanbi){
						g.drawImage(MangeState.mangeState.gameState2.shanbi, piaoX[i]-10, piaoY[i]-14, 20);
					}else if(piaoNum[i]>0){
						//画加分或减分“+”“-”
						if(jianxue){
							g.drawImage(MangeState.mangeState.gameState2.jianhao[0],
									piaoX[i]-10, piaoY[i]-14, 20);
						}else if (jiaxue){
							g.drawImage(MangeState.mangeState.gameState2.jiahao[0],
									piaoX[i]-10,piaoY[i]-14, 20);
						}
						//画数字
						if(piaoNum[i]>0){
							MangeState.mangeState.myAppData.
							drawZhongL(g, piaoX[i], piaoY[i]-20, piaoNum[i]);
						}
						drawShanbi=false;
						shanbiX=0;

					}
					// Ages 1 and 2 rise 10 pixels a frame, ages 3 to 19 rise 1 pixel, and age 20
					// frees the slot: 37 pixels in total over 20 frames.
					if(piaoTime[i]<3){
						piaoY[i]-=10;
						piaoTime[i]++;
					}else if(piaoTime[i]<20){
						piaoY[i]-=1;
						piaoTime[i]++;
					}else{
						piaoTime[i]=0;
					}
					//躲闪动画
					if(drawShanbi){
						if(piaoTime[i]<5){
							shanbiX+=3;
						}else if(piaoTime[i]<10){
							shanbiX-=3;
						}
					}else{
						shanbiX=0;
					}
				}
			}
			// Clears the flag and the dodge sway only when no slot is still alive.
			boolean anyLive=false;//监测是否还有需要的图标没
			//有显示。
			for(int i=0;i<piaoTime.length;i++){
				if(piaoTime[i]>0){
					anyLive=true;
				}
			}
			if(!anyLive){
				drawPiaofen=false;
				drawShanbi=false;
				shanbiX=0;
			}
		}
	}
	/**
	 * Same ageing and dodge handling as drawPiaofen, but with large digits and index 1 sign
	 * images.
	 */
	public void drawPiaofenD(Graphics g){
		if(drawPiaofenD){
			for(int i=0;i<piaoTime.length;i++){
				if(piaoTime[i]>0){
					if(drawShanbi){
						g.drawImage(MangeState.mangeState.gameState2.shanbi, piaoX[i]-10, piaoY[i]-14, 20);
					}else if(piaoNum[i]>0){
						//画加分或减分“+”“-”
						if(jianxue){
							g.drawImage(MangeState.mangeState.gameState2.jianhao[1],
									piaoX[i]-10, piaoY[i]-14, 20);
						}else if (jiaxue){
							g.drawImage(MangeState.mangeState.gameState2.jiahao[1],
									piaoX[i]-10,piaoY[i]-14, 20);
						}
						//画数字
							MangeState.mangeState.myAppData.
							drawDaL(g, piaoX[i], piaoY[i]-20, piaoNum[i]);
						drawShanbi=false;
						shanbiX=0;
					}
					if(piaoTime[i]<3){
						piaoY[i]-=10;
						piaoTime[i]++;
					}else if(piaoTime[i]<20){
						piaoY[i]-=1;
						piaoTime[i]++;
					}else{
						piaoTime[i]=0;
					}
					//躲闪动画
					if(drawShanbi){
						if(piaoTime[i]<5){
							shanbiX+=3;
						}else if(piaoTime[i]<10){
							shanbiX-=3;
						}
					}else{
						shanbiX=0;
					}
				}
			}
			boolean anyLive=false;//监测是否还有需要的图标没
			//有显示。
			for(int i=0;i<piaoTime.length;i++){
				if(piaoTime[i]>0){
					anyLive=true;
				}
			}
			if(!anyLive){
				drawPiaofenD=false;
				drawShanbi=false;
				shanbiX=0;
			}
		}
	}
	/**
	 * The sign flags belong to the object, not to a slot, so each new entry also changes the sign
	 * shown on numbers still floating.
	 */
	public void initPiaofen(int num,int id,int id1){
		if(id==0){
			drawPiaofen=true;
		}else{
			drawPiaofenD=true;
		}
		if(id1==0){
			jianxue=true;//显示“-”号
			jiaxue=false;
		}else{
			jiaxue=true;//显示“+”号
			jianxue=false;
		}
		if(piaoTime==null){
			piaoTime=new int[10];
			piaoX=new int[10];
			piaoY=new int[10];
			piaoNum=new int[10];
		}
		// With 10 entries in flight, the oldest slot is overwritten.
		piaoTime[piaofenID]=1;
		piaoX[piaofenID]=px+15+MangeState.mangeState.gameState2.random(20);
		piaoY[piaofenID]=py-60;
		piaoNum[piaofenID]=num;
		if(piaofenID<9){
			piaofenID++;
		}else{
			piaofenID=0;
		}
		
	}
	public void initAida(){
		drawAida=true;
		if(aidaSpx==null){//第一次调用此函数执行
			aidaID=new int[4];//挨打效果状态数组
			aidaX=new int[4];
			aidaY=new int[4];
			aidaSpx=new SpriteX_2[4];
			for(int i=0;i<aidaSpx.length;i++){
				aidaSpx[i]=new SpriteX_2(MangeState.mangeState.gameState2.aida);
			}
		}
		// The cursor moves even when its slot is still playing, and then that hit adds no new
		// effect.
		if(aidaID1<3){
			aidaID1++;
		}else{
			aidaID1=0;
		}
		if(aidaID[aidaID1]==0){
			aidaID[aidaID1]=1;
			aidaX[aidaID1]=MangeState.mangeState.
			gameState2.random(40)-20;
			aidaY[aidaID1]=MangeState.mangeState.
			gameState2.random(40)-20;
		}
		
	}
	/**
	 * x and y arrive already offset by the camera; the screen-shake offsets are subtracted for
	 * each spark.
	 */
	public void drawAida(Graphics g,int x,int y){
		if(drawAida){//随机位置的多个精灵播放挨打效果
			for(int i=0;i<4;i++){
				if(aidaID[i]==1){
					aidaSpx[i].setX(x+aidaX[i]-MangeState.mangeState.gameState2.zhendongX);
					aidaSpx[i].setY(y+aidaY[i]-MangeState.mangeState.gameState2.zhendongY);
					aidaSpx[i].paint(g);
					aidaSpx[i].nextFrame();
					if(aidaSpx[i].getFrame()==aidaSpx[i].getSequenceLength()-1){
						aidaID[i]=0;
						aidaSpx[i].setFrame(0);
					}
				}
			}
			boolean anyPlaying=false;
			for(int i=0;i<4;i++){
				if(aidaID[i]==1){
					anyPlaying=true;
				}
			}
			if(!anyPlaying){
				aidaID=new int[4];
				drawAida=false;
			}
		}
	}
	/**
	 * Duration of each status id in zhuangtaiLogic ticks; ids 0 to 6 are valid.
	 */
	public int[] zhuangtaiTimeEnd={
			3,3,3,3,3,3,3,
	};
	int time;//状态效果计数
	public void initZhuangtai(int id){//状态效果
		// A new status replaces the one still running, so that one's flag is cleared first.
		if(drawZhuangtai)myPlayer.zhuangtai[playerID][zhuangtaiID]=0;
		drawZhuangtai=true;
		zhuangtaiID=id;
		zhuangtaiTime=zhuangtaiTimeEnd[id];
		// Shared flags: lowHp checks column 2 to ignore defence, and monLogic checks
		// zhuangtai[2][4] to zero sword damage.
		myPlayer.zhuangtai[playerID][zhuangtaiID]=1;
	}
	public void drawZhuangtai(Graphics g){
		if(drawZhuangtai){//动画
			zhuangtai.setAction(zhuangtaiID);
			zhuangtai.setX(px);
			zhuangtai.setY(py-70);
			zhuangtai.paint(g);
			zhuangtai.nextFrame();
		}
	}
	public void drawZhuangtai1(Graphics g,int x,int y){//状态字样
		if(drawZhuangtai){
			time++;//状态效果计时变量
			// Blinks the label: drawn on 8 of every 14 calls.
			if(time%14<8){
				//画
				g.drawImage(MangeState.mangeState.
						gameState2.zhuangtaiStr[zhuangtaiID], x,y,20);
			}
		}
	}
	public int zengjiaFangTime;//防御增加时间
	public int zengjiaAttTime;//攻击增加时间
	public int zengjiashanbiTime;//躲闪增加时间
	public int shanghaijianbanTime;//伤害减半时间
	/**
	 * Status 0 adds the defence back before lowHp subtracts it with count 1, so the loss is 5% of
	 * hpmax: hpmax 200 and defence 30 give num 40 and damage 10. It can still be dodged or halved.
	 */
	public void zhuangtaiLogic(){
		if(drawZhuangtai&&zhuangtaiTime>0){
			switch (zhuangtaiID) {
			case 0:
				int damage=myPlayer.hpmax[playerID]*5/100;
				this.lowHp(damage+myPlayer.defendPoint[playerID], 0,1);
				break;
			}
			zhuangtaiTime--;
			if(zhuangtaiTime==0){
				time=0;
				myPlayer.zhuangtai[playerID][zhuangtaiID]=0;
				zhuangtaiID=0;
				drawZhuangtai=false;
			}
		}
	}
	/**
	 * Defence and attack are restored for every player slot from the gameState2 copies, but dodge
	 * only for this playerID, and the timers only run down while those copies exist.
	 */
	public void zengjiaLogic(){
		if(MangeState.mangeState.gameState2.defendTemp!=null){
			if(zengjiaFangTime>0){
				zengjiaFangTime--;
				if(zengjiaFangTime==0){
					for(int i=0;i<myPlayer.
					defendPoint.length;i++){
						myPlayer.defendPoint[i]=
							MangeState.mangeState.gameState2.defendTemp[i];
					}
				}
			}
		}
		if(MangeState.mangeState.gameState2.attackTemp!=null){
			if(zengjiaAttTime>0){
				zengjiaAttTime--;
				if(zengjiaAttTime==0){
					for(int i=0;i<myPlayer.
							attackPoint.length;i++){
						myPlayer.attackPoint[i]=
							MangeState.mangeState.gameState2.attackTemp[i];
					}
				}
			}
		}
		if(zengjiashanbiTime>0){
			zengjiashanbiTime--;
			if(zengjiashanbiTime==0){
				myPlayer.shanbilv[playerID]=
					myPlayer.shanbiTemp[playerID];
				myPlayer.shanbiTemp[playerID]=0;
			}
		}
		if(shanghaijianbanTime>0){
			shanghaijianbanTime--;
		}
	}
	/**
	 * The transform is set per action, so every action is visited; action 0 is left selected.
	 */
	public void dir(){
		if(fangxiang==right){
			fangxiang=left;
			for(int i=0;i<spx.getActionCount();i++){
				spx.setAction(i);
				spx.setTransform(2);//镜像
			}
			spx.setAction(0);
			chentu.setTransform(2);
		}else{
			fangxiang=right;
			for(int i=0;i<spx.getActionCount();i++){
				spx.setAction(i);
				spx.setTransform(0);//不翻转
			}
			spx.setAction(0);
			chentu.setTransform(0);
		}
	}
	int[] jianX=new int[10];
	int[] jianY=new int[10];
	int jianID1;
	public boolean drawJian;
	int jianID;
	/**
	 * jianID1 counts live swords and the new one goes at index jianID1-1; after 9 it restarts at
	 * 1, reusing slot 0 and hiding the others from the loops. jianID is shared, so every sword is
	 * drawn as the latest attack type.
	 */
	public void initJian(int id1){//id1为判断是普通攻击还是技能攻击
		jianID=id1;
		//判断可能出现两种攻击的多把剑
		if(jianID1<jianX.length-1){
			jianID1++;
		}else{
			jianID1=1;
		}
		jianX[jianID1-1]=px+20;
		jianY[jianID1-1]=py-45;
		drawJian=true;
	}
	public void drawJian(Graphics g){//画剑
		if(drawJian){
			for(int i=0;i<jianID1;i++){
				if(jianID==0){
					//画普通攻击
					g.drawImage(MangeState.mangeState.
							gameState2.jianR, jianX[i], jianY[i], MyPam.RIGHTTOP);
				}else if(jianID==1){
					//画技能攻击
					g.drawImage(MangeState.mangeState.
							gameState2.dujian, jianX[i], jianY[i], MyPam.RIGHTTOP);
				}
				//判断是否未出屏幕
				if(jianX[i]<260){
					//增加坐标
					jianX[i]+=15;
				}
			}
			//判断是否出屏幕
			if(jianX[jianID1-1]<=-20||
					jianX[jianID1-1]>=260){
				drawJian=false;
				jianID1=0;
			}
			monLogic();
		}
		
	}
	/**
	 * A sword hits once, when jianY is positive and it has passed the current target's px; jianY
	 * -1000 marks it spent. Damage uses player slot 2's stats: e.g. jinengAttack 50, attack 100
	 * and multiplier 10 give 50*100*10/500 = 100.
	 */
	public void monLogic(){//飞剑对怪物的攻击判定
		for(int j=0;j<jianID1;j++){
			//判断敌人是否还活着
			if(MangeState.mangeState.gameState2.
					monObj[MangeState.mangeState.gameState2.direnID].hp>0){
				//判断剑是否活着
				if(
			//判断剑的Y坐标是否被攻击到敌人
						jianY[j]>0
					//判断剑的x坐标是否在敌人在后面
					&&jianX[j]>MangeState.mangeState.gameState2.
					monObj[MangeState.mangeState.gameState2.direnID]
					       .px){
					jianY[j]=-1000;
					if(jianID==0){//普通攻击
						if(myPlayer.zhuangtai[2][4]>0){
							MangeState.mangeState.
							gameState2.monObj[MangeState.mangeState.
							                  gameState2.direnID]
							.lowHp(0, 0);
						}else{
						MangeState.mangeState.
						gameState2.monObj[MangeState.mangeState.
						gameState2.direnID].lowHp(myPlayer.attackPoint[2],0);
						}
					}else if(jianID==1){//技能攻击
						MangeState.mangeState.gameState2.
						drawBaoji=true;
						MangeState.mangeState.gameState2.
						initZhendong();
						//随机伤害倍数
						int multiplier=MangeState.mangeState.gameState2.
						random(4)+10;
						MangeState.mangeState.gameState2.
						monObj[MangeState.mangeState.gameState2.
						direnID].lowHp(myPlayer.
						jinengAttack[2][0]*myPlayer.
						attackPoint[2]
						        *multiplier/500,1);

					}
				}
			}

		}
	}
	/**
	 * Returns true only on the attack key frame for player ids 0, 1 and 3; any other id returns
	 * false.
	 */
	public boolean attJiance(){
		//测试，里面的是关键帧
		if(playerID==0){
			if(spx.getAction()==2&&spx.getFrame()==2
					||spx.getAction()==3&&spx.getFrame()==5
					||spx.getAction()==4&&spx.getFrame()==3
					||spx.getAction()==5&&spx.getFrame()==7){
				return true;
			}
		}else if(playerID==1){
			if(spx.getAction()==6&&spx.getFrame()==4
					){
				return true;
			}
		}else if(playerID==3){
			if(spx.getAction()==1&&spx.getFrame()==4){
				return true;
			}
		}
		return false;
	}
	public void load(){
		
	}
}
