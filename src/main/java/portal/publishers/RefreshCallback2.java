/*
 * When all builder inputs are valid, pushes the owner's third value into the builder and notifies
 * listeners. Otherwise it clears the builder, with no explicit notification here.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class RefreshCallback2 implements Refreshable3
{
    private ValueSwitch owner;
    RefreshCallback2(ValueSwitch owner)
    { this.owner = owner; }

    public final void getSources()
    {
        if(owner.builder.allValid())
        {
            owner.builder.matches(owner.third.getValue());
            owner.builder.notifyListeners();
        } else
        {
            owner.builder.clear();
        }
    }
}
