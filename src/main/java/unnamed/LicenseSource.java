package unnamed;

/**
 * A model of the terminal's active licence: the licence itself, null while none is known, and the
 * information of the channel it licenses.
 */
public interface LicenseSource extends wmt.common.framework.ManagedService {

    ChannelLicense getLicense();

    ChannelInfo getChannelInfo();
}
