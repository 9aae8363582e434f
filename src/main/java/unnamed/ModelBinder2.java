/*
 * Receives the result of an HTTP fetch for an HttpFetchModel. Bytes or text are stored on the
 * model, setLoading is called with false and listeners are notified; failure calls setDone
 * with true and then finish, with no direct listener notification.
 */
package unnamed;

import wmt.common.components.ResultCallback;

final class ModelBinder2 implements ResultCallback
{
    private HttpFetchModel model;

    ModelBinder2(HttpFetchModel model)
    {
        this.model = model;
    }

    /**
     * The content is stored before listeners are told, so they read the new bytes when notified.
     */
    public final void onBytes(byte[] bytes)
    {
        this.model.content = bytes;
        HttpFetchModel.setLoading(this.model, false);
        this.model.notifyModelChangeListeners();
    }

    public final void onText(String text)
    {
        this.model.response = text;
        HttpFetchModel.setLoading(this.model, false);
        this.model.notifyModelChangeListeners();
    }

    public final void onFailure()
    {
        HttpFetchModel.setDone(this.model, true);
        this.model.finish();
    }
}
