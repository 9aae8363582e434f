/*
 * Hands a service the models it depends on, each for a model id and protection mode.
 */
package wmt.common.framework;

import unnamed.ModelId;
import unnamed.ProtectionMode2;

public interface ServiceHost
{
    ValidatedModel getModel(ModelId id, ProtectionMode2 mode, boolean create);
}
