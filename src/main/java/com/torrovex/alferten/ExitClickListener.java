/*
 * Handles YES in the exit dialog by calling the activity's onDestroy, which ends the process
 * unless a configuration change is underway.
 */
package com.torrovex.alferten;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;
	
	ExitClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.onDestroy();
	}
}
