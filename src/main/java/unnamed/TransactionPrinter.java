package unnamed;

final
class TransactionPrinter
    implements PortEventListener
{
    public final
    void onEvent (final ResultEvent resultEvent)
    {
        // Only code 0 counts as success; every other code prints the failure line.
        if (resultEvent.getCode() == 0)
        {
            System.out.println (LocalizedText.transactionOk.format (new String[0]));
        }
        else
        {
            System.out.println ("Transaction all effed up");
        }
    }

    /**
     * The byte argument only tells this constructor apart; the panel is not stored.
     */
    private TransactionPrinter (final SnmpUserPanel snmpUserPanel, final byte b)
    {
        super();
    }

    TransactionPrinter (final SnmpUserPanel snmpUserPanel0)
    {
        this (snmpUserPanel0, (byte) 0);
    }
}
