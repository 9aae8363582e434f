/*
 * Defines three PayloadEncryptionScheme constants named "AES 128 CCM", "AES 192 CCM" and "AES 256
 * CCM" at codes 0 to 2, and builds the payloadEncryptionScheme EnumTable with a
 * PayloadEncryptionSchemeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class PayloadEncryptionScheme extends EnumBase
{
    public static final EnumTable payloadEncryptionScheme;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private PayloadEncryptionScheme(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    PayloadEncryptionScheme(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    static
    {
        // The codes follow the number in the name: 128 is code 0, 192 is code 1 and 256 is code 2.
        // No constant is kept in a field.
        new PayloadEncryptionScheme("AES 128 CCM",0,new AttributeMapUtil[0],(byte)0);
        new PayloadEncryptionScheme("AES 192 CCM",1,new AttributeMapUtil[0],(byte)0);
        new PayloadEncryptionScheme("AES 256 CCM",2,new AttributeMapUtil[0],(byte)0);
        payloadEncryptionScheme = new EnumTable("PayloadEncryptionScheme",PayloadEncryptionScheme.class,new PayloadEncryptionSchemeFactory());
    }
}
