package unnamed;

/**
 * Supplies the choices that a table cell offers, by column and row, as the link modes a port's
 * medium allows.
 */
interface LinkMode {

    Object[] getValues(int column, int row);
}
