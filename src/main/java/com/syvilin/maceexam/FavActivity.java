/*
 * Runs a quiz over the questions the user marked as favourites, which ExternalDbOpenHelper loads
 * into quesList. onCreate reads a chapter position from the launching intent, picks a random
 * starting question and shows it. Taps on the option layouts only record optionPosition and colour
 * the choice; the Next button scores that choice into a Quizresult and advances the shared
 * counters qid, qno, dqno and dno. selectQuiz then either loads the next favourite or opens Result
 * with the collected answers and the elapsed time. The favourite toggle unmarks or re-marks the
 * shown question in the database and adjusts the count kept in Utils, and banner and interstitial
 * ads are loaded at start, with interstitials shown at fixed question numbers.
 */
package com.syvilin.maceexam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
 * Only the Next button (R.id.next), the Show button (R.id.back) and the image button b are routed
 * through this class's onClick; the option layouts and the favourite toggle get their own
 * anonymous listeners, and b has no case in the switch.
 */
public class FavActivity extends Activity implements OnClickListener {

	/**
	 * Passed to ExternalDbOpenHelper in onCreate as the database to open.
	 */
	private static final String DB_NAME = "macefinaltopquizchapwise.sqlite";

	Question currentQ;
	TextView txtQuestion;
	private TextView Quesnum;
	ExternalDbOpenHelper db;
	
	ListitemDetails listitem;
	ListView listview;
	List<Question> quesList;
	ArrayList<ListitemDetails> finalOptions;
	ArrayList<Quizresult> list;
	ArrayList<Integer> al;
	/**
	 * score goes up once per correct answer in the Next handler; adsHasToShow goes up on every
	 * Next tap, including taps that are rolled back because nothing was chosen.
	 */
	int score = 0,adsHasToShow=0;
	/**
	 * qid indexes quesList and is wrapped by the list size in selectQuiz; dqno is compared with
	 * the chapter end to decide when to finish; dno numbers the recorded results from 1 in answer
	 * order.
	 */
	int qid = 0,dqno=0,dno=0;
	private int maxscore = 0;
	private int maxqusnum;
	int maxqusnumchap;
	ArrayList options;
	ImageButton butNext, butans;
	RelativeLayout optionA, optionB, optionC, optionD, optionE,optionF;
	RadioGroup grp;
	RadioButton rda, rdb, rdc, rdd;
	ImageView optA,optB,optC,optD;
	TextView txtoptA, txtoptB, txtoptC, txtoptD, txtoptE, txtres, txtans;
	ImageButton b;
	InterstitialAd mInterstitialAd;
	Random randomGenerator;
	/**
	 * Every start value is 0, and although the chapter switch copies one into qid, pickRandomQid
	 * overwrites it straight after.
	 */
	private int qno = 1, chapter1quizstart = 0, chapter2quizstart = 0,
			chapter3quizstart = 0, chapter4quizstart = 0, chapter5quizstart = 0,
			chapter6quizstart = 0, chapter7quizstart = 0, chapter8quizstart = 0,
			chapter9quizstart = 0, chapter10quizstart = 0,
			chapter11quizstart = 0, chapter12quizstart = 0,
			chapter13quizstart = 0, chapter14quizstart = 0,
			chapter15quizstart = 0, chapter16quizstart = 0,
			chapter17quizstart = 0,chapter18quizstart=0, chapter19quizstart=0, chapter20quizstart=0,
			chapter21quizstart=0, chapter22quizstart=0;

	/**
	 * selectQuiz compares dqno against these ends. chapter22quizend is read from Utils once, when
	 * the activity object is built, so unmarking favourites later does not change it, and it is
	 * the value Result receives as "max".
	 */
	private int chapter1quizend = 10, chapter2quizend = 10,
			chapter3quizend = 10, chapter4quizend = 10, chapter5quizend = 10,
			chapter6quizend = 10, chapter7quizend = 10, chapter8quizend = 10,
			chapter9quizend = 10, chapter10quizend = 10, chapter11quizend = 10,
			chapter12quizend = 10, chapter13quizend = 10, chapter14quizend = 10,
			chapter15quizend = 10, chapter16quizend = 10, chapter17quizend = 50,
			chapter18quizend = 50,chapter19quizend = 55, chapter20quizend=30, chapter21quizend = 30,
			chapter22quizend = Utils.getNoOFav();


	int toastStatus, minutes, seconds;
	Chronometer stopWatch;
	private Timer timer = new Timer();
	ImageView favToggle;
	Dialog dialog;
	
	long startTime, countUp, elapsedMillis;
	/**
	 * Values 0 to 3 are the tapped option and index into options. The starting 4 and the 5 set
	 * after each new question both make getSelection return null, so Next will not advance until
	 * an option has been tapped again.
	 */
	private int optionPosition = 4;
	int[] image = { R.drawable.option1, R.drawable.option2,
			R.drawable.option3, R.drawable.option4, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher,
			R.drawable.ic_launcher, R.drawable.ic_launcher };
	String color = "#ffffff";
	private boolean isFav = false;
/**
 * Chapter position taken from the intent extra "first"; it picks the starting qno and dqno in
 * onCreate, the end limit in the Next handler, and is forwarded to Result as "key1".
 */
int position;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);
		getActionBar().hide();

		
		 MobileAds.initialize(this, new OnInitializationCompleteListener() {
		        @Override
		        public void onInitializationComplete(InitializationStatus initializationStatus) {
		        }
		    });
		

		loadAd();
		
		
	favToggle = findViewById(R.id.test);

	favToggle.setBackgroundResource(R.drawable.togglon);


		b = findViewById(R.id.imageView1);
		b.setOnClickListener(this);
		stopWatch = findViewById(R.id.chrono);
		stopWatch.setTextSize(25);
		stopWatch.setTextColor(Color.parseColor("#0199B9"));
		// showElapsedTime measures from the chronometer's own base, not from startTime.
		startTime = SystemClock.elapsedRealtime();
		stopWatch.start();

		list = new ArrayList<Quizresult>();
al = new ArrayList<Integer>();
		// The launching intent must carry extras with "first"; if getExtras() returns null,
		// calling getInt on it throws before anything is shown.
		position = getIntent().getExtras().getInt("first");
		maxqusnum = Utils.getNoOFav();
		// Cases 1 to 21 set where the counter starts. For example, case 1 leaves dqno at 0 with
		// chapter1quizend 10, so the tenth Next makes dqno 10 and opens Result. Position 22 falls
		// to default, leaving qno 1 and dqno 0, and is then limited by the live favourite count.
		switch (position) {

		case 0: // ======Chapter 1 //
			qid = chapter1quizstart;
			break;
		case 1: // ======Chapter 1 //
			qid = chapter1quizstart;
			qno = 1;
			dqno = 0;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 2: // ======Chapter 2//
			qid = chapter2quizstart;
			qno = 11;
			dqno=10;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 3: // ======Chapter 3//
			qid = chapter3quizstart;
			qno = 21;
			dqno=20;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
			
		case 4: // ======Chapter 4//
			qid = chapter4quizstart;
			qno = 31;
			dqno=30;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 5: // ======Chapter 5//
			qid = chapter5quizstart;
			qno = 41;
			dqno = 40;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 6: // ======Chapter 6//
			qid = chapter6quizstart;
			qno = 51;
			dqno = 50;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 7: // ======Chapter 7//
			qid = chapter7quizstart;
			qno = 61;
			dqno = 60;
			maxqusnumchap = Utils.getNoOFav() -dqno;
			break;
		case 8: // ======Chapter 8//
			qid = chapter8quizstart;
			qno = 71;
			dqno = 70;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 9: // ======Chapter 9//
			qid = chapter9quizstart;
			qno = 81;
			dqno = 80;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 10: // ======Chapter 10//
			qid = chapter10quizstart;
			qno = 91;
			dqno = 90;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 11: // ======Chapter 11//
			qid = chapter11quizstart;
			qno = 101;
			dqno = 100;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 12: // ======Chapter 12 //
			qid = chapter12quizstart;
			qno = 111;
			dqno = 110;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 13: // ======Chapter 13 //
			qid = chapter13quizstart;
			qno = 121;
			dqno = 120;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 14: // ======Chapter 14 //
			qid = chapter14quizstart;
			qno = 131;
			dqno = 130;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 15: // ======Chapter 15 //
			qid = chapter15quizstart;
			qno = 141;
			dqno = 140;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 16: // ======Chapter 16 //
			qid = chapter16quizstart;
			qno = 151;
			dqno = 150;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 17: // ======Chapter 17 //
			qid = chapter17quizstart;
			qno = 161;
			dqno = 160;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 18: // ======Chapter 18 //
			qid = chapter18quizstart;
			qno = 211;
			dqno = 210;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 19: // ======Chapter 19 //
			qid = chapter19quizstart;
			qno = 261;
			dqno = 260;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 20: // ======Chapter 20 //
			qid = chapter20quizstart;
			qno = 316;
			dqno = 315;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		case 21: // ======Chapter 21 //
			qid = chapter21quizstart;
			qno = 346;
			dqno = 345;
			maxqusnumchap = Utils.getNoOFav() - dqno;
			break;
		default:
			break;
		}


		db = new ExternalDbOpenHelper(this, DB_NAME);

		// Every later question comes from this list, which is not reloaded when a favourite is
		// unmarked during the quiz, so an unmarked question stays reachable in this session.
		quesList = db.getFAVAllQuestions();
		
	
		
		// The null guard leaves currentQ null when there are no favourites, and the
		// setQuestionView call and the option handlers below check for that.
		pickRandomQid();
		{
			if(quesList.size()>0){
			currentQ = quesList.get(qid);
			
			}
		}
	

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
		txtans = findViewById(R.id.correctans);
		Quesnum = findViewById(R.id.quesno);
		
		// Shows the current number against the live favourite count, for example "1/12" for the
		// first question out of twelve favourites.
		Quesnum.setText(qno + "/" + Utils.getNoOFav());
		Quesnum.setTextColor(Color.parseColor("#48A21D"));
		if (currentQ != null)
			setQuestionView();

		butans.setOnClickListener(this);
		butNext.setOnClickListener(this);

		optionA = findViewById(R.id.layoutoptionA);
		optionB = findViewById(R.id.layoutoptionB);
		optionC = findViewById(R.id.layoutoptionC);
		optionD = findViewById(R.id.layoutoptionD);
		optionE = findViewById(R.id.layoutoptionE);
		optionF = findViewById(R.id.layoutoptionF);
		// The rationale row stays hidden until Show is pressed, and each option tap hides it
		// again.
		optionE.setVisibility(View.GONE);

		

		// The colouring only gives feedback; the choice is scored when Next is pressed. Tapping
		// another option resets the other three layouts, so only the last tapped option stays
		// coloured and its index is the one scored.
		optionA.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {
				optionPosition = 0;
				
				optionE.setVisibility(View.GONE);
				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptA.setTypeface(Typeface.DEFAULT_BOLD);
				// Keeps elapsedMillis at the time of the latest tap, which is the value passed to
				// Result as "time".
				showElapsedTime();
				if (currentQ != null) {
					if (currentQ.getANSWER()
							.equals(options.get(optionPosition))) {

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
				}
				txtoptB.setTypeface(Typeface.DEFAULT);
				txtoptC.setTypeface(Typeface.DEFAULT);
				txtoptD.setTypeface(Typeface.DEFAULT);

			}
		});

		
		favToggle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				
				// setQuestionView sets isFav with the icon, so the first tap unmarks. Unmarking
				// also moves qno and dqno back by one and lowers the global favourite count.
				if (currentQ != null)
				if(isFav)
				{
					favToggle.setBackgroundResource(R.drawable.toggloff);
					qno--;
					dqno--;
					// Unmarking writes 0 through updateUnFavCount and re-marking writes 1 through
					// updateFav. For position 22, lowering dqno and the count together keeps the
					// number of answers still needed the same: count 5 with dqno 2 becomes count 4
					// with dqno 1, which still leaves 3.
					db.updateUnFavCount(currentQ.getID(), 0);
					Utils.setNoOFav(Utils.getNoOFav()-1);
					isFav = false; 
				}
				else if(!isFav)
				{
					favToggle.setBackgroundResource(R.drawable.togglon);
					db.updateFav( currentQ.getID() , 1);
					isFav=true;
				}
				
				Log.d("test", String.valueOf(favToggle));
			}
		});
		
		optionB.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {

				optionPosition = 1;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				txtoptB.setTypeface(Typeface.DEFAULT_BOLD);
				// As in option A, nothing is coloured while no question is shown.
				if (currentQ != null)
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

		optionC.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {

				// Index 2 matches OPTC, because setQuestionView fills options in A, B, C, D order.
				optionPosition = 2;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionD.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptC.setTypeface(Typeface.DEFAULT_BOLD);
				if (currentQ != null)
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

		optionD.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {

				// Index 3 matches OPTD in options; the handling is otherwise the same as for the
				// other options.
				optionPosition = 3;
				showElapsedTime();
				optionE.setVisibility(View.GONE);
				optionA.setBackgroundResource(R.drawable.optionbtn);
				optionC.setBackgroundResource(R.drawable.optionbtn);
				optionB.setBackgroundResource(R.drawable.optionbtn);
				txtoptD.setTypeface(Typeface.DEFAULT_BOLD);
				if (currentQ != null)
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

	}// onCreate

	/**
	 * Picks qid from 0 to count minus 2 when more than one favourite exists, and 0 otherwise. For
	 * a count of 5, nextInt(4) yields 0 to 3, so the random start never lands on the last index.
	 */
	private void pickRandomQid() {

		randomGenerator = new Random();
		qid = (Utils.getNoOFav() > 1 ? randomGenerator.nextInt(Utils.getNoOFav() - 1)
				: 0);
	}

	/**
	 * Called on each option tap. elapsedMillis is the time since the chronometer's base, and it is
	 * the figure handed to Result.
	 */
	public void showElapsedTime() {

		elapsedMillis = SystemClock.elapsedRealtime() - stopWatch.getBase();
		seconds = (int) (elapsedMillis - 7200000 - 360000) / 1000;
		minutes = (int) (elapsedMillis - 7200000) / 60000;

	}

	@Override
	public void onClick(View v) {
		Quizresult setres = new Quizresult();
		switch (v.getId()) {
		// Show reveals the rationale row for the current question; the Next handler hides its text
		// again.
		case R.id.back:
			optionE.setVisibility(View.VISIBLE);
			txtoptE.setVisibility(View.VISIBLE);
		
			break;

			// The counters are advanced first, so the ad check and the counter text see the new
			// number, and then they are rolled back below if no option was chosen.
			case R.id.next: {

				txtoptE.setVisibility(View.INVISIBLE);
				qid++;
				qno++;
				dqno++;
				dno++;
				adsHasToShow++;
				
				// show an interstitial ad at these question numbers
				if(qno==8|| qno==16 ||qno== 24 ||qno== 32 ||qno== 40 ||qno== 48 ||qno== 56 ||qno== 64 ||qno== 72
	 ||qno==80 ||qno== 88 ||qno== 96 ||qno== 104 ||qno== 112 ||qno== 120 ||qno== 128 ||qno== 136 ||qno==144
	 ||qno== 152 ||qno==160||qno==168||qno==176||qno==184||qno==188||qno==196||qno==204||qno==212||qno==220
	 ||qno== 228 ||qno== 236 ||qno== 244 ||qno== 252 ||qno== 260 ||qno== 268 ||qno== 276 ||qno== 284 
	 ||qno== 292 ||qno== 300 ||qno== 308 ||qno== 316 ||qno== 324 ||qno== 332 ||qno== 340 ||qno==348 ||qno==356||qno==362||qno==370
	 ||qno== 378 ||qno== 386 ||qno== 394 ||qno== 402 ||qno== 410 ||qno== 418 ||qno== 424 ||qno== 432
	 ||qno== 440 ||qno== 448 ||qno== 456 ||qno== 464 ||qno==472 ||qno== 480 ||qno== 488 ||qno== 496 ||qno== 504 
		||qno== 512 ||qno== 520 ||qno==528 ||qno==528 ||qno==536 ||qno==544 ||qno==552 ||qno==560 ||qno==568||qno==576
	 ||qno==582 ||qno==590 ||qno==598 ||qno== 606 ||qno==614 ||qno== 622 ||qno== 630 ||qno== 638 ||qno== 646 
		||qno== 654 ||qno== 662 ||qno==670 ||qno== 678 ||qno== 686||qno== 692 ||qno== 700 ||qno== 708 ||qno==716||qno==724
	 ||qno==732 ||qno==740 ||qno==748 ||qno==756 ||qno== 764 ||qno== 772 
	 ||qno== 786 ||qno== 792 ||qno== 800 ||qno==808 ||qno==816 ||qno==824 ||qno==832 ||qno==840
	 ||qno==848 ||qno==856 ||qno==862 ||qno== 870 ||qno== 878 ||qno== 886 ||qno== 894 ||qno==902
	 ||qno== 910 ||qno==918||qno==926||qno==934||qno==942||qno==950||qno==958||qno==966||qno==974||qno==982||qno==990||qno==998
		
			)
				{
				
				// This check runs before checkAnswer, so a Next tap with no selection that moves
				// qno from 7 to 8 can still show an ad. The rollback then returns qno to 7, so the
				// next valid tap reaches 8 again.
				showInterstitialAd();
				
			}
				Quesnum.setText(qno + "/" + Utils.getNoOFav());
				// Holds only when a question is shown and optionPosition is between 0 and 3.
				if (checkAnswer()) {

					toastStatus = 0;


					butans.setVisibility(View.VISIBLE);

					// dno numbers results from 1 within this session, regardless of the chapter's
					// starting qno.
					setres.setQno(dno);
					// quizid is the question's index in getAllQuestions, which the review reads.
					setres.setQuizid(currentQ.getID() - 1);
					toastStatus = 0;
					// The comparison ignores case. On a correct answer both option fields hold the
					// chosen index and wronganswer holds the answer text. On a wrong one,
					// correctoption comes from getCorrectAnswer, which is -1 if no option matches,
					// and wronganswer holds the chosen text.
					if (currentQ.getANSWER().equalsIgnoreCase(
							options.get(optionPosition).toString())) {
						score++;

						setres.setIsCorrectAnswer(true);
						setres.setCorrectoption(optionPosition);
						setres.setWrongOption(optionPosition);
						setres.setWronganswer(currentQ
								.getANSWER());

					} else {
						setres.setIsCorrectAnswer(false);
						setres.setWrongOption(optionPosition);
						setres.setCorrectoption(getCorrectAnswer(currentQ));

						 setres.setWronganswer(options.get(optionPosition).toString());
						

					}
				
					// Results are kept in answer order, and the whole list is passed to Result as
					// "listInfo".
					list.add(setres);
				

					// The limit depends on the chapter, and case 22 rereads the live favourite
					// count on every answer. A position with no case here, such as 0, records the
					// answer but neither loads another question nor opens Result.
					switch (position) {
					

					
					case 1:
						
						selectQuiz(dqno, chapter1quizend);
						break;
						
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
					
					case 22:

						selectQuiz(dqno, Utils.getNoOFav());
						break;
					}

				} else {

						toastStatus++;
						// qid, qno, dqno and dno are rolled back when nothing was chosen;
						// adsHasToShow keeps the increment made above.
						qid--;
						qno--;
						dqno--;
						dno--;
					Quesnum.setText(qno + "/" + Utils.getNoOFav());

					 if(toastStatus!=0){
					Toast.makeText(getApplicationContext(),
							"Select any one of the given options",
							Toast.LENGTH_LONG).show();
					}
				}
			}
			break;
		}
	}
	

	/**
	 * Compares ANSWER with each option text, ignoring case, and returns -1 when none match. For
	 * example, ANSWER "paris" with OPTB "Paris" returns 1.
	 */
	private int getCorrectAnswer(Question question) {

		// when several options match, the last matching one wins
		int correctAnswer = -1;
		if (question.getANSWER().equalsIgnoreCase(question.getOPTA()))
			correctAnswer = 0;
		if (question.getANSWER().equalsIgnoreCase(question.getOPTB()))
			correctAnswer = 1;
		if (question.getANSWER().equalsIgnoreCase(question.getOPTC()))
			correctAnswer = 2;
		if (question.getANSWER().equalsIgnoreCase(question.getOPTD()))
			correctAnswer = 3;

		return correctAnswer;
	}

	/**
	 * The dqno parameter shadows the field and i is the chapter limit. While dqno is below i the
	 * next favourite is shown; once they are equal, Result is opened instead.
	 */
	private void selectQuiz(int dqno, int i) {

		if (dqno < i) {

			try {
		
				// A random start reaches the end of the list early; qid then wraps round to the
				// first favourite.
				currentQ = quesList.get(qid % quesList.size());
			} catch (Exception e) {
				
			}
			// Clears the previous choice so the next question needs a fresh tap before Next counts
			// it.
			optionPosition = 5;
			setQuestionView();

			// setQuestionView has already reset the icons; the typefaces and layout backgrounds
			// are cleared here so no colour from the previous answer remains.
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
			// Sends the position, the recorded answers, the last measured elapsed time and the
			// favourite count captured at creation.
			Intent i1 = new Intent(FavActivity.this,
					Result.class);
			i1.putExtra("key1", position);
			i1.putExtra("listInfo", list);
			i1.putExtra("time", elapsedMillis);
			i1.putExtra("max", chapter22quizend);

			// Finishing removes this quiz from the back stack, so pressing back from Result does
			// not return to it.
			startActivity(i1);
			stopWatch.stop();
			finish();
		}

	}

	private boolean checkAnswer() {
		return currentQ != null && getSelection() != null;
	}

	/**
	 * Maps indexes 0 to 3 to the option texts and returns null for any other value, which is how
	 * checkAnswer tells that nothing was chosen.
	 */
	private String getSelection() {
		if (optionPosition == 0)
			return currentQ.getOPTA().toString();
		else if (optionPosition == 1)
			return currentQ.getOPTB().toString();
		else if (optionPosition == 2)
			return currentQ.getOPTC().toString();
		else if (optionPosition == 3)
			return currentQ.getOPTD().toString();
		else
			return null;
	}


	/**
	 * Needs a non-null currentQ. The options list is rebuilt in the same order as the on-screen
	 * rows so optionPosition indexes the matching text; index 4 holds the rationale and cannot be
	 * chosen.
	 */
	private void setQuestionView() {

		txtQuestion.setText(qno + "Q) " + currentQ.getQUESTION());
		// Every question here is a favourite: the icon and isFav both say so.
		favToggle.setBackgroundResource(R.drawable.togglon);
		isFav = true;

		txtoptA.setText("A) " + currentQ.getOPTA());
		txtoptB.setText("B) " + currentQ.getOPTB());
		txtoptC.setText("C) " + currentQ.getOPTC());
		txtoptD.setText("D) " + currentQ.getOPTD());
		txtoptE.setText("Rationales:-" + currentQ.getEXPLANATION());

		options = new ArrayList();
		options.add(currentQ.getOPTA());
		options.add(currentQ.getOPTB());
		options.add(currentQ.getOPTC());
		options.add(currentQ.getOPTD());
		options.add("Rationales:- " + currentQ.getEXPLANATION());

		optA.setBackgroundResource(R.drawable.radioyes);
		optB.setBackgroundResource(R.drawable.radioyes);
		optC.setBackgroundResource(R.drawable.radioyes);
		optD.setBackgroundResource(R.drawable.radioyes);

	}

	/**
	 * Fills the same views and options as setQuestionView, but without the letter prefixes, with a
	 * ") " question prefix, and without touching the favourite icon or isFav.
	 */
	private void setQuestionView1() {
		txtQuestion.setText(qno + ") " + currentQ.getQUESTION());

		txtoptA.setText(currentQ.getOPTA());
		txtoptB.setText(currentQ.getOPTB());
		txtoptC.setText(currentQ.getOPTC());
		txtoptD.setText(currentQ.getOPTD());
		txtoptE.setText("Rationales:- " + currentQ.getEXPLANATION());

		options = new ArrayList();
		options.add(currentQ.getOPTA());
		options.add(currentQ.getOPTB());
		options.add(currentQ.getOPTC());
		options.add(currentQ.getOPTD());
		options.add("Rationales:- " + currentQ.getEXPLANATION());
		optA.setBackgroundResource(R.drawable.radioyes);
		optB.setBackgroundResource(R.drawable.radioyes);
		optC.setBackgroundResource(R.drawable.radioyes);
		optD.setBackgroundResource(R.drawable.radioyes);

	}

	/**
	 * Uses getCorrectAnswer, so when no option text matches (-1) no icon is changed.
	 */
	public void markCorrectOption() {
		int i = getCorrectAnswer(currentQ);
		if (i == 0) {
			optA.setBackgroundResource(R.drawable.cor);
		} else if (i == 1) {
			optB.setBackgroundResource(R.drawable.cor);
		} else if (i == 2) {
			optC.setBackgroundResource(R.drawable.cor);
		} else if (i == 3) {
			optD.setBackgroundResource(R.drawable.cor);
		}
	}

/**
 * One AdRequest is used for both the banner and the interstitial. The interstitial loads
 * asynchronously, and only its callbacks set mInterstitialAd.
 */
public void loadAd()
{
	
	AdRequest adRequest = new AdRequest.Builder().build();		
	 AdView mAdView = findViewById(R.id.adView);	        
	 mAdView.loadAd(adRequest);	
	 
		// load the interstitial ad in the background
		 InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
			    @Override
			    public void onAdLoaded(InterstitialAd interstitialAd) {
			        // The mInterstitialAd reference will be null until
			        // an ad is loaded.
			    	mInterstitialAd = interstitialAd;
			        Log.i("ContentValues", "onAdLoaded");
			        Toast.makeText(FavActivity.this, "", Toast.LENGTH_SHORT).show();
			    }

			    @Override
			    public void onAdFailedToLoad(LoadAdError loadAdError) {
			        Log.i("ContentValues", loadAdError.getMessage());
			        mInterstitialAd = null;

			          String error =
			                String.format("",
			                 loadAdError.getDomain(),loadAdError.getCode(), loadAdError.getMessage());
			         
			             Toast.makeText(FavActivity.this ,
			                     ""+ error, Toast.LENGTH_SHORT).show();     }
			});
		 



}
/**
 * Does nothing until an interstitial has loaded. After showing one, loadAd reloads the banner and
 * asks for a new interstitial; mInterstitialAd keeps the shown ad until that load's callback
 * replaces it.
 */
public void showInterstitialAd(){
	 if (mInterstitialAd != null) {
	    	mInterstitialAd.show(this);
			  loadAd();
			    } 
	 
}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items added leaves the options menu empty.
		return true;
	}

	@Override
	protected void onDestroy() {
		// Ends the timer's thread with the screen.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Shows the dialog on the UI thread, sleeps one second on a background thread, then dismisses
	 * it. It shares the dialog field with the activity.
	 */
	class LongOperation extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new Dialog(FavActivity.this,
					R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.dialog);

			dialog.show();

		}
	}

}// Class
