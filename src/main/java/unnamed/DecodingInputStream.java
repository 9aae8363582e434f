/*
 * Input stream that, while decoding is on, reads input bits lowest first and walks a CodeTable
 * trie, returning one value per leaf and carrying a partly walked code across input bytes. With
 * decoding off it passes bytes straight through. mark and reset save and restore the bit position
 * and the counters together with the underlying stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class DecodingInputStream extends FlagInputStream {

	private CodeTable decoder = new CodeTable();
	private final InputStream input;
	/**
	 * 8 means no bits of currentByte are left, so the next bit step reads a fresh input byte.
	 */
	private int bitCount = 8;
	private byte currentByte;
	private int bytesRead;
	private int decodedCount;
	private boolean decoding = true;
	private int markBitCount;
	private byte markCurrentByte;
	private int markBytesRead;
	private int markDecodedCount;
	private boolean markDecoding;

	public DecodingInputStream(InputStream inputStream) {
		this.input = inputStream;
	}

	public final int read() throws IOException {
		if (!this.decoding) {
			this.bytesRead++;
			this.decodedCount++;
			return this.input.read();
		}
		TrieNode trieNode = this.decoder.getRoot();
		while (true) {
			if (this.bitCount == 8) {
				int bite = this.input.read();
				if (bite == -1) {
					return -1;
				}
				this.bitCount = 0;
				this.bytesRead++;
				this.currentByte = (byte)bite;
			}
			trieNode = trieNode.getChild(this.currentByte & 0x1);
			// Only the low bit is ever read, and at most eight shifts are made per byte, so the
			// sign bits that a byte shift brings in are never used.
			this.currentByte >>= 1;
			this.bitCount++;
			if (trieNode.isLeaf()) {
				if (!trieNode.isTerminal()) {
					break;
				}
				// a terminal leaf ends the current byte: restart from the root with the next input byte
				trieNode = this.decoder.getRoot();
				this.bitCount = 8;
			}
		}
		this.decodedCount++;
		return trieNode.getValue();
	}

	/**
	 * Reports 1 when bits remain in the current byte or the input has data; this is not a count of
	 * values.
	 */
	public final int available() throws IOException {
		if ((this.bitCount != 8) || (this.input.available() != 0)) {
			return 1;
		}
		return 0;
	}

	public final void mark(int i) {
		this.input.mark(i << 1);
		this.markBitCount = this.bitCount;
		this.markCurrentByte = this.currentByte;
		this.markBytesRead = this.bytesRead;
		this.markDecodedCount = this.decodedCount;
		this.markDecoding = this.decoding;
	}

	public final void reset() throws IOException {
		this.input.reset();
		this.bitCount = this.markBitCount;
		this.currentByte = this.markCurrentByte;
		this.bytesRead = this.markBytesRead;
		this.decodedCount = this.markDecodedCount;
		this.decoding = this.markDecoding;
	}

	public final boolean markSupported() {
		return this.input.markSupported();
	}

	public final void close() throws IOException {
		this.input.close();
	}

	/**
	 * Setting bitCount to 8 drops the unread bits, so the next read in either mode starts on a
	 * fresh input byte.
	 */
	public final void setFlag(boolean flag) {
		this.decoding = flag;
		this.bitCount = 8;
	}
}
