package com.talretra.pcenginequizz;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ListView;

import com.talretra.Quiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private ActivityController<main> controller;
	private main m;

	private void launch() throws Exception {
		controller = Quiz.start(main.class);
		m = controller.get();
	}

	private List<String> names() {
		return Arrays.asList(m._noma.getText(), m._nomb.getText(), m._nomc.getText(), m._nomd.getText());
	}

	private void answer(boolean right) {
		for (android.widget.Button b : Arrays.asList(m._noma.getObject(), m._nomb.getObject(), m._nomc.getObject(),
				m._nomd.getObject()))
			if (b.getText().toString().equals(m._flgalbl.getText()) == right) {
				b.performClick();
				return;
			}
	}

	/** Answers every question of the game, then lets the last flash run out. */
	private void play(boolean right) {
		for (int left = Integer.parseInt(m._questionlbl.getText()); left > 0; left--) {
			answer(right);
			Quiz.idle(1100);
		}
	}

	private List<String> scores() {
		ListView list = m._listview1.getObject();
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			lines.add((String) list.getAdapter().getItem(i));
		return lines;
	}

	@Test
	public void launchShowsTheIntroAndPlaysItsMusic() throws Exception {
		launch();
		assertEquals(Arrays.asList("START", "INFO", "LEVEL", "SCORES", "EXIT", "V1.00"), Quiz.texts(m._intropnl.getObject()));
		assertFalse(m._gamepnl.getObject().isShown());
		assertEquals("main.mp3 STARTED looping", Quiz.music(main._mp));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void startShowsAQuestion() throws Exception {
		launch();
		m._startbtn.getObject().performClick();
		assertFalse(m._intropnl.getObject().isShown());
		assertTrue(m._gamepnl.getObject().isShown());
		Bitmap shown = ((BitmapDrawable) m._flaga.getObject().getDrawable()).getBitmap();
		Bitmap drawn = BitmapFactory.decodeStream(m.getAssets().open((String) m._flgpiclist.Get(main._nom1)));
		assertTrue(drawn.sameAs(shown));
		assertEquals(m._picname.Get(main._nom1), m._flgalbl.getText());
		assertEquals(4, new HashSet<String>(names()).size());
		assertTrue(names().contains(m._flgalbl.getText()));
		assertEquals(Arrays.asList("SCORE: 0", "10", "0", "0", "0:0"), Arrays.asList(m._scorelbl.getText(),
				m._questionlbl.getText(), m._goodlbl.getText(), m._wronglbl.getText(), m._timelbl.getText()));
		assertEquals("main.mp3 PREPARED looping", Quiz.music(main._mp));
	}

	@Test
	public void answersScoreSoundAndMoveOnAfterTheFlash() throws Exception {
		launch();
		m._startbtn.getObject().performClick();
		ShadowChoreographer.setPaused(true); // no animation frame moves the clock ahead of the timers
		String first = m._flgalbl.getText();
		answer(true);
		assertEquals(Arrays.asList("GOOD", "SCORE: 10", "1"),
				Arrays.asList(m._winlbl.getText(), m._scorelbl.getText(), m._goodlbl.getText()));
		ShadowSoundPool.Playback played = Quiz.sounds(m._sp).get(0);
		assertEquals(main._winsnd, played.soundId);
		assertEquals(-1f, played.rate, 0);
		assertFalse(m._noma.getObject().isEnabled() || m._nomb.getObject().isEnabled()
				|| m._nomc.getObject().isEnabled() || m._nomd.getObject().isEnabled());
		Quiz.idle(1000);
		assertEquals("10", m._questionlbl.getText());
		Quiz.idle(100);
		assertEquals("9", m._questionlbl.getText());
		assertNotEquals(first, m._flgalbl.getText());
		assertTrue(names().contains(m._flgalbl.getText()));
		assertTrue(m._noma.getObject().isEnabled() && m._nomd.getObject().isEnabled());
		ShadowChoreographer.setPaused(false);
		answer(false);
		assertEquals(Arrays.asList("WRONG", "1", "SCORE: 10"),
				Arrays.asList(m._winlbl.getText(), m._wronglbl.getText(), m._scorelbl.getText()));
		assertEquals(-2f, Quiz.sounds(m._sp).get(1).rate, 0);
		Quiz.idle(1100);
		assertEquals("8", m._questionlbl.getText());
	}

	@Test
	public void theClockCountsWhilePlayingAndStopsWhilePaused() throws Exception {
		launch();
		m._startbtn.getObject().performClick();
		Quiz.idle(65000);
		assertEquals("1:5", m._timelbl.getText());
		controller.pause();
		Quiz.idle(5000);
		assertEquals("1:5", m._timelbl.getText());
		assertFalse(Quiz.music(main._mp).contains("STARTED"));
		controller.resume();
		Quiz.idle(1000);
		assertEquals("1:6", m._timelbl.getText());
		assertEquals("main.mp3 STARTED looping", Quiz.music(main._mp));
	}

	@Test
	public void backGoesToTheIntroAndItsMusic() throws Exception {
		launch();
		m._startbtn.getObject().performClick();
		m._backbtn.getObject().performClick();
		assertTrue(m._intropnl.getObject().isShown());
		assertFalse(m._gamepnl.getObject().isShown());
		assertTrue(Quiz.music(main._mp).startsWith("main.mp3 STARTED"));
	}

	@Test
	public void exitAsksAndQuitsOnlyOnYes() throws Exception {
		launch();
		Quiz.answer(BUTTON_NEGATIVE, null);
		m._xitbtn.getObject().performClick();
		assertEquals("Quit  ?: Quit Super Nintendo Quizz ? [Yes No]", Quiz.dialog());
		assertFalse(m.isFinishing());
		assertEquals("main.mp3 STARTED looping", Quiz.music(main._mp));
		Quiz.answer(BUTTON_POSITIVE, null);
		m._xitbtn.getObject().performClick();
		assertTrue(m.isFinishing());
		assertTrue(Quiz.music(main._mp).contains(" END"));
	}

	@Test
	public void theBackKeyQuitsOnlyOnQuit() throws Exception {
		launch();
		for (int answer : new int[] { BUTTON_NEGATIVE, Quiz.CLOSE }) {
			Quiz.answer(answer, null);
			m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertFalse(m.isFinishing());
		}
		assertEquals(": Dou you want to Quit Super Nintendo Quizz ? [Quit Cancel]", Quiz.dialog());
		Quiz.answer(BUTTON_POSITIVE, null);
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(m.isFinishing());
	}

	@Test
	public void aBoxStillOpenOnPauseIsClosed() throws Exception {
		launch();
		Quiz.when(dialog -> controller.pause());
		m._xitbtn.getObject().performClick();
		assertFalse(Quiz.dialogShowing());
		assertFalse(m.isFinishing());
	}

	@Test
	public void levelSetsTheNumberOfQuestionsFrom10To100() throws Exception {
		launch();
		for (String number : new String[] { "100", "10", "20" }) {
			Quiz.answer(BUTTON_POSITIVE, number);
			m._levelbtn.getObject().performClick();
		}
		assertEquals("Select Number of Question:  [OK]", Quiz.dialog());
		for (String number : new String[] { "9", "101" }) {
			Quiz.answer(BUTTON_POSITIVE, number);
			Quiz.answer(BUTTON_POSITIVE, null);
			m._levelbtn.getObject().performClick();
			assertEquals("Oooops: Questions Number Must  Between 10-100 [OK]", Quiz.dialog());
			assertEquals("Question Number Set To 10 ", ShadowToast.getTextOfLatestToast());
			assertEquals(10, m._lvl.getNumber());
		}
		m._startbtn.getObject().performClick();
		assertEquals("20", m._questionlbl.getText());
	}

	@Test
	public void theHighScoreTableIsWrittenShownAndReadBack() throws Exception {
		launch();
		Path cache = m.getCacheDir().toPath();
		assertEquals("90", Files.readAllLines(cache.resolve("score.txt")).get(0));
		m._scrbtn.getObject().performClick();
		List<String> table = scores();
		assertEquals(9, table.size());
		assertEquals("1 - ABC  90", table.get(0));
		assertEquals("9 - XYZ  10", table.get(8));
		m._scrbackbtn.getObject().performClick();
		assertFalse(m._scrpanel.getObject().isShown());
		controller.pause().stop().destroy();
		Files.write(cache.resolve("names.txt"), Arrays.asList("BOB", "XYZ", "ABC", "KLM", "XYZ", "ABC", "XYZ", "ABC", "XYZ"));
		launch();
		m._scrbtn.getObject().performClick();
		assertEquals("1 - BOB  90", scores().get(0));
	}

	@Test
	public void aBeatenScoreAsksForInitialsAndIsSaved() throws Exception {
		launch();
		m._startbtn.getObject().performClick();
		Quiz.answer(BUTTON_POSITIVE, "JOEY");
		play(true);
		assertEquals("Save Score: Enter Your Initial [Done]", Quiz.dialog());
		assertEquals("1 - JOE  100", scores().get(0));
		assertEquals("2 - XYZ  80", scores().get(1));
		Path cache = m.getCacheDir().toPath();
		assertEquals("100", Files.readAllLines(cache.resolve("score.txt")).get(0));
		assertEquals("JOE", Files.readAllLines(cache.resolve("names.txt")).get(0));
		controller.pause().stop().destroy();
		launch();
		m._scrbtn.getObject().performClick();
		assertEquals("1 - JOE  100", scores().get(0));
	}

	@Test
	public void aScoreThatBeatsNoEntryLeavesTheTable() throws Exception {
		launch();
		m._startbtn.getObject().performClick();
		play(false);
		assertTrue(m._scrpanel.getObject().isShown());
		assertEquals("1 - ABC  90", scores().get(0));
		assertEquals(9, scores().size());
	}

	private static Bitmap drawing(android.view.View panel) {
		return ((BitmapDrawable) panel.getBackground()).getBitmap();
	}

	/** The orange band of image268.jpg (its rows 48 to 79 of 128) drawn from top to 128, both bar panels. */
	private void assertBars(int top) {
		int start = (int) Math.round(top + 48 * (128 - top) / 128.0), end = (int) Math.round(top + 80 * (128 - top) / 128.0);
		for (Bitmap bars : Arrays.asList(drawing(m._barrepanel1.getObject()), drawing(m._barrepanel2.getObject())))
			for (int row = Math.max(start - 3, 0); row <= end + 3; row++)
				if (row < start - 1 || row > start + 1 && row < end - 1 || row > end + 1)
					assertEquals("row " + row + " at top " + top, row > start && row < end,
							android.graphics.Color.green(bars.getPixel(100, row)) > 100);
	}

	private int bannerLeft() {
		Bitmap banner = drawing(m._scrollpanel.getObject());
		for (int x = 0; x < banner.getWidth(); x++)
			for (int y = 0; y < banner.getHeight(); y++)
				if (android.graphics.Color.blue(banner.getPixel(x, y)) > 128)
					return x;
		return -1;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void infoDrawsBarsAndBannerEvery50ms() throws Exception {
		launch();
		m._infobtn.getObject().performClick();
		ShadowChoreographer.setPaused(true); // the logos' frames do not move the clock ahead
		assertFalse(m._intropnl.getObject().isShown());
		assertTrue(m._infopanel.getObject().isShown());
		assertEquals("skidrow.mp3 STARTED looping", Quiz.music(main._mp));
		for (android.widget.ImageView logo : Arrays.asList(m._infologo.getObject(), m._infologo2.getObject())) {
			assertTrue(logo.getAnimation() instanceof android.view.animation.ScaleAnimation);
			assertEquals(android.view.animation.Animation.REVERSE, logo.getAnimation().getRepeatMode());
		}
		for (int top = -28; top <= 4; top += 4) {
			Quiz.idle(50);
			assertBars(top);
		}
		Quiz.idle(50);
		assertBars(-70);
		Quiz.idle(50 * 90);
		int left = bannerLeft();
		assertTrue(left > 0);
		Quiz.idle(50);
		assertEquals(left - 4, bannerLeft());
		Quiz.idle(50 * 350);
		assertEquals(left, bannerLeft());
	}

	@Test
	public void backLeavesTheInfoScreen() throws Exception {
		launch();
		m._infobtn.getObject().performClick();
		Quiz.idle(100);
		m._infobackbtn.getObject().performClick();
		assertEquals(null, m._infologo.getObject().getAnimation());
		assertEquals(null, m._infologo2.getObject().getAnimation());
		assertFalse(m._infopanel.getObject().isShown());
		assertTrue(m._intropnl.getObject().isShown());
		assertTrue(Quiz.music(main._mp).startsWith("main.mp3 STARTED"));
		int y = main._barrey;
		Quiz.idle(200);
		assertEquals(y, main._barrey);
	}
}
