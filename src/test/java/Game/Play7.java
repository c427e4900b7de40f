package Game;

import J2ME.Emulator;
import J2ME.State;

/**
 * Drives the program for the save, load and purchase tests: the title menu, a new game begun at
 * a chosen place, the save stone, the field menu and a lost battle. Shared by those test classes.
 */
class Play7 {
	static MangeState m;

	static State state() {
		return Emulator.state();
	}

	/** Waits up to ms, pressing nothing; fails the test on timeout. */
	static void until(Emulator.Condition c, long ms) {
		Emulator.waitFor(c, ms);
	}

	/** Starts the MIDlet and reaches the title menu: music off, the intro skipped. */
	static MangeState toTitle() {
		m = Emulator.start();
		Emulator.waitForState(SwitchState.class, 10000);
		Emulator.press(-7);
		Emulator.waitForState(StartState.class, 10000);
		Emulator.frames(5);
		Emulator.press(-7);
		Emulator.waitForState(MenuState.class, 15000);
		return m;
	}

	/** On the title menu: waits for the band and confirms its entry id (0 or 1). */
	static void chooseTitleEntry(final int id) {
		final MenuState ms = (MenuState) state();
		until(new Emulator.Condition() {
			public boolean holds() {
				return ms.hengY >= 25 && ms.isChange == 0;
			}
		}, 5000);
		if (ms.curMenuId != id) {
			Emulator.press(id > ms.curMenuId ? -2 : -1);
			until(new Emulator.Condition() {
				public boolean holds() {
					return ms.curMenuId == id && ms.isChange == 0;
				}
			}, 5000);
		}
		Emulator.press(-5);
	}

	/** From the title: opens the slot list of the "continue" entry and waits until it takes keys. */
	static MenuState openLoadPanel() {
		final MenuState ms = (MenuState) state();
		chooseTitleEntry(ms.isJindu ? 0 : 1);
		until(new Emulator.Condition() {
			public boolean holds() {
				return ms.isSave && m.myAppData.getKuangziState() == 1;
			}
		}, 5000);
		return ms;
	}

	/**
	 * From the title: a new game that begins at level/map, story step gunId, on tile (col,row)
	 * facing dir, set up the way a finished prologue would leave it. Returns once the hero walks.
	 */
	static GameState1 newGameAt(int level, int map, int gunId, int col, int row, int dir) {
		MenuState ms = (MenuState) state();
		int entry = ms.isJindu ? 1 : 0;
		GameState1.curLevelNo = level;
		GameState1.curMapNo = map;
		m.myAppData.gunId = gunId;
		m.myAppData.recXY[0] = col;
		m.myAppData.recXY[1] = row;
		m.myAppData.recXY[2] = dir;
		chooseTitleEntry(entry);
		return walking();
	}

	/** Waits for the field to be walkable, answering any dialogue on the way. */
	static GameState1 walking() {
		Emulator.waitForState(GameState1.class, 10000);
		final GameState1 gs = (GameState1) state();
		long end = System.currentTimeMillis() + 20000;
		while (!(gs.gameStatus == 1 && m.myAppData.changeY == 0 && !m.myAppData.STATUS_DIALOG
				&& !m.myAppData.isGun && !m.myAppData.drawTs)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("field not walkable, status " + gs.gameStatus);
			if (m.myAppData.STATUS_DIALOG)
				Emulator.press(-5);
			else
				Emulator.frames(1);
		}
		return gs;
	}

	/** Standing by a save stone: opens the save panel and waits until it takes keys. */
	static void openSavePanel(final GameState1 gs) {
		Emulator.press(-5);
		until(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 8 && m.myAppData.getKuangziState() == 1;
			}
		}, 5000);
	}

	/** In the open save panel: OK, then waits for the write to finish. */
	static void saveHere() {
		Emulator.press(-5);
		until(new Emulator.Condition() {
			public boolean holds() {
				return !m.myAppData.saveing;
			}
		}, 5000);
	}

	/** Closes the open save panel back to walking. */
	static void closeSavePanel(final GameState1 gs) {
		Emulator.press(-7);
		until(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 1;
			}
		}, 5000);
	}

	/** Walking: field menu, system page, "main menu", confirmed. */
	static void fieldToTitle(final GameState1 gs) {
		Emulator.press(-7);
		until(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 2 && m.myAppData.getKuangziState() == 1;
			}
		}, 5000);
		while (gs.fucaidanId != 6)
			Emulator.press(-4);
		Emulator.press(-5);
		Emulator.press(-2);
		Emulator.press(-2);
		Emulator.press(-5);
		Emulator.press(-5);
		Emulator.waitForState(MenuState.class, 10000);
	}

	/** Walking: a monster's touch starts a battle; returns once the command wheel is up. */
	static GameState2 battle(GameState1 gs) {
		gs.isSanbai = true;
		Emulator.waitForState(GameState2.class, 10000);
		final GameState2 b = (GameState2) state();
		long end = System.currentTimeMillis() + 20000;
		while (!(b.gameStatus == 2 && !b.caidanMove && !b.fucaidanOpen)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("no command wheel, status " + b.gameStatus);
			if (b.gameStatus == 5 || m.myAppData.drawTs)
				Emulator.press(-5);
			else
				Emulator.frames(1);
		}
		return b;
	}

	/**
	 * On the purchase screen: its fee text is shown; OK sends, and the billing stand-in's answer
	 * is the failure screen. Nothing counts as paid.
	 */
	static void sendUnpaid() {
		final sms s = m.sms;
		until(new Emulator.Condition() {
			public boolean holds() {
				return s.vector != null;
			}
		}, 5000);
		String text = "";
		for (int i = 0; i < s.vector.size(); i++)
			text += s.vector.elementAt(i);
		if (!text.startsWith("\u60a8\u5c06") || !s.getShopNextNum())
			throw new AssertionError("no unpaid fee text: " + text);
		int paid = m.myAppData.wapNum[s.curFeeId];
		Emulator.press(-6);
		until(new Emulator.Condition() {
			public boolean holds() {
				return s.vector != null && "\u77ed\u4fe1\u7834\u89e3\u4e0d\u6210\u529f\uff01".equals(s.vector.elementAt(0));
			}
		}, 5000);
		if (m.myAppData.wapNum[s.curFeeId] != paid || !s.getShopNextNum())
			throw new AssertionError("fee " + s.curFeeId + " counted as paid");
	}

	/** In a battle: the party falls, and the defeat screen comes up (it offers the revive). */
	static void loseBattle(final GameState2 b) {
		for (int i = 0; i < m.myAppData.myPlayer.hp.length; i++)
			m.myAppData.myPlayer.hp[i] = 0;
		b.playerSiwangLogic();
	}
}
