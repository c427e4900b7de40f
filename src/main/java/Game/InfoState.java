/*
 * Implements State with an empty constructor and empty handlers, so it draws nothing and ignores
 * every key.
 */
package Game;

import J2ME.State;

import javax.microedition.lcdui.Graphics;

public class InfoState implements State {
	
	

	public InfoState() {

	}

	public void handUserInput(int keyCode) {
		
	}

	public void handStateLogic() {
		
	}

	public void showResultToUser(Graphics mg) {
		
	}
	

	public void hideNotify() {

	}
}
