package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import org.junit.Test;

public class SideTaskRulesTest {
	MyAppData app;
	GameState1 gs;

	/**
	 * Task 0 (the lost goods at 10,16 of the forest's second map) is fulfilled by finding them:
	 * told once, and the boy who gave it can take it. A kill task counts the monsters of won
	 * battles only.
	 */
	@Test
	public void aFoundItemFulfilsItsTaskOnceAndBattlesCountOnlyForKillTasks() {
		Play.toTitle(true);
		app = Play.app;
		app.curSubTaskId = 0;
		app.subTaskState[0] = 1;
		app.setRenwuDacheng(0);
		gs = Play.newGameAtScene(1, 1, 57, 10, 15, 1);
		assertTrue(app.panduanSubTask(-1, 0, 0, false) > 0);
		Emulator.press(-2);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				Emulator.press(53);
				return app.STATUS_DIALOG;
			}
		}, 5000);
		Play.readDialogue();
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.drawTs && app.tishiID == 33;
			}
		}, 5000);
		assertEquals(2, app.getRenwuDacheng());
		assertEquals(0, app.panduanSubTask(-1, 0, 0, false));
		assertEquals(1, app.npcWenhao(2, 7));
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return !app.drawTs;
			}
		}, 5000);
		for (int i = 0; i < 20; i++) {
			assertTrue(!(app.drawTs && app.tishiID == 33));
			Emulator.frames(1);
		}
		// Task 3 asks for monsters: a battle's kills count, the map's events do not.
		app.curSubTaskId = 3;
		app.subTaskState[3] = 1;
		app.setRenwuDacheng(0);
		app.panduanSubTask(-2, 0, 0, false);
		assertEquals(0, app.renwuNum);
		Play.hold(-2, new Emulator.Condition() {
			public boolean holds() {
				return Emulator.state() instanceof GameState2 || gs.myPlayer.yOffSet + gs.myPlayer.playerY > 19 * 24;
			}
		});
		if (!(Emulator.state() instanceof GameState2))
			Play.hold(-4, new Emulator.Condition() {
				public boolean holds() {
					return Emulator.state() instanceof GameState2;
				}
			});
		GameState2 battle = MangeState.mangeState.gameState2;
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return MangeState.mangeState.gameState2.monObj != null;
			}
		}, 10000);
		int kills = battle.monObj.length;
		Play.fight(GameState1.class);
		assertEquals(kills, app.renwuNum);
		assertEquals(kills >= 3 ? 0 : 3 - kills, app.panduanSubTask(-1, 0, 0, false));
	}
}
