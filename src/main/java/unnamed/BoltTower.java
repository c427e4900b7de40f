/*
 * Drives one tower kind by its state on each update call. Idle and hit show animation 0, and move
 * also shifts posX through moveTowardTarget. Attack plays animation 1 and strikes the battle's
 * current target on frame 4, with effectChance percent odds of status 1. Hit falls back to idle on
 * the sprite's last frame.
 */
package unnamed;

public final class BoltTower extends Tower {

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
                bodySprite.setAnimation(1);
                if (bodySprite.getAnimation() == 1 && bodySprite.getFrame() == 4) {
                    // The bonus is (damage times the roll plus 2) over 100: damage 45 with a roll
                    // of 3 gives 45 + 137 / 100 = 46.
                    App.GameCore.battle.units[App.GameCore.battle.targetIndex].takeDamage(damage + (damage * App.GameCore.battle.randomInt(5) + 2) / 100, 0, 1);
                    if (App.GameCore.battle.randomInt(100) < effectChance)
                        App.GameCore.battle.units[App.GameCore.battle.targetIndex].applyStatus(1);
                }
                break;

            case 4:
                break;

            case 5: // STATE_HIT
                bodySprite.setAnimation(0);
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
