/*
 * Ranged monster that calls initJian(0) at frame 4 of attack action 1; state 5 plays action 4 and
 * drops back to state 0 once that animation ends.
 */
package RPG.Obj;

import Game.MangeState;

public class MyMon4 extends MonObject {
	MyPlayer myPlayer = MangeState.mangeState.myAppData.myPlayer;

	public void AI() {
		switch (ai_action) {
		case 0:
			spx.setAction(0);
			break;
		case 1:
			spx.setAction(0);
			moveLogic();
			break;
		case 3:
			spx.setAction(1);
			if (spx.getFrame() == 4) {
				initJian(0);
			}
			break;
		case 5:
			spx.setAction(4);
			if (actionEnd()) {
				ai_action = 0;
			}
			break;
		}
	}

	public boolean attJiance() {
		if (spx.getAction() == 1 && spx.getFrame() == 4) {
			return true;
		}
		return false;
	}

	public void load() {

	}

}
