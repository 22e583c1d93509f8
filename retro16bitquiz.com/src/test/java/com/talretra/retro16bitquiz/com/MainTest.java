package com.talretra.retro16bitquiz.com;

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

import com.talretra.Quiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSoundPool;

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


	@Test
	public void launchShowsTheIntroAndPlaysItsMusic() throws Exception {
		launch();
		assertEquals(Arrays.asList("START", "INFO", "10", "EXIT", "V1.0"), Quiz.texts(m._intropnl.getObject()));
		assertFalse(m._gamepnl.getObject().isShown());
		assertEquals("Amegas_005.mp3 STARTED looping", Quiz.music(main._mp));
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
		assertEquals("Amegas_005.mp3 PREPARED looping", Quiz.music(main._mp));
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
		assertEquals("Amegas_005.mp3 STARTED looping", Quiz.music(main._mp));
	}

	@Test
	public void backGoesToTheIntroAndItsMusic() throws Exception {
		launch();
		m._startbtn.getObject().performClick();
		m._backbtn.getObject().performClick();
		assertTrue(m._intropnl.getObject().isShown());
		assertFalse(m._gamepnl.getObject().isShown());
		assertTrue(Quiz.music(main._mp).startsWith("Jmitch.mp3 STARTED"));
	}

	@Test
	public void exitAsksAndQuitsOnlyOnYes() throws Exception {
		launch();
		Quiz.answer(BUTTON_NEGATIVE, null);
		m._xitbtn.getObject().performClick();
		assertEquals("Quit  ?: Quit 16 Bit Retro Quizz ? [Yes No]", Quiz.dialog());
		assertFalse(m.isFinishing());
		assertEquals("Amegas_005.mp3 STARTED looping", Quiz.music(main._mp));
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
		assertEquals(": Dou you want to Quit 16 Bit Retro Quizz ? [Quit Cancel]", Quiz.dialog());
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
	public void theLastAnswerShowsTheResultsAndRestarts() throws Exception {
		launch();
		m._startbtn.getObject().performClick();
		Quiz.answer(BUTTON_POSITIVE, null);
		play(true);
		assertTrue(Quiz.dialog(), Quiz.dialog().matches(": GAME OVER : Score 100  Wrong 0 Good 10 Time \\d+:\\d+ \\[RESTART\\]"));
		assertEquals(Arrays.asList("SCORE: 0", "10"), Arrays.asList(m._scorelbl.getText(), m._questionlbl.getText()));
		assertTrue(m._gamepnl.getObject().isShown());
		Quiz.answer(BUTTON_POSITIVE, null);
		play(false);
		assertTrue(Quiz.dialog(), Quiz.dialog().matches(": GAME OVER : Score 0  Wrong 10 Good 0 Time \\d+:\\d+ \\[RESTART\\]"));
		assertEquals("10", m._questionlbl.getText());
	}

	@Test
	public void theLevelSpinnerSetsTheNumberOfQuestions() throws Exception {
		launch();
		android.widget.Spinner levels = m._levelspinner.getObject();
		List<String> items = new java.util.ArrayList<String>();
		for (int i = 0; i < levels.getCount(); i++)
			items.add((String) levels.getItemAtPosition(i));
		assertEquals(Arrays.asList("10", "20", "50", "100"), items);
		levels.setSelection(1);
		Quiz.idle(10);
		m._startbtn.getObject().performClick();
		assertEquals("20", m._questionlbl.getText());
	}

	@Test
	public void infoShowsTheVersion() throws Exception {
		launch();
		Quiz.answer(BUTTON_POSITIVE, null);
		m._infobtn.getObject().performClick();
		assertEquals("ACME Games 2011: 16 Bit Retro Quizz V1.0 [OK]", Quiz.dialog());
	}
}
