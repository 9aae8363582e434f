package wmt.common.framework;

/**
 * A key that a setting of the terminal holds as an octet string, written to it as its bytes.
 */
public interface ConfigurationKey
{
}
