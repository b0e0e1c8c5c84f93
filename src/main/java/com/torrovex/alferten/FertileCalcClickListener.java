/*
 * Computes the fertile window from the cycle start date and the chosen cycle length. It shows that
 * window and the ovulation day, saves them, and reschedules the alarm when the switch is on.
 */
package com.torrovex.alferten;

import android.view.View;

import java.util.Calendar;

class FertileCalcClickListener implements View.OnClickListener {
	private final MainActivity activity;
	
	FertileCalcClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		int cycle = Integer.parseInt(activity.cycleSpinner.getSelectedItem().toString());
		
	    Calendar calendarFertile = Calendar.getInstance();
	    calendarFertile.set(Calendar.YEAR, activity.dateHolder.getYear());
	    calendarFertile.set(Calendar.MONTH,activity.dateHolder.getMonth());
	    calendarFertile.set(Calendar.DAY_OF_MONTH,activity.dateHolder.getDay());
	    
	    // Both branches add cycle minus 16 days: a 28-day cycle adds 12, a 24-day cycle adds 8,
	    // and a 30-day cycle adds 14.
	    if(cycle >= 28)
	    	calendarFertile.add(Calendar.DATE,((cycle - 28) + 12));
	    else
	    	calendarFertile.add(Calendar.DATE,(12 - (28 - cycle)));
	    
	    
	    String fertileDate = "Fertile period (m/d): ( " + (calendarFertile.get(Calendar.MONTH)+1) + "/" + calendarFertile.get(Calendar.DATE) + " to ";
	    // Kept with a 0-based month because the alarm code feeds it to Calendar.set; only the
	    // displayed text adds 1.
	    activity.fertileStartDate = calendarFertile.get(Calendar.YEAR) + "-" + calendarFertile.get(Calendar.MONTH) + "-" + calendarFertile.get(Calendar.DATE);
	    // The window spans five days, from the start through start plus 4; for example, a start on
	    // day 15 ends on day 19.
	    calendarFertile.add(Calendar.DATE,4);
	    
	    activity.fertileEndDate = calendarFertile.get(Calendar.YEAR) + "-" + calendarFertile.get(Calendar.MONTH) + "-" + calendarFertile.get(Calendar.DATE);
	    
	    fertileDate  =  fertileDate + (calendarFertile.get(Calendar.MONTH) + 1) + "/" + calendarFertile.get(Calendar.DATE) + " ) ";
	    
	    activity.fertileText.setText(fertileDate);
	    
	    //Calendar will be 2 days before the end pf the fertility date
	    calendarFertile.add(Calendar.DATE,-2);
	    String ovulationDate = "Ovulation: "+ (calendarFertile.get(Calendar.MONTH)+1) + "/" +calendarFertile.get(Calendar.DATE);
	    
	    activity.ovulationText.setText(ovulationDate);

	   // The year, month and day passed here are the ovulation day, and slashes in both texts are
	   // changed to hyphens.
	   activity.db.updateSchedule(calendarFertile.get(Calendar.YEAR)+ "" ,calendarFertile.get(Calendar.MONTH) + "",calendarFertile.get(Calendar.DATE)+ "",cycle+"",fertileDate.replaceAll("/", "-"),ovulationDate.replace("/", "-"), activity.dateHolder, activity.fertileStartDate);
	    
	    // Rescheduling picks up the new fertileStartDate only when the alarm is on.
	    if(activity.alarmSwitch.isChecked())
	    	activity.scheduleAlarm();
	    
	}
}
