/*
 * Listener that sets the stored value into the editor of the given RadioPublishedScalar on each
 * getSources() call.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class ValueSetter implements Refreshable3 {
    private Object value;
    private RadioPublishedScalar view;

    ValueSetter(RadioPublishedScalar view0, Object value0) {
        view = view0;
        value = value0;
    }

    public final void getSources() {
        view.editor.setValue(value);
    }
}
