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

	AlarmDatabaseHelper myService = null;
	myService = new AlarmDatabaseHelper(context);
	
	// Nothing is scheduled after boot unless the last saved alarm is active.
	boolean canSetAlarm = myService.isLastActive();

	if(canSetAlarm){

	String alarmTimeDB = myService.getLastAlarm();

	myService.close();
	// Same "hour:min:y-m-d" format as read in AlarmReceiver.
	String[] arrSplitTimeDB = alarmTimeDB.split(":");
	int hour = Integer.parseInt(arrSplitTimeDB[0]);
    int min = Integer.parseInt(arrSplitTimeDB[1]);
	
    String[] arrDate2 = arrSplitTimeDB[2].split("-");
    
    
	
	AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    Intent i = new Intent(context, AlarmReceiver.class);
// Same request code and intent as elsewhere, so this replaces rather than adds an alarm.
PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
  
Calendar now = Calendar.getInstance(); 

Calendar tomorrow = (Calendar)now.clone();
tomorrow.set(Calendar.HOUR_OF_DAY, hour);
tomorrow.set(Calendar.MINUTE, min);
tomorrow.set(Calendar.SECOND, 0);
tomorrow.set(Calendar.YEAR, Integer.parseInt(arrDate2[0]));
tomorrow.set(Calendar.MONTH, Integer.parseInt(arrDate2[1]));
tomorrow.set(Calendar.DATE, Integer.parseInt(arrDate2[2]));
		 
// Tries the stored day and up to four following days, setting the first one after now.
for (int k=0; k<5; k++, tomorrow.add(Calendar.DATE, 1))
	if (tomorrow.after(now)) {
		am.set(AlarmManager.RTC_WAKEUP, tomorrow.getTimeInMillis(),pi);
		break;
	}

	}
myService.close();
}
}
