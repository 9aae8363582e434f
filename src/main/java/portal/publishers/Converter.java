package portal.publishers;

/**
 * Transformer that can also map a value back toward its source.
 */
public interface Converter extends Transformer2 {
    public abstract Object forward(Object obj);
}
