/*
 * Drives a boss monster's behaviour each tick from ai_action, picking sprite actions and damaging
 * the current player when the attack animation reaches its hit frame. Damage goes to
 * playerObj[playerID] in the shared game state.
 */
package RPG.Obj;

import Game.MangeState;

public class MyBoss5 extends MonObject {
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
				if (MangeState.mangeState.myAppData.gunId == 116) {
					MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID]
							.lowHp(9999, 0, 1);
				} else {
					int damage = attack;
					if (MangeState.mangeState.gameState2.random(100) < 10)// 10% 暴击，伤害翻倍
						damage *= 2;
					// With damage 50 and random(5) returning 3, the bonus is (150 + 2) / 100 = 1,
					// so 51 is dealt.
					MangeState.mangeState.gameState2.playerObj[MangeState.mangeState.gameState2.playerID]
							.lowHp(
									(damage + (damage * MangeState.mangeState.gameState2
											.random(5) + 2) / 100)
									,
									0, 1);
				}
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
