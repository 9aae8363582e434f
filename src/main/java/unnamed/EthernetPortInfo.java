/*
 * Holds a device id, a six-byte MAC address, adapter slots and a mode, and formats them for
 * display. The MAC length is checked in the constructor and again on each read. getMacString
 * renders the address as six upper-case hex pairs joined by dashes. equals and hashCode both cover
 * the id, the MAC bytes, the adapters and the settings.
 */
package unnamed;

import java.util.Arrays;

public final class EthernetPortInfo
{

    private final long deviceId;
    private final byte[] macBytes;
    private Slot[] adapters;
    private ModeKind settings;
    private boolean dirty = false;

    public EthernetPortInfo(long devId, byte[] macAddr, Slot[] interfaces, ModeKind s)
    {
        // Any MAC that is not exactly six bytes is rejected; the array is stored and later
        // returned by reference, not copied.
        if (macAddr.length != 6) throw new IllegalStateException();

        deviceId = devId;
        macBytes = macAddr;
        adapters = interfaces;
        settings = s;
    }

    public final long getDeviceId()
    {
        return deviceId;
    }

    public final byte[] getMacBytes()
    {
        if (macBytes.length != 6) throw new IllegalStateException("Mac Address length Illegal!");

        return macBytes;
    }

    public final String getMacString()
    {
        byte[] mac = getMacBytes();

        StringBuffer buf = new StringBuffer(mac.length << 1);
        for (int i = 0; i < mac.length; i++)
        {
            // Adding 0x100 and dropping the first character keeps a leading zero: byte 0x0A gives
            // 10a, then 0a, then 0A; byte -1 becomes 255 through the mask, then 1ff, then FF.
            buf.append(Integer.toHexString(0x100 + (mac[i] & 0xff)).substring(1).toUpperCase());
            if (i != mac.length - 1) buf.append("-");
        }

        return buf.toString();
    }

    public final Slot[] getAdapters()
    {
        return adapters;
    }

    public final ModeKind getSettings()
    {
        return settings;
    }


    public final String toString()
    {
        String adapter = "";
        for (int i = 0; i < adapters.length; i++)
            adapter += " " + adapters[i].getLabel();

        // settings must be non-null here, although equals and hashCode allow null.
        return deviceId + " - " + getMacString() + " - " + adapter + " - " + settings.getDescription();
    }

    public final boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EthernetPortInfo that = (EthernetPortInfo)o;

        if (deviceId != that.deviceId) return false;
        if (!Arrays.equals(adapters, that.adapters)) return false;
        if (!Arrays.equals(macBytes, that.macBytes)) return false;
        if (settings != null ? !settings.equals(that.settings) : that.settings != null)
            return false;

        return true;

    }

    public final int hashCode()
    {
        int result;
        result = (int)(deviceId ^ (deviceId >>> 32));
        result = 31 * result + (macBytes != null ? ArrayUtils.arrayHash(macBytes) : 0);
        result = 31 * result + (adapters != null ? ArrayUtils.arrayHash(adapters) : 0);
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        return 31 * result;
    }

    public static String describeAdapters(Slot[] adapters)
    {
        // An empty array gives the NO_ADAPTERS message; otherwise titles are joined by commas with
        // no spaces, for example titles A and B give A,B.
        if (adapters.length == 0) return Messages.NO_ADAPTERS.format(new String[0]);

        String s = adapters[0].getTitle();
        for (int i = 1; i < adapters.length; i++)
        {
            s += "," + adapters[i].getTitle();
        }

        return s;
    }
}
