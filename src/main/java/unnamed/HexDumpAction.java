package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;
import syviza.definition.MibDefinitions;

/**
 * A task that sends the bytes of a data block as an octet string value.
 *
 */
public final class HexDumpAction extends AbstractSessionTask {

    private final DataBlock data;

    /**
     * Constructor
     *
     * @param target the target of the task
     * @param data the data to send
     */
    public HexDumpAction(String label, AddressedTarget target, Locatable l,
                         DataBlock data) {
        super(label, target, l);
        
        ContextValidator.requireNonNull(data);
        this.data = data;
    }

    /**
     * Sends the payload bytes as they are under one octet-string entry.
     */
    protected void onSend(Transaction t) {
        OctetStringValue value = new OctetStringValue(getFailResult(), 
            MibDefinitions.licenseCertificate, 0);
            
        byte[] bytes = data.getPayload().getBytes();

        // dotted hex form of the bytes; built but not used
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // make it positive
            int bval = bytes[i] & 0xff;
            if (i > 0) {
                buf.append('.');
            }
            buf.append('$');
            // Pads to two hex digits: the byte 0x0a becomes "$0a".
            buf.append(StringUtils2.padLeft('0',
                Integer.toHexString(bval), 2));
        }  
        value.setBytes(bytes);
        t.addEntry(value);
    }
    
    /**
     * Always false.
     */
    protected boolean shouldRun() {
        return false;
    }
}
