package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import portal.publishers.PublishedValue2;

/**
 * While the controller waits for its models, tells on each tick of its timer how many of them
 * are still loading.
 */
final class DebugActionListener implements ActionListener {

    private final AppController owner;

    DebugActionListener(AppController owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        Collection items = owner.getItems2();
        int waiting = 0;
        for (Iterator i = items.iterator(); i.hasNext();) {
            if (!((PublishedValue2) i.next()).isEditable()) {
                waiting++;
            }
        }
        System.err.println("Waiting for " + waiting + " of " + items.size() + " models to load");
    }
}
