package com.syvilin.maceexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExternalDbOpenHelperTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void firstUseCopiesTheBundledBankAndLaterHelpersKeepIt() {
		assertFalse(app.getDatabasePath(AppFlow.DB_NAME).exists());
		ExternalDbOpenHelper first = new ExternalDbOpenHelper(app, AppFlow.DB_NAME);
		assertTrue(app.getDatabasePath(AppFlow.DB_NAME).exists());
		assertEquals(375, first.rowcount());
		List<Question> all = first.getAllQuestions();
		assertEquals(375, all.size());
		assertEquals(1, all.get(0).getID());
		assertEquals(375, all.get(374).getID());
		assertTrue(first.updateContact(3, 1));
		assertFalse(first.updateContact(376, 1));

		ExternalDbOpenHelper second = new ExternalDbOpenHelper(app, AppFlow.DB_NAME);
		assertEquals("1", second.getAllQuestions().get(2).getIsFav());
		assertEquals(3, second.getFAVAllQuestions().get(0).getID());
		assertEquals(1, Utils.getNoOFav());
		assertTrue(second.updateUnFavCount(3, 0));
		assertTrue(second.getFAVAllQuestions().isEmpty());
		assertEquals(0, Utils.getNoOFav());
	}

	@Test
	public void addFavKeepsTheFirstRowPerIdAndTestInsertReadsFav() {
		ExternalDbOpenHelper db = new ExternalDbOpenHelper(app, AppFlow.DB_NAME);
		db.addFav(7, 1);
		db.addFav(7, 0);
		db.testInsert();
		Cursor fav = db.getReadableDatabase().rawQuery("SELECT isfav FROM FAV WHERE favsno = ?", new String[] { "7" });
		assertEquals(1, fav.getCount());
		fav.moveToFirst();
		assertEquals(1, fav.getInt(0));
		fav.close();
	}
}
