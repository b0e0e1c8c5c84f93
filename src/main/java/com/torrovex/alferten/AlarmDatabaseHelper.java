/*
 * Keeps alarm settings and a cycle schedule in one SQLite table, and readers always use the row
 * with the highest id. loadAlarms seeds a default row when the table is empty. isLastActive and
 * getLastAlarm call moveToFirst and read that newest row, so they need at least one row to exist.
 * updateAlarm and updateSchedule pass no where clause, so they rewrite every row. Each method
 * opens the writable database itself and closes it before returning.
 */
package com.torrovex.alferten;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class AlarmDatabaseHelper extends SQLiteOpenHelper{
	public static final String TABLE_NAME = "mamada";
	public static final String DATABASE_NAME = "alarmovoen";
	public static final int DATABASE_VERSION = 1;
	public static final String A_ID = "id";
	public static final String A_TIPO = "tipo";
	public static final String A_DATA = "data";
	public static final String A_HORA = "hora";
	public static final String A_DIA = "dia";
	public static final String A_ANO= "ano";
	public static final String A_MES = "mes";
	public static final String A_ANOMESDIA = "anomesdia";
	public static final String A_DATETIME = "datetime";
	
	private static final String[] COLUMNS = {A_ID, A_TIPO, A_DATA, A_HORA};
	
	/**
	 * Every column except id is TEXT. The autoincrement id makes the latest insert the largest id,
	 * which is the row that "order by id desc limit 1" picks.
	 */
	public static final String DATABASE_CREATE = 
			"CREATE TABLE " + TABLE_NAME 
			+ " ( " 
        + A_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
        + A_TIPO + " TEXT, " 
        + A_DATA + " TEXT, " 
        + A_DATETIME + " TEXT, " 
        + A_ANO + " TEXT, " 
        + A_MES + " TEXT, " 
        + A_DIA + " TEXT, "
        + A_ANOMESDIA + " TEXT, "
        + A_HORA + " TEXT "
	    + " )";
	
	public AlarmDatabaseHelper(final Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION );
	}
	
	@Override
	public void onCreate(final SQLiteDatabase db)
	{
		db.execSQL(DATABASE_CREATE);
	}
	
	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
	{
	    // A version bump drops the table with all its rows, and onCreate then rebuilds it empty.
	    db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	    onCreate(db);
	}

	
	/**
	 * Gives true only when the newest row's tipo is exactly the text "true". Any other value, such
	 * as the seeded "false", gives false.
	 */
	public boolean isLastActive(){
		SQLiteDatabase db = this.getWritableDatabase(); 
		final Cursor cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME+" order by "+ A_ID +" desc limit 1 ;", null);
		cursor.moveToFirst();
		db.close();
		final String tipo = cursor.getString(cursor.getColumnIndex(A_TIPO));
		cursor.close();
		if(tipo.equals("true")){
			return true;
		}
		return false;
	}
	
	

	
	/**
	 * The anomesdia column is left unset here, so it stays null until updateSchedule writes it.
	 * Note that data comes before hora in the parameter order.
	 */
	public void insertAlarm(String tipo, String data, String hora, String datetime, String ano, String mes, String dia){
		SQLiteDatabase db = this.getWritableDatabase(); 
		ContentValues args = new ContentValues();
		args.put(A_TIPO, tipo);
		args.put(A_DATA, data);
		args.put(A_HORA, hora);
		args.put(A_DATETIME, datetime);
		args.put(A_ANO, ano);
		args.put(A_MES, mes);
		args.put(A_DIA, dia);
		
		db.insert(TABLE_NAME, null, args);
		db.close();
	}
	
	

	
	/**
	 * Clears the list, then adds at most one Alarm, because the query has limit 1 even though it
	 * loops.
	 */
	public void loadAlarms(ArrayList<Alarm> alarmes) {
		alarmes.clear();
	    SQLiteDatabase db = this.getWritableDatabase(); 
		final Cursor cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME+" order by "+ A_ID +" desc limit 1 ;", null);
		boolean primeira=false;
		if (cursor != null && cursor.getCount() > 0) {
	        cursor.moveToFirst();
	        do {
	        	primeira=true;
	        	// The dia column holds the fertile start date that updateSchedule writes last.
	        	final String fertileStart = cursor.getString(cursor.getColumnIndex(A_DIA));
	        	final String mes = cursor.getString(cursor.getColumnIndex(A_MES));
	        	final String data = cursor.getString(cursor.getColumnIndex(A_DATA));
	        	final String tipo = cursor.getString(cursor.getColumnIndex(A_TIPO));
	        	final String hora = cursor.getString(cursor.getColumnIndex(A_HORA));
	        	final String id = cursor.getString(cursor.getColumnIndex(A_ID));
	        	final String anomesdia = cursor.getString(cursor.getColumnIndex(A_ANOMESDIA));
	        	final String datetime = cursor.getString(cursor.getColumnIndex(A_DATETIME));
	        	
	        	// The argument order must match the Alarm constructor. The id column is read as
	        	// text.
	        	alarmes.add(new Alarm(tipo, data, hora,id,anomesdia,datetime, fertileStart));
	        	
	        } while (cursor.moveToNext());
	    }
		
		cursor.close();
		db.close();
		// Empty table: seed a default row and read again
		if (!primeira){
			insertAlarm("false","12:00", "", "", "", "", "");
			loadAlarms(alarmes);
		}
		

	}
	
	/**
	 * Joins hora and dia with ":". For a freshly seeded row both are empty, so the result is ":".
	 * With hora "7" and dia "15" it is "7:15".
	 */
	public String getLastAlarm() {
		 SQLiteDatabase db = this.getWritableDatabase(); 
		 final Cursor cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME+" order by "+ A_ID +" desc limit 1 ;", null);
		 cursor.moveToFirst();
		 db.close();
		 final String fertileStart = cursor.getString(cursor.getColumnIndex(A_DIA));
		 final String hora = cursor.getString(cursor.getColumnIndex(A_HORA));
		 cursor.close();
		 return hora+":"+fertileStart;

	}
	
	/**
	 * Returns the number of rows changed. This is 0 on an empty table.
	 */
	public int updateAlarm(String id, String enabled, String paddedTime, String time){
		SQLiteDatabase db = this.getWritableDatabase(); 
		final ContentValues uptcon = new ContentValues();
		uptcon.put(A_TIPO, enabled);
		uptcon.put(A_DATA, paddedTime);
		uptcon.put(A_HORA, time);
		
		int up = db.update(TABLE_NAME, uptcon, null, null);
		
		db.close();
		return up;
	}
	
	/**
	 * The datetime column joins the three cycleStart parts with "-" and adds no padding. Like
	 * updateAlarm, it changes every row.
	 */
	public int updateSchedule(String year, String month, String day, String cycle, String fertileText, String ovulationText ,CycleDate cycleStart,String fertileStart){
		SQLiteDatabase db = this.getWritableDatabase(); 
		
		final ContentValues uptcon = new ContentValues();
		// Six values are joined with ";" into one text, so readers must split on ";" in this order.
		uptcon.put(A_ANOMESDIA, year+";"+month+";"+day+";"+cycle+";"+fertileText+";"+ovulationText);
		uptcon.put(A_DATETIME, cycleStart.getYear()+"-"+cycleStart.getMonth()+"-"+cycleStart.getDay());
		uptcon.put(A_DIA, fertileStart);
		
		
		int up = db.update(TABLE_NAME, uptcon, null, null);
		
		db.close();
		return up;
	}

}
