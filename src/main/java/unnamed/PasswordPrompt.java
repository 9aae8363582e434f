/*
 * Contract for checking a user name against a password held as a char array, with a separate clear
 * operation.
 */
package unnamed;

public interface PasswordPrompt
{
	boolean check(String userName, char[] userPassword);

	void clear();
}
