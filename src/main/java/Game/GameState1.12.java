package Game;

import J2ME.State;

import RPG.Level;
import RPG.Map;
import RPG.Obj.MyPlayer;

import SpriteX.SpriteX_2;

import Unit.Unit1;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameState1 implements State {

    public int gameStatus = 4;

    public static int curLevelNo = 0;
    public static int curMapNo = 0;


    MyPlayer myPlayer;
    public Level curLevel;
    Graphics mg;

    public Map map;





    //==========================================================================主菜单
    int fucaidanId = 0;
    public SpriteX_2 spxBiaoshi;
    public SpriteX_2 spxMubiao;

    int curMenuIndex;
    int maxMenuIndex;
    Image[] configImage;

    int[] num7Move = {
        0, 0, 1, 1, 2, 2, 1, 1, 0, 0, -1, -1, -2, -2, -1, -1
    };
    int num7MoveId;

    Image dituImage;
    int dituWidth;
    int dituHeight;

    Image[] zwImage;
    boolean isTuichu;
    int zw1;

    private void paintMenu(Graphics g, int id, int x, int y, int w, boolean isCurrent) {
        // The array is set before the images load, so loading happens only once even if it throws
        // partway.
        if (configImage == null) {
            try {
                configImage = new Image[8];
                if (maxMenuIndex == 3) {
                    configImage[0] = Unit1.readImage("/data/config.bin", 0);
                    configImage[1] = Unit1.readImage("/data/config.bin", 247);
                    configImage[2] = Unit1.readImage("/data/config.bin", 881);
                    configImage[3] = Unit1.readImage("/data/config.bin", 722);
                } else {
                    for (int i = 0; i < 5; i++) {
                        configImage[i] = Unit1.readImage("/data/config.bin", false);
                    }
                    configImage[5] = Unit1.readImage("/data/config.bin", true);
                }
                configImage[6] = Image.createImage("/popName/all/name12.png");
                configImage[7] = Image.createImage("/popName/all/name13.png");
            } catch (IOException e) {
            }

        }

        // configImage[0] is the backing for every item; the item image bobs with it while 6 and 7
        // swing the other way on each side.
        g.drawImage(configImage[0], x, y - 33 + num7Move[num7MoveId], Graphics.TOP | Graphics.HCENTER);

        g.drawImage(configImage[id], x, y - 27 + num7Move[num7MoveId], Graphics.TOP | Graphics.HCENTER);
        g.drawImage(configImage[6], x - 30 - num7Move[num7MoveId], y - 24, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(configImage[7], x + 30 + num7Move[num7MoveId], y - 24, Graphics.TOP | Graphics.HCENTER);

        // The bob index moves once per call, so it cycles every 16 calls within the -2..2 range.
        num7MoveId++;
        if (num7MoveId > num7Move.length - 1) {
            num7MoveId = 0;
        }
    }

    private void handleMenuKeyBrowse(boolean isDown) {
        if (isDown) {
            // Wraps in 0..maxMenuIndex - 1; maxMenuIndex must be at least 1, or browsing up yields
            // -1.
            curMenuIndex = (curMenuIndex >= maxMenuIndex - 1) ? 0 : (curMenuIndex + 1);
        } else {
            curMenuIndex = (curMenuIndex <= 0) ? maxMenuIndex - 1 : (curMenuIndex - 1);
        }
    }

    /**
     * If the image fails to load, the previous minimap and its size stay in place.
     */
    public void readXiaoditu(int id1, int id2) {
        try {
            dituImage = Image.createImage("/map/level" + id1 + "/ditu" + id2 + ".png");
            dituWidth = dituImage.getWidth();
            dituHeight = dituImage.getHeight();
        } catch (IOException e) {
        }
    }

    /**
     * caidanxiang1 is only created by drawZhouwei, so that must have run first.
     */
    public void clearSpx() {
        caidanxiang1.removeAllSpx();
        curLevel.npcs.clear();
        curLevel.links.clear();
        curLevel.maps.clear();
        if (spxBiaoshi!=null)
        spxBiaoshi.removeAllSpx();
        if (spxMubiao!=null)
        spxMubiao.removeAllSpx();
        myPlayer.clearSpx();
    }
//===========================================================周围

    int zwRate = 8;
    SpriteX_2 caidanxiang1;
    SpriteX_2 caidanxiang2;

    public void drawZhouwei() {
        if (MangeState.mangeState.myAppData.STATUS_DIALOG || MangeState.mangeState.myAppData.juqingState != 0) {
            isTuichu = true;
            // isDuihua marks that the retreat was forced by a dialog or plot state. Only then is
            // isTuichu cleared when it ends, so a retreat set elsewhere is not undone.
            isDuihua=true;
        }else if (isDuihua) {
            isDuihua=false;
            isTuichu = false;
        }
        // Loaded on the first call; caidanxiang2 is built from caidanxiang1.
        if (zwImage == null) {
            zwImage = new Image[7];
            for (int i = 0; i < 6; i++) {
                zwImage[i] = Unit1.readImage("/data/luopan.bin", false);
            }
            zwImage[6] = Unit1.readImage("/data/luopan.bin", true);

            caidanxiang1 = new SpriteX_2("/spx/caidanxiang.sprite", "/spx/caidanxiang.png");
            caidanxiang2 = new SpriteX_2(caidanxiang1);
        }
        if (isTuichu) {
            if (zw1 > 0) {
                // The step is 131 / 8 = 16 in integer maths, so a full slide takes 9 frames; the
                // clamps keep zw1 within 0..131.
                zw1 -= 131 / zwRate;
                if (zw1 < 0) {
                    zw1 = 0;
                }
            }
        } else {
            if (zw1 < 131) {
                zw1 += 131 / zwRate;
                if (zw1 > 131) {
                    zw1 = 131;
                }
            }
        }

        // Top parts sit at -131 + zw1: fully above the screen at zw1 0, at row 0 at zw1 131.
        mg.drawImage(zwImage[4], -131 + zw1, 131, Graphics.TOP | Graphics.LEFT);
        mg.setColor(0x28, 0x18, 0x25);
        mg.fillRect(0, -131 + zw1, 58, 54);
        mg.setClip(0, -131 + zw1, 57, 53);
        if (MangeState.mangeState.mapON) {

            if (dituImage != null) {
                // The player's world position scales to minimap pixels; e.g. x 600 on a 1200-wide
                // map with a 100-wide minimap gives 50.
                int xxx = (myPlayer.xOffSet + myPlayer.playerX) * dituWidth / map.mapWidth;
                // Unlike xxx, this includes the slide offset, so the 25 and 41 limits below are
                // screen rows.
                int yyy = -131 + zw1 + (myPlayer.yOffSet + myPlayer.playerY) * dituHeight / map.mapHeight;
                int pyxxxx = 0;
                int pyyyyy = 0;
                // Past x 30 the image scrolls so the dot stays at 30, unless fewer than 43 pixels
                // of image would remain. Then the scroll is capped and the dot moves instead. E.g.
                // width 100 and xxx 90 gives scroll 60 and 40 left, so 3 is taken back: scroll 57,
                // dot at 33.
                if (xxx > 30) {
                    pyxxxx = xxx - 30;
                    xxx = 30;
                    if (-pyxxxx + dituWidth < 43) {
                        xxx += 43 + pyxxxx - dituWidth;
                        pyxxxx -= 43 + pyxxxx - dituWidth;
                    }
                }
                if (yyy > 25) {
                    pyyyyy = yyy - 25;
                    yyy = 25;
                    if (-pyyyyy + dituHeight < 41) {
                        yyy += 41 + pyyyyy - dituHeight;
                        pyyyyy -= 41 + pyyyyy - dituHeight;
                    }
                }
                mg.drawImage(dituImage, -pyxxxx, -131 + zw1 - pyyyyy, Graphics.TOP | Graphics.LEFT);
                // The position dot is drawn only when gunId is above 0.
                if (MangeState.mangeState.myAppData.gunId > 0) {
                    mg.setColor(0x00ff00);
                    mg.fillRect(xxx, yyy, 3, 3);
                }
            } else {
                mg.drawImage(MangeState.mangeState.myAppData.allImage[3], 20, -131 + zw1 + 20, Graphics.TOP | Graphics.LEFT);
            }


        }
        // Reset the clip to the full 240x320 screen before the overlays.
        mg.setClip(0, 0, 240, 320);
        mg.drawImage(zwImage[2], 0, -131 + zw1, Graphics.TOP | Graphics.LEFT);
        mg.drawImage(zwImage[0], 102, -131 + zw1, Graphics.TOP | Graphics.LEFT);
        mg.drawImage(zwImage[3], 240, -131 + zw1, Graphics.TOP | Graphics.RIGHT);
        // Bottom parts scale zw1 to their own travel; e.g. this one moves from row 340 (off
        // screen) to 249.
        mg.drawImage(zwImage[5], 0, 340 - zw1 * 91 / 131, Graphics.TOP | Graphics.LEFT);
        mg.drawImage(zwImage[1], 69, 395 - zw1 * 98 / 131, Graphics.TOP | Graphics.LEFT);
        MangeState.mangeState.myAppData.drawXiaoR(mg, 128, 402 - zw1 * 98 / 131, myPlayer.money, 1);
        mg.drawImage(zwImage[6], 240, 320 - zw1 * 91 / 131, Graphics.TOP | Graphics.RIGHT);

        caidanxiang1.setAction(1);
        caidanxiang1.setX(225);
        // At zw1 131 these sprites sit at row 315; at zw1 0 they are 131 rows lower, off screen.
        caidanxiang1.setY(131 - zw1 + 320 - 5);
        caidanxiang1.paint(mg);
        caidanxiang1.nextFrame();

        caidanxiang2.setAction(0);
        caidanxiang2.setX(15);
        caidanxiang2.setY(131 - zw1 + 320 - 5);
        caidanxiang2.paint(mg);
        caidanxiang2.nextFrame();
        mg.setColor(0xffffff);

        if (diming != null) {
            mg.drawImage(diming, 127, -131 + zw1 + 25, Graphics.TOP | Graphics.HCENTER);
        }
        if (MangeState.mangeState.myAppData.strTip != null) {
            mg.setClip(99, 0, 78, 17);
            // Scrolling ticker in a 78-pixel window at x 99. Resetting tishiX to -78 puts the text
            // start at x 177, the window's right edge, once it has fully left on the left.
            mg.drawString(MangeState.mangeState.myAppData.strTip, 99 - MangeState.mangeState.myAppData.tishiX, 131 - zw1 + 17, Graphics.BOTTOM | Graphics.LEFT);
            MangeState.mangeState.myAppData.tishiX += 2;
            if (MangeState.mangeState.myAppData.tishiX > MyPam.font.stringWidth(MangeState.mangeState.myAppData.strTip)) {
                MangeState.mangeState.myAppData.tishiX = -78;
            }
        }
        mg.setClip(0, 0, 240, 320);
        if (dimingFlag) {
            int dimingWidth = MyPam.font.stringWidth(map.description);
            String lianxiStr = getDiming();
            // The width comes from a fixed sample label rather than lianxiStr, so the box does not
            // change with the numbers shown.
            int dimingWidth1 = MyPam.font.stringWidth("11-15级试练区");
            if (lianxiStr != null && dimingWidth1 > dimingWidth) {
                dimingWidth = dimingWidth1;
            }
            // The clip grows up from row 130 by 2 * dimingY while the text baseline at 160 -
            // dimingY rises, so the name slides up into view.
            mg.setClip(120 - (dimingWidth) / 2 - 5, 130 - dimingY * 2, dimingX, dimingY * 2);
            drawDiming(map.description, 120, 160 - dimingY, 0);
            if (lianxiStr != null) {
                drawDiming(lianxiStr, 120, 160 - dimingY - MyPam.fontHeight, 1);
            }
            mg.setClip(0, 0, 240, 320);

            mg.setColor(0x414147);
            mg.fillRect(120 - (dimingWidth) / 2 - 6, (131), dimingX + 2, 3);
            mg.setColor(0xffffff);
            mg.fillRect(120 - (dimingWidth) / 2 - 5, (132), dimingX, 1);

            // Banner phases: widen by 4 up to text width + 10, raise dimingY to 30, hold for 21
            // frames, then lower and narrow. At the end every field resets and dimingFlag clears.
            if (dingmingDir == 0) {
                if (dimingX < dimingWidth
                        + 10) {
                    dimingX += 4;
                } else {
                    // dimingC is reset to 0 each time it passes 0, so dimingY moves by one every
                    // frame.
                    dimingC++;
                    if (dimingC > 0) {
                        dimingC = 0;
                        dimingY++;
                    }
                    if (dimingY >= 30) {
                        dimingY = 30;
                        dimingTime++;
                        if (dimingTime > 20) {
                            dingmingDir = 1;
                        }
                    }
                }
            } else {
                dimingC++;
                if (dimingC > 0) {
                    dimingC = 0;
                    dimingY--;
                }
                if (dimingY <= 0) {
                    dimingY = 0;
                    dimingX -= 4;
                    if (dimingX <= 0) {
                        dingmingDir = 0;
                        dimingTime = 0;
                        dimingX = 0;
                        dimingC = 0;
                        dimingY = 0;
                        dimingFlag = false;
                    }
                }
            }
        }
    }
    boolean dimingFlag;
    int dimingTime;
    int dingmingDir;
    int dimingX;
    int dimingY;
    int dimingC;
    boolean isDuihua;
    Image diming;
    int[] strdiming = {5, 5, 5, 10, 15, 15, 10, 10, 20};

    /**
     * Null unless gunId is at least 30 and the current map has an entry. Level 1 uses curMapNo
     * directly, so it must stay below 8; index 8 belongs to level 7 map 11.
     */
    public String getDiming() {
        if (MangeState.mangeState.myAppData.gunId < 30) {
            return null;
        }
        int idd = -1;
        if (curLevelNo == 1) {
            idd = curMapNo;
        } else if (curLevelNo == 7 && curMapNo == 11) {
            idd = 8;
        }
        if (idd == -1) {
            return null;
        }
        // The range spans five levels ending at the stored value; e.g. 10 gives "6-10级试练区".
        return (strdiming[idd] - 4) + "-" + strdiming[idd] + "级试练区";
    }

    /**
     * Three one-pixel offset copies in the outline colour, then the text on top in the fill
     * colour.
     */
    public void drawDiming(String strd, int x, int y, int id) {
        if (id == 0) {
            mg.setColor(0x414147);
        } else {
            mg.setColor(0x05121f);
        }
        mg.drawString(strd, x, y, Graphics.BOTTOM | Graphics.HCENTER);
        mg.drawString(strd, x + 1, y, Graphics.BOTTOM | Graphics.HCENTER);
        mg.drawString(strd, x, y - 1, Graphics.BOTTOM | Graphics.HCENTER);
        mg.drawString(strd, x, y + 1, Graphics.BOTTOM | Graphics.HCENTER);
        if (id == 0) {
            mg.setColor(0xffffff);
        } else {
            mg.setColor(0x00ffde);
        }
        mg.drawString(strd, x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }

    // ==================================================================================================================地图
    Image[] mapImage;
    Image[] kuangImage;

    /**
     * Needs renwu, which drawDaMap loads and clears when the map closes.
     */
    public void drawYuan(int x, int y) {
        renwu.paint(mg, x, y - 10);
        renwu.nextFrame();
    }
    int mapX = 18;
    int mapY = 18;
    int mapMaxX;
    int mapMaxY;
    int moveId = -1;
    int[][] pMapXY = {
        {
            222, 139
        },
        {
            224, 171
        },
    };
    /**
     * Number of ditu images per level, indexed by curLevelNo - 1; zhongMapXY holds each image's
     * offset inside the level map.
     */
    int[] zhongMapNums = {
        8, 2, 1, 1, 1, 1, 1, 1, 1, 1
    };
    int[][][] zhongMapXY = {
        {
            {
                209, 187
            },
            {
                187, 0
            },
            {
                96, 187
            },
            {
                0, 74
            },
            {
                62, 0
            },
            {
                0, 0
            },
            {
                0, 187
            },
            {
                0, 277
            }
        },
        {
            {
                0, 203
            },
            {
                66, 0
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        },
        {
            {
                0, 30
            }
        }
    };
    /**
     * Indexed by curLevelNo - 1 with eight entries, so the level map only works for levels 1 to 8.
     */
    int[] dituMaxWidth = {
        340, 204, 274, 200, 200, 200, 274, 200
    };
    int[] dituMaxHeight = {
        378, 373, 206, 200, 200, 200, 200, 200, 200
    };
    int yanseId;
    int yanseDir;
    int xx;
    int yy;
    int x = 0;
    int y = 0;
    boolean bian = false;
    public SpriteX_2 renwu;
    SpriteX_2 teluoke;
    SpriteX_2 xilufeisi;

    public void drawDaMap() {
        // Only status 9 draws the level map; the frame drawn by drawKuangzi appears even on level
        // 9, which has no map.
        if (gameStatus == 9) {
            mg.setColor(145, 144, 109);
            mg.fillRect(0, 0, 240, 320);
            if (curLevelNo == 9) {
                mg.setColor(0, 0, 255);
                mg.drawString("无地图！", 120, 68, Graphics.TOP | Graphics.HCENTER);
            } else {
                if (MangeState.mangeState.myAppData.getKuangziState() == 1) {
                    // mapImage stays set while the map is open, so loading and the starting
                    // position run once per opening. Closing nulls it so the next opening reloads.
                    if (mapImage == null) {
                        try {
                            kuangImage = new Image[23];
                            kuangImage[0] = Image.createImage("/img/kuang.png");
                            kuangImage[1] = Image.createImage("/popName/all/name10.png");
                            kuangImage[2] = Image.createImage("/popName/all/name11.png");
                            kuangImage[3] = Image.createImage("/popName/all/name12.png");
                            kuangImage[4] = Image.createImage("/popName/all/name13.png");
                            for (int i = 5; i < 21; i++) {
                                kuangImage[i] = Unit1.readImage("/data/diming.bin", false);
                            }
                            kuangImage[21] = Unit1.readImage("/data/diming.bin", true);
                            kuangImage[22] = Image.createImage("/img/wu.png");
                            mapImage = new Image[zhongMapNums[curLevelNo - 1]];
                            for (int i = 0; i < mapImage.length; i++) {
                                mapImage[i] = Image.createImage("/map/level" + curLevelNo + "/ditu" + i + ".png");
                            }
                            renwu = new SpriteX_2("/spx/renwu.sprite", "/spx/renwu.png");
                        } catch (IOException ex) {
                        }

                        yanseId = 0;
                        yanseDir = 0;

                        mapX = 18;
                        mapY = 18;
                        mapMaxX = dituMaxWidth[curLevelNo - 1];
                        mapMaxY = dituMaxHeight[curLevelNo - 1];

                        // Player marker in screen coordinates: the sub-map's offset plus the
                        // scaled position. map.mapNo must be below that level's zhongMapNums
                        // count.
                        xx = zhongMapXY[curLevelNo - 1][map.mapNo][0] + mapX + (myPlayer.xOffSet + myPlayer.playerX) * dituWidth / map.mapWidth;
                        yy = zhongMapXY[curLevelNo - 1][map.mapNo][1] + mapY - 20 + (myPlayer.yOffSet + myPlayer.playerY) * dituHeight / map.mapHeight + 23;
                        // Shift the starting view so the marker lands on screen, keeping 30 pixels
                        // of margin on the right and 50 at the bottom.
                        if (xx < 0) {
                            mapX += xx * -1;
                        }

                        if (yy < 0) {
                            mapY += yy * -1;
                        }

                        if (xx > 240) {
                            mapX -= xx - 240 + 30;
                        }

                        if (yy > 320) {
                            mapY -= yy - 320 + 50;
                        }

                    }
                    for (int i = 0; i < mapImage.length; i++) {
                        mg.drawImage(mapImage[i], mapX + zhongMapXY[curLevelNo - 1][i][0],
                                mapY + zhongMapXY[curLevelNo - 1][i][1],
                                Graphics.TOP | Graphics.LEFT);
                    }

                    switch (curLevelNo) {
                        case 1:
                            if (MangeState.mangeState.myAppData.mainTaskId == 3
                                    || MangeState.mangeState.myAppData.mainTaskId == 5
                                    || MangeState.mangeState.myAppData.mainTaskId >= 8) {
                                drawYuan(mapX + 90 + MyPam.font.stringWidth(strLevelName[3]) / 2, mapY + 14);

                            }
                            mg.drawImage(kuangImage[7 ], mapX + 90
                                    , mapY + 14, Graphics.TOP | Graphics.LEFT);

                            if (MangeState.mangeState.myAppData.mainTaskId == 1
                                    || MangeState.mangeState.myAppData.mainTaskId == 2
                                    || MangeState.mangeState.myAppData.mainTaskId == 4
                                    || MangeState.mangeState.myAppData.mainTaskId == 7) {
                                drawYuan(mapX + 301, mapY + 342);
                            }
                            mg.drawImage(kuangImage[6 ],
                                    mapX + 276
                                    , mapY + 352, Graphics.BOTTOM | Graphics.LEFT);
                            mg.drawImage(kuangImage[14 ], mapX + 274
                                    , mapY + 264, Graphics.VCENTER | Graphics.HCENTER);
                            mg.drawImage(kuangImage[15 ], mapX + 263
                                    , mapY + 74, Graphics.VCENTER | Graphics.HCENTER);
                            mg.drawImage(kuangImage[16 ], mapX + 153
                                    , mapY + 267, Graphics.VCENTER | Graphics.HCENTER);
                            mg.drawImage(kuangImage[17 ], mapX + 93
                                    , mapY + 130, Graphics.VCENTER | Graphics.HCENTER);
                            mg.drawImage(kuangImage[18 ], mapX + 126
                                    , mapY + 40, Graphics.VCENTER | Graphics.HCENTER);
                            mg.drawImage(kuangImage[19 ], mapX + 32
                                    , mapY + 40, Graphics.VCENTER | Graphics.HCENTER);
                            mg.drawImage(kuangImage[20 ], mapX + 49
                                    , mapY + 241, Graphics.VCENTER | Graphics.HCENTER);
                            mg.drawImage(kuangImage[21 ], mapX + 49
                                    , mapY + 284, Graphics.VCENTER | Graphics.HCENTER);
                            break;
                        case 2:
                            if (MangeState.mangeState.myAppData.mainTaskId == 3
                                    || MangeState.mangeState.myAppData.mainTaskId == 5
                                    || MangeState.mangeState.myAppData.mainTaskId >= 8) {
                                drawYuan(mapX + 30, mapY + 194);

                            }
                            break;
                        case 3:
                            if (MangeState.mangeState.myAppData.mainTaskId == 4
                                    || MangeState.mangeState.myAppData.mainTaskId == 7
                                    || MangeState.mangeState.myAppData.mainTaskId >= 8) {
                                drawYuan(mapX + 83, mapY + 240);

                            }
                            mg.drawImage(kuangImage[18 ], mapX + 58
                                    , mapY + 250, Graphics.BOTTOM | Graphics.LEFT);
                            if (MangeState.mangeState.myAppData.mainTaskId == 3) {
                                drawYuan(mapX + 20, mapY + 78);

                            }
                            mg.drawImage(kuangImage[11 ], mapX + 32
                                    , mapY + 68, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 4:
                            if (MangeState.mangeState.myAppData.mainTaskId >= 9) {
                                drawYuan(mapX + 50, mapY + 90);

                            }
                            mg.drawImage(kuangImage[12 ], mapX + 70
                                    , mapY + 100, Graphics.BOTTOM | Graphics.RIGHT);
                            mg.drawImage(kuangImage[11 ], mapX + 105
                                    , mapY + 30, Graphics.BOTTOM | Graphics.LEFT);
                            break;
                        case 5:
                            mg.drawImage(kuangImage[12 ], mapX + 198
                                    , mapY + 220, Graphics.BOTTOM | Graphics.RIGHT);
                            break;
                        case 6:
                            mg.drawImage(kuangImage[12 ], mapX + 180
                                    , mapY + 24, Graphics.BOTTOM | Graphics.RIGHT);
                            if (MangeState.mangeState.myAppData.mainTaskId >= 12) {
                                drawYuan(mapX + 34, mapY + 240);

                            }
                            mg.drawImage(kuangImage[13 ], mapX + 14
                                    , mapY + 250, Graphics.BOTTOM | Graphics.LEFT);
                            break;
                        case 7:
                            if (MangeState.mangeState.myAppData.mainTaskId == 7) {
                                drawYuan(mapX + 198, mapY + 185);

                            }
                            mg.drawImage(kuangImage[7 ], mapX + 198
                                    , mapY + 185, Graphics.TOP | Graphics.HCENTER);
                            if (MangeState.mangeState.myAppData.mainTaskId >= 9) {
                                drawYuan(mapX + 60, mapY + 240);

                            }
                            mg.drawImage(kuangImage[8 ], mapX + 40
                                    , mapY + 250, Graphics.BOTTOM | Graphics.LEFT);
                            break;
                        case 8:
                            mg.drawImage(kuangImage[8 ], mapX + 200
                                    , mapY + 165, Graphics.BOTTOM | Graphics.RIGHT);
                            if (MangeState.mangeState.myAppData.mainTaskId == 11) {
                                drawYuan(mapX + 32, mapY + 75);

                            }
                            mg.drawImage(kuangImage[9 ], mapX + 12
                                    , mapY + 85, Graphics.BOTTOM | Graphics.LEFT);
                            mg.drawImage(kuangImage[10 ], mapX + 73
                                    , mapY + 250, Graphics.BOTTOM | Graphics.LEFT);
                            break;
                    }
                    // The marker pulses: yanseId goes 0, 50 … 250, is pinned at 255, then falls by
                    // 50 to 0. The green level is 255 minus that.
                    mg.setColor(0, 255 - yanseId, 0);
                    xx = zhongMapXY[curLevelNo - 1][map.mapNo][0] + mapX + (myPlayer.xOffSet + myPlayer.playerX) * dituWidth / map.mapWidth;
                    yy = zhongMapXY[curLevelNo - 1][map.mapNo][1] + mapY - 20 + (myPlayer.yOffSet + myPlayer.playerY) * dituHeight / map.mapHeight + 23;
                    mg.fillRect(xx, yy, 8, 8);
                    if (yanseDir == 0) {
                        yanseId += 50;
                        if (yanseId >= 250) {
                            yanseId = 255;
                            yanseDir = 1;
                        }
                    } else {
                        yanseId -= 50;
                        if (yanseId <= 0) {
                            yanseId = 0;
                            yanseDir = 0;
                        }
                    }

                    mg.drawImage(kuangImage[0], 18, 18, Graphics.TOP | Graphics.LEFT);
                    if (diming != null) {
                        mg.drawImage(diming, 87, 19, Graphics.TOP | Graphics.LEFT);
                    }
                    if (MangeState.mangeState.myAppData.mainTaskId >= 0) {
                        // levelId1 and levelId2 values must lie in 0..16 so the index stays within
                        // the diming.bin entries 5..21.
                        mg.drawImage(kuangImage[5 + MangeState.mangeState.myAppData.levelId1[MangeState.mangeState.myAppData.mainTaskId]], 87, 34, Graphics.TOP | Graphics.LEFT);
                    } else {
                        mg.drawImage(kuangImage[22], 87, 34, Graphics.TOP | Graphics.LEFT);
                    }
                    if (MangeState.mangeState.myAppData.curSubTaskId >= 0) {
                        mg.drawImage(kuangImage[5 + MangeState.mangeState.myAppData.levelId2[MangeState.mangeState.myAppData.curSubTaskId]], 87, 49, Graphics.TOP | Graphics.LEFT);
                    } else {
                        mg.drawImage(kuangImage[22], 87, 49, Graphics.TOP | Graphics.LEFT);
                    }
                    mg.drawImage(kuangImage[1], 120, 70 + y, Graphics.TOP | Graphics.LEFT);
                    mg.drawImage(kuangImage[2], 120, 270 - y, Graphics.TOP | Graphics.LEFT);
                    mg.drawImage(kuangImage[3], 20 + x, 160, Graphics.TOP | Graphics.LEFT);
                    mg.drawImage(kuangImage[4], 210 - x, 160, Graphics.TOP | Graphics.LEFT);
                    // x and y always move together, swinging 0 to 10 and back, so the four edge
                    // arrows pulse.
                    if (!bian) {
                        x++;
                        y++;
                        if (x >= 10) {
                            bian = true;
                        }
                    } else {
                        x--;
                        y--;
                        if (x <= 0) {
                            bian = false;
                        }
                    }
                }
            }
            MangeState.mangeState.myAppData.drawKuangzi(mg, -1, 1, true, 19);
            if (MangeState.mangeState.myAppData.getKuangziState() == 3) {
                // Closing returns to status 1 and clears isTuichu so the side panels slide back
                // in; the images are dropped to free memory.
                gameStatus = 1;
                fucaidanId = 0;
                isTuichu = false;
                mapImage = null;
                kuangImage = null;
                renwu = null;
            }
            // moveId -1 means no scrolling. Each step is 5 pixels and checks the limit before
            // moving, so the view can pass a limit by up to 4 pixels.
            switch (moveId) {
                case 0:
                    if (mapY < 80) {
                        mapY += 5;
                    }
                    break;
                case 1:
                    // Scroll down only while the map's bottom edge is still below row 220.
                    if (mapY + mapMaxY > 220) {
                        mapY -= 5;
                    }

                    break;
                case 2:
                    if (mapX < 18) {
                        mapX += 5;
                    }

                    break;
                case 3:
                    if (mapMaxX + mapX > 222) {
                        mapX -= 5;
                    }
            }
        }

    }
}
