package wmt.common.framework;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What a capability lookup picks a unit's fields by: the fields of a unit without protection
 * (BASIC, DETAIL) and those of a protected one (PROTECTION, the list of the protected plans). The
 * protection plans and the link kinds are field groups; they are compared by identity.
 */
public interface FieldGroup
{
    FieldGroup BASIC = ProtectionType.NONE;

    FieldGroup DETAIL = ProtectionType.UNPROTECTED;

    List PROTECTION = Collections.unmodifiableList(Arrays.asList(new FieldGroup[] {
            ProtectionType.REVERTIVE, ProtectionType.NON_REVERTIVE, ProtectionType.MANUAL,
            ProtectionType.SPLIT, ProtectionType.COMBINED, ProtectionType.MERGED,
            ProtectionType.STANDARD, ProtectionType.ETH_PAIR, LinkKind.REMOTE_PROTECTED }));
}
