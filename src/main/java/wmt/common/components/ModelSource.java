package wmt.common.components;

import unnamed.BigDecimalSpinnerModel;
import unnamed.MacAddress;

import wmt.common.framework.ValidatedModel;

/**
 * A validated model that provides a spinner model, a filter and an enabled state.
 */
public interface ModelSource extends ValidatedModel {

	/**
	 * @return The spinner model.
	 */
	public BigDecimalSpinnerModel getModel();
	
	/**
	 * @return The filter.
	 */
	public MacAddress getFilter();

	/**
	 * Whether the source can be used at present.
	 */
	public boolean isEnabled();

	/** The spinner model of the value, as getModel(). */
	public default BigDecimalSpinnerModel getTableModel() {
		return getModel();
	}
	
} // End of ModelSource.
