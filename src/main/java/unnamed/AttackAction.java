/*
 * Each update picks a body animation from the Tower state; in state 3 the hit on frame 4 lands on
 * the resultScene's current tower, and state 5 plays animation 2 and then returns to state 0.
 */
package unnamed;

public final class AttackAction extends Tower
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
      if ((this.bodySprite.getAnimation() == 1) && (this.bodySprite.getFrame() == 4)) {
        // With damage 100 and nextRandom(5) giving 3, the amount is 100 + (300 + 2) / 100 = 103.
        Game.current.resultScene.towers[Game.current.resultScene.currentTower].addEffect(this.damage + (this.damage * Game.current.resultScene.nextRandom(5) + 2) / 100, 0, 1);
        if (Game.current.resultScene.nextRandom(100) < this.effectChance)
          Game.current.resultScene.towers[Game.current.resultScene.currentTower].applyEffect(0);
      }
      break;
    case 5:
      this.bodySprite.setAnimation(2);
      if (isLastFrame()) {
        this.state = 0;
      }
      break;
    }
  }
}
