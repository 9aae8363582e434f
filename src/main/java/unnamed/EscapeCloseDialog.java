package unnamed;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * A dialog that the Escape key and the window's close button dismiss; subclasses extend dismiss
 * to act before the dialog is hidden.
 */
public class EscapeCloseDialog extends JDialog
{
    public EscapeCloseDialog(Frame owner, String title, boolean modal)
    {
        super(owner, title, modal);
        installDismiss();
    }

    public EscapeCloseDialog(JFrame owner, String title, boolean modal)
    {
        super(owner, title, modal);
        installDismiss();
    }

    public EscapeCloseDialog(JDialog owner, String title, boolean modal)
    {
        super(owner, title, modal);
        installDismiss();
    }

    /**
     * Hides the dialog.
     */
    protected void dismiss()
    {
        setVisible(false);
    }

    private void installDismiss()
    {
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                dismiss();
            }
        });
        getRootPane().registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                dismiss();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
}
