/*
 * A labelled, scrolled text area bound to a string value, an optional condition and a model source
 * giving the maximum length. SelectedIndexUpdater applies the length whenever the model changes,
 * and StateUpdater sets text, editability and tooltips whenever the value, condition or model
 * changes. The updating flag is shared with StateUpdater, and the document listener is attached
 * once in the constructor.
 */
package portal.ui.widgets;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import portal.publishers.ConstantValue;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

import unnamed.CollectionUtils;
import unnamed.ConditionSpec;
import unnamed.Refreshable3;
import unnamed.StringComposer;
import unnamed.TabAwareTextArea;
import unnamed.TreeDialog;
import unnamed.ValueHolder3;
import syviza.definition.ObjectDef;

public final class LabeledTextField
  implements ComponentHolder
{
  private void bindModel()
  {
    // Binds valueBinding to the current model; called from the constructor and again from each
    // bind, which may bring a new model.
    this.valueBinding.bind(this.model, this.textField, new SelectedIndexUpdater(this));
  }

  public final void bind(ValueSource2 value) {
    // ConditionSpec.EMPTY stands as the condition when none is given.
    bind(value, ConditionSpec.EMPTY);
  }

  public final void bind(ValueSource2 value, ValueSource2 condition) {
    // The model set at construction is kept.
    bind(value, condition, this.model);
  }

  public final void bind(ValueSource2 value, ValueSource2 condition, ValueSource2 model)
  {
    // The fields are assigned before the binders run, because the updaters read them from this
    // object.
    this.enabledSource = condition;
    this.valueSource = value;
    this.model = model;

    bindModel();
    // removeNulls drops null sources, so a null condition or model is simply not observed.
    this.binding.bindAll((Observable[])CollectionUtils.removeNulls(new ValueSource2[] { value, this.enabledSource, this.model }), this.textField, this.stateUpdater);

    TreeDialog.bind(this.textField, value);
  }

  public final JLabel getLabel()
  {
    return this.label;
  }

  public final JComponent getComponent() {
    return this.scrollPane;
  }

  /** the scrolled text area, as getComponent. */
  public final JComponent getField() {
    return this.scrollPane;
  }

  /** the label, as getLabel. */
  public final JLabel getTextLabel() {
    return this.label;
  }

  public final void setScrollSize(int width, int height) {
    this.scrollPane.setPreferredSize(new Dimension(57, 125));
  }

  public final void setToolTip(String toolTip) {
    // Kept so StateUpdater can join it with the condition's message.
    this.toolTip = toolTip;
    this.textField.setToolTipText(toolTip);
  }

  public final void setMnemonic(char mnemonic) {
    this.label.setDisplayedMnemonic(mnemonic);
  }

  /**
   * Returns the label, not the text area.
   */
  public final JComponent getContent() {
    return this.label;
  }

  public LabeledTextField(ObjectDef objectDef, String text)
  {
    // The model is a constant holding the definition's width, which SelectedIndexUpdater applies
    // as the maximum length.
    this(ConstantValue.of(ValueHolder3.boxInt(objectDef.getWidth())), text);

    // With assertions enabled, only definitions of type 20 or 4 are accepted.
    assert ((objectDef.getType() == 20) || (objectDef.getType() == 4));
  }

  public LabeledTextField(StringComposer composer)
  {
    // The model here is a new PublishedValue, with no width taken from a definition.
    this(new PublishedValue(), composer.join());
  }

  private LabeledTextField(ValueSource2 model, String text) {
    this.model = model;
    this.label.setText(text);
    // setLabelFor ties the label to the text area, so the label's mnemonic moves focus there.
    this.label.setLabelFor(this.textField);
    bindModel();

    this.scrollPane.getViewport().add(this.textField, null);
    // StateUpdater is created before any bind, since every bind registers this same instance.
    this.stateUpdater = new StateUpdater(this);

    this.textField.getDocument().addDocumentListener(new ValueDocumentListener(this));
  }

  final JLabel label = new JLabel();
  final TabAwareTextArea textField = new TabAwareTextArea();

  private JScrollPane scrollPane = new JScrollPane();
  private Refreshable3 stateUpdater;

  ValueSource2 valueSource;

  private ShowingBinder binding = new ShowingBinder();
  /**
   * Raised by StateUpdater around its own setText and lowered afterwards.
   */
  boolean updating = false;

  private final ShowingBinder valueBinding = new ShowingBinder();

  ValueSource2 enabledSource;
  String toolTip;
  ValueSource2 model;
}
