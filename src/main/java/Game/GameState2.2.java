package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import javax.microedition.lcdui.Graphics;

/**
 * Battle state. attNext picks the next actor by setting playerAtt, monAtt, monJinengAtt or
 * gameStatus. The attack methods animate that turn frame by frame and call attNext when they
 * finish.
 */
public class GameState2 implements State {
    public MyPlayer myPlayer;
    public int gameStatus = 0;
    /**
     * 0 while the player side acts in slot order, 1 while the monster side acts; attNext switches
     * between them.
     */
    public int zhandouID;
    public int playerAttID;
    public int monAttID;
    int boss1AttNum;
    int boss1AttNum1;
    /**
     * Subtracted from the player-round bound, so 1 leaves the last playerObj entry out of the
     * round.
     */
    int isShoushang;
    public boolean playerAtt;
    int attID;
    int moveFrame;
    public int direnID;
    public int playerID;
    public boolean drawShengli;
    public boolean drawHongping;
    public boolean drawHongping1;
    public boolean drawJinengTs;
    String ts;
    boolean fucaidanOpen;
    boolean removeGame2;
    public boolean drawShibai;
    /**
     * Only entry 0 is read here, as the spot a player moves to when using a skill.
     */
    int[][] playerXY = {{kuaiWidth * 2, 320 - kuaiWidth * 3 + 5}, {kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10},
            {kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2}};

    /**
     * Each x is 240 minus the matching playerXY x and each y is the same, so these mirror the
     * player spots. Entry 0 is where a skill target is pulled.
     */
    int[][] monXY1 = {{240 - kuaiWidth * 2, 320 - kuaiWidth * 3 + 5},
            {240 - kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10},
            {240 - kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2}};

    /**
     * Indexed by jinengID 0 to 3, both at fixed indexes and through random(4).
     */
    public String[] boss1JinengName = {"漫天星火", "电闪雷鸣", "火焰冰刺", "毒魔酸雨"};
    public MonObject[] monObj;
    public MyPlayerObject[] playerObj;

    // Hands the turn to the next living attacker on the current side, or switches sides.
    public void attNext() {
        // No turn change happens while drawTs is set or gameStatus is 5.
        if (!MangeState.mangeState.myAppData.drawTs && this.gameStatus != 5) {
            for (int i = 0; i < this.playerObj.length; i++) {
                // drawShanbi is cleared on every player even when the checks below block the turn
                // change.
                this.playerObj[i].drawShanbi = false;
            }
            if (!this.drawHongping && !this.drawHongping1 && !this.drawShengli && !this.drawShibai) {
                if (this.zhandouID == 0) {
                    do {
                        // The player round ends one slot early when isShoushang is 1. With three
                        // players the side switches once playerAttID reaches 2, or 1 if
                        // isShoushang is 1. This check runs before each increment, so the while
                        // test below never indexes past that bound.
                        if (this.playerAttID >= (this.playerObj.length - 1) - this.isShoushang) {
                            if (MangeState.mangeState.myAppData.gunId == 115) {
                                this.boss1AttNum++;
                            }
                            this.boss1AttNum1++;
                            this.playerAttID = 0;
                            this.zhandouID = 1;
                            // This assumes a monster at or after monAttID still has hp above 0. If
                            // none does, the loop keeps going past the end of monObj.
                            while (this.monObj[this.monAttID].hp <= 0) {
                                this.monAttID++;
                            }
                            // The gunId checks come before the monID rolls. On these gunId values
                            // the monster's skill is fixed or the battle moves to gameStatus 5,
                            // and no random skill is rolled.
                            if (MangeState.mangeState.myAppData.gunId == 24) {
                                this.monJinengAtt = true;
                                this.monObj[this.monAttID].jinengID = 2;
                                this.drawJinengTs = true;
                                this.ts = this.boss1JinengName[2];
                                return;
                            } else if (MangeState.mangeState.myAppData.gunId == 15 || MangeState.mangeState.myAppData.gunId == 20) {
                                this.monJinengAtt = true;
                                this.monObj[this.monAttID].jinengID = 0;
                                this.drawJinengTs = true;
                                this.ts = this.boss1JinengName[0];
                                return;
                            } else if (MangeState.mangeState.myAppData.gunId == 22) {
                                this.monJinengAtt = true;
                                this.monObj[this.monAttID].jinengID = 1;
                                this.drawJinengTs = true;
                                this.ts = this.boss1JinengName[1];
                                return;
                            } else if (MangeState.mangeState.myAppData.gunId == 18 || MangeState.mangeState.myAppData.gunId == 23) {
                                MangeState.mangeState.myAppData.isGun = true;
                                this.gameStatus = 5;
                                return;
                            } else if (this.monObj[this.monAttID].monID == 9 && random(100) < 30) {
                                this.monJinengAtt = true;
                                this.monObj[this.monAttID].jinengID = random(4);
                                this.drawJinengTs = true;
                                this.ts = this.boss1JinengName[this.monObj[this.monAttID].jinengID];
                                return;
                            } else if (this.monObj[this.monAttID].monID == 7 && random(100) < 40) {
                                this.monJinengAtt = true;
                                this.drawJinengTs = true;
                                this.ts = "冲撞";
                                return;
                            } else if (this.monObj[this.monAttID].monID == 5 && random(100) < 30) {
                                this.monJinengAtt = true;
                                this.drawJinengTs = true;
                                this.ts = "多重箭";
                                return;
                            } else if (this.monObj[this.monAttID].monID == 6 && random(100) < 30) {
                                this.monJinengAtt = true;
                                this.drawJinengTs = true;
                                this.ts = "熔岩大地";
                                return;
                            } else if (this.monObj[this.monAttID].monID == 2 && random(100) < 25) {
                                this.monJinengAtt = true;
                                this.drawJinengTs = true;
                                this.ts = "爆破箭";
                                return;
                            } else if (this.monObj[this.monAttID].monID == 8 && random(100) < 40) {
                                this.monJinengAtt = true;
                                this.drawJinengTs = true;
                                this.ts = "断魂斩";
                                return;
                            } else {
                                this.monAtt = true;
                                return;
                            }
                        }
                        // hp is indexed by the character's playerID, not by the slot in playerObj.
                        this.playerAttID++;
                    } while (this.myPlayer.hp[this.playerObj[this.playerAttID].playerID] <= 0);
                    // hpMax / 2 is integer division: with hpMax 101 the check passes at hp 50 or
                    // less.
                    if (MangeState.mangeState.myAppData.gunId == 17 || (MangeState.mangeState.myAppData.gunId == 166 && this.monObj[0].hp <= this.monObj[0].hpMax / 2)) {
                        MangeState.mangeState.myAppData.isGun = true;
                        this.gameStatus = 5;
                    } else if (MangeState.mangeState.myAppData.gunId == 150 && this.playerObj[this.playerAttID].playerID == 2) {
                        for (int i = 0; i < this.monObj.length; i++) {
                            if (this.monObj[i].hp > 0) {
                                this.direnID = i;
                                i = this.monObj.length;
                            }
                        }
                        this.playerAtt = true;
                    } else if (this.playerObj[this.playerAttID].playerID < 3 && this.myPlayer.zhuangtai[this.playerObj[this.playerAttID].playerID][1] == 0 && myPlayer.zhuangtai[playerObj[playerAttID].playerID][5] == 0) {
                        this.fucaidanOpen = true;
                        this.gameStatus = 2;
                        this.direnID = 0;
                    } else if (this.playerObj[this.playerAttID].playerID < 3 && this.myPlayer.zhuangtai[this.playerObj[this.playerAttID].playerID][5] == 1) {
                        attNext();
                    } else {
                        // This picks the first living monster; setting i to monObj.length ends the
                        // loop. If none is alive, direnID keeps its previous value.
                        for (int i = 0; i < this.monObj.length; i++) {
                            if (this.monObj[i].hp > 0) {
                                this.direnID = i;
                                i = this.monObj.length;
                            }
                        }
                        this.playerAtt = true;
                    }
                } else if (this.zhandouID == 1) {
                    do {
                        // Unlike the player side, isShoushang plays no part in the monster bound.
                        if (this.monAttID >= this.monObj.length - 1) {
                            // This leaves the battle state. removeGame2 runs before setState(7),
                            // and readRecord runs after it.
                            if (MangeState.mangeState.myAppData.gunId == 109) {
                                removeGame2();
                                MangeState.mangeState.setState(7);
                                MangeState.mangeState.myAppData.readRecord();
                                return;
                            } else if (!(MangeState.mangeState.myAppData.gunId == 22 || MangeState.mangeState.myAppData.gunId == 108 || (MangeState.mangeState.myAppData.gunId == 115 && this.boss1AttNum == 2) || MangeState.mangeState.myAppData.gunId == 116 || MangeState.mangeState.myAppData.gunId == 165)) {
                                this.monAttID = 0;
                                this.zhandouID = 0;
                                this.direnID = 0;
                                // playerAttID was set to 0 when the monsters took over, so this
                                // skips dead characters from the first slot. At least one living
                                // character is required.
                                while (this.myPlayer.hp[this.playerObj[this.playerAttID].playerID] <= 0) {
                                    this.playerAttID++;
                                }
                                if (MangeState.mangeState.myAppData.gunId == 15) {
                                    MangeState.mangeState.myAppData.isGun = true;
                                    this.gameStatus = 5;
                                    return;
                                } else if (MangeState.mangeState.myAppData.gunId == 16 && hpJiance(0)) {
                                    MangeState.mangeState.myAppData.isGun = true;
                                    this.gameStatus = 5;
                                    return;
                                } else if (MangeState.mangeState.myAppData.gunId == 19 && hpJiance(1)) {
                                    MangeState.mangeState.myAppData.isGun = true;
                                    this.gameStatus = 5;
                                    return;
                                } else if (this.playerObj[this.playerAttID].playerID < 3 && this.myPlayer.zhuangtai[this.playerObj[this.playerAttID].playerID][1] == 0 && myPlayer.zhuangtai[playerObj[playerAttID].playerID][5] == 0) {
                                    this.fucaidanOpen = true;
                                    this.gameStatus = 2;
                                    return;
                                } else if (this.playerObj[this.playerAttID].playerID < 3 && this.myPlayer.zhuangtai[this.playerObj[this.playerAttID].playerID][5] == 1) {
                                    attNext();
                                    return;
                                } else {
                                    for (int i = 0; i < this.monObj.length; i++) {
                                        if (this.monObj[i].hp > 0) {
                                            this.direnID = i;
                                            i = this.monObj.length;
                                        }
                                    }
                                    this.playerAtt = true;
                                    return;
                                }
                            } else {
                                MangeState.mangeState.myAppData.isGun = true;
                                this.gameStatus = 5;
                                return;
                            }
                        }
                        this.monAttID++;
                    } while (this.monObj[this.monAttID].hp <= 0);
                    // These are the same rolls as at the player-to-monster switch. The difference
                    // is that for monID 9 only jinengID is set, and drawJinengTs and ts keep their
                    // values.
                    if (this.monObj[this.monAttID].monID == 9 && random(100) < 30) {
                        this.monJinengAtt = true;
                        this.monObj[this.monAttID].jinengID = random(4);
                    } else if (this.monObj[this.monAttID].monID == 7 && random(100) < 40) {
                        this.monJinengAtt = true;
                        this.drawJinengTs = true;
                        this.ts = "冲撞";
                    } else if (this.monObj[this.monAttID].monID == 2 && random(100) < 25) {
                        this.monJinengAtt = true;
                        this.drawJinengTs = true;
                        this.ts = "爆破箭";
                    } else if (this.monObj[this.monAttID].monID == 5 && random(100) < 30) {
                        this.monJinengAtt = true;
                        this.drawJinengTs = true;
                        this.ts = "多重箭";
                    } else if (this.monObj[this.monAttID].monID == 6 && random(100) < 30) {
                        this.monJinengAtt = true;
                        this.drawJinengTs = true;
                        this.ts = "熔岩大地";
                    } else if (this.monObj[this.monAttID].monID == 8 && random(100) < 40) {
                        this.monJinengAtt = true;
                        this.drawJinengTs = true;
                        this.ts = "断魂斩";
                    } else {
                        this.monAtt = true;
                    }
                }
            }
        }
    }

    /**
     * Every move phase lasts this many frames and divides its distance by it, so it must stay
     * above 0.
     */
    int moveFrameMax = 5;
    int pxTemp;
    int pyTemp;
    int pxTemp1;
    int pyTemp1;
    int duifangX;
    int duifangY;
    int duifangX1;
    int duifangY1;
    int moveSuduX;
    int moveSuduY;
    int moveSuduX1;
    int moveSuduY1;
    int duifangSuduX;
    int duifangSuduY;
    int duifangSuduX1;
    int duifangSuduY1;
    int playerAttJiange;
    public boolean playerJinengAtt;
    int jinengAttID;
    public boolean monAtt;
    int monAttJiange;
    boolean boss1Att;
    public boolean monJinengAtt;
    public int zhendongX;
    public int zhendongY;

    // Normal player attack: move to the target, play the attack, move back.
    public void playerAtt() {
        if (this.playerAtt) {
            if (this.attID == 0) {
                // A pxTemp of 0 means the start position has not been saved yet. Every attack
                // animation sets it back to 0 when it ends.
                if (this.pxTemp == 0) {
                    this.pxTemp = this.playerObj[this.playerAttID].px;
                    this.pyTemp = this.playerObj[this.playerAttID].py;
                    if (this.playerObj[this.playerAttID].playerID == 2) {
                        // The per-frame step uses integer division, and the last frame snaps to
                        // the exact target. From px 37 to a target at 150 the step is 113 / 5 =
                        // 22, so the sprite reaches 147 after five frames and is then set to 150.
                        // The way back subtracts the same steps and restores pxTemp, so the
                        // remainder never builds up.
                        this.moveSuduX = (100 - this.pxTemp) / this.moveFrameMax;
                    } else {
                        this.moveSuduX = (this.monObj[this.direnID].px - 50 - this.pxTemp) / this.moveFrameMax;
                    }
                    this.moveSuduY = (this.monObj[this.direnID].py - this.pyTemp) / this.moveFrameMax;
                }
                this.moveFrame++;
                this.playerObj[this.playerAttID].px += this.moveSuduX;
                this.playerObj[this.playerAttID].py += this.moveSuduY;
                if (this.moveFrame == this.moveFrameMax) {
                    if (this.playerObj[this.playerAttID].playerID == 2) {
                        this.playerObj[this.playerAttID].px = 100;
                    } else {
                        this.playerObj[this.playerAttID].px = this.monObj[this.direnID].px - 50;
                    }
                    this.playerObj[this.playerAttID].py = this.monObj[this.direnID].py;
                    this.attID = 1;
                    this.moveFrame = 0;
                }
            } else if (this.attID == 1) {
                // The attack waits five frames before sending Input(-5). It ends on the first
                // frame where the action is not 0 and actionEnd() is true.
                if (this.playerAttJiange < 5) {
                    this.playerAttJiange++;
                } else {
                    this.playerObj[this.playerAttID].Input(-5);
                    if (this.playerObj[this.playerAttID].spx.getAction() != 0 && this.playerObj[this.playerAttID].actionEnd()) {
                        this.playerObj[this.playerAttID].Input(1000);
                        this.attID = 2;
                    }
                }
            } else if (this.attID == 2) {
                this.moveFrame++;
                this.playerObj[this.playerAttID].px -= this.moveSuduX;
                this.playerObj[this.playerAttID].py -= this.moveSuduY;
                if (this.moveFrame == this.moveFrameMax) {
                    this.playerObj[this.playerAttID].px = this.pxTemp;
                    this.playerObj[this.playerAttID].py = this.pyTemp;
                    this.attID = 0;
                    this.moveFrame = 0;
                    // These resets must happen before attNext. attNext can hand the turn to
                    // another animation that reuses these fields and relies on pxTemp being 0 to
                    // save a fresh start position.
                    this.pxTemp = 0;
                    this.pyTemp = 0;
                    this.moveSuduX = 0;
                    this.moveSuduY = 0;
                    this.playerAttJiange = 0;
                    this.playerAtt = false;
                    this.playerObj[this.playerAttID].zhuangtaiLogic();
                    this.playerObj[this.playerAttID].zengjiaLogic();
                    playerSiwangLogic();
                    attNext();
                }
            }
        }
    }

    // Player skill attack: both sides move to fixed positions, the skill plays, then everyone moves back.
    public void playerJinengAtt(Graphics g) {
        // The skill caption is drawn first, and while drawJinengTs is set nobody moves.
        drawJinengTs(g);
        if (this.drawJinengTs) {
            return;
        }
        if (this.playerJinengAtt) {
            if (this.jinengAttID == 0) {
                if (this.pxTemp == 0) {
                    this.pxTemp = this.playerObj[this.playerAttID].px;
                    this.pyTemp = this.playerObj[this.playerAttID].py;
                    this.moveSuduX = (this.playerXY[0][0] - this.pxTemp) / this.moveFrameMax;
                    this.moveSuduY = (this.playerXY[0][1] - this.pyTemp) / this.moveFrameMax;
                    // With more than two players and an attacker not in slot 0, slot 0 walks to
                    // the attacker's old spot while the attacker takes playerXY[0]. Both walk back
                    // afterwards.
                    if (this.playerObj.length > 2 && this.playerAttID > 0) {
                        this.pxTemp1 = this.playerObj[0].px;
                        this.pyTemp1 = this.playerObj[0].py;
                        this.moveSuduX1 = (this.pxTemp - this.pxTemp1) / this.moveFrameMax;
                        this.moveSuduY1 = (this.pyTemp - this.pyTemp1) / this.moveFrameMax;
                    }
                    // Only skills with jinengType 0 pull the target to monXY1[0]. With more than
                    // two monsters and a target other than slot 1, monster slot 1 fills the
                    // target's old spot.
                    if (this.myPlayer.jinengType[this.playerObj[this.playerAttID].playerID][this.playerObj[this.playerAttID].jinengID] == 0) {
                        this.duifangX = this.monObj[this.direnID].px;
                        this.duifangY = this.monObj[this.direnID].py;
                        this.duifangSuduX = (this.monXY1[0][0] - this.duifangX) / this.moveFrameMax;
                        this.duifangSuduY = (this.monXY1[0][1] - this.duifangY) / this.moveFrameMax;
                        if (this.monObj.length > 2 && this.direnID != 1) {
                            this.duifangX1 = this.monObj[1].px;
                            this.duifangY1 = this.monObj[1].py;
                            this.duifangSuduX1 = (this.duifangX - this.duifangX1) / this.moveFrameMax;
                            this.duifangSuduY1 = (this.duifangY - this.duifangY1) / this.moveFrameMax;
                        }
                    }
                }
                this.moveFrame++;
                this.playerObj[this.playerAttID].px += this.moveSuduX;
                this.playerObj[this.playerAttID].py += this.moveSuduY;
                if (this.playerObj.length > 2 && this.playerAttID > 0) {
                    this.playerObj[0].px += this.moveSuduX1;
                    this.playerObj[0].py += this.moveSuduY1;
                }
                // jinengType, playerAttID, jinengID and direnID are re-read in every phase. They
                // must not change until the skill animation ends, or the bodies are left out of
                // place.
                if (this.myPlayer.jinengType[this.playerObj[this.playerAttID].playerID][this.playerObj[this.playerAttID].jinengID] == 0) {
                    this.monObj[this.direnID].px += this.duifangSuduX;
                    this.monObj[this.direnID].py += this.duifangSuduY;
                    if (this.monObj.length > 2 && this.direnID != 1) {
                        this.monObj[1].px += this.duifangSuduX1;
                        this.monObj[1].py += this.duifangSuduY1;
                    }
                }
                if (this.moveFrame == this.moveFrameMax) {
                    this.playerObj[this.playerAttID].px = this.playerXY[0][0];
                    this.playerObj[this.playerAttID].py = this.playerXY[0][1];
                    if (this.playerObj.length > 2 && this.playerAttID > 0) {
                        // Slot 0 ends at the attacker's start position. pxTemp1 keeps slot 0's own
                        // start for the way back.
                        this.playerObj[0].px = this.pxTemp;
                        this.playerObj[0].py = this.pyTemp;
                    }
                    if (this.myPlayer.jinengType[this.playerObj[this.playerAttID].playerID][this.playerObj[this.playerAttID].jinengID] == 0) {
                        this.monObj[this.direnID].px = this.monXY1[0][0];
                        this.monObj[this.direnID].py = this.monXY1[0][1];
                        if (this.monObj.length > 2 && this.direnID != 1) {
                            this.monObj[1].px = this.duifangX;
                            this.monObj[1].py = this.duifangY;
                        }
                    }
                    this.jinengAttID = 1;
                    this.moveFrame = 0;
                }
            } else if (this.jinengAttID == 1) {
                // Nothing in this method moves jinengAttID past 1. The return phase runs only once
                // it becomes 2.
                drawPlayerJinengAtt(g);
            } else if (this.jinengAttID == 2) {
                this.moveFrame++;
                this.playerObj[this.playerAttID].px -= this.moveSuduX;
                this.playerObj[this.playerAttID].py -= this.moveSuduY;
                if (this.playerObj.length > 2 && this.playerAttID > 0) {
                    this.playerObj[0].px -= this.moveSuduX1;
                    this.playerObj[0].py -= this.moveSuduY1;
                }
                if (this.myPlayer.jinengType[this.playerObj[this.playerAttID].playerID][this.playerObj[this.playerAttID].jinengID] == 0) {
                    this.monObj[this.direnID].px -= this.duifangSuduX;
                    this.monObj[this.direnID].py -= this.duifangSuduY;
                    if (this.monObj.length > 2 && this.direnID != 1) {
                        this.monObj[1].px -= this.duifangSuduX1;
                        this.monObj[1].py -= this.duifangSuduY1;
                    }
                }
                if (this.moveFrame == this.moveFrameMax) {
                    this.playerObj[this.playerAttID].px = this.pxTemp;
                    this.playerObj[this.playerAttID].py = this.pyTemp;
                    if (this.playerObj.length > 2 && this.playerAttID > 0) {
                        this.playerObj[0].px = this.pxTemp1;
                        this.playerObj[0].py = this.pyTemp1;
                    }
                    if (this.myPlayer.jinengType[this.playerObj[this.playerAttID].playerID][this.playerObj[this.playerAttID].jinengID] == 0) {
                        this.monObj[this.direnID].px = this.duifangX;
                        this.monObj[this.direnID].py = this.duifangY;
                        if (this.monObj.length > 2 && this.direnID != 1) {
                            this.monObj[1].px = this.duifangX1;
                            this.monObj[1].py = this.duifangY1;
                        }
                    }
                    this.jinengAttID = 0;
                    this.moveFrame = 0;
                    this.pxTemp = 0;
                    this.pyTemp = 0;
                    this.pxTemp1 = 0;
                    this.pyTemp1 = 0;
                    this.moveSuduX = 0;
                    this.moveSuduY = 0;
                    this.playerAttJiange = 0;
                    this.playerJinengAtt = false;
                    this.playerObj[this.playerAttID].zhuangtaiLogic();
                    this.playerObj[this.playerAttID].zengjiaLogic();
                    playerSiwangLogic();
                    getMonHp();
                    attNext();
                }
            }
        }
    }

    // Normal monster attack against a random living player.
    public void monAtt() {
        if (this.monAtt) {
            if (this.attID == 0) {
                if (this.pxTemp == 0) {
                    do {
                        // Slots are drawn until one belongs to a living character. With gunId 116
                        // slot 1 is always chosen, so that character must be alive or this loop
                        // never ends.
                        this.playerID = random(this.playerObj.length);
                        if (MangeState.mangeState.myAppData.gunId == 116) {
                            this.playerID = 1;
                        }
                    } while (this.myPlayer.hp[this.playerObj[this.playerID].playerID] <= 0);
                    this.pxTemp = this.monObj[this.monAttID].px;
                    this.pyTemp = this.monObj[this.monAttID].py;
                    // monID 9 gets no horizontal step. moveSuduX stays at the 0 every animation
                    // leaves it at, so this monster moves only vertically and keeps its x.
                    if (this.monObj[this.monAttID].monID != 2 && this.monObj[this.monAttID].monID != 3 && this.monObj[this.monAttID].monID != 5
                            && this.monObj[this.monAttID].monID != 7) {
                        if (this.monObj[this.monAttID].monID != 9) {
                            this.moveSuduX = (this.playerObj[this.playerID].px + 50 - this.pxTemp) / this.moveFrameMax;
                        }
                    } else {
                        // Ranged monsters stop at a fixed distance
                        this.moveSuduX = (140 - this.pxTemp) / this.moveFrameMax;
                    }
                    this.moveSuduY = (this.playerObj[this.playerID].py - this.pyTemp) / this.moveFrameMax;
                }
                this.moveFrame++;
                this.monObj[this.monAttID].px += this.moveSuduX;
                this.monObj[this.monAttID].py += this.moveSuduY;
                if (this.moveFrame == this.moveFrameMax) {
                    if (this.monObj[this.monAttID].monID != 2 && this.monObj[this.monAttID].monID != 3 && this.monObj[this.monAttID].monID != 5
                            && this.monObj[this.monAttID].monID != 7) {
                        if (this.monObj[this.monAttID].monID != 9) {
                            this.monObj[this.monAttID].px = this.playerObj[this.playerID].px + 50;
                        }
                    } else {
                        this.monObj[this.monAttID].px = 140;
                    }
                    this.monObj[this.monAttID].py = this.playerObj[this.playerID].py;
                    this.attID = 1;
                    this.moveFrame = 0;
                }
            } else if (this.attID == 1) {
                if (this.monAttJiange < 5) {
                    this.monAttJiange++;
                } else {
                    // monID 9 starts action 3 only once, guarded by boss1Att, and finishes when
                    // its action is back to 0 and drawDahuoqiu is false. Other monsters finish on
                    // the first frame their action is nonzero and actionEnd() is true.
                    if (this.monObj[this.monAttID].monID == 9) {
                        if (!this.boss1Att) {
                            this.monObj[this.monAttID].Input(-5);
                            this.monObj[this.monAttID].spx.setAction(3);
                            this.boss1Att = true;
                        }
                    } else {
                        this.monObj[this.monAttID].Input(-5);
                    }
                    if (this.monObj[this.monAttID].spx.getAction() != 0 && this.monObj[this.monAttID].actionEnd()
                            && this.monObj[this.monAttID].monID != 9) {
                        this.monObj[this.monAttID].Input(1000);
                        this.attID = 2;
                    } else if (this.monObj[this.monAttID].monID == 9 && this.monObj[this.monAttID].spx.getAction() == 0
                            && !this.monObj[this.monAttID].drawDahuoqiu) {
                        this.monObj[this.monAttID].Input(1000);
                        this.attID = 2;
                        this.boss1Att = false;
                    }
                }
            } else if (this.attID == 2) {
                this.moveFrame++;
                this.monObj[this.monAttID].px -= this.moveSuduX;
                this.monObj[this.monAttID].py -= this.moveSuduY;
                if (this.moveFrame == this.moveFrameMax) {
                    this.monObj[this.monAttID].px = this.pxTemp;
                    this.monObj[this.monAttID].py = this.pyTemp;
                    this.attID = 0;
                    this.moveFrame = 0;
                    this.pxTemp = 0;
                    this.pyTemp = 0;
                    this.moveSuduX = 0;
                    this.moveSuduY = 0;
                    this.monAttJiange = 0;
                    // The monster gets zhuangtaiLogic but no zengjiaLogic. All fields are reset
                    // before attNext for the same reason as in playerAtt.
                    this.monAtt = false;
                    this.monObj[this.monAttID].zhuangtaiLogic();
                    playerSiwangLogic();
                    getMonHp();
                    attNext();
                }
            }
        }
    }
}
