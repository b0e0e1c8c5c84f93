/*
 * Main screen of the fertility alarm: the user picks a cycle start date, cycle length and alarm
 * time. FertileCalcClickListener computes the fertile window, and scheduleAlarm stores the
 * settings and arms AlarmReceiver. On start, onCreate wires the views and listeners, then LoadTask
 * reads the saved rows and restoreState fills the views. The initialized flag stays true until
 * that restore ends, so the switch and time listeners do not save or reschedule while saved values
 * are being applied.
 */
package com.torrovex.alferten;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends Activity {
	ImageView[] imageViews = null;
	boolean ready = false;
	int loadState = 0;
	int timeout = 50000;
	TextView fertileText;
	TextView ovulationText;
	String extraText = "";
	String alarmFlag = "false";
	/**
	 * Start of the fertile window as year-month-day with a 0-based month; it is null until
	 * computed or restored, and while it is null scheduleAlarm arms nothing.
	 */
	String fertileStartDate = null;
	String fertileEndDate = null;
CycleDate  dateHolder;
	
	@Override
	protected void onStop() {
		
		super.onStop();
	}

	
	
	public void cancelAlarm(){
		
		// This intent and request code must match the ones used when scheduling, or cancel would
		// not find the pending alarm.
		Intent intentA= new Intent(this,AlarmReceiver.class);
		PendingIntent pendingIntent= PendingIntent.getBroadcast(this,0,intentA,0);
	    AlarmManager alarmManager= (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		
		alarmManager.cancel(pendingIntent);
		
		
	}
	
	
	
	public void scheduleAlarm() {
				
		String flag;
				
		if (alarmSwitch.isChecked())
			flag = "true";
		else
			flag = "false";
			
		
		
		int hour = timePicker.getCurrentHour();
		int min = timePicker.getCurrentMinute();
		
		String timeH = "" + hour;
		String timeM = "" + min;
		
		// Both a zero-padded and a plain form are saved; for example, 7:05 is stored as 07:05 and
		// as 7:5.
		if(hour<10)
			timeH = "0" + timeH;
		if(min<10)
			timeM = "0" + timeM;
		
		
		db.updateAlarm("", flag, timeH + ":" + timeM,hour + ":" + min );
		
		
		if(flag.equals("true")){
			
			// Any pending alarm is cleared first, so an enabled switch with no fertile start date
			// leaves nothing armed.
			cancelAlarm();
			if(fertileStartDate != null){
			
				String[] dateParts = fertileStartDate.split("-");
			
				
			
				AlarmManager am=(AlarmManager)getSystemService(Context.ALARM_SERVICE);
			    Intent i = new Intent(this, AlarmReceiver.class);
			PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
			 
			Calendar now = Calendar.getInstance(); 

			Calendar alarmTime = (Calendar)now.clone();
			alarmTime.set(Calendar.HOUR_OF_DAY, hour);
			alarmTime.set(Calendar.MINUTE, min);
			alarmTime.set(Calendar.SECOND, 0);
			alarmTime.set(Calendar.YEAR, Integer.parseInt(dateParts[0]));
			alarmTime.set(Calendar.MONTH, Integer.parseInt(dateParts[1]));
			alarmTime.set(Calendar.DATE, Integer.parseInt(dateParts[2]));
			
		// Schedule on the first of the next five days that is still in the future
		for (int k=0; k<5; k++, alarmTime.add(Calendar.DATE, 1))
			if (alarmTime.after(now)) {
				// Returns after the first future slot; if all five days are already past, no alarm
				// is set.
				am.set(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), pi);
				return;
			}
			}
		}
		else{
			cancelAlarm();
		}
		
	}
	
	public void restoreState() {
		
		String restoFertileDate = null;
		
		// Only the first loaded row is used.
		Alarm alarme = savedRows.get(0);
		
		if (alarme != null){
			
			if (alarme.enabled.equals("true")) {
				alarmSwitch.setChecked(true);
				
			} else {
				alarmSwitch.setChecked(false);
				
			}
			
			// Hyphens become slashes again so the stored texts show as m/d; after splitting on
			// semicolons, fields 3, 4 and 5 are read below as cycle length, fertile text and
			// ovulation text.
			if (alarme.cycleInfo != null)
				restoFertileDate = alarme.cycleInfo.replaceAll("-", "/");
			if (alarme.fertileDates != null && !alarme.fertileDates.equals("")){
				String[] splitDate= alarme.fertileDates.split(";");
				  fertileStartDate = splitDate[0];
				
			}
					
			
		}else{
			restoFertileDate = null;
		}

		if (restoFertileDate != null && !restoFertileDate.equals("")) {

			String[] cycleParts = restoFertileDate.split(";");
			String[] dateParts = alarme.cycleStart.split("-");

			// A year of 0 or less leaves in place today's date set by onCreate.
			if (Integer.parseInt(dateParts[0]) > 0)
					dateHolder.setDate(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]), Integer.parseInt(dateParts[2]));
			
			// The spinner position is the cycle length minus 20, so 28 selects position 8, the
			// same default that onCreate sets.
			cycleSpinner.setSelection(Integer.parseInt(cycleParts[3]) - 20);

			fertileText.setText(cycleParts[4]);
			ovulationText.setText(cycleParts[5]);
			

		}

		String[] timeParts = alarme.time.split(":");

		timePicker.setCurrentHour(Integer.parseInt(timeParts[0]));
		timePicker.setCurrentMinute(Integer.parseInt(timeParts[1]));

		if (loadState == 0) {
			loadState = 1;
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		// From this point on, the switch and time listeners save and reschedule.
		initialized = false;
	}

	
	
	
	Spinner cycleSpinner;
	Switch alarmSwitch;

	ProgressDialog progressDialog;
	boolean initialized = true;
	
	ArrayList<Alarm> savedRows;

	AlarmDatabaseHelper db = null;
	
	DatePickerDialog.OnDateSetListener dateListener = new DateSetListener(this);
	
		
	@Override
	public void onBackPressed() {
	    // NO has no listener, so it only closes the dialog.
	    new AlertDialog.Builder(this)
	        .setTitle("Confirm")
	        .setMessage("Exit App?")
	        .setIcon(android.R.drawable.ic_dialog_alert)
	        .setPositiveButton("YES", new ExitClickListener(this)).setNegativeButton("NO", null).show();
	}
	
	TimePicker timePicker;
	
@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// Set before any view is wired, so listener callbacks fired during setup and restore are
		// skipped.
		initialized = true;
			
		setContentView(R.layout.activity_main);
		
		savedRows = new ArrayList<>();
		
		LinearLayout container = findViewById(R.id.adMob);
		
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.a);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

		
		container.addView(adView);
		adView.loadAd(adRequestBuilder.build());

		cycleSpinner = findViewById(R.id.spinner);
		cycleSpinner.setSelection(8);

		Calendar now = Calendar.getInstance();

		Button dateButton = findViewById(R.id.diaIniMens);
		dateButton.setOnClickListener(new DatePickerClickListener(this));
		dateHolder = new CycleDate(dateButton );
		dateHolder.date = now.get(Calendar.YEAR) + "-" + now.get(Calendar.MONTH) + "-" +now.get(Calendar.DAY_OF_MONTH);
		dateHolder.setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));
		
		
		fertileText = findViewById(R.id.txt);
		ovulationText = findViewById(R.id.txt2);

		Button calcButton = findViewById(R.id.button1);
calcButton.setOnClickListener(new FertileCalcClickListener(this));

timePicker = findViewById(R.id.timePicker1);
timePicker.setIs24HourView(true); 
alarmSwitch = findViewById(R.id.mySwitch);
alarmSwitch.setOnCheckedChangeListener(new AlarmSwitchListener(this));

timePicker.setOnTimeChangedListener(new TimeChangeListener(this));


		lastInput = "";

		
		// db is created before LoadTask starts, because its background step reads activity.db.
		db = new AlarmDatabaseHelper(this);
		
		new LoadTask(this).execute("");
		
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	@Override
	protected void onDestroy() {
		
		System.gc();
	
		super.onDestroy();
		// During a configuration change the activity is being recreated, so only a real exit
		// finishes it and ends the process.
		if (!isChangingConfigurations()) {
			super.finish();
			System.exit(0);
		}
		
	}



public String lastInput;



@Override
public boolean onOptionsItemSelected(MenuItem item) {
           // Every menu item exits the app the same way as the YES button of the back dialog.
           onDestroy();
                return true;
       
}
	
}
