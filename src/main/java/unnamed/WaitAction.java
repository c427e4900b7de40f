/*
 * Drives this Tower's animation by state; state 3 uses animation 2 and raises popup 0 on frame 15,
 * and state 5 replays animation 0 until its last frame, then returns to state 0.
 */
package unnamed;

public final class WaitAction extends Tower
{
  public final void update() {
    switch (this.state) {
    case 0:
      this.bodySprite.setAnimation(0);
      break;
    case 1:
      this.bodySprite.setAnimation(0);
      moveTowardTarget();
      break;
    case 2:
    case 4:
    case 6:
      break;
    case 3:
      this.bodySprite.setAnimation(2);
      if (this.bodySprite.getFrame() == 15)
        addPopup(0);
      break;
    case 5:
      this.bodySprite.setAnimation(0);
      if (isLastFrame())
        this.state = 0; break;
    }
  }
}
