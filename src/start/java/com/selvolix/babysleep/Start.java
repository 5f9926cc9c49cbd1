/*
 * A Robolectric test used as a launcher. It starts the stub server, points the app at it, lists
 * the activities that answer the launcher intent, and builds the chosen activity through its
 * lifecycle. It then runs the main looper for about two seconds and walks the view tree, printing
 * one indented line for each visible view.
 */
package com.selvolix.babysleep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvolix.widget.ButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The app's start here: with the stub server running and the app pointed at it, launches the
 * launcher activity HomeActivity (or another, -Dactivity=NAME) under Robolectric, lets it
 * load for two seconds and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		StubServer server = StubServer.start();
		server.pointApp();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The activity system property takes the fully qualified name of the class to start.
		String name = System.getProperty("activity", HomeActivity.class.getName());
		for (ResolveInfo launcher : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0)) {
			System.out.println("launcher: " + launcher.activityInfo.name);
		}
		// setup runs create, start and resume, so the screen is laid out before the waiting
		// begins.
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class))
				.setup().get();
		// Work that background tasks post to the main thread runs only when the paused looper is
		// idled. The looper is therefore idled 20 times with a 100 ms sleep between each.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		// A final idle runs whatever was posted during the last sleep.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("screen of " + name + ":");
		print(activity.getWindow().getDecorView(), "  ");
		server.stop();
	}

	private static void print(View view, String indent) {
		// Hidden and gone views are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String line = view.getClass().getSimpleName();
		// Views without an id have NO_ID, which is -1, and get no name.
		if (view.getId() > 0) {
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		}
		// ButtonView is tested before ImageView because it is one; a Button is a TextView and
		// shows its text.
		if (view instanceof ButtonView) {
			line += " tile of category " + ((ButtonView) view).getType();
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line += " \"" + ((TextView) view).getText() + "\"";
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			line += " showing " + ((ImageView) view).getDrawable().getClass().getSimpleName();
		}
		System.out.println(indent + line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
