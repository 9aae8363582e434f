package wmt.common.framework;

/**
 * A model node that can be protected, with the protection type it runs under.
 */
public interface ProtectedNode extends ModelNode, ProtectableModel, ComponentBridge
{
}
