/*
 * A binary-tree node: a leaf holds an int value, and split makes it an inner node with two fresh
 * leaves at getChild index 0 and 1. A leaf valued 256 is terminal. split and setValue both set
 * assigned, which getValue asserts along with leafhood.
 */
package unnamed;

public final class TrieNode {
    boolean assigned = false;
    private TrieNode[] children;
    private int value;

    public final boolean isLeaf() {
        if (this.children == null) {
            return true;
        } else {
            return false;
        }
    }

    public final int getValue() {
        assert this.assigned;

        assert this.isLeaf();

        return this.value;
    }

    public final TrieNode getChild(int index) {
        return this.children[index];
    }

    public final boolean isTerminal() {
        assert this.isLeaf();

        if (this.value == 256) {
            return true;
        } else {
            return false;
        }
    }

    public final void split() {
        this.children = new TrieNode[2];

        for (int i = 0; i < this.children.length; ++i) {
            this.children[i] = new TrieNode();
        }

        this.assigned = true;
    }

    public final void setValue(int value) {
        this.value = value;
        this.assigned = true;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.isTerminal()) {
            sb.append("T");
        } else {
            sb.append(Integer.toHexString(this.getValue()));
        }

        sb.append(" ");
        // depth stays 0, so a leaf valued 65 prints "41 0" and a terminal leaf prints "T 0".
        int depth = 0;
        sb.append(depth);

        return sb.toString();
    }
}
