/*
 * Reads SMS code and destination values under numbered keys from the /dcn.bin properties resource,
 * decodes them and splits them into parts. getIsTow must run first, because it creates the shared
 * gg reader used by getCode, getDesc and getFreeCode. Values use a reversible shift: encode moves
 * digits and capitals three places forward and appends a check digit, and decode drops that digit
 * and shifts back.
 */
package Game;

import Unit.Unit2;

import java.util.Random;

public class SMSEncUtil
{
  public static boolean isRand = false;
  static Unit2 gg;
//加密方法

  public static String encode(String str)
  {
    byte bytes[] = str.getBytes();
    byte nbytes[] = new byte[bytes.length];
    // This is summed over the original bytes, and only its last decimal digit is appended.
    int checkNum = 0;
    for (int i = 0; i < bytes.length; i++) {
      byte b = bytes[i];
//数字和大写字母各自循环后移3位，末尾附加校验位
      checkNum += b;

      // Both ranges wrap: '7'..'9' become '0'..'2' and 'X'..'Z' become 'A'..'C'. For "123;ABZ" the
      // bytes sum to 430, so the result is "456;DEC0".
      if (b >= 48 && b <= 57)
        b = (byte)(b + (b >= 55 ? -7 : 3));
      else if (b >= 65 && b <= 90) {
        b = (byte)(b + (b >= 88 ? -23 : 3));
      }
      nbytes[i] = b;
    }
    return new String(nbytes) + String.valueOf(checkNum % 10);
  }

  /**
   *    解密算法
   */
  public static String decode(String str) {
    // The check digit is dropped without being verified.
    String nStr = str.substring(0, str.length() - 1);
    System.out.println(nStr);
    byte bytes[] = nStr.getBytes();
    byte nbytes[] = new byte[bytes.length];
    for (int i = 0; i < bytes.length; i++) {
      byte b = bytes[i];
      if (b >= 48 && b <= 57)
        b = (byte)(b + (b <= 50 ? 7 : -3));
      else if (b >= 65 && b <= 90) {
        b = (byte)(b + (b <= 67 ? 23 : -3));
      }
      nbytes[i] = b;
    }
    return new String(nbytes);
  }

  //读取配置文件
  /**
   * 获取时是单条还是双条  
   * @return  [1]为单条 [2]为双条
   */
  public static int getIsTow()
  {
    gg = new Unit2("/dcn.bin");
    String str = gg.getProperties("DJSMSCode2");
    
    // A missing or empty second code means only one entry is configured.
    if ((str == null) || (str.length() == 0)) {
      return 1;
    }
    return 2;
  }
 static Random rd = new Random();
  /**
   *  获取号码　type为号码链接
   */
  public static String[] getCode(int type)
  {
    String result[] = new String[3];
    String str1 = gg.getProperties("DJSMSCode" + type);
    String str2 = gg.getProperties("DJSMSDest" + type);
    str1 = decode(str1);
    str2 = decode(str2);
    // A ';' after index 0 splits the value into two groups, and in that case the destination must
    // also contain ';'.
    if (str1.indexOf(";") > 0)
      if (isRand) {
    	  if(Math.abs(rd.nextInt())%100<50)
    	    {   //随机取前一组或后一组
    		  str1 = str1.substring(0, str1.indexOf(";"));
    		  str2 = str2.substring(0, str2.indexOf(";"));
    	    }
    	    else
    	    {
    		  str1 = str1.substring(str1.indexOf(";") + 1);
              str2 = str2.substring(str2.indexOf(";") + 1);
    	    }
       
       } else {  //不随机时取前一组
    	    str1 = str1.substring(0, str1.indexOf(";"));
            str2 = str2.substring(0, str2.indexOf(";"));
       }
    str1 = str1.trim();
    str2 = str2.trim();
    // The chosen code must contain '|'. The text before it becomes result[0], the rest becomes
    // result[1], and result[2] holds the destination.
    int gId = str1.indexOf("|");
    result[0] = str1.substring(0, gId);
    result[1] = str1.substring(gId + 1);
    result[2] = str2;
    return result;
  }

  public static String getDesc(int type)
  {
    return gg.getProperties("DJSMSDesc" + type);
  }

  /**
   * 获取免费的短信
   */
  public static String[] getFreeCode()
  {
    String result[] = new String[3];
    String str1 = gg.getProperties("DJFreeCode");
    String str2 = gg.getProperties("DJFreeDest");
    str1 = decode(str1);
    str2 = decode(str2);
    if (str1.indexOf(";") > 0) {
    	// Unlike in getCode, the group here is always picked at random, whatever isRand is.
    	if(Math.abs(rd.nextInt())%100<50)
	    {   //随机取前一组或后一组
		  str1 = str1.substring(0, str1.indexOf(";"));
		  str2 = str2.substring(0, str2.indexOf(";"));
	    }
	    else
	    {
		  str1 = str1.substring(str1.indexOf(";") + 1);
          str2 = str2.substring(str2.indexOf(";") + 1);
	    }
     }   
    str1 = str1.trim();
    str2 = str2.trim();
    int gId = str1.indexOf("|");
    result[0] = str1.substring(0, gId);
    result[1] = str1.substring(gId + 1);
    result[2] = str2;
    return result;
  }

  public static void main(String[] args)
  {
   String str="123;ABZ";
   String encodeStr= encode(str);
   System.out.println("encode:"+encode(str));
   System.out.println("decode:"+decode(encodeStr));
  }
}
