package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws player 1's skill casts 4 to 7, one step per call. The first call builds the sprites and
 * charges MP. Each cast ends by nulling its fields and setting jinengAttID to 2, so the next use
 * starts over.
 */
public class GameState2 implements State {

    public MyPlayer myPlayer;

    public int playerAttID;

    int jinengAttID;

    public int direnID;

    public boolean drawBaoji;

    public boolean drawSudu;

    public boolean drawStartSkill;

    boolean drawBlackScreen;

    /**
     * Home slots for up to three fighters. monXY1 mirrors these across the 240-pixel width, and
     * the same index in both arrays shares a y.
     */
    int[][] playerXY = {{kuaiWidth * 2, 320 - kuaiWidth * 3 + 5},
            {kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10},
            {kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2}};

    int[][] monXY1 = {{240 - kuaiWidth * 2, 320 - kuaiWidth * 3 + 5},
            {240 - kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10},
            {240 - kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2}};
    int[] aaa;
    SpriteX_2 player1jineng2;
    int dianNum;
    int player1jineng2ID;

    public SpriteX_2 juqixiaoguo;
    public MonObject[] monObj;
    public MyPlayerObject[] playerObj;

    public void drawPlayer1Jineng4(Graphics g) {
        if (player1jineng4 == null) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            // MP is charged only here, on the call that builds the sprites: the skill's
            // jinengLowMp entry plus rank[0].
            myPlayer.mp[0] -= myPlayer.jinengLowMp[0][3] + myPlayer.rank[0];
            // In player1jineng4ID, 0 means not started, 2 playing and 3 done. [0][0] starts at 1:
            // it waits for action 3 to reach frame 1, which then starts column 0 of all three
            // rows.
            player1jineng4ID = new int[3][6];
            player1jineng4 = new SpriteX_2[3][6];
            player1jineng4[0][0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite",
                    "/spx/huobaoxiaoguo.png");
            for (int i = 0; i < player1jineng4.length; i++) {
                for (int j = 0; j < player1jineng4[i].length; j++) {
                    if (i == 0 && j == 0) continue;
                    player1jineng4[i][j] = new SpriteX_2(player1jineng4[0][0]);
                }
            }

            drawStartSkill = true;
            player1jineng4ID[0][0] = 1;
        }

        drawStartSkill(g, playerObj[playerAttID].px,
                playerObj[playerAttID].py - 30);

        // Nothing below runs while the start-skill effect is still showing.
        if (drawStartSkill) return;

        if (player1jineng4ID[0][0] == 0) {
            player1jineng4ID[0][0] = 1;
        } else if (player1jineng4ID[0][0] == 1) {
            playerObj[playerAttID].spx.setAction(3);
            if (playerObj[playerAttID].spx.getAction() == 3
                    && playerObj[playerAttID].spx.getFrame() == 1) {
                player1jineng4ID[0][0] = 2;
                player1jineng4ID[1][0] = 2;
                player1jineng4ID[2][0] = 2;
            }
        } else {
            if (playerObj[playerAttID].actionEnd())
                playerObj[playerAttID].Input(1000);
            for (int i = 0; i < player1jineng4ID.length; i++) {
                for (int j = 0; j < player1jineng4ID[i].length; j++) {
                    if (player1jineng4ID[i][j] == 2) {
                        player1jineng4[i][j].setX(playerObj[playerAttID].spx
                                .getX() - 20 + j * 35);
                        player1jineng4[i][j].setY(monXY1[i][1]);
                        player1jineng4[i][j].paint(g);
                        player1jineng4[i][j].nextFrame();
                        if (player1jineng4[i][j].getFrame() == 6) {
                            drawBaoji = true;
                            initZhendong();
                            // Reaching frame 6 starts the next sprite in the same row. Each of the
                            // three rows chains across six columns 35 px apart, at x offsets -20
                            // through +155 from the player sprite.
                            if (j < player1jineng4ID[i].length - 1) {
                                if (player1jineng4ID[i][j + 1] == 0) {
                                    player1jineng4ID[i][j + 1] = 2;
                                }
                            }
                            if (i == 2 && j == player1jineng4ID[i].length - 1) {
                                for (int k = 0; k < monObj.length; k++) {
                                    int aaa = random(4) + 10;
                                    // gunId 16 zeroes the multiplier, so lowHp is still called but
                                    // with 0 damage.
                                    if (MangeState.mangeState.myAppData.gunId == 16) {
                                        aaa = 0;
                                    }
                                    // Damage lands once, when the last sprite of row 2 reaches
                                    // frame 6. With the same numbers, 20*5*12/100 = 12 goes to
                                    // every monster still above 0 hp.
                                    if (monObj[k].hp > 0)
                                        monObj[k].lowHp(myPlayer.jinengAttack[0][3]
                                                * myPlayer.attackPoint[0] * aaa
                                                / 100, 1);
                                }
                            }
                        }
                        if (player1jineng4[i][j].getFrame() == player1jineng4[i][j]
                                .getSequenceLength() - 1)
                            player1jineng4ID[i][j] = 3;
                    }
                }
            }

            // The cast ends when row 2's last sprite shows its final frame and monster 0 has no
            // floating damage left. Nulling player1jineng4 makes the next call rebuild and charge
            // MP again.
            if (player1jineng4[2][player1jineng4[0].length - 1].getFrame() == player1jineng4[2][player1jineng4[0].length - 1]
                    .getSequenceLength()
                    - 1
                    && !monObj[0].drawPiaofen
                    && !monObj[0].drawPiaofenD) {
                drawSudu = false;
                SpriteX_2.removeAllSpx();
                player1jineng4[0][0] = null;
                player1jineng4 = null;
                player1jineng4ID = null;
                drawBlackScreen = false;
                jinengAttID = 2;
            }
        }
    }

    SpriteX_2[][] player1jineng4;
    int[][] player1jineng4ID;

    int[] huobaoshunxu = {1, 2, 0};
    SpriteX_2[] huobao;
    int[] huobaoID;

    SpriteX_2[] baozha;
    int[] baozhaID;
    SpriteX_2[] boss1jineng1;
    int[] boss1jineng1X;
    int[] boss1jineng1Y;
    int[] boss1jineng1ID;
    int[] boss1jineng1f;

    int[] boss1jineng1Frame = {18, 14, 18, 18, 14, 18};
    int[] boss1jineng1X1 = {64, 32, 64, 64, 96, 64};
    int[] boss1jineng1Y1 = {256, 256, 288, 224, 256, 256};

    public void drawPlayer1Jineng5(Graphics g) {
        if (boss1jineng1 == null) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[0] -= myPlayer.jinengLowMp[0][4] + myPlayer.rank[0];
            boss1jineng1 = new SpriteX_2[6];
            baozha = new SpriteX_2[6];
            baozhaID = new int[6];
            huobao = new SpriteX_2[1];
            huobaoID = new int[1];
            huobao[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite",
                    "/spx/huobaoxiaoguo.png");
            boss1jineng1[0] = new SpriteX_2("/spx/huoqiu.sprite", "/spx/huoqiu.png");
            boss1jineng1[0].setTransform(Sprite.TRANS_MIRROR);
            // baozha copies juqixiaoguo, so juqixiaoguo must already be built before this cast
            // starts.
            baozha[0] = new SpriteX_2(juqixiaoguo);
            baozha[0].setAction(0);
            for (int i = 1; i < boss1jineng1.length; i++) {
                boss1jineng1[i] = new SpriteX_2(boss1jineng1[0]);
                baozha[i] = new SpriteX_2(baozha[0]);
            }
            boss1jineng1X = new int[6];
            boss1jineng1Y = new int[6];
            boss1jineng1ID = new int[6];
            boss1jineng1f = new int[6];
            drawStartSkill = true;
        }

        drawStartSkill(g, playerObj[playerAttID].px,
                playerObj[playerAttID].py - 30);

        if (drawStartSkill) return;

        if (boss1jineng1ID[0] == 0) {
            boss1jineng1ID[0] = 1;
        } else {
            // The volley keeps drawing until the sixth explosion has played out; only then does
            // the wind-up branch run.
            if (baozhaID[baozhaID.length - 1] < 2) {
                for (int i = 0; i < boss1jineng1.length; i++) {
                    if (boss1jineng1ID[i] == 1) {
                        boss1jineng1[i].setX(boss1jineng1X[i]);
                        boss1jineng1[i].setY(boss1jineng1Y[i]);
                        boss1jineng1[i].paint(g);
                        boss1jineng1[i].nextFrame();
                        if (boss1jineng1f[i] < boss1jineng1Frame[i]) {
                            boss1jineng1f[i]++;
                            // Integer steps from a start of 0,0. Fireball 0 moves (240-64)/18 = 9
                            // and 256/18 = 14 per tick, ending at 162,252 after 18 ticks. Fireball
                            // 1 moves 208/14 = 14 and 256/14 = 18, ending at 196,252.
                            boss1jineng1X[i] += (240 - boss1jineng1X1[i])
                                    / boss1jineng1Frame[i];
                            boss1jineng1Y[i] += boss1jineng1Y1[i] / boss1jineng1Frame[i];
                        } else {
                            boss1jineng1ID[i] = 2;
                            baozhaID[i] = 1;
                            for (int j = 0; j < monObj.length; j++) {
                                drawBaoji = true;
                                initZhendong();
                                int aaa = random(4) + 10;
                                if (MangeState.mangeState.myAppData.gunId == 16) {
                                    aaa = 0;
                                }
                                // Six impacts each divide by 600. With jinengAttack 20,
                                // attackPoint 5 and aaa 12, each impact deals 20*5*12/600 = 2, and
                                // six give 12, the same as drawPlayer1Jineng4's single /100 hit.
                                if (monObj[j].hp > 0)
                                    monObj[j].lowHp(myPlayer.jinengAttack[0][4]
                                            * myPlayer.attackPoint[0] * aaa / 600, 1);
                            }
                        }
                    }
                    // Once fireball i has taken 8 steps the next one launches, so the six overlap
                    // rather than fire strictly one after another.
                    if (i < boss1jineng1.length - 1 && boss1jineng1f[i] == 8) {
                        boss1jineng1ID[i + 1] = 1;
                    }

                }
                for (int i = 0; i < baozhaID.length; i++) {
                    if (baozhaID[i] == 1) {
                        baozha[i].paint(g);
                        baozha[i].nextFrame();
                        if (baozha[i].getFrame() == baozha[i].getSequenceLength() - 1) {
                            baozhaID[i] = 2;
                        }
                    }
                }
                if (baozhaID[0] > 0) {
                    // The single huobao sprite visits monster slots 1, 2, 0 in that order, one
                    // full playthrough each. It stops once huobaoID[0] reaches 3.
                    if (huobaoID[0] < huobaoshunxu.length) {
                        huobao[0].setX(monXY1[huobaoshunxu[huobaoID[0]]][0]);
                        huobao[0].setY(monXY1[huobaoshunxu[huobaoID[0]]][1]);
                        huobao[0].paint(g);
                        huobao[0].nextFrame();
                        if (huobao[0].getFrame() == huobao[0].getSequenceLength() - 1) {
                            huobaoID[0]++;
                        }
                    }
                }
            } else {
                // The wind-up waits for monster 0's floating numbers to finish before resetting
                // the target's ai_action and clearing every array.
                if (monObj[0].drawPiaofen || monObj[0].drawPiaofenD) return;
                drawSudu = false;
                monObj[direnID].ai_action = 0;
                playerObj[playerAttID].Input(1000);
                SpriteX_2.removeAllSpx();
                boss1jineng1 = null;
                SpriteX_2.removeAllSpx();
                baozha = null;
                boss1jineng1X = null;
                boss1jineng1Y = null;
                boss1jineng1ID = null;
                boss1jineng1f = null;
                baozhaID = null;
                huobaoID = null;
                SpriteX_2.removeAllSpx();
                huobao = null;
                drawBlackScreen = false;
                jinengAttID = 2;
            }
        }

    }

    int[] dongzuo = {4, 3, 5};

    SpriteX_2 guangbo;
    int player1Jineng6ID;
    int guangboX;
    int guangboID;
    int huobaoSpd;
    int huobaoSpdMax;

    public void drawPlayer1Jineng6(Graphics g) {
        if (guangbo == null) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[0] -= myPlayer.jinengLowMp[0][5] + myPlayer.rank[0];
            guangbo = new SpriteX_2("/spx/dahuoqiu1.sprite",
                    "/spx/dahuoqiu1.png");
            huobaoID = new int[10];
            huobao = new SpriteX_2[10];
            huobao[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite",
                    "/spx/huobaoxiaoguo.png");
            for (int i = 1; i < huobao.length; i++) {
                huobao[i] = new SpriteX_2(huobao[0]);
            }
            guangboX = playerObj[playerAttID].px;
            drawStartSkill = true;
        }

        drawStartSkill(g, playerObj[playerAttID].px,
                playerObj[playerAttID].py - 30);

        if (drawStartSkill) return;

        // Phases 0 to 5 fire three volleys with player actions 4, 3 and 5. Each volley launches on
        // a fixed frame of its action. The player1Jineng6ID++ at a volley's end moves to the next
        // set-action phase, reaching 6 after the third.
        if (player1Jineng6ID == 0) {
            playerObj[playerAttID].spx.setAction(4);
            player1Jineng6ID = 1;
        } else if (player1Jineng6ID < 6) {
            if (player1Jineng6ID == 1) {
                if (playerObj[playerAttID].spx.getAction() == 4
                        && playerObj[playerAttID].spx.getFrame() == 2) {
                    guangboID = 1;
                }
            } else if (player1Jineng6ID == 2) {
                playerObj[playerAttID].spx.setAction(3);
                player1Jineng6ID = 3;
            } else if (player1Jineng6ID == 3) {
                if (playerObj[playerAttID].spx.getAction() == 3
                        && playerObj[playerAttID].spx.getFrame() == 5) {
                    guangboID = 1;
                    // Volleys 2 and 3 restart the ball from the player; volley 1 uses the x stored
                    // when the sprites were built.
                    guangboX = playerObj[playerAttID].px;
                }
            } else if (player1Jineng6ID == 4) {
                playerObj[playerAttID].spx.setAction(5);
                player1Jineng6ID = 5;
            } else if (player1Jineng6ID == 5) {
                if (playerObj[playerAttID].spx.getAction() == 5
                        && playerObj[playerAttID].spx.getFrame() == 6) {
                    guangboID = 1;
                    guangboX = playerObj[playerAttID].px;
                }
            }
            if (playerObj[playerAttID].actionEnd())
                playerObj[playerAttID].spx.setAction(0);
            if (guangboID > 0 && guangboID < 3) {
                for (int i = 0; i < huobaoID.length; i++) {
                    if (huobaoID[i] > 0) {
                        huobao[i].setX(huobaoID[i]);
                        huobao[i].setY(monObj[direnID].py);
                        huobao[i].paint(g);
                        huobao[i].nextFrame();
                        if (huobao[i].getFrame() == huobao[i].getSequenceLength() - 1) {
                            huobaoID[i] = 0;
                        }
                        // huobaoSpdMax tracks the highest trail slot used. The volley ends when
                        // that sprite plays its final frame; the trail is then cleared and all
                        // frames rewound.
                        if (i > huobaoSpdMax) {
                            huobaoSpdMax = i;
                        }
                    }
                }
                if (huobao[huobaoSpdMax].getFrame() == huobao[huobaoSpdMax]
                        .getSequenceLength() - 1) {
                    guangboID = 0;
                    player1Jineng6ID++;
                    huobaoSpd = 0;
                    huobaoID = new int[10];
                    huobaoSpdMax = 0;
                    for (int i = 0; i < huobaoID.length; i++) {
                        huobao[i].setFrame(0);
                    }
                }
                if (guangboID == 1) {
                    guangbo.setAction(2);
                    guangbo.setX(guangboX);
                    guangbo.setY(playerObj[playerAttID].py - 40);
                    guangbo.paint(g);
                    guangbo.nextFrame();
                    if (guangboX < monObj[direnID].px) {
                        guangboX += 18;
                        // The ball moves 18 px a tick and leaves a trail explosion at its x every
                        // second tick. A slot value of 0 means empty.
                        if (huobaoSpd % 2 == 0) {
                            huobaoID[huobaoSpd] = guangboX;
                        }
                        huobaoSpd++;
                    } else {
                        // On reaching the target the ball is parked at -100, and guangboID 2 stops
                        // drawing it while the trail finishes.
                        guangboX = -100;
                        drawBaoji = true;
                        initZhendong();
                        int aaa = random(4) + 10;
                        if (MangeState.mangeState.myAppData.gunId == 16) {
                            aaa = 0;
                        }
                        if (monObj[direnID].hp > 0)
                            monObj[direnID].lowHp(myPlayer.jinengAttack[0][5]
                                    * myPlayer.attackPoint[0] * aaa / 300, 1);
                        guangboID = 2;
                    }
                }

            }
        } else {
            if (monObj[0].drawPiaofen || monObj[0].drawPiaofenD) return;
            drawSudu = false;
            monObj[direnID].ai_action = 0;
            playerObj[playerAttID].Input(1000);
            SpriteX_2.removeAllSpx();
            guangbo = null;
            SpriteX_2.removeAllSpx();
            huobao = null;
            player1Jineng6ID = 0;
            guangboX = 0;
            drawBlackScreen = false;
            jinengAttID = 2;
        }
    }

    int[] action = {2, 3, 4, 3, 5};
    int actionID;
    boolean drawShandian;

    public void drawPlayer1Jineng7(Graphics g) {
        // huobao doubles as this cast's first-call marker. drawPlayer1Jineng5 and
        // drawPlayer1Jineng6 must leave it null when they finish, or this cast would skip its MP
        // cost and setup and run on their sprites.
        if (huobao == null) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[0] -= myPlayer.jinengLowMp[0][6] + myPlayer.rank[0];
            player1jineng2 = new SpriteX_2("/spx/shandian.sprite",
                    "/spx/shandian.png");
            huobao = new SpriteX_2[3];
            huobao[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite",
                    "/spx/huobaoxiaoguo.png");
            for (int i = 1; i < huobao.length; i++) {
                huobao[i] = new SpriteX_2(huobao[0]);
            }
            // Unlike the other casts, drawStartSkill is not raised here. Phase 0 raises it only
            // after the cast pose, action 11, has ended.
            dianNum = random(3) + 2;
        }

        drawStartSkill(g, playerObj[playerAttID].px,
                playerObj[playerAttID].py - 30);

        if (drawStartSkill) return;

        if (player1jineng2ID == 0) {
            if (playerObj[playerAttID].spx.getAction() == 11
                    && playerObj[playerAttID].actionEnd()) {
                drawStartSkill = true;
                player1jineng2ID = 1;
            }
        } else if (player1jineng2ID == 1) {
            // The player advances toward the target until 70 px short of its x, then stops by
            // zeroing xSpd.
            if (playerObj[playerAttID].px < monObj[direnID].px - 70) {
                playerObj[playerAttID].Input(-4);
            } else {
                player1jineng2ID = 2;
                playerObj[playerAttID].xSpd = 0;
            }
        } else if (player1jineng2ID == 2) {
            // The five actions in action[] play one after another; each completed action rerolls
            // dianNum.
            playerObj[playerAttID].spx.setAction(action[actionID]);
            if (playerObj[playerAttID].actionEnd()) {
                if (actionID < action.length - 1) {
                    actionID++;
                    dianNum = random(3) + 2;
                } else {
                    playerObj[playerAttID].Input(1000);
                    player1jineng2ID = 3;
                }
            }
            // Damage lands on every frame attJiance reports a hit, at /400 each, to all monsters
            // with hp above 0.
            if (playerObj[playerAttID].attJiance()) {
                int aaa = random(4) + 10;
                if (MangeState.mangeState.myAppData.gunId == 16) {
                    aaa = 0;
                }
                for (int i = 0; i < monObj.length; i++) {
                    if (monObj[i].hp > 0)
                        monObj[i].lowHp(myPlayer.jinengAttack[0][6]
                                * myPlayer.attackPoint[0] * aaa / 400, 1);
                }
                drawBaoji = true;
                initZhendong();
                drawShandian = true;
            }

            for (int i = 0; i < huobao.length; i++) {
                huobao[i].setX(monXY1[i][0]);
                huobao[i].setY(monXY1[i][1]);
                huobao[i].paint(g);
                huobao[i].nextFrame();
            }
        } else if (player1jineng2ID == 3) {
            // The return walk waits for drawShandian to be cleared, then steps back 10 px per tick
            // to home slot 0.
            if (!drawShandian) {
                if (playerObj[playerAttID].px > playerXY[0][0]) {
                    playerObj[playerAttID].px -= 10;
                } else {
                    if (playerObj[playerAttID].ai_action == 0
                            && !monObj[direnID].drawPiaofen
                            && !monObj[direnID].drawPiaofenD) {
                        drawSudu = false;
                        SpriteX_2.removeAllSpx();
                        player1jineng2 = null;
                        SpriteX_2.removeAllSpx();
                        huobao = null;
                        player1jineng2ID = 0;
                        actionID = 0;
                        dianNum = 0;
                        drawBlackScreen = false;
                        jinengAttID = 2;
                    }
                }
            }
        }

        // This runs on every pass, including the early phases, with the target's position lifted
        // 40 px.
        drawShandian(g, monObj[direnID].px, monObj[direnID].py - 40);
    }

    int[] action1 = {2, 3, 4, 5};

}
