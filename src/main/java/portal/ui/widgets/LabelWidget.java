/*
 * A non-opaque panel holding one JLabel that shows a bound value through a Format. Binding
 * registers FormattedValueUpdater, which shows "..." and disables the label while the value is
 * unavailable, and otherwise the formatted text with a condition's message as tooltip. A second
 * binder ties the text colour to a source, and when hasEditor is set a FieldBinder also binds the
 * value to the panel. Several setters just forward to a few base calls.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.text.Style;

import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.Observable;
import portal.publishers.Transformer2;
import portal.publishers.ValueSource2;

import unnamed.ConditionSpec;
import unnamed.Messages;
import unnamed.PassThroughFormat;
import unnamed.TreeDialog;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

public final class LabelWidget
  implements ComponentProvider
{
  public LabelWidget(ValueSource2 value)
  {
    // Fields and the label are set up by the chained constructor first, so bind finds them ready.
    this();
    bind(value);
  }

  public LabelWidget(String text) {
    // The text becomes a constant source shown through the default format.
    this(new ConstantValue(text, (byte) 0));
  }

  public LabelWidget()
  {
    // Defaults are a PassThroughFormat, no tooltip and the editor binding turned on.
    this(new PassThroughFormat(), null, true);
  }

  public LabelWidget(ValueSource2 value, Transformer2 transformer) {
    this(new ConvertedValue(value, transformer));
  }

  public LabelWidget(Format format, String label, boolean hasEditor) {
    new PublisherBinder(this.panel);
    this.editorBinder = new FieldBinder();
    this.textBinding = new ShowingBinder();

    this.format = format;
    this.hasEditor = hasEditor;
    this.valueLabel.setName(Messages.NAME_COMPOSER.join(new String[0]));
    this.valueLabel.setToolTipText(label);

    // The value label fills the panel's centre; with the panel not opaque, the parent's background
    // shows through.
    this.panel.add(this.valueLabel, "Center");
    this.panel.setOpaque(false);
    // Until bind runs, the label shows "..." and is disabled.
    resetLabel();
  }

  public LabelWidget(boolean hasEditor)
  {
    this(new PassThroughFormat(), null, hasEditor);
  }

  public final void bind(ValueSource2 value) {
    // Without a condition, a constant valid ConditionSpec with empty text is used, so no warning
    // tooltip appears.
    bind(value, new ConstantValue(new ConditionSpec(true, ""), (byte) 0));
  }

  public final void bind(ValueSource2 value, ValueSource2 condition) {
    if (this.hasEditor) {
      FieldBinder binder = this.editorBinder;

      binder.bind(this.panel, value);
    }
    ShowingBinder localBinding = this.binding;
    // Both the condition and the value are observed, so a change in either reruns
    // FormattedValueUpdater.
    Observable[] condList = { condition, value };

    localBinding.bindAll(condList, this.panel, new FormattedValueUpdater(this, value, condition));

    TreeDialog.bind(this.valueLabel, value);
  }

  public final JComponent getComponent() {
    return this.panel;
  }

  /**
   * Also called by FormattedValueUpdater whenever the value is unavailable; the panel disables the
   * label and "..." stands in for the text.
   */
  final void resetLabel()
  {
    this.panel.setManagedEnabled(this.valueLabel, false);
    this.valueLabel.setText("...");
  }

  public final void setAlignment(int alignment) {
    this.valueLabel.setHorizontalAlignment(alignment);
  }

  public final void setForeground(Color color) {
    this.valueLabel.setForeground(color);
  }

  public final void bindForeground(ValueSource2 value) {
    // Uses its own binder, separate from the value binding; ForegroundUpdater paints light gray
    // while the source is unavailable.
    this.textBinding.bind(value, this.valueLabel, new ForegroundUpdater(this, value));
  }

  /** The text colour follows the source's value, as bindForeground. */
  public final void setForegroundSource(ValueSource2 value) {
    bindForeground(value);
  }

  public final void setFont(Font font) {
    this.valueLabel.setFont(font);
  }

  /** The font of the shown value, as setFont. */
  public final void setValueFont(Font font) {
    setFont(font);
  }

  /** The text style's font and colours on the shown value. */
  public final void setStyle(Style style) {
    PortalLookAndFeel.applyStyle(this.valueLabel, style);
  }

  // Sizes the label to fit the given text, then restores the current text.
  public final void setText(String text) {
    String str = this.valueLabel.getText();
    // Clearing the preferred size first makes getPreferredSize measure the given text instead of
    // returning an earlier fixed size; the measured size is then fixed, so a sample such as
    // "00:00:00" reserves that width for any later text.
    this.valueLabel.setPreferredSize(null);
    this.valueLabel.setText(text);
    this.valueLabel.setPreferredSize(this.valueLabel.getPreferredSize());
    this.valueLabel.setText(str);
  }

  public final void setMnemonic(int mnemonic) {
    this.valueLabel.setDisplayedMnemonic(mnemonic);
  }
  public final void setLabelFor(JComponent component) {
    this.valueLabel.setLabelFor(component);
  }

  /**
   * The placeholder label is not put into the panel here; the caller places the returned
   * component.
   */
  public final Component getPlaceholder()
  {
    return this.placeholderLabel;
  }

  public final void setPlaceholder(Messages message) {
    this.placeholderLabel.setText(message.join());
  }
  public final void setBorder(Border border) {
    this.valueLabel.setBorder(border);
  }

  /** The following bind the shown value, as bind(ValueSource2). */
  public final void setSource(ValueSource2 value) {
    bind(value);
  }

  public final void setBinding(ValueSource2 value) {
    bind(value);
  }

  public final void setPublisher(ValueSource2 value) {
    bind(value);
  }

  public final void bindValue(ValueSource2 value) {
    bind(value);
  }

  /** Enables the label while the flag is true. */
  public final void setEditorBinding(ValueSource2 enabledFlag) {
    this.editorBinder.bind(this.panel, enabledFlag);
  }

  /** The placeholder label, as getPlaceholder. */
  public final JLabel getLabel() {
    return this.placeholderLabel;
  }

  /**
   * Only sets the label-for target; the component is not added anywhere.
   */
  public final void setComponent(JComponent component) {
    setLabelFor(component);
  }

  /**
   * The char widens to its int code for setDisplayedMnemonic.
   */
  public final void setLetter(char mnemonic) {
    setMnemonic(mnemonic);
  }

  public final void setTextColor(Color color) {
    setForeground(color);
  }

  public final void setHorizontalAlignment(int alignment) {
    this.valueLabel.setHorizontalAlignment(alignment);
  }

  /**
   * panel and valueLabel are package-visible because the updaters in this package set the label's
   * text, colour, tooltip and enabled state.
   */
  final ManagedPanel panel = new ManagedPanel(new BorderLayout());
  final JLabel valueLabel = new JLabel();

  private final JLabel placeholderLabel = new JLabel();
  /**
   * binding drives FormattedValueUpdater for value and condition, while textBinding drives only
   * the foreground colour.
   */
  private final ShowingBinder binding = new ShowingBinder();

  /**
   * Read by FormattedValueUpdater to turn the value into the shown text.
   */
  final Format format;

  private final FieldBinder editorBinder;
  private final boolean hasEditor;

  private final ShowingBinder textBinding;
}
