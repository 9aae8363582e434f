package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;

import unnamed.BigDecimalSpinner;

/**
 * A bare number spinner bound to a value within a range: the minimum, maximum and step come from
 * sources, and the edited number is written back to the value source.
 */
public final class NumberField implements ComponentProvider
{
	private final SpinnerFieldWidget widget = new SpinnerFieldWidget();

	/** the spinner that edits the number. */
	public final BigDecimalSpinner getEditor()
	{
		return widget.getSpinner();
	}

	/** binds the bounds, the step and the value; the spinner is enabled while all are ready. */
	public final void bindRange(ValueSource2 min, ValueSource2 max, ValueSource2 step, ValueSource2 value)
	{
		// The spinner widget reads the minimum, maximum, value and step from these positions.
		widget.bindWithRange(min, max, step, value, ConstantValue.DEFAULT_ENABLED, ConstantValue.DEFAULT_TEXT);
	}

	public final JComponent getComponent()
	{
		return widget.getComponent();
	}
}
