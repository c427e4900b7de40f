package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Graphics;

public class GameState2 implements State{
	public MyPlayer myPlayer;
	
	public int playerAttID;
	int jinengAttID;
	public boolean drawHei;//如果该值为true，则不绘制人物技能动画
	public int direnID;//现在主角攻击的哪个NPC或怪物
	
	//暴击、速度标记
	public boolean drawBaoji;
	public boolean drawSudu;
	public boolean drawStartSkill;
	boolean drawBlackScreen;
	//玩家初始化占位
	int playerXY[][] = {{kuaiWidth * 2, 320 - kuaiWidth * 3 + 5},
						{kuaiWidth * 1, 320 - kuaiWidth * 5 + kuaiWidth / 2+ 10},
						{kuaiWidth * 1, 320 - kuaiWidth * 1 - kuaiWidth / 2},};
	//人物技能1（第一个人物）-------------------------------------------------
	int aaa[];
	SpriteX_2 guangxiangzhan[];
	int Player1Jineng1X[], Player1Jineng1Y[];//每个点起点坐标
	int Player1Jineng2X[], Player1Jineng2Y[];//每个点跑动坐标
	int Player1Jineng3Y[];//每个点结束Y坐标
	
	//大组数组
	public MonObject[] monObj;
	public MyPlayerObject[] playerObj;
	
	/**
	 * This does nothing while drawHei is set or when the skill ID has no case. Player 3 always
	 * uses the NPC skill.
	 */
	public void drawPlayerJinengAtt(Graphics g){
		if(!drawHei)
		if(playerObj[playerAttID].playerID == 0){
			switch(playerObj[playerAttID].jinengID){
			case 0:drawPlayer1Jineng1(g);break;
			case 1:drawPlayer1Jineng2(g);break;
			case 2:drawPlayer1Jineng3(g);break;
			case 3:drawPlayer1Jineng4(g);break;
			case 4:drawPlayer1Jineng5(g);break;
			case 5:drawPlayer1Jineng6(g);break;
			case 6:drawPlayer1Jineng7(g);break;
			case 7:drawPlayer1Jineng8(g);break;
			case 8:drawPlayer1Jineng9(g);break;
			}
		}else if(playerObj[playerAttID].playerID == 1){
			switch(playerObj[playerAttID].jinengID){
			case 0:drawPlayer2Jineng1(g);break;
			case 1:drawPlayer2Jineng2(g);break;
			case 2:drawPlayer2Jineng3(g);break;
			case 3:drawPlayer2Jineng4(g);break;
			case 4:drawPlayer2Jineng5(g);break;
			case 5:drawPlayer2Jineng6(g);break;
			case 6:drawPlayer2Jineng7(g);break;
			case 7:drawPlayer2Jineng8(g);break;
			case 8:drawPlayer2Jineng9(g);break;
			}
		}else if(playerObj[playerAttID].playerID == 2){
			switch(playerObj[playerAttID].jinengID){
			case 0:drawPlayer3Jineng1(g);break;
			case 1:drawPlayer3Jineng2(g);break;
			case 2:drawPlayer3Jineng3(g);break;
			case 3:drawPlayer3Jineng4(g);break;
			case 4:drawPlayer3Jineng5(g);break;
			case 5:drawPlayer3Jineng6(g);break;
			case 6:drawPlayer3Jineng7(g);break;
			case 7:drawPlayer3Jineng8(g);break;
			case 8:drawPlayer3Jineng9(g);break;
			}
		}else if(playerObj[playerAttID].playerID == 3){//NPC代表
			drawNpc1Jineng1(g);
		}
	}
	int Player1Jinengf = 5;//转场帧
	int Player1Jineng1Frame[];//转场帧记录
	int Player1Jineng1Time[];
	SpriteX_2 player1jineng2;
	int dianNum;
	int player1jineng2ID;
	public void drawPlayer1Jineng1(Graphics g){
		// A null array marks the first frame of a cast, so the MP cost is taken once per cast.
		if(guangxiangzhan == null){
			//人物动作
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(11);
			myPlayer.mp[0] -= myPlayer.jinengLowMp[0][0]+ myPlayer.rank[0];
			//魔法初始化
			guangxiangzhan = new SpriteX_2[4];
			guangxiangzhan[0] = new SpriteX_2("/spx/guangxiangzhan.sprite",
						"/spx/guangxiangzhan.png");
			for(int i = 1; i < guangxiangzhan.length; i++){
				guangxiangzhan[i] = new SpriteX_2(guangxiangzhan[0]);
			}
			Player1Jineng1Time = new int[4];
			Player1Jineng1X = new int[4];
			// All four beams start off screen at X -100.
			for(int i = 0; i < Player1Jineng1X.length; i++)
			Player1Jineng1X[i] = -100;
			
			Player1Jineng2X = new int[4];
			Player1Jineng1Y = new int[4];
			Player1Jineng2Y = new int[4];
			// Beams 0 and 1 move from 150 to 80 above and below the player. Beams 2 and 3 keep
			// their Y.
			Player1Jineng2X[0] = playerObj[playerAttID].px+20;
			Player1Jineng1Y[0] = playerObj[playerAttID].py-150-30;
			Player1Jineng2Y[0] = playerObj[playerAttID].py-80-30;
			
			Player1Jineng2X[2] = playerObj[playerAttID].px+20;
			Player1Jineng1Y[2] = playerObj[playerAttID].py-50-30;
			Player1Jineng2Y[2] = playerObj[playerAttID].py-50-30;
			
			Player1Jineng2X[3] = playerObj[playerAttID].px+20;
			Player1Jineng1Y[3] = playerObj[playerAttID].py+50-30;
			Player1Jineng2Y[3] = playerObj[playerAttID].py+50-30;
			
			Player1Jineng2X[1] = playerObj[playerAttID].px+20;
			Player1Jineng1Y[1] = playerObj[playerAttID].py+150-30;
			Player1Jineng2Y[1] = playerObj[playerAttID].py+80-30;
			
			
			Player1Jineng3Y = new int[4];
			Player1Jineng3Y[0] = playerObj[playerAttID].py - 35;
			Player1Jineng3Y[1] = playerObj[playerAttID].py - 35;
			Player1Jineng3Y[2] = playerObj[playerAttID].py - 35;
			Player1Jineng3Y[3] = playerObj[playerAttID].py - 35;
			
			Player1Jineng1Frame = new int[4];
			drawStartSkill = true;//启动技能静止效果
		}
		
		drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
		// Nothing else is drawn while the start freeze runs.
		if(drawStartSkill)return;
		
		for(int i = 0; i < 4; i++){
			// Each beam spends 25 frames flying in before it falls.
			if(Player1Jineng1Time[i] < 25){
				Player1Jineng1Time[i]++;
				guangxiangzhan[i].setAction(0);
				guangxiangzhan[i].setX(Player1Jineng1X[i]);
				guangxiangzhan[i].setY(Player1Jineng1Y[i]);
				guangxiangzhan[i].paint(g);
				guangxiangzhan[i].nextFrame();
				
				if(Player1Jineng1Frame[i] < Player1Jinengf){
					Player1Jineng1Frame[i]++;
					// Each step moves a fifth of the remaining gap, so motion slows and never
					// lands. With X from -100 toward 80 the steps are 36, 28, 23, 18 and 15, which
					// ends at 20. Only Y is snapped to its target on the fifth frame.
					Player1Jineng1X[i] += (Player1Jineng2X[i] - Player1Jineng1X[i])/Player1Jinengf;
					Player1Jineng1Y[i] += (Player1Jineng2Y[i] - Player1Jineng1Y[i])/Player1Jinengf;
					if(Player1Jineng1Frame[i] == Player1Jinengf)
						if(Player1Jineng1Y[i] != Player1Jineng2Y[i])
							Player1Jineng1Y[i] = Player1Jineng2Y[i];
				}
			}else{
				// The frame count reaches 6 only after the first fall step, so the beam and the
				// player switch action one frame after the fall begins, and only once.
				if(Player1Jineng1Frame[i] == 6){
					guangxiangzhan[i].setAction(1);
					playerObj[playerAttID].spx.setAction(2);
				}
				if(playerObj[playerAttID].spx.getAction() == 2)
					if(playerObj[playerAttID].actionEnd())
						playerObj[playerAttID].spx.setAction(0);
				guangxiangzhan[i].setX(Player1Jineng1X[i]);
				guangxiangzhan[i].setY(Player1Jineng1Y[i]);
				guangxiangzhan[i].paint(g);
				guangxiangzhan[i].nextFrame();
				//掉落
				if(i == 0 && Player1Jineng1X[i] < 340){
					if(Player1Jineng1Frame[i] < Player1Jinengf * 2){
						Player1Jineng1Frame[i]++;
						// The step comes from the fixed run-end Y, not the current Y, so five
						// steps land exactly. For beam 0 the gap is 75, giving steps of 15 from
						// py-110 to py-35.
						Player1Jineng1Y[i] += (Player1Jineng3Y[i] - Player1Jineng2Y[i])/5;
					}
					if(Player1Jineng1Frame[i] >= Player1Jinengf * 2){
						if(Player1Jineng1X[i] < 340)
							Player1Jineng1X[i] += 30;
						// X moves in steps of 30 and this window is 30 wide, so each beam deals
						// damage on exactly one frame.
						if(Player1Jineng1X[i] >= 190 && Player1Jineng1X[i] < 220){
							int aaa = random(4)+10;
							// Weapon 16 sets the multiplier to 0, so this hit deals no damage.
							if(MangeState.mangeState.myAppData.gunId == 16)aaa = 0;
							if(monObj[direnID].hp>0)
								monObj[direnID].lowHp(myPlayer.jinengAttack[0][0] * myPlayer.attackPoint[0] *aaa/400,1);
							drawBaoji = true;
							initZhendong();
						}
					}
				}else if(i > 0 && Player1Jineng1X[i-1] >= 340)
				{
					if(Player1Jineng1Frame[i] < Player1Jinengf * 2){
						Player1Jineng1Frame[i]++;
						Player1Jineng1Y[i] += (Player1Jineng3Y[i] - Player1Jineng2Y[i])/5;
					}
					if(Player1Jineng1Frame[i] >= Player1Jinengf * 2){
						if(Player1Jineng1X[i] < 340)
							Player1Jineng1X[i] += 30;
						// X moves in steps of 30 and this window is 30 wide, so each beam deals
						// damage on exactly one frame.
						if(Player1Jineng1X[i] >= 190 && Player1Jineng1X[i] < 220){
							int aaa = random(4)+10;
							if(MangeState.mangeState.myAppData.gunId == 16)aaa = 0;
							if(monObj[direnID].hp>0)
								monObj[direnID].lowHp(myPlayer.jinengAttack[0][0] * myPlayer.attackPoint[0] *aaa/400,1);
							drawBaoji = true;
							initZhendong();
						}
					}
				}
			}
		}
		// The skill ends only when the last beam is off screen and the monster's damage pop-ups
		// are done. The arrays are cleared so the next cast starts over.
		if(Player1Jineng1X[3] >= 340 && !monObj[direnID].drawPiaofen && !monObj[direnID].drawPiaofenD){
			drawSudu = false;//速度为正常速度
			playerObj[playerAttID].ai_action = 0;
			// Only the first sprite, the one loaded from files, gets removeAllSpx.
			guangxiangzhan[0].removeAllSpx();
			guangxiangzhan = null;
			Player1Jineng1X = null;
			Player1Jineng1Y = null;
			
			Player1Jineng2X = null;
			Player1Jineng2Y = null;
			
			Player1Jineng3Y = null;
			Player1Jineng1Frame = null;
			Player1Jineng1Time = null;
			drawBlackScreen = false;
			jinengAttID = 2;
		}
	}
	//玩家1技能2闪电侠-------------------------------------------------------------------------
	int action[] = {2,3,4,3,5};
	int actionID;
	boolean drawShandian;
	int shandianXY[][] = {{-45,0},{-15,-20},{15,-20},{45,0},};
	SpriteX_2 player1jineng3[];
	int player1jineng3ID[];
	SpriteX_2 player1jineng4[][];
	int player1jineng4ID[][];
	SpriteX_2 huobao[];
	int huobaoID[];
	
	public void drawShandian(Graphics g, int x1, int y1){
		if(drawShandian){
			if(dianNum  > 2){
				// More than two bolts use offsets from index 0 up, so dianNum must not exceed 4.
				// Two or fewer use offsets 1 and 2 at the base Y.
				for(int i = 0; i < dianNum; i++){
					player1jineng2.setX(x1 + shandianXY[i][0]);
					player1jineng2.setY(y1+ shandianXY[i][1]);
					player1jineng2.paint(g);
				}
			}else{
				for(int i = 0; i < dianNum; i++){
					player1jineng2.setX(x1 + shandianXY[i+1][0]);
					player1jineng2.setY(y1);
					player1jineng2.paint(g);
				}
			}
			player1jineng2.nextFrame();
			// After the last frame, the bolt animation rewinds and stops itself.
			if(player1jineng2.getFrame() == player1jineng2.getSequenceLength() - 1){
				player1jineng2.setFrame(0);
				drawShandian = false;
			}
		}
	}
	
	public void drawPlayer1Jineng2(Graphics g){
		if(player1jineng2 == null){
			playerObj[playerAttID].ai_action = 4; 
			playerObj[playerAttID].spx.setAction(11);
			myPlayer.mp[0] -= myPlayer.jinengLowMp[0][1]+ myPlayer.rank[0];
			player1jineng2 = new SpriteX_2("/spx/shandian.sprite",
			"/spx/shandian.png");
			
			dianNum = random(3)+2;
		}
		
		drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
		if(drawStartSkill)return;
		
		// Unlike the other skills, the freeze effect starts only after cast action 11 ends.
		if(player1jineng2ID == 0){
			if(playerObj[playerAttID].spx.getAction() == 11)
				if(playerObj[playerAttID].actionEnd()){
					drawStartSkill = true;
					player1jineng2ID = 1;
				}
		}else if(player1jineng2ID == 1){
			// Input(-4) walks the player until it stands 70 left of the monster.
			if(playerObj[playerAttID].px < monObj[direnID].px-70)
				playerObj[playerAttID].Input(-4);
			else{
				player1jineng2ID = 2;
				playerObj[playerAttID].xSpd = 0;
			}
		}else if(player1jineng2ID == 2){
			// The player plays actions 2, 3, 4, 3, 5 in turn, and each one draws a new bolt count.
			playerObj[playerAttID].spx.setAction(action[actionID]);
			if(playerObj[playerAttID].actionEnd()){
				if(actionID < action.length - 1){
					actionID++;
					dianNum = random(3)+2;
				}else{
					playerObj[playerAttID].Input(1000);
					player1jineng2ID = 3;
				}
			}
			if(playerObj[playerAttID].attJiance()){
				int aaa = random(4)+10;
				if(MangeState.mangeState.myAppData.gunId == 16)aaa = 0;
				if(monObj[direnID].hp > 0)
				monObj[direnID].lowHp(
						myPlayer.jinengAttack[0][1] * myPlayer.attackPoint[0] *aaa/500,1);
				drawBaoji = true;
				initZhendong();
				drawShandian = true;
			}
		}else if(player1jineng2ID == 3){
			if(!drawShandian){
				// The player walks back 10 per frame. The skill resets only once at the start slot
				// and idle.
				if(playerObj[playerAttID].px > playerXY[0][0])
					playerObj[playerAttID].px -= 10;
				else
				if(playerObj[playerAttID].ai_action == 0 && !monObj[direnID].drawPiaofen && !monObj[direnID].drawPiaofenD){
					drawSudu = false;//速度为正常速度
					player1jineng2.removeAllSpx();
					player1jineng2 = null;
					player1jineng2ID = 0;
					actionID = 0;
					dianNum = 0;
					drawBlackScreen = false;
					jinengAttID = 2;
				}
			}
		}
		drawShandian(g, monObj[direnID].px, monObj[direnID].py-40);
	}
	public void drawPlayer1Jineng3(Graphics g){
		if(player1jineng3 == null){
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(11);
			myPlayer.mp[0] -= myPlayer.jinengLowMp[0][2]+ myPlayer.rank[0];
			player1jineng3 = new SpriteX_2[6];
			player1jineng3[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite",
			"/spx/huobaoxiaoguo.png");
			for(int i = 1; i < player1jineng3.length; i++){
				player1jineng3[i] = new SpriteX_2(player1jineng3[0]);
			}
			player1jineng3ID = new int[6];
			drawStartSkill = true;
		}
		drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
		if(drawStartSkill)return;
		if(player1jineng3ID[0] == 0){
			if(playerObj[playerAttID].px < monObj[direnID].px-70)
				playerObj[playerAttID].Input(-4);
			else{
				player1jineng3ID[0] = 1;
				playerObj[playerAttID].xSpd = 0;
			}
		}else if(player1jineng3ID[0] == 1){
			playerObj[playerAttID].spx.setAction(3);
			if(playerObj[playerAttID].spx.getAction() == 3)
			if(playerObj[playerAttID].spx.getFrame() == playerObj[playerAttID].spx.getSequenceLength() - 8){
				player1jineng3ID[0] = 2;
				player1jineng3ID[2] = 2;
				player1jineng3ID[4] = 2;
				drawBaoji = true;
				initZhendong();
				int aaa = random(4)+10;
				if(MangeState.mangeState.myAppData.gunId == 16)aaa = 0;
				if(monObj[direnID].hp > 0)
					monObj[direnID].lowHp(myPlayer.jinengAttack[0][2] * myPlayer.attackPoint[0] *aaa/200,1);
			}
		}else{
			if(playerObj[playerAttID].spx.getAction() == 5){
				if(playerObj[playerAttID].spx.getFrame() == 
					playerObj[playerAttID].spx.getSequenceLength() - 6)
				{
					player1jineng3ID[1] = 2;
					player1jineng3ID[3] = 2;
					player1jineng3ID[5] = 2;
					drawBaoji = true;
					initZhendong();
					//此处有攻击判定
					int aaa = random(4)+10;
					if(MangeState.mangeState.myAppData.gunId == 16)aaa = 0;
					if(monObj[direnID].hp > 0)
						monObj[direnID].lowHp(myPlayer.jinengAttack[0][2] * myPlayer.attackPoint[0] *aaa/200,1);
				}
				if(playerObj[playerAttID].actionEnd()){
					playerObj[playerAttID].Input(1000);
				}
			}
			for(int i = 0; i < player1jineng3ID.length; i++){
				if(player1jineng3ID[i] == 2){
					// Column is i%3 times 45 and row is i/3 times 60. For example, i=4 lands at
					// x+65, y+30. Even indices explode with the first hit, odd ones with the
					// second.
					player1jineng3[i].setX(playerObj[playerAttID].spx.getX() + 20 + 
									i%3 * 45);
					player1jineng3[i].setY(playerObj[playerAttID].spx.getY() - 30 + 
									i/3 * 60);
					player1jineng3[i].paint(g);
					player1jineng3[i].nextFrame();
				}
			}
			//爆炸时飞行动画结束
			if((player1jineng3ID[0] == 2 && player1jineng3[0].getFrame() == 
				player1jineng3[0].getSequenceLength() - 1)||
					(player1jineng3ID[1] == 2 && player1jineng3[1].getFrame() == 
						player1jineng3[1].getSequenceLength() - 1))
			{
				player1jineng3ID[0] = 3;
				player1jineng3ID[2] = 3;
				player1jineng3ID[4] = 3;
				// If the second group has not started, this starts action 5. Otherwise every
				// sprite is marked done.
				if(player1jineng3ID[1] == 0){
					playerObj[playerAttID].spx.setAction(5);
				}else{
					player1jineng3ID[1] = 3;
					player1jineng3ID[3] = 3;
					player1jineng3ID[5] = 3;
				}
			}
			if(player1jineng3ID[5] == 3 && !monObj[direnID].drawPiaofen && !monObj[direnID].drawPiaofenD){
				if(playerObj[playerAttID].px > playerXY[0][0])
					playerObj[playerAttID].px -= 10;
				else{
					drawSudu = false;//速度为正常速度
					player1jineng3[0].removeAllSpx();
					player1jineng3 = null;
					player1jineng3ID = null;
					drawBlackScreen = false;
					jinengAttID = 2;
				}
			}
		}
	}
}
