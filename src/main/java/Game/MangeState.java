/*
 * Switches the program between screens. The constructor creates the canvas, starts its thread,
 * shows the logo state and then stores itself in the static mangeState field that every screen
 * reads. setState builds the screen for an id, drops references to screens no longer needed and
 * hands the new one to the canvas. It also holds shared data: MyAppData, created at SWITCH_STATE,
 * the "DYJT" record store, and isGotoMainType.
 */
package Game;

import J2ME.MyCanvas;
import J2ME.MyMIDlet;

import RPG.Obj.MyPlayer;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

public class MangeState {
	int gameState = 0;
	public static MangeState mangeState = null;
	public static final int LOGO_STATE = 0;// LOGO页面
	public static final int SWITCH_STATE = 1;
	public static final int START_STATE = 2;// 开始页面
	public static final int MENU_STATE = 3;// 菜单
	public static final int HELP_STATE = 4;// 基本操作
	public static final int ABOUT_STATE = 5;// 关于游戏
	public static final int OPTION_STATE = 6;
	public static final int GAME1_STATE = 7;// 游戏中
	public static final int GAME2_STATE = 8;
	public static final int QUIT_STATE = 9;// 退出
	public static final int SMS_STATE = 10;// 短信页面

	LogoState logoState;// LOGO页面
	SwitchState switchState;
	StartState startState;// 开始页面
	MenuState menuState;// 菜单
	HelpState helpState;// 基本操作
	AboutState aboutState;// 关于游戏
	GameState1 gameState1;// 游戏中
	public sms sms;
	public GameState2 gameState2;
	QuitState quitState;// 退出
	OptionState optionState;
	public MyCanvas canvas;// 画面
	private Display m_display;// 屏幕类
	MyMIDlet m_midlet;// 程序类
	public MyAppData myAppData;
	public boolean isSound;
	public PlaySound ps;
	public RMS rs;
	/**
	 * This is set to 0 on entering the menu, 1 on entering GAME1 and 2 on entering GAME2. Help and
	 * about screens read it to choose where to return.
	 */
	public int isGotoMainType;
	public boolean isFirst = true;
	
	public boolean mapON = true;//地图名称是否显示以及移动
	boolean isMenu;

	public MangeState(MyMIDlet midlet) {
		m_midlet = midlet;
		if (m_display == null)
			m_display = Display.getDisplay(m_midlet);
		if (canvas == null) {
			canvas = new MyCanvas();
			m_display.setCurrent(canvas);
			new Thread(canvas).start();
		}
		setState(LOGO_STATE);// 要显示的画面
		// The static is assigned only after the logo state is built, so that state's constructor
		// must not read mangeState.
		MangeState.mangeState = this;
	}

	// 设置场景
	public void setState(int id) {
		switch (id) {
		case LOGO_STATE:
			sms= new sms();
			logoState = new LogoState();
			canvas.setState(logoState);
			break;
		case SWITCH_STATE:
			logoState = null;
			myAppData = new MyAppData();
			myAppData.loadCreatImage();
			// An existing store is reused. Otherwise the store is recreated and filled with five
			// "0" records.
			if (existing("DYJT")) {
				this.rs = new RMS("DYJT");
			} else {
				RMS.deleteRecordStore("DYJT");
				this.rs = new RMS("DYJT");
				initRMS();
			}
			switchState = new SwitchState();
			canvas.setState(switchState);
			break;
		case START_STATE:
			switchState = null;
			startState = new StartState();
			canvas.setState(startState);
			break;
		case MENU_STATE:
			// isMenu records a visit to the menu. The next GAME1 entry then builds a new MyPlayer,
			// unless it is the first game entry.
			isMenu = true;
			isGotoMainType = 0;
			startState = null;
			helpState = null;
			aboutState = null;
			gameState1 = null;
			gameState2 = null;
			if(menuState==null)menuState = new MenuState();
			canvas.setState(menuState);
			break;
		case HELP_STATE:
			helpState = new HelpState();
			canvas.setState(helpState);
			break;
		case ABOUT_STATE:
			aboutState = new AboutState();
			canvas.setState(aboutState);
			break;
		case OPTION_STATE:
			optionState = new OptionState();
			canvas.setState(optionState);
			break;
		case GAME1_STATE:
			myAppData.clearMenu();
			if(!isFirst&&isMenu){
				myAppData.myPlayer = new MyPlayer();
			}
			isMenu = false;	
			isFirst = false;
			gameState2 = null;
			startState = null;
			helpState = null;
			aboutState = null;
			optionState = null;
			menuState = null;
			// HELP_STATE and ABOUT_STATE do not clear gameState1, so returning from them to GAME1
			// reuses the same game object.
			if(gameState1==null)gameState1 = new GameState1();
			isGotoMainType = 1;
			canvas.setState(gameState1);
			break;
		case GAME2_STATE:
				if(mangeState.isSound)mangeState.ps.stopMusic();
				myAppData.clearMenu();
			gameState1 = null;
			startState = null;
			helpState = null;
			aboutState = null;
			optionState = null;
			menuState = null;
			if(gameState2==null)gameState2 = new GameState2();
			isGotoMainType = 2;
			canvas.setState(gameState2);
			break;
		case QUIT_STATE:
			quitState = new QuitState();
			canvas.setState(quitState);
			break;
		case SMS_STATE:
			if(sms == null)sms = new sms();
			canvas.setState(sms);
			break;
		}
	}
	
	/**
	 * The store is opened without creating it. Only RecordStoreNotFoundException gives false, and
	 * any other exception counts as existing. The close in finally swallows its own failure,
	 * including when rs is still null.
	 */
	public boolean existing(String recordStoreString) {
		boolean existingOrNot = true;
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(recordStoreString, false);
		} catch (RecordStoreNotFoundException rnfe) {
			existingOrNot = false;
		} catch (Exception rsee) {
			existingOrNot = true;
		} finally {
			try {
				rs.closeRecordStore();
			} catch (Exception rsee) {
			}
		}
		return existingOrNot;
	}

	/**
	 * Five records are written, each holding "0", which isRmsdata reads as empty.
	 */
	public void initRMS() {
		String s = "0";
		byte[]bb = s.getBytes();
		rs.addRecord(bb, 0, bb.length);
		 s = "0";
		bb = s.getBytes();
		rs.addRecord(bb, 0, bb.length);
		 s = "0";
		bb = s.getBytes();
		rs.addRecord(bb, 0, bb.length);
		 s = "0";
		bb = s.getBytes();
		rs.addRecord(bb, 0, bb.length);
		 s = "0";
		bb = s.getBytes();
		rs.addRecord(bb, 0, bb.length);

	}
	/**
	 * Returns false only when the record's bytes form exactly the string "0".
	 */
	public boolean isRmsdata(int id) {
		byte[] bb = rs.getRecord(id);
		String ss = new String(bb , 0 , bb.length);
		if (ss.equals("0")){
			return false;
		}else{
			return true;
		}
	}
}
