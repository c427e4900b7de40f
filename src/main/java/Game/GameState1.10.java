package Game;

import J2ME.State;

import RPG.Level;
import RPG.Map;
import RPG.Obj.MyPlayer;
import RPG.Obj.NPC;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameState1 implements State {
    /**
     * Tile size in pixels. Marker positions are written as tile times size plus a pixel offset,
     * e.g. 14*24+13 = 349.
     */
    int tileWidth = 24, tileHeight = 24;
    /**
     * Static, so the selected level is shared by every GameState1 instance.
     */
    public static int curLevelNo = 0;//当前级别
    MyPlayer myPlayer;//玩家
    public Level curLevel;
    Graphics mg;
    /**
     * While this is true, every spxMubiao target marker in drawCeng1 is skipped. Table images and
     * NPC sprites are still drawn.
     */
    boolean isAnjian = false;
    public Map map;

    Image[] wholeImage;

     /**
      * Each row is {wholeImage index, x, y} in map pixels. Rows are drawn with anchor 36 (BOTTOM |
      * LEFT), so x,y is the image's bottom-left corner. The table is used by level 2 map 6, level
      * 3 map 3 and level 8 map 6. The index is taken as is, so 0 is valid.
      */
     int[][] lvguan2 = {
            {0, 79, 113}, {0, 132, 113},
            {1, 48, 192}, {1, 101, 192}, {1, 154, 192},
            {2, 83, 149}, {2, 138, 149},
            {3, 54, 240}, {3, 145, 240},
            {4, 94, 264}};
    /**
     * Used for map 7 on both level 2 and level 3. The index is taken as is.
     */
    int[][] mingfang1 = {
            {2, 48, 157}, {2, 48, 175},
            {1, 63, 192}, {5, 101, 158},
            {3, 143, 203}, {3, 48, 240}, {3, 173, 240},
            {2, 164, 205}, {2, 175, 215},
            {4, 94, 264}};
    /**
     * Used only by level 2 map 4. The index is taken as is.
     */
    int[][] mingfang3 = {
            {0, 157, 161}, {1, 86, 190},
            {2, 72, 151}, {2, 48, 199},{2, 163, 198}, {2, 176, 200},
            {3, 142, 196},  {3, 48, 228}, {3, 48, 240}, {3, 173, 240},
            {4, 94, 264}};

     /**
      * Used only by level 3 map 1. The index is taken as is.
      */
     int[][] arminju1 = {
            {2, 48, 148},{0, 62, 190},{2, 139, 149}, {2, 161, 148},
            {2, 151, 157},{2, 175, 235},
            {1, 96, 119},{1, 144, 119},
            {3, 105, 149}, {3, 174, 149}, {3, 145, 237},
            {4, 107, 264}};

    /**
     * Not created in this class. It must be set before drawCeng1 reaches any map that paints it.
     */
    public SpriteX_2 spxMubiao;

    ///<火焰>0
     int[][] huoshi = {
            {68, 80}, {193, 80},
            { 324, 146 },
            { 511, 227 },
            { 74, 380 },
            { 364, 320 }, { 391, 384 }, { 508, 372 },
            { 65, 592 }, { 219, 553 }, { 339, 570 }, { 414, 590 }, { 508, 519 }, };
    /**
     * Created on first use by the level 0 branch. Until then it is null.
     */
    SpriteX_2[] huobaoSpx;
    SpriteX_2 mubiao;
    /**
     * There is one frame counter per huobaoSpx slot, in the same order. The starting values 0, 30,
     * 15, 0, 30 stagger the bursts: slots 1 and 4 first appear after 10 frames, slot 2 after 25,
     * and slots 0 and 3 after 40.
     */
    int[] huobaoSpxTime = { 0, 30, 15, 0, 30, };
     /**
      * The first column is 1-based: values 1 to 6 reach wholeImage[0] to wholeImage[5]. Used by
      * level 8 map 1.
      */
     int[][] luoecMJ1 = {
            {1, 113, 77}, {1, 51, 77},  {2, 25, 111}, {3, 60, 112}, {3, 76, 112}, {3, 69, 99},
            {4, 130, 105},   {4, 145, 173}, {4, 201, 173},
            {5, 93, 146},  {6, 25, 164}, {6, 32, 175}};
    /**
     * Also 1-based: values 1 to 7 reach wholeImage[0] to wholeImage[6]. Used by level 8 map 5.
     */
    int[][] luoecLG1 = {
            {1, 33, 149},  {2, 27, 262}, {2, 176, 262}, {3, 158, 148},
            {4, 108, 130},   { 6,109,288}, { 7,72,195 }     };

    /**
     * 1-based: values 2 to 4 reach wholeImage[1] to wholeImage[3]. Used by level 9 map 6.
     */
    int[][] yhTa7 = { {2, 82,144},{3, 58, 159},{3, 58, 207},{3,58, 254}, {4, 170, 159}, {4,170,207},{4, 169,255}}  ;

    /**
     * Draws the overlay for curLevelNo and map.mapNo. Every position is in map pixels, and
     * subtracting the player's xOffSet and yOffSet turns it into a screen position. Combinations
     * with no branch draw only drawTaskSth. mg, myPlayer, map and wholeImage must be set, and for
     * maps that paint an NPC, curLevel.npcs must hold that key.
     */
    public void drawCeng1() {
        // This is drawn first, so everything below is painted over it. Within each map, table
        // images come before the target markers, so the markers end up on top.
        drawTaskSth();
          if( curLevelNo==9 ){//yhta
              if(map.mapNo==0){
                  for ( int  i=0; i<yhTa1.length; i++ ){
                          // Unlike the other yhTa tables, yhTa1's first column is used directly as
                          // the wholeImage index.
                          mg.drawImage(wholeImage[ yhTa1[i][0]], yhTa1[i][1]- myPlayer.xOffSet,yhTa1[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 14 * tileWidth+13 - myPlayer.xOffSet, 4 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                 }
              }else if(map.mapNo==1){
                  for ( int  i=0; i<yhTa2.length; i++ ){
                      // The first column of yhTa2 to yhTa7 is a 1-based image number, hence the
                      // -1. A 0 there would index wholeImage[-1].
                      mg.drawImage(wholeImage[ yhTa2[i][0]-1], yhTa2[i][1]- myPlayer.xOffSet,yhTa2[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 9 * tileWidth+13 - myPlayer.xOffSet, 18 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 9 * tileWidth+13 - myPlayer.xOffSet, 3 * tileHeight-myPlayer.yOffSet);
                      // nextFrame is called once, after both paints, so the two markers always
                      // show the same frame and the animation advances one step per drawn frame. A
                      // second nextFrame call would double its speed.
                      spxMubiao.nextFrame();
                  }
              }else if(map.mapNo==2){
                  for ( int  i=0; i<yhTa3.length; i++ ){
                      mg.drawImage(wholeImage[ yhTa3[i][0]-1], yhTa3[i][1]- myPlayer.xOffSet,yhTa3[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 13 * tileWidth+13 - myPlayer.xOffSet, 16 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 14 * tileWidth+13 - myPlayer.xOffSet, 3 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if(map.mapNo==3){
                  for ( int  i=0; i<yhTa4.length; i++ ){
                      mg.drawImage(wholeImage[ yhTa4[i][0]-1], yhTa4[i][1]- myPlayer.xOffSet,yhTa4[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 3 * tileWidth+13 - myPlayer.xOffSet, 18 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 15 * tileWidth+13 - myPlayer.xOffSet, 1 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if(map.mapNo==4){
                  for ( int  i=0; i<yhTa5.length; i++ ){
                      mg.drawImage(wholeImage[ yhTa5[i][0]-1], yhTa5[i][1]- myPlayer.xOffSet,yhTa5[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 10 * tileWidth+13 - myPlayer.xOffSet, 16 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 9 * tileWidth+13 - myPlayer.xOffSet, 3 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if(map.mapNo==5){
                  for ( int  i=0; i<yhTa6.length; i++ ){
                      mg.drawImage(wholeImage[ yhTa6[i][0]-1], yhTa6[i][1]- myPlayer.xOffSet,yhTa6[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      // Unlike the neighbouring markers, this one has no +13 on x: 10*24 = 240.
                      spxMubiao.paint(mg, 10 * tileWidth  - myPlayer.xOffSet, 18 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 9 * tileWidth+13 - myPlayer.xOffSet, 3 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if(map.mapNo==6){
                  for ( int  i=0; i<yhTa7.length; i++ ){
                      mg.drawImage(wholeImage[ yhTa7[i][0]-1], yhTa7[i][1]- myPlayer.xOffSet,yhTa7[i][2]- myPlayer.yOffSet, 36);
                  }
                  if ( !isAnjian) {
                      spxMubiao.paint(mg, 5 * tileWidth  - myPlayer.xOffSet, 12 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }
          }else if (  curLevelNo == 5 ) {
                    // Anchor 17 (TOP | HCENTER) puts the image's top centre at 13*24+10 = 322,
                    // 8*24+5 = 197.
                    mg.drawImage(wholeImage[1], 13*tileWidth - myPlayer.xOffSet+10, 8*tileHeight - myPlayer.yOffSet+5, 17);
          }else if ( curLevelNo == 0 ){//huoshi
              // Every huoshi point gets the same image, wholeImage[0], with anchor 33 (BOTTOM |
              // HCENTER), so each {x, y} is the image's bottom centre.
              for ( int  i=0; i<huoshi.length; i++ ){
                  mg.drawImage(wholeImage[0],  huoshi[i][0]- myPlayer.xOffSet,huoshi[i][1]- myPlayer.yOffSet, 33);
              }
               mg.drawImage(wholeImage[1],  134- myPlayer.xOffSet,62- myPlayer.yOffSet, 33);

              // load the explosion and target sprites on first use
              if ( mubiao == null ) {
                  try {
                      huobaoSpx = new SpriteX_2[5];
                      huobaoSpx[0] = new SpriteX_2("/spx/huobaoxiaoguo.sprite", "/spx/huobaoxiaoguo.png");
                      // Slots 1 to 4 are constructed from slot 0 rather than by reading the sprite
                      // files again.
                      huobaoSpx[1] = new SpriteX_2(huobaoSpx[0]);
                      huobaoSpx[2] = new SpriteX_2(huobaoSpx[0]);
                      huobaoSpx[3] = new SpriteX_2(huobaoSpx[0]);
                      huobaoSpx[4] = new SpriteX_2(huobaoSpx[0]);
                      // Because mubiao is assigned last and is the load-once guard, it only
                      // becomes non-null once all five explosion sprites have been built. If any
                      // constructor throws, the catch drops the exception and the whole load runs
                      // again on the next frame.
                      mubiao = new SpriteX_2("/spx/mubiao.sprite", "/spx/mubiao.png");
                  } catch (Exception e) {
                  }

              }
              // The target marker is drawn only while gunId is 4, at one of four map points chosen
              // by daohangState 0 to 3. Any other state draws nothing. mubiao has to be loaded by
              // this point.
              if ( MangeState.mangeState.myAppData.gunId == 4 ) {
               switch (MangeState.mangeState.myAppData.daohangState) {
                   case 0:
                      mubiao.paint(mg, 445 - myPlayer.xOffSet, 462 - myPlayer.yOffSet);
                      mubiao.nextFrame();
                       break;
                   case 1:
                      mubiao.paint(mg, 445 - myPlayer.xOffSet, 223 - myPlayer.yOffSet);
                      mubiao.nextFrame();
                       break;
                   case 2:
                      mubiao.paint(mg, 266 - myPlayer.xOffSet, 223 - myPlayer.yOffSet);
                      mubiao.nextFrame();
                       break;
                   case 3:
                      mubiao.paint(mg, 266 - myPlayer.xOffSet, 313 - myPlayer.yOffSet);
                      mubiao.nextFrame();
                       break;

               }

              }
              // each explosion is shown from tick 40 and its counter restarts after tick 50
              huobaoSpxTime[0]++;
              // Each counter runs 1 to 51 and then wraps to 0. The explosion is therefore painted
              // on the 12 frames with values 40 to 51 out of every 51.
              if ( huobaoSpxTime[0] >= 40){
                  huobaoSpx[0].paint(mg,213 - myPlayer.xOffSet, 444-  myPlayer.yOffSet);
                  huobaoSpx[0].nextFrame();
                  if(huobaoSpxTime[0]>50)  huobaoSpxTime[0]=0;
              }
              huobaoSpxTime[1]++;
              if ( huobaoSpxTime[1] >= 40){
                  huobaoSpx[1].paint(mg,338 - myPlayer.xOffSet, 365-  myPlayer.yOffSet);
                  huobaoSpx[1].nextFrame();
                  if(huobaoSpxTime[1]>50)  huobaoSpxTime[1]=0;
              }
              huobaoSpxTime[2]++;
              if ( huobaoSpxTime[2] >= 40){
                  huobaoSpx[2].paint(mg,446 - myPlayer.xOffSet, 142-  myPlayer.yOffSet);
                  huobaoSpx[2].nextFrame();
                  if(huobaoSpxTime[2]>50)  huobaoSpxTime[2]=0;
              }
              huobaoSpxTime[3]++;
              if ( huobaoSpxTime[3] >= 40){
                  huobaoSpx[3].paint(mg,72 - myPlayer.xOffSet, 72-  myPlayer.yOffSet);
                  huobaoSpx[3].nextFrame();
                  if(huobaoSpxTime[3]>50)  huobaoSpxTime[3]=0;
              }
              huobaoSpxTime[4]++;
              if ( huobaoSpxTime[4] >= 40){
                  huobaoSpx[4].paint(mg,192 - myPlayer.xOffSet, 72-  myPlayer.yOffSet);
                  huobaoSpx[4].nextFrame();
                  if(huobaoSpxTime[4]>50)  huobaoSpxTime[4]=0;
              }
          }else if ( curLevelNo == 1 ) {
              if (map.mapNo == 3) {
                  // Anchor 17 is the top centre. Here that is 19*24-11 = 445, 14*24+5 = 341.
                  mg.drawImage(wholeImage[1],  19*tileWidth-myPlayer.xOffSet-11, 14*tileHeight-myPlayer.yOffSet+5,17);
                  mg.drawImage(wholeImage[2],  12*tileWidth-myPlayer.xOffSet-5, 12*tileHeight-myPlayer.yOffSet-60,17);
              } else if (map.mapNo == 6) {
                  mg.drawImage(wholeImage[3],  9*tileWidth-myPlayer.xOffSet-9, 5*tileHeight-myPlayer.yOffSet-35,17);

              }
          }else if ( curLevelNo == 2 ) {
              if (map.mapNo == 0) {
                  // The loop runs once with j = 0, drawing wholeImage[9] with its top centre at
                  // 16*24-11 = 373, 15*24+15 = 375.
                  for ( int j=0; j<1 ; j++ ) mg.drawImage(wholeImage[j+9], 16*tileWidth-myPlayer.xOffSet-11+36*j, 15*tileHeight-myPlayer.yOffSet+15,17);
                  mg.drawImage(wholeImage[10],  627-myPlayer.xOffSet, 477-myPlayer.yOffSet,17);
                  mg.drawImage(wholeImage[11],  528-myPlayer.xOffSet, 508-myPlayer.yOffSet,17);
              } else if (map.mapNo == 1) {
                  mg.drawImage(wholeImage[5],  2*tileWidth-myPlayer.xOffSet-11, 5*tileHeight-myPlayer.yOffSet+15,17);
                  mg.drawImage(wholeImage[7],  371-myPlayer.xOffSet, 309-myPlayer.yOffSet,17);
                  mg.drawImage(wholeImage[8],  131-myPlayer.xOffSet, 50-myPlayer.yOffSet,17);
                  mg.drawImage(wholeImage[9],  170-myPlayer.xOffSet, 438-myPlayer.yOffSet,17);
                  mg.drawImage(wholeImage[7],  61-myPlayer.xOffSet, 116-myPlayer.yOffSet,17);
              } else if (map.mapNo == 2) {
                  for ( int j=0; j<waerte.length ; j++ ){
                      mg.drawImage(wholeImage[waerte[j][0]], waerte[j][1] - myPlayer.xOffSet, waerte[j][2] - myPlayer.yOffSet, 36);
                 }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 83 - myPlayer.xOffSet, 348 - myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              } else if (map.mapNo == 3) {
                  for ( int j=0; j<mingfang2.length ; j++ ){
                      mg.drawImage(wholeImage[mingfang2[j][0]], mingfang2[j][1] - myPlayer.xOffSet, mingfang2[j][2] - myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 131- myPlayer.xOffSet, 326- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }   else if (map.mapNo == 4) {
                  for ( int j=0; j<mingfang3.length ; j++ ) {
                      mg.drawImage(wholeImage[mingfang3[j][0]], mingfang3[j][1] - myPlayer.xOffSet, mingfang3[j][2] - myPlayer.yOffSet, 36);
                 }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 107- myPlayer.xOffSet, 255- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }  else if (map.mapNo == 5) {
                  for ( int j=0; j<lvguan1.length ; j++ ) {
                      // A type of 10 in lvguan1 marks the slot of NPC 29, which is drawn with its
                      // own sprite instead of an image. That NPC must be in curLevel.npcs under
                      // key 29 whenever this map is drawn.
                      if(lvguan1[j][0]==10) {
                          NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("29"));
                          obj.sprite.paint(mg, lvguan1[j][1] - myPlayer.xOffSet, lvguan1[j][2] - myPlayer.yOffSet);
                          obj.sprite.nextFrame();
                      }
                      else mg.drawImage(wholeImage[lvguan1[j][0]], lvguan1[j][1] - myPlayer.xOffSet, lvguan1[j][2] - myPlayer.yOffSet, 36);
                   }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 83 - myPlayer.xOffSet, 280 - myPlayer.yOffSet);
                      spxMubiao.paint(mg, 302 - myPlayer.xOffSet, 197 - myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }  else if (map.mapNo == 6) {
                  for ( int j=0; j<lvguan2.length ; j++ ) {
                      mg.drawImage(wholeImage[lvguan2[j][0]], lvguan2[j][1] - myPlayer.xOffSet, lvguan2[j][2] - myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 107- myPlayer.xOffSet, 255- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if (map.mapNo == 7) {
                  for ( int j=0; j<mingfang1.length ; j++ ) {
                      mg.drawImage(wholeImage[mingfang1[j][0]], mingfang1[j][1] - myPlayer.xOffSet, mingfang1[j][2] - myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 107- myPlayer.xOffSet, 255- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }
          }else if ( curLevelNo == 3 ) {
              if (map.mapNo == 1) {
                   for ( int j=0; j<arminju1.length ; j++ ) {
                       mg.drawImage(wholeImage[arminju1[j][0]], arminju1[j][1]-myPlayer.xOffSet, arminju1[j][2]-myPlayer.yOffSet, 36);
                   }
                  if(!isAnjian){
                         spxMubiao.paint(mg, 121- myPlayer.xOffSet, 255- myPlayer.yOffSet);
                         spxMubiao.nextFrame();
                     }
              } else if (map.mapNo == 7) {
                  for ( int j=0; j<mingfang1.length ; j++ ) {
                      mg.drawImage(wholeImage[mingfang1[j][0]], mingfang1[j][1] - myPlayer.xOffSet, mingfang1[j][2] - myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 131- myPlayer.xOffSet, 326- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              } else if (map.mapNo == 4) {
                   for ( int j=0; j<arjiuguan.length ; j++){
                       // arjiuguan is shared. Its type 12 is filled by NPC 22 here and by NPC 14
                       // on level 8 map 3. The position is set before paint so the sprite lands on
                       // the table point.
                       if(arjiuguan[j][0]==12){
                           NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("22"));
                           obj.sprite.setPosition(arjiuguan[j][1] - myPlayer.xOffSet, arjiuguan[j][2] - myPlayer.yOffSet);
                            obj.sprite.paint(mg);
                            obj.sprite.nextFrame();
                       }
                       else mg.drawImage(wholeImage[arjiuguan[j][0]], arjiuguan[j][1]-myPlayer.xOffSet, arjiuguan[j][2]-myPlayer.yOffSet, 36);
                   }
                   if(!isAnjian){
                       spxMubiao.paint(mg,96- myPlayer.xOffSet, 305- myPlayer.yOffSet);
                       spxMubiao.nextFrame();
                   }
              } else if (map.mapNo == 2) {
                    for ( int j=0; j<arlvguan1.length ; j++ ){
                        if(arlvguan1[j][0]==8){
                            NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("24"));
                             // Action 2 is set on every frame, so it overrides any other action
                             // given to NPC 24 while this map is drawn.
                             obj.sprite.setAction(2);
                            obj.sprite.setPosition(arlvguan1[j][1] - myPlayer.xOffSet, arlvguan1[j][2] - myPlayer.yOffSet);
                            obj.sprite.paint(mg);
                            obj.sprite.nextFrame();
                        } else  mg.drawImage(wholeImage[arlvguan1[j][0]], arlvguan1[j][1]-myPlayer.xOffSet, arlvguan1[j][2]-myPlayer.yOffSet, 36);
                    }
                    if(!isAnjian){
                        spxMubiao.paint(mg,96- myPlayer.xOffSet, 280- myPlayer.yOffSet);
                        spxMubiao.paint(mg, 160-myPlayer.xOffSet, 60-myPlayer.yOffSet);
                        spxMubiao.nextFrame();
                    }
              } else if (map.mapNo == 3) {
                   for ( int j=0; j<lvguan2.length ; j++ ) {
                       mg.drawImage(wholeImage[lvguan2[j][0]], lvguan2[j][1] - myPlayer.xOffSet, lvguan2[j][2] - myPlayer.yOffSet, 36);
                   }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 107- myPlayer.xOffSet, 255- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }else if (map.mapNo == 5) {
                   for ( int j=0; j<ardaoju.length ; j++){
                      // In ardaoju, type 8 is NPC 21 here, NPC 2 on level 7 map 2 and NPC 15 on
                      // level 8 map 4.
                      if(ardaoju[j][0]==8){
                         NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("21"));
                          obj.sprite.setPosition(ardaoju[j][1] - myPlayer.xOffSet, ardaoju[j][2] - myPlayer.yOffSet);
                         obj.sprite.paint(mg);
                        obj.sprite.nextFrame();
                      }
                      else  mg.drawImage(wholeImage[ardaoju[j][0]], ardaoju[j][1]-myPlayer.xOffSet, ardaoju[j][2]-myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 96- myPlayer.xOffSet, 230- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              } else if (map.mapNo == 6) {
                    for ( int j=0; j<arwuqi.length ; j++ ){
                        // In arwuqi, type 10 is NPC 20 here and on level 8 map 7, and NPC 1 on
                        // level 7 map 1, where action 2 is also forced.
                        if(arwuqi[j][0]==10){
                            NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("20"));
                            obj.sprite.setPosition(arwuqi[j][1] - myPlayer.xOffSet, arwuqi[j][2] - myPlayer.yOffSet);
                             obj.sprite.paint(mg);
                            obj.sprite.nextFrame();
                        }
                        else  mg.drawImage(wholeImage[arwuqi[j][0]], arwuqi[j][1]-myPlayer.xOffSet, arwuqi[j][2]-myPlayer.yOffSet, 36);
                    }
                    if(!isAnjian){
                        spxMubiao.paint(mg, 96- myPlayer.xOffSet, 230- myPlayer.yOffSet);
                        spxMubiao.nextFrame();
                    }
              }
          }else if ( curLevelNo == 6 ) {
              // The same image, wholeImage[1], is drawn twice at one height, at x 528 and 792.
              mg.drawImage(wholeImage[1], 528-myPlayer.xOffSet, 877-myPlayer.yOffSet, 36);
              mg.drawImage(wholeImage[1], 792-myPlayer.xOffSet, 877-myPlayer.yOffSet, 36);
              mg.drawImage(wholeImage[2], 240-myPlayer.xOffSet, 450-myPlayer.yOffSet, 36);
          }  else if ( curLevelNo == 7 ) {
              if ( map.mapNo == 0 ) {
                  mg.drawImage(wholeImage[ 11], 1042-myPlayer.xOffSet, 601-myPlayer.yOffSet, 36);
              }
              else if ( map.mapNo == 1 ) {
                  for ( int j=0; j<arwuqi.length ; j++ ){
                      if(arwuqi[j][0]==10){
                          NPC  obj = (NPC) curLevel.npcs.get(Integer.valueOf("1"));
                          obj.sprite.setAction(2);
                          obj.sprite.setPosition(arwuqi[j][1] - myPlayer.xOffSet, arwuqi[j][2] - myPlayer.yOffSet);
                          obj.sprite.paint(mg);
                          obj.sprite.nextFrame();
                      }
                      else  mg.drawImage(wholeImage[arwuqi[j][0]], arwuqi[j][1]-myPlayer.xOffSet, arwuqi[j][2]-myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 4 * tileWidth  - myPlayer.xOffSet, 9 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }   else if ( map.mapNo == 2 ) {
                  for ( int j=0; j<ardaoju.length ; j++ ){
                      if(ardaoju[j][0]==8){
                          NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("2"));
                          obj.sprite.setPosition(ardaoju[j][1] - myPlayer.xOffSet, ardaoju[j][2] - myPlayer.yOffSet);
                          obj.sprite.paint(mg);
                          obj.sprite.nextFrame();
                      }
                      else  mg.drawImage(wholeImage[ardaoju[j][0]], ardaoju[j][1]-myPlayer.xOffSet, ardaoju[j][2]-myPlayer.yOffSet, 36);
                  }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 96- myPlayer.xOffSet, 230- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
              }  else  if ( map.mapNo == 6 ) {
                  NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("37"));
                 obj.sprite.setPosition(85 - myPlayer.xOffSet,126 - myPlayer.yOffSet);
                  obj.sprite.paint(mg);
                  obj.sprite.nextFrame();
                  mg.drawImage(wholeImage[2], 372-myPlayer.xOffSet, 156-myPlayer.yOffSet, 36);
                  if(!isAnjian){
                      spxMubiao.paint(mg,16 * tileWidth+13-myPlayer.xOffSet, 3 * tileHeight-myPlayer.yOffSet);
                      spxMubiao.paint(mg, 4 * tileWidth  - myPlayer.xOffSet, 9 * tileHeight+15-myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                 }
              } else if ( map.mapNo == 9 ) {
                  mg.drawImage(wholeImage[ 0], 156-myPlayer.xOffSet, 175-myPlayer.yOffSet, 36);
              }   else  if ( map.mapNo == 11 ) {
                  for ( int j=0; j<jy.length ; j++ ) {
                      // Only entries whose x passes isScreen are drawn. y is not checked here.
                      if(isScreen(jy[j][1]))
                     mg.drawImage(wholeImage[jy[j][0]-1], jy[j][1]- myPlayer.xOffSet, jy[j][2]- myPlayer.yOffSet, 36);
                 }
                  if(!isAnjian){
                      spxMubiao.paint(mg, 20 - myPlayer.xOffSet, 560 - myPlayer.yOffSet);
                      spxMubiao.paint(mg, 1170 - myPlayer.xOffSet, 510 - myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
             }
          }else if ( curLevelNo == 8 ) {//luoecMJ2
           if (map.mapNo == 1) {
               for ( int j=0; j<luoecMJ1.length ; j++ ) {
                  mg.drawImage(wholeImage[luoecMJ1[j][0]-1], luoecMJ1[j][1]- myPlayer.xOffSet, luoecMJ1[j][2]- myPlayer.yOffSet, 36);
              }
               if(!isAnjian){
                   spxMubiao.paint(mg, 5 * tileWidth  - myPlayer.xOffSet, 11 * tileHeight+15-myPlayer.yOffSet);
                   spxMubiao.nextFrame();
               }
           } else if (map.mapNo == 2) {
               for ( int j=0; j<luoecMJ2.length ; j++){
                   mg.drawImage(wholeImage[luoecMJ2[j][0]-1], luoecMJ2[j][1]- myPlayer.xOffSet, luoecMJ2[j][2]- myPlayer.yOffSet, 36);
               }
               if(!isAnjian){
                   spxMubiao.paint(mg, 8 * tileWidth  - myPlayer.xOffSet, 8 * tileHeight-myPlayer.yOffSet);
                   spxMubiao.nextFrame();
               }
           } else if (map.mapNo == 3) {
                 for ( int j=0; j<arjiuguan.length ; j++){
                     if(arjiuguan[j][0]==12){
                         NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("14"));
                         obj.sprite.setPosition(arjiuguan[j][1] - myPlayer.xOffSet, arjiuguan[j][2] - myPlayer.yOffSet);
                          obj.sprite.paint(mg);
                          obj.sprite.nextFrame();
                     }
                     else mg.drawImage(wholeImage[arjiuguan[j][0]], arjiuguan[j][1]-myPlayer.xOffSet, arjiuguan[j][2]-myPlayer.yOffSet, 36);
                 }
                  if(!isAnjian){
                      spxMubiao.paint(mg,96- myPlayer.xOffSet, 305- myPlayer.yOffSet);
                      spxMubiao.nextFrame();
                  }
           }  else if (map.mapNo == 4) {
                 for ( int j=0; j<ardaoju.length ; j++){
                    if(ardaoju[j][0]==8){
                        NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("15"));
                         obj.sprite.setPosition(ardaoju[j][1] - myPlayer.xOffSet, ardaoju[j][2] - myPlayer.yOffSet);
                         obj.sprite.paint(mg);
                        obj.sprite.nextFrame();
                    }
                    else  mg.drawImage(wholeImage[ardaoju[j][0]], ardaoju[j][1]-myPlayer.xOffSet, ardaoju[j][2]-myPlayer.yOffSet, 36);
                }
                   if(!isAnjian){
                       spxMubiao.paint(mg,96- myPlayer.xOffSet, 230- myPlayer.yOffSet);
                       spxMubiao.nextFrame();
                   }
           } else if (map.mapNo == 5) {
               // NPC 17 is painted before the luoecLG1 images, so those images cover it where they
               // overlap.
               NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("17"));
                 obj.sprite.setAction(2);
                 obj.sprite.paint(mg,117- myPlayer.xOffSet, 160- myPlayer.yOffSet);
                 obj.sprite.nextFrame();
               for ( int j=0; j<luoecLG1.length ; j++ ){
                   mg.drawImage(wholeImage[luoecLG1[j][0]-1], luoecLG1[j][1]- myPlayer.xOffSet, luoecLG1[j][2]- myPlayer.yOffSet, 36);
               }

               if(!isAnjian){
                   spxMubiao.paint(mg,2*tileWidth+5-myPlayer.xOffSet, 3*tileHeight-myPlayer.yOffSet);
                   spxMubiao.paint(mg, 5 * tileWidth  - myPlayer.xOffSet, 11 * tileHeight+15-myPlayer.yOffSet);
                   spxMubiao.nextFrame();
               }
           }else if (map.mapNo == 6) {//lvguan2
               for ( int j=0; j<lvguan2.length ; j++ ) {
                   mg.drawImage(wholeImage[lvguan2[j][0]], lvguan2[j][1] - myPlayer.xOffSet, lvguan2[j][2] - myPlayer.yOffSet, 36);
               }
               if(!isAnjian){
                   spxMubiao.paint(mg, 107 - myPlayer.xOffSet, 255 - myPlayer.yOffSet);
                   spxMubiao.nextFrame();
               }
           }else if (map.mapNo == 7) {
               for ( int j=0; j<arwuqi.length ; j++ ){
                   if(arwuqi[j][0]==10){
                       NPC obj = (NPC) curLevel.npcs.get(Integer.valueOf("20"));
                       obj.sprite.setPosition(arwuqi[j][1] - myPlayer.xOffSet, arwuqi[j][2] - myPlayer.yOffSet);
                       obj.sprite.paint(mg);
                        obj.sprite.nextFrame();
                   }
                   else  mg.drawImage(wholeImage[arwuqi[j][0]], arwuqi[j][1]-myPlayer.xOffSet, arwuqi[j][2]-myPlayer.yOffSet, 36);
               }
               if(!isAnjian){
                   spxMubiao.paint(mg, 96- myPlayer.xOffSet, 230- myPlayer.yOffSet);
                   spxMubiao.nextFrame();
               }
           }
          }
    }




}
