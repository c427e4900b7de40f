/*
 * Runs the same per-state animation switch as AttackAction, but the hit on the resultScene's
 * current tower comes on frame 3 of animation 1, and a roll below effectChance applies effect 4.
 */
package unnamed;

public final class SpellAction extends Tower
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
      if ((this.bodySprite.getAnimation() == 1) && (this.bodySprite.getFrame() == 3)) {
        // The hit adds damage plus (damage * nextRandom(5) + 2) / 100; damage 50 with a roll of 4
        // gives 50 + 202 / 100 = 52.
        Game.current.resultScene.towers[Game.current.resultScene.currentTower].addEffect(this.damage + (this.damage * Game.current.resultScene.nextRandom(5) + 2) / 100, 0, 1);
        if (Game.current.resultScene.nextRandom(100) < this.effectChance)
          Game.current.resultScene.towers[Game.current.resultScene.currentTower].applyEffect(4);
      }
      break;
    case 5:
      this.bodySprite.setAnimation(2);
      if (isLastFrame())
        this.state = 0; break;
    }
  }
}
