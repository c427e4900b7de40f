/*
 * Tower whose attack uses setPopupType twice. Frame 6 spawns a projectile and frame 24 switches to
 * mode 1, in which drawTextPopups slides it left and down. The tower goes idle when the animation
 * ends. State 9 instead walks the tower through a fixed loop of position offsets, one step every
 * seven updates.
 */
package unnamed;

public final class PathTower extends Tower {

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
                bodySprite.setAnimation(3);
                if (bodySprite.getFrame() == 6) {
                    this.setPopupType(0);
                }
                if (bodySprite.getFrame() == 24) {
                    this.setPopupType(1);
                }
                if (this.isLastFrame()) {
                    state = 0;
                    return;
                }
                break;

            case 4:
                return;

            case 5: // STATE_HIT
                bodySprite.setAnimation(0);
                if (this.isLastFrame()) {
                    state = 0; // Return to Idle
                    return;
                }
                break;

            case 6:
                return;

            case 8: // STATE_DEAD
                return;

            case 9:
                // An originX of 0 marks the start point as not yet saved, so the first state-9
                // update records the current position.
                if (originX == 0) {
                    originX = posX;
                    originY = posY;
                }
                pathTick++;
                // Steps land on ticks 7, 14, 21 and 28, and the offsets sum to (-40, 0). From tick
                // 35 on, every seventh tick snaps back to the saved origin, because pathIndex is
                // never reset.
                if (pathTick % 7 == 0) {
                    if (pathIndex < pathOffsets.length) {
                        posX += pathOffsets[pathIndex][0];
                        posY += pathOffsets[pathIndex][1];
                        pathIndex++;
                    } else {
                        posX = originX;
                        posY = originY;
                    }
                }
                return;

            default:
                break;
        }
    }

    private int pathTick;
    private int pathIndex;
    private int originX;
    private int originY;
    // Per-step movements {dx, dy}
    private int[][] pathOffsets = {
            {40, 0},
            {-40, -40},
            {0, 80},
            {-40, -40}
    };
}
