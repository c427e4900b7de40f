package RPG;

import Game.MangeState;

import RPG.Obj.NPC;
import RPG.Obj.Property;
import RPG.Obj.SubTask;

import SpriteX.SpriteX_2;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class LevelLoader
{
	/**
	 * Single shared loader; the private constructor stops other code from creating a second one.
	 */
	public static final LevelLoader instance=new LevelLoader();

	/**
	 * Level passed to the most recent loadLevel call; loadScene reads its levelNo.
	 */
	private Level level;
	
	//用来存放已加载精灵的npc,以判断是否存在相同npc
	int [] npcId;
	int [] npcSId ;
	int  npcIdindex;
	private LevelLoader()
	{
	}
	
	public void loadAllPropertyData(){
		
		// The item and sub-task tables live in shared app data, so all.map is parsed only while
		// they are unset; later levels reuse them.
		if (MangeState.mangeState.myAppData.properties==null)
		{
			String levelFile="/map/all.map";
			String data=Tools.readFileToString(levelFile);
			//删除注释
			data = Tools.delMutilLineComment(data);
			//读取PropertyInfo
			
			int index1=data.indexOf("{");
			
			// The first brace pair holds item records and the next pair holds sub-task records;
			// each search starts after the previous closing brace.
			int index2=data.indexOf("}",index1);
			
			
			
			parsePropertyData(data.substring(index1+1,index2),level);
			
			//读取SubTaskInfo
			index1 = data.indexOf("{",index2+1);
			index2 = data.indexOf("}",index1+1);
			parseSubTaskData(data.substring(index1+1,index2),level);
		}
	
	}
	
	/**
	 * Builds the sub-task table keyed by ID from records of thirteen '|' fields read in fixed
	 * order, then replaces the shared table with it. A short record throws NoSuchElementException,
	 * and a non-numeric number field throws NumberFormatException.
	 */
	private void parseSubTaskData(String pd, Level level) {
		StringTokenizer st = new StringTokenizer(pd,"#");
		Hashtable ht = new Hashtable();
		while(st.hasMoreTokens()){
			String subTask = st.nextToken();
			// A record of only whitespace, such as what follows a trailing '#', ends the loop, so
			// no record after it is read.
			if (subTask.trim().length()==0) break;
			
			SubTask sTask = new SubTask();
			
			StringTokenizer st2 = new StringTokenizer(subTask,"|");
			String item= st2.nextToken().trim();
			sTask.ID = Integer.parseInt(item);  //ID
	
		    item = st2.nextToken().trim();
		    sTask.name= item; //名称
			 
			item = st2.nextToken().trim();
			sTask.jMoney= Integer.parseInt(item); //铜钱
			
			item = st2.nextToken().trim();
			sTask.jExp= Integer.parseInt(item); //经验
			item = st2.nextToken().trim();
			sTask.jPro= item; //道具

			
			item = st2.nextToken().trim();
			sTask.fLId = Integer.parseInt(item); //发起人Id
			item = st2.nextToken().trim();
			sTask.fRId = Integer.parseInt(item); //发起人Type
			item = st2.nextToken().trim();
			sTask.mLId = Integer.parseInt(item); //目标Id
			item = st2.nextToken().trim();
			sTask.mRId= Integer.parseInt(item); //目标Type
			item = st2.nextToken().trim();
			sTask.mubiao= Integer.parseInt(item); //1,2,3对应(杀,聊,护)
			item = st2.nextToken().trim();
			sTask.tiaojian= Integer.parseInt(item); //条件
 
			item = st2.nextToken().trim();
			sTask.description= item; //简单描述
			
			item = st2.nextToken().trim();
			sTask.dia= item; //对话
			// A duplicate ID replaces the earlier record.
			ht.put(new Integer(sTask.ID), sTask);
		}
		MangeState.mangeState.myAppData.subTask = ht; //设置
		
	}

	/**
	 * Loads the shared tables if needed, then reads /map/level<levelNo>/fh.map: the first brace
	 * pair is NPCs, the second is links, and every following pair is one map.
	 */
	public void loadLevel(Level lev)
	{
		
		level=lev;
		
		//加载道具属性数据
		loadAllPropertyData();
		
		//加载场景固有数据
		String levelFile="/map/level"+level.levelNo+"/fh.map";
		
		String data=Tools.readFileToString(levelFile);
	
		
		//删除注释
		data = Tools.delMutilLineComment(data);
		
		//读取NPCInfo
		int index1=data.indexOf("{");
		int index2=data.indexOf("}",index1);
		// NPCs must be parsed before any map, because map placements look up their template NPC in
		// level.npcs.
		parseNPCData(data.substring(index1+1,index2),level);
		

		//读取Link
		index1 = data.indexOf("{",index2+1);
		index2 = data.indexOf("}",index1+1);
		parseLinkData(data.substring(index1+1,index2),level);
			
		//读取Map
		do
		{
			// The loop ends when no further '{' is found; each search starts past the previous
			// '}'.
			index1 = data.indexOf("{",index2+1);
			if (index1<0) break;
			index2 = data.indexOf("}",index1+1);
			parseMapData(data.substring(index1+1,index2),level);
			
		} while(true);	
		
	}


	
	/**
	 * Builds the shared item table keyed by ID from '#'-separated records of twelve '|' fields; a
	 * short record throws NoSuchElementException.
	 */
	private void parsePropertyData(String pd,Level level)
	{
		StringTokenizer st = new StringTokenizer(pd,"#");
		Hashtable ht = new Hashtable();
		while(st.hasMoreTokens())
		{
			String property = st.nextToken();
			if (property.trim().length()==0) break;
			
			Property pro = new Property();
			
			StringTokenizer st2 = new StringTokenizer(property,"|");
			String item= st2.nextToken().trim();
			pro.ID = Integer.parseInt(item);  //道具编号
			
			item = st2.nextToken().trim();
			pro.iconId = Integer.parseInt(item); //道具图标Id
			
			item = st2.nextToken().trim();
			pro.nameId = Integer.parseInt(item); //道具名称图标Id
			
			item = st2.nextToken().trim();
			pro.name = item; //道具名称
			
			item = st2.nextToken().trim();
			pro.type = Integer.parseInt(item); //道具类型
			
			item = st2.nextToken().trim();
			pro.description = item; //道具描述
			
			item = st2.nextToken().trim();
			// The stored price is half the file value by integer division, so 301 becomes 150.
			pro.price = Integer.parseInt(item)/2; //道具价值 
			
			item = st2.nextToken().trim();
			pro.addHP = Integer.parseInt(item); //道具增加HP
			
			item = st2.nextToken().trim();
			pro.addMP = Integer.parseInt(item); //道具增加Mp
			
			item = st2.nextToken().trim();
			pro.addAttackPoint = Integer.parseInt(item); //道具增加攻击
			
			item = st2.nextToken().trim();
			pro.addDefendPoint = Integer.parseInt(item); //道具增加防御
			
			item = st2.nextToken().trim();
			pro.addRank = Integer.parseInt(item); //道具增加等级
			
			// When IDs repeat, the last record wins.
			ht.put(new Integer(pro.ID), pro);
		}
		MangeState.mangeState.myAppData.properties = ht;
	}
	/*
	 * 解析NPC数据并加载对应的精灵
	 * 添加两个数组用来存放相同的npc的id
	 * 以避免相同的npc加载多次
	 */
	private void parseNPCData(String nd,Level level)
	{
		
		StringTokenizer st = new StringTokenizer(nd,"#");
		Hashtable ht = new Hashtable();
		// The sprite-sharing arrays are reset for each level and have room for 60 distinct sprite
		// ids.
		npcId=new int[60];
		npcSId=new int[60];
		 npcIdindex=0;
		while(st.hasMoreTokens())
		{
			String npcData = st.nextToken();
			if (npcData.trim().length()==0) break;
			
			NPC npc = new NPC();
			
			StringTokenizer st2 = new StringTokenizer(npcData,"|");
			String item= st2.nextToken().trim();
			npc.ID = Integer.parseInt(item);  //NPCID
			
			item = st2.nextToken().trim();
			npc.spriteId = Integer.parseInt(item); //图片Id
			
			item = st2.nextToken().trim();
			int dataId = Integer.parseInt(item); //精灵数据Id
			
			item = st2.nextToken().trim();
			npc.name = item; //名称
			
			item = st2.nextToken().trim();
			npc.type = Integer.parseInt(item); //类型
			
			item = st2.nextToken().trim();
			npc.attackPoint = Integer.parseInt(item); //攻击

			NPC sameSpriteNpc=null;
			
			// A zero slot marks the end of the filled part, which is why ids are stored plus one:
			// sprite id 0 is recorded as 1 and is never mistaken for an empty slot.
			for(int i=0;i<npcId.length;i++){
				if(npcSId[i]!=0){
					if(npcSId[i]==(npc.spriteId+1)){
						// The key is rebuilt from the stored NPC ID, so the match is the first NPC
						// in this file that used the same sprite.
						sameSpriteNpc=(NPC)ht.get(Integer.valueOf(npcId[i]+""));		
						break;
					}
				}else{
					break;
				}
			}																																           

			// For a new sprite id, the id is recorded and the sprite is loaded from the data file
			// named by dataId and image /npc/<spriteId>.png. Otherwise the NPC gets a SpriteX_2
			// built from the earlier NPC's sprite and no file is loaded.
			if(sameSpriteNpc==null){
				npcId[npcIdindex]=npc.ID;                            
				npcSId[npcIdindex]=npc.spriteId+1;
				npcIdindex++;
				//加载图片
				npc.sprite = new SpriteX_2("/npc/" + dataId
						+ ".sprite", (new StringBuffer()).append("/npc/")
						.append(npc.spriteId).append(".png").toString());
				
			}else{
				//复用已加载的相同精灵
				npc.sprite=new SpriteX_2(sameSpriteNpc.sprite);
			}
			
			// Each NPC gets its own SpriteX_2 built from the two sprites kept in app data.
			npc.yinzi=new SpriteX_2(MangeState.mangeState.myAppData.spxYinzi);
			npc.tubiao=new SpriteX_2(MangeState.mangeState.myAppData.renwutubiao);
			

			
			// Field order in an NPC record is ID, sprite id, data id, name, type, attack, defence,
			// width, height, then the type-specific fields.
			item = st2.nextToken().trim();
			npc.defendPoint= Integer.parseInt(item); //防御
			
			item = st2.nextToken().trim();
			npc.npcWidth= Integer.parseInt(item); //宽
			item = st2.nextToken().trim();
			npc.npcHeight= Integer.parseInt(item); //高
			
			// Type 1 reads one field of '^'-separated talk lines; types 2 and 7 read talk lines
			// and then a goods field; types 3 to 6 read only a goods field; other types read
			// nothing more.
			if (npc.type==1)  //交谈的NPC
			{
				String talks=st2.nextToken();
				if (talks!=null)
				{
					talks=talks.trim();
					StringTokenizer st3 = new StringTokenizer(talks,"^");
					Vector tv=new Vector();
					while(st3.hasMoreTokens())
					{
						item=st3.nextToken();
						tv.addElement(item.trim());
					}	
					npc.talkContents=tv;					
				}
			}
			else if (npc.type==2)  //武器NPC
			{
				String talks=st2.nextToken();
				if (talks!=null)
				{
					talks=talks.trim();
					StringTokenizer st3 = new StringTokenizer(talks,"^");
					Vector tv=new Vector();
					while(st3.hasMoreTokens())
					{
						item=st3.nextToken();
						tv.addElement(item.trim());
					}	
					npc.talkContents=tv;
				}
				
				npc.weaponVec=new Vector();
				item=st2.nextToken().trim();
				// The first and last characters of the goods field are cut off, so a field like
				// [3^7] yields IDs 3 and 7, which are looked up in the shared item table; an
				// unknown ID adds null to the list.
				item=item.substring(1,item.length()-1);
				StringTokenizer st3 = new StringTokenizer(item,"^");
				Hashtable all=MangeState.mangeState.myAppData.properties;
				while(st3.hasMoreElements())
				{
					String temp=st3.nextToken();
					Property p=(Property)all.get(Integer.valueOf(temp));
					npc.weaponVec.addElement(p);
				}								
			}
			else if (npc.type==3)  //铠甲商1NPC
			{
				npc.jacketVec1=new Vector();
				item=st2.nextToken().trim();
				item=item.substring(1,item.length()-1);
				StringTokenizer st3 = new StringTokenizer(item,"^");
				Hashtable all=MangeState.mangeState.myAppData.properties;
				while(st3.hasMoreElements())
				{
					String temp=st3.nextToken();
					Property p=(Property)all.get(Integer.valueOf(temp));
					npc.jacketVec1.addElement(p);
				}			
			}
			else if (npc.type==4)  //铠甲商2NPC
			{
				npc.jacketVec2=new Vector();
				item=st2.nextToken().trim();
				item=item.substring(1,item.length()-1);
				StringTokenizer st3 = new StringTokenizer(item,"^");
				Hashtable all=MangeState.mangeState.myAppData.properties;
				while(st3.hasMoreElements())
				{
					String temp=st3.nextToken();
					Property p=(Property)all.get(Integer.valueOf(temp));
					npc.jacketVec2.addElement(p);
				}			
			}
			else if (npc.type==5)  //铠甲商3NPC
			{
				npc.jacketVec3=new Vector();
				item=st2.nextToken().trim();
				item=item.substring(1,item.length()-1);
				StringTokenizer st3 = new StringTokenizer(item,"^");
				Hashtable all=MangeState.mangeState.myAppData.properties;
				while(st3.hasMoreElements())
				{
					String temp=st3.nextToken();
					Property p=(Property)all.get(Integer.valueOf(temp));
					npc.jacketVec3.addElement(p);
				}					
			}
			else if (npc.type==6)  //铠甲商4NPC
			{
				npc.jacketVec4=new Vector();
				item=st2.nextToken().trim();
				item=item.substring(1,item.length()-1);
				StringTokenizer st3 = new StringTokenizer(item,"^");
				Hashtable all=MangeState.mangeState.myAppData.properties;
				while(st3.hasMoreElements())
				{
					String temp=st3.nextToken();
					Property p=(Property)all.get(Integer.valueOf(temp));
					npc.jacketVec4.addElement(p);
				}			
			}
			else if (npc.type==7)  //大夫
			{
				String talks=st2.nextToken();
				if (talks!=null)
				{
					talks=talks.trim();
					StringTokenizer st3 = new StringTokenizer(talks,"^");
					Vector tv=new Vector();
					while(st3.hasMoreTokens())
					{
						item=st3.nextToken();
						tv.addElement(item.trim());
					}	
					npc.talkContents=tv;					
				}
				
				npc.medicVec=new Vector();
				item=st2.nextToken().trim();
				item=item.substring(1,item.length()-1);
				StringTokenizer st3 = new StringTokenizer(item,"^");
				Hashtable all=MangeState.mangeState.myAppData.properties;
				while(st3.hasMoreElements())
				{
					String temp=st3.nextToken();
					Property p=(Property)all.get(Integer.valueOf(temp));
					npc.medicVec.addElement(p);
				}								
			}			
			
			ht.put(new Integer(npc.ID), npc);
		}
		// The NPC table is replaced, not merged, each time a level loads.
		level.npcs = ht;
	}
	 
	
	
	/**
	 * Link entries are separated by '|'. Each entry has one wrapper character at each end and ten
	 * comma-separated fields: ID, name, owning map, column, row, target level, target map, hero
	 * column, hero row and hero action.
	 */
	private void parseLinkData(String ld,Level level)
	{
		StringTokenizer st = new StringTokenizer(ld,"|");
		Hashtable ht = new Hashtable();
		while(st.hasMoreTokens())
		{
			String linkData=st.nextToken().trim();
			linkData=linkData.substring(1,linkData.length()-1);
			StringTokenizer st2 = new StringTokenizer(linkData,",");
			Linker linker = new Linker();
			
			String item= st2.nextToken().trim();
			linker.ID = Integer.parseInt(item);  //编号
			
			item = st2.nextToken().trim();
			linker.strName = item; 
			
			item = st2.nextToken().trim();
			linker.belongMapID = Integer.parseInt(item);
			
			item = st2.nextToken().trim();
			linker.colNo = Integer.parseInt(item);
			
			item = st2.nextToken().trim();
			linker.rowNo = Integer.parseInt(item);
			
			item = st2.nextToken().trim();
			linker.nextLevelID = Integer.parseInt(item);
			
			item = st2.nextToken().trim();
			linker.nextMapID = Integer.parseInt(item);

			item = st2.nextToken().trim();
			linker.newHeroColNo = Integer.parseInt(item);

			item = st2.nextToken().trim();
			linker.newHeroRowNo = Integer.parseInt(item);
			
			item = st2.nextToken().trim();
			linker.newHeroActionId = Integer.parseInt(item); 
			
			ht.put(new Integer(linker.ID), linker);			
			
		}
		level.links = ht;	
	}
	
	/**
	 * Reads one map section: a '|'-separated header of mapNo, description, cols, rows, hero start
	 * column and row, and image id, followed after '#' by the NPC placements. The map is stored in
	 * level.maps under mapNo, and the table is created on first use, so maps from all sections
	 * accumulate there.
	 */
	private void parseMapData(String md,Level level)
	{
		StringTokenizer st = new StringTokenizer(md,"#");
		Hashtable ht = level.maps;
		if (level.maps == null) ht = new Hashtable();
		//地图描述
		String item=st.nextToken();
		StringTokenizer st2 = new StringTokenizer(item,"|");
		
		String item2= st2.nextToken().trim();
		
		Map map = new Map();
		map.mapNo = Integer.parseInt(item2);	

		item2 = st2.nextToken();				
		map.description = item2;			
		
		item2 = st2.nextToken();				
		map.cols = Integer.parseInt(item2);		
		
		item2 = st2.nextToken();				
		map.rows = Integer.parseInt(item2);		
		
		item2= st2.nextToken();				
		map.heroAppearCol = Integer.parseInt(item2);
		item2= st2.nextToken();				
		map.heroAppearRow = Integer.parseInt(item2);
		
		item2= st2.nextToken();				
		map.mapImageId = Integer.parseInt(item2);
		
		//RPG物品
		map.rpgObjects = new Vector();
		// Each placement has one wrapper character at each end and holds npcId,col,row,dir; for
		// example, (5,3,8,2) puts NPC 5 at column 3, row 8 with dir 2.
		String npcs=st.nextToken().trim();
		st2 = new StringTokenizer(npcs,"|");
		try{
		while (st2.hasMoreTokens())
		{
			String npc=st2.nextToken();
			npc=npc.substring(1,npc.length()-1);
			int index1=npc.indexOf(",");
			int index2=npc.indexOf(",",index1+1);
			int index3=npc.indexOf(",",index2+1);
			// The shared template NPC is overwritten with this placement's tile and direction and
			// then cloned, so each map object is a separate NPC; redCol and redRow are set to the
			// same tile.
			NPC templateNpc=(NPC)level.npcs.get(Integer.valueOf(npc.substring(0,index1)));
			templateNpc.colNo = Integer.parseInt(npc.substring(index1 + 1, index2)); // 当前Col
			templateNpc.rowNo = Integer.parseInt(npc.substring(index2 + 1, index3));
			templateNpc.redCol = templateNpc.colNo;
			templateNpc.redRow = templateNpc.rowNo;
			templateNpc.dir = Integer.parseInt(npc.substring(index3 + 1));
			templateNpc.dirTemp=templateNpc.dir;

			map.rpgObjects.addElement(Tools.cloneNpc(templateNpc));
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		ht.put(new Integer(map.mapNo), map);		
		level.maps  = ht;
	}
	
	
	//加载地图数据
	public void loadScene(Map map,int mapId)
	{  
		DataInputStream dos=null;
		try
		{
			// Reads /map/level<levelNo>/dutu<mapId>.map. The file is a 5-byte header, in which
			// byte 2 is the height and byte 3 is the width, followed by four width×height byte
			// layers read column by column: two tile layers, one skipped layer, then conData. A
			// 20×15 map takes 5 + 4×300 = 1205 bytes.
			InputStream inputstream=getClass().getResourceAsStream("/map/level" + level.levelNo + "/dutu"+mapId+".map");
			// 创建一个流处理对象
			dos=new DataInputStream(inputstream);
			int k = 0;
			
			k=dos.read();
			int m_bgHeight=dos.read();
			int m_bgWidth=dos.read();
			k=dos.read();
			k=dos.read();
			
			map.mapData1 = new int[m_bgWidth][m_bgHeight];
			map.mapData2 = new int[m_bgWidth][m_bgHeight];
			map.conData = new int[m_bgWidth][m_bgHeight];
			
			for (int i = 0; i < m_bgWidth; i++)
			{
				for (int j = 0; j < m_bgHeight; j++)
				{
					k = dos.read();
					map.mapData1[i][j] = k;
					// read() returns 0 to 255, so 255 becomes -1 in both tile layers; conData
					// keeps the raw values.
					if(map.mapData1[i][j] == 255){
						map.mapData1[i][j] = -1;
					}
				}
			}				
			for (int i = 0; i < m_bgWidth; i++)
			{
				for (int j = 0; j < m_bgHeight; j++)
				{
					k = dos.read();
					map.mapData2[i][j] = k;
					if(map.mapData2[i][j] == 255){
						map.mapData2[i][j] = -1;
					}
				}
			}
			dos.skip(m_bgWidth*m_bgHeight);
		
			for (int i = 0; i < m_bgWidth; i++)
			{
				for (int j = 0; j < m_bgHeight; j++)
				{
					k = dos.read();
					map.conData[i][j] = k;
				}
			}
			dos.close();
			dos=null;
		}catch (Exception ex)
		{
			ex.printStackTrace();
			// If the stream was never opened, the failing close is swallowed, and the map's arrays
			// may be unset or partly filled.
			try{
				dos.close();
				dos=null;
			}catch (Exception e) {
			}
		}
	}
}
