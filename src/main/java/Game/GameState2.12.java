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
 * Battle skill animations for player index 2. Each drawPlayer3JinengN is called once per frame and
 * keeps its phase in an int field. The first call charges MP and builds sprites, later calls
 * animate, and the last phase calls Input(1000), clears drawSudu and drawBlackScreen, and sets
 * jinengAttID to 2.
 */
public class GameState2 implements State {

    public MyPlayer myPlayer;
    public int playerAttID;
    int jinengAttID;
    public int direnID;
    int pID = 0;
    public boolean drawBaoji;
    public boolean drawSudu;
    public boolean drawStartSkill;
    boolean drawBlackScreen;
    int kuaiWidth = 32;
    /**
     * Monster slots as {x, y}. With kuaiWidth 32 they are {176, 229}, {208, 186} and {208, 272}.
     * Hits are found by matching a monster's py against these y values, so moving a slot moves
     * where hits land.
     */
    int[][] monXY1 = {{240 - kuaiWidth * 2, 320 - kuaiWidth * 3 + 5}, {240 - kuaiWidth,
            320 - kuaiWidth * 5 + kuaiWidth / 2 + 10}, {240 - kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2}};
    int[] aaa;
    SpriteX_2[] baozha;
    int player2Jineng3ID;
    int player3jineng2ID;
    int player3jineng3ID;
    int player3jineng4ID;
    int missY;
    SpriteX_2[] dahuoqiu;
    int[] huoqiuID;
    int[] huoqiuX;
    int baozhaX;
    int[] baozhaID;
    int[] huoqiuY;
    int player3Jineng5Count;
    Image gongjilitisheng;
    public SpriteX_2 juqixiaoguo;
    public Image wuxiao;
    public Image xiaoguojian;
    public MonObject[] monObj;
    public MyPlayerObject[] playerObj;
    public int[] attackTemp;//临时存放攻击力的数组

    /**
     * Heals target pID, with the phase kept in player3jineng2ID (0 to 3).
     */
    public void drawPlayer3Jineng2(Graphics g) {
        if (player3jineng2ID == 0) {
            player3jineng2ID = 1;
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(3);
            // MP cost of skill N is jinengLowMp[2][N-1] plus rank[2]. Every method here charges
            // player index 2.
            this.myPlayer.mp[2] -= this.myPlayer.jinengLowMp[2][1] + this.myPlayer.rank[2];
            drawStartSkill = true;
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        // While drawStartSkill stays true, each call only draws the start effect and returns, so
        // the phase logic waits.
        if (drawStartSkill) {
            return;
        }
        if (player3jineng2ID == 1) {
            if (this.playerObj[pID].ai_action == 7) {
                this.playerObj[pID].initHuifu(this.myPlayer.hpmax[this.playerObj[pID].playerID] * 30 / 100, 0);
            } else {
                this.playerObj[pID].initHuifu(this.myPlayer.hpmax[this.playerObj[pID].playerID] * 30 / 100, 1);
            }
            player3jineng2ID = 2;
        } else if (player3jineng2ID == 2) {
            if (!this.playerObj[pID].drawHuifu) {
                // Only a target in ai_action 7 gets 30% HP and 20% MP; any other target gets the
                // wuxiao image. With hpmax 250 the heal is 250*30/100 = 75, and multiplying first
                // keeps small maxima from rounding to zero.
                if (this.playerObj[pID].ai_action == 7) {
                    this.playerObj[pID].ai_action = 0;
                    this.playerObj[pID].addHp(this.myPlayer.hpmax[this.playerObj[pID].playerID] * 30 / 100);
                    this.playerObj[pID].addMp(this.myPlayer.mpmax[this.playerObj[pID].playerID] * 20 / 100);
                    player3jineng2ID = 3;
                } else {
                    g.drawImage(wuxiao, playerObj[pID].px, playerObj[pID].py - 30 - missY, 17);
                    // The image rises 18 px per frame to 72 in four frames, then 1 px per frame to
                    // 90, then the counter resets.
                    if (missY < 60) {
                        missY += 18;
                    } else if (missY < 90) {
                        missY += 1;
                    } else {
                        missY = 0;
                        player3jineng2ID = 3;
                    }
                }
            }
        } else if (player3jineng2ID == 3) {
            // Control is handed back only after the monster's floating number has finished.
            if (!this.monObj[direnID].drawPiaofen && !this.monObj[direnID].drawPiaofenD) {
                player3jineng2ID = 0;
                playerObj[playerAttID].Input(1000);
                drawSudu = false;
                drawBlackScreen = false;
                jinengAttID = 2;
            }
        }
    }

    /**
     * Ten fireballs at monster direnID. A null baozha means the skill is idle, and the cleanup
     * sets it back to null so the next cast rebuilds. The skill shares baozha and player3jineng3ID
     * with Jineng5 and Jineng6, so only one of them may run at a time.
     */
    public void drawPlayer3Jineng3(Graphics g) {
        if (baozha == null) {
            this.playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(3);
            this.myPlayer.mp[2] -= this.myPlayer.jinengLowMp[2][2] + this.myPlayer.rank[2];
            dahuoqiu = new SpriteX_2[10];
            huoqiuID = new int[10];
            huoqiuX = new int[10];
            baozhaID = new int[10];
            dahuoqiu[0] = new SpriteX_2("/spx/dahuoqiu1.sprite", "/spx/dahuoqiu1.png");
            for (int i = 1; i < dahuoqiu.length; i++) {
                dahuoqiu[i] = new SpriteX_2(dahuoqiu[0]);
            }
            baozha = new SpriteX_2[10];
            baozha[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite", "/spx/huobaoxiaoguo.png");
            for (int i = 1; i < baozha.length; i++) {
                baozha[i] = new SpriteX_2(baozha[0]);
            }
            drawStartSkill = true;
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        if (player3jineng3ID == 0) {
            player3jineng3ID = 1;
        } else if (player3jineng3ID < 12) {
            if (player3jineng3ID < 11) {
                playerObj[playerAttID].spx.setAction(8);
                if (playerObj[playerAttID].spx.getFrame() == 6) {
                    huoqiuID[player3jineng3ID - 1] = 1;
                    huoqiuX[player3jineng3ID - 1] = 64;
                    player3jineng3ID++;
                }
            } else {
                playerObj[playerAttID].spx.setAction(0);
            }
            for (int i = 0; i < huoqiuID.length; i++) {
                if (huoqiuID[i] == 1) {
                    //火球
                    dahuoqiu[i].setX(huoqiuX[i]);
                    dahuoqiu[i].setY(184);
                    dahuoqiu[i].paint(g);
                    dahuoqiu[i].nextFrame();
                    g.drawImage(xiaoguojian, huoqiuX[i], 184, 10);
                    // A ball starts at x 64 and moves 15 px per frame. It explodes on the frame
                    // after reaching 154, the first x past 144 (240-96).
                    if (huoqiuX[i] < 240 - kuaiWidth * 3) {
                        huoqiuX[i] += 15;
                    } else {
                        huoqiuID[i] = 2;
                        baozhaID[i] = 1;
                        // Every active explosion uses this one shared column, so a new ball also
                        // moves earlier explosions. The x is 240-32*(baozhaX+1), so 0 gives 208.
                        baozhaX = random(3);
                        drawBaoji = true;
                        initZhendong();
                        // Damage is jinengAttack*attackPoint*aaa/1000, so 50, 200 and aaa 10 give
                        // 100. The product must fit in an int because it is taken before dividing.
                        // gunId 16 makes the damage zero.
                        int aaa = random(4) + 10;
                        if (MangeState.mangeState.myAppData.gunId == 16) {
                            aaa = 0;
                        }
                        if (this.monObj[direnID].hp > 0) {
                            this.monObj[direnID].lowHp(myPlayer.jinengAttack[2][2] * myPlayer.attackPoint[2] * aaa / 1000, 1);
                        }
                    }
                }
                if (baozhaID[i] == 1) {
                    //爆炸
                    baozha[i].setX(240 - kuaiWidth * (baozhaX + 1));
                    baozha[i].setY(monXY1[0][1]);
                    baozha[i].paint(g);
                    baozha[i].nextFrame();
                    if (baozha[i].getFrame() == baozha[i].getSequenceLength() - 1) {
                        baozhaID[i] = 2;
                        // Balls are released in order, so once the last slot's explosion ends, all
                        // the others have ended.
                        if (baozhaID[baozhaID.length - 1] == 2) {
                            player3jineng3ID = 12;
                        }
                    }
                }
            }
        } else if (player3jineng3ID == 12) {
            if (!this.monObj[direnID].drawPiaofen && !this.monObj[direnID].drawPiaofenD) {
                playerObj[playerAttID].Input(1000);
                drawSudu = false;
                dahuoqiu[0].removeAllSpx();
                dahuoqiu = null;
                baozha[0].removeAllSpx();
                baozha = null;
                huoqiuID = null;
                huoqiuX = null;
                player3jineng3ID = 0;
                drawBlackScreen = false;
                jinengAttID = 2;
            }
        }
    }

    /**
     * Twenty fireballs along random rows, each hitting at most one monster. A null dahuoqiu means
     * the skill is idle.
     */
    public void drawPlayer3Jineng4(Graphics g) {
        if (dahuoqiu == null) {
            this.playerObj[playerAttID].ai_action = 4;

            playerObj[playerAttID].spx.setAction(3);
            this.myPlayer.mp[2] -= this.myPlayer.jinengLowMp[2][3] + this.myPlayer.rank[2];
            huoqiuID = new int[20];
            huoqiuX = new int[20];
            huoqiuY = new int[20];
            dahuoqiu = new SpriteX_2[20];
            dahuoqiu[0] = new SpriteX_2("/spx/dahuoqiu1.sprite", "/spx/dahuoqiu1.png");
            for (int i = 1; i < dahuoqiu.length; i++) {
                dahuoqiu[i] = new SpriteX_2(dahuoqiu[0]);
            }

            drawStartSkill = true;
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        if (player3jineng4ID == 0) {
            player3jineng4ID = 1;
            huoqiuID[0] = 1;
            huoqiuY[0] = random(3);
        } else if (player3jineng4ID == 1) {
            for (int i = 0; i < huoqiuID.length; i++) {
                if (huoqiuID[i] == 1) {
                    //火球
                    dahuoqiu[i].setAction(1);
                    dahuoqiu[i].setX(huoqiuX[i]);
                    // Here huoqiuY holds a slot index into monXY1, not a y value.
                    dahuoqiu[i].setY(monXY1[huoqiuY[i]][1] - 40);
                    dahuoqiu[i].paint(g);
                    dahuoqiu[i].nextFrame();
                    g.drawImage(xiaoguojian, huoqiuX[i], monXY1[huoqiuY[i]][1] - 40, 10);
                    // Starting at x 0 and stepping 30, x lands on 210 exactly once inside (200,
                    // 230], so each ball hits once. The ball stops after reaching 240.
                    if (huoqiuX[i] < 240) {
                        huoqiuX[i] += 30;
                        if (huoqiuX[i] > 200 && huoqiuX[i] <= 230) {
                            for (int j = 0; j < monObj.length; j++) {
                                if (monObj[j].hp > 0) {
                                    // A live monster is hit only if its py equals the row's y, and
                                    // the break limits the hit to the first such monster.
                                    if (monObj[j].py == monXY1[huoqiuY[i]][1]) {
                                        drawBaoji = true;
                                        initZhendong();
                                        int aaa = random(4) + 10;
                                        if (MangeState.mangeState.myAppData.gunId == 16) {
                                            aaa = 0;
                                        }
                                        if (this.monObj[j].hp > 0) {
                                            this.monObj[j].lowHp(myPlayer.jinengAttack[2][3] * myPlayer.attackPoint[2] * aaa / 1000, 1);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        if (i < huoqiuID.length - 1) {
                            // The next ball starts once this one passes 120, at x 150. Because its
                            // index is higher, it is drawn later in the same pass.
                            if (huoqiuX[i] > 120 && huoqiuID[i + 1] == 0) {
                                huoqiuID[i + 1] = 1;
                                huoqiuY[i + 1] = random(3);
                            }
                        }
                    } else {
                        huoqiuID[i] = 2;
                        // The skill ends when the last ball finishes, since every earlier ball
                        // started before it.
                        if (i == huoqiuID.length - 1) {
                            player3jineng4ID = 2;
                        }
                    }
                }
            }
        } else if (player3jineng4ID == 2) {
            // This waits on monster 0's floating number, not direnID's.
            if (!this.monObj[0].drawPiaofen && !this.monObj[0].drawPiaofenD) {
                playerObj[playerAttID].Input(1000);
                drawSudu = false;
                huoqiuID = null;
                huoqiuX = null;
                huoqiuY = null;
                dahuoqiu[0].removeAllSpx();
                dahuoqiu = null;
                player3jineng4ID = 0;
                drawBlackScreen = false;
                jinengAttID = 2;
            }
        }
    }

    /**
     * One fireball and three explosions over all slots, repeated three times through
     * player3Jineng5Count. It uses the same phase and sprite fields as Jineng3.
     */
    public void drawPlayer3Jineng5(Graphics g) {
        if (baozha == null) {
            this.playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(3);
            this.myPlayer.mp[2] -= this.myPlayer.jinengLowMp[2][4] + this.myPlayer.rank[2];
            dahuoqiu = new SpriteX_2[1];
            huoqiuID = new int[1];
            huoqiuX = new int[1];
            baozhaID = new int[1];
            dahuoqiu[0] = new SpriteX_2("/spx/dahuoqiu1.sprite", "/spx/dahuoqiu1.png");
            baozha = new SpriteX_2[3];
            baozha[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite", "/spx/huobaoxiaoguo.png");
            for (int i = 1; i < baozha.length; i++) {
                baozha[i] = new SpriteX_2(baozha[0]);
            }
            drawStartSkill = true;
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        if (player3jineng3ID == 0) {
            player3jineng3ID = 1;
        } else if (player3jineng3ID < 3) {
            // Phase 1 launches the ball at frame 6 of action 8. Phase 2 lets that action end and
            // then idles the caster while the ball flies.
            if (player3jineng3ID < 2) {
                playerObj[playerAttID].spx.setAction(8);
                if (playerObj[playerAttID].spx.getFrame() == 6) {
                    huoqiuID[0] = 1;
                    huoqiuX[0] = 64;
                    player3jineng3ID++;
                }
            } else {
                if (playerObj[playerAttID].actionEnd()) {
                    playerObj[playerAttID].spx.setAction(0);
                }
            }
            for (int i = 0; i < huoqiuID.length; i++) {
                if (huoqiuID[i] == 1) {
                    //火球
                    dahuoqiu[i].setX(huoqiuX[i]);
                    dahuoqiu[i].setY(184);
                    dahuoqiu[i].paint(g);
                    dahuoqiu[i].nextFrame();
                    g.drawImage(xiaoguojian, huoqiuX[i], 184, 10);
                    if (huoqiuX[i] < 240 - kuaiWidth * 3) {
                        huoqiuX[i] += 15;
                    } else {
                        huoqiuID[i] = 2;
                        baozhaID[i] = 1;
                        drawBaoji = true;
                        initZhendong();
                        int aaa = random(4) + 10;
                        if (MangeState.mangeState.myAppData.gunId == 16) {
                            aaa = 0;
                        }
                        for (int j = 0; j < monObj.length; j++) {
                            if (this.monObj[j].hp > 0) {
                                // Every live monster is hit, divided by 300 instead of 1000, so
                                // 50, 200 and aaa 10 give 333.
                                this.monObj[j].lowHp(myPlayer.jinengAttack[2][4] * myPlayer.attackPoint[2] * aaa / 300, 1);
                            }
                        }
                    }
                }
                for (int j = 0; j < baozha.length; j++) {
                    if (baozhaID[0] == 1) {
                        baozha[j].setX(monXY1[j][0]);
                        baozha[j].setY(monXY1[j][1]);
                        baozha[j].paint(g);
                        baozha[j].nextFrame();
                        // baozha[0]'s frame alone decides the end. Once it clears baozhaID, the
                        // remaining sprites are skipped for that frame. A count below 3 returns to
                        // phase 1 for another ball, and the third ball leads to phase 3.
                        if (baozha[0].getFrame() == baozha[0].getSequenceLength() - 1) {
                            baozhaID[0] = 2;
                            player3Jineng5Count++;
                            if (player3Jineng5Count < 3) {
                                player3jineng3ID = 1;
                            } else {
                                player3jineng3ID = 3;
                            }

                        }
                    }
                }
            }
        } else if (player3jineng3ID == 3) {
            if (!this.monObj[direnID].drawPiaofen && !this.monObj[direnID].drawPiaofenD) {
                playerObj[playerAttID].Input(1000);
                drawSudu = false;
                dahuoqiu[0].removeAllSpx();
                dahuoqiu = null;
                baozha[0].removeAllSpx();
                baozha = null;
                huoqiuID = null;
                huoqiuX = null;
                player3jineng3ID = 0;
                player3Jineng5Count = 0;
                drawBlackScreen = false;
                jinengAttID = 2;
            }
        }
    }

    /**
     * Three volleys of one fireball sprite, painted over all three slots, with one shared
     * explosion sprite. Phase 0 animates and phase 1 cleans up.
     */
    public void drawPlayer3Jineng6(Graphics g) {
        if (baozha == null) {
            this.playerObj[playerAttID].ai_action = 4;

            playerObj[playerAttID].spx.setAction(3);
            this.myPlayer.mp[2] -= this.myPlayer.jinengLowMp[2][5] + this.myPlayer.rank[2];
            dahuoqiu = new SpriteX_2[1];
            huoqiuID = new int[1];
            baozhaID = new int[1];
            dahuoqiu[0] = new SpriteX_2("/spx/dahuoqiu.sprite", "/spx/dahuoqiu.png");

            baozha = new SpriteX_2[1];
            baozha[0] = new SpriteX_2(juqixiaoguo);
            baozha[0].setFrame(0);
            huoqiuY = new int[3];
            for (int i = 0; i < huoqiuY.length; i++) {
                // Each row starts 320 above its slot and falls 20 px per frame until within 10 of
                // it. Every row falls the same distance, so all rows land on the same frame, after
                // 16 steps (slot 0 goes from -91 to 229). Later volleys start 290 above and land
                // after 14 steps.
                huoqiuY[i] = monXY1[i][1] - 320;
            }
            drawStartSkill = true;
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        if (player3jineng3ID == 0) {
            if (huoqiuID[0] == 0) {
                for (int i = 0; i < huoqiuY.length; i++) {
                    dahuoqiu[0].setX(monXY1[i][0]);
                    dahuoqiu[0].setY(huoqiuY[i]);
                    dahuoqiu[0].paint(g);
                    if (huoqiuY[i] < monXY1[i][1] - 10) {
                        huoqiuY[i] += 20;
                    } else {
                        baozhaID[0] = 1;

                        // Counting and damage happen only when the last row lands. The positions
                        // are then reset, or on the third volley huoqiuID[0] stops the fireballs,
                        // so each volley hits once.
                        if (i == huoqiuY.length - 1) {
                            player3Jineng5Count++;
                            if (player3Jineng5Count < 3) {
                                for (int j = 0; j < 3; j++) {
                                    huoqiuY[j] = monXY1[j][1] - 320 + 30;
                                }
                            } else {
                                huoqiuID[0] = 1;
                            }
                            drawBaoji = true;
                            initZhendong();
                            int aaa = random(4) + 10;
                            for (int j = 0; j < monObj.length; j++) {
                                if (this.monObj[j].hp > 0) {
                                    this.monObj[j].lowHp(myPlayer.jinengAttack[2][5] * myPlayer.attackPoint[2] * aaa / 300, 1);
                                }
                            }
                        }
                    }
                }
                dahuoqiu[0].nextFrame();
            }
            if (baozhaID[0] == 1) {
                for (int i = 0; i < huoqiuY.length; i++) {
                    baozha[0].setX(monXY1[i][0]);
                    baozha[0].setY(monXY1[i][1]);
                    baozha[0].paint(g);

                }
                baozha[0].nextFrame();
                // The skill moves to cleanup only after the third volley's explosion ends.
                if (baozha[0].getFrame() == baozha[0].getSequenceLength() - 1) {
                    baozhaID[0] = 0;
                    if (player3Jineng5Count == 3) {
                        player3jineng3ID = 1;
                    }
                }
            }
        } else if (player3jineng3ID == 1) {
            if (!this.monObj[direnID].drawPiaofen && !this.monObj[direnID].drawPiaofenD) {
                playerObj[playerAttID].Input(1000);
                drawSudu = false;
                dahuoqiu[0].removeAllSpx();
                dahuoqiu = null;
                baozha[0].removeAllSpx();
                baozha = null;
                huoqiuID = null;
                baozhaID = null;
                huoqiuY = null;
                player3jineng3ID = 0;
                player3Jineng5Count = 0;
                drawBlackScreen = false;
                jinengAttID = 2;
            }
        }
    }

    /**
     * Raises every player's attack. The phase is kept in player2Jineng3ID, and missY is shared
     * with Jineng2.
     */
    public void drawPlayer3Jineng7(Graphics g) {
        if (player2Jineng3ID == 0) {
            this.playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(3);
            this.myPlayer.mp[2] -= this.myPlayer.jinengLowMp[2][6] + this.myPlayer.rank[2];
            try {
                // If loading fails, the exception is ignored and the field keeps its earlier
                // value.
                gongjilitisheng = Image.createImage("/game2/gongjilitisheng.png");
            } catch (IOException ex) {
            }
            drawStartSkill = true;
            player2Jineng3ID = 1;
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
        if (drawStartSkill) {
            return;
        }
        // The phase checks are separate ifs, so a phase change runs the next block in the same
        // frame.
        if (player2Jineng3ID == 1) {
            for (int i = 0; i < playerObj.length; i++) {
                if (this.myPlayer.hp[playerObj[i].playerID] > 0) {
                    this.playerObj[i].initHuifu(0, 1);
                }
            }
            // Player 0's heal effect times this phase, which ends two frames before that effect's
            // last frame.
            if (playerObj[0].huifu.getFrame() == playerObj[0].huifu.getSequenceLength() - 2) {
                player2Jineng3ID = 2;
            }
        }
        if (player2Jineng3ID == 2) {
            for (int i = 0; i < playerObj.length; i++) {
                g.drawImage(gongjilitisheng, playerObj[i].px, playerObj[i].py - 30 - missY, 17);
            }
            if (missY < 60) {
                missY += 18;
            } else if (missY < 90) {
                missY += 1;
            } else {
                missY = 0;
                player2Jineng3ID = 3;
                // The snapshot is taken only while player 0 has no boost running, so attackTemp
                // holds values from before any boost.
                if (playerObj[0].zengjiaAttTime <= 0) {//没有加过
                    //临时存放攻击力的数组长度保持和攻击力数组一致
                    attackTemp = new int[myPlayer.attackPoint.length];
                    for (int i = 0; i < attackTemp.length; i++) {
                        attackTemp[i] = myPlayer.attackPoint[i];
                    }
                }
                for (int i = 0; i < playerObj.length; i++) {
                    // Boosts do not stack. A player already boosted only gets the timer reset to
                    // 4, while the others gain 100.
                    if (playerObj[i].zengjiaAttTime <= 0) {
                        this.myPlayer.attackPoint[playerObj[i].playerID] += 100;//攻击力提升
                    }
                    playerObj[i].zengjiaAttTime = 4;
                }
            }
        }
        if (player2Jineng3ID == 3) {
            // This waits for player 0's floating number and heal effect to end.
            if (!playerObj[0].drawPiaofen && !playerObj[0].drawPiaofenD) {
                if (!playerObj[0].drawHuifu) {
                    drawSudu = false;
                    playerObj[playerAttID].Input(1000);
                    player2Jineng3ID = 0;
                    drawBlackScreen = false;
                    jinengAttID = 2;
                }
            }
        }
    }

}
