/*
 * Draws the menu background, an overlay and a quit panel at offset comeViewC. The panel slides
 * down 50 px per frame until it sits at y 106 (-214+320). When the back key sets comeView, it
 * slides up 50 px per frame; once comeViewC is no longer positive, it resets and returns to the
 * menu.
 */
package Game;

import J2ME.State;

import Unit.Unit1;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Quit confirmation. The left soft key ends the MIDlet; the right soft key slides the panel away
 * and returns to the menu.
 */
public class QuitState implements State{
	Image quitImage;
	public QuitState(){
		loadQuitImage();
	}
	public void handUserInput(int keyCode) {
		
		switch (keyCode) {
		case MyPam.PHONE_SOFT2:
			comeView =true;
			break;
		case MyPam.PHONE_SOFT1:
			MangeState.mangeState.m_midlet.notifyDestroyed();
			break;
		default:
			break;
		}
	}

	public void handStateLogic() {
		MangeState.mangeState.myAppData.changeMenu();
	}

	public void showResultToUser(Graphics g) {
		MangeState.mangeState.myAppData.drawBack(g);
		g.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		MangeState.mangeState.myAppData.drawZhegai(g);
		g.drawImage(quitImage, MyPam.SCREEN_WIDTH/2, -214+comeViewC, MyPam.CENTERTOP);
		MangeState.mangeState.myAppData.drawKuangzi(g, 0, 1, true, 15);
		if (!comeView) {
			// From 0 it reaches 320 in seven frames: steps of 50 up to 300, then 350 is clamped to
			// 320.
			if(comeViewC <MyPam.SCREEN_HEIGHT){
				comeViewC+=50;
			if(comeViewC >=MyPam.SCREEN_HEIGHT)
				comeViewC =MyPam.SCREEN_HEIGHT;
			}
		} else {
			if(comeViewC >0){
			comeViewC -=50;
			}else{
				comeView =false;
				comeViewC =0;
				MangeState.mangeState.setState(MangeState.MENU_STATE);
			}
		}
		
		
	}
	int comeViewC;
	boolean comeView;
	public void hideNotify() {
		
	}
	public void loadQuitImage(){
		try {
			// If loading fails, the image stays null.
			quitImage = Unit1.readImage("/data/app.bin",MangeState.mangeState.myAppData.appImageId[17]);
		} catch (Exception e) {
		}
	} 

}
