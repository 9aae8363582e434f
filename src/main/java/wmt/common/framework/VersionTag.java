package wmt.common.framework;

/**
 * The protection plan that a ring's wrap configuration is built under, as its host gives it: the
 * ring plans that wrap the traffic, the revertive one that returns it to the primary path once
 * that path recovers and the non-revertive one that leaves it wrapped on the secondary. The
 * protection plans (ProtectionType) are the tags; they are compared by identity.
 */
public interface VersionTag
{
    VersionTag WRAP_PRIMARY = ProtectionType.REVERTIVE.withRingContext();

    VersionTag WRAP_SECONDARY = ProtectionType.NON_REVERTIVE.withRingContext();
}
