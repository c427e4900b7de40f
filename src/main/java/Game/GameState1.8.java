package Game;

import J2ME.State;

import RPG.Level;
import RPG.Map;
import RPG.Obj.MyPlayer;
import RPG.Obj.NPC;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameState1 implements State {
    public int gameStatus = 4;
    Random rand = new Random();
    int tileWidth = 24;
    int tileHeight = 24;
    public static int curLevelNo = 0;
    public static int curMapNo = 0;
    MyPlayer myPlayer;
    public Level curLevel;
    boolean zhandouhuilai;

    byte recordDirId = -1;
    Graphics mg;
    int bbX;
    int bbY;
    boolean isAnjian;
    boolean isSanbai;

    int zhengmian = 0;
    NPC myNPC;
    public Map map;
    int saleType;
    Image dituImage;
    boolean isTuichu;

    /**
     * Called per NPC per frame. An NPC within one tile of the player in pixels on both axes stops
     * and records itself in myNPC with isSanbai set. Otherwise it finishes a step in progress,
     * chases a nearby player, or picks a random step near its redRow and redCol.
     */
    public void moveNPC(NPC npc) {
        if (aiStop()) {
            return;
        }
        int min = 0;
        // 三拜玩家
        if (myPlayer.feitingState == 0 &&
                Math.abs(npc.colNo * tileWidth + npc.colNoTemp - myPlayer.playerX - myPlayer.xOffSet) <= tileWidth
                && Math.abs(npc.rowNo * tileHeight + npc.rowNoTemp - myPlayer.playerY
                - myPlayer.yOffSet) <= tileHeight) {
            // zhengmian starts at 1. It drops to 0 when the NPC sits above the player's row for
            // direction 0, below it for 1, left of the player's column for 2 and right of it for
            // 3.
            zhengmian = 1;
            switch (myPlayer.getDir(min)) {
                case 0:
                    if (npc.rowNo * tileHeight + npc.rowNoTemp <
                            myPlayer.getRow(min) * tileHeight)
                        zhengmian = 0;
                    break;
                case 1:
                    if (npc.rowNo * tileHeight + npc.rowNoTemp >
                            myPlayer.getRow(min) * tileHeight)
                        zhengmian = 0;
                    break;
                case 2:
                    if (npc.colNo * tileWidth + npc.colNoTemp <
                            myPlayer.getCol(min) * tileWidth)
                        zhengmian = 0;
                    break;
                case 3:
                    if (npc.colNo * tileWidth + npc.colNoTemp >
                            myPlayer.getCol(min) * tileWidth)
                        zhengmian = 0;
                    break;
            }
            isSanbai = true;
            myNPC = npc;
            // Returning here means a touching NPC never moves in the same frame.
            return;
        }
        // On level 0, or while isAnjian is set, NPCs only take part in the proximity check above.
        if (curLevelNo == 0 || isAnjian) return;
        // A new direction is chosen only once the NPC is aligned on a tile; any nonzero offset
        // means a step is still under way.
        if (npc.colNoTemp != 0 || npc.rowNoTemp != 0)
            npcMove(npc);
        else {
            // 追捕玩家
            if (myPlayer.feitingState == 0
                    && Math.abs(npc.colNo - myPlayer.getCol(min)) < 3
                    && Math.abs(npc.rowNo - myPlayer.getRow(min)) < 3) {
                if (npc.colNo > myPlayer.getCol(min)) {
                    npc.dir = 2;
                    npc.colNoTemp--;
                } else if (npc.colNo < myPlayer.getCol(min)) {
                    npc.dir = 3;
                    npc.colNoTemp++;
                } else if (npc.rowNo > myPlayer.getRow(min)) {
                    npc.dir = 0;
                    npc.rowNoTemp--;
                } else if (npc.rowNo < myPlayer.getRow(min)) {
                    npc.dir = 1;
                    npc.rowNoTemp++;
                }
                npc.rate = 3;
                return;
            }
            // 下面代码实现npc的移动
            int rInt = getRand(4);
            if (rInt == npc.dir)
                npc.dir = (npc.dir + 1) % 4;
            else
                npc.dir = rInt;
            npc.rate = 1;
            switch (npc.dir) {
                case 0:
                    // Vertical wandering is held within one row of redRow and horizontal wandering
                    // within two columns of redCol. At the limit the NPC turns and steps back
                    // toward it.
                    if (npc.rowNo <= npc.redRow - 1) {
                        npc.dir = 1;
                        npc.rowNoTemp++;
                    } else {
                        npc.rowNoTemp--;
                        // A map edge or any nonzero conData cell blocks the step. The offset is
                        // then flipped to start the opposite step, overwriting the decrement
                        // above.
                        if (npc.rowNo - 1 < 0 || map.conData[npc.rowNo - 1][npc.colNo] != 0) {
                            npc.dir = 1;
                            npc.rowNoTemp = 1;
                        }
                    }
                    break;
                case 1:
                    if (npc.rowNo >= npc.redRow + 1) {
                        npc.dir = 0;
                        npc.rowNoTemp--;
                    } else {
                        npc.rowNoTemp++;
                        // mapHeight / tileHeight is the row count set by levelInit, so this is the
                        // bottom edge.
                        if (npc.rowNo + 1 >= map.mapHeight / tileHeight
                                || map.conData[npc.rowNo + 1][npc.colNo] != 0) {
                            npc.dir = 0;
                            npc.rowNoTemp = -1;
                        }
                    }
                    break;
                case 2:
                    if (npc.colNo <= npc.redCol - 2) {
                        npc.dir = 3;
                        npc.colNoTemp++;
                    } else {
                        npc.colNoTemp--;
                        if (npc.colNo - 1 < 0 || map.conData[npc.rowNo][npc.colNo - 1] != 0) {
                            npc.dir = 3;
                            npc.colNoTemp = 1;
                        }
                    }
                    break;
                case 3:
                    if (npc.colNo >= npc.redCol + 2) {
                        npc.dir = 2;
                        npc.colNoTemp--;
                    } else {
                        npc.colNoTemp++;
                        if (npc.colNo + 1 >= map.mapWidth / tileWidth ||
                                map.conData[npc.rowNo][npc.colNo + 1] != 0) {
                            npc.dir = 2;
                            npc.colNoTemp = -1;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Advances an NPC already in a step by npc.rate pixels per call. Past half a tile the target
     * cell in conData is set to npc.type + 10, so other movement checks see it as occupied; at a
     * full tile the old cell is cleared to 0, the offset resets and the tile index moves. With
     * rate 3 from an offset of 1: 4, 7, 10, 13 marks the target on the fourth call, and 25
     * completes the step on the eighth, dropping the extra pixel.
     */
    public void npcMove(NPC npc) {

        if (npc.colNoTemp != 0) {
            if (npc.colNoTemp > 0) {
                npc.colNoTemp += npc.rate;
                // Strictly more than half: with 24-pixel tiles the mark appears at an offset of 13
                // or more.
                if (npc.colNoTemp > tileWidth / 2)
                    map.conData[npc.rowNo][npc.colNo + 1] = npc.type + 10;
                // The old cell stays marked until this point, so during the second half of a step
                // the NPC holds two cells.
                if (npc.colNoTemp >= tileWidth) {
                    npc.colNoTemp = 0;
                    map.conData[npc.rowNo][npc.colNo] = 0;
                    npc.colNo++;
                }
            } else if (npc.colNoTemp > -tileWidth) {
                npc.colNoTemp -= npc.rate;
                if (npc.colNoTemp < -tileWidth / 2)
                    map.conData[npc.rowNo][npc.colNo - 1] = npc.type + 10;
                if (npc.colNoTemp <= -tileWidth) {
                    npc.colNoTemp = 0;
                    map.conData[npc.rowNo][npc.colNo] = 0;
                    npc.colNo--;
                }
            }
        }

        if (npc.rowNoTemp != 0) {
            if (npc.rowNoTemp > 0) {
                npc.rowNoTemp += npc.rate;
                if (npc.rowNoTemp > tileHeight / 2)
                    map.conData[npc.rowNo + 1][npc.colNo] = npc.type + 10;

                if (npc.rowNoTemp >= tileHeight) {
                    npc.rowNoTemp = 0;
                    map.conData[npc.rowNo][npc.colNo] = 0;
                    npc.rowNo++;
                }
            } else if (npc.rowNoTemp > -tileHeight) {
                npc.rowNoTemp -= npc.rate;
                if (npc.rowNoTemp < -tileHeight / 2)
                    map.conData[npc.rowNo - 1][npc.colNo] = npc.type + 10;

                if (npc.rowNoTemp <= -tileHeight) {
                    npc.rowNoTemp = 0;
                    map.conData[npc.rowNo][npc.colNo] = 0;
                    npc.rowNo--;
                }
            }
        }
    }

    /**
     * Must run before moveNPC or drawMapLevel, which turn mapWidth and mapHeight back into column
     * and row counts. A 20 by 15 map gives 480 by 360 pixels.
     */
    public void levelInit() {
        map = curLevel.curMap;
        map.mapWidth = map.cols * tileWidth;
        map.mapHeight = map.rows * tileHeight;
        MangeState.mangeState.myAppData.curMapWidth = map.mapWidth;
        MangeState.mangeState.myAppData.curMapHeight = map.mapHeight;

    }

    /**
     * Three cases set the position. With isReadrms set, nothing is placed here. A saved recXY with
     * a column of 0 or more restores the NPC list, tile and direction kept by recPlayerPos.
     * Otherwise the player starts at the map's hero point, and level 0 also starts facing
     * direction 0 at yOffSet 150.
     */
    public void initPlayerPos() {
        if (MangeState.mangeState.myAppData.gunId == 38 || MangeState.mangeState.myAppData.gunId == 37 ||
                MangeState.mangeState.myAppData.gunId == 109) {

        } else
            myPlayer.pianyiY = 16;
        if (!MangeState.mangeState.myAppData.isReadrms) {
            if (MangeState.mangeState.myAppData.recXY[0] >= 0) {
                if (MangeState.mangeState.myAppData.recAllNpc != null) {
                    map.rpgObjects.removeAllElements();
                    for (int i = 0; i < MangeState.mangeState.myAppData.recAllNpc.size(); i++)
                        map.rpgObjects.addElement(MangeState.mangeState.myAppData.recAllNpc.elementAt(i));
                }
                myPlayer.setCol(MangeState.mangeState.myAppData.recXY[0]);
                myPlayer.setRow(MangeState.mangeState.myAppData.recXY[1]);
                myPlayer.curDir = MangeState.mangeState.myAppData.recXY[2];
                // zhandouhuilai suppresses initJilu once and is then cleared.
                if (zhandouhuilai)
                    zhandouhuilai = false;
                else
                    myPlayer.initJilu();
            } else {
                myPlayer.setCol(map.heroAppearCol);
                myPlayer.setRow(map.heroAppearRow);
                myPlayer.initJilu();
                if (curLevelNo == 0) {
                    isTuichu = true;
                    myPlayer.curDir = 0;
                    myPlayer.yOffSet = 150;
                }
            }
        }
        // Both markers are cleared on every call, so a saved position and the record-store flag
        // are each used once.
        MangeState.mangeState.myAppData.recXY[0] = -1;
        MangeState.mangeState.myAppData.isReadrms = false;
    }

    /**
     * The new Vector holds the same NPC objects as rpgObjects, not copies, so later changes to
     * those NPCs show in the restored list.
     */
    public void recPlayerPos() {
        MangeState.mangeState.myAppData.recAllNpc = new Vector();
        for (int i = 0; i < map.rpgObjects.size(); i++)
            MangeState.mangeState.myAppData.recAllNpc.addElement(map.rpgObjects.elementAt(i));
        MangeState.mangeState.myAppData.recXY[0] = myPlayer.getCol(0);
        MangeState.mangeState.myAppData.recXY[1] = myPlayer.getRow(0);
        MangeState.mangeState.myAppData.recXY[2] = myPlayer.curDir;
    }

    public void drawMaimai() {
        if (gameStatus == 6) {
            MangeState.mangeState.myAppData.drawZhegai(mg);
            MangeState.mangeState.myAppData.drawMaimai(mg, saleType);
            MangeState.mangeState.myAppData.drawKuangzi(mg, 0, 1, true, 18);
            // Dialog state 3 closes the shop and returns to status 1. The same check ends the save
            // and subtask screens.
            if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                gameStatus = 1;
                isTuichu = false;
            }
        } else if (gameStatus == 7) {
            MangeState.mangeState.myAppData.drawZhegai(mg);
            MangeState.mangeState.myAppData.drawMaimai(mg, 2);
            MangeState.mangeState.myAppData.drawKuangzi(
                    mg, MangeState.mangeState.myAppData.isSelPop ? 0 : 12, 1, true, 18);
            if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                gameStatus = 1;
                isTuichu = false;
            }
        }
    }

    public void drawGetSubTask() {
        if (gameStatus == 11) {
            MangeState.mangeState.myAppData.drawZhegai(mg);
            MangeState.mangeState.myAppData.isSubTaskView = true;
            MangeState.mangeState.myAppData.isChaKanTask = false;
            MangeState.mangeState.myAppData.drawPopMenu(mg, 5, true);
            MangeState.mangeState.myAppData.drawKuangzi(mg, 15, 1, false, 0);
            if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                isTuichu = false;
                MangeState.mangeState.myAppData.isChaKanTask = true;
                MangeState.mangeState.myAppData.isSubTaskView = false;
                gameStatus = 1;
            }
        }
    }

    int fucaidanId = 0;
    int zhuanhuanId;
    Image[] guanka;
    Image[] wholeImage;


    public void drawFucaidan(Graphics g) {
        if (gameStatus == 2) {
            MangeState.mangeState.myAppData.drawZhegai(g);
            MangeState.mangeState.myAppData.drawPopMenu(g, fucaidanId, false);
            if (!MangeState.mangeState.myAppData.isSelPop)
                MangeState.mangeState.myAppData.drawKuangzi(g, 12, 1, true, fucaidanId);
            else {
                if (MangeState.mangeState.myAppData.isQuitTip)
                    MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1, true, fucaidanId);
                else if (fucaidanId == 5)
                    MangeState.mangeState.myAppData.drawKuangzi(g,
                            MangeState.mangeState.myAppData.isSubTaskView ? 11 : 10, 1, true, fucaidanId);
                else if (fucaidanId == 4)
                    MangeState.mangeState.myAppData.drawKuangzi(g, -1, 1, true, fucaidanId);
                else if (fucaidanId == 3)  {
                    if (MangeState.mangeState.myAppData.isXuanren)
                        MangeState.mangeState.myAppData.drawKuangzi(g, 14, 1, true, fucaidanId);
                    else
                        MangeState.mangeState.myAppData.drawKuangzi(g, 13, 1, true, fucaidanId);
                }
                else if (fucaidanId == 2 && !MangeState.mangeState.myAppData.zbuseFall)
                    MangeState.mangeState.myAppData.drawKuangzi(g, 13, 1, true, fucaidanId);
                else if (fucaidanId == 0 && !MangeState.mangeState.myAppData.isAIFall)
                    MangeState.mangeState.myAppData.drawKuangzi(g, -1, 1, true, fucaidanId);
                else
                    MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1, true, fucaidanId);
            }
            if (fucaidanId == 6 && MangeState.mangeState.myAppData.isQuitTip)
                MangeState.mangeState.myAppData.drawYesNo(mg, 3);

            if (!MangeState.mangeState.myAppData.isSystemOk) {
                if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                    MangeState.mangeState.myAppData.clearPopImage();
                    gameStatus = 1;
                    fucaidanId = 0;
                    isTuichu = false;
                }
            } else {
                if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                    MangeState.mangeState.myAppData.isSystemOk = false;
                    // Row ids 0, 1 and 2 leave this state through setState; row 3 is the retreat
                    // entry.
                    switch (MangeState.mangeState.myAppData.curPopRowId) {
                        case 0:
                            MangeState.mangeState.myAppData.setKuangziState(0);
                            MangeState.mangeState.setState(6);
                            break;
                        case 1:
                            MangeState.mangeState.myAppData.setKuangziState(0);
                            MangeState.mangeState.setState(4);
                            break;
                        case 2:
                            MangeState.mangeState.myAppData.clearPopImage();
                            MangeState.mangeState.setState(3);
                            break;
                        // 撤退
                        case 3:
                            // Retreat is refused on level 0 with tip 28, and without dituImage
                            // with tip 48. Otherwise it opens status 9 only on map 0, on level 1,
                            // or on level 2 map 1; in all other cases nothing happens.
                            if (curLevelNo != 0) {
                                if (dituImage == null) {
                                    MangeState.mangeState.myAppData.drawTs = true;
                                    MangeState.mangeState.myAppData.tishiID = 48;
                                } else if (curMapNo == 0 || (curLevelNo == 2 && curMapNo == 1) ||
                                        curLevelNo == 1) {
                                    gameStatus = 9;
                                    isTuichu = true;
                                    recordDirId = -1;
                                    MangeState.mangeState.myAppData.setKuangziState(0);
                                }
                            } else {
                                MangeState.mangeState.myAppData.drawTs = true;
                                MangeState.mangeState.myAppData.tishiID = 28;
                            }
                            break;
                    }
                }
            }
        }


    }

    public void drawSave() {
        if (gameStatus == 8) {
            MangeState.mangeState.myAppData.drawZhegai(mg);
            MangeState.mangeState.myAppData.drawSave(mg, 0);
            MangeState.mangeState.myAppData.drawKuangzi(mg, 0, 1, true, 17);
            if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                gameStatus = 1;
                isTuichu = false;
            }
        }
    }

    public void initShuju() {
        recordDirId = -1;
    }

    /**
     * Returns 0 to id - 1, because the remainder of a signed int lies between -(id - 1) and id - 1
     * before abs. An id of 0 throws ArithmeticException.
     */
    public int getRand(int id) {
        return Math.abs(rand.nextInt() % id);
    }

    public void drawBG() {
        drawMapLevel();
        drawCeng1();
        drawBiaoshi();
    }

    /**
     * Clears the 240 by 320 screen, then draws rows -1 to 17 and columns -1 to 11 around the tile
     * under the scroll offset, so partly visible edge tiles are drawn too. Negative tile IDs are
     * left as background.
     */
    public void drawMapLevel() {
        int tileID = 0;
        mg.setColor(66, 19, 28);
        mg.fillRect(0, 0, 240, 320);

        for (int k = -1; k < 18; k++) {
            bbY = myPlayer.yOffSet / tileHeight + k;
            for (int j = -1; j < 12; j++) {
                bbX = myPlayer.xOffSet / tileWidth + j;
                if (bbX < map.mapWidth / tileWidth && bbX >= 0) {
                    if (bbY < map.mapHeight / tileHeight && bbY >= 0) {
                        tileID = map.mapData1[bbY][bbX];
                        if (tileID >= 0)
                            mg.drawImage(guanka[tileID], bbX * tileWidth - myPlayer.xOffSet,
                                    bbY * tileHeight - myPlayer.yOffSet + tileHeight, 36);
                    }
                }
            }
        }
    }

    public void loadTile(int id) {
        try {
            wholeImage = null;
            Image img;
            // Tile sets 8 and 9 share the level3 sheet, and 2, 5 and 6 share the level1 sheet. Any
            // other id maps to its own folder.
            if (id == 9)
                img = Image.createImage("/map/level3/tile/tile.png");
            else if (id == 8)
                img = Image.createImage("/map/level3/tile/tile.png");
            else if (id == 2 || id == 5 || id == 6)
                img = Image.createImage("/map/level1/tile/tile.png");
            else
                img = Image.createImage("/map/level" + id + "/tile/tile.png");
            setImage(img);
            img = null;
            if (curLevelNo == 1) {
                wholeImage = new Image[6];
                wholeImage[0] = Image.createImage("/map/all/shu.png");
                wholeImage[1] = Image.createImage("/map/all/qiao2.png");
                wholeImage[2] = Image.createImage("/map/all/qiao3.png");
                wholeImage[3] = Image.createImage("/map/all/qiao.png");
            } else if (curLevelNo == 0) {
                wholeImage = new Image[2];
                wholeImage[0] = Image.createImage("/map/level0/huoshi.png");
                wholeImage[1] = Image.createImage("/map/level0/fengyinjian.png");
            } else if (curLevelNo == 4) {
                readXiaoditu(4, 0);
                wholeImage = new Image[2];
                wholeImage[0] = Image.createImage("/map/l4/kushu.png");
                wholeImage[1] = Image.createImage("/map/l4/shibei.png");
            } else if (curLevelNo == 5) {
                readXiaoditu(5, 0);
                wholeImage = new Image[2];
                wholeImage[0] = Image.createImage("/map/all/shu.png");
                wholeImage[1] = Image.createImage("/map/all/qiao2.png");
            } else if (curLevelNo == 6) {
                readXiaoditu(6, 0);
                wholeImage = new Image[3];
                wholeImage[0] = Image.createImage("/map/all/shu.png");
                wholeImage[1] = Image.createImage("/map/all/qiao2.png");
                wholeImage[2] = Image.createImage("/map/all/qiao.png");
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Cuts the sheet into tileWidth by tileHeight images in row-major order, the index that
     * mapData1 uses. A 240 by 48 sheet gives 10 per row and 20 tiles; the tile at row 1, column 3
     * is index 13. Leftover pixels at the right and bottom edges are dropped.
     */
    public void setImage(Image img) {
        int widthNums = img.getWidth() / tileWidth;
        int heightNums = img.getHeight() / tileHeight;
        guanka = new Image[widthNums * heightNums];
        for (int i = 0; i < heightNums; i++) {
            for (int j = 0; j < widthNums; j++) {
                guanka[i * widthNums + j] =
                        Image.createImage(tileWidth, tileHeight);
                Graphics imgSmallG = guanka[i * widthNums + j].getGraphics();
                // Anchor 20 is TOP | LEFT. The negative offset shifts the wanted tile to the small
                // image's origin.
                imgSmallG.drawImage(img,
                        -j * tileWidth, -i * tileHeight,
                        20);
            }
        }
    }

    int[][] lvguan1 = {
            {1, 35, 89}, {1, 107, 89}, {7, 61, 122}, {2, 24, 125},
            {2, 39, 131}, {2, 94, 126}, {3, 112, 127}, {3, 129, 127},
            {3, 120, 115}, {4, 153, 143}, {4, 229, 143}, {5, 234, 135},
            {5, 29, 262}, {5, 264, 256}, {2, 250, 176}, {2, 244, 189},
            {2, 24, 229}, {2, 33, 231}, {2, 320, 247}, {6, 281, 278},
            {8, 69, 288}, {10, 70, 143}, {0, 24, 179}};
    int[][] lvguan2 = {
            {0, 79, 113}, {0, 132, 113}, {1, 48, 192}, {1, 101, 192},
            {1, 154, 192}, {2, 83, 149}, {2, 138, 149}, {3, 54, 240},
            {3, 145, 240}, {4, 94, 264}};
    int[][] mingfang1 = {
            {2, 48, 157}, {2, 48, 175}, {1, 63, 192}, {5, 101, 158},
            {3, 143, 203}, {3, 48, 240}, {3, 173, 240}, {2, 164, 205},
            {2, 175, 215}, {4, 94, 264}};
    int[][] mingfang2 = {
            {0, 62, 168}, {2, 48, 135}, {3, 123, 135}, {7, 150, 145},
            {1, 204, 137}, {1, 252, 162}, {1, 299, 162}, {5, 192, 175},
            {3, 224, 175}, {3, 224, 165}, {2, 243, 197}, {2, 319, 197},
            {2, 339, 177}, {2, 349, 182}, {2, 365, 175}, {4, 370, 143},
            {3, 379, 180}, {3, 396, 173}, {5, 313, 240}, {5, 366, 240},
            {4, 62, 263}, {4, 108, 263}, {5, 68, 257}, {5, 114, 257},
            {2, 131, 293}, {2, 148, 285}, {8, 118, 336}};
    int[][] mingfang3 = {
            {0, 157, 161}, {1, 86, 190}, {2, 72, 151}, {2, 48, 199},
            {2, 163, 198}, {2, 176, 200}, {3, 142, 196}, {3, 48, 228},
            {3, 48, 240}, {3, 173, 240}, {4, 94, 264}};
    int[][] waerte = {
            {2, 48, 102}, {0, 67, 144}, {2, 153, 102}, {0, 115, 144},
            {2, 166, 148}, {2, 187, 148}, {2, 202, 148}, {1, 94, 64},
            {1, 180, 115}, {4, 31, 287}, {4, 85, 287}, {4, 85, 287},
            {5, 38, 280}, {2, 24, 317}, {2, 40, 318}, {2, 56, 317},
            {2, 108, 317}, {5, 165, 317}, {3, 182, 319}, {3, 199, 319},
            {3, 199, 310}, {6, 70, 360}};
    int[][] arminju1 = {
            {2, 48, 148}, {0, 62, 190}, {2, 139, 149}, {2, 161, 148},
            {2, 151, 157}, {2, 175, 235}, {1, 96, 119}, {1, 144, 119},
            {3, 105, 149}, {3, 174, 149}, {3, 145, 237}, {4, 107, 264}};
    int[][] arwuqi = {
            {0, 40, 92}, {1, 71, 94}, {1, 107, 94}, {2, 95, 130},
            {2, 111, 130}, {3, 26, 128}, {3, 39, 133}, {3, 130, 126},
            {10, 70, 124}, {9, 24, 160}, {4, 29, 202}, {5, 43, 210},
            {6, 127, 185}, {7, 51, 214}, {7, 127, 214}, {8, 84, 238}};
    int[][] ardaoju = {
            {0, 49, 68}, {0, 120, 113}, {1, 52, 103}, {1, 25, 143},
            {2, 25, 114}, {2, 54, 208}, {3, 68, 112}, {3, 138, 216},
            {4, 133, 160}, {8, 94, 151}, {5, 48, 187}, {6, 50, 215},
            {6, 121, 215}, {7, 84, 239}};
}
