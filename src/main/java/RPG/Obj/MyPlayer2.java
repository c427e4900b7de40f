/*
 * Player character whose ai_action picks sprite actions; the attack state plays action 6 and
 * damages monObj[direnID] using row 1 of myPlayer's attackPoint and zhuangtai.
 */
package RPG.Obj;

import Game.MangeState;

public class MyPlayer2 extends MyPlayerObject {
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
			spx.setAction(6);
			if (attJiance()) {
				// A positive zhuangtai[1][4] replaces the hit with 0 damage, though lowHp is still
				// called.
				if (myPlayer.zhuangtai[1][4]>0) {
					MangeState.mangeState.gameState2.monObj[MangeState.mangeState.gameState2.direnID].lowHp(0, 0);
				} else {
					MangeState.mangeState.gameState2.monObj[MangeState.mangeState.gameState2.direnID]
							.lowHp(myPlayer.attackPoint[1], 0);
				}
			}
			break;
		case 4:
			moveLogic();
			break;
		case 5:
			spx.setAction(7);
			if (actionEnd()) {
				ai_action = 0;
			}
			break;
		case 7:
			if (spx.getAction() == 8 || spx.getAction() == 9) {

			} else {
				spx.setAction(8);
			}
			// Action 8 plays once and then action 9 is held for the rest of state 7.
			if (spx.getAction() == 8) {
				if (actionEnd()) {
					spx.setAction(9);
				}
			}
			break;
		case 8:
			if (spx.getAction() == 10 || spx.getAction() == 11) {

			} else {
				spx.setAction(10);
			}
			if (actionEnd()) {
				spx.setAction(11);
			}
			break;
		}
	}

	public void load() {

	}

}
