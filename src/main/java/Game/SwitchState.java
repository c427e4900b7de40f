/*
 * Runs a splash screen that draws three images from app.bin over a flat background, with one of
 * them swaying sideways, and waits for a soft key. The key sets active and records the music
 * choice. handStateLogic then steps a full-screen ARGB colour into pixels once per logic step, and
 * showResultToUser blends that buffer over the images. When fadeStep reaches 30, the sound flag is
 * stored, the PlaySound instance is fetched and MangeState switches to START_STATE.
 */
package Game;

import J2ME.State;

import Unit.Unit1;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen; a soft key starts a fade of full-screen pixels before switching to START_STATE,
 * with or without music.
 */
public final class SwitchState
  implements State
{
  private Image[] images;
  /**
   * Holds one horizontal offset for images[1] per painted frame and cycles every 12 frames, so the
   * image drifts right by up to 3 pixels and back.
   */
  private int[] waveOffsets = { 0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 1, 1 };
  private int waveIndex;
  private int[] pixels;
  private boolean active;
  private int fadeColor = 0xFF000000;
  /**
   * Rises by 2 per logic step and is clamped to 31, which marks the first phase as done;
   * fadeSubstep stays 0 in that phase and selects adding over subtracting.
   */
  private int fadeStep;
  private int fadeSubstep;
  private boolean musicOn;

  public SwitchState() { try
    {
      this.images = new Image[3];
      // The ids are byte offsets into app.bin, because readImage(String,int) skips that many bytes
      // before it reads.
      this.images[0] = Unit1.readImage("/data/app.bin", MangeState.mangeState.myAppData.appImageId[12]);
      this.images[1] = Unit1.readImage("/data/app.bin", MangeState.mangeState.myAppData.appImageId[13]);
      this.images[2] = Unit1.readImage("/data/app.bin", MangeState.mangeState.myAppData.appImageId[15]);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Any other key, including the release code, is ignored; a second soft key during the fade only
   * changes musicOn.
   */
  public final void handUserInput(int keyCode)
  {
    switch (keyCode)
    {
    // The left soft key enables music, the right one disables it.
    case MyPam.PHONE_SOFT1:
      this.active = true;
      this.musicOn = true;
      break;
    case MyPam.PHONE_SOFT2:
      this.active = true;
      this.musicOn = false;
      break;
    }
  }

  public final void handStateLogic() {
    if (this.active) {
      if (this.fadeStep < 31) {
        if (this.fadeSubstep == 0) {
          // Each step adds 0x0F000000 to the pixel colour, stepping its alpha byte; the colour
          // starts at opaque black (0xFF000000) and is reset to that value at step 30.
          this.fadeColor += 0x0F000000;
          // The int addition wraps, so the first step turns 0xFF000000 into 0x0E000000; fadeStep
          // is tested before it is raised, so the switch comes on the 16th step, after the values
          // 0, 2, …, 30.
          if (this.fadeStep == 30) {
            this.fadeColor = 0xFF000000;
            // Both branches fetch PlaySound and switch state the same way; only isSound differs.
            if (this.musicOn) {
              MangeState.mangeState.isSound = true;
              MangeState.mangeState.ps = PlaySound.getInstance();
              MangeState.mangeState.setState(MangeState.START_STATE);
            } else {
              MangeState.mangeState.isSound = false;
              MangeState.mangeState.ps = PlaySound.getInstance();
              MangeState.mangeState.setState(MangeState.START_STATE);
            }
          }
        } else {
          this.fadeColor -= 0x0F000000;
          if (this.fadeStep == 30) {
            this.active = false;
            this.fadeStep = 0;
            this.fadeSubstep = 0;
            this.pixels = null;
          }
        }
        // 32 is clamped to 31, so the fill below still runs on this step and the next step takes
        // the else branch.
        this.fadeStep += 2;
        if (this.fadeStep > 31) {
          this.fadeStep = 31;
        }
        // The first active step only allocates the buffer, which leaves every pixel at 0; drawRGB
        // with alpha processing draws those pixels fully transparent.
        if (this.pixels == null)
          this.pixels = new int[MyPam.SCREEN_WIDTH * MyPam.SCREEN_HEIGHT];
        else
          for (int i = 0; i < MyPam.SCREEN_WIDTH * MyPam.SCREEN_HEIGHT; i++) {
            this.pixels[i] = this.fadeColor;
          }
      }
      else
      {
        if (this.fadeStep == 31) {
          // This holds for 15 more steps while fadeSubstep climbs to 30, then resets fadeStep to 0
          // so the following steps take the subtracting branch, which ends the fade at fadeStep
          // 30.
          if (this.fadeSubstep < 30) {
            this.fadeSubstep += 2;
          } else {
            this.fadeStep = 0;
            return;
          }
        }
      }
    } else {
      // Dropping the buffer while idle makes the next activation start from a fresh zero-filled
      // array.
      this.pixels = null;
      this.fadeStep = 0;
      this.fadeSubstep = 0;
    } } 
  public final void showResultToUser(Graphics graphics) { graphics.setColor(66, 51, 49);
    graphics.fillRect(0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT);
    graphics.drawImage(this.images[0], MyPam.SCREEN_WIDTH / 2, 130, MyPam.CENTER);
    graphics.drawImage(this.images[2], MyPam.SCREEN_WIDTH / 2, 160, MyPam.CENTER);
    graphics.drawImage(this.images[1], MyPam.SCREEN_WIDTH / 2 + this.waveOffsets[this.waveIndex], 178, MyPam.CENTER);
    this.waveIndex += 1;
    if (this.waveIndex >= this.waveOffsets.length) {
      this.waveIndex = 0;
    }
    if (this.active) {
      if (this.pixels == null) {
        this.pixels = new int[MyPam.SCREEN_WIDTH * MyPam.SCREEN_HEIGHT];
      }
      // With processAlpha true, the top byte of each pixel sets how much fadeColor covers the
      // images.
      graphics.drawRGB(this.pixels, 0, MyPam.SCREEN_WIDTH, 0, 0, MyPam.SCREEN_WIDTH, MyPam.SCREEN_HEIGHT, true);
    } }

  public void hideNotify() {
  }
}
