/*
 * Runs the inherited QuizJobs checks on this app's main activity under Robolectric. The
 * constructor passes the activity class, title, music files, five button labels and version. The
 * two overrides name the fields of main that the checks read, and each test is one inherited check
 * call with this app's values.
 */
package com.talretra.pcenginequizz;

import com.talretra.QuizJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends QuizJobs {
	public MainTest() {
		super(main.class, "Super Nintendo Quizz", "main.mp3", "main.mp3", "START", "INFO", "LEVEL", "SCORES", "EXIT", "V1.00");
	}

	@Override
	protected List<Object> drawn() {
		// Both entries are read at the same index, main._nom1, so the picture and its name always
		// come from one position of the two lists.
		return Arrays.asList(((main) m)._flgpiclist.Get(main._nom1), ((main) m)._picname.Get(main._nom1));
	}

	@Override
	protected int winSound() {
		return main._winsnd;
	}

	@Test
	public void levelSetsTheNumberOfQuestionsFrom10To100() throws Exception {
		// The lambda lets the check read _lvl's number whenever it needs it, rather than once when
		// this line runs.
		checkLevel(100, true, () -> ((main) m)._lvl.getNumber());
	}

	@Test
	public void theHighScoreTableIsWrittenShownAndReadBack() throws Exception {
		checkScoreTable(Arrays.asList("ABC", "XYZ", "ABC", "KLM", "XYZ", "ABC", "XYZ", "ABC", "XYZ"));
	}

	@Test
	public void aBeatenScoreAsksForInitialsAndIsSaved() throws Exception {
		checkHighScore("ABC", "JOEY");
	}

	@Test
	public void aGameOf100QuestionsPlaysToItsEnd() throws Exception {
		checkHundredQuestions();
	}

	@Test
	public void aScoreThatBeatsNoEntryLeavesTheTable() throws Exception {
		checkNoHighScore("ABC");
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void infoDrawsBarsAndBannerEvery50ms() throws Exception {
		checkInfo("skidrow.mp3", "infologo", "infologo2");
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void backLeavesTheInfoScreen() throws Exception {
		checkInfoBack("infologo", "infologo2");
	}
}
