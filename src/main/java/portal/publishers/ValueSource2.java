package portal.publishers;

public interface ValueSource2 extends PublishedValue2 {
    /**
     * The current value. It is only meaningful while isEditable() is true.
     */
    Object getValue();

    boolean matches(Object condition);
}
