package portal.publishers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.IntHolder;
import unnamed.ObjectFilter;
import unnamed.Refreshable3;

/**
 * A value that never changes: editable while it holds a value, never busy, never in error, and
 * deaf to writes. The byte argument of the two-argument constructor only marks the form.
 */
public final class ConstantValue implements ValueSource2 {
  public static final ConstantValue TRUE = new ConstantValue(Boolean.TRUE);
  public static final ConstantValue FALSE = new ConstantValue(Boolean.FALSE);
  public static final ConstantValue TRUE_VALUE = TRUE;
  public static final ConstantValue ENABLED = TRUE;
  public static final ConstantValue DEFAULT_ENABLED = TRUE;
  public static final ConstantValue ALWAYS = TRUE;
  public static final ConstantValue visible = TRUE;
  public static final ConstantValue columnDefault = TRUE;
  public static final ConstantValue DISABLED = FALSE;
  public static final ConstantValue DEFAULT_FLAG = FALSE;
  public static final ConstantValue RemoveBlock = FALSE;
  public static final ConstantValue removeMute = FALSE;

  public static final ConstantValue ZERO = new ConstantValue(IntHolder.ZERO);
  public static final ConstantValue ONE = new ConstantValue(IntHolder.ONE);
  public static final ConstantValue UNIT = ONE;
  public static final ConstantValue STEP = ONE;
  public static final ConstantValue DEFAULT_STEP = ONE;
  public static final ConstantValue BASE = ONE;
  public static final ConstantValue DEFAULT = ZERO;
  public static final ConstantValue DEFAULT_VALUE = ZERO;
  public static final ConstantValue DEFAULT_SOURCE = ZERO;
  public static final ConstantValue defaultValue = ZERO;
  public static final ConstantValue FALLBACK = ZERO;
  public static final ConstantValue FALLBACK_VALUE = ZERO;
  public static final ConstantValue OVERRIDE_VALUE = ZERO;
  public static final ConstantValue ALTERNATE_VALUE = ZERO;
  public static final ConstantValue BASELINE = ZERO;
  public static final ConstantValue countFallback = ZERO;
  public static final ConstantValue sizesFallback = ZERO;

  public static final ConstantValue EMPTY = new ConstantValue("");
  public static final ConstantValue empty = EMPTY;
  public static final ConstantValue EMPTY_VALUE = EMPTY;
  public static final ConstantValue DEFAULT_TEXT = EMPTY;
  public static final ConstantValue DEFAULT_LABEL = EMPTY;
  /** The step of a spinner bound without one. */
  public static final ConstantValue DEFAULT_NOTE = ONE;
  public static final ConstantValue TITLE = EMPTY;

  public static final ConstantValue NULL = new ConstantValue(null);
  public static final ConstantValue NULL_VALUE = NULL;
  public static final ConstantValue nullValue = NULL;
  public static final ConstantValue NONE = NULL;
  public static final ConstantValue none = NULL;

  public static final ConstantValue DEFAULT_FORMAT = new ConstantValue(new DecimalFormat());
  public static final ConstantValue PLAIN_FORMAT = new ConstantValue(plainFormat());

  private final Object value;
  private final List listeners = new ArrayList();

  public ConstantValue(Object value) {
    this.value = value;
  }

  public ConstantValue(Object value, byte form) {
    this(value);
  }

  public ConstantValue(int value) {
    this(new IntHolder(value));
  }

  public ConstantValue(double value) {
    this(new IntHolder(value));
  }

  public static ConstantValue of(Object value) {
    return new ConstantValue(value);
  }

  /** A number written out, as spinner bounds are given ("255"), is a constant number. */
  public static ConstantValue of(String number) {
    return new ConstantValue(new IntHolder(new BigDecimal(number)));
  }

  /** An array becomes a constant list of its elements. */
  public static ConstantValue of(Object[] values) {
    return ofArray(values);
  }

  public static ConstantValue ofArray(Object[] values) {
    return new ConstantValue(Arrays.asList(values));
  }

  public static ConstantValue a(Object[] values) {
    return ofArray(values);
  }

  public static ConstantValue ofList(List values) {
    return new ConstantValue(values);
  }

  public static ConstantValue ofValue(Object value) {
    return new ConstantValue(value);
  }

  public static ConstantValue wrap(ObjectFilter filter) {
    return new ConstantValue(filter);
  }

  private static NumberFormat plainFormat() {
    NumberFormat format = NumberFormat.getIntegerInstance();
    format.setGroupingUsed(false);
    return format;
  }

  public final Object getValue() {
    return value;
  }

  /** A constant takes no writes, so nothing ever changes. */
  public final boolean matches(Object condition) {
    return false;
  }

  public final boolean isEditable() {
    return value != null;
  }

  public final boolean isVisible() {
    return false;
  }

  public final ErrorList getState() {
    return ErrorList.EMPTY;
  }

  public final void attach(Refreshable3 listener) {
    listeners.add(listener);
  }

  public final void detach(Refreshable3 listener) {
    listeners.remove(listener);
  }

  public final boolean isActive() {
    return !listeners.isEmpty();
  }

  public String toString() {
    return new StringBuffer().append("Constant:").append(value).toString();
  }
}
