package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ErrorList;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ContextId;

/**
 * The licence of each context of the terminal, read from the licence details table: a context is
 * licensed while its licence gives it a capacity above zero. Its value is the list of the contexts
 * the table names, in table order.
 */
public final class LicenseInfo implements ValueSource2 {

	private final Table details;

	private LicenseInfo(final Table details) {
		this.details = details;
	}

	/** The licences of the scope's terminal. */
	public static LicenseInfo create(final Scope scope) {
		return new LicenseInfo(scope.queryList(MibDefinitions.licenseDetailsContextName,
				MibDefinitions.licenseCertCapabilitiesMaxCapacity));
	}

	/** The contexts the licence details name, in table order; empty while the table is not read. */
	public final List getContexts() {
		final List contexts = new ArrayList();
		if (!details.isEditable())
			return contexts;
		for (int row = 0; row < details.getRowCount(); row++)
			contexts.add(contextOf(row));
		return contexts;
	}

	/** The licence of the context; a context the table does not name has no capacity. */
	public final License getLicense(final ContextId context) {
		if (details.isEditable()) {
			for (int row = 0; row < details.getRowCount(); row++) {
				if (context.equals(contextOf(row))) {
					final Object capacity = details.getValue(row, MibDefinitions.licenseCertCapabilitiesMaxCapacity);
					return new License(context, capacity instanceof Number ? ((Number) capacity).intValue() : 0);
				}
			}
		}
		return new License(context, 0);
	}

	private ContextId contextOf(final int row) {
		final Object name = details.getValue(row, MibDefinitions.licenseDetailsContextName);
		if (name instanceof ContextId)
			return (ContextId) name;
		// A name that no context has stands for the invalid context, as the licence view shows it.
		return ContextId.isValid(String.valueOf(name)) ? ContextId.fromString(String.valueOf(name)) : ContextId.invalid;
	}

	public final Object getValue() {
		return getContexts();
	}

	/** The licences are read only. */
	public final boolean matches(final Object condition) {
		return false;
	}

	public final boolean isEditable() {
		return details.isEditable();
	}

	public final boolean isVisible() {
		return details.isVisible();
	}

	public final ErrorList getState() {
		return details.getState();
	}

	public final void attach(final Refreshable3 listener) {
		details.attach(listener);
	}

	public final void detach(final Refreshable3 listener) {
		details.detach(listener);
	}

	public final boolean isActive() {
		return details.isActive();
	}

	/**
	 * The licence of one context: the capacity it allows, none when it is not licensed.
	 */
	public static final class License {
		private final ContextId context;
		private final int maxCapacity;

		License(final ContextId context, final int maxCapacity) {
			this.context = context;
			this.maxCapacity = maxCapacity;
		}

		public final ContextId getContext() {
			return context;
		}

		public final int getMaxCapacity() {
			return maxCapacity;
		}

		/** A positive capacity means a licence is present. */
		public final boolean isLicensed() {
			return maxCapacity > 0;
		}
	}
}
