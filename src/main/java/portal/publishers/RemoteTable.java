package portal.publishers;

/**
 * A table of values fetched from the radio by a remote query, as a service lookup hands it out.
 */
public interface RemoteTable extends Table {
}
