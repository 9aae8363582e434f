package unnamed;

/**
 * Defines the set of actions that can occur with a file name conflict: <code>Overwrite</code>,
 * <code>Append</code> and <code>Cancel</code>.
 * <p>Overwrite causes the existing file to be replaced with the new file.</p>
 * <p>Append causes a number to be appended to a file's name to prevent a file name conflict.</p>
 */

final public class ConflictAction extends EnumBase
{
   /** Save the file via an overwrite. */
   public final static ConflictAction Overwrite = new ConflictAction("Overwrite", 0);

   /** Saves the file by appending a number to the file. */
   public final static ConflictAction Append    = new ConflictAction("Append", 1);

   /** Save action should be cancelled. */
   public final static ConflictAction Cancel    = new ConflictAction("Cancel", 2);

   /**
    * The ordinals must stay 0, 1 and 2, in the same order as the array registered below.
    */
   private ConflictAction(final String label, final int ordinal)
   {
      super(label, ordinal);
   }

   /**
    * This runs after the three constants are initialised in declaration order, so the array holds
    * all three values and never null.
    */
   static
   {
      EnumBase.register(new ConflictAction[]{Overwrite, Append, Cancel}, ConflictAction.class);
   }
}
