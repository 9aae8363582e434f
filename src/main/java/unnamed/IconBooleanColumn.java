/*
 * Boolean table column with a check-box editor and a renderer chosen at construction. The public
 * constructor always passes false to the private one, so it always gets the icon renderer with
 * checked and unchecked icons and empty texts.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Column;
import wmt.common.gui.utilities.Icons;

public final class IconBooleanColumn extends DataColumn
{
    private final TableCellRenderer renderer;
    /**
     * One editor instance serves every cell; createEditor returns the same object each time.
     */
    private final TableCellEditor editor = new CheckBoxCellEditor2();
    
    public IconBooleanColumn(final String name, final Column column, final boolean $supported)
    {
    	this(name, column, false, Icons.checked.getIcon(), "", Icons.unchecked.getIcon(), "");
    }

    /**
     * Uses a plain boolean renderer when supported, otherwise one icon for each value.
     */
    private IconBooleanColumn(final String $identifier,
    		final Column $source,
    		final boolean $supported,
            final Icon $trueIcon,
            final String $trueText,
            final Icon $falseIcon,
            final String $falseText)
    {
        super($identifier, $source, $supported);

        // A true flag gives the plain boolean renderer; false builds ListIconCellRenderer from
        // this column and the two icons.
        if($supported)
        {
        	renderer = new BooleanCellRenderer();
        }
        else
        {
            final IconTableCellRenderer2 rr = new IconTableCellRenderer2();
            rr.addIcon(Boolean.TRUE, $trueIcon, $trueText);
            rr.addIcon(Boolean.FALSE, $falseIcon, $falseText);
            renderer = new ListIconCellRenderer(this, $trueIcon, $falseIcon);
        }
        this.withSort(10, false);
    }

    @Override
	public final TableCellRenderer createRenderer()
    {
        return renderer;
    }

    @Override
	public final TableCellEditor createEditor()
    {
        return editor;
    }
}
