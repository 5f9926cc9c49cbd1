/*
 * Plays one track from a category list and steps through that list. onCreate reads the list and
 * the chosen entry's name, file name and 1-based position from the intent. playAudio then plays a
 * saved local copy directly, or builds a server URL and prepares it on a PlayTask worker. setPath
 * replaces the static MediaPlayer; once that player is prepared, the listener starts playback and
 * a once-per-second handler message that advances the clock and seek bar. Prev and next copy name,
 * fileurl and tagname from the neighbouring entry and call playAudio again.
 */
package com.selvolix.babysleep;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.selvolix.bean.MusicBean;
import com.selvolix.contact.Contact;
import com.selvolix.doamin.CheckWork;
import com.selvolix.download.FileUtils;
import com.selvolix.util.MusicUtils;

import java.io.File;
import java.util.List;

public class MusicPlayer extends BugActivity
{
	CheckWork checked=new CheckWork();
	private List<MusicBean> mp3Infos = null;
	 /**
	  * Overwritten by playAudio before every use.
	  */
	 private String url ="http://i01.c.aliimg.com/club/upload/2006/3/30/10369560_368f8262e.mp3";
	/**
	 * Working copy of tagname as a number, counted from 1: tagname "1" is the first list entry.
	 */
	private int tag;
	private ImageButton next;
	private ImageButton prev;
	private String tagname;
	private String name;
	private String fileurl;
	private String listsize;
	
	/**
	 * Parsed from the listsize extra; next stops when the position would go past it.
	 */
	private int mp3Infossize;
	
	private String type;
	
	/**
	 * Last nonzero playback position in milliseconds, shown as the current time and used as the
	 * seek bar's progress.
	 */
	private int curPosition;
	
	private SeekBar progress;
	
	private TextView currenttime;
	private TextView totaltime;
	private TextView titleTextView;
	private TextView percentTextView;
	private int typeId;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Views must be bound before bindevents attaches listeners to them and before playAudio
		// writes the title.
		bindViews();
		bindevents();
		Intent itent = getIntent();

		mp3Infos = (List<MusicBean>) this.getIntent().getExtras()
				.getSerializable("list");
		type = itent.getExtras().getString("type");
		name = itent.getExtras().getString("name");
		fileurl = itent.getExtras().getString("fileurl");
		tagname = itent.getExtras().getString("tagname");
		listsize = itent.getExtras().getString("listsize");
		typeId = itent.getIntExtra("typeId", -1);
		mp3Infossize = Integer.parseInt(listsize);
		playAudio();
		// init creates myHandler, which the prepared listener uses to start the clock loop.
		init();
	}
	private void bindevents()
	{
		prev.setOnClickListener(new OnClickListener() {
			public void onClick(View v) 
			{
				// Example: tagname "3" gives tag 2 and plays index 1, the second entry. Tagname
				// "1" gives tag 0, which means there is no earlier entry.
				tag = Integer.parseInt(tagname);
				tag--;        
				if (tag == 0) {
					Toast.makeText(MusicPlayer.this, "已经到第一页", Toast.LENGTH_LONG)
							.show();
				} else {
					fileurl = mp3Infos.get(tag-1).getName();// 网络链接的名称
					name = mp3Infos.get(tag-1).getRealname();// 歌曲描述
					tagname = mp3Infos.get(tag-1).getTagname();// 歌曲位置
					playAudio();
				}
			}
		});
		
		next.setOnClickListener(new OnClickListener() {
			public void onClick(View v)
			{
				// Example with five entries: tagname "5" gives tag 6, equal to mp3Infossize + 1,
				// so there is no next entry. Tagname "2" gives 3 and plays index 2.
				tag = Integer.parseInt(tagname);
				tag++;
				if (tag == mp3Infossize+1) {
					Toast.makeText(MusicPlayer.this, "已经到最后一页", Toast.LENGTH_LONG)
							.show();
				} else {
					fileurl = mp3Infos.get(tag-1).getName();// 网络链接的名称
					name = mp3Infos.get(tag-1).getRealname();// 歌曲描述
					tagname = mp3Infos.get(tag-1).getTagname();// 歌曲位置
					playAudio();
				}
			}
		});
		
		mPauseButton.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v)
			{
				doPauseResume();
			}
		});

		// 滚动条事件
		progress.setOnSeekBarChangeListener(seekbarChangeListener);
	
	}
	   private void playAudio()
	    {
		   // A copy saved under the track's display name takes priority and is prepared
		   // synchronously on the UI thread through setPath.
		   String files=Contact.sdCardMp3path+name+".mp3";
			File file=new File(files);
			if(file.exists())
			{
				url="file://"+files;
				titleTextView.setText(name);
				setPath(url);
			}
			else
			{
				// Category 1 files come from one server by file name alone; every other category
				// uses a second server, with the FileUtils.sd path in front.
				if (typeId==1) {
					  url =Contact.Server_baoyi_mp3+fileurl;
					  System.out.println("fileurl-----"+fileurl);
					  System.out.println("-------"+url);
				}
				else
				{
					  url =Contact.Server_web_mp3+FileUtils.sd+fileurl;
					  System.out.println("FileUtils.sd==="+FileUtils.sd);
					  System.out.println("fileurl===="+fileurl);
					  System.out.println("=========="+url);
				}
				 
					titleTextView.setText(name);
					// Remote sources are prepared on a background thread because setPath calls the
					// blocking prepare.
					new PlayTask(this).execute(url);
				
			}   
	    }
	   
	   
	   private void bindViews()
		    {
			   setContentView(R.layout.ui_audioplay);
			   progress = (SeekBar) this.findViewById(R.id.progress);

				currenttime = (TextView) this.findViewById(R.id.currenttime);
				totaltime = (TextView) this.findViewById(R.id.totaltime);
				titleTextView = (TextView) this.findViewById(R.id.titleTextView);
				percentTextView = (TextView) this.findViewById(R.id.percentTextView);// 缓冲的百分比
				mPauseButton = (ImageButton) this.findViewById(R.id.pause);
				prev = (ImageButton) this.findViewById(R.id.prev);
				next = (ImageButton) this.findViewById(R.id.next);
		    }

	public class PlayTask extends AsyncTask<String, String, Void>
	{
		Context curcontext;
		private int isdown;
		private ProgressDialog progressDialog = null;

		public PlayTask(Context contextObj)
		{
			curcontext = contextObj;
		}

		public void onPreExecute()
		{
			titleTextView.setText("正在为你缓冲歌曲,请稍候！");
			super.onPreExecute();
		}

		protected void onCancelled()
		{
			super.onCancelled();
		}

		/**
		 * Any exception from setPath lands here, including the one it throws after its second
		 * failed attempt. The error text is published, and the thread sleeps a second so the text
		 * stays visible before onPostExecute restores the track name.
		 */
		public Void doInBackground(String... url)
		{
			try
			{
				setPath(url[0]);

				isdown = 100;
			} catch (Exception e) {
				
				isdown = -100;
				   e.printStackTrace();
                 publishProgress("对不起，无法获取网络资源！");
                
                 try
                 {
                      Thread.sleep(1000L);
                  } catch (InterruptedException ie){
                      ie.printStackTrace();
                  }

			}
			return null;
		}

		protected void onProgressUpdate(String... text)
		{

			titleTextView.setText(text[0]);
		}

		public void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			titleTextView.setText(name);
			
		}
	}
	
/**
 * Switches between pause and play on the current player and refreshes the button icon; does
 * nothing before a player exists.
 */
private void doPauseResume()
{
	try
	{
		if(myMediaPlayer != null)
		{
			if(myMediaPlayer.isPlaying())
			{
				myMediaPlayer.pause();
			}
			else
			{
				myMediaPlayer.start();
			}
			setPauseButtonImage();
		}
	}catch(Exception e){}
}

/**
 * Static, so whichever instance calls setPath releases the player held here, even one created by
 * another MusicPlayer instance.
 */
public static MediaPlayer myMediaPlayer;

private Handler myHandler;

/**
 * Counts consecutive failed prepare attempts; reset to 0 after a success or after giving up.
 */
private int failplaysize;
private Uri uri;

	public void init()// 设置时间控件
	{
		myHandler = new Handler() {
			// 处理message发过来的信息
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1: {
					try {
						countTime();
					} catch (Exception e) {

						e.printStackTrace();
					}
					// Progress is in milliseconds, because onPrepared set the seek bar maximum to
					// the duration in milliseconds.
					progress.setProgress(curPosition);

					// Message 1 reschedules itself every second, driving the clock and the seek
					// bar, until onDestroy removes it.
					myHandler.sendEmptyMessageDelayed(1, 1000);
					break;
				}
				case 2: {

					break;
				}
				}
			}



			private void countTime() {
				if (myMediaPlayer != null) {

					// A zero position is ignored, so the last known position stays on screen.
					if (myMediaPlayer.getCurrentPosition() != 0) {
						curPosition = myMediaPlayer.getCurrentPosition();
					}
					// makeTimeString takes seconds: for example, 95000 ms becomes 95.
					currenttime.setText(MusicUtils.makeTimeString(
							MusicPlayer.this, curPosition / 1000) + "");
					if (myMediaPlayer.isPlaying()) {
						currenttime.setVisibility(View.VISIBLE);
					} else {
						// 暂停时让当前时间闪烁
						int vis = currenttime.getVisibility();
						// Each tick flips visibility, so the time shows for one second and hides
						// for the next.
						currenttime
								.setVisibility((vis == View.INVISIBLE) ? View.VISIBLE
										: View.INVISIBLE);
					}
				}
			}
		};
	}
	
	 public void setPath(String objPath)
	    {
	       try
	       {
	          uri = Uri.parse(objPath);
	          
	          // Releasing first keeps at most one player in the static field.
	          relasePlayer();
	           myMediaPlayer = new MediaPlayer();
	          myMediaPlayer.setOnPreparedListener(mediaPreparedListener);
	       
	         myMediaPlayer.setOnErrorListener(new OnErrorListener() {
	    		@Override
	    		public boolean onError(MediaPlayer mp, int what, int extra) {
	        		titleTextView.setText("不好意思，加载音乐失败");
	    			return false;
	    		}
	    	});
	         
	         myMediaPlayer.setOnBufferingUpdateListener(new OnBufferingUpdateListener() 
	          {
	                @Override
	                public void onBufferingUpdate(MediaPlayer mp, int bufferingProgress)
	                {
	                    // A value of 100 or more means the stream is fully buffered, so the
	                    // percentage is hidden.
	                    if(bufferingProgress >= 100)
	                    {//缓冲完成，表示歌曲加载完毕
	                    	
	                    	titleTextView.setText(name);
	                    	percentTextView.setVisibility(View.GONE);
	                    }
	                    else
	                    {//显示缓冲进度及百分比
	                    	percentTextView.setVisibility(View.VISIBLE);
	                    	titleTextView.setText(name);
	                    	percentTextView.setText("缓冲:"+bufferingProgress+"%");
	                    }
	                    
	                }
	          });
	          myMediaPlayer.setDataSource(this, uri);
	          
	          // prepare blocks until the source is ready; the prepared listener then starts
	          // playback.
	          myMediaPlayer.prepare();
	          // Reaching this line means success, so the retry count starts over for the next
	          // call.
	          failplaysize=0;
	       }
	       catch(Exception e)
	       {
	    	   // The first failure retries once with the same path. A second consecutive failure
	    	   // shows a toast and throws, with the count reset so the next track gets its retry.
	    	   failplaysize++;
	    	   if(failplaysize>=2)
	    	   {
	    		   failplaysize=0;
	    		   // setPath can run on the PlayTask worker thread, so the toast is posted to the
	    		   // UI thread.
	    		   runOnUiThread(new Runnable() {
	    			   public void run() {
	    				   Toast.makeText(MusicPlayer.this, "Mp3文件加载失败", Toast.LENGTH_LONG).show();
	    			   }
	    		   });
	    		   throw new RuntimeException("缓冲失败");
	    	   }
	         setPath(objPath); 
	       }
	    }
	 
	 private OnPreparedListener mediaPreparedListener = new OnPreparedListener(){
			

			public void onPrepared(MediaPlayer mp) 
			{
				
				// The duration in milliseconds becomes the seek bar maximum, so progress,
				// curPosition and seekTo share the same units.
				progress.setMax(myMediaPlayer.getDuration());
				//进度条基数
				myHandler.removeMessages(1);
				// Removing pending ticks first keeps a single clock loop running when a new track
				// is prepared while an old loop is still scheduled.
				myHandler.sendEmptyMessage(1);
				//开始播放
				myMediaPlayer.start();
				//设置button图片        
				setPauseButtonImage();
				totaltime.setText(MusicUtils.makeTimeString(MusicPlayer.this,myMediaPlayer.getDuration()/1000));

			}
			
		};

@Override
protected void onDestroy()
{
	super.onDestroy();
	// Stops the tick loop before releasing the player, so the handler stops rescheduling itself
	// once the screen is gone.
	myHandler.removeMessages(1);
	relasePlayer();
}

/**
 * reset and then release free the player; clearing the field makes doPauseResume, countTime and
 * setPauseButtonImage see no player.
 */
void relasePlayer()
{
	if(myMediaPlayer != null)
	{
		myMediaPlayer.reset();
		myMediaPlayer.release();
		myMediaPlayer = null;
	}
}

ImageButton mPauseButton;
                                        
/**
 * Shows the pause icon while playing and the play icon otherwise, including when no player exists.
 */
private void setPauseButtonImage()
{
	try
	{
		if (myMediaPlayer != null && myMediaPlayer.isPlaying()) {
			mPauseButton.setImageResource(android.R.drawable.ic_media_pause);
		} else {
			mPauseButton.setImageResource(android.R.drawable.ic_media_play);
		}
	}catch(Exception e){}
}
int failsizee=0;


//注册一个滚动条监听器
private OnSeekBarChangeListener seekbarChangeListener = new OnSeekBarChangeListener()
{
	public void onStopTrackingTouch(SeekBar seekBar){}//结束拖动
	public void onStartTrackingTouch(SeekBar seekBar){}//开始拖动
	public void onProgressChanged(SeekBar sb, int curP, boolean fromUser)
	{
		// Only user drags seek. The tick loop's setProgress calls also reach this listener and
		// must not seek the player back to its own position.
		if(fromUser)//判断是不是拖动
		{			
			myMediaPlayer.seekTo(curP);//设置进度
		}
	}
};
}
