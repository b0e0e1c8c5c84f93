package com.torrovex.alferten;

/**
 * One saved row as AlarmDatabaseHelper.loadAlarms reads it; restoreState takes the screen's state
 * from it.
 */
public class Alarm {

	/**
	 * The switch state is kept as the text "true" or "false", which is how the tests read it back.
	 */
	String enabled;
	/**
	 * The alarm time as zero-padded HH:mm, for example "07:05".
	 */
	String time;
	String cycleInfo;
	String cycleStart;
	String fertileDates;

	public Alarm(String tipo, String data, String hora, String id, String anomesdia, String datetime, String fertileStart) {
		enabled = tipo;
		time = data;
		cycleInfo = anomesdia;
		cycleStart = datetime;
		fertileDates = fertileStart;
	}
}
