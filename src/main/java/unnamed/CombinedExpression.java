package unnamed;

/**
 * Two expressions joined into one: its object is the pair of their objects, its name and text
 * join theirs, and listeners hear about changes to either part.
 */
final class CombinedExpression implements Expression, ManagedObject {
    private final ManagedObject first;
    private final ManagedObject second;

    CombinedExpression(ManagedObject first, ManagedObject second) {
        this.first = first;
        this.second = second;
    }

    public final void addManagedObjectChangeListener(StateListener2 listener) {
        first.addManagedObjectChangeListener(listener);
        second.addManagedObjectChangeListener(listener);
    }

    public final void removeManagedObjectChangeListener(StateListener2 listener) {
        first.removeManagedObjectChangeListener(listener);
        second.removeManagedObjectChangeListener(listener);
    }

    /**
     * The objects of both parts, first then second.
     */
    public final Object getObject() {
        return new Object[] { first.getObject(), second.getObject() };
    }

    /**
     * Takes a two-element array, as getObject returns, and hands each element to its part.
     */
    public final void setObject(Object obj) {
        Object[] pair = (Object[]) obj;
        first.setObject(pair[0]);
        second.setObject(pair[1]);
    }

    public final String stringValue() {
        return first.stringValue() + " " + second.stringValue();
    }

    public final String getName() {
        return first.getName() + " " + second.getName();
    }
}
