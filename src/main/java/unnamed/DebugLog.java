/*
 * Debug helpers that print throwables to standard output. logThrowable and logChain print each
 * throwable in a cause chain with its class, its message and every stack frame, while
 * logShortTrace prints at most four frames that do not belong to this class.
 */
package unnamed;

public final class DebugLog {

	/**
	 * This class's own Class, filled on the first logShortTrace frame check and reused to
	 * recognise frames to skip.
	 */
	private static Class callerClass;

	static {
		String str = LocalizedText.radioUpperPadded.format(new String[0]) + " ";
		String str2 = LocalizedText.radioRead.format(new String[0]);
		String str3 = LocalizedText.radioWrt.format(new String[0]) + " ";
		String str4 = LocalizedText.radioSet.format(new String[0]) + " ";
		String str5 = LocalizedText.radioSnsr.format(new String[0]) + " ";
		String str6 = Messages.recoveredClockMessage.format(new String[0]);
		String str7 = Messages.nodeNotWorkingMessage.format(new String[0]);
		String str8 = Messages.moduleNotRespondingMessage.format(new String[0]);
		String str9 = Messages.nodeSoftResetMessage.format(new String[0]) + " ";
		String str10 = Messages.nodeFailedSwitchOverMessage.format(new String[0]) + " ";
		String str11 = LocalizedText.protocolUpperPadded.format(new String[0]) + " ";
		String str12 = LocalizedText.protocolSpeed.format(new String[0]);
		String str13 = LocalizedText.protocolRecord.format(new String[0]) + " ";
		String str14 = Messages.remoteFadeMarginMessage.format(new String[0]);
		String str15 = LocalizedText.testTrakr.format(new String[0]);
	}

	private DebugLog() {
	}

	public static void logThrowable(Throwable th) {
		if (th == null) {
			return;
		}
		logChain("Debugging caught throwable", th);
	}

	/**
	 * Walks th and its causes until getCause returns null, and a null th prints nothing. Example:
	 * an exception with one cause prints two headers, the first with str and the second with
	 * chainPrefixMessage.
	 */
	public static void logChain(String str, Throwable th) {
		while (th != null) {
			System.out.println(str + " - " + th.getClass() + ": " + th.getMessage());
			StackTraceElement[] stackTraceElements = th.getStackTrace();
			int i = 0;
			while (i < stackTraceElements.length) {
				StackTraceElement stackTraceElement = stackTraceElements[i];
				System.out.println("\tat" + stackTraceElement.toString());
				i++;
			}
			str = Messages.chainPrefixMessage.format(new String[0]);
			th = th.getCause();
		}
	}

	public static void logShortTrace(Throwable th) {
		String str;
		// Frame budget: it is lowered only when a frame is printed, so skipped frames of this
		// class do not count.
		int i = 4;
		if (th != null) {
			System.out.println(LocalizedText.shortTraceHeader.format(new String[0]) + " " + i + " parts)");
			StackTraceElement[] stackTraceElements = th.getStackTrace();
			int i2 = 0;
			while (true) {
				if (i2 >= stackTraceElements.length || i <= 0) {
					return;
				}
				StackTraceElement stackTraceElement = stackTraceElements[i2];
				// frames of this class itself are skipped
				if (!stackTraceElement.getClassName().equals((callerClass == null ? (callerClass = new DebugLog[0].getClass().getComponentType()) : callerClass).getName())) {
					str = "\tat" + stackTraceElement.toString();
					System.out.println(str);
					i--;
				}
				i2++;
			}
		}
	}
}
