/*
 * Forwards a refresh to the SwitchModel: each getSources call makes the model's publisher notify
 * its listeners.
 */
package unnamed;

final class ChangeRelay
    implements Refreshable3
{
    private SwitchModel model;

    ChangeRelay(SwitchModel switchmodel)
    {
        model = switchmodel;
    }

    public final void getSources()
    {
        model.publisher.notifyListeners();
    }
}
