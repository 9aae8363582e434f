/*
 * One-way converter that maps a value to the boolean form of whether it equals the fixed match
 * value; reverse always returns null.
 */
package unnamed;

import portal.publishers.Converter;

public final class EqualityMatcher
  implements Converter
{

  public EqualityMatcher(Object obj)
  {
    matchValue = obj;
  }

  public final Object forward(Object obj) {
    return null;
  }

  public final Object transform(Object obj) {
    return CalendarFormatter.toBoolean(matchValue.equals(obj));
  }

  private final Object matchValue;
}
