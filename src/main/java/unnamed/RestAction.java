/*
 * Uses the same state switch as the other Tower actions, but state 3 only raises popup 0 on frame
 * 4, and state 5 plays animation 4 before returning to state 0.
 */
package unnamed;

public final class RestAction extends Tower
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
      this.bodySprite.setAnimation(1);
      if (this.bodySprite.getFrame() == 4)
        addPopup(0);
      break;
    case 5:
      this.bodySprite.setAnimation(4);
      if (isLastFrame())
        this.state = 0; break;
    }
  }
}
