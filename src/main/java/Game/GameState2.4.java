package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import SpriteX.SpriteX_2;

import example.fireworks.FireworksCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The battle screen state. It holds reward and level-up logic and a set of frame-driven overlays,
 * each switched on by its own boolean flag and switched off by its own counter.
 */
public class GameState2 implements State {

    public MyPlayer myPlayer;
    public int mapID = 2;//当前地图ID。
    public int mapID1 = 0;//当前层ID。
    public int[][] mapMonRank =  //各层怪物等级
            {
                {50},
                {5,5,5,10,15,15,10,10},
                {50},
                {50},
                {25},
                {30},
                {35},
                {20},
                {},
                {40}};
    public int zhandouID,playerAttID;
    int huodeExp,huodeMoney;//每次战斗所获得经验、钱币。
    int[][] huodeWupin;//每次战斗所获得道具ID及数量。
    public boolean drawShengli,drawShibai,drawHei;//战斗胜利标志，失败标志，背景变黑屏幕标志。
    public int direnID;//被选中敌人的索引。
    int[] aaa;
    Image[] renming;
    Image touxiangkuang;
    public Image[] huode;
    public MonObject[] monObj;
    public MyPlayerObject[] playerObj;
    int[] monDaojuNum = new int[28];
    public void initHuode(){
        for(int i=0;i<monObj.length;i++){
            if(random(100)<0){monDaojuNum[monObj[i].monID]++;}//抓到怪获得这个道具的存储
            MangeState.mangeState.myAppData.panduanSubTask(-2, mapID, monObj[i].monID, false);//怪物杀的自定义子任务判断完成。
            // When the lead character is 3 or more levels above the layer's monster level, the
            // rewards drop to 1. With monster level 10, rank 13 gets the reduced amount. Rows are
            // indexed by mapID and then mapID1, so the layer must exist in that map's row.
            if(myPlayer.rank[0]<mapMonRank[mapID][mapID1]+3)//等级未超出怪物等级3级及以上时获得完整经验
            {
            huodeExp += huodejineng[monObj[i].monID][mapID][mapID1];
            MangeState.mangeState.sms.setFeeId(12);
             // When getShopNextNum returns false, the team experience counts four times.
             if( MangeState.mangeState.sms.getShopNextNum()==false)//判断是否支付，
              {
            exp += huodejingyan[monObj[i].monID][mapID][mapID1]*4;//每次战斗所获得经验
            
            }
             else
            exp += huodejingyan[monObj[i].monID][mapID][mapID1];//每次战斗所获得经验
            }
            
            else
           {
            huodeExp =1;
            MangeState.mangeState.sms.setFeeId(12);
             if( MangeState.mangeState.sms.getShopNextNum()==false)//判断是否支付，
           {
            exp =4;
           }
            else
            exp =1;
            
            }
            huodeMoney += huodejinqian[monObj[i].monID][mapID][mapID1];//每次战斗所获得钱币
           
           }
            
            // The doubling flags apply once to the totals from all monsters, after the loop.
            if(myPlayer.isLianjin){
            huodeMoney = 2*huodeMoney;
            }
         if(myPlayer.isZuanzhu){
            exp = 2*exp;
            }
          if(myPlayer.isMeiying){
            huodeExp = 2*huodeExp;
            }
         
            int aaa=0;
            for(int i=0;i<monDaojuNum.length;i++){
        if(monDaojuNum[i]>0){
         aaa++;//获得的道具种类数 ，既两组数，ID和数量
        }}
        
        if(aaa>0){  
            int bbb=0;
            // Item rows come first and the last three rows always hold huodeExp, exp and money in
            // that order; drawShengli relies on this layout to pick the huode icon for each row.
            huodeWupin = new int[aaa+3][2];
            for(int i=0;i<monDaojuNum.length;i++){
                if(monDaojuNum[i]>0){
                    // Picks one reward ID from this map's list for the monster type. Every monster
                    // of that type gives the same item, in the counted quantity.
                    int id = random(monDaoju[i][mapID].length);//此道具ID,既怪物可得道具数量
                    huodeWupin[bbb][0] = monDaoju[i][mapID][id];//怪物道具ID,
                    huodeWupin[bbb][1] = monDaojuNum[i];//道具数量
                    myPlayer.addSth(monDaoju[i][mapID][id], monDaojuNum[i]);//这里怪物倒下获得道具,+道具的ID,及数量
                    bbb++;//数组个数+1
                }
            }
            // huodeExp is added to myPlayer.exp here. exp is only displayed here and is handed out
            // per member by shengjiLogic.
            huodeWupin[bbb][0] = huodeExp;myPlayer.exp += huodeExp;
            bbb++;
            huodeWupin[bbb][0] = exp;
            bbb++;
            huodeWupin[bbb][0] = huodeMoney;myPlayer.money += huodeMoney;//钱币
        }else
        {
            huodeWupin = new int[3][2];
            huodeWupin[0][0] = huodeExp;
            huodeWupin[1][0] = exp;
            huodeWupin[2][0] = huodeMoney;
        
        myPlayer.exp += huodeExp;
        myPlayer.money += huodeMoney;
        }
    }
    int exp=0,renshu,shengjirenshu[] = new int[3];
    boolean shengji;
    /**
     * Splits exp evenly among members whose playerID is below 3, using integer division: exp 100
     * with 3 members gives 33 each. Only members who count towards renshu reach the division, so
     * it never divides by zero.
     */
    public void shengjiLogic(){//经验，升级判断
            for(int j=0;j<playerObj.length;j++){
                if(playerObj[j].playerID<3){
                    renshu++;//人数加，计算每个可分得的经验
                }
               }
        for(int j=0;j<playerObj.length;j++){
            if(playerObj[j].playerID<3){
                if(myPlayer.rank[playerObj[j].playerID]<100){//等级满则不再获得经验。
                myPlayer.exp1[playerObj[j].playerID] += exp/renshu;}
                // A while loop rather than an if, so one battle can raise several levels. The
                // leftover experience carries over and levels stop at 100.
                while(myPlayer.rank[playerObj[j].playerID]<100&&
                myPlayer.exp1[playerObj[j].playerID]>=
                myPlayer.exp1max[playerObj[j].playerID])//升级条件。
                {
                myPlayer.exp1[playerObj[j].playerID] -= myPlayer.exp1max[playerObj[j].playerID];
                myPlayer.rank[playerObj[j].playerID]++;//升级
                // The threshold grows every 5 levels. At rank 7 it is (7/5+1)*50 = 100, and at
                // rank 10 it is 150.
                myPlayer.exp1max[playerObj[j].playerID] = (myPlayer.rank[playerObj[j].playerID]/5+1)*50;
                if(playerObj[j].playerID==0){//+3攻击，+2防御。HP，MP计算
                myPlayer.hpmax[playerObj[j].playerID]+=20;
                myPlayer.mpmax[playerObj[j].playerID]+=5;
                myPlayer.changeAtt(0,3);
                myPlayer.changeDef(0, 2);
                }else
                if(playerObj[j].playerID==1){
                myPlayer.hpmax[playerObj[j].playerID]+=10;
                myPlayer.mpmax[playerObj[j].playerID]+=15;
                myPlayer.changeAtt(1,1);
                myPlayer.changeDef(1, 2);
                }else
                if(playerObj[j].playerID==2){
                myPlayer.hpmax[playerObj[j].playerID]+=15;
                myPlayer.mpmax[playerObj[j].playerID]+=10;
                myPlayer.changeAtt(2,2);
                myPlayer.changeDef(2, 3);
                }
                // Counts the levels each member gained so drawShengji can work out the level they
                // started from.
                shengjirenshu[playerObj[j].playerID]++;
                shengji = true;
                }
            }
        }
    }
    boolean drawShengji;
    public void drawShengji(Graphics g){//绘画升级称号。
        if(drawShengji){
        g.setColor(76, 41, 54);
        g.fillRect(0, 140, 240, MyPam.fontHeight+20);
        if(shengjirenshu[0]>0){
        g.setColor(0xffffff);
        // Shows the first level gained. If rank is 5 after gaining 2, this shows 4. Only the first
        // member in the chain that has gains is shown, and their HP and MP are refilled on every
        // frame this draws.
        g.drawString(myPlayer.name[0]+"升至"+(myPlayer.rank[0]-shengjirenshu[0]+1)+"级", 120, 150, 17);
        myPlayer.hp[0] = myPlayer.hpmax[0];
        myPlayer.mp[0] = myPlayer.mpmax[0];
        }
        else
        if(shengjirenshu[1]>0){
        g.setColor(0xffffff);
        g.drawString(myPlayer.name[1]+"升至"+(myPlayer.rank[1]-shengjirenshu[1]+1)+"级", 120, 150, 17);
        myPlayer.hp[1] = myPlayer.hpmax[1];
        myPlayer.mp[1] = myPlayer.mpmax[1];
        }
        else
        if(shengjirenshu[2]>0){
        g.setColor(0xffffff);
        g.drawString(myPlayer.name[2]+"升至"+(myPlayer.rank[2]-shengjirenshu[2]+1)+"级", 120, 150, 17);
        myPlayer.hp[2] = myPlayer.hpmax[2];
        myPlayer.mp[2] = myPlayer.mpmax[2];
        }
    }}
    
    int shengliY;
    public void drawShengli(Graphics g){//绘画获得道具
        if(drawHei == false&&drawShengli)
        if(this.huodeWupin!=null){
            for(int i=0;i<huodeWupin.length;i++){
                if(i==huodeWupin.length-1){
                   g.drawImage(huode[3], 120, 160+(i)*MyPam.fontHeight-shengliY, 24);
                   MangeState.mangeState.myAppData.drawXiaoL(g, 122, 164+(i)*MyPam.fontHeight-shengliY, huodeWupin[i][0], 1);
                }else
                   if(i==huodeWupin.length-2){
                        g.drawImage(huode[2], 120, 160+(i)*MyPam.fontHeight-shengliY, 24);
                        MangeState.mangeState.myAppData.drawXiaoL(g, 122, 164+(i)*MyPam.fontHeight-shengliY, huodeWupin[i][0], 1);
                   }else
                   if(i==huodeWupin.length-3){ 
                       g.drawImage(huode[1], 120, 160+(i)*MyPam.fontHeight-shengliY, 24);
                       MangeState.mangeState.myAppData.drawXiaoL(g, 122, 164+(i)*MyPam.fontHeight-shengliY, huodeWupin[i][0], 1);
                   }else{
                       g.drawImage(huode[0], 120, 160+(i)*MyPam.fontHeight-shengliY, 24);
                // Item rows use name image ID+1 and draw the quantity to the right of the name.
                // The list scrolls up one pixel per frame, to at most 130.
                g.drawImage(MangeState.mangeState.myAppData.nameImage[huodeWupin[i][0]+1], 122, 160+(i)*MyPam.fontHeight-shengliY, 20);//道具ID
                MangeState.mangeState.myAppData.drawXiaoL(g, 124+MangeState.mangeState.myAppData.nameImage[huodeWupin[i][0]+1].getWidth(), 164+(i)*MyPam.fontHeight-shengliY, huodeWupin[i][1], 1);//道具数量
                }
            }
                if(shengliY<130){shengliY++;}}
    }
    public boolean drawHongping;//红屏标记。
    public int time;
    public void drawHongping(Graphics g){
        if(drawHongping){
            // Flashes red and white on alternate frames for 10 frames, then starts the victory
            // display with the black background. This shares time with drawHongping1, so only one
            // flash should run at a time.
            time++;
            if(time%2==0){
                g.setColor(0xff0000);
            }else{
                g.setColor(0xffffff);
            }
            g.fillRect(0, 0, 240,320);
            if(time>=10){time=0;MyPam.TIME_PER_S = 40;drawHongping = false;drawShengli = true;drawHei = true;}
        }
    }
    public boolean drawHongping1;
    public void drawHongping1(Graphics g){
        if(drawHongping1){
            time++;
            // Keeps TIME_PER_S at 150 for the whole flash and puts it back to 40 when the flash
            // ends, before the defeat screen.
            MyPam.TIME_PER_S = 150;
            if(time%2==0){
                g.setColor(0xff0000);
            }else{
                g.setColor(0xffffff);
            }
            g.fillRect(0, 0, 240, 320);
            if(time>=10){time=0;MyPam.TIME_PER_S = 40;
            drawHongping1 = false;drawShibai = true;}
        }
    }
    public int xuanzeMonX,xuanzeMonY;//敌人被选中时X，Y位置。
    public void xuanzeMonKey(int e){//敌人被选中，选择敌人逻辑。
		if (e == -3) {//左；
			int aaa = direnID;
			// Looks for the nearest living monster in the pressed direction. If there is none,
			// direnID stays as it was. The cursor then follows the selected monster, so monObj
			// must not be empty.
			while(aaa>0){
                            aaa--;
                            if (monObj[aaa].hp>0) {//如果怪物没死，怪物选择
                                direnID = aaa;
                                break;}
			}
                    xuanzeMonX = monObj[direnID].px;
                    xuanzeMonY = monObj[direnID].py;
		}
		if (e == -4) {//右。
			int aaa = direnID;
			while(aaa<monObj.length-1){
                            aaa++;
                            if (monObj[aaa].hp>0) {
                                direnID = aaa;
                                break;}
			}
                    xuanzeMonX = monObj[direnID].px;
                    xuanzeMonY = monObj[direnID].py;
                    return;
        }
    }
    int pID=0;    
    public void xuanzePlayerKey(int e){
        if (e == -3) {//左
			if(pID>0){pID--;
                            // A step onto the member whose playerID is 2 is undone, so that member
                            // can't be reached by moving. The result goes into the same cursor
                            // coordinates as the enemy selection.
                            if(playerObj[pID].playerID == 2){
                                pID++;
                            }
                        }
                    xuanzeMonX = playerObj[pID].px;
                    xuanzeMonY = playerObj[pID].py;
		}
		if (e == -4) {//右
                    if(pID<playerObj.length-1){pID++;
                        if(playerObj[pID].playerID == 2){
                            pID--;
                        }
                    }
                    xuanzeMonX = playerObj[pID].px;
                    xuanzeMonY = playerObj[pID].py;
		}
                
    }
    public boolean drawBaoji;//暴击标记。
    SpriteX_2 baoji;
    int boajiTime;
    public void drawBaoji(Graphics g){
        if(drawBaoji){
            // For the first 3 frames the four corner sprites sit 20 px outside the 240x320 screen,
            // and then they snap to the corners. The effect ends after 6 frames.
            if(boajiTime<3){//动画显示时间
                baoji.setAction(0);
                baoji.setX(-20);
                baoji.setY(-20);
                baoji.paint(g);
                
                baoji.setAction(1);
                baoji.setX(260);
                baoji.setY(-20);
                baoji.paint(g);
                
                baoji.setAction(2);
                baoji.setX(-20);
                baoji.setY(340);
                baoji.paint(g);
                
                baoji.setAction(3);
                baoji.setX(260);
                baoji.setY(340);
                baoji.paint(g);
            }else{
                baoji.setAction(0);
                baoji.setX(0);
                baoji.setY(0);
                baoji.paint(g);
                
                baoji.setAction(1);
                baoji.setX(240);
                baoji.setY(0);
                baoji.paint(g);
                
                baoji.setAction(2);
                baoji.setX(0);
                baoji.setY(320);
                baoji.paint(g);
                
                baoji.setAction(3);
                baoji.setX(240);
                baoji.setY(320);
                baoji.paint(g);
            }
            boajiTime++;
            baoji.nextFrame();
            if(boajiTime==6){drawBaoji = false;boajiTime = 0;}
        }
    }
    public boolean drawJinengTs;//技能提示标记。
    int tsID,tsX,tsY;
    String ts;
    int tsTime;
    public void drawJinengTs(Graphics g){
        if(drawJinengTs){
            g.setColor(76, 41, 54);
            // Two rectangles mirrored around x=120 make a box that grows from the centre.
            g.fillRect(120-tsX, 100+(MyPam.fontHeight+10)/2-tsY, tsX, tsY*2);
            g.fillRect(120, 100+(MyPam.fontHeight+10)/2-tsY, tsX, tsY*2);
            // Phase 0 grows the box, phase 1 shows the text for 40 frames, and phase 2 shrinks it.
            // The width moves in steps of 10, so it can overshoot the text half-width + 5 by up to
            // 9 px.
            if(tsID==0){
                if(tsY<(MyPam.fontHeight+10)/2){
                    tsY+=2;
                    if(tsY>(MyPam.fontHeight+10)/2){tsY=(MyPam.fontHeight+10)/2;}
                }
                if(tsX<MyPam.font.stringWidth(ts)/2+5){
                    tsX+=10;
                }else
                if(tsY==(MyPam.fontHeight+10)/2){
                    tsID = 1;
                }
            }else
                if(tsID==1){
                    g.setColor(0xffffff);
                    g.drawString(ts, 120, 105, 17);
                    if(tsTime<40){tsTime++;}else{tsID = 2;}
            }else
                if(tsID==2){
                    if(tsY>0){
                        tsY-=2;
                        if(tsY<0){tsY=0;}
                    }
                    if(tsX>0){
                        tsX-=10;
                    }else
                    if(tsY==0){
                        drawJinengTs = false;
                        // tsY is already 0 here. The other counters are reset so the next hint
                        // starts again from phase 0.
                        tsID = 0;tsTime = 0;tsX = 0;
                    }
                }
        }
    }
    public int suduxianX[] = new int[6];
    public int suduxianY[] = new int[6];
    public int suduxianID[] = new int[6];
    public boolean drawSudu;
    Image suduxian;
    public void drawSudu(Graphics g){
        if(drawSudu){
        if(suduxian == null){
            try {
			suduxian = Image.createImage("/game2/suduxian.png");
            } catch (Exception ex) {
		}
        }
	// The speed is stored in suduxianID, so a zero first entry means the lines have not been
	// placed yet. The else branch below clears it while drawSudu is off, so the next run places
	// them again.
	if(suduxianID[0]==0){
        for(int i=0;i<suduxianID.length;i++){
            suduxianID[i] = 10+random(88);
            suduxianX[i] = 240+random(50);
            // Y is stored in world coordinates and drawn relative to yOffSet.
            suduxianY[i] = myPlayer.yOffSet+(i+2)*30+random(10);
        }}}
        if(drawSudu){
        for(int i=0;i<suduxianID.length;i++){
            if(suduxianID[i]>0){
                g.drawImage(suduxian, suduxianX[i], suduxianY[i]-myPlayer.yOffSet, 20);
                suduxianX[i] -= suduxianID[i];
                if(suduxianX[i]<-103){
                    suduxianX[i] = 240+random(50);
                }
            }
        }
        }else{suduxianID[0] = 0;}
    }
    public boolean drawStartSkill;
    FireworksCanvas firec;
    public int blackScreenTime;
    public void drawStartSkill(Graphics g,int startX,int startY){
        if(drawStartSkill){
            if(firec==null){firec = new FireworksCanvas(0, 0, 240, 320);}
            firec.setWH(startX, startY);
            // Runs 8 simulation ticks per frame. After 35 frames it switches to the black screen
            // and speed lines and removes the fireworks, but keeps the canvas object for reuse.
            for(int i=0;i<8;i++){
                firec.tick();
            }blackScreenTime++;
            firec.paint(g);
            if(blackScreenTime==35){blackScreenTime=0;drawStartSkill = false;
            drawBlackScreen = true;drawSudu = true;firec.remove();}
        }
    }
    boolean drawBlackScreen;
    Image[] zhandoutouxiang;
    public void drawBlackScreen(Graphics g){
        if(drawStartSkill||drawBlackScreen){
            g.setColor(0x000000);
            g.fillRect(0, 0, 240, 320);
        }
    }
    int[] zhandoutouxiangX = {0,80,160};
    int[] zhandoutouxiangY = {0,0,0};
    int touID,hpY = 50;
    public boolean drawTaopao;
    public int taopaoID = -1,taopaoTime;
    public boolean caidanMove;
    int caidanMoveFrame;
    public void drawHp(Graphics g,int id){
        // Only on the command turn with no result or flash overlay showing. The acting member's
        // portrait bobs between 10 and 15 px, and the others sink back to 0.
        if(zhandouID==0&&drawShengli==false&&drawShibai == false&&drawHongping == false&&drawHongping1 == false){
        if(touID==0){
            for(int i=0;i<playerObj.length;i++){
                if(i==playerAttID){
                if(zhandoutouxiangY[playerAttID]<15){
                 zhandoutouxiangY[playerAttID]++;
                }else{
                        touID = 1;
                    }
            }}
        }else
        if(touID==1){
            for(int i=0;i<playerObj.length;i++){
                if(i==playerAttID){
                if(zhandoutouxiangY[playerAttID]>10){
                 zhandoutouxiangY[playerAttID]--;
                }else{
                        touID = 0;
                    }
                }
            }
        }
        for(int i=0;i<playerObj.length;i++){
            if(i==playerAttID){}else{
                if(zhandoutouxiangY[i]>0){
                    zhandoutouxiangY[i]--;
                }
            }
        }
        }else{
        for(int i=0;i<playerObj.length;i++){
            zhandoutouxiangY[i] = 0;
        }
        }
        try {
            // The portraits are loaded once on first use and then reused.
            if(zhandoutouxiang == null){
                zhandoutouxiang = new Image[3];
    	        zhandoutouxiang[0] = Image.createImage("/game2/touxiang0.png");
                zhandoutouxiang[1] = Image.createImage("/game2/touxiang1.png");
                zhandoutouxiang[2] = Image.createImage("/game2/touxiang2.png");
            }
            	for (int i = 0; i < playerObj.length; i++) {
                    if(playerObj[i].playerID<3){
                        g.drawImage(touxiangkuang, zhandoutouxiangX[i], 320+hpY-zhandoutouxiangY[i], 36);
                        g.drawImage(zhandoutouxiang[playerObj[i].playerID], zhandoutouxiangX[i]+6, 320-8+hpY-zhandoutouxiangY[i], 36);
                        g.drawImage(renming[playerObj[i].playerID], zhandoutouxiangX[i]+39, 320-41+hpY-zhandoutouxiangY[i], 20);
                        //HP
                        g.setColor(0xffde00);
                        // Bar width scales to 38 px. HP 50 of 200 gives 9 px. An hpmax of 0
                        // throws, the catch below takes it, and the rest of the panel is skipped
                        // for that frame.
                        g.fillRect(zhandoutouxiangX[i]+34,296+hpY-zhandoutouxiangY[i], myPlayer.hp[playerObj[i].playerID]*38/myPlayer.hpmax[playerObj[i].playerID], 2);
                        g.setColor(0xffb400);
                        g.fillRect(zhandoutouxiangX[i]+34,298+hpY-zhandoutouxiangY[i], myPlayer.hp[playerObj[i].playerID]*38/myPlayer.hpmax[playerObj[i].playerID], 2);
                        g.setColor(0xff7200);
                        g.fillRect(zhandoutouxiangX[i]+34,300+hpY-zhandoutouxiangY[i], myPlayer.hp[playerObj[i].playerID]*38/myPlayer.hpmax[playerObj[i].playerID], 2);
                        MangeState.mangeState.myAppData.drawTeshu(g, zhandoutouxiangX[i]+50, 299+hpY-zhandoutouxiangY[i], 0, 2);
                        MangeState.mangeState.myAppData.drawXiaoL(g, zhandoutouxiangX[i]+57, 299+hpY-zhandoutouxiangY[i], myPlayer.hpmax[playerObj[i].playerID], 1);
                        MangeState.mangeState.myAppData.drawXiaoR(g, zhandoutouxiangX[i]+50, 299+hpY-zhandoutouxiangY[i], myPlayer.hp[playerObj[i].playerID], 1);
                         //HP
                        //MP
                        g.setColor(0xc600ff);
                        g.fillRect(zhandoutouxiangX[i]+38,306+hpY-zhandoutouxiangY[i], myPlayer.mp[playerObj[i].playerID]*38/myPlayer.mpmax[playerObj[i].playerID], 2);
                        g.setColor(0xa012d5);
                        g.fillRect(zhandoutouxiangX[i]+38,308+hpY-zhandoutouxiangY[i], myPlayer.mp[playerObj[i].playerID]*38/myPlayer.mpmax[playerObj[i].playerID], 2);
                        g.setColor(0x6212ac);
                        g.fillRect(zhandoutouxiangX[i]+38,310+hpY-zhandoutouxiangY[i], myPlayer.mp[playerObj[i].playerID]*38/myPlayer.mpmax[playerObj[i].playerID], 2);
                        MangeState.mangeState.myAppData.drawTeshu(g, zhandoutouxiangX[i]+54, 309+hpY-zhandoutouxiangY[i], 0, 2);
                        MangeState.mangeState.myAppData.drawXiaoL(g, zhandoutouxiangX[i]+61, 309+hpY-zhandoutouxiangY[i], myPlayer.mpmax[playerObj[i].playerID], 1);
                        MangeState.mangeState.myAppData.drawXiaoR(g, zhandoutouxiangX[i]+54, 309+hpY-zhandoutouxiangY[i], myPlayer.mp[playerObj[i].playerID], 1);
                        //MP
                        playerObj[i].drawZhuangtai1(g, zhandoutouxiangX[i]+14, 320+hpY-zhandoutouxiangY[i]-54);
                    
                    }
        	}
               
            } catch (Exception ex) {ex.printStackTrace();}
        // Slides the panel 5 px per call. id 0 moves it up into view (hpY falls to 0), and any
        // other id pushes it down to 50.
        if(id==0){
            if(hpY>0){
                hpY-=5;
            }
        }else{
            if(hpY<50){
                hpY+=5;
            }
        }
    }
}
