/*
 * Checked exception for view errors; the constructor stores nothing from its argument and sets no
 * message.
 */
package wmt.common.gui.views;

public final class ViewException extends Exception
{

    public ViewException( final TimeChooserDialog diagnosticsStatus )
    {
    }

}
