/*
 * Wraps one byte array for byte reads, UTF-8 and Base64 text, ASCII lowercasing, digests and
 * comparisons. Comparisons call the other string's rangeEquals, so a SegmentedByteString on either
 * side uses its own override, and write links the array into a Buffer without copying it.
 */
package bytes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * An immutable run of bytes held in one array. SegmentedByteString overrides every member to read
 * its windows instead.
 */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    private static final char[] BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public final byte[] data;
    // 0 means "not computed yet".
    public transient int cachedHash;

    public ByteString(byte[] data) {
        // The array is kept as given, not copied, so later writes to it by the caller show through
        // this string.
        this.data = data;
    }

    public int size() {
        return this.data.length;
    }

    public byte getByte(int pos) {
        return this.data[pos];
    }

    public byte[] internalArray() {
        return this.data;
    }

    public String utf8() {
        return new String(this.data, StandardCharsets.UTF_8);
    }

    // Written out because java.util.Base64 needs API 26 and the app runs from API 21.
    public String base64() {
        byte[] data = this.data;
        // Every 3 input bytes, or a final 1 or 2, become 4 characters: 4 bytes reserve (4+2)/3*4 =
        // 8.
        StringBuilder sb = new StringBuilder((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            int n = data.length - i;
            // Packs up to three bytes into 24 bits with missing bytes as zero; & 0xff keeps a
            // negative byte from setting the high bits.
            int bits = (data[i] & 0xff) << 16 | (n > 1 ? (data[i + 1] & 0xff) << 8 : 0) | (n > 2 ? data[i + 2] & 0xff : 0);
            sb.append(BASE64[bits >> 18 & 63]).append(BASE64[bits >> 12 & 63]);
            // A short last group is padded: with 4 bytes the second pass has n = 1 and gives two
            // characters plus "==", and n = 2 gives three plus "=".
            sb.append(n > 1 ? BASE64[bits >> 6 & 63] : '=').append(n > 2 ? BASE64[bits & 63] : '=');
        }
        return sb.toString();
    }

    public ByteString toAsciiLowercase() {
        byte[] lower = this.data.clone();
        for (int i = 0; i < lower.length; i++) {
            // Bytes from non-ASCII input are negative and never match, so only the 26 ASCII
            // capitals change.
            if (lower[i] >= 'A' && lower[i] <= 'Z') {
                lower[i] += 'a' - 'A';
            }
        }
        return new ByteString(lower);
    }

    public ByteString digest(String algorithm) {
        try {
            return new ByteString(MessageDigest.getInstance(algorithm).digest(this.data));
        } catch (NoSuchAlgorithmException e) {
            // Escapes unwrapped, as in SegmentedByteString.
            throw sneakyThrow(e);
        }
    }

    /** Whether this string's bytes at offset equal other's at otherOffset, for byteCount bytes. */
    public boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
        // Out-of-range offsets return false rather than throwing; the byte loop runs only after
        // both ranges are checked.
        return offset >= 0 && offset <= this.data.length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && ByteArrays.arrayRangeEquals(offset, otherOffset, byteCount, this.data, other);
    }

    /** Whether the first byteCount bytes of this and other are equal. */
    public boolean rangeEquals(ByteString other, int byteCount) {
        return other.rangeEquals(0, 0, byteCount, this.data);
    }

    /** Appends the first byteCount bytes to buffer, sharing this string's array. */
    public void write(Buffer buffer, int byteCount) {
        // The segment shares data and does not own it, so the buffer will not write into this
        // string's bytes.
        Segment segment = new Segment(this.data, 0, byteCount, true, false);
        if (buffer.head == null) {
            segment.prev = segment;
            segment.next = segment;
            buffer.head = segment;
        } else {
            // head.prev is the last segment of the ring, so push appends at the tail.
            buffer.head.prev.push(segment);
        }
        buffer.size += byteCount;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || ((other instanceof ByteString) && ((ByteString) other).size() == this.data.length
                && ((ByteString) other).rangeEquals(0, 0, this.data.length, this.data));
    }

    @Override
    public int hashCode() {
        int result = this.cachedHash;
        // 0 doubles as the unset mark, so a string whose hash is really 0 recomputes it on each
        // call.
        if (result == 0) {
            result = Arrays.hashCode(this.data);
            this.cachedHash = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[size=").append(this.data.length).append(" hex=");
        for (byte b : this.data) {
            // Two lowercase hex digits per byte; >> 4 then & 15 drops the sign bits, so -1 prints
            // as ff.
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.append(']').toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so a checked exception leaves without a throws clause;
        // returning RuntimeException lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
