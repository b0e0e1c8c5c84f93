/*
 * Saves the new alarm time and reschedules on every change, but only after restoreState has
 * cleared initialized.
 */
package com.torrovex.alferten;

import android.widget.TimePicker;

class TimeChangeListener implements TimePicker.OnTimeChangedListener {
	private final MainActivity activity;
	
	TimeChangeListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTimeChanged(TimePicker view, int h, int m) {
		
		if(!this.activity.initialized)
			this.activity.scheduleAlarm();
		
	}
}
