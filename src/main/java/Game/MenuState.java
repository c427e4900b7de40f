/*
 * Runs the main menu screen. The constructor starts the menu music, resets the shared app data and
 * loads the art. After that, each frame handStateLogic advances the scroll and the fade, and
 * showResultToUser draws the menu. Key presses only set flags (isChange, hengFlag, isSave); the
 * per-frame methods turn these into motion and then call updateMenu, which switches state through
 * the MangeState singleton. isJindu is true when a save slot exists, and it reorders the first two
 * entries in the images, the highlight index and updateMenu's cases alike.
 */
package Game;

import J2ME.State;

import Unit.Unit1;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuState implements State{
	/**
	 * Index of the centred entry, from 0 to menuMax-1, wrapping at both ends.
	 */
	int curMenuId = 0;
	int menuMax =6;
	boolean isJindu;
	/**
	 * 0 means idle, 1 scrolling up and 2 scrolling down; change() reads it each frame.
	 */
	int isChange;
	/**
	 * Pixel offset of the list during a scroll; drawHeng subtracts it from each entry's y.
	 */
	int changeId;
	/**
	 * True while the save-slot panel is open; it then takes over the up, down, fire and back keys.
	 */
	boolean isSave;
	long m_curFrameTime;
	public MenuState(){
		
		if(MangeState.mangeState.isSound){
			MangeState.mangeState.ps.setCurMusicId(MangeState.mangeState.ps.MENUSOUND);
			MangeState.mangeState.ps.playMusic();
		}
		MangeState.mangeState.myAppData.init();
		MangeState.mangeState.myAppData.setKuangziState(0);
		curMenuId = 0;
		isJindu =getIsJindu();
		loadMenu();
		MangeState.mangeState.myAppData.readFeeRms();
		
	}
	/**
	 * Moves changeId by 3 per frame, so a scroll lasts five frames (0 to -15 or 15) before the
	 * index steps and the offset snaps back to 0. Example: pressing up on entry 0 gives -3 through
	 * -15, then curMenuId becomes 5.
	 */
	public void change(){
		if(isChange ==1){
			changeId -=3;
			if(changeId <=-15){
				changeId =0;
				isChange =0;
				if(curMenuId>0)curMenuId-=1;
				else curMenuId = menuMax-1;
			}
		}else if(isChange==2){
			changeId +=3;
			if(changeId>=15){
				changeId =0;
				isChange =0;
				if(curMenuId < menuMax-1)curMenuId +=1;
				else curMenuId =0;
			}
		}
	}
	public void handUserInput(int keyCode) {
		// While a prompt is shown, only fire or 5 reach it (setting tishiTime to 50); every other
		// key is dropped.
		if(MangeState.mangeState.myAppData.drawTs){
			if(keyCode==MyPam.PHONE_FIRE||keyCode==MyPam.PHONE_NUM5){
				MangeState.mangeState.myAppData.tishiTime =50;
			}
		}else{
			switch (keyCode) {
			case MyPam.PHONE_UP:
			case MyPam.PHONE_NUM2:
				if(isSave)MangeState.mangeState.myAppData.saveUp();
				else isChange =1;
				break;
			case MyPam.PHONE_DOWN:
			case MyPam.PHONE_NUM8:
				if(isSave)MangeState.mangeState.myAppData.saveDown();
				else isChange =2;
				break;
			// Inside the save panel, fire acts at once through updateMenu. Otherwise it counts
			// only when the band is nearly open (hengY at least 25): hengFlag makes drawHeng close
			// the band and then call updateMenu.
			case MyPam.PHONE_SOFT1:
			case MyPam.PHONE_FIRE:
			case MyPam.PHONE_NUM5:
				if(isSave)updateMenu();
				else if(hengY>=25)hengFlag =true;
				break;
			case MyPam.PHONE_SOFT2:
				if(isSave)isSave =false;
				break;
			default:
				break;
			}
		}
		
	}
	/**
	 * Save slots map to records saveId+2, so this reports whether isRmsdata finds data in record
	 * 2, 3 or 4.
	 */
	public boolean getIsJindu(){
		if(MangeState.mangeState.isRmsdata(2))return true;
		if(MangeState.mangeState.isRmsdata(3))return true;
		if(MangeState.mangeState.isRmsdata(4))return true;
		return false;
	}
	/**
	 * Acts on curMenuId. Entries 0 and 1 trade roles with isJindu. One entry opens the save panel
	 * on its first press and, when a save exists, loads the chosen slot on its second. The other
	 * entry starts a new game with fee id 0.
	 */
	public void updateMenu(){
		switch (curMenuId) {
		case 0:
			if(isJindu){
				if(!isSave){
					isSave =true;
				}else{
					// Loads only when the panel's frame state is 1 and record saveId+2 holds data.
					// An empty slot shows prompt 47, and its break skips the frame reset below.
					if(MangeState.mangeState.myAppData.getKuangziState() ==1){
						if(MangeState.mangeState.isRmsdata(MangeState.mangeState.myAppData.saveId+2)){
							isSave =false;
							MangeState.mangeState.myAppData.saveImage =null;
							MangeState.mangeState.myAppData.isReadrms =true;
							MangeState.mangeState.setState(MangeState.GAME1_STATE);
							
						}else{
							MangeState.mangeState.myAppData.tishiID =47;
							MangeState.mangeState.myAppData.drawTs =true;
							break;
						}
						
					}
				}
				
				
			}else{
				MangeState.mangeState.myAppData.isPb =true;
				MangeState.mangeState.sms.setFeeId(0);
				MangeState.mangeState.setState(MangeState.GAME1_STATE);
			}
			MangeState.mangeState.myAppData.setKuangziState(0);
			
			break;
		case 1:
			if(isJindu){
				MangeState.mangeState.myAppData.isPb =true;
				MangeState.mangeState.sms.setFeeId(0);
				MangeState.mangeState.setState(MangeState.GAME1_STATE);
			}else{
				// With no save present this entry opens the save panel; pressing it again inside
				// the panel only shows prompt 47.
				if(isSave){
					MangeState.mangeState.myAppData.tishiID =47;
					MangeState.mangeState.myAppData.drawTs =true;
					break;
				}
				else {
					MangeState.mangeState.myAppData.setKuangziState(0);
					isSave =true;
				}
			}
			MangeState.mangeState.myAppData.setKuangziState(0);
			break;
		case 2:
			MangeState.mangeState.setState(MangeState.OPTION_STATE);
			break;
		case 3:
			MangeState.mangeState.setState(MangeState.HELP_STATE);
			break;
		case 4:
			MangeState.mangeState.setState(MangeState.ABOUT_STATE);
			break;
		case 5:
			MangeState.mangeState.setState(MangeState.QUIT_STATE);
			break;
		default:
			break;
		}
	}

	public void handStateLogic() {
		change();
		update();
		MangeState.mangeState.myAppData.changeMenu();
	}

	public void showResultToUser(Graphics g) {
		MangeState.mangeState.myAppData.drawBack(g);
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		// The band is hidden while the fade or the save panel is up, so its open and close
		// animation pauses then too.
		if(!drawHei&&!isSave){
			drawHeng(g);
		}
		
		if(isSave){
			MangeState.mangeState.myAppData.drawZhegai(g);
			MangeState.mangeState.myAppData.drawSave(g,1);
		}
		else{
			// The title bobs by move[moveId], which only drawHeng advances.
			g.drawImage(biaoti, MyPam.SCREEN_WIDTH/2, 8+move[moveId]+10, MyPam.CENTERTOP);
		}
		
		// The highlight index is 10+curMenuId, except that with no save, entries 0 and 1 swap
		// indexes 11 and 10 to match their swapped images.
		if(isJindu){
			MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1,true,10+curMenuId);

		}else{
			if(curMenuId ==0){
				MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1,true,11);
			}else if(curMenuId ==1){
				MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1,true,10);
			}else{
				MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1,true,10+curMenuId);
			}

		}
		MangeState.mangeState.myAppData.drawTs(g);
		drawHei(g);
		
	}

	/**
	 * One bob cycle of 16 frames, with offsets between -2 and 2.
	 */
	int[] move = {0,0,1,1,2,2,1,1,0,0,-1,-1,-2,-2,-1,-1};
	int moveId;
	/**
	 * Half-height of the band in pixels, from 0 to 30.
	 */
	int hengY;
	boolean hengFlag;
	/**
	 * Draws the band centred at 3/4 of the screen height (240 px). It opens 5 px per frame up to
	 * 30 and then shows five entries; once hengFlag is set it closes 5 px per frame and calls
	 * updateMenu once it reaches 0.
	 */
	public void drawHeng(Graphics g){
		g.setColor(0x2a081E);
		g.fillRect(0,MyPam.SCREEN_HEIGHT*3/4-hengY, MyPam.SCREEN_WIDTH, hengY*2);
		g.drawImage(heng, MyPam.SCREEN_WIDTH/2, MyPam.SCREEN_HEIGHT*3/4-hengY, MyPam.CENTERTOP);
		g.drawImage(heng, MyPam.SCREEN_WIDTH/2, MyPam.SCREEN_HEIGHT*3/4+hengY, MyPam.CENTERTOP);
		if(!hengFlag){
			if(hengY<30){
				hengY +=5;
			}else{
				moveId++;
				if(moveId>move.length-1)moveId =0;
				g.setClip(0, MyPam.SCREEN_HEIGHT*3/4-hengY+3, MyPam.SCREEN_WIDTH, hengY*2-6);
				for(int i=-2;i<3;i++){
					// Wraps i around curMenuId, and adding menuMax keeps the operand non-negative;
					// for example, curMenuId 0 with i -2 gives 4. The centre row uses image id*2
					// and the other rows id*2+1.
					int id =(i+curMenuId+menuMax)%menuMax;
					if(i==0)id =id*2;
					else  id =id*2+1;
					// With hengY at 30 the constants cancel to y = 240+18*i-changeId, so rows sit
					// 18 px apart around the band centre.
					g.drawImage(menu[id], MyPam.SCREEN_WIDTH/2, MyPam.SCREEN_HEIGHT*3/4-hengY+4+18+18*i-changeId+8, MyPam.CENTER);
				}
				g.setClip(0, 0,MyPam.SCREEN_WIDTH,MyPam.SCREEN_HEIGHT);
				
				// The two arrows bob in opposite directions.
				g.drawImage(updown[0], MyPam.SCREEN_WIDTH/2,MyPam.SCREEN_HEIGHT*3/4-hengY-11-move[moveId], MyPam.CENTERTOP);
				g.drawImage(updown[1], MyPam.SCREEN_WIDTH/2, MyPam.SCREEN_HEIGHT*3/4+hengY-1+move[moveId], MyPam.CENTERTOP);
			}
			
		}else{
			if(hengY>0)hengY -=5;
			else {
				hengFlag =false;
				updateMenu();
			}
		
			
		}
	}
	public void hideNotify() {
		
	}
	boolean drawHei;
	int alf =0x00ffffff;
	int[] rgb;
	int temp,temp1;
	/**
	 * Runs a three-phase fade while drawHei is set. First, temp climbs by 2 up to 30 while alf's
	 * top byte drops by 0x0f each step, ending fully opaque. Next, temp sits at 31 while temp1
	 * counts to 30. Then a second pass of temp steps alf again, and at 30 it clears drawHei and
	 * resets the counters.
	 */
	public void update(){
		if(drawHei){
			if(temp<31){
				if(temp1 ==0){
					alf -=0x0f<<24;
					if(temp ==30)alf =0xffffffff;
				}else{
					alf -=0x0f<<24;
					if(temp ==30){
						drawHei =false;
						temp =0;
						temp1 =0;
						rgb =null;
					}
				}
				temp +=2;
				if(temp>31){
					temp =31;
				}
				// The tick that allocates the row buffer leaves it all zero; it is only filled on
				// later ticks.
				if(rgb ==null)rgb = new int[MyPam.SCREEN_WIDTH];
				else 		
					for(int i=0;i<MyPam.SCREEN_WIDTH;i++){
						rgb[i] =alf;
					}
			}else if(temp ==31){
				if(temp1<30){
					temp1 +=2;
				}else temp =0;
			}
		}else{
			rgb =null;
			temp =0;
			temp1 =0;
		}
	}
	/**
	 * Paints the one-row buffer onto every screen row with alpha processing, covering the whole
	 * screen with colour alf.
	 */
	public void drawHei(Graphics mg){
		if(drawHei){
			if(rgb ==null)rgb = new int[MyPam.SCREEN_WIDTH];
			for(int i=0;i<MyPam.SCREEN_HEIGHT;i++){
				mg.drawRGB(rgb, 0, MyPam.SCREEN_WIDTH,  0, i, MyPam.SCREEN_WIDTH, 1,true);
			}
		}
	}
	Image menu[],biaoti,heng,updown[];
	/**
	 * Reads twelve menu images in sequence, a centre and a side version for each entry, then the
	 * band, the title and the arrows. With no save, the first two entries' pairs are swapped. Any
	 * exception stops loading silently and leaves the later images null.
	 */
	public void loadMenu(){
		try {
			menu = new Image[12];
			for(int i=0;i<menu.length;i++){
				menu[i]= Unit1.readImage("/data/menu.bin", false);
			}
			if(!isJindu){
				Image iTemp=menu[0];
				menu[0] =menu[2];
				menu[2]=iTemp;
				iTemp=menu[1];
				menu[1] =menu[3];
				menu[3]=iTemp;
			}
			heng= Unit1.readImage("/data/menu.bin", true);
			biaoti = Unit1.readImage("/data/cg.bin", 0X01369C);
			updown =new Image[2];
			updown[0]= Image.createImage("/popName/all/name10.png");
			updown[1] = Image.createImage("/popName/all/name11.png");
			MangeState.mangeState.myAppData.loadScene();
		} catch (Exception e) {
		}
	} 
}
