/*
 * Managed service that supplies a ProtectionType through getResult.
 */
package unnamed;

public interface ResultProvider extends
        wmt.common.framework.ManagedService {
    wmt.common.framework.ProtectionType getResult();
}
