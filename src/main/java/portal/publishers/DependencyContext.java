package portal.publishers;

import java.util.List;

import wmt.common.app.ValueUnavailableException;

public class DependencyContext {
  /**
   * Every value is recorded as a dependency before any check, so a later failure still leaves all
   * of them registered.
   */
  public boolean addAndCheck(PublishedValue2... values) {
    PublishedValue2 added[];
    int j = (added = values).length;
    for(int i = 0; i < j; i++) {
      PublishedValue2 pv = added[i];
      items.add(pv);
    }

    PublishedValue2 checked[];
    int l = (checked = values).length;
    for(int k = 0; k < l; k++) {
      PublishedValue2 pv = checked[k];
      if(!pv.isActive())
        return false;
      if(!pv.isEditable())
        return false;
    }

    return true;
  }

  /** Records the value as a dependency and tells whether it holds a value, as addAndCheck. */
  public boolean contains(ValueSource2 value) {
    return addAndCheck(new PublishedValue2[] { value });
  }

  /** Records the value as a dependency and tells whether it holds a value, as addAndCheck. */
  public boolean isResolved(ValueSource2 value) {
    return addAndCheck(new PublishedValue2[] { value });
  }

  /**
   * The cached value wins over the one passed in; null when it is inactive or has no value.
   */
  public PublishedValue2 find(Object key, PublishedValue2 value) {
    value = getOrPut(key, value);
    if(addAndCheck(new PublishedValue2[] {
      value
    })) {
      return value;
    } else {
      return null;
    }
  }

  /** The value cached under the key, as find: null when it is inactive or has no value. */
  public PublishedValue2 resolve(Object key, PublishedValue2 value) {
    return find(key, value);
  }

  public PublishedValue2 require(Object key, PublishedValue2 value) throws ValueUnavailableException {
    value = find(key, value);
    if(value == null)
      throw new ValueUnavailableException();
    else
      return value;
  }

  /**
   * Stores the given value only when the key maps to nothing; a null argument is cached as null,
   * and the next lookup stores again.
   */
  public PublishedValue2 getOrPut(Object key, PublishedValue2 value) {
    PublishedValue2 value1 = (PublishedValue2)owner.cache.get(key);
    if(value1 == null) {
      value1 = value;
      owner.cache.put(key, value1);
    }

    return value1;
  }

  DependencyContext(LazyPublisher owner1, List items1) {
    owner = owner1;
    items = items1;
  }

  public static ValueSource2 combine(Evaluator2 handler, ValueSource2... scalars) {
    return new FunctionPublisher(new OperandFunction(scalars, handler), new CompositePublisher(scalars));
  }

  public DependencyContext() {
  }

  List items;
  LazyPublisher owner;
}
