package portal.config.ethernet.ce;

import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;

import unnamed.TableCellRef;

/**
 * An interface that provides the necessary core functionality that applies to all
 * of the ethernet configuration widgets.
 */
public interface ConfigWidget
  {
  // Return a component to be added to the hierarchy.
  public JComponent getComponent();
  
  // Set a value given a cell reference.
  public void setValue (Object value, TableCellRef cell);
  
  // Return the value source bound to the widget.
  public ValueSource2 getBinding();
  
  /**
   * Returns the current value shown by the widget.
   */
  public Object getValue();
    
  public String getTitle();
  
  /**
   * Returns the options the widget offers, keyed as each implementation defines.
   */
  public Map getOptions();
  
  /**
   * Marks the given value as the selected one.
   */
  public void setSelected (Object value);

  /** Shows the value being edited in the given cell, as setValue(Object, TableCellRef). */
  default void edit (Object value, TableCellRef cell) { setValue (value, cell); }

  /** Marks the value as the selected one, as setSelected. */
  default void setValue (Object value) { setSelected (value); }

  /** The value a cell that is not set yet starts from, as getValue(). */
  default Object getDefaultValue() { return getValue(); }

  /** The saved values, as getOptions(). */
  default Map getSavedValues() { return getOptions(); }

  /** The name of the widget's current entry, as getTitle(). */
  default String getSelectedName() { return getTitle(); }

  /** The value source bound to the widget, as getBinding(). */
  default ValueSource2 getValueSource() { return getBinding(); }
  }
