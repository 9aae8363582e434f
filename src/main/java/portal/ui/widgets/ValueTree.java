package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

import unnamed.ContextValidator;
import unnamed.ReflectionUtil;
import unnamed.Expression;

/**
 * A tree of values that can be applied to a Swing tree model.
 */
public final class ValueTree implements Expression
{
	//=============
	// Constructors
	//=============

	/**
	 * Constructs a value tree.
	 *
	 * @param value - the value at this node.
	 * @param children - the sub points of the tree.
	 */
	public ValueTree(Object value, ValueTree... children)
	{
		// Children are copied into this node's own list; later changes to the array do not alter
		// the tree.
		_value = value;
		_children.addAll(Arrays.asList(children));
	}

	/**
	 * Constructs a value tree.
	 *
	 * @param value - the value at this node.
	 * @param list - the children.
	 */
	public ValueTree(Object value, List list)
	{
		_value = value;
		_children.addAll(list);
	}

	//============
	// Object Methods
	//============

	@Override public boolean equals(Object other)
	{
		// Equality and hashing are both field-wise, so two trees with equal values and children
		// compare equal.
		return ReflectionUtil.fieldsEqual(
			this,
			other);
	}

	@Override public int hashCode()
	{
		return ReflectionUtil.computeHashCode(this);
	}

	@Override public String toString()
	{
		var desc = new StringBuffer();
		toString(
			desc,
			0);
		return desc.toString();
	}

	/**
	 * Fills the given buffer with a description of the tree and its values.
	 *
	 * @param desc - the output for the tree description.
	 * @param level - the current indentation level.
	 */
	private void toString(StringBuffer desc, int level)
	{
		// Each level indents one space; a root with one child prints the root, then a new line,
		// then one space and the child.
		for (var x = 0; x < level; x++)
		{
			desc.append(" ");
		}
		desc.append(_value);
		desc.append("\n");
		for (var child: (List<ValueTree>) _children)
		{
			child.toString(
				desc,
				level + 1);
		}
	}

	//================
	// Accessors
	//================

	public List getChildren()
	{
		return _children;
	}

	public Object getValue()
	{
		return _value;
	}

	//===============
	// Public Methods
	//===============

	/**
	 * Updates the given model to match this tree, starting at its root.
	 *
	 * @param model - the model being updated.
	 */
	public void getChanges(DefaultTreeModel model)
	{
		getChanges(
			(DefaultMutableTreeNode)model.getRoot(),
			model);
	}

	/**
	 * Returns a new tree with the given value changed.
	 *
	 * @param target - the target value.
	 * @param value - the new value.
	 * @return a new tree with the given change.
	 */
	public ValueTree setNode(Object target, Object value)
	{
		var set = new ArrayList();
		// Only the first matching node on each path is replaced; its children are kept as they
		// are, and nothing below a match is searched.
		if (ContextValidator.equalsNullSafe(_value, target))
		{
			return new ValueTree(value, _children);
		}
		for (var child: (List<ValueTree>) _children)
		{
			set.add(child.setNode(
				target,
				value));
		}
		// Nodes that do not match are rebuilt too, so the result never shares node objects with
		// this tree.
		return new ValueTree(_value, set);
	}

	/**
	 * Updates the given node and its children in the model to match this tree.
	 *
	 * @param mutables - the node to update.
	 * @param model - the model.
	 */
	public void getChanges(DefaultMutableTreeNode mutables, DefaultTreeModel model)
	{
		// A node's value is written only when it differs, so unchanged nodes raise no model
		// events.
		if (!ContextValidator.equalsNullSafe(mutables.getUserObject(), _value))
		{
			model.valueForPathChanged(
				new TreePath(model.getPathToRoot(mutables)),
				_value);
		}
		// Extra children are removed from the end backwards, so the remaining indices stay valid.
		for (var star = mutables.getChildCount() - 1; star >= _children.size(); star--)
		{
			model.removeNodeFromParent(
				(DefaultMutableTreeNode)mutables.getChildAt(star));
		}
		for (var star = mutables.getChildCount(); star < _children.size(); star++)
		{
			// A new child node holds the child tree as its user object, not that tree's value; the
			// recursion below then replaces it with the value.
			model.insertNodeInto(
				new DefaultMutableTreeNode(
					_children.get(star),
					true),
				mutables,
				star);
		}
		// Once the counts match, each child is brought up to date recursively in position order.
		for (var star = 0; star < Math.min(mutables.getChildCount(), _children.size()); star++)
		{
			((ValueTree)_children.get(star)).getChanges(
				(DefaultMutableTreeNode)mutables.getChildAt(star),
				model);
		}
	}

	/**
	 * Builds a tree node holding the values of this tree.
	 *
	 * @return a new tree node.
	 */
	public MutableTreeNode getModel()
	{
		// Builds a fresh node tree each time, holding plain values rather than tree objects.
		var root = new DefaultMutableTreeNode(_value);
		for (var child: (List<ValueTree>) _children)
		{
			root.add(child.getModel());
		}
		return root;
	}

	//===============
	// Fields
	//===============

	/**
	 * The children of this node.
	 */
	private final List _children = new ArrayList();

	/**
	 * The value.
	 */
	private final Object _value;
}
