/*
 * One choice that a mode offers; NONE stands for no choice, when neither the selected nor the
 * stored choice is offered any more.
 */
package wmt.common.framework;

public final class Choice
{
    public static final Choice NONE = new Choice("");

    private final String name;

    private Choice(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
