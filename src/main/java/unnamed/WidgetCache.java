/*
 * Creates help providers by screen name through a ScreenProvider and caches them under each
 * provider's key. getTabbedWidgets returns the cached RestrictedView providers whose
 * notifyDispatcher call returns true.
 */
package unnamed;

public final class WidgetCache {
    private final java.util.HashMap cache = new java.util.HashMap();
    private final ScreenProvider source;

    public WidgetCache(ScreenProvider factory) {
        ContextValidator.requireNonNull(factory);
        source = factory;
    }

    public final HelpProvider getOrCreate(ScreenIdentifier id) {
        java.lang.String s;
        HelpProvider provider;
        // Lookup uses the id's name, but storage uses the provider's key; when the factory gives
        // nothing and the id carries a HelpLabel, a LabelHelpProvider with a new JLabel is made.
        if ((provider = (HelpProvider)cache.get(s = id.getName())) == null) {
            if ((provider = source.createScreen(s)) == null && id.getData() instanceof HelpLabel) {
                HelpLabel label = (HelpLabel)id.getData();
                provider = new LabelHelpProvider(s, label, new javax.swing.JLabel(), label.getHelpContext());
            }
            // A null result is not cached, so the next call for that name asks the factory again.
            if (provider != null) {
                HelpProvider added;
                cache.put((added = provider).getKey(), added);
            }
        }
        return provider;
    }

    public final java.util.List getTabbedWidgets() {
        java.util.List list;
        java.util.Iterator iterator;
        list = new java.util.ArrayList();
        for (iterator = cache.values().iterator(); iterator.hasNext(); ) {
            HelpProvider provider;
            if ((provider = (HelpProvider) iterator.next()) instanceof RestrictedView) {
                if (((RestrictedView) provider).notifyDispatcher()) {
                    list.add(provider);
                }
            }
        }
        return list;
    }

}
