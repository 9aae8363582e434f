package unnamed;

/**
 * Shows the progress of a long operation such as a commit. update takes the state (0 started,
 * 1 running, 2 done, -1 failed) and the percentage done; finish ends the operation.
 */
public interface ProgressIndicator
{
   void update(int state, int percent);

   void finish();
}
