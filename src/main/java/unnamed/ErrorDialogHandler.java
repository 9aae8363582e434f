package unnamed;

import javax.swing.JOptionPane;

import wmt.common.app.AppInfo;

final class ErrorDialogHandler implements ObjectListener
{
    private static boolean assertionsDisabled;
    private ItemHandler handler;
    private PortalPublisherService model;
    
    static {
        // The flag comes from PortalPublisherService's assertion status, not this class's.
        assertionsDisabled = !PortalPublisherService.class.desiredAssertionStatus();
    }
    
    ErrorDialogHandler(final PortalPublisherService model, final ItemHandler handler) {
        super();
        this.model = model;
        this.handler = handler;
    }
    
    public final void onValue(final Object o) {
        // With assertions on, a disconnected model throws AssertionError; with them off, the value
        // is dropped and nothing is shown.
        if (!this.model.isConnected()) {
            // the model is expected to be connected here
            if (!ErrorDialogHandler.assertionsDisabled) {
                throw new AssertionError();
            }
        }
        else {
            final ItemType selectAddress;
            if ((selectAddress = this.model.selectAddress()) != null && !selectAddress.equals(ItemType.parse("0.0.0.0"))) {
                this.handler.handle(selectAddress);
            }
            else {
                // The text is the error prefix, a space and the product name, followed by two more
                // localized texts joined with no separator.
                JOptionPane.showMessageDialog(MainFrame.getFrame(), LocalizedText.errorPrefix.format(new String[0]) + " " + AppInfo.getProductName() + LocalizedText.toIduPartner.format(new String[0]) + Messages.errorHint.format(new String[0]), "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
