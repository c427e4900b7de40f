package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Skill animations run as per-frame state machines. Each drawPlayer... method is called once per
 * frame, allocates its sprites on the first call, and releases them and resets its phase fields
 * when the skill ends.
 */
public class GameState2 implements State {

    public MyPlayer myPlayer;
    public MyPlayerObject[] playerObj;
    public MonObject[] monObj;
    public int playerAttID;
    int jinengAttID;
    public int direnID;
    public int zhendongX;
    public int zhendongY;
    public SpriteX_2 chentu;
    boolean drawBlackScreen;

    public boolean drawStartSkill;
    public boolean drawBaoji;
    public boolean drawSudu;

    //火球（6个）
    int[] Player2Jineng1Frame = {18, 14, 18, 18, 14, 18};
    int player2Jineng1ID;
    int[] Player2Jineng1X;
    int[] Player2Jineng1Y;
    int[] Player2Jineng1X1;
    int[] Player2Jineng1Y1;
    int[] Player2Jineng1X2;
    int[] Player2Jineng1Y2;
    int[] Player2Jineng1f;
    SpriteX_2[] huoqiu;
    SpriteX_2[] baozha;
    Image touying;

    //技能流星火雨（10个）
    SpriteX_2[] dahuoqiu;
    int[] dahuoqiuX;
    int[] dahuoqiuY;
    SpriteX_2[] guangxiangzhan;
    int[] guangY;

    //技能闪电风暴
    SpriteX_2 player1jineng2;
    SpriteX_2[] fengbao;
    SpriteX_2[][] tu;
    boolean drawShandian;
    int[][] tuID;
    int tuID1;
    int tuID2;
    int fengsudu;
    int[] fengbaoX;

    public SpriteX_2 juqixiaoguo;
    /**
     * Three formation slots for the player side. Slot 1 has the smallest y, slot 2 the largest,
     * and slot 0 lies between them. The y values are exact row keys: hit tests compare a monster's
     * py against them with ==.
     */
    int[][] playerXY = {{kuaiWidth * 2, 320 - kuaiWidth * 3 + 5},
            {kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10},
            {kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2 + 0}};
    /**
     * These mirror playerXY across a 240-pixel width and use the same three row y values.
     */
    int[][] monXY1 = {{240 - kuaiWidth * 2, 320 - kuaiWidth * 3 + 5},
            {240 - kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10},
            {240 - kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2 + 0}};
    int[] aaa;
    int player2Jineng3ID;

    SpriteX_2[] bingzhu;
    int[] bingzhuID;
    int[] bingzhuX;
    int[] bingzhuY;


    /**
     * The MP cost is paid only in the init block, so it is charged once per cast. That block runs
     * again only after phase 3 sets player1jineng2 back to null.
     */
    public void drawPlayer1Jineng8(Graphics g) {
        if (player1jineng2 == null) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[0] -= myPlayer.jinengLowMp[0][7] + myPlayer.rank[0];

            player1jineng2 = new SpriteX_2("/spx/shandian.sprite", "/spx/shandian.png");

            fengbao = new SpriteX_2[3];
            fengbao[0] = new SpriteX_2("/spx/fengbao.sprite", "/spx/fengbao.png");
            for (int i = 1; i < fengbao.length; i++) {
                fengbao[i] = new SpriteX_2(fengbao[0]);
            }
            tu = new SpriteX_2[3][20];
            tuID = new int[3][20];
            for (int i = 0; i < tu.length; i++) {
                for (int j = 0; j < tu[i].length; j++) {
                    tu[i][j] = new SpriteX_2(chentu);
                }
            }
            fengbaoX = new int[3];
            for (int i = 0; i < fengbaoX.length; i++) {
                // The storms start at x = 0, -60 and -120, so they enter the screen 6 frames apart
                // at 10 px per frame.
                fengbaoX[i] = i * -60;
            }
            fengsudu = 10;
            // While the start effect flag is set, this frame only draws that effect and returns.
            // No phase advances until the flag is cleared.
            dianNum = random(3) + 2;
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        // The fields player1jineng2ID and actionID are also used by drawPlayer1Jineng9, so each
        // skill must reset them to 0 when it finishes.
        if (player1jineng2ID == 0) {
            if (playerObj[playerAttID].spx.getAction() == 11 && playerObj[playerAttID].actionEnd()) {
                drawStartSkill = true;

                player1jineng2ID = 1;
            }
        } else if (player1jineng2ID == 1) { //走到对人前方
            // Phase 1 walks until the player is within 70 px left of the target, then stops the
            // horizontal speed.
            if (playerObj[playerAttID].px < monObj[direnID].px - 70) {
                playerObj[playerAttID].Input(-4);
            } else {
                player1jineng2ID = 2;
                playerObj[playerAttID].xSpd = 0;
            }
        } else if (player1jineng2ID == 2) { //攻击
            playerObj[playerAttID].spx.setAction(action1[actionID]);
            if (playerObj[playerAttID].actionEnd()) {
                // The actions in action1 play in order. Input(1000) is sent only after the last
                // one ends.
                if (actionID < action1.length - 1) {
                    actionID++;
                    dianNum = random(3) + 2;
                } else {
                    playerObj[playerAttID].Input(1000);
                    player1jineng2ID = 3;
                }
            }
            if (playerObj[playerAttID].attJiance()) {
                // The multiplier is 10 to 13. For example, jinengAttack 50 with attackPoint 8 and
                // aaa 12 gives 50*8*12/400 = 12. With gunId 16 the damage is always 0.
                int aaa = random(4) + 10;
                if (MangeState.mangeState.myAppData.gunId == 16) {
                    aaa = 0;
                }
                if (monObj[direnID].hp > 0) {
                    monObj[direnID].lowHp(myPlayer.jinengAttack[0][7] * myPlayer.attackPoint[0] * aaa / 400, 1);
                }
                drawBaoji = true;
                initZhendong();
                drawShandian = true;
            }

            for (int i = 0; i < fengbao.length; i++) {
                fengbao[i].setX(fengbaoX[i]);
                fengbao[i].setY(monXY1[0][1]);
                fengbao[i].paint(g);
                fengbao[i].nextFrame();
                for (int j = 0; j < tuID[i].length; j++) {
                    // Dust slot values: 0 means unused, 1..999 is the x to draw at, and 1111 means
                    // finished. Finished slots fall outside the drawn range and are skipped.
                    if (tuID[i][j] > 0 && tuID[i][j] < 1000) {
                        tu[i][j].setX(tuID[i][j]);
                        tu[i][j].setY(monXY1[fengbaoY1[i]][1]);
                        tu[i][j].paint(g);
                        tu[i][j].nextFrame();
                        if (tu[i][j].getFrame() == tu[i][j].getSequenceLength() - 1) {
                            tuID[i][j] = 1111;
                        }
                    }
                }
                fengbaoX[i] += fengsudu;
                tuID2++;
                //每两次有一个尘土
                if (tuID1 < tuID[i].length - 1 && fengbaoX[i] > 10 && tuID2 % 2 == 1) {
                    tuID[i][tuID1] = fengbaoX[i];
                    if (i == 0) {
                        tuID1++;
                    }
                }
            }

        } else if (player1jineng2ID == 3) { //回到本来的位置

            if (!drawShandian) {
                // The player moves back 10 px per frame. Cleanup waits for ai_action 0 and for
                // both drawPiaofen flags of the target to clear, so nothing is released while
                // those are still shown.
                if (playerObj[playerAttID].px > playerXY[0][0]) {
                    playerObj[playerAttID].px -= 10;
                } else if (playerObj[playerAttID].ai_action == 0) {
                    if (!monObj[direnID].drawPiaofen && !monObj[direnID].drawPiaofenD) {
                        drawSudu = false;
                        player1jineng2.removeAllSpx();
                        player1jineng2 = null;
                        player1jineng2ID = 0;
                        fengbao[0].removeAllSpx();
                        fengbao = null;
                        tu = null;
                        tuID = null;
                        tuID1 = 0;
                        tuID2 = 0;
                        fengbaoX = null;
                        fengsudu = 0;
                        actionID = 0;
                        dianNum = 0;
                        drawBlackScreen = false;
                        jinengAttID = 2;
                    }
                }
            }
        }
        drawShandian(g, monObj[direnID].px, monObj[direnID].py - 40);
    }

    int dianNum;
    int player1jineng2ID;
    int actionID;
    int[] action1 = {2, 3, 4, 5};
    int[] action2 = {2, 2, 2, 2, 2, 2, 2, 2, 2};
    int[] fengbaoY1 = {1, 0, 2};

    //流星火雨
    public void drawPlayer1Jineng9(Graphics g) {
        // Only the first sprite loads files. The other nine are built from it, which is why
        // cleanup calls removeAllSpx on index 0 only.
        if (dahuoqiu == null) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[0] -= myPlayer.jinengLowMp[0][8] + myPlayer.rank[0];
            dahuoqiu = new SpriteX_2[10];
            dahuoqiuX = new int[10];
            dahuoqiuY = new int[10];
            guangY = new int[10];
            dahuoqiu[0] = new SpriteX_2("/spx/dahuoqiu.sprite", "/spx/dahuoqiu.png");
            for (int i = 1; i < dahuoqiu.length; i++) {
                dahuoqiu[i] = new SpriteX_2(dahuoqiu[0]);
            }
            guangxiangzhan = new SpriteX_2[10];
            guangxiangzhan[0] = new SpriteX_2("/spx/guangxiangzhan.sprite", "/spx/guangxiangzhan.png");
            for (int i = 1; i < guangxiangzhan.length; i++) {
                guangxiangzhan[i] = new SpriteX_2(guangxiangzhan[0]);
            }
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        if (player1jineng2ID == 0) {
            if (playerObj[playerAttID].spx.getAction() == 11 && playerObj[playerAttID].actionEnd()) {
                drawStartSkill = true;

                player1jineng2ID = 1;
            }
        } else if (player1jineng2ID == 1) {
            // This skill has no approach walk, so phase 1 passes straight to the attack phase.
            player1jineng2ID = 2;
        } else if (player1jineng2ID == 2) { //攻击
            playerObj[playerAttID].spx.setAction(action2[actionID]);
            if (playerObj[playerAttID].actionEnd()) {
                if (actionID < action2.length - 1) {
                    actionID++;
                } else {
                    playerObj[playerAttID].Input(1000);
                    player1jineng2ID = 3;
                }
            }

            for (int i = 0; i < dahuoqiu.length; i++) {
                // Ball 0 launches immediately. Ball i launches only once ball i-1 is past x = 120.
                // An x of 0 means not yet launched, and that is when its rows are picked.
                if (i == 0) {
                    if (dahuoqiuX[i] == 0) {
                        dahuoqiuY[i] = random(3);
                        guangY[i] = random(3);
                        // If both projectiles rolled the same row, the second one is bumped to the
                        // next row, wrapping 2 to 0. Each ball therefore always covers two
                        // different rows.
                        if (guangY[i] == dahuoqiuY[i]) {
                            if (guangY[i] == 2) {
                                guangY[i] = 0;
                            } else {
                                guangY[i]++;
                            }
                        }
                    }
                    dahuoqiuX[i] += 20;
                } else if (dahuoqiuX[i - 1] > 120) {
                    if (dahuoqiuX[i] == 0) {
                        dahuoqiuY[i] = random(3);
                        guangY[i] = random(3);
                        if (guangY[i] == dahuoqiuY[i]) {
                            if (guangY[i] == 2) {
                                guangY[i] = 0;
                            } else {
                                guangY[i]++;
                            }
                        }
                    }
                    dahuoqiuX[i] += 20;
                }
                if (dahuoqiuX[i] > 0 && dahuoqiuX[i] < 260) {
                    dahuoqiu[i].setX(dahuoqiuX[i]);
                    dahuoqiu[i].setY(monXY1[dahuoqiuY[i]][1] - 40);
                    dahuoqiu[i].paint(g);
                    dahuoqiu[i].nextFrame();
                    guangxiangzhan[i].setX(dahuoqiuX[i]);
                    guangxiangzhan[i].setY(monXY1[guangY[i]][1] - 40);
                    guangxiangzhan[i].paint(g);
                    guangxiangzhan[i].nextFrame();
                }
                // At 20 px per frame from 0, x passes through 220 and no other value in (200,
                // 230]. Each ball therefore gets exactly one hit frame.
                if (dahuoqiuX[i] > 200 && dahuoqiuX[i] <= 230) {
                    for (int j = 0; j < monObj.length; j++) {
                        if (monObj[j].hp > 0) {
                            // Every living monster whose py matches either row is hit on that
                            // frame, because x is checked only before the monster loop.
                            if (monObj[j].py == monXY1[guangY[i]][1]
                                    || monObj[j].py == monXY1[dahuoqiuY[i]][1]) {
                                drawBaoji = true;
                                initZhendong();
                                int aaa = random(4) + 10;
                                if (MangeState.mangeState.myAppData.gunId == 16) {
                                    aaa = 0;
                                }
                                if (monObj[j].hp > 0) {
                                    // For example, 50*8*12/1500 = 4800/1500, which truncates to 3.
                                    monObj[j].lowHp(myPlayer.jinengAttack[0][8] * myPlayer.attackPoint[0] * aaa / 1500, 1);
                                }
                                // Setting x to 1000 removes the ball from the draw range. The next
                                // ball's launch test (x > 120) still holds.
                                dahuoqiuX[i] = 1000;
                            }
                        }
                    }
                }
            }
        } else if (player1jineng2ID == 3) { //回到本来的位置
            if (!drawShandian) {
                if (playerObj[playerAttID].px > playerXY[0][0]) {
                    playerObj[playerAttID].px -= 10;
                } else if (playerObj[playerAttID].ai_action == 0) {
                    if (!monObj[direnID].drawPiaofen && !monObj[direnID].drawPiaofenD) {
                        drawSudu = false;

                        player1jineng2ID = 0;
                        actionID = 0;
                        dahuoqiu[0].removeAllSpx();
                        dahuoqiu = null;
                        guangxiangzhan[0].removeAllSpx();
                        guangxiangzhan = null;
                        dahuoqiuX = null;
                        dahuoqiuY = null;
                        guangY = null;
                        drawBlackScreen = false;
                        jinengAttID = 2;
                    }
                }
            }
        }
    }


    //火球技能
    public void drawPlayer2Jineng1(Graphics g) {
        if (huoqiu == null) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[1] -= myPlayer.jinengLowMp[1][0] + myPlayer.rank[1];
            huoqiu = new SpriteX_2[6];
            baozha = new SpriteX_2[6];
            huoqiu[0] = new SpriteX_2("/spx/huoqiu.sprite", "/spx/huoqiu.png");
            // The transform is set before the copies are made in the loop below.
            huoqiu[0].setTransform(2);
            baozha[0] = new SpriteX_2(juqixiaoguo);
            baozha[0].setFrame(0);
            for (int i = 1; i < 6; i++) {
                huoqiu[i] = new SpriteX_2(huoqiu[0]);
                baozha[i] = new SpriteX_2(baozha[0]);
                baozha[i].setAction(0);
            }
            try {
                // A load failure is ignored and leaves touying null.
                touying = Image.createImage("/game2/touying.png");
            } catch (Exception ex) {
            }
            Player2Jineng1X = new int[6];
            Player2Jineng1Y = new int[6];
            Player2Jineng1X1 = new int[6];
            Player2Jineng1Y1 = new int[6];
            Player2Jineng1X2 = new int[6];
            Player2Jineng1Y2 = new int[6];
            Player2Jineng1f = new int[6];
            // Starting y offsets are -20, 0 and 20, repeated for balls 3 to 5. X starts at 0.
            Player2Jineng1Y[0] = -20;
            Player2Jineng1Y[1] = 0;
            Player2Jineng1Y[2] = 20;
            Player2Jineng1Y[3] = -20;
            Player2Jineng1Y[4] = 0;
            Player2Jineng1Y[5] = 20;

            // X1/Y1 hold the total displacement from start to landing point, and X2/Y2 hold the
            // landing point itself.
            Player2Jineng1X1[0] = monXY1[0][0] + 20;
            Player2Jineng1Y1[0] = monXY1[0][1] - 20 - Player2Jineng1Y[0];
            Player2Jineng1X1[1] = monXY1[0][0] - 10;
            Player2Jineng1Y1[1] = monXY1[0][1] - Player2Jineng1Y[1];
            Player2Jineng1X1[2] = monXY1[0][0] + 20;
            Player2Jineng1Y1[2] = monXY1[0][1] + 20 - Player2Jineng1Y[2];
            Player2Jineng1X1[3] = monXY1[0][0] + 20;
            Player2Jineng1Y1[3] = monXY1[0][1] - 20 - Player2Jineng1Y[0];
            Player2Jineng1X1[4] = monXY1[0][0] - 10;
            Player2Jineng1Y1[4] = monXY1[0][1] - Player2Jineng1Y[1];
            Player2Jineng1X1[5] = monXY1[0][0] + 20;
            Player2Jineng1Y1[5] = monXY1[0][1] + 20 - Player2Jineng1Y[2];

            Player2Jineng1X2[0] = monXY1[0][0] + 20;
            Player2Jineng1Y2[0] = monXY1[0][1] - 20;
            Player2Jineng1X2[1] = monXY1[0][0] - 10;
            Player2Jineng1Y2[1] = monXY1[0][1];
            Player2Jineng1X2[2] = monXY1[0][0] + 20;
            Player2Jineng1Y2[2] = monXY1[0][1] + 20;
            Player2Jineng1X2[3] = monXY1[0][0] + 20;
            Player2Jineng1Y2[3] = monXY1[0][1] - 20;
            Player2Jineng1X2[4] = monXY1[0][0] - 10;
            Player2Jineng1Y2[4] = monXY1[0][1];
            Player2Jineng1X2[5] = monXY1[0][0] + 20;
            Player2Jineng1Y2[5] = monXY1[0][1] + 20;
        }
        if (player2Jineng1ID == 0) {
            // Phase 0 plays action 1 and then action 2. The start effect is raised only when
            // action 2 ends.
            if (playerObj[playerAttID].spx.getAction() == 1
                    || playerObj[playerAttID].spx.getAction() == 2) {
            } else {
                playerObj[playerAttID].spx.setAction(1);
            }
            if (playerObj[playerAttID].actionEnd()) {
                if (playerObj[playerAttID].spx.getAction() == 1) {
                    playerObj[playerAttID].spx.setAction(2);
                } else if (playerObj[playerAttID].spx.getAction() == 2) {
                    drawStartSkill = true;
                    player2Jineng1ID = 1;
                }
            }
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        if (playerObj[playerAttID].spx.getAction() == 2 && playerObj[playerAttID].actionEnd()) {   //放技能
            playerObj[playerAttID].spx.setAction(3);
        }
        if (playerObj[playerAttID].actionEnd() && playerObj[playerAttID].spx.getAction() == 3) {

            playerObj[playerAttID].spx.setAction(4);
        }
        if (playerObj[playerAttID].spx.getAction() > 2) {
            for (int i = 0; i < 6; i++) {
                if (i > 0) {
                    // Each ball starts once the previous ball has flown 8 frames.
                    if (Player2Jineng1f[i - 1] > 7) {
                        if (Player2Jineng1f[i] < Player2Jineng1Frame[i]) {
                            Player2Jineng1f[i]++;
                            if (Player2Jineng1f[i] == Player2Jineng1Frame[i]) {
                                Player2Jineng1X[i] = Player2Jineng1X2[i];
                                Player2Jineng1Y[i] = Player2Jineng1Y2[i];
                            } else {
                                // Integer steps lose the remainder, so the final frame snaps to
                                // X2/Y2. For example, a distance of 200 over 18 frames reaches
                                // 17*11 = 187 and then jumps to 200.
                                Player2Jineng1X[i] += Player2Jineng1X1[i] / Player2Jineng1Frame[i];
                                Player2Jineng1Y[i] += Player2Jineng1Y1[i] / Player2Jineng1Frame[i];
                            }
                        }
                    }
                } else {
                    if (Player2Jineng1f[i] < Player2Jineng1Frame[i]) {
                        Player2Jineng1f[i]++;
                        if (Player2Jineng1f[i] == Player2Jineng1Frame[i]) {
                            Player2Jineng1X[i] = Player2Jineng1X2[i];
                            Player2Jineng1Y[i] = Player2Jineng1Y2[i];
                        } else {
                            Player2Jineng1X[i] += Player2Jineng1X1[i] / Player2Jineng1Frame[i];
                            Player2Jineng1Y[i] += Player2Jineng1Y1[i] / Player2Jineng1Frame[i];
                        }
                    }
                }
                if (Player2Jineng1f[i] > 0 && Player2Jineng1f[i] < Player2Jineng1Frame[i]) {
                    huoqiu[i].setX(Player2Jineng1X[i]);
                    huoqiu[i].setY(Player2Jineng1Y[i]);
                    huoqiu[i].paint(g);
                    huoqiu[i].nextFrame();

                    // The shadow is drawn at the landing y, not the ball's y, and is offset by the
                    // current shake.
                    g.drawImage(touying, Player2Jineng1X[i] - zhendongX, Player2Jineng1Y2[i] - zhendongY, 3);
                } else if (Player2Jineng1f[i] > 0 && baozha[i].getFrame() < baozha[i].getSequenceLength() - 1) {
                    // Damage is applied only on the explosion's first frame, once per ball. The
                    // six balls hit separately, each for jinengAttack*attackPoint*aaa/600.
                    if (baozha[i].getFrame() == 0) {
                        drawBaoji = true;
                        initZhendong();
                        int aaa = random(4) + 10;
                        if (MangeState.mangeState.myAppData.gunId == 16) {
                            aaa = 0;
                        }
                        if (monObj[direnID].hp > 0) {
                            monObj[direnID].lowHp(myPlayer.jinengAttack[1][0] * myPlayer.attackPoint[1] * aaa / 600, 1);
                        }
                    }
                    baozha[i].setX(Player2Jineng1X[i]);
                    baozha[i].setY(Player2Jineng1Y[i]);
                    baozha[i].paint(g);
                    baozha[i].nextFrame();
                }
            }
        }
        // The skill ends when the last ball's explosion reaches its final frame, and it waits for
        // both drawPiaofen flags of the target to clear.
        if (baozha[5].getFrame() == baozha[5].getSequenceLength() - 1) {
            if (!monObj[direnID].drawPiaofen && !monObj[direnID].drawPiaofenD) {
                player2Jineng1ID = 0;
                drawSudu = false;
                playerObj[playerAttID].Input(1000);
                huoqiu[0].removeAllSpx();
                huoqiu = null;
                baozha[0].removeAllSpx();
                baozha = null;
                touying = null;
                Player2Jineng1X = null;
                Player2Jineng1Y = null;
                Player2Jineng1X1 = null;
                Player2Jineng1Y1 = null;
                Player2Jineng1X2 = null;
                Player2Jineng1Y2 = null;
                Player2Jineng1f = null;
                drawBlackScreen = false;
                jinengAttID = 2;
            }
        }
    }

}
