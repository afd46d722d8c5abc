/*
 * Stores a star count and a first-time flag for each level in a SQLite table, with one row per
 * level keyed by the level number. SQLiteOpenHelper runs onCreate the first time the database is
 * opened, and onUpgrade when the version number rises. addstar inserts a row, getrecord reads one
 * level, getAllrecord reads every level and updaterecord rewrites a row. The readers map columns
 * by position to Stars objects, following the column order of the create statement.
 */
package com.dortenex.digitalvally.carparking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class StarsDbhandler extends SQLiteOpenHelper {
	
 
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "stardb";
 
    // Stars table name
    private static final String STAR_TABLE = "starrecord";
 
    // Stars table column names
    private static final String LEVEL_NO = "Level_id";
    private static final String STAR_NO = "Star_no";
    private static final String FIRST_TIME = "FirstTime";
    
    
    Stars contact;
    

	public StarsDbhandler(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        
    }
    
 


	@Override
	public void onCreate(SQLiteDatabase db)  {
		// An INTEGER PRIMARY KEY column becomes the rowid, so each Level_id can appear in at most
		// one row.
		String CREATE_STAR_TABLE =   "CREATE TABLE " + STAR_TABLE + "("
				+ LEVEL_NO  + " INTEGER PRIMARY KEY,"
				+ STAR_NO + " INTEGER,"
				+ FIRST_TIME + " INTEGER" + ")";
        db.execSQL(CREATE_STAR_TABLE); 
        
        }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 // An upgrade drops the table with all saved stars and then recreates it empty.
		 db.execSQL("DROP TABLE IF EXISTS " + STAR_TABLE);
			onCreate(db);	
	}
	
	void addstar(Stars starobj)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		  
        ContentValues values = new ContentValues();
        values.put(LEVEL_NO, starobj.getID());
        values.put(STAR_NO, starobj.getnoofstars());
        values.put(FIRST_TIME, starobj.getFirsttime());
       
        
        // insert reports a failure, such as a Level_id that already exists, by returning -1
        // instead of throwing, so adding a level twice leaves the first row unchanged;
        // updaterecord is the way to change a row.
        db.insert(STAR_TABLE, null, values);
        db.close(); // Closing database connection 	
		
	}
	 
	 
	 // Getting single record
	    Stars getrecord(int id) 
	    {
	    	SQLiteDatabase db = this.getReadableDatabase();
	    	 
	        // The id is joined into the text as a number; for example, 3 gives "select * from
	        // starrecord WHERE Level_id = 3".
	        Cursor cursor = db.rawQuery("select * from starrecord WHERE "+ "Level_id" + " = " +id, null); 
	        // If no row matches, the returned Stars keeps Java's default of 0 in all three fields.
	        Stars star=new Stars();   
	        if (cursor.moveToFirst()) {
	        	// Columns 0, 1 and 2 rely on "select *" returning Level_id, Star_no and FirstTime
	        	// in the order they were created.
	        	star.setID(cursor.getInt(0));
	        	star.setnoofstars(cursor.getInt(1));
	        	star.setFirsttime(cursor.getInt(2));
	        }
	        cursor.close();
	        return star;
	    }
	 
	 
	    
	    // Getting All stars  
	        public List<Stars> getAllrecord() {
	        List<Stars> starlist = new ArrayList<Stars>();
	    
	        // Select All Query
	        String selectQuery = "SELECT  * FROM " + STAR_TABLE;
	     
	        SQLiteDatabase db = this.getWritableDatabase();
	        Cursor cursor = db.rawQuery(selectQuery, null);
	     
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            // The do-while runs only after moveToFirst succeeds, so an empty table returns an
	            // empty list.
	            do {
	                Stars star= new Stars();
	                star.setID(cursor.getInt(0));
	                star.setnoofstars(cursor.getInt(1));
	                star.setFirsttime(cursor.getInt(2));
	                
	                 
	                starlist.add(star);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        
	     
	    
	        return starlist;
	    }
	    
	    // Updating single record
	    public int updaterecord(Stars stars) {
	        SQLiteDatabase db = this.getWritableDatabase();
	     
	        ContentValues values = new ContentValues();
	        // Level_id is written with the same value used in the where clause, so the key does
	        // not change; the result is 1 when the level exists and 0 when it does not.
	        values.put(LEVEL_NO, stars.getID());
	        values.put(STAR_NO, stars.getnoofstars());
	        values.put(FIRST_TIME, stars.getFirsttime());
	 
	        // updating row
	        return db.update(STAR_TABLE, values, LEVEL_NO + " = ?",
	                new String[] { String.valueOf(stars.getID()) });
	        
	    }
	 

}
