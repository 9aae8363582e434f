/*
 * Builds a form for one Ethernet port's DPP settings from the values EthernetPortBindings
 * publishes, but only when the bindings report they are not scoped; otherwise the panel stays
 * empty. A header row joins "DPP -" with the speed. A two-column details grid pairs labels with
 * live values: an enabled indicator handled by StatusColorUpdater, the rate, the rate limit, and
 * two combined fields from InterfaceLabelOperation. The static helpers convert large counts to
 * millions with truncating or ceiling division.
 */
package portal.diagnostics.ethernet;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;

import portal.publishers.ConstantValue;
import portal.publishers.OperationScalar;
import portal.publishers.ValueSource2;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;

import unnamed.EthernetPortBindings;
import unnamed.FormLayout;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.SpacerPanel;
import unnamed.ValueFormatter;
import unnamed.ValueJoiner;
import unnamed.ViewModel;
import unnamed.Scope;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;
import wmt.common.framework.UnitType;

/**
 * Displays the DPP port settings.
 */

public class DppPanel
{
	private ManagedPanel panel;
    private EthernetPortBindings model;

    public DppPanel(Scope context, ViewModel mainView)
    {
        panel = new ManagedPanel(new FormLayout());
        model = new EthernetPortBindings(context, mainView);
		
		if (!model.isScoped())
		{
	        ValueSource2 portMode = model.getPortMode();
	        ValueSource2 speed = model.getSpeed();
	        ValueSource2 rate = model.getRate();
			ValueSource2 rateLimit = model.getRateLimit();
	        ValueSource2 enabled = model.getEnabled();
			ValueSource2 duplex = model.getDuplex();
			ValueSource2 rac = model.getAutoNeg();
			ValueSource2 mtu = model.getMtu();
			ValueSource2 dac = model.getLinkState();
			ManagedPanel headerRow = new ManagedPanel(new FormLayout());
			ValueSource2[] parts = new ValueSource2[] {speed};
	        List labelParts = new ArrayList();
	        labelParts.add(new ConstantValue("DPP -", (byte)0));
	        labelParts.addAll(Arrays.asList(parts));
			LabelWidget summary = null;
	        // toArray gets the one-element parts array, which is too small for the two list items,
	        // so a new two-element array is made holding "DPP -" and then speed.
	        summary = new LabelWidget(ValueJoiner.join((ValueSource2[])labelParts.toArray(parts)));
			int col = 0;
			int row = 0;
			headerRow.add(summary.getComponent(), new GridConstraints(col, row, (byte)0)
											.fillHorizontal().weightX().build());

			ManagedPanel details = new ManagedPanel(new FormLayout());
			col = 0;
			row = 0;
			String delay = Messages.enabledLabel.format(new String[0]);
			LabelWidget text = new LabelWidget(delay);
			int labelPadding = 6;
			details.add(text.getComponent(), new GridConstraints(col, row, (byte)0)
											.insets(0, 0, 0, labelPadding).build());
            col++;
            ValueSource2 operand = enabled;
            JLabel jlbEnabled = new JLabel();
            jlbEnabled.setOpaque(true);
            jlbEnabled.setIcon(UnitType.INDICATOR.getIcon());
			Border blackLineBorder = BorderFactory.createLineBorder(Color.BLACK);
            jlbEnabled.setBorder(blackLineBorder);
            ShowingBinder showing = new ShowingBinder();
            StatusColorUpdater handler = new StatusColorUpdater(
                    this, operand, jlbEnabled);
            // The enabled value, the indicator label and the updater holding both are handed to
            // the binder together.
            showing.bind(operand, jlbEnabled, handler);
			details.add(jlbEnabled, new GridConstraints(col, row, (byte)0)
											.anchorWest().build());

			col = 0;
			row++;
			String nearEnd = LocalizedText.shaped.format(new String[0]);
			text = new LabelWidget(nearEnd);
			details.add(text.getComponent(), new GridConstraints(col, row, (byte)0)
											.insets(0, 0, 0, labelPadding).build());
            col++;
            ValueSource2 value = ValueFormatter.wrapOperand(rate);
            LabelWidget dynamicValue = new LabelWidget(value);
			details.add(dynamicValue.getComponent(), new GridConstraints(col, row, (byte)0)
											.build());

            col = 0;
            row++;
            String cablePlugged = Messages.rateLimitLabel.format(new String[0]);
            text = new LabelWidget(cablePlugged);
            details.add(text.getComponent(), new GridConstraints(col, row, (byte)0)
            										.build());
            operand = rateLimit;
            value = ValueFormatter.wrapOperand(operand);
            text = new LabelWidget(value);
            // The value sits in column 1 through col+1 while col stays 0, and row is advanced
            // before col is reset for the next row.
            details.add(text.getComponent(), new GridConstraints(col+1, row, (byte)0)
                									.build());
            row++;
            
            col = 0;
			String cabling = LocalizedText.nearEnd.format(new String[0]);
			text = new LabelWidget(cabling);
			details.add(text.getComponent(), new GridConstraints(col, row, (byte)0)
											.insets(0, 0, 0, labelPadding).build());
            col++;
            // Tagged "RAC" and fed the auto-negotiation and duplex values; OperationScalar
            // publishes its result for the label.
            InterfaceLabelOperation possible = new InterfaceLabelOperation("RAC", rac, duplex);
            OperationScalar v = new OperationScalar(possible);
            text = new LabelWidget(v);
			details.add(text.getComponent(), new GridConstraints(col, row, (byte)0)
											.build());

            col = 0;
            row++;
            String cableReversedAt = Messages.dacLabel.format(new String[0]);
			text = new LabelWidget(cableReversedAt);
			details.add(text.getComponent(), new GridConstraints(col, row, (byte)0)
											.insets(0, 0, 0, labelPadding).build());
            col++;
            // The same operation reused with tag "DAC" and the link state and MTU values.
            possible = new InterfaceLabelOperation("DAC", dac, mtu);
            v = new OperationScalar(possible);
            text = new LabelWidget(v);
			details.add(text.getComponent(), new GridConstraints(col, row, (byte)0)
											.build());

            // The outer panel stacks three rows in column 0: header, details, then a spacer.
            col = 0;
            row = 0;
			panel.add(headerRow, new GridConstraints(col, row, (byte)0)
											.fillVertical().build());
			row++;
			
			panel.add(details, new GridConstraints(col, row, (byte)0)
											.fillHorizontal().build());
			row++;
			
			int height = 160;
			int width = 0;
			panel.add(new SpacerPanel(), new GridConstraints(col, row, (byte)0)
											.size(height, width).build());
			// The watcher is not kept in a field; it is built from the port mode value and the
			// finished panel.
			new HierarchyWatcher(portMode, panel);
			PortalLookAndFeel.apply(panel, PortalLookAndFeel.getDefaultStyle());
		}
    }
	
	public final JComponent getComponent()
	{
		return panel;
	}

	/**
	 * Leaves panel and model null, so getComponent returns null for an instance built this way.
	 */
	public DppPanel()
	{
	}

	// Private utility functions
    
    /*
     * Multiplies the value by the factor and converts the product to millions,
     * dropping the fractional part.
     * Input: long, int
     * Output: int
     */

	public static int scaleDown(long value, int factor)
	{
		int MILLION = 1000000;
		// factor widens to long, so the product is a long; long division already truncates toward
		// zero, so floor changes nothing. Example: 2,500,000 times 3 is 7,500,000, and 7,500,000 /
		// 1,000,000 gives 7. A quotient beyond the int range wraps when cast.
		return (int)Math.floor(value * factor / MILLION);
	}
	
	/*
	 * Convert the input value to millions, dropping the fractional part.
	 * Input: a long value.
	 * Output: an int value.
	 */

	public static int toWholeUnits(long value)
	{
		int MILLION = 1000000;
		// Integer division truncates toward zero, so 3,999,999 gives 3.
		return (int)Math.floor(value / MILLION);
	}
	
	/*
	 * Convert a rate in bits per second to whole Mbps, rounding up, so any
	 * excess shows as at least 1.
	 * Input: a long value.
	 * Output: an int value.
	 */

	public static int formatRate(long value)
	{
		// Divides value by one million rounding up: 1,500,000 gives 1 with remainder 500,000, so
		// 2; a value of 1 gives 0 then 1; 0 gives 0.
		return ceilDivide(1000000L, value);
	}
	
	/*
	 * Divides the second input by the first, rounding up.
	 * Input: 2 input values.
	 * Output: an int value.
	 */

	public static int ceilDivide(long size, long divisor)
	{
		// The second argument is divided by the first, and a first argument of 0 throws
		// ArithmeticException. The quotient is cast to int before the remainder is checked.
		int value = (int)(divisor/size);
		if ((divisor % size) != 0)
		{
			value++;
		}
		return value;
	}
}
