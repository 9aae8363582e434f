package wmt.common.components;

import unnamed.TableViewModel;

import wmt.common.framework.Frame;
import syviza.definition.CapacityType;

/**
 * A table view model that also gives the key, label, order, frame and data type of a bundle item.
 */
public interface BundleInfo extends TableViewModel {

	/**
	 * @return the key.
	 */
	public String getKey();

	/**
	 * @return the label.
	 */
	public String getLabel();

	/**
	 * @return the description.
	 */
	public String getDescription();

	/**
	 * @return the order.
	 */
	public int getOrder();

	/**
	 * @return the count.
	 */
	public int getCount();

	/**
	 * @return the frame.
	 */
	public Frame getFrame();

	/**
	 * @return the dataType.
	 */
	public CapacityType getDataType();

	/**
	 * @return the index.
	 */
	public int getIndex();

}
