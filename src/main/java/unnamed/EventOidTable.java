/*
 * Builds SNMP event OIDs per event category for several table variants. Each variant holds an OID
 * base plus, per category, a key and suffix pair. getEventsAt joins these with a 1-based index
 * into two OIDs, one prefixed "7.3" and one "7.4". getChannels and getNameList give the category
 * layout callers iterate over, and isEnabled marks whether a variant is active.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.EventCategory;
import wmt.common.framework.EventOID;

public final class EventOidTable implements SourceDescriptor
{
  public static final EventOidTable typeA;
  public static final EventOidTable typeB;
  public static final EventOidTable typeC;
  public static final EventOidTable typeD;
  public static final EventOidTable typeE;
  public static final EventOidTable typeF;
  /** The variant of the auxiliary unit's events. */
  public static final EventOidTable INSTANCE;
  private final String oidBase;
  /**
   * Holds one StringPair or null per category; a null or missing entry means the category has no
   * events in this variant.
   */
  private final Map entries;
  private final boolean enabled;
  
  /**
   * Same as the full constructor with enabled set to true.
   */
  private EventOidTable(final String s, final StringPair stringPair, final StringPair stringPair2, final StringPair stringPair3, final StringPair stringPair4, final StringPair stringPair5, final StringPair stringPair6, final StringPair stringPair7) {
    this(true, s, stringPair, stringPair2, stringPair3, stringPair4, stringPair5, stringPair6, stringPair7);
  }
  
  private EventOidTable(final boolean enabled, final String oidBase, final StringPair stringPair, final StringPair stringPair2, final StringPair stringPair3, final StringPair stringPair4, final StringPair stringPair5, final StringPair stringPair6, final StringPair stringPair7) {
    super();
    this.entries = new HashMap();
    this.enabled = enabled;
    this.oidBase = oidBase;
    // The order of the constructor's pair arguments maps to categories as written here, not in the
    // order getNameList lists them.
    this.entries.put(EventCategory.SECOND_GROUP_THIRD, stringPair);
    this.entries.put(EventCategory.SECOND_GROUP_FIRST, stringPair2);
    this.entries.put(EventCategory.FIRST_GROUP_FIRST, stringPair3);
    this.entries.put(EventCategory.FIRST_GROUP_SECOND, stringPair4);
    this.entries.put(EventCategory.FIRST_CHANNEL, stringPair5);
    this.entries.put(EventCategory.SECOND_CHANNEL, stringPair6);
    this.entries.put(EventCategory.THIRD_CHANNEL, stringPair7);
  }
  
  /**
   * The same three channels come back for every variant, even where a variant stores null for one,
   * as with THIRD_CHANNEL in typeA; getEventsAt then yields an empty array for it.
   */
  public final EventCategory[] getChannels() {
    return new EventCategory[] { EventCategory.FIRST_CHANNEL, EventCategory.SECOND_CHANNEL, EventCategory.THIRD_CHANNEL };
  }
  
  /**
   * SECOND_GROUP_SECOND is listed here but never put into entries, so getEventsAt always returns
   * an empty array for it.
   */
  public final List getNameList() {
    final ArrayList list = new ArrayList();
    list.add(Pair.create(EventCategory.FIRST_GROUP, Arrays.asList(EventCategory.FIRST_GROUP_FIRST, EventCategory.FIRST_GROUP_SECOND)));
    list.add(Pair.create(EventCategory.SECOND_GROUP, Arrays.asList(EventCategory.SECOND_GROUP_FIRST, EventCategory.SECOND_GROUP_SECOND, EventCategory.SECOND_GROUP_THIRD)));
    return list;
  }
  
  public final EventOID[] getEventsAt(final EventCategory category, final int n) {
    final StringPair stringPair = (StringPair)this.entries.get(category);
    // A category without a pair yields an empty array rather than null, so callers can loop
    // without checks.
    if (stringPair == null) {
      return new EventOID[0];
    }
    // Example: typeA, FIRST_CHANNEL (".3.1.1.", ".3"), n = 0 gives "7.3.1.15.3.1.1.1.3" and
    // "7.4.1.15.3.1.1.1.3". With an empty suffix, the index ends the OID.
    return new EventOID[] { new EventOID(new StringBuffer().append("7.3").append(this.oidBase).append(stringPair.key).append(n + 1).append(stringPair.value).toString()), new EventOID(new StringBuffer().append("7.4").append(this.oidBase).append(stringPair.key).append(n + 1).append(stringPair.value).toString()) };
  }
  
  public final boolean isEnabled() {
    return this.enabled;
  }
  
  static {
    new EventOidTable("7.3.1.14", new StringPair(".4.2.", ".2"), new StringPair(".4.1.", ".1"), new StringPair(".3.1.1.", ".1"), new StringPair(".4.1.", ".2"), new StringPair(".3.1.1.", ".3"), new StringPair(".3.1.1.", ".2"), null);
    typeA = new EventOidTable(".1.15", new StringPair(".4.2.", ".2"), new StringPair(".4.1.", ".1"), new StringPair(".3.1.1.", ".1"), new StringPair(".4.1.", ".2"), new StringPair(".3.1.1.", ".3"), new StringPair(".3.1.1.", ".2"), null);
    typeB = new EventOidTable(".1.4", new StringPair(".4.2.", ".2"), new StringPair(".4.1.", ".1"), new StringPair(".3.1.1.", ".1"), new StringPair(".4.1.", ".2"), new StringPair(".3.1.1.", ".3"), new StringPair(".3.1.1.", ".2"), new StringPair(".3.1.1.", ".4"));
    // Differs from typeB only in the FIRST_GROUP_SECOND suffix.
    typeC = new EventOidTable(".1.4", new StringPair(".4.2.", ".2"), new StringPair(".4.1.", ".1"), new StringPair(".3.1.1.", ".1"), new StringPair(".4.1.", ".3"), new StringPair(".3.1.1.", ".3"), new StringPair(".3.1.1.", ".2"), new StringPair(".3.1.1.", ".4"));
    // FIRST_GROUP_SECOND and THIRD_CHANNEL are null here, so those categories produce no OIDs.
    typeD = new EventOidTable(".1.10", new StringPair(".4.2.1.2.", ""), new StringPair(".4.1.", ".1"), new StringPair(".3.1.1.", ".1"), null, new StringPair(".3.1.1.", ".3"), new StringPair(".3.1.1.", ".2"), null);
    // Disabled, and only FIRST_CHANNEL and SECOND_CHANNEL carry pairs.
    typeE = new EventOidTable(false, ".1.5", null, null, null, null, new StringPair(".3.1.", ".2"), new StringPair(".3.1.", ".1"), null);
    typeF = new EventOidTable(false, ".1.10", null, null, null, null, new StringPair(".3.1.2.", ""), new StringPair(".3.1.2.", ""), null);
    INSTANCE = new EventOidTable(false, ".1.10", new StringPair(".4.2.1.2.", ""), null, new StringPair(".3.1.1.", ".1"), null, new StringPair(".3.1.2.", ""), new StringPair(".3.1.2.", ""), null);
  }
}
