/*
 * Runs MainActivity under Robolectric through launch, date and cycle picking, calculation, the
 * alarm switch, relaunch and rotation. Helpers wait for the activity's background load to finish
 * and drive its widgets. They read back the scheduled alarm through the AlarmManager shadow and
 * the stored row through AlarmDatabaseHelper. Every expected window fits ovulation at cycle start
 * plus length minus 14 days, with the window two days on either side.
 */
package com.torrovex.alferten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Dates in the next year keep the window in the future, so switching on is expected to
	 * schedule an alarm.
	 */
	static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

	/** Starts MainActivity as the launcher does and waits for LoadTask's restoreState. */
	static MainActivity launch() throws InterruptedException {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return loaded(Robolectric.buildActivity(MainActivity.class, launcher).setup().get());
	}

	static MainActivity loaded(MainActivity activity) throws InterruptedException {
		// This polls at most 1000 times, 10 ms apart (about ten seconds), idling the main looper
		// each time so work posted back from loading can run. A progressDialog still set
		// afterwards fails the assert.
		for (int i = 0; i < 1000 && activity.progressDialog != null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull(activity.progressDialog);
		return activity;
	}

	/** Picks cycle start year-month-day (zero-based month) and length, then presses calculate. */
	static void calculate(MainActivity activity, int year, int month, int day, int cycle) {
		activity.dateHolder.setDate(year, month, day);
		// The spinner's positions start at length 20, so a length of 28 selects position 8.
		activity.cycleSpinner.setSelection(cycle - 20);
		activity.findViewById(R.id.button1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void setTime(MainActivity activity, int hour, int min) {
		activity.timePicker.setCurrentHour(hour);
		activity.timePicker.setCurrentMinute(min);
	}

	static ShadowAlarmManager alarms(Context context) {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	static long at(int year, int month, int day, int hour, int min) {
		Calendar c = Calendar.getInstance();
		// set leaves the milliseconds at their current value, so both this and the trigger time
		// are cut to whole seconds before they are compared.
		c.set(year, month, day, hour, min, 0);
		return c.getTimeInMillis() / 1000;
	}

	static Alarm savedRow(Context context) {
		ArrayList<Alarm> rows = new ArrayList<>();
		new AlarmDatabaseHelper(context).loadAlarms(rows);
		return rows.get(0);
	}

	@Test
	public void launchShowsTheMainScreenAndSeedsTheRow() throws Exception {
		Calendar today = Calendar.getInstance();
		MainActivity activity = launch();

		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("loading...", shadowOf(loading).getMessage().toString());
		assertFalse(loading.isShowing());
		LinearLayout ads = activity.findViewById(R.id.adMob);
		assertTrue(ads.getChildAt(0) instanceof AdView);
		assertEquals("28", activity.cycleSpinner.getSelectedItem());
		String shown = activity.dateHolder.dateButton.getText().toString();
		// The button shows a two-digit day, a three-letter lowercase month and the year, for
		// example 05/mar/2031. date keeps year-month-day with the zero-based month and no padding.
		assertTrue(shown, shown.matches(String.format("%02d/[a-z]{3}/%d", today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.YEAR))));
		assertEquals(today.get(Calendar.YEAR) + "-" + today.get(Calendar.MONTH) + "-" + today.get(Calendar.DAY_OF_MONTH),
				activity.dateHolder.date);
		assertTrue(activity.timePicker.is24HourView());
		assertEquals(12, (int) activity.timePicker.getCurrentHour());
		assertEquals("", activity.fertileText.getText().toString());
		assertFalse(activity.alarmSwitch.isChecked());
		assertEquals("false", savedRow(activity).enabled);
	}

	@Test
	public void dateButtonOpensThePickerAndKeepsThePickedDate() throws Exception {
		MainActivity activity = launch();
		activity.dateHolder.setDate(2030, 4, 17);
		activity.findViewById(R.id.diaIniMens).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertEquals(2030, picker.getDatePicker().getYear());
		assertEquals(4, picker.getDatePicker().getMonth());
		assertEquals(17, picker.getDatePicker().getDayOfMonth());

		picker.getDatePicker().updateDate(2031, 2, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2031-2-5", activity.dateHolder.date);
		assertEquals("05/mar/2031", activity.dateHolder.dateButton.getText().toString());
	}

	@Test
	public void calculateShowsAndSavesTheFertilePeriod() throws Exception {
		MainActivity activity = launch();
		calculate(activity, NEXT_YEAR, 0, 10, 28);

		// A start of 10 January with a 28-day cycle gives 10 + 28 - 14 = ovulation on the 24th and
		// a window from the 22nd to the 26th. The screen shows one-based months, while the saved
		// fertile start keeps month index 0.
		assertEquals("Fertile period (m/d): ( 1/22 to 1/26 ) ", activity.fertileText.getText().toString());
		assertEquals("Ovulation: 1/24", activity.ovulationText.getText().toString());
		Alarm row = savedRow(activity);
		// The saved summary joins year, month index, ovulation day and cycle length with
		// semicolons, followed by the screen texts with dashes in place of slashes.
		assertEquals(NEXT_YEAR + ";0;24;28;Fertile period (m-d): ( 1-22 to 1-26 ) ;Ovulation: 1-24", row.cycleInfo);
		assertEquals(NEXT_YEAR + "-0-10", row.cycleStart);
		assertEquals(NEXT_YEAR + "-0-22", row.fertileDates);
		assertTrue(alarms(activity).getScheduledAlarms().isEmpty());
	}

	@Test
	public void shortCycleMovesTheWindowAcrossMonths() throws Exception {
		MainActivity activity = launch();
		calculate(activity, NEXT_YEAR, 0, 28, 24);
		// A start of 28 January with a 24-day cycle gives 28 + 24 - 14 = day 38, which rolls over
		// to 7 February. The window is therefore 5 to 9 February, held with month index 1.
		assertEquals("Fertile period (m/d): ( 2/5 to 2/9 ) ", activity.fertileText.getText().toString());
		assertEquals("Ovulation: 2/7", activity.ovulationText.getText().toString());
		assertEquals(NEXT_YEAR + "-1-5", activity.fertileStartDate);
	}

	@Test
	public void alarmSwitchSetsAndCancelsTheAlarm() throws Exception {
		MainActivity activity = launch();
		calculate(activity, NEXT_YEAR, 0, 10, 28);
		setTime(activity, 7, 5);

		activity.alarmSwitch.performClick();
		assertEquals("Alarm On", ShadowToast.getTextOfLatestToast());
		assertEquals(1, alarms(activity).getScheduledAlarms().size());
		// The alarm is expected on the first fertile day, 22 January, at the picker's 07:05, and
		// the saved time is zero-padded.
		assertEquals(at(NEXT_YEAR, 0, 22, 7, 5), alarms(activity).peekNextScheduledAlarm().getTriggerAtMs() / 1000);
		Alarm row = savedRow(activity);
		assertEquals("true", row.enabled);
		assertEquals("07:05", row.time);

		activity.alarmSwitch.performClick();
		assertEquals("Alarm Off", ShadowToast.getTextOfLatestToast());
		assertTrue(alarms(activity).getScheduledAlarms().isEmpty());
		assertEquals("false", savedRow(activity).enabled);
	}

	@Test
	public void windowAlreadyPastSetsNoAlarm() throws Exception {
		MainActivity activity = launch();
		// A start three years before NEXT_YEAR puts the whole window in the past, so switching on
		// schedules nothing.
		calculate(activity, NEXT_YEAR - 3, 0, 10, 28);
		activity.alarmSwitch.performClick();
		assertTrue(alarms(activity).getScheduledAlarms().isEmpty());
	}

	@Test
	public void timeChangeAndNewCycleRescheduleTheAlarm() throws Exception {
		MainActivity activity = launch();
		calculate(activity, NEXT_YEAR, 0, 10, 28);
		activity.alarmSwitch.performClick();

		// Changing the time while the switch is on is expected to replace the alarm rather than
		// add one, with no further click on the switch.
		setTime(activity, 21, 40);
		assertEquals(1, alarms(activity).getScheduledAlarms().size());
		assertEquals(at(NEXT_YEAR, 0, 22, 21, 40), alarms(activity).peekNextScheduledAlarm().getTriggerAtMs() / 1000);
		assertEquals("21:40", savedRow(activity).time);

		// A start of 1 June (month index 5) with a 30-day cycle gives ovulation on the 17th. The
		// single alarm therefore moves to 15 June at the kept 21:40.
		calculate(activity, NEXT_YEAR, 5, 1, 30);
		assertEquals(1, alarms(activity).getScheduledAlarms().size());
		assertEquals(at(NEXT_YEAR, 5, 15, 21, 40), alarms(activity).peekNextScheduledAlarm().getTriggerAtMs() / 1000);
	}

	@Test
	public void relaunchRestoresTheScreen() throws Exception {
		MainActivity first = launch();
		calculate(first, NEXT_YEAR, 0, 10, 31);
		setTime(first, 6, 30);
		first.alarmSwitch.performClick();

		// The second launch in the same test reads the same database, so every widget is expected
		// back. A 31-day cycle from 10 January gives ovulation on the 27th and a window starting
		// the 25th.
		MainActivity again = launch();
		assertTrue(again.alarmSwitch.isChecked());
		assertEquals("31", again.cycleSpinner.getSelectedItem());
		assertEquals(NEXT_YEAR + "-0-10", again.dateHolder.date);
		assertEquals("Fertile period (m/d): ( 1/25 to 1/29 ) ", again.fertileText.getText().toString());
		assertEquals("Ovulation: 1/27", again.ovulationText.getText().toString());
		assertEquals(6, (int) again.timePicker.getCurrentHour());
		assertEquals(30, (int) again.timePicker.getCurrentMinute());
		assertEquals(NEXT_YEAR + "-0-25", again.fertileStartDate);
	}

	@Test
	public void relaunchBeforeAnyCalculationLetsTheSwitchOn() throws Exception {
		launch();
		MainActivity again = launch();
		// With no calculation run, the switch still reports on but nothing is scheduled.
		again.alarmSwitch.performClick();
		assertEquals("Alarm On", ShadowToast.getTextOfLatestToast());
		assertTrue(alarms(again).getScheduledAlarms().isEmpty());
	}

	@Test
	public void rotationRecreatesTheScreenAndKeepsTheApp() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		calculate(loaded(controller.get()), NEXT_YEAR, 0, 10, 31);
		// Landscape qualifiers plus configurationChange recreate the activity, and loaded waits
		// again for the new instance's own load before the text is checked.
		RuntimeEnvironment.setQualifiers("+land");
		MainActivity rotated = loaded(controller.configurationChange().get());
		assertEquals("Fertile period (m/d): ( 1/25 to 1/29 ) ", rotated.fertileText.getText().toString());
		assertFalse(rotated.isFinishing());
	}

	@Test
	public void backAsksBeforeExitingAndNoStays() throws Exception {
		MainActivity activity = launch();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit App?", shadowOf(dialog).getMessage().toString());
		assertEquals("YES", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// A PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill; one item is
		// expected.
		Menu menu = new PopupMenu(activity, activity.alarmSwitch).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
	}
}
