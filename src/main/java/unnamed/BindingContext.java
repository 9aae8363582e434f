package unnamed;

import java.util.Map;

/**
 * The models loaded for a panel, each found by the fetch request it was loaded for.
 */
public final class BindingContext {

    private final Map models;

    public BindingContext(Map models) {
        this.models = models;
    }

    /** Returns the model loaded for the request, or null if it was not requested. */
    public final Object resolve(FetchRequest request) {
        return models.get(request);
    }
}
