/*
 * Fills the menu from the titles string array through MyRecyclerViewAdapter and opens the question
 * database by name. On each resume it reads the favourites again.
 */
package com.syvilin.maceexam;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.database.ExternalDbOpenHelper;

/**
 * The menu: one row per quiz block, then Favourites.
 */
public class MainActivity extends Activity {

	/**
	 * The tests open this same file name through AppFlow.DB_NAME, so both names must change
	 * together.
	 */
	private static final String DB_NAME = "macefinaltopquizchapwise.sqlite";

	ExternalDbOpenHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		RecyclerView recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(new MyRecyclerViewAdapter(this, getResources().getStringArray(R.array.titles)));
		// Set in onCreate, which Android always runs before onResume, so db is never null when
		// onResume uses it.
		db = new ExternalDbOpenHelper(this, DB_NAME);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the favourites count that the Favourites row checks.
		db.getFAVAllQuestions();
	}
}
