package unnamed;

/**
 * A row model that holds the bound fields of one instance.
 */
public interface ValueSupplier3 {

    BindingSet getValue();
}
