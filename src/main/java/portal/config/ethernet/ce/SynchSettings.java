package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import unnamed.StringValidator;
import unnamed.TerminalType;
import unnamed.ValueSet;
import wmt.common.framework.ContextId;

/**
 * Checks and parses lists of numbers and ranges such as "1-10,20"; the wildcard form also takes
 * "*" for any number. FORMAT holds the characters such a list may hold beside digits.
 * isSynchronized tells whether a terminal's slot layout holds a context.
 */
public final class SynchSettings implements StringValidator {
  public static final Character[] FORMAT = { Character.valueOf(','), Character.valueOf('-'), Character.valueOf('*') };
  private static final int MAX = 4095;

  private final boolean wildcard;

  public SynchSettings() {
    this(false);
  }

  public SynchSettings(boolean wildcard) {
    this.wildcard = wildcard;
  }

  public final boolean isValid(String value) {
    if(wildcard && "*".equals(value.trim()))
      return true;
    try {
      return !parseRanges(value).isEmpty() || value.trim().length() == 0;
    } catch(IllegalArgumentException e) {
      return false;
    }
  }

  public final String getMessage() {
    return wildcard ? "Enter numbers or ranges such as 1-10,20, or * for any"
        : "Enter numbers or ranges such as 1-10,20";
  }

  /** Whether the terminal has a slot, or a partner of one, for the context. */
  public static boolean isSynchronized(TerminalType source, ContextId context) {
    try {
      return source.findSlotByKey(context) != null;
    } catch(IllegalArgumentException e) {
      return false;
    }
  }

  /**
   * The ranges of a comma separated list; "*" stands for every number from 0 to 4095. A part that
   * is not a number or range throws IllegalArgumentException.
   */
  public static List parseRanges(String text) {
    List ranges = new ArrayList();
    for(StringTokenizer parts = new StringTokenizer(text, ","); parts.hasMoreTokens(); ) {
      String part = parts.nextToken().trim();
      if(part.length() == 0)
        continue;
      if(part.equals("*")) {
        ranges.add(new ValueSet(0, MAX));
        continue;
      }
      int dash = part.indexOf('-', 1);
      int first;
      int last;
      try {
        if(dash < 0) {
          first = last = Integer.parseInt(part);
        } else {
          first = Integer.parseInt(part.substring(0, dash).trim());
          last = Integer.parseInt(part.substring(dash + 1).trim());
        }
      } catch(NumberFormatException e) {
        throw new IllegalArgumentException(part);
      }
      if(first > last)
        throw new IllegalArgumentException(part);
      ranges.add(new ValueSet(first, last));
    }
    return ranges;
  }
}
