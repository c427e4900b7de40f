package Unit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class Unit2
{
  private static InputStream resource = null;
  private String text = null;
  
  /**
   * Loads the whole resource as UTF-8 "key:value" lines, trimmed.
   */
  public Unit2(String path)
  {
    resource = getClass().getResourceAsStream(path);
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    try
    {
      int i = resource.read();
      while (i != -1)
      {
        localByteArrayOutputStream.write(i);
        i = resource.read();
      }
      resource.close();
    }
    catch (IOException localIOException1)
    {
      System.out.println(localIOException1.toString());
    }
    String str = null;
    try
    {
      str = new String(localByteArrayOutputStream.toByteArray(), "UTF-8");
    } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
    }
    try {
      localByteArrayOutputStream.close();
    } catch (IOException localIOException2) {
      System.out.println(localIOException2.toString());
    }
    this.text = str.trim();
  }
  
  /**
   * Returns the text after the first "key:" up to the line end, or "" if the key is absent; a key
   * that is a suffix of another key can match that one.
   */
  public final String getProperties(String key) {
    String s2 = null;
    if ((this.text != null) || (this.text != ""))
    {
      int i = this.text.indexOf(key + ":");
      int j = this.text.indexOf("\r\n", i);
      if (j < 0)
        j = this.text.indexOf("\n", i);
      if (j < 0)
        j = this.text.length();
      if (i >= 0) {
        s2 = this.text.substring(i + key.length() + 1, j);
        return s2;
      }
      return "";
    }
    return "";
  }
}
