/*
 * Loads a classpath resource once, in the constructor, and decodes it as UTF-8 text with the
 * surrounding whitespace trimmed. It then answers lookups by finding "key:" in that text and
 * returning what follows, up to the line break.
 */
package Unit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class Unit2
{
  private static InputStream resource = null;
  private String text = null;
  
  public Unit2(String path)
  {
    resource = getClass().getResourceAsStream(path);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try
    {
      int i = resource.read();
      while (i != -1)
      {
        out.write(i);
        i = resource.read();
      }
      resource.close();
    }
    catch (IOException e)
    {
      System.out.println(e.toString());
    }
    String str = null;
    try
    {
      str = new String(out.toByteArray(), "UTF-8");
    } catch (UnsupportedEncodingException e) {
    }
    try {
      out.close();
    } catch (IOException e) {
      System.out.println(e.toString());
    }
    this.text = str.trim();
  }
  
  public final String getProperties(String key) {
    if ((this.text != null) || (this.text != ""))
    {
      int i = this.text.indexOf(key + ":");
      // The value ends at the first CRLF after the key, else the first LF, else the text's end.
      // For "name:Bob\r\nage:3", key "age" gives i 10 and j 15, and returns "3".
      int j = this.text.indexOf("\r\n", i);
      if (j < 0)
        j = this.text.indexOf("\n", i);
      if (j < 0)
        j = this.text.length();
      if (i >= 0) {
        return this.text.substring(i + key.length() + 1, j);
      }
      return "";
    }
    return "";
  }
}
