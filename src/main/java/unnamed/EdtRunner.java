/*
 * Refreshable3 callback that posts an EditorToggle to the Swing event thread, so it runs there
 * later whichever thread calls getSources.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class EdtRunner implements Refreshable3
{
    final DualSettingsPanel owner;

    EdtRunner(DualSettingsPanel owner)
    {
        this.owner = owner;
    }

    public final void getSources()
    {
        SwingUtilities.invokeLater(new EditorToggle(this));
    }

}
