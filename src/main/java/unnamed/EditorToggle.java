package unnamed;

/**
 * Toggle the visibility of the two sub panels.
 */
final class EditorToggle implements Runnable {
    private ComboEditorHandle owner;

    EditorToggle(ComboEditorHandle owner) {
        this.owner = owner;
    }

    /**
     * If the mode value is not available, the editor is updated instead of toggling the panels.
     */
    public final void run() {
        if (owner.editor.modeValue.isAvailable()) {
            if (owner.editor.inverseValue.isAvailable()) {
                // The inverse value is set to the negation of the mode. Only one of the two panels
                // is visible at a time.
                owner.editor.inverseValue.setValue(
                    CalendarFormatter.toBoolean(!((Boolean) owner.editor.modeValue.getValue()).booleanValue()));
            }
            owner.editor.firstPanel.getComponent().setVisible(!((Boolean) owner.editor.modeValue.getValue()).booleanValue());
            owner.editor.secondPanel.getComponent().setVisible(((Boolean) owner.editor.modeValue.getValue()).booleanValue());
        } else {
            owner.editor.update();
        }
    }
}
