/*
 * Runs Robolectric tests on this app's main activity, partly through inherited QuizJobs helpers
 * and partly by hand. The hand-written tests find views by name, pick spinner entries, click
 * buttons, answer dialogs, and compare the dialog text or question label with fixed values.
 */
package com.talretra.retro16bitquiz.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talretra.Quiz;
import com.talretra.QuizJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends QuizJobs {
	public MainTest() {
		super(main.class, "16 Bit Retro Quizz", "Amegas_005.mp3", "Jmitch.mp3", "START", "INFO", "10", "EXIT", "V1.0");
	}

	@Override
	protected List<Object> drawn() {
		return Arrays.asList(((main) m)._flgpiclist.Get(main._nom1), ((main) m)._picname.Get(main._nom1));
	}

	@Override
	protected int winSound() {
		return main._winsnd;
	}

	@Test
	public void theLevelSpinnerSetsTheNumberOfQuestions() throws Exception {
		launch();
		android.widget.Spinner levels = view("levelspinner");
		List<Object> items = new java.util.ArrayList<Object>();
		for (int i = 0; i < levels.getCount(); i++)
			items.add(levels.getItemAtPosition(i));
		// The spinner must offer exactly these four counts in this order, because the selections
		// below go by position.
		assertEquals(Arrays.asList("10", "20", "50", "100"), items);
		// Position 1 is the second entry, "20", which the question label must then show.
		levels.setSelection(1);
		Quiz.idle(10);
		click("startbtn");
		assertEquals("20", text("questionlbl"));
	}

	@Test
	public void aGameOf100QuestionsPlaysToItsEnd() throws Exception {
		launch();
		((android.widget.Spinner) view("levelspinner")).setSelection(3);
		Quiz.idle(10);
		click("startbtn");
		Quiz.answer(android.content.DialogInterface.BUTTON_POSITIVE, null);
		play(true);
		// One hundred right answers and no wrong ones must give a score of 1000. The time is
		// matched by pattern because it depends on the run, and the brackets are escaped for the
		// regular expression.
		assertTrue(Quiz.dialog(), Quiz.dialog().matches(": GAME OVER : Score 1000  Wrong 0 Good 100 Time \\d+:\\d+ \\[RESTART\\]"));
		assertEquals("100", text("questionlbl"));
	}

	@Test
	public void infoShowsTheVersion() throws Exception {
		launch();
		Quiz.answer(android.content.DialogInterface.BUTTON_POSITIVE, null);
		click("infobtn");
		// The expected text carries the title and version given to the constructor.
		assertEquals("ACME Games 2011: 16 Bit Retro Quizz V1.0 [OK]", Quiz.dialog());
	}

	@Test
	public void theLastAnswerShowsTheResultsAndRestarts() throws Exception {
		checkGameOver("GAME OVER");
	}
}
