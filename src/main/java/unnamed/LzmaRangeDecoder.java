/*
 * Decodes a range-coded bit stream, with adaptive 11-bit probabilities held in caller-owned int
 * arrays. Input is read through a 16 KB buffer. Every decode method goes through decodeBit, which
 * narrows range and code and shifts in a new byte whenever range drops below 2^24. The tree and
 * length helpers combine single bits into multi-bit values.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

final class LzmaRangeDecoder {
  private InputStream input;

  int range;

  int code;

  private byte buffer[];

  private int bufferLength;

  private int bufferPos;

  LzmaRangeDecoder(InputStream inputStream) throws IOException {
    buffer = new byte[16384];
    bufferLength = 0;
    bufferPos = 0;
    input = inputStream;
    code = 0;
    // -1 is all 32 bits set, so the unsigned range starts at its widest, 0xFFFFFFFF.
    range = -1;

    // Five bytes are shifted into a 32-bit int, so the first byte is pushed out entirely and only
    // the last four form code.
    for (int i = 0; i < 5; i++) {
      code = (code << 8) | readByte();
    }
  }

  final int readByte() throws IOException {
    if (bufferLength == bufferPos) {
      bufferLength = input.read(buffer);
      bufferPos = 0;
      // A read that returns -1 at end of stream, or 0, is treated as corrupt input.
      if (bufferLength < 1) {
        throw new LoadException("LZMA : Data Error");
      }
    }
    return buffer[bufferPos++] & 0xFF;
  }

  final int decodeBit(int[] probs, int index) throws IOException {
    // Probabilities are scaled so that 2048 means 1.0; for example, with range 0xFFFFFFFF and a
    // prob of 1024, bound is about half the range.
    int bound = (range >>> 11) * probs[index];
    // Masking to long compares code and bound as unsigned 32-bit values.
    if ((code & 0xffffffffL) < (bound & 0xffffffffL)) {
      range = bound;
      probs[index] += (2048 - probs[index]) >>> 5; // bit 0: raise the probability of 0
      if ((range & 0xff000000) == 0)
      {
        code = (code << 8) | readByte();
        range <<= 8;
      }
      return 0;
    } else {
      range -= bound;
      code -= bound;
      probs[index] -= probs[index] >>> 5; // bit 1: lower the probability of 0
      if ((range & 0xff000000) == 0) {
        code = (code << 8) | readByte();
        range <<= 8;
      }
      return 1;
    }
  }

  final int decodeDirectBits(int[] probs, int index, int numBits)
      throws IOException {
    // Bit-tree decode: the leading 1 marks the tree node. For example, with numBits 3 the result
    // ends between 8 and 15, and subtracting 8 gives 0..7. Probabilities index+1 through index+7
    // are used.
    int result = 1;

    for (int i = numBits; i > 0; i--) {
      result = (result + result) + decodeBit(probs, index + result);
    }
    return result - (1 << numBits);
  }

  final int decodeReverseBitTree(int[] probs, int index, int size)
      throws IOException {
    // Bits are placed least significant first while the tree index k still walks from the root.
    int result = 0;
    int k = 1;

    for (int i = 0; i < size; i++) {
      int direction = decodeBit(probs, index + k);
      k += k + direction;
      result |= direction << i;
    }
    return result;
  }

  final int decodeLength(int[] probs, int index, int posState)
      throws IOException {
    // The first choice bit selects the low tree: 8 probabilities per posState starting at index+2,
    // giving 0..7.
    if (decodeBit(probs, index) == 0) {
      return decodeDirectBits(probs, index + 2 + (posState << 3), 3);
    }
    if (decodeBit(probs, index + 1) == 0) {
      // The second choice bit selects the mid trees at index+130, giving 8..15, or else the single
      // 256-entry tree at index+258, giving 16..271.
      return 8 + decodeDirectBits(probs, index + 130 + (posState << 3), 3);
    } else {
      return 16 + decodeDirectBits(probs, index + 258, 8);
    }
  }
}
