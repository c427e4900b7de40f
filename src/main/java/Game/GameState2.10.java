package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import SpriteX.SpriteX_2;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Plays the skill animations of the second player slot. Each drawPlayer2JinengN is called once per
 * frame and moves its own phase counter along; on finishing it clears drawSudu and drawBlackScreen
 * and sets jinengAttID to 2.
 */
public class GameState2 implements State {

    public MyPlayer myPlayer;
    public int playerAttID;
    int jinengAttID;

    public boolean drawBaoji;
    public boolean drawSudu;
    public boolean drawStartSkill;

    boolean drawBlackScreen;

    public SpriteX_2 chentu;
    public MonObject[] monObj;
    public MyPlayerObject[] playerObj;
    public int[] defendTemp;
    /**
     * Three target rows, indexed 0..2, as {x, y}. If kuaiWidth were 40, row 0 is (160, 205), row 1
     * is (200, 150) and row 2 is (200, 260). Hits match on these y values, so monsters must stand
     * exactly on them.
     */
    int[][] monXY1 = {
        {240 - kuaiWidth * 2, 320 - kuaiWidth * 3 + 5},
        {240 - kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth/2+10},
        {240 - kuaiWidth, 320 - kuaiWidth * 1-kuaiWidth/2}
    };
    int[] aaa;
    //技能2
    int player2Jineng1ID;
    SpriteX_2[] bingzhu;
    int[] bingzhuID;
    int[] bingzhuX, bingzhuY;
    //技能3
    int player2Jineng3ID;
    //技能4
    SpriteX_2[] fengbao;
    SpriteX_2[][] tu;
    int[][] tuID;
    int tuID1, tuID2;
    int[] fengbaoX;
    int missY;
    int[] fengbaoY1 = {1, 0, 2};
    int fengsudu;
    int player2Jineng4ID;
    //技能5
    Image fangyutisheng;
    //技能6
    int player2Jineng6ID;
    private int rainC = 10;
    private xue[] xue;
    int rTime = 1;
    int yuTime;
    SpriteX_2[] du;
    int player3jineng1ID;

    /**
     * Casts three bingzhu sprites, one per row of monXY1. A null bingzhu array marks a fresh cast,
     * so MP is taken only once per cast.
     */
    public void drawPlayer2Jineng2(Graphics g) {
        if (bingzhu == null) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[1] -= myPlayer.jinengLowMp[1][1] + myPlayer.rank[1];
            bingzhu = new SpriteX_2[3];
            bingzhu[0] = new SpriteX_2("/spx/bingdong.sprite", "/spx/bingdong.png");
            for (int i = 1; i < bingzhu.length; i++) {
                bingzhu[i] = new SpriteX_2(bingzhu[0]);
            }
            bingzhuX = new int[3];
            bingzhuY = new int[3];
            bingzhuID = new int[3];
            for (int i = 0; i < bingzhuX.length; i++) {
                bingzhuX[i] = monXY1[i][0];
                bingzhuY[i] = monXY1[i][1];
            }
        }

        // Wind-up runs action 1, then 2; when 2 ends drawStartSkill is raised and the counter
        // moves to 1 so this block is not entered again.
        if (player2Jineng1ID == 0) {
            if (playerObj[playerAttID].spx.getAction() != 1 && playerObj[playerAttID].spx.getAction() != 2) {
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
        // Nothing else of the skill runs while drawStartSkill stays true.
        if (drawStartSkill) {
            return;
        }
        // All three bingzhu start together once action 2 ends.
        if (playerObj[playerAttID].spx.getAction() == 2 && playerObj[playerAttID].actionEnd()) {
            playerObj[playerAttID].spx.setAction(3);
            for (int i = 0; i < bingzhuID.length; i++) {
                bingzhuID[i] = 1;
            }
        }
        if (playerObj[playerAttID].actionEnd() && playerObj[playerAttID].spx.getAction() == 3) {
            playerObj[playerAttID].spx.setAction(4);
        }
        if (playerObj[playerAttID].spx.getAction() > 2) {
            for (int i = 0; i < bingzhuID.length; i++) {
                if (bingzhuID[i] == 1) {
                    bingzhu[i].setX(bingzhuX[i]);
                    bingzhu[i].setY(bingzhuY[i]);
                    bingzhu[i].paint(g);
                    bingzhu[i].nextFrame();
                    // Damage lands on the third-last frame. Only a live monster whose py equals
                    // this row's y is hit, and the break limits each bingzhu to one monster.
                    if (bingzhu[i].getFrame() == bingzhu[i].getSequenceLength() - 3) {
                        for (int j = 0; j < monObj.length; j++) {
                            if (monObj[j].hp > 0) {
                                if (monObj[j].py == bingzhuY[i]) {
                                    drawBaoji = true;
                                    initZhendong();
                                    // Damage is jinengAttack * attackPoint * aaa / 100 in integer
                                    // maths. With attack 50, point 3 and aaa 12 that gives 18.
                                    // When gunId is 16, aaa is 0 and the hit does nothing.
                                    int aaa = random(4) + 10;
                                    if (MangeState.mangeState.myAppData.gunId == 16) {
                                        aaa = 0;
                                    }
                                    monObj[j].lowHp(myPlayer.jinengAttack[1][1] * myPlayer.attackPoint[1] * aaa / 100, 1);
                                    break;
                                }
                            }
                        }
                    }
                    if (bingzhu[i].getFrame() == bingzhu[i].getSequenceLength() - 1) {
                        bingzhuID[i] = 2;
                    }
                }
            }
        }
        // Ends only when the last bingzhu has finished and monObj[0] has no floating text left.
        if (bingzhuID[bingzhuID.length - 1] == 2) {
            if (!monObj[0].drawPiaofen && !monObj[0].drawPiaofenD) {
                player2Jineng1ID = 0;
                drawSudu = false;
                playerObj[playerAttID].Input(1000);
                SpriteX_2.removeAllSpx();
                bingzhu = null;
                bingzhuID = null;
                bingzhuX = null;
                drawBlackScreen = false;
                jinengAttID = 2;
            }

        }
    }

    /**
     * Heals every living player by 30% of their own hpmax. Phases: 0 pays MP, 1 winds up, 2 waits
     * for action 3, 3 plays the heal effect, 4 applies HP, 5 waits for the text.
     */
    public void drawPlayer2Jineng3(Graphics g) {
        if (player2Jineng3ID == 0) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[1] -= myPlayer.jinengLowMp[1][2] + myPlayer.rank[1];
            player2Jineng3ID = 1;
        }
        if (player2Jineng3ID == 1) {
            if (playerObj[playerAttID].spx.getAction() != 1 && playerObj[playerAttID].spx.getAction() != 2) {
                playerObj[playerAttID].spx.setAction(1);
            }
            if (playerObj[playerAttID].actionEnd()) {
                if (playerObj[playerAttID].spx.getAction() == 1) {
                    playerObj[playerAttID].spx.setAction(2);
                } else if (playerObj[playerAttID].spx.getAction() == 2) {
                    drawStartSkill = true;
                    player2Jineng3ID = 2;
                }
            }
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        if (playerObj[playerAttID].spx.getAction() == 2 && playerObj[playerAttID].actionEnd()) {
            playerObj[playerAttID].spx.setAction(3);
        }
        if (playerObj[playerAttID].actionEnd()&& playerObj[playerAttID].spx.getAction() == 3) {
            playerObj[playerAttID].spx.setAction(4);
            player2Jineng3ID = 3;
        }
        if (player2Jineng3ID == 3) {
            for (int i = 0; i < playerObj.length; i++) {
                if (myPlayer.hp[playerObj[i].playerID] > 0) {
                    // initHuifu is called every frame of phase 3. The phase ends when
                    // playerObj[0]'s huifu reaches its second-last frame.
                    playerObj[i].initHuifu(myPlayer.hpmax[playerObj[i].playerID] * 30 / 100, 0);
                }
            }
            if (playerObj[0].huifu.getFrame() == playerObj[0].huifu.getSequenceLength() - 2) {
                player2Jineng3ID = 4;
            }
        }
        if (player2Jineng3ID == 4) {
            for (int i = 0; i < playerObj.length; i++) {
                if (myPlayer.hp[playerObj[i].playerID] > 0) {
                    // Runs once, because the phase moves to 5 right after. With hpmax 250 this
                    // adds 75.
                    playerObj[i].addHp(myPlayer.hpmax[playerObj[i].playerID] * 30 / 100);
                }
            }
            player2Jineng3ID = 5;
        }
        if (player2Jineng3ID == 5) {
            if (!playerObj[0].drawPiaofen && !playerObj[0].drawPiaofenD && !playerObj[0].drawHuifu) {
                drawSudu = false;
                playerObj[playerAttID].Input(1000);
                player2Jineng3ID = 0;
                drawBlackScreen = false;
                jinengAttID = 2;
            }


        }
    }

    /**
     * Sends three fengbao across the rows from x 0 at fengsudu 10 per frame. tuID slots hold 0 for
     * unused, 1..999 for the x of a live tu, and 1111 for a finished one.
     */
    public void drawPlayer2Jineng4(Graphics g) {
        if (fengbao == null) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[1] -= myPlayer.jinengLowMp[1][3] + myPlayer.rank[1];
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
            fengsudu = 10;
        }
        if (player2Jineng4ID == 0) {
            if (playerObj[playerAttID].spx.getAction() != 1 && playerObj[playerAttID].spx.getAction() != 2) {
                playerObj[playerAttID].spx.setAction(1);
            }
            if (playerObj[playerAttID].actionEnd()) {
                if (playerObj[playerAttID].spx.getAction() == 1) {
                    playerObj[playerAttID].spx.setAction(2);
                } else if (playerObj[playerAttID].spx.getAction() == 2) {
                    drawStartSkill = true;
                    player2Jineng4ID = 1;
                }
            }
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        if (playerObj[playerAttID].spx.getAction() == 2 && playerObj[playerAttID].actionEnd()) {
            playerObj[playerAttID].spx.setAction(3);
        }
        if (playerObj[playerAttID].actionEnd() && playerObj[playerAttID].spx.getAction() == 3) {
            playerObj[playerAttID].spx.setAction(4);
        }
        if (playerObj[playerAttID].spx.getAction() > 2) {
            for (int i = 0; i < fengbao.length; i++) {
                fengbao[i].setX(fengbaoX[i]);
                fengbao[i].setY(monXY1[fengbaoY1[i]][1]);
                fengbao[i].paint(g);
                fengbao[i].nextFrame();
                for (int j = 0; j < tuID[i].length; j++) {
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
                // tuID1 is advanced only by row 0, so all three rows fill the same slot index.
                // Slot 19 is never filled.
                if (tuID1 < tuID[i].length - 1 && fengbaoX[i] > 10 && tuID2 % 2 == 1) {
                    tuID[i][tuID1] = fengbaoX[i];
                    if (i == 0) {
                        tuID1++;
                    }
                }
            }
        }
        // Only fengbaoX[0] is tested; all three move in step. The window is 10 wide and the step
        // is 10, so each monster is crossed during exactly one frame.
        for (int i = 0; i < monObj.length; i++) {
            if (fengbaoX[0] >= monObj[i].px && fengbaoX[0] < monObj[i].px + 10 && monObj[i].hp > 0) {
                drawBaoji = true;
                initZhendong();
                int aaa = random(4) + 10;
                if (MangeState.mangeState.myAppData.gunId == 16) {
                    aaa = 0;
                }
                if (monObj[i].hp > 0) {
                    monObj[i].lowHp(myPlayer.jinengAttack[1][3] * myPlayer.attackPoint[1] * aaa / 100, 1);
                }
            }
        }
        // After 30 frames x passes 290, at 300, and the skill can end.
        if (fengbaoX[fengbao.length - 1] > 290 && !monObj[0].drawPiaofen && !monObj[0].drawPiaofenD) {


            drawSudu = false;
            playerObj[playerAttID].Input(1000);
            SpriteX_2.removeAllSpx();
            fengbao = null;
            tu = null;
            tuID = null;
            tuID1 = 0;
            tuID2 = 0;
            player2Jineng4ID = 0;
            fengbaoX = null;
            fengsudu = 0;
            drawBlackScreen = false;
            jinengAttID = 2;
        }
    }

    /**
     * Raises defence by 60. This shares player2Jineng3ID with drawPlayer2Jineng3, so running both
     * at once would mix their phases.
     */
    public void drawPlayer2Jineng5(Graphics g) {
        if (player2Jineng3ID == 0) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[1] -= myPlayer.jinengLowMp[1][4] + myPlayer.rank[1];
            try {
                fangyutisheng = Image.createImage("/game2/fangyutisheng.png");
            } catch (IOException iOException) {
            }
            player2Jineng3ID = 1;
        }
        if (player2Jineng3ID == 1) {
            if (playerObj[playerAttID].spx.getAction() != 1 && playerObj[playerAttID].spx.getAction() != 2) {
                playerObj[playerAttID].spx.setAction(1);
            }
            if (playerObj[playerAttID].actionEnd()) {
                if (playerObj[playerAttID].spx.getAction() == 1) {
                    playerObj[playerAttID].spx.setAction(2);
                } else if (playerObj[playerAttID].spx.getAction() == 2) {
                    drawStartSkill = true;
                    player2Jineng3ID = 2;
                }
            }
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        if (playerObj[playerAttID].spx.getAction() == 2 && playerObj[playerAttID].actionEnd()) {
            playerObj[playerAttID].spx.setAction(3);
        }
        if (playerObj[playerAttID].actionEnd()&& playerObj[playerAttID].spx.getAction() == 3) {
            playerObj[playerAttID].spx.setAction(4);
            player2Jineng3ID = 3;
        }
        if (player2Jineng3ID == 3) {
            for (int i = 0; i < playerObj.length; i++) {
                if (myPlayer.hp[playerObj[i].playerID] > 0) {
                    playerObj[i].initHuifu(0, 1);
                }
            }
            if (playerObj[0].huifu.getFrame() == playerObj[0].huifu.getSequenceLength() - 2) {
                player2Jineng3ID = 4;
            }
        }
        if (player2Jineng3ID == 4) {
            for (int i = 0; i < playerObj.length; i++) {
                // Anchor 17 is Graphics.HCENTER | Graphics.TOP.
                g.drawImage(fangyutisheng, playerObj[i].px, playerObj[i].py - 30 - missY, 17);
            }
            // The image rises 18 per frame through 0, 18, 36, 54, 72, then 1 per frame up to 90,
            // then phase 5 starts.
            if (missY < 60) {
                missY += 18;
            } else if (missY < 90) {
                missY += 1;
            } else {
                missY = 0;
                player2Jineng3ID = 5;
                // The snapshot is taken only when playerObj[0] has no active boost, so defendTemp
                // keeps the values from before the boost.
                if (playerObj[0].zengjiaFangTime <= 0) {
                    defendTemp = new int[myPlayer.defendPoint.length];
                    for (int i = 0; i < defendTemp.length; i++) {
                        defendTemp[i] = myPlayer.defendPoint[i];
                    }
                }
                for (int i = 0; i < playerObj.length; i++) {
                    // A player who already has a boost is not raised again, but their timer is
                    // still reset to 4. Recasting therefore extends the boost without stacking it.
                    if (playerObj[i].zengjiaFangTime <= 0) {
                        myPlayer.defendPoint[playerObj[i].playerID] += 60;
                    }
                    playerObj[i].zengjiaFangTime = 4;

                }
            }
        }

        if (player2Jineng3ID == 5) {
            if (!playerObj[0].drawPiaofen && !playerObj[0].drawPiaofenD && !playerObj[0].drawHuifu) {
                drawSudu = false;
                playerObj[playerAttID].Input(1000);
                player2Jineng3ID = 0;
                drawBlackScreen = false;
                jinengAttID = 2;
            }


        }
    }

    /**
     * The number of xue grows each frame. rTime goes 1 to 2, is reset to 1, and rainC gains 10, so
     * it rises from 10 to 100 in nine frames.
     */
    private void drawXue(Graphics g) {
        if (xue == null) {
            xue = new xue[rainC];
            for (int i = 0; i < xue.length; i++) {
                xue[i] = new xue();
            }
        }
        if (xue != null) {
            for (int i = 0; i < xue.length; i++) {
                if (xue[i] != null) {
                    xue[i].drawRain(g);
                }
            }
            rTime++;
            if (rainC < 100 && rTime % 2 == 0) {
                rTime = 1;
                rainC += 10;
            }
            xueCount(rainC);
            if (xue != null) {
                for (int i = 0; i < xue.length; i++) {
                    if (xue[i] != null) {
                        xue[i].rainLogic();
                    }
                }
            }
        }
    }

    /**
     * Resizes xue to count. Existing entries keep their place, new slots get fresh objects, and a
     * smaller count drops the tail.
     */
    private void xueCount(int count) {
        if (xue != null) {
            xue[] r = null;
            r = xue;
            xue = new xue[count];
            for (int i = 0; i < xue.length; i++) {
                xue[i] = new xue();
            }
            for (int i = 0; i < r.length; i++) {
                if (xue.length > i) {
                    xue[i] = r[i];
                }
            }
            r = null;
        }
    }

    /**
     * Runs 70 frames of xue over the field. Every 7th frame, at yuTime 7 through 70, it hits every
     * living monster, so there are 10 hits in all.
     */
    public void drawPlayer2Jineng6(Graphics g) {
        if (player2Jineng6ID == 0) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[1] -= myPlayer.jinengLowMp[1][5] + myPlayer.rank[1];
            bingzhu = new SpriteX_2[1];
            bingzhuY = new int[1];
            bingzhu[0] = new SpriteX_2("/spx/bingdong.sprite", "/spx/bingdong.png");
            drawStartSkill = true;
            player2Jineng6ID = 1;
        }
        if (player2Jineng6ID == 1) {
            if (playerObj[playerAttID].spx.getAction() != 1 && playerObj[playerAttID].spx.getAction() != 2) {
                playerObj[playerAttID].spx.setAction(1);
            }
            if (playerObj[playerAttID].actionEnd()) {
                if (playerObj[playerAttID].spx.getAction() == 1) {
                    playerObj[playerAttID].spx.setAction(2);
                } else if (playerObj[playerAttID].spx.getAction() == 2) {
                    drawStartSkill = true;
                    player2Jineng6ID = 2;
                }
            }
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        if (player2Jineng6ID == 2 && yuTime < 70) {
            if (playerObj[playerAttID].spx.getAction() == 2 && playerObj[playerAttID].actionEnd()) {
                playerObj[playerAttID].spx.setAction(3);
            }
            if (playerObj[playerAttID].actionEnd()&& playerObj[playerAttID].spx.getAction() == 3) {
                playerObj[playerAttID].spx.setAction(4);
            }
            drawXue(g);
            yuTime++;
            if(yuTime%7==0){
                for (int i = 0; i < monObj.length; i++) {
                    if(monObj[i].hp>0){
                        drawBaoji = true;
                        initZhendong();
                        int aaa = random(4) + 10;
                        if (MangeState.mangeState.myAppData.gunId == 16) {
                            aaa = 0;
                        }
                        if (monObj[i].hp > 0) {
                            // Divides by 900 rather than 100. Ten hits therefore come to about
                            // 10/9 of a single /100 hit.
                            monObj[i].lowHp(myPlayer.jinengAttack[1][5] * myPlayer.attackPoint[1] * aaa / 900, 1);
                        }
                    }
                }
            }
            bingzhu[0].setX(monXY1[bingzhuY[0]][0]);
            bingzhu[0].setY(monXY1[bingzhuY[0]][1]);
            bingzhu[0].paint(g);
            bingzhu[0].nextFrame();
            // After each full cycle the bingzhu jumps to row random(3), which is used to index
            // monXY1 and so must stay within 0..2.
            if (bingzhu[0].getFrame() == bingzhu[0].getSequenceLength() - 1) {
                bingzhuY[0] = random(3);
            }
        } else {
            if (!monObj[0].drawPiaofen && !monObj[0].drawPiaofenD) {
                drawSudu = false;
                playerObj[playerAttID].Input(1000);
                xue = null;
                SpriteX_2.removeAllSpx();
                bingzhu = null;
                bingzhuY = null;
                player2Jineng6ID = 0;
                // rainC, rTime and yuTime are reset so the next cast starts again with 10 xue and
                // a full 70 frames.
                rainC = 10;
                rTime = 1;
                yuTime = 0;
                drawBlackScreen = false;
                jinengAttID = 2;
            }
        }


    }
}
