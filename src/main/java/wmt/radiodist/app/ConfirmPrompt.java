package wmt.radiodist.app;

/**
 * The warning that a ConfirmDialog shows: the refresher that raised it and its message.
 */
final class ConfirmPrompt
{
    final LabelRefresher owner;

    final String message;

    ConfirmPrompt(LabelRefresher owner, String message)
    {
        this.owner = owner;
        this.message = message;
    }
}
