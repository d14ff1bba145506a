/*
 * Starts the app from its launcher intent and reads every menu title by scrolling to each row. It
 * then taps a chapter row to check which screen it opens and which extras it sends.
 */
package com.syvilin.maceexam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherListsTheBlocksAndOpensAChapter() throws Exception {
		Activity menu = AppFlow.startLauncher();
		List<String> titles = new ArrayList<>();
		// Each row is scrolled into view first, because a RecyclerView keeps view holders only for
		// bound rows, and menuRow needs one for each position.
		for (int i = 0; i < 22; i++)
			titles.add(AppFlow.menuRow(menu, i).getText().toString());
		System.out.println("Menu: " + titles);
		assertEquals(Arrays.asList("CHAP-1", "CHAP-2", "CHAP-3", "CHAP-4", "CHAP-5", "CHAP-6", "CHAP-7",
				"CHAP-8", "CHAP-9", "CHAP-10", "CHAP-11", "CHAP-12", "CHAP-13", "CHAP-14", "CHAP-15",
				"CHAP-16", "TEST-1", "TEST-2", "MACE", "TEST-3", "TEST-4", "Favourites"), titles);
		assertEquals(22, ((RecyclerView) menu.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

		// Row 1 is CHAP-2; QuizActivityTest shows that this block covers bank indices 10 to 19.
		Intent started = AppFlow.tapMenuRow(menu, 1);
		assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("first", 0));
		assertEquals(20, started.getIntExtra("quest", 0));
	}
}
