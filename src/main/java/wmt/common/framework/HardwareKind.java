package wmt.common.framework;

/**
 * The hardware kind of status code.
 */
final class HardwareKind extends KindType
{
    HardwareKind(String name, int code)
    {
        super(name, code);
    }
}
