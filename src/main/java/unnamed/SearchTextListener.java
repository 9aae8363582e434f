/*
 * Keeps the owner's text value filtered by the search field. Every document event, whether an
 * insert, a removal or an attribute change, rebuilds the filter from the field's whole current
 * text, so no kind of edit leaves an old filter in place.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import portal.publishers.SubstringFilter;

final class SearchTextListener implements DocumentListener {
    private FilterPanel owner;

    private SearchTextListener(FilterPanel panel, byte unused) {
        this.owner = panel;
    }

    public final void removeUpdate(DocumentEvent event) {
        this.onTextChanged();
    }

    public final void insertUpdate(DocumentEvent event) {
        this.onTextChanged();
    }

    public final void changedUpdate(DocumentEvent event) {
        this.onTextChanged();
    }

    private void onTextChanged() {
	String text = this.owner.searchField.getText();
	SubstringFilter filter = new SubstringFilter(text);
	// With a list selection, the substring filter is joined in a CompositeFilter with a
	// StringMatcher for the selected string; with no selection, the substring filter is set alone.
	if (this.owner.listValue.getValue() != null) {
	    String selection = (String)this.owner.listValue.getValue();
	    StringMatcher matcher = new StringMatcher(this.owner,selection);
            CompositeFilter combined = new CompositeFilter(filter,matcher);
            this.owner.textValue.setFilter(combined);
	} else {
            this.owner.textValue.setFilter(filter);
	}
    }

    SearchTextListener(FilterPanel panel) {
        this(panel,((byte)0));
    }
}
