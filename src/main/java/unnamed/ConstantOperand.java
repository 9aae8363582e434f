/*
 * Wraps a fixed object as an expression: operate always returns the constructor's value, and the
 * expression has no operands. It also implements Invertible, but inverse ignores what it is given,
 * so writing back never changes the constant. Equality and hash codes both come from reflective
 * field helpers.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;

/**
 * {@code ConstantOperand} is an operand that always yields the object
 * passed to the constructor. It has no operands of its own.
 */
public final class ConstantOperand implements Expression, Operation {
  
  /** The constant value */
  private final Object _value;

  /**
   * Constructor
   * 
   * @param value the value returned by {@link #operate()}.
   */
  public ConstantOperand( final Object value ) {
    // The value may be any object, including null, and is never replaced after construction.
    _value = value;
  }

  @Override // Expression
  public Object operate() {
    return _value;
  }

  @Override // Operation
  @SuppressWarnings("RedundantMethodOverride")
  public void inverse( final Object value ) {
    // Do nothing.
  }

  @Override // Expression
  public PublishedValue2[] getOperands() {
    // A new empty array is returned on each call, so callers never see a shared operand list.
    return new PublishedValue2[]{};
  }

  /**
   * Equality is delegated to {@link ReflectionUtil}.
   *
   * @param thatObject the object to check the equality of.
   * @return true if the objects are equal, false otherwise.
   */
  @SuppressWarnings("EqualsDoesntCheckParameterClass")
  @Override
  public boolean equals( Object thatObject ) {
    // Any object is passed to the helper, so the class check is left to ReflectionUtil.
    return ReflectionUtil.fieldsEqual( this, thatObject );
  }

  /**
   * {@inheritDoc}
   * <p>
   * Delegated to {@link ReflectionUtil}.
   */
  @Override
  public int hashCode() {
    // This uses the same reflective helper family as equals, so the two methods stay consistent
    // when fields are added.
    return ReflectionUtil.computeHashCode( this );
  }
}
