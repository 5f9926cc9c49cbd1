/*
 * Tests the track list of one category. open() passes the category number as the id extra, as a
 * home tile does. The tests check the rows and the extras a tap hands to the player, and that a
 * number with no category gives an empty list whose taps start nothing. They also check that ini()
 * returns the catalog the stub server serves and keeps it in shared preferences with its fetch
 * time.
 */
package com.selvolix.babysleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import com.selvolix.bean.MusicBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import support.WithStubServer;

public class MainActivityTest extends WithStubServer {

	private static MainActivity open(int type) {
		return Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", type))
				.setup().get();
	}

	@Test
	public void listsTheTracksOfTheCategoryAndOpensThePlayer() {
		MainActivity activity = open(2);
		ListView list = activity.findViewById(R.id.showgridlist);
		assertEquals(3, list.getAdapter().getCount());
		// Category 2 has three tracks, and the second row is the one tapped next.
		assertEquals("春晓", ((TextView) list.getChildAt(1).findViewById(R.id.itemText)).getText());

		// The intent carries the row's name and file, the category as a string tag, and the list
		// size as a string. The whole list goes as a serializable extra, which the player later
		// uses to step between tracks.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent player = shadowOf(activity).getNextStartedActivity();
		assertEquals(MusicPlayer.class.getName(), player.getComponent().getClassName());
		assertEquals("春晓", player.getStringExtra("name"));
		assertEquals("chunxiao.mp3", player.getStringExtra("fileurl"));
		assertEquals("2", player.getStringExtra("tagname"));
		assertEquals("3", player.getStringExtra("listsize"));
		assertEquals(2, player.getIntExtra("typeId", -1));
		List<?> tracks = (List<?>) player.getSerializableExtra("list");
		// The third entry is the track at position 2, so the list keeps the catalog's order.
		assertEquals("咏鹅", ((MusicBean) tracks.get(2)).getRealname());
	}

	@Test
	public void aNumberOutsideTheCategoriesListsNothingAndTapsDoNothing() {
		MainActivity activity = open(7);
		ListView list = activity.findViewById(R.id.showgridlist);
		assertEquals(0, list.getAdapter().getCount());
		// The empty list has no rows, so a null view is passed. The click must still not throw or
		// start anything.
		list.performItemClick(null, 0, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void iniKeepsTheServedCatalogWithItsTime() {
		long before = System.currentTimeMillis();
		String xml = open(1).ini();
		assertTrue(xml.contains("守株待兔"));
		SharedPreferences kept = RuntimeEnvironment.getApplication()
				.getSharedPreferences("xmldata", Context.MODE_PRIVATE);
		assertEquals(xml, kept.getString("xmldata", null));
		// The stored time is only checked to be no earlier than the test's start, so any clock
		// reading taken during ini() passes.
		assertTrue(kept.getLong("updatetime", 0) >= before);
	}
}
