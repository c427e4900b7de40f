/*
 * Provides static helpers for text layout and image loading. split breaks a string at a separator,
 * and getSubsection breaks it into display lines. The two readImage methods read images stored as
 * a 4-byte big-endian length followed by data, rebuild full PNG bytes around that data and hand
 * them to Image.createImage. One reopens the resource for each call at a given offset; the other
 * keeps one static stream so images are read back to back. Both print the exception and return
 * null on failure.
 */
package Unit;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class Unit1
{
  /**
   * Used only for getClass(), to reach resources on the class path.
   */
  private static Unit1 loader = new Unit1();
  /**
   * Holds the shared position of the sequential readImage; it is null until that method's first
   * call and reset to null on close or error.
   */
  private static InputStream stream = null;

  /**
   * Splits str on every occurrence of pattern; the tail starts just after the last one.
   */
  public static String[] split(String str, String pattern) {
    Vector vector = new Vector();
    int j = 0; int k = 0;
    j = str.indexOf(pattern);
    // Each match adds the text between the previous match end k and this one, so adjacent patterns
    // give empty parts: split("a,,b", ",") yields "a", "", "b", and a trailing pattern leaves an
    // empty last part.
    while ((j < str.length()) && (j != -1)) {
      vector.addElement(str.substring(k, j));
      k = j + pattern.length();
      j = str.indexOf(pattern, j + pattern.length());
    }
    vector.addElement(str.substring(k));
    String[] parts = new String[vector.size()];
    for (int l = 0; l < vector.size(); l++) {
      parts[l] = ((String)vector.elementAt(l));
    }
    return parts;
  }

  /**
   * Breaks str into lines whose font width fits width, and also ends a line after any character
   * equal to splitWord, which is left out of the line. splitWord is matched one character at a
   * time, and an empty one turns this off. With splitWord "|" and enough width, "ab|cd" gives "ab"
   * then "cd"; an empty str gives an empty Vector.
   */
  public static Vector getSubsection(String str, Font font, int width, String splitWord) {
    int j = 0;
    boolean flag = false;
    Vector vector = new Vector();
    String rest;
    for (String s = str; !s.equals(""); s = rest) {
      // A line takes at least one character, even one wider than width.
      while (j == 0 || font.substringWidth(s, 0, j + 1) <= width) {
        if (!splitWord.equals("")) {
          // j moves past the marker and flag is set so the line taken below stops just before it.
          if (s.substring(j, j + 1).equals(splitWord)) {
            j++;
            flag = true;
            break;
          }
          flag = false;
        }
        j++;
        if (j >= s.length()) {
          break;
        }
      }
      if (flag)
        vector.addElement(s.substring(0, j - 1));
      else {
        vector.addElement(s.substring(0, j));
      }
      if (j >= s.length())
        rest = "";
      else {
        rest = s.substring(j);
      }
      j = 0;
    }
    return vector;
  }

  public static Image readImage(String s, int i) {
    byte[] arr = null;
    try {
      InputStream is = loader.getClass().getResourceAsStream(s);

      // i is the byte offset of this image's record in the file.
      is.skip(i);

      // These four bytes form the big-endian length j of the stored data that follows.
      int j = (is.read() & 0xFF) << 24;
      j |= (is.read() & 0xFF) << 16;
      j |= (is.read() & 0xFF) << 8;
      j |= (is.read() & 0xFF);

      // rebuild a PNG around the stored data: signature, IHDR header and IEND trailer
      arr = new byte[32 + j];

      arr[0] = -119;
      arr[1] = 80;
      arr[2] = 78;
      arr[3] = 71;
      arr[4] = 13;
      arr[5] = 10;
      arr[6] = 26;
      arr[7] = 10;

      arr[8] = 0;
      arr[9] = 0;
      arr[10] = 0;
      arr[11] = 13;

      arr[12] = 73;
      arr[13] = 72;
      arr[14] = 68;
      arr[15] = 82;

      arr[25] = 3;

      arr[26] = 0;
      arr[27] = 0;
      arr[28] = 0;

      arr[(arr.length - 12)] = 0;
      arr[(arr.length - 11)] = 0;
      arr[(arr.length - 10)] = 0;
      arr[(arr.length - 9)] = 0;
      arr[(arr.length - 8)] = 73;
      arr[(arr.length - 7)] = 69;
      arr[(arr.length - 6)] = 78;
      arr[(arr.length - 5)] = 68;
      arr[(arr.length - 4)] = -82;
      arr[(arr.length - 3)] = 66;
      arr[(arr.length - 2)] = 96;
      arr[(arr.length - 1)] = -126;

      DataInputStream in = new DataInputStream(is);
      // The first 9 data bytes go to 16..24 and the other j-9 go from 29 on, around the fixed
      // bytes at 25..28; 16 + 9 + 4 + (j-9) + 12 = 32 + j, so for j = 100 the data ends at index
      // 119 and the fixed tail fills 120..131.
      in.readFully(arr, 16, 9);
      in.readFully(arr, 29, j - 9);

      is.close();
    }
    catch (Exception exception) {
      // A missing resource gives a null stream, so its NullPointerException also ends here.
      exception.printStackTrace();
      return null;
    }
    return Image.createImage(arr, 0, arr.length);
  }

  /**
   * Same layout as readImage(String,int) but reads sequentially from one shared static stream, so
   * consecutive calls must follow the file order; pass true on the last call to close and reset it.
   */
  public static Image readImage(String s, boolean bCloseStream) {
    byte[] arr = null;
    try {
      // The stream is opened on the first call, or after a close or an error, and is then read
      // from its current position with no skip.
      if (stream == null) {
        stream = loader.getClass().getResourceAsStream(s);
      }
      int i = (stream.read() & 0xFF) << 24;
      i |= (stream.read() & 0xFF) << 16;
      i |= (stream.read() & 0xFF) << 8;
      i |= (stream.read() & 0xFF);

      // rebuild a PNG around the stored data: signature, IHDR header and IEND trailer
      arr = new byte[32 + i];

      arr[0] = -119;
      arr[1] = 80;
      arr[2] = 78;
      arr[3] = 71;
      arr[4] = 13;
      arr[5] = 10;
      arr[6] = 26;
      arr[7] = 10;

      arr[8] = 0;
      arr[9] = 0;
      arr[10] = 0;
      arr[11] = 13;

      arr[12] = 73;
      arr[13] = 72;
      arr[14] = 68;
      arr[15] = 82;

      arr[25] = 3;

      arr[26] = 0;
      arr[27] = 0;
      arr[28] = 0;

      arr[(arr.length - 12)] = 0;
      arr[(arr.length - 11)] = 0;
      arr[(arr.length - 10)] = 0;
      arr[(arr.length - 9)] = 0;
      arr[(arr.length - 8)] = 73;
      arr[(arr.length - 7)] = 69;
      arr[(arr.length - 6)] = 78;
      arr[(arr.length - 5)] = 68;
      arr[(arr.length - 4)] = -82;
      arr[(arr.length - 3)] = 66;
      arr[(arr.length - 2)] = 96;
      arr[(arr.length - 1)] = -126;

      DataInputStream in = new DataInputStream(stream);
      in.readFully(arr, 16, 9);
      in.readFully(arr, 29, i - 9);
      // Without true, the stream stays open at the next record for the following call.
      if (bCloseStream) {
        stream.close();
        stream = null;
      }
    } catch (Exception exception) {
      // Clearing the stream makes the next call reopen the file from its start.
      stream = null;
      exception.printStackTrace();
      return null;
    }
    return Image.createImage(arr, 0, arr.length);
  }
}
