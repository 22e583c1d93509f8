/*
 * Test support shared by the apps' Robolectric tests. start sets up the media shadows and a map
 * from asset offsets to asset names, builds the activity, then posts a watcher that runs every 10
 * ms on the main looper and hands each newly shown dialog to the next action queued by when or
 * answer. A test queues its answers before the click that opens the dialogs, then lets time pass
 * with idle so the watcher and the app's delayed work can run. The queue and the last answered
 * dialog are static, shared by all callers, and reset by each start. dialog, texts, music and
 * sounds read back what the app shows and plays; the last two read private fields through
 * reflection.
 */
package com.talretra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/** What the four apps' tests share: start an app, let time pass, answer its dialogs, hear its sounds. */
public final class Quiz {
	/** Closes a dialog without pressing a button. */
	public static final int CLOSE = 0;
	/**
	 * First in, first out: each new dialog takes one action, in the order the dialogs show.
	 */
	private static final ArrayDeque<Consumer<AlertDialog>> actions = new ArrayDeque<Consumer<AlertDialog>>();
	/**
	 * The dialog already handed to an action. getLatestDialog keeps returning it while it shows,
	 * so without this it would be handled again on every tick.
	 */
	private static Dialog answered;
	/**
	 * Bound to the main looper, so the watcher runs only while the test lets that looper run,
	 * through idle or the app's own waits.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Starts the app's main as the device does, with a media decoder and players that throw on a
	 * call after release, and runs its activity_create.
	 */
	public static <T extends Activity> ActivityController<T> start(Class<T> main) throws IOException {
		// Every media source reports a 1000 ms length and no preparation delay, so a prepare
		// finishes at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// EMULATE makes a call in a wrong state, such as after release, act as on a device instead
		// of passing silently.
		ShadowMediaPlayer.setCreateListener(
				(player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		// Maps an asset's start offset to its name. A player opened on an asset's file descriptor
		// gets a data source made from the descriptor and its offset, so this map lets that source
		// read as the asset's name.
		HashMap<Long, String> assets = new HashMap<Long, String>();
		AssetManager manager = RuntimeEnvironment.getApplication().getAssets();
		for (String name : manager.list(""))
			try (AssetFileDescriptor fd = manager.openFd(name)) {
				assets.put(fd.getStartOffset(), name);
			} catch (IOException compressed) {
			}
		// An offset found in the map becomes the asset name, so DataSource.toDataSource(name) in
		// music compares equal; any other descriptor keeps a "descriptor@offset" form.
		DataSource.setFileDescriptorTransform((fd, offset) -> assets.getOrDefault(offset, fd + "@" + offset));
		// Clears what an earlier test left, so a stale action cannot answer this app's dialogs.
		actions.clear();
		answered = null;
		ActivityController<T> controller = Robolectric.buildActivity(main).setup();
		// A second start in one test (after destroying the first activity) would otherwise leave
		// two watchers polling.
		handler.removeCallbacks(watcher);
		handler.post(watcher);
		// Lets the watcher run once and lets the work posted while the activity was created run.
		idle(10);
		return controller;
	}

	/** Lets ms of time pass on the main looper. */
	public static void idle(long ms) {
		// Moves the looper's clock ahead by ms and runs every task that falls due within that
		// time, in order.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Does action to the next dialog that shows, after the dialogs already queued. */
	public static void when(Consumer<AlertDialog> action) {
		// The action must be queued before its dialog is seen by the watcher; a dialog that
		// arrives with the queue empty fails the test.
		actions.add(action);
	}

	/** Every 10 ms: acts on a dialog that has shown since, and fails on one that no test awaits. */
	private static final Runnable watcher = new Runnable() {
		@Override
		public void run() {
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Acts only on a dialog that is showing and differs from the last one handled; a
			// dialog closed before the next tick is never handled.
			if (dialog != null && dialog != answered && dialog.isShowing()) {
				answered = dialog;
				// Throwing here fails the test instead of leaving an unexpected dialog open; the
				// message gives its title, text and buttons.
				if (actions.isEmpty())
					throw new AssertionError("A dialog that no test awaits: " + dialog());
				// Only AlertDialogs are expected; any other kind of dialog fails this cast.
				actions.poll().accept((AlertDialog) dialog);
			}
			// Reposts itself; after the throw above it is no longer reposted.
			handler.postDelayed(this, 10);
		}
	};

	/**
	 * Answers the next dialog that shows: types text into its field (unless null), then presses
	 * the DialogInterface.BUTTON_* button, or closes it without one (CLOSE).
	 */
	public static void answer(int button, String text) {
		when(dialog -> {
			// field returns null when the dialog holds no EditText, so text must be null for such
			// a dialog.
			if (text != null)
				field(dialog.getWindow().getDecorView()).setText(text);
			// cancel, not dismiss, so the dialog closes as a cancel, just as the back key would
			// close it.
			if (button == CLOSE)
				dialog.cancel();
			else
				dialog.getButton(button).performClick();
		});
	}

	/** The message, title and shown buttons of the latest dialog, as "title: message [buttons]". */
	public static String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		StringBuilder buttons = new StringBuilder();
		// Goes through -1, -2, -3, which are BUTTON_POSITIVE, NEGATIVE and NEUTRAL, listing only
		// the visible ones. For example, a title "Quit  ?", a message "Quit X ?" and buttons Yes
		// and No give "Quit  ?: Quit X ? [Yes No]".
		for (int which = -1; which >= -3; which--)
			if (dialog.getButton(which).getVisibility() == View.VISIBLE)
				buttons.append(buttons.length() > 0 ? " " : "").append(dialog.getButton(which).getText());
		ShadowAlertDialog shadow = shadowOf(dialog);
		return shadow.getTitle() + ": " + shadow.getMessage() + " [" + buttons + "]";
	}

	/** Whether the latest dialog still shows. */
	public static boolean dialogShowing() {
		// The latest dialog stays the same object after it closes, so this is false once it has
		// been answered or closed.
		return ShadowDialog.getLatestDialog().isShowing();
	}

	/** The texts of the visible views inside view, in order. */
	public static List<String> texts(View view) {
		ArrayList<String> texts = new ArrayList<String>();
		// isShown needs the view and all of its ancestors to be visible, so the texts of a hidden
		// panel are left out. Buttons and fields are TextViews and count too, in depth-first
		// order.
		if (view.isShown() && view instanceof TextView)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}

	/**
	 * The first EditText found depth-first in the view tree, or null.
	 */
	private static EditText field(View view) {
		if (view instanceof EditText)
			return (EditText) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = field(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	/** What a MediaPlayerWrapper plays: its file, its player's state, and "looping" when it loops. */
	public static String music(Object mediaPlayerWrapper) throws Exception {
		// Reads the wrapper's private field player by reflection.
		MediaPlayer player = (MediaPlayer) get(mediaPlayerWrapper, "player");
		ShadowMediaPlayer shadow = shadowOf(player);
		String file = null;
		// Finds the top-level asset whose data source matches the player's; when none matches,
		// file stays null and prints as "null".
		for (String name : RuntimeEnvironment.getApplication().getAssets().list(""))
			if (DataSource.toDataSource(name).equals(shadow.getDataSource()))
				file = name;
		boolean looping = shadow.getState() != ShadowMediaPlayer.State.END && player.isLooping();
		return file + " " + shadow.getState() + (looping ? " looping" : "");
	}

	/** The sounds that a SoundPoolWrapper played, oldest first. */
	@SuppressWarnings("unchecked")
	public static List<ShadowSoundPool.Playback> sounds(Object soundPoolWrapper) throws ReflectiveOperationException {
		// Reads the wrapper's field pool, then the private list playedSounds of Robolectric's
		// SoundPool shadow.
		return (List<ShadowSoundPool.Playback>) get(shadowOf((android.media.SoundPool) get(soundPoolWrapper, "pool")),
				"playedSounds");
	}

	private static Object get(Object owner, String name) throws ReflectiveOperationException {
		// getDeclaredField sees only fields declared by the object's own class, not inherited
		// ones.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
