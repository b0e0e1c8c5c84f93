/*
 * Holds the cycle start date as a year-month-day string and mirrors it on a button; the getters
 * reparse that string, so date must be set before they are called.
 */
package com.torrovex.alferten;

import android.widget.Button;

public class CycleDate {

	Button dateButton;
	String date;

	public CycleDate(Button dateBtn) {
		dateButton = dateBtn;

	}

	public int getYear() {
		return Integer.parseInt(date.split("-")[0]);
	}

	public int getMonth() {
		return Integer.parseInt(date.split("-")[1]);
	}

	public int getDay() {
		return Integer.parseInt(date.split("-")[2]);
	}

	public void setDate(int y, int m, int d) {
		date = y + "-" + m + "-" + d;
		dateButton.setText(formatDate());
	}

	public String formatDate() {
		String[] months = { "jan", "fev", "mar", "abr", "mai", "jun", "jul",
				"ago", "set", "out", "nov", "dez" };
		String day = getDay() + "";
		if (getDay() < 10)
			day = "0" + day;

		// The month is 0-based, so month 2 picks mar, and day 5 is padded to 05.
		return day + "/" + months[getMonth()] + "/" + getYear();
	}
}
