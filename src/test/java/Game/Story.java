package Game;

import J2ME.Emulator;

import java.util.Vector;

/**
 * Drives the game for the story tests: to the title, into a game with a preset story state,
 * walking, dialogues and battles.
 */
class Story {
	static MyAppData app;

	/** Starts the MIDlet and goes to the title menu through the sound prompt and the intro. */
	static void toTitle() {
		Emulator.start();
		Emulator.waitForState(SwitchState.class, 10000);
		app = MangeState.mangeState.myAppData;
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
		Emulator.state().handUserInput(key);
		Emulator.frames(1);
		Emulator.state().handUserInput(1000);
		Emulator.frames(1);
	}

	/**
	 * Once no tip takes the keys, holds key down until c holds, then lets it go and waits until
	 * the hero stands.
	 */
	static void hold(int key, Emulator.Condition c) {
		waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !app.drawTs;
			}
		}, 5000);
		Emulator.state().handUserInput(key);
		waitFor(c, 20000);
		Emulator.state().handUserInput(1000);
		final GameState1 gs = MangeState.mangeState.gameState1;
		if (gs != null)
			waitFor(new Emulator.Condition() {
				public boolean holds() {
					return gs.myPlayer.CTRLMove == -1;
				}
			}, 2000);
	}

	/** Presses OK until the dialogue on screen closes, and not a following one. */
	static void readDialogue() {
		waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.STATUS_DIALOG;
			}
		}, 5000);
		for (int i = 0; i < 20; i++) {
			Emulator.state().handUserInput(53);
			boolean open = app.STATUS_DIALOG;
			Emulator.state().handUserInput(1000);
			if (!open)
				return;
			Emulator.frames(2);
		}
		throw new AssertionError("dialogue does not close");
	}

	/** Waits for the scene of step i. */
	static void scene(final int i) {
		waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.gunId == i && app.isGun && app.STATUS_DIALOG;
			}
		}, 20000);
	}

	/** Presses OK through a battle until the screen is end; returns the steps seen meanwhile. */
	static Vector fight(Class end) {
		Emulator.waitForState(GameState2.class, 10000);
		Vector seen = new Vector();
		long stop = System.currentTimeMillis() + 180000;
		while (!end.isInstance(Emulator.state())) {
			if (System.currentTimeMillis() > stop)
				throw new AssertionError("battle does not end");
			Integer g = new Integer(app.gunId);
			if (!seen.contains(g))
				seen.addElement(g);
			press(53);
			Emulator.frames(2);
		}
		return seen;
	}

	static void waitFor(Emulator.Condition c, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out at step " + app.gunId + " in " + Emulator.state()
						+ (app.STATUS_DIALOG ? " with a dialogue" : "") + (app.drawTs ? " with a tip" : ""));
			Emulator.frames(1);
		}
	}
}
