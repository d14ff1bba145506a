/*
 * Shows the answer review list after a quiz. It reads the serializable listInfo extra, a list of
 * Quizresult, loads every question row from the bundled quiz database, and pairs each result with
 * the row at index getQuizid to build ListData rows. MyBaseAdapter then shows those rows beside
 * the same Quizresult list. The activity also loads a banner and an interstitial ad. The home
 * button starts MainActivity at once and, after a two-second background wait, shows the
 * interstitial if one has loaded.
 */
package com.syvilin.maceexam;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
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

public class QuizResultScrollview extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Asset and database file name; ExternalDbOpenHelper copies this asset into the databases
	 * folder on first open if no such database exists there yet.
	 */
	private static final String DB_NAME = "macefinaltopquizchapwise.sqlite";

	Question currentQ;

	ListView listView;
	
	TextView qno;

	ImageButton home;
	
	 List<Question> quesList;
	 ArrayList<Quizresult> quizList;
	 List<ListData> rowItems;
	 
	 TextView qnos;
	 /**
	  * Null until a load succeeds, and set back to null after a show or a failed load.
	  */
	 InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);
		
		ImageButton homeButton = findViewById(R.id.homebutton);
		TextView backButton = findViewById(R.id.backbutton);
		// The completion callback is empty, so nothing waits for initialization before loadAd
		// runs.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }
		});
		
		loadAd();
		
        homeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(QuizResultScrollview.this,MainActivity.class);
				// Runs the two-second wait off the main thread; the ad is shown from
				// onPostExecute, while MainActivity is started by the next line without waiting.
				new LongOperation().execute("");

				startActivity(i);
			}
		});
        
       
        backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(QuizResultScrollview.this,com.syvilin.maceexam.Result.class);
				startActivity(i);
			}
		});
		getIntent().getExtras().getInt("score");
		getIntent().getExtras().getInt("maxScore");

		qnos = findViewById(R.id.quesno);
		
		rowItems = new ArrayList<ListData>();  
			// Must hold the Quizresult list passed by the caller; getAllQuestions returns every
			// quiz row in the order the query yields them.
			quizList = (ArrayList<Quizresult>) getIntent().getSerializableExtra("listInfo");
			
			ExternalDbOpenHelper db = new ExternalDbOpenHelper(this,DB_NAME);
			quesList =db.getAllQuestions();
			for(int i=0;i<quizList.size();i++) 
			{
		   			
		   			// getQuizid is used as a 0-based index into all rows, so quiz id 5 picks the
		   			// sixth row returned; an id at or past the row count throws
		   			// IndexOutOfBoundsException.
		   			currentQ = quesList.get
		   					(quizList.get(i).getQuizid());
		   		
		   			// rowItems gets one entry per Quizresult in the same order, which keeps it
		   			// aligned with quizList for the adapter.
		   			ListData item = new ListData(quizList.get(i).getQno(), currentQ.getQUESTION(), currentQ.getANSWER(),currentQ.getEXPLANATION());
		   					rowItems.add(item);
		   			
	     	}
			
			listView = findViewById(R.id.list);
		    // Both lists go to the adapter, which reads them with the same position.
		    MyBaseAdapter adapter = new MyBaseAdapter(QuizResultScrollview.this, rowItems, quizList);
		    listView.setAdapter(adapter);
		    listView.setOnItemClickListener(this);
	}
	 
	

	
	  @Override
	  public void onItemClick(AdapterView<?> parent, View view, int position,
	      long id) {
	    // Shows the 1-based position and the ListData's toString.
	    Toast.makeText(getApplicationContext(),
	        "Item " + (position + 1) +  ": " + rowItems.get(position),
	        Toast.LENGTH_SHORT).show();
	  }
	  
	  
	  /**
	   * doInBackground only sleeps; onPostExecute then runs on the main thread after the wait.
	   */
	  class LongOperation extends AsyncTask<Object,Object,Object> {
	    	
	    	@Override
			protected Object doInBackground(Object... arg0) {
	    		// An interrupt ends the wait early and is only printed; onPostExecute still
	    		// follows.
	    		try {
	    			// Wait 2 seconds before showing the ad
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
						showInterstitialAd();
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
	    	
	    }
	
	
		   
	    /**
	     * Called from onCreate and again after each shown interstitial; each call also requests a
	     * new banner.
	     */
	    public void loadAd()
	    {
	        final AdRequest adRequest = new AdRequest.Builder().build();
	        AdView mAdView = findViewById(R.id.adView);
			mAdView.loadAd(adRequest);
			
			InterstitialAd.load(this,"", adRequest,
		            new InterstitialAdLoadCallback() {
		                @Override
		                public void onAdLoaded(InterstitialAd interstitialAd) {
		                    // The mInterstitialAd reference will be null until
		                    // an ad is loaded.
		                    mInterstitialAd = interstitialAd;
		                    Log.i("ContentValues", "onAdLoaded");
		                    Toast.makeText(QuizResultScrollview.this, "", Toast.LENGTH_SHORT).show();
		                }

		                @Override
		                public void onAdFailedToLoad(LoadAdError loadAdError) {
		                    // Handle the error
		                    Log.i("ContentValues", loadAdError.getMessage());
		                    // Clearing the field makes showInterstitialAd do nothing until a later
		                    // load succeeds.
		                    mInterstitialAd = null;

		                    String error =
		                            String.format("",
		                                    loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
		                    Toast.makeText(QuizResultScrollview.this, "" + error, Toast.LENGTH_SHORT).show();
		                }
		            });
	    }
	    public void showInterstitialAd()
	    {
	        // Shows only after a load succeeded, drops the shown ad, then starts a new load for the
	        // next time.
	        if (mInterstitialAd != null) {
	            mInterstitialAd.show(this);
	            mInterstitialAd = null;
	            loadAd();
	        }
	    }


}
