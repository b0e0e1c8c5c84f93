/*
 * Calls AlarmReceiver and MyServiceBoot directly on a row written through AlarmDatabaseHelper. The
 * tests then check the posted notification and the alarm left in the shadowed AlarmManager.
 * Robolectric gives each test a fresh application, so the inserted row is the only one.
 */
package com.torrovex.alferten;

import static com.torrovex.alferten.MainActivityTest.NEXT_YEAR;
import static com.torrovex.alferten.MainActivityTest.alarms;
import static com.torrovex.alferten.MainActivityTest.at;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

	final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void firedAlarmNotifiesAndArmsTheNextDayOfTheWindow() {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -1);
		// Builds yesterday in the stored year-month-day form, with Calendar's zero-based month and
		// no padding.
		String yesterday = day.get(Calendar.YEAR) + "-" + day.get(Calendar.MONTH) + "-" + day.get(Calendar.DATE);
		new AlarmDatabaseHelper(context).insertAlarm("true", "00:00", "0:0", "", "", "", yesterday);

		new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is expected under id 1 with the raw alarm sound, five one-second
		// vibration steps and a red light.
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("Alarme Fertilidade", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Você está em dia fértil.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("android.resource://com.torrovex.alferten/" + R.raw.alarm, notification.sound.toString());
		assertArrayEquals(new long[] { 1000, 1000, 1000, 1000, 1000 }, notification.vibrate);
		assertEquals(Color.RED, notification.ledARGB);

		// Moving yesterday forward two days gives tomorrow, where the single rescheduled alarm is
		// expected at the saved 00:00.
		day.add(Calendar.DATE, 2);
		assertEquals(1, alarms(context).getScheduledAlarms().size());
		assertEquals(at(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE), 0, 0),
				alarms(context).peekNextScheduledAlarm().getTriggerAtMs() / 1000);
	}

	@Test
	public void bootRearmsTheSavedAlarm() {
		new AlarmDatabaseHelper(context).insertAlarm("true", "07:05", "7:5", "", "", "", NEXT_YEAR + "-0-22");
		new MyServiceBoot().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
		// With the switch saved on, the boot receiver is expected to schedule the saved 07:05 on
		// 22 January of next year.
		assertEquals(at(NEXT_YEAR, 0, 22, 7, 5), alarms(context).peekNextScheduledAlarm().getTriggerAtMs() / 1000);
	}

	@Test
	public void bootWithTheSwitchOffSetsNoAlarm() {
		new AlarmDatabaseHelper(context).insertAlarm("false", "07:05", "7:5", "", "", "", NEXT_YEAR + "-0-22");
		new MyServiceBoot().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertTrue(alarms(context).getScheduledAlarms().isEmpty());
	}
}
