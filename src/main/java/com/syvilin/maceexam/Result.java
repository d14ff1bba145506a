/*
 * Reads the answer list, the maximum and the elapsed milliseconds from the newest extras, then
 * counts the right answers as the score. The Review button passes that score, the maximum and the
 * same list on to QuizResultScrollview, and Home opens the menu.
 */
package com.syvilin.maceexam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the score and the time of a finished quiz.
 */
public class Result extends Activity {

	/**
	 * The extras of the last result, shown again when the review's back button starts this screen
	 * without extras.
	 */
	private static Bundle lastResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		if (getIntent().getExtras() != null)
			lastResult = getIntent().getExtras();

		final ArrayList<Quizresult> listInfo = (ArrayList<Quizresult>) lastResult.getSerializable("listInfo");
		final int max = lastResult.getInt("max");
		// The score counts only answers marked correct, and max comes separately: three answers
		// with two right and max 10 give "2/10".
		int score = 0;
		for (Quizresult result : listInfo) {
			if (result.isCorrectAnswer())
				score++;
		}
		// time is in milliseconds: 125000 gives 125000 / 60000 = 2 min and 125000 / 1000 % 60 = 5
		// sec.
		long time = lastResult.getLong("time");
		((TextView) findViewById(R.id.score)).setText("Score: " + score + "/" + max);
		((TextView) findViewById(R.id.time)).setText("Time: " + time / 60000 + " min " + time / 1000 % 60 + " sec");

		// A final copy is needed because the anonymous listener below can capture only effectively
		// final locals.
		final int finalScore = score;
		findViewById(R.id.review).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Result.this, QuizResultScrollview.class);
				i.putExtra("score", finalScore);
				i.putExtra("maxScore", max);
				i.putExtra("listInfo", listInfo);
				startActivity(i);
			}
		});
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Result.this, MainActivity.class));
			}
		});
	}
}
