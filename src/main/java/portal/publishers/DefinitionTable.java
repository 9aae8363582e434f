package portal.publishers;

/**
 * A table whose rows and columns come from an object definition query.
 */
public interface DefinitionTable extends Table {
}
