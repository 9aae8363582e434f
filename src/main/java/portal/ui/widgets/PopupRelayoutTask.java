package portal.ui.widgets;

/**
 * Deferred relayout of a dropdown's popup after its size changed: packs the popup again and places
 * it against its anchor.
 */
final class PopupRelayoutTask implements Runnable {
    private final PopupLayout owner;

    PopupRelayoutTask(PopupLayout owner) {
        this.owner = owner;
    }

    public final void run() {
        // The popup may have been hidden and dropped before this task ran.
        if (owner.dropdown.popupMenu != null && owner.dropdown.popupMenu.isVisible()) {
            owner.dropdown.positionPopup();
        }
    }
}
