/*
 * Runs the Favourites quiz through the real menu. Questions are marked in the stored bank first,
 * then the last menu row opens FavActivity. The tests follow the quiz through its answers, the
 * result and the review, check the favourite toggle, and cover an emptied or an empty favourites
 * list.
 */
package com.syvilin.maceexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {

	/**
	 * The last of the menu's 22 rows, the Favourites entry.
	 */
	private static final int FAVOURITES_ROW = 21;

	/**
	 * Marks by sno; IDs follow bank order, so sno 5 is bank.get(4).
	 */
	private static void mark(int... snos) {
		ExternalDbOpenHelper db = new ExternalDbOpenHelper(RuntimeEnvironment.getApplication(), AppFlow.DB_NAME);
		for (int sno : snos)
			db.updateFav(sno, 1);
	}

	/**
	 * Call only after mark. The menu reads the favourites count when it resumes, and with no marks
	 * the row starts nothing, as the last test shows.
	 */
	private static FavActivity openFavourites() throws Exception {
		Intent intent = AppFlow.tapMenuRow(AppFlow.startLauncher(), FAVOURITES_ROW);
		assertEquals(FavActivity.class.getName(), intent.getComponent().getClassName());
		return AppFlow.start(FavActivity.class, intent);
	}

	@Test
	public void favouritesQuizRunsOverTheMarkedQuestionsAndTheReviewShowsThem() throws Exception {
		mark(5, 9);
		List<Question> bank = AppFlow.bank();
		FavActivity fav = openFavourites();
		// The counter is position over favourites count, 1 of 2.
		assertEquals("1/2", AppFlow.text(fav, R.id.quesno));
		assertEquals("1Q) " + bank.get(4).getQUESTION(), AppFlow.text(fav, R.id.question));

		fav.findViewById(R.id.next).performClick();
		assertEquals("Select any one of the given options", ShadowToast.getTextOfLatestToast());
		assertEquals("1/2", AppFlow.text(fav, R.id.quesno));
		AppFlow.answer(fav, bank.get(4), true);
		assertEquals("2/2", AppFlow.text(fav, R.id.quesno));
		assertEquals("2Q) " + bank.get(8).getQUESTION(), AppFlow.text(fav, R.id.question));
		AppFlow.answer(fav, bank.get(8), false);

		// The last answer starts Result with max 2, the favourites count, and the review lists
		// both questions in quiz order.
		Intent result = shadowOf(fav).getNextStartedActivity();
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		assertEquals(2, result.getIntExtra("max", 0));
		Activity shown = AppFlow.start(Result.class, result);
		shown.findViewById(R.id.review).performClick();
		ListView rows = AppFlow.start(QuizResultScrollview.class, shadowOf(shown).getNextStartedActivity())
				.findViewById(R.id.list);
		assertEquals(2, rows.getCount());
		assertEquals(bank.get(4).getQUESTION(), AppFlow.text(AppFlow.reviewRow(rows, 0), R.id.question));
		assertEquals(bank.get(8).getQUESTION(), AppFlow.text(AppFlow.reviewRow(rows, 1), R.id.question));
	}

	@Test
	public void aLaterRandomStartWrapsRoundToTheFirstFavourite() throws Exception {
		mark(5, 9, 13);
		List<Question> bank = AppFlow.bank();
		FavActivity fav = openFavourites();
		// The first question is random, so the quiz is reopened until it no longer starts at sno
		// 5. The answers that follow expect sno 9, then 13, and then a third question that wraps
		// back to sno 5.
		while (AppFlow.text(fav, R.id.question).equals("1Q) " + bank.get(4).getQUESTION()))
			fav = openFavourites();
		AppFlow.answer(fav, bank.get(8), true);
		AppFlow.answer(fav, bank.get(12), true);
		assertEquals("3Q) " + bank.get(4).getQUESTION(), AppFlow.text(fav, R.id.question));
	}

	@Test
	public void oneTapOnTheToggleUnmarksTheQuestion() throws Exception {
		mark(5);
		FavActivity fav = openFavourites();
		View toggle = fav.findViewById(R.id.test);
		// The question starts marked, so one tap unmarks it in the database and swaps in the off
		// drawable.
		toggle.performClick();
		assertEquals("0", AppFlow.bank().get(4).getIsFav());
		assertEquals(R.drawable.toggloff, shadowOf(toggle.getBackground()).getCreatedFromResId());
	}

	@Test
	public void aQuizRecreatedAfterItsLastFavouriteIsUnmarkedRefusesTaps() throws Exception {
		mark(5);
		Intent intent = AppFlow.tapMenuRow(AppFlow.startLauncher(), FAVOURITES_ROW);
		ActivityController<FavActivity> quiz = Robolectric.buildActivity(FavActivity.class, intent).setup();
		quiz.get().findViewById(R.id.test).performClick();
		// Recreated after its only favourite was unmarked, the quiz has no questions. The option,
		// toggle and Next taps after it are expected to change nothing but the toast, so isFav
		// stays 0.
		FavActivity fav = quiz.recreate().get();
		fav.findViewById(R.id.layoutoptionB).performClick();
		fav.findViewById(R.id.test).performClick();
		fav.findViewById(R.id.next).performClick();
		assertEquals("Select any one of the given options", ShadowToast.getTextOfLatestToast());
		assertEquals("0", AppFlow.bank().get(4).getIsFav());
	}

	@Test
	public void withNoFavouritesTheMenuOnlySaysSo() throws Exception {
		// With no marks the row starts no activity and only shows a toast.
		assertNull(AppFlow.tapMenuRow(AppFlow.startLauncher(), FAVOURITES_ROW));
		assertEquals("There is no Favourite Questions", ShadowToast.getTextOfLatestToast());
	}
}
