package RPG.Obj;

import Game.MangeState;

/**
 * Deke as a guest party member (playerID 4), with the same sprite and attack as MyBoss5.
 * GameState2 sends Input(-5) for an attack and Input(1000) when it ends.
 */
public class npc2 extends MyPlayerObject {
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
				// Row 4 of zhuangtai and attackPoint belongs to this character.
				if (myPlayer.zhuangtai[4][4] > 0) {
					MangeState.mangeState.gameState2.monObj[MangeState.mangeState.gameState2.direnID].lowHp(0, 0);
				} else {
					MangeState.mangeState.gameState2.monObj[MangeState.mangeState.gameState2.direnID]
							.lowHp(myPlayer.attackPoint[4], 0);
				}
			}
			break;
		case 4:
			moveLogic();
			break;
		case 5:
			spx.setAction(0);
			if (actionEnd()) {
				ai_action = 0;
			}
			break;
		case 7:
			// Action 4 plays once, then 5 holds. State 8 does the same with 6 and 7.
			if (spx.getAction() != 4 && spx.getAction() != 5) {
				spx.setAction(4);
			}
			if (spx.getAction() == 4 && actionEnd()) {
				spx.setAction(5);
			}
			break;
		case 8:
			if (spx.getAction() != 6 && spx.getAction() != 7) {
				spx.setAction(6);
			}
			if (actionEnd()) {
				spx.setAction(7);
			}
			break;
		}
	}

	/**
	 * MyPlayerObject has no key frame for playerID 4; the hit lands where MyBoss5's does.
	 */
	public boolean attJiance() {
		if (spx.getAction() == 1 && spx.getFrame() == 4) {
			return true;
		}
		return false;
	}
}
