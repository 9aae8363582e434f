/*
 * Immutable key that pairs a required ModelId with an optional ProtectionMode2 instance, using
 * value-based equality and hashing so it can serve as a map or set key.
 */
package unnamed;

public final class FetchRequest implements wmt.common.framework.ServiceRequest {
    private final ModelId type;
    private final ProtectionMode2 instance;

    public FetchRequest(ModelId modelId, ProtectionMode2 protectionMode2) {
        // Only the type is checked; a null instance is allowed, and equals, hashCode and toString
        // all handle it.
        ContextValidator.requireNonNull(modelId);
        type = modelId;
        instance = protectionMode2;
    }

    public final ModelId getType() {
        return type;
    }

    public final ProtectionMode2 getInstance() {
        return instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FetchRequest)) {
            return false;
        }

        FetchRequest otherModelId = (FetchRequest) obj;

        if (!type.equals(otherModelId.type)) {
            return false;
        }

        if (instance != null ? !instance.equals(otherModelId.instance) : otherModelId.instance != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        // A null instance contributes 0, so a request with a null instance hashes to
        // type.hashCode() * 29.
        result = type.hashCode() * 29 + (instance != null ? instance.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ModelIdentifier[" + type + "." + instance + "]";
    }

    /** The text that names the request, as toString. */
    public final String describe() {
        return toString();
    }
}
