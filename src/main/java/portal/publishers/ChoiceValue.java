/*
 * Presents several value sources as one node. Reads, state and listener wiring go through a
 * PublishedValue driven by a ChoicePublisher, while writes go straight to the first source that
 * reports itself editable.
 */
package portal.publishers;

import unnamed.Refreshable3;
import unnamed.ValueNode;

/** Publishes the value of the first editable source among several choices. */
public final class ChoiceValue implements ValueNode, ValueSource2 {

    public ChoiceValue(ValueSource2... sources) {
        choices = sources;
        binding = new PublishedValue(sources, new ChoicePublisher(this, sources));
        binding.markDirty();
    }

    public ChoiceValue(ValueSource2 source, Object object) {
        // Pairs the given source with a ConstantValue holding object as the second choice.
        this(new ValueSource2[]{source, new ConstantValue(object)});
    }

    final PublishedValue binding;

    private final ValueSource2[] choices;

    public final Object getValue() {
        return binding.getValue();
    }

    public final boolean matches(Object v) {
        // Only the first editable choice receives v: with choices (fixed, editable A, editable B),
        // A gets it and B is untouched, and with none editable the result is false.
        for (ValueSource2 src : choices) {
            if (src.isEditable()) {
                return src.matches(v);
            }
        }
        return false;
    }

    public final boolean isEditable() {
        return binding.isEditable();
    }

    public final boolean isVisible() {
        return binding.isVisible();
    }

    public final ErrorList getState() {
        // While the binding is editable, an empty error list is reported, whatever the binding's
        // own state holds.
        return binding.isEditable() ? ErrorList.EMPTY : binding.getState();
    }

    public final void attach(Refreshable3 m) {
        binding.attach(m);
    }

    public final void detach(Refreshable3 m) {
        binding.detach(m);
    }

    public final boolean isActive() {
        return binding.isActive();
    }

    public final String getDescription() {
        return null;
    }

    public final Object[] getChildren() {
        return binding.getChildren();
    }

}
