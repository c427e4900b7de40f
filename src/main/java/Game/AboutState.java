package Game;

import J2ME.State;

import Unit.Unit1;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Credits screen whose text scrolls continuously. Up or down keys change the direction, and
 * releasing a key (MyPam.CONFIG_KEY_RELESED) restores the default slow upward scroll.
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
		case MyPam.PHONE_SOFT2:
			// isGotoMainType 0 returns to the menu and 1 returns to the game; any other value
			// leaves this screen showing.
			if(MangeState.mangeState.isGotoMainType == 0) MangeState.mangeState.setState(MangeState.MENU_STATE);
			if(MangeState.mangeState.isGotoMainType == 1) MangeState.mangeState.setState(MangeState.GAME1_STATE);
			break;
		case MyPam.PHONE_DOWN:
		case MyPam.PHONE_NUM8:
			moveId = 1;
			break;
		case MyPam.PHONE_UP:
		case MyPam.PHONE_NUM2:
			moveId = 2;
			break;
		case MyPam.CONFIG_KEY_RELESED:
			moveId = 0;
			break;
		}		
	}

	public void handStateLogic() {
		MangeState.mangeState.myAppData.changeMenu();
		if(moveId==0||moveId==1){
			// moveId 0 moves the text up 2 px per tick, and moveId 1 moves it up 1*2+2 = 4 px, so
			// the down key speeds up the upward scroll.
			vecY-=moveId*2+2;
			// The block is vec.size()*(fontHeight+2) tall, so this test is vecY+height < 0,
			// meaning the whole block has left the top. It then restarts at the bottom edge.
			if(vecY+21+vec.size()*(MyPam.fontHeight+2)<21){
				vecY = MyPam.SCREEN_HEIGHT;
			}
		}else{
			// moveId 2 scrolls down 3 px per tick. Past the bottom, the block restarts with its
			// last line just above the top.
			vecY+=3;
			if(vecY>MyPam.SCREEN_HEIGHT){
				vecY = -vec.size()*(MyPam.fontHeight+2);
			}
		}
	}

	public void showResultToUser(Graphics mg) {
		MangeState.mangeState.myAppData.drawBack(mg);
		mg.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
		MangeState.mangeState.myAppData.drawZhegai(mg);
		mg.setColor(0xffffff);
		mg.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		for(int i = 0;i<vec.size();++i){
			// Line i sits at vecY + i*(fontHeight+2), the same spacing the wrap tests use.
			mg.drawString((String)vec.elementAt(i), 20, vecY+i*(MyPam.fontHeight+2), MyPam.LEFTTOP);
		}
		MangeState.mangeState.myAppData.drawKuangzi(mg,-1, 1, true,14);
	}
	public void hideNotify() {
		
	}
}
