package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Battle skill animations. Each draw method is called once per frame and advances a small state
 * machine kept in fields. Counters and sprite arrays are shared between skills, so each skill's
 * cleanup has to reset them before another skill starts.
 */
public class GameState2 implements State {
   public MyPlayer myPlayer;
   public int playerAttID;
   public int monAttID;
   int jinengAttID;
   public boolean drawHei;
   public int direnID;
   public boolean drawBaoji;
   public boolean drawSudu;
   public boolean drawStartSkill;
   boolean drawBlackScreen;
   /**
    * This must stay declared above playerXY and monXY1. Instance initializers run in textual
    * order, so moving it below would build both tables from 0.
    */
   int kuaiWidth = 32;

   /**
    * Three player slots with kuaiWidth 32: {64,229}, {32,186}, {32,272}.
    */
   int[][] playerXY = new int[][]{{this.kuaiWidth * 2, 320 - this.kuaiWidth * 3 + 5}, {this.kuaiWidth, 320 - this.kuaiWidth * 5 + this.kuaiWidth / 2 + 10}, {this.kuaiWidth, 320 - this.kuaiWidth * 1 - this.kuaiWidth / 2}};
   /**
    * The monster slots mirror the player slots about x 120: {176,229}, {208,186}, {208,272}.
    */
   int[][] monXY1 = new int[][]{{240 - this.kuaiWidth * 2, 320 - this.kuaiWidth * 3 + 5}, {240 - this.kuaiWidth, 320 - this.kuaiWidth * 5 + this.kuaiWidth / 2 + 10}, {240 - this.kuaiWidth, 320 - this.kuaiWidth * 1 - this.kuaiWidth / 2}};
   int[] aaa;
   SpriteX_2 player1jineng2;
   int dianNum;
   boolean drawShandian;
   SpriteX_2[] baozha;
   int player2Jineng1ID;
   SpriteX_2[] bingzhu;
   SpriteX_2[] dahuoqiu;
   int player3jineng3ID;
   int[] baozhaID;
   int[] huoqiuID;
   int[] huoqiuX;
   int[] huoqiuY;
   int player3Jineng5Count;
   int baozhaNum;
   int bingzhuNum;
   public Image xiaoguojian;
   public MonObject[] monObj;
   public MyPlayerObject[] playerObj;


   public void drawPlayer3Jineng8(Graphics g) {
      // A null baozha marks the first frame, so the MP cost (jinengLowMp[2][7] plus rank[2]) is
      // taken only once per cast.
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

      // The intro effect is drawn on every frame, and the skill body waits until the
      // drawStartSkill field is false.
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
               // Frame 6 of cast action 8 launches the fireball from x 64.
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
                  // The fireball moves 15 px per frame until x reaches 144 (240 - 3*32). From 64
                  // that takes 6 moves, ending at 154, and the hit lands on the next frame.
                  if(this.huoqiuX[i] < 240 - this.kuaiWidth * 3) {
                     this.huoqiuX[i] += 15;
                  } else {
                     // There are five casts in all. Each of the first four hits sends the state
                     // back to 1 to cast again, and the fifth leaves it at 2 until the explosion
                     // finishes.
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
                     // Damage is jinengAttack * attackPoint * aaa / 500, multiplied before
                     // dividing so integer division keeps precision. For example, 50 * 20 * 10 /
                     // 500 = 20.
                     int aaa = this.random(4) + 10;
                     // With gunId 16 the multiplier is 0, so the whole product is 0.
                     if(MangeState.mangeState.myAppData.gunId == 16) {
                        aaa = 0;
                     }

                     // A dead target takes no more damage, but the explosion still plays.
                     if(this.monObj[this.direnID].hp > 0) {
                        this.monObj[this.direnID].lowHp(this.myPlayer.jinengAttack[2][7] * this.myPlayer.attackPoint[2] * aaa / 500, 1);
                     }
                  }
               }

               if(this.baozhaID[0] == 1) {
                  // One sprite is painted at baozhaNum spots 20 px apart and advanced once after
                  // the loop, so all copies show the same frame.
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
                  // The explosion's last frame ends it, and only after the fifth hit does this
                  // move on to cleanup.
                  if(this.baozha[0].getFrame() == this.baozha[0].getSequenceLength() - 1) {
                     this.baozhaID[0] = 2;
                     if(this.player3Jineng5Count == 5) {
                        this.player3jineng3ID = 3;
                     }
                  }
               }
            }
         } else if(this.player3jineng3ID == 3 && !this.monObj[this.direnID].drawPiaofen && !this.monObj[this.direnID].drawPiaofenD) {
            this.playerObj[this.playerAttID].Input(1000);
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
    * Lightning skill: five strikes on every living monster, with fireballs streaming across the
    * monster lanes.
    */
   public void drawPlayer3Jineng9(Graphics g) {
      int i;
      // A null player1jineng2 marks the first frame. The 16 fireballs are built as copies of
      // dahuoqiu[0].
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
         // Fireball 0 flies in lane 0 because huoqiuY starts as all zeros.
         this.huoqiuID[0] = 1;
      }

      this.drawStartSkill(g, this.playerObj[this.playerAttID].px, this.playerObj[this.playerAttID].py - 30);
      if(this.drawStartSkill) {
         return;
      }

      if(this.player2Jineng1ID > 0 && this.player2Jineng1ID < 6) {
         // A strike happens when no lightning is showing and more than 12 frames have passed since
         // the last one. Each strike raises player2Jineng1ID, so states 1 to 5 give five strikes
         // and state 6 ends the skill.
         if(!this.drawShandian && this.shandianID > 12) {
            this.dianNum = this.random(3) + 2;
            this.drawShandian = true;
            ++this.player2Jineng1ID;
            this.shandianID = 0;
            this.drawBaoji = true;
            this.initZhendong();
            int aaa = this.random(4) + 10;

            for(int j = 0; j < this.monObj.length; ++j) {
               if(this.monObj[j].hp > 0) {
                  // This area damage divides by 1000, which is half of what drawPlayer3Jineng8
                  // deals for the same inputs.
                  this.monObj[j].lowHp(this.myPlayer.jinengAttack[2][8] * this.myPlayer.attackPoint[2] * aaa / 1000, 1);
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
               // Balls move 30 px per frame. Once a ball passes x 120 (its fifth step from 0), the
               // next one starts in a random lane, and huoqiuY must stay 0 to 2 to index monXY1.
               if(this.huoqiuX[i] < 240) {
                  this.huoqiuX[i] += 30;
                  if(i < this.huoqiuID.length - 1 && this.huoqiuX[i] > 120 && this.huoqiuID[i + 1] == 0) {
                     this.huoqiuID[i + 1] = 1;
                     this.huoqiuY[i + 1] = this.random(3);
                  }
               } else {
                  // A value of 2 marks a ball as done, and it is never drawn again.
                  this.huoqiuID[i] = 2;
               }
            }
         }
      } else if(this.player2Jineng1ID == 6 && !this.drawShandian && !this.monObj[0].drawPiaofen && !this.monObj[0].drawPiaofenD) {
         this.drawSudu = false;
         this.playerObj[this.playerAttID].Input(1000);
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

      // This runs on every frame, including in state 6 while cleanup waits for drawShandian to be
      // false.
      this.drawShandian(g, this.monXY1[0][0], this.monXY1[0][1] - 30);
   }

   /**
    * Dispatch by monster type. Nothing runs while drawHei is set, and monster IDs not listed here
    * draw no skill.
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

            // For monID 9, jinengID picks one of four skills, and any other value draws nothing.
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
    * Monster fireball: three shots, each exploding on all three player slots. It shares
    * player3jineng3ID and player3Jineng5Count with drawPlayer3Jineng8.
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
         // There is one explosion sprite per playerXY entry, so the two arrays must stay the same
         // length.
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
               // Frame 15 of action 2 launches the fireball from x 176.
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
                  // The fireball moves 15 px per frame toward x 96, going from 176 to 86 in 6
                  // moves.
                  if(this.huoqiuX[i] > this.kuaiWidth * 3) {
                     this.huoqiuX[i] -= 15;
                  } else {
                     this.huoqiuID[i] = 2;
                     this.baozhaID[i] = 1;
                     this.drawBaoji = true;
                     this.initZhendong();
                     int aaa = this.random(4) + 10;

                     for(int k = 0; k < this.playerObj.length; ++k) {
                        if(this.myPlayer.hp[this.playerObj[k].playerID] > 0) {
                           // Every living player takes attack / 3 + aaa. For example, attack 60
                           // and aaa 12 gives 32.
                           this.playerObj[k].lowHp(this.monObj[this.monAttID].attack / 3 + aaa, 1, 3);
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
                     // Setting baozhaID to 2 here stops the remaining j iterations from drawing or
                     // counting, so each shot is counted once.
                     if(this.baozha[0].getFrame() == this.baozha[0].getSequenceLength() - 1) {
                        this.baozhaID[0] = 2;
                        ++this.player3Jineng5Count;
                        // After the third explosion the skill moves on to cleanup.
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
            this.monObj[this.monAttID].Input(1000);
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
    * Arrow volley. Each time action 7 shows frame 6, one arrow starts and boss1jineng3ID goes up
    * by one, so states 1 to 10 launch ten arrows and 11 ends the volley.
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

         // The monster returns to idle only when the count reaches 11 and the action has finished.
         if(this.boss1jineng3ID == 11 && this.monObj[this.monAttID].actionEnd()) {
            this.monObj[this.monAttID].spx.setAction(0);
         }
      } else if(!this.playerObj[0].drawPiaofen && !this.playerObj[0].drawPiaofenD) {
         this.drawSudu = false;
         this.monObj[this.monAttID].Input(1000);
         this.boss1jineng3ID = 0;
         this.drawBlackScreen = false;
         this.jinengAttID = 2;
      }

   }

   public void drawMon6Jineng1(Graphics g) {
      int i;
      if(this.dahuoqiu == null) {
         this.monObj[this.monAttID].ai_action = 4;
         // Ten fireballs, each flying in lane i % 3.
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
         // The first ball starts off the right edge, at 240 plus up to random(50).
         this.dahuoqiuX[0] = 240 + this.random(50);
         this.bingID[0] = 1;
         // bingX is chosen so that bingX + bingNum never exceeds 3. One explosion may start at any
         // slot, two at slot 0 or 1, and three only at slot 0, which keeps j + bingX inside
         // playerXY and baozha.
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
            // A dahuoqiuX of 0 means the ball has not launched yet and -10 means it is finished.
            // Both skip drawing.
            if(this.dahuoqiuX[i] > 0) {
               this.dahuoqiu[i].setX(this.dahuoqiuX[i]);
               this.dahuoqiu[i].setY(this.playerXY[i % 3][1] - 40);
               this.dahuoqiu[i].paint(g);
               this.dahuoqiu[i].nextFrame();
               this.dahuoqiuX[i] -= 10;
               // With 10 px steps, exactly one frame falls inside [40,50), so each ball hits once,
               // dealing attack / 10 + random(20).
               if(this.dahuoqiuX[i] < 50 && this.dahuoqiuX[i] >= 40) {
                  this.drawBaoji = true;
                  this.initZhendong();
                  int aaa = this.random(20);

                  for(int k = 0; k < this.playerObj.length; ++k) {
                     if(this.myPlayer.hp[this.playerObj[k].playerID] > 0) {
                        this.playerObj[k].lowHp(this.monObj[this.monAttID].attack / 10 + aaa, 1, 10);
                     }
                  }
               }

               if(this.dahuoqiuX[i] <= 0) {
                  this.dahuoqiuX[i] = -10;
               }

               // In the same way, exactly one frame inside [180,190) launches the next ball.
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

         // The volley ends when the last ball reaches the -10 mark.
         if(this.dahuoqiuX[this.dahuoqiu.length - 1] == -10) {
            this.boss1jineng3ID = 2;
         }
      } else if(!this.playerObj[0].drawPiaofen && !this.playerObj[0].drawPiaofenD) {
         this.drawSudu = false;
         this.monObj[this.monAttID].Input(1000);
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
    * This has four entries, as many as the jinengID cases dispatched for monID 9.
    */
   public String[] boss1JinengName = new String[]{"漫天星火", "电闪雷鸣", "火焰冰刺", "毒魔酸雨"};
   SpriteX_2[] boss1jineng1;
   int[] boss1jineng1X;
   int[] boss1jineng1Y;
   int[] boss1jineng1ID;
   int[] boss1jineng1f;
   int[] boss1jineng1Frame = new int[]{18, 14, 18, 18, 14, 18};
   int[] boss1jineng1X1 = new int[]{64, 32, 64, 64, 96, 64};
   int[] boss1jineng1Y1 = new int[]{256, 256, 288, 224, 256, 256};
   int shandianID;
   int boss1jineng2ID;
   int[] dahuoqiuX;
   int[] bingID;
   int bingNum;
   int bingX;
   int boss1jineng3ID;
   int boss1jineng4ID;
   private Rain[] rain;
}
