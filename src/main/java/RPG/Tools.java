package RPG;

import RPG.Obj.NPC;

import SpriteX.SpriteX_2;

import java.io.IOException;
import java.io.InputStream;

public class Tools {
	/**
	 * Used only to obtain a Class for resource lookup.
	 */
	private static final Tools self = new Tools();

	private Tools() {
	}

	/**
	 * 根据指定的完整路径和文件名称获取文件中的内容
	 * 
	 * @param fichero
	 *            类中some.txt 指定的是/some.txt
	 * @return 文件内容,出错时返回空字符串
	 */
	public static final String readFileToString(String fichero) {
		byte[] bb = null;
		try {
			Class clase = self.getClass();
			InputStream is = clase.getResourceAsStream(fichero);
			// The buffer is sized by available() and filled with one read; a missing resource
			// gives a null stream, and the resulting NullPointerException becomes an empty string.
			bb = new byte[is.available()];
			is.read(bb);
			is.close();
			return new String(bb, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} catch (NullPointerException ficheroNoExiste) {
			return "";
		}
	}

	/**
	 * 去除src中的多行注释字符串
	 * 
	 * @param src
	 * @return 去除注释后的字符串
	 */
	public static final String delMutilLineComment(String src) {
		return deleteChars(src, "/*", "*/");
	}

	/**
	 * 去除src中开始字符与结束字符中间的字符，在进行去除多行注释和单行注释的时候使用。
	 * 
	 * @param src
	 * @param beginString
	 * @param endString
	 * @return 处理后的字符串,src为空时返回null
	 */
	private static final String deleteChars(String src, String beginString,
			String endString) {
		// Empty input returns null rather than an empty string.
		if (null == src || src.length() == 0){
			return null;
		}
		/*
		 * 这个算法的执行过程是：剔除前字符串前多行注释 循环，前提是首字符要存在 去掉每个结束字符 到下一个baginString
		 * 间的有效字符 
		 */
		StringBuffer sb = new StringBuffer();
		int firstIndex = src.indexOf(beginString, 0);// 注释的首字符
		if (firstIndex >= 0) {
			sb.append(src.substring(0, firstIndex));// 取注释首字符前的有效字符
			int lastIndex = 0;
			while (firstIndex < src.length() && firstIndex >= 0) {
				lastIndex = src.indexOf(endString, firstIndex + 2);// 取结束注释的有效字符
				// An opener with no closer comments out the rest of the text.
				if (lastIndex < 0) {
					break;
				}
				firstIndex = src.indexOf(beginString, lastIndex + 1);// 取下一个开始注释的有效字符
				if (firstIndex > lastIndex) {// 如果找到有效字符
					String good = src.substring(lastIndex + 2, firstIndex);
					sb.append(good);
				}
			}
			if (firstIndex < 0 && (lastIndex + 2) < src.length()) {// 处理结尾没有首注释字符匹配的部分
				sb.append(src.substring(lastIndex + 2));
			}
			return sb.toString();
		}
		return src;// 没有查到需要去除的字符
	}

	/**
	 * Edges are inclusive, so boxes that only touch count as intersecting; for example, a at x 0
	 * with width 24 meets b at x 24.
	 */
	public static final boolean isIntersectingRect(int ax, int ay, int aw,
			int ah, int bx, int by, int bw, int bh) {

		if (by + bh < ay || by > ay + ah) {
			return false;
		}
		if (bx + bw < ax || bx > ax + aw) {
			return false;
		}
		return true;
	}

	/**
	 * Makes a per-map NPC. The goods vectors and talk list are shared by reference with the
	 * template, while the three sprites are new SpriteX_2 objects built from the template's. dir
	 * selects the sprite action when it is a valid action index; otherwise action 0 is used.
	 */
	public static NPC cloneNpc(NPC npc) {
		NPC newNpc = new NPC();
		newNpc.ID = npc.ID;
	
		newNpc.dir = npc.dir;
		newNpc.dirTemp=newNpc.dir;
		newNpc.weaponVec = npc.weaponVec;
		newNpc.jacketVec1 = npc.jacketVec1;
		newNpc.jacketVec2 = npc.jacketVec2;
		newNpc.jacketVec3 = npc.jacketVec3;
		newNpc.jacketVec4 = npc.jacketVec4;
		newNpc.medicVec = npc.medicVec;
		newNpc.name = npc.name;
		newNpc.skillVec = npc.skillVec;
		newNpc.sprite = new SpriteX_2(npc.sprite);
		newNpc.yinzi =   new SpriteX_2(npc.yinzi);
		newNpc.tubiao =   new SpriteX_2(npc.tubiao);
		if (newNpc.dir >= 0
				&& newNpc.dir <= newNpc.sprite.getActionCount() - 1)
			newNpc.sprite.setAction(newNpc.dir);
		else
			newNpc.sprite.setAction(0);	
		newNpc.talkContents = npc.talkContents;
		newNpc.type = npc.type;
		newNpc.attackPoint = npc.attackPoint;
		newNpc.defendPoint = npc.defendPoint;
		newNpc.colNo = npc.colNo;
		newNpc.rowNo = npc.rowNo;
		newNpc.redCol = npc.redCol;
		newNpc.redRow = npc.redRow;
		newNpc.npcWidth=npc.npcWidth;
		newNpc.npcHeight=npc.npcHeight;
		newNpc.spriteId=npc.spriteId;
		newNpc.tubiaoId=npc.tubiaoId;

		return newNpc;
	}

	

}
