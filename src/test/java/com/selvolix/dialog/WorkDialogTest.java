/*
 * Shows a WorkDialog over a plain activity. It then checks, through the dialog Robolectric saw
 * last, that the dialog is showing and that its content holds one view whose first child is a
 * progress bar.
 */
package com.selvolix.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkDialogTest {

	@Test
	public void showsTheWorkLayout() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new WorkDialog(activity).show();
		WorkDialog shown = (WorkDialog) ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		// android.R.id.content is the frame the dialog's layout goes into, so its only child is
		// that layout's root.
		ViewGroup content = shown.findViewById(android.R.id.content);
		assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof ProgressBar);
		assertEquals(1, content.getChildCount());
	}
}
