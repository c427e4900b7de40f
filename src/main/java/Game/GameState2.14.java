package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Battle state for boss skills. Each drawBoss method is called every frame. It builds its sprites
 * on the first call, returns while the wind-up plays, and at the end releases its data, resets its
 * counters and sets jinengAttID to 2.
 */
public class GameState2 implements State{
    public int gameStatus = 0;
    public MyPlayer myPlayer;
    public int monAttID;	//攻击怪物索引
    int jinengAttID;
    public int juqingID;
    public int playerID;	//主动攻击怪物的人
    public boolean drawBaoji;
    public boolean drawSudu;
    public boolean drawStartSkill;
    boolean drawBlackScreen;
    int fucaidanCommand;
    public boolean drawShibai;
    
    /** 队员位置坐标*/
    int[][] playerXY = {{kuaiWidth*2,320-kuaiWidth*3 + 5},{kuaiWidth,320-kuaiWidth*5 + kuaiWidth/2 + 10},{kuaiWidth,320-kuaiWidth*1 - kuaiWidth/2}};
    int[] aaa;
    SpriteX_2 player1jineng2;       
    int dianNum; //闪电数量
    boolean drawShandian;
    SpriteX_2[] baozha; //怪物爆炸效果
    SpriteX_2[] bingzhu; 
    SpriteX_2[] dahuoqiu;
    int[] baozhaID ;    //怪物爆炸效果
    //********************怪物1技能1
    SpriteX_2[] boss1jineng1; 		//怪物1技能1
	int[] boss1jineng1X;
	int[] boss1jineng1Y;
	int[] boss1jineng1ID;	//各火球状态，从左到右依次出现
	int[] boss1jineng1f;	//火球移动时的帧数，到达人物时帧数为最大值，然后攻击然后准备消失
	//火球飞行停止帧
	int[] boss1jineng1Frame = new int[]{18,14,18,18,14,18};
	//火球飞行停止位置
	int[] boss1jineng1X1 = new int[]{64,32,64,64,96,64};
	/**
	 * X1 is where each fireball should stop, starting from x=240. Y1 is its total drop, starting
	 * from y=0.
	 */
	int[] boss1jineng1Y1 = new int[]{256,256,288,224,256,256};
	//********************怪物1技能1结束
	//********************怪物1技能2
	int shandianID;
	int boss1jineng2ID;
	//********************怪物1技能2结束
	//********************怪物1技能3
	int[] dahuoqiuX;
	int[] bingID;
	int bingNum;
	int bingX;
	int boss1jineng3ID;
	//********************怪物1技能3结束
	//********************怪物1技能4
	int boss1jineng4ID;
	int yuTime;
	
    /**怪物1技能1**/
    public void drawBoss1Jineng1(Graphics g){
        // A null sprite array marks a fresh cast. Everything built here is set back to null when
        // the skill ends.
        if(boss1jineng1 == null) {
        	//准备动作
        	monObj[monAttID].ai_action = 4;
        	monObj[monAttID].spx.setAction(5);
        	boss1jineng1 = new SpriteX_2[6];
        	baozha = new SpriteX_2[6];        	
 	    	baozhaID = new int[6];
 	    	boss1jineng1[0] = new SpriteX_2("/spx/huoqiu.sprite","/spx/huoqiu.png");
            boss1jineng1[0].setTransform(0);
            baozha[0] = new SpriteX_2(juqixiaoguo);
            baozha[0].setAction(0);
            for(int i=1;i<boss1jineng1.length;i++){
            	boss1jineng1[i] = new SpriteX_2(boss1jineng1[0]);
            	baozha[i] = new SpriteX_2(baozha[0]);
            }
 	    	boss1jineng1X = new int[6];
 	    	for(int i=0;i<boss1jineng1X.length;i++){
 	    		boss1jineng1X[i] = 240;
 	    	}
 	    	boss1jineng1Y = new int[6];
 	    	boss1jineng1ID = new int[6];
 	    	boss1jineng1f = new int[6];
        	drawStartSkill = true;     	
        }
        
    	// Nothing below runs while drawStartSkill is still true.
    	drawStartSkill(g,monObj[monAttID].px,monObj[monAttID].py - 50);
    	if(drawStartSkill){
    		return;
    	}
    	
        // The first frame after the wind-up only launches fireball 0. Drawing starts on the next
        // frame.
        if(boss1jineng1ID[0] == 0){
        	boss1jineng1ID[0] = 1;
        }else{
        	// Fireball and explosion states go 0 idle, 1 active, 2 done. The skill runs until the
        	// last explosion reaches 2.
        	if(baozhaID[baozhaID.length-1] < 2){
        		if(monObj[monAttID].spx.getAction() != 6 && monObj[monAttID].spx.getAction() != 4){
        			monObj[monAttID].spx.setAction(6);
        		}
        		if(monObj[monAttID].actionEnd()){
        			monObj[monAttID].spx.setAction(4);
        		}
        		for(int i=0; i<boss1jineng1.length; i++){	
        			if(boss1jineng1ID[i] == 1){
            			boss1jineng1[i].setX(boss1jineng1X[i]);
		                boss1jineng1[i].setY(boss1jineng1Y[i]);
		                boss1jineng1[i].paint(g);
		                boss1jineng1[i].nextFrame();
		                if(boss1jineng1f[i] < boss1jineng1Frame[i]){
		                	boss1jineng1f[i]++;
		                	// The per-frame step uses integer division, so the stop point falls
		                	// short. Fireball 0 moves (240-64)/18 = 9 per frame and ends at x=78,
		                	// with y at 14*18 = 252, not 64 and 256.
		                	boss1jineng1X[i] -= (240 - boss1jineng1X1[i]) / boss1jineng1Frame[i];
		                	boss1jineng1Y[i] += boss1jineng1Y1[i] / boss1jineng1Frame[i];
		                }else {
		                	boss1jineng1ID[i] = 2;
		                	baozhaID[i] = 1; 
	                		drawBaoji = true;
	                		initZhendong();
	                		//gunId为20时最后一个火球对全员造成致命伤害
	                		if(MangeState.mangeState.myAppData.gunId == 20 && i == boss1jineng1.length-1){
	        	        		for (int j = 0; j < playerObj.length; j++) {
	        	        			// The 9999 hit goes to every member, with no hp check.
	        	        			playerObj[j].lowHp(9999,1,1);
	        	        		}	
	        	        	}else {
	        	        		// Each fireball hits every living member for attack/6 plus one
	        	        		// shared random bonus, so six fireballs add up to about the
	        	        		// monster's attack.
	        	        		int aaa = random(20);
		                		for (int j = 0; j < playerObj.length; j++) {
		                			if(myPlayer.hp[playerObj[j].playerID] > 0){
		                				playerObj[j].lowHp(monObj[monAttID].attack/6 + aaa,1,6);
		                			}
		                		}	
	        	        	}                		
		                }
        			}
        			// Fireballs are staggered: the next one launches once this one has flown 8
        			// frames.
        			if(i<boss1jineng1.length-1 && boss1jineng1f[i] == 8){
        				boss1jineng1ID[i+1] = 1;
        			}
        		}
        		for(int i=0; i<baozhaID.length; i++){
        			if(baozhaID[i] == 1){
	        			baozha[i].paint(g);
	                	baozha[i].nextFrame();
		                if(baozha[i].getFrame() == baozha[i].getSequenceLength()-1){
		                	baozhaID[i] = 2;
		                }
        			}
        		}
        	}else{
        		// Cleanup waits until playerObj[0]'s drawPiaofen and drawPiaofenD are both false,
        		// so the last damage display finishes first.
        		if(!playerObj[0].drawPiaofen && ! playerObj[0].drawPiaofenD ){
        			//结束
        			drawSudu = false;
        			//gunId为20时战斗失败
	        		if(MangeState.mangeState.myAppData.gunId == 20){
	        			drawShibai = true;
        				gameStatus = 1;
        				fucaidanCommand = 0;
        			}      		
        			monObj[monAttID].Input(1000);
        			SpriteX_2.removeAllSpx();
        			boss1jineng1 = null;
        			SpriteX_2.removeAllSpx();
        			baozha = null;
        			boss1jineng1X = null;
        			boss1jineng1Y = null;
        			boss1jineng1ID = null;
        			boss1jineng1f = null;
        			baozhaID = null;
        			drawBlackScreen = false;
        			jinengAttID = 2;
        			//攻击结束
	        	}
        	}       	
        	
        }
    }   
    
    /**怪物1技能2**/
    public void drawBoss1Jineng2(Graphics g){
        if(this.player1jineng2 == null) {
        	//准备动作
        	monObj[monAttID].ai_action = 4;
        	monObj[monAttID].spx.setAction(5);
        	this.player1jineng2 = new SpriteX_2("/spx/shandian.sprite","/spx/shandian.png");
        	drawStartSkill = true;
        }
        
    	drawStartSkill(g,monObj[monAttID].px,monObj[monAttID].py - 50);
    	if(drawStartSkill){
    		return;
    	}
    	
        if(boss1jineng2ID == 0){
        	boss1jineng2ID = 1;
        }else{
        	// boss1jineng2ID counts strikes from 1, so strikes happen at 1 to 4: four strikes in
        	// all.
        	if(boss1jineng2ID < 5){ //前轮次数
        		if(monObj[monAttID].spx.getAction() != 6 && monObj[monAttID].spx.getAction() != 4){
        			monObj[monAttID].spx.setAction(6);
        		}
        		if(monObj[monAttID].actionEnd()){
        			monObj[monAttID].spx.setAction(4);
        		}
				// A strike needs the previous bolt finished and shandianID above 12. shandianID
				// starts at 0, so even the first strike lands on the 14th frame.
				if((!drawShandian && shandianID > 12)){
					dianNum = random(3)+2;
					drawShandian = true;
					boss1jineng2ID++;
					shandianID = 0;
					
					drawBaoji = true;
              		initZhendong();
              		int aaa = random(20);
        	  		for (int j = 0; j < playerObj.length; j++) {
            			if(myPlayer.hp[playerObj[j].playerID] > 0){
            				// Four strikes of attack/4 plus a bonus add up to about the monster's
            				// attack.
            				playerObj[j].lowHp(monObj[monAttID].attack/4 + aaa,1,4);
            			}
            		}
				}					
				shandianID++;
        	}else{
        		if(!drawShandian && !playerObj[0].drawPiaofen && ! playerObj[0].drawPiaofenD){
        			//结束
        			drawSudu = false;      			
        			monObj[monAttID].Input(1000);
        			SpriteX_2.removeAllSpx();
        			this.player1jineng2 = null;
        			boss1jineng2ID = 0;
        			shandianID = 0;
        			dianNum = 0;
        			for (int i = 0; i < playerObj.length; i++) {
        				if(myPlayer.hp[i] > 0){
        					// Each living member gets a 10 in 100 roll for state 4.
        					if(random(100) < 10){
        						playerObj[i].initZhuangtai(4);
        					}
        				}
					}
        			drawBlackScreen = false;
        			jinengAttID = 2;
        			//攻击结束
	        	}
        	}
        	
        	
        }
    	// The bolts are drawn every frame past the wind-up, including the frame that ends the
    	// skill.
    	drawShandian(g,64,216);
    }
    
    /**怪物1技能3**/
    public void drawBoss1Jineng3(Graphics g){
        if(dahuoqiu == null) {
        	//准备动作
        	monObj[monAttID].ai_action = 4;
        	monObj[monAttID].spx.setAction(5);
        	// Transform 2 is set on every action of the monster's dahuoqiu sprite before the ten
        	// copies are made from it.
        	for(int i=0; i<monObj[monAttID].dahuoqiu.getActionCount(); i++){
	        	monObj[monAttID].dahuoqiu.setAction(i);
		        monObj[monAttID].dahuoqiu.setTransform(2);		
        	}
        	dahuoqiuX = new int[10];
        	dahuoqiu = new SpriteX_2[10];        	
 	    	for(int i=0; i<dahuoqiu.length; i++){
 	    		dahuoqiu[i] = new SpriteX_2(monObj[monAttID].dahuoqiu);
 	    	}
 	    	
 	    	bingID = new int[10];
        	bingzhu = new SpriteX_2[3];
        	bingzhu[0] = new SpriteX_2("/spx/bingdong.sprite","/spx/bingdong.png");
            for(int i=1; i<bingzhu.length; i++){
            	bingzhu[i] = new SpriteX_2(bingzhu[0]);
            }
 	    	        	
        	drawStartSkill = true;     	
        }
        
    	drawStartSkill(g,monObj[monAttID].px,monObj[monAttID].py - 50);
    	if(drawStartSkill){
    		return;
    	}
    	
        if(boss1jineng3ID == 0){
        	boss1jineng3ID = 1;
        	// A fireball x of 0 means not launched and -10 means finished. Only x above 0 is
        	// drawn.
        	dahuoqiuX[0] = 240+random(50);
			bingID[0] = 1;
			// bingX depends on bingNum so that j+bingX stays within playerXY's three rows: one
			// pillar starts at 0 to 2, two at 0 to 1, three only at 0.
			bingNum = random(3)+1;
			if(bingNum == 1){
				bingX = random(3);
			}else if(bingNum == 2){
				bingX = random(2);
			}else{
				bingX = 0;
			}
        }else if(boss1jineng3ID == 1){
	        	if(monObj[monAttID].spx.getAction() != 6 && monObj[monAttID].spx.getAction() != 4){
	        		monObj[monAttID].spx.setAction(6);
	        	}
	        	if(monObj[monAttID].actionEnd()){
	        		monObj[monAttID].spx.setAction(4);
	        	}        	
	        	for(int i=0; i<dahuoqiu.length; i++){	        		
	        		if(dahuoqiuX[i] > 0){
	        			dahuoqiu[i].setX(dahuoqiuX[i]);
		                // Fireball i flies along lane i%3.
		                dahuoqiu[i].setY(playerXY[i%3][1]-40);
		                dahuoqiu[i].paint(g);
		                dahuoqiu[i].nextFrame();
		                dahuoqiuX[i] -= 10;
		                // With a 10-pixel step, exactly one frame per fireball falls in [40,50),
		                // so each fireball hits once.
		                if(dahuoqiuX[i] < 50 && dahuoqiuX[i] >= 40){       
	                		drawBaoji = true;
	                		initZhendong();
	                		// At juqingID 16 the fireballs are shown but deal no damage.
	                		if(juqingID != 16){
			                	int aaa = random(20);
		                		for (int j = 0; j < playerObj.length; j++) {
		                			//gunId为24时最后一个火球造成致命伤害
			        	        	if(MangeState.mangeState.myAppData.gunId == 24 && i == dahuoqiu.length-1){
		        	        			if(myPlayer.hp[playerObj[j].playerID] > 0){
		        	        				playerObj[j].lowHp(9999,1,10);
		        	        			}
			        	        	}else {
			        	        		if(myPlayer.hp[playerObj[j].playerID] > 0){
		        	        				playerObj[j].lowHp(monObj[monAttID].attack/10 + aaa,1,10);
		        	        			}
			        	        	}
		                		}
	                		}
		                }
		                if(dahuoqiuX[i] <= 0){ 
		                	dahuoqiuX[i] = -10;
		                }
		                //下个火球出现
		                if(i < dahuoqiu.length-1 && dahuoqiuX[i] < 190 && dahuoqiuX[i] >= 180){
		                	dahuoqiuX[i+1] = 240+random(50);   
		                }
	        		}
	        		for(int j=0; j<bingNum; j++){
	        			// Pillar groups form a chain through bingID. Group i shows until
	        			// bingzhu[0] reaches its last frame, then group i+1 takes over with a new
	        			// count and position.
	        			if(bingID[i] == 1){
		        			bingzhu[j].setX(playerXY[j+bingX][0]);
		        			bingzhu[j].setY(playerXY[j+bingX][1]);
			                bingzhu[j].paint(g);
			                bingzhu[j].nextFrame();
			                if(i < dahuoqiu.length-1 && bingzhu[0].getFrame() == bingzhu[0].getSequenceLength()-1){
			                	bingID[i+1] = 1;
			                	bingID[i] = 2;
			                	bingNum = random(3)+1;
			    				if(bingNum == 1){
			    					bingX = random(3);
			    				}else if(bingNum == 2){
			    					bingX = random(2);
			    				}else{
			    					bingX = 0;
			    				}
			                } 
	        			}   			
		            }
	        	}
	        	// The skill ends once the last fireball has passed x=0.
	        	if(dahuoqiuX[dahuoqiu.length-1] == -10){
	        		boss1jineng3ID = 2;
	        	}       	
	       
	        } else {
	            if(!playerObj[0].drawPiaofen && !playerObj[0].drawPiaofenD ){
        			//结束
        			drawSudu = false;      			
        			monObj[monAttID].Input(1000);
        			dahuoqiu = null;
        			SpriteX_2.removeAllSpx();
		        	bingzhu = null;
		        	bingID = null;
		        	bingNum = 0;
		        	bingX = 0;
		        	boss1jineng3ID = 0;
		        	for (int i = 0; i < playerObj.length; i++) {
		        		if(myPlayer.hp[i] > 0){
		        			// Each living member gets a 20 in 100 roll for state 6.
		        			if(random(100) < 20){
		        				playerObj[i].initZhuangtai(6);
		        			}
		        		}
					}
		        	drawBlackScreen = false;
		        	jinengAttID = 2;
		        	//攻击结束
	            }
	        } 
        	
    }   
    
    
    /**
     * rainC is the target drop count. It grows from 10 to 100 during skill 4 and is reset to 10
     * when the skill ends.
     */
    private int rainC = 10;
	int rTime = 1;
	private Rain[] rain;
    
	//下雨 
	private void drawWeather(Graphics g) {
		if(rain == null) {			
			rain = new Rain[rainC];
			for(int i=0;i<rain.length;i++){
				rain[i] = new Rain();
			}
		}
		if(rain != null) {
			for(int i=0;i<rain.length;i++){
				if(rain[i] != null){
					rain[i].drawRain(g);
				}
			}
			// rTime goes from 1 to 2 and is reset to 1 on every call, so rainC rises by 10 per
			// call: 10 becomes 100 after nine calls.
			rTime++;
			if(rainC < 100 && rTime % 2 ==0){
				rTime = 1;
				rainC += 10;
			}
			// The array is rebuilt every frame, even when rainC is unchanged. Old drops keep their
			// index and new slots get fresh Rain objects.
			rainCount(rainC);
			if(rain != null){
		        for(int i=0;i<rain.length;i++){
		        	if(rain[i] != null){
		        		rain[i].rainLogic();
		        	}
		        }
			}
		}
	}
	
	//调整雨滴数量，保留已有雨滴
	private void rainCount(int count){
		// A smaller count drops the drops past it. Nothing happens while rain is null.
		if(rain != null) {
			Rain[] r = null;
		    r = rain;
		    rain = new Rain[count];
		    for(int i=0;i<rain.length;i++){
		    	rain[i] = new Rain();
		    }
		    for(int i=0;i<r.length;i++){
		    	if(rain.length > i){
			    	rain[i] = r[i];
		    	}
		    }
		    r = null;
		 }
	}  
	
	/**怪物1技能4**/
    public void drawBoss1Jineng4(Graphics g){
    	// This skill keeps no sprite array, so boss1jineng4ID doubles as the first-call flag.
    	if(boss1jineng4ID == 0){
    		//准备动作
        	monObj[monAttID].ai_action = 4;
        	monObj[monAttID].spx.setAction(5);
    		drawStartSkill = true;
    		boss1jineng4ID = 1;
    	}  
    	drawStartSkill(g,monObj[monAttID].px,monObj[monAttID].py - 50);
    	if(drawStartSkill){
    		return;
    	}
    	// Rain lasts 70 frames. yuTime is raised before the check, so hits land at 7, 14 and so on
    	// up to 70: ten hits of attack/10 plus a bonus.
    	if(boss1jineng4ID == 1 && yuTime < 70) {
	    		if(monObj[monAttID].spx.getAction() != 6 && monObj[monAttID].spx.getAction() != 4){
	    			monObj[monAttID].spx.setAction(6);
	    		}
	    		if(monObj[monAttID].actionEnd()){
	    			monObj[monAttID].spx.setAction(4);
	    		}
	    		drawWeather(g);
	    		
	    		yuTime++;
	    		if(yuTime % 7 == 0){
	    			drawBaoji = true;
		    		initZhendong();
		    		int aaa = random(20);
        	  		for (int j = 0; j < playerObj.length; j++) {
            			if(myPlayer.hp[playerObj[j].playerID] > 0){
            				playerObj[j].lowHp(monObj[monAttID].attack/10 + aaa,1,10);
            			}
            		}    	        		
	    		}
    	}else{
    			//结束
    			if(!playerObj[0].drawPiaofen && ! playerObj[0].drawPiaofenD ){
    	        	drawSudu = false;
    	        	monObj[monAttID].Input(1000);
    	        	rain = null;
	    			
    	        	boss1jineng4ID = 0; 	        	
    	        	// The rain counters return to their start values, so the next cast ramps up
    	        	// from 10 drops again.
    	        	rainC = 10;
    	        	rTime = 1;
    	        	yuTime = 0;
    	        	for (int i = 0; i < playerObj.length; i++) {
    	        		if(myPlayer.hp[i] > 0){
    	        			// Every living member is set to state 0 at the end.
    	        			playerObj[i].initZhuangtai(0);
            			}
		        	}
	    			drawBlackScreen = false;
	    	        jinengAttID = 2;
	        	}
    	} 	
    }  
    

    /** 横扫时各帧的后退速度 */
    int[] sudu = {10, 10, 30, 25, 25, 25, 20, 25, 20, 10, 10, 10}; 
    /**
     * suduID indexes sudu and is reset only when the skill ends, so action 3 must finish within 12
     * frames. The 12 speeds add up to 220 pixels.
     */
    int suduID;
    
    /** 背景图片 */
    Image map;
    /** 选择框 */
    Image xuanze;
    /** 人头影 */
    public Image rentouying;
    /** 血条 */
    public Image xuetiao;
    /** 聚气效果图片 */
    public SpriteX_2 juqixiaoguo;
    public SpriteX_2 chentu;
    public SpriteX_2 siwang;
    /** 敌人挨打 */
    public SpriteX_2 aida;
    /** 菜单 */
    public SpriteX_2[] zhandoucaidan;
    public SpriteX_2 huifuxiaoguo;    
    public SpriteX_2 zhuangtai; 
    
    Image[] caidan;
    /** 头像*/
    Image[] renming;
    /** 头像框 */
    Image touxiangkuang;
    /** tiaoguo按钮 */
    Image tiaoguo;
    /** 菜单字符串 */
    Image[] caidanStr;    
    public Image[] jiahao;
    public Image[] jianhao;
    public Image[] zhuangtaiStr;
    public Image[] huode;    
    public Image wuxiao;
    public Image shanbi;
    public Image jianL;
    public Image jianR;    
    
    /** 度尖图片 */
    public Image dujian;
    /** 效果尖图片 */
    public Image xiaoguojian;
    /** 怪物信息实例 */
    public MonObject[] monObj;
    /** 玩家角色信息实例 */
    public MyPlayerObject[] playerObj;   
    /** 物理攻击值记录 */
    public int[] attackTemp; 
    /** 记录技能攻击值 */
    public int[][] jinengAttackTemp;
    /** 物理防御值记录 */
    public int[] defendTemp; 
    /**使用技能*/
	boolean shiyongjineng; 	
	boolean isLuoye;
	
	//技能1:横扫
	int boss2jineng1ID;
	/**怪物2技能1**/
    public void drawBoss2Jineng1(Graphics g){
    	if(boss2jineng1ID == 0){
    		//准备动作
        	monObj[monAttID].ai_action = 4;
        	monObj[monAttID].spx.setAction(0);
    		drawStartSkill = true;
    		boss2jineng1ID = 1;
    	}  
    	drawStartSkill(g,monObj[monAttID].px,monObj[monAttID].py - 50);
    	if(drawStartSkill){
    		return;
    	}
    	if(boss2jineng1ID == 1) {    		
    		//移动开始
    		if((monObj[monAttID].spx.getAction() != 1 && 
    				monObj[monAttID].spx.getAction() != 2 && 
    				monObj[monAttID].spx.getAction() != 3)){    		
    			monObj[monAttID].spx.setAction(1);    			
    		}  
    		// The advance starts after frame 5 of action 1 and goes on through action 2 at 15
    		// pixels per frame.
    		if((monObj[monAttID].spx.getAction() == 1 && monObj[monAttID].spx.getFrame() > 5)
    				|| monObj[monAttID].spx.getAction() == 2){    		
    			monObj[monAttID].xSpd = -15;  
    		} 
    		if(monObj[monAttID].spx.getAction() == 3){    		
    			monObj[monAttID].xSpd = -sudu[suduID];  
    			suduID++;
    		}    		  		
    		if(monObj[monAttID].actionEnd()){    			
    			if(monObj[monAttID].spx.getAction() == 1){
    				monObj[monAttID].spx.setAction(2);
    				//攻击    				
    				drawBaoji = true;
            		initZhendong();
            		int aaa = random(20);
            		// Only playerObj[playerID] is hit, for full attack plus a random bonus.
            		if(myPlayer.hp[playerObj[playerID].playerID] > 0){
        				playerObj[playerID].lowHp(monObj[monAttID].attack + aaa,1,1);
        			}
    			}else if(monObj[monAttID].spx.getAction() == 2){
    				monObj[monAttID].spx.setAction(3);
    				// Action 3 puts the monster at x=400 and brings it back with the sudu speeds.
    				monObj[monAttID].px = 400;
    			}else if(monObj[monAttID].spx.getAction() == 3){
    				//移动结束,攻击结束
    				boss2jineng1ID = 2;
    				monObj[monAttID].xSpd = 0;
    				
    				monObj[monAttID].spx.setAction(0);
    			}
    		}
    		//移动结束	    	           	         				
    	}else{
        	//结束
        	if(!playerObj[0].drawPiaofen && ! playerObj[0].drawPiaofenD ){
        		drawSudu = false;
	        	monObj[monAttID].Input(1000);
	        	// The counters are reset here so the next cast starts again from the wind-up.
	        	boss2jineng1ID = 0;
	        	suduID = 0;	        	
	        	drawBlackScreen = false;
	        	jinengAttID = 2;
	        	//攻击结束
        	}
        }
    } 
	//技能1:横扫结束
    
}
