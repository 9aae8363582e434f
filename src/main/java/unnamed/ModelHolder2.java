/*
 * Returns a cached text provider chosen by whether the resource is readable. Each kind is created
 * once, on first demand, from the resource state passed at that time. Later calls return the
 * cached instance even if a different resource is passed.
 */
package unnamed;

public final class ModelHolder2 {
    private ColumnLabelFormatter columnFormatter;
    private TypeTextProvider typeProvider;

    public final StatusTextProvider getCache(ResourceState modelProxy) {
        if (modelProxy.isReadable()) {
            if (this.typeProvider == null) {
                this.typeProvider = new TypeTextProvider(modelProxy.getState());
            }
            return this.typeProvider;
        } else {
            if (this.columnFormatter == null) {
                this.columnFormatter = new ColumnLabelFormatter(modelProxy);
            }
            return this.columnFormatter;
        }
    }
}
