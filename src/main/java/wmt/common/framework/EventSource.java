package wmt.common.framework;

/**
 * Anything that reports events under an event OID.
 */
public interface EventSource
{
    EventOID getOid();
}
