package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.framework.DataSource;
import syviza.definition.MibDefinitions;

/**
 * The terminal's identity as the status bar shows it: its name, and its IP address as the
 * tooltip. Ready once both values have been read.
 */
public final class DefaultDiagnosticsView extends ServiceBase implements NamedDescribed {
	private final ValueSource2 nameSource;
	private final ValueSource2 addressSource;

	public DefaultDiagnosticsView(final DataSource context, final Scope scope) {
		super(context, null);
		nameSource = Mapping.of(scope).getNameSource();
		addressSource = scope.queryFirst(MibDefinitions.ipAddress);
		addItems(nameSource, addressSource);
	}

	public final String reportFailure() {
		return nameSource.isEditable() ? String.valueOf(nameSource.getValue()) : "";
	}

	public final String getTooltip() {
		if (!addressSource.isEditable())
			return "";
		// The address arrives as its four bytes.
		final Object value = addressSource.getValue();
		return value instanceof byte[] ? new ItemType((byte[]) value).toString() : String.valueOf(value);
	}
}
