package unnamed;

/**
 * The code trie that DecodingInputStream walks bit by bit, lowest bit of each input byte first.
 * The terminal's own code lengths are not known here, so this table is the plain one: a 0 bit
 * followed by the eight bits of a byte value, lowest first, gives that value, and a single 1 bit
 * is the terminal (256) that ends the current input byte.
 */
public final class CodeTable {
    private final TrieNode root = new TrieNode();

    public CodeTable() {
        this.root.split();
        this.root.getChild(1).setValue(256);
        for (int value = 0; value < 256; value++) {
            TrieNode node = this.root.getChild(0);
            for (int bit = 0; bit < 8; bit++) {
                if (node.isLeaf()) {
                    node.split();
                }
                node = node.getChild((value >> bit) & 0x1);
            }
            node.setValue(value);
        }
    }

    public final TrieNode getRoot() {
        return this.root;
    }
}
