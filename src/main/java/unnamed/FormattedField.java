package unnamed;

import java.text.Format;

/**
 * A field whose value is shown as text through a format that can be replaced.
 */
public interface FormattedField
{
    Format getFormat();

    void setFormat(Format format);

    /** The value as the format shows it. */
    String stringValue();
}
