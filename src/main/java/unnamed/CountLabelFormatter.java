package unnamed;

/**
 * Formats a count as a label followed by the number.
 */
final class CountLabelFormatter implements portal.publishers.Transformer2 {

    CountLabelFormatter(ConnectionPanel owner) {
    }

    /**
     * For example, a count of 5 gives the prefix text, a space, and then 5.
     */
    public final Object transform(Object value) {
        IntHolder bi = (IntHolder) value;
        return new StringBuffer().append(Messages.countPrefix.format(new String[0])).append(" ")
            .append(bi.intValue()).toString();
    }
}
