package unnamed;

/**
 * Maps a boolean source to a notice text: empty when the source is true, otherwise the
 * strong-security message.
 */
final class ConditionalText2 implements portal.publishers.Evaluator2 {
    private portal.publishers.ValueSource2 source;

    /**
     * Wraps the given publisher to map to localized text
     *
     * @param panel
     * @param source the boolean source deciding whether the text is shown
     */
    ConditionalText2(SnmpUserPanel panel, portal.publishers.ValueSource2 source) {
        this.source = source;
    }

    /**
     * Maps the boolean view to localized text.
     *
     * @param inputs
     * @return the text
     */
    public final Object evaluate(portal.publishers.ValueSource2[] inputs) {
        // The source must publish a non-null Boolean; null fails on unboxing.
        if ((Boolean) source.getValue()) {
            return "";
        }

        return LocalizedText.onlyAvailableStrongSecurity.format(new String[0]);
    } // evaluate( Object[] )
}
