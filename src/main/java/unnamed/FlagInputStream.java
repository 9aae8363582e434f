/*
 * Input stream base that requires subclasses to accept a boolean flag through setFlag.
 */
package unnamed;

import java.io.InputStream;

public abstract class FlagInputStream
   extends InputStream
{
   public abstract void setFlag(boolean flag);
}
