/*
 * Parses a flat byte snapshot of an Ethernet address table into EthernetPortInfo records, which
 * getEntries returns and isEmpty checks. The constructor walks the array in fixed 13-byte records
 * with one running index, and decodePorts turns each record's 4-byte port mask into Slot values
 * for the given unit. Units with at most six slots use a fixed bit layout in the last mask byte;
 * larger units map bits to slot numbers and keep only slots whose protection code matches.
 */
package portal.diagnostics.ethernet;

import java.util.ArrayList;

import unnamed.ComponentId;
import unnamed.EthernetPortInfo;
import unnamed.ModeKind;
import unnamed.Slot;

public final class AddressTableParser
{

  public AddressTableParser(byte[] tableSnapshot, ComponentId unit)
  {
    // Protection code 0 here only matters in decodePorts' branch for units with more than six
    // slots.
    this(0, tableSnapshot, unit);
  }

  public AddressTableParser(int protectionCode, byte[] tableSnapshot, ComponentId unit)
  {
    // Each 13-byte entry: 2-byte VLAN id, 6-byte MAC, 4-byte port mask, 1-byte mode.
    int numEntries = tableSnapshot.length / 13;
    // Integer division drops trailing bytes of a partial record, so 30 bytes give 2 entries and an
    // empty array gives none.
    entries = new EthernetPortInfo[numEntries];
    int i = 0;
    for(int currentEntry = 0; currentEntry < numEntries; currentEntry++)
    {
      byte vidBytes[] =
      {
        tableSnapshot[i++], tableSnapshot[i++]
      };
      Byte vidHi = new Byte(vidBytes[0]);
      Byte vidLo = new Byte(vidBytes[1]);
      // Big-endian with masking so negative bytes don't sign-extend: bytes 0x01 and 0x82 give 256
      // + 130 = 386.
      long vid = (vidLo.byteValue() & 255) + ((vidHi.byteValue() & 255) << 8);
      byte macBytes[] =
      {
        tableSnapshot[i++], tableSnapshot[i++], tableSnapshot[i++], tableSnapshot[i++], tableSnapshot[i++],
        tableSnapshot[i++]
      };
      byte ports[] =
      {
        tableSnapshot[i++], tableSnapshot[i++], tableSnapshot[i++], tableSnapshot[i++]
      };
      // The thirteenth byte is the ModeKind ordinal; after it i has advanced exactly 13, to the
      // start of the next record.
      EthernetPortInfo entry = new EthernetPortInfo(vid, macBytes, decodePorts(protectionCode, ports, unit), ModeKind.fromOrdinal(new Byte(tableSnapshot[i++]).intValue()));
      entries[currentEntry] = entry;
    }

  }

  private static Slot[] decodePorts(int mode, byte ports[], ComponentId unit)
  {
    Slot availablePorts[] = Slot.slotsFor(unit);
    if(availablePorts.length <= 6)
    {
      // Only the last mask byte is read: bits 0 to 3 map to PORT_1 to PORT_4, bit 5 to CHANNEL_1
      // and bit 6 to CHANNEL_2, while bits 4 and 7 are not checked.
      byte portBits = ports[3];
      java.util.List returnPorts = new ArrayList();
      int portMask = 1;
      if((portBits & portMask) == 1)
        returnPorts.add(Slot.PORT_1);
      portMask = 2;
      if((portBits & portMask) == 2)
        returnPorts.add(Slot.PORT_2);
      portMask = 4;
      if((portBits & portMask) == 4)
        returnPorts.add(Slot.PORT_3);
      portMask = 8;
      if((portBits & portMask) == 8)
        returnPorts.add(Slot.PORT_4);
      portMask = 32;
      if((portBits & portMask) == 32)
        returnPorts.add(Slot.CHANNEL_1);
      portMask = 64;
      if((portBits & portMask) == 64)
        returnPorts.add(Slot.CHANNEL_2);
      return (Slot[])returnPorts.toArray(new Slot[0]);
    }
    java.util.List portList = new ArrayList();
    Slot slots[] = availablePorts;
    int i = 0;
    for(int j = slots.length; i < j; i++)
    {
      Slot p = slots[i];
      // Slots with another protection code are skipped even if their bit is set.
      if(p.getProtectionCode() == mode)
      {
        int bitNumber = p.getNumber() - 1;
        // Bits count from the least significant bit of the last byte: slot number 10 gives bit 9,
        // read from ports[2] with mask 2.
        byte b = ports[ports.length - 1 - bitNumber / 8];
        if(0 != (b & 1 << bitNumber % 8))
          portList.add(p);
      }
    }

    return (Slot[])portList.toArray(new Slot[0]);
  }

  public final EthernetPortInfo[] getEntries()
  {
    return entries;
  }

  public final boolean isEmpty()
  {
    if(entries.length == 0)
      return true;
    else
      return false;
  }

  private EthernetPortInfo entries[];
}
