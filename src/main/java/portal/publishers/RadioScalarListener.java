/*
 * Forwards changes from a radio object to its scalar, and turns a failed request into that
 * scalar's error state.
 */
package portal.publishers;

import unnamed.SnmpErrorStatus;
import syviza.definition.ObjectDef;

final class RadioScalarListener
    implements ChangeListener2
{

    public RadioScalarListener(RadioPublishedScalar radiopublishedscalar)
    {
        _radioPublishedScalar = radiopublishedscalar;
    }

    public final void objectChanged(Object obj)
    {
        _radioPublishedScalar.valueChanged(obj);
    }

    public final void requestFailed(SnmpErrorStatus snmperrorstatus)
    {
        // Objects in QUIET_OBJECTS skip the console line, but their error state is still set
        // below.
        if(!RadioPublishedScalar.QUIET_OBJECTS.contains(_radioPublishedScalar.getReference().getObjectDef()))
            System.out.println("ScalarRadioObjectListener::requestFailed " + _radioPublishedScalar.getReference().getOwnerName() + "." + _radioPublishedScalar.getReference().getObjectDef() + " error =" + snmperrorstatus.getStatus());
        // The new error list holds a single entry, made from the status and the object definition
        // of the scalar's reference.
        RadioPublishedScalar.setEditorState(_radioPublishedScalar, new ErrorList(snmperrorstatus, new ObjectDef[] {
            _radioPublishedScalar.getReference().getObjectDef()
        }));
    }

    private RadioPublishedScalar _radioPublishedScalar;
}
