package Game;

import J2ME.State;

import RPG.Obj.MonObject;
import RPG.Obj.MyPlayer;
import RPG.Obj.MyPlayerObject;

import SpriteX.SpriteX_2;

import Unit.Unit1;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameState2 implements State
{
    public MyPlayer myPlayer;
    public int gameStatus = 0;
    public int zhandouID;
    public int playerAttID;
    public int monAttID;
    int miaoshaID;
    public boolean playerAtt;
    int moveFrame;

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
    public boolean playerJinengAtt;
    int jinengAttID;
    public boolean monAtt;
    int monAttJiange;
    public boolean monJinengAtt;
    public int zhendongX;
    public int zhendongY;

    public boolean drawShengli;
    public boolean drawHongping;
    public boolean drawHongping1;
    public int xuanzeMonX;
    public int xuanzeMonY;
    public boolean drawJinengTs;
    String ts;

    int fucaidanId = 0;
    int caidanID;
    int fucaidanCommand;
    boolean fucaidanOpen;
    boolean fucaidanClose;
    boolean removeGame2;

    public boolean drawShibai;
    int shibaiID;
    SpriteX_2 waerte;

    int strID;
    int[] strID1;
    Vector strv;
    int fuhuoID;
    int loadId;
    /**
     * Three party slots. Row 0 is the front position used while a monster skill plays.
     */
    int[][] playerXY = new int[][]
	{
	{ kuaiWidth * 2, 320 - kuaiWidth * 3 + 5 },
	{ kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10 },
	{ kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2 },
    };
    int[][] shengliXY = new int[][]
	{
	{ 120, 320 - kuaiWidth * 2 },
	{ 120 - kuaiWidth - 16, 320 - kuaiWidth * 3 },
	{ 120 + kuaiWidth + 16, 320 - kuaiWidth * 3 },
    };

    int[][] monXY1 = new int[][]
	{
	{ 240 - kuaiWidth * 2, 320 - kuaiWidth * 3 + 5 },
	{ 240 - kuaiWidth, 320 - kuaiWidth * 5 + kuaiWidth / 2 + 10 },
	{ 240 - kuaiWidth, 320 - kuaiWidth * 1 - kuaiWidth / 2 },
    };
    public int mapID = 2;
    Image map;
    Image xuanze;
    public MonObject[] monObj;
    public MyPlayerObject[] playerObj;

    public void monJinengAtt(Graphics g)
    {
	drawJinengTs(g);
	if (drawJinengTs)
	{
	    return;
	}
	if (monJinengAtt)
	{
	    if (jinengAttID == 0)
	    {
		// pxTemp == 0 marks the first frame of the approach. It is zeroed again when the return
		// trip ends, so the next skill recomputes positions and steps.
		if (pxTemp == 0)
		{
		    if (monObj[monAttID].monID != 9)
		    {
			// 随机选一个还活着的角色作为目标
			do
			{
			    // Redraws until the chosen slot has hp above zero, so at least one living party
			    // member is needed before a monster skill starts. gunId 116 pins the target to
			    // slot 1 but still waits on that slot's hp.
			    playerID = this.random(playerObj.length);
			    if (MangeState.mangeState.myAppData.gunId == 116)
			    {
				playerID = 1;
			    }
			} while (myPlayer.hp[playerObj[playerID].playerID] <= 0);
		    } else
		    {
		    	this.playerID = 0;
		    }
		    pxTemp = monObj[monAttID].px;
		    pyTemp = monObj[monAttID].py;
		    // Integer division truncates. A 43-pixel gap over 5 frames moves 8 per frame and lands
		    // 3 short, which is why the last frame snaps to exact positions.
		    this.moveSuduX = (this.monXY1[0][0] - pxTemp)
			    / this.moveFrameMax;
		    this.moveSuduY = (this.monXY1[0][1] - pyTemp)
			    / this.moveFrameMax;
		    // With more than two monsters, slot 1 slides to the attacker's starting spot while the
		    // attacker takes monXY1[0]. Both are restored on the way back.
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
		    // Same swap for the party: slot 0 moves to the target's starting spot while the target
		    // takes playerXY[0].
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
		// After moveFrameMax frames everyone is set to exact end positions to absorb the
		// truncation, then the skill animation phase starts.
		if (this.moveFrame == this.moveFrameMax)
		{
		    monObj[monAttID].px = this.monXY1[0][0];
		    monObj[monAttID].py = this.monXY1[0][1];
		    if (monObj.length > 2 && monAttID != 1)
		    {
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
		drawMonJinengAtt(g);
	    } else if (jinengAttID == 2)
	    {
		// For gunId 24 the return trip is skipped. The scene hands over to dialog state 5 with
		// everyone still in the front positions.
		if (MangeState.mangeState.myAppData.gunId == 24)
		{
		    MangeState.mangeState.myAppData.isGun = true;
		    gameStatus = 5;
		    monJinengAtt = false;
		} else
		{

		    // The return trip subtracts the same per-frame steps, then restores the saved start
		    // positions exactly.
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
			jinengAttID = 0;
			moveFrame = 0;
			// Resets the first-frame marker and steps so the next monster skill starts from phase
			// 0.
			pxTemp = 0;
			pyTemp = 0;
			pxTemp1 = 0;
			pyTemp1 = 0;
			moveSuduX = 0;
			moveSuduY = 0;
			monAttJiange = 0;
			monJinengAtt = false;
			// Status effects, party deaths and the all-monsters-dead check run before attNext
			// passes the turn.
			monObj[monAttID].zhuangtaiLogic();
			playerSiwangLogic();
			getMonHp();
			attNext();
		    }
		}
	    }
	}

    }

    public int zhendongC = 2;
    public int zdXYId;
    public int zdXYQS;
    public static int zhendong;

    /**
     * Eight offsets tracing a loop around the origin. zhendong() scales each by zhendongC, e.g.
     * {4, 0} with zhendongC 2 gives an 8-pixel shift.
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
    public int juqingID;
    public int daoju;
    public boolean drawHei;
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
     * One frame of shake. With zhendongC above zero it walks zdXY once plus zdXYQS extra passes;
     * otherwise it bounces Y between -2 and 2 for zhendong frames. Y is zeroed at the end so the
     * map comes back to rest.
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

    public void handStateLogic()
    {
	// Once the scene has been removed, nothing below may touch its objects.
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

	// Every monster still alive takes a 100000 hit.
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
	// Waits until no recovery or floating-number animation is still showing before status effects
	// apply and the turn passes.
	if (daoju == 2)
	    {
	    boolean is = false;
	    for (int i = 0; i < playerObj.length; i++)
		{
		if (playerObj[i].drawHuifu || playerObj[i].drawPiaofen
			|| playerObj[i].drawPiaofenD)
		    {
		    is = true;
		    break;
		    }
		}
	    if (!is)
		{
		this.playerObj[playerAttID].zhuangtaiLogic();
		this.playerObj[playerAttID].zengjiaLogic();
		attNext();
		daoju = 0;
		}
	    }
	// While a skill caption shows, the state machine pauses, but shake and fade below still
	// advance.
	if (!drawJinengTs)
	    {
	switch (gameStatus)
	{
	case 0:
	    {
	    MangeState.mangeState.myAppData.change(-20);
	    // Once loadId reaches 100, battle music is picked by gunId, loading is cleared and the
	    // opening slide starts.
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

	case 3:// 开场
	    {
	    // Raises changeY by 20 each frame until it reaches 320, then moves to state 6.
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
	    // When the dialog closes, gunId selects how the battle resumes. Any other value opens the
	    // command menu in state 2.
	    if (!MangeState.mangeState.myAppData.STATUS_DIALOG)
		{
		this.gameStatus = 1;
		if (MangeState.mangeState.myAppData.gunId == 9)
		    {

		    gameStatus = 2;
		    caidanID = 1;
		    fucaidanId = 4;
		    fucaidanCommand = 1;
		    MangeState.mangeState.myAppData.setKuangziState(0);
		    } else if (MangeState.mangeState.myAppData.gunId == 15)
		    {
		    this.playerAttID = 2;
		    attNext();
		    } else if (MangeState.mangeState.myAppData.gunId == 17)
		    {
		    this.playerAttID = 1;
		    attNext();
		    } else if (MangeState.mangeState.myAppData.gunId == 18)
		    {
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
	zhendong();
	update();

	if (MangeState.mangeState.myAppData.gunId == 25 && this.gameStatus == 1 && !drawHei1)
	{
	    this.drawHei1 = true;

	    heiID = 1;
	    alf = 0;
	    shibaiID = 3;
	}
    }

    public void drawMap(Graphics g)
    {
	// Fills the 240x320 screen, then draws the map twice, left-aligned at x 0 and 120 and
	// vertically centred, shifted opposite to the shake.
	g.setColor(8, 36, 56);
	g.fillRect(0, 0, 240, 320);
	g.drawImage(map, 0 - zhendongX, 160 - zhendongY, 6);
	g.drawImage(map, 120 - zhendongX, 160 - zhendongY, 6);
    }

    int alf = 0xffffff;
    int temp;
    int temp1;
    int heiID;
    boolean drawHei1;
    public int direnID;
    public int playerID;
    int xuanzeID;
    int xuanzeY;
    int huodeExp;
    int huodeMoney;
    int[][] huodeWupin;
    int huodeWupinNum;

    /**
     * Fade driver. temp counts 0, 2, ..., 30, then clamps to 31. At 31, temp1 counts to 30 as a
     * hold, then temp restarts with temp1 non-zero for the fade back. For heiID 1 each step adds
     * 0x0f000000, and the last step forces 0xFF000000 (opaque black).
     */
    public void update()
    {

	if (!drawHei && !drawHei1)
	{
	    // rgb and the counters are kept while a red flash or defeat screen still uses them.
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
		    // The fade back removes one alpha step per frame. At its end, victory music, rewards
		    // and level-ups run, with downed members raised to 1 hp.
		    alf -= 0x0f000000;
		    if (temp == 30)
		    {
			drawHei = false;
			drawHei1 = false;
			temp = 0;
			temp1 = 0;
			rgb = null;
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

		// The first pass only allocates the row; it is filled with alf from the next frame.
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
		// One 240-pixel row blended 320 times covers the whole screen.
		for (int i = 0; i < 320; i++)
		{
		    g.drawRGB(rgb, 0, 240, 0, i, 240, 1, true);
		}
	    }
	    // At the fully dark peak the party moves to the victory positions. shengliXY has three
	    // rows, so at most three members fit.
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
	    // At the peak, defeat stage 2 loads the next text, split at 180 pixels and at "~". Stage 3
	    // leaves the battle for state 7.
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

    public void drawXuanzeMon(Graphics g)
    {
	g.drawImage(xuanze, xuanzeMonX, xuanzeMonY - 70 - xuanzeY, 33);
	// Bobs the marker between 0 and 4 pixels, one pixel per call.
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

    public void getMonHp()
    {
	boolean is = false;
	for (int i = 0; i < monObj.length; i++)
	{
	    if (monObj[i].hp > 0)
	    {
		is = true;
		break;
	    }
	}
	// When no monster has hp left and victory is not yet showing, the red flash starts and the
	// frame time is set to 150.
	if (!is && !drawShengli)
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
}
