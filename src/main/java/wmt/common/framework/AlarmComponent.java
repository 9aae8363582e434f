package wmt.common.framework;

/**
 * Service whose alarm status and availability details can be queried.
 */
public interface AlarmComponent extends ManagedService {

    /**
     * Reports whether an alarm status can currently be given for this component.
     */
    boolean isAlarmStatusAvailble();

    IconLabel getAvailabilityDetails();

    boolean isComponentChecking();
}
