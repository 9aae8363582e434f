package portal.publishers;

/**
 * An operation whose result can be edited: inverse writes the edited result back into the
 * operands, so that operate gives it again.
 */
public interface InvertibleOperation extends Operation {
}
