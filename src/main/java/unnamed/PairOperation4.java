/*
 * Combines a protocol-version source and a version-scope source into one derived ProtocolVersion
 * value, and splits such a value back into the two sources. operate reads both operands and
 * inverse writes both, so the pair stays consistent whichever side changes.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import syviza.definition.SnmpServerVerEnabled;

final class PairOperation4
  implements Operation
{

  PairOperation4(NetworkSettingsPanel networksettingspanel, ValueSource2 protocolManagers, ValueSource2 allowAllVersions)
  {
    versionValue = protocolManagers;
    scopeValue = allowAllVersions;
  }

  public final PublishedValue2[] getOperands() {
    return (new PublishedValue2[] {
      versionValue, scopeValue
    });
  }

  public final void inverse(Object obj) {
    ProtocolVersion protocolversion = (ProtocolVersion)obj;
    // Anything other than V1 is stored as V2C, so V3_ONLY is stored as version V2C with scope
    // SNMPV3_ONLY, and operate then yields V3_ONLY again.
    versionValue.matches(protocolversion.equals(ProtocolVersion.V1) ? ProtocolVersion.V1 : ProtocolVersion.V2C);
    scopeValue.matches(protocolversion.equals(ProtocolVersion.V2C) ? SnmpServerVerEnabled.v1And2And3 : SnmpServerVerEnabled.Version3);
  }

  public final Object operate() {
    if(((ProtocolVersion)versionValue.getValue()).equals(ProtocolVersion.V1))
      return ProtocolVersion.V1;
    // Once the version is not V1, the scope alone decides: ALL_VERSIONS gives V2C, and any other
    // scope, null included, gives V3_ONLY.
    return !SnmpServerVerEnabled.v1And2And3.equals(scopeValue.getValue()) ? ProtocolVersion.V3_ONLY  : ProtocolVersion.V2C;
  }

  private ValueSource2 versionValue;
  private ValueSource2 scopeValue;
}
