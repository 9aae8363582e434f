package wmt.common.framework;

import java.io.IOException;

import unnamed.LocalizedText;
import unnamed.Messages;

/**
 * Signals that an exception occurred for a control.
 */
public class ControlException extends IOException {
	private String detail;

	/**
	 * Constructs an instance with the default message and detail for
	 * {@link #getMessage()} and {@link #getDetail()}.
	 */
	public ControlException() {
		// The detail text is the detail part followed by its suffix.
		this(Messages.controlFailure.format(new String[0]), LocalizedText.controlFailureDetail.format(new String[0]) + LocalizedText.controlFailureDetailSuffix.format(new String[0]));
	}

	/**
	 * Constructs an instance with the given message.
	 *
	 * @param message the detail message
	 */
	public ControlException(final String message) {
		// The message doubles as the detail.
		this(message, message);
	}

	/**
	 * Constructs an instance with the given message.
	 *
	 * @param message the detail message
	 * @param detail the text returned by {@link #getDetail()}
	 */
	public ControlException(final String message, final String detail) {
		super(message);
		this.detail = detail;
	}

	public final String getDetail() {
		return detail;
	}
}
