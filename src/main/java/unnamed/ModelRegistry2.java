/*
 * Keeps model registrations as key, identity and model entries, plus a list of distinct models in
 * registration order. It supports lookup by key, merging and value equality.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ModelRegistry2
{
    /**
     * Each model appears here at most once. equals, hashCode and getModels use only this list.
     */
    private final List models = new ArrayList();

    private final List entries = new ArrayList();

    /**
     * Adds a model id -> model mapping to the associations.
     * 
     * @param key
     *            the model identifier.
     * @param identity circuit profile
     * @param model
     *            the validated model.
     */
    public void register(FetchRequest key, wmt.common.framework.ModelNode identity, wmt.common.framework.ValidatedModel model) {
        if (model == null) {
            System.out.println("modelIdentifier =" + key);
        }
        // This check runs after the diagnostic print, so a null model is printed with its key
        // before the check applies.
        ContextValidator.requireNonNull(key, model);
        CompositeKey3 entry = new CompositeKey3( this, key, identity, model );
        // A model already present is not listed again, but a new key for it is still recorded. For
        // example, registering model M under keys A and then B lists M once, and findModel(B)
        // returns M.
        if (!entries.contains(entry)) {
            if (!models.contains(model)) {
                models.add(model);
            }
            entries.add(entry);
        }
    }

    /**
     * Merges the specified registry with this one.
     * 
     * @param that the other registry.
     * @throws NullPointerException if {@code that} is {@code null}.
     */
    public void registerAll(ModelRegistry2 that) {
        if (that == null) {
            throw new NullPointerException();
        }
        // The other registry's entries go through register, so the same duplicate rules apply and
        // existing entries are kept.
        for (int i = 0; i < that.entries.size(); ++i) {
            final CompositeKey3 entry = (CompositeKey3) that.entries.get( i );
            register( entry.getKey(), entry.getIdentity(), entry.getDescriptor() );
        }
    }

    /**
     * Gets the model with the specified registration identifier.
     * 
     * @param key
     *            the model identifier.
     * @return the model with {@code key}, or {@code null} if the
     *         registry contains no model with that id.
     * @throws NullPointerException
     *             if {@code key} is {@code null}.
     */
    public wmt.common.framework.ValidatedModel findModel(FetchRequest key) {
        if (key == null) {
            throw new NullPointerException();
        }
        wmt.common.framework.ValidatedModel model = null;
        // The scan is linear and the first entry whose key equals the argument wins.
        for (int i = 0; i < entries.size(); ++i) {
            CompositeKey3 entry = (CompositeKey3)entries.get( i );
            if (entry.getKey().equals(key)) {
                model = entry.getDescriptor();
                break;
            }
        }
        return model;
    }

    public wmt.common.framework.ValidatedModel[] getModels() {
        return (wmt.common.framework.ValidatedModel[]) models.toArray( new wmt.common.framework.ValidatedModel[models.size()] );
    }


    /**
     * Equality compares only the ordered model lists. Keys and identities are ignored, so
     * registries that differ only in keys are equal.
     */
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ModelRegistry2)) {
            return false;
        }
        final ModelRegistry2 other = (ModelRegistry2) that;
        if (!models.equals(other.models)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return models.hashCode();
    }

    public String toString() {
        return entries.toString();
    }
}
