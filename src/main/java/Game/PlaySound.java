/*
 * Plays background MIDI through one shared instance from getInstance, which holds at most one
 * Player. setCurMusicId replaces the player only when the track changes, playMusic creates the
 * player on demand and starts it, and stopMusic releases it. Volume comes from the static musicNum
 * (0 to 100) and is applied through a VolumeControl cached in the static control.
 */
package Game;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class PlaySound {
	/**
	 * Track id of the last player that loaded without error.
	 */
	public static int loadedMusicId;//z状态
	public static PlaySound SOUND;
	public static VolumeControl control;
	/**
	 * The level passed to VolumeControl.setLevel; a value of 0 also stops playMusic from starting.
	 */
	public static int musicNum = 50;
	private  Player music = null;//控制音效的

	public int curMusicId;		// 当前音乐Id
	
	/*
	 * 定义出不同的音效
	 */
	public static final int MENUSOUND = 	0x00;
	public static final int ZIMUSOUND = 	0x01;
	public static final int CZSOUND = 		0x02;
	public static final int COMSOUND = 		0x03;
	public static final int DIDUSOUND = 	0x04;
	public static final int DONGXSOUND = 	0x05;
	public static final int BOSSSOUND = 	0x06;
	public static final int ZHANDOUSOUND = 	0x07;	// 战斗的声音
	
	
	// 得到对应音效的路径
	private String[] strPath = {"/music/menu.mid","/music/zimu.mid",
										   "/music/chengzh.mid","/music/shengli.mid",
										   "/music/didu.mid","/music/dongx.mid",
										   "/music/boss.mid",
										   "/music/senlin.mid"};
	
	//初始化声音
	public void initMusic(int id){
		try {
			// id indexes strPath and must be 0..7. An I/O or media failure is swallowed and
			// loadedMusicId keeps its old value.
			InputStream in = this.getClass().getResourceAsStream(strPath[id]);
			
			music=Manager.createPlayer(in, "audio/midi");
		
			
			
			
			// Prefetching comes before setVolume so that the player is realized and its controls
			// can be fetched.
			music.prefetch();
			// COMSOUND keeps the default of playing once.
			if(id!=COMSOUND){
			music.setLoopCount(-1);		// 当id不等于3的时候，他的循环就应该是是一直重复播放音乐的效果
			
			}
			setVolume();
			loadedMusicId = id;
		} catch (IOException e) {
		} catch (MediaException e) {
		}
		
	}
	
	/**
	 * 得到单例对象
	 */
	public static PlaySound getInstance(){
		if(SOUND==null){
			SOUND = new PlaySound();
		}
		return SOUND;
	}
	
	/**
	 * 设置当前音乐编号
	 * @param musicId
	 */
	public void setCurMusicId(int musicId){
		// 判断只有当music编号与musicId不同的时候，也就是要播放不同为音乐的时候
		if(music==null){
			 this.initMusic(musicId);
			 // With no player yet, the id is recorded even if loading failed, so playMusic retries
			 // that id.
			 curMusicId = musicId;
		}else if(curMusicId != musicId){
			this.stopMusic();						// 先停止原来声音的播放
			this.initMusic(musicId);				// 再初始化新的声音
		
			curMusicId = musicId;

		}
	}
	
	//播放音效
	public void playMusic() {
		// Any exception from loading or starting is ignored.
		if(musicNum > 0){
			try {
				if(music==null){
					this.initMusic(curMusicId);
				}
				music.start();
			} catch (Exception e) {}
		}
	}

	
	
	public void  stopMusic(){
		try {
			
			if(music!=null){
					music.stop();
					music.deallocate();
					music.close();
					music=null;
					// control belonged to the player just closed, so it is cleared and the next
					// player fetches its own.
					control = null;
			}
		} catch (Exception e) {
		}
}


	/*
	 * 设置音量
	 */
	public void setVolume(){

		// Does nothing without a player; otherwise the control is fetched once per player and
		// reused.
		if(music!=null){
			if(control==null){
				control=(VolumeControl)music.getControl("VolumeControl");
				control.setLevel(musicNum);
			}else{
				control.setLevel(musicNum);
			}
		}
	}
}
