/*
 * Orders view models by ascending filter rank.
 */
package unnamed;

import java.util.Comparator;

final class NodeRankComparator implements Comparator
{
   NodeRankComparator( ColumnReorderer e )
   {
   }

   public int compare( Object o1, Object o2 )
   {
      ViewModel model1 = (ViewModel) o1;
      ViewModel model2 = (ViewModel) o2;
      // A rank of 2 against 5 gives -3, so the first model sorts earlier.
      return model1.getFilter().getRank() - model2.getFilter().getRank();
   }
}
