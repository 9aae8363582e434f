package wmt.common.components;

import wmt.common.framework.ProtectionMode;
import unnamed.PortTableFactory;

import wmt.common.framework.ManagedService;
import wmt.common.framework.TopologyNode;

/**
 * Defines the interface for services that export a ProtectionMode
 * hierarchy and decide which items may be selected.
 */
public interface SelectionSource
  extends ManagedService {
  /**
   * Gets the table model factory of this component.
   */
  PortTableFactory getModel();

  /** 
   * Determines whether a given item can be selected.
   * @param item to check.
   * @return whether the item can be selected.
   */
  boolean isSelectable(TopologyNode item);

  /**
   * Reports whether a given protection mode can be selected
   * for a given item.
   * @param value was checked.
   * @param item was checked.
   * @return whether value can be selected for item.
   */
  boolean canSelect(ProtectionMode value, TopologyNode item);

  /**
   * @return whether this source is empty.
   */
  boolean isEmpty();

  /**
   * Returns the root of the hierarchy.
   * @return the top of the hierarchy.
   */
  ProtectionMode getRoot();

  /**
   * Sets the root for this component.
   * @param root the new root.
   */
  void setRoot(ProtectionMode root);

  /** @return whether the terminal supports failure detection. */
  boolean isFailureDetectionSupported();
}
