/*
 * Wraps one MIDP RecordStore opened by name and turns each checked RMS exception into a default
 * result (0, null or no effect), so callers never handle RecordStoreException. Records are
 * addressed by the IDs that addRecord returns. StringtoBytes and BytesToString form a matched pair
 * for storing a String as a record.
 */
package Game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;

public class RMS{
	protected RecordStore record;   //RMS存储记录对象
	protected String rName; //RMS存储对象的名字
	
	//构造函数，打开(不存在时创建)指定名称的RMS存储
	public RMS(String name){
		try{
			rName = name;
			// The second argument true creates the store when it does not exist; on failure the
			// exception is swallowed and record stays null.
			record = RecordStore.openRecordStore(rName,true);
		}catch(RecordStoreFullException e){
		}catch(RecordStoreException e){
		}
	}
	//用来读取RMS内记录的条数
    public int getNumRecords(){
        int count=0;
        try{
            // On failure the caller gets 0, the same result as an empty store.
            count=record.getNumRecords();

        }catch(RecordStoreException e){
        }
        return count;
    }
    //读取指定编号的RMS记录,返回的是一个字节数组
    public byte[] getRecord(int recordId){
        byte[] data = null;
        try{
            // Null comes back both for an absent ID and for any other store error, so callers must
            // check for it.
            data = record.getRecord(recordId);
        }catch(RecordStoreFullException e){
        }catch(RecordStoreException e){
        }
        return data;
    }
    //修改指定编号的RMS记录,这个编号必须是已有的一个记录
    public void setRecord(int recordId, byte[] data, int offset, int numBytes){
        try{
            record.setRecord(recordId, data, offset, numBytes);
        }catch(RecordStoreFullException e){
        }catch(RecordStoreException e){
        }
    }
    //用来添加记录，返回的值是添加记录的id
    public int addRecord(byte[] data, int offset, int numBytes){
        int recordId = 0;
        try{
            // MIDP record IDs start at 1, so the 0 returned on failure cannot be mistaken for a
            // real ID.
            recordId = record.addRecord(data, offset, numBytes);
        }catch(RecordStoreFullException e){
        }catch(RecordStoreException e){
        }
        return recordId;
    }
    //取得指定编号的RMS记录的大小，所得的结果是int型
    public int getRecordSize(int recordId){
        int result = 0;
        try{
            result = record.getRecordSize(recordId);
        }catch(RecordStoreException e){
        }
        return(result);
    }

	//删除指定名称的RMS存储
    public static void deleteRecordStore(String rsName){
        try{
            RecordStore.deleteRecordStore(rsName);
        }catch(RecordStoreException e){
        }
    }
    //用来关闭一个RMS记录
    public void closeRecordStore(){
        try{
            record.closeRecordStore();
        }catch(RecordStoreException e){
        }
    }

    public byte[] StringtoBytes(String Str){
    	byte[] STB = null;
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            // writeUTF emits a two-byte length and then modified UTF-8; for example "AB" becomes
            // 00 02 41 42, four bytes.
            dos.writeUTF(Str);
            STB = baos.toByteArray();
            baos.close();
            dos.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return STB;
    }
    public String BytesToString(byte rec[]){
    	ByteArrayInputStream bais = new ByteArrayInputStream(rec);
        DataInputStream dis = new DataInputStream(bais);
        String BTS = null;
        try
        {
            // Reads the length-prefixed form that StringtoBytes writes; on a short or malformed
            // array it prints the trace and returns null.
            BTS = dis.readUTF();
            bais.close();
            dis.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return BTS;
    }

}
