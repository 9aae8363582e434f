/*
 * Handles a screen change. The editor shows the new screen and applies its pending model only when
 * the key differs from the selected screen, and the key is recorded either way.
 */
package unnamed;

final class SelectionSetter
    implements wmt.common.gui.views.ConfigChangeListener {

    public final void onChange(final ScreenIdentifier key) {
        assert key != null;

        if (!key.equals(this.owner.selectedScreen)) {
            CompositeEditor.showScreen(this.owner, key);
            CompositeEditor.applyPendingModel(this.owner);
        }
        this.owner.selectedScreen = key;
    }

    SelectionSetter(CompositeEditor owner){
        this.owner = owner;
    }

    private CompositeEditor owner;

}
