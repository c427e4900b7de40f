package Game;

import J2ME.Emulator;

import RPG.Obj.NPC;

/**
 * Drives the game for the tests of the field menu, the shops and the battles: to the title, into
 * a new game at a chosen story step and place, and keys as the canvas delivers them.
 */
class Party {
	static MangeState m;
	static MyAppData app;

	/**
	 * Starts the MIDlet (sound off, intro skipped) and waits for the title menu. The party of the
	 * first game may be set up from here on.
	 */
	static void toTitle() {
		m = Emulator.start();
		Emulator.waitForState(SwitchState.class, 10000);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(StartState.class, 5000);
		Emulator.frames(5);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(MenuState.class, 10000);
		app = m.myAppData;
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

	/**
	 * The battle of a wandering monster of the forest (level 1, map 1): the hero walks from where
	 * the map puts him towards the nearest monster, along the other axis when blocked, until one
	 * touches him.
	 */
	static GameState2 battle() {
		final GameState1 gs = newGame(67, 1, 1, -1, 0, 0);
		boolean across = false;
		for (int i = 0; i < 300 && m.gameState2 == null && !gs.isSanbai; i++) {
			int dc = 99, dr = 99;
			for (int j = 0; j < gs.map.rpgObjects.size(); j++) {
				NPC n = (NPC) gs.map.rpgObjects.elementAt(j);
				int c = n.colNo - col(gs), r = n.rowNo - row(gs);
				if (n.type == 8 && Math.abs(c) + Math.abs(r) < Math.abs(dc) + Math.abs(dr)) {
					dc = c;
					dr = r;
				}
			}
			int col = col(gs), row = row(gs);
			boolean side = (Math.abs(dc) > Math.abs(dr)) != across;
			gs.handUserInput(side ? (dc > 0 ? MyPam.PHONE_RIGHT : MyPam.PHONE_LEFT)
					: (dr > 0 ? MyPam.PHONE_DOWN : MyPam.PHONE_UP));
			Emulator.frames(6);
			gs.handUserInput(MyPam.CONFIG_KEY_RELESED);
			Emulator.frames(2);
			across = col == col(gs) && row == row(gs) ? !across : false;
		}
		Emulator.waitForState(GameState2.class, 10000);
		wheel(m.gameState2, 0);
		return m.gameState2;
	}

	static int col(GameState1 gs) {
		return (gs.myPlayer.xOffSet + gs.myPlayer.playerX) / 24;
	}

	static int row(GameState1 gs) {
		return (gs.myPlayer.yOffSet + gs.myPlayer.playerY) / 24;
	}

	/** Waits until the command wheel is offered to party slot att. */
	static void wheel(final GameState2 b, final int att) {
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return b.gameStatus == 2 && b.fucaidanCommand == 0 && !b.fucaidanOpen && !b.caidanMove
						&& b.playerAttID == att && !app.drawTs;
			}
		}, 30000);
	}

	/** Turns the wheel to command id (0 attack, 1 skill, 2 escape, 3 items) and chooses it. */
	static void command(final GameState2 b, int id) {
		while (b.caidanID != id) {
			press(MyPam.PHONE_RIGHT);
			Emulator.waitFor(new Emulator.Condition() {
				public boolean holds() {
					return !b.caidanMove;
				}
			}, 5000);
		}
		press(MyPam.PHONE_NUM5);
	}
}
