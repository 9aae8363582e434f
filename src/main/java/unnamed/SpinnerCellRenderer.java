/*
 * Renders table cells as spinners, picking a primary or secondary spinner per cell, styling it
 * from the default renderer's output and the cell's validation state, and adding a bandwidth range
 * tooltip. The two spinners are reused for every cell, so each call resets border, background,
 * value and tooltip.
 */
package unnamed;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.NumberFormatter;

import wmt.common.framework.ModuleType;
import wmt.common.framework.TypedName;
import wmt.common.framework.ValidationResult;

final class SpinnerCellRenderer implements TableCellRenderer, ValidatingCellRenderer
{
	private JSpinner primarySpinner;
	private JSpinner secondarySpinner;
	private DefaultTableCellRenderer defaultRenderer;
	private CellValidator validator;

	public SpinnerCellRenderer(CellValidator _validator, boolean record)
	{
		validator = _validator;
		primarySpinner = new JSpinner(new ValueSpinnerModel());
		secondarySpinner = new JSpinner(new ValueSpinnerModel());

		defaultRenderer = new DefaultTableCellRenderer();
		primarySpinner.setEditor(new SpinnerUnitEditor(primarySpinner, false,
				record));
		secondarySpinner.setEditor(new SpinnerUnitEditor(secondarySpinner,
				false, record));
	}

	public Component getTableCellRendererComponent(JTable table,
			Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Each plain render starts with a fresh validation context, so no messages carry over
		// between cells.
		ValidationResult result = new ValidationResult();
		return getValidatedRendererComponent(table, value, isSelected, hasFocus, row,
				column, result);
	}

	public Component getValidatedRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column,
			ValidationResult state)
	{
		// The default renderer supplies selection colours and border for this cell, which are then
		// copied onto the spinner.
		JComponent component = (JComponent) defaultRenderer
				.getTableCellRendererComponent(table,
				value, isSelected, hasFocus, row,
				column);

		JSpinner spinner = null;

		if (validator.isPrimaryAt(value, row, column))
		{
			spinner = primarySpinner;
		}
		else
		{
			spinner = secondarySpinner;
		}

		// Invalid values add a primary waiting message to the state before it is applied.
		if (!CellValidator.isValid(value))
		{
			state.add((
					new TypedName(ModuleType.PRIMARY,
							fw.waitingForOdu.join())));
		}
		// Validation is applied to the default component before its border is copied, then again
		// to the spinner itself.
		DataColumn.applyValidation(table, component, state);
		spinner.setBorder(component.getBorder());
		((SpinnerUnitEditor) spinner.getEditor())
				.applyForeground(component);
		spinner.setBackground(component.getBackground());
		spinner.setValue(value);
		spinner.setToolTipText(describeBandwidth(value));
		DataColumn.applyValidation(table, spinner, state);

		if (spinner == primarySpinner)
		{
			return primarySpinner;
		}
		else
		{
			// The secondary case returns only the spinner's editor component, without its arrow
			// buttons.
			return secondarySpinner.getEditor();
		}
	}

	private static String describeBandwidth(Object value)
	{
		StringBuffer result = new StringBuffer();

		if (value instanceof PortCountRange)
		{
			// A ParseException stops the text at whatever was appended so far; values that are not
			// a PortCountRange get no text.
			try
			{
				PortCountRange range = (PortCountRange) value;
				NumberFormatter formatter = new NumberFormatter();
				ConnectionSize connection = range.getPortConfig();
				PortKind type = connection.getSupported();

				// Tooltip text joins the minimum and maximum port values converted for display,
				// then the resolution.
				result.append(fw.withErrorStatusOf.join(
						formatter.valueToString(ValueHolder3.boxInt(connection
								.getDisplay(range.getMinPorts())))) + " "); //$NON-NLS-1$
				result.append(fw.vlanModeQuote.join(formatter.valueToString(ValueHolder3
						.boxInt(connection.getDisplay(range.getMaxPorts())))));
				result.append(LocalizedText.resolutionColonLeading.join() + " "); //$NON-NLS-1$

				// TDM-capable types show bps in millions, so 2048000 bps gives 2.048; other types
				// always show 1.
				if (type.isTdmCapable())
				{
					result.append(formatter.valueToString(ListenerRegistry3
							.toDouble((connection.getBps() / 1000000.0d))));
				}
				else
				{
					result.append(formatter.valueToString(ValueHolder3.boxInt(1)));
				}
			}
			catch (ParseException _ex)
			{
			}
		}

		return result.toString();
	}
}
