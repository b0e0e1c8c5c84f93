/*
 * Saves and reschedules the alarm when the switch is toggled, then confirms the new state with a
 * toast.
 */
package com.torrovex.alferten;

import android.widget.CompoundButton;
import android.widget.Toast;

class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {

	private final MainActivity activity;
	
	AlarmSwitchListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
	
		// While restoreState is still applying saved values, initialized is true and the toggle is
		// ignored.
		if (!this.activity.initialized)
		{

			this.activity.scheduleAlarm();

			if(isChecked)
				Toast.makeText(this.activity, "Alarm On", Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(this.activity, "Alarm Off", Toast.LENGTH_SHORT).show();
		}
				
	}

	
}
