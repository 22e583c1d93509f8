/*
 * Runs the inherited QuizJobs checks on this app's main activity under Robolectric. The
 * constructor passes the title, music, five button labels and version. drawn and winSound point
 * the checks at this app's own fields: _flagarray, _picname, _target_idx and _son_win.
 */
package com.talretra.snesquizz;

import static org.junit.Assert.assertEquals;

import com.talretra.QuizJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends QuizJobs {
	public MainTest() {
		super(main.class, "Super Nintendo Quizz", "main.mp3", "main.mp3", "START", "INFO", "LEVEL", "SCORES", "EXIT", "V1.2");
	}

	@Override
	protected List<Object> drawn() {
		return Arrays.asList(((main) m)._flagarray.Get(main._target_idx), ((main) m)._picname.Get(main._target_idx));
	}

	@Override
	protected int winSound() {
		return main._son_win;
	}

	@Test
	public void levelSetsTheNumberOfQuestionsFrom10To100() throws Exception {
		// The level is read here from _nbrdig, not from _lvl as in the other apps.
		checkLevel(100, true, () -> ((main) m)._nbrdig.getNumber());
	}

	@Test
	public void theHighScoreTableIsWrittenShownAndReadBack() throws Exception {
		checkScoreTable(Arrays.asList("ZAP", "KOI", "ZAP", "REX", "KOI", "ZAP", "KOI", "ZAP", "KOI"));
	}

	@Test
	public void aBeatenScoreAsksForInitialsAndIsSaved() throws Exception {
		// The two-letter JO is passed along with JOEY, and afterwards the latest toast must be the
		// warning that initials need three letters.
		checkHighScore("ZAP", "JO", "JOEY");
		assertEquals("Your initial must least 3 letters ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aGameOf100QuestionsPlaysToItsEnd() throws Exception {
		checkHundredQuestions();
	}

	@Test
	public void aScoreThatBeatsNoEntryLeavesTheTable() throws Exception {
		checkNoHighScore("ZAP");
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
