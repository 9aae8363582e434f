/*
 * Holds a MAC address as upper-case hex pairs joined by dashes and converts it back to a number or
 * bytes. Every other constructor and getMac funnel into the String constructor, which strips
 * separators, validates the digits as base 16 and formats them; a null _hexString marks an invalid
 * address, as isValidMacAddress reports. equals and hashCode both delegate to ReflectionUtil.
 */
package portal.diagnostics.ethernet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.Expression;
import unnamed.IntHolder;
import unnamed.ReflectionUtil;

public final class MacAddress implements Expression
{
  public MacAddress(long value)
  {
    this(toString(value));
  }

  public MacAddress(IntHolder holder)
  {
    this(toString(holder.longValue()));
  }

  /**
   * Left-pads the hex digits to 12: 0xABC gives "000000000abc". setLength cuts the zero buffer to
   * 12 minus the digit count; a result longer than 12 digits gets no padding and is then rejected
   * by the String constructor.
   */
  private static String toString(long value)
  {
    StringBuffer buffer = new StringBuffer("000000000000");
    String s = Long.toHexString(value);
    buffer.setLength(Math.max(0, 12 - s.length()));
    buffer.append(s);
    return buffer.toString();
  }

  public MacAddress(String hexString)
  {
    // Null input, more than 12 digits after stripping, or non-hex text all leave _hexString null;
    // parseLong is used only as a check.
    if(hexString != null)
    {
      String strippedText = strip(hexString);
      if(strippedText.length() <= 12)
        try
        {
          Long.parseLong(strippedText, 16);
          _hexString = format(strippedText);
          return;
        }
        catch(NumberFormatException e)
        {
          _hexString = null;
        }
    }
  }

  private String strip(String value)
  {
    try
    {
      Iterator i = _validSeperators.iterator();
      while(i.hasNext())
      {
        Character ch = (Character)i.next();
        // Each separator is a single character that is literal in a regular expression, so
        // replaceAll removes every occurrence.
        value = value.replaceAll(ch.toString(), "");
      }

    }
    catch(NullPointerException ex)
    {
      System.out.println("MacAddress::strip ");
    }
    return value;
  }

  private String format(String text)
  {
    StringBuffer buffer = new StringBuffer();
    for(int i = 0; i < text.length(); i++)
    {
      char nextCharacter = text.charAt(i);
      buffer.append(Character.toUpperCase(nextCharacter));
      // A dash follows each second character while fewer than 17 are written, so "001122334455"
      // becomes "00-11-22-33-44-55" with no trailing dash.
      if(i % 2 == 1 && buffer.length() < 17)
        buffer.append("-");
    }

    return buffer.toString();
  }

  public final String toHexString()
  {
    return _hexString;
  }

  public final boolean isValidMacAddress()
  {
    if(_hexString != null)
      return true;
    else
      return false;
  }

  public final boolean equals(Object object)
  {
    return ReflectionUtil.fieldsEqual(this, object);
  }

  public final int hashCode()
  {
    return ReflectionUtil.computeHashCode(this);
  }

  public final IntHolder toNumeric()
  {
    String hex = strip(_hexString);
    return new IntHolder(
        new BigDecimal(
            String.valueOf(Long.parseLong(hex, 16))));
  }

  public final void setBits(byte[] array, int offset)
  {
    String hex = strip(_hexString);
    // Writes up to six bytes from consecutive hex pairs, stopping early when the array ends.
    for(int i = 0; i < 6 && i + offset < array.length; i++)
      array[i + offset] = (byte)Long.parseLong(hex.substring(i << 1, (i << 1) + 2), 16);

  }

  public static MacAddress getMac(byte[] array, int offset)
  {
    StringBuffer modBuffer = new StringBuffer();
    for(int i = 0; i < 6; i++)
      if(i + offset < array.length)
      {
        StringBuffer buffer = new StringBuffer();
        // Long.toHexString of a negative byte yields 16 digits, so only the last two are kept:
        // byte -1 gives "ff", byte 10 gives "00a" and thus "0a". Positions past the array end
        // become "00".
        buffer.append("00").append(Long.toHexString(array[i + offset]));
        modBuffer.append(buffer.toString().substring(buffer.length() - 2));
      } else
      {
        modBuffer.append("00");
      }

    return new MacAddress(modBuffer.toString());
  }

  /**
   * Length of a full formatted address: six pairs plus five dashes.
   */
  public static final int MAX_HEX_STRING_SIZE = 17;
  public static final Collection _validSeperators;
  private String _hexString;

  static
  {
    List<Character> validSeperators = new ArrayList<Character>();
    validSeperators.add(new Character('-'));
    validSeperators.add(new Character(' '));
    validSeperators.add(new Character(':'));
    _validSeperators = Collections.unmodifiableList(validSeperators);
  }
}
