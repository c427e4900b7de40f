/*
 * Runs one turn-based battle as a State: handStateLogic advances the fight each frame,
 * showResultToUser draws it and also drives loading, skill animations and their damage, and
 * handUserInput routes keys. gameStatus selects the phase: 0 loading, 3 intro, 6 opening, 2 menu,
 * 4 target choice, 5 dialog, 1 acting. Turns pass through attNext, which reads and writes the
 * shared indices playerAttID, monAttID, zhandouID and direnID. Each attack or skill is a
 * frame-by-frame phase machine kept in fields, and a skill ends by setting jinengAttID to 2, after
 * which the movers return and attNext runs. Victory and defeat go through a flash, then a fade,
 * then rewards or the defeat screens.
 */
package Game;

import J2ME.State;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;
import java.util.Random;
import RPG.Obj.MonObject;
import javax.microedition.lcdui.Graphics;
import SpriteX.SpriteX_2;
import Unit.Unit1;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import example.fireworks.FireworksCanvas;
import RPG.Obj.MyBoss1;
import RPG.Obj.MyBoss2;
import RPG.Obj.MyBoss3;
import RPG.Obj.MyBoss4;
import RPG.Obj.MyBoss5;
import RPG.Obj.MyMon1;
import RPG.Obj.MyMon2;
import RPG.Obj.MyMon3;
import RPG.Obj.MyMon4;
import RPG.Obj.MyMon5;
import RPG.Obj.MyPlayer1;
import RPG.Obj.MyPlayer2;
import RPG.Obj.MyPlayer3;
import RPG.Obj.npc1;
import RPG.Obj.npc2;
import javax.microedition.lcdui.game.Sprite;
import java.io.IOException;

/*
 * 游戏状态2
 */
public class GameState2 implements State {

    /**
     * Values of gameStatus. handStateLogic, attNext and showResultToUser also compare gameStatus
     * with the raw numbers 0 to 6, so changing a constant here does not move those branches with
     * it.
     */
    public final static int STATUS_LOADING = 0; // 正在读取数据
    public final static int STATUS_WALKING = 1; // 走动状态
    public final static int STATUS_POP = 2; // 战斗提示框
    public final static int STATUS_ZHUANHUAN = 3; // 战斗转换
    public final static int xuanzeMon = 4; // 选择怪
    public final static int duihua = 5; // 对话  
    public final static int STATUS_YIPING = 6;
    /**
     * Set while a party skill runs. playerJinengAtt(Graphics) animates only while it is true, and
     * monSiwangLogic holds back its victory check while it is set; the end of the skill calls
     * getMonHp itself.
     */
    public boolean playerJinengAtt;
    /**
     * Ranks gained in the last battle, indexed by playerID 0 to 2. shengjiLogic adds one per rank,
     * and the confirm key on the victory screen counts each entry down, writing -1 into entries it
     * has already passed.
     */
    int[] shengjirenshu = new int[3]; // 用来存储剩余人数
    /**
     * True once shengjiLogic has raised any rank. It decides whether the victory screen waits for
     * confirm presses or leaves on the first key.
     */
    boolean shengji;// 判断是否升级
    /**
     * Set by the first confirm press after a victory with rank gains; drawShengji(Graphics) paints
     * only while it is true.
     */
    boolean drawShengji;

    /**
     * Index into playerObj of the party member chosen as the target of a skill whose jinengType is
     * 2. xuanzePlayerKey moves it and drawPlayer3Jineng2 reads it.
     */
    int pID = 0;
    /**
     * Text for the banner drawn by drawJinengTs; its pixel width decides how wide the banner
     * opens, so it must be set before drawJinengTs is switched on.
     */
    String ts; // 魔法的提示信息
    public boolean drawTaopao;
    /**
     * -1 means no roll has been made; 0 runs away and 1 shows the failure text. drawTaopao rolls
     * again whenever it finds -1.
     */
    public int taopaoID = -1; // 逃跑
    /**
     * Which sub menu drawFucaidan asks myAppData to draw: 4 after ring entry 1, 3 after ring entry
     * 3, and 0 when no sub menu is open.
     */
    int fucaidanId = 0;
    /**
     * Selected ring entry, 0 to 4. Entry 0 leads to target choice and a normal attack, 1 to the
     * skill list, 2 to the escape roll, 3 to the item list and 4 to the fee path through state 10.
     */
    int caidanID;
    /**
     * Phase of the defeat screens in drawShibai: 0 red fade-in, 1 hold, 2 text or load prompt, 3
     * save list or closing text.
     */
    int shibaiID;
    /**
     * Raised by 2 on each draw call in status 0, so load() sees 2, 4, 6 and so on. load() acts at
     * 30, 32, 34 and 36, and handStateLogic leaves loading once it reaches 100, which takes 50
     * frames.
     */
    int loadId;
    Random rand = new Random();
    /**
     * Index into playerObj of the party member whose turn it is. It is also read during the
     * monster side, after attNext has reset it to 0.
     */
    public int playerAttID;
    /**
     * Set to 1 when ring entry 4 opens state 10. handStateLogic acts when it reads 2: it lowers
     * every living monster's hp by 100000, closes the menu and resets this to 0.
     */
    int miaoshaID;
    /**
     * Counts switches from the party to the monsters in gunId 115 only; attNext hands over to
     * dialog when it is 2 at the end of the monster side.
     */
    int boss1AttNum;
    /**
     * Counts every switch from the party side to the monster side; hpJiance compares it against 2
     * and 4.
     */
    int boss1AttNum1;
    public boolean playerAtt;
    /**
     * Phase of a normal attack, shared by playerAtt and monAtt: 0 moves to the target, 1 plays the
     * attack, 2 moves back. Only one of the two runs at a time, since each ends by calling
     * attNext.
     */
    int attID;
    /**
     * Frame counter inside a move phase. It is shared by playerAtt, monAtt and both skill drivers,
     * and each of them resets it to 0 when a phase ends, so two movers must never run in the same
     * frame.
     */
    int moveFrame;

    /**
     * Only resets loadId and caches myPlayer. Every sprite, image, playerObj and monObj is built
     * later by load() while gameStatus is 0, so nothing that touches them may run before loading
     * has passed 36.
     */
    public GameState2() {
        loadId = 0;
        // Keeps a reference to the shared player record, not a copy, so every hp, mp, rank, exp
        // and money change made in battle lands on that shared object.
        myPlayer = MangeState.mangeState.myAppData.myPlayer;

    }

    /**
     * Despite what it is called, it looks only at boss1AttNum1, the number of side switches: id 0
     * needs at least 2, id 1 needs at least 4, and any other id gives false. attNext uses it to
     * start dialog in gunId 16 and 19.
     */
    public boolean hpJiance(int id) {
        if (id == 0 && boss1AttNum1 >= 2) {
            return true;
        }
        if (id == 1 && boss1AttNum1 >= 4) {
            return true;
        }
        return false;
    }

    public void handUserInput(int keyCode) { //键事件处理
        // While an escape, a normal attack, a skill banner or the teardown runs, every key is
        // dropped; after defeat in gunId 20 keys are dropped too, since that screen plays on its
        // own.
        if (removeGame2 || drawJinengTs || playerAtt
                || drawTaopao || (drawShibai && MangeState.mangeState.myAppData.gunId == 20)) {
            return;
        } else if (drawHei || caidanMove || fucaidanOpen) {
            if (gameStatus == duihua) {
                MangeState.mangeState.myAppData.inputDia(keyCode);
            }
            return;
        }
        // Defeat screens. Dialog, or a negative gunId, takes the keys first; otherwise confirm
        // moves from the load prompt (shibaiID 2) to the save list (shibaiID 3), and on the list
        // loads the chosen slot.
        if (drawShibai) {// 设置死亡后的界面
            if (gameStatus == duihua || MangeState.mangeState.myAppData.gunId < 0) {
                MangeState.mangeState.myAppData.inputDia(keyCode);
            } else {
                switch (keyCode) {
                    default:
                        break;

                    // Up and down (or keypad 2 and 8) act only in the save list.
                    case MyPam.PHONE_UP:
                    case MyPam.PHONE_NUM2: { // 光标上移
                        if (shibaiID == 3) {
                            MangeState.mangeState.myAppData.saveUp();
                        }
                    }
                    break;

                    case MyPam.PHONE_DOWN:
                    case MyPam.PHONE_NUM8: // 光标下移
                        if (shibaiID == 3) {
                            MangeState.mangeState.myAppData.saveDown();
                        }
                        break;

                    case MyPam.PHONE_FIRE:
                    case MyPam.PHONE_SOFT1:

                    case MyPam.PHONE_NUM5: { // 确认
                        // shibaiID 2 is the prompt drawn by drawShibai; confirming opens the save
                        // list and resets the frame with setKuangziState(0) so drawKuangzi starts
                        // from its first state.
                        if (shibaiID == 2) {// 设置存档,读档

                            shibaiID = 3;// 读档
                            MangeState.mangeState.myAppData.setKuangziState(0);
                        } else {
                            if (shibaiID == 3) {
                                // The slot is checked as saveId + 2. If isRmsdata finds nothing,
                                // the press does nothing and the list stays open, so an empty slot
                                // cannot be loaded.
                                if (MangeState.mangeState.isRmsdata((MangeState.mangeState.myAppData.saveId) + 2)) {
                                    MangeState.mangeState.myAppData.init();
                                    MangeState.mangeState.myAppData.isReadrms = true;
                                    // 读档成功后从本地读信息
                                    removeGame2();
                                    MangeState.mangeState.setState(7);
                                }
                            }
                        }
                    }
                    break;
                    // Cancel on the defeat screens tears the battle down and hands control to
                    // state 3 rather than 7.
                    case MyPam.PHONE_SOFT2:
                        // 取消
                        removeGame2();
                        MangeState.mangeState.setState(3);
                        break;
                }
            }
            return;
        }
        // An open tip box takes every key; only confirm (5, fire or the left soft key) closes it.
        if (MangeState.mangeState.myAppData.drawTs) { // 提示框
            switch (keyCode) {
                default:
                    break;
                case MyPam.PHONE_NUM5:
                case MyPam.PHONE_FIRE:
                case MyPam.PHONE_SOFT1:
                    MangeState.mangeState.myAppData.drawTs = false;
                    break;
            }
            return;
        }
        // After victory, once the fade has ended. Without rank gains any key leaves the battle;
        // with rank gains the first confirm shows the banner and later presses step through each
        // gained rank.
        if (drawShengli && !drawHei) { // 战斗胜利后
            if (shengji) {
                switch (keyCode) {
                    default:
                        break;
                    case MyPam.PHONE_NUM5:
                    case MyPam.PHONE_FIRE:
                    case MyPam.PHONE_SOFT1:
                        // The first press only turns on the banner; the hp and mp refills happen
                        // on the presses that follow.
                        if (!drawShengji) {
                            drawShengji = true;
                        } else {
                            // Entries are used in order 0, 1, 2. Each press lowers one count and
                            // refills that character's hp and mp, and the battle ends when that
                            // count and every later one are 0. Example: counts {1,0,2} take three
                            // presses after the banner: the first clears index 0 but stays because
                            // index 2 is 2, then two presses on index 2.
                            if (shengjirenshu[0] > 0) { // 主角升级完
                                shengjirenshu[0]--;
                                myPlayer.hp[0] = myPlayer.hpmax[0];
                                myPlayer.mp[0] = myPlayer.mpmax[0];
                                if (shengjirenshu[0] == 0 && shengjirenshu[1] == 0 && shengjirenshu[2] == 0) {
                                    removeGame2();
                                    //返回游戏场景
                                    MangeState.mangeState.setState(7);
                                    MangeState.mangeState.myAppData.readRecord();
                                }
                                return;
                            }
                            if (shengjirenshu[1] > 0) {
                                // Earlier entries are set to -1 so drawShengji, which tests for
                                // values above 0, stops showing them.
                                shengjirenshu[0] = -1;
                                shengjirenshu[1]--;
                                myPlayer.hp[1] = myPlayer.hpmax[1];
                                myPlayer.mp[1] = myPlayer.mpmax[1];
                                if (shengjirenshu[1] == 0 && shengjirenshu[2] == 0) {
                                    removeGame2();
                                    //返回游戏场景
                                    MangeState.mangeState.setState(7);
                                    MangeState.mangeState.myAppData.readRecord();
                                }
                                return;
                            }
                            if (shengjirenshu[2] > 0) {
                                shengjirenshu[0] = -1;
                                shengjirenshu[1] = -1;
                                shengjirenshu[2]--;

                                myPlayer.hp[2] = myPlayer.hpmax[2];
                                myPlayer.mp[2] = myPlayer.mpmax[2];
                                if (shengjirenshu[2] == 0) {
                                    removeGame2();
                                    //返回游戏场景
                                    MangeState.mangeState.setState(7);
                                    MangeState.mangeState.myAppData.readRecord();
                                }

                            }
                        }
                        break;
                }
            } else {
                // No rank was gained: any key ends the battle, then state 7 is set and readRecord
                // runs.
                removeGame2();
                //返回游戏场景
                MangeState.mangeState.setState(7);
                MangeState.mangeState.myAppData.readRecord();
            }

            return;
        }
        // Normal play. Loading and status 1 ignore keys; status 1 is where queued actions animate.
        switch (gameStatus) {
            case STATUS_LOADING:
                break;
            case STATUS_WALKING:
                switch (keyCode) {
                    default:
                        break;
                    case MyPam.PHONE_NUM5:
                        break;
                }
                break;

            // Menu turn. With fucaidanCommand 0 the arrows rotate the ring: right and down set
            // caidanMoveID 0, left and up set 1, and fucaidanLogic animates the step. gunId 9
            // locks the ring. With a sub menu open the arrows go to the pop methods instead.
            case STATUS_POP:
                switch (keyCode) {

                    case MyPam.PHONE_RIGHT:
                    case MyPam.PHONE_NUM6: {// 右移
                        if (fucaidanCommand == 0) {
                            if (MangeState.mangeState.myAppData.gunId == 9) {
                                break;
                            }
                            caidanMove = true;
                            caidanMoveID = 0;
                        } else {
                            MangeState.mangeState.myAppData.popRight();
                        }
                    }
                    break;
                    case MyPam.PHONE_LEFT:
                    case MyPam.PHONE_NUM4: { // 左移
                        if (fucaidanCommand == 0) {
                            if (MangeState.mangeState.myAppData.gunId == 9) {
                                break;
                            }
                            caidanMove = true;
                            caidanMoveID = 1;
                        } else {
                            MangeState.mangeState.myAppData.popLeft();
                        }
                    }
                    break;
                    case MyPam.PHONE_NUM2:
                    case MyPam.PHONE_UP: { // 上移
                        if (fucaidanCommand == 0) {
                            if (MangeState.mangeState.myAppData.gunId == 9) {
                                break;
                            }
                            caidanMove = true;
                            caidanMoveID = 1;

                        } else {
                            MangeState.mangeState.myAppData.popUp();
                        }
                    }
                    break;
                    case MyPam.PHONE_NUM8:
                    case MyPam.PHONE_DOWN: { // 下移
                        if (fucaidanCommand == 0) {
                            if (MangeState.mangeState.myAppData.gunId == 9) {
                                break;
                            }
                            caidanMove = true;
                            caidanMoveID = 0;

                        } else {
                            MangeState.mangeState.myAppData.popDown();
                        }
                    }
                    break;
                    // Keys 1 and 3 page sideways only while the item list from ring entry 3 is
                    // open.
                    case MyPam.PHONE_NUM1: {
                        if (caidanID == 3) {
                            MangeState.mangeState.myAppData.popCLeft();
                        }
                    }
                    break;
                    case MyPam.PHONE_NUM3: {
                        if (caidanID == 3) {
                            MangeState.mangeState.myAppData.popCRight();
                        }
                    }
                    break;
                    case MyPam.PHONE_SOFT1:
                    case MyPam.PHONE_FIRE:
                    case MyPam.PHONE_NUM5: {
                        // Ring entry 0 goes to target choice. Calling xuanzeMonKey right then left
                        // first looks for a living monster to the right of direnID, then steps
                        // back to the nearest living one on the left, and records that monster's
                        // position for the arrow.
                        if (caidanID == 0) {
                            gameStatus = xuanzeMon; // 选择怪
                            xuanzeMonKey(MyPam.PHONE_RIGHT);
                            xuanzeMonKey(MyPam.PHONE_LEFT);
                            break;
                        } else if (caidanID == 1) {
                            fucaidanId = 4;
                        } else if (caidanID == 2) {// 逃跑
                            // Escape is refused with tip 39 for gunId 14 to 20, 115 to 117, 164 to
                            // 166 and any gunId above 192; otherwise drawTaopao plays, and
                            // random(2) gives an even chance of 0, which escapes.
                            if ((MangeState.mangeState.myAppData.gunId > 13 && MangeState.mangeState.myAppData.gunId < 21) || (MangeState.mangeState.myAppData.gunId > 114 && MangeState.mangeState.myAppData.gunId < 118) || (MangeState.mangeState.myAppData.gunId > 163 && MangeState.mangeState.myAppData.gunId < 167) || MangeState.mangeState.myAppData.gunId > 192) {
                                MangeState.mangeState.myAppData.drawTs = true; // 打开提示
                                MangeState.mangeState.myAppData.tishiID = 39;
                                break;
                            } else {
                                drawTaopao = true;
                                taopaoID = random(2);
                                break;
                            }
                        } else if (caidanID == 3) { // 使用药品
                            // Items need a non-empty medicVec, and status entry 6 of the current
                            // member must be 0; each refusal shows its own tip and leaves the ring
                            // open.
                            if (myPlayer.medicVec.size() < 1) { // 没有药品
                                MangeState.mangeState.myAppData.drawTs = true; // 打开提示
                                MangeState.mangeState.myAppData.tishiID = 22;
                                break;
                            } else {
                                if (myPlayer.zhuangtai[playerObj[playerAttID].playerID][6] > 0) {// 判断是否中毒
                                    MangeState.mangeState.myAppData.drawTs = true; // 打开提示
                                    MangeState.mangeState.myAppData.tishiID = 10;
                                    break;
                                } else {
                                    fucaidanId = 3; // 打开使用药菜单
                                }
                            }

                        } else if (caidanID == 4) {
                            // Ring entry 4 is refused with tip 50 for gunId 13 to 20, 114 to 116
                            // and 164 to 167. Otherwise it records miaoshaID 1, selects fee 7 and
                            // moves to state 10.
                            if ((MangeState.mangeState.myAppData.gunId > 12 && MangeState.mangeState.myAppData.gunId < 21) || (MangeState.mangeState.myAppData.gunId > 113 && MangeState.mangeState.myAppData.gunId < 117) || (MangeState.mangeState.myAppData.gunId > 163 && MangeState.mangeState.myAppData.gunId < 168)) {
                                MangeState.mangeState.myAppData.drawTs = true; // 打开提示
                                MangeState.mangeState.myAppData.tishiID = 50;
                                break;
                            } else {
                                miaoshaID = 1;
                                MangeState.mangeState.sms.setFeeId(7);
                                MangeState.mangeState.setState(10);
                                break;
                            }
                        }
                        // Entries 1 and 3 reach here. The first confirm opens the sub menu,
                        // rebuilds the move list and resets every member's jinengID and
                        // skillSelId; a later confirm acts only when getKuangziState() is 1, and
                        // then runs popFire.
                        if (fucaidanCommand == 0) {
                            fucaidanCommand = 1; // 打开副菜单
                            MangeState.mangeState.myAppData.initMoveVec(); // 菜单初始化
                            // 初始化
                            MangeState.mangeState.myAppData.setKuangziState(0);
                            for (int i = 0; i < playerObj.length; i++) {
                                playerObj[i].jinengID = 0;
                            }
                            MangeState.mangeState.myAppData.skillSelId = 0;
                        } else {
                            if (MangeState.mangeState.myAppData.getKuangziState() == 1) {
                                MangeState.mangeState.myAppData.popFire();
                                // For the skill list the caster must have hp of 1 or more and
                                // status entry 3 equal to 0, and the skill must be on in jinengOn.
                                // Its cost is jinengLowMp plus the caster's rank: jinengLowMp 10
                                // and rank 5 need mp 15 or more, or tip 0 is shown.
                                if (fucaidanId == 4) {
                                    myPlayer.initBianhao();
                                    if (myPlayer.hp[playerObj[playerAttID].playerID] < 1) {
                                        MangeState.mangeState.myAppData.drawTs = true; // 打开提示
                                        MangeState.mangeState.myAppData.tishiID = 23;
                                    } else if (myPlayer.zhuangtai[playerObj[playerAttID].playerID][3] > 0) {// 判断是否封魔
                                        MangeState.mangeState.myAppData.drawTs = true; // 打开提示
                                        MangeState.mangeState.myAppData.tishiID = 9;
                                    } else {
                                        playerObj[playerAttID].jinengID = MangeState.mangeState.myAppData.skillSelId;
                                        // 判断魔法消耗是否足够
                                        if (myPlayer.jinengOn[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] > 0) {
                                            if (myPlayer.mp[playerObj[playerAttID].playerID] < myPlayer.jinengLowMp[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] + myPlayer.rank[playerObj[playerAttID].playerID]) {
                                                MangeState.mangeState.myAppData.drawTs = true; // 打开提示
                                                MangeState.mangeState.myAppData.tishiID = 0; // 魔法不足
                                            } else {
                                                // jinengType 0 picks a monster and 2 picks a party
                                                // member through status 4; any other type starts at
                                                // once with no target, showing its name in the
                                                // banner.
                                                if (myPlayer.jinengType[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] == 0) {
                                                    gameStatus = xuanzeMon;
                                                    xuanzeMonKey(MyPam.PHONE_RIGHT);
                                                    xuanzeMonKey(MyPam.PHONE_LEFT);
                                                } else if (myPlayer.jinengType[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] == 2) {
                                                    gameStatus = xuanzeMon;
                                                    pID = 0;
                                                    xuanzePlayerKey(MyPam.PHONE_RIGHT);
                                                    xuanzePlayerKey(MyPam.PHONE_LEFT);
                                                } else {
                                                    drawJinengTs = true; // 等待消融
                                                    ts = myPlayer.jinengStr[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID]; //使用各种魔法
                                                    // 下面提示
                                                    playerJinengAtt = true;
                                                    gameStatus = STATUS_WALKING;
                                                    fucaidanCommand = 0;
                                                    fucaidanId = 0;
                                                    caidanID = 0;
                                                    fucaidanClose = false;
                                                    // The first skill used in gunId 9 moves the script
                                                    // on to gunId 10.
                                                    if (MangeState.mangeState.myAppData.gunId == 9) {
                                                        MangeState.mangeState.myAppData.gunId = 10;
                                                    }
                                                    // In gunId 166 the first skill writes attackTemp and
                                                    // jinengAttackTemp back into attackPoint and
                                                    // jinengAttack. shiyongjineng makes this happen once
                                                    // per GameState2 object, on whichever of the two
                                                    // confirm paths comes first.
                                                    if (!shiyongjineng && MangeState.mangeState.myAppData.gunId == 166) {// 主角惊梦
                                                        shiyongjineng = true;
                                                        for (int i = 0; i < myPlayer.hp.length; i++) {
                                                            myPlayer.attackPoint[i] = attackTemp[i];

                                                        }
                                                        for (int i = 0; i < myPlayer.hp.length; i++) {
                                                            for (int j = 0; j < myPlayer.jinengAttack[i].length; j++) {
                                                                myPlayer.jinengAttack[i][j] = jinengAttackTemp[i][j];
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }

                                    }
                                }
                            }

                        }
                    }
                    break;

                    // Releasing a key clears the pressed-button highlight.
                    case MyPam.CONFIG_KEY_RELESED: {//松开确认键
                        MangeState.mangeState.myAppData.popPressId = -1;

                    }
                    break;

                    // Cancel first clears any of isQuitTip, isXuanren and isDjuse; only when none
                    // of them is set does it begin closing the sub menu with setKuangziState(2).
                    // gunId 9 ignores cancel.
                    case MyPam.PHONE_SOFT2: { // 取消
                        if (MangeState.mangeState.myAppData.gunId == 9) {
                            break;
                        }
                        if (!MangeState.mangeState.myAppData.isQuitTip && !MangeState.mangeState.myAppData.isXuanren && !MangeState.mangeState.myAppData.isDjuse) {
                            MangeState.mangeState.myAppData.setKuangziState(2); // 初始化关闭状态
                        } else {
                            MangeState.mangeState.myAppData.isXuanren = false;
                            MangeState.mangeState.myAppData.isQuitTip = false;
                            MangeState.mangeState.myAppData.isDjuse = false;
                        }

                    }
                    break;
                }
                break;

            case xuanzeMon:

                switch (keyCode) {
                    default:
                        break;
                    case MyPam.PHONE_SOFT1:
                    case MyPam.PHONE_FIRE:
                    case MyPam.PHONE_NUM5:
                        // Confirm commits the choice: caidanID 0 starts the normal attack,
                        // anything else starts the chosen skill with its banner. Both paths reset
                        // the menu fields and return to status 1, where the frame loop runs the
                        // action.
                        if (caidanID == 0) { // 攻击
                            playerAtt = true;
                        } else {// 魔法
                            playerJinengAtt = true;
                            drawJinengTs = true; // 等待消融
                            ts = myPlayer.jinengStr[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID]; //使用各种魔法
                            if (!shiyongjineng && MangeState.mangeState.myAppData.gunId == 166) {// 主角惊梦
                                shiyongjineng = true;
                                for (int i = 0; i < myPlayer.hp.length; i++) {
                                    myPlayer.attackPoint[i] = attackTemp[i];

                                }
                                for (int i = 0; i < myPlayer.hp.length; i++) {
                                    for (int j = 0; j < myPlayer.jinengAttack[i].length; j++) {
                                        myPlayer.jinengAttack[i][j] = jinengAttackTemp[i][j];
                                    }
                                }
                            }
                        }
                        gameStatus = STATUS_WALKING;
                        fucaidanCommand = 0;
                        fucaidanId = 0;
                        caidanID = 0;
                        fucaidanClose = false;
                        if (MangeState.mangeState.myAppData.gunId == 9) {
                            MangeState.mangeState.myAppData.gunId = 10;
                        }
                        break;
                    case MyPam.PHONE_NUM6:
                    case MyPam.PHONE_NUM8:
                    case MyPam.PHONE_RIGHT:
                    case MyPam.PHONE_DOWN:
                        // The arrows move between party members for jinengType 2 skills and
                        // between monsters otherwise; the skill read is the current caster's
                        // jinengID, which is 0 for a normal attack.
                        if (myPlayer.jinengType[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] == 2) {
                            xuanzePlayerKey(MyPam.PHONE_RIGHT);
                        } else {
                            xuanzeMonKey(MyPam.PHONE_RIGHT);
                        }
                        break;
                    case MyPam.PHONE_NUM2:
                    case MyPam.PHONE_NUM4:
                    case MyPam.PHONE_LEFT:
                    case MyPam.PHONE_UP:
                        if (myPlayer.jinengType[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] == 2) {
                            xuanzePlayerKey(MyPam.PHONE_LEFT);
                        } else {
                            xuanzeMonKey(MyPam.PHONE_LEFT);
                        }
                        break;
                    // Cancel returns to the ring without resetting direnID, pID or the chosen
                    // skill.
                    case MyPam.PHONE_SOFT2:
                        gameStatus = STATUS_POP;
                        break;
                }
                break;

            case duihua:
                MangeState.mangeState.myAppData.inputDia(keyCode);
                break;
        }

    }



    /**
     * Side whose turn it is: 0 the party, 1 the monsters. attNext flips it when the index on the
     * current side reaches that side's last counted slot.
     */
    public int zhandouID;
    /**
     * Set to 1 by initPlayer for npc1 in gunId 45 to 49. attNext then switches sides one slot
     * early, so the last party slot takes no turn.
     */
    int isShoushang;
    /**
     * Red flash that leads to defeat; playerSiwangLogic sets it and drawHongping1 turns it into
     * drawShibai after 10 frames.
     */
    public boolean drawHongping1;



    // Hands the turn to the next living attacker on the current side, or switches sides.
    public void attNext() {
        // Does nothing while a tip box is open or in dialog status 5, so the caller must call
        // again once those close. Each call clears every member's drawShanbi marker.
        if (!MangeState.mangeState.myAppData.drawTs && this.gameStatus != 5) {
            for (int i = 0; i < this.playerObj.length; i++) {
                this.playerObj[i].drawShanbi = false;
            }
            // No turn passes once a victory or defeat flash or screen has begun.
            if (!this.drawHongping && !this.drawHongping1 && !this.drawShengli && !this.drawShibai) {
                if (this.zhandouID == 0) {
                    do {
                        // Party side. Reaching the last counted slot hands the turn to the
                        // monsters; otherwise the index moves on and skips members whose hp is 0
                        // or less. Example: three members with isShoushang 0 switch sides when
                        // playerAttID is 2.
                        if (this.playerAttID >= (this.playerObj.length - 1) - this.isShoushang) {
                            if (MangeState.mangeState.myAppData.gunId == 115) {
                                this.boss1AttNum++;
                            }
                            this.boss1AttNum1++;
                            this.playerAttID = 0;
                            this.zhandouID = 1;
                            // The scan from monAttID stops at the first monster with hp above 0
                            // and has no bound, so at least one monster must be alive whenever the
                            // party side ends.
                            while (this.monObj[this.monAttID].hp <= 0) {
                                this.monAttID++;
                            }
                            // Scripted gunIds force a named skill from boss1JinengName or hand
                            // over to dialog status 5. Otherwise monsters with monID 9, 7, 5, 6, 2
                            // and 8 roll for a skill and the rest attack normally.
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
                        this.playerAttID++;
                    } while (this.myPlayer.hp[this.playerObj[this.playerAttID].playerID] <= 0);
                    // After moving to the next living member: gunId 17, or gunId 166 once monster
                    // 0 is at or below half its hpMax, opens dialog. Example: hpMax 1000 triggers
                    // at hp 500, since hp <= 1000 / 2.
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
                        // The recursion moves to the next member or switches sides; it ends
                        // because the index can only grow until the switch point.
                        attNext();
                    } else {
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
                        // After the last monster slot: gunId 109 ends the battle, and gunIds 22,
                        // 108, 116, 165, and 115 on its second count, go to dialog instead of back
                        // to the party.
                        if (this.monAttID >= this.monObj.length - 1) {
                            if (MangeState.mangeState.myAppData.gunId == 109) {
                                removeGame2();
                                MangeState.mangeState.setState(7);
                                MangeState.mangeState.myAppData.readRecord();
                                return;
                            } else if (!(MangeState.mangeState.myAppData.gunId == 22 || MangeState.mangeState.myAppData.gunId == 108 || (MangeState.mangeState.myAppData.gunId == 115 && this.boss1AttNum == 2) || MangeState.mangeState.myAppData.gunId == 116 || MangeState.mangeState.myAppData.gunId == 165)) {
                                this.monAttID = 0;
                                this.zhandouID = 0;
                                this.direnID = 0;
                                // The scan starts from playerAttID, which is 0 after the earlier
                                // side switch, and has no bound, so at least one party member must
                                // be alive here.
                                while (this.myPlayer.hp[this.playerObj[this.playerAttID].playerID] <= 0) {
                                    this.playerAttID++;
                                }
                                // gunId 15 always hands over to dialog here; gunId 16 does so from
                                // the second side switch on and gunId 19 from the fourth, through
                                // hpJiance.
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
                    // Same skill rolls as on the side switch, but in a different order (monID 2 is
                    // tested before 5 and 6), and for monID 9 only jinengID is set, with no banner
                    // text.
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
     * Frames each approach or return takes. Speeds are the distance divided by it, so up to 4
     * pixels of remainder are dropped, and the last frame of each move snaps to the exact stop
     * point.
     */
    int moveFrameMax = 5;
    /**
     * Saved start x of the object that moves. The move methods take pxTemp 0 as the sign that a
     * new move must be set up, and each resets it to 0 when it finishes.
     */
    int pxTemp;
    int pyTemp;
    /**
     * Saved start of the partner that swaps places during a skill move: party slot 0 for a party
     * skill, monObj[1] for a monster skill.
     */
    int pxTemp1;
    int pyTemp1;
    /**
     * Saved start of the target that moves during a skill; duifangX1 and duifangY1 hold the
     * partner on the target's side.
     */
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
    /**
     * Frames waited before the attacker is sent the fire key.
     */
    int playerAttJiange;
    public boolean monAtt;
    int monAttJiange;
    /**
     * Keeps monID 9 from being sent fire again while its attack is playing.
     */
    boolean boss1Att;
    public boolean monJinengAtt;
    /**
     * Shake offset from zhendong(); drawing code subtracts zhendongX and zhendongY from positions,
     * so the scene moves opposite to it.
     */
    public int zhendongX;
    public int zhendongY;

    // Normal player attack: move to the target, play the attack, move back.
    public void playerAtt() {
        if (this.playerAtt) {
            if (this.attID == 0) {
                // First frame of the approach: save the start and compute a step of one fifth of
                // the distance. playerID 2 stops at x 100, others 50 left of the target. Example:
                // start x 64 and target x 176 give (126 - 64) / 5 = 12 per frame.
                if (this.pxTemp == 0) {
                    this.pxTemp = this.playerObj[this.playerAttID].px;
                    this.pyTemp = this.playerObj[this.playerAttID].py;
                    if (this.playerObj[this.playerAttID].playerID == 2) {
                        this.moveSuduX = (100 - this.pxTemp) / this.moveFrameMax;
                    } else {
                        this.moveSuduX = (this.monObj[this.direnID].px - 50 - this.pxTemp) / this.moveFrameMax;
                    }
                    this.moveSuduY = (this.monObj[this.direnID].py - this.pyTemp) / this.moveFrameMax;
                }
                this.moveFrame++;
                this.playerObj[this.playerAttID].px += this.moveSuduX;
                this.playerObj[this.playerAttID].py += this.moveSuduY;
                // Integer steps fall short (62 pixels against 5 * 12 = 60), so the last frame sets
                // the exact stop point.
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
                // The attack waits five frames before sending the fire key. It ends on the first
                // frame where the action is not 0 and actionEnd() is true.
                if (this.playerAttJiange < 5) {
                    this.playerAttJiange++;
                } else {
                    this.playerObj[this.playerAttID].Input(MyPam.PHONE_FIRE);
                    if (this.playerObj[this.playerAttID].spx.getAction() != 0 && this.playerObj[this.playerAttID].actionEnd()) {
                        this.playerObj[this.playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
                        this.attID = 2;
                    }
                }
            } else if (this.attID == 2) {
                // The return undoes the same steps, then the saved start is restored exactly so
                // rounding does not drift over many turns.
                this.moveFrame++;
                this.playerObj[this.playerAttID].px -= this.moveSuduX;
                this.playerObj[this.playerAttID].py -= this.moveSuduY;
                if (this.moveFrame == this.moveFrameMax) {
                    this.playerObj[this.playerAttID].px = this.pxTemp;
                    this.playerObj[this.playerAttID].py = this.pyTemp;
                    this.attID = 0;
                    this.moveFrame = 0;
                    this.pxTemp = 0;
                    this.pyTemp = 0;
                    this.moveSuduX = 0;
                    this.moveSuduY = 0;
                    this.playerAttJiange = 0;
                    this.playerAtt = false;
                    // Once the attacker is home its status and buff timers tick, defeat is checked
                    // and attNext picks the next actor; victory is caught by monSiwangLogic in the
                    // frame loop.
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
        // The banner is drawn first and holds the skill back until it closes, so ts must already
        // be set when playerJinengAtt becomes true.
        drawJinengTs(g);
        if (this.drawJinengTs) {
            return;
        }
        if (this.playerJinengAtt) {
            if (this.jinengAttID == 0) {
                // Setup frame. The caster heads for playerXY[0]; if it is not slot 0 and there are
                // more than two members, slot 0 heads for the caster's old place, so the two swap.
                // For jinengType 0 the target heads for monXY1[0] and monObj[1], which stands
                // there when three monsters are placed, swaps with it.
                if (this.pxTemp == 0) {
                    this.pxTemp = this.playerObj[this.playerAttID].px;
                    this.pyTemp = this.playerObj[this.playerAttID].py;
                    this.moveSuduX = (this.playerXY[0][0] - this.pxTemp) / this.moveFrameMax;
                    this.moveSuduY = (this.playerXY[0][1] - this.pyTemp) / this.moveFrameMax;
                    if (this.playerObj.length > 2 && this.playerAttID > 0) {
                        this.pxTemp1 = this.playerObj[0].px;
                        this.pyTemp1 = this.playerObj[0].py;
                        this.moveSuduX1 = (this.pxTemp - this.pxTemp1) / this.moveFrameMax;
                        this.moveSuduY1 = (this.pyTemp - this.pyTemp1) / this.moveFrameMax;
                    }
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
                if (this.myPlayer.jinengType[this.playerObj[this.playerAttID].playerID][this.playerObj[this.playerAttID].jinengID] == 0) {
                    this.monObj[this.direnID].px += this.duifangSuduX;
                    this.monObj[this.direnID].py += this.duifangSuduY;
                    if (this.monObj.length > 2 && this.direnID != 1) {
                        this.monObj[1].px += this.duifangSuduX1;
                        this.monObj[1].py += this.duifangSuduY1;
                    }
                }
                // Snap every mover to its exact spot and hand over to the skill routine.
                if (this.moveFrame == this.moveFrameMax) {
                    this.playerObj[this.playerAttID].px = this.playerXY[0][0];
                    this.playerObj[this.playerAttID].py = this.playerXY[0][1];
                    // Slot 0 takes pxTemp, the caster's saved start, which completes the swap.
                    if (this.playerObj.length > 2 && this.playerAttID > 0) {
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
                // Each frame goes to drawPlayerJinengAtt; the chosen routine sets jinengAttID to 2
                // when its animation and damage are done.
                drawPlayerJinengAtt(g);
            } else if (this.jinengAttID == 2) {
                // The return undoes the setup steps and then restores every saved position
                // exactly.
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
                    // After the return, timers tick, defeat and victory are checked and attNext
                    // moves on.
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
                        // slot 1 is chosen while that character lives.
                        this.playerID = random(this.playerObj.length);
                        if (MangeState.mangeState.myAppData.gunId == 116 && this.myPlayer.hp[this.playerObj[1].playerID] > 0) {
                            this.playerID = 1;
                        }
                    } while (this.myPlayer.hp[this.playerObj[this.playerID].playerID] <= 0);
                    // Save the monster's start; the stop point depends on monID.
                    this.pxTemp = this.monObj[this.monAttID].px;
                    this.pyTemp = this.monObj[this.monAttID].py;
                    // Close-range monsters stop 50 right of the target and monIDs 2, 3, 5 and 7
                    // stop at x 140. monID 9 leaves moveSuduX as it is; every attack routine
                    // resets it to 0 at its end, so monID 9 moves only vertically.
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
                // Snap to the exact stop point, using the same monID cases as the step.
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
                    // monID 9 is sent fire once and forced to action 3, and boss1Att stops fire
                    // being resent. It is done when its sprite is back at action 0 and
                    // drawDahuoqiu is false; other monsters are done when a non-zero action ends.
                    if (this.monObj[this.monAttID].monID == 9) {
                        if (!this.boss1Att) {
                            this.monObj[this.monAttID].Input(MyPam.PHONE_FIRE);
                            this.monObj[this.monAttID].spx.setAction(3);
                            this.boss1Att = true;
                        }
                    } else {
                        this.monObj[this.monAttID].Input(MyPam.PHONE_FIRE);
                    }
                    if (this.monObj[this.monAttID].spx.getAction() != 0 && this.monObj[this.monAttID].actionEnd()
                            && this.monObj[this.monAttID].monID != 9) {
                        this.monObj[this.monAttID].Input(MyPam.CONFIG_KEY_RELESED);
                        this.attID = 2;
                    } else if (this.monObj[this.monAttID].monID == 9 && this.monObj[this.monAttID].spx.getAction() == 0
                            && !this.monObj[this.monAttID].drawDahuoqiu) {
                        this.monObj[this.monAttID].Input(MyPam.CONFIG_KEY_RELESED);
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
                    this.monAtt = false;
                    // After the return the monster's status timers tick, then defeat, victory and
                    // the next turn are handled as for the party.
                    this.monObj[this.monAttID].zhuangtaiLogic();
                    playerSiwangLogic();
                    getMonHp();
                    attNext();
                }
            }
        }
    }




    /**
     * Sprite shown on the gunId 20 defeat screen; drawHei1 removes it.
     */
    SpriteX_2 waerte;

    /**
     * Index into str of the text shown on the defeat screens.
     */
    int strID;
    /**
     * Characters revealed so far on each line of strv.
     */
    int[] strID1;
    Vector strv;
    /**
     * Revive progress: 0 nothing offered, 1 the offer was made through state 10, 2 handStateLogic
     * revives the party.
     */
    int fuhuoID;
	/**
	 * Grid unit, 32. shengliXY, playerXY and monXY1 are built from it when the object is created,
	 * so changing it moves every placement.
	 */
	int kuaiWidth = 32;
    /**
     * Victory poses: with kuaiWidth 32 these are (120,256), (72,224) and (168,224). drawHei moves
     * party slot i to row i, so there must be at most three slots.
     */
    int[][] shengliXY = new int[][]
	{
	{ 120, 320 - kuaiWidth * 2 },
	{ 120 - kuaiWidth - 16, 320 - kuaiWidth * 3 },
	{ 120 + kuaiWidth + 16, 320 - kuaiWidth * 3 },
    };


    public void monJinengAtt(Graphics g)
    {
	// The banner is drawn first and holds the skill until it closes.
	drawJinengTs(g);
	if (drawJinengTs)
	{
	    return;
	}
	if (monJinengAtt)
	{
	    if (jinengAttID == 0)
	    {
		if (pxTemp == 0)
		{
		    // monID 9 targets party slot 0 directly; every other monster draws a random living
		    // slot.
		    if (monObj[monAttID].monID != 9)
		    {
			// 随机选一个还活着的角色作为目标
			do
			{
			    // Redraws until the chosen slot has hp above zero, so at least one living party
			    // member is needed before a monster skill starts. gunId 116 pins the target to
			    // slot 1 while that member lives.
			    playerID = this.random(playerObj.length);
			    if (MangeState.mangeState.myAppData.gunId == 116 && myPlayer.hp[playerObj[1].playerID] > 0)
			    {
				playerID = 1;
			    }
			} while (myPlayer.hp[playerObj[playerID].playerID] <= 0);
		    } else
		    {
		    	this.playerID = 0;
		    }
		    // Mirror of the party skill move: the caster heads for monXY1[0] and monster 1 for its
		    // old place; the target heads for playerXY[0] and party slot 0 for the target's old
		    // place.
		    pxTemp = monObj[monAttID].px;
		    pyTemp = monObj[monAttID].py;
		    this.moveSuduX = (this.monXY1[0][0] - pxTemp)
			    / this.moveFrameMax;
		    this.moveSuduY = (this.monXY1[0][1] - pyTemp)
			    / this.moveFrameMax;
		    if (monObj.length > 2
			    && this.monAttID != 1)
		    {
			pxTemp1 = monObj[1].px;
			pyTemp1 = monObj[1].py;
			this.moveSuduX1 = (pxTemp - pxTemp1) / this.moveFrameMax;
			this.moveSuduY1 = (pyTemp - pyTemp1) / this.moveFrameMax;
		    }
		    duifangX = playerObj[playerID].px;
		    duifangY = playerObj[playerID].py;
		    this.duifangSuduX = (this.playerXY[0][0] - duifangX)
			    / this.moveFrameMax;
		    this.duifangSuduY = (this.playerXY[0][1] - duifangY)
			    / this.moveFrameMax;
		    if (playerObj.length > 2 && playerID != 0)
		    {
			duifangX1 = playerObj[0].px;
			duifangY1 = playerObj[0].py;
			this.duifangSuduX1 = (duifangX - duifangX1)
				/ this.moveFrameMax;
			this.duifangSuduY1 = (duifangY - duifangY1)
				/ this.moveFrameMax;
		    }
		}
		this.moveFrame++;
		monObj[monAttID].px += moveSuduX;
		monObj[monAttID].py += moveSuduY;
		if (monObj.length > 2 && monAttID != 1)
		{
		    monObj[1].px += moveSuduX1;
		    monObj[1].py += moveSuduY1;
		}
		playerObj[playerID].px += duifangSuduX;
		playerObj[playerID].py += duifangSuduY;
		if (playerObj.length > 2 && playerID != 0)
		{
		    playerObj[0].px += duifangSuduX1;
		    playerObj[0].py += duifangSuduY1;
		}
		// Snap every mover to its exact spot and hand over to drawMonJinengAtt.
		if (this.moveFrame == this.moveFrameMax)
		{
		    monObj[monAttID].px = this.monXY1[0][0];
		    monObj[monAttID].py = this.monXY1[0][1];
		    if (monObj.length > 2 && monAttID != 1)
		    {
			// Monster 1 takes pxTemp, the caster's saved start, completing the swap.
			monObj[1].px = pxTemp;
			monObj[1].py = pyTemp;
		    }
		    playerObj[playerID].px = this.playerXY[0][0];
		    playerObj[playerID].py = this.playerXY[0][1];
		    if (playerObj.length > 2 && playerID != 0)
		    {
			playerObj[0].px = duifangX;
			playerObj[0].py = duifangY;
		    }
		    jinengAttID = 1;
		    moveFrame = 0;
		}
	    } else if (jinengAttID == 1)
	    {
		// The routine picked by monID runs each frame and sets jinengAttID to 2 when done.
		drawMonJinengAtt(g);
	    } else if (jinengAttID == 2)
	    {
		// In gunId 24 the return move is skipped: the skill flag drops and dialog status 5 takes
		// over with the movers still at their skill places.
		if (MangeState.mangeState.myAppData.gunId == 24)
		{
		    MangeState.mangeState.myAppData.isGun = true;
		    gameStatus = 5;
		    monJinengAtt = false;
		} else
		{

		    this.moveFrame++;
		    monObj[monAttID].px -= moveSuduX;
		    monObj[monAttID].py -= moveSuduY;
		    if (monObj.length > 2 && monAttID != 1)
		    {
			monObj[1].px -= moveSuduX1;
			monObj[1].py -= moveSuduY1;
		    }
		    playerObj[playerID].px -= duifangSuduX;
		    playerObj[playerID].py -= duifangSuduY;
		    if (playerObj.length > 2 && playerID != 0)
		    {
			playerObj[0].px -= duifangSuduX1;
			playerObj[0].py -= duifangSuduY1;
		    }
		    if (this.moveFrame == this.moveFrameMax)
		    {
			monObj[monAttID].px = pxTemp;
			monObj[monAttID].py = pyTemp;
			if (monObj.length > 2 && monAttID != 1)
			{
			    monObj[1].px = pxTemp1;
			    monObj[1].py = pyTemp1;
			}
			playerObj[playerID].px = duifangX;
			playerObj[playerID].py = duifangY;
			if (playerObj.length > 2 && playerID != 0)
			{
			    playerObj[0].px = duifangX1;
			    playerObj[0].py = duifangY1;
			}
			// Reset the shared move state so the next attack sets up from scratch.
			jinengAttID = 0;
			moveFrame = 0;
			pxTemp = 0;
			pyTemp = 0;
			pxTemp1 = 0;
			pyTemp1 = 0;
			moveSuduX = 0;
			moveSuduY = 0;
			monAttJiange = 0;
			monJinengAtt = false;
			monObj[monAttID].zhuangtaiLogic();
			playerSiwangLogic();
			getMonHp();
			attNext();
		    }
		}
	    }
	}

    }

    /**
     * Multiplier for the zdXY offsets; initZhendong sets it to 2.
     */
    public int zhendongC = 2;
    public int zdXYId;
    public int zdXYQS;
    /**
     * Static, so the shake count is shared by every GameState2 object.
     */
    public static int zhendong;

    /**
     * Eight offsets around a circle; zhendong() multiplies the current one by zhendongC. With
     * zhendongC 2 the first offset is (4,-4) and the last is (0,-8).
     */
    public int[][] zdXY = new int[][]
	{
	{ 2, -2 },
	{ 4, 0 },
	{ 2, 2 },
	{ 0, 4 },
	{ -2, 2 },
	{ -4, 0 },
	{ -2, -2 },
	{ 0, -4 },
    };
    /**
     * When 16, drawBoss1Jineng3 shows its fireballs but deals no damage.
     */
    public int juqingID;
    /**
     * 2 means an item heal is playing; handStateLogic passes the turn once every member's heal and
     * number popups have ended, then resets it to 0.
     */
    public int daoju;
    /**
     * One 240-pixel row of ARGB values for full-screen fades; the drawing methods paint it onto
     * all 320 rows.
     */
    int[] rgb;

    // 震动
    public void initZhendong()
    {
	zhendong = 6;
	zhendongC = 2;
	zhendongX = 0;
	zhendongY = 0;
	zdXYId = 0;
	zdXYQS = 0;
    }

    /**
     * While zhendong and zhendongC are above 0, each frame uses the next of the eight offsets, and
     * after the eighth, zdXYQS 0 ends the shake. With the values initZhendong sets, a shake lasts
     * eight frames. If zhendongC is 0 or less, Y instead flips between -2 and 2 while zhendong
     * counts down.
     */
    public void zhendong()
    {
	if (zhendong > 0)
	{
	    if (zhendongC > 0)
	    {
		zhendongX = zdXY[zdXYId][0] * zhendongC;
		zhendongY = zdXY[zdXYId][1] * zhendongC;
		zdXYId++;
		if (zdXYId > zdXY.length - 1)
		{
		    if (zdXYQS == 0)
		    {
			zhendong = 0;
			zdXYId = 0;
		    } else
		    {
			zdXYQS--;
			zdXYId = 0;
		    }
		}
	    } else
	    {
		zhendong--;
		if (zhendongY >= 0)
		{
		    zhendongY = -2;
		} else
		{
		    zhendongY = 2;
		}
	    }
	    
	    // Clear Y when the count runs out; X keeps the last offset's x, which is 0 for the eighth
	    // entry.
	    if (zhendong == 0)
	    {
		zhendongY = 0;
	    }
	}
    }

    public void juqingLogic()
    {
	if (!drawHei)
	{
	}
    }

    /**
     * Per-frame logic. It first applies three pending results (revive, the miaoshaID wipe and the
     * end of an item heal), then runs the branch for gameStatus unless a skill banner is up, then
     * steps the shake and fades.
     */
    public void handStateLogic()
    {
	if (removeGame2)
	    {
	    return;
	    }

	// 复活
	if (fuhuoID == 2)
	    {
	    for (int i = 0; i < playerObj.length; i++)
		{
		playerObj[i].ai_action = 0;
		this.playerObj[i].addHp(myPlayer.hpmax[playerObj[i].playerID]);
		this.playerObj[i].addMp(myPlayer.mpmax[playerObj[i].playerID]);
		}
	    fuhuoID = 0;
	    drawShibai = false;
	    shibaiID = 0;
	    monAttID = 0;
	    zhandouID = 0;
	    direnID = 0;
	    playerAttID = 0;
	    fucaidanOpen = true;
	    fucaidanCommand = 0;
	    gameStatus = 2;
	    }

	// Every living monster takes lowHp(100000, 1); fucaidanClose then makes drawFucaidan close the
	// menu and return to status 1.
	if (miaoshaID == 2)
	    {
	    for (int i = 0; i < monObj.length; i++)
		{
		if (monObj[i].hp > 0)
		    {
		    this.monObj[i].lowHp(100000, 1);
		    }
		}
	    this.fucaidanClose = true;
	    miaoshaID = 0;
	    }
	// After an item, the turn passes only when no member is still showing a heal or number popup,
	// so the numbers finish before the next actor moves.
	if (daoju == 2)
	    {
	    boolean busy = false;
	    for (int i = 0; i < playerObj.length; i++)
		{
		if (playerObj[i].drawHuifu || playerObj[i].drawPiaofen
			|| playerObj[i].drawPiaofenD)
		    {
		    busy = true;
		    break;
		    }
		}
	    if (!busy)
		{
		this.playerObj[playerAttID].zhuangtaiLogic();
		this.playerObj[playerAttID].zengjiaLogic();
		attNext();
		daoju = 0;
		}
	    }
	if (!drawJinengTs)
	    {
	switch (gameStatus)
	{
	// Loading: change(-20) runs each frame while the draw side raises loadId. At 100, music 6 is
	// chosen for gunId 14, 21 and 107 and music 7 otherwise, and status 3 begins.
	case 0:
	    {
	    MangeState.mangeState.myAppData.change(-20);
	    if (loadId >= 100)
		{
		if (MangeState.mangeState.myAppData.gunId == 14|| MangeState.mangeState.myAppData.gunId == 21 
			|| MangeState.mangeState.myAppData.gunId == 107)
		    {
		    MangeState.mangeState.ps.setCurMusicId(6);
		    } else
		    {
		    MangeState.mangeState.ps.setCurMusicId(7);
		    }

		if (MangeState.mangeState.isSound)
		    {
		    MangeState.mangeState.ps.playMusic();
		    }
		MangeState.mangeState.myAppData.clearLoad();
		gameStatus = 3;
		}
	    }
	    break;

	// Fight frame: ring animation only in status 2, then every monster's and member's Logic, the
	// normal attack movers and the death check. Skill animations and skill damage are driven from
	// showResultToUser instead.
	case 1:// 玩家与敌人战斗
	case 2:
	    {
	    MangeState.mangeState.myAppData.setGun();
	    if (gameStatus == 2)
		{
		fucaidanLogic();
		}

	    for (int i = 0; i < monObj.length; i++)
		{
		monObj[i].Logic();
		}
	    for (int i = 0; i < playerObj.length; i++)
		{
		playerObj[i].Logic();
		}
	    juqingLogic();
	    playerAtt();
	    monAtt();
	    monSiwangLogic();
	    
	    MangeState.mangeState.myAppData.change(-20);
	    
	    // 雪碧回复
	    for (int i = 0; i < myPlayer.playerPiaofen.length; i++)
		{
		if (myPlayer.playerPiaofen[i] > 0)
		    {
		    for (int j = 0; j < playerObj.length; j++)
			{
			if (playerObj[j].playerID == i)
			    {
			    this.playerObj[j].initHuifu(myPlayer.playerPiaofen[i], 0);
			    myPlayer.playerPiaofen[i] = 0;
			    daoju = 2;
			    break;
			    }

			}
		    }
		}
	    }
	    break;

	// Intro: calls change(20) each frame until changeY reaches 320, then status 6.
	case 3:// 开场
	    {
	    if (MangeState.mangeState.myAppData.changeY < 320)
		{
		MangeState.mangeState.myAppData.change(20);
		}
	    if (MangeState.mangeState.myAppData.changeY >= 320)
		{
		gameStatus = 6;
		}
	    }
	    break;
	// Dialog: Logic keeps running; once STATUS_DIALOG is false the battle resumes in status 1 and
	// the gunId picks what follows.
	case 5:
	    {
	    MangeState.mangeState.myAppData.setGun();
	    for (int i = 0; i < monObj.length; i++)
		{
		monObj[i].Logic();
		}
	    for (int i = 0; i < playerObj.length; i++)
		{
		playerObj[i].Logic();
		}

	    if (!MangeState.mangeState.myAppData.STATUS_DIALOG)
		{
		gameStatus = 1;
		}
	    if (!MangeState.mangeState.myAppData.STATUS_DIALOG)
		{
		this.gameStatus = 1;
		// gunId 9 reopens straight into the skill list for the current member.
		if (MangeState.mangeState.myAppData.gunId == 9)
		    {

		    gameStatus = 2;
		    caidanID = 1;
		    fucaidanId = 4;
		    fucaidanCommand = 1;
		    MangeState.mangeState.myAppData.setKuangziState(0);
		    } else if (MangeState.mangeState.myAppData.gunId == 15)
		    {
		    // playerAttID is set near the end of the party before attNext. With three members, 2
		    // switches sides at once and 1 moves to slot 2; with two members, 1 switches sides.
		    this.playerAttID = 2;
		    attNext();
		    } else if (MangeState.mangeState.myAppData.gunId == 17)
		    {
		    this.playerAttID = 1;
		    attNext();
		    } else if (MangeState.mangeState.myAppData.gunId == 18)
		    {
		    // gunId 18 starts skill 2 of the current member with no banner and no menu.
		    this.playerJinengAtt = true;
		    playerObj[playerAttID].jinengID = 2;
		    } else if (MangeState.mangeState.myAppData.gunId == 19)
		    {
		    this.zhandouID = 0;
		    gameStatus = 2;
		    fucaidanOpen = true;
		    } else if (MangeState.mangeState.myAppData.gunId == 20)
		    {
		    this.playerAttID = 2;
		    attNext();
		    } else if (MangeState.mangeState.myAppData.gunId == 22)
		    {
		    this.playerAttID = 1;
		    attNext();
		    } else if (MangeState.mangeState.myAppData.gunId == 23)
		    {
		    // gunId 23 shows jinengStr[3][0] in the banner and starts a party skill.
		    drawJinengTs = true;
		    ts = myPlayer.jinengStr[3][0];
		    this.playerJinengAtt = true;
		    this.zhandouID = 0;
		    } else if (MangeState.mangeState.myAppData.gunId == 24)
		    {
		    this.zhandouID = 0;
		    this.playerAttID = 1;
		    attNext();
		    } else if (MangeState.mangeState.myAppData.gunId == 25)
		    {
		    // gunId 25 starts a fade to black with shibaiID 3, so drawHei1 ends the battle at its
		    // solid point.
		    this.drawHei1 = true;
		    heiID = 1;
		    rgb = null;
		    alf = 0;
		    shibaiID = 3;
		    } else if (MangeState.mangeState.myAppData.gunId == 108 || MangeState.mangeState.myAppData.gunId == 116)
		    {
		    this.zhandouID = 0;
		    this.playerAttID = 1;
		    attNext();
		    } else if (MangeState.mangeState.myAppData.gunId == 109)
            {
            this.zhandouID = 0;
            this.playerAttID = 1;
            attNext();
            }
		    else if (MangeState.mangeState.myAppData.gunId == 117)
		    {
		    // gunId 117 ends the battle as soon as dialog closes.
		    removeGame2();
		    MangeState.mangeState.setState(7);
		    MangeState.mangeState.myAppData.readRecord();
		    }
		    else
		    {
		    gameStatus = 2;
		    fucaidanOpen = true;
		    }
		}
	    }

	    break;
	case 6:
	    {
	    MangeState.mangeState.myAppData.change(-20);
	    }
	    break;
	default:
	    break;
	}
	    }
	// The shake and fades advance every frame, even while a banner holds the status logic.
	zhendong();
	update();

	// If gunId 25 reaches status 1 without a fade, one is started here; update() ends the battle
	// when it completes.
	if (MangeState.mangeState.myAppData.gunId == 25 && this.gameStatus == 1 && !drawHei1)
	{
	    this.drawHei1 = true;

	    heiID = 1;
	    alf = 0;
	    shibaiID = 3;
	}
    }

    /**
     * Fills the screen with one dark color, then draws the background twice, at x 0 and 120, with
     * anchor 6 (left, vertical center), both shifted against the shake.
     */
    public void drawMap(Graphics g)
    {
	g.setColor(8, 36, 56);
	g.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
	g.drawImage(map, 0 - zhendongX, 160 - zhendongY, 6);
	g.drawImage(map, 120 - zhendongX, 160 - zhendongY, 6);
    }

    /**
     * ARGB color written into rgb for the fades. update() changes its alpha byte by 0x0f or 0xf0
     * steps.
     */
    int alf = 0xffffff;
    /**
     * Fade progress: temp climbs by 2 to 31 during a fade-in or fade-out, and temp1 counts the
     * hold between them.
     */
    int temp;
    int temp1;
    /**
     * Direction of the fade-in in update(): 0 ends on opaque white, 1 on opaque black.
     */
    int heiID;
    boolean drawHei1;
    int xuanzeID;
    int xuanzeY;
    int huodeWupinNum;

    /**
     * Drives the fades while drawHei or drawHei1 is set. Stage one raises temp from 0 to 31 while
     * alpha grows, ending solid (16 frames). Stage two raises temp1 to 30 while the screen holds
     * (15 frames). Stage three restarts temp with temp1 nonzero and lowers alpha by 0x0f per frame
     * until temp 30 ends the fade. Without either flag, rgb and the counters reset unless a defeat
     * flash or screen needs them.
     */
    public void update()
    {

	if (!drawHei && !drawHei1)
	{
	    if (!drawHongping1 && !drawShibai)
	    {
		rgb = null;
		temp = 0;
		temp1 = 0;
	    }
	} else if (temp < 31)
	{
		if (temp1 == 0)
		{
		    if (heiID == 0)
		    {
			alf -= 0xf0000000;
			if (temp == 30)
			{
			    alf = 0xffffffff;
			}
		    } else if (heiID == 1)
		    {
			alf += 0x0f000000;
			if (temp == 30)
			{
			    alf = 0xFF000000;
			}
		    }
		} else
		{
		    alf -= 0x0f000000;
		    if (temp == 30)
		    {
			drawHei = false;
			drawHei1 = false;
			temp = 0;
			temp1 = 0;
			rgb = null;
			// End of the victory fade: victory music, every member posed with ai_action 8, fallen
			// members lifted to hp 1, then rewards and rank gains are computed. drawHei is false
			// from now on, so this runs once.
			if (drawShengli)
			{
			    MangeState.mangeState.ps.setCurMusicId(3);
			    if (MangeState.mangeState.isSound)
			    {
				MangeState.mangeState.ps.playMusic();
			    }
			    for (int i = 0; i < playerObj.length; i++)
			    {
				playerObj[i].ai_action = 8;
				if (myPlayer.hp[playerObj[i].playerID] < 1)
				{
				    myPlayer.hp[playerObj[i].playerID] = 1;
				}
			    }
			    this.initHuode();
			    this.shengjiLogic();
			}
			if (MangeState.mangeState.myAppData.gunId == 25 && this.gameStatus == 1)
			{

			    removeGame2();
			    MangeState.mangeState.setState(7);
			    MangeState.mangeState.myAppData.readRecord();
			    return;
			}
		    }
		}

		temp = temp + 2;
		if (temp > 31)
		{
		    temp = 31;
		}

		// The first frame only allocates rgb, all zero and so fully clear; later frames fill it
		// with alf.
		if (rgb == null)
		{
		    rgb = new int[240];
		} else
		{
		    for (int i = 0; i < 240; i++)
		    {
			rgb[i] = alf;
		    }
		}

	} else if (temp == 31)
	{
		if (temp1 < 30)
		{
		    temp1 = temp1 + 2;
		} else
		{
		    temp = 0;
		}
	}
    }

    /**
     * Paints the current rgb row over all 320 rows with alpha. At the solid point of a victory
     * fade (temp 31, temp1 0) the members are moved to shengliXY while the screen is fully
     * covered.
     */
    public void drawHei(Graphics g)
    {
	if (drawHei)
	{
	    if (rgb == null)
	    {
		rgb = new int[240];
	    }
	    if (rgb != null)
	    {
		for (int i = 0; i < 320; i++)
		{
		    g.drawRGB(rgb, 0, 240, 0, i, 240, 1, true);
		}
	    }
	    if (temp == 31 && temp1 == 0)
	    {
		if (drawShengli)
		{
		    for (int i = 0; i < playerObj.length; i++)
		    {
			playerObj[i].px = shengliXY[i][0];
			playerObj[i].py = shengliXY[i][1];
		    }
		}
	    }
	}
    }

    /**
     * At its solid point, shibaiID 2 moves to the next str entry and rebuilds the line reveal
     * state, and shibaiID 3 ends the battle.
     */
    public void drawHei1(Graphics g)
    {
	if (drawHei1)
	{
	    if (rgb == null)
	    {
		rgb = new int[240];
	    }
	    for (int i = 0; i < 320; i++)
	    {
		g.drawRGB(rgb, 0, 240, 0, i, 240, 1, true);
	    }
	    if (temp == 31 && temp1 == 0)
	    {
		if (shibaiID == 2)
		{
		    shibaiID = 3;
		    strID++;
		    strv = Unit1.getSubsection(str[strID], MyPam.font, 180, "~");
		    strID1 = new int[strv.size()];
		    SpriteX_2.removeAllSpx();
		    waerte = null;
		} else if (shibaiID == 3)
		{
		    removeGame2();
		    MangeState.mangeState.setState(7);
		    MangeState.mangeState.myAppData.readRecord();
		}
	    }
	}
    }

    /**
     * Writes the current actor's name at the top center (anchor 17); monster names come from
     * monName[monID][mapID].
     */
    public void drawAttXinxi(Graphics g)
    {
	g.setColor(0xffffff);

	if (!drawShengli && !drawShibai && !drawHongping && !drawHongping1)
	{
	    if (zhandouID == 0)
	    {
		g.drawString(myPlayer.name[playerObj[playerAttID].playerID], 120, 2, 17);
	    } else if (zhandouID == 1)
	    {
		g.drawString(myPlayer.monName[monObj[monAttID].monID][mapID], 120, 2, 17);
	    }
	}

    }

    /**
     * The arrow bobs: xuanzeY goes 0 up to 4 and back by one pixel per frame, drawn 70 pixels
     * above the target with anchor 33 (center, bottom).
     */
    public void drawXuanzeMon(Graphics g)
    {
	g.drawImage(xuanze, xuanzeMonX, xuanzeMonY - 70 - xuanzeY, 33);
	if (xuanzeID == 0)
	{
	    if (xuanzeY < 4)
	    {
		xuanzeY++;
	    } else
	    {
		xuanzeID = 1;
	    }
	} else if (xuanzeID == 1)
	{
	    if (xuanzeY > 0)
	    {
		xuanzeY--;
	    } else
	    {
		xuanzeID = 0;
	    }
	}
    }

    /**
     * When no monster has hp above 0 and victory has not begun, starts the red flash and sets
     * TIME_PER_S to 150; drawHongping sets it back to 40 when the flash ends.
     */
    public void getMonHp()
    {
	boolean anyAlive = false;
	for (int i = 0; i < monObj.length; i++)
	{
	    if (monObj[i].hp > 0)
	    {
		anyAlive = true;
		break;
	    }
	}
	if (!anyAlive && !drawShengli)
	{
	    drawHongping = true;
	    MyPam.TIME_PER_S = 150;
	}
    }

    // 怪物掉落道具表
    int[][][] monDaoju = new int[][][]
	{
	{
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 19, 2 },
	},
	{
	{ 0 },
	{ 4 },
	{ 0 },
	{ 0 },
	{ 12, 24 },
	},
	{
	{ 0 },
	{ 0, 19 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 2, 5 },
	},
	{
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 5, 25 },
	{ 0 },
	{ 28, 26 },
	},
	{
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 1, 8 },
	{ 2, 8 },
	},
	{
	{ 11, 19 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 6, 20 },
	},
	{
	{ 3, 30 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 2 },
	},
	{
	{ 13, 10 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 1, 6 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 29, 6 },
	},
	{
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 0 },
	{ 13, 27 },
	{ 1, 5 },
	},
	{
	{ 0 },
	},
    };



    /**
     * Map index for every table lookup; load() can replace it for scripted gunIds.
     */
    public int mapID = 2;//当前地图ID。
    int huodeExp,huodeMoney;//每次战斗所获得经验、钱币。
    /**
     * Rows of {item id, count} for each drop kind, followed by three rows whose first value is
     * huodeExp, exp and huodeMoney in that order.
     */
    int[][] huodeWupin;//每次战斗所获得道具ID及数量。
    public boolean drawShengli,drawShibai,drawHei;//战斗胜利标志，失败标志，背景变黑屏幕标志。
    public Image[] huode;
    /**
     * Count of drops per monID, 28 entries.
     */
    int[] monDaojuNum = new int[28];
    /**
     * Totals rewards for every monster on the field. Exp is pooled into exp for shengjiLogic to
     * share out; huodeExp and huodeMoney go straight onto myPlayer.
     */
    public void initHuode(){
        for(int i=0;i<monObj.length;i++){
            if(random(100)<0){monDaojuNum[monObj[i].monID]++;}//抓到怪获得这个道具的存储
            MangeState.mangeState.myAppData.panduanSubTask(-2, mapID, monObj[i].monID, false);//怪物杀的自定义子任务判断完成。
            // Full rewards apply while rank[0] is below the map's rank plus 3. Example: mapMonRank
            // 10 gives full rewards up to rank 12. At or above that, huodeExp and exp are set to
            // the small fixed values instead of adding to them.
            if(myPlayer.rank[0]<mapMonRank[mapID][mapID1]+3)//等级未超出怪物等级3级及以上时获得完整经验
            {
            huodeExp += huodejineng[monObj[i].monID][mapID][mapID1];
            MangeState.mangeState.sms.setFeeId(12);
             // When getShopNextNum() for fee 12 is false, exp counts four times: huodejingyan 20
             // adds 80.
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
            // Money is added at the full table value whatever the rank.
            huodeMoney += huodejinqian[monObj[i].monID][mapID][mapID1];//每次战斗所获得钱币
           
           }
            
            // The doubling flags apply once, to the totals of all monsters.
            if(myPlayer.isLianjin){
            huodeMoney = 2*huodeMoney;
            }
         if(myPlayer.isZuanzhu){
            exp = 2*exp;
            }
          if(myPlayer.isMeiying){
            huodeExp = 2*huodeExp;
            }
         
            int itemKinds=0;
            for(int i=0;i<monDaojuNum.length;i++){
        if(monDaojuNum[i]>0){
         itemKinds++;//获得的道具种类数 ，既两组数，ID和数量
        }}
        
        if(itemKinds>0){  
            int row=0;
            // itemKinds rows of drops, then the three total rows. drawShengli relies on the totals
            // being the last three rows. exp is not added to myPlayer here; shengjiLogic shares it
            // out.
            huodeWupin = new int[itemKinds+3][2];
            for(int i=0;i<monDaojuNum.length;i++){
                if(monDaojuNum[i]>0){
                    int id = random(monDaoju[i][mapID].length);//此道具ID,既怪物可得道具数量
                    huodeWupin[row][0] = monDaoju[i][mapID][id];//怪物道具ID,
                    huodeWupin[row][1] = monDaojuNum[i];//道具数量
                    myPlayer.addSth(monDaoju[i][mapID][id], monDaojuNum[i]);//这里怪物倒下获得道具,+道具的ID,及数量
                    row++;//数组个数+1
                }
            }
            huodeWupin[row][0] = huodeExp;myPlayer.exp += huodeExp;
            row++;
            huodeWupin[row][0] = exp;
            row++;
            huodeWupin[row][0] = huodeMoney;myPlayer.money += huodeMoney;//钱币
        }else
        {
            // No drops: only the three total rows.
            huodeWupin = new int[3][2];
            huodeWupin[0][0] = huodeExp;
            huodeWupin[1][0] = exp;
            huodeWupin[2][0] = huodeMoney;
        
        myPlayer.exp += huodeExp;
        myPlayer.money += huodeMoney;
        }
    }
    /**
     * exp is the pool shengjiLogic splits; renshu counts the members who share it.
     */
    int exp=0,renshu;
    /**
     * Splits exp evenly among members with playerID below 3, dropping the remainder: exp 100 for
     * three members gives 33 each. Each then gains ranks while exp1 reaches exp1max, stopping at
     * rank 100.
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
                while(myPlayer.rank[playerObj[j].playerID]<100&&
                myPlayer.exp1[playerObj[j].playerID]>=
                myPlayer.exp1max[playerObj[j].playerID])//升级条件。
                {
                // Each rank keeps the excess exp and sets the next threshold to (rank / 5 + 1) *
                // 50: reaching rank 10 sets 150, reaching rank 4 sets 50.
                myPlayer.exp1[playerObj[j].playerID] -= myPlayer.exp1max[playerObj[j].playerID];
                myPlayer.rank[playerObj[j].playerID]++;//升级
                myPlayer.exp1max[playerObj[j].playerID] = (myPlayer.rank[playerObj[j].playerID]/5+1)*50;
                // Gains differ by playerID: 0 gets hpmax +20 and mpmax +5, 1 gets +10 and +15, 2
                // gets +15 and +10; attack and defence change through changeAtt and changeDef.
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
                // One count per rank gained, so several ranks in one battle need several confirm
                // presses.
                shengjirenshu[playerObj[j].playerID]++;
                shengji = true;
                }
            }
        }
    }
    /**
     * Shows one rank message at a time, in the order of shengjirenshu. The rank shown is rank -
     * count + 1, so rank 7 with count 3 shows 5, then 6, then 7 as the count falls. It also
     * refills that member's hp and mp every frame it draws.
     */
    public void drawShengji(Graphics g){//绘画升级称号。
        if(drawShengji){
        g.setColor(76, 41, 54);
        g.fillRect(0, 140, 240, MyPam.fontHeight+20);
        if(shengjirenshu[0]>0){
        g.setColor(0xffffff);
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
    /**
     * Lists huodeWupin, scrolling up one pixel per frame until shengliY is 130. The last three
     * rows use huode[3], [2] and [1] with just the number; earlier rows show huode[0], the item
     * name image nameImage[id + 1] and the count.
     */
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
                g.drawImage(MangeState.mangeState.myAppData.nameImage[huodeWupin[i][0]+1], 122, 160+(i)*MyPam.fontHeight-shengliY, 20);//道具ID
                MangeState.mangeState.myAppData.drawXiaoL(g, 124+MangeState.mangeState.myAppData.nameImage[huodeWupin[i][0]+1].getWidth(), 164+(i)*MyPam.fontHeight-shengliY, huodeWupin[i][1], 1);//道具数量
                }
            }
                if(shengliY<130){shengliY++;}}
    }
    public boolean drawHongping;//红屏标记。
    public int time;
    /**
     * Alternates red and white full-screen fills for 10 frames, then restores TIME_PER_S 40 and
     * starts the victory fade by setting drawShengli and drawHei.
     */
    public void drawHongping(Graphics g){
        if(drawHongping){
            time++;
            if(time%2==0){
                g.setColor(0xff0000);
            }else{
                g.setColor(0xffffff);
            }
            g.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
            if(time>=10){time=0;MyPam.TIME_PER_S = 40;drawHongping = false;drawShengli = true;drawHei = true;}
        }
    }
    /**
     * The same flash for defeat; when it ends drawShibai starts the defeat screens.
     */
    public void drawHongping1(Graphics g){
        if(drawHongping1){
            time++;
            MyPam.TIME_PER_S = 150;
            if(time%2==0){
                g.setColor(0xff0000);
            }else{
                g.setColor(0xffffff);
            }
            g.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
            if(time>=10){time=0;MyPam.TIME_PER_S = 40;
            drawHongping1 = false;drawShibai = true;}
        }
    }
    public int xuanzeMonX,xuanzeMonY;//敌人被选中时X，Y位置。
    /**
     * Moves direnID to the nearest monster with hp above 0 in the given direction; if there is
     * none, the choice stays. Example: three monsters with monster 1 dead, right from 0 lands on
     * 2.
     */
    public void xuanzeMonKey(int e){//敌人被选中，选择敌人逻辑。
		if (e == MyPam.PHONE_LEFT) {//左；
			int i = direnID;
			while(i>0){
                            i--;
                            if (monObj[i].hp>0) {//如果怪物没死，怪物选择
                                direnID = i;
                                break;}
			}
                    xuanzeMonX = monObj[direnID].px;
                    xuanzeMonY = monObj[direnID].py;
		}
		if (e == MyPam.PHONE_RIGHT) {//右。
			int i = direnID;
			while(i<monObj.length-1){
                            i++;
                            if (monObj[i].hp>0) {
                                direnID = i;
                                break;}
			}
                    xuanzeMonX = monObj[direnID].px;
                    xuanzeMonY = monObj[direnID].py;
                    return;
        }
    }
    /**
     * Moves pID one slot left or right without checking hp. A step that lands on playerID 2 is
     * undone, so the selection never moves onto that member by the arrows.
     */
    public void xuanzePlayerKey(int e){
        if (e == MyPam.PHONE_LEFT) {//左
			if(pID>0){pID--;
                            if(playerObj[pID].playerID == 2){
                                pID++;
                            }
                        }
                    xuanzeMonX = playerObj[pID].px;
                    xuanzeMonY = playerObj[pID].py;
		}
		if (e == MyPam.PHONE_RIGHT) {//右
                    if(pID<playerObj.length-1){pID++;
                        if(playerObj[pID].playerID == 2){
                            pID--;
                        }
                    }
                    xuanzeMonX = playerObj[pID].px;
                    xuanzeMonY = playerObj[pID].py;
		}
                
    }
    int boajiTime;
    /**
     * Paints actions 0 to 3 of baoji at the four corners: for the first 3 frames 20 pixels outside
     * the screen, then at the corners exactly, 6 frames in all.
     */
    public void drawBaoji(Graphics g){
        if(drawBaoji){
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
    int tsTime;
    /**
     * Three stages in tsID. 0 opens a box from the center: tsY grows by 2 up to half of fontHeight
     * + 10 and tsX by 10 until it passes half the text width plus 5. 1 shows ts for 40 frames. 2
     * closes the box, then clears drawJinengTs so the skill can continue.
     */
    public void drawJinengTs(Graphics g){
        if(drawJinengTs){
            g.setColor(76, 41, 54);
            g.fillRect(120-tsX, 100+(MyPam.fontHeight+10)/2-tsY, tsX, tsY*2);
            g.fillRect(120, 100+(MyPam.fontHeight+10)/2-tsY, tsX, tsY*2);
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
                        tsID = 0;tsTime = 0;tsX = 0;
                    }
                }
        }
    }
    /**
     * Six speed streaks: x, y and per-frame speed, with speed 0 meaning not set up.
     */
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
	// suduxianID[0] equal to 0 marks the streaks as needing setup. Speeds are 10 to 97, x starts
	// at 240 to 289, and rows sit 30 pixels apart from yOffSet plus 60, with up to 9 pixels of
	// jitter.
	if(suduxianID[0]==0){
        for(int i=0;i<suduxianID.length;i++){
            suduxianID[i] = 10+random(88);
            suduxianX[i] = 240+random(50);
            suduxianY[i] = myPlayer.yOffSet+(i+2)*30+random(10);
        }}}
        if(drawSudu){
        for(int i=0;i<suduxianID.length;i++){
            if(suduxianID[i]>0){
                g.drawImage(suduxian, suduxianX[i], suduxianY[i]-myPlayer.yOffSet, 20);
                suduxianX[i] -= suduxianID[i];
                // A streak that passes x -103 wraps back to the right edge with a new random
                // start.
                if(suduxianX[i]<-103){
                    suduxianX[i] = 240+random(50);
                }
            }
        }
        }else{suduxianID[0] = 0;}
    }
    FireworksCanvas firec;
    public int blackScreenTime;
    /**
     * Runs the fireworks at the given origin, calling tick() eight times per frame for 35 frames,
     * then switches itself off and turns on the black backdrop and speed streaks. Every skill
     * routine returns early while drawStartSkill is true.
     */
    public void drawStartSkill(Graphics g,int startX,int startY){
        if(drawStartSkill){
            if(firec==null){firec = new FireworksCanvas(0, 0, 240, 320);}
            firec.setOrigin(startX, startY);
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
    /**
     * Black fill behind the skill while the burst or backdrop is on.
     */
    public void drawBlackScreen(Graphics g){
        if(drawStartSkill||drawBlackScreen){
            g.setColor(0x000000);
            g.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
        }
    }
    /**
     * x of the three portrait slots; each portrait sits at the slot matching its playerObj index.
     */
    int[] zhandoutouxiangX = {0,80,160};
    int[] zhandoutouxiangY = {0,0,0};
    /**
     * Slide offset of the bottom panel, 0 to 50; drawUI and the portraits add it to y.
     */
    int touID,hpY = 50;
    public int taopaoTime;
    int caidanMoveFrame;
    /**
     * During the party's turn the active member's portrait bobs between 10 and 15 pixels up and
     * the others sink back to 0. Bars are 38 pixels at full, width hp * 38 / hpmax: hp 120 of 300
     * draws 15. id 0 slides the panel in by 5 per frame, id 1 slides it out.
     */
    public void drawHp(Graphics g,int id){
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
            // The portrait images load on first use; any failure is printed and drawing stops for
            // that frame.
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

	// 所需对象
	// 我的角色对象
	public MyPlayer myPlayer;

	// 战斗状态值
	public int gameStatus = 0;
	// 战斗菜单精灵
	public SpriteX_2 zhandoucaidan[];




	Image[] caidan;



	/**
	 * Escape over 20 frames. 0 slides every member left by 6 per frame and then ends the battle. 1
	 * shows the failure text with a dark outline drawn at four one-pixel offsets, then passes the
	 * turn: playerAttID set to playerObj.length makes attNext switch to the monster side.
	 */
	public void drawTaopao(Graphics g) {
		if (drawTaopao) {
			if (taopaoID < 0) {
				taopaoID = random(2);
			}
			if (taopaoID == 0) {
				taopaoTime++;
				for (int i = 0; i < playerObj.length; i++) {
					playerObj[i].px -= 6;
				}
				if (taopaoTime > 20) {
					drawTaopao = false;
					taopaoTime = 0;
					taopaoID = -1;
					removeGame2();
					MangeState.mangeState.setState(7);
					MangeState.mangeState.myAppData.readRecord();
				}
			} else {
				g.setColor(0x000);
				g.drawString("逃跑失败！", 119, 100, Graphics.BOTTOM
						| Graphics.HCENTER);
				g.drawString("逃跑失败！", 121, 100, Graphics.BOTTOM
						| Graphics.HCENTER);
				g.drawString("逃跑失败！", 120, 99, Graphics.BOTTOM
						| Graphics.HCENTER);
				g.drawString("逃跑失败！", 120, 101, Graphics.BOTTOM
						| Graphics.HCENTER);
				g.setColor(0xffffff);
				g.drawString("逃跑失败！", 120, 100, Graphics.BOTTOM
						| Graphics.HCENTER);
				taopaoTime++;
				if (taopaoTime > 20) {
					drawTaopao = false;
					taopaoTime = 0;
					taopaoID = -1;
					gameStatus = 1;
					fucaidanCommand = 0;
					fucaidanId = 0;
					caidanID = 0;
					fucaidanClose = false;
					playerAttID = playerObj.length;
					attNext();
				}
			}
		}
	}

	// 判断是否要翻转菜单
	public boolean caidanMove;
	/**
	 * Frames in one ring step.
	 */
	int caidanMovef = 8;
	// 翻转方向：0||1
	int caidanMoveID;

	/**
	 * Animates one ring step over 8 frames. The per-frame deltas use integer division (-40 / 8 =
	 * -5, 35 / 8 = 4, 10 / 8 = 1), so the last frame puts all five slots back to the base layout
	 * and only caidanID changes: direction 0 adds one and wraps 4 to 0, direction 1 subtracts one
	 * and wraps 0 to 4.
	 */
	public void fucaidanLogic() {
		if (caidanMove) {
			if (caidanMoveID == 0) {
				if (caidanMoveFrame < caidanMovef) {
					caidanMoveFrame++;
					caidanXY[0][0] += -40 / caidanMovef;
					caidanXY[0][1] += 35 / caidanMovef;

					caidanXY[1][0] += -40 / caidanMovef;
					caidanXY[1][1] += -35 / caidanMovef;

					caidanXY[2][0] += 10 / caidanMovef;
					caidanXY[2][1] += -35 / caidanMovef;

					caidanXY[3][0] += 60 / caidanMovef;
					caidanXY[3][1] += 0 / caidanMovef;

					caidanXY[4][0] += 10 / caidanMovef;
					caidanXY[4][1] += 35 / caidanMovef;

					if (caidanMoveFrame == caidanMovef) {
						caidanXY[0][0] = 0;
						caidanXY[0][1] = -35;

						caidanXY[1][0] = 40;
						caidanXY[1][1] = 0;

						caidanXY[2][0] = 30;
						caidanXY[2][1] = 35;

						caidanXY[3][0] = -30;
						caidanXY[3][1] = 35;

						caidanXY[4][0] = -40;
						caidanXY[4][1] = 0;

						caidanMove = false;
						caidanMoveFrame = 0;
						caidanID = (caidanID < (caidanXY.length - 1)) ? (caidanID + 1) : 0;
					}
				}
			} else if (caidanMoveID == 1) {
				if (caidanMoveFrame < caidanMovef) {
					caidanMoveFrame++;
					caidanXY[0][0] += 40 / caidanMovef;
					caidanXY[0][1] += 35 / caidanMovef;

					caidanXY[1][0] += -10 / caidanMovef;
					caidanXY[1][1] += 35 / caidanMovef;

					caidanXY[2][0] += -60 / caidanMovef;
					caidanXY[2][1] += 0 / caidanMovef;

					caidanXY[3][0] += -10 / caidanMovef;
					caidanXY[3][1] += -35 / caidanMovef;

					caidanXY[4][0] += 40 / caidanMovef;
					caidanXY[4][1] += -35 / caidanMovef;

					if (caidanMoveFrame == caidanMovef) {
						caidanXY[0][0] = 0;
						caidanXY[0][1] = -35;

						caidanXY[1][0] = 40;
						caidanXY[1][1] = 0;

						caidanXY[2][0] = 30;
						caidanXY[2][1] = 35;

						caidanXY[3][0] = -30;
						caidanXY[3][1] = 35;

						caidanXY[4][0] = -40;
						caidanXY[4][1] = 0;

						caidanMove = false;
						caidanMoveFrame = 0;
						caidanID = (caidanID > 0) ? caidanID - 1 : caidanXY.length - 1;
					}
				}
			}
		}
	}

	/**
	 * Base offsets of the five ring slots around (120,160); slot 0 is the front. drawFucaidan
	 * places entry i at slot (i - caidanID) mod 5.
	 */
	int[][] caidanXY = { { 0, -35 }, { 40, 0 }, { 30, 35 }, { -30, 35 },
			{ -40, 0 } };
	// 显示方法
	int fucaidanCommand;
	// 战斗菜单打开
	boolean fucaidanOpen;
	// 战斗菜单关闭
	boolean fucaidanClose;

	// 是否已删除战斗对象
	boolean removeGame2;

	// 显示战斗菜单
	public void drawFucaidan(Graphics g) {
		// Draws the menu only in status 2. Opening and closing play actions 10 and 11 of
		// zhandoucaidan[0] to their last frame, and closing returns to status 1. Otherwise the
		// ring or the sub menu is drawn, and the sub menu closes when getKuangziState() reaches 3.
		if (gameStatus == 2) {
			MangeState.mangeState.myAppData.drawZhegai(g);
			if (caidanID == 1) {
				// The skill list opens on the current member.
				MangeState.mangeState.myAppData.curPopSelId = playerAttID;
			}
			if (fucaidanOpen) {
				zhandoucaidan[0].setAction(10);
				zhandoucaidan[0].setX(120);
				zhandoucaidan[0].setY(160);
				zhandoucaidan[0].paint(g);
				zhandoucaidan[0].nextFrame();
				if (zhandoucaidan[0].getFrame() == zhandoucaidan[0]
						.getSequenceLength() - 1) {
					fucaidanOpen = false;
				}
			} else if (fucaidanClose) {
				zhandoucaidan[0].setAction(11);
				zhandoucaidan[0].setX(120);
				zhandoucaidan[0].setY(160);
				zhandoucaidan[0].paint(g);
				zhandoucaidan[0].nextFrame();
				if (zhandoucaidan[0].getFrame() == zhandoucaidan[0]
						.getSequenceLength() - 1) {
					gameStatus = 1;
					fucaidanCommand = 0;
					fucaidanId = 0;
					caidanID = 0;
					fucaidanClose = false;
				}
			} else if (fucaidanCommand == 0) {
				// The selected entry uses action i at the front slot; the others use action i + 5
				// at slot i - caidanID, with 5 added when that is negative. Example: caidanID 3
				// puts entry 1 at slot 3.
				for (int i = 0; i < caidanXY.length; i++) {
					if (i == caidanID) {
						zhandoucaidan[i].setAction(i);
						zhandoucaidan[i].setX(120 + caidanXY[0][0]);
						zhandoucaidan[i].setY(160 + caidanXY[0][1]);
					} else {
						zhandoucaidan[i].setAction(i + 5);
						if (i - caidanID < 0) {
							zhandoucaidan[i].setX(120
									+ caidanXY[i - caidanID + 5][0]);
							zhandoucaidan[i].setY(160
									+ caidanXY[i - caidanID + 5][1]);
						} else {
							zhandoucaidan[i]
									.setX(120 + caidanXY[i - caidanID][0]);
							zhandoucaidan[i]
									.setY(160 + caidanXY[i - caidanID][1]);
						}
					}
					zhandoucaidan[i].paint(g);
					zhandoucaidan[i].nextFrame();
				}
				g.drawImage(caidanStr[caidanID], 120, 160, MyPam.CENTER);
			} else if (fucaidanCommand == 1) {
				MangeState.mangeState.myAppData.drawZhegai(g);
				MangeState.mangeState.myAppData.drawPopMenu(g, fucaidanId, true);
				MangeState.mangeState.myAppData.isSelPop = true;
				MangeState.mangeState.myAppData.drawKuangzi(g,
						(caidanID == 1) ? -1 : 0, 1, true, fucaidanId);
				if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
					fucaidanId = 0;
					fucaidanCommand = 0;
					if (MangeState.mangeState.myAppData.isZhansu) {
						MangeState.mangeState.myAppData.isZhansu = false;
						MangeState.mangeState.myAppData.isAIFall = false;
						MangeState.mangeState.myAppData.isAISet = false;
						MangeState.mangeState.myAppData.aijiemY = 0;
					}
				}
			}
		}
	}

	// 删除战斗对象
	public void removeGame2() {
		// Marks the battle as torn down so input, logic and drawing stop, removes the sprite
		// resources, sets each buff timer to 1 and runs zengjiaLogic once, and zeroes every status
		// entry. For gunId 45 and 46 it sets bianhuaoId[1] to -1 (load() set it to 3 for the same
		// gunIds), and it rewrites monName[7][2], which load() changes for gunId 164.
		removeGame2 = true;
		baoji.removeAllSpx();
		aida.removeAllSpx();
		zhuangtai.removeAllSpx();
		chentu.removeAllSpx();
		juqixiaoguo.removeAllSpx();
		siwang.removeAllSpx();
		zhandoucaidan[0].removeAllSpx();
		huifuxiaoguo.removeAllSpx();
		for (int i = 0; i < playerObj.length; i++) {
			playerObj[i].zengjiaAttTime = 1;
			playerObj[i].zengjiaFangTime = 1;
			playerObj[i].zengjiashanbiTime = 1;
			playerObj[i].shanghaijianbanTime = 1;
			playerObj[i].zengjiaLogic();
			for (int j = 0; j < myPlayer.zhuangtai[playerObj[i].playerID].length; j++) {
				myPlayer.zhuangtai[playerObj[i].playerID][j] = 0;
			}
		}
		for (int i = 0; i < playerObj.length; i++) {
			playerObj[i].spx.removeAllSpx();
		}
		for (int i = 0; i < monObj.length; i++) {
			monObj[i].spx.removeAllSpx();
		}
		if (MangeState.mangeState.myAppData.gunId == 45
				|| MangeState.mangeState.myAppData.gunId == 46) {
			myPlayer.bianhuaoId[1] = -1;
		}
		myPlayer.monName[7][2] = "蛮牛怪";
	}

	// 异屏状态：0||1||2
	int yipingID;
	int youruanjianTime;

	/**
	 * Status 6 over three frames: yipingID 1 starts dialog for the listed gunIds or moves on, and
	 * 2 opens the menu. gunId 6 sets isGun and still goes on to the menu.
	 */
	public void drawYiping(Graphics g) {
		if (yipingID == 0) {
			yipingID = 1;
		} else if (yipingID == 1) {
			if (MangeState.mangeState.myAppData.gunId == 8
					|| MangeState.mangeState.myAppData.gunId == 14
					|| MangeState.mangeState.myAppData.gunId == 21
					|| MangeState.mangeState.myAppData.gunId == 107
					|| MangeState.mangeState.myAppData.gunId == 114
					|| MangeState.mangeState.myAppData.gunId == 164
					|| MangeState.mangeState.myAppData.gunId == 195) {
				MangeState.mangeState.myAppData.isGun = true;
				gameStatus = 5;
			} else {
				if (MangeState.mangeState.myAppData.gunId == 6) {
					MangeState.mangeState.myAppData.isGun = true;
				}
				yipingID = 2;
			}
		} else if (yipingID == 2) {
			gameStatus = 2;
			fucaidanOpen = true;
			yipingID = 0;
		}
	}

	public void drawUI(Graphics g) {
		// The top bar caidan[1] is hidden for gunId 21 to 25, 107 to 110 and 114 to 116.
		// youruanjianTime counts frames and paces the defeat screen text.
		g.drawImage(caidan[0], 0, 320 + hpY, MyPam.LEFTBOTTOM);
		if (!(MangeState.mangeState.myAppData.gunId >= 21 && MangeState.mangeState.myAppData.gunId <= 25)
				&& !(MangeState.mangeState.myAppData.gunId >= 107 && MangeState.mangeState.myAppData.gunId <= 110)
				&& !(MangeState.mangeState.myAppData.gunId >= 114 && MangeState.mangeState.myAppData.gunId <= 116)) {
			g.drawImage(caidan[1], 0, 0 - hpY, MyPam.LEFTTOP);
		}
		youruanjianTime++;
	}

	int strCommand = 1;
	/**
	 * Text for the defeat screens; drawShibai and drawHei1 split an entry with Unit1.getSubsection
	 * at width 180 on "~".
	 */
	String[] str = {
			"这是哪里？？？？？？？~我这是在哪？？？？？？？~责任！！荣誉！！这一切都担负在我的肩上…………~难道会就此结束？？？？？",
			"三个月前……" };
	String str1 = "哇啊啊啊啊啊啊啊啊啊！！！！";
	int str1ID;
	int strTime;


	public void drawShibai(Graphics g) {
		if (drawShibai && !drawHei) {
			// Red fade-in: alf starts at 0xff0000, and subtracting 0xf0000000 wraps to add 0x10 to
			// the alpha byte each frame, until temp 30 sets opaque red.
			if (shibaiID == 0) {
				if (rgb == null) {
					rgb = new int[240];
					alf = 0xff0000;
				}
				if (temp < 31) {
					if (temp1 == 0) {
						alf -= 0xf0000000;
						if (temp == 30) {
							alf = 0xffff0000;
						}
					}
					temp += 2;
					if (temp > 31) {
						temp = 31;
					}
				}
				for (int i = 0; i < 240; i++) {
					rgb[i] = alf;
				}
				for (int i = 0; i < 320; i++) {
					g.drawRGB(rgb, 0, 240, 0, i, 240, 1, true);
				}
				if (temp == 31 && temp1 == 0) {
					shibaiID = 1;
				}
			} else if (shibaiID == 1) {
				// Hold for 60 frames; in the first 30, alf loses 0x080000 per frame, taking the
				// red byte from 0xff down to 0x0f. Then music 1 plays and phase 2 begins.
				for (int i = 0; i < 240; i++) {
					rgb[i] = alf;
				}
				for (int i = 0; i < 320; i++) {
					g.drawRGB(rgb, 0, 240, 0, i, 240, 1, true);
				}
				if (MangeState.mangeState.myAppData.gunId == 20) {
					g.setColor(0xffffff);
					g.drawString(str1.substring(0, str1ID), 20, 160,
							MyPam.LEFTTOP);
					// In gunId 20 one more character of str1 appears every third frame.
					if (youruanjianTime % 3 == 0 && str1ID < str1.length()) {
						str1ID++;
					}
				}
				if (temp1 < 60) {
					temp1++;
					if (temp1 < 31) {
						alf -= 0x080000;
					}
				} else {
					temp = 0;
					temp1 = 0;
					rgb = null;
					shibaiID = 2;
					MangeState.mangeState.ps.setCurMusicId(1);
					if (MangeState.mangeState.isSound) {
						MangeState.mangeState.ps.playMusic();
					}
				}
			} else if (shibaiID == 2) {
				// gunId 20: lines appear one character per third frame, each line starting once
				// the one above is complete. When the last line is complete and strTime passes 70,
				// the drawHei1 fade starts, which at its solid point moves on to the next str
				// entry.
				if (MangeState.mangeState.myAppData.gunId == 20) {
					if (waerte == null) {
						waerte = new SpriteX_2("/zj/tb0.sprite", "/zj/tb0.png");
						strv = Unit1.getSubsection(str[strID], MyPam.font, 180,
								"~");
						strID1 = new int[strv.size()];
					}
					g.setColor(0);
					g.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
					g.setColor(0xffffff);
					if (strCommand < 2) {
						if (strCommand == 1) {
							if (youruanjianTime % 15 == 0) {
								int pose = random(4);
								waerte.setAction(pose * 2);
							}
							waerte.setX(120);
							waerte.setY(220);
							waerte.paint(g);
							waerte.nextFrame();
						}
						for (int i = 0; i < strv.size(); i++) {
							if (strCommand == 1) {
								g.drawString(
										((String) strv.elementAt(i)).substring(
												0, strID1[i]),
										30,
										40 + i * MyPam.fontHeight,
										MyPam.LEFTBOTTOM);
							}
							if (i < strv.size()) {
								if (i == 0) {
									strTime++;
								}
								if (strTime % 3 == 0) {
									if (i == 0) {
										if (strID1[i] < ((String) strv
												.elementAt(i)).length()) {
											strID1[i]++;
											strTime = 0;
										} else if (strv.size() == 1
												&& strTime > 70) {
											strTime = 0;
											if (strCommand < 1) {
												strID++;
												strv = Unit1.getSubsection(
														str[strID], MyPam.font,
														180, "~");
												strID1 = new int[strv.size()];
												strCommand++;
											} else {
												drawHei1 = true;
												heiID = 1;
											}
										}
									} else {
										if (strID1[i - 1] >= ((String) strv
												.elementAt(i - 1)).length()) {
											if (strID1[i] < ((String) strv
													.elementAt(i)).length()) {
												strID1[i]++;
												strTime = 0;
											} else if (i == strv.size() - 1
													&& strTime > 70) {
												strTime = 0;
												if (strCommand < 1) {
													strID++;
													strv = Unit1
															.getSubsection(
																	str[strID],
																	MyPam.font,
																	180, "~");
													strID1 = new int[strv
															.size()];
													strCommand++;
												} else {
													drawHei1 = true;
													heiID = 1;
												}
											}
										}
									}
								}
							}
						}
					}
				} else {
					// fuhuoID 1 means the revive was offered once: back from the purchase screen
					// leaves this prompt to be answered.
					if (fuhuoID == 0) {
						fuhuoID = 1;
						MangeState.mangeState.sms.setFeeId(6);
						MangeState.mangeState.setState(10);
					}
					g.setColor(0);
					g.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
					g.setColor(0xffffff);
					g.drawString("是否读取已保存的记录？", 120, 160, Graphics.BOTTOM
							| Graphics.HCENTER);
					g.drawString("是", 0, 320, MyPam.LEFTBOTTOM);
					g.drawString("否", 240, 320,
							MyPam.RIGHTBOTTOM);
				}
			} else if (shibaiID == 3) {
				g.setColor(0);
				g.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
				// gunId 20: while getShopNextNum() for fee 1 is true, state 10 is set; the text
				// reveals and then fades out through drawHei1 with shibaiID 3, which ends the
				// battle.
				if (MangeState.mangeState.myAppData.gunId == 20) {
					MangeState.mangeState.sms.setFeeId(1);
					if (MangeState.mangeState.sms.getShopNextNum()) {
						MangeState.mangeState.setState(10);
					}
					g.setColor(0xffffff);
					for (int i = 0; i < strv.size(); i++) {
						g.drawString(((String) strv.elementAt(i)).substring(0,
								strID1[i]), 80, 160 + i * MyPam.fontHeight,
								Graphics.BOTTOM | Graphics.LEFT);
						if (i < strv.size()) {
							strTime++;
							if (strTime % 3 == 0) {
								if (strID1[i] < ((String) strv.elementAt(i))
										.length()) {
									strID1[i]++;
									strTime = 0;
								} else {
									if (strTime > 60) {
										strTime = 0;
										drawHei1 = true;
										heiID = 1;
										rgb = null;
										alf = 0;
									}
								}
							}
						}
					}
				} else {
					// Other gunIds draw the save list for the load choice made with the keys.
					MangeState.mangeState.myAppData.drawSave(g, 1);
					MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1, false,0);
				}
			}
		}
	}



	boolean isLuoye;

	/**
	 * 绘制当前战斗状态的画面
	 * 
	 * @param g
	 *            javax.microedition.lcdui.Graphics
	 */
	public void showResultToUser(Graphics g) {
		if (removeGame2) {
			return;
		}
		switch (gameStatus) {
		case 5:
		case 6:
		case 1:
		case 2:
		case 4:
			// Draw order: map, leaves, flashes, backdrop and streaks, then sprites sorted by row:
			// for each band j from 0 to 39, monsters then members whose py / 8 equals j, so lower
			// sprites cover higher ones. Sprites with py / 8 outside 0 to 39 are not drawn.
			drawMap(g);
			if (isLuoye) {
				MangeState.mangeState.myAppData.drawShuYe(g, 0);
			}
			drawHongping(g);
			drawHongping1(g);
			drawBlackScreen(g);
			drawSudu(g);
			for (int j = 0; j < 40; j++) {
				for (int i = 0; i < monObj.length; i++) {
					if (monObj[i].py / 8 == j) {
						monObj[i].paint(g, zhendongX, zhendongY);
					}
				}
				for (int i = 0; i < playerObj.length; i++) {
					if (playerObj[i].py / 8 == j) {
						playerObj[i].paint(g, zhendongX, zhendongY);
					}
				}
			}
			if (mapID == 5) {
				MangeState.mangeState.myAppData.drawZhegai(g);
			}
			// The menu is hidden while the escape plays.
			if (!drawTaopao) {
				drawFucaidan(g);
			}
			if (gameStatus == 6) {
				drawYiping(g);
				MangeState.mangeState.myAppData.drawZhuanhuan(g);
			} else if (gameStatus != 5) {
				drawUI(g);
				drawHp(g, 0);
				drawAttXinxi(g);
			} else {
				drawUI(g);
				drawHp(g, 1);
				g.setColor(0x00);
				g.fillRect(0, 0, 240, 60);
				g.fillRect(0, 260, 240, 60);
			}

			if (gameStatus == 4) {
				drawXuanzeMon(g);
			}

			// Both skill drivers run every frame in these statuses, since skill animation and
			// damage happen while drawing. drawJinengTs is called inside each of them and again
			// below, so here the banner advances three steps per frame.
			playerJinengAtt(g);
			monJinengAtt(g);
			drawTaopao(g);
			if ((MangeState.mangeState.myAppData.gunId > 20 && MangeState.mangeState.myAppData.gunId < 26)
					|| (MangeState.mangeState.myAppData.gunId > 106 && MangeState.mangeState.myAppData.gunId < 111)
					|| (MangeState.mangeState.myAppData.gunId > 113 && MangeState.mangeState.myAppData.gunId < 117)) {
				g.setColor(0x00);
				g.fillRect(0, 0, 240, 60);
				g.fillRect(0, 260, 240, 60);
			}
			MangeState.mangeState.myAppData.drawMessage(g);
			drawShengli(g);
			drawShengji(g);
			drawShibai(g);
			MangeState.mangeState.myAppData.drawHongkuang(g);

			break;
		case 3:
			MangeState.mangeState.myAppData.drawZhuanhuan(g);
			break;
		case 0:
			// Loading is driven from here: each frame shows progress, adds 2 to loadId, then
			// load() builds whatever belongs to that value.
			MangeState.mangeState.myAppData.drawProcent(g, loadId);
			loadId += 2;
			load();
			MangeState.mangeState.myAppData.drawZhuanhuan(g);
			break;
		}
		// Overlays drawn in every status, after the scene.
		drawJinengTs(g);
		MangeState.mangeState.myAppData.drawTs(g);
		drawBaoji(g);
		drawHei(g);
		drawHei1(g);
	}

	/**
	 * Marks every monster with hp 0 or less with ai_action 8, then checks for victory unless a
	 * party skill is still running.
	 */
	public void monSiwangLogic() {
		for (int i = 0; i < monObj.length; i++) {
			// 8: 死亡状态
			if (monObj[i].ai_action != 8 && monObj[i].hp <= 0) {
				monObj[i].ai_action = 8;
			}
		}
		if (!playerJinengAtt) {
			getMonHp();
		}
	}

	/**
	 * gunId 45 to 46 need playerID 0 and 3 both alive, and gunId 90 to 100 need 0 and 4; otherwise
	 * any member with hp above 0 is enough. If the test fails, the red defeat flash starts.
	 */
	public void playerSiwangLogic() {
		boolean alive = false;
		if (MangeState.mangeState.myAppData.gunId > 44
				&& MangeState.mangeState.myAppData.gunId < 47) {
			if (myPlayer.hp[0] > 0 && myPlayer.hp[3] > 0) {
				alive = true;
			}
		} else if (MangeState.mangeState.myAppData.gunId > 89
				&& MangeState.mangeState.myAppData.gunId < 101) {
			if (myPlayer.hp[0] > 0 && myPlayer.hp[4] > 0) {
				alive = true;
			}
		} else {
			for (int i = 0; i < playerObj.length; i++) {
				if (myPlayer.hp[playerObj[i].playerID] > 0) {
					alive = true;
					break;
				}
			}
		}
		if (!alive) {// 游戏失败
			drawHongping1 = true;
		}
	}

	/**
	 * Which playerXY row each slot uses: one member takes row 0, two take rows 1 and 2, three take
	 * rows 0, 1 and 2.
	 */
	int[][] playerXY1 = { { 0 }, { 1, 2 }, { 0, 1, 2 } };// 表示谁占中间

	/**
	 * Builds num members from bianhuaoId; values 0 to 4 each select a class and its sprite files.
	 * Each member gets its own copies of the zhuangtai, chentu and huifuxiaoguo sprites, so load()
	 * must build those first, as loadId 30 does just before.
	 */
	private void initPlayer(int num) {
		playerObj = new MyPlayerObject[num];
		for (int i = 0; i < num; i++) {
			if (myPlayer.bianhuaoId[i] == 0) {
				playerObj[i] = new MyPlayer1();
				playerObj[i].spx = new SpriteX_2("/zj/waerte.sprite",
						"/zj/waerte.png");
			} else if (myPlayer.bianhuaoId[i] == 1) {
				playerObj[i] = new MyPlayer2();
				playerObj[i].spx = new SpriteX_2("/zj/lilina.sprite",
						"/zj/lilina.png");
			} else if (myPlayer.bianhuaoId[i] == 2) {
				playerObj[i] = new MyPlayer3();
				playerObj[i].spx = new SpriteX_2("/zj/leinade.sprite",
						"/zj/leinade.png");
			} else if (myPlayer.bianhuaoId[i] == 3) {
				playerObj[i] = new npc1();
				playerObj[i].spx = new SpriteX_2("/zj/xilufeisi.sprite",
						"/zj/xilufeisi.png");
				// npc1 in gunId 45 to 49 takes ai_action 9 and height 40, and isShoushang 1 keeps
				// it out of the turn order.
				if (MangeState.mangeState.myAppData.gunId >= 45
						&& MangeState.mangeState.myAppData.gunId < 50) {
					playerObj[i].ai_action = 9;
					playerObj[i].shengao = 40;
					playerObj[i].AI();
					isShoushang = 1;
				}
			} else if (myPlayer.bianhuaoId[i] == 4) {
				playerObj[i] = new npc2();
				playerObj[i].spx = new SpriteX_2("/zj/deke.sprite",
						"/zj/deke.png");
			}
			playerObj[i].zhuangtai = new SpriteX_2(zhuangtai);
			playerObj[i].chentu = new SpriteX_2(chentu);
			playerObj[i].huifu = new SpriteX_2(huifuxiaoguo);
			playerObj[i].playerID = myPlayer.bianhuaoId[i];
			// playerID is the record index used for hp, mp and rank; the slot index i only decides
			// position and portrait slot.
			playerObj[i].px = playerXY[playerXY1[num - 1][i]][0];
			playerObj[i].py = playerXY[playerXY1[num - 1][i]][1];

		}
	}

	int[][] monXY2 = { { 0 }, { 1, 2 }, { 1, 0, 2 } };// 表示谁占中间

	public int mapID1 = 0;// 地图块

	/**
	 * 怪物图片蒙皮
	 */
	public String[] monName = { "/zj/shuyao", "/zj/shirenhua", "/zj/gongshou",
			"/zj/sishen", "/zj/youlingzhanshi", "/zj/fengjingling",
			"/zj/huojingling", "/zj/niutoujushou", "/zj/deke", "/zj/teluoke", };

	/**
	 * 地图等级表
	 */
	public int[][] mapMonRank = { { 50 }, { 05, 5, 5, 10, 15, 15, 10, 10 },
			{ 50 }, { 50 }, { 25 }, { 30 }, { 35 }, { 20 }, {}, { 40 } };
	/**
	 * 怪物最小数量
	 */
	public int[][] mapMonCountMin = { { 1 }, { 1, 1, 1, 1, 1, 1, 2, 2 }, { 1 },
			{ 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, };
	/**
	 * 怪物最大数量
	 */
	public int[][] mapMonCountMax = { { 3 }, { 2, 3, 3, 2, 3, 3, 3, 3 }, { 1 },
			{ 1 }, { 3 }, { 3 }, { 3 }, { 3 }, { 3 }, { 3 }, };
	/**
	 * 怪物类型表
	 */
	public int[][][] mapMonType = { { { 5, 6, 7 } },
			{ { 0 }, { 0, 1 }, { 0, 1 }, { 0 }, { 0, 1 }, { 0, 1 }, { 0, 1, 2 },
					{ 0, 1, 2 } }, { { 9 } }, { { 8 } }, { { 1, 4, 3 } },
			{ { 0, 4, 7 } }, { { 2, 3, 8 } }, { { 8 } }, { { 0 } }, { { 5, 6 } }, };
	/**
	 * 怪物血量表
	 */
	public int[][][] monHp = {
			{ {}, { 125, 125, 125, 290, 325, 325, 290, 290 }, {}, {}, {},
					{ 1350, }, {}, {}, {}, {} },
			{ {}, { 0, 140, 140, 0, 350, 350, 300, 300 }, {}, {}, { 1150, }, {},
					{}, {}, {}, {} },
			{ {}, { 0, 0, 0, 0, 0, 0, 170, 170 }, {}, {}, {}, {},
					{ 1800 }, {}, {}, {}, },
			{ {}, {}, {}, {}, { 960 }, {}, { 1900, }, {}, {}, {}, },
			{ {}, {}, {}, {}, { 1050 }, { 1550, }, {}, {}, {}, {}, },
			{ { 2700, }, {}, {}, {}, {}, {}, {}, {}, {}, { 2200 } },
			{ { 3200, }, {}, {}, {}, {}, {}, {}, {}, {}, { 2400 } },
			{ { 3500, }, {}, { 5000 }, {}, {}, { 1500 }, {}, {}, {}, {}, },
			{ { 0, }, {}, { 99999 }, { 99999 }, {}, {}, { 1950 }, { 750 },
					{}, {}, },
			{ { 99999 }, { 0 }, { 99999 }, {}, {}, {}, {}, {}, {}, {}, } };
	/**
	 * 怪物攻击表
	 */
	public int[][][] monAttack = {
			{ {}, { 40, 40, 40, 65, 120, 120, 65, 65 }, {}, {}, {}, { 205 },
					{}, {}, {}, {} },
			{ {}, { 0, 43, 43, 0, 110, 110, 60, 60 }, {}, {}, { 160 }, {}, {},
					{}, {}, {} },
			{ {}, { 0, 0, 0, 0, 0, 0, 80, 80 }, {}, {}, {}, {}, { 220 }, {},
					{}, {} },
			{ {}, {}, {}, {}, { 180, }, {}, { 225 }, {}, {}, {} },
			{ {}, {}, {}, {}, { 175 }, { 195 }, {}, {}, {}, {} },
			{ { 700 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 270 }, },
			{ { 730 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 280 } },
			{ { 780 }, { 0 }, { 300 }, {}, {}, { 230 }, {}, {}, {}, {} },
			{ { 0 }, {}, { 150 }, { 150 }, {}, {}, { 195 }, { 110 }, {}, {} },
			{ { 1200 }, { 0 }, { 1200 }, {}, {}, {}, {}, {}, {}, {}, }, };
	/**
	 * 怪物击败获得技能值表
	 */
	public int[][][] huodejineng = {
			{ {}, { 2, 2, 2, 3, 4, 4, 3, 3 }, {}, {}, {}, { 24 }, {}, {}, {},
					{} },
			{ {}, { 0, 3, 3, 0, 3, 3, 3, 3 }, {}, {}, { 15 }, {}, {}, {}, {},
					{} },
			{ {}, { 0, 0, 0, 0, 0, 0, 2, 2 }, {}, {}, {}, {}, { 32 }, {}, {},
					{} },
			{ {}, {}, {}, {}, { 18 }, {}, { 34 }, {}, {}, {} },
			{ {}, {}, {}, {}, { 16 }, { 26 }, {}, {}, {}, {} },
			{ { 100 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 40 }, },
			{ { 120 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 38 } },
			{ { 140 }, { 0 }, { 200 }, {}, {}, { 28 }, {}, {}, {}, {} },
			{ { 0 }, { 0 }, { 100 }, { 100 }, {}, {}, { 35 }, { 12 }, {}, {} },
			{ { 500 }, { 0 }, { 500 }, {}, {}, {}, {}, {}, {}, {}, }, };
	/**
	 * 怪物击败获得经验表
	 */
	public int[][][] huodejingyan = {
			{ {}, { 15, 15, 15, 20, 25, 25, 20, 20 }, {}, {}, {}, { 140 }, {},
					{}, {}, {} },
			{ {}, { 0, 20, 20, 0, 25, 25, 20, 20 }, {}, {}, { 120 }, {}, {},
					{}, {}, {} },
			{ {}, { 0, 0, 0, 0, 0, 0, 20, 20 }, {}, {}, {}, {}, { 200 }, {},
					{}, {} },
			{ {}, {}, {}, {}, { 130, }, {}, { 180 }, {}, {}, {} },
			{ {}, {}, {}, {}, { 125 }, { 155 }, {}, {}, {}, {} },
			{ { 300 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 230 }, },
			{ { 350 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 250 } },
			{ { 420 }, { 0 }, { 800 }, {}, {}, { 160 }, {}, {}, {}, {} },
			{ { 0 }, {}, { 100 }, { 100 }, {}, {}, { 190 }, { 70 }, {}, {} },
			{ { 2000 }, { 0 }, { 2000 }, {}, {}, {}, {}, {}, {}, {}, }, };
	/**
	 * 怪物击败获得金钱表
	 */
	public int[][][] huodejinqian = {
			{ {}, { 25, 25, 25, 40, 50, 50, 40, 40 }, {}, {}, {}, { 350 }, {},
					{}, {}, {} },
			{ {}, { 0, 30, 30, 0, 45, 45, 45, 45 }, {}, {}, { 260 }, {}, {},
					{}, {}, {} },
			{ {}, { 0, 0, 0, 0, 0, 0, 40, 40 }, {}, {}, {}, {}, { 420 }, {},
					{}, {} },
			{ {}, {}, {}, {}, { 320, }, {}, { 455 }, {}, {}, {} },
			{ {}, {}, {}, {}, { 290 }, { 380 }, {}, {}, {}, {} },
			{ { 300 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 510 }, },
			{ { 420 }, { 0 }, {}, {}, {}, {}, {}, {}, {}, { 520 } },
			{ { 540 }, { 0 }, { 2000 }, {}, {}, { 400, }, {}, {}, {}, {} },
			{ { 0 }, { 0 }, { 1000 }, { 1000 }, {}, {}, { 470 }, { 200 }, {},
					{} },
			{ { 5000 }, { 0 }, { 5000 }, {}, {}, {}, {}, {}, {}, {}, }, };
	/**
	 * 怪物身高
	 */
	public int[] monShengao = { 75, 55, 55, 65, 70, 75, 65, 100, 70, 85, };
	/**
	 * 场上怪物种类
	 */
	int[] monType;
	/**
	 * Blade sprites shared by drawPlayer1Jineng1 and drawPlayer1Jineng9; each frees them when it
	 * ends.
	 */
	SpriteX_2[] guangxiangzhan;

	/**
	 * 给怪物初始化一个类，记录是哪个怪物种类
	 * 
	 * @param num
	 */
	private void initMon(int num) {
		// num -1 draws a count from 1 to mapMonCountMax, raised to mapMonCountMin if lower. mapID
		// 7 caps it at 2 below rank 18 and raises it to 2 otherwise. Any count above 3 is cut to
		// 3.
		if (num == -1) {
			num = random(mapMonCountMax[mapID][mapID1]) + 1;
			if (num < mapMonCountMin[mapID][mapID1])
				num = mapMonCountMin[mapID][mapID1];
			if (mapID == 7) {
				if (myPlayer.rank[0] < 18) {
					if (num > 2)
						num = 2;
				} else {
					if (num < 2) {
						num = 2;
					}
				}
			}
		}
		if (num > 3)
			num = 3;
		int[][] monNum = new int[10][2];
		monObj = new MonObject[num];
		monType = new int[num];
		for (int i = 0; i < num; i++) {
			monType[i] = mapMonType[mapID][mapID1][random(mapMonType[mapID][mapID1].length)];
		}
		// With three monsters, if monster 0's type differs from both others, monster 2 takes
		// monster 0's type, so at most two kinds appear.
		if (num > 2) {
			if (monType[0] != monType[1] && monType[0] != monType[2])
				monType[2] = monType[0];
		}
		for (int i = 0; i < num; i++) {
			switch (monType[i]) {
			case 0:
				monObj[i] = new MyMon1();
				break;
			case 1:
				monObj[i] = new MyMon2();
				break;
			case 2:
				monObj[i] = new MyMon3();
				break;
			case 3:
				monObj[i] = new MyMon4();
				break;
			case 4:
				monObj[i] = new MyMon5();
				break;
			case 5:
				monObj[i] = new MyBoss3();
				break;
			case 6:
				monObj[i] = new MyBoss4();
				break;
			case 7:
				monObj[i] = new MyBoss2();
				break;
			case 8:
				monObj[i] = new MyBoss5();
				break;
			case 9:
				monObj[i] = new MyBoss1();
				monObj[i].dahuoqiu = new SpriteX_2("/spx/dahuoqiu.sprite",
						"/spx/dahuoqiu.png");
				break;
			}
			// The first monster of each type loads its sprite files; later ones copy that sprite
			// through monNum[type][1], the index of the first. Stats come from the tables at
			// [type][mapID][mapID1], which must exist for the types the map can spawn.
			if (monNum[monType[i]][0] == 0) {
				monObj[i].spx = new SpriteX_2(monName[monType[i]]
						+ ".sprite", monName[monType[i]] + ".png");
				monNum[monType[i]][1] = i;
			} else {
				monObj[i].spx = new SpriteX_2(monObj[monNum[monType[i]][1]].spx);
			}
			monObj[i].siwang = new SpriteX_2(siwang);
			monObj[i].zhuangtai = new SpriteX_2(zhuangtai);
			monObj[i].chentu = new SpriteX_2(chentu);
			monObj[i].huifu = new SpriteX_2(huifuxiaoguo);
			monObj[i].hpMax = monHp[monType[i]][mapID][mapID1];
			monObj[i].hp = monObj[i].hpMax;
			monObj[i].attack = monAttack[monType[i]][mapID][mapID1];
			monObj[i].shengao = monShengao[monType[i]];
			monNum[monType[i]][0]++;
			monObj[i].monID = monType[i];
			// Position from monXY2: with three monsters, monObj[1] stands at monXY1[0].
			monObj[i].px = monXY1[monXY2[num - 1][i]][0];
			monObj[i].py = monXY1[monXY2[num - 1][i]][1];
			monObj[i].dir();
		}
	}

	/**
	 * Returns 0 to num - 1: shifting right by one clears the sign bit, so the remainder is never
	 * negative. num must be above 0.
	 */
	public int random(int num) {
		return (rand.nextInt() >>> 1) % num;
	}


	
	public int direnID;//现在主角攻击的哪个NPC或怪物
	
	//暴击、速度标记
	public boolean drawBaoji;
	//人物技能1（第一个人物）-------------------------------------------------
	int Player1Jineng1X[], Player1Jineng1Y[];//每个点起点坐标
	int Player1Jineng2X[], Player1Jineng2Y[];//每个点跑动坐标
	int Player1Jineng3Y[];//每个点结束Y坐标
	
	
	/**
	 * Picks the routine by the caster's playerID and jinengID: nine routines for each playerID 0
	 * to 2, and drawNpc1Jineng1 for playerID 3. Nothing runs while drawHei is set.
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
	int player1jineng2ID;
	/**
	 * Four blades. Setup charges jinengLowMp[0][0] plus rank[0] once, while guangxiangzhan is
	 * null. Each blade moves from x -100 to px + 20 in 5 frames, with y snapped on the last, and
	 * waits until its timer reaches 25. Then blade 0, and each later blade once the one before
	 * reaches x 340, drops and flies right 30 per frame.
	 */
	public void drawPlayer1Jineng1(Graphics g){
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
			for(int i = 0; i < Player1Jineng1X.length; i++)
			Player1Jineng1X[i] = -100;
			
			Player1Jineng2X = new int[4];
			Player1Jineng1Y = new int[4];
			Player1Jineng2Y = new int[4];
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
		if(drawStartSkill)return;
		
		for(int i = 0; i < 4; i++){
			if(Player1Jineng1Time[i] < 25){
				Player1Jineng1Time[i]++;
				guangxiangzhan[i].setAction(0);
				guangxiangzhan[i].setX(Player1Jineng1X[i]);
				guangxiangzhan[i].setY(Player1Jineng1Y[i]);
				guangxiangzhan[i].paint(g);
				guangxiangzhan[i].nextFrame();
				
				if(Player1Jineng1Frame[i] < Player1Jinengf){
					Player1Jineng1Frame[i]++;
					Player1Jineng1X[i] += (Player1Jineng2X[i] - Player1Jineng1X[i])/Player1Jinengf;
					Player1Jineng1Y[i] += (Player1Jineng2Y[i] - Player1Jineng1Y[i])/Player1Jinengf;
					if(Player1Jineng1Frame[i] == Player1Jinengf)
						if(Player1Jineng1Y[i] != Player1Jineng2Y[i])
							Player1Jineng1Y[i] = Player1Jineng2Y[i];
				}
			}else{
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
						Player1Jineng1Y[i] += (Player1Jineng3Y[i] - Player1Jineng2Y[i])/5;
					}
					if(Player1Jineng1Frame[i] >= Player1Jinengf * 2){
						if(Player1Jineng1X[i] < 340)
							Player1Jineng1X[i] += 30;
						// A blade in x 190 to 219 hits direnID for jinengAttack * attackPoint *
						// (10 to 13) / 400. Steps of 30 cross a 30-pixel window once, so one hit
						// per blade that starts left of 190. Example: 50 * 20 * 12 / 400 = 30.
						if(Player1Jineng1X[i] >= 190 && Player1Jineng1X[i] < 220){
							int damageRoll = random(4)+10;
							if(MangeState.mangeState.myAppData.gunId == 16)damageRoll = 0;
							if(monObj[direnID].hp>0)
								monObj[direnID].lowHp(myPlayer.jinengAttack[0][0] * myPlayer.attackPoint[0] *damageRoll/400,1);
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
						if(Player1Jineng1X[i] >= 190 && Player1Jineng1X[i] < 220){
							int damageRoll = random(4)+10;
							if(MangeState.mangeState.myAppData.gunId == 16)damageRoll = 0;
							if(monObj[direnID].hp>0)
								monObj[direnID].lowHp(myPlayer.jinengAttack[0][0] * myPlayer.attackPoint[0] *damageRoll/400,1);
							drawBaoji = true;
							initZhendong();
						}
					}
				}
			}
		}
		// The skill ends once the last blade reaches 340 and the target has no number popup,
		// freeing its arrays and setting jinengAttID to 2.
		if(Player1Jineng1X[3] >= 340 && !monObj[direnID].drawPiaofen && !monObj[direnID].drawPiaofenD){
			drawSudu = false;//速度为正常速度
			playerObj[playerAttID].ai_action = 0;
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
	int huobaoID[];
	
	/**
	 * Draws dianNum copies of player1jineng2 around (x1,y1): three or four use the shandianXY
	 * offsets, two or fewer use offsets 1 onward on one row. When the animation reaches its last
	 * frame it rewinds and clears drawShandian.
	 */
	public void drawShandian(Graphics g, int x1, int y1){
		if(drawShandian){
			if(dianNum  > 2){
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
			if(player1jineng2.getFrame() == player1jineng2.getSequenceLength() - 1){
				player1jineng2.setFrame(0);
				drawShandian = false;
			}
		}
	}
	
	/**
	 * Phase 0 waits for the wind-up action 11 to end and plays the burst again. Phase 1 walks
	 * right until 70 left of the target. Phase 2 plays the actions in action[] in turn, each hit
	 * found by attJiance dealing /500. Phase 3 walks back 10 per frame, then cleans up once
	 * ai_action is 0.
	 */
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
		
		if(player1jineng2ID == 0){
			if(playerObj[playerAttID].spx.getAction() == 11)
				if(playerObj[playerAttID].actionEnd()){
					drawStartSkill = true;
					player1jineng2ID = 1;
				}
		}else if(player1jineng2ID == 1){
			// The right key walks the player until it stands 70 left of the monster.
			if(playerObj[playerAttID].px < monObj[direnID].px-70)
				playerObj[playerAttID].Input(MyPam.PHONE_RIGHT);
			else{
				player1jineng2ID = 2;
				playerObj[playerAttID].xSpd = 0;
			}
		}else if(player1jineng2ID == 2){
			playerObj[playerAttID].spx.setAction(action[actionID]);
			if(playerObj[playerAttID].actionEnd()){
				if(actionID < action.length - 1){
					actionID++;
					dianNum = random(3)+2;
				}else{
					playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
					player1jineng2ID = 3;
				}
			}
			if(playerObj[playerAttID].attJiance()){
				int damageRoll = random(4)+10;
				if(MangeState.mangeState.myAppData.gunId == 16)damageRoll = 0;
				// Example: jinengAttack 50, attackPoint 20 and damageRoll 12 give 50 * 20 * 12 /
				// 500 = 24 per hit.
				if(monObj[direnID].hp > 0)
				monObj[direnID].lowHp(
						myPlayer.jinengAttack[0][1] * myPlayer.attackPoint[0] *damageRoll/500,1);
				drawBaoji = true;
				initZhendong();
				drawShandian = true;
			}
		}else if(player1jineng2ID == 3){
			if(!drawShandian){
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
	/**
	 * Walks in, then action 3; 8 frames before its end, explosions 0, 2 and 4 fire and direnID
	 * takes /200. Action 5, 6 frames before its end, fires 1, 3 and 5 for the same damage.
	 */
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
				playerObj[playerAttID].Input(MyPam.PHONE_RIGHT);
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
				int damageRoll = random(4)+10;
				if(MangeState.mangeState.myAppData.gunId == 16)damageRoll = 0;
				if(monObj[direnID].hp > 0)
					monObj[direnID].lowHp(myPlayer.jinengAttack[0][2] * myPlayer.attackPoint[0] *damageRoll/200,1);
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
					int damageRoll = random(4)+10;
					if(MangeState.mangeState.myAppData.gunId == 16)damageRoll = 0;
					if(monObj[direnID].hp > 0)
						monObj[direnID].lowHp(myPlayer.jinengAttack[0][2] * myPlayer.attackPoint[0] *damageRoll/200,1);
				}
				if(playerObj[playerAttID].actionEnd()){
					playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
				}
			}
			for(int i = 0; i < player1jineng3ID.length; i++){
				if(player1jineng3ID[i] == 2){
					// Explosions sit on a grid from the caster's sprite: x + 20 + (i % 3) * 45, y
					// - 30 + (i / 3) * 60. Example: i 4 is at x + 65, y + 30.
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














    /**
     * Three rows of six explosions, one row at each monXY1 y. Frame 1 of action 3 starts the first
     * of each row; each explosion at its frame 6 lights the next, so they chain right 35 pixels
     * apart. When the last of row 2 reaches frame 6, every living monster takes /100: 50 * 20 * 12
     * / 100 = 120.
     */
    public void drawPlayer1Jineng4(Graphics g) {
        if (player1jineng4 == null) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[0] -= myPlayer.jinengLowMp[0][3] + myPlayer.rank[0];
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
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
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
                            if (j < player1jineng4ID[i].length - 1) {
                                if (player1jineng4ID[i][j + 1] == 0) {
                                    player1jineng4ID[i][j + 1] = 2;
                                }
                            }
                            if (i == 2 && j == player1jineng4ID[i].length - 1) {
                                for (int k = 0; k < monObj.length; k++) {
                                    int damageRoll = random(4) + 10;
                                    if (MangeState.mangeState.myAppData.gunId == 16) {
                                        damageRoll = 0;
                                    }
                                    if (monObj[k].hp > 0)
                                        monObj[k].lowHp(myPlayer.jinengAttack[0][3]
                                                * myPlayer.attackPoint[0] * damageRoll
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

            // The end waits on monster 0's popups, not on direnID's.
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


    int[] huobaoshunxu = {1, 2, 0};

    int[] boss1jineng1X;
    int[] boss1jineng1Y;


    /**
     * Six fireballs fly right from (0,0). Each frame x grows by (240 - boss1jineng1X1[i]) /
     * boss1jineng1Frame[i] and y by boss1jineng1Y1[i] / boss1jineng1Frame[i]: ball 0 moves 9 and
     * 14. Ball i + 1 launches when ball i reaches frame 8, and each arrival hits every living
     * monster.
     */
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
            // Runs until the sixth explosion has finished, that is until baozhaID[5] is 2.
            if (baozhaID[baozhaID.length - 1] < 2) {
                for (int i = 0; i < boss1jineng1.length; i++) {
                    if (boss1jineng1ID[i] == 1) {
                        boss1jineng1[i].setX(boss1jineng1X[i]);
                        boss1jineng1[i].setY(boss1jineng1Y[i]);
                        boss1jineng1[i].paint(g);
                        boss1jineng1[i].nextFrame();
                        if (boss1jineng1f[i] < boss1jineng1Frame[i]) {
                            boss1jineng1f[i]++;
                            boss1jineng1X[i] += (240 - boss1jineng1X1[i])
                                    / boss1jineng1Frame[i];
                            boss1jineng1Y[i] += boss1jineng1Y1[i] / boss1jineng1Frame[i];
                        } else {
                            boss1jineng1ID[i] = 2;
                            baozhaID[i] = 1;
                            for (int j = 0; j < monObj.length; j++) {
                                drawBaoji = true;
                                initZhendong();
                                int damageRoll = random(4) + 10;
                                if (MangeState.mangeState.myAppData.gunId == 16) {
                                    damageRoll = 0;
                                }
                                // Six impacts each divide by 600. With jinengAttack 20,
                                // attackPoint 5 and damageRoll 12, each impact deals 20*5*12/600 = 2, and
                                // six give 12, the same as drawPlayer1Jineng4's single /100 hit.
                                if (monObj[j].hp > 0)
                                    monObj[j].lowHp(myPlayer.jinengAttack[0][4]
                                            * myPlayer.attackPoint[0] * damageRoll / 600, 1);
                            }
                        }
                    }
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
                // After the first explosion, one huobao plays on monster slots 1, 2 and 0 in the
                // order of huobaoshunxu.
                if (baozhaID[0] > 0) {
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
                if (monObj[0].drawPiaofen || monObj[0].drawPiaofenD) return;
                drawSudu = false;
                monObj[direnID].ai_action = 0;
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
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

    /**
     * Three waves: actions 4, 3 and 5 in turn, each firing the bolt at a given frame. The bolt
     * moves 18 per frame toward the target, leaving an explosion at every other step, and on
     * reaching the target's x hits it for /300. Each wave ends when its furthest explosion
     * finishes, and the third ends the skill.
     */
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
                    // From x 64 to a target at 176 takes 7 steps of 18, with explosions at steps
                    // 0, 2, 4 and 6. huobaoID holds 10, so a trip must take at most 10 steps, 180
                    // pixels.
                    if (guangboX < monObj[direnID].px) {
                        guangboX += 18;
                        if (huobaoSpd % 2 == 0) {
                            huobaoID[huobaoSpd] = guangboX;
                        }
                        huobaoSpd++;
                    } else {
                        guangboX = -100;
                        drawBaoji = true;
                        initZhendong();
                        int damageRoll = random(4) + 10;
                        if (MangeState.mangeState.myAppData.gunId == 16) {
                            damageRoll = 0;
                        }
                        if (monObj[direnID].hp > 0)
                            monObj[direnID].lowHp(myPlayer.jinengAttack[0][5]
                                    * myPlayer.attackPoint[0] * damageRoll / 300, 1);
                        guangboID = 2;
                    }
                }

            }
        } else {
            if (monObj[0].drawPiaofen || monObj[0].drawPiaofenD) return;
            drawSudu = false;
            monObj[direnID].ai_action = 0;
            playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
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


    /**
     * Same walk-in and action chain as drawPlayer1Jineng2, but each hit strikes every living
     * monster for /400, and three explosions play on the monster slots during the attack.
     */
    public void drawPlayer1Jineng7(Graphics g) {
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
            if (playerObj[playerAttID].px < monObj[direnID].px - 70) {
                playerObj[playerAttID].Input(MyPam.PHONE_RIGHT);
            } else {
                player1jineng2ID = 2;
                playerObj[playerAttID].xSpd = 0;
            }
        } else if (player1jineng2ID == 2) {
            playerObj[playerAttID].spx.setAction(action[actionID]);
            if (playerObj[playerAttID].actionEnd()) {
                if (actionID < action.length - 1) {
                    actionID++;
                    dianNum = random(3) + 2;
                } else {
                    playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
                    player1jineng2ID = 3;
                }
            }
            if (playerObj[playerAttID].attJiance()) {
                int damageRoll = random(4) + 10;
                if (MangeState.mangeState.myAppData.gunId == 16) {
                    damageRoll = 0;
                }
                for (int i = 0; i < monObj.length; i++) {
                    if (monObj[i].hp > 0)
                        monObj[i].lowHp(myPlayer.jinengAttack[0][6]
                                * myPlayer.attackPoint[0] * damageRoll / 400, 1);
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

        drawShandian(g, monObj[direnID].px, monObj[direnID].py - 40);
    }

    int[] action1 = {2, 3, 4, 5};






    int[] Player2Jineng1X;
    int[] Player2Jineng1Y;
    int[] Player2Jineng1X1;
    int[] Player2Jineng1Y1;
    int[] Player2Jineng1X2;
    int[] Player2Jineng1Y2;
    int[] Player2Jineng1f;
    SpriteX_2[] huoqiu;
    Image touying;

    //技能流星火雨（10个）
    SpriteX_2[] dahuoqiu;
    int[] dahuoqiuX;
    int[] dahuoqiuY;
    int[] guangY;

    //技能闪电风暴
    SpriteX_2 player1jineng2;
    SpriteX_2[][] tu;
    int[][] tuID;
    int tuID1;
    int tuID2;
    int fengsudu;
    int[] fengbaoX;

    /**
     * Party home positions; with kuaiWidth 32 these are (64,229), (32,186) and (32,272). Row 0 is
     * also where a skill caster moves.
     */
    int[][] playerXY = {{kuaiWidth * 2, 320 - kuaiWidth * 3 + 5},
            {kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10},
            {kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2 + 0}};

    SpriteX_2[] bingzhu;
    int[] bingzhuID;
    int[] bingzhuX;
    int[] bingzhuY;


    /**
     * Same walk-in and action1 chain as drawPlayer1Jineng2, hitting direnID for /400, while three
     * storms cross the rows given by fengbaoY1 at 10 per frame, leaving dust sprites behind them.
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
                fengbaoX[i] = i * -60;
            }
            fengsudu = 10;
            dianNum = random(3) + 2;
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
        } else if (player1jineng2ID == 1) { //走到对人前方
            if (playerObj[playerAttID].px < monObj[direnID].px - 70) {
                playerObj[playerAttID].Input(MyPam.PHONE_RIGHT);
            } else {
                player1jineng2ID = 2;
                playerObj[playerAttID].xSpd = 0;
            }
        } else if (player1jineng2ID == 2) { //攻击
            playerObj[playerAttID].spx.setAction(action1[actionID]);
            if (playerObj[playerAttID].actionEnd()) {
                // The actions in action1 play in order. The key release is sent only after the last
                // one ends.
                if (actionID < action1.length - 1) {
                    actionID++;
                    dianNum = random(3) + 2;
                } else {
                    playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
                    player1jineng2ID = 3;
                }
            }
            if (playerObj[playerAttID].attJiance()) {
                // The multiplier is 10 to 13. For example, jinengAttack 50 with attackPoint 8 and
                // damageRoll 12 gives 50*8*12/400 = 12. With gunId 16 the damage is always 0.
                int damageRoll = random(4) + 10;
                if (MangeState.mangeState.myAppData.gunId == 16) {
                    damageRoll = 0;
                }
                if (monObj[direnID].hp > 0) {
                    monObj[direnID].lowHp(myPlayer.jinengAttack[0][7] * myPlayer.attackPoint[0] * damageRoll / 400, 1);
                }
                drawBaoji = true;
                initZhendong();
                drawShandian = true;
            }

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

    int[] action2 = {2, 2, 2, 2, 2, 2, 2, 2, 2};

    //流星火雨
    public void drawPlayer1Jineng9(Graphics g) {
        // Ten fireballs, each on a random row with its blade on a different random row. Ball i
        // starts when ball i - 1 passes x 120 and moves 20 per frame. At x 201 to 230 it hits
        // every living monster on either row for /1500 and is sent to x 1000, so each ball hits
        // once.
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
            player1jineng2ID = 2;
        } else if (player1jineng2ID == 2) { //攻击
            playerObj[playerAttID].spx.setAction(action2[actionID]);
            if (playerObj[playerAttID].actionEnd()) {
                if (actionID < action2.length - 1) {
                    actionID++;
                } else {
                    playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
                    player1jineng2ID = 3;
                }
            }

            for (int i = 0; i < dahuoqiu.length; i++) {
                if (i == 0) {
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
                if (dahuoqiuX[i] > 200 && dahuoqiuX[i] <= 230) {
                    for (int j = 0; j < monObj.length; j++) {
                        if (monObj[j].hp > 0) {
                            if (monObj[j].py == monXY1[guangY[i]][1]
                                    || monObj[j].py == monXY1[dahuoqiuY[i]][1]) {
                                drawBaoji = true;
                                initZhendong();
                                int damageRoll = random(4) + 10;
                                if (MangeState.mangeState.myAppData.gunId == 16) {
                                    damageRoll = 0;
                                }
                                if (monObj[j].hp > 0) {
                                    monObj[j].lowHp(myPlayer.jinengAttack[0][8] * myPlayer.attackPoint[0] * damageRoll / 1500, 1);
                                }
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
        // The wind-up is actions 1 then 2 before the burst; then actions 3 and 4 play while six
        // fireballs fly. Ball i moves X1 / frames and Y1 / frames per frame from its start and
        // snaps to X2, Y2 on its last frame; it starts once ball i - 1 has passed frame 7.
        // Example: ball 0 moves 196 / 18 = 10 in x.
        if (huoqiu == null) {
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(11);
            myPlayer.mp[1] -= myPlayer.jinengLowMp[1][0] + myPlayer.rank[1];
            huoqiu = new SpriteX_2[6];
            baozha = new SpriteX_2[6];
            huoqiu[0] = new SpriteX_2("/spx/huoqiu.sprite", "/spx/huoqiu.png");
            huoqiu[0].setTransform(2);
            baozha[0] = new SpriteX_2(juqixiaoguo);
            baozha[0].setFrame(0);
            for (int i = 1; i < 6; i++) {
                huoqiu[i] = new SpriteX_2(huoqiu[0]);
                baozha[i] = new SpriteX_2(baozha[0]);
                baozha[i].setAction(0);
            }
            try {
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
            Player2Jineng1Y[0] = -20;
            Player2Jineng1Y[1] = 0;
            Player2Jineng1Y[2] = 20;
            Player2Jineng1Y[3] = -20;
            Player2Jineng1Y[4] = 0;
            Player2Jineng1Y[5] = 20;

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
                    if (Player2Jineng1f[i - 1] > 7) {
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

                    // A shadow follows each ball at its landing y, shifted with the shake.
                    g.drawImage(touying, Player2Jineng1X[i] - zhendongX, Player2Jineng1Y2[i] - zhendongY, 3);
                } else if (Player2Jineng1f[i] > 0 && baozha[i].getFrame() < baozha[i].getSequenceLength() - 1) {
                    // Damage is applied only on the explosion's first frame, once per ball. The
                    // six balls hit separately, each for jinengAttack*attackPoint*damageRoll/600.
                    if (baozha[i].getFrame() == 0) {
                        drawBaoji = true;
                        initZhendong();
                        int damageRoll = random(4) + 10;
                        if (MangeState.mangeState.myAppData.gunId == 16) {
                            damageRoll = 0;
                        }
                        if (monObj[direnID].hp > 0) {
                            monObj[direnID].lowHp(myPlayer.jinengAttack[1][0] * myPlayer.attackPoint[1] * damageRoll / 600, 1);
                        }
                    }
                    baozha[i].setX(Player2Jineng1X[i]);
                    baozha[i].setY(Player2Jineng1Y[i]);
                    baozha[i].paint(g);
                    baozha[i].nextFrame();
                }
            }
        }
        // Ends when the sixth explosion reaches its last frame and the target has no popup.
        if (baozha[5].getFrame() == baozha[5].getSequenceLength() - 1) {
            if (!monObj[direnID].drawPiaofen && !monObj[direnID].drawPiaofenD) {
                player2Jineng1ID = 0;
                drawSudu = false;
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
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







    /**
     * Monster positions; with kuaiWidth 32 these are (176,229), (208,186) and (208,272). Row 0 is
     * where a monster skill caster moves.
     */
    int[][] monXY1 = {
        {240 - kuaiWidth * 2, 320 - kuaiWidth * 3 + 5},
        {240 - kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth/2+10},
        {240 - kuaiWidth, 320 - kuaiWidth * 1-kuaiWidth/2}
    };
    //技能2
    int player2Jineng1ID;
    //技能3
    int player2Jineng3ID;
    //技能4
    SpriteX_2[] fengbao;
    int missY;
    int player2Jineng4ID;
    //技能5
    Image fangyutisheng;
    //技能6
    int player2Jineng6ID;
    private xue[] xue;
    int rTime = 1;
    int yuTime;
    SpriteX_2[] du;
    int player3jineng1ID;

    /**
     * Three ice pillars, one on each monXY1 slot. Three frames before a pillar ends, the first
     * living monster whose py equals that slot's y is hit. Ends when pillar 2 ends.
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
        if (drawStartSkill) {
            return;
        }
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
                    if (bingzhu[i].getFrame() == bingzhu[i].getSequenceLength() - 3) {
                        for (int j = 0; j < monObj.length; j++) {
                            if (monObj[j].hp > 0) {
                                if (monObj[j].py == bingzhuY[i]) {
                                    drawBaoji = true;
                                    initZhendong();
                                    // Damage is jinengAttack * attackPoint * damageRoll / 100 in integer
                                    // maths. With attack 50, point 3 and damageRoll 12 that gives 18.
                                    // When gunId is 16, damageRoll is 0 and the hit does nothing.
                                    int damageRoll = random(4) + 10;
                                    if (MangeState.mangeState.myAppData.gunId == 16) {
                                        damageRoll = 0;
                                    }
                                    monObj[j].lowHp(myPlayer.jinengAttack[1][1] * myPlayer.attackPoint[1] * damageRoll / 100, 1);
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
        if (bingzhuID[bingzhuID.length - 1] == 2) {
            if (!monObj[0].drawPiaofen && !monObj[0].drawPiaofenD) {
                player2Jineng1ID = 0;
                drawSudu = false;
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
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
     * After the wind-up, initHuifu starts every frame for each living member until member 0's heal
     * effect is two frames from its end; then each living member gains 30 percent of hpmax once.
     * Example: hpmax 250 gives 75.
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
                    playerObj[i].addHp(myPlayer.hpmax[playerObj[i].playerID] * 30 / 100);
                }
            }
            player2Jineng3ID = 5;
        }
        if (player2Jineng3ID == 5) {
            if (!playerObj[0].drawPiaofen && !playerObj[0].drawPiaofenD && !playerObj[0].drawHuifu) {
                drawSudu = false;
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
                player2Jineng3ID = 0;
                drawBlackScreen = false;
                jinengAttID = 2;
            }


        }
    }

    /**
     * Three storms start at x 0 and move 10 per frame on the fengbaoY1 rows. Storm 0 hits each
     * living monster while its x is in [px, px + 10), which a 10-pixel step enters once. Ends when
     * storm 2 passes 290.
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
                if (tuID1 < tuID[i].length - 1 && fengbaoX[i] > 10 && tuID2 % 2 == 1) {
                    tuID[i][tuID1] = fengbaoX[i];
                    if (i == 0) {
                        tuID1++;
                    }
                }
            }
        }
        for (int i = 0; i < monObj.length; i++) {
            if (fengbaoX[0] >= monObj[i].px && fengbaoX[0] < monObj[i].px + 10 && monObj[i].hp > 0) {
                drawBaoji = true;
                initZhendong();
                int damageRoll = random(4) + 10;
                if (MangeState.mangeState.myAppData.gunId == 16) {
                    damageRoll = 0;
                }
                if (monObj[i].hp > 0) {
                    monObj[i].lowHp(myPlayer.jinengAttack[1][3] * myPlayer.attackPoint[1] * damageRoll / 100, 1);
                }
            }
        }
        if (fengbaoX[fengbao.length - 1] > 290 && !monObj[0].drawPiaofen && !monObj[0].drawPiaofenD) {


            drawSudu = false;
            playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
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
     * After the heal effect, the icon rises 18 per frame to 72, then 1 per frame to 90, 22 frames
     * in all. Then defendPoint is saved into defendTemp if member 0 has no active timer, members
     * without one gain 60, and every timer is set to 4.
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
                g.drawImage(fangyutisheng, playerObj[i].px, playerObj[i].py - 30 - missY, 17);
            }
            if (missY < 60) {
                missY += 18;
            } else if (missY < 90) {
                missY += 1;
            } else {
                missY = 0;
                player2Jineng3ID = 5;
                if (playerObj[0].zengjiaFangTime <= 0) {
                    defendTemp = new int[myPlayer.defendPoint.length];
                    for (int i = 0; i < defendTemp.length; i++) {
                        defendTemp[i] = myPlayer.defendPoint[i];
                    }
                }
                for (int i = 0; i < playerObj.length; i++) {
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
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
                player2Jineng3ID = 0;
                drawBlackScreen = false;
                jinengAttID = 2;
            }


        }
    }

    /**
     * Starts with rainC flakes and adds 10 per frame up to 100; rTime is set back to 1 each time,
     * so the even test passes on every frame. xueCount keeps the flakes already falling.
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
     * Replaces the array with count new flakes, then copies the old ones into the lower slots, so
     * growing keeps them and shrinking drops the highest ones.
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
     * 70 frames of snow; every 7th frame each living monster takes /900, 10 hits in all. An ice
     * pillar jumps to a random monster slot each time it finishes. The end resets rainC, rTime and
     * yuTime, which drawBoss1Jineng4 also uses.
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
                        int damageRoll = random(4) + 10;
                        if (MangeState.mangeState.myAppData.gunId == 16) {
                            damageRoll = 0;
                        }
                        if (monObj[i].hp > 0) {
                            monObj[i].lowHp(myPlayer.jinengAttack[1][5] * myPlayer.attackPoint[1] * damageRoll / 900, 1);
                        }
                    }
                }
            }
            bingzhu[0].setX(monXY1[bingzhuY[0]][0]);
            bingzhu[0].setY(monXY1[bingzhuY[0]][1]);
            bingzhu[0].paint(g);
            bingzhu[0].nextFrame();
            if (bingzhu[0].getFrame() == bingzhu[0].getSequenceLength() - 1) {
                bingzhuY[0] = random(3);
            }
        } else {
            if (!monObj[0].drawPiaofen && !monObj[0].drawPiaofenD) {
                drawSudu = false;
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
                xue = null;
                SpriteX_2.removeAllSpx();
                bingzhu = null;
                bingzhuY = null;
                player2Jineng6ID = 0;
                rainC = 10;
                rTime = 1;
                yuTime = 0;
                drawBlackScreen = false;
                jinengAttID = 2;
            }
        }


    }



	/**
	 * As drawPlayer2Jineng1, but each explosion's first frame hits every living monster for /1000,
	 * and an ice pillar hops between random monster slots.
	 */
	public void drawPlayer2Jineng7(Graphics g) {
		if (huoqiu == null) {
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(11);
			myPlayer.mp[1] -= myPlayer.jinengLowMp[1][6] + myPlayer.rank[1];
			bingzhu = new SpriteX_2[1];
			bingzhuY = new int[1];
			bingzhu[0] = new SpriteX_2("/spx/bingdong.sprite",
					"/spx/bingdong.png");
			huoqiu = new SpriteX_2[6];
			baozha = new SpriteX_2[6];
			huoqiu[0] = new SpriteX_2("/spx/huoqiu.sprite", "/spx/huoqiu.png");
			huoqiu[0].setTransform(2);
			baozha[0] = new SpriteX_2(juqixiaoguo);
			baozha[0].setFrame(0);
			for (int i = 1; i < 6; i++) {
				huoqiu[i] = new SpriteX_2(huoqiu[0]);
				baozha[i] = new SpriteX_2(baozha[0]);
				baozha[i].setAction(0);
			}
			try {
				touying = Image.createImage("/game2/touying.png");
			} catch (Exception e) {
			}
			Player2Jineng1X = new int[6];
			Player2Jineng1Y = new int[6];
			Player2Jineng1X1 = new int[6];
			Player2Jineng1Y1 = new int[6];
			Player2Jineng1X2 = new int[6];
			Player2Jineng1Y2 = new int[6];
			Player2Jineng1f = new int[6];
			Player2Jineng1Y[0] = -20;
			Player2Jineng1Y[1] = 0;
			Player2Jineng1Y[2] = 20;
			Player2Jineng1Y[3] = -20;
			Player2Jineng1Y[4] = 0;
			Player2Jineng1Y[5] = 20;
			Player2Jineng1X1[0] = monXY1[0][0] + 20;
			Player2Jineng1Y1[0] = (monXY1[0][1] - 20) - Player2Jineng1Y[0];
			Player2Jineng1X1[1] = monXY1[0][0] - 10;
			Player2Jineng1Y1[1] = (monXY1[0][1]) - Player2Jineng1Y[1];
			Player2Jineng1X1[2] = monXY1[0][0] + 20;
			Player2Jineng1Y1[2] = (monXY1[0][1] + 20) - Player2Jineng1Y[2];
			Player2Jineng1X1[3] = monXY1[0][0] + 20;
			Player2Jineng1Y1[3] = (monXY1[0][1] - 20) - Player2Jineng1Y[0];
			Player2Jineng1X1[4] = monXY1[0][0] - 10;
			Player2Jineng1Y1[4] = (monXY1[0][1]) - Player2Jineng1Y[1];
			Player2Jineng1X1[5] = monXY1[0][0] + 20;
			Player2Jineng1Y1[5] = (monXY1[0][1] + 20) - Player2Jineng1Y[2];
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
			if (playerObj[playerAttID].spx.getAction() != 1
					&& playerObj[playerAttID].spx.getAction() != 2) {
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
		drawStartSkill(g, playerObj[playerAttID].px,
				playerObj[playerAttID].py - 30);
		if (drawStartSkill) {
			return;
		}
		// 起手式都结束了开始画技能
		if (playerObj[playerAttID].spx.getAction() == 2
				&& playerObj[playerAttID].actionEnd()) {
			playerObj[playerAttID].spx.setAction(3);
		}
		if (playerObj[playerAttID].actionEnd()
				&& playerObj[playerAttID].spx.getAction() == 3) {
			playerObj[playerAttID].spx.setAction(4);
		}
		if (playerObj[playerAttID].spx.getAction() > 2) {
			for (int i = 0; i < 6; i++) {
				// <--------运动到位/技能攻击
				if (i > 0) {
					if (Player2Jineng1f[i - 1] > 7
							&& Player2Jineng1f[i] < Player2Jineng1Frame[i]) {
						Player2Jineng1f[i]++;
						if (Player2Jineng1f[i] == Player2Jineng1Frame[i]) {
							Player2Jineng1X[i] = Player2Jineng1X2[i];
							Player2Jineng1Y[i] = Player2Jineng1Y2[i];
						} else {
							Player2Jineng1X[i] += (Player2Jineng1X1[i] / Player2Jineng1Frame[i]);
							Player2Jineng1Y[i] += (Player2Jineng1Y1[i] / Player2Jineng1Frame[i]);
						}
					}
				} else {
					if (Player2Jineng1f[i] < Player2Jineng1Frame[i]) {
						Player2Jineng1f[i]++;
						if (Player2Jineng1f[i] == Player2Jineng1Frame[i]) {
							Player2Jineng1X[i] = Player2Jineng1X2[i];
							Player2Jineng1Y[i] = Player2Jineng1Y2[i];
						} else {
							Player2Jineng1X[i] += (Player2Jineng1X1[i] / Player2Jineng1Frame[i]);
							Player2Jineng1Y[i] += (Player2Jineng1Y1[i] / Player2Jineng1Frame[i]);
						}
					}
				}
				// --------->
				if (Player2Jineng1f[i] > 0
						&& Player2Jineng1f[i] < Player2Jineng1Frame[i]) {
					huoqiu[i].setX(Player2Jineng1X[i]);
					huoqiu[i].setY(Player2Jineng1Y[i]);
					huoqiu[i].paint(g);
					huoqiu[i].nextFrame();
					g.drawImage(touying, Player2Jineng1X[i] - zhendongX, Player2Jineng1Y2[i]
							- zhendongY, MyPam.CENTER);
				} else if (Player2Jineng1f[i] > 0
						&& baozha[i].getFrame() < baozha[i].getSequenceLength() - 1) {
					if (baozha[i].getFrame() == 0) {
						for (int j = 0; j < monObj.length; j++) {
							if (monObj[j].hp > 0) {
								drawBaoji = true;
								initZhendong();
								int damageRoll = random(4) + 10;
								if (MangeState.mangeState.myAppData.gunId == 16) {
									damageRoll = 0;
								}
								if (monObj[j].hp > 0) {
									monObj[j]
											.lowHp(
													myPlayer.jinengAttack[1][6]
															* myPlayer.attackPoint[1]
															* damageRoll / 1000, 1);
								}
							}
						}
					}
					baozha[i].setX(Player2Jineng1X[i]);
					baozha[i].setY(Player2Jineng1Y[i]);
					baozha[i].paint(g);
					baozha[i].nextFrame();
				}
			}
			bingzhu[0].setX(monXY1[bingzhuY[0]][0]);
			bingzhu[0].setY(monXY1[bingzhuY[0]][1]);
			bingzhu[0].paint(g);
			bingzhu[0].nextFrame();
			if (bingzhu[0].getFrame() == bingzhu[0].getSequenceLength() - 1) {
				bingzhuY[0] = random(3);
			}
		}
		if (baozha[5].getFrame() == baozha[5].getSequenceLength() - 1
				&& !monObj[direnID].drawPiaofen
				&& !monObj[direnID].drawPiaofenD) {
			player2Jineng1ID = 0;
			drawSudu = false;
			playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
			bingzhu[0].removeAllSpx();
			bingzhu = null;
			bingzhuY = null;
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
	
	/**
	 * Five bolts: whenever no bolt is showing and shandianID has passed 12, a new strike of 2 to 4
	 * bolts hits direnID for /500 and player2Jineng1ID counts up; at 6 the skill ends.
	 */
	public void drawPlayer2Jineng8(Graphics g) {
		if (player1jineng2 == null) {
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(11);
			myPlayer.mp[1] -= myPlayer.jinengLowMp[1][7] + myPlayer.rank[1];
			player1jineng2 = new SpriteX_2("/spx/shandian.sprite",
					"/spx/shandian.png");
		}

		if (player2Jineng1ID == 0) {
			if (playerObj[playerAttID].spx.getAction() != 1
					&& playerObj[playerAttID].spx.getAction() != 2) {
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
		drawStartSkill(g, playerObj[playerAttID].px,
				playerObj[playerAttID].py - 30);
		if (drawStartSkill) {
			return;
		}

		// 起手式都结束了开始画技能
		if (player2Jineng1ID > 0 && player2Jineng1ID < 6) {
			if (playerObj[playerAttID].spx.getAction() == 2
					&& playerObj[playerAttID].actionEnd()) {
				playerObj[playerAttID].spx.setAction(3);
			}
			if (playerObj[playerAttID].actionEnd()
					&& playerObj[playerAttID].spx.getAction() == 3) {
				playerObj[playerAttID].spx.setAction(4);
			}

			if (!drawShandian && shandianID > 12) {
				dianNum = random(3) + 2;
				drawShandian = true;
				player2Jineng1ID++;
				shandianID = 0;
				drawBaoji = true;
				initZhendong();
				int damageRoll = random(4) + 10;
				if (MangeState.mangeState.myAppData.gunId == 16) {
					damageRoll = 0;
				}
				if (monObj[direnID].hp > 0) {
					monObj[direnID]
							.lowHp(
									myPlayer.jinengAttack[1][7]
											* myPlayer.attackPoint[1] * damageRoll
											/ 500, 1);
				}
			}
			shandianID++;
		} else if (player2Jineng1ID == 6 && !drawShandian
				&& !monObj[direnID].drawPiaofen && !monObj[direnID].drawPiaofenD) {
			drawSudu = false;
			playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
			player1jineng2.removeAllSpx();
			player1jineng2 = null;

			player2Jineng1ID = 0;
			dianNum = 0;
			shandianID = 0;
			drawBlackScreen = false;
			jinengAttID = 2;
		}
		drawShandian(g, monObj[direnID].px, monObj[direnID].py - 40);
	}

	
	/**
	 * Storms at 20 per frame, restarted from x 0 twice when storm 2 passes 270, so three passes.
	 * While storm 2 is below 290, a bolt lands every 13 frames or more and hits every living
	 * monster for /300; bolts are drawn over all three monster slots.
	 */
	public void drawPlayer2Jineng9(Graphics g) {
		if (fengbao == null) {
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(11);
			myPlayer.mp[1] -= myPlayer.jinengLowMp[1][8] + myPlayer.rank[1];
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
			player1jineng2 = new SpriteX_2("/spx/shandian.sprite",
					"/spx/shandian.png");
		}

		if (player2Jineng4ID == 0) {
			if (playerObj[playerAttID].spx.getAction() != 1
					&& playerObj[playerAttID].spx.getAction() != 2) {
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

		// 起手式都结束了开始画技能
		if (playerObj[playerAttID].spx.getAction() == 2
				&& playerObj[playerAttID].actionEnd()) {
			playerObj[playerAttID].spx.setAction(3);
		}
		if (playerObj[playerAttID].actionEnd()
				&& playerObj[playerAttID].spx.getAction() == 3) {
			playerObj[playerAttID].spx.setAction(4);
			player2Jineng3ID = 3;

		}
		if (playerObj[playerAttID].spx.getAction() > 2) {// 技能动作
			for (int i = 0; i < fengbao.length; i++) {
				fengbao[i].setX(fengbaoX[i]);
				fengbao[i].setY(monXY1[fengbaoY1[i%3]][1]);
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
				fengbaoX[i] += fengsudu * 2;
				tuID2++;
				if (tuID1 < tuID[i].length - 1 && fengbaoX[i] > 10 && tuID2 % 2 == 1) {
					tuID[i][tuID1] = fengbaoX[i];
					if (i == 0) {
						tuID1++;
					}
				}
			}
			if (fengbaoX[fengbao.length - 1] < 290) {
				if (!drawShandian && shandianID > 12) {
					dianNum = 1;
					drawShandian = true;
					shandianID = 0;
					drawBaoji = true;
					initZhendong();
					int damageRoll = random(4) + 10;
					if (MangeState.mangeState.myAppData.gunId == 16) {
						damageRoll = 0;
					}
					for (int i = 0; i < monObj.length; i++) {
						if (monObj[i].hp > 0) {
							monObj[i].lowHp(
											myPlayer.jinengAttack[1][8]
													* myPlayer.attackPoint[1]
													* damageRoll / 300, 1);
						}
					}
				}
				shandianID++;
			}
		}
		if (fengbaoX[fengbao.length - 1] > 270 && player3Jineng5Count < 2) {
			player3Jineng5Count++;
			fengbaoX = new int[3];
		}
		if (fengbaoX[fengbao.length - 1] > 290
				&& !monObj[0].drawPiaofen && !monObj[0].drawPiaofenD) {
			drawSudu = false;
			playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
			fengbao[0].removeAllSpx();
			fengbao = null;
			player1jineng2.removeAllSpx();
			player1jineng2 = null;

			tu = null;
			tuID = null;
			
			tuID1 = 0;
			tuID2 = 0;
			shandianID = 0;
			player2Jineng4ID = 0;
			player3Jineng5Count = 0;
			fengbaoX = null;
			fengsudu = 0;
			drawBlackScreen = false;
			jinengAttID = 2;
		}
		for (int i = 0; i < 3; i++) {
			drawShandian(g, monXY1[i][0], monXY1[i][1] - 30);
		}

	}

	/**
	 * Action 8; two frames before its end initJian(1) fires, clouds at duX appear one per frame,
	 * and player3jineng1ID steps. After five shots the skill waits for drawJian to end, then gives
	 * the target status 0 through initZhuangtai.
	 */
	public void drawPlayer3Jineng1(Graphics g) {
		if (du == null) {
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(3);
			myPlayer.mp[2] -= myPlayer.jinengLowMp[2][0] + myPlayer.rank[2];
			du = new SpriteX_2[3];
			for (int i = 0; i < du.length; i++) {
				du[i] = new SpriteX_2(zhuangtai);
			}
			drawStartSkill = true;
			player3jineng1ID = 0;
		}
		drawStartSkill(g, playerObj[playerAttID].px,
				playerObj[playerAttID].py - 30);
		if (drawStartSkill) {
			return;
		}

		if (player3jineng1ID == 0) {
			player3jineng1ID = 1;
		} else if (player3jineng1ID < 6) {
			playerObj[playerAttID].spx.setAction(8);
			if (playerObj[playerAttID].spx.getFrame() == playerObj[playerAttID].spx
					.getSequenceLength() - 2) {
				playerObj[playerAttID].initJian(1);
				duID = 1;
				player3jineng1ID++;
			}
			if (duID > 0) {
				duID++;
			}
			// 毒雾依次出现
			for (int i = 0; i < duX.length; i++) {
				if (duID > i) {
					du[i].setAction(0);
					du[i].setX(duX[i]);
					du[i].setY(playerObj[playerAttID].py - 40);
					du[i].paint(g);
					du[i].nextFrame();
				}
			}
		} else {
			if (duID > 0) {
				duID++;
			}
			for (int i = 0; i < duX.length; i++) {
				if (duID > i) {
					du[i].setAction(0);
					du[i].setX(duX[i]);
					du[i].setY(playerObj[playerAttID].py - 40);
					du[i].paint(g);
					du[i].nextFrame();
				}
			}
			if (playerObj[playerAttID].spx.getAction() == 8
					&& playerObj[playerAttID].actionEnd()) {
				playerObj[playerAttID].spx.setAction(0);
			}
			if (!playerObj[playerAttID].drawJian) {
				duID = 0;
			}
			if (!playerObj[playerAttID].drawJian
					&& !monObj[direnID].drawPiaofen
					&& !monObj[direnID].drawPiaofenD) {
				monObj[direnID].initZhuangtai(0);
				playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
				drawSudu = false;
				du = null;
				player3jineng1ID = 0;
				duID = 0;
				drawBlackScreen = false;
				jinengAttID = 2;
			}
		}
	}

	Image gongjilitisheng;
	int shandianID;
	/**
	 * Frames each of the six fireballs takes; the X1 and Y1 distances are divided by these.
	 */
	int[] Player2Jineng1Frame = { 18, 14, 18, 18, 14, 18 };
	/**
	 * Row of each storm in monXY1, so storms 0, 1 and 2 run at y 186, 229 and 272.
	 */
	int[] fengbaoY1={1,0,2};
	/**
	 * x of the three clouds in drawPlayer3Jineng1.
	 */
	int[] duX = { 100, 120, 140 };
	int duID;
	int player3jineng2ID;
	int player3jineng3ID;
	int[] huoqiuID;
	int[] huoqiuX;
	int baozhaX;
	int player3jineng4ID;
	int[] huoqiuY;
	int player3Jineng5Count;
	int baozhaNum;
	int bingzhuNum;

	public boolean drawStartSkill;// 技能开始动作

	int jinengAttID; // 用来区分普通攻击和技能还是道具。





    /*
     * Battle skill animations for player index 2. Each drawPlayer3JinengN is called once per frame and
     * keeps its phase in an int field. The first call charges MP and builds sprites, later calls
     * animate, and the last phase sends a key release, clears drawSudu and drawBlackScreen, and sets
     * jinengAttID to 2.
     */


    public Image wuxiao;
    public int[] attackTemp;//临时存放攻击力的数组

    /**
     * Acts on pID. A member in ai_action 7 gets the heal effect, then 30 percent of hpmax, 20
     * percent of mpmax and ai_action 0: hpmax 200 gives 60 hp. Any other member gets the effect
     * and the wuxiao image rising as in drawPlayer2Jineng5, with no change.
     */
    public void drawPlayer3Jineng2(Graphics g) {
        if (player3jineng2ID == 0) {
            player3jineng2ID = 1;
            playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(3);
            this.myPlayer.mp[2] -= this.myPlayer.jinengLowMp[2][1] + this.myPlayer.rank[2];
            drawStartSkill = true;
        }
        drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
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
                if (this.playerObj[pID].ai_action == 7) {
                    this.playerObj[pID].ai_action = 0;
                    this.playerObj[pID].addHp(this.myPlayer.hpmax[this.playerObj[pID].playerID] * 30 / 100);
                    this.playerObj[pID].addMp(this.myPlayer.mpmax[this.playerObj[pID].playerID] * 20 / 100);
                    player3jineng2ID = 3;
                } else {
                    g.drawImage(wuxiao, playerObj[pID].px, playerObj[pID].py - 30 - missY, 17);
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
            if (!this.monObj[direnID].drawPiaofen && !this.monObj[direnID].drawPiaofenD) {
                player3jineng2ID = 0;
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
                drawSudu = false;
                drawBlackScreen = false;
                jinengAttID = 2;
            }
        }
    }

    /**
     * Ten fireballs, one each time action 8 reaches frame 6. Each starts at x 64, y 184 and moves
     * 15 per frame until it reaches 144, six steps, then hits direnID and explodes over a random
     * monster column at x 208, 176 or 144. Ends when explosion 9 finishes.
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
                    if (huoqiuX[i] < 240 - kuaiWidth * 3) {
                        huoqiuX[i] += 15;
                    } else {
                        huoqiuID[i] = 2;
                        baozhaID[i] = 1;
                        baozhaX = random(3);
                        drawBaoji = true;
                        initZhendong();
                        // Damage is jinengAttack*attackPoint*damageRoll/1000, so 50, 200 and a roll of 10 give
                        // 100. The product must fit in an int because it is taken before dividing.
                        // gunId 16 makes the damage zero.
                        int damageRoll = random(4) + 10;
                        if (MangeState.mangeState.myAppData.gunId == 16) {
                            damageRoll = 0;
                        }
                        if (this.monObj[direnID].hp > 0) {
                            this.monObj[direnID].lowHp(myPlayer.jinengAttack[2][2] * myPlayer.attackPoint[2] * damageRoll / 1000, 1);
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
                        if (baozhaID[baozhaID.length - 1] == 2) {
                            player3jineng3ID = 12;
                        }
                    }
                }
            }
        } else if (player3jineng3ID == 12) {
            if (!this.monObj[direnID].drawPiaofen && !this.monObj[direnID].drawPiaofenD) {
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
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
     * Twenty fireballs on random rows, 30 per frame, each launching when the one before passes
     * 120. From x 0 a ball reaches 210, in the 201 to 230 window, once, and hits the first living
     * monster on its row for /1000. Ends when ball 19 passes 240.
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
                    dahuoqiu[i].setY(monXY1[huoqiuY[i]][1] - 40);
                    dahuoqiu[i].paint(g);
                    dahuoqiu[i].nextFrame();
                    g.drawImage(xiaoguojian, huoqiuX[i], monXY1[huoqiuY[i]][1] - 40, 10);
                    if (huoqiuX[i] < 240) {
                        huoqiuX[i] += 30;
                        if (huoqiuX[i] > 200 && huoqiuX[i] <= 230) {
                            for (int j = 0; j < monObj.length; j++) {
                                if (monObj[j].hp > 0) {
                                    if (monObj[j].py == monXY1[huoqiuY[i]][1]) {
                                        drawBaoji = true;
                                        initZhendong();
                                        int damageRoll = random(4) + 10;
                                        if (MangeState.mangeState.myAppData.gunId == 16) {
                                            damageRoll = 0;
                                        }
                                        if (this.monObj[j].hp > 0) {
                                            this.monObj[j].lowHp(myPlayer.jinengAttack[2][3] * myPlayer.attackPoint[2] * damageRoll / 1000, 1);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        if (i < huoqiuID.length - 1) {
                            if (huoqiuX[i] > 120 && huoqiuID[i + 1] == 0) {
                                huoqiuID[i + 1] = 1;
                                huoqiuY[i + 1] = random(3);
                            }
                        }
                    } else {
                        huoqiuID[i] = 2;
                        if (i == huoqiuID.length - 1) {
                            player3jineng4ID = 2;
                        }
                    }
                }
            }
        } else if (player3jineng4ID == 2) {
            if (!this.monObj[0].drawPiaofen && !this.monObj[0].drawPiaofenD) {
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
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
     * One fireball per round as in drawPlayer3Jineng3, striking every living monster on arrival,
     * with explosions on all three monster slots; three rounds.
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
                        int damageRoll = random(4) + 10;
                        if (MangeState.mangeState.myAppData.gunId == 16) {
                            damageRoll = 0;
                        }
                        for (int j = 0; j < monObj.length; j++) {
                            if (this.monObj[j].hp > 0) {
                                // Every live monster is hit, divided by 300 instead of 1000, so
                                // 50, 200 and damageRoll 10 give 333.
                                this.monObj[j].lowHp(myPlayer.jinengAttack[2][4] * myPlayer.attackPoint[2] * damageRoll / 300, 1);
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
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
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
     * Three meteors fall on the monster slots from 320 above at 20 per frame. When the last
     * reaches 10 above its slot, every living monster takes /300 and the next drop starts 30
     * lower; the third drop ends the skill after its explosion.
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
                            int damageRoll = random(4) + 10;
                            if (MangeState.mangeState.myAppData.gunId == 16) {
                                damageRoll = 0;
                            }
                            for (int j = 0; j < monObj.length; j++) {
                                if (this.monObj[j].hp > 0) {
                                    this.monObj[j].lowHp(myPlayer.jinengAttack[2][5] * myPlayer.attackPoint[2] * damageRoll / 300, 1);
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
                if (baozha[0].getFrame() == baozha[0].getSequenceLength() - 1) {
                    baozhaID[0] = 0;
                    if (player3Jineng5Count == 3) {
                        player3jineng3ID = 1;
                    }
                }
            }
        } else if (player3jineng3ID == 1) {
            if (!this.monObj[direnID].drawPiaofen && !this.monObj[direnID].drawPiaofenD) {
                playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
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
     * Like drawPlayer2Jineng5 for attack: after the effect and the rising icon, attackPoint is
     * saved into attackTemp if member 0 has no active timer, members without one gain 100, and
     * every timer is set to 4.
     */
    public void drawPlayer3Jineng7(Graphics g) {
        if (player2Jineng3ID == 0) {
            this.playerObj[playerAttID].ai_action = 4;
            playerObj[playerAttID].spx.setAction(3);
            this.myPlayer.mp[2] -= this.myPlayer.jinengLowMp[2][6] + this.myPlayer.rank[2];
            try {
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
        if (player2Jineng3ID == 1) {
            for (int i = 0; i < playerObj.length; i++) {
                if (this.myPlayer.hp[playerObj[i].playerID] > 0) {
                    this.playerObj[i].initHuifu(0, 1);
                }
            }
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
                if (playerObj[0].zengjiaAttTime <= 0) {//没有加过
                    //临时存放攻击力的数组长度保持和攻击力数组一致
                    attackTemp = new int[myPlayer.attackPoint.length];
                    for (int i = 0; i < attackTemp.length; i++) {
                        attackTemp[i] = myPlayer.attackPoint[i];
                    }
                }
                for (int i = 0; i < playerObj.length; i++) {
                    if (playerObj[i].zengjiaAttTime <= 0) {
                        this.myPlayer.attackPoint[playerObj[i].playerID] += 100;//攻击力提升
                    }
                    playerObj[i].zengjiaAttTime = 4;
                }
            }
        }
        if (player2Jineng3ID == 3) {
            if (!playerObj[0].drawPiaofen && !playerObj[0].drawPiaofenD) {
                if (!playerObj[0].drawHuifu) {
                    drawSudu = false;
                    playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
                    player2Jineng3ID = 0;
                    drawBlackScreen = false;
                    jinengAttID = 2;
                }
            }
        }
    }






   /**
    * Five rounds, each a fireball at direnID for /500. After each hit one or two explosions and
    * one or two ice pillars play at the target, 20 pixels apart; the skill ends after the fifth
    * round's explosion.
    */
   public void drawPlayer3Jineng8(Graphics g) {
      if(this.baozha == null) {
         this.playerObj[this.playerAttID].ai_action = 4;
         this.playerObj[this.playerAttID].spx.setAction(3);
         this.myPlayer.mp[2] -= this.myPlayer.jinengLowMp[2][7];
         this.myPlayer.mp[2] -= this.myPlayer.rank[2];
         this.dahuoqiu = new SpriteX_2[1];
         this.huoqiuID = new int[1];
         this.huoqiuX = new int[1];
         this.baozhaID = new int[1];
         this.dahuoqiu[0] = new SpriteX_2("/spx/dahuoqiu1.sprite", "/spx/dahuoqiu1.png");
         this.baozha = new SpriteX_2[1];
         this.baozha[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite", "/spx/huobaoxiaoguo.png");
         this.bingzhu = new SpriteX_2[1];
         this.bingzhu[0] = new SpriteX_2("/spx/bingdong.sprite", "/spx/bingdong.png");
         this.drawStartSkill = true;
      }

      this.drawStartSkill(g, this.playerObj[this.playerAttID].px, this.playerObj[this.playerAttID].py - 30);
      if(this.drawStartSkill) {
         return;
      }

      // phases: 0 start, 1 cast, 2 fireball in flight, 3 clean up
      if(this.player3jineng3ID == 0) {
         ++this.player3jineng3ID;
      } else {
         int i;
         if(this.player3jineng3ID < 3) {
            if(this.player3jineng3ID < 2) {
               this.playerObj[this.playerAttID].spx.setAction(8);
               if(this.playerObj[this.playerAttID].spx.getFrame() == 6) {
                  this.huoqiuID[0] = 1;
                  this.huoqiuX[0] = 64;
                  ++this.player3jineng3ID;
               }
            } else if(this.playerObj[this.playerAttID].actionEnd()) {
               this.playerObj[this.playerAttID].spx.setAction(0);
            }

            for(i = 0; i < this.huoqiuID.length; ++i) {
               if(this.huoqiuID[i] == 1) {
                  this.dahuoqiu[i].setX(this.huoqiuX[i]);
                  this.dahuoqiu[i].setY(184);
                  this.dahuoqiu[i].paint(g);
                  this.dahuoqiu[i].nextFrame();
                  g.drawImage(this.xiaoguojian, this.huoqiuX[i], 184, 10);
                  if(this.huoqiuX[i] < 240 - this.kuaiWidth * 3) {
                     this.huoqiuX[i] += 15;
                  } else {
                     ++this.player3Jineng5Count;
                     if(this.player3Jineng5Count < 5) {
                        this.player3jineng3ID = 1;
                     }

                     this.huoqiuID[i] = 2;
                     this.baozhaID[i] = 1;
                     this.baozhaNum = this.random(2) + 1;
                     this.bingzhuNum = this.random(2) + 1;
                     this.drawBaoji = true;
                     this.initZhendong();
                     // Damage is jinengAttack * attackPoint * damageRoll / 500, multiplied before
                     // dividing so integer division keeps precision. For example, 50 * 20 * 10 /
                     // 500 = 20.
                     int damageRoll = this.random(4) + 10;
                     if(MangeState.mangeState.myAppData.gunId == 16) {
                        damageRoll = 0;
                     }

                     if(this.monObj[this.direnID].hp > 0) {
                        this.monObj[this.direnID].lowHp(this.myPlayer.jinengAttack[2][7] * this.myPlayer.attackPoint[2] * damageRoll / 500, 1);
                     }
                  }
               }

               if(this.baozhaID[0] == 1) {
                  for(int j = 0; j < this.baozhaNum; ++j) {
                     this.baozha[0].setX(this.monObj[this.direnID].px - 30 + j * 20);
                     this.baozha[0].setY(this.monObj[this.direnID].py);
                     this.baozha[0].paint(g);
                  }

                  this.baozha[0].nextFrame();

                  for(int j = 0; j < this.bingzhuNum; ++j) {
                     this.bingzhu[0].setX(this.monObj[this.direnID].px + 10 + j * 20);
                     this.bingzhu[0].setY(this.monObj[this.direnID].py);
                     this.bingzhu[0].paint(g);
                  }

                  this.bingzhu[0].nextFrame();
                  if(this.baozha[0].getFrame() == this.baozha[0].getSequenceLength() - 1) {
                     this.baozhaID[0] = 2;
                     if(this.player3Jineng5Count == 5) {
                        this.player3jineng3ID = 3;
                     }
                  }
               }
            }
         } else if(this.player3jineng3ID == 3 && !this.monObj[this.direnID].drawPiaofen && !this.monObj[this.direnID].drawPiaofenD) {
            this.playerObj[this.playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
            this.drawSudu = false;
            SpriteX_2.removeAllSpx();
            this.dahuoqiu = null;
            SpriteX_2.removeAllSpx();
            this.baozha = null;
            SpriteX_2.removeAllSpx();
            this.bingzhu = null;
            this.huoqiuID = null;
            this.huoqiuX = null;
            this.player3jineng3ID = 0;
            this.player3Jineng5Count = 0;
            this.drawBlackScreen = false;
            this.jinengAttID = 2;
         }
      }

   }

   /**
    * Five bolt strikes, as in drawPlayer2Jineng8 but hitting every living monster for /1000, while
    * up to 16 fireballs stream across random rows without dealing damage.
    */
   public void drawPlayer3Jineng9(Graphics g) {
      int i;
      if(this.player1jineng2 == null) {
         this.playerObj[this.playerAttID].ai_action = 4;
         this.playerObj[this.playerAttID].spx.setAction(3);
         this.myPlayer.mp[2] -= this.myPlayer.jinengLowMp[2][8];
         this.myPlayer.mp[2] -= this.myPlayer.rank[2];
         this.player1jineng2 = new SpriteX_2("/spx/shandian.sprite", "/spx/shandian.png");
         this.huoqiuID = new int[16];
         this.huoqiuX = new int[16];
         this.huoqiuY = new int[16];
         this.dahuoqiu = new SpriteX_2[16];
         this.dahuoqiu[0] = new SpriteX_2("/spx/dahuoqiu1.sprite", "/spx/dahuoqiu1.png");

         for(i = 1; i < this.dahuoqiu.length; ++i) {
            this.dahuoqiu[i] = new SpriteX_2(this.dahuoqiu[0]);
         }
      }

      if(this.player2Jineng1ID == 0) {
         this.drawStartSkill = true;
         this.player2Jineng1ID = 1;
         this.huoqiuID[0] = 1;
      }

      this.drawStartSkill(g, this.playerObj[this.playerAttID].px, this.playerObj[this.playerAttID].py - 30);
      if(this.drawStartSkill) {
         return;
      }

      if(this.player2Jineng1ID > 0 && this.player2Jineng1ID < 6) {
         if(!this.drawShandian && this.shandianID > 12) {
            this.dianNum = this.random(3) + 2;
            this.drawShandian = true;
            ++this.player2Jineng1ID;
            this.shandianID = 0;
            this.drawBaoji = true;
            this.initZhendong();
            int damageRoll = this.random(4) + 10;
            if(MangeState.mangeState.myAppData.gunId == 16) {
               damageRoll = 0;
            }

            for(int j = 0; j < this.monObj.length; ++j) {
               if(this.monObj[j].hp > 0) {
                  this.monObj[j].lowHp(this.myPlayer.jinengAttack[2][8] * this.myPlayer.attackPoint[2] * damageRoll / 1000, 1);
               }
            }
         }

         ++this.shandianID;

         for(i = 0; i < this.huoqiuID.length; ++i) {
            if(this.huoqiuID[i] == 1) {
               this.dahuoqiu[i].setAction(0);
               this.dahuoqiu[i].setX(this.huoqiuX[i]);
               this.dahuoqiu[i].setY(this.monXY1[this.huoqiuY[i]][1] - 40);
               this.dahuoqiu[i].paint(g);
               this.dahuoqiu[i].nextFrame();
               g.drawImage(this.xiaoguojian, this.huoqiuX[i], this.monXY1[this.huoqiuY[i]][1] - 40, 10);
               if(this.huoqiuX[i] < 240) {
                  this.huoqiuX[i] += 30;
                  if(i < this.huoqiuID.length - 1 && this.huoqiuX[i] > 120 && this.huoqiuID[i + 1] == 0) {
                     this.huoqiuID[i + 1] = 1;
                     this.huoqiuY[i + 1] = this.random(3);
                  }
               } else {
                  this.huoqiuID[i] = 2;
               }
            }
         }
      } else if(this.player2Jineng1ID == 6 && !this.drawShandian && !this.monObj[0].drawPiaofen && !this.monObj[0].drawPiaofenD) {
         this.drawSudu = false;
         this.playerObj[this.playerAttID].Input(MyPam.CONFIG_KEY_RELESED);
         SpriteX_2.removeAllSpx();
         this.player1jineng2 = null;
         SpriteX_2.removeAllSpx();
         this.dahuoqiu = null;
         this.player2Jineng1ID = 0;
         this.dianNum = 0;
         this.shandianID = 0;
         this.drawBlackScreen = false;
         this.jinengAttID = 2;
      }

      this.drawShandian(g, this.monXY1[0][0], this.monXY1[0][1] - 30);
   }

   /**
    * Picks the routine by monID: 2, 5, 6, 7 and 8 each have one, and 9 picks by jinengID 0 to 3.
    * Other monIDs draw nothing; attNext does not give them a skill.
    */
   public void drawMonJinengAtt(Graphics g) {
      int jinengID;
      if(!this.drawHei) {
         if(this.monObj[this.monAttID].monID == 2) {
            this.drawMon3Jineng1(g);
         } else if(this.monObj[this.monAttID].monID == 5) {
            this.drawMon5Jineng1(g);
         } else if(this.monObj[this.monAttID].monID == 6) {
            this.drawMon6Jineng1(g);
         } else if(this.monObj[this.monAttID].monID == 7) {
            this.drawBoss2Jineng1(g);
         } else if(this.monObj[this.monAttID].monID == 8) {
            this.drawBoss5Jineng1(g);
         } else {
            if(this.monObj[this.monAttID].monID != 9) {
               return;
            }

            jinengID = this.monObj[this.monAttID].jinengID;
            switch(jinengID) {
            case 0:
               this.drawBoss1Jineng1(g);
               break;
            case 1:
               this.drawBoss1Jineng2(g);
               break;
            case 2:
               this.drawBoss1Jineng3(g);
               break;
            case 3:
               this.drawBoss1Jineng4(g);
            }
         }
      }

   }

   /**
    * A fireball flies left from x 176 at 15 per frame to x 96, then every living member takes
    * damage and the three party slots explode; three rounds.
    */
   public void drawMon3Jineng1(Graphics g) {
      if(this.baozha == null) {
         this.monObj[this.monAttID].ai_action = 4;
         this.monObj[this.monAttID].spx.setAction(0);
         this.dahuoqiu = new SpriteX_2[1];
         this.huoqiuID = new int[1];
         this.huoqiuX = new int[1];
         this.baozhaID = new int[1];
         this.dahuoqiu[0] = new SpriteX_2("/spx/dahuoqiu1.sprite", "/spx/dahuoqiu1.png");
         this.dahuoqiu[0].setTransform(2);
         this.baozha = new SpriteX_2[3];
         this.baozha[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite", "/spx/huobaoxiaoguo.png");

         int i;
         for(i = 1; i < this.baozha.length; ++i) {
            this.baozha[i] = new SpriteX_2(this.baozha[0]);
         }

         this.drawStartSkill = true;
      }

      this.drawStartSkill(g, this.monObj[this.monAttID].px, this.monObj[this.monAttID].py - 30);
      if(this.drawStartSkill) {
         return;
      }

      int i;
      if(this.player3jineng3ID == 0) {
         ++this.player3jineng3ID;
      } else {
         int j;
         if(this.player3jineng3ID < 3) {
            if(this.player3jineng3ID < 2) {
               this.monObj[this.monAttID].spx.setAction(2);
               if(this.monObj[this.monAttID].spx.getFrame() == 15) {
                  this.huoqiuID[0] = 1;
                  this.huoqiuX[0] = 176;
                  ++this.player3jineng3ID;
               }
            } else if(this.monObj[this.monAttID].actionEnd()) {
               this.monObj[this.monAttID].spx.setAction(0);
            }

            for(i = 0; i < this.huoqiuID.length; ++i) {
               if(this.huoqiuID[i] == 1) {
                  this.dahuoqiu[i].setX(this.huoqiuX[i]);
                  this.dahuoqiu[i].setY(192);
                  this.dahuoqiu[i].paint(g);
                  this.dahuoqiu[i].nextFrame();
                  if(this.huoqiuX[i] > this.kuaiWidth * 3) {
                     this.huoqiuX[i] -= 15;
                  } else {
                     this.huoqiuID[i] = 2;
                     this.baozhaID[i] = 1;
                     this.drawBaoji = true;
                     this.initZhendong();
                     int damageRoll = this.random(4) + 10;

                     for(int k = 0; k < this.playerObj.length; ++k) {
                        if(this.myPlayer.hp[this.playerObj[k].playerID] > 0) {
                           // Every living player takes attack / 3 + damageRoll. For example, attack 60
                           // and damageRoll 12 gives 32.
                           this.playerObj[k].lowHp(this.monObj[this.monAttID].attack / 3 + damageRoll, 1, 3);
                        }
                     }
                  }
               }

               for(j = 0; j < this.baozha.length; ++j) {
                  if(this.baozhaID[0] == 1) {
                     this.baozha[j].setX(this.playerXY[j][0]);
                     this.baozha[j].setY(this.playerXY[j][1]);
                     this.baozha[j].paint(g);
                     this.baozha[j].nextFrame();
                     if(this.baozha[0].getFrame() == this.baozha[0].getSequenceLength() - 1) {
                        this.baozhaID[0] = 2;
                        ++this.player3Jineng5Count;
                        if(this.player3Jineng5Count < 3) {
                           this.player3jineng3ID = 1;
                        } else {
                           this.player3jineng3ID = 3;
                        }
                     }
                  }
               }
            }
         } else if(this.player3jineng3ID == 3 && !this.playerObj[0].drawPiaofen && !this.playerObj[0].drawPiaofenD) {
            this.monObj[this.monAttID].Input(MyPam.CONFIG_KEY_RELESED);
            this.drawSudu = false;
            SpriteX_2.removeAllSpx();
            this.dahuoqiu = null;
            SpriteX_2.removeAllSpx();
            this.baozha = null;
            this.huoqiuID = null;
            this.huoqiuX = null;
            this.player3jineng3ID = 0;
            this.player3Jineng5Count = 0;
            this.drawBlackScreen = false;
            this.jinengAttID = 2;
         }
      }

   }

   /**
    * Each time action 7 reaches frame 6, initJian(0) fires and the counter steps; ten shots take
    * it from 1 to 11, then the skill waits for party slot 0's popups.
    */
   public void drawMon5Jineng1(Graphics g) {
      if(this.boss1jineng3ID == 0) {
         this.monObj[this.monAttID].ai_action = 4;
         ++this.boss1jineng3ID;
         this.drawStartSkill = true;
      }

      this.drawStartSkill(g, this.monObj[this.monAttID].px, this.monObj[this.monAttID].py - 50);
      if(this.drawStartSkill) {
         return;
      }

      if(this.boss1jineng3ID < 11) {
         this.monObj[this.monAttID].spx.setAction(7);
         if(this.monObj[this.monAttID].spx.getFrame() == 6) {
            this.monObj[this.monAttID].initJian(0);
            ++this.boss1jineng3ID;
         }

         if(this.boss1jineng3ID == 11 && this.monObj[this.monAttID].actionEnd()) {
            this.monObj[this.monAttID].spx.setAction(0);
         }
      } else if(!this.playerObj[0].drawPiaofen && !this.playerObj[0].drawPiaofenD) {
         this.drawSudu = false;
         this.monObj[this.monAttID].Input(MyPam.CONFIG_KEY_RELESED);
         this.boss1jineng3ID = 0;
         this.drawBlackScreen = false;
         this.jinengAttID = 2;
      }

   }

   /**
    * Ten fireballs run along party row i % 3 at 10 per frame from x 240 to 289. Each passes x 40
    * to 49 for one frame and hits every living member for attack / 10 plus 0 to 19. The next ball
    * starts when the one before is at 180 to 189. The skill ends when the last ball is clamped to
    * -10.
    */
   public void drawMon6Jineng1(Graphics g) {
      int i;
      if(this.dahuoqiu == null) {
         this.monObj[this.monAttID].ai_action = 4;
         this.dahuoqiuX = new int[10];
         this.dahuoqiu = new SpriteX_2[10];
         this.dahuoqiu[0] = new SpriteX_2("/spx/dahuoqiu1.sprite", "/spx/dahuoqiu1.png");
         this.dahuoqiu[0].setTransform(2);

         for(i = 0; i < this.dahuoqiu.length; ++i) {
            this.dahuoqiu[i] = new SpriteX_2(this.dahuoqiu[0]);
         }

         this.bingID = new int[10];
         this.baozha = new SpriteX_2[3];
         this.baozha[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite", "/spx/huobaoxiaoguo.png");

         for(i = 1; i < this.baozha.length; ++i) {
            this.baozha[i] = new SpriteX_2(this.baozha[0]);
         }

         this.drawStartSkill = true;
      }

      this.drawStartSkill(g, this.monObj[this.monAttID].px, this.monObj[this.monAttID].py - 50);
      if(this.drawStartSkill) {
         return;
      }

      int j;
      if(this.boss1jineng3ID == 0) {
         ++this.boss1jineng3ID;
         this.dahuoqiuX[0] = 240 + this.random(50);
         this.bingID[0] = 1;
         // One to three explosions on neighbouring party slots; bingX keeps j + bingX at most 2.
         this.bingNum = this.random(3) + 1;
         if(this.bingNum == 1) {
            this.bingX = this.random(3);
         } else if(this.bingNum == 2) {
            this.bingX = this.random(2);
         } else {
            this.bingX = 0;
         }
      } else if(this.boss1jineng3ID == 1) {
         for(i = 0; i < this.dahuoqiu.length; ++i) {
            if(this.dahuoqiuX[i] > 0) {
               this.dahuoqiu[i].setX(this.dahuoqiuX[i]);
               this.dahuoqiu[i].setY(this.playerXY[i % 3][1] - 40);
               this.dahuoqiu[i].paint(g);
               this.dahuoqiu[i].nextFrame();
               this.dahuoqiuX[i] -= 10;
               if(this.dahuoqiuX[i] < 50 && this.dahuoqiuX[i] >= 40) {
                  this.drawBaoji = true;
                  this.initZhendong();
                  int damageRoll = this.random(20);

                  for(int k = 0; k < this.playerObj.length; ++k) {
                     if(this.myPlayer.hp[this.playerObj[k].playerID] > 0) {
                        this.playerObj[k].lowHp(this.monObj[this.monAttID].attack / 10 + damageRoll, 1, 10);
                     }
                  }
               }

               if(this.dahuoqiuX[i] <= 0) {
                  this.dahuoqiuX[i] = -10;
               }

               if(i < this.dahuoqiu.length - 1 && this.dahuoqiuX[i] < 190 && this.dahuoqiuX[i] >= 180) {
                  this.dahuoqiuX[i + 1] = 240 + this.random(50);
               }
            }

            for(j = 0; j < this.bingNum; ++j) {
               if(this.bingID[i] == 1) {
                  this.baozha[j].setX(this.playerXY[j + this.bingX][0]);
                  this.baozha[j].setY(this.playerXY[j + this.bingX][1]);
                  this.baozha[j].paint(g);
                  this.baozha[j].nextFrame();
                  if(i < this.dahuoqiu.length - 1 && this.baozha[0].getFrame() == this.baozha[0].getSequenceLength() - 1) {
                     this.bingID[i + 1] = 1;
                     this.bingID[i] = 2;
                     this.bingNum = this.random(3) + 1;
                     if(this.bingNum == 1) {
                        this.bingX = this.random(3);
                     } else if(this.bingNum == 2) {
                        this.bingX = this.random(2);
                     } else {
                        this.bingX = 0;
                     }
                  }
               }
            }
         }

         if(this.dahuoqiuX[this.dahuoqiu.length - 1] == -10) {
            this.boss1jineng3ID = 2;
         }
      } else if(!this.playerObj[0].drawPiaofen && !this.playerObj[0].drawPiaofenD) {
         this.drawSudu = false;
         this.monObj[this.monAttID].Input(MyPam.CONFIG_KEY_RELESED);
         this.dahuoqiu = null;
         SpriteX_2.removeAllSpx();
         this.baozha = null;
         this.bingID = null;
         this.bingNum = 0;
         this.bingX = 0;
         this.boss1jineng3ID = 0;
         this.drawBlackScreen = false;
         this.jinengAttID = 2;
      }

   }

   /**
    * Names shown in the banner for monID 9's skills, indexed by jinengID.
    */
   public String[] boss1JinengName = new String[]{"漫天星火", "电闪雷鸣", "火焰冰刺", "毒魔酸雨"};
   int boss1jineng2ID;
   int[] bingID;
   int bingNum;
   int bingX;
   int boss1jineng3ID;
   int boss1jineng4ID;
   private Rain[] rain;


    public int monAttID;	//攻击怪物索引
    public int playerID;	//主动攻击怪物的人
    
    int dianNum; //闪电数量
    SpriteX_2[] baozha; //怪物爆炸效果
    int[] baozhaID ;    //怪物爆炸效果
    //********************怪物1技能1
    SpriteX_2[] boss1jineng1; 		//怪物1技能1
	int[] boss1jineng1ID;	//各火球状态，从左到右依次出现
	int[] boss1jineng1f;	//火球移动时的帧数，到达人物时帧数为最大值，然后攻击然后准备消失
	//火球飞行停止帧
	int[] boss1jineng1Frame = new int[]{18,14,18,18,14,18};
	//火球飞行停止位置
	int[] boss1jineng1X1 = new int[]{64,32,64,64,96,64};
	/**
	 * Per-ball travel: X1 is the stop point counted from 240, Y1 the total drop and Frame the
	 * frame count. Moving left from 240, ball 0 steps (240 - 64) / 18 = 9 and ends near x 78,
	 * dropping 256 / 18 = 14 per frame.
	 */
	int[] boss1jineng1Y1 = new int[]{256,256,288,224,256,256};
	//********************怪物1技能1结束
	//********************怪物1技能2
	//********************怪物1技能2结束
	//********************怪物1技能3
	//********************怪物1技能3结束
	//********************怪物1技能4
	
    /**怪物1技能1**/
    public void drawBoss1Jineng1(Graphics g){
        // Six fireballs from x 240 moving left; each arrival hits every living member for attack /
        // 6 plus 0 to 19. In gunId 20 the last ball deals lowHp 9999 to every member and the skill
        // ends in defeat.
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
        
    	drawStartSkill(g,monObj[monAttID].px,monObj[monAttID].py - 50);
    	if(drawStartSkill){
    		return;
    	}
    	
        if(boss1jineng1ID[0] == 0){
        	boss1jineng1ID[0] = 1;
        }else{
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
	        	        			playerObj[j].lowHp(9999,1,1);
	        	        		}	
	        	        	}else {
	        	        		int damageRoll = random(20);
		                		for (int j = 0; j < playerObj.length; j++) {
		                			if(myPlayer.hp[playerObj[j].playerID] > 0){
		                				playerObj[j].lowHp(monObj[monAttID].attack/6 + damageRoll,1,6);
		                			}
		                		}	
	        	        	}                		
		                }
        			}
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
        		if(!playerObj[0].drawPiaofen && ! playerObj[0].drawPiaofenD ){
        			//结束
        			drawSudu = false;
        			//gunId为20时战斗失败
	        		if(MangeState.mangeState.myAppData.gunId == 20){
	        			drawShibai = true;
        				gameStatus = 1;
        				fucaidanCommand = 0;
        			}      		
        			monObj[monAttID].Input(MyPam.CONFIG_KEY_RELESED);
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
        // Four strikes at (64,216), each once no bolt is showing and 13 frames have passed,
        // hitting every living member for attack / 4 plus 0 to 19. At the end each slot i whose
        // myPlayer.hp[i] is above 0 has a 10 percent chance of initZhuangtai(4).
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
        	if(boss1jineng2ID < 5){ //前轮次数
        		if(monObj[monAttID].spx.getAction() != 6 && monObj[monAttID].spx.getAction() != 4){
        			monObj[monAttID].spx.setAction(6);
        		}
        		if(monObj[monAttID].actionEnd()){
        			monObj[monAttID].spx.setAction(4);
        		}
				if((!drawShandian && shandianID > 12)){
					dianNum = random(3)+2;
					drawShandian = true;
					boss1jineng2ID++;
					shandianID = 0;
					
					drawBaoji = true;
              		initZhendong();
              		int damageRoll = random(20);
        	  		for (int j = 0; j < playerObj.length; j++) {
            			if(myPlayer.hp[playerObj[j].playerID] > 0){
            				playerObj[j].lowHp(monObj[monAttID].attack/4 + damageRoll,1,4);
            			}
            		}
				}					
				shandianID++;
        	}else{
        		if(!drawShandian && !playerObj[0].drawPiaofen && ! playerObj[0].drawPiaofenD){
        			//结束
        			drawSudu = false;      			
        			monObj[monAttID].Input(MyPam.CONFIG_KEY_RELESED);
        			SpriteX_2.removeAllSpx();
        			this.player1jineng2 = null;
        			boss1jineng2ID = 0;
        			shandianID = 0;
        			dianNum = 0;
        			for (int i = 0; i < playerObj.length; i++) {
        				if(myPlayer.hp[i] > 0){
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
    	drawShandian(g,64,216);
    }
    
    /**怪物1技能3**/
    public void drawBoss1Jineng3(Graphics g){
        // Like drawMon6Jineng1 with ice pillars in place of explosions; every action of the
        // monster's dahuoqiu sprite is given transform 2 before the ten copies are made. juqingID
        // 16 removes the damage, gunId 24 makes the last ball deal 9999, and at the end each
        // living slot has a 20 percent chance of initZhuangtai(6).
        if(dahuoqiu == null) {
        	//准备动作
        	monObj[monAttID].ai_action = 4;
        	monObj[monAttID].spx.setAction(5);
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
        	dahuoqiuX[0] = 240+random(50);
			bingID[0] = 1;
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
		                dahuoqiu[i].setY(playerXY[i%3][1]-40);
		                dahuoqiu[i].paint(g);
		                dahuoqiu[i].nextFrame();
		                dahuoqiuX[i] -= 10;
		                if(dahuoqiuX[i] < 50 && dahuoqiuX[i] >= 40){       
	                		drawBaoji = true;
	                		initZhendong();
	                		if(juqingID != 16){
			                	int damageRoll = random(20);
		                		for (int j = 0; j < playerObj.length; j++) {
		                			//gunId为24时最后一个火球造成致命伤害
			        	        	if(MangeState.mangeState.myAppData.gunId == 24 && i == dahuoqiu.length-1){
		        	        			if(myPlayer.hp[playerObj[j].playerID] > 0){
		        	        				playerObj[j].lowHp(9999,1,10);
		        	        			}
			        	        	}else {
			        	        		if(myPlayer.hp[playerObj[j].playerID] > 0){
		        	        				playerObj[j].lowHp(monObj[monAttID].attack/10 + damageRoll,1,10);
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
	        	if(dahuoqiuX[dahuoqiu.length-1] == -10){
	        		boss1jineng3ID = 2;
	        	}       	
	       
	        } else {
	            if(!playerObj[0].drawPiaofen && !playerObj[0].drawPiaofenD ){
        			//结束
        			drawSudu = false;      			
        			monObj[monAttID].Input(MyPam.CONFIG_KEY_RELESED);
        			dahuoqiu = null;
        			SpriteX_2.removeAllSpx();
		        	bingzhu = null;
		        	bingID = null;
		        	bingNum = 0;
		        	bingX = 0;
		        	boss1jineng3ID = 0;
		        	for (int i = 0; i < playerObj.length; i++) {
		        		if(myPlayer.hp[i] > 0){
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
    
    
    private int rainC = 10;
    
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
			rTime++;
			if(rainC < 100 && rTime % 2 ==0){
				rTime = 1;
				rainC += 10;
			}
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
		    		int damageRoll = random(20);
        	  		for (int j = 0; j < playerObj.length; j++) {
            			if(myPlayer.hp[playerObj[j].playerID] > 0){
            				playerObj[j].lowHp(monObj[monAttID].attack/10 + damageRoll,1,10);
            			}
            		}    	        		
	    		}
    	}else{
    			//结束
    			if(!playerObj[0].drawPiaofen && ! playerObj[0].drawPiaofenD ){
    	        	drawSudu = false;
    	        	monObj[monAttID].Input(MyPam.CONFIG_KEY_RELESED);
    	        	rain = null;
	    			
    	        	boss1jineng4ID = 0; 	        	
    	        	rainC = 10;
    	        	rTime = 1;
    	        	yuTime = 0;
    	        	for (int i = 0; i < playerObj.length; i++) {
    	        		if(myPlayer.hp[i] > 0){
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
     * Index into sudu, one step per frame of action 3, so action 3 must end within 12 frames.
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
    /** 敌人挨打 */
    public SpriteX_2 aida;
    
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
    /** 记录技能攻击值 */
    public int[][] jinengAttackTemp;
    /** 物理防御值记录 */
    public int[] defendTemp; 
    /**使用技能*/
	boolean shiyongjineng; 	
	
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
            		int damageRoll = random(20);
            		if(myPlayer.hp[playerObj[playerID].playerID] > 0){
        				playerObj[playerID].lowHp(monObj[monAttID].attack + damageRoll,1,1);
        			}
    			}else if(monObj[monAttID].spx.getAction() == 2){
    				monObj[monAttID].spx.setAction(3);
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
	        	monObj[monAttID].Input(MyPam.CONFIG_KEY_RELESED);
	        	boss2jineng1ID = 0;
	        	suduID = 0;	        	
	        	drawBlackScreen = false;
	        	jinengAttID = 2;
	        	//攻击结束
        	}
        }
    } 
	//技能1:横扫结束
    

	
	
	
	/*************************************数据**************************************/
	
	
	
	/*************************************暴击**************************************/
	
		
	// 暴击效果
	SpriteX_2 baoji;
	
	
	
	
	
	/*************************************变量**************************************/
	
	

	

	
	
	// 火爆技能
	SpriteX_2[] huobao;
	
	
	/*************************************火球技能***********************************************/
	
	
	
	
	
	/********************************************图片资源***************************************************************/
	
	
	
	// 尘土效果
	public SpriteX_2 chentu;
	// death
	public SpriteX_2 siwang;
	// 回复效果
	public SpriteX_2 huifuxiaoguo, zhuangtai;

	

	
	
	
	
	
	/*************************************战斗************************************************************/
	
	

		
	
	
	
	// BOSS5技能1
	public void drawBoss5Jineng1(Graphics g) {
		if (huobao == null) {
			monObj[monAttID].ai_action = 4;
			monObj[monAttID].spx.setAction(0);
			huobaoID = new int[10];
			huobao = new SpriteX_2[10];
			huobao[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite",
					"/spx/huobaoxiaoguo.png");
			for (int i = 1; i < huobao.length; i++) {
				huobao[i] = new SpriteX_2(huobao[0]);
			}
			guangboX = monObj[monAttID].px;
			drawStartSkill = true;
		}

		drawStartSkill(g, monObj[monAttID].px, monObj[monAttID].py - 30);
		if (drawStartSkill) {
			return;
		}

		if (player1Jineng6ID == 0) {
			monObj[monAttID].spx.setAction(1);
			player1Jineng6ID = 1;
		}
		else if (player1Jineng6ID == 1) {
			if (player1Jineng6ID == 1 && monObj[monAttID].spx.getAction() == 1
					&& monObj[monAttID].spx.getFrame() == 5) {
				guangboID = 1;
			}
			if (monObj[monAttID].actionEnd()) {
				monObj[monAttID].spx.setAction(0);
			}
			if (guangboID > 0) {
				for (int i = 0; i < huobaoID.length; i++) {
					if (huobaoID[i] > 0) {
						huobao[i].setX(huobaoID[i]);
						huobao[i].setY(playerObj[playerID].py);
						huobao[i].paint(g);
						huobao[i].nextFrame();
						if (huobao[i].getFrame() == huobao[i]
								.getSequenceLength() - 1) {
							huobaoID[i] = 0;
						}
						if (i > huobaoSpdMax) {
							huobaoSpdMax = i;
						}
					}
				}
				if (huobao[huobaoSpdMax].getFrame() == huobao[huobaoSpdMax]
						.getSequenceLength() - 1) {
					guangboID = 0;
					player1Jineng6ID++;
				}
				if (guangboID == 1) {
					// 火爆向目标推进，每隔一步放一个
					if (guangboX > playerObj[playerID].px) {
						guangboX = guangboX - 18;
						if (huobaoSpd % 2 == 0) {
							huobaoID[huobaoSpd] = guangboX;
						}
						huobaoSpd++;
					} else {
						guangboX = -100;

						drawBaoji = true;
						initZhendong();
						if (MangeState.mangeState.myAppData.gunId == 116) {
							playerObj[playerID].lowHp(9999, 1, 1);
						} else {
							int damageRoll = random(20);
							if (myPlayer.hp[playerObj[playerID].playerID] > 0) {
								playerObj[playerID].lowHp(
										monObj[monAttID].attack
												+ damageRoll, 1, 1);
							}
						}
						guangboID = 2;
					}
				}
			}

		}
		else if (!playerObj[0].drawPiaofen && !playerObj[0].drawPiaofenD) {
			drawSudu = false;

			monObj[direnID].Input(MyPam.CONFIG_KEY_RELESED);
			SpriteX_2.removeAllSpx();
			huobao = null;
			huobaoID = null;
			player1Jineng6ID = 0;
			guangboX = 0;
			huobaoSpd = 0;
			huobaoSpdMax = 0;
			drawBlackScreen = false;
			jinengAttID = 2;
		}
	}
	
	
	
	
	/*************************************技能************************************************************/
	
	
	// NPC1技能1
	public void drawNpc1Jineng1(Graphics g) {
		if (boss1jineng1 == null) {			
			playerObj[playerAttID].ai_action = 4;
			playerObj[playerAttID].spx.setAction(0);
			boss1jineng1 = new SpriteX_2[6];
			baozha = new SpriteX_2[6];
			baozhaID = new int[6];
			boss1jineng1[0] = new SpriteX_2("/spx/huoqiu.sprite",
					"/spx/huoqiu.png");
			boss1jineng1[0].setTransform(2);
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
		
		drawStartSkill(g, playerObj[playerAttID].px, playerObj[playerAttID].py - 30);
		if (drawStartSkill) {
			return;
		}
		
		if (boss1jineng1ID[0] == 0) {
			boss1jineng1ID[0] = 1;
		}
		else if (baozhaID[baozhaID.length - 1] < 2) {
			playerObj[playerAttID].spx.setAction(2);
			for (int i = 0; i < boss1jineng1.length; i++) {
				if (boss1jineng1ID[i] == 1) {
					boss1jineng1[i].setX(boss1jineng1X[i]);
					boss1jineng1[i].setY(boss1jineng1Y[i]);
					boss1jineng1[i].paint(g);
					boss1jineng1[i].nextFrame();
					if (boss1jineng1f[i] < boss1jineng1Frame[i]) {
						boss1jineng1f[i]++;
						boss1jineng1X[i] += (240 - boss1jineng1X1[i])
								/ boss1jineng1Frame[i];
						boss1jineng1Y[i] += boss1jineng1Y1[i]
								/ boss1jineng1Frame[i];
					}
					else {
						boss1jineng1ID[i] = 2;
						baozhaID[i] = 1;
						if(MangeState.mangeState.myAppData.gunId > 25){
							for (int j = 0; j < monObj.length; j++) {
								drawBaoji = true;
								initZhendong();
								int damageRoll = random(20);
								if (monObj[j].hp > 0) {
									monObj[j]
											.lowHp(myPlayer.jinengAttack[0][0] / 6
													+ damageRoll, 1);
								}
							}
						}else{
							monObj[direnID].ai_action = 9;
						}
						
					}

				}
				// 前一个火球飞到第8帧时放出下一个
				if (i < boss1jineng1.length - 1
						&& boss1jineng1f[i] == 8) {
					boss1jineng1ID[i + 1] = 1;
				}
			}
			for (int i = 0; i < baozhaID.length; i++) {
				if (baozhaID[i] == 1) {
					baozha[i].paint(g);
					baozha[i].nextFrame();
					if (baozha[i].getFrame() == baozha[i]
							.getSequenceLength() - 1) {
						baozhaID[i] = 2;
					}
				}
			}

		}
		
		else {
			drawSudu = false;
			monObj[direnID].ai_action = 0;
			playerObj[playerAttID].Input(MyPam.CONFIG_KEY_RELESED);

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
		}
	}	
	
	
	
	/*************************************Load**************************************/

	public void load() {
		// Called each loading frame with loadId 2, 4 and so on up to 100; it acts only at 30, 32,
		// 34 and 36, and that order is needed: effect sprites and players, then map and monsters,
		// then interface images and menu sprites, then portraits and text images. An exception is
		// printed and loading goes on, leaving the rest of that step unset.
		try{
			if (loadId == 30) {
				
				
				// 尘土效果
				chentu = new SpriteX_2("/spx/chentu.sprite", "/spx/chentu.png");
				// death
				siwang = new SpriteX_2("/spx/siwang.sprite", "/spx/siwang.png");
				// 回复效果      
				huifuxiaoguo = new SpriteX_2("/spx/huifuxiaoguo.sprite",
						"/spx/huifuxiaoguo.png");
				// 状态
				zhuangtai = new SpriteX_2("/spx/zhuangtai.sprite",
						"/spx/zhuangtai.png");
				
				
				
				// For gunId 45 and 46 slot 1 becomes npc1 before the party is built.
				if (MangeState.mangeState.myAppData.gunId == 45
						|| MangeState.mangeState.myAppData.gunId == 46) {
					myPlayer.bianhuaoId[1] = 3;
				}

			
				// One more slot than getPlayerNum() returns; initPlayer also relies on bianhuaoId
				// having that many entries.
				initPlayer(myPlayer.getPlayerNum() + 1);	
				
				
				
			}
			else if (loadId == 32) {
				isLuoye = false;
				// The background is one of three images from zhandou.bin chosen by mapID; maps
				// other than 0, 4, 7 and 9 also turn on the leaves overlay.
				if (mapID == 7 || mapID == 4 || mapID == 9) {
					map = Unit1.readImage("/data/zhandou.bin", 25539);
				}else{
					if (mapID == 0) {
						map = Unit1.readImage("/data/zhandou.bin", 51296);
					}
					else{
						isLuoye = true;
						map = Unit1.readImage("/data/zhandou.bin", 0);
					}
				}
				
							
				// gunId 164 and 195 force map 2 with monster type 7; 195 also raises that type's
				// attack to 550 and spawns three. mapMonType and monAttack are instance arrays, so
				// the change lasts only for this object.
				if (MangeState.mangeState.myAppData.gunId == 164 
						|| MangeState.mangeState.myAppData.gunId == 195) {
					
					mapMonType[2][0][0] = 7;
					mapID = 2;
					mapID1 = 0;
					if (MangeState.mangeState.myAppData.gunId == 164) {
						initMon(1);
					}else{
						monAttack[7][2][0] = 550;
						initMon(3);
					}
					map = Unit1.readImage("/data/zhandou.bin", 25539);
				}else if (MangeState.mangeState.myAppData.gunId == 14 
						|| MangeState.mangeState.myAppData.gunId == 21) {
					mapID = 2;
					mapID1 = 0;
					initMon(1);
				}else if (MangeState.mangeState.myAppData.gunId == 107 
						|| MangeState.mangeState.myAppData.gunId == 114) {
					mapID = 3;
					mapID1 = 0;
					initMon(1);
				} else {
					initMon(-1);
				}
				// gunId 14 and 164 save attackPoint and jinengAttack into attackTemp and
				// jinengAttackTemp, then replace both with zero arrays, so party attacks deal 0 in
				// this battle. gunId 14 also refills every hp.
				if (MangeState.mangeState.myAppData.gunId == 14 || MangeState.mangeState.myAppData.gunId == 164) {
					// 备份攻击力后清零
					attackTemp = new int[myPlayer.hp.length];
					for (int i = 0; i < attackTemp.length; i++) {
						attackTemp[i] = myPlayer.attackPoint[i];
					}
					myPlayer.attackPoint = new int[myPlayer.hp.length];
					jinengAttackTemp = new int[myPlayer.hp.length][9];
					for (int i = 0; i < jinengAttackTemp.length; i++) {
						for (int j = 0; j < jinengAttackTemp[i].length; j++) {
							jinengAttackTemp[i][j] = myPlayer.jinengAttack[i][j];
						}
					}
					
                    myPlayer.jinengAttack = new int[myPlayer.hp.length][9];
                    if (MangeState.mangeState.myAppData.gunId == 14) {
                    	for (int i = 0; i < myPlayer.hp.length; i++) {
							myPlayer.hp[i] = myPlayer.hpmax[i];
						}
					}
                    if (MangeState.mangeState.myAppData.gunId == 164) {
						myPlayer.monName[7][2] = "上古巨人";
					}
				}
				
				
				
			}
			
			else if (loadId == 34) {
				// Interface images, the five ring sprites sharing one sprite file, and the hit and
				// crit sprites.
				xuanze = Image.createImage("/game2/jiantou.png");
				xuetiao = Image.createImage("/game2/tilitiao.png");
				rentouying = Image.createImage("/game2/rentouying.png");
				juqixiaoguo = new SpriteX_2("/spx/dimianxiaoguo.sprite",
						"/spx/dimianxiaoguo.png");

				touxiangkuang = Image.createImage("/game2/touxiangkuang.png");
				tiaoguo = Image.createImage("/game2/tiaoguo.png");

				wuxiao = Image.createImage("/game2/wuxiao.png");
				shanbi = Image.createImage("/game2/shanbi.png");

				zhandoucaidan = new SpriteX_2[5];
				zhandoucaidan[0] = new SpriteX_2("/spx/zhandoucaidan.sprite",
						"/spx/zhandoucaidan.png");

				aida = new SpriteX_2("/spx/aidaxiaoguo.sprite",
						"/spx/aidaxiaoguo.png");
				for (int i = 1; i < zhandoucaidan.length; i++) {
					zhandoucaidan[i] = new SpriteX_2(zhandoucaidan[0]);
				}
				baoji = new SpriteX_2("/spx/baojixiaoguo.sprite",
						"/spx/baojixiaoguo.png");
			}
			else if (loadId == 36) {
				renming = new Image[3];
				for (int i = 0; i < renming.length; i++) {
					renming[i] = Image.createImage("/game2/renming"
							+ i + ".png");
				}

				caidanStr = new Image[5];
				// Each text image array reads several images from its .bin file in sequence, the
				// last read with true.
				for (int i = 0; i < caidanStr.length - 1; i++) {
					caidanStr[i] = Unit1.readImage("/data/caidanstr.bin",
							false);
				}
				caidanStr[caidanStr.length - 1] = Unit1.readImage(
						"/data/caidanstr.bin", true);

				zhuangtaiStr = new Image[7];
				for (int i = 0; i < zhuangtaiStr.length - 1; i++) {
					zhuangtaiStr[i] = Unit1.readImage(
							"/data/zhuangtai.bin", false);
				}
				zhuangtaiStr[zhuangtaiStr.length - 1] = Unit1.readImage(
						"/data/zhuangtai.bin", true);

				caidan = new Image[2];
				for (int i = 0; i < caidan.length; i++) {
					caidan[i] = Unit1.readImage("/data/jiahao.bin", false);
				}
				
				huode = new Image[4];
				for (int i = 0; i < huode.length; i++) {
					huode[i] = Unit1.readImage("/data/jiahao.bin", false);
				}

				jiahao = new Image[2];
				for (int i = 0; i < jiahao.length; i++) {
					jiahao[i] = Unit1.readImage("/data/jiahao.bin", false);
				}
				
				jianhao = new Image[2];
				jianhao[0] = Unit1.readImage("/data/jiahao.bin", false);
				jianhao[1] = Unit1.readImage("/data/jiahao.bin", true);

				jianR = Unit1.readImage("/data/jian.bin", false); 
				jianL = Unit1.readImage("/data/jian.bin", false);
				dujian = Unit1.readImage("/data/jian.bin", false); 
				xiaoguojian = Unit1.readImage("/data/jian.bin", true);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		 
	}

	
	public void hideNotify() {
	}

}
