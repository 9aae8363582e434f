/*
 * Describes a tree node by a fixed name and description, plus a visibility flag and an optional
 * cell editor. A new spec is visible and has no editor. asHidden and withEditor never change the
 * receiver: each clones it and changes only the copy, so one base spec can be shared and varied.
 */
package portal.ui.widgets;

import javax.swing.tree.TreeCellEditor;

/** Class defining the editability, visibility, name and content of each
    individual tree node.
*/
public final class NodeSpec implements Cloneable {

    private final String name;
    private final String description;
    private TreeCellEditor editor = null;
    private boolean hidden = false;

    private NodeSpec( String name, String description){
    this.name = name;
    this.description = description;
    }

    public static NodeSpec create( String name, String description){
    return new NodeSpec( name, description);
    }

    public final NodeSpec asHidden(){
    NodeSpec item = copy();
    item.hidden = true;
    return item;
    }

    private NodeSpec copy(){
    try {
        // Object.clone makes a shallow copy, so copies share the same editor reference.
        return (NodeSpec) clone();
        } catch (CloneNotSupportedException exc ) {
        // Object.clone throws this only for classes that are not Cloneable. This class implements
        // Cloneable, so the wrap only satisfies the checked exception.
        throw new RuntimeException( exc);
        }
    }

    public final NodeSpec withEditor( TreeCellEditor editor){
    NodeSpec item = copy();
    item.editor = editor;
    return item;
    }


    public final String getName(){
    return name;
    }

    public final String getDescription(){
    return description;
    }

    public final boolean isVisible(){
    return !hidden;
    }

    public final boolean hasEditor(){
    return editor != null;
    }

    public final TreeCellEditor getEditor(){
    return editor;
    }

}
