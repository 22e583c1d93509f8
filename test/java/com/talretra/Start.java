/*
 * Launches the app's main activity under Robolectric and prints its shown views depth first, each
 * with its window position, size and any text.
 */
package com.talretra;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the module's app the way the device does (see the README) and prints what its first
 * screen shows: each visible view, where it is, and its text.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		String app = RuntimeEnvironment.getApplication().getPackageName();
		// The class is looked up by name at run time; if it is absent, Class.forName throws and
		// the test fails.
		Activity main = Quiz.start((Class<Activity>) Class.forName(app + ".main")).get();
		System.out.println(app + " shows:");
		print(main.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// Skipping a hidden view also skips its whole subtree.
		if (!view.isShown())
			return;
		int[] at = new int[2];
		view.getLocationInWindow(at);
		System.out.println(indent + view.getClass().getSimpleName() + " at " + at[0] + "," + at[1] + " size "
				+ view.getWidth() + "x" + view.getHeight()
				+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
		// Each level of nesting adds two spaces of indent.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
