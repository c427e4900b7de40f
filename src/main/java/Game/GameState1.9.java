package Game;

import J2ME.State;

import RPG.Level;
import RPG.Linker;
import RPG.Map;
import RPG.Obj.MyPlayer;

import SpriteX.SpriteX_2;
import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;

/**
 * Game state that draws link markers and task pickup sprites for the current level and map, and
 * drives sub-task progress from the player's tile.
 */
public class GameState1 implements State{
    public int gameStatus = 4;// 默认游戏状态
    int tileWidth = 24;// 默认图块的宽度
    int tileHeight = 24;// 默认图块的高度
    /**
     * Static, so the level number is shared by every instance and read by code that has no
     * reference to this state.
     */
    public static int curLevelNo = 0;// 人物所处场景的编号
    MyPlayer myPlayer;// 玩家
    public Level curLevel;// 游戏在进行的级别
    boolean isPressOk;// 记录是否按下Ok按钮

    Graphics mg;
    boolean isAnjian;// 是否可以按键判断
    public Map map;
    
    int[][] arjiuguan = {
    		{0, 36, 90}, {0, 108, 90}, {0, 268, 142}, {0, 308, 142}, {1, 62, 128}, {2, 26, 126},
    		{2, 37, 131}, {2, 97, 126}, {2, 183, 174}, {2, 198, 171}, {2, 213, 171}, {2, 198, 160}, {2, 213, 160},
    		{2, 222, 181}, {2, 250, 174}, {2, 240, 181}, {2, 26, 219}, {2, 26, 206}, {2, 35, 229}, {2, 35, 214},
    		{2, 26, 237}, {2, 110, 221}, {2, 226, 222}, {3, 112, 127}, {3, 128, 127}, {3, 121, 116}, {12, 70, 143},
    		{7, 24, 179}, {6, 231, 142}, {9, 306, 181}, {9, 307, 210}, {4, 236, 135}, {4, 31, 262}, {4, 122, 286},
    		{4, 218, 286}, {4, 320, 286}, {4, 320, 222}, {4, 147, 174}, {5, 96, 242}, {5, 215, 242}, {8, 25, 193},
    		{8, 265, 181}, {10, 83, 311}, {11, 174, 232}, {11, 292, 232}
    };
    int[][] arlvguan1 = {
    		{0, 34, 90}, {0, 95, 90}, {1, 60, 126}, {2, 30, 127}, {2, 178, 127}, {3, 108, 128},
    		{3, 124, 128}, {3, 117, 116}, {8, 70, 123}, {7, 24, 158}, {4, 27, 171}, {4, 80, 161}, {4, 177, 157},
    		{4, 121, 239}, {4, 54, 262}, {5, 84, 287}, {6, 140, 150}
    };
    public SpriteX_2 spxBiaoshi;
    public SpriteX_2 spxMubiao;// 目标图标
    
    // 绘制目标图标, 在具有跳转的地方
    public void drawBiaoshi() 
    {
    	// While a key prompt is active, no link markers are drawn.
    	if (isAnjian){
    		return;
    	}
    	Enumeration e = curLevel.links.elements();
    	while(e.hasMoreElements()) 
    	{
    		Linker linker = (Linker)e.nextElement();
    		// Links belong to the whole level, so only those on the current map are considered.
    		if(linker.belongMapID == map.mapNo) 
    		{
    			// 判断该跳转是否可见
    			int px = linker.colNo * tileWidth - myPlayer.xOffSet + tileWidth/2;
    			// Marker screen position: tile origin minus camera offset, plus half a tile
    			// across. With col 3 and xOffSet 0, px = 72 + 12 = 84. The visibility test below
    			// uses a point 36 pixels below the tile's top edge, while the paint call uses 12.
    			int py = linker.rowNo * tileHeight - myPlayer.yOffSet + tileHeight*3/2;
    			// Only markers whose test point lies within 240x320, with a 10-pixel margin on the
    			// top and left, are painted and advanced. Off-screen markers keep their current
    			// frame.
    			if(px > -10 && px < 240 && py > -10 && py < 320) 
    			{
	    			spxMubiao.paint(mg, linker.colNo*tileWidth-myPlayer.xOffSet + tileWidth/2, linker.rowNo*tileHeight-myPlayer.yOffSet+tileHeight/2);
	    			spxMubiao.nextFrame();
    			}
    		}
    	}
    }
    
    public void hideNotify() {
    }
    
    // 绘制辅助任务目标
    public void drawTaskSth()
    {
    	{
    		// This pickup is not tied to a level or map. It only needs gunId 174. Standing on col
    		// 11, row 14 repeats the input and flag every frame the player stays there.
    		if (MangeState.mangeState.myAppData.gunId == 174) {
    			// The pickup sprite is created lazily, once, and then reused by every task case.
    			if (zhongyao == null) {
    				zhongyao = new SpriteX_2("/spx/zhongyaowupin.sprite", "/spx/zhongyaowupin.png");
    		    }
    			// 其中zhongyao 的位置是 col 11, row 14的位置
    			zhongyao.paint(mg, 11*tileWidth-myPlayer.xOffSet + 10, 14*tileHeight-myPlayer.yOffSet);
    			zhongyao.nextFrame();
    			
    			if (myPlayer.getRow(0) == 14 && myPlayer.getCol(0) == 11) {
    				handUserInput(1000);
    				MangeState.mangeState.myAppData.isGun = true;
    			}
    		}
    	}
    	
    	{
    		if (MangeState.mangeState.myAppData.STATUS_DIALOG == false) {
    			
    			// Completion state moves from 0 to 1 to 2. Here 1 is set whenever no sub-task is
    			// active.
    			if (MangeState.mangeState.myAppData.panduanSubTask(-1, 0, 0, false) == 0) {
    				MangeState.mangeState.myAppData.setRenwuDacheng(1);
    			}
    			
    			// The tip and scroll text are shown only while gameStatus is 1. Moving to 2 keeps
    			// them from showing again on later frames.
    			if (MangeState.mangeState.myAppData.getRenwuDacheng() == 1 && gameStatus == 1) {
    				MangeState.mangeState.myAppData.setRenwuDacheng(2);
    				
    				MangeState.mangeState.myAppData.drawTs = true;
    				MangeState.mangeState.myAppData.tishiID = 33;
    				
    				switch(MangeState.mangeState.myAppData.curSubTaskId) {
    				case 0:
    					MangeState.mangeState.myAppData.setHuadong(strWenzi[24], 50);
    					break;
    				}
    			}
    		}
    	} 
    	
        // Nothing below runs without an active sub-task. The steps above still run each frame.
        if (MangeState.mangeState.myAppData.panduanSubTask(-1, 0, 0, false) == 0) {// 如果没有任务就返回
            return;
        }   

        switch (MangeState.mangeState.myAppData.curSubTaskId) {
        case 0:
        	// Sub-task 0 only applies on level 1, map 1.
        	if (curLevelNo != 1 || map.mapNo != 1) {
        		break;
        	}
        	if (zhongyao == null) {
				zhongyao = new SpriteX_2("/spx/zhongyaowupin.sprite", "/spx/zhongyaowupin.png");
		    }
			// 其中zhongyao 的位置是 col 10, row 16的位置
			zhongyao.paint(mg, 10*tileWidth-myPlayer.xOffSet + 10, 16*tileHeight-myPlayer.yOffSet);
			zhongyao.nextFrame();
			// The player must stand exactly on the item's tile. getRow(0) and getCol(0) are
			// compared with the tile's row and column.
			if (!(myPlayer.getRow(0) == 16 && myPlayer.getCol(0) == 10)) {
				break;
			}
			
			// Key mode 4 stays set on every frame the player is on the tile until OK is pressed.
			setAnjian(4);
            MangeState.mangeState.myAppData.setStrTip(strWenzi[25]);
            if (isPressOk) // 点击了ok按钮
            {
            	// Key mode and the OK flag are reset first, so one press is consumed only once.
            	setAnjian(-1);
            	isPressOk = false;
            	
            	MangeState.mangeState.myAppData.pushMessage(strWenzi[26]);
                // Pushing and then popping at once makes this line the current message right away.
                MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData.popMessage();
                
                // 更新任务状态
                MangeState.mangeState.myAppData.panduanSubTask(-2, 0, -1, false);
                // The reward is given before completion is set to 1, so the completion tip in the
                // block above fires on a later frame when gameStatus is 1.
                myPlayer.addSth(134, 1);
                MangeState.mangeState.myAppData.setRenwuDacheng(1);
            }	// end isPressOk
    		break;
        case 1:
        	if (curLevelNo == 3 && map.mapNo == 0) {
                MangeState.mangeState.myAppData.panduanSubTask(-2, 0, 0, false);
            }
        	break;
        case 4:
        	if (curLevelNo == 8 && map.mapNo == 0) {
                MangeState.mangeState.myAppData.panduanSubTask(-2, 0, 0, false);
            }
        case 13:
        case 14:
    		if (curLevelNo == 2 && map.mapNo == 0) {
                MangeState.mangeState.myAppData.panduanSubTask(-2, 0, 0, false);
            }
    		break;
        case 12:
        	// Sub-task 12 only applies on level 4, map 0.
        	if(curLevelNo != 4 || map.mapNo != 0) {
        		break;
        	}
    		
        	if (zhongyao == null) {
				zhongyao = new SpriteX_2("/spx/zhongyaowupin.sprite", "/spx/zhongyaowupin.png");
		    }
			// 其中zhongyao 的位置是 col 5, row 7的位置
			zhongyao.paint(mg, 5*tileWidth-myPlayer.xOffSet + 10, 7*tileHeight-myPlayer.yOffSet);
			zhongyao.nextFrame();
			if (!(myPlayer.getRow(0) == 7 && myPlayer.getCol(0) == 5)) {
				break;
			}
			
			setAnjian(4);
            // Unlike sub-task 0, this case gives no item. It only updates the task and sets the
            // completion state.
            MangeState.mangeState.myAppData.setStrTip("重要包裹");
            if (isPressOk) // 点击了ok按钮
            {
            	setAnjian(-1);
            	isPressOk = false;
            	
            	MangeState.mangeState.myAppData.pushMessage("0~-1~-1~-1~瓦尔特：这应该就是波罗姆遗失的包裹吧！");
                MangeState.mangeState.myAppData.curMessage = MangeState.mangeState.myAppData.popMessage();
                
                // 更新任务状态
                MangeState.mangeState.myAppData.panduanSubTask(-2, 0, -1, false);
                
                MangeState.mangeState.myAppData.setRenwuDacheng(1);
            }	// end isPressOk
        	
        	break;
        default:
        	break;
        }
	}
    
    
    /**
     * Torch positions as {x, y} pairs.
     */
    int[][] huoshi = {
    		{68, 80}, {193, 80}, {324, 146}, {511, 227},
			{74, 380}, {364, 320}, {391, 384}, {508, 372},
			{65, 592}, {219, 553}, {339, 570}, {414, 590}, {508, 519}
	};		// 火把位置
    SpriteX_2[] huobaoSpx;
    SpriteX_2 mubiao;
    SpriteX_2 zhongyao;
    int[] huobaoSpxTime = {0, 30, 15, 0, 30};// 火把动画持续时间
    int[][] luoecMJ1 = {
    		{1, 113, 77}, {1, 51, 77}, {2, 25, 111}, {3, 60, 112}, {3, 76, 112}, {3, 69, 99}, 
    		{4, 130, 105}, {4, 145, 173}, {4, 201, 173}, {5, 93, 146}, {6, 25, 164}, {6, 32, 175}
    }; 
    int[][] luoecMJ2 = {
    		{1, 83, 70}, {1, 157, 70}, {1, 300, 117}, {1, 413, 117}, {2, 74, 106}, {2, 215, 133}, 
    		{2, 413, 155}, {2, 151, 190}, {2, 218, 190}, {2, 24, 158}, {5, 41, 206}, {5, 409, 196},
    		{2, 441, 158}, {6, 180, 216}, {7, 232, 135}, {7, 241, 122}, {7, 247, 135}, {7, 328, 159}, {7, 344, 159}, {7, 361, 159}, {7, 354, 147}
    }; 
    int[][] luoecLG1 = {
    		{1, 33, 149}, {2, 27, 262}, {2, 176, 262}, {3, 158, 148}, {4, 108, 130}, {6, 109, 288}, {7, 72, 195}
    };
    int[][] yhTa1 = {
    		{0, 76, 165}, {0, 97, 168}, {0, 87, 153}, {0, 129, 165}, {0, 150, 155}, {0, 149, 169}, {0, 138, 153}, {0, 176, 165},
    		{1, 75, 358}, {1, 83, 371}, {1, 76, 382}, {1, 79, 401}, {1, 238, 407}, {1, 256, 405}, {1, 273, 407}, {1, 310, 152},
    		{1, 315, 168}, {2, 96, 192}, {2, 96, 216}, {2, 371, 199}, {2, 120, 216}, {2, 95, 193}, {3, 126, 407}, {3, 219, 407},
    		{3, 265, 167}, {4, 327, 180}, {5, 200, 344}
    };
    int[][] yhTa2 = {
    		{1, 75, 136}, {1, 107, 136}, {1, 316, 136}, {1, 347, 136}, {1, 378, 136}, {1, 363, 376}, {2, 147, 135}, {2, 290, 131},
    		{2, 74, 380}, {2, 417, 431}, {4, 54, 216}, {4, 412, 214}, {4, 156, 336}, {4, 185, 336}, {4, 214, 338}, {4, 199, 351},
    		{4, 145, 358}, {4, 171, 359}, {4, 235, 358}, {4, 247, 360}, {4, 152, 371}, {4, 186, 371}, {4, 221, 371}, {4, 292, 406},
    		{4, 53, 432}, {5, 176, 240}, {6, 265, 240}, {7, 239, 287}, {7, 217, 289}, {7, 270, 287}, {7, 296, 288}, {8, 62, 323}, {8, 409, 323}
    };
    int[][] yhTa3 = {
    		{1, 128, 121}, {1, 145, 133}, {1, 80, 145}, {1, 104, 145}, {1, 126, 145}, {1, 152, 145}, {1, 116, 158}, {1, 224, 180},
    		{1, 245, 182}, {1, 356, 216}, {1, 372, 216}, {1, 392, 216}, {1, 79, 384}, {1, 100, 384}, {1, 355, 350}, {1, 365, 358},
    		{1, 385, 351}, {1, 392, 361}, {4, 192, 308}, {4, 240, 308}, {2, 318, 130}, {2, 73, 168}, {2, 198, 301}, {2, 247, 301},
    		{2, 272, 384}, {2, 362, 384}, {3, 325, 158}, {5, 312, 408}, {6, 302, 349}
    };
    int[][] yhTa4 = {
    		{1, 122, 143}, {1, 146, 131}, {1, 166, 147}, {1, 193, 142}, {1, 193, 130}, {1, 50, 385}, {1, 56, 395}, {1, 98, 431},
    		{1, 170, 336}, {1, 199, 336}, {1, 193, 355}, {1, 248, 336}, {1, 393, 312}, {1, 386, 324}, {1, 409, 321}, {1, 399, 309},
    		{2, 247, 130}, {2, 52, 265}, {2, 387, 431}, {2, 417, 431}, {3, 53, 147}, {3, 58, 161}, {3, 96, 262}, {3, 101, 282},
    		{3, 240, 264}, {3, 245, 277}, {3, 240, 292}, {3, 173, 407}, {3, 178, 427}, {3, 316, 382}, {3, 335, 382}, {3, 348, 382},
    		{5, 321, 192}, {6, 408, 192}
    };
    int[][] yhTa5 = {
    		{1, 80, 139}, {1, 80, 169}, {1, 188, 131}, {1, 201, 133}, {1, 373, 133}, {1, 394, 133}, {1, 322, 213}, {1, 313, 222},
    		{1, 151, 287}, {1, 145, 298}, {1, 154, 299}, {1, 154, 318}, {1, 388, 379}, {1, 390, 385}, {1, 392, 360}, {1, 388, 368},
    		{2, 206, 158}, {3, 198, 348}, {3, 270, 348}, {4, 240, 408}, {5, 221, 347}
    };
    int[][] yhTa6 = {
    		{1, 72, 134}, {1, 104, 134}, {1, 344, 134}, {1, 375, 134}, {2, 57, 168}, {2, 408, 170}, {2, 72, 192}, {2, 386, 194},
    		{2, 58, 217}, {2, 409, 218}, {2, 105, 385}, {2, 93, 408}, {2, 101, 430}, {2, 361, 388}, {2, 373, 410}, {2, 365, 432},
    		{3, 56, 288}, {3, 411, 314}, {4, 176, 240}, {5, 288, 241}
    };
    int[][] yhTa7 = {
    		{2, 82, 144}, {3, 58, 159}, {3, 58, 207}, {3, 58, 254}, {4, 170, 159}, {4, 170, 207}, {4, 169, 255}
    };
    int[][] jy = {
    		{1, 269, 55}, {1, 509, 55}, {1, 700, 55}, {1, 798, 55}, {1, 823, 55}, {1, 919, 55}, {1, 993, 79}, {1, 1088, 79},
    		{1, 51, 151}, {1, 150, 151}, {1, 221, 151}, {1, 316, 151}, {1, 461, 151}, 	{1, 556, 295}, {1, 652, 295}, {1, 749, 295}, {1, 845, 295},
    		{1, 941, 295}, {1, 100, 343}, {1, 197, 343}, {1, 341, 346}, {1, 435, 346}, {1, 627, 463}, {1, 726, 463}, {1, 1132, 463},
    		{1, 3, 488}, {1, 100, 488}, {1, 196, 487}, {1, 245, 655}, {1, 341, 655}, {1, 436, 655},   {1, 533, 655}, {1, 652, 703}, {1, 749, 703},
    		{1, 847, 703}, {1, 939, 703}, {1, 1036, 703}, {1, 50, 799}, {1, 149, 799}, {1, 244, 799}, {1, 340, 799}, {1, 439, 799}, {1, 536, 799},
    		{1, 630, 799}, {1, 1034, 847}, {1, 222, 943}, {1, 389, 943}, {1, 484, 943}, {1, 628, 943}, {1, 869, 1015}, {1, 966, 1015},
    		{1, 55, 1111}, {1, 249, 1111}, {1, 344, 1111}, {1, 533, 1111}, {1, 630, 1111}, {1, 728, 1111}, {1, 990, 1111}, {1, 1088, 1111}, {1, 1181, 1111},
    		{2, 530, 114}, {2, 532, 132}, {2, 34, 375}, {2, 30, 400}, {2, 341, 376}, {2, 343, 399}, {2, 541, 336}, {2, 509, 358}, {2, 6, 543}, {2, 6, 570},
    		{2, 10, 551}, {2, 342, 551}, {2, 337, 575}, {2, 587, 500}, {2, 792, 593}, {2, 800, 613}, {2, 395, 573}, {2, 877, 595}, {2, 891, 619}, {2, 874, 621},
    		{2, 1111, 567}, {2, 1110, 544}, {2, 81, 691}, {2, 76, 716}, {2, 124, 837}, {2, 149, 837}, {2, 534, 837}, {2, 101, 1025}, {2, 220, 975}, {2, 366, 981},
    		{2, 533, 1029}, {2, 604, 978}, {2, 748, 1028}, {2, 924, 930}, {2, 1052, 978}, {2, 1052, 978}, {2, 1061, 997}, {2, 1047, 1002}, {2, 1134, 1003}, {2, 1156, 1026},
    		{3, 1158, 217}, {3, 1156, 183}, {3, 434, 378}, {3, 433, 410}, {3, 415, 575}, {3, 433, 564}, {3, 749, 601}, {3, 757, 620}, {3, 909, 552}, {3, 900, 571}, {3, 908, 588},
    		{4, 481, 97}, {4, 1079, 123}, {4, 574, 338}, {4, 598, 604}, {4, 960, 605}, {4, 309, 698}, {4, 1005, 748}, {4, 47, 842}, {4, 455, 842}, {4, 1001, 927},
    		{4, 187, 1028}, {4, 362, 1028}, {4, 615, 1029}, {4, 72, 1155}, {4, 169, 1155}, {4, 265, 1155}, {4, 1058, 1155},
    		{5, 405, 550}, {5, 754, 524}, {5, 881, 525}, {5, 98, 1006}, {5, 512, 1006}, {5, 733, 1006}, {5, 922, 909},
    		{6, 721, 71}, {6, 840, 71}, {6, 649, 487}, {6, 962, 487}, {6, 144, 967}, {6, 648, 967}, {6, 961, 871},
    		{7, 360, 367}, {7, 409, 967}
    };

}
