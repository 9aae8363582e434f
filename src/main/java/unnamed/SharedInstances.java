package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shared settings that the combo box cell editors start from. A settings value is a list of
 * parts; deriving or combining one with another and an extra part gives a new value holding the
 * parts of both and the extra one, and leaves the shared values as they are.
 */
final class SharedInstances
{
	/** The base settings every combo editor starts from. */
	static final EditorSettings firstHolder = new EditorSettings(Collections.singletonList("combo"));
	/** The settings of an editor whose items are typed in. */
	static final EditorSettings secondHolder = new EditorSettings(Collections.singletonList("editable"));
	/** The settings of an editor whose items are chosen from a list. */
	static final EditorSettings thirdHolder = new EditorSettings(Collections.singletonList("choice"));

	private SharedInstances()
	{
	}

	/** An unchangeable list of settings parts. */
	static final class EditorSettings
	{
		private final List parts;

		EditorSettings(List parts)
		{
			this.parts = Collections.unmodifiableList(new ArrayList(parts));
		}

		EditorSettings derive(EditorSettings other, Object extra)
		{
			List merged = new ArrayList(parts);
			merged.addAll(other.parts);
			merged.add(extra);
			return new EditorSettings(merged);
		}

		EditorSettings combine(EditorSettings other, Object extra)
		{
			return derive(other, extra);
		}

		List getParts()
		{
			return parts;
		}

		public String toString()
		{
			return parts.toString();
		}
	}
}
