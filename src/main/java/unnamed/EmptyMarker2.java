package unnamed;

/**
 * Column info of a check box column: it holds nothing, its type alone tells the column to edit and
 * show its cells as check boxes.
 */
public final class EmptyMarker2 implements Expression
{
}
