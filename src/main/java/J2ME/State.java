package J2ME;

import javax.microedition.lcdui.Graphics;

/**
 * One screen of the game. MyCanvas calls handStateLogic and then showResultToUser once per
 * frame, and handUserInput with each pressed key's code and MyPam.CONFIG_KEY_RELESED on release.
 */
public interface State {
	public void handUserInput(int keyCode);

	public void handStateLogic();

	public void showResultToUser(Graphics g);

	public void hideNotify();
}
