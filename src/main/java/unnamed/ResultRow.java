/*
 * Builds a three-cell table row: the location that the owner resolves for the target, or the
 * target's own text when none is found, then the label, then an empty cell.
 */
package unnamed;

final class ResultRow
{
    private wmt.common.framework.ContextId target;
    private String label;
    private ModelBinder owner;

    public ResultRow(ModelBinder modelbinder, wmt.common.framework.ContextId contextid, syviza.definition.ObjectDef bmodulemap[], String s)
    {
        owner = modelbinder;
        target = contextid;
        label = s;
    }

    public final String[] toRow()
    {
        // The location is resolved on every call, so the row reflects the owner's current mapping.
        wmt.common.framework.Location contextitem = ModelBinder.resolveLocation(owner, target);
        return (new String[] {
            contextitem != null ? contextitem.toString() : target.toString(), label, ""
        });
    }
}
