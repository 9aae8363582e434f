package unnamed;

/**
 * Takes the entries of one nested level of a stored description, an array's elements or a map's
 * fields; opening a nested array or map hands back the handler of that level.
 */
public interface EntryHandler
{
}
