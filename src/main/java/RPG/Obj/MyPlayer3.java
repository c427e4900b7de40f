/*
 * Ranged player character: in the attack state it plays action 1 and calls initJian(0) at frame
 * 15, while states 7 and 8 each play a one-shot action followed by a held one.
 */
package RPG.Obj;

import Game.MangeState;

public class MyPlayer3 extends MyPlayerObject {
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
			if (spx.getFrame() == 15) {
				initJian(0);
			}
			break;
		case 4:
			moveLogic();
			break;
		case 5:
			spx.setAction(4);
			if (actionEnd()) {
				ai_action = 0;
			}
			break;
		case 7:
			if (spx.getAction() == 5 || spx.getAction() == 6) {

			} else {
				spx.setAction(5);
			}
			if (spx.getAction() == 5) {
				if (actionEnd()) {
					spx.setAction(6);
				}
			}
			break;
		case 8:
			if (spx.getAction() == 2 || spx.getAction() == 3) {

			} else {
				spx.setAction(2);
			}
			// Unlike state 7, actionEnd is checked whichever of actions 2 or 3 is showing.
			if (actionEnd()) {
				spx.setAction(3);
			}
			break;
		}
	}

}
