package unnamed;

import java.net.InetAddress;
import java.util.StringTokenizer;

/**
 * An IPv4 address as the terminal holds it: four bytes, shown in dotted form. It is read from and
 * written to the four bytes of an address object, parsed from text, and tells whether it is a
 * usable host address or a valid netmask.
 */
public final class ItemType implements Comparable {

    /** 0.0.0.0: no address. */
    public static final ItemType NONE = new ItemType(new byte[4]);

    /** 0.0.0.0, as the empty entry of an address list. */
    public static final ItemType EMPTY = NONE;

    /** 0.0.0.0, as an address that is not set. */
    public static final ItemType UNSET = NONE;

    /**
     * 255.255.255.255, the address a new entry starts with until one is entered: not NONE, which
     * marks an unused entry, and no host address, so it shows as wrong until one is entered.
     */
    public static final ItemType DEFAULT = new ItemType(new byte[] { -1, -1, -1, -1 });

    /** 0.0.0.0, the address a value that is not an address stands for. */
    public static final ItemType defaultType = NONE;

    private final byte[] bytes;

    /**
     * @throws IllegalArgumentException when the text is not a dotted IPv4 address
     */
    public ItemType(String dotted) {
        this(parseBytes(dotted));
    }

    /** The address of the given four bytes, the first part at index 0. */
    public ItemType(byte[] bytes) {
        if (bytes == null || bytes.length != 4) {
            throw new IllegalArgumentException("An IPv4 address has 4 bytes");
        }
        this.bytes = bytes.clone();
    }

    /** The address of the four values 0 to 255, the first part at index 0. */
    public ItemType(int[] parts) {
        this(fromParts(parts));
    }

    public ItemType(InetAddress address) {
        this(address.getAddress());
    }

    /**
     * The address of the four values 0 to 255; when netmask is set they must make a netmask.
     *
     * @throws IllegalArgumentException when a netmask is asked for and the parts are none
     */
    public ItemType(int[] parts, boolean netmask) {
        this(parts);
        if (netmask && !isValidNetmask()) {
            throw new IllegalArgumentException("Not a netmask: " + this);
        }
    }

    private static ItemType ofInt(int value) {
        return new ItemType(new byte[] {
            (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value
        });
    }

    /** This address with its network part taken from the given network under the mask. */
    public final ItemType moveToNetwork(ItemType network, ItemType netmask) {
        int mask = netmask.toInt();
        return ofInt((network.toInt() & mask) | (toInt() & ~mask));
    }

    /** The lowest host address of this address's network under the mask. */
    public final ItemType lowAddress(ItemType netmask) {
        return ofInt((toInt() & netmask.toInt()) + 1);
    }

    /** The network address of this address under the mask: its host bits cleared. */
    public final ItemType subnet(ItemType netmask) {
        return ofInt(toInt() & netmask.toInt());
    }

    /** Whether this is a usable address with host bits under the mask, so not a network address. */
    public final boolean isValidFor(ItemType netmask) {
        return isValidAddress() && (toInt() & ~netmask.toInt()) != 0;
    }

    /** Whether this address lies in the network of the given address under the mask. */
    public final boolean isInSubnet(ItemType address, ItemType netmask) {
        int mask = netmask.toInt();
        return (toInt() & mask) == (address.toInt() & mask);
    }

    /** The highest address of this address's network under the mask, its broadcast address. */
    public final ItemType highAddress(ItemType netmask) {
        return ofInt(toInt() | ~netmask.toInt());
    }

    private static byte[] fromParts(int[] parts) {
        if (parts == null || parts.length != 4) {
            throw new IllegalArgumentException("An IPv4 address has 4 parts");
        }
        byte[] result = new byte[4];
        for (int i = 0; i < 4; i++) {
            if (parts[i] < 0 || parts[i] > 255) {
                throw new IllegalArgumentException("Address part out of range: " + parts[i]);
            }
            result[i] = (byte) parts[i];
        }
        return result;
    }

    private static byte[] parseBytes(String dotted) {
        if (dotted == null) {
            throw new IllegalArgumentException("No address");
        }
        StringTokenizer tokens = new StringTokenizer(dotted.trim(), ".", true);
        int[] parts = new int[4];
        int count = 0;
        boolean expectNumber = true;
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            if (expectNumber) {
                if (count == 4 || token.equals(".") || token.length() > 3) {
                    throw new IllegalArgumentException("Not an IPv4 address: " + dotted);
                }
                try {
                    parts[count++] = Integer.parseInt(token);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Not an IPv4 address: " + dotted);
                }
            } else if (!token.equals(".")) {
                throw new IllegalArgumentException("Not an IPv4 address: " + dotted);
            }
            expectNumber = !expectNumber;
        }
        if (count != 4 || expectNumber) {
            throw new IllegalArgumentException("Not an IPv4 address: " + dotted);
        }
        return fromParts(parts);
    }

    /** The address of the dotted text; see the String constructor. */
    public static ItemType parse(String dotted) {
        return new ItemType(dotted);
    }

    /** The address of the four bytes of an address object. */
    public static ItemType parse(byte[] bytes) {
        return new ItemType(bytes);
    }

    public static ItemType valueOf(String dotted) {
        return new ItemType(dotted);
    }

    public static ItemType fromBytes(byte[] bytes) {
        return new ItemType(bytes);
    }

    /** Whether the text is a dotted IPv4 address. */
    public static boolean isValidAddress(String text) {
        try {
            parseBytes(text);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The four bytes, the first part at index 0; a copy. */
    public final byte[] getBytes() {
        return bytes.clone();
    }

    /** The four bytes as an address object holds them; the same as getBytes(). */
    public final byte[] toBytes() {
        return getBytes();
    }

    /** The four parts, each 0 to 255, the first at index 0; the int[] constructor's form. */
    public final int[] toIntArray() {
        int[] parts = new int[4];
        for (int i = 0; i < 4; i++) {
            parts[i] = bytes[i] & 0xff;
        }
        return parts;
    }

    private int toInt() {
        return (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8 | (bytes[3] & 0xff);
    }

    /**
     * Whether this is a usable host address: not 0.0.0.0, not the broadcast 255.255.255.255, not
     * in 0.x.x.x, and not a multicast or reserved address (224 and above).
     */
    public final boolean isValidAddress() {
        int first = bytes[0] & 0xff;
        return first != 0 && first < 224;
    }

    /** Whether this is a netmask: ones from the top, then only zeros. */
    public final boolean isValidNetmask() {
        int inverted = ~toInt();
        // The inverse of a netmask is a run of low ones, so adding one gives a power of two.
        return (inverted & (inverted + 1)) == 0;
    }

    /** Whether this is a usable route destination; see isValidAddress(). */
    public final boolean isValid() {
        return isValidAddress();
    }

    /** Whether this is a netmask that leaves no host bits set in the destination. */
    public final boolean isValidMaskFor(ItemType destination) {
        return isValidNetmask() && (destination.toInt() & ~toInt()) == 0;
    }

    /**
     * Whether this next hop is a usable address inside the subnet of the interface address and
     * mask; the destination itself is no next hop.
     */
    public final boolean isValidHopFor(ItemType interfaceAddress, ItemType interfaceMask, ItemType destination) {
        if (interfaceAddress == null || interfaceMask == null || !isValidAddress() || equals(destination))
            return false;
        int mask = interfaceMask.toInt();
        return (toInt() & mask) == (interfaceAddress.toInt() & mask);
    }

    /** The dotted form, such as 192.168.0.1. */
    public final String toText() {
        return toString();
    }

    public final String toString() {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                s.append('.');
            }
            s.append(bytes[i] & 0xff);
        }
        return s.toString();
    }

    public final boolean equals(Object obj) {
        return obj instanceof ItemType && ((ItemType) obj).toInt() == toInt();
    }

    public final int hashCode() {
        return toInt();
    }

    /** Orders addresses as unsigned numbers, 0.0.0.0 first. */
    public final int compareTo(Object obj) {
        long mine = toInt() & 0xffffffffL;
        long theirs = ((ItemType) obj).toInt() & 0xffffffffL;
        return mine < theirs ? -1 : mine == theirs ? 0 : 1;
    }
}
