/*
 * Describes one named value for display: its format, description, editability, value and index,
 * plus a local DisplayLabel and an optional parent label set later. Text and priority come from
 * the local label unless its text is null, in which case the parent's are used.
 */
package unnamed;

import java.text.Format;

public final class ValueDescriptor {
    private final String name;
    private final Format format;
    private final String description;
    private final boolean editable;
    private final Object value;
    private final int index;
    private DisplayLabel parentLabel;
    private final DisplayLabel localLabel;

    public ValueDescriptor(String name, Format format) {
        // Both short constructors supply no description and no value, mark the value not editable,
        // and use a new DisplayLabel(0, null) as the local label.
        this( name, format, null, false, null, 0, new DisplayLabel( 0, null ) );
    }
    
    public ValueDescriptor(String name, Format format, int index) {
        this( name, format, null, false, null, index, new DisplayLabel( 0, null ) );
    }

    public ValueDescriptor(String name, Format format, String description, boolean editable, Object value, int index, DisplayLabel label) {
        localLabel = label;
        
        assert name != null;
        this.name = name;
        this.format = format;
        this.description = description;
        this.editable = editable;
        this.value = value;
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final String getName() {
        return name;
    }

    public final DisplayLabel getParentLabel() {
        return parentLabel;
    }

    public final void setParentLabel(DisplayLabel label) {
        parentLabel = label;
    }

    public final String toString() {
        return name;
    }
    
    /**
     * Equality uses only the name and the local label, ignoring format, value, index and parent
     * label; hashCode sums the same two hashes so that it stays consistent with equals.
     */
    public final boolean equals(Object obj) {
        if( this == obj )
            return true;
        if( obj == null || getClass() != obj.getClass() )
            return false;
        else {
            ValueDescriptor desc = (ValueDescriptor)obj;
            return localLabel.equals( desc.localLabel ) && name.equals( desc.name );
        }
    }

    public final int hashCode() {
        return name.hashCode() + localLabel.hashCode();
    }

    public final Format getFormat() {
        return format;
    }

    public final String getDescription() {
        return description;
    }
    
    public final boolean isEditable() {
        return editable;
    }
    
    public final Object getValue() {
        return value;
    }

    public final String getText() {
        // When the local text is null, the parent label must be set, or this throws
        // NullPointerException.
        return localLabel.text == null ? parentLabel.text : localLabel.text;
    }

    public final int getPriority() {
        // Unlike getText, this tolerates a missing parent by falling back to the local priority.
        return localLabel.text == null && parentLabel != null ? parentLabel.priority : localLabel.priority;
    }

    /**
     * The unit shown after the value: the suffix of a decimal format, such as " ms"; empty for
     * other formats.
     */
    public final String getUnits() {
        if (format instanceof java.text.DecimalFormat) {
            return ((java.text.DecimalFormat) format).getPositiveSuffix().trim();
        }
        return "";
    }
}
