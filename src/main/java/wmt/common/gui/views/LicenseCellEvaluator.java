/*
 * Derives a license status from a value table. A positive max capacity counts as licensed,
 * reported as licensedInvalidContext when the details context is ContextId.invalid. Writing a
 * value back through assign is not supported.
 */
package wmt.common.gui.views;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;
import wmt.common.gui.views.LicenseStatus;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import unnamed.IntHolder;

final class LicenseCellEvaluator implements CellEvaluator
{

    LicenseCellEvaluator( final LicenseDialog view )
    {
    }

    public Object evaluate( final ValueTable valueTable )
    {
        final ContextId context =
            ( ContextId ) valueTable.getValue( MibDefinitions.licenseDetailsContextName );
        final IntHolder maxCapacity =
            ( IntHolder ) valueTable.getValue( MibDefinitions.licenseCertCapabilitiesMaxCapacity );
        // A positive max capacity means a license is present
        if ( maxCapacity.intValue() > 0 )
        {
            // This compares identity, so only the ContextId.invalid instance itself matches. A
            // capacity of zero or less gives NOT_LICENSED whatever the context.
            if( context == ContextId.invalid ) return LicenseStatus.licensedInvalidContext;
            else return LicenseStatus.LICENSED;
        }
        return LicenseStatus.NOT_LICENSED;
    }


    public boolean assign( final ValueTable valueTable, final Object value )
    {
        throw new UnsupportedOperationException();
    }

}
