/*
 * Forwards start, stop, refresh and drag-point calls to the target ScrollableTimelinePanel.
 * parseInstance turns an instance string into a DottedValue. A dotted string becomes its parts as
 * signed bytes followed by a trailing 0, so "1.2" gives {1, 2, 0}. Any other string is read as an
 * int. A trailing dot, a part outside -128..127 such as "200.1", or other non-numeric text ends in
 * IllegalArgumentException.
 */
package unnamed;

import java.awt.Point;
import java.util.StringTokenizer;

public class PortalCommands {
	ScrollableTimelinePanel target;

	public void start() {
		ScrollableTimelinePanel.startScroll(target);
	}

	public void stop() {
		ScrollableTimelinePanel.stopScroll(target);
	}
	
	public void refresh() {
		target.restartScrollTimer();
	}
	
	public void moveTo(Point p) {
		ScrollableTimelinePanel.setDragPoint(target, p);
	}
	
	private PortalCommands(ScrollableTimelinePanel target, byte ignored) {
		this.target = target;
	}
	
	PortalCommands(ScrollableTimelinePanel viewport2) {
		this(viewport2, (byte)0);
    }

	public PortalCommands() {
		
    }

	public static DottedValue parseInstance(final String s) {
		try {
			if (s.indexOf(".") != -1) {
				return new DottedValue(parseBytes(s));
			}
			return new DottedValue(Integer.parseInt(s));
		} catch (NumberFormatException e) {
			throw new java.lang.IllegalArgumentException("Illegal instance \'" + s + "\'");
		}
	}

	private static byte[] parseBytes(final String s) {
		if (s.endsWith(".")) {
			throw new NumberFormatException();
		}

		final StringTokenizer st = new StringTokenizer(s, ".");
		final byte[] bytes = new byte[st.countTokens() + 1];

		for (int i = 0; i < bytes.length - 1; i++) {
			bytes[i] = Byte.parseByte(st.nextToken());
		}

		bytes[bytes.length - 1] = 0;
		return bytes;
	}
	
}
