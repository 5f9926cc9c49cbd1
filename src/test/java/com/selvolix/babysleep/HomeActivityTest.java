/*
 * Tests the home screen with Robolectric, without the stub server. The grid shows six category
 * tiles, and only the first tile's view is built with an animation. Tapping a tile opens the track
 * list with a category id, the floating sprite opens the recommended apps, and the sprite
 * animation starts again after the window is hidden and shown.
 */
package com.selvolix.babysleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.by.xiaowu.AppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void aTileOpensTheTrackListOfItsCategory() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		GridView grid = home.findViewById(R.id.gridview);
		assertEquals(6, grid.getChildCount());
		// A second activity that is only created gives an adapter to ask for fresh views: position
		// 0 comes with an animation and position 1 with none.
		GridView created = Robolectric.buildActivity(HomeActivity.class).create().get()
				.findViewById(R.id.gridview);
		assertNotNull(created.getAdapter().getView(0, null, created).getAnimation());
		assertNull(created.getAdapter().getView(1, null, created).getAnimation());

		grid.performItemClick(grid.getChildAt(2), 2, 0);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// Position 2 gives id 3, so the category id is the tile's position plus one.
		assertEquals(3, started.getIntExtra("id", -1));
	}

	@Test
	public void theSpriteOpensTheRecommendedApps() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.myFloatView1).performClick();
		assertEquals(AppsActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theSpriteHiddenAndShownAgainStepsOneFrameEvery130Milliseconds() {
		View window = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow()
				.getDecorView();
		// Hiding and then showing the decor view is what restarts the sprite frames counted below.
		window.dispatchWindowVisibilityChanged(View.GONE);
		window.dispatchWindowVisibilityChanged(View.VISIBLE);
		// Clearing the log first means only frames logged under the tag ada after the window came
		// back are counted.
		ShadowLog.clear();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		// One frame at once, then one every 130 ms: 11 in 1300 ms.
		assertEquals(11, ShadowLog.getLogsForTag("ada").size());
	}
}
