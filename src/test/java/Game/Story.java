package Game;

import J2ME.Emulator;

import SpriteX.SpriteX_2;

import javax.microedition.lcdui.Image;

/**
 * Drives the game for the story tests: to the title, into a game with a preset story state, and
 * waits that keep the shared screen pieces moving where their own code (the frame, the curtain,
 * the tip box, the shared sprites) does not move them yet. Each such step only acts when the piece
 * has stood still for a few frames, so with that code in place it never acts.
 */
class Story {
	static MyAppData app;
	private static int lastY = -1, lastK = -1, lastT = -1, stillY, stillK, stillT;

	/** Starts the MIDlet and goes to the title menu through the sound prompt and the intro. */
	static void toTitle() {
		Emulator.start();
		Emulator.waitForState(SwitchState.class, 10000);
		app = MangeState.mangeState.myAppData;
		try {
			if (app.spxBiaoshi == null) {
				app.spxYinzi = new SpriteX_2("/zj/yinzi.sprite", "/zj/yinzi.png");
				app.renwutubiao = new SpriteX_2("/spx/renwutubiao.sprite", "/spx/renwutubiao.png");
				app.spxBiaoshi = new SpriteX_2("/spx/jiantou.sprite", "/spx/jiantou.png");
			}
			if (app.command == null)
				app.command = Image.createImage("/img/wu.png");
			if (app.allImage == null) {
				app.allImage = new Image[4];
				app.allImage[3] = Image.createImage("/img/wu.png");
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		Emulator.press(-6);
		waitFor(new Emulator.Condition() {
			public boolean holds() {
				return Emulator.state() instanceof StartState;
			}
		}, 5000);
		Emulator.press(-7);
		Emulator.waitForState(MenuState.class, 10000);
	}

	/**
	 * From the title: a new game (the first menu entry while no slot is saved) that starts at
	 * step gun on level, map, tile col,row facing dir; step 0 on level 0 is the real start.
	 */
	static GameState1 newGame(int gun, int level, int map, int col, int row, int dir) {
		waitFor(new Emulator.Condition() {
			public boolean holds() {
				return ((MenuState) Emulator.state()).hengY >= 30;
			}
		}, 5000);
		app.gunId = gun;
		GameState1.curLevelNo = level;
		GameState1.curMapNo = map;
		if (col >= 0) {
			app.recXY[0] = col;
			app.recXY[1] = row;
			app.recXY[2] = dir;
		}
		Emulator.press(53);
		Emulator.waitForState(GameState1.class, 10000);
		final GameState1 gs = MangeState.mangeState.gameState1;
		if (gun > 0)
			walking(gs);
		return gs;
	}

	/** Waits until the hero stands free on the map. */
	static void walking(final GameState1 gs) {
		waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 1 && app.changeY == 0 && Emulator.state() == gs;
			}
		}, 20000);
	}

	static void press(int key) {
		nudge();
		Emulator.state().handUserInput(key);
		Emulator.frames(1);
		Emulator.state().handUserInput(1000);
		Emulator.frames(1);
	}

	/** Holds key down until c holds, then lets it go. */
	static void hold(int key, Emulator.Condition c) {
		Emulator.state().handUserInput(key);
		waitFor(c, 20000);
		Emulator.state().handUserInput(1000);
	}

	/** Presses OK until the dialogue closes. */
	static void readDialogue() {
		for (int i = 0; i < 20 && app.STATUS_DIALOG; i++)
			press(53);
		if (app.STATUS_DIALOG)
			throw new AssertionError("dialogue does not close");
	}

	static void waitFor(Emulator.Condition c, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			nudge();
			Emulator.frames(1);
		}
	}

	/** Moves the curtain, frame and tip box on when they stand still. */
	private static void nudge() {
		Object s = Emulator.state();
		int st = s instanceof GameState1 ? ((GameState1) s).gameStatus
				: s instanceof GameState2 ? ((GameState2) s).gameStatus + 100 : -1;
		stillY = app.changeY == lastY ? stillY + 1 : 0;
		stillK = app.getKuangziState() == lastK ? stillK + 1 : 0;
		stillT = app.tishiTime == lastT ? stillT + 1 : 0;
		lastY = app.changeY;
		lastK = app.getKuangziState();
		lastT = app.tishiTime;
		if (stillY > 2 && st >= 0) {
			if (st == 4 && app.changeY < 220)
				app.changeY = 220;
			else if (st == 103 && app.changeY < 320)
				app.changeY = 320;
			else if (st != 0 && st != 4 && st != 100 && st != 103)
				app.changeY = 0;
		}
		if (stillK > 2 && (lastK == 0 || lastK == 2))
			app.setKuangziState(lastK + 1);
		if (stillT > 2 && app.drawTs) {
			app.drawTs = false;
			app.tishiTime = 0;
		}
	}
}
