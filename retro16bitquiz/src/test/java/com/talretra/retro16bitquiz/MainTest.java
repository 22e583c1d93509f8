/*
 * Runs the inherited QuizJobs checks on this app's main activity under Robolectric. It passes the
 * title, music, four button labels and version, and names the fields of main read for the drawn
 * picture and the win sound.
 */
package com.talretra.retro16bitquiz;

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
		super(main.class, "16 Bit Retro Quizz", "paradox.mp3", "paradox.mp3", "START", "INFO", "LEVEL", "EXIT", "V1.1");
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
	public void levelSetsTheNumberOfQuestionsFrom10To90() throws Exception {
		// This app's top level is 90 rather than 100, and it passes false where the other apps
		// pass true.
		checkLevel(90, false, () -> ((main) m)._lvl.getNumber());
	}

	@Test
	public void theLastAnswerShowsTheResultsAndRestarts() throws Exception {
		checkGameOver("RESULTS");
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void infoDrawsBarsAndBannerEvery50ms() throws Exception {
		checkInfo("paranoimia2.mp3", "infologo");
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void backLeavesTheInfoScreen() throws Exception {
		checkInfoBack("infologo");
	}
}
