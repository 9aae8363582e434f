/*
 * Edits a JSpinner whose value is a PortCountRange through a right-aligned, digits-only text field
 * with a unit label beside it. updateFromSpinner carries a spinner value into the field, setting
 * the digit limit, the text and the unit, while applyTextToSpinner parses the typed number and
 * replaces the spinner value through adjustPorts. The shared updating flag makes each direction
 * return early while the other is writing, so a write does not echo back. Focus given to the
 * spinner or a click on the label leads to the field.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

import portal.diagnostics.ethernet.DppPanel;

public final class SpinnerUnitEditor extends JPanel
{
	JLabel unitLabel = new JLabel(LocalizedText.units.join(new String[0]));
	/**
	 * The pattern "#" formats whole numbers without grouping, and parsing reads the leading digits
	 * of the text.
	 */
	final NumberFormat format = new DecimalFormat("#");
	/**
	 * Digit limit handed to the field's document; it starts at 10 and updateFromSpinner resets it
	 * to the digit count of the larger of the config and range values.
	 */
	ValueHolder3 holder = new ValueHolder3(ValueHolder3.boxInt(10));
	JTextField textField = new JTextField();
	final JSpinner spinner;
	private static final Action noOpAction = new NoOpAction();
	/**
	 * When false, applyTextToSpinner never writes to the spinner.
	 */
	final boolean commitOnFocus;
	/**
	 * Set while this editor writes to the field or to the spinner; both writers check it and
	 * return early.
	 */
	boolean updating;
	private final boolean allowEthernet;
	
	public SpinnerUnitEditor(JSpinner jspinner, boolean commitOnFocus, boolean allowEthernet) {
		super(new BorderLayout(6, 6));
		spinner = jspinner;
		this.commitOnFocus = commitOnFocus;
		this.allowEthernet = allowEthernet;
		
		setOpaque(false);
		textField.setOpaque(false);
		unitLabel.setOpaque(false);
		
		add(textField, BorderLayout.CENTER);
		add(unitLabel, BorderLayout.EAST);
		
		SpinnerEditors.install(jspinner, textField);
		
		textField.setEnabled(true);
		setTextFromValue(jspinner.getValue());
		textField.setHorizontalAlignment(JTextField.RIGHT);
		// Only the ten digit characters are passed as allowed, with holder as the limit.
		textField.setDocument(
				new ByteLimitedDocument3(holder,
						CharValues.valueOf('0'), CharValues.valueOf('1'), CharValues.valueOf('2'),
						CharValues.valueOf('3'), CharValues.valueOf('4'), CharValues.valueOf('5'),
						CharValues.valueOf('6'), CharValues.valueOf('7'), CharValues.valueOf('8'),
						CharValues.valueOf('9')));
		
		textField.setSize(new Dimension(2, 2));
		textField.setEditable(true);
		final String s;
		if ((s = jspinner.getToolTipText()) != null) {
			unitLabel.setToolTipText(s);
			textField.setToolTipText(s);
		}
		
		unitLabel.addMouseListener(new FocusOnClickListener(this));
		// The listener goes on the document installed above; added before setDocument it would sit
		// on the replaced document.
		textField.getDocument().addDocumentListener(
				new DocumentChangeListener5(this));
		jspinner.addChangeListener(
				new StateChangeForwarder3(this));
		
		final ActionMap map;
		if ((map = textField.getActionMap()) != null) {
			// Two action keys from Messages are rebound to the shared noOpAction, replacing the
			// field's own actions for them.
			map.put(Messages.blockedActionKey.join(new String[0]), noOpAction);
			map.put(Messages.ignoredActionKey.join(new String[0]), noOpAction);
		}
	}
	
	private void setTextFromValue(Object val) {
		if (val == null) {
			setText("");
			return;
		}
		setText(format.format(val));
	}
	
	/**
	 * An equal text is skipped, which avoids a needless document event, and so is any write while
	 * updating is set; the flag is cleared in finally even if a listener throws.
	 */
	private void setText(String s) {
		if (!s.equals(textField.getText())) {
			if (updating) return;
			updating = true;
			try {
				textField.setText(s);
			} finally {
				updating = false;
			}
		}
	}
	
	public final JTextField getTextField() {
		return textField;
	}
	
	/**
	 * An Ethernet-capable config takes the number as a rate through withMbps, passing
	 * allowEthernet along; any other takes it as a port count.
	 */
	final PortCountRange adjustPorts(PortCountRange pcr, int val) {
		if (pcr.getPortConfig().supportsEthernet()) {
			pcr = pcr.withMbps(val, allowEthernet);
		}
		else {
			pcr = pcr.withPorts(val);
		}
		return pcr;
	}
	
	public final void applyForeground(JComponent comp) {
		Color fg = comp.getForeground();
		Color bg = comp.getBackground();
		
		textField.setForeground(fg);
		unitLabel.setForeground(fg);
		setForeground(fg);
	}
	
	/**
	 * True when the text parses and adjustPorts accepts the spinner value; empty text, a null
	 * value or any other exception gives false.
	 */
	public final boolean commitText() {
		try {
			String str = textField.getText();
			int value = format.parse(str).intValue();
			Object newValue = adjustPorts((PortCountRange)spinner.getValue(), value);
			return true;
		} catch (Exception e) {
		}
		return false;
	}
	
	public final void requestTextFocus() {
		textField.requestFocus();
	}
	
	/**
	 * Takes the font and text colour of the table whose cell is being edited.
	 */
	public final void setTable(JTable table) {
		textField.setFont(table.getFont());
		unitLabel.setFont(table.getFont());
		applyForeground(table);
	}
	
	// Pushes the typed number into the spinner; on failure the text is reset from the spinner value.
	static void applyTextToSpinner(SpinnerUnitEditor editor) {
		if (editor.spinner != null && editor.commitOnFocus) {
			PortCountRange value = (PortCountRange)editor.spinner.getValue();
			try {
				editor.textField.requestFocus();
				String text = editor.textField.getText();
				// Empty text returns before parsing, so clearing the field neither changes the
				// spinner nor restores its text.
				if ("".equals(text)) {
					return;
				}
				int intValue = editor.format.parse(text).intValue();
				if (editor.updating) {
					return;
				}
				editor.updating = true;
				try {
					// A null spinner value is passed over without a write.
					if (value != null) {
						PortCountRange range = editor.adjustPorts(value, intValue);
						editor.spinner.setValue(range);
					}
				} finally {
					editor.updating = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The fallback passes a PortCountRange to the number format, which is not a
				// Number, so format can throw IllegalArgumentException; that is swallowed and the
				// field keeps its text.
				try {
					editor.setTextFromValue(value);
				} catch (IllegalArgumentException e2) {
				}
			}
		}
	}
	
	// Updates the digit limit, text and unit label from the spinner's new value.
	static void updateFromSpinner(SpinnerUnitEditor editor, ChangeEvent event) {
		Object value = ((JSpinner)event.getSource()).getValue();
		if (value instanceof PortCountRange) {
			PortCountRange range = (PortCountRange)value;
			ConnectionSize config = range.getPortConfig();
			int current;
			int max;
			// Ethernet values are shown in whole units converted from bps, other configs as port
			// counts. Example: current 8 with a range count of 250 gives max 250, so the limit
			// becomes three digits.
			if (config.supportsEthernet()) {
				current = DppPanel.toWholeUnits(config.getSizeBps());
				max = Math.max(current, DppPanel.toWholeUnits(range.getRateBps()));
			}
			else {
				current = config.getPortCount();
				max = Math.max(current, range.getPortCount());
			}
			editor.holder.setValue(StringUtils2.digitCount(max));
			editor.setTextFromValue(ValueHolder3.boxInt(current));
			editor.setText(editor.format.format(current));
			// The unit shows the port count through portsUnit for a config with both TDM and
			// Ethernet, "Mbps" for Ethernet alone, the unit's label through tdmUnit for TDM alone,
			// and nothing when neither applies.
			if (config.supportsTdm() && config.supportsEthernet()) {
				editor.unitLabel.setText(Messages.portsUnit.join(new String[]{String.valueOf(config.getPortCount())}));
			}
			else if (config.supportsEthernet()) {
				editor.unitLabel.setText("Mbps");
			}
			else {
				if (!config.supportsTdm()) {
					editor.unitLabel.setText("");
					return;
				}
				editor.unitLabel.setText(LocalizedText.tdmUnit.join(new String[]{config.getUnit().getLabel()}));
			}
		}
		else {
			// Any value that is not a PortCountRange, null included, clears both the text and the
			// unit.
			editor.setText("");
			editor.unitLabel.setText("");
		}
	}

	/**
	 * Ties a spinner to the text field that edits it.
	 */
	static final class SpinnerEditors {
		private SpinnerEditors() {
		}
		
		/**
		 * Focus given to the spinner goes on to the field, so typing starts in the field at once.
		 */
		static void install(JSpinner spinner, JTextField field) {
			spinner.addFocusListener(new FocusForwarder(field));
		}
	}
	
	private static final class FocusForwarder extends FocusAdapter {
		private final JTextField field;
		
		FocusForwarder(JTextField field) {
			this.field = field;
		}
		
		public final void focusGained(FocusEvent e) {
			field.requestFocus();
		}
	}
}
