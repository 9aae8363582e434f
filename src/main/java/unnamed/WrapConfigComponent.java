/*
 * Holds a terminal's ring wrap and unwrap modes as two managed settings in one BindingSet, exposes
 * them through typed getters and setters, and checks their combination before committing.
 */
package unnamed;

import wmt.common.sensormodels.DateAndTimeValueInterface;

public final class WrapConfigComponent extends wmt.common.framework.ServiceComponent    
  implements ConfigHolder {

  private final BindingSet wrapConfigManager;  
  /** The task that reads and writes the settings on the terminal. */
  private RecordBinding configTask;
  /**
   * Both settings are built with DottedValue(0); the wrap mode uses the primaryLower column and
   * the unwrap mode the primaryUpper column.
   */
  private final ManagedEnumeration wrapModeSetting = new ManagedEnumeration(
    TestMode.rangeTable, LocalizedText.ringWrapMode.format(new String[0]), 
    syviza.definition.MibDefinitions.primaryLower, new DottedValue(0), TestMode.NORMAL);
  private final ManagedEnumeration unwrapModeSetting = new ManagedEnumeration(
    BerMode.modeType, LocalizedText.ringUnwrapMode.format(new String[0]), 
    syviza.definition.MibDefinitions.primaryUpper, new DottedValue(0), BerMode.normal);
  
  public WrapConfigComponent(wmt.common.framework.DataSource dataSource, DateAndTimeValueInterface circuitFields, wmt.common.framework.VersionTag versionTag) {
    super(dataSource);
    // With assertions on, only the WRAP_PRIMARY and WRAP_SECONDARY tags are accepted; the tag is
    // not used otherwise.
    if(!assertionsDisabled && (versionTag != wmt.common.framework.VersionTag.WRAP_PRIMARY) && (versionTag != wmt.common.framework.VersionTag.WRAP_SECONDARY)) { 
      throw new AssertionError();
    }
    wrapConfigManager = new BindingSet(new ForwardingListener3(this));
    wrapConfigManager.add(wrapModeSetting);
    wrapConfigManager.add(unwrapModeSetting);
    addServiceDependencies(circuitFields);
  }

  /**
   * getConfig and setConfig(TestMode) work on the wrap mode, while getSettings and setSettings
   * work on the unwrap mode.
   */
  public final TestMode getConfig() {
    return (TestMode)wrapModeSetting.getValue();
  }

  public final void setConfig(TestMode testMode) {
    wrapModeSetting.setValue(testMode);
  }

  public final BerMode getSettings() {
    return (BerMode)unwrapModeSetting.getValue();
  }

  public final void setSettings(BerMode berMode) {
    unwrapModeSetting.setValue(berMode);
  }

  /** A changed wrap or unwrap setting is told to the model's listeners. */
  final void setState(boolean changed) {
    if(changed) {
      notifyModelChangeListeners();
    }
  }

  /** Sets the task that reads and writes the wrap and unwrap settings on the terminal. */
  public final void setConfig(RecordBinding configTask) {
    this.configTask = configTask;
  }

  public final BindingSet getWrapConfigManager() {
    return wrapConfigManager;
  }

  protected final void commit() {
    // With assertions on, a commit is refused unless the wrap mode is NORMAL or the unwrap mode is
    // ber10x6; for example, a non-NORMAL wrap mode with unwrap mode normal fails, while NORMAL
    // passes with any unwrap mode.
    if(!assertionsDisabled && (wrapModeSetting.getValue() != TestMode.NORMAL && unwrapModeSetting.getValue() != BerMode.ber10x6)) { 
      throw new AssertionError((new StringBuffer("Should not set this wrapping configuration! Wrap mode: ")).append(wrapModeSetting.getValue()).append(", Unwrap mode: ").append(unwrapModeSetting.getValue()).toString());
    } else {
      super.commit();
      return;
    }
  }

  private static final boolean assertionsDisabled = !WrapConfigComponent.class.desiredAssertionStatus();
}
