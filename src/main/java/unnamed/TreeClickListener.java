package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;

import portal.ui.widgets.ValueTree;

/**
 * Toggles the selection of the alarm shown by the tree cell editor when its label is clicked,
 * then shows the new state.
 */
final class TreeClickListener extends MouseAdapter {
  private final AlarmTreeCellEditor editor;
  private final JTree tree;

  TreeClickListener(AlarmTreeCellEditor editor, JTree tree) {
    this.editor = editor;
    this.tree = tree;
  }

  public final void mouseClicked(MouseEvent event) {
    AlarmTreeCellEditor.toggleSelected(editor, (ValueTree) editor.selectionTarget.getValue(), tree);
    editor.refreshIcon();
    tree.repaint();
  }
}
