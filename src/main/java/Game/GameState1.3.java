package Game;

import J2ME.State;

import RPG.Level;
import RPG.Map;
import RPG.Obj.MyPlayer;
import RPG.Obj.NPC;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameState1 implements State {
	/**
	 * The game starts in status 4, so the first frames run the opening transition before play
	 * begins.
	 */
	public int gameStatus = 4;
	int tileWidth = 24;
	int tileHeight = 24;
	public static int curLevelNo = 0 ;
	public static int curMapNo = 0 ;
	MyPlayer myPlayer;
	public Level curLevel;
	boolean isAnjian;
	boolean isSaveStart;
	 boolean isSanbai;
	public Map map;

	int fucaidanId = 0;
	int zhuanhuanId;
	int curMenuIndex;
	int maxMenuIndex;
	NPC myCurNpc;
	Image[] configImage;
	boolean isTuichu;
	int moveId= -1;
	boolean laping;
	int xuanzeId;
	
	public void loadLevel(){
		curLevel.initLevel();
		// initLevel runs first. curMap is then looked up with an Integer key equal to curMapNo, so
		// the map must be stored under that same boxed value.
		curLevel.curMap=(Map) curLevel.maps.get(new Integer(curLevel.curMapNo));
	}
	
	byte recordDirId= -1;
	boolean isPressOk;
	int moveOkId;
	public void handUserInput(int keyCode) {
		// While a prompt is drawn, every key is swallowed. OK or 5 only shortens tishiTime to 50,
		// and only once it is above 10.
		if (MangeState.mangeState.myAppData.drawTs) {
			if((keyCode == -5 || keyCode == 53)&&MangeState.mangeState.myAppData.tishiTime>10){
				MangeState.mangeState.myAppData.tishiTime =50;
			}
			return;
		}
	
		// When gunId is 4, each daohangState accepts only one direction (right, up, left, down in
		// turn). Any other key shows a prompt and is dropped.
		if(MangeState.mangeState.myAppData.gunId ==4){
			// 1000 is the key-release code
			if (keyCode == 1000) {
				isPressOk = false;
				recordDirId= -1;
				return;
			}
			if(MangeState.mangeState.myAppData.daohangState ==0){
				// Each direction has two codes: the platform direction code (-1 to -4) and the
				// matching digit key (50 '2', 52 '4', 54 '6', 56 '8').
				if(keyCode == 54 || keyCode == -4){
					
					setAnjian(-1);
					MangeState.mangeState.myAppData.anjian = true;
				}else{
					MangeState.mangeState.myAppData.drawTs = true;
					MangeState.mangeState.myAppData.tishiID = 43;
					return;
				}
			}
			if(MangeState.mangeState.myAppData.daohangState ==1){
				if(keyCode == 50 || keyCode == -1){
					
					setAnjian(-1);
					MangeState.mangeState.myAppData.anjian = true;
				}else{
					MangeState.mangeState.myAppData.drawTs = true;
					MangeState.mangeState.myAppData.tishiID = 44;
					return;
				}
			}
			if(MangeState.mangeState.myAppData.daohangState ==2){
				if(keyCode == 52 || keyCode == -3){
					
					setAnjian(-1);
					MangeState.mangeState.myAppData.anjian = true;
				}else{
					MangeState.mangeState.myAppData.drawTs = true;
					MangeState.mangeState.myAppData.tishiID = 45;
					return;
				}
			}
			if(MangeState.mangeState.myAppData.daohangState ==3){
				if(keyCode == 56 || keyCode == -2){
					
					setAnjian(-1);
					MangeState.mangeState.myAppData.anjian = true;
				}else{
					MangeState.mangeState.myAppData.drawTs = true;
					MangeState.mangeState.myAppData.tishiID = 46;
					return;
				}
			}
		}

		if (MangeState.mangeState.myAppData.STATUS_DIALOG) {

			// While a choice is open, keys only move curXuanze between 0 and 1. OK is ignored
			// until xuanzeX exceeds 100.
			if(xuanzeId >0){
			if(keyCode ==53 ||keyCode ==-5 ){
				if(xuanzeX >100 ){
					xuanzeId =0;
					if(curXuanze ==0){
						MangeState.mangeState.myAppData.isGun = true;
					}
					MangeState.mangeState.myAppData.inputDia(53);
					MangeState.mangeState.myAppData.inputDia(53);
				}
			}else if(keyCode ==56 || keyCode ==-2){
				if(curXuanze ==0){
				curXuanze =1;
				}
			}else if(keyCode ==50 || keyCode ==-1){
				if(curXuanze ==1){
				curXuanze =0;
				}
			}
			return;
			}
			 MangeState.mangeState.myAppData.inputDia(keyCode);

		} else {
			// Movement and menu keys are ignored during saving, these flags, auto-walk, or a
			// running transition.
			if (isSaveStart || laping || isSanbai || MangeState.mangeState.myAppData.gunAuto || MangeState.mangeState.myAppData.changeY > 0)
				return;
			switch (gameStatus) {
			case 1:
				switch (keyCode) {
				
				case -7:
					if (MangeState.mangeState.myAppData.isGun) {
						MangeState.mangeState.myAppData.drawTs = true;
						MangeState.mangeState.myAppData.tishiID = 28;
						return;
					}
					MangeState.mangeState.myAppData.isSelPop = false;
					gameStatus = 2;
					isTuichu = true;
					recordDirId= -1;
					MangeState.mangeState.myAppData.setKuangziState(0);
					break;
				case -6:
					gameStatus= 21;
					break;
				case 53:
				case -5:
					isPressOk = true;
					
					break;
				case 54:
				case -4:
					recordDirId = 3;
					break;
				case 52:
				case -3:
					recordDirId = 2;
					break;
				case 56:
				case -2:
					recordDirId = 1;
					break;
				case 50:
				case -1:
					recordDirId = 0;
					break;
				case  55 :
					// Key 7 does nothing but show a prompt unless gunId is above 35. A second
					// press while feitingState is 1 or more resets it to -1.
					if( MangeState.mangeState.myAppData.gunId >35){
						if(myPlayer.feitingState >=1 ){
							myPlayer.feitingState =-1;
							return;
						}
						
						// Only levels 1, 4, 5 and 6 pass this check. Every other level gets prompt
						// 51.
						if((curLevelNo ==1 || curLevelNo ==4 || curLevelNo ==5||curLevelNo ==6) ){
							
						}else{

							MangeState.mangeState.myAppData.drawTs = true;
							MangeState.mangeState.myAppData.tishiID = 51;
							return;
						}
						
						
						MangeState.mangeState.sms.setFeeId(9);
						if(!MangeState.mangeState.sms.getShopNextNum()){
							myPlayer.feitingState =2;
							return ;
						}
						MangeState.mangeState.setState(10);
						return;
					}
					MangeState.mangeState.myAppData.drawTs = true;
					MangeState.mangeState.myAppData.tishiID = 51;
					break;
				// Releasing a key clears both the held direction and OK, so the player stops at
				// the next tile boundary.
				case 1000: 
					isPressOk = false;
					recordDirId= -1;
					break; 
				default:
					break;
				}
				break;
			case 2:
				switch (keyCode) {
				

				// Back closes the top-most overlay first, one per press. Only when none is open
				// does it reach the switch break.
				case -7:
					if (MangeState.mangeState.myAppData.isSubTaskView) {
						MangeState.mangeState.myAppData.isSubTaskView = false;
						return;
					}
					if (MangeState.mangeState.myAppData.isXuanren) {
						MangeState.mangeState.myAppData.isXuanren = false;
						MangeState.mangeState.myAppData.initMoveVec();
						return;
					}

					if (MangeState.mangeState.myAppData.isQuitTip
							|| MangeState.mangeState.myAppData.isAIFall
							|| MangeState.mangeState.myAppData.isDjuseFall
							|| MangeState.mangeState.myAppData.zbuseFall) {
						MangeState.mangeState.myAppData.initMoveVec();
						MangeState.mangeState.myAppData.setIsQuitTip(false);
						MangeState.mangeState.myAppData.isAIFall = false;
						MangeState.mangeState.myAppData.isDjuseFall = false;
						MangeState.mangeState.myAppData.zbuseFall = false;
						return;
					}
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						if (MangeState.mangeState.myAppData.isSelPop){
							MangeState.mangeState.myAppData.isSelPop = false;
						}else{
							MangeState.mangeState.myAppData.setKuangziState(2);
						}
						
						return;
						
					}
					
					break;
				case 54:
				case -4:
					if (!MangeState.mangeState.myAppData.isSelPop) {
						if (MangeState.mangeState.myAppData.isQuitTip
								|| MangeState.mangeState.myAppData.isAIFall
								|| MangeState.mangeState.myAppData.isDjuseFall
								|| MangeState.mangeState.myAppData.isXuanren
								|| MangeState.mangeState.myAppData.zbuseFall)
							return;
						// Right cycles 0..fucaidanMaxId and wraps to 0. While gunId is below 53,
						// entries 1 and 4 are stepped over.
						if (fucaidanId < MangeState.mangeState.myAppData.fucaidanMaxId){
							fucaidanId++;
							if(MangeState.mangeState.myAppData.gunId< 53){
								if(fucaidanId ==1 || fucaidanId ==4){
									fucaidanId ++;
								}
							}
						}else
							fucaidanId = 0;
						return;
					}
					MangeState.mangeState.myAppData.popRight();
					break;
				case 52:
				case -3:
					if (!MangeState.mangeState.myAppData.isSelPop) {
						if (MangeState.mangeState.myAppData.isQuitTip
								|| MangeState.mangeState.myAppData.isAIFall
								|| MangeState.mangeState.myAppData.isDjuseFall
								|| MangeState.mangeState.myAppData.isXuanren
								|| MangeState.mangeState.myAppData.zbuseFall)
							return;
						// Left mirrors the right key: it skips entries 1 and 4 while gunId is
						// below 53, and wraps from 0 to the maximum.
						if (fucaidanId > 0){
							fucaidanId--;
							if(MangeState.mangeState.myAppData.gunId< 53){
								if(fucaidanId ==1 || fucaidanId ==4){
									fucaidanId --;
								}
							}
						}else
							fucaidanId = MangeState.mangeState.myAppData.fucaidanMaxId;
						return;
					}
					MangeState.mangeState.myAppData.popLeft();
					break;
				case 53:
				case -5:
				case -6:
					if (fucaidanId == 6
							&& MangeState.mangeState.myAppData.isQuitTip) {
						MangeState.mangeState.myAppData.setIsQuitTip(false);
						MangeState.mangeState.myAppData.clearPopImage();
						MangeState.mangeState.setState(3);
						return;
					}
					MangeState.mangeState.myAppData.popFire();
					break;
				case 56:
				case -2:
					if (MangeState.mangeState.myAppData.isSelPop)
						MangeState.mangeState.myAppData.popDown();
					break;

				case 50:
				case -1:
					if (MangeState.mangeState.myAppData.isSelPop)
						MangeState.mangeState.myAppData.popUp();
					break;

				case 48:
					MangeState.mangeState.myAppData.popNum0();
					break;
				case 49:
					MangeState.mangeState.myAppData.popCLeft();
					break;
				case 51:
					MangeState.mangeState.myAppData.popCRight();
					break;
				case 1000:
					MangeState.mangeState.myAppData.popPressId= -1;
					break;
				default:
					break;
				}
				break;
			case 3:
				switch (keyCode) {
				case -7:
					MangeState.mangeState.myAppData.pangbaiY = -10000;
					break;
				default:
					break;
				}
				break;
			case 5:
				switch (keyCode) {
				case 54:
				case -4:
					handleMenuKeyBrowse(true);
					break;
				case 52:
				case -3:
					handleMenuKeyBrowse(false);
					break;
				case 53:
				case -5:
				case -6:
					configImage = null;
					isTuichu = true;
					if (curMenuIndex == 0) {
						gameStatus = 1;
						jiaotan(myCurNpc);
						return;
					}
					if (curMenuIndex == 1) {
						if (maxMenuIndex == 3) {
							if (MangeState.mangeState.myAppData.curSubTaskId >= 0) {
								MangeState.mangeState.myAppData.drawTs = true;
								MangeState.mangeState.myAppData.tishiID = 26;
								isTuichu = false;
								return;
							}
							gameStatus = 11;
							MangeState.mangeState.myAppData.setKuangziState(0);
						} else {
							gameStatus = 6;
							setMaimai(1);
							MangeState.mangeState.myAppData.setKuangziState(0);
						}
						return;
					}
					// This exit check runs before the index-2 check. With maxMenuIndex 3, index 2
					// leaves the menu rather than opening the sell screen.
					if (curMenuIndex == maxMenuIndex - 1) {
						isTuichu = false;
						gameStatus = 1;
						return;
					}
					if (curMenuIndex == 2) {
						gameStatus = 7;
						setMaimai(2);
						MangeState.mangeState.myAppData.setKuangziState(0);
					}
					break;
				case -7:
					gameStatus = 1;
					isTuichu = false;
					configImage = null;
					break;
				default:
					break;
				}
				break;
			case 6:
				switch (keyCode) {
				case 54:
				case -4:
					MangeState.mangeState.myAppData.buyRight();
					break;
				case 52:
				case -3:
					MangeState.mangeState.myAppData.buyLeft();
					break;
				case 56:
				case -2:
					MangeState.mangeState.myAppData.buyDown();
					break;
				case 50:
				case -1:
					MangeState.mangeState.myAppData.buyUp();
					break;
				case 53:
				case -5:
				case -6:
					MangeState.mangeState.myAppData.buyFire();
					break;
				case -7:
					
					if(MangeState.mangeState.myAppData.isQuitTip){
						MangeState.mangeState.myAppData.setIsQuitTip(false);
						return ;
					}
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					break;
				default:
					break;
				}
				break;
				
			case 7:
				switch (keyCode) {
				case 54:
				case -4:
					if (!MangeState.mangeState.myAppData.isSelPop) {
						MangeState.mangeState.myAppData.saleNum9();
						break;
					}
					MangeState.mangeState.myAppData.saleRight();
					break;
				case 52:
				case -3:
					if (!MangeState.mangeState.myAppData.isSelPop) {
						MangeState.mangeState.myAppData.saleNum7();
						break;
					}
					MangeState.mangeState.myAppData.saleLeft();
					break;
				case 56:
				case -2:
					MangeState.mangeState.myAppData.buyDown();
					break;
				case 50:
				case -1:
					MangeState.mangeState.myAppData.buyUp();
					break;
				case 53:
				case -5:
				case -6:
					MangeState.mangeState.myAppData.saleFire();
					break;
				case -7:
					if(MangeState.mangeState.myAppData.isQuitTip){
						MangeState.mangeState.myAppData.setIsQuitTip(false);
						return ;
					}
					
					if(MangeState.mangeState.myAppData.isSelPop){
						MangeState.mangeState.myAppData.isSelPop= false;
						return ;
					}
					
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					break;
				default:
					break;
				}
				break;
			case 11:
				switch (keyCode) {
				case 53:
				case -5:
				case -6:
					
						if(MangeState.mangeState.myAppData.getKuangziState() ==1){
							getSubTask();
							MangeState.mangeState.myAppData.setKuangziState(2);
							return;
						}
						
					
					break;
				case -7:
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					break;
				default:
					break;
				}
				break;
			
			case 8:
				switch (keyCode) {
				case 56:
				case -2:
					MangeState.mangeState.myAppData.saveDown();
					break;
				case 50:
				case -1:

					MangeState.mangeState.myAppData.saveUp();
					break;
				case 53:
				case -5:
				case -6:
					// saveing blocks repeated OK presses from starting a second save before the
					// first completes.
					if(MangeState.mangeState.myAppData.saveing)return;
					if (MangeState.mangeState.myAppData.isSetSave())
						return;
					MangeState.mangeState.myAppData.saveing = true;
					int pyId=0;
					if(curLevelNo ==1){
						pyId=9+curMapNo;
					}
					// Levels other than 1 save under their own number. Level 1 adds 9 plus the map
					// number, so level 1 map 2 saves as 1 + 11 = 12.
					MangeState.mangeState.myAppData.saveLevelId = curLevelNo+pyId;
					break;
				case -7:
					if(MangeState.mangeState.myAppData.saveing)return;
					if(MangeState.mangeState.myAppData.isQuitTip){
						MangeState.mangeState.myAppData.setIsQuitTip(false);
						return;
					}
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					
					break;
				default:
					break;
				}
				break;
			case 9:
				switch (keyCode) {
				case 54:
				case -4:
					moveId = 3;
					break;
				case 52:
				case -3:
					moveId = 2;
					break;
				case 56:
				case -2:
					moveId = 1;
					break;
				case 50:
				case -1:
					moveId = 0;
					break;
				case 1000:
					moveId = -1;
					break;
				case -7:
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					break;
				default:
					break;
				}
				break;
			case 10:
			case 12:
				switch (keyCode) {
				case -7:
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						MangeState.mangeState.myAppData.setKuangziState(2);
						return;
					}
					break;
				default:
					break;
				}
				break;
			case 21:
				switch (keyCode) {
				case 56:
				case -2:
					MangeState.mangeState.sms.shopDown();
					break;
				case 50:
				case -1:

					MangeState.mangeState.sms.shopUp();
					break;
				case 53:
				case -5:
				case -6:
					MangeState.mangeState.sms.shopFire();
					break;
				case -7:
					
					gameStatus= 1;
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
	}
	
	public void handStateLogic() {
		// This is a one-shot request: it is cleared here and switches to the save screen (status
		// 8) on the next logic frame.
		if(isSaveStart){
			MangeState.mangeState.myAppData.setKuangziState(0);
			isTuichu = true;
			isSaveStart = false;
			gameStatus = 8;
		}
		
		// While a transition is running outside status 4, each frame only moves changeY by -20,
		// and no state logic runs.
		if(gameStatus !=4 &&MangeState.mangeState.myAppData.isZhuanghuan){
			MangeState.mangeState.myAppData.change(-20);
			return ;
		}

		switch (gameStatus) {
		case 1:
			control();
			closeSubTask();
			MangeState.mangeState.myAppData.setGun();
			break;
		case 3:
			if (!MangeState.mangeState.myAppData.isPb) {
				gameStatus = 4;
				zhuanhuanId = 2;
			}
			break;
		// changeY climbs 20 per frame until it reaches 220. Starting from 0 that takes 11 frames,
		// and only then does zhuanhuanId pick the next status.
		case 4:
			if (MangeState.mangeState.myAppData.changeY < 220)
				MangeState.mangeState.myAppData.change(20);
			if (MangeState.mangeState.myAppData.changeY < 220)
				break;
			switch (zhuanhuanId) {
			case 0:
				gameStatus = 0;
				break;
			case 1:
				gameStatus = 3;
				MangeState.mangeState.ps.setCurMusicId(1);
				if (MangeState.mangeState.isSound) {
					MangeState.mangeState.ps.playMusic();
				}
				if (GameState1.curLevelNo ==0){
					MangeState.mangeState.myAppData.isGun= true;
					MangeState.mangeState.myAppData.gunId= 0;
					MangeState.mangeState.myAppData.myPlayer.bianhuaoId[1]= 1;
					MangeState.mangeState.myAppData.myPlayer.bianhuaoId[2]= 2;
				}
				
				break;
			case 2:
				if (GameState1.curLevelNo == 0 || GameState1.curLevelNo == 7) {
					MangeState.mangeState.ps.setCurMusicId(4);	
				} else {
					MangeState.mangeState.ps.setCurMusicId(2);	
				}
				if (MangeState.mangeState.isSound) {
					MangeState.mangeState.ps.playMusic();
				}

				gameStatus = 1;
				break;
			case 3:
				zhuanghuanToshinei();
				break;
			case 4:
				zhuanghuanToAuto();
				
				
				break;
			}
			break;
		default:
			break;
		}
	}
	int spd=8;
	boolean huaxing=false;
	int posId ;
	int[] dimingAray={0,0,210,434,656,855,1062,1343,1562,1814,2035,2245,2468,2682,2893,3098,3322,3546,0};
	Graphics mg;
	int xuanzeX;
	int curXuanze;
	public void control() {

		
		if(!isAnjian){
			if ( myPlayer.yOffSet <= 0 &&   myPlayer.playerY <100 ){
			isTuichu = true;
		}else if(gameStatus ==1){
			isTuichu = false;
		}
		}else{
			if(isTuichu){
				isTuichu = false;
			}
		}

		// 移动控制开始
		if(moveOkId ==0|| moveOkId ==tileWidth/spd){
			myPlayer.CTRLMove = recordDirId ;
			moveOkId = 0;
			tick();
			
		}
		if (myPlayer.CTRLMove != -1) {
			
			if(MangeState.mangeState.myAppData.gunId >1)
			myPlayer.curDir = myPlayer.CTRLMove ;

			if(moveOkId == 0){
				// 判断与地图物体的相交
				
				
				posId = getObject();
				// spd changes only here, at the start of a step, so every frame of one tile uses
				// the same speed and the 24 pixels divide evenly (2 gives 12 frames).
				if (!  huaxing ) {
					spd = 4;
					
				} else {
					spd = 2;
				}
				myPlayer.control(posId, spd);

				// A blocking tile sets -1, and the increment below turns it back to 0. The next
				// frame then re-checks the tile instead of continuing a step that never started.
				if (posId > 0) {
					moveOkId = -1;
				} else {
					isAnjian = false;
					if(MangeState.mangeState.myAppData.gunId >4)
					MangeState.mangeState.myAppData.setStrTip(null);
				}
			}else{
				myPlayer.control(0, spd);
			}
	
			moveOkId++;
			
		} 

		// On level 6 at gunId 181, passing row 25 sends the release code through the normal input
		// path, so the held direction is dropped.
		if(curLevelNo == 6 &&  MangeState.mangeState.myAppData.gunId ==181){
			if(myPlayer.getRow(0)>25){
				MangeState.mangeState.myAppData.isGun =true;
			
				 handUserInput(1000);
			}
		}


	}


	public int getObject() {
		// x is the tile row, taken from the vertical position, and y is the column. For example,
		// yOffSet 48 plus playerY 30 is 78, and 78/24 gives row 3.
		int x = (myPlayer.yOffSet + myPlayer.playerY) / tileHeight;
		int y = (myPlayer.xOffSet + myPlayer.playerX) / tileWidth;
		// Directions are 0 up, 1 down, 2 left and 3 right. This matches the recordDirId values set
		// from the key codes.
		switch (myPlayer.CTRLMove) {
		case 0:
			x--;
			break;
		case 1:
			x++;
			break;
		case 2:
			y--;
			break;

		case 3:
			y++;
			break;

		default:
			break;
		}

		return getMapObject(x, y);

	}

	/**
	 * Returns the tile's conData value at row x, column y. Any value above 0 stops movement in
	 * control.
	 */
	public int getMapObject(int x, int y) {

		// Cells outside the grid read as 0, the same as an open tile. Grid size comes from integer
		// division, so a partial edge tile is excluded.
		if (x >= 0 && x < map.mapHeight / tileHeight 
				&& y >= 0 && y < map.mapWidth / tileWidth){
			int object = map.conData[x][y];
			return object;
		}
		else
			return 0;
	}
}
