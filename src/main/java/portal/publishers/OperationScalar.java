/*
 * Turns an Operation into a value source backed by a FunctionPublisher over the operation's
 * operands. Every read, write, state query and listener call goes to that publisher. Static
 * helpers wrap one operation or a whole list of them.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DescribedNode;
import unnamed.Refreshable3;

public final class OperationScalar
    implements DescribedNode, ValueSource2
{

    public OperationScalar(Operation operation)
    {
        // The choice of evaluator pair decides whether the publisher can ask the operation for a
        // result. Operations that are ResultProviders get the result-aware evaluators; the rest
        // get a plain adapter and applier.
        if(operation instanceof ResultProvider)
            view = new FunctionPublisher(new OperationEvaluator(this, operation), new InverseOperationEvaluator(this, operation), operation.getOperands());
        else
            view = new FunctionPublisher(new OperationAdapter(operation), new InverseOperationApplier(this, operation), operation.getOperands());
    }

    public final Object getValue()
    {
        return view.getValue();
    }

    public final boolean matches(Object obj)
    {
        return view.matches(obj);
    }

    public final boolean isEditable()
    {
        return view.isEditable();
    }

    public final boolean isVisible()
    {
        return view.isVisible();
    }

    public final ErrorList getState()
    {
        return view.getState();
    }

    public final void attach(Refreshable3 refreshable)
    {
        view.attach(refreshable);
    }

    public final void detach(Refreshable3 refreshable)
    {
        view.detach(refreshable);
    }

    public final boolean isActive()
    {
        return view.isActive();
    }

    public final String getDescription()
    {
        // The value is shown only when the view is editable; otherwise the description ends with
        // ": (bad)".
        if(view.isEditable())
            return view.getDescription() + ":" + view.getValue();
        else
            return view.getDescription() + ": (bad)";
    }

    public final Object[] getChildren()
    {
        return (new Object[] {
            view
        });
    }

    public final String toString()
    {
        return view.toString();
    }

    public static List wrapAll(List list)
    {
        List list1 = new ArrayList();
        Operation operation;
        // Each item must be an Operation; the new list keeps the input order, one scalar per
        // operation.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); list1.add(new OperationScalar(operation)))
            operation = (Operation)iterator.next();

        return list1;
    }

    public static ValueSource2 wrap(Operation operation)
    {
        return new OperationScalar(operation);
    }

    private final FunctionPublisher view;
}
