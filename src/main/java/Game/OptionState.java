/*
 * Shows the options panel with a volume row and a map switch. It draws over the menu background
 * when isGotoMainType is 0, and over whatever was drawn before otherwise. Key input only records
 * the selected row, a pending volume step or a close request. handStateLogic applies the step
 * through changeNum, and showResultToUser draws the panel and slides it in or out. When the
 * slide-out ends, it returns to the menu or the game depending on isGotoMainType.
 */
package Game;

import J2ME.State;

import Unit.Unit1;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class OptionState implements State{
	Image optionImage[];
	/**
	 * Selected row: 0 is volume and 1 is the map switch; up and down wrap between them.
	 */
	int id;
	public OptionState(){
		loadOptionIamge();
		// Opened from the menu, the panel slides in from above; otherwise it appears already in
		// place.
		if(MangeState.mangeState.isGotoMainType ==0)maimaiHeight =-maimaiH;
		else maimaiHeight =maimaiY;
	}
	public void handUserInput(int keyCode) {
		switch (keyCode) {
		case MyPam.PHONE_SOFT2:
			comeView =true;
			break;
		case MyPam.CONFIG_KEY_RELESED:
			changeId = -1;
			break;
		case MyPam.PHONE_UP:
		case MyPam.PHONE_NUM2:
			if(id>0)id--;
			else id =1;
			break;
		case MyPam.PHONE_DOWN:
		case MyPam.PHONE_NUM8:
			if(id<1)id++;
			else id =0;
			break;
		case MyPam.PHONE_LEFT:
		case MyPam.PHONE_NUM4:
			if(id ==0)changeId =0;
			break;
		case MyPam.PHONE_RIGHT:
		case MyPam.PHONE_NUM6:
			if(id ==0)changeId=1;
			break;
		case MyPam.PHONE_SOFT1:
			case MyPam.PHONE_FIRE:
		case MyPam.PHONE_NUM5:
			if(id ==1)MangeState.mangeState.mapON =!MangeState.mangeState.mapON;
			else{
				// Fire on the volume row mutes at once.
				PlaySound.musicNum = 0;
				MangeState.mangeState.isSound =false;
				MangeState.mangeState.ps.stopMusic();
			}
			break;
			
		}
	}
	/**
	 * Pending volume step: -1 means none, 0 down and 1 up; it is consumed once per frame.
	 */
	int changeId =-1;

/**
 * Steps the volume by 25 within 0 to 100, giving five levels. Reaching 0 stops playback, and
 * raising it from 0 starts sound again through startSound; any other change only resets the
 * player's volume.
 */
public void changeNum(){
	if(changeId>=0){
		if(changeId ==0){
			if(PlaySound.musicNum>0)PlaySound.musicNum -=25;
		}else{
			if(PlaySound.musicNum<100)PlaySound.musicNum +=25;
		}
		if(PlaySound.musicNum ==0){
			MangeState.mangeState.isSound =false;
			MangeState.mangeState.ps.stopMusic();
		}else if(MangeState.mangeState.isSound){
			MangeState.mangeState.ps.setVolume();
		}else{
			startSound();
		}
		changeId =-1;
	}
}
	/**
	 * Does nothing when sound is already on; otherwise it takes the shared PlaySound instance and
	 * starts its current track.
	 */
	public void startSound() {
		if(!MangeState.mangeState.isSound){
			
			MangeState.mangeState.isSound =true;
			MangeState.mangeState.ps =PlaySound.getInstance();
			MangeState.mangeState.ps.playMusic();
			
		}
	}
	public void handStateLogic() {
		changeNum();
		MangeState.mangeState.myAppData.changeMenu();
	}
	int move[] = {0,0,1,1,2,2,1,1};
	int moveId;
	/**
	 * Panel geometry: x is 40, width 160, height 70. maimaiHeight is the panel's current top,
	 * which slides between -70 (hidden) and 65.
	 */
	int maimaiX =MyPam.SCREEN_WIDTH/6, maimaiY=65,maimaiW =MyPam.SCREEN_WIDTH*2/3,maimaiH =70,maimaiHeight =-70;
	public void showResultToUser(Graphics g) {
		if(MangeState.mangeState.isGotoMainType ==0){
			MangeState.mangeState.myAppData.drawBack(g);
			g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
			MangeState.mangeState.myAppData.drawZhegai(g);
		}
		if(id ==0)MangeState.mangeState.myAppData.drawKuangzi(g, 7, 1,true,12);
		else MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1,true,12);
		moveId++;
		if(moveId>move.length-1)moveId =0;
		g.setColor(0x2a081e);
		g.fillRect(maimaiX, maimaiHeight, maimaiW, maimaiH);
		// Edges are tiled every 10 px, giving 16 tiles across and 7 down.
		for(int i=0;i<maimaiW/10;i++){
			g.drawImage(optionImage[1], maimaiX+10*i, maimaiHeight, MyPam.LEFTTOP);
			g.drawImage(optionImage[6], maimaiX+10*i, maimaiHeight+maimaiH, MyPam.LEFTBOTTOM);
		}
		for(int i=0;i<maimaiH/10;i++){
			g.drawImage(optionImage[3], maimaiX, maimaiHeight+10*i, MyPam.LEFTTOP);
			g.drawImage(optionImage[4],  maimaiX+maimaiW, maimaiHeight+10*i, MyPam.RIGHTTOP);
		}
		// Corner pieces sit 1 px outside the rectangle.
		g.drawImage(optionImage[0], maimaiX-1, maimaiHeight-1, MyPam.LEFTTOP);
		g.drawImage(optionImage[2], maimaiX+maimaiW+1, maimaiHeight-1, MyPam.RIGHTTOP);
		g.drawImage(optionImage[5], maimaiX-1, maimaiHeight+maimaiH+1, MyPam.LEFTBOTTOM);
		g.drawImage(optionImage[7],maimaiX+maimaiW+1,maimaiHeight+maimaiH+1,MyPam.RIGHTBOTTOM);
		//选中框	
		 g.setColor(0x572c22);
		 // The highlight bar is 18 px high and moves one row step per id.
		 g.fillRect(maimaiX+11, maimaiHeight+9+8+18*id, maimaiW-22, 18);
		
		for(int i=0;i<3;i++)g.drawImage(optionImage[16], maimaiX+11, maimaiHeight+9+6+18*i, MyPam.LEFTTOP);
		
		// Only the label draw repeats; the map marks below are drawn once.
		for(int i=0;i<2;i++)
			g.drawImage(optionImage[14+i], maimaiX+14, maimaiHeight+9+10+18*i, MyPam.LEFTTOP);
			// The map row shows one image pair when the switch is on and another pair when it is
			// off.
			if(MangeState.mangeState.mapON){
				g.drawImage(optionImage[8], maimaiX+118, maimaiHeight+9+10+18, MyPam.LEFTTOP);
				g.drawImage(optionImage[11], maimaiX+133, maimaiHeight+9+10+18, MyPam.LEFTTOP);
			}else{
				g.drawImage(optionImage[9], maimaiX+118, maimaiHeight+9+10+18, MyPam.LEFTTOP);
				g.drawImage(optionImage[10], maimaiX+133, maimaiHeight+9+10+18, MyPam.LEFTTOP);
			}
			
			g.drawImage(optionImage[13],maimaiX+120,maimaiHeight+9+10,MyPam.LEFTTOP);
			// Clips the filled bar to musicNum*7/25 px over the empty one, so 100 gives 28 px and
			// 50 gives 14.
			g.setClip(maimaiX+120,maimaiHeight+9+10,(PlaySound.musicNum*7/25),15);
			g.drawImage(optionImage[12],maimaiX+120,maimaiHeight+9+10,MyPam.LEFTTOP);
			
			if(!comeView){
				// Slides in 50 px per frame and stops at 65; from -70 this takes three frames
				// (-20, 30, 65).
				maimaiHeight +=50;
				if(maimaiHeight>=maimaiY)maimaiHeight =maimaiY;
			}else{
				maimaiHeight -=50;
				// Outside the menu, closing finishes on the first frame instead of sliding.
				if(maimaiHeight<=-maimaiH||MangeState.mangeState.isGotoMainType !=0){
					maimaiHeight =-maimaiH;
					comeView =false;
					if(MangeState.mangeState.isGotoMainType ==0)
						MangeState.mangeState.setState(MangeState.MENU_STATE);
					if(MangeState.mangeState.isGotoMainType ==1){
						MangeState.mangeState.myAppData.setKuangziState(0);
						MangeState.mangeState.setState(MangeState.GAME1_STATE);
					}
				}
			}
			
			
		
	}
	public void hideNotify() {
		
	}
	boolean comeView;
	/**
	 * Loads the 17 panel images: 0 to 7 are border pieces (corners 0, 2, 5 and 7), 8 to 11 are the
	 * map switch marks, 12 and 13 are the volume bar fill and background, 14 and 15 are the row
	 * labels, and 16 is the row background. An exception stops loading silently.
	 */
	public void loadOptionIamge(){
		try {
			optionImage = new Image[17];
			for(int i=0;i<7;i++){
				optionImage[i] =Unit1.readImage("/data/xk.bin", false);
			}
			optionImage[7] = Unit1.readImage("/data/xk.bin", true);
			optionImage[8] = Image.createImage("/popName/all/duihao.png");
			optionImage[9] = Image.createImage("/popName/all/daduihao2.png");
			optionImage[10] = Image.createImage("/popName/all/cuohao.png");
			optionImage[11] = Image.createImage("/popName/all/cuohao2.png");
			optionImage[12] = Unit1.readImage("/data/app.bin",MangeState.mangeState.myAppData.appImageId[8]);
			optionImage[13] = Unit1.readImage("/data/app.bin",MangeState.mangeState.myAppData.appImageId[10]);
			optionImage[14] = Unit1.readImage("/data/app.bin",MangeState.mangeState.myAppData.appImageId[11]);
			optionImage[15] = Unit1.readImage("/data/app.bin",MangeState.mangeState.myAppData.appImageId[16]);
			optionImage[16] = Image.createImage("/popName/all/name5.png");
		} catch (Exception e) {
		}
	} 
}
