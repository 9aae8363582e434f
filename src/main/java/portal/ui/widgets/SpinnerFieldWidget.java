/*
 * Wraps a BigDecimalSpinner in a BorderLayout panel and binds it to up to seven value sources. The
 * overloads bind, bindWithRange and bindFull all end in bindFull. The four-argument bind supplies
 * ConstantValue defaults for the enabled and text sources, and bindWithRange supplies a no-op
 * validator. bindFull registers the sources with ConditionHelper and with a ShowingBinder that
 * uses SliderUpdater as refresher, then binds the spinner's text field through TreeDialog.
 * updateValidity combines the validator's error, an active hint message and extra text into the
 * spinner's tooltip suffix, and colours the text black or in the error colour. The label is
 * exposed for callers to place; the trailing label appears only in createRow.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;

import unnamed.BigDecimalSpinnerModel;
import unnamed.NoOpValidator;
import unnamed.BigDecimalSpinner;
import unnamed.PanelFactory;
import unnamed.IntHolder;
import java.math.BigDecimal;
import unnamed.StringComposer;
import unnamed.StringUtils2;
import unnamed.TreeDialog;
import unnamed.Validator;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class SpinnerFieldWidget
    implements ComponentProvider {
    final wmt.common.gui.views.ManagedPanel panel = new wmt.common.gui.views.ManagedPanel(
        new BorderLayout());
    final BigDecimalSpinner spinner;
    final JLabel label = new JLabel();
    final ShowingBinder updater = new ShowingBinder();
    portal.publishers.ValueSource2 primarySource; // Source for the numeric value
    portal.publishers.ValueSource2 errorSource;
    portal.publishers.ValueSource2 noteSource;
    portal.publishers.ValueSource2 hintSource;
    portal.publishers.ValueSource2 textSource; // Source for additional message text

    boolean focused = false;
    boolean changed = false;
    portal.publishers.ValueSource2 validatorSource;
    // Source for numerical validator
    portal.publishers.ValueSource2 enabledSource;
    private final ConditionHelper conditionHelper = new ConditionHelper();
    /**
     * Given to both the spinner and its model at construction. Changing the size later goes
     * through setPreferredWidth and does not touch this field.
     */
    final int width;
    JLabel trailingLabel = new JLabel();

    public SpinnerFieldWidget() {
        // Width 0 is what makes the third argument of BigDecimalSpinnerModel true.
        this(0);
    }

    public SpinnerFieldWidget(int width) {
        this(null, null, width);
    }

    public SpinnerFieldWidget(StringComposer labelText, Character mnemonic,
                              int width) {

        label.setEnabled(true);
        // If the joined text already ends with a colon, it is used as it is; otherwise the label
        // shows labelText.joinPaths(). For example, "Amount:" is shown unchanged.
        if (labelText != null) {
            if (labelText.join(new String[0]).endsWith(":"))
                label.setText(labelText.join(new String[0]));
            else
                label.setText(labelText.joinPaths());
        }

        this.width = width;
        if (mnemonic != null) {
            label.setDisplayedMnemonic(mnemonic.charValue());
        }

        // Construct the spinner.
        spinner = new BigDecimalSpinner(width);
        // The third argument is true only when width is 0, as with the no-argument constructor.
        spinner.setModel(new BigDecimalSpinnerModel(width,
            true, width == 0));

        // Disabled by default
        spinner.setEnabled(false);
        trailingLabel.setEnabled(false);

        // establish listener for changes made through the user interface.
        spinner.addValueListener(new ValueChangeHandler(this));
        if (spinner != null && spinner.getEditor() != null) {
            // Links the label to the spinner's editor, so the mnemonic set above moves focus into
            // the editor.
            label.setLabelFor(spinner.getEditor());
        }

        panel.add(spinner);
    }

    public final void bind(portal.publishers.ValueSource2 primarySource,
                           portal.publishers.ValueSource2 errorSource, portal.publishers.ValueSource2 noteSource,
                           portal.publishers.ValueSource2 hintSource) {
        // Enabled and extra-text sources default to ConstantValue.DEFAULT_ENABLED and
        // ConstantValue.DEFAULT_TEXT.
        bindWithRange(primarySource, errorSource, noteSource, hintSource,
                      ConstantValue.DEFAULT_ENABLED, ConstantValue.DEFAULT_TEXT);
    }

    /** Same as bindWithRange. */
    public final void bind(portal.publishers.ValueSource2 primarySource,
                           portal.publishers.ValueSource2 errorSource, portal.publishers.ValueSource2 noteSource,
                           portal.publishers.ValueSource2 hintSource, portal.publishers.ValueSource2 enabledSource,
                           portal.publishers.ValueSource2 textSource) {
        bindWithRange(primarySource, errorSource, noteSource, hintSource, enabledSource, textSource);
    }

    public final void bindWithRange(portal.publishers.ValueSource2 primarySource,
                                    portal.publishers.ValueSource2 errorSource, portal.publishers.ValueSource2 noteSource,
                                    portal.publishers.ValueSource2 hintSource, portal.publishers.ValueSource2 enabledSource,
                                    portal.publishers.ValueSource2 textSource) {
        // Wraps a NoOpValidator in a ConstantValue, so updateValidity always has a Validator to
        // call.
        bindFull(primarySource, errorSource, noteSource, hintSource,
                 new ConstantValue(new NoOpValidator(), (byte) 0),
                 enabledSource, textSource);
    }

    public final void bindFull(portal.publishers.ValueSource2 primarySource,
                               portal.publishers.ValueSource2 errorSource, portal.publishers.ValueSource2 noteSource,
                               portal.publishers.ValueSource2 hintSource, portal.publishers.ValueSource2 validatorSource,
                               portal.publishers.ValueSource2 enabledSource,
                               portal.publishers.ValueSource2 textSource) {
        // Only the primary and note sources get defaults for null. The error, hint, validator,
        // enabled and text sources are stored as given. updateValidity reads hint, validator and
        // text directly, so those need real sources.
        if (primarySource == null)
            primarySource = ConstantValue.DEFAULT_VALUE;
        if (noteSource == null)
            noteSource = ConstantValue.DEFAULT_NOTE;

        this.validatorSource = validatorSource;
        this.enabledSource = enabledSource;
        this.primarySource = primarySource;
        this.errorSource = errorSource;
        this.textSource = textSource;
        this.noteSource = noteSource;
        this.hintSource = hintSource;

        // ConditionHelper and the ShowingBinder get this same array of all seven sources, so a
        // change in any of them refreshes the spinner.
        portal.publishers.ValueSource2[] list = new portal.publishers.ValueSource2[] {
            primarySource, errorSource, noteSource, hintSource,
            this.validatorSource, this.enabledSource,
            textSource};
        conditionHelper.attach(panel, list);

        updater.bindAll(list, spinner, new SliderUpdater(this));
        // The spinner's text field is bound separately, with the hint, primary, error, note and
        // enabled sources only. The validator and text sources are not passed here.
        TreeDialog.bind(spinner.getTextField2(), hintSource,
                                   primarySource, errorSource, noteSource,
                                   this.enabledSource);
    }

    public final JComponent getComponent() {
        return panel;
    }

    /** The widget's editing part, as a provider of the spinner panel. */
    public final ComponentProvider getEditor() {
        return this;
    }

    public final JComponent getField() {
        return panel;
    }

    public final JComponent getFieldComponent() {
        return panel;
    }

    public final JComponent getLabelComponent() {
        return label;
    }

    /** Sizes the spinner for the given number of columns, as setPreferredWidth. */
    public final void setColumns(int columns) {
        setPreferredWidth(columns);
    }

    /**
     * Shows the value in the error colour while it lies outside the bounds, in black otherwise.
     */
    static void updateRange(SpinnerFieldWidget owner, IntHolder value, boolean inRange) {
        owner.spinner.getTextField2().setForeground(PortalLookAndFeel.getColor(inRange ? "Black" : "Error"));
    }

    public final BigDecimalSpinner getSpinner() {
        return spinner;
    }

    public final void setPreferredWidth(int width) {
        BigDecimalSpinner spinner = this.spinner;
        // Sizing is by character columns: the spinner computes the pixel size for that many
        // columns, which becomes the preferred size.
        spinner.setPreferredSize(spinner.getPreferredSizeForColumns(width));
    }

    public final void setCompactWidth(int width) {
        // Sets both preferred and minimum size to the size for 4 columns, so layouts cannot shrink
        // the spinner below that.
        Dimension cellSize = spinner.getPreferredSizeForColumns(4);
        spinner.setPreferredSize(cellSize);
        spinner.setMinimumSize(cellSize);
    }

    public final JLabel getLabel() {
        return label;
    }

    public final void setLabelText(StringComposer text) {
        trailingLabel.setText(text.join(new String[0]));
    }

    public final JComponent createRow() {
        // The row holds the spinner panel in its main area with the trailing label at its east
        // edge. The panel moves into the row, because a Swing component has only one parent.
        wmt.common.gui.views.ManagedPanel middle = this.panel;
        JLabel info = this.trailingLabel;
        JPanel row = PanelFactory.createBorderPanel();
        row.add(middle);
        row.add(info, BorderLayout.EAST);
        return row;
    }

    // Shows the combined validation message and colours the text accordingly
    void updateValidity(BigDecimal value, boolean valid) {
        String error = ((Validator) validatorSource.getValue()).validate(value);
        BigDecimalSpinner target = spinner;
        String message = error;
        String extraText = (String) textSource.getValue();
        // The hint counts only when its source has a value and that status is active. Its message
        // is appended after the validator's error, or used alone when there is no error.
        if (hintSource.hasValue() && hintSource.getStatus().isActive()) {
            if (message == null) {
                message = hintSource.getStatus().getMessage();
            } else {
                message = new StringBuffer().append(message).append(" ")
                        .append(hintSource.getStatus().getMessage()).toString();
            }
        }
        // Picks the suffix from four cases. With no message and empty extra text, the suffix is
        // null; with no message, it is the extra text alone. With a message and empty extra text,
        // it is the message alone; otherwise it is the extra text, a space, then the message.
        target.setTooltipSuffix(message == null ? StringUtils2.isEmpty(extraText) ? null : extraText
                : StringUtils2.isEmpty(extraText) ? message
                        : new StringBuffer().append(extraText).append(" ").append(message).toString());
        // Black needs all three conditions: no validator error, valid true, and no active hint.
        // Any one failing shows the error colour.
        if (error == null && valid && (!hintSource.hasValue() || !hintSource.getStatus().isActive())) {
            spinner.getTextField2().setForeground(PortalLookAndFeel.getColor("Black"));
            return;
        }
        spinner.getTextField2().setForeground(PortalLookAndFeel.getColor("Error"));
    }

}
