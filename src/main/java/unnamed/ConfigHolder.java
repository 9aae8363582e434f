/*
 * A managed service holding a TestMode and a BerMode, each with its own getter and setter.
 */
package unnamed;

public interface ConfigHolder
    extends wmt.common.framework.ManagedService
{

    public abstract TestMode getConfig();

    public abstract void setConfig(TestMode testmode);

    public abstract BerMode getSettings();

    public abstract void setSettings(BerMode bermode);
}
