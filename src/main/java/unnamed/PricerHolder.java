/*
 * Builds one pricer publisher from a ModulationPublishers. A SwitchPublisher chooses between
 * r.publisher and ConstantValue.NONE, controlled by the enabledFlag entry at ci of
 * r.contextPublisher after conversion by IntEquality(1, 0).
 */
package unnamed;

final class PricerHolder {
  final portal.publishers.ValueSource2 pricer;
  
  public PricerHolder( ModulationPublishers r, int ci ) {
    
    portal.publishers.ConvertedValue bool = 
      new portal.publishers.ConvertedValue
      (
       new portal.publishers.PublishedTableScalar( r.contextPublisher, ci,  syviza.definition.MibDefinitions.enabledFlag )
      ,new portal.publishers.IntEquality( 1, 0 )
      );
    this.pricer = 
      new portal.publishers.SwitchPublisher( r.publisher, bool, portal.publishers.ConstantValue.NONE );
  }
}
