/*
 * Spinner for BigDecimal values built on a BigDecimalSpinnerModel, with a FormattedSpinnerEditor
 * that parses and shows values in the DecimalFormat given to setFormat. Minimum and maximum are
 * kept twice: the advertised limits in this class, and the model limits, which are widened to
 * admit a given current value. updateTooltip rebuilds the tooltip from the advertised limits, the
 * model step and an optional suffix. It runs after each change of limits, model or suffix. The
 * accessors assert the model and editor types, so other types break their casts.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SpinnerModel;
import javax.swing.plaf.ColorUIResource;
import javax.swing.text.NumberFormatter;

/**
 * A spinner for <code>BigDecimal</code> values. Its tooltip shows the
 * effective minimum, maximum and step of its model.
 */
public final class BigDecimalSpinner extends ValidatingSpinner implements RefreshTarget {

    private DecimalFormat format = null;
    private final RefreshChangeListener listener = new RefreshChangeListener(this);
    private String tooltipSuffix = "";
    /**
     * Advertised limits for the tooltip; while one is null, the model's own limit is shown
     * instead.
     */
    private BigDecimal maximum;
    private BigDecimal minimum;
    
    /**
     * The column count is handed to the model.
     */
    public BigDecimalSpinner(final int preferredColumns) {
        super(new BigDecimalSpinnerModel(preferredColumns));
        addChangeListener(listener);
    }

    /**
     * Constructor.
     */
    public BigDecimalSpinner() {
        // Defaults to 3 columns.
        this(3);
    }

    public final void setTooltipSuffix(String s) {
        tooltipSuffix = s;
        updateTooltip();
    }

    public final void setModel(SpinnerModel model) {
        assert model instanceof BigDecimalSpinnerModel;
        super.setModel(model);
        updateTooltip();
    }

    /**
     * The minimum value supported by this spinner.
     *
     * @param minimum The minimum value accepted by the spinner.
     * @param value A value that the model's minimum must not exceed.
     */
    public final void setMinimum(final BigDecimal minimum, final BigDecimal value) {
        // The model minimum is the lower of the limit and the value, so the current value stays
        // acceptable. A limit of 10 with value 7 sets the model to 7 while the tooltip still shows
        // 10.
        getNumberModel().setMinimum(minimum.min(value));
        this.minimum = minimum;
        updateTooltip();
    }

    /**
     * The maximum value supported by this spinner.
     *
     * @param maximum The maximum value accepted by the spinner.
     * @param value A value that the model's maximum must not fall below.
     */
    public final void setMaximum(final BigDecimal maximum, final BigDecimal value) {
        // The model maximum is widened the same way: a limit of 100 with value 120 lets the model
        // accept 120 while the tooltip shows 100.
        getNumberModel().setMaximum(maximum.max(value));
        this.maximum = maximum;
        updateTooltip();
    }

    /**
     * The step size supported by this spinner.
     *
     * @param ss The step size accepted by the spinner.
     */
    public final void setStepSize(final BigDecimal ss) {
        getNumberModel().setStep(ss);
    }

    /**
     * Sets the format used to parse and display the component's value.
     *
     * @param format The format used to format values for presentation.
     */
    public final void setFormat(final DecimalFormat format) {
        if (format == null) {
            throw new NullPointerException();
        }
        // An equal format is ignored, which avoids a needless reformat, repaint and relayout.
        if (!format.equals(this.format)) {
            this.format = format;
            getFormattedEditor().applyFormat(format);
            repaint();
            revalidate();
        }
    }
    
    public final void setForeground(final Color color) {
        super.setForeground(color);
        // Look-and-feel default colors arrive as ColorUIResource and stay on the spinner; only
        // explicitly chosen colors are pushed into the editor.
        if (!(color instanceof ColorUIResource)) {
            getEditor().setForeground(color);
        }
    }

    /**
     * Sets the foreground color for the spinner's text field.
     *
     * @param color The new value of the spinner's foreground color.
     */
    public final void setTextColor(final Color color) {
        // Unlike setForeground, this always reaches the editor, even for ColorUIResource colors.
        super.setForeground(color);
        getEditor().setForeground(color);
    }

    /**
     * Create an editor component for this widget.
     *
     * @param model The model to use for the new editor.
     */
    protected final JComponent createEditor(final SpinnerModel model) {
        // The editor is given this spinner in two roles, plus the current format, which stays null
        // until setFormat is first called.
        assert model instanceof BigDecimalSpinnerModel;
        // Pass this data component down to the editor so that the
        // formatter knows about the object's format properties.
        return new FormattedSpinnerEditor(this, this, format);
    }

    private FormattedSpinnerEditor getFormattedEditor() {
        final JComponent c = getEditor();
        assert c instanceof FormattedSpinnerEditor;
        return (FormattedSpinnerEditor) c;
    }
    
    final BigDecimalSpinnerModel getNumberModel() {
        final SpinnerModel model = getModel();
        assert model instanceof BigDecimalSpinnerModel;
        return (BigDecimalSpinnerModel) model;
    }

    final void updateTooltip() {
        final BigDecimalSpinnerModel numberModel = getNumberModel();
        StringBuffer buffer = new StringBuffer();
        try {
            // The formatter comes from the editor, so tooltip numbers match the field's display
            // format.
            final NumberFormatter formatter =
                    getFormattedEditor().getFormatter2();
            if (getEffectiveMinimum(numberModel) != null) {
                buffer.append(Messages.minimumPrefix.format());
                // Limits are rescaled to the model's scale before formatting; the step is printed
                // as stored.
                buffer.append(formatter.valueToString(
                    scaleToModel(numberModel, getEffectiveMinimum(numberModel))));
            }
            if (getEffectiveMaximum(numberModel) != null) {
                // Parts are joined by two spaces, so a minimum of 0, maximum of 100 and step of
                // 0.5 give three labeled values in that order on one line.
                if (buffer.length() > 0) {
                    buffer.append("  ");
                }
                buffer.append(Messages.maximumPrefix.format() + ' ');
                buffer.append(formatter.valueToString(
                    scaleToModel(numberModel, getEffectiveMaximum(numberModel))));
            }
            if (numberModel.getStep() != null) {
                if (buffer.length() > 0) {
                    buffer.append("  ");
                }
                buffer.append(LocalizedText.resolutionColon.format() + ' ');
                buffer.append(formatter.valueToString(numberModel.getStep()));
            }
            if (tooltipSuffix != null && !tooltipSuffix.equals("")) {
                if (buffer.length() > 0) {
                    buffer.append("  ");
                }
                // The suffix goes on its own line after the other parts.
                buffer.append("\n");
                buffer.append(tooltipSuffix);
            }
        } catch (ParseException e) {
            // A formatting failure discards any partial text, and the empty buffer then clears the
            // tooltip.
            assert false;
            buffer = new StringBuffer();  // reset buffer for tooltip
        }
        if (buffer.length() > 0) {
            // With no parts at all, the tooltip is removed rather than set to empty text.
            setToolTipText(TooltipText.format(buffer.toString()));
        } else {
            setToolTipText(null);
        }
    }

    private Comparable getEffectiveMaximum(
      final BigDecimalSpinnerModel numberModel) {
        if (maximum != null) {
            return maximum;
        }
        return numberModel.getMaximum();
    }

    private Comparable getEffectiveMinimum(
      final BigDecimalSpinnerModel numberModel) {
        if (minimum != null) {
            return minimum;
        }
        return numberModel.getMinimum();
    }

    private static Comparable scaleToModel(
      final BigDecimalSpinnerModel numberModel,
      Comparable value) {
        if (value instanceof BigDecimal) {
            // Rescales with the model's scale and rounding mode, so 2.25 at scale 1 becomes 2.2 or
            // 2.3 depending on that mode. Values that are not BigDecimal pass through unchanged.
            value = ((BigDecimal) value).setScale(numberModel.getScale(),
              numberModel.getScaleMode());
        }
        return value;
    }

    /**
     * Return an appropriate preferred size for the specified number of
     * columns.
     *
     * @param columns The number of columns to be visible.
     */
    public final Dimension getPreferredSizeForColumns(final int columns) {
        FontMetrics fontMetrics = getFontMetrics(getFont());
        // Width is the columns times the width of 'm', plus the first button found: 3 columns at 9
        // pixels and a 16-pixel button give 43. Only one button counts because of the break. The
        // height is the current preferred height.
        int applicableWidth = columns * fontMetrics.charWidth('m');
        Dimension preferredSize = this.getPreferredSize();
        Component[] components = this.getComponents();
        for (int i = 0; i < components.length; ++i) {
            Component component = components[i];
            if (component instanceof JButton) {
                applicableWidth += component.getPreferredSize().width;
                break;
            }
        }
        return new Dimension(applicableWidth, preferredSize.height);
    }

    /**
     * Rebuilds the tooltip after a change of the model.
     */
    public final void refresh() {
        updateTooltip();
    }
}
