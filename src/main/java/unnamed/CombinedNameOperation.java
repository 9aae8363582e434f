/*
 * Evaluator that joins the left value's speed in Mbps, a space and the right value into one
 * string, reading both from the given PanelLayoutUpdater.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class CombinedNameOperation
implements Evaluator2 {

	private PanelLayoutUpdater source;

	CombinedNameOperation( PanelLayoutUpdater source ) {
		this.source = source;
	}

	public final Object evaluate( final ValueSource2[] sources ) {

		// Left must hold a LinkSpeed; the right value is appended in its string form, so null
		// becomes the text null.
		return new StringBuffer()
			.append( ( (LinkSpeed) this.source.leftValue.getValue() ).getSpeedMbps() )
			.append( " " )
			.append( this.source.rightValue.getValue() )
			.toString();
	}

}
