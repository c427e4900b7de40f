/*
 * Runs the game's scene flow through one shared instance, stored in GameCore once the constructor
 * finishes, which the screens use to reach the level, sound state and save store. The constructor
 * makes a GameCanvas current, starts it on its own thread and opens the START scene; from then on
 * each screen calls setScene with a Scenes constant. Most cases drop references to the screens
 * being left, build the next one and hand it to the canvas. GAMEPLAY and BATTLE also set
 * sceneIndex, which OptionsScreen reads to decide what to draw and where to go next.
 */
package unnamed;

import J2ME.GameCanvas;
import J2ME.MyMIDlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Core application controller using singleton pattern.
 * Manages all game scenes and transitions.
 */
public final class App {

	/**
	 * Assigned only after setScene(START) returns, so screens built during the START case cannot
	 * reach this instance through it.
	 */
	public static App GameCore = null;
	private TitleScene titleScene;
	private SplashScreen loadingScene;
	private GameScene gameScene;
	private TitleMenu menuScene;
	private HelpScreen helpScreen;
	private CreditsScreen creditsScreen;
	WorldScene worldScene;
	public BattleScene resultScene;
	
	private IntroScreen introScreen;
	public SmsPurchaseScreen mainMenu;
	private OptionsScreen optionsScene;
	
	private GameCanvas display;
	private Display lcdDisplay;
	MyMIDlet midlet;
	public Level  world;
	
	/**
	 * True while the player has been started; OptionsScreen and the BATTLE case check it before
	 * stopping or restarting music.
	 */
	public boolean musicPlaying;
	public Battle player;
	public SaveStore saveStore;
	
	/**
	 * Set to 0 by MENU, 1 by GAMEPLAY and 2 by BATTLE.
	 */
	public int sceneIndex;
	
	/**
	 * Cleared on the first GAMEPLAY entry; with sceneChanging it decides whether GAMEPLAY replaces
	 * the world's stats.
	 */
	private boolean firstRun = true;
	public boolean soundOn = true;
	private boolean sceneChanging;
	
	/**
	 * Game scene constants.
	 */
	public static class Scenes {
		/**
		 * The values are identifiers only, not an order of play; EXIT opens IntroScreen and INTRO
		 * shows the purchase screen.
		 */
		static final int TITLE = 1;
		static final int LOADING = 2;
		static final int GAMEPLAY = 7;
		static final int MENU = 3;
		static final int HELP = 4;
		static final int CREDITS = 5;
		static final int OPTIONS = 6;
		static final int BATTLE = 8;
		static final int INTRO = 10;
		static final int EXIT = 9;
		static final int START = 0;
	}

	/**
	 * Initializes the application with the specified MIDlet.
	 */
	public App(MyMIDlet midlet) {
		this.midlet = midlet;
		
		if (lcdDisplay == null) {
			lcdDisplay = Display.getDisplay(this.midlet);
		}
		
		if (display == null) {
			// The canvas is made current and its thread started before the first scene is set, so
			// setScreen always has a running canvas to draw on.
			display = new GameCanvas();
			lcdDisplay.setCurrent(display);
			new Thread(display).start();
		}
		
		setScene(Scenes.START);
		GameCore = this;
	}

	/**
	 * Switches to the specified scene.
	 */
	public final void setScene(int sceneId) {
		switch (sceneId) {
		
		case Scenes.START:
			this.mainMenu=new SmsPurchaseScreen();
			titleScene = new TitleScene();
			display.setScreen(titleScene);
			break;
		case Scenes.TITLE:
			this.titleScene = null;	
			// The first two images and the background are read one after another from the same
			// packed file, so their order matters; images[2] is never filled here, and an
			// exception leaves every later asset null.
			this.world = new Level();
				Level world=this.world;
				try {
					world.images=new Image[4];
					for (int i = 0; i < 2; i++) {
						world.images[i] = ResourceLoader.loadPngStream("/data/app.bin",false);
					}
					world.background=ResourceLoader.loadPngStream("/data/app.bin",true);	
					world.images[3]=Image.createImage("/img/wu.png");
					
					world.playerSprite=new AnimSprite("/zj/yinzi.sprite", "/zj/yinzi.png");
					world.npcSprite=new AnimSprite("/spx/renwutubiao.sprite", "/spx/renwutubiao.png");
					world.overlayImage=Image.createImage("/game2/yh.png");
					world.arrowSprite=new AnimSprite("/spx/jiantou.sprite", "/spx/jiantou.png");
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			// A new store gets five "0" records, which hasSavedData treats as empty slots.
			if (recordStoreExists("DYJT")) {
				this.saveStore=new SaveStore("DYJT");
			} else {
				try {
					RecordStore.deleteRecordStore("DYJT");
				} catch (RecordStoreException e) {
				}
				this.saveStore=new SaveStore("DYJT");
				this.saveStore.write("0".getBytes(),0,"0".getBytes().length);
				this.saveStore.write("0".getBytes(),0,"0".getBytes().length);
				this.saveStore.write("0".getBytes(),0,"0".getBytes().length);
				this.saveStore.write("0".getBytes(),0,"0".getBytes().length);
				this.saveStore.write("0".getBytes(),0,"0".getBytes().length);
			}
			this.loadingScene = new SplashScreen();
			display.setScreen(loadingScene);
			break;

		case Scenes.LOADING:
			this.loadingScene = null;
			this.gameScene = new GameScene();
			display.setScreen(gameScene);
			break;

		case Scenes.MENU:
			// Marks the next GAMEPLAY entry as coming from the menu, so it replaces the world's
			// stats.
			this.sceneChanging = true;
			this.sceneIndex = 0;
			this.gameScene = null;
			this.helpScreen = null;
			this.creditsScreen = null;
			this.worldScene = null;
			this.resultScene = null;
			
			// The menu instance is reused while it survives, but GAMEPLAY and BATTLE drop it, so
			// the menu is rebuilt after a play or a battle.
			if (menuScene == null) {
				menuScene = new TitleMenu();
			}
			
			display.setScreen(menuScene);
			break;

		case Scenes.HELP:
			this.helpScreen = new HelpScreen();
			display.setScreen(helpScreen);
			break;

		case Scenes.CREDITS:
			this.creditsScreen = new CreditsScreen();
			display.setScreen(creditsScreen);
			break;

		case Scenes.OPTIONS:
			this.optionsScene = new OptionsScreen();
			display.setScreen(optionsScene);
			break;

		case Scenes.GAMEPLAY:
			// The world is reset on every entry, but its stats are replaced only on a later entry
			// that came through MENU, so the first play and returns from other scenes keep the
			// current stats.
			this.world.reset();
			
			if (!firstRun) {
				if (sceneChanging) {
					this.world.stats = new UnitStats();
				}
			}
			
			this.sceneChanging = false;
			this.firstRun = false;
			this.resultScene = null;
			this.gameScene = null;
			this.helpScreen = null;
			this.creditsScreen = null;
			this.optionsScene = null;
			this.menuScene = null;
			
			if (worldScene == null) {
				worldScene = new WorldScene();
			}

			this.sceneIndex = 1;
			display.setScreen(worldScene);
			break;

		case Scenes.BATTLE:
			// Music is stopped before the battle screen is built; the world is reset as on
			// GAMEPLAY entry.
			if (GameCore.musicPlaying) {
				GameCore.player.stop();
			}
			
			this.world.reset();
			this.worldScene = null;
			this.gameScene = null;
			this.helpScreen = null;
			this.creditsScreen = null;
			this.optionsScene = null;
			this.menuScene = null;
			
			if (resultScene == null) {
				resultScene = new BattleScene();
			}

			this.sceneIndex = 2;
			display.setScreen(resultScene);
			break;

		case Scenes.EXIT:
			this.introScreen = new IntroScreen();
			display.setScreen(introScreen);
			break;
		case Scenes.INTRO:
				if(this.mainMenu==null){
					this.mainMenu=new SmsPurchaseScreen();
				}
				display.setScreen(mainMenu);
			break;
		}
	}
	
	/**
	 * Returns false only on RecordStoreNotFoundException; the store is opened without creating it
	 * and closed again at once.
	 */
	private static boolean recordStoreExists(
		      String recordStoreName) {
		    RecordStore rs;
		    try {
		      rs = RecordStore.openRecordStore(recordStoreName, false);
		    } catch (RecordStoreNotFoundException rsnfe) {
		      return false;
		    } catch (Exception e) {
		      // any other failure still counts as an existing store
		      return true;
		    }
		    try {
		      rs.closeRecordStore();
		    } catch (Exception ignore) {
		    }
		    return true;
		  }
	/**
	 * Reads the record for the slot and reports data unless its text is exactly "0", so a slot
	 * holding "0" gives false and one holding "12" gives true.
	 */
	public final boolean hasSavedData(int slot) {
		byte[] data = this.saveStore.read(slot);
		String text = new String(data, 0, data.length);
		return !text.equals("0");
	}
}
