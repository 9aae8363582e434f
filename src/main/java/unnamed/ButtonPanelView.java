/*
 * Wraps each source row in an ItemHolder that carries its own BlockHistory, and passes the holders
 * and consumers to a ChannelPanel2 model that builds the Swing component on first request. Holders
 * live in a static identity map, so a row object passed to several views shares one holder.
 * bindActions connects the three buttons of a ProductTablePanel to listeners for start, repaint
 * and stop, and each listener gets this view.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.JComponent;

import portal.ui.widgets.ComponentProvider;
import wmt.common.framework.UnitType;

public final class ButtonPanelView
    implements ComponentProvider {

    ItemHolder[] items;

    private ChannelPanel2 model;

    public ButtonPanelView(final SourceItem[] rows, final UnitType forUnitType,
                           final Pair2[] consumers,
                           final int slotLength, final int historyLength) {

        // The history must be a whole number of slots, for example 60 with slots of 10 gives 6
        // slots. This is checked only when assertions are enabled.
        assert historyLength % slotLength == 0;

        items = createItems(rows, slotLength, historyLength);
        
        model = new ChannelPanel2(forUnitType, items, consumers);

    }

    // reuses the holder already created for the same row object
    private static ItemHolder[] createItems(final SourceItem[] rows,
                                             final int slotLength, final int historyLength) {
        // One holder per row, in the same order as the rows array.
        final ItemHolder[] result = new ItemHolder[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Keyed by row identity, so the same row object gets back the holder built for it
            // earlier, with its history and original index, across views.
            final Object key = rows[i];
            result[i] = (ItemHolder) cache.get(key);
            // A holder is built only on a cache miss, so the slot and history lengths given to a
            // later view do not change a holder that already exists.
            if (result[i] == null) {
                result[i] = new ItemHolder(
                    new BlockHistory(slotLength, historyLength), rows[i], i);
            }
            cache.put(key, result[i]);
        }
        return result;
    }

    private JComponent component;
    /**
     * The map compares keys by identity, so two equal but distinct row objects get separate
     * holders.
     */
    private static final Map cache = new IdentityHashMap();

    public final JComponent getComponent() {
        // The model builds the view once; every later call returns the same component.
        if (this.component == null) {
            this.component = model.buildView();
        }
        return this.component;
    }

    public final void bindActions(final ProductTablePanel panel) {
        panel.getPrimaryButton().addActionListener(new StartAllListener(this));
        panel.getSecondaryButton().addActionListener(new RepaintAllListener(this));
        panel.getTertiaryButton().addActionListener(new StopAllListener(this));
    }
}
