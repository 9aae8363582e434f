package wmt.common.framework;

/**
 * How a result operation over a protection plan runs: with a single value for the pair, whose
 * looked-up size is pushed back, or, for the plan whose two paths carry their own values, on the
 * pair of operations, each inverted in turn; the operation's evaluation takes it as its context.
 * The protection plans (ProtectionType) are the modes; they are compared by identity.
 */
public interface ExecutionMode
{
    /** The plan whose two paths carry their own values. */
    ExecutionMode PAIRED = ProtectionType.SPLIT;

    /** Whether the plan keeps one value for both of its paths. */
    boolean isSingleValued();

    /** Whether the plan is in force, so the pair's channels are laid out together. */
    boolean isActive();
}
