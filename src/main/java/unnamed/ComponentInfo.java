/*
 * Describes one component in a context and cannot be changed after construction: its expected and
 * detected unit types, a status tree keyed by scope, and a ghosted flag. getAnyComponentType
 * prefers the expected type and falls back to the detected one. getId and isGood build on that
 * type and on the overall status. Equality and hashing are handed to ReflectionUtil.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.StatusScope;
import wmt.common.framework.UnitType;

public final class ComponentInfo
    implements Expression {

    public UnitType getExpectedComponentType() {
        return this._expectedComponentType;
    }

    public UnitType getDetectedComponentType() {
        return this._detectedComponentType;
    }

    /**
     * Standalone and DEFAULT types give only the type name. Any other type adds a space and the
     * context's channel number, so a type named "Card" on channel 3 gives "Card 3".
     */
    public String getId() {
        UnitType componentType = this.getAnyComponentType();
        if (componentType.isStandalone()) {
            return componentType.getName();
        }
        else if (componentType == UnitType.DEFAULT) {
            return componentType.getName();
        }
        return new StringBuffer()
            .append(componentType.getName()).append(" ")
            .append(ChannelStatusBundle.getChannelNumber(this._contextId)).toString();
    }

    /**
     * The detected type is used only when the expected type is UNSPECIFIED.
     */
    public UnitType getAnyComponentType() {
        return this
            ._expectedComponentType == UnitType.UNSPECIFIED
            ? this._detectedComponentType
            : this._expectedComponentType;
    }

    /**
     * equals is called on the detected type, so that type must not be null here.
     */
    public boolean isDetectedExpected() {
        return this._detectedComponentType.equals(this._expectedComponentType);
    }

    public ContextId getContextId() {
        return this._contextId;
    }

    /**
     * Reads the entry for the OVERALL scope from the status tree.
     */
    public StatusLevel getStatus() {
        return this._moduleStatus
            .get(StatusScope.OVERALL);
    }

    public ScopedMap getStatusTree() {
        return this._moduleStatus;
    }

    public boolean isGhosted() {
        return this._ghosted;
    }

    public int hashCode(){
        return ReflectionUtil.computeHashCode(this);
    }

    public boolean equals(Object obj) {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    /**
     * True only when the detected type equals the expected type and the overall status reports
     * complete.
     */
    public boolean isGood(){
        return this.isDetectedExpected() && getStatus().isComplete();
    }

    public ComponentInfo(
        ContextId contextId, UnitType expectedType, UnitType detectedType,
        ScopedMap statusTree, boolean ghosted) {
        super();
        this._contextId = contextId;
        this._expectedComponentType = expectedType;
        this._detectedComponentType = detectedType;
        this._moduleStatus = statusTree;
        this._ghosted = ghosted;
    }

    private final ContextId _contextId;
    private final UnitType _expectedComponentType;
    private final UnitType _detectedComponentType;
    private final ScopedMap _moduleStatus;
    private final boolean _ghosted;
}
