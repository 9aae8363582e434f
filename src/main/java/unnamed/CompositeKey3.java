/*
 * Immutable key combining a FetchRequest, an optional ModelNode and a ValidatedModel, with
 * value-based equals and hashCode over all three. The constructor rejects a null request or
 * descriptor, which lets equals, hashCode and toString dereference them without checks while
 * treating only the node as nullable.
 */
package unnamed;

import wmt.common.framework.ModelNode;
import wmt.common.framework.ValidatedModel;

/**
 * Key made of a fetch request, an optional source and a descriptor
 */
final class CompositeKey3 {
    /**
     * The fetch request of this task.
     *
     * Equality for the task is based on the fetch request, source,
     * and descriptor.
     */
    private final FetchRequest key;

    /**
     * The source data is fetched from; may be null.
     */
    private final ModelNode identity;

    /**
     * The descriptor of the source being fetched from.
     */
    private final ValidatedModel descriptor;

    public CompositeKey3(ModelRegistry2 registry, FetchRequest key, ModelNode identity, ValidatedModel descriptor) {
        // Only key and descriptor are checked; a null identity is allowed and is handled by
        // equals, hashCode and toString.
        if (key == null || descriptor == null) {
            throw new NullPointerException();
        }

        this.key = key;
        this.identity = identity;
        this.descriptor = descriptor;
    }

    /**
     * Returns the fetch request of this task.
     */
    public final FetchRequest getKey() {
        return key;
    }

    /**
     * Returns the source data is fetched from.
     */
    public final ModelNode getIdentity() {
        return identity;
    }

    /**
     * Returns the descriptor.
     */
    public final ValidatedModel getDescriptor() {
        return descriptor;
    }

    /**
     * Returns true if and only if the two tasks have equal requests, sources, and descriptors.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompositeKey3)) {
            return false;
        }
        CompositeKey3 that = (CompositeKey3) obj;
        // Two null identities count as equal; a null on only one side makes the keys differ.
        if (this.identity != null ? !this.identity.equals(that.identity) : that.identity != null) {
            return false;
        }
        if (!this.descriptor.equals(that.descriptor)) {
            return false;
        }
        if (!this.key.equals(that.key)) {
            return false;
        }

        return true;
    }

    /**
     * Returns a 29-based hash of the hash codes of the task's members.
     */
    public final int hashCode() {
        // Computes (keyHash * 29 + identityHash) * 29 + descriptorHash, with 0 for a null
        // identity, over the same fields equals compares so equal keys hash alike. Example: hashes
        // 1, 2 and 3 give (1 * 29 + 2) * 29 + 3 = 902.
        int result = key.hashCode();
        result = 29 * result + (identity != null ? identity.hashCode() : 0);
        result = 29 * result + descriptor.hashCode();

        return result;
    }

    /**
     * Returns a description of the task.
     */
    public final String toString() {
        StringBuffer result = new StringBuffer();

        // Output looks like (request,id,name), with a hyphen in place of a missing source's id.
        result.append("(");
        result.append(key);
        result.append(",");
        if (identity != null) {
            result.append(identity.getID());
        } else {
            result.append("-");
        }
        result.append(",");
        result.append(descriptor.getName());
        result.append(")");

        return result.toString();
    }
}
