package com.syvilin.maceexam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Drives the app as a user does: from the launcher, through the menu, over the bundled bank. */
final class AppFlow {

	static final String DB_NAME = "macefinaltopquizchapwise.sqlite";
	static final int[] OPTION_ROWS = { R.id.layoutoptionA, R.id.layoutoptionB, R.id.layoutoptionC,
			R.id.layoutoptionD };

	/** Starts the launcher activity that the manifest names. */
	static Activity startLauncher() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.syvilin.maceexam");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	/** Scrolls the menu to a row and returns its title. */
	static TextView menuRow(Activity menu, int position) {
		RecyclerView list = menu.findViewById(R.id.recycler_view);
		list.scrollToPosition(position);
		shadowOf(Looper.getMainLooper()).idle();
		return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title);
	}

	/** Taps a menu row and returns the intent that it started, or null. */
	static Intent tapMenuRow(Activity menu, int position) {
		((View) menuRow(menu, position).getParent()).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	static <T extends Activity> T start(Class<T> activity, Intent intent) {
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	static List<Question> bank() {
		return new ExternalDbOpenHelper(RuntimeEnvironment.getApplication(), DB_NAME).getAllQuestions();
	}

	/** The row of the question's right option, 0 to 3 for A to D. */
	static int rightOption(Question q) {
		return Arrays.asList(q.getOPTA(), q.getOPTB(), q.getOPTC(), q.getOPTD()).indexOf(q.getANSWER());
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The review row that the list's adapter makes for a position. */
	static View reviewRow(ListView rows, int position) {
		return rows.getAdapter().getView(position, null, rows);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps the right (or a wrong) option of the question shown, then Next. */
	static void answer(Activity quiz, Question shown, boolean right) {
		int option = right ? rightOption(shown) : (rightOption(shown) + 1) % 4;
		quiz.findViewById(OPTION_ROWS[option]).performClick();
		quiz.findViewById(R.id.next).performClick();
	}
}
