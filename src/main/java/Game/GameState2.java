package Game;

import J2ME.State;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;
import java.util.Random;

/*
 * 游戏状态2
 */
public class GameState2 implements State {

    public final static int STATUS_LOADING = 0; // 正在读取数据
    public final static int STATUS_WALKING = 1; // 走动状态
    public final static int STATUS_POP = 2; // 战斗提示框
    public final static int STATUS_ZHUANHUAN = 3; // 战斗转换
    public final static int xuanzeMon = 4; // 选择怪
    public final static int duihua = 5; // 对话  
    public final static int STATUS_YIPING = 6;
    public int gameStatus = STATUS_LOADING;
    public boolean playerJinengAtt;
    public boolean drawHei;
    /**
     * Level-ups left to show for each of the three party slots. A value of -1 marks a slot already
     * handled.
     */
    int[] shengjirenshu = new int[3]; // 用来存储剩余人数
    boolean shengji;// 判断是否升级
    boolean drawShengji;
    public boolean drawShengli;

    int pID = 0;
    public boolean drawJinengTs;
    String ts; // 魔法的提示信息
    public boolean drawTaopao;
    /**
     * -1 until an escape is attempted.
     */
    public int taopaoID = -1; // 逃跑
    public boolean caidanMove;
    int caidanMoveID;
    int fucaidanId = 0;
    int caidanID;
    int fucaidanCommand;
    boolean fucaidanOpen;
    boolean fucaidanClose;
    boolean removeGame2;
    public boolean drawShibai;
    int shibaiID;
    int loadId;
    public MyPlayerObject playerObj[];
    public int attackTemp[];
    public int jinengAttackTemp[][];
    boolean shiyongjineng;
    public MyPlayer myPlayer;
    Random rand = new Random();
    public int zhandouID;
    public int playerAttID;
    public int monAttID;
    int miaoshaID;
    int boss1AttNum;
    int boss1AttNum1;
    int isShoushang;
    public boolean playerAtt;
    int attID;
    int moveFrame;

    public GameState2() {
        loadId = 0;
        // myPlayer is the object held by the app data, so HP refills and stat copies here change
        // the party state itself.
        myPlayer = MangeState.mangeState.myAppData.myPlayer;

    }

    /**
     * True for id 0 once boss1AttNum1 reaches 2, and for id 1 once it reaches 4. Any other id
     * gives false.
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
        // The order of these checks matters. Pending animations and results swallow input before
        // any menu sees it, and on the defeat screen at gunId 20 every key is ignored.
        if (removeGame2 || drawJinengTs || playerAtt
                || drawTaopao || (drawShibai && MangeState.mangeState.myAppData.gunId == 20)) {
            return;
        } else if (drawHei || caidanMove || fucaidanOpen) {
            if (gameStatus == duihua) {
                MangeState.mangeState.myAppData.inputDia(keyCode);
            }
            return;
        }
        // On the defeat screen, confirm at shibaiID 2 opens the save list (3). Confirm at 3 loads
        // only if slot saveId+2 has a record; otherwise the key does nothing.
        if (drawShibai) {// 设置死亡后的界面
            // Dialogue, or a negative gunId, takes all keys on the defeat screen.
            if (gameStatus == duihua || MangeState.mangeState.myAppData.gunId < 0) {
                MangeState.mangeState.myAppData.inputDia(keyCode);
            } else {
                switch (keyCode) {
                    default:
                        break;

                    // 50 and 56 are the keypad 2 and 8 keys (Canvas KEY_NUM codes). They act only
                    // in the save list.
                    case -1:
                    case 50: { // 光标上移
                        if (shibaiID == 3) {
                            MangeState.mangeState.myAppData.saveUp();
                        }
                    }
                    break;

                    case -2:
                    case 56: // 光标下移
                        if (shibaiID == 3) {
                            MangeState.mangeState.myAppData.saveDown();
                        }
                        break;

                    case -5:
                    case -6:

                    case 53: { // 确认
                        if (shibaiID == 2) {// 设置存档,读档

                            shibaiID = 3;// 读档
                            MangeState.mangeState.myAppData.setKuangziState(0);
                        } else {
                            if (shibaiID == 3) {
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
                    // Cancel leaves the defeat screen for state 3 whatever shibaiID is.
                    case -7:
                        // 取消
                        removeGame2();
                        MangeState.mangeState.setState(3);
                        break;
                }
            }
            return;
        }
        // An open tip box takes every key; only confirm (53, -5, -6) closes it.
        if (MangeState.mangeState.myAppData.drawTs) { // 提示框
            switch (keyCode) {
                default:
                    break;
                case 53:
                case -5:
                case -6:
                    MangeState.mangeState.myAppData.drawTs = false;
                    break;
            }
            return;
        }
        if (drawShengli && !drawHei) { // 战斗胜利后
            if (shengji) {
                switch (keyCode) {
                    default:
                        break;
                    case 53:
                    case -5:
                    case -6:
                        // The first confirm only opens the level-up panel. Counts are consumed
                        // from the second confirm on.
                        if (!drawShengji) {
                            drawShengji = true;
                        } else {
                            // Each confirm handles the first party slot whose count is still
                            // positive and refills that member's HP and MP. The battle closes only
                            // when that slot and every later slot are used up.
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
                            // Reached only when slot 0 is no longer positive. Slot 0 is marked -1,
                            // so the exit test below checks only slots 1 and 2.
                            if (shengjirenshu[1] > 0) {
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
                removeGame2();
                //返回游戏场景
                MangeState.mangeState.setState(7);
                MangeState.mangeState.myAppData.readRecord();
            }

            return;
        }
        switch (gameStatus) {
            case STATUS_LOADING:
                break;
            // Keys have no effect in the walking state.
            case STATUS_WALKING:
                switch (keyCode) {
                    default:
                        break;
                    case 53:
                        break;
                }
                break;

            case STATUS_POP:
                switch (keyCode) {

                    case -4:
                    case 54: {// 右移
                        // fucaidanCommand 0 means the main menu has focus, so arrows start the
                        // menu slide animation. Right and down use caidanMoveID 0; left and up use
                        // 1.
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
                    case -3:
                    case 52: { // 左移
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
                    case 50:
                    case -1: { // 上移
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
                    case 56:
                    case -2: { // 下移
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
                    case 49: {
                        // Keys 1 and 3 only act in the medicine submenu (option 3).
                        if (caidanID == 3) {
                            MangeState.mangeState.myAppData.popCLeft();
                        }
                    }
                    break;
                    case 51: {
                        if (caidanID == 3) {
                            MangeState.mangeState.myAppData.popCRight();
                        }
                    }
                    break;
                    case -6:
                    case -5:
                    case 53: {
                        if (caidanID == 0) {
                            gameStatus = xuanzeMon; // 选择怪
                            // A right press and then a left press are fed through the target
                            // handler to set the starting cursor.
                            xuanzeMonKey(-4);
                            xuanzeMonKey(-3);
                            break;
                        } else if (caidanID == 1) {
                            fucaidanId = 4;
                        } else if (caidanID == 2) {// 逃跑
                            // Escape is refused with tip 39 when gunId is 14-20, 115-117, 164-166
                            // or above 192.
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
                            // Medicine needs a non-empty list (tip 22 otherwise). It is also
                            // refused while status 6 is set for the acting member (tip 10).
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
                            // This option is refused with tip 50 when gunId is 13-20, 114-116 or
                            // 164-167. Otherwise it sets fee id 7 and switches to state 10.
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
                        // Only options 1 and 3 reach here; the others leave with break. The first
                        // confirm opens the submenu and resets every member's jinengID and the
                        // skill cursor. Later confirms act only while the frame state is 1.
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
                                if (fucaidanId == 4) {
                                    myPlayer.initBianhao();
                                    // A member with no HP cannot cast, and tip 23 is shown.
                                    if (myPlayer.hp[playerAttID] < 1) {
                                        MangeState.mangeState.myAppData.drawTs = true; // 打开提示
                                        MangeState.mangeState.myAppData.tishiID = 23;
                                    } else if (myPlayer.zhuangtai[playerObj[playerAttID].playerID][3] > 0) {// 判断是否封魔
                                        MangeState.mangeState.myAppData.drawTs = true; // 打开提示
                                        MangeState.mangeState.myAppData.tishiID = 9;
                                    } else {
                                        playerObj[playerAttID].jinengID = MangeState.mangeState.myAppData.skillSelId;
                                        // 判断魔法消耗是否足够
                                        if (myPlayer.jinengOn[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] > 0) {
                                            // The cost is the skill's base MP plus the caster's
                                            // rank: base 10 at rank 5 needs at least 15 MP, and 14
                                            // shows tip 0 with nothing spent.
                                            if (myPlayer.mp[playerObj[playerAttID].playerID] < myPlayer.jinengLowMp[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] + myPlayer.rank[playerObj[playerAttID].playerID]) {
                                                MangeState.mangeState.myAppData.drawTs = true; // 打开提示
                                                MangeState.mangeState.myAppData.tishiID = 0; // 魔法不足
                                            } else {
                                                // Type 0 targets a monster and type 2 targets a
                                                // party member; both use the xuanzeMon status. Any
                                                // other type is cast at once with no target.
                                                if (myPlayer.jinengType[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] == 0) {
                                                    gameStatus = xuanzeMon;
                                                    xuanzeMonKey(-4);
                                                    xuanzeMonKey(-3);
                                                } else if (myPlayer.jinengType[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] == 2) {
                                                    gameStatus = xuanzeMon;
                                                    // pID is reset so member selection starts from the
                                                    // first slot.
                                                    pID = 0;
                                                    xuanzePlayerKey(-4);
                                                    xuanzePlayerKey(-3);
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
                                                    // gunId 9 moves on to 10 after the first action
                                                    // taken. While it is 9, the main menu cannot move
                                                    // and cancel is ignored.
                                                    if (MangeState.mangeState.myAppData.gunId == 9) {
                                                        MangeState.mangeState.myAppData.gunId = 10;
                                                    }
                                                    // Runs at most once per GameState2 instance because
                                                    // shiyongjineng is never cleared here. Both loops
                                                    // are bounded by hp.length, so attackTemp and
                                                    // jinengAttackTemp must have at least that many
                                                    // rows.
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

                    // Key code 1000 marks the confirm key being released and clears the
                    // pressed-button highlight.
                    case 1000: {//松开确认键
                        MangeState.mangeState.myAppData.popPressId = -1;

                    }
                    break;

                    case -7: { // 取消
                        // If a quit, member-select or item-use overlay is open, cancel clears all
                        // three flags. Otherwise it starts closing the frame (state 2).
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
                    case -6:
                    case -5:
                    case 53:
                        // Option 0 is a plain attack; any other option reaches this point only
                        // from the skill submenu.
                        if (caidanID == 0) { // 攻击
                            playerAtt = true;
                        } else {// 魔法
                            playerJinengAtt = true;
                            drawJinengTs = true; // 等待消融
                            ts = myPlayer.jinengStr[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID]; //使用各种魔法
                            // Same one-time stat copy as in the submenu branch. Both paths must
                            // keep the shiyongjineng guard, or a second skill would copy the
                            // values again.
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
                        // Whichever path is taken, the menu state is reset so the next turn starts
                        // at the main menu.
                        gameStatus = STATUS_WALKING;
                        fucaidanCommand = 0;
                        fucaidanId = 0;
                        caidanID = 0;
                        fucaidanClose = false;
                        if (MangeState.mangeState.myAppData.gunId == 9) {
                            MangeState.mangeState.myAppData.gunId = 10;
                        }
                        break;
                    case 54:
                    case 56:
                    case -4:
                    case -2:
                        // Direction keys in selection go to the member selector for type 2 skills
                        // and to the monster selector otherwise. Down and right share one step, as
                        // do up and left.
                        if (myPlayer.jinengType[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] == 2) {
                            xuanzePlayerKey(-4);
                        } else {
                            xuanzeMonKey(-4);
                        }
                        break;
                    case 50:
                    case 52:
                    case -3:
                    case -1:
                        if (myPlayer.jinengType[playerObj[playerAttID].playerID][playerObj[playerAttID].jinengID] == 2) {
                            xuanzePlayerKey(-3);
                        } else {
                            xuanzeMonKey(-3);
                        }
                        break;
                    // Cancel returns to the menu without resetting fucaidanCommand, so an open
                    // submenu stays open.
                    case -7:
                        gameStatus = STATUS_POP;
                        break;
                }
                break;

            case duihua:
                MangeState.mangeState.myAppData.inputDia(keyCode);
                break;
        }

    }

}
