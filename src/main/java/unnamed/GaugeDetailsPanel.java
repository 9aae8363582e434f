/*
 * Builds a form-layout panel whose visibility follows a channel bundle source of the scope. It
 * shows a scaled reading in a read-only field and a calibration offset on a gauge. Four cells hold
 * the title, value field, gauge label and gauge, and a spacer takes the spare room. All bindings
 * are made once in the constructor, and getPanel returns the same container panel on every call.
 */
package unnamed;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.ScaleFunction;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ProgressPanel;
import portal.ui.widgets.ReadOnlyValueField;
import portal.ui.widgets.VisibilityPanel;
import wmt.common.gui.utilities.GridConstraints;
import syviza.definition.Definitions;

public final class GaugeDetailsPanel implements PanelProvider {

	private final VisibilityPanel container = new VisibilityPanel();

	private final JLabel titleLabel = new JLabel(LocalizedText.detectedRfuTxPowerDbm.format(new String[0]));

	private final ReadOnlyValueField valueWidget = new ReadOnlyValueField(LocalizedText.detectedTxPowerReading.format(new String[0]));

	private final ProgressPanel gauge = new ProgressPanel();

	public GaugeDetailsPanel(Scope scope) {

		// use form layout
		container.setLayoutManager(new FormLayout());

		// control visibility
		container.bind(ChannelBundle.createSource(scope));

		// The reading is the _y part of a channel group snapshot, scaled through scaleByDigits
		// with 100 and turned to text before binding.
		Pair snapshot = ChannelGroup.createSnapshot(scope, 4);
		ValueSource2 scaledValue = ScaleFunction.scaleByDigits((ValueSource2) snapshot._y, 100);
		valueWidget.bind(ToStringTransform.wrapToString(scaledValue), null);

		// The gauge gets fixed bounds of -0.8 and 0.8, a step of BigDecimal.valueOf(1, 1), which
		// is 0.1, and the gauge value scaled by a power of ten of 1.
		gauge.bind(
			new ConstantValue( -0.8),
			new ConstantValue( 0.8),
			new ConstantValue(new DecimalValue(BigDecimal.valueOf(1L, 1)), (byte) 0),
			ScaleFunction.scaleByPowerOfTen(scope.getValue(Definitions.gaugeValue), 1)
		);

		gauge.getLabel().setText(LocalizedText.powerCalibrationOffset.format(new String[0]) + ":");

		container.getPanel().add(
				titleLabel,
				new GridConstraints(0, 0, (byte) 0)
						.anchorWest()
						.insets(true, true, false, false)
						.build());

		container.getPanel().add(
			valueWidget.getComponent(),
			new GridConstraints(1, 0, (byte) 0)
					.anchorWest()
					.fillHorizontal()
					.insets(true, true, false, true)
					.build());

		container.getPanel().add(
			gauge.getLabel(),
            new GridConstraints(0, 1, (byte) 0)
					.anchorWest()
					.insets(true, true, false, false)
					.build());

		container.getPanel().add(
			gauge.getComponent(),
			new GridConstraints(1, 1, (byte) 0)
					.anchorWest()
					.fillHorizontal()
					.insets(true, true, false, true)
					.build());

		// Placed at (2, 2) with fill in both directions, the spacer absorbs leftover space so the
		// four cells keep their size.
		container.getPanel().add(
			new SpacerPanel(),
			new GridConstraints(2, 2, (byte) 0)
					.fillBoth()
					.build());

	}

	public JPanel getPanel() {

		return container.getPanel();

	}

}
