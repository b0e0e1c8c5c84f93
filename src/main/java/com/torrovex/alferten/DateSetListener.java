/*
 * Stores the date chosen in the dialog, keeping its 0-based month, and refreshes the button text;
 * no recalculation happens here.
 */
package com.torrovex.alferten;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	private final MainActivity activity;
	
	DateSetListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		
		activity.dateHolder.setDate (year, monthOfYear, dayOfMonth);

	}
	
	
}
