package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.ValueTree;
import wmt.common.framework.AlarmDefinition;
import wmt.common.framework.EventOID;
import wmt.common.framework.Severity;

/**
 * The alarm tree of a context: a root node for the context whose children are the alarms the
 * radio reports raised, each an AlarmStateEntry; the root is raised while any child is. The tree
 * can be limited to the alarms of one event group, reduced to whether any of them is raised, and
 * written as the tooltip labels of its raised alarms.
 */
public final class AlarmTreePublisher
{
    /** The state flags of a raised alarm. */
    private static final int RAISED = 1;

    private AlarmTreePublisher()
    {
    }

    /** The alarm tree of every raised alarm of the scope. */
    public static ValueSource2 create(Scope scope)
    {
        return create(scope, null);
    }

    /** The alarm tree of the raised alarms of the scope that belong to the group. */
    public static ValueSource2 create(Scope scope, EventGroup group)
    {
        ActiveAlarmsTable alarms = new ActiveAlarmsTable(scope, (byte) 0);
        String name = scope.getContext().getKind().getDisplayName();
        return new FunctionPublisher(new TreeBuilder(alarms, oidsOf(group), name), alarms);
    }

    /** True while any alarm of the group is raised in the scope. */
    public static ValueSource2 createForFilter(Scope scope, EventGroup group)
    {
        ValueSource2 tree = create(scope, group);
        return new FunctionPublisher(tree, new RaisedFunction(tree));
    }

    /**
     * The tooltip labels of the raised alarms of the tree that the filter, the value of the second
     * source, accepts.
     */
    public static ValueSource2 combine(ValueSource2 tree, ValueSource2 filter)
    {
        return new FunctionPublisher(tree, filter, new LabelsFunction(tree, filter));
    }

    /**
     * One tooltip label for each raised alarm of the tree that the filter accepts, in tree order:
     * the alarm's name with the icon of its severity. An empty string while the tree has no value.
     */
    public static String toXml(ValueSource2 tree, ObjectFilter filter)
    {
        StringBuffer buffer = new StringBuffer();
        if (tree.hasValue())
        {
            appendLabels(buffer, (ValueTree) tree.getValue(), filter);
        }
        return buffer.toString();
    }

    /** The event ids of the alarms listed in the first column of the table. */
    public static Set alarmOids(Table table)
    {
        Set oids = new HashSet();
        if (!table.isEditable() || table.getColumns().length == 0)
        {
            return oids;
        }
        for (int i = 0; i < table.getRowCount(); i++)
        {
            Object value = table.getValue(i, table.getColumns()[0]);
            if (value instanceof AlarmView)
            {
                oids.add(((AlarmView) value).getEventOID());
            }
            else if (value instanceof AlarmStateEntry)
            {
                oids.add(((AlarmStateEntry) value).getAlarmInstance().getEventOID());
            }
            else if (value instanceof EventRecord)
            {
                oids.add(((EventRecord) value).getEventOID());
            }
        }
        return oids;
    }

    /** Shows the raised alarms of the scope as the panel's tooltip while the panel is showing. */
    public static void bind(Scope scope, JPanel panel)
    {
        ValueSource2 tree = create(scope);
        new ShowingBinder().bind(tree, panel, new TooltipUpdater(tree, panel));
    }

    private static Set oidsOf(EventGroup group)
    {
        if (group == null)
        {
            return null;
        }
        Set oids = new HashSet();
        for (Iterator iterator = group.getEvents().iterator(); iterator.hasNext();)
        {
            oids.add(((AlarmDefinition) iterator.next()).getOid());
        }
        return oids;
    }

    private static void appendLabels(StringBuffer buffer, ValueTree node, ObjectFilter filter)
    {
        AlarmStateEntry entry = (AlarmStateEntry) node.getValue();
        if (node.getChildren().isEmpty() && entry.isRaised())
        {
            EventRecord alarm = entry.getAlarmInstance();
            if (filter.applies(alarm.getView()))
            {
                buffer.append("<label value=\"").append(escape(alarm.getName())).append("\" icon=\"")
                    .append(alarm.getSeverity().getIconDescriptor().getName()).append("\"/>");
            }
        }
        for (Iterator iterator = node.getChildren().iterator(); iterator.hasNext();)
        {
            appendLabels(buffer, (ValueTree) iterator.next(), filter);
        }
    }

    private static String escape(String text)
    {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '"')
                buffer.append("&quot;");
            else if (c == '<')
                buffer.append("&lt;");
            else if (c == '>')
                buffer.append("&gt;");
            else if (c == '&')
                buffer.append("&amp;");
            else
                buffer.append(c);
        }
        return buffer.toString();
    }

    /**
     * Builds the tree from the rows of the active alarms table, keeping only the alarms of the
     * given event ids where there are any.
     */
    private static final class TreeBuilder implements Evaluator2
    {
        private final ActiveAlarmsTable alarms;
        private final Set oids;
        private final String name;

        TreeBuilder(ActiveAlarmsTable alarms, Set oids, String name)
        {
            this.alarms = alarms;
            this.oids = oids;
            this.name = name;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            List children = new ArrayList();
            for (int i = 0; i < alarms.getRowCount(); i++)
            {
                AlarmView view = (AlarmView) alarms.getValue(i, ActiveAlarmsTable.alarmColumn);
                if (oids == null || oids.contains(view.getEventOID()))
                {
                    children.add(new ValueTree(new AlarmStateEntry(view.getDefinition(), RAISED, RAISED, true,
                        view.getOverride())));
                }
            }
            int state = children.isEmpty() ? 0 : RAISED;
            AlarmDefinition root = new AlarmDefinition(new EventOID("1"), name, 0, true, Severity.CLEARED, null);
            return new ValueTree(new AlarmStateEntry(root, state, state, children.isEmpty(), null), children);
        }
    }

    /** True while the root of the tree is raised. */
    private static final class RaisedFunction implements Evaluator2
    {
        private final ValueSource2 tree;

        RaisedFunction(ValueSource2 tree)
        {
            this.tree = tree;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            return CalendarFormatter.toBoolean(((AlarmStateEntry) ((ValueTree) tree.getValue()).getValue()).isRaised());
        }
    }

    /** The tooltip labels of the tree through the filter held by the second source. */
    private static final class LabelsFunction implements Evaluator2
    {
        private final ValueSource2 tree;
        private final ValueSource2 filter;

        LabelsFunction(ValueSource2 tree, ValueSource2 filter)
        {
            this.tree = tree;
            this.filter = filter;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            return toXml(tree, (ObjectFilter) filter.getValue());
        }
    }

    /** Sets the panel's tooltip to the raised alarms of the tree, or none while there are none. */
    private static final class TooltipUpdater implements Refreshable3
    {
        private final ValueSource2 tree;
        private final JPanel panel;

        TooltipUpdater(ValueSource2 tree, JPanel panel)
        {
            this.tree = tree;
            this.panel = panel;
        }

        public final void getSources()
        {
            String labels = toXml(tree, new AcceptAllFilter());
            panel.setToolTipText(labels.length() == 0 ? null : "<tooltip>" + labels + "</tooltip>");
        }
    }
}
