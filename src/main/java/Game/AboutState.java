package Game;

import J2ME.State;

import Unit.Unit1;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Credits screen whose text scrolls continuously. Up or down keys change the direction, and key
 * code 1000 restores the default slow upward scroll.
 */
public class AboutState implements State{
	String strAbout = "<游戏名称>~封魔神印-战歌~~<开发商>~示例工作室~~<客服电话>~000-00000000~~<公司网站>~www.studio.example~~<客服邮箱>~service@studio.example";
	Vector vec;
	int vecY = 50;
	int moveId;

	public AboutState(){
		vec =Unit1.getSubsection(strAbout,MyPam.font,200,"~");
	}
	public void handUserInput(int keyCode) {
		switch (keyCode) {
		case -7:
			// The back key returns according to isGotoMainType: 0 goes to the menu, 1 goes to the
			// game, and any other value keeps this screen open.
			if(MangeState.mangeState.isGotoMainType == 0) MangeState.mangeState.setState(MangeState.MENU_STATE);
			if(MangeState.mangeState.isGotoMainType == 1) MangeState.mangeState.setState(MangeState.GAME1_STATE);
			break;
		case -2:
		case 56:
			moveId = 1;
			break;
		case -1:
		case 50:
			moveId = 2;
			break;
		case 1000:
			moveId = 0;
			break;
		}		
	}

	public void handStateLogic() {
		MangeState.mangeState.myAppData.changeMenu();
		if(moveId==0||moveId==1){
			// moveId 0 scrolls up 2 px per frame, 1 scrolls up 4 px, and 2 scrolls down 3 px.
			vecY-=moveId*2+2;
			// Once the whole block is above the top edge, it restarts from the bottom at y 320.
			if(vecY+21+vec.size()*(MyPam.fontHeight+2)<21){
				vecY = 320;
			}
		}else{
			vecY+=3;
			if(vecY>320){
				vecY = -vec.size()*(MyPam.fontHeight+2);
			}
		}
	}

	public void showResultToUser(Graphics mg) {
		MangeState.mangeState.myAppData.drawBack(mg);
		mg.setClip(0, 0, 240, 320);
		MangeState.mangeState.myAppData.drawZhegai(mg);
		mg.setColor(0xffffff);
		mg.setFont(Font.getFont(Font.FACE_SYSTEM, 1, Font.SIZE_SMALL));
		for(int i = 0;i<vec.size();++i){
			mg.drawString((String)vec.elementAt(i), 20, vecY+i*(MyPam.fontHeight+2), Graphics.TOP | Graphics.LEFT);
		}
		MangeState.mangeState.myAppData.drawKuangzi(mg,-1, 1, true,14);
	}
	public void hideNotify() {
		
	}
}
