/*
 * Runs when the alarm broadcast arrives: it shows the fertility notification, then reads the saved
 * alarm and schedules the next broadcast to itself. Each firing picks the first future slot among
 * five consecutive days from the stored start date. The alarm therefore repeats daily until those
 * five days have passed, and then no further alarm is set.
 */
package com.torrovex.alferten;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver{
	
	int hour;
	int min;
	AlarmDatabaseHelper db = null;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
	
		db = new AlarmDatabaseHelper(context);
		String alarmTimeDB = db.getLastAlarm();
		db.close();
		// The stored value is read as hour:minute:year-month-day, with the month counted from 0
		// because it goes straight into Calendar.MONTH.
		String[] arrSplitTimeDB = alarmTimeDB.split(":");
		hour = Integer.parseInt(arrSplitTimeDB[0]);
        min = Integer.parseInt(arrSplitTimeDB[1]);

		
		showNotification(context);
		String[] dateParts = arrSplitTimeDB[2].split("-");
		AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	    Intent i = new Intent(context, AlarmReceiver.class);
	    // Request code 0 and an intent for this receiver match what MainActivity.cancelAlarm
	    // builds, so cancelling there removes this alarm and setting it again replaces the pending
	    // one.
	    PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);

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
				// Example: just after the day-one firing, day one is no longer after now, so day
				// two at the same time is chosen; after day five fires, no slot qualifies and
				// nothing is set.
				am.set(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), pi);
				break;
			}
	}
	
private void showNotification(Context context) {
		
		Intent resultIntent = new Intent(context, MainActivity.class);
		// FLAG_UPDATE_CURRENT refreshes any existing pending intent for MainActivity, and
		// FLAG_ONE_SHOT lets it be used once.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0,resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
		Uri sound = Uri.parse("android.resource://"+context.getPackageName()+"/"+R.raw.alarm);



		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle("Alarme Fertilidade")
				.setVibrate(new long[] { 1000, 1000, 1000,1000, 1000 })
                .setLights(Color.RED, 3000, 3000).setSound(sound) .setAutoCancel(true)
				.setContentText("Você está em dia fértil.");
		mBuilder.setContentIntent(resultPendingIntent);
		NotificationManager mNotificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notification = mBuilder.build();
		// The fixed id 1 makes each new alarm replace the previous notification instead of
		// stacking a second one.
		mNotificationManager.notify(1, notification);
	}

}
