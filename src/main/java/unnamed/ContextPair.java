package unnamed;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.ContextKey;
import wmt.common.framework.ProtectionType;

/**
 * Pairing of a main context with a primary and a secondary context under a
 * protection plan.
 */
public final class ContextPair implements NodeQuery, Cloneable {

  /** The main context. */
  private ContextId mainContext;

  /** The primary context. */
  private ContextId primaryContext;

  /** The secondary context. */
  private ContextId secondaryContext;

  /** The protection plan. */
  private ProtectionType protection;

  static {
    // loads DecimalMath during class initialization
    DecimalMath.fromInt(0);
  }

  /** Constructs a pairing for the specified contexts and protection plan.
   * @param rr the main context key
   * @param sr the primary context key
   * @param mr the secondary context key
   * @param pr the protection plan
   * @param gp the lower limit, only checked
   * @param gf the upper limit, only checked
   * @throws IllegalArgumentException if the primary and secondary contexts are the same
   */
  private ContextPair(
      final ContextKey rr,
      final ContextKey sr,
      final ContextKey mr,
      final ProtectionType pr,
      final BigDecimal gp,
      final BigDecimal gf) {
    // All six arguments are checked here, including the limits, which are not stored.
    ContextValidator.requireNonNullElements(new Object[]
      { rr, sr, mr, pr, gp, gf });
    this.mainContext = ContextId.from(rr);
    this.primaryContext = ContextId.from(sr);
    this.secondaryContext = ContextId.from(mr);
    // Rejects a pair in which both sides are the same context.
    if (primaryContext.equals(secondaryContext))
      throw new IllegalArgumentException(
            "Primary and secondary contexts are the same "
            + primaryContext);
    this.protection = pr;
  }

  /**
   * Constructs an unprotected, ordered pairing of two contexts, the first also being the main
   * context; the two may be the same context.
   */
  public ContextPair(final ContextId first, final ContextId second) {
    ContextValidator.requireNonNullElements(new Object[] { first, second });
    this.mainContext = first;
    this.primaryContext = first;
    this.secondaryContext = second;
    this.protection = ProtectionType.NONE;
  }

  /** Constructs a pairing that encodes the specified protection info. */
  public ContextPair(final ProtectionInfo pv) {
    this(pv.getFirstKey(),
         pv.getSecondKey(),
         pv.getThirdKey(),
         pv.getPlan(),
         pv.getLowerLimit().bigDecimalValue(),
         pv.getUpperLimit().bigDecimalValue());
  }

  /**
   * Only the primary and secondary contexts count; the main context is not matched.
   */
  public final boolean contains(final ContextId oe) {
    return primaryContext.equals(oe) || secondaryContext.equals(oe);
  }

  /** Returns the main context. */
  public final ContextId getFirstKey() {
    return mainContext;
  }

  /** Returns the primary context. */
  public final ContextId getSecondKey() {
    return primaryContext;
  }

  /** Returns the secondary context. */
  public final ContextId getThirdKey() {
    return secondaryContext;
  }

  /** Returns the protection plan for this. */
  public final ProtectionType getPlan() {
    return protection;
  }

  /**
   * Compares the same four fields as hashCode, keeping equal pairs at equal hashes.
   */
  public final boolean equals(final Object obj) {
    if (this == obj)
      return true;
    else if (obj == null || getClass() != obj.getClass())
      return false;
    final ContextPair ap = (ContextPair) obj;
    if (!mainContext.equals(ap.mainContext))
      return false;
    else if (!primaryContext.equals(ap.primaryContext))
      return false;
    else if (!protection.equals(ap.protection))
      return false;
    else if (!secondaryContext.equals(ap.secondaryContext))
      return false;
    return true;
  }

  public final Object clone() {
    ContextPair diff = null;
    try {
      // A shallow copy: the clone shares the context and plan objects with this one.
      diff = (ContextPair) super.clone();
    }
    catch (final CloneNotSupportedException jl) {
      // Cloneable is implemented, so this cannot be reached.
      assert false;
    }
    return diff;
  }

  public final int hashCode() {
    int result = mainContext.hashCode();
    result = 29 * result + primaryContext.hashCode();
    result = 29 * result + secondaryContext.hashCode();
    result = 29 * result + protection.hashCode();
    return result;
  }

  public final String toString() {
    return new StringBuffer().
                append("ProtectionPair@").
                append(hashCode()).
                append("[").
                append(mainContext).
                append(" ").
                append(primaryContext).
                append(" ").
                append(secondaryContext).
                append(" ").
                append(protection).
                append("]").
                toString();
  }

  public final List getItems() {
    // Holds only the primary and secondary contexts, in that order.
    return Arrays.asList(new ContextId[] { primaryContext, secondaryContext });
  }

  public final boolean isEnabled() {
    return protection.isEnabled();
  }
}
