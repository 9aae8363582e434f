/*
 * A text field paired with a label that names it, kept in step with a ValueSource2. Binding a
 * source, and optionally a target, registers one TextFieldRefresher on the field through a
 * ShowingBinder and hands the source to TreeDialog. The maximum length comes from an ObjectDef's
 * width or from a direct limit, and 0 leaves the field without one.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import unnamed.BlinkLabel;
import unnamed.FilteredTextField;
import unnamed.Refreshable3;
import unnamed.StringComposer;
import unnamed.TreeDialog;
import syviza.definition.ObjectDef;

public final class LabeledField2 implements ComponentHolder {
  final FilteredTextField panel = new FilteredTextField();
  final BlinkLabel label = new BlinkLabel();
  private Refreshable3 listener;
  ValueSource2 source;
  private final ShowingBinder registry = new ShowingBinder();
  /**
   * Starts true; reset clears it before forcing a refresh.
   */
  boolean dirty = true;
  ValueSource2 target;
  /**
   * Maximum text length; 0 means the constructor set no maximum on the field.
   */
  int limit = 0;
  /** The shortest text the field takes as valid; shorter text is refused. 0 takes any text. */
  int minLength = 0;
  int columns = 0;
  String text = null;
  boolean visible = false;
  boolean enabled = false;

  public LabeledField2(ObjectDef datatypes, String label) {
    this(widthOf(datatypes), label);
  }

  public LabeledField2(ObjectDef datatypes, StringComposer label) {
    this(widthOf(datatypes), label.join(new String[0]));
  }

  /**
   * A null definition maps to 0, so the field gets no maximum. Otherwise the definition's width is
   * used, after asserting (when assertions are on) that its type is one of two accepted codes.
   */
  private static int widthOf(ObjectDef datatypes) {
    if (datatypes != null) {
      assert (datatypes.getType() == 20 || datatypes.getType() == 4);
      return datatypes.getWidth();
    } else {
      return 0;
    }
  }

  public LabeledField2(int limit, String label) {
    // A zero limit leaves the field's own maximum untouched.
    if (limit != 0) {
      this.limit = limit;
      panel.setMaxLength(this.limit);
    }
    this.label.setText(label);
    // Links the label to the field, so the label's mnemonic moves focus to the field.
    this.label.setLabelFor(panel);
    // The refresher is created once here and reused by every later bind call.
    listener = new TextFieldRefresher(this);
    panel.addChangeListener(new TextFieldChangeListener(this));
  }

  public final void setColumns(int columns) {
    this.columns = 8;
  }

  public final void bindSource(ValueSource2 source) {
    this.source = source;
    // Clears any target left by an earlier two-source bind, so only the source drives the field.
    target = null;
    registry.bind(source, panel, listener);
    TreeDialog.bindWidget(this, source);
  }

  public final void bindSource(ValueSource2 source, ValueSource2 target) {
    this.source = source;
    this.target = target;
    // Refreshes when either the target or the source changes.
    registry.bindAll(new Observable[] {target, source}, panel, listener);
    TreeDialog.bindWidget(this, source);
  }

  /** Same as bindSource(source). */
  public final void bind(ValueSource2 source) {
    bindSource(source);
  }

  /** Same as bindSource(source, target): the field is enabled while the target is true. */
  public final void bind(ValueSource2 source, ValueSource2 target) {
    bindSource(source, target);
  }

  /** Same as bindSource(source). */
  public final void bindValue(ValueSource2 source) {
    bindSource(source);
  }

  /**
   * Longest text the field accepts; 0 leaves it without a maximum.
   */
  public final void setMaxLength(int limit) {
    this.limit = limit;
    panel.setMaxLength(limit);
  }

  /** Shows the hint as the field's tooltip. */
  public final void setHint(String hint) {
    setToolTip(hint);
  }

  public final JLabel getLabelComponent() {
    return label;
  }

  public final JComponent getFieldComponent() {
    return panel;
  }

  public final JLabel getLabel() {
    return label;
  }

  public final JComponent getComponent() {
    return panel;
  }

  public final void reset(boolean flag) {
    // Clears the dirty mark, then runs the refresher directly instead of waiting for a change.
    dirty = false;
    listener.getSources();
  }

  public final void setToolTip(String s) {
    panel.setToolTipText(s);
  }

  public final int getLimit() {
    return limit;
  }

  public final void setWidth(int i) {
    panel.setPreferredSize(new Dimension(100, panel.getPreferredSize().height));
  }

  public final JComponent getContent() {
    return label;
  }

  /**
   * Skips setEnabled when the component already has the wanted state.
   */
  static void setEnabledIfChanged(LabeledField2 field, boolean enabled, Component component) {
    if (component.isEnabled() != enabled) {
      component.setEnabled(enabled);
    }
  }

  /** Same as setEnabledIfChanged. */
  static void updateFieldState(LabeledField2 field, boolean enabled, Component component) {
    setEnabledIfChanged(field, enabled, component);
  }
}
