/*
 * Opens CHAP-2 through the menu before each test and drives QuizActivity over the bank that
 * AppFlow reads from the same database file. The tests cover the ten-question block, option
 * colours, the guard on an empty Next, the rationale panel, the favourite toggle, and the
 * interstitial at question eight.
 */
package com.syvilin.maceexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.example.database.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

	private List<Question> bank;
	private QuizActivity quiz;

	/** Opens CHAP-2 from the menu, as a user does. */
	@Before
	public void openChapterTwo() throws Exception {
		Intent intent = AppFlow.tapMenuRow(AppFlow.startLauncher(), 1);
		// CHAP-2 shows bank indices 10 to 19, which the assertions below check one question at a
		// time.
		bank = AppFlow.bank();
		quiz = AppFlow.start(QuizActivity.class, intent);
	}

	/**
	 * Option rows show their state as a plain colour, so the background is cast to ColorDrawable
	 * to read it.
	 */
	private int background(int id) {
		return ((ColorDrawable) quiz.findViewById(id).getBackground()).getColor();
	}

	@Test
	public void blockQuizColoursOptionsRefusesAnEmptyNextAndEndsOnResult() {
		assertEquals("CHAP-2", AppFlow.text(quiz, R.id.chapter));
		assertEquals("1/10", AppFlow.text(quiz, R.id.quesno));
		assertEquals("1Q) " + bank.get(10).getQUESTION(), AppFlow.text(quiz, R.id.question));

		quiz.findViewById(R.id.next).performClick();
		assertEquals("Select any one of the given options", ShadowToast.getTextOfLatestToast());
		assertEquals("1/10", AppFlow.text(quiz, R.id.quesno));
		assertEquals("1Q) " + bank.get(10).getQUESTION(), AppFlow.text(quiz, R.id.question));

		int right = AppFlow.rightOption(bank.get(10));
		int wrong = (right + 1) % 4;
		// A wrong pick turns its row red, and picking the right one afterwards turns that row
		// action_bar, so the choice can still change before Next.
		quiz.findViewById(AppFlow.OPTION_ROWS[wrong]).performClick();
		assertEquals(quiz.getColor(R.color.red), background(AppFlow.OPTION_ROWS[wrong]));
		quiz.findViewById(AppFlow.OPTION_ROWS[right]).performClick();
		assertEquals(quiz.getColor(R.color.action_bar), background(AppFlow.OPTION_ROWS[right]));
		quiz.findViewById(R.id.next).performClick();
		assertEquals("2/10", AppFlow.text(quiz, R.id.quesno));
		assertEquals("2Q) " + bank.get(11).getQUESTION(), AppFlow.text(quiz, R.id.question));

		// Rows 11 to 19 are the other nine questions: even rows are answered right and odd rows
		// wrong, and row 10 was answered right above.
		for (int row = 11; row < 20; row++)
			AppFlow.answer(quiz, bank.get(row), row % 2 == 0);
		Intent result = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		assertEquals(10, result.getIntExtra("max", 0));
		ArrayList<Quizresult> answers = (ArrayList<Quizresult>) result.getSerializableExtra("listInfo");
		assertEquals(10, answers.size());
		for (int i = 0; i < 10; i++) {
			// quizid is the bank index and qno is the 1-based place in the quiz, so the fifth
			// answer has quizid 14 and qno 5.
			assertEquals(10 + i, answers.get(i).getQuizid());
			assertEquals(i + 1, answers.get(i).getQno());
		}
		assertTrue(answers.get(0).isCorrectAnswer());
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void rationaleShowsTheExplanationUntilAnOptionOrNext() {
		// The rationale panel starts hidden. Back shows it with the explanation after
		// "Rationale:-", and choosing an option hides it again.
		View rationale = quiz.findViewById(R.id.layoutoptionE);
		assertEquals(View.GONE, rationale.getVisibility());
		quiz.findViewById(R.id.back).performClick();
		assertEquals(View.VISIBLE, rationale.getVisibility());
		assertEquals("Rationale:-" + bank.get(10).getEXPLANATION(), AppFlow.text(quiz, R.id.optionEtext));

		quiz.findViewById(R.id.layoutoptionA).performClick();
		assertEquals(View.GONE, rationale.getVisibility());

		quiz.findViewById(R.id.back).performClick();
		// After back and then Next, the explanation text is expected to be INVISIBLE, not GONE
		// like the panel.
		quiz.findViewById(R.id.next).performClick();
		assertEquals(View.INVISIBLE, quiz.findViewById(R.id.optionEtext).getVisibility());
	}

	@Test
	public void toggleStoresTheFavouriteAndFollowsIt() {
		View toggle = quiz.findViewById(R.id.test);
		// The drawable follows the stored isFav of bank index 10. Each tap writes the database and
		// flips both.
		assertEquals(R.drawable.toggloff, shadowOf(toggle.getBackground()).getCreatedFromResId());
		toggle.performClick();
		assertEquals("1", AppFlow.bank().get(10).getIsFav());
		assertEquals(R.drawable.togglon, shadowOf(toggle.getBackground()).getCreatedFromResId());
		toggle.performClick();
		assertEquals("0", AppFlow.bank().get(10).getIsFav());
		assertEquals(R.drawable.toggloff, shadowOf(toggle.getBackground()).getCreatedFromResId());
	}

	@Test
	public void interstitialShowsWhenTheQuizReachesQuestionEight() {
		// Six right answers bring the counter to 7/10 with no ad logged. The seventh brings it to
		// 8/10, logs exactly one interstitial and starts no activity.
		for (int row = 10; row < 16; row++)
			AppFlow.answer(quiz, bank.get(row), true);
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		AppFlow.answer(quiz, bank.get(16), true);
		assertEquals("8/10", AppFlow.text(quiz, R.id.quesno));
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertNull(shadowOf(quiz).getNextStartedActivity());
	}
}
