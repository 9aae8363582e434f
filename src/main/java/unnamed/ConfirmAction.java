package unnamed;

final class ConfirmAction
implements Refreshable3 {
    private StateOwner owner;

    ConfirmAction(StateOwner owner) {
        this.owner = owner;
    }

    /**
     * A set target is given the value 1; an unset one is reset.
     */
    @Override
    public final void getSources() {
        if (this.owner.target.isSet()) {
            this.owner.target.matches(ValueHolder3.boxInt(1));
        } else {
            this.owner.target.reset();
        }
    }
}
