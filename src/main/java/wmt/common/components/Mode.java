/*
 * Typesafe enumeration with two shared instances, SINGLE and MULTIPLE, compared by identity. The
 * private constructor prevents further instances.
 */
package wmt.common.components;

public final class Mode {
    public static final Mode SINGLE = new Mode(0);
    public static final Mode MULTIPLE = new Mode(1);

    private Mode(int ordinal) {
    }
}
