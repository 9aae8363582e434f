/*
 * Refresh callback that copies a value source into the LabelWidget2's label. When the source has a
 * value, it is cast to EnumBase and its label text is shown; otherwise the text becomes empty.
 */
package portal.ui.widgets;

import unnamed.EnumBase;
import unnamed.Refreshable3;

import portal.publishers.ValueSource2;

final class LabelTextUpdater implements Refreshable3 {
    private ValueSource2 observable;
    private LabelWidget2 holder;

    LabelTextUpdater(LabelWidget2 labelPanel, ValueSource2 observable) {
        super();
        this.holder = labelPanel;
        this.observable = observable;
    }

    public void getSources() {
        if (this.observable.hasValue()) {
            this.holder.label.setText(((EnumBase) this.observable.getValue()).getLabel());
        } else {
            this.holder.label.setText("");
        }

    }
}
