package unnamed;

import syviza.definition.ObjectDef;

/**
 * Key of the scope cache's index: either a whole resource request, or one field read in a key
 * context with key options. Two keys are equal when all their parts are.
 */
final class CacheKey {

  private final ResourceRequest request;
  private final ObjectDef field;
  private final Object context;
  private final Object options;
  private final boolean flag;

  CacheKey(ResourceRequest request) {
    this(request, null, null, null, false);
  }

  CacheKey(ObjectDef field, Object context, Object options, boolean flag) {
    this(null, field, context, options, flag);
  }

  private CacheKey(ResourceRequest request, ObjectDef field, Object context, Object options, boolean flag) {
    this.request = request;
    this.field = field;
    this.context = context;
    this.options = options;
    this.flag = flag;
  }

  public final boolean equals(Object obj) {
    if (!(obj instanceof CacheKey)) {
      return false;
    }
    CacheKey other = (CacheKey) obj;
    return ContextValidator.equalsNullSafe(request, other.request)
        && ContextValidator.equalsNullSafe(field, other.field)
        && ContextValidator.equalsNullSafe(context, other.context)
        && ContextValidator.equalsNullSafe(options, other.options)
        && flag == other.flag;
  }

  public final int hashCode() {
    int hash = request == null ? 0 : request.hashCode();
    hash = hash * 31 + (field == null ? 0 : field.hashCode());
    hash = hash * 31 + (context == null ? 0 : context.hashCode());
    hash = hash * 31 + (options == null ? 0 : options.hashCode());
    return hash * 31 + (flag ? 1 : 0);
  }
}
