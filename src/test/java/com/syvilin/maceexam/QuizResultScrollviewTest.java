/*
 * Builds a two-answer result by hand and opens the review through Result's Review button. It then
 * checks each row's text, the toast on tapping an item, both buttons, and the interstitial logged
 * after Home.
 */
package com.syvilin.maceexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.example.database.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizResultScrollviewTest {

	@Test
	public void reviewShowsOneRowPerAnswerAndLeadsHomeOrBack() throws Exception {
		List<Question> bank = AppFlow.bank();
		ArrayList<Quizresult> answers = new ArrayList<>();
		// The arguments are quizid, qno, correct and chosen: bank index 4 answered right with A,
		// and index 6 answered B when C was right.
		answers.add(ResultTest.answered(4, 1, 0, 0));
		answers.add(ResultTest.answered(6, 2, 2, 1));
		Result result = AppFlow.start(Result.class, ResultTest.finishedQuiz(answers, 0L, 10));
		result.findViewById(R.id.review).performClick();
		QuizResultScrollview review = AppFlow.start(QuizResultScrollview.class,
				shadowOf(result).getNextStartedActivity());

		ListView rows = review.findViewById(R.id.list);
		assertEquals(2, rows.getCount());
		View first = AppFlow.reviewRow(rows, 0);
		// Option indices 0 to 3 show as letters A to D. A right answer shows "Correct", and a
		// wrong one shows the chosen letter and the explanation.
		assertEquals("Question1:", AppFlow.text(first, R.id.qnos));
		assertEquals(bank.get(4).getQUESTION(), AppFlow.text(first, R.id.question));
		assertEquals("Correct answer: A", AppFlow.text(first, R.id.option));
		assertEquals("Your Answer is: Correct", AppFlow.text(first, R.id.wrongoption));
		View second = AppFlow.reviewRow(rows, 1);
		assertEquals(bank.get(6).getQUESTION(), AppFlow.text(second, R.id.question));
		assertEquals("Correct answer: C", AppFlow.text(second, R.id.option));
		assertEquals("Your answer: B", AppFlow.text(second, R.id.wrongoption));
		assertEquals(bank.get(6).getEXPLANATION(), AppFlow.text(second, R.id.expianation));

		// Tapping an item toasts its 1-based number, then the row's text starting "Question2: ".
		rows.performItemClick(second, 1, 1);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Item 2: Question2: " + bank.get(6).getQUESTION()));

		review.findViewById(R.id.backbutton).performClick();
		assertEquals(Result.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());

		review.findViewById(R.id.homebutton).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
		// The tap itself logs no ad. The loop idles the main looper in 100 ms steps, up to about
		// five seconds, until the review logs one.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		for (int waited = 0; waited < 50 && ShadowLog.getLogsForTag("InterstitialAd").isEmpty(); waited++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("shown on QuizResultScrollview", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}
}
