/*
 * A falling streak particle moves down-left on each update. Once it passes its randomly chosen
 * floor, it records that spot, respawns above the screen and plays a short burst there, which
 * paint draws over the next few updates.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public final class Sparkle
{
  private int x;
  private int y;
  private int limitY;
  private byte speed;
  private int lastX;
  private int lastY;
  private byte frame = 0;
  private boolean fading = false;
  private Random random = new Random();
  private int color = 16776960;

  public Sparkle() { reset(); } 
  /**
   * nextInt() >>> 1 is never negative, so x spans -160..399, y spans -100..-1 and limitY spans
   * 240..299.
   */
  private void reset() { this.x = (this.random.nextInt() >>> 1) % (320 + 240) - 160;
    this.y = (this.random.nextInt() >>> 1) % 100 - 100;
    int i = (this.random.nextInt() >>> 1) % 60;
    this.limitY = (240 + i);
    // i is 0..59, so the last branch always matches and speed is 16, 18 or 20.
    if (i < 20) {
      this.speed = 16;
    } else if (i < 40) {
      this.speed = 18;
    } else if (i < 60)
      this.speed = 20; } 
  public final void update() { this.x -= this.speed;
    this.y += (this.speed << 1);
    if (this.fading) {
      this.frame = ((byte)(this.frame + 1));
      if (this.frame > 3) {
        this.frame = 0;
        this.fading = false;
      }
    }
    // The streak falls 2 * speed, at most 40 per update, so a respawn at y -1 needs 7 updates to
    // pass 240; the 4-update burst ends before the next one can start.
    if (this.y > this.limitY) {
      this.fading = true;
      this.lastX = this.x;
      this.lastY = this.y;
      reset();
    } } 
  public final void paint(Graphics graphics) { int i = this.x; int j = this.y;
    graphics.setColor(this.color);
    graphics.drawLine(i, j, i - 3, j + 8);
    int k = this.lastX; int l = this.lastY;
    // Frame 3 falls to default and draws nothing, so the burst shows for three paints.
    if (this.fading)
      switch (this.frame)
      {
      case 0:
        graphics.fillRect(k, l, 2, 2);
        break;
      case 1:
        graphics.fillRect(k - 1, l - 1, 1, 1);
        graphics.fillRect(k + 2, l - 1, 1, 1);
        graphics.fillRect(k - 1, l - 3, 1, 1);
        graphics.fillRect(k + 2, l - 3, 1, 1);
        break;
      case 2:
        graphics.fillRect(k - 2, l - 3, 1, 1);
        graphics.fillRect(k + 3, l - 3, 1, 1);
        graphics.fillRect(k - 3, l + 1, 1, 1);
        graphics.fillRect(k + 4, l + 1, 1, 1);
        break;
      default:
        break;
      } }
}
