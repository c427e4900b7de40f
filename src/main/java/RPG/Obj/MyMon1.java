/*
 * Melee monster whose ai_action picks each tick's sprite action; in the attack state it strikes
 * the current player while action 1 shows frame 4.
 */
package RPG.Obj;

import Game.MangeState;

public class MyMon1 extends MonObject {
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
			if (attJiance()) {
				// With attack 20 and random(5) returning 4, (80 + 2) / 100 adds 0, so exactly 20
				// is dealt.
				MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID]
						.lowHp(
						(attack + (attack * MangeState.mangeState.gameState2
								.random(5) + 2) / 100)
								, 0, 1);
			}
			break;
		case 5:
			spx.setAction(0);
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
