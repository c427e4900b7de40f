package Game;

import J2ME.Emulator;

import RPG.Obj.NPC;

import java.util.Vector;

/**
 * Drives the game for the tests of package Game as a player does, through J2ME.Emulator: to the
 * title menu, into a new game at a chosen story step and place, walking, dialogues and scenes,
 * the field menu, the save stone, battles and the purchase screen.
 */
class Play {
	static MangeState m;
	static MyAppData app;

	/**
	 * Starts the MIDlet, answers the sound prompt with sound on or off, skips the intro and waits
	 * for the title menu; later calls in the same JVM, or once a test has reached the title by
	 * itself, only wait for the title menu.
	 */
	static MangeState toTitle(boolean sound) {
		if (m == null) {
			m = Emulator.start();
			if (!(Emulator.state() instanceof MenuState)) {
				Emulator.waitForState(SwitchState.class, 10000);
				Emulator.press(sound ? MyPam.PHONE_SOFT1 : MyPam.PHONE_SOFT2);
				Emulator.waitForState(StartState.class, 10000);
				Emulator.press(MyPam.PHONE_SOFT2);
			}
		}
		Emulator.waitForState(MenuState.class, 15000);
		app = m.myAppData;
		return m;
	}

	/** Waits until the title menu's band is open and still and its frame drawn. */
	static MenuState titleMenu() {
		Emulator.waitForState(MenuState.class, 15000);
		final MenuState ms = (MenuState) Emulator.state();
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return ms.hengY == 30 && ms.isChange == 0 && m.myAppData.getKuangziState() == 1;
			}
		}, 5000);
		return ms;
	}

	/** On the title menu: scrolls the band down (it wraps) to entry id and confirms it. */
	static void chooseTitleEntry(int id) {
		final MenuState ms = titleMenu();
		while (ms.curMenuId != id) {
			Emulator.press(MyPam.PHONE_DOWN);
			Emulator.waitFor(new Emulator.Condition() {
				public boolean holds() {
					return ms.isChange == 0;
				}
			}, 5000);
		}
		Emulator.press(MyPam.PHONE_FIRE);
	}

	/** From the title: opens the slot list of the "continue" entry and waits until it takes keys. */
	static MenuState openLoadPanel() {
		final MenuState ms = titleMenu();
		chooseTitleEntry(ms.isJindu ? 0 : 1);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return ms.isSave && m.myAppData.getKuangziState() == 1;
			}
		}, 5000);
		return ms;
	}

	/**
	 * From the title: "new game" (the first entry while no slot is saved) beginning at story step
	 * gunId on level, map, tile col,row facing dir (col -1: where the map puts the hero), set up
	 * the way a finished prologue would leave it; step 0 on level 0 is the real start. Returns
	 * once the hero stands on the map, before the step's scene is read; at step 0 as the
	 * prologue begins.
	 */
	static GameState1 newGameAtScene(int level, int map, int gunId, int col, int row, int dir) {
		MenuState ms = titleMenu();
		app.gunId = gunId;
		GameState1.curLevelNo = level;
		GameState1.curMapNo = map;
		app.recXY[0] = col;
		app.recXY[1] = row;
		app.recXY[2] = dir;
		chooseTitleEntry(ms.isJindu ? 1 : 0);
		Emulator.waitForState(GameState1.class, 10000);
		GameState1 gs = m.gameState1;
		if (gunId > 0)
			walking(gs);
		return gs;
	}

	/** newGameAtScene, then returns once the field is walkable, any dialogue answered. */
	static GameState1 newGameAt(int level, int map, int gunId, int col, int row, int dir) {
		newGameAtScene(level, map, gunId, col, row, dir);
		return walkingAnsweringDialogues();
	}

	/** Waits until the hero stands free on the map; a dialogue or a tip may be up. */
	static void walking(final GameState1 gs) {
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 1 && app.changeY == 0 && Emulator.state() == gs;
			}
		}, 20000);
	}

	/** Waits for the field to be walkable with no dialogue, scene or tip, answering dialogues. */
	static GameState1 walkingAnsweringDialogues() {
		Emulator.waitForState(GameState1.class, 10000);
		final GameState1 gs = (GameState1) Emulator.state();
		long end = System.currentTimeMillis() + 20000;
		while (!(gs.gameStatus == 1 && app.changeY == 0 && !app.STATUS_DIALOG && !app.isGun && !app.drawTs)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("field not walkable, status " + gs.gameStatus);
			if (app.STATUS_DIALOG)
				Emulator.press(MyPam.PHONE_FIRE);
			else
				Emulator.frames(1);
		}
		return gs;
	}

	/**
	 * Once no tip takes the keys, holds key down until c holds, then lets it go and waits until
	 * the hero stands.
	 */
	static void hold(int key, Emulator.Condition c) {
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !app.drawTs;
			}
		}, 5000);
		Emulator.state().handUserInput(key);
		Emulator.waitFor(c, 20000);
		Emulator.state().handUserInput(MyPam.CONFIG_KEY_RELESED);
		final GameState1 gs = m.gameState1;
		if (gs != null)
			Emulator.waitFor(new Emulator.Condition() {
				public boolean holds() {
					return gs.myPlayer.CTRLMove == -1;
				}
			}, 2000);
	}

	static int col(GameState1 gs) {
		return (gs.myPlayer.xOffSet + gs.myPlayer.playerX) / 24;
	}

	static int row(GameState1 gs) {
		return (gs.myPlayer.yOffSet + gs.myPlayer.playerY) / 24;
	}

	/** Presses OK until the dialogue on screen closes, and not a following one. */
	static void readDialogue() {
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.STATUS_DIALOG;
			}
		}, 5000);
		for (int i = 0; i < 20; i++) {
			Emulator.state().handUserInput(MyPam.PHONE_NUM5);
			boolean open = app.STATUS_DIALOG;
			Emulator.state().handUserInput(MyPam.CONFIG_KEY_RELESED);
			if (!open)
				return;
			Emulator.frames(2);
		}
		throw new AssertionError("dialogue does not close");
	}

	/** Waits for the scene of step i. */
	static void scene(final int i) {
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.gunId == i && app.isGun && app.STATUS_DIALOG;
			}
		}, 20000);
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

	/** Walking: the right soft key opens the field menu; returns once its frame is open. */
	static void openFieldMenu() {
		Emulator.press(MyPam.PHONE_SOFT2);
		framed();
	}

	/** Walking: field menu, system page, "main menu", confirmed. */
	static void fieldToTitle(GameState1 gs) {
		openFieldMenu();
		while (gs.fucaidanId != 6)
			Emulator.press(MyPam.PHONE_RIGHT);
		Emulator.press(MyPam.PHONE_FIRE);
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_FIRE);
		Emulator.press(MyPam.PHONE_FIRE);
		Emulator.waitForState(MenuState.class, 10000);
	}

	/** Standing by a save stone: opens the save panel and waits until it takes keys. */
	static void openSavePanel(final GameState1 gs) {
		Emulator.press(MyPam.PHONE_FIRE);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 8 && app.getKuangziState() == 1;
			}
		}, 5000);
	}

	/** In the open save panel: OK, then waits for the write to finish. */
	static void saveHere() {
		Emulator.press(MyPam.PHONE_FIRE);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !app.saveing;
			}
		}, 5000);
	}

	/** Closes the open save panel back to walking. */
	static void closeSavePanel(final GameState1 gs) {
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 1;
			}
		}, 5000);
	}

	/**
	 * The battle of a wandering monster of the forest (level 1, map): a new game there; the hero
	 * walks from where the map puts him towards the nearest monster, along the other axis when
	 * blocked, until one touches him. Returns as the battle begins loading.
	 */
	static GameState2 touchWanderingMonster(int map) {
		final GameState1 gs = newGameAt(1, map, 67, -1, 0, 0);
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
		return m.gameState2;
	}

	/** touchWanderingMonster, then waits until the command wheel is offered to the leader. */
	static GameState2 wanderingMonsterBattle(int map) {
		GameState2 b = touchWanderingMonster(map);
		wheel(b, 0);
		return b;
	}

	/**
	 * Walking: a monster's touch starts a battle where the hero stands; returns once the command
	 * wheel is up, hints answered.
	 */
	static GameState2 battle(GameState1 gs) {
		gs.isSanbai = true;
		Emulator.waitForState(GameState2.class, 10000);
		final GameState2 b = (GameState2) Emulator.state();
		long end = System.currentTimeMillis() + 20000;
		while (!(b.gameStatus == 2 && !b.caidanMove && !b.fucaidanOpen)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("no command wheel, status " + b.gameStatus);
			if (b.gameStatus == 5 || app.drawTs)
				Emulator.press(MyPam.PHONE_FIRE);
			else
				Emulator.frames(1);
		}
		return b;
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
			Emulator.press(MyPam.PHONE_RIGHT);
			Emulator.waitFor(new Emulator.Condition() {
				public boolean holds() {
					return !b.caidanMove;
				}
			}, 5000);
		}
		Emulator.press(MyPam.PHONE_NUM5);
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
			Emulator.press(MyPam.PHONE_NUM5);
			Emulator.frames(2);
		}
		return seen;
	}

	/** In a battle: the party falls, and the defeat screen comes up (it offers the revive). */
	static void loseBattle(GameState2 b) {
		for (int i = 0; i < app.myPlayer.hp.length; i++)
			app.myPlayer.hp[i] = 0;
		b.playerSiwangLogic();
	}

	/** In a battle: the party falls; back from the revive's purchase screen, "no" to loading a slot. */
	static void loseBattleToTitle(GameState2 b) {
		loseBattle(b);
		Emulator.waitForState(sms.class, 10000);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(GameState2.class, 5000);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(MenuState.class, 5000);
	}

	/**
	 * On the purchase screen: its fee text is shown; OK sends, and the billing stand-in's answer
	 * is the failure screen. Nothing counts as paid.
	 */
	static void sendUnpaid() {
		final sms s = m.sms;
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return s.vector != null;
			}
		}, 5000);
		String text = "";
		for (int i = 0; i < s.vector.size(); i++)
			text += s.vector.elementAt(i);
		if (!text.startsWith("\u60a8\u5c06") || !s.getShopNextNum())
			throw new AssertionError("no unpaid fee text: " + text);
		int paid = app.wapNum[s.curFeeId];
		Emulator.press(MyPam.PHONE_SOFT1);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return s.vector != null && "\u77ed\u4fe1\u7834\u89e3\u4e0d\u6210\u529f\uff01".equals(s.vector.elementAt(0));
			}
		}, 5000);
		if (app.wapNum[s.curFeeId] != paid || !s.getShopNextNum())
			throw new AssertionError("fee " + s.curFeeId + " counted as paid");
	}
}
