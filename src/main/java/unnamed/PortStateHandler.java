/*
 * A session task that reads and writes enable, priority and weight settings for two protection
 * entries over a Transaction. Preparing creates two placeholder entries and queues rows at
 * instance 0. The send step loads the real entries from the Monitorable and writes one entry's
 * three rows per exchange, with instances 1 and 2. Status values are parsed into the entries, with
 * invalid input replaced and reported. Before completing, onStart2 disables enabled entries that
 * conflict under the current protection mode and writes the entries back to the Monitorable.
 */
package unnamed;

import wmt.common.framework.ProtectionMode;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConfigEntry;

public final class PortStateHandler extends AbstractSessionTask {

    /**
     * A null Monitorable is rejected at once. Every later step reads or writes entries through it.
     */
    public PortStateHandler(String s,
                            AddressedTarget addressedtarget,
                            Locatable locatable, Monitorable monitorable) {
        super(s, addressedtarget, locatable);
        _portStates = new ConfigEntry[2];
        _portConfig = null;
        if (monitorable == null)
            throw new NullPointerException();
        else
            _portConfig = monitorable;
    }

    protected final void onPrepare(Transaction na) {
        setMode(2);
        _lastIndex = 0;
        int i = 0;
        // Creates two fresh ConfigEntry placeholders labelled C0 and C1. onSend later replaces the
        // whole array with the Monitorable's entries.
        do {
            if (i >= 2)
                break;
            _portStates[i] = new ConfigEntry((new StringBuffer()).append(
                    "C").append(i).toString(), false);
            i++;
        } while (true);
        addHeaderRows(na);
    }

    /**
     * A retry queues the same three rows again without resetting the entries.
     */
    protected final void onRetry(Transaction na) {
        addHeaderRows(na);
    }

    /**
     * The rows are queued as enabled, priority, weight, which is the order onStatus reads from
     * values[0], values[1] and values[2].
     */
    private void addHeaderRows(Transaction na) {
        IntegerValue integervalue;
        integervalue = new IntegerValue(getOkResult(),
                MibDefinitions.protConfigEnabled, 0);
        na.addEntry(integervalue);
        integervalue = new IntegerValue(getOkResult(),
                MibDefinitions.protConfigPriority, 0);
        na.addEntry(integervalue);
        integervalue = new IntegerValue(getOkResult(),
                MibDefinitions.protConfigWeight, 0);
        na.addEntry(integervalue);
    }

    /**
     * _curIndex is 1-based and names the instance, while the array index is _curIndex - 1.
     * getEntries must return at least two entries.
     */
    protected final void onSend(Transaction na) {
        _numEntries = 2;
        _curIndex = 1;
        _portStates = _portConfig.getEntries();
        addChannelRows(na);
    }

    /**
     * Pre-increment drives two exchanges. After the reply for instance 1, _curIndex becomes 2 and
     * instance 2 is written. After the next reply, 3 exceeds 2 and the task finishes.
     */
    protected final void onReply(Transaction na) {
        if (++_curIndex > _numEntries)
            finish();
        else
            addChannelRows(na);
    }

    /**
     * The enabled flag is sent as 1 for true and 2 for false. Priority and weight are sent as
     * stored. These rows use the fail result, while the rows at instance 0 use the ok result.
     */
    private void addChannelRows(Transaction na) {
        IntegerValue integervalue;
        (integervalue = new IntegerValue(getFailResult(),
                MibDefinitions.protConfigEnabled, _curIndex)).setInt(
                _portStates[_curIndex - 1].getEnabled() ? 1 : 2);
        na.addEntry(integervalue);
        (integervalue = new IntegerValue(getFailResult(),
                MibDefinitions.protConfigPriority, _curIndex)).setInt(
                _portStates[_curIndex - 1].getPriority());
        na.addEntry(integervalue);
        (integervalue = new IntegerValue(getFailResult(),
                MibDefinitions.protConfigWeight, _curIndex)).setInt(
                _portStates[_curIndex - 1].getWeight());
        na.addEntry(integervalue);
    }

    /**
     * The first part of the instance is 1-based, so instance 2 maps to _portStates[1]. values[0]
     * serves both as the ProtocolObject that carries the instance and as the enabled value. Each
     * field has its own try block, so a bad priority does not stop the weight from being read.
     */
    protected final void onStatus(Object values[]) {
        ProtocolObject protocolobject = (ProtocolObject) values[0];
        DottedValue dottedvalue = protocolobject.getInstance();
        int i = dottedvalue.getIntPart(0) - 1;
        IntegerValue integervalue;
        IntegerValue integervalue1;
        IntegerValue integervalue2;
        integervalue1 = (IntegerValue) values[0];
        try {
            // An entry whose countFor is zero may not be enabled. A request to enable it is turned
            // off and reported, and the third error argument gives the value used instead.
            int j = _portConfig.countFor(i) > 0 ? 1 : 0;
            boolean enabled = Publisher.toTruthValue(integervalue1.getValue());
            if (j == 0 && enabled) {
                enabled = false;
                addFormattedError(
                        Messages.invalidValueTitle.join(new String[0]),
                        (new StringBuffer()).append(Messages.conflictMessage.join(new String[0])).append(" ").append("'").append(
                                integervalue1.getValue()).append("'").toString(),
                        (new StringBuffer()).append("").append(false).toString());
            }
            _portStates[i].setEnabled(enabled);
        } catch (IllegalArgumentException illegalargumentexception) {
            _portStates[i].setEnabled(false);
            addFormattedError(
                    Messages.invalidValueTitle.join(new String[0]),
                    (new StringBuffer()).append("Invalid/Unknown'").append(
                            integervalue1.getValue()).append("'").toString(),
                    "false");
        }
        integervalue = (IntegerValue) values[1];
        try {
            _portStates[i].setPriority(integervalue.getValue());
        } catch (IllegalArgumentException illegalargumentexception1) {
            _portStates[i].setPriority(0);
            addFormattedError(
                    Messages.invalidChannelTitle.join(new String[0]),
                    (new StringBuffer()).append("Invalid/Unknown'").append(
                            integervalue.getValue()).append("'").toString(),
                    String.valueOf(0));
        }
        integervalue2 = (IntegerValue) values[2];
        try {
            _portStates[i].setWeight(integervalue2.getValue());
        } catch (IllegalArgumentException illegalargumentexception2) {
            _portStates[i].setWeight(0);
            addFormattedError(
                    Messages.invalidWeightTitle.join(new String[0]),
                    (new StringBuffer()).append("Invalid/Unknown'").append(
                            integervalue2.getValue()).append("'").toString(),
                    String.valueOf(0));
        }
    }

    /**
     * Entries are checked in index order, and a later entry that is already disabled is skipped.
     * So if entries 0 and 1 are both enabled and entry 1's slot is in entry 0's complement, entry
     * 0 stays enabled and entry 1 is disabled and reported. Only slots that report isChannel are
     * touched.
     */
    protected final void onStart2() {
        ProtectionMode protectionmode = _portConfig.getProtectionMode();
        for (int i = 0; i < _portStates.length; i++)
            if (_portStates[i].getEnabled()) {
                Slot slots[] = Slot
                        .fromIndex(i)
                        .complement(protectionmode);
                // Disable any enabled entry that conflicts with this one
                for (int j = 0; j < slots.length; j++) {
                    ConfigEntry portstateentry;
                    if (slots[j].isChannel()
                            && (portstateentry = _portStates[slots[j].getSlotIndex()]).getEnabled()) {
                        portstateentry.setEnabled(false);
                        addFormattedError(
                                (new StringBuffer()).append(slots[j].getLabel()).append(
                                        LocalizedText.rstpEnable.join(new String[0])).toString(),
                                Messages.disabledMessage.join(new String[0]),
                                "false");
                    }
                }

            }

        // The resolved entries are written back before the superclass step runs.
        _portConfig.applyEntries(_portStates);
        super.onStart2();
    }

    private int _numEntries;
    private int _lastIndex;
    private int _curIndex;
    private ConfigEntry _portStates[];
    private Monitorable _portConfig;
}
