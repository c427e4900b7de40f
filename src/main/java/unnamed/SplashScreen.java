package unnamed;

import J2ME.Renderable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen; a soft key starts a fade of full-screen pixels before switching to scene 2, with
 * or without music.
 */
public final class SplashScreen
  implements Renderable
{
  private Image[] images;
  private int[] waveOffsets = { 0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 1, 1 };
  private int waveIndex;
  private int[] pixels;
  private boolean active;
  private int fadeColor = -16777216;
  private int fadeStep;
  private int fadeSubstep;
  private boolean finishing;

  public SplashScreen() { try
    {
      this.images = new Image[3];
      this.images[0] = ResourceLoader.loadPng("/data/app.bin", Game.current.world.imageOffsets[12]);
      this.images[1] = ResourceLoader.loadPng("/data/app.bin", Game.current.world.imageOffsets[13]);
      this.images[2] = ResourceLoader.loadPng("/data/app.bin", Game.current.world.imageOffsets[15]);
    }
    catch (Exception localException)
    {
    }
  }

  public final void keyPressed(int keyCode)
  {
    switch (keyCode)
    {
    // -6 enables music, -7 disables it and also resets Battle.startTurn.
    case -6:
      this.active = true;
      this.finishing = true;
      break;
    case -7:
      this.active = true;
      this.finishing = false;
      break;
    }
  }

  public final void update() {
    if (this.active) {
      if (this.fadeStep < 31) {
        if (this.fadeSubstep == 0) {
          // Each step adds 0x0F000000 to the pixel colour, stepping its alpha byte; the colour
          // starts at opaque black (-16777216) and is reset to that value at step 30.
          this.fadeColor += 251658240;
          if (this.fadeStep == 30) {
            this.fadeColor = -16777216;
            if (this.finishing) {
              Game.current.musicPlaying = true;
              Game.current.player = Battle.create();
              Game.current.setScene(2);
            } else {
              Game.current.musicPlaying = false;
              Game.current.player = Battle.create();
              Battle.startTurn = 0;
              Game.current.setScene(2);
            }
          }
        } else {
          this.fadeColor -= 251658240;
          if (this.fadeStep == 30) {
            this.active = false;
            this.fadeStep = 0;
            this.fadeSubstep = 0;
            this.pixels = null;
          }
        }
        // fadeStep goes up by 2 and is capped at 31, which ends this branch; at step 30 the scene
        // switch has already been requested.
        this.fadeStep += 2;
        if (this.fadeStep > 31) {
          this.fadeStep = 31;
        }
        // The first pass only allocates the buffer, so the fade colour shows from the second tick
        // on.
        if (this.pixels == null)
          this.pixels = new int[76800];
        else
          for (int i = 0; i < 76800; i++) {
            this.pixels[i] = this.fadeColor;
          }
      }
      else
      {
        if (this.fadeStep == 31) {
          if (this.fadeSubstep < 30) {
            this.fadeSubstep += 2;
          } else {
            this.fadeStep = 0;
            return;
          }
        }
      }
    } else {
      this.pixels = null;
      this.fadeStep = 0;
      this.fadeSubstep = 0;
    } } 
  public final void paint(Graphics graphics) { graphics.setColor(66, 51, 49);
    graphics.fillRect(0, 0, 320, 240);
    graphics.drawImage(this.images[0], 160, 90, 3);
    graphics.drawImage(this.images[2], 160, 120, 3);
    graphics.drawImage(this.images[1], 160 + this.waveOffsets[this.waveIndex], 138, 3);
    this.waveIndex += 1;
    if (this.waveIndex >= this.waveOffsets.length) {
      this.waveIndex = 0;
    }
    Game.current.world.drawLabel(graphics, 0, 2, 44);
    if (this.active) {
      if (this.pixels == null) {
        this.pixels = new int[76800];
      }
      graphics.drawRGB(this.pixels, 0, 240, 0, 0, 320, 240, true);
    } }
}
