package unnamed;

/**
 * The settings a property dialog is opened with; a publisher hands the current one to the
 * dialog's launcher, which passes it on unchanged.
 */
public final class DialogSettings
{
}
