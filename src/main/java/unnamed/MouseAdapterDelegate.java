package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final
class MouseAdapterDelegate
    implements MouseListener, MouseMotionListener, MouseWheelListener
{
    private PortalCommands commands;

    public
   MouseAdapterDelegate (final PortalCommands commands)
    {
        super();
        this.commands = commands;
    }

    public final
    void mousePressed (final MouseEvent mouseEvent)
    {
        commands.start();
    }

    public final
    void mouseClicked (final MouseEvent mouseEvent)
    {
        commands.start();
    }

    public final
    void mouseEntered (final MouseEvent mouseEvent)
    {
    }

    /**
     * Leaving the component restarts the commands rather than just stopping them.
     */
    public final
    void mouseExited (final MouseEvent mouseEvent)
    {
        commands.stop();
        commands.start();
    }

    public final
    void mouseReleased (final MouseEvent mouseEvent)
    {
    }

    public final
    void mouseDragged (final MouseEvent mouseEvent)
    {
        commands.refresh();
    }

    public final
    void mouseMoved (final MouseEvent mouseEvent)
    {
        commands.moveTo (mouseEvent.getPoint());
    }

    /**
     * Wheel motion is handled like a move to the pointer position.
     */
    public final
    void mouseWheelMoved (final MouseWheelEvent mouseWheelEvent)
    {
        commands.moveTo (mouseWheelEvent.getPoint());
    }
}
