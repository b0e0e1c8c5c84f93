/*
 * Opens a date dialog seeded with the held cycle start date; the picked date goes to the
 * activity's dateListener.
 */
package com.torrovex.alferten;

import android.app.DatePickerDialog;
import android.view.View;

class DatePickerClickListener implements View.OnClickListener {
	private final MainActivity activity;
	
	DatePickerClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		new DatePickerDialog(activity, activity.dateListener, activity.dateHolder.getYear(),
				activity.dateHolder.getMonth(), activity.dateHolder.getDay()).show();
		
	}
}
