package J2ME;

import Game.MyPam;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen canvas that runs the current State: every MyPam.TIME_PER_S milliseconds one
 * logic step and then one paint.
 */
public class MyCanvas extends Canvas implements Runnable {
	State state;

	public MyCanvas() {
		setFullScreenMode(true);
	}

	public void setState(State state) {
		this.state = state;
	}

	public void run() {
		while (true) {
			long start = System.currentTimeMillis();
			// The thread starts before MangeState sets the first state.
			if (state != null) {
				state.handStateLogic();
				repaint();
				serviceRepaints();
			}
			long wait = MyPam.TIME_PER_S - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(wait > 0 ? wait : 1);
			} catch (InterruptedException e) {
			}
		}
	}

	protected void paint(Graphics g) {
		if (state != null)
			state.showResultToUser(g);
	}

	protected void keyPressed(int keyCode) {
		if (state != null)
			state.handUserInput(keyCode);
	}

	protected void keyReleased(int keyCode) {
		if (state != null)
			state.handUserInput(MyPam.CONFIG_KEY_RELESED);
	}

	protected void hideNotify() {
		if (state != null)
			state.hideNotify();
	}
}
