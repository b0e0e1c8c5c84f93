/*
 * Shows a non-cancelable spinner, fills activity.savedRows from the database on a worker thread,
 * then calls restoreState on the UI thread, which dismisses the spinner. The activity's db and
 * savedRows must exist before execute is called.
 */
package com.torrovex.alferten;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class LoadTask extends AsyncTask<String, String, String> {

	int attempts = 0;
private final MainActivity activity;
	
public LoadTask(MainActivity activity) {
	this.activity = activity;
	activity.progressDialog = new ProgressDialog(activity);
	activity.progressDialog.setMessage("loading...");
	activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	activity.progressDialog.setCancelable(false);
	activity.progressDialog.show();
}

	protected String loadRows(String... params) {

		activity.db.loadAlarms(activity.savedRows);
		
		return "";
	
	}

	protected void onLoaded(String result) {
		
		
		
		activity.restoreState();
		

	}

	@Override
	protected String doInBackground(String... params) {

		return loadRows(params);

	}

	@Override
	protected void onPostExecute(String result) {

		onLoaded(result);
	}

}
