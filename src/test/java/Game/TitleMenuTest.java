package Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import J2ME.Emulator;

import org.junit.Test;

/**
 * The title menu and the screens it opens: Help, About and Options, each left with the right soft
 * key. The sound prompt is answered "on" here; QuitTest answers it "off".
 */
public class TitleMenuTest {
	@Test
	public void startReachesTheTitleMenuWithSoundOn() {
		MangeState m = Play.toTitle(true);
		Play.titleMenu();
		assertTrue(m.isSound);
		assertEquals(0, m.isGotoMainType);
		// The soft-key strip the intro blinks is loaded with the shared images.
		assertTrue(m.myAppData.command.getHeight() >= 200);
	}

	@Test
	public void helpOpensATopicScrollsItAndGoesBack() {
		Play.toTitle(true);
		Play.chooseTitleEntry(3);
		Emulator.waitForState(HelpState.class, 5000);
		final HelpState hs = (HelpState) Emulator.state();
		// The list is drawn only once the frame is open, and slides in after that.
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return hs.comeViewC == 320;
			}
		}, 3000);
		Emulator.press(MyPam.PHONE_DOWN);
		assertEquals(1, hs.id);
		Emulator.press(MyPam.PHONE_UP);
		assertEquals(0, hs.id);
		Emulator.press(MyPam.PHONE_FIRE);
		Emulator.waitFor(new Emulator.Condition() {
			public boolean holds() {
				return hs.v != null;
			}
		}, 3000);
		assertTrue(hs.v.size() > 4);
		Emulator.press(MyPam.PHONE_DOWN);
		assertEquals(1, hs.start);
		Emulator.press(MyPam.PHONE_SOFT2);
		assertFalse(hs.open);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(MenuState.class, 3000);
	}

	@Test
	public void aboutScrollsAndGoesBack() {
		Play.toTitle(true);
		Play.chooseTitleEntry(4);
		Emulator.waitForState(AboutState.class, 5000);
		AboutState as = (AboutState) Emulator.state();
		int y = as.vecY;
		Emulator.frames(5);
		assertTrue(as.vecY < y);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(MenuState.class, 3000);
	}

	@Test
	public void optionsStepTheVolumeMuteAndSwitchTheMinimap() {
		MangeState m = Play.toTitle(true);
		Play.chooseTitleEntry(2);
		Emulator.waitForState(OptionState.class, 5000);
		OptionState os = (OptionState) Emulator.state();
		PlaySound.musicNum = 50;
		Emulator.press(MyPam.PHONE_RIGHT);
		Emulator.press(MyPam.PHONE_RIGHT);
		Emulator.press(MyPam.PHONE_RIGHT);
		assertEquals(100, PlaySound.musicNum);
		Emulator.press(MyPam.PHONE_LEFT);
		assertEquals(75, PlaySound.musicNum);
		Emulator.press(MyPam.PHONE_FIRE);
		assertEquals(0, PlaySound.musicNum);
		assertFalse(m.isSound);
		Emulator.press(MyPam.PHONE_RIGHT);
		assertEquals(25, PlaySound.musicNum);
		assertTrue(m.isSound);
		Emulator.press(MyPam.PHONE_DOWN);
		Emulator.press(MyPam.PHONE_FIRE);
		assertFalse(m.mapON);
		Emulator.press(MyPam.PHONE_FIRE);
		assertTrue(m.mapON);
		Emulator.press(MyPam.PHONE_SOFT2);
		Emulator.waitForState(MenuState.class, 3000);
		assertNotSame(os, Emulator.state());
	}
}
