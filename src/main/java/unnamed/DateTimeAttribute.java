package unnamed;

import java.util.Date;
import java.util.TimeZone;

import wmt.common.framework.ErrorDetail;
import wmt.common.framework.InvalidValueException;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import syviza.definition.ObjectDef;

/**
 * Bound field holding a date together with its time zone.
 */
public final class DateTimeAttribute implements BoundField {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private final ObservableValue value;
    private final String name;
    private final DateAndTimeValueInterface sensor;
    private final ObjectDef definition;
    private final DottedValue index;
    /**
     * Starts as UTC. Each value read replaces it with the zone of that value.
     */
    private TimeZone zone = UTC;

    /**
     * Binds this DateTimeAttribute to the item associated with the given
     * object definition and index.
     *
     * @param name the name of this item
     * @param definition the protocol object definition for this item
     * @param index the value that defines the index of this item
     */
    public DateTimeAttribute(String name, ObjectDef definition, DottedValue index) {
        this(name, definition, index, null);
    }

    /**
     * Binds this DateTimeAttribute to the item associated with the given
     * object definition and index. When values are set, they are converted to
     * the time zone of the given sensor. Otherwise, the DateTimeAttribute
     * keeps the time zone of the value read.
     *
     * @param name the name of this item
     * @param definition the protocol object definition for this item
     * @param index the value that defines the index of this item
     * @param sensor a sensor that determines the TimeZone to use when setting
     * the value
     */
    public DateTimeAttribute(String name, ObjectDef definition, DottedValue index, DateAndTimeValueInterface sensor) {
        this.definition = definition;
        this.index = index;
        this.name = name;
        this.sensor = sensor;

        // Starts at the epoch in UTC until the first value is read.
        value = new ObservableValue(this, ZonedDate.class, defaultValue());
    }

    public final void setDaBase(ProtocolObject object) throws InvalidValueException {
        try {
            assert object.getObjectType().equals(definition);

            // Bytes that cannot be parsed go to the default value instead.
            ZonedDate date = Publisher.decodeDateAndTime(((OctetStringValue) object).getBytes2());
            zone = date.getTimeZone();
            value.setRawValue(date);
        } catch (IllegalArgumentException e) {
            String locale = object.getName();
            ZonedDate date = defaultValue();
            zone = date.getTimeZone();
            // When isModified is true, which isReadOnly also reports, the default is stored
            // silently. Otherwise it is set as a change and an InvalidValueException is thrown
            // with the message.
            if (value.isModified()) {
                value.setRawValue(date);
            } else {

                // The message names the object and gives the replacement date in full, including
                // milliseconds and the zone.
                String message = new StringBuffer().append(Messages.invalidValue.format(new String[0])).append(" ")
                    .append(locale)
                    .append(Messages.replacedWith.format(new String[0])).append(" ")
                    .append(LabelFormatter.format(date.getDate(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)",
                        date.getTimeZone(), false))
                    .append(".").toString();

                value.setValue(date);
                throw new InvalidValueException(message, new ErrorDetail(false, message));

            }
        }
    }

    public final ProtocolObject getDaBase(ContextId context) {
        ProtocolObject object;
        (object = ObjectDefinitionRegistry.createModelFor(definition, index, context)).setValue(
            new ZonedDate((ZonedDate) value.getValue(), zone));

        return object;
    }

    public final String getName() {
        return name;
    }

    public final void addManagedObjectChangeListener(StateListener2 listener) {
        value.addListener(listener);
    }

    public final void removeManagedObjectChangeListener(StateListener2 listener) {
        value.removeListener(listener);
    }

    public final ZonedDate getValue() {
        return (ZonedDate) value.getValue();
    }

    /**
     * Read-only is stored in the value's modified flag, so the two always move together.
     */
    public final void setReadOnly(boolean on) {
        value.setModified(on);
    }

    public final boolean isReadOnly() {
        return value.isModified();
    }

    /**
     * Commits the value after it has been written.
     */
    public final void wrote() {
        value.commit();
    }

    public final String stringValue() {
        return getValue().toString();
    }

    public final Object getObject() {
        return getValue();
    }

    public final void setObject(Object object) {
        ZonedDate date = (ZonedDate) object;

        // With a sensor, the date is moved into the sensor's zone unless the two zones already
        // have the same rules. Without a sensor the zone of the given value is kept.
        if (sensor != null) {
            assert sensor.isDaylightTime();

            TimeZone timeZone;
            if (!date.getTimeZone().hasSameRules(timeZone = sensor.getTimeZone2())) {
                date = new ZonedDate(date.getDate(), timeZone);
            }
        }

        // Stores a new ZonedDate made from the date, not the object passed in.
        value.setValue(new ZonedDate(date));
    }

    private static ZonedDate defaultValue() {
        return new ZonedDate(new Date(0L), UTC);
    }

}
