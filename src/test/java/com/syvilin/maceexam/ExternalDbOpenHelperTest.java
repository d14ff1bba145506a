/*
 * Checks the question database helper against the bundled bank. Under Robolectric each test starts
 * with empty app storage. The first helper copies the 375-row bank in, and later helpers reuse
 * that copy. Favourite marks survive from one helper to the next and set the count in Utils. An
 * older stored copy is upgraded when the app launches.
 */
package com.syvilin.maceexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExternalDbOpenHelperTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void firstUseCopiesTheBundledBankAndLaterHelpersKeepIt() {
		// Nothing is stored yet, so the constructor on the next line is what creates the database
		// file.
		assertFalse(app.getDatabasePath(AppFlow.DB_NAME).exists());
		ExternalDbOpenHelper first = new ExternalDbOpenHelper(app, AppFlow.DB_NAME);
		assertTrue(app.getDatabasePath(AppFlow.DB_NAME).exists());
		assertEquals(375, first.rowcount());
		List<Question> all = first.getAllQuestions();
		assertEquals(375, all.size());
		assertEquals(1, all.get(0).getID());
		assertEquals(375, all.get(374).getID());
		// Marks go by sno: 3 exists, while 376 is one past the last of 375 rows, so updateFav
		// returns false for it.
		assertTrue(first.updateFav(3, 1));
		assertFalse(first.updateFav(376, 1));

		// A second helper must reuse the stored file, not copy the bank again, or the mark on sno
		// 3 would be gone; list index 2 holds ID 3.
		ExternalDbOpenHelper second = new ExternalDbOpenHelper(app, AppFlow.DB_NAME);
		assertEquals("1", second.getAllQuestions().get(2).getIsFav());
		assertEquals(3, second.getFAVAllQuestions().get(0).getID());
		// Reading the favourites also stores their count, here 1, and unmarking then reading
		// brings it back to 0.
		assertEquals(1, Utils.getNoOFav());
		assertTrue(second.updateUnFavCount(3, 0));
		assertTrue(second.getFAVAllQuestions().isEmpty());
		assertEquals(0, Utils.getNoOFav());
	}

	@Test
	public void addFavKeepsTheFirstRowPerIdAndTestInsertReadsFav() {
		ExternalDbOpenHelper db = new ExternalDbOpenHelper(app, AppFlow.DB_NAME);
		db.getAllQuestions();
		// addFav runs twice for sno 7; the test expects one FAV row whose isfav keeps the 1 from
		// the first call, not the 0 from the second.
		db.addFav(7, 1);
		assertTrue(db.updateFav(3, 1));
		db.addFav(7, 0);
		db.testInsert();
		Cursor fav = db.getReadableDatabase().rawQuery("SELECT isfav FROM FAV WHERE favsno = ?", new String[] { "7" });
		assertEquals(1, fav.getCount());
		fav.moveToFirst();
		assertEquals(1, fav.getInt(0));
		fav.close();
	}

	@Test
	public void anOlderCopyGainsIsfavAndIsStoredAsVersionFour() throws Exception {
		File file = app.getDatabasePath(AppFlow.DB_NAME);
		file.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		old.execSQL("CREATE TABLE quiz (sno INTEGER PRIMARY KEY, question TEXT, \"option A\" TEXT,"
				+ " \"option B\" TEXT, \"option C\" TEXT, \"option D\" TEXT, Answer TEXT, Explanation TEXT)");
		old.execSQL("INSERT INTO quiz VALUES (1, 'q', 'a', 'b', 'c', 'd', 'a', 'e')");
		// Version 3 with no isfav column; starting the launcher must add isfav as 0 on the
		// existing row and store version 4.
		old.setVersion(3);
		old.close();

		AppFlow.startLauncher();
		SQLiteDatabase stored = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(4, stored.getVersion());
		Cursor isfav = stored.rawQuery("SELECT isfav FROM quiz", null);
		assertTrue(isfav.moveToFirst());
		assertEquals(0, isfav.getInt(0));
		isfav.close();
		stored.close();
	}
}
