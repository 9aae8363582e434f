package unnamed;

import wmt.common.framework.ValidatedModel;

/**
 * A setting made of several models that only make sense together, such as an enable toggle with
 * its minimum and maximum values; the models are kept in the order given.
 */
public final class ConjunctionModel {
    private final ValidatedModel[] models;

    public ConjunctionModel(ValidatedModel[] models) {
        ContextValidator.requireNonNull(models);
        this.models = models.clone();
    }

    public final ValidatedModel[] getModels() {
        return models.clone();
    }
}
