/*
 * Runs a help screen that shows a rotating list of seven topic title images. Up and down keys turn
 * the list by changing id, and fire opens a gap below the third row where up to four lines of
 * xinxi[id] are shown from index start. comeViewC slides the whole panel in from 0 to 320. Setting
 * comeView slides it back out before switching state. showResultToUser both draws and advances
 * these animations, so they move only while frames are drawn.
 */
package Game;

import J2ME.State;

import Unit.Unit1;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HelpState implements State {
	int comeViewC;
	boolean open;
	boolean comeView;
	String name[] ={ "基本操作说明", "角色状态说明", "武器装备说明","物品使用说明", 
            "必杀技说明", "领悟说明", "任务说明" };
	String xinxi[] ={ 
		"方向键上（或数字键2）：人物向上移动/菜单指令向上移动；~方向键下（或数字键8）：人物向下移动/菜单指令向下移动；~方向键左（或数字键4）：人物向左移动/菜单指令向左移动；~方向键右（或数字键6）：人物向右移动/菜单指令向右移动；~数字键7:开启关闭飞艇；~左软键（或数字键5）：确定键~右软键：取消/返回",
		"游戏中点击右软键可以调出菜单，选择角色状态菜单查看角色当前等级，经验值，生命值，魔力值，攻击力，防御力以及当前技能值和金钱数。",
		"游戏中点击右软键可以调出菜单，选择装备菜单可以查看或更换当前武器装备。高级武器装备需要领悟相应的技能才可以装备。",
		"游戏中点击右软键可以调出菜单，选择道具菜单后可进行道具的使用和丢弃操作。",
		"游戏中点击右软键可以调出菜单，选择必杀技菜单后可进行必杀技与魔法的使用和查看操作。必杀技可在领悟菜单中习得。",
		"游戏中点击右软键调出菜单后，选择领悟菜单可进入。玩家需要有足够的技能值才能习得相应的技能。只有先习得当前的技能才能解开临近的技能。",
		"游戏中点击右软键调出菜单，选择任务信息菜单，可以查看当前主线和支线任务的信息。",
	};
	
	public HelpState(){
		loadHelpIamge();
		// Coming from the menu (type 0), the panel starts off-screen and slides in, since every
		// draw offset adds -320+comeViewC. From the game it starts at 320, already in place.
		if(MangeState.mangeState.isGotoMainType == 0)comeViewC = 0;
		else comeViewC = 320;
	}
	
	public void handUserInput(int keyCode) {
		switch (keyCode) {
		case MyPam.PHONE_SOFT2:
			// With a topic open, the right soft key only closes it and resets scrolling. Otherwise
			// it starts the slide-out.
			if(open){
				open = false;
				v=null;
				start = 0;
			}else{
				comeView = true;
			}
			break;
		case MyPam.PHONE_SOFT1:
		case MyPam.PHONE_FIRE:
		case MyPam.PHONE_NUM5:
			if(!open){
				open=true;
				// Clearing v makes the next draw re-split the text of the current id.
				v = null;
			}else{
				open = false;
				v=null;
				start = 0;
			}
			break;
		case MyPam.PHONE_RIGHT:
		case MyPam.PHONE_DOWN:
		case MyPam.PHONE_NUM6:
		case MyPam.PHONE_NUM8:
			if(open){
				// This keeps the four-line window inside v. For example, with 6 lines, start stops
				// at 2.
				if(v!=null&&start+4<v.size()){
					start++;
				}
			}else{
				// A move is queued only when none is pending. The sign of taskY is consumed by
				// changeTaskY on the next frame.
				if(taskY==0)taskY = -1;
			}
			break;
		case MyPam.PHONE_LEFT:
		case MyPam.PHONE_UP:
		case MyPam.PHONE_NUM2:
		case MyPam.PHONE_NUM4:
			if(open){
				if(start>0){
					start--;
				}
			}else{
				if(taskY==0)taskY = 1;
			}
			break;
		}
	}

	public void handStateLogic() {
		MangeState.mangeState.myAppData.changeMenu();
	}

	int taskViewNums = 7;
	int taskChangeY;
	int taskY;
	/**
	 * These are the vertical bob offsets for the two arrow images, stepped one entry per frame.
	 */
	int[] move = {0,0,1,1,2,2,1,1,};
	int moveId;
	int initY = 74;
	public void showResultToUser(Graphics mg) {
		if(MangeState.mangeState.isGotoMainType==0){
			MangeState.mangeState.myAppData.drawBack(mg);
			mg.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
			MangeState.mangeState.myAppData.drawZhegai(mg);
		}
		if(!open){
			MangeState.mangeState.myAppData.drawKuangzi(mg,0, 1, true,13);
		}else{
			MangeState.mangeState.myAppData.drawKuangzi(mg,0, 1, true,13);
		}
		if(MangeState.mangeState.myAppData.getKuangziState()==1){
			// The clip ends just below the list: 7*21+74+3 = 224.
			mg.setClip(0, 0, MyPam.SCREEN_WIDTH, taskViewNums*21+initY+3);
			mg.setColor(42, 8, 30);
			mg.fillRect(18, initY-320+comeViewC, 204, taskViewNums*21);
			mg.setColor(87, 44, 34);
			mg.fillRect(18, initY+42-320+comeViewC, 204, 21);
			// Divider images are drawn above each row. Rows after the third are pushed down by
			// taskChangeY to open the text gap.
			for(int i=0;i<taskViewNums+1;i++)mg.drawImage(heng, 120, initY+21*i+(i>2?taskChangeY:0)-320+comeViewC, MyPam.CENTERTOP);
			mg.setColor(0xffffff);
			for(int i = 0;i<taskViewNums;i++)mg.drawImage(helpImage[(i+id)%name.length], 120, initY+19+21*i+(i>2?taskChangeY:0)-320+comeViewC,Graphics.BOTTOM | Graphics.HCENTER);
			changeTaskY();
			// Text appears only once the gap is fully open at 84 px.
			if(taskChangeY==taskChangeYMax){
				if(v==null)v =Unit1.getSubsection(xinxi[id],MyPam.font,200,"~");
				for(int i =start;i<start+4;++i){
					if(i<v.size()){
						mg.drawString((String)v.elementAt(i), 20, initY+66+MyPam.fontHeight*(i-start)-320+comeViewC,MyPam.LEFTTOP);
					}
				}
			}
			mg.setClip(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
			// The arrows show only when the panel has fully slid in.
			if(comeViewC==320){
				moveId++;
				if(moveId>move.length-1)moveId=0;
				mg.drawImage(updown[0], 120, initY-9-move[moveId], MyPam.CENTERTOP);
				mg.drawImage(updown[1], 120, initY+taskViewNums*21+move[moveId],MyPam.CENTERTOP);
			}
			if(!comeView){
				if(comeViewC<320){
					comeViewC +=50;
					if(comeViewC>=320)comeViewC =320;
				}
			}else{
				// The panel slides out only when this screen came from the menu. From the game it
				// leaves at once. Going 320, 270, ..., 20, -30, it stops once comeViewC is no
				// longer positive, then resets to 0 and switches.
				if(comeViewC>0&&MangeState.mangeState.isGotoMainType==0){
					comeViewC -=50;
				}else{
					comeView = false;
					comeViewC=0;
					if(MangeState.mangeState.isGotoMainType==0)MangeState.mangeState.setState(MangeState.MENU_STATE);
					if(MangeState.mangeState.isGotoMainType==1){
						// The frame state is reset to 0 before going back to the game.
						MangeState.mangeState.myAppData.setKuangziState(0);
						MangeState.mangeState.setState(MangeState.GAME1_STATE);
					}
				}
			}
		}
	}
	int taskChangeYMax = 84;
	Image[]helpImage;
	Image heng;
	Image[]updown;
	/**
	 * This runs once per drawn frame. An open gap grows 0, 20, 40, 60, 80, 84 and closes the same
	 * way down to 0.
	 */
	public void changeTaskY(){
		if(open){
			if(taskChangeY<taskChangeYMax){
				taskChangeY +=20;
				if(taskChangeY>taskChangeYMax)taskChangeY = taskChangeYMax;
			}
		}else{
			if(taskChangeY>0){
				taskChangeY -=20;
				if(taskChangeY<0)taskChangeY = 0;
			}
		}
		// A queued move completes in one frame: taskY 1 becomes 22, which is at least 21, so id
		// drops by one, wrapping from 0 to 6. The negative case raises id, wrapping from 6 to 0.
		if(taskY>0){
			taskY+=21;
			if(taskY>=21){//change id
				taskY = 0;
				if(id>0)id--;
				else id=name.length-1;
			}
		}else if(taskY<0){
			taskY-=21;
			if(taskY<=-21){//change id
				taskY = 0;
				if(id<name.length-1)id++;
				else id=0;
			}
		}
	}
	int id;
	int start;
	Vector v;

	public void hideNotify() {

	}
	int[]helpData={1353, 1573, 0, 277, 556, 830, 1100, 0,};
	public void loadHelpIamge(){
		try{
			helpImage = new Image[7];
			for(int i = 0;i<7;++i){
				helpImage[i] = Unit1.readImage("/data/help.bin", helpData[i]);
			}
			updown = new Image[2];
			updown[0] = Image.createImage("/popName/all/name10.png");
			updown[1] = Image.createImage("/popName/all/name11.png");
			heng = Unit1.readImage("/data/menu.bin", 3761);
		}catch (Exception e) {
		}
	}
}
