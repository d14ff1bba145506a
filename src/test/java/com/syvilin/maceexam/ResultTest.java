/*
 * Gives Result the intent that a quiz sends when it ends. It checks the score and time lines, the
 * extras passed to the review and the Home target. It also checks that a later start without
 * extras shows the last result again.
 */
package com.syvilin.maceexam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/**
	 * An answer is right exactly when the chosen index equals the correct one, so (11, 2, 1, 3) is
	 * wrong.
	 */
	static Quizresult answered(int quizid, int qno, int correctOption, int chosenOption) {
		Quizresult result = new Quizresult();
		result.setQuizid(quizid);
		result.setQno(qno);
		result.setIsCorrectAnswer(correctOption == chosenOption);
		result.setCorrectoption(correctOption);
		result.setWrongOption(chosenOption);
		return result;
	}

	/** The intent that a quiz sends when it ends. */
	static Intent finishedQuiz(ArrayList<Quizresult> answers, long time, int max) {
		// key1 is sent as a quiz sends it, but Result reads only listInfo, time and max.
		return new Intent(RuntimeEnvironment.getApplication(), Result.class).putExtra("key1", 2)
				.putExtra("listInfo", answers).putExtra("time", time).putExtra("max", max);
	}

	@Test
	public void resultCountsTheRightAnswersAndOpensTheReviewAndTheMenu() {
		ArrayList<Quizresult> answers = new ArrayList<>();
		answers.add(answered(10, 1, 0, 0));
		answers.add(answered(11, 2, 1, 3));
		answers.add(answered(12, 3, 2, 2));
		// Two of the three answers are right, and the score is shown over max, so it reads 2/10
		// even though only three answers were given.
		Result result = AppFlow.start(Result.class, finishedQuiz(answers, 125_000L, 10));
		assertEquals("Score: 2/10", AppFlow.text(result, R.id.score));
		assertEquals("Time: 2 min 5 sec", AppFlow.text(result, R.id.time));

		result.findViewById(R.id.review).performClick();
		Intent review = shadowOf(result).getNextStartedActivity();
		assertEquals(QuizResultScrollview.class.getName(), review.getComponent().getClassName());
		assertEquals(2, review.getIntExtra("score", 0));
		assertEquals(10, review.getIntExtra("maxScore", 0));
		assertEquals(3, ((ArrayList<?>) review.getSerializableExtra("listInfo")).size());

		result.findViewById(R.id.home).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

		// With no extras, Result falls back to the static bundle kept from the start above, so the
		// same score shows.
		Result again = AppFlow.start(Result.class, new Intent(RuntimeEnvironment.getApplication(), Result.class));
		assertEquals("Score: 2/10", AppFlow.text(again, R.id.score));
	}
}
