/*
 * Copies a value source's text into a status label and its tooltip each time getSources is called,
 * using a single space while the source has no value.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class LabelUpdater2 implements Refreshable3
{
    private ValueSource2 textSource;
    private StatusLabelView view;
    
    LabelUpdater2(final StatusLabelView view, final ValueSource2 textSource) {
        this.view = view;
        this.textSource = textSource;
    }
    
    @Override
    public final void getSources() {
        String str;
        if (this.textSource.hasValue()) {
            str = (String) this.textSource.getValue();
        }
        else {
            str = " ";
        }
        this.view.label.setText(str);
        StatusLabelView.updateToolTip(this.view, str);
    }
}
