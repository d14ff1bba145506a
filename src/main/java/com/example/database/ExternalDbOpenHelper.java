package com.example.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syvilin.maceexam.Utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a prebuilt SQLite file copied from the app assets. The quiz table holds the questions and
 * a per-row isfav flag.
 */
public class ExternalDbOpenHelper extends SQLiteOpenHelper {
 
    /**
     * Static, and every constructor call rewrites it, so the last helper created sets the path
     * that checkDataBase, copyDataBase and openDataBase use.
     */
    public static String DB_PATH;
    
    public static String DB_NAME;
    
    private static final String TABLE_NAME = "quiz";
    
	private static final String SNO = "sno";
	
	private static final String QUESTION = "question";
	private static final String ANSWER = "Answer";
	private static final String OPTION_A = "option A";
	private static final String OPTION_B = "option B";
	private static final String OPTION_C = "option C";
	private static final String OPTION_D = "option D";
	private static final String EXPLANATION = "Explanation";
	private static final String ISFAV = "isfav";

	
	private static final String FAV_TABLE = "FAV";
	private static final String FAVID = "favsno";
	private static final String ISFAVOURITE = "Explanation";

	private static final String CREATE_TABLE_FAV = "CREATE TABLE "
			+ FAV_TABLE + "(" + FAVID
			+ " INTEGER PRIMARY KEY," + ISFAV + " INTEGER"+")";
    
    public SQLiteDatabase getDb() {
		return database;
	}

	public SQLiteDatabase database;
    public final Context context;
 
    public ExternalDbOpenHelper(Context context,String pdb_name) {
        // Version 4 is passed to SQLiteOpenHelper. A file with a lower stored version triggers
        // onUpgrade on the first getReadableDatabase or getWritableDatabase call.
        super(context, pdb_name, null, 4);
        this.context = context;
        // The folder that SQLiteOpenHelper itself opens pdb_name in, so the asset is copied to
        // the file that getReadableDatabase reads.
        DB_PATH = context.getDatabasePath(pdb_name).getParent() + "/";
		DB_NAME =pdb_name;
        // Opens eagerly, so creating a helper may copy the asset and may throw Error.
        openDataBase();
    }
 
    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase()
    {
        // The asset is copied only when the file cannot be opened. An existing file is kept, so a
        // newer asset reaches users only after the old file is gone.
        boolean dbExist = checkDataBase();
        if (!dbExist)
        {
            // By calling this method an empty database will be created into the default system path
            this.getReadableDatabase();
            try
            {
                copyDataBase();
            } catch (IOException e)
            {
                Log.e(this.getClass().toString(), "Copying error");
                // This is an Error, not an Exception, so handlers catching Exception do not stop
                // it.
                throw new Error("Error copying database!");
            }
        } else
        {
            Log.i(this.getClass().toString(), "Database already exists");
        }
    }
 
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase()
    {
        SQLiteDatabase checkDb = null;
        try
        {
            // Any open failure counts as "absent", including a missing file or one SQLite cannot
            // read. That file is then overwritten by the copy.
            checkDb = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLException e)
        {
            Log.e(this.getClass().toString(), "Error while checking db");
        }
        // Android doesn't like resource leaks, everything should
        // be closed
        if (checkDb != null)
        {
            checkDb.close();
        }
        return checkDb != null;
    }
 
   /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     */
    private void copyDataBase() throws IOException
    {
        // Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DB_NAME);
        
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the inputfile to the output file
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1.
        while ((length = myInput.read(buffer)) > 0)
        {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myOutput.close();
        myInput.close();
    }
 
    public SQLiteDatabase openDataBase() throws SQLException
    {
        String myPath = DB_PATH + DB_NAME;
        // Opened once per instance; later calls return the same handle.
        if(database == null)
        {
            createDataBase();
            database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }
 
    @Override
    public synchronized void close()
    {
        if(database != null)
            database.close();
        super.close();
    }
    
    public void testInsert() {
  
		// 1. get reference to readable DB
		database = this.getReadableDatabase();
		
		
		String query = "SELECT  * FROM " + FAV_TABLE ;

		database.rawQuery(query, null).close();
	}
	/**
	 * Columns are read by position: 0 sno, 1 question, 2 to 5 options A to D, 6 answer, 7
	 * explanation, 8 isfav. Reordering columns in the asset file shifts every field. The list
	 * order is the table order, and QuizResultScrollview indexes into it.
	 */
	public List<Question> getAllQuestions() {
  List<Question> quesList = new ArrayList<Question>();

  // 1. get reference to readable DB
  database = this.getReadableDatabase();
  String query = "SELECT  * FROM " + TABLE_NAME;
  Cursor cursor = database.rawQuery(query, null);

  // 2. walk through all rows
  if (cursor.moveToFirst()) {
      do {
    	  Question question = new Question();
          question.setID(cursor.getInt(0));
          question.setQUESTION(cursor.getString(1));
          question.setANSWER(cursor.getString(6));
          question.setOPTA(cursor.getString(2));
          question.setOPTB(cursor.getString(3));
          question.setOPTC(cursor.getString(4));
          question.setOPTD(cursor.getString(5));
          question.setEXPLANATION(cursor.getString(7));
          question.setIsFav(cursor.getString(8));
  
      // Add question to list
      quesList.add(question);
      } while (cursor.moveToNext());
  }
  cursor.close();

  
  return quesList;
}

	/**
	 * Sets isfav on the row whose sno matches. Returns false when no row matched. It uses the
	 * database field, which the constructor has already opened.
	 */
	public boolean updateUnFavCount(int questionID, int isFavVal) {
		ContentValues args = new ContentValues();
		args.put(ISFAV, isFavVal);
		return database.update(TABLE_NAME, args, SNO + " = "+questionID, null) > 0;
		
	}
	
	
	  public List<Question> getFAVAllQuestions() {
		  List<Question> quesList = new ArrayList<Question>();

		  // 1. get reference to readable DB
		  database = this.getReadableDatabase();
		  
		  // Only rows with isfav exactly 1 count as favourites.
		  String query = "SELECT  * FROM " + TABLE_NAME + " where isfav = 1";
		  
		  Cursor cursor = database.rawQuery(query, null);
		  
		  // Stores the favourite count, which the menu checks before opening FavActivity.
		  Utils.setNoOFav(cursor.getCount());

		  // 2. walk through all rows
		  if (cursor.moveToFirst()) {
		      do {
		    	  Question question = new Question();
		          question.setID(cursor.getInt(0));
		          question.setQUESTION(cursor.getString(1));
		          question.setANSWER(cursor.getString(6));
		          question.setOPTA(cursor.getString(2));
		          question.setOPTB(cursor.getString(3));
		          question.setOPTC(cursor.getString(4));
		          question.setOPTD(cursor.getString(5));
		          question.setEXPLANATION(cursor.getString(7));
		          question.setIsFav(cursor.getString(8));
		  
		      // Add question to list
		      quesList.add(question);
		      } while (cursor.moveToNext());
		  }
		  cursor.close();

		  
		  return quesList;
		}
		  
		  
		  public int rowcount()
		  {
			  int row=0;
			  String selectQuery = "SELECT  * FROM " + TABLE_NAME;
		      SQLiteDatabase db = this.getWritableDatabase();

		      Cursor cursor = db.rawQuery(selectQuery, null);

		      row=cursor.getCount();	    	
		      cursor.close();
		    	
		    return row;  
		  }
		  	  
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	/**
	 * Runs when the file's stored version is below 4. Existing rows get isfav 0.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		db.beginTransaction();
		db.execSQL("ALTER TABLE "+TABLE_NAME+" ADD COLUMN "+ISFAV+" INTEGER DEFAULT 0");
		db.setTransactionSuccessful();
		db.endTransaction();
        }
    

	/**
	 * favsno is the FAV primary key. A duplicate makes insert return -1 instead of throwing. The
	 * handle is not closed while the database field holds it.
	 */
	public void addFav(int isFavID, int isFavVal) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		
		values.put(ISFAV, isFavVal);
		values.put(FAVID, isFavID);

	db.insert(FAV_TABLE, null, values);
	if (db != database)
		db.close();

	}

	/**
	 * Does the same update as updateUnFavCount.
	 */
	public boolean updateFav(int questionID, int isFavVal) {
		ContentValues args = new ContentValues();
		args.put(ISFAV, isFavVal);
		return database.update(TABLE_NAME, args, SNO + " = "+questionID, null) > 0;
	}
}
