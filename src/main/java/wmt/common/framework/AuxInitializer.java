package wmt.common.framework;

/**
 * One of the initializers that InterfaceType's static block creates, once, after its constants and
 * before its lookup table: this one stands for the aux interface type, whose constant is built by
 * then.
 */
final class AuxInitializer
{
    AuxInitializer()
    {
    }
}
