/*
 * Splits a time mark into year, day, hour, minute and second counters and prints the chosen ones
 * as a comma-separated list; advance hands the same mark to every counter, then formatUnits
 * decides which counters to print.
 */
package unnamed;

final class DurationFormatter {

	/**
	 * 31536000 is 365 × 86400 seconds; the third argument matches how many of this unit fit in the
	 * next larger one, with -1 for years.
	 */
	private final BlockCounter yearUnit = new BlockCounter("year",31536000L,-1L);
	private final BlockCounter dayUnit = new BlockCounter("day",86400L,365L);
	private final BlockCounter hourUnit = new BlockCounter(Messages.hourLabel.join(new String[0]),3600L,24L);
	private final BlockCounter minuteUnit = new BlockCounter("min",60L,60L);
	private final BlockCounter secondUnit = new BlockCounter(
	        LocalizedText.secPadded.join(new String[0]),1L,60L);
	
	DurationFormatter() {

	}
	public final void advance(long timeMark) {
		secondUnit.update(timeMark);
		minuteUnit.update(timeMark);
		hourUnit.update(timeMark);
		dayUnit.update(timeMark);
		yearUnit.update(timeMark);
	}
	public final String formatUnits(boolean showYear) {
		BlockCounter[] arrayCounters = {
				yearUnit,dayUnit,hourUnit,minuteUnit,secondUnit
		};
		StringBuffer buffer = new StringBuffer();
        int count = 0;
		for(int i = 0; i < arrayCounters.length; i++){
			BlockCounter blockCounter = arrayCounters[i];
			// With showYear every unit prints except a year with no value, and there is no cap;
			// otherwise only units with a value print, at most two and largest first, so days,
			// hours and minutes with values yield just days and hours.
			boolean bool = (showYear) ? (blockCounter != yearUnit || blockCounter.hasValue()) 
					: (blockCounter.hasValue()) && (count < 2);
		    if(bool){
		        count++;
				if(buffer.length() > 0){
					buffer.append(", ");
				}
				buffer.append(blockCounter.describe());
			}
		}
		return buffer.toString();
	}
}
