/*
 * Runs one multiple-choice quiz session over questions read from a bundled SQLite database. The
 * launch extras pick a starting row and a question total. onCreate loads every question and shows
 * the first one, and each of the four option layouts records a choice and colours it right or
 * wrong at once. The Next button scores that choice into a list of Quizresult entries, then either
 * loads the next row through selectQuiz or, once the chapter's end count is reached, opens the
 * Result screen. The fields qid, qno, dqno and optionPosition are shared by every handler and must
 * move together.
 */
package com.syvilin.maceexam;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.database.ExternalDbOpenHelper;
import com.example.database.Question;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

/**
 * Acts as the click listener for Next and for the rationale button through onClick. The option
 * layouts and the favourite toggle get their own anonymous listeners in onCreate.
 */
public class QuizActivity extends Activity implements OnClickListener {

	/**
	 * Opened in onCreate on DB_NAME. It is also used for favourite updates and again when back is
	 * pressed.
	 */
	ExternalDbOpenHelper db;
	/**
	 * Holds the whole question table, loaded once. qid indexes into it, so every chapter start and
	 * every advance must stay below its size.
	 */
	List<Question> quesList;
	/**
	 * Incremented only when Next scores a correct choice. It is not sent to Result, which receives
	 * the per-question list instead.
	 */
	int score = 0;
	/**
	 * Row index into quesList of the question on screen. It is set from the chapter start in
	 * onCreate, incremented by Next, and decremented again when no option was chosen.
	 */
	int qid = 0;
	Question currentQ;
	TextView txtQuestion, txtoptA, txtoptB, txtoptC, txtoptD, correctans,txtoptE,txtres;
	ImageButton butNext, butans, imageButton1;
	private TextView Quesnum;
	private int maxqusnum = 0, maxscore = 0;
	/**
	 * The total shown in the "n/total" label: the quest extra minus the chapter offset. For
	 * example, quest 30 at position 3 (offset 20) gives 10.
	 */
	private int maxqusnumchap;
	int adsHasToShow = 0;
	RadioGroup grp;
	ImageView optA, optB, optC, optD;
	RadioButton rda, rdb, rdc, rdd;
	ArrayList<Integer> indexList;
	/**
	 * Row offset of the chosen chapter, set alongside qid in onCreate and subtracted from the
	 * quest extra.
	 */
	int getdqno = 1;
	/**
	 * qno is the number shown on screen, starting at 1. dqno counts this session's answered
	 * questions from 0, and it is the value selectQuiz compares with the chapter end.
	 */
	private int qno = 1, dqno;
	private int chapter1quizstart = 0;
	private int chapter2quizstart = 0;
	private int chapter3quizstart = 0;
	private int chapter4quizstart = 0;
	private int chapter5quizstart = 0;
	private int chapter6quizstart = 0;
	private int chapter7quizstart = 0;
	private int chapter8quizstart = 0;
	private int chapter9quizstart = 0;
	private int chapter10quizstart = 0;
	private int chapter11quizstart = 0;
	private int chapter12quizstart = 0;
	private int chapter13quizstart = 0;
	private int chapter14quizstart = 0;
	private int chapter15quizstart = 0;
	private int chapter16quizstart = 0;
	private int chapter17quizstart = 0;
	private int chapter18quizstart = 0;
	private int chapter19quizstart = 0;
	private int chapter20quizstart = 0;
	private int chapter21quizstart = 0;

	/**
	 * End counts read by selectQuiz for each position. The quiz finishes once dqno reaches the
	 * value, so positions 1 to 16 stop after 10 answers, 17 and 18 after 50, 19 after 55, and 20
	 * and 21 after 30.
	 */
	private int chapter1quizend = 10;
	private int chapter2quizend = 10;
	private int chapter3quizend = 10;
	private int chapter4quizend = 10;
	private int chapter5quizend = 10;
	private int chapter6quizend = 10;
	private int chapter7quizend = 10;
	private int chapter8quizend = 10;
	private int chapter9quizend = 10;
	private int chapter10quizend = 10;
	private int chapter11quizend = 10;
	private int chapter12quizend = 10;
	private int chapter13quizend = 10;
	private int chapter14quizend = 10;
	private int chapter15quizend = 10;
	private int chapter16quizend = 10;
	private int chapter17quizend = 50;
	private int chapter18quizend = 50;
	private int chapter19quizend = 55;
	private int chapter20quizend = 30;
	private int chapter21quizend = 30;

	private Timer timer = new Timer();
	int position;
	ArrayList<ListitemDetails> finalOptions;
	ListitemDetails listitem;
	ListView listview;
	/**
	 * Index of the chosen option: 0 to 3 map to A to D and to the same slots in options. The start
	 * value 4 and the value 5 set after each advance both mean nothing is chosen, and getSelection
	 * turns them into null.
	 */
	private int optionPosition = 4;
	/**
	 * Mirrors the favourite flag of the question on screen. setQuestionView sets it from the row,
	 * and the toggle listener flips it.
	 */
	boolean isFav = false;
	RelativeLayout optionA, optionB, optionC, optionD, optionE, optionF;
	ImageView favToggle;
	

	TextView chapter;
	/**
	 * One Quizresult per scored answer, in answer order, handed to Result under "listInfo".
	 */
	ArrayList<Quizresult> list;
	/**
	 * Bare option texts of the current question in slots 0 to 3, with the rationale in slot 4. It
	 * is rebuilt for each question, so listeners and Next always compare against the question on
	 * screen.
	 */
	ArrayList options;
	Chronometer stopWatch;
	InterstitialAd mInterstitialAd;
	/**
	 * File name handed to ExternalDbOpenHelper. The chapter offsets in onCreate depend on the row
	 * order that getAllQuestions returns from it.
	 */
	private static final String DB_NAME = "macefinaltopquizchapwise.sqlite";

	int seconds, minutes, toastStatus;
	/**
	 * elapsedMillis is refreshed on each option tap by showElapsedTime. The "time" sent to Result
	 * is therefore taken at the last choice, not at the final Next.
	 */
	long elapsedMillis, countUp;
	/**
	 * Shared with LongOperation: created in its onPreExecute and dismissed in its onPostExecute.
	 */
	Dialog dialog;
	Random randomGenerator;
	SharedPreferences.Editor editor;
	long startTime;

	int[] image = new int[] { R.drawable.option1,
			R.drawable.option2, R.drawable.option3,
			R.drawable.option4, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher };
	String color = "#ffffff";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		getActionBar().hide();
		

		// The initialization callback is empty, and loadAd runs straight after without waiting for
		// it to complete.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		loadAd();

		favToggle = findViewById(R.id.test);
		chapter = findViewById(R.id.chapter);
		imageButton1 = findViewById(R.id.imageView1);
		imageButton1.setOnClickListener(this);
		stopWatch = findViewById(R.id.chrono);
		stopWatch.setTextSize(20);
		stopWatch.setTextColor(Color.parseColor("#0199B9"));
		startTime = SystemClock.elapsedRealtime();
		stopWatch.start();

		list = new ArrayList<>();
		indexList = new ArrayList<Integer>();
		// The launch intent must carry extras. A missing "first" or "quest" key reads as 0.
		position = getIntent().getExtras().getInt("first");
		maxqusnum = getIntent().getExtras().getInt("quest");
		// Maps the position extra to a chapter label, a starting row and an offset. For example,
		// position 5 sets qid and getdqno to 40, so row 40 is shown first. Any value outside 0 to
		// 21 leaves qid at 0 and maxqusnumchap at 0.
		switch (position) {

		// Starts at row 0, stores count_key as 1 and leaves maxqusnumchap at 0, so the label reads
		// "1/0". Position 0 also has no end count in onClick.
		case 0:

			qid = chapter1quizstart;
			getPreferences(Context.MODE_PRIVATE).edit()
					.putInt("count_key", 1).commit();
			qid = 0;
			break;
		// The offset is 0 here, so the label total equals the quest extra.
		case 1:
			qid = chapter1quizstart;
			chapter.setText("CHAP-1");
			getdqno = 0;
			getPreferences(Context.MODE_PRIVATE).edit()
					.putInt("count_key", 1).commit();
			qid = 0;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 2:
			chapter.setText("CHAP-2");
			qid = 10;
			getdqno = 10;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 3:
			chapter.setText("CHAP-3");
			qid = 20;
			getdqno = 20;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 4:
			chapter.setText("CHAP-4");
			qid = 30;
			getdqno = 30;
			maxqusnumchap = maxqusnum - getdqno;
			break;

		case 5:
			chapter.setText("CHAP-5");
			qid = 40;
			getdqno = 40;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 6:
			chapter.setText("CHAP-6");
			qid = 50;
			getdqno = 50;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 7:
			chapter.setText("CHAP-7");
			qid = 60;
			getdqno = 60;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 8:
			chapter.setText("CHAP-8");
			qid = 70;
			getdqno = 70;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 9:
			chapter.setText("CHAP-9");
			qid = 80;
			getdqno = 80;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 10:
			chapter.setText("CHAP-10");
			qid = 90;
			getdqno = 90;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 11:
			chapter.setText("CHAP-11");
			qid = 100;
			getdqno = 100;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 12:
			chapter.setText("CHAP-12");
			qid = 110;
			getdqno = 110;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 13:
			chapter.setText("CHAP-13");
			qid = 120;
			getdqno = 120;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 14:
			chapter.setText("CHAP-14");
			qid = 130;
			getdqno = 130;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 15:
			chapter.setText("CHAP-15");
			qid = 140;
			getdqno = 140;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 16:
			chapter.setText("CHAP-16");
			qid = 150;
			getdqno = 150;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		// From here the offsets grow by the earlier tests' end counts: 160+50=210, 210+50=260,
		// 260+55=315 and 315+30=345.
		case 17:
			chapter.setText("TEST-1");
			qid = 160;
			getdqno = 160;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 18:
			chapter.setText("TEST-2");
			qid = 210;
			getdqno = 210;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 19:
			chapter.setText("MACE");
			qid = 260;
			getdqno = 260;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 20:
			chapter.setText("TEST-3");
			qid = 315;
			getdqno = 315;
			maxqusnumchap = maxqusnum - getdqno;
			break;
		case 21:
			chapter.setText("TEST-4");
			qid = 345;
			getdqno = 345;
			maxqusnumchap = maxqusnum - getdqno;
			break;

		}
		// Every row is loaded on the main thread before anything is shown. get(qid) throws if the
		// table has no row at that index.
		db = new ExternalDbOpenHelper(this, DB_NAME);
		quesList = db.getAllQuestions();
		currentQ = quesList.get(qid);
		txtQuestion = findViewById(R.id.question);
		txtoptA = findViewById(R.id.optionAtext);
		txtoptB = findViewById(R.id.optionBtext);
		txtoptC = findViewById(R.id.optionCtext);
		txtoptD = findViewById(R.id.optionDtext);
		txtoptE = findViewById(R.id.optionEtext);
		
		optA = findViewById(R.id.optionA);
		optB = findViewById(R.id.optionB);
		optC = findViewById(R.id.optionC);
		optD = findViewById(R.id.optionD);

		
		butNext = findViewById(R.id.next);
		butans = findViewById(R.id.back);
		butans.setVisibility(View.VISIBLE);
		correctans = findViewById(R.id.correctans);
		Quesnum = findViewById(R.id.quesno);
		// The label starts at "1/total" and is rewritten on each Next.
		Quesnum.setText(qno + "/" + maxqusnumchap);
		Quesnum.setTextColor(Color.parseColor("#48A21D"));

		// Must run after the views above are bound and before any option tap, because it fills
		// options, which the listeners read.
		setQuestionView();

		butans.setOnClickListener(this);
		butNext.setOnClickListener(this);

		optionA = findViewById(R.id.layoutoptionA);
		optionB = findViewById(R.id.layoutoptionB);
		optionC = findViewById(R.id.layoutoptionC);
		optionD = findViewById(R.id.layoutoptionD);
		optionE = findViewById(R.id.layoutoptionE);
		optionF = findViewById(R.id.layoutoptionF);
		// The rationale layout stays hidden until the back button shows it, and each option tap
		// hides it again.
		optionE.setVisibility(View.GONE);

		// Records choice 0 and resets the other three layouts. It colours the chosen layout
		// action_bar if its text equals the stored answer exactly, or red otherwise, and radiono
		// marks a wrong pick. A later tap on another option overwrites optionPosition, so only the
		// last choice is scored.
		optionA.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				optionPosition = 0;
				optionE.setVisibility(View.GONE);
				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptA.setTypeface(Typeface.DEFAULT_BOLD);
				showElapsedTime();
				if (currentQ.getANSWER().equals(options.get(optionPosition))) {
					optionA.setBackgroundColor(getResources().getColor(
							R.color.action_bar));
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
					optA.setBackgroundResource(R.drawable.radioyes);

				} else {
					optionA.setBackgroundColor(getResources().getColor(
							R.color.red));
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
					optA.setBackgroundResource(R.drawable.radiono);
				}
				txtoptB.setTypeface(Typeface.DEFAULT);
				txtoptC.setTypeface(Typeface.DEFAULT);
				txtoptD.setTypeface(Typeface.DEFAULT);
			}
		});
		// Flips the stored favourite state of the question on screen. When the question is already
		// a favourite, it clears the flag with updateUnFavCount and calls getFAVAllQuestions on a
		// separate thread. Otherwise it sets the flag with updateFav. isFav is reset from the row
		// whenever a new question is shown.
		favToggle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
                if (isFav == true) {
                    favToggle.setBackgroundResource(R.drawable.toggloff);
                    db.updateUnFavCount(currentQ.getID(),0);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            db.getFAVAllQuestions();
                        }
                    }).start();

                    isFav = false;
                }
                else if (isFav == false) {
                    favToggle.setBackgroundResource(R.drawable.togglon);
                    db.updateFav(currentQ.getID(), 1);
                    isFav = true;
                }
                Log.d("test",String.valueOf(favToggle));
            }
		});

		// Same steps as option A, for slot 1.
		optionB.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				optionPosition = 1;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				txtoptB.setTypeface(Typeface.DEFAULT_BOLD);
				if (currentQ.getANSWER().equals(options.get(optionPosition))) {
					optionB.setBackgroundColor(getResources().getColor(
							R.color.action_bar));
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
				} else {
					optionB.setBackgroundColor(getResources().getColor(
							R.color.red));
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radiono);
				}
				txtoptA.setTypeface(Typeface.DEFAULT);
				txtoptC.setTypeface(Typeface.DEFAULT);
				txtoptD.setTypeface(Typeface.DEFAULT);
			}
		});
		// Same steps as option A, for slot 2.
		optionC.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				optionPosition = 2;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptC.setTypeface(Typeface.DEFAULT_BOLD);
				if (currentQ.getANSWER().equals(options.get(optionPosition))) {
					optionC.setBackgroundColor(getResources().getColor(
							R.color.action_bar));

					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
				} else {
					optionC.setBackgroundColor(getResources().getColor(
							R.color.red));
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radiono);
					optD.setBackgroundResource(R.drawable.radioyes);
				}

				txtoptA.setTypeface(Typeface.DEFAULT);
				txtoptB.setTypeface(Typeface.DEFAULT);

				txtoptD.setTypeface(Typeface.DEFAULT);
			}
		});
		// Same steps as option A, for slot 3.
		optionD.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				optionPosition = 3;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptD.setTypeface(Typeface.DEFAULT_BOLD);
				if (currentQ.getANSWER().equals(options.get(optionPosition))) {
					optionD.setBackgroundColor(getResources().getColor(
							R.color.action_bar));
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radioyes);
				} else {
					optionD.setBackgroundColor(getResources().getColor(
							R.color.red));
					optA.setBackgroundResource(R.drawable.radioyes);
					optB.setBackgroundResource(R.drawable.radioyes);
					optC.setBackgroundResource(R.drawable.radioyes);
					optD.setBackgroundResource(R.drawable.radiono);

				}

				txtoptA.setTypeface(Typeface.DEFAULT);
				txtoptB.setTypeface(Typeface.DEFAULT);
				txtoptC.setTypeface(Typeface.DEFAULT);
			}
		});
	}

	/**
	 * Sets qid to a value from 0 to 374 inclusive and changes nothing else, so currentQ must be
	 * reloaded separately.
	 */
	private void pickRandomQid() {
		randomGenerator = new Random();
		int randomInt = randomGenerator.nextInt(375);
		qid = randomInt;
	}

	/**
	 * Adds one to the stored count_key and commits at once. The parameter serves as the base only
	 * when the key is absent: count 5 then stores 6, while a stored 1 becomes 2 whatever count is.
	 */
	public void incrementNumber(int count) {
		int Count;
		editor = getPreferences(Context.MODE_PRIVATE).edit();
		Count = getPreferences(Context.MODE_PRIVATE).getInt("count_key", count) + 1;
		getPreferences(Context.MODE_PRIVATE).edit().putInt("count_key", Count)
				.commit();

	}

	/**
	 * Overwrites qid with the stored count_key, keeping the current qid when the key is absent,
	 * and returns it.
	 */
	public int getNumber() {
		qid = getPreferences(Context.MODE_PRIVATE).getInt("count_key", qid);
		System.out.println("The count value is " + qid + "");
		return qid;

	}

	/**
	 * Measures from the chronometer's base. The derived minutes and seconds fields subtract fixed
	 * amounts before dividing; for example, an elapsedMillis of 7,500,000 gives minutes (7,500,000
	 * − 7,200,000) / 60,000 = 5.
	 */
	public void showElapsedTime() {
		elapsedMillis = SystemClock.elapsedRealtime() - stopWatch.getBase();

		seconds = (int) (elapsedMillis - 7200000 - 360000) / 1000;
		minutes = (int) (elapsedMillis - 7200000) / 60000;

	}

	@Override
	public void onClick(View v) {
		// Every click builds a Quizresult stamped with qid before Next increments it, so a scored
		// result carries the index of the question just answered.
		Quizresult result = new Quizresult();
		result.setQuizid(qid);

		switch (v.getId()) {
		
		// Advances all three counters first, then either scores the choice and hands off to
		// selectQuiz, or rolls the counters back.
		case R.id.next:

		txtoptE.setVisibility(View.INVISIBLE);
		qid++;
		qno++;// current question number
		dqno++;// quiz number
		adsHasToShow++;
			 // This check uses the already incremented qno and runs before the answer check, so it
			 // can fire on a tap that is then rolled back. showInterstitialAd does nothing until
			 // an ad has loaded.
			 if (qno == 8 || qno == 16 || qno == 24 || qno == 32 || qno == 40 || qno ==48 || qno ==56 || qno == 64 || qno ==72 || qno ==80 || qno ==88 || qno ==96
			|| qno ==104 || qno ==112 || qno ==120 || qno ==128 || qno ==136 || qno ==144 || qno ==152 || qno ==160 || qno ==168 || qno ==176 || qno ==184 || qno ==188
			|| qno ==196 || qno ==204 || qno ==212 || qno ==220 || qno ==228 || qno ==236 || qno ==244 || qno ==252 || qno ==260 || qno ==268 || qno ==276 || qno ==284
			|| qno ==292 || qno ==300 || qno ==308 || qno ==316 || qno ==324 || qno ==332 || qno ==340 || qno ==348 || qno ==356 || qno ==362 || qno ==370 || qno ==378
			|| qno ==386 || qno ==394 || qno ==402 || qno ==410 || qno ==418 || qno ==424 || qno ==432 || qno ==440 || qno ==448 || qno ==456 || qno ==464 || qno ==472
			|| qno ==480 || qno ==488 || qno ==496 || qno ==504 || qno ==512 || qno ==520 || qno ==528 || qno ==528 || qno ==536 || qno ==544 || qno ==552 || qno ==560
			|| qno ==568 || qno ==576 || qno ==582 ||  qno ==590 || qno ==598 || qno ==606 || qno ==614 ||  qno ==622 || qno ==630 || qno ==638 || qno ==646 || qno ==654
			|| qno ==662 || qno ==670 || qno ==678 || qno ==686 || qno ==692 || qno ==700 || qno ==708 || qno ==716 || qno ==724 || qno ==732 || qno ==740 || qno ==748 
			|| qno ==756 || qno ==764 || qno ==772 || qno ==786 || qno ==792 || qno ==800 || qno ==808 || qno ==816 || qno ==824 || qno ==832 || qno ==840 || qno ==848 
			|| qno ==856 || qno ==862 || qno ==870 || qno ==878 || qno ==886 || qno ==894 || qno ==902 || qno ==910 || qno ==918 || qno ==926 || qno ==934 || qno ==942 
			|| qno ==950 || qno ==958 || qno ==966 || qno ==974 || qno ==982 || qno ==990 || qno ==998) {

			
			     showInterstitialAd();
			 
				
			}
																												                                                                     
			// Set before the answer check; the rollback branch below rewrites it.
			Quesnum.setText(qno + "/" + maxqusnumchap);
			// With no option chosen, qid, qno and dqno are rolled back, so the same question stays
			// shown and its answer is recorded under its own index.
			if (checkAnswer()) {
			
				butans.setVisibility(View.VISIBLE);

				// dqno has already been incremented, so the first answer is recorded as 1.
				result.setQno(dqno);
				toastStatus = 0;
				// Scoring ignores case when comparing the stored answer with the chosen text.
				if (currentQ
						.getANSWER()
						.toString()
						.equalsIgnoreCase(options.get(optionPosition).toString())) {
					score++;
					result.setIsCorrectAnswer(true);
					// On a correct pick, the correct and wrong option fields both hold the chosen
					// index, and wronganswer holds the answer text.
					result.setCorrectoption(optionPosition);
					result.setWrongOption(optionPosition);
					result.setWronganswer(currentQ.getANSWER());

				} else {

					result.setIsCorrectAnswer(false);
					result.setWrongOption(optionPosition);
					// getCorrectAnswer gives -1 when no option text matches the answer.
					int correctoptions = getCorrectAnswer(currentQ);
					result.setCorrectoption(correctoptions);
					result.setWronganswer(options.get(optionPosition).toString());

				}

				// Added before selectQuiz, so the final answer is included in the list Result
				// receives.
				list.add(result);
				switch (position) {

				// Position 0 has no end count, so the result is stored but no further question is
				// loaded here.
				case 0:

					break;
				case 1:

					selectQuiz(dqno, chapter1quizend);

					break;

				// Example: chapter 2 starts at row 10. After the ninth answer dqno is 9, below 10,
				// so row 19 loads. After the tenth, dqno is 10 and Result starts.
				case 2:
					selectQuiz(dqno, chapter2quizend);

					break;
				case 3:
					selectQuiz(dqno, chapter3quizend);

					break;
				case 4:
					selectQuiz(dqno, chapter4quizend);

					break;
				case 5:
					selectQuiz(dqno, chapter5quizend);

					break;
				case 6:
					selectQuiz(dqno, chapter6quizend);

					break;
				case 7:
					selectQuiz(dqno, chapter7quizend);

					break;
				case 8:
					selectQuiz(dqno, chapter8quizend);

					break;
				case 9:
					selectQuiz(dqno, chapter9quizend);

					break;
				case 10:
					selectQuiz(dqno, chapter10quizend);

					break;
				case 11:
					selectQuiz(dqno, chapter11quizend);

					break;
				case 12:
					selectQuiz(dqno, chapter12quizend);

					break;
				case 13:
					selectQuiz(dqno, chapter13quizend);

					break;
				case 14:
					selectQuiz(dqno, chapter14quizend);

					break;
				case 15:
					selectQuiz(dqno, chapter15quizend);

					break;
				case 16:
					selectQuiz(dqno, chapter16quizend);

					break;
				case 17:
					selectQuiz(dqno, chapter17quizend);

					break;
				case 18:
					selectQuiz(dqno, chapter18quizend);

					break;
				case 19:
					selectQuiz(dqno, chapter19quizend);

					break;
				case 20:
					selectQuiz(dqno, chapter20quizend);

					break;
				case 21:
					selectQuiz(dqno, chapter21quizend);

					break;

				}

			} else {

				// toastStatus is at least 1 after this increment, so the toast shows on every tap
				// made without a choice.
				toastStatus++;
				qid--;
				qno--;
				dqno--;
				Quesnum.setText(qno + "/" + maxqusnumchap);
				if (toastStatus != 0)
					Toast.makeText(getApplicationContext(),
							"Select any one of the given options", Toast.LENGTH_LONG).show();

			}
			break;
		// Reveals the rationale layout and text. The next Next hides the text, and option taps
		// hide the layout.
		case R.id.back:
			optionE.setVisibility(View.VISIBLE);
			txtoptE.setVisibility(View.VISIBLE);
			break;

		}
	}

	/**
	 * Tests all four options case-insensitively without stopping, so when two texts match the
	 * answer the higher index wins. It returns -1 when none match.
	 */
	private int getCorrectAnswer(Question question) {
		int ans = -1;
		if (question.getANSWER().equalsIgnoreCase(question.getOPTA()))
			ans = 0;
		if (question.getANSWER().equalsIgnoreCase(question.getOPTB()))
			ans = 1;
		if (question.getANSWER().equalsIgnoreCase(question.getOPTC()))
			ans = 2;
		if (question.getANSWER().equalsIgnoreCase(question.getOPTD()))
			ans = 3;

		return ans;
		}

	/**
	 * The parameter qno shadows the field and receives dqno. Below the end count, it shows row
	 * qid, sets optionPosition to 5 so Next needs a new tap, and resets icons, fonts and layout
	 * backgrounds. At the end, it starts Result with position, the result list, elapsedMillis and
	 * maxqusnumchap, stops the chronometer and finishes.
	 */
	private void selectQuiz(int qno, int chapterquizend) {
		if (qno < chapterquizend) {

			currentQ = quesList.get(qid);
			optionPosition = 5;
			setQuestionView();

			optA.setBackgroundResource(R.drawable.radioyes);
			optB.setBackgroundResource(R.drawable.radioyes);
			optC.setBackgroundResource(R.drawable.radioyes);
			optD.setBackgroundResource(R.drawable.radioyes);

			txtoptA.setTypeface(Typeface.DEFAULT);
			txtoptB.setTypeface(Typeface.DEFAULT);
			txtoptC.setTypeface(Typeface.DEFAULT);
			txtoptD.setTypeface(Typeface.DEFAULT);

			optionC.setBackgroundResource(R.drawable.optionbtn);
			optionD.setBackgroundResource(R.drawable.optionbtn);
			optionB.setBackgroundResource(R.drawable.optionbtn);
			optionA.setBackgroundResource(R.drawable.optionbtn);

		} else {
			Intent intent = new Intent(QuizActivity.this, Result.class);
			intent.putExtra("key1", position);
			// The list goes through the Serializable overload of putExtra, so every Quizresult in
			// it must be serializable at runtime.
			intent.putExtra("listInfo", list);
			intent.putExtra("time", elapsedMillis);
			intent.putExtra("max", maxqusnumchap);
			startActivity(intent);
			stopWatch.stop();
			finish();
		}
	}

	/**
	 * Same advance as selectQuiz, but through setQuestionView1, and it does nothing once the end
	 * count is reached.
	 */
	private void selectQuiz1(int qno, int chapterquizend) {
		if (qno < chapterquizend) {

			currentQ = quesList.get(qid);
			optionPosition = 5;
			setQuestionView1();

			optA.setBackgroundResource(R.drawable.radioyes);
			optB.setBackgroundResource(R.drawable.radioyes);
			optC.setBackgroundResource(R.drawable.radioyes);
			optD.setBackgroundResource(R.drawable.radioyes);

			txtoptA.setTypeface(Typeface.DEFAULT);
			txtoptB.setTypeface(Typeface.DEFAULT);
			txtoptC.setTypeface(Typeface.DEFAULT);
			txtoptD.setTypeface(Typeface.DEFAULT);

			optionC.setBackgroundResource(R.drawable.optionbtn);
			optionD.setBackgroundResource(R.drawable.optionbtn);
			optionB.setBackgroundResource(R.drawable.optionbtn);
			optionA.setBackgroundResource(R.drawable.optionbtn);

		}
	}

	/**
	 * True only when optionPosition is 0 to 3.
	 */
	private boolean checkAnswer() {
		return getSelection() != null;
	}

	
	/**
	 * Returns the chosen option's text, or null for any other optionPosition, including 4 and 5.
	 */
	private String getSelection() {
		String selected = null;
		
		if (optionPosition == 0)
			selected = currentQ.getOPTA().toString();
		else if (optionPosition == 1)
			selected = currentQ.getOPTB().toString();
		else if (optionPosition == 2)
			selected = currentQ.getOPTC().toString();
		else if (optionPosition == 3)
			selected = currentQ.getOPTD().toString();
		
		

		return selected;
	}

	/**
	 * Shows the question with a "qnoQ) " prefix, such as "3Q) ", and the options with "A) " to "D)
	 * " prefixes. It syncs the favourite toggle, rebuilds options and clears the option icons.
	 * options holds the bare texts, so the prefixes never affect answer comparisons.
	 */
	private void setQuestionView() {

		txtQuestion.setText(qno + "Q) " + currentQ.getQUESTION());
		// Only the string "1" counts as a favourite; any other value, including null, shows the
		// off state.
		if ("1".equals(currentQ.getIsFav())) {
			favToggle.setBackgroundResource(R.drawable.togglon);
			isFav = true;
		} else {
			favToggle.setBackgroundResource(R.drawable.toggloff);
			isFav = false;
		}

		txtoptA.setText("A) " + currentQ.getOPTA());// OPTION1
		txtoptB.setText("B) " + currentQ.getOPTB());// OPTION2
		txtoptC.setText("C) " + currentQ.getOPTC());// OPTION3
		txtoptD.setText("D) " + currentQ.getOPTD());// OPTION4
		txtoptE.setText("Rationale:-"+currentQ.getEXPLANATION());

		// Slot order must match optionPosition values 0 to 3. getSelection never picks slot 4.
		options = new ArrayList();
		options.add(currentQ.getOPTA());
		options.add(currentQ.getOPTB());
		options.add(currentQ.getOPTC());
		options.add(currentQ.getOPTD());
		options.add("Rationale:-" +" "+currentQ.getEXPLANATION());
			
		optA.setBackgroundResource(R.drawable.radioyes);
		optB.setBackgroundResource(R.drawable.radioyes);
		optC.setBackgroundResource(R.drawable.radioyes);
		optD.setBackgroundResource(R.drawable.radioyes);
		

	}

	/**
	 * Variant with no letter prefixes and a ") " question prefix. It leaves the favourite toggle
	 * and isFav untouched.
	 */
	private void setQuestionView1() {
		txtQuestion.setText(qno + ") " + currentQ.getQUESTION());
		txtoptA.setText(currentQ.getOPTA());// OPTION1
		txtoptB.setText(currentQ.getOPTB());// OPTION2
		txtoptC.setText(currentQ.getOPTC());// OPTION3
		txtoptD.setText(currentQ.getOPTD());// OPTION4
		txtoptE.setText("Rationale:- "+currentQ.getEXPLANATION());
		options = new ArrayList();
		options.add(currentQ.getOPTA());
		options.add(currentQ.getOPTB());
		options.add(currentQ.getOPTC());
		options.add(currentQ.getOPTD());
		options.add("Rationale:- " + currentQ.getEXPLANATION());
		optA.setBackgroundResource(R.drawable.radioyes);
		optB.setBackgroundResource(R.drawable.radioyes);
		optC.setBackgroundResource(R.drawable.radioyes);
		optD.setBackgroundResource(R.drawable.radioyes);
	}

	/**
	 * Puts the cor icon on the option whose text matches the answer. When getCorrectAnswer returns
	 * -1, nothing changes.
	 */
	public void markCorrectOption() {
		int optansposition = getCorrectAnswer(currentQ);
		if (optansposition == 0) {
			optA.setBackgroundResource(R.drawable.cor);

		} else if (optansposition == 1) {
			optB.setBackgroundResource(R.drawable.cor);

		} else if (optansposition == 2) {
			optC.setBackgroundResource(R.drawable.cor);

		} else if (optansposition == 3) {
			optD.setBackgroundResource(R.drawable.cor);

		}
	}

	@Override
	public void onBackPressed() {
		// Closes the screen first, then calls getFAVAllQuestions on the main thread.
		super.onBackPressed();
		db.getFAVAllQuestions();
	}
	// this class is used for loading the dialog
	class LongOperation extends AsyncTask {
		@Override
		protected Object doInBackground(Object... arg0) {
			try {
				Thread.sleep(1 * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			dialog.dismiss();

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new Dialog(QuizActivity.this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.dialog);
			dialog.show();

		}

	}
	/**
	 * Uses one request for both the banner in adView and an interstitial. The interstitial arrives
	 * asynchronously: onAdLoaded stores it in mInterstitialAd and onAdFailedToLoad clears it, so
	 * showInterstitialAd only sees a loaded ad or null.
	 */
	public  void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();

		AdView mAdView = findViewById(R.id.adView);
		mAdView.loadAd(adRequest);

		InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {

			@Override
		    public void onAdLoaded(InterstitialAd interstitialAd) {
		        // The mInterstitialAd reference will be null until
		        // an ad is loaded.
		        QuizActivity.this.mInterstitialAd = interstitialAd;
		        Log.i(TAG, "onAdLoaded");
		        Toast.makeText(QuizActivity.this, "", Toast.LENGTH_SHORT).show();
		    }

			@Override
		    public void onAdFailedToLoad(LoadAdError loadAdError) {
		        // Handle the error
		        Log.i(TAG, loadAdError.getMessage());
		        mInterstitialAd = null;

		        String error = String.format("", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
		        Toast.makeText(QuizActivity.this, ""+ error, Toast.LENGTH_SHORT).show();

		    }
		});

	}
	/**
	 * Skips when no ad has loaded. After showing one, it calls loadAd to request a fresh
	 * interstitial, which also reissues the banner request.
	 */
	public void showInterstitialAd(){


		if (mInterstitialAd != null) {
	        mInterstitialAd.show(QuizActivity.this);
	        loadAd();
	    }
	}




	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the menu stays empty.
		return true;
	}

	@Override
	protected void onDestroy() {
		// Ends the timer's thread with the screen.
		timer.cancel();
		super.onDestroy();
	}

}
