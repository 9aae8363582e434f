/*
 * Picks a localized status message from three boolean sources checked in order; the sources array
 * passed to evaluate is not read.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class StatusMessageFormatter implements Evaluator2
{
    // Fields

    private ValueSource2 primaryFlag;
    private ValueSource2 secondaryFlag;
    private ValueSource2 tertiaryFlag;

    // Constructors

    StatusMessageFormatter(ControlPanel2 panel, ValueSource2 primaryFlag,
            ValueSource2 secondaryFlag, ValueSource2 tertiaryFlag)
    {
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.tertiaryFlag = tertiaryFlag;
    }

    // Methods

    public Object evaluate(ValueSource2[] sources)
    {
        // If the first flag is false, the message asks for the license key and names the payload
        // encryption feature. If only the second is false, it gives the bandwidth message. If only
        // the third is false, it gives the not-supported message. With all three true, it returns
        // an empty string.
        if ((Boolean) primaryFlag.getValue())
        {
            if ((Boolean) secondaryFlag.getValue())
            {
                if ((Boolean) tertiaryFlag.getValue())
                    return "";
                else
                    return LocalizedText.payloadEncryptionNotSupported
                            .join( new String[]
                            {} );
            }
            else
                return LocalizedText.selectedBandwidthNoPayloadEncryption
                        .join( new String[]
                        {} );
        }
        else
        {
            return LocalizedText.requiresSoftwareLicenseKey.join(
                    new String[]
                    { syviza.definition.FeatureLicense.PAYLOAD_ENCRYPTION.getName() } );
        }
    }
}
