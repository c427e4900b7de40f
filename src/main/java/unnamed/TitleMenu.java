/*
 * Runs the title screen over the shared world held in Game.current.world. The constructor resets
 * that world and loads menu images and a tile map into it. keyPressed queues a scroll or a
 * selection, and update advances the scroll. paint animates a band opening and closing around a
 * wheel of six items, and selection runs in handleSelect, called either from keyPressed while the
 * world's panel is open or from paint once the band has closed.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

import J2ME.Renderable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TitleMenu
  implements Renderable
{
  private int mode = 0;
  private int itemCount = 6;
  private boolean hasSave;
  /**
   * A value of 1 scrolls toward the previous item and 2 toward the next; update clears it once the
   * offset reaches 15.
   */
  private int pendingScroll;
  private int scrollOffset;
  private boolean menuOpen;
  /**
   * Half-height of the band centred on y 160; it grows by 5 per paint up to 30 and shrinks to 0
   * when closing.
   */
  private int slideHeight;
  private boolean closing;
  private Image[] iconImages;
  /**
   * A sixteen-step vertical wobble for the title and name images; the index only advances while
   * the band is fully open.
   */
  private int[] bobOffsets = { 0, 0, 1, 1, 2, 2, 1, 1, 0, 0, -1, -1, -2, -2, -1, -1 };
  private int bobIndex;
  private Image titleImage;
  private Image bandImage;
  private Image[] nameImages;
  private int[] pixelBuffer;
  private int bgColor = 16777215;
  private int tileX;
  private int tileY;

  public TitleMenu()
  {
    if (Game.current.musicPlaying) {
      Game.current.player.setPhase(0);
      Game.current.player.start();
    }
    Game.current.world.reset();
    Game.current.world.setMenuState(0);
    this.mode = 0;
    // Data in any of slots 2 to 4 enables the continue path and swaps the icon order and text ids
    // of items 0 and 1.
    this.hasSave = ((Game.current.hasSavedData(2)) || (Game.current.hasSavedData(3)) || (Game.current.hasSavedData(4)));
    loadAssets();
  } 
  /**
   * While a world dialog is shown, every key is swallowed; only the select codes act, setting its
   * timer to 50.
   */
  public final void keyPressed(int keyCode) { if (Game.current.world.dialogOpen) {
      if ((keyCode == -5) || (keyCode == 103)) {
        Game.current.world.dialogTimer = 50;
      }
      return;
    }
    switch (keyCode) {
    case -1:
    case 116:
      if (this.menuOpen) {
        Game.current.world.moveUp();
        return;
      }
      this.pendingScroll = 1;
      break;
    case -2:
    case 98:
      if (this.menuOpen) {
        Game.current.world.moveDown();
        return;
      }
      this.pendingScroll = 2;
      break;
    case -6:
    case -5:
    case 103:
      if (this.menuOpen) {
        handleSelect();
        return;
      }
      // Selection is accepted only once the band is nearly open; closing makes paint shrink the
      // band and then call handleSelect.
      if (this.slideHeight >= 25) {
        this.closing = true;
      }
      break;
    case -7:
      if (this.menuOpen) {
        this.menuOpen = false;
        Game.current.world.closeDialog();
        return;
      }
      break;
    default:
      return;
    }
  }
  /**
   * Item 0 continues when a save exists (the first call opens the panel, and a second call with
   * choice 1 loads) and starts a new game otherwise; item 1 does the reverse.
   */
  private void handleSelect() {
    switch (this.mode) {
    case 0:
      if (this.hasSave) {
        if (!this.menuOpen) {
          this.menuOpen = true;
        }
        else if (Game.current.world.getChoice() == 1) {
          // The chosen slot is offset by 2 to match the slots checked in the constructor; an empty
          // slot opens the world dialog instead.
          if (!Game.current.hasSavedData(Game.current.world.saveSlot + 2)) {
            Game.current.world.dialogOpen = true;
            Game.current.world.dialogY = 47;
            return;
          } else {
            this.menuOpen = false;
            Game.current.world.pendingLoad = null;
            Game.current.world.continueGame = true;
            Game.current.setScene(7);
          }
        }
      } else {
        Game.current.world.startNewGame = true;
        Game.current.setScene(7);
      }
      Game.current.world.setMenuState(0);
      return;
    case 1:
      if (this.hasSave) {
        Game.current.world.startNewGame = true;
        Game.current.setScene(7);
      }
      else if (this.menuOpen) {
        Game.current.world.dialogOpen = true;
        Game.current.world.dialogY = 47;
        return;
      } else {
        Game.current.world.setMenuState(0);
        this.menuOpen = true;
      }
      Game.current.world.setMenuState(0);
      break;
    case 2:
      Game.current.setScene(6);
      break;
    case 3:
      Game.current.setScene(4);
      break;
    case 4:
      Game.current.setScene(5);
      break;
    case 5:
      Game.current.setScene(9);
    }
  }

  /**
   * Each tick moves the wheel 3 pixels, so after 5 ticks the offset reaches 18 * 5 / 6 = 15 and
   * mode steps, wrapping 0 up to 5 and 5 down to 0.
   */
  public final void update() { if (this.pendingScroll == 1) {
      this.scrollOffset -= 3;
      if (this.scrollOffset <= -(18 * 5 / 6)) {
        this.scrollOffset = 0;
        this.pendingScroll = 0;
        this.mode = (this.mode > 0 ? this.mode - 1 : this.itemCount - 1);
      }
    }
    else if (this.pendingScroll == 2) {
      this.scrollOffset += 3;
      if (this.scrollOffset >= 18 * 5 / 6) {
        this.scrollOffset = 0;
        this.pendingScroll = 0;
        this.mode = (this.mode < this.itemCount - 1 ? this.mode + 1 : 0);
      }
    }
    this.pixelBuffer = null;
    this.tileX = 0;
    this.tileY = 0;
    Game.current.world.tick(); } 
  public final void paint(Graphics graphics) { Game.current.world.drawWorld(graphics);
    graphics.setClip(0, 0, 320, 240);
    if (!this.menuOpen) {
      graphics.setColor(42, 8, 30);
      graphics.fillRect(0, 160 - this.slideHeight, 320, this.slideHeight << 1);
      // Anchor 17 is HCENTER | TOP, so one band image has its top at the rectangle's upper edge
      // and the other at its lower edge.
      graphics.drawImage(this.bandImage, 160, 160 - this.slideHeight, 17);
      graphics.drawImage(this.bandImage, 160, 160 + this.slideHeight, 17);
      if (!this.closing) {
        if (this.slideHeight < 30) {
          this.slideHeight += 5;
        } else {
          this.bobIndex += 1;
          if (this.bobIndex > this.bobOffsets.length - 1) {
            this.bobIndex = 0;
          }
          graphics.setClip(0, 160 - this.slideHeight + 3, 320, (this.slideHeight << 1) - 6);
          for (int j = -2; j < 3; j++) {
            // There are five rows at offsets -2..2 around mode, wrapped; with mode 0 the top row
            // is (-2 + 0 + 6) % 6 = 4.
            int i = (j + this.mode + this.itemCount) % this.itemCount;
            // Each item owns two images: the centre row uses index 2i and the other rows use 2i +
            // 1.
            int index = j == 0 ? i << 1 : (i << 1) + 1;
            // At slideHeight 30 the centre row lands at y 160 - 30 + 4 + 18 + 8 = 160, with rows
            // 18 apart and shifted up by scrollOffset; anchor 3 centres each image on its point.
            graphics.drawImage(this.iconImages[index], 160, 160 - this.slideHeight + 4 + 18 + j * 18 - this.scrollOffset + 8, 3);
          }
          graphics.setClip(0, 0, 320, 240);
          graphics.drawImage(this.nameImages[0], 160, 160 - this.slideHeight - 11 - this.bobOffsets[this.bobIndex], 17);
          graphics.drawImage(this.nameImages[1], 160, 160 + this.slideHeight - 1 + this.bobOffsets[this.bobIndex], 17);
        }
      } else if (this.slideHeight > 0) {
        this.slideHeight -= 5;
      } else {
        this.closing = false;
        handleSelect();
      }
    }
    if (this.menuOpen) {
      Game.current.world.drawMenuPanel(graphics);
      Game.current.world.drawFooter(graphics);
    } else {
      graphics.drawImage(this.titleImage, 160, 8 + this.bobOffsets[this.bobIndex] + 10, 17);
    }

    if (!this.hasSave) {
      // 8 * 5 / 4 * 5 / 4 evaluates left to right to 12, so without a save items 0 and 1 show text
      // 11 and 10, the reverse of the 10 + mode used with a save.
      if (this.mode == 0)
        Game.current.world.drawText(graphics, 0, 1, true, 8 * 5 / 4 * 5 / 4 - 1);
      else if (this.mode == 1)
        Game.current.world.drawText(graphics, 0, 1, true, 8 * 5 / 4 * 5 / 4 - 2);
      else
        Game.current.world.drawText(graphics, 0, 1, true, 8 * 5 / 4 * 5 / 4 - 2 + this.mode);
    }
    else
    {
      Game.current.world.drawText(graphics, 0, 1, true, 8 * 5 / 4 * 5 / 4 - 2 + this.mode);
    }

    Game.current.world.drawHud(graphics); } 
  private void loadAssets() {
    // The outer catch swallows any image-loading failure, leaving the fields after the failing
    // step unset.
    try {
      this.iconImages = new Image[12];
      for (int i = 0; i < this.iconImages.length; i++) {
        this.iconImages[i] = ResourceLoader.loadPngStream("/data/menu.bin", false);
      }
      // Swaps the image pairs of items 0 and 1 so their pictures follow the swapped actions in
      // handleSelect.
      if (!this.hasSave)
      {
        Image image = this.iconImages[0]; this.iconImages[0] = this.iconImages[2]; this.iconImages[2] = image;
        Image image1 = this.iconImages[1]; this.iconImages[1] = this.iconImages[3]; this.iconImages[3] = image1;
      }
      this.bandImage = ResourceLoader.loadPngStream("/data/menu.bin", true);

      this.titleImage = ResourceLoader.loadPng("/data/cg.bin", 40937);
      this.nameImages = new Image[2];
      this.nameImages[0] = Image.createImage("/popName/all/name10.png");
      this.nameImages[1] = Image.createImage("/popName/all/name11.png");
      Level level = Game.current.world;
      DataInputStream mapStream = null;
      try {
        level.tileImage = Image.createImage("/map/level4/tile/tile.png");

        level.mapImages = new Image[12];
        level.mapImages[0] = Image.createImage("/map/l4/kushu.png");
        level.mapImages[1] = Image.createImage("/map/l4/shibei.png");
        InputStream resource = level.getClass().getResourceAsStream("/map/level4/dutu0.map");

        mapStream = new DataInputStream(resource);
        // The header is one skipped byte, width, height and two more skipped bytes; then come
        // height * width tile bytes and the same count of collision bytes, both row-major.
        mapStream.read();
        level.mapWidth = mapStream.read();
        level.mapHeight = mapStream.read();
        mapStream.read();
        mapStream.read();
        level.tileLayer = new int[level.mapHeight][level.mapWidth];
        level.collisionLayer = new int[level.mapHeight][level.mapWidth];
        for (int row = 0; row < level.mapHeight; row++) {
          for (int col = 0; col < level.mapWidth; col++) {
            level.tileLayer[row][col] = mapStream.read();
            // Byte 255 becomes -1; read() also returns -1 at end of stream, so a short file leaves
            // -1 in the remaining cells.
            if (level.tileLayer[row][col] == 255)
              level.tileLayer[row][col] = -1;
          }
        }
        for (int row = 0; row < level.mapHeight; row++) {
          for (int col = 0; col < level.mapWidth; col++) {
            level.collisionLayer[row][col] = mapStream.read();
            if (level.collisionLayer[row][col] == 255) {
              level.collisionLayer[row][col] = -1;
            }
          }
        }
        mapStream.close();
      }
      catch (Exception exception) {
        // A parse failure prints the trace and tries to close the stream, ignoring any error from
        // that close.
        exception.printStackTrace();
        try {
          mapStream.close();
        } catch (Exception ignored) {
        }
      }
    } catch (Exception e) {
    }
  }
}
