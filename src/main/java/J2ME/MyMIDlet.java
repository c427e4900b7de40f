package J2ME;

import Game.MangeState;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: its first start creates MangeState, which shows the canvas and the logo.
 */
public class MyMIDlet extends MIDlet {
	private boolean started;

	protected void startApp() {
		// startApp runs again after every pause; the game is built only once.
		if (!started) {
			started = true;
			new MangeState(this);
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
