/*
 * Defines a fixed set of status codes, each pairing a hardware or software kind with a Severity,
 * plus event codes that also carry a source, a name, an event kind and arguments. Codes are
 * ordered by severity and then by kind code. Each is labelled or described as the kind name
 * followed by the severity's label or description, and is drawn with the severity's icon. find
 * maps a numeric level and kind code back to one of the fixed codes.
 */
package wmt.common.framework;

import javax.swing.Icon;

import unnamed.Messages;

public final class StatusCode implements DisplayItem {
	private final static KindType hardwareType;
	private final static KindType softwareType;
	public final static StatusCode softwareActive;
	
	static {
		// Several fields assigned here are declared further down; Java allows this plain
		// assignment from a static initializer.
		hardwareType = new HardwareKind(Messages.hardwareKindName.join(new String[0]), 1);
		softwareType = new SoftwareKind(Messages.softwareKindName.join(new String[0]), 2);
		softwareDefault = new StatusCode(softwareType, Severity.INFORMATIONAL);
		softwareActive = new StatusCode(softwareType, Severity.WARNING);
		softwareWarning = new StatusCode(softwareType, Severity.MINOR);
		softwareFailed = new StatusCode(softwareType, Severity.MAJOR);
		softwareUnknown = new StatusCode(softwareType, Severity.CRITICAL);
		hardwareDefault = new StatusCode(hardwareType, Severity.INFORMATIONAL);
		hardwareActive = new StatusCode(hardwareType, Severity.WARNING);
		hardwareWarning = new StatusCode(hardwareType, Severity.MINOR);
		hardwareFailed = new StatusCode(hardwareType, Severity.MAJOR);
		hardwareUnknown = new StatusCode(hardwareType, Severity.CRITICAL);
		hardwareSuspended = new StatusCode(hardwareType, Severity.UNKNOWN);
	}
	
	 public static StatusCode find(int level, int kind) {
		  // Only these ten fixed codes are searched, so hardwareSuspended and event codes are
		  // never returned; with no match the result is null.
		  DisplayItem[] arr = { softwareDefault, softwareActive, softwareWarning, softwareFailed, softwareUnknown, hardwareDefault, hardwareActive, hardwareWarning, hardwareFailed, hardwareUnknown };
			
			for (int i = 0; i < arr.length; i++) {
				StatusCode sci;
				
				// Both numbers must match: for example, the level of Severity.WARNING together
				// with the software kind's code yields softwareActive.
				if ((sci = (StatusCode)arr[i]).level.getLevel() == level && sci.kind.getCode() == kind)
					return sci;
			}

			return null;	
	 }
	 
	 public final String getLabel() {
		  // String.valueOf makes a null kind name print as "null" instead of throwing.
		  return new StringBuffer(String.valueOf(kind.getName())).append(" ").append(level.getLabel()).toString();
	 }
	
	public final static StatusCode softwareWarning;
	public final static StatusCode softwareFailed;
	private static StatusCode softwareUnknown;
	private static StatusCode softwareDefault;
	private static StatusCode hardwareDefault;
	public final static StatusCode hardwareActive;
	public final static StatusCode hardwareWarning;
	public final static StatusCode hardwareFailed;
	public final static StatusCode hardwareUnknown;
	public final static StatusCode hardwareSuspended;
	
	private final KindType kind;
	private final Severity level;
	
	private StatusCode(KindType kind, Severity level) {
		this.kind = kind;
		this.level = level;
		// Fixed codes carry no source, name or arguments, and an event kind of 0, which is outside
		// the event kinds 1 and 2.
		this.source = null;
		this.name = null;
		this.eventKind = 0;
		this.args = null;
	}

	/**
	 * A code sent as an event by an EventPublisher: its source, the publisher's name, the event's
	 * kind (1 plain, 2 with arguments) and the arguments. It is a software code at the
	 * informational severity.
	 */
	public StatusCode(Object source, String name, int eventKind, String[] args) {
		this.kind = softwareType;
		this.level = Severity.INFORMATIONAL;
		this.source = source;
		this.name = name;
		this.eventKind = eventKind;
		this.args = args;
	}

	private final Object source;
	private final String name;
	private final int eventKind;
	private final String[] args;
	
	@Override
   public final String toString() {
		// Unlike getLabel and getDescription, the text here is left entirely to the kind.
		return kind.describe(level);
   }

	 public final int getLevelCode() {
		  return this.level.getLevel();	
	 }
	 
	 public final int getKindCode() {
		  return this.kind.getCode();	
	 }
	 
		public final Icon getIcon() {
	     return level.getIcon();
		}
		
		public final String getDescription2() {
			 return this.level.getTerminalDescription();	
		}

		public final int compareTo(Object o) {
			StatusCode other = (StatusCode)o;
			int compareTo; 
			
			// For equal severities, the kind-code difference decides, so the lower kind code sorts
			// first: codes 1 and 2 give -1.
			if ((compareTo = this.level.compareTo(other.level)) == 0)
				return this.kind.getCode() - other.kind.getCode();
			else
				return compareTo;
		}

	@Override
	public final String getDescription() {
		return new StringBuffer(String.valueOf(kind.getName())).append(" ").append(level.getDescription()).toString();
	}
}
