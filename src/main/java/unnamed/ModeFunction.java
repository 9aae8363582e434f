/*
 * Yields the component id from the mode source. When the licence source's ValidityFilter is
 * disabled, IDU_GEv3_LIMITED is returned in place of IDU_GEv3. Any other id is returned unchanged.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ModeFunction
        implements Evaluator2
{

    ModeFunction(ValueSource2 sourceState,
            ValueSource2 sourceMode)
    {
        this.licence = sourceState;
        this.idu = sourceMode;
    }

    public Object evaluate(@SuppressWarnings("unused") ValueSource2[] unused)
    {
        ValidityFilter licensed = (ValidityFilter)licence.getValue();
        if (licensed.isEnabled() == false)
        {
        	// The comparison is by identity, so only that exact constant is replaced. A value that
        	// is not a ComponentId fails the cast below.
        	if(idu.getValue() == ComponentId.IDU_GEv3 )
        		return ComponentId.IDU_GEv3_LIMITED;
        }
        
        return (ComponentId) idu.getValue();
    }

    private ValueSource2 licence,
                        idu;
}
