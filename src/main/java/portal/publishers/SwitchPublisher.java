/*
 * Publishes the value of one of several sources, chosen by looking up the condition source's
 * current value in a map of cases, with a default source used when no case matches. The inner
 * PublishedValue is bound to the condition, and also to the chosen source once there is one, with
 * a ReloadCallback as handler. reload does the choosing and republishing, and writes go to the
 * chosen source.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.CalendarFormatter;
import unnamed.Mapping;
import unnamed.Messages;
import unnamed.Publisher;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.LocalizedText;

public final class SwitchPublisher implements ValueSource2 {
  /**
   * Two-way form: the value source is used when the condition equals the key from
   * CalendarFormatter.toBoolean(true), and default2 otherwise.
   */
  public SwitchPublisher(ValueSource2 c, ValueSource2 value, ValueSource2 default2) {
    this("", c, default2);
    addCase(CalendarFormatter.toBoolean(true), value);
  }

  public SwitchPublisher(String descr, ValueSource2 c, ValueSource2 default2) {
    publisher = new PublishedValue();
    cases = new HashMap();
    changeListener = new ReloadCallback(this);
    label = descr;
    condition = c;
    defaultValue = default2;
    // At first only the condition is bound; reload adds the chosen case to the bindings.
    publisher.bind(condition, changeListener);

  }

  public SwitchPublisher(ValueSource2 condition2, ValueSource2 value, Object default2) {
    this(condition2, value, new ConstantValue(default2));
  }

  public SwitchPublisher(ValueSource2 condition2, Object default2) {
    this("", condition2, new ConstantValue(default2));
  }

  public SwitchPublisher(String descr, ValueSource2 condition2, ValueSource2 value, ValueSource2 default2) {
    this(descr, condition2, default2);
    addCase(CalendarFormatter.toBoolean(true), value);
  }

  /**
   * A case with an equal key replaces the earlier one, since the HashMap compares keys with
   * equals.
   */
  public final void addCase(Object value, ValueSource2 valuepublisher) {
    cases.put(value, valuepublisher);
  }

  /**
   * A question mark stands in for a condition with no value, or for a chosen source with no value.
   */
  public final String toString() {
      if(!condition.isEditable())
        return (new StringBuffer()).append(" ? => ...:").append(label).toString();
      if(!current.isEditable())
        return (new StringBuffer()).append(condition.getValue()).append(" => ?").append(":").append(label).toString();
      else
        return (new StringBuffer()).append(condition.getValue()).append(" => ").append(current).append(":").append(label).toString();
  }
      
  public final Object getValue() {
    return publisher.getValue();
  }

  /**
   * Writes go to the chosen source rather than to the published copy.
   */
  public final boolean matches(Object value) {
    return current.matches(value);
  }

  public final boolean isEditable() {
    return publisher.isEditable();

  }

  public final boolean isVisible() {
    // The null check covers the state where the condition has no value and nothing is chosen.
    return condition.isVisible() || current != null && current.isVisible();

  }

  public final ErrorList getState() {
    return publisher.getState();
  }

  public final void attach(Refreshable3 callback) {
    publisher.attach(callback);
  }

  public final void detach(Refreshable3 callback) {
    publisher.detach(callback);
  }

  public final boolean isActive() {
    return publisher.isActive();
  }

  public final String getDescription() {
    return (new StringBuffer()).append(LocalizedText.switchLabel.join()).append(" ").append(cases.keySet()).append(":").toString();
  }

  /**
   * The case sources follow the HashMap's key order, which is unspecified.
   */
  public final Object[] getChildren() {
    List children = new ArrayList();
    children.add(condition);
    children.add(defaultValue);
    Object temp;
    for(Iterator i = cases.keySet().iterator(); i.hasNext();) {
      temp = i.next();
      ValueSource2 step = (ValueSource2)cases.get(temp);
      children.add(step);
    }

    return children.toArray();
  }

  /**
   * The scope's mapping publisher serves as the condition and pun as the default; no cases are
   * added here.
   */
  public static SwitchPublisher ofResolver(Scope descr, ValueSource2 pun) {
    return new SwitchPublisher("", Mapping.forScope(descr).getPublisher(), pun);
  }

  /**
   * Gives value while the condition is at the true key and ConstantValue.FALSE otherwise.
   */
  public static ValueSource2 ofCondition(ValueSource2 condition, ValueSource2 value) {
    return new SwitchPublisher(condition, value, ConstantValue.FALSE);
  }

  public static ValueSource2 ofChoice(ValueSource2 c, ValueSource2 first, ValueSource2 second) {
    // With c and first at the true key the result is second; if c is true and first is not, the
    // result is FALSE; if c is not true, the result is FALSE.
    return ofCondition(c, ofCondition(first, second));
  }

  /**
   * The constant first is the true case and the constant second is the default.
   */
  public static ValueSource2 ofValues(ValueSource2 c, final Object first, final Object second) {
    return new SwitchPublisher(c, new ConstantValue(first), second);
  }

  public static ValueSource2 create(ValueSource2 c, ValueSource2 trueValue, ValueSource2 falseValue) {
    return new SwitchPublisher(c, trueValue, falseValue);
  }

  /** The first text while the condition is true, the second otherwise. */
  public static ValueSource2 choose(ValueSource2 c, String first, String second) {
    return ofValues(c, first, second);
  }

  /**
   * Same as reload.
   */
  static void refresh(SwitchPublisher target) {
    reload(target);
  }

  // Picks the case for the current condition value (or the default) and republishes its value.
  static void reload(SwitchPublisher target) {
    if(target.condition.isEditable()) {
      // For example, a condition value b with cases {a, b} picks case b, while the value c picks
      // the default.
      ValueSource2 selected = (ValueSource2)target.cases.get(target.condition.getValue());
      if(selected == null)
        selected = target.defaultValue;
      // Rebinding happens only when the choice changes, so the published value follows both the
      // condition and the new case; an unchanged choice keeps the current bindings.
      if(selected != target.current) {
        target.current = selected;
        target.publisher.bindArray(new Observable[] { target.condition, target.current }, target.changeListener);
      }
      // A chosen source without a value clears the published value instead of leaving the old one.
      if(!target.current.isEditable()) {
        target.publisher.clear();
        return;
      }
      target.publisher.matches(target.current.getValue());
    } else {
      // With no condition value nothing is chosen, only the condition stays bound, and the
      // published value is cleared.
      target.current = null;
      target.publisher.bind(target.condition, target.changeListener);
      target.publisher.clear();
    }
  }

  final PublishedValue publisher;
  final ValueSource2 condition;
  final ValueSource2 defaultValue;
  final Map cases;
  final Refreshable3 changeListener;
  /**
   * The chosen case source; null before the first reload and while the condition has no value.
   */
  ValueSource2 current;
  private String label;
  
}
