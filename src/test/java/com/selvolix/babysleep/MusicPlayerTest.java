/*
 * Tests the player screen. start() opens the track list for a category, taps a row and builds the
 * player from the intent that tap started, so the player gets exactly the extras the list hands
 * it. known() registers a duration for a URL with Robolectric's media player shadow, and the URL
 * used there says where the player is expected to stream from. Each test waits until the total
 * time shows, then checks the title, the play/pause icon, toasts at the list's ends, seeking while
 * paused, a local copy, a failed prepare or release on leaving.
 */
package com.selvolix.babysleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvolix.contact.Contact;
import com.selvolix.download.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import support.WithStubServer;

public class MusicPlayerTest extends WithStubServer {

	/** Opens the player as the track list does, from the track at position in category type. */
	private static ActivityController<MusicPlayer> start(int type, int position) {
		MainActivity list = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", type))
				.setup().get();
		ListView view = list.findViewById(R.id.showgridlist);
		// The position is passed as the row id too, as the track list test does.
		view.performItemClick(view.getChildAt(position), position, position);
		return Robolectric.buildActivity(MusicPlayer.class, shadowOf(list).getNextStartedActivity())
				.setup();
	}

	private static MusicPlayer open(int type, int position) {
		return start(type, position).get();
	}

	private static void known(String url, int millis) {
		// The shadow reports millis as the duration, with a preparation delay of zero.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),
				new ShadowMediaPlayer.MediaInfo(millis, 0));
	}

	private static String text(MusicPlayer player, int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	private static boolean shows(MusicPlayer player, int id, int drawable) {
		Drawable shown = ((ImageButton) player.findViewById(id)).getDrawable();
		// Each getDrawable call gives a new Drawable instance, so the constant states are compared
		// instead.
		return shown.getConstantState().equals(player.getDrawable(drawable).getConstantState());
	}

	@Test
	public void streamsTheTappedTrackAndStepsThroughTheList() throws Exception {
		// Category 1 streams from Server_baoyi_mp3 using the bare file name.
		known(Contact.Server_baoyi_mp3 + "xiaotuziguaiguai.mp3", 185000);
		known(Contact.Server_baoyi_mp3 + "guitusaipao.mp3", 3725000);
		MusicPlayer player = open(1, 0);
		// 185000 ms is 185 s, which shows as 3:05.
		waitFor(() -> text(player, R.id.totaltime).equals("3:05"));
		assertEquals("小兔子乖乖", text(player, R.id.titleTextView));
		assertEquals(true, shows(player, R.id.pause, android.R.drawable.ic_media_pause));

		// At position 0, prev only shows a toast. The next tap then moves to position 1, which
		// shows the track did not change.
		player.findViewById(R.id.prev).performClick();
		assertEquals("已经到第一页", ShadowToast.getTextOfLatestToast());

		player.findViewById(R.id.next).performClick();
		// 3725000 ms is 1 h 2 min 5 s, so a track an hour or longer gains an hours field.
		waitFor(() -> text(player, R.id.totaltime).equals("1:02:05"));
		assertEquals("龟兔赛跑", text(player, R.id.titleTextView));
		// The static myMediaPlayer is the live player. Firing its error listener replaces the
		// title with an error text.
		shadowOf(MusicPlayer.myMediaPlayer).invokeErrorListener(1, 0);
		assertEquals("不好意思，加载音乐失败", text(player, R.id.titleTextView));
	}

	@Test
	public void pauseSeekAndResumeAndTheLastTrackHasNoNext() throws Exception {
		// Category 2 streams from Server_web_mp3 with FileUtils.sd put before the file name,
		// unlike category 1.
		known(Contact.Server_web_mp3 + FileUtils.sd + "yonge.mp3", 60000);
		// Position 2 is the last of category 2's three tracks, which is why next later has nowhere
		// to go.
		MusicPlayer player = open(2, 2);
		waitFor(() -> text(player, R.id.totaltime).equals("1:00"));

		player.findViewById(R.id.pause).performClick();
		assertEquals(true, shows(player, R.id.pause, android.R.drawable.ic_media_play));
		SeekBar bar = player.findViewById(R.id.progress);
		assertEquals(60000, bar.getMax());
		// This reports a user drag (fromUser true) to 42000 ms. One second of main-looper time
		// lets the periodic update show 0:42 while playback is paused.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 42000, true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("0:42", text(player, R.id.currenttime));
		player.findViewById(R.id.pause).performClick();
		assertEquals(true, shows(player, R.id.pause, android.R.drawable.ic_media_pause));

		player.findViewById(R.id.next).performClick();
		assertEquals("已经到最后一页", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playsTheLocalCopyWhenThereIsOne() throws Exception {
		File folder = Files.createTempDirectory("mp3").toFile();
		Contact.sdCardMp3path = folder.getPath() + "/";
		File copy = new File(folder, "静夜思.mp3");
		copy.createNewFile();
		known("file://" + copy.getPath(), 30000);
		MusicPlayer player = open(2, 0);
		waitFor(() -> text(player, R.id.totaltime).equals("0:30"));
		assertEquals("静夜思", text(player, R.id.titleTextView));
	}

	@Test
	public void aStreamThatCannotBePreparedSaysSo() throws Exception {
		// Nothing is registered with known() for this track. The test expects the error title and
		// a toast first, and the track's name again afterwards.
		MusicPlayer player = open(3, 1);
		waitFor(() -> text(player, R.id.titleTextView).equals("对不起，无法获取网络资源！"));
		assertEquals("Mp3文件加载失败", ShadowToast.getTextOfLatestToast());
		waitFor(() -> text(player, R.id.titleTextView).equals("如梦令"));
	}

	@Test
	public void leavingThePlayerStopsItsClockAndReleasesThePlayer() throws Exception {
		known(Contact.Server_baoyi_mp3 + "xiaotuziguaiguai.mp3", 185000);
		ActivityController<MusicPlayer> controller = start(1, 0);
		waitFor(() -> text(controller.get(), R.id.totaltime).equals("3:05"));
		// After the full shutdown the static player must be null and no task may be left on the
		// main looper, so no update keeps firing once the screen is gone.
		controller.pause().stop().destroy();
		assertNull(MusicPlayer.myMediaPlayer);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}
}
