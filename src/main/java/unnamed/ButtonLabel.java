/*
 * Keeps a button text field, but its getter always returns null.
 */
package unnamed;

public final class ButtonLabel implements Expression
{
   private String _buttonText;
   
   public String getButtonText()
   {
      return null;
   }
}
