package wmt.common.app;

/**
 * Thrown when the terminal's object definitions, or a value decoded with them, are not valid.
 */
public class DefinitionException extends RuntimeException {

    public DefinitionException() {
        super();
    }

    public DefinitionException(String message) {
        super(message);
    }
}
