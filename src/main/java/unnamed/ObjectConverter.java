/*
 * Turns a UnitType into a Boolean telling whether PublishRules counts it as a record type; other
 * inputs fail the cast.
 */
package unnamed;

import portal.publishers.Transformer2;

import wmt.common.framework.PublishRules;
import wmt.common.framework.UnitType;

final class ObjectConverter implements Transformer2 {
  public final Object transform(Object obj) {
    UnitType unitType;
    return BooleanBox.toBoolean(PublishRules.isRecordType(unitType = (UnitType)obj));
  }
}
