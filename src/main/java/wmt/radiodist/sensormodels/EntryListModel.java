/*
 * Sensor model that polls rows of license details (context name, max and used capacity, max and
 * used modulation) through an EntryDataSource. Its refresh callback, ListUpdateListener, rebuilds
 * the entries list and pushes it to the component models. Rate and enabled changes, start and stop
 * from the base class are forwarded to the data source.
 */
package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntryDataSource;
import unnamed.PublisherSource;

import wmt.common.framework.EntityManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.DataSource;
import wmt.common.sensormodels.SensorModelBase;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class EntryListModel
  extends SensorModelBase
{
  final EntryDataSource dataSource;
  /**
   * Filled and read by ListUpdateListener, which clears it on every loaded refresh.
   */
  final List entries = new ArrayList();

  public EntryListModel(DataSource paramSensorContext, PublisherSource paramPublisherSource, Locatable paramLocatable, EntityManager paramEntityManager) {
    super(paramSensorContext, paramEntityManager);
    this.dataSource = new EntryDataSource(paramPublisherSource, paramLocatable, new ObjectDef[] { MibDefinitions.licenseDetailsContextName, MibDefinitions.licenseDetailsMaxCapacity, MibDefinitions.licenseDetailsUsedCapacity, MibDefinitions.licenseDetailsMaxModulation, MibDefinitions.licenseDetailsUsedModulation }, new ListUpdateListener(this));
  }

  protected final void onRateChanged(int paramInt) {
    this.dataSource.setRate(getRate());
  }

  protected final void onEnabledChanged(boolean paramBoolean) {
    this.dataSource.setEnabled(paramBoolean);
  }

  protected final void doStart() {
    this.dataSource.start();
  }

  protected final void doStop() {
    this.dataSource.stop();
  }
}
