/*
 * Immutable message holder. Equality and hash code are both delegated to ReflectionUtil helpers
 * given this instance.
 */
package portal.publishers;

import unnamed.Expression;
import unnamed.ReflectionUtil;

/**
 * An error message class that provides a getMessage() accessor.
 */
public final class ErrorMessage implements Expression, ErrorInfo
{
  private final String _message;

  public ErrorMessage(String message)
  {
    this._message = message;
  }

  /**
   * equals and hashCode use matching ReflectionUtil helpers, so change them together to keep equal
   * objects' hash codes equal.
   */
  public final boolean equals(Object o)
  {
    return (ReflectionUtil.fieldsEqual(this, o));
  }

  public final int hashCode()
  {
    return (ReflectionUtil.computeHashCode(this));
  }

  public final Object getMessage()
  {
    return (_message);
  }
}
