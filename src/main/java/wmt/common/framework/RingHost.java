package wmt.common.framework;

import unnamed.ConfigHolder;
import unnamed.ModelId;
import unnamed.ProtectionMode2;

/**
 * What a ring's channel handling needs of the component that holds the ring: its models,
 * its names and the locations of its two ends.
 */
interface RingHost
{
  ValidatedModel loadModel(ModelId id, ProtectionMode2 protectionMode, boolean abortAll);

  void registerModel(ConfigHolder model);

  String getCustomName();

  String getId();

  PhysicalLocation getPrimaryLocation();

  PhysicalLocation getSecondaryLocation();

  String getPrimaryId();

  String getSecondaryId();
}
