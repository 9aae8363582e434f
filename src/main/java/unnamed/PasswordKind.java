/*
 * The three password kinds, ordinals 0 to 2. A Java enumeration, since the user dialog switches
 * on the kind.
 */
package unnamed;

/**
 * Type-safe enumeration of password kinds: a new user (both keys), the authentication key, or
 * the privacy key.
 */
public enum PasswordKind {
    add,
    authPwd,
    privPwd
}
