/*
 * Abstract JUnit suite of the behavior that the four apps share. A subclass passes its main class,
 * its strings and intro texts, and says which picture was drawn last and which sound marks a right
 * answer. Each test starts the app with launch and reaches its views through the activity's public
 * fields named "_" plus a name, whose getObject gives the view. It queues dialog answers before
 * the click that opens the dialogs, lets time pass with Quiz.idle, and checks the texts shown, the
 * music and sound players, the files in the cache folder and the drawn bitmaps. The protected
 * check methods take app-specific values and run only when a subclass's own tests call them.
 */
package com.talretra;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.IntSupplier;

/**
 * The jobs that the four apps share, each run through the app's own main as Robolectric starts
 * it, and checks of the jobs that some of them have. A subclass names the app and what it shows.
 */
public abstract class QuizJobs {
	/**
	 * Drives the activity's lifecycle (pause, resume, stop, destroy); set again, together with m,
	 * by each launch.
	 */
	protected ActivityController<? extends Activity> controller;
	protected Activity m;

	private final Class<? extends Activity> main;
	private final String quitName, introMusic, backMusic;
	private final List<String> intro;

	/**
	 * The app's main class, the game name in its quit questions, its intro music, the music that
	 * BACK from a game plays, and the texts that its intro panel shows.
	 */
	protected QuizJobs(Class<? extends Activity> main, String quitName, String introMusic, String backMusic,
			String... intro) {
		this.main = main;
		this.quitName = quitName;
		this.introMusic = introMusic;
		this.backMusic = backMusic;
		this.intro = Arrays.asList(intro);
	}

	/** The file of the picture drawn last, and its game's name. */
	protected abstract List<Object> drawn();

	/** The sound id that a right answer plays. */
	protected abstract int winSound();

	/**
	 * A test may launch more than once, after destroying the first activity, to check what a new
	 * start reads back.
	 */
	protected void launch() throws Exception {
		controller = Quiz.start(main);
		m = controller.get();
	}

	/** The view that the layout bound to the activity's field _name. */
	@SuppressWarnings("unchecked")
	protected <V extends View> V view(String name) throws ReflectiveOperationException {
		// getField sees only public fields; the wrapper's getObject is called reflectively because
		// the wrapper types differ from view to view.
		Object wrapper = m.getClass().getField("_" + name).get(m);
		return (V) wrapper.getClass().getMethod("getObject").invoke(wrapper);
	}

	protected String text(String name) throws ReflectiveOperationException {
		return ((TextView) view(name)).getText().toString();
	}

	protected void click(String name) throws ReflectiveOperationException {
		view(name).performClick();
	}

	protected String music() throws Exception {
		// _mp is a static field of the main class, hence get(null).
		return Quiz.music(main.getField("_mp").get(null));
	}

	private List<String> names() throws ReflectiveOperationException {
		// The four answer buttons, in screen order.
		return Arrays.asList(text("noma"), text("nomb"), text("nomc"), text("nomd"));
	}

	private boolean anyEnabled() throws ReflectiveOperationException {
		return view("noma").isEnabled() || view("nomb").isEnabled() || view("nomc").isEnabled() || view("nomd").isEnabled();
	}

	/** Presses the right name, or a wrong one. */
	protected void answer(boolean right) throws ReflectiveOperationException {
		// flgalbl holds the right name. The first button whose text equals it (right) or differs
		// from it (wrong) is clicked; if none fits, nothing is clicked.
		for (String button : new String[] { "noma", "nomb", "nomc", "nomd" })
			if (text(button).equals(text("flgalbl")) == right) {
				click(button);
				return;
			}
	}

	/** Answers every question left, each after the flash of the one before. */
	protected void play(boolean right) throws ReflectiveOperationException {
		// questionlbl counts the questions left. For example, with "10" this answers ten times.
		for (int left = Integer.parseInt(text("questionlbl")); left > 0; left--) {
			answer(right);
			// 1100 ms passes the point, between 1000 and 1100 ms, at which the next question
			// shows.
			Quiz.idle(1100);
		}
	}

	/**
	 * Sends both halves of a key press, as the device does.
	 */
	private void pressBack() {
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void launchShowsTheIntroAndPlaysItsMusic() throws Exception {
		launch();
		// The texts must match in number and order, as Quiz.texts walks the intro panel
		// depth-first.
		assertEquals(intro, Quiz.texts(view("intropnl")));
		assertFalse(view("gamepnl").isShown());
		assertEquals(introMusic + " STARTED looping", music());
	}

	/**
	 * Native graphics gives bitmaps real pixels, so sameAs can compare the picture shown with the
	 * asset decoded from disk.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void startShowsAQuestion() throws Exception {
		launch();
		click("startbtn");
		assertFalse(view("intropnl").isShown());
		assertTrue(view("gamepnl").isShown());
		Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) view("flaga")).getDrawable()).getBitmap();
		assertTrue(BitmapFactory.decodeStream(m.getAssets().open((String) drawn().get(0))).sameAs(shown));
		assertEquals(drawn().get(1), text("flgalbl"));
		// The four names on the buttons differ from each other, and one of them is the right one.
		assertEquals(4, new HashSet<String>(names()).size());
		assertTrue(names().contains(text("flgalbl")));
		assertEquals(Arrays.asList("SCORE: 0", "10", "0", "0", "0:0"), Arrays.asList(text("scorelbl"),
				text("questionlbl"), text("goodlbl"), text("wronglbl"), text("timelbl")));
		// Once a game starts, the intro player stays prepared but no longer plays.
		assertEquals(introMusic + " PREPARED looping", music());
	}

	@Test
	public void answersScoreSoundAndMoveOnAfterTheFlash() throws Exception {
		launch();
		click("startbtn");
		ShadowChoreographer.setPaused(true); // no animation frame moves the clock ahead of the timers
		String first = text("flgalbl");
		answer(true);
		assertEquals(Arrays.asList("GOOD", "SCORE: 10", "1"), Arrays.asList(text("winlbl"), text("scorelbl"), text("goodlbl")));
		// The first sound played after the answer.
		ShadowSoundPool.Playback played = Quiz.sounds(m.getClass().getField("_sp").get(m)).get(0);
		assertEquals(winSound(), played.soundId);
		assertEquals(1f, played.rate, 0);
		assertFalse(anyEnabled());
		// At 1000 ms the flash still shows the same question; by 1100 ms the next one has come.
		Quiz.idle(1000);
		assertEquals("10", text("questionlbl"));
		Quiz.idle(100);
		assertEquals("9", text("questionlbl"));
		assertNotEquals(first, text("flgalbl"));
		assertTrue(names().contains(text("flgalbl")));
		assertTrue(view("noma").isEnabled() && view("nomd").isEnabled());
		// Frames may run again; the rest of the test checks a wrong answer with the looper moving
		// normally.
		ShadowChoreographer.setPaused(false);
		answer(false);
		assertEquals(Arrays.asList("WRONG", "1", "SCORE: 10"), Arrays.asList(text("winlbl"), text("wronglbl"), text("scorelbl")));
		assertEquals(1f, Quiz.sounds(m.getClass().getField("_sp").get(m)).get(1).rate, 0);
		assertFalse(anyEnabled());
		Quiz.idle(1100);
		assertEquals("8", text("questionlbl"));
	}

	@Test
	public void theClockCountsWhilePlayingAndStopsWhilePaused() throws Exception {
		launch();
		click("startbtn");
		// 65000 ms reads "1:5": minutes and seconds, with no zero padding.
		Quiz.idle(65000);
		assertEquals("1:5", text("timelbl"));
		// While paused, five seconds leave the clock unchanged and the music does not play.
		controller.pause();
		Quiz.idle(5000);
		assertEquals("1:5", text("timelbl"));
		assertFalse(music().contains("STARTED"));
		controller.resume();
		Quiz.idle(1000);
		assertEquals("1:6", text("timelbl"));
		// After resume one more second counts, and the intro player is prepared again but not
		// playing.
		assertEquals(introMusic + " PREPARED looping", music());
	}

	@Test
	public void backGoesToTheIntroAndItsMusic() throws Exception {
		launch();
		click("startbtn");
		click("backbtn");
		assertTrue(view("intropnl").isShown());
		assertFalse(view("gamepnl").isShown());
		// startsWith, since the state of looping is not checked for this music.
		assertTrue(music().startsWith(backMusic + " STARTED"));
	}

	@Test
	public void exitAsksAndQuitsOnlyOnYes() throws Exception {
		launch();
		// Queued before the click, so No answers the box that the click opens.
		Quiz.answer(BUTTON_NEGATIVE, null);
		click("xitbtn");
		// The title has two spaces before "?", and its buttons read Yes then No.
		assertEquals("Quit  ?: Quit " + quitName + " ? [Yes No]", Quiz.dialog());
		assertFalse(m.isFinishing());
		assertEquals(introMusic + " STARTED looping", music());
		Quiz.answer(BUTTON_POSITIVE, null);
		click("xitbtn");
		assertTrue(m.isFinishing());
		// The app releases its player when it quits.
		assertTrue(music().contains(" END"));
		controller.pause();
	}

	@Test
	public void theBackKeyQuitsOnlyOnQuit() throws Exception {
		launch();
		// The first back press is answered with the negative button, the second closes the box
		// with no button; neither quits.
		for (int answer : new int[] { BUTTON_NEGATIVE, Quiz.CLOSE }) {
			Quiz.answer(answer, null);
			pressBack();
			assertFalse(m.isFinishing());
		}
		// Reads the second box, the one closed without a button; its positive button is Quit and
		// its negative one Cancel.
		assertEquals(": Dou you want to Quit " + quitName + " ? [Quit Cancel]", Quiz.dialog());
		Quiz.answer(BUTTON_POSITIVE, null);
		pressBack();
		assertTrue(m.isFinishing());
		controller.pause();
	}

	@Test
	public void aBoxStillOpenOnPauseIsClosed() throws Exception {
		launch();
		// Instead of pressing a button, the action pauses the activity while the box is open; the
		// test expects the app to close the box on pause without quitting.
		Quiz.when(dialog -> controller.pause());
		click("xitbtn");
		assertFalse(Quiz.dialogShowing());
		assertFalse(m.isFinishing());
	}

	/** LEVEL takes 10 to max questions; outside that it complains, with the toast where the app has one. */
	protected void checkLevel(int max, boolean toast, IntSupplier number) throws Exception {
		launch();
		// Each value goes into its own LEVEL box; the last accepted one, 20, is the level that the
		// game later starts with.
		for (int accepted : new int[] { max, 10, 20 }) {
			Quiz.answer(BUTTON_POSITIVE, Integer.toString(accepted));
			click("levelbtn");
		}
		// The LEVEL box has an empty message and an OK button.
		assertEquals("Select Number of Question:  [OK]", Quiz.dialog());
		for (int refused : new int[] { 9, max + 1 }) {
			Quiz.answer(BUTTON_POSITIVE, Integer.toString(refused));
			// Two actions per refusal: the first enters the value in the LEVEL box, the second
			// presses OK on the complaint box that follows.
			Quiz.answer(BUTTON_POSITIVE, null);
			click("levelbtn");
			assertEquals("Oooops: Questions Number Must  Between 10-" + max + " [OK]", Quiz.dialog());
			// getTextOfLatestToast gives null when no toast has shown, which is what an app
			// without the toast must give.
			assertEquals(toast ? "Question Number Set To 10 " : null, ShadowToast.getTextOfLatestToast());
			// After each refusal the value read through number is 10.
			assertEquals(10, number.getAsInt());
		}
		click("startbtn");
		// Even after those refusals, the game starts with the 20 questions accepted last.
		assertEquals("20", text("questionlbl"));
	}

	/** The box at the end of a game, title then score, time and RESTART, which starts a new game. */
	protected void checkGameOver(String afterRight) throws Exception {
		launch();
		click("startbtn");
		// Presses RESTART on the box at the end of the first game.
		Quiz.answer(BUTTON_POSITIVE, null);
		play(true);
		// Ten right answers of 10 points each give "Score 100"; the time is matched as any minutes
		// and seconds.
		assertTrue(Quiz.dialog(), Quiz.dialog().matches(": " + afterRight + " : Score 100  Wrong 0 Good 10 Time \\d+:\\d+ \\[RESTART\\]"));
		// RESTART opens a fresh game at once.
		assertEquals(Arrays.asList("SCORE: 0", "10"), Arrays.asList(text("scorelbl"), text("questionlbl")));
		assertTrue(view("gamepnl").isShown());
		Quiz.answer(BUTTON_POSITIVE, null);
		play(false);
		// The second game, all wrong, ends with GAME OVER and a score of 0.
		assertTrue(Quiz.dialog(), Quiz.dialog().matches(": GAME OVER : Score 0  Wrong 10 Good 0 Time \\d+:\\d+ \\[RESTART\\]"));
		assertEquals("10", text("questionlbl"));
	}

	protected List<String> scores() throws ReflectiveOperationException {
		// The table's lines as the list's adapter holds them.
		Adapter lines = ((ListView) view("listview1")).getAdapter();
		List<String> table = new ArrayList<String>();
		for (int i = 0; i < lines.getCount(); i++)
			table.add((String) lines.getItem(i));
		return table;
	}

	private Path cache(String file) {
		// The activity's cache folder, the one that File.getDirInternalCache returns.
		return m.getCacheDir().toPath().resolve(file);
	}

	/** A first launch writes the default table, SCORES shows it, a later launch reads it back. */
	protected void checkScoreTable(List<String> names) throws Exception {
		launch();
		// The first launch writes the default table: nine lines, from 90 for the first name down
		// to 10 for the ninth.
		assertEquals("90", Files.readAllLines(cache("score.txt")).get(0));
		assertEquals(names, Files.readAllLines(cache("names.txt")));
		click("scrbtn");
		assertEquals(9, scores().size());
		assertEquals("1 - " + names.get(0) + "  90", scores().get(0));
		assertEquals("9 - " + names.get(8) + "  10", scores().get(8));
		click("scrbackbtn");
		assertFalse(view("scrpanel").isShown());
		controller.pause().stop().destroy();
		// After destroying the first activity, the names are rewritten on disk; the next launch
		// showing BOB proves it reads the file instead of writing the defaults again.
		Files.write(cache("names.txt"), Arrays.asList("BOB", "2", "3", "4", "5", "6", "7", "8", "9"));
		launch();
		click("scrbtn");
		assertEquals("1 - BOB  90", scores().get(0));
	}

	/** A game of 100 asks for initials, keeps three letters at the first rank, moves the others down, and saves them. */
	protected void checkHighScore(String second, String... initials) throws Exception {
		launch();
		click("startbtn");
		// One queued answer for each initials box, used in order; the initials that end up saved
		// are JOE.
		for (String entered : initials)
			Quiz.answer(BUTTON_POSITIVE, entered);
		play(true);
		assertEquals("Save Score: Enter Your Initial [Done]", Quiz.dialog());
		// The new score takes the first rank and the old first entry, with 90, moves to the
		// second.
		assertEquals(Arrays.asList("1 - JOE  100", "2 - " + second + "  90"), scores().subList(0, 2));
		// The new top score and name are saved at once, and the last launch reads them back.
		assertEquals("100", Files.readAllLines(cache("score.txt")).get(0));
		assertEquals("JOE", Files.readAllLines(cache("names.txt")).get(0));
		controller.pause().stop().destroy();
		launch();
		click("scrbtn");
		assertEquals("1 - JOE  100", scores().get(0));
	}

	/** LEVEL 100: a hundred pictures, each new and named on a button, then the intro, table and initials. */
	protected void checkHundredQuestions() throws Exception {
		launch();
		Quiz.answer(BUTTON_POSITIVE, "100");
		click("levelbtn");
		click("startbtn");
		Quiz.answer(BUTTON_POSITIVE, "JOE");
		// A picture already shown makes add return false, so the app must not repeat a picture
		// within 100 questions.
		HashSet<Object> shown = new HashSet<Object>();
		for (int left = 100; left > 0; left--) {
			assertEquals(Integer.toString(left), text("questionlbl"));
			assertTrue(shown.add(drawn().get(0)));
			assertEquals(drawn().get(1), text("flgalbl"));
			assertTrue(names().contains(text("flgalbl")));
			answer(true);
			Quiz.idle(1100);
		}
		assertEquals("Save Score: Enter Your Initial [Done]", Quiz.dialog());
		// After the last answer the buttons stay disabled, and the intro panel shows again.
		assertFalse(anyEnabled());
		assertTrue(view("intropnl").isShown());
		assertFalse(view("gamepnl").isShown());
		assertTrue(scores().get(0), scores().get(0).startsWith("1 - JOE  "));
	}

	/** A game that beats no score shows the table as it was. */
	protected void checkNoHighScore(String first) throws Exception {
		launch();
		click("startbtn");
		// Ten wrong answers score 0, below every score in the table.
		play(false);
		assertTrue(view("scrpanel").isShown());
		assertEquals(9, scores().size());
		assertEquals("1 - " + first + "  90", scores().get(0));
	}

	private Bitmap drawing(String panel) throws ReflectiveOperationException {
		// The panel's background, the bitmap that CanvasWrapper draws on.
		return ((BitmapDrawable) view(panel).getBackground()).getBitmap();
	}

	/** The orange band of image268.jpg (its rows 48 to 79 of 128) drawn from top to 128, in both bar panels. */
	private void assertBars(int top) throws ReflectiveOperationException {
		// The band takes rows 48 to 80 of the 128-row picture stretched over the rows from top
		// down to 128. At top -28: start = round(-28 + 48 * 156 / 128) = round(30.5) = 31 and end
		// = round(69.5) = 70. Rows 28 to 73 are checked, except those within one row of start or
		// end (30 to 32 and 69 to 71), which allow for rounding at the edges. Rows strictly inside
		// the band must have green above 100; the rows around it must not.
		long start = Math.round(top + 48 * (128 - top) / 128.0), end = Math.round(top + 80 * (128 - top) / 128.0);
		for (String panel : new String[] { "barrepanel1", "barrepanel2" })
			for (long row = Math.max(start - 3, 0); row <= end + 3; row++)
				if (row < start - 1 || row > start + 1 && row < end - 1 || row > end + 1)
					assertEquals(panel + " row " + row + " at top " + top, row > start && row < end,
							Color.green(drawing(panel).getPixel(100, (int) row)) > 100);
	}

	/** The first column of the scroll panel with white in it. */
	private int bannerLeft() throws ReflectiveOperationException {
		// Scans column by column from the left, so the first column holding any pixel with blue
		// above 128 is returned; -1 when there is none.
		Bitmap banner = drawing("scrollpanel");
		for (int x = 0; x < banner.getWidth(); x++)
			for (int y = 0; y < banner.getHeight(); y++)
				if (Color.blue(banner.getPixel(x, y)) > 128)
					return x;
		return -1;
	}

	/** INFO: the info panel, its music and logos; every 50 ms the bars move down, the banner left. */
	protected void checkInfo(String music, String... logos) throws Exception {
		launch();
		click("infobtn");
		ShadowChoreographer.setPaused(true); // the logos' frames do not move the clock ahead
		assertFalse(view("intropnl").isShown());
		assertTrue(view("infopanel").isShown());
		assertEquals(music + " STARTED looping", music());
		for (String logo : logos) {
			// Each logo scales back and forth: a ScaleAnimation that repeats in REVERSE.
			assertTrue(view(logo).getAnimation() instanceof ScaleAnimation);
			assertEquals(Animation.REVERSE, view(logo).getAnimation().getRepeatMode());
		}
		// Every 50 ms the bars move 4 rows down: top runs -28, -24, and so on up to 4.
		for (int top = -28; top <= 4; top += 4) {
			Quiz.idle(50);
			assertBars(top);
		}
		Quiz.idle(50);
		// One step after 4 the bars start again, at -70.
		assertBars(-70);
		// After 90 more steps the banner has some white at a column above 0.
		Quiz.idle(50 * 90);
		int left = bannerLeft();
		assertTrue(left > 0);
		Quiz.idle(50);
		// Each 50 ms step moves the banner 4 columns left.
		assertEquals(left - 4, bannerLeft());
		// 350 steps later (351 after the first reading) the test expects the banner back at the
		// same column.
		Quiz.idle(50 * 350);
		assertEquals(left, bannerLeft());
	}

	/** BACK on the info panel stops the logos and the drawing, and plays the intro again. */
	protected void checkInfoBack(String... logos) throws Exception {
		launch();
		click("infobtn");
		// Lets the bars and banner run for two steps before BACK.
		Quiz.idle(100);
		click("infobackbtn");
		for (String logo : logos)
			assertNull(view(logo).getAnimation());
		assertFalse(view("infopanel").isShown());
		assertTrue(view("intropnl").isShown());
		assertTrue(music().startsWith(introMusic + " STARTED"));
		// A copy, because the app keeps drawing on the same bitmap; comparing it after 200 ms,
		// four steps, shows that the drawing has stopped.
		Bitmap bars = drawing("barrepanel1").copy(Bitmap.Config.ARGB_8888, false);
		Quiz.idle(200);
		assertTrue(bars.sameAs(drawing("barrepanel1")));
	}
}
