/*
 * Names the row type of the DAC diagnostics view: the diagnostic columns of each tributary joined
 * with the tributary's name.
 */
package portal.diagnostics.dac;

import portal.publishers.PublishedRowNode;
import syviza.definition.ConfigColumn;

public final class DacDiagnosticsView {

	private DacDiagnosticsView() {
	}

	/**
	 * A tributary's diagnostic columns together with its name.
	 */
	public interface TribDiagTable extends DacDiagnosticsColumns {
		@ConfigColumn("TRIB_CONFIG_NAME")
		PublishedRowNode name();
	}
}
