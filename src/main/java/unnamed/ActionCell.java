package unnamed;

/**
 * Column info of a table column whose cells are action buttons.
 */
public abstract class ActionCell implements Expression {
}
