/*
 * Installs a mouse handler on the summary view for the tree and holds the given published values
 * only through weak references, so they are not kept reachable. The array stays null until
 * setListeners is called, and each call replaces it.
 */
package unnamed;

import java.lang.ref.WeakReference;

import javax.swing.JComponent;
import javax.swing.JTree;

import portal.publishers.PublishedValue2;

public final class WeakTreeListener
{
    // Fields

    WeakReference[] listeners;

    // Constructors

    public WeakTreeListener(JTree tree, JComponent summaryView)
    {
        summaryView.addMouseListener( new TreeMouseHandler( this, tree ) );
    }

    // Methods

    public void setListeners(PublishedValue2[] listeners)
    {
        this.listeners = new WeakReference[listeners.length];
        for (int i = 0; i < listeners.length; i++)
            this.listeners[i] = new WeakReference( listeners[i] );
    }
}
