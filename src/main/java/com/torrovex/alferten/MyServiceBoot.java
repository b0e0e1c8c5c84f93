/*
 * When this receiver fires, it re-arms the fertility alarm from the saved row if the database
 * reports it active. Scheduling follows AlarmReceiver: the stored hour:minute:year-month-day is
 * applied to a copy of now, and the first of five consecutive days still ahead is set. No
 * notification is shown.
 */
package com.torrovex.alferten;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class MyServiceBoot extends BroadcastReceiver{


@Override
public void onReceive(Context context, Intent intent)  {
	
	
	// Restores the saved alarm from the database

	AlarmDatabaseHelper db = new AlarmDatabaseHelper(context);
	
	boolean canSetAlarm = db.isLastActive();

	if(canSetAlarm){

	String alarmTimeDB = db.getLastAlarm();

	db.close();
	String[] arrSplitTimeDB = alarmTimeDB.split(":");
	int hour = Integer.parseInt(arrSplitTimeDB[0]);
    int min = Integer.parseInt(arrSplitTimeDB[1]);
	
    String[] dateParts = arrSplitTimeDB[2].split("-");
    
    
	
	AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    Intent i = new Intent(context, AlarmReceiver.class);
// Uses the same intent and request code as the other schedulers, so this alarm replaces theirs and
// MainActivity.cancelAlarm can cancel it.
PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
  
Calendar now = Calendar.getInstance(); 

Calendar alarmTime = (Calendar)now.clone();
alarmTime.set(Calendar.HOUR_OF_DAY, hour);
alarmTime.set(Calendar.MINUTE, min);
alarmTime.set(Calendar.SECOND, 0);
alarmTime.set(Calendar.YEAR, Integer.parseInt(dateParts[0]));
alarmTime.set(Calendar.MONTH, Integer.parseInt(dateParts[1]));
alarmTime.set(Calendar.DATE, Integer.parseInt(dateParts[2]));
		 
for (int k=0; k<5; k++, alarmTime.add(Calendar.DATE, 1))
	if (alarmTime.after(now)) {
		am.set(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(),pi);
		break;
	}

	}
// On the inactive path this is the only place the helper gets closed.
db.close();
}
}
