/*
 * Tower whose attack fires projectiles instead of striking directly. Attack plays animation 12 and
 * on frame 26 queues a projectile through addPopup, whose flight and damage are handled in
 * Tower.drawPopups. Hit plays animation 9 and returns to idle on its last frame.
 */
package unnamed;

public final class MortarTower extends Tower {

    public final void update() {
        switch (state) {
            case 0: // STATE_IDLE
                bodySprite.setAnimation(0);
                return;

            case 1: // STATE_MOVE
                bodySprite.setAnimation(0);
                moveTowardTarget();
                return;

            case 2:
                return;

            case 3: // STATE_ATTACK
                bodySprite.setAnimation(12);
                if (bodySprite.getFrame() == 26) {
                    // launch a projectile
                    this.addPopup(0);
                }
                break;

            case 4:
                return;

            case 5: // STATE_HIT
                bodySprite.setAnimation(9);
                if (this.isLastFrame()) {
                    state = 0; // Return to Idle
                }
                break;

            case 6:
                return;

            default:
                break;
        }
    }
}
