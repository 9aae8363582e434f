package wmt.common.app;

/**
 * An application that keeps the arguments it was started with, so that it can start again
 * with them.
 */
public interface CommandLineArgumentAcceptor {

    void setArgs(String[] args);
}
