/*
 * Tower using animation 4 for attack and animation 5 for hit, and state 4 also moves it through
 * moveTowardTarget. On attack frame 6 it damages the battle's current target unit and, with
 * effectChance percent odds, applies status 5.
 */
package unnamed;

public final class SpearTower extends Tower {

    public final void update() {
        switch (state) {
            case 0: // STATE_IDLE
                bodySprite.setAnimation(0);
                return;

            case 1: // STATE_MOVE
                bodySprite.setAnimation(0);
                moveTowardTarget();
                break;

            case 2:
                break;

            case 3: // STATE_ATTACK
                bodySprite.setAnimation(4);
                if (bodySprite.getAnimation() == 4 && bodySprite.getFrame() == 6) {
                    // With damage 45 and a roll of 0, the bonus is (0 + 2) / 100 = 0, so the hit
                    // is exactly 45.
                    App.GameCore.battle.units[App.GameCore.battle.targetIndex].takeDamage(damage + (damage * App.GameCore.battle.randomInt(5) + 2) / 100, 0, 1);
                    if (App.GameCore.battle.randomInt(100) < effectChance)
                        App.GameCore.battle.units[App.GameCore.battle.targetIndex].applyStatus(5);
                }
                break;

            case 4:
                moveTowardTarget();
                break;

            case 5: // STATE_HIT
                bodySprite.setAnimation(5);
                if (this.isLastFrame()) {
                    this.state = 0; // Return to Idle
                }
                break;

            case 6:
                break;

            default:
                break;
        }
    }
}
