/*
 * Holds one shared BigInteger constant with the value ten.
 */
package unnamed;

import java.math.BigInteger;

public final class DecimalConstants {
  
  public static final BigInteger TEN = BigInteger.valueOf(10);
}
