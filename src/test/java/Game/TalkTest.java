package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import org.junit.Test;

public class TalkTest {
	MyAppData app;

	@Test
	public void talkingToSomeoneShowsTheLineAndOkAdvancesIt() {
		Play.toTitle(true);
		app = Play.app;
		// The passer-by in the capital (level 7, map 0, NPC 30 at 25,25) has given all his side
		// tasks, so he only talks.
		app.subTaskState[8] = app.subTaskState[9] = app.subTaskState[12] = 2;
		final GameState1 gs = Play.newGameAtScene(7, 0, 140, 25, 24, 1);
		Emulator.press(53);
		open();
		// His portrait, a bubble over his head, his name.
		assertTrue(app.curMessage, app.curMessage.startsWith("6~1~"));
		assertTrue(app.curMessage, app.curMessage.indexOf("\u8def\u4eba\uff1a") > 0);
		// While the line is on screen the hero does not walk.
		int x = gs.myPlayer.xOffSet + gs.myPlayer.playerX;
		Emulator.press(-4);
		assertEquals(x, gs.myPlayer.xOffSet + gs.myPlayer.playerX);
		Play.readDialogue();
		assertEquals(null, app.popMessage());
		assertFalse(app.STATUS_DIALOG);
		// Robert's door (8,9) refuses with Walter's line while the story has not come there: OK
		// first shows the rest of the line being typed, the next OK closes it.
		Play.hold(-3, new Emulator.Condition() {
			public boolean holds() {
				return Play.col(gs) == 8;
			}
		});
		Play.hold(-1, new Emulator.Condition() {
			public boolean holds() {
				return Play.row(gs) == 10 && gs.posId == 99;
			}
		});
		Emulator.press(53);
		open();
		String line = app.curMessage;
		assertTrue(line, line.startsWith("0~-1~-1~-1~\u74e6\u5c14\u7279\uff1a"));
		Emulator.press(53);
		assertTrue(app.STATUS_DIALOG);
		assertEquals(line, app.curMessage);
		Emulator.press(53);
		assertFalse(app.STATUS_DIALOG);
		assertEquals(0, GameState1.curMapNo);
	}

	void open() {
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return app.STATUS_DIALOG;
			}
		}, 2000);
	}
}
