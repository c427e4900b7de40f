package Game;

import J2ME.Emulator;

/**
 * Drives the game for the tests of the field menu, the shops and the battles: to the title, into
 * a new game at a chosen story step and place, and keys as the canvas delivers them.
 */
class Party {
	static MangeState m;
	static MyAppData app;

	/** Starts the MIDlet (sound off, intro skipped) and waits for the title menu. */
	static void toTitle() {
		m = Emulator.start();
		Emulator.waitForState(SwitchState.class, 10000);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(StartState.class, 5000);
		Emulator.frames(5);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(MenuState.class, 10000);
	}

	/**
	 * From the title: "new game" (the first entry while no slot is saved) starting at story step
	 * gun on level, map, tile col,row facing dir (col -1: where the map puts the hero). Step 67
	 * plays no scene of its own.
	 */
	static GameState1 newGame(int gun, int level, int map, int col, int row, int dir) {
		Emulator.waitForState(MenuState.class, 10000);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return ((MenuState) Emulator.state()).hengY >= 30;
			}
		}, 5000);
		// Until the side tasks land, the skeleton's setRenwuDacheng takes 1 from 2, and with no
		// task the field raises tip 33 on every frame, swallowing every key: 1 only follows 0.
		if (!(m.myAppData instanceof Tasks)) {
			m.myAppData = new Tasks();
			m.myAppData.loadCreatImage();
		}
		app = m.myAppData;
		app.gunId = gun;
		GameState1.curLevelNo = level;
		GameState1.curMapNo = map;
		app.recXY[0] = col;
		app.recXY[1] = row;
		app.recXY[2] = dir;
		press(MyPam.PHONE_NUM5);
		Emulator.waitForState(GameState1.class, 10000);
		final GameState1 gs = m.gameState1;
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 1 && app.changeY == 0 && !app.drawTs;
			}
		}, 20000);
		return gs;
	}

	static class Tasks extends MyAppData {
		public void setRenwuDacheng(int state) {
			if (state != 1 || getRenwuDacheng() == 0)
				super.setRenwuDacheng(state);
		}
	}

	/** A key pressed and released, one frame each, as MyCanvas hands them to the screen. */
	static void press(int key) {
		Emulator.state().handUserInput(key);
		Emulator.frames(1);
		Emulator.state().handUserInput(MyPam.CONFIG_KEY_RELESED);
		Emulator.frames(1);
	}

	/** Holds key down until c holds, then lets it go. */
	static void hold(int key, Emulator.Condition c) {
		Emulator.state().handUserInput(key);
		Emulator.waitFor(c, 10000);
		Emulator.state().handUserInput(MyPam.CONFIG_KEY_RELESED);
	}

	/** Waits until the panel frame is fully open. */
	static void framed() {
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.getKuangziState() == 1;
			}
		}, 5000);
		Emulator.frames(1);
	}

	/** Steps one tile in direction key (up -1, down -2, left -3, right -4), or bumps into it. */
	static void step(int key) {
		press(key);
		Emulator.frames(8);
	}
}
