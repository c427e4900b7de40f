package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import RPG.Obj.NPC;

import java.util.Vector;

import org.junit.Test;

public class SideTaskTest {
	MyAppData app;
	GameState1 gs;

	@Test
	public void aSideTaskIsOfferedAcceptedFulfilledAndTurnedInForItsReward() {
		Play.toTitle(true);
		app = Play.app;
		// The boy in the market (level 2, map 0, NPC 7 at 12,16) still offers task 2: talk to
		// the girl (NPC 8 at 14,16) for 100 money, 10 skill points and two of item 0.
		app.subTaskState[0] = app.subTaskState[13] = 2;
		gs = Play.newGameAtScene(2, 0, 57, 12, 15, 1);
		icon(7, 0);
		Emulator.press(53);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 5;
			}
		}, 5000);
		assertEquals(2, app.curNpcTaskId);
		// The menu's middle entry shows the task's card, and OK takes it.
		Emulator.press(-4);
		Emulator.press(53);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return gs.gameStatus == 11 && app.getKuangziState() == 1;
			}
		}, 5000);
		Emulator.press(53);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.drawTs && app.tishiID == 25;
			}
		}, 5000);
		assertEquals(2, app.curSubTaskId);
		assertEquals(1, app.subTaskState[2]);
		// The boy offers nothing more; the girl shows the question mark.
		icon(8, 1);
		icon(7, -1);
		int money = app.myPlayer.money;
		int exp = app.myPlayer.exp;
		Play.walking(gs);
		Play.hold(-4, new Emulator.Condition() {
			public boolean holds() {
				return gs.myPlayer.xOffSet + gs.myPlayer.playerX > 13 * 24;
			}
		});
		Emulator.press(-2);
		Emulator.press(53);
		Play.readDialogue();
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.curSubTaskId == -1;
			}
		}, 20000);
		assertEquals(2, app.subTaskState[2]);
		assertEquals(money + 100, app.myPlayer.money);
		assertEquals(exp + 10, app.myPlayer.exp);
		assertEquals(new Integer(0), app.myPlayer.medicVec.elementAt(0));
		assertEquals("2", app.myPlayer.medicVecNum.elementAt(0).toString());
		// Once turned in, no "task done" tip follows, and the girl shows only the tasks she
		// offers herself.
		for (int i = 0; i < 20; i++) {
			assertFalse(app.drawTs && app.tishiID == 33);
			Emulator.frames(1);
		}
		icon(8, 0);
	}

	/** Waits until NPC id of the map shows icon (-1 none, 0 a task to take, 1 one to turn in). */
	void icon(final int id, final int icon) {
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				Vector v = gs.map.rpgObjects;
				for (int i = 0; i < v.size(); i++) {
					NPC n = (NPC) v.elementAt(i);
					if (n.ID == id)
						return n.tubiaoId == icon;
				}
				return false;
			}
		}, 5000);
	}
}
