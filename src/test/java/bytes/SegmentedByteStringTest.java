/*
 * Checks that a SegmentedByteString built from three padded arrays behaves exactly like a plain
 * ByteString of the same bytes. The comparisons cover equality both ways, hash, digests, text
 * forms, per-byte reads and bounds, and range comparisons. The test also checks that writing it
 * into a Buffer links segments that share the arrays rather than copying them.
 */
package bytes;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;

public class SegmentedByteStringTest {
    private static final String TEXT = "Hello, WORLD \u00fc!";
    private static final byte[] JOINED = TEXT.getBytes(StandardCharsets.UTF_8);
    /**
     * a holds 2 pad bytes, JOINED[0..4) and 3 pad bytes, 9 in all. b holds JOINED[4..9) and 1 pad
     * byte. c holds 4 pad bytes and the rest of JOINED.
     */
    private final byte[] a = pad(2, 0, 4, 3);
    private final byte[] b = pad(0, 4, 9, 1);
    private final byte[] c = pad(4, 9, JOINED.length, 0);
    // Windows a[2..6), b[0..5), c[4..]: JOINED, each array padded around its window.
    private final SegmentedByteString segmented = new SegmentedByteString(new byte[][] {a, b, c}, new int[] {4, 9, JOINED.length, 2, 0, 4});
    private final ByteString plain = new ByteString(JOINED.clone());

    /**
     * Fills with '#' first so any byte read from outside a window would differ from JOINED.
     */
    private static byte[] pad(int before, int from, int to, int after) {
        byte[] array = new byte[before + to - from + after];
        Arrays.fill(array, (byte) '#');
        System.arraycopy(JOINED, from, array, before, to - from);
        return array;
    }

    @Test
    public void readsExactlyAsTheJoinedBytes() {
        assertEquals(plain, segmented);
        assertEquals(segmented, plain);
        assertEquals(plain.hashCode(), segmented.hashCode());
        assertEquals(plain.digest("MD5"), segmented.digest("MD5"));
        assertEquals(plain.digest("SHA-256"), segmented.digest("SHA-256"));
        assertEquals(TEXT, segmented.utf8());
        assertEquals(Base64.getEncoder().encodeToString(JOINED), segmented.base64());
        // Only ASCII letters are lowered; the two-byte ü passes through unchanged.
        assertEquals("hello, world \u00fc!", segmented.toAsciiLowercase().utf8());
        assertEquals(plain.toString(), segmented.toString());
        assertArrayEquals(JOINED, segmented.toByteArray());
        for (int i = 0; i < JOINED.length; i++) {
            assertEquals(JOINED[i], segmented.getByte(i));
        }
        // Reading one past the last byte must throw, not return a pad byte.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> segmented.getByte(JOINED.length));
        byte[] changed = JOINED.clone();
        changed[changed.length - 1] = '?';
        assertNotEquals(new ByteString(changed), segmented);
    }

    @Test
    public void rangeEqualsFalseOutOfRange() {
        byte[] other = ("xx" + TEXT).getBytes(StandardCharsets.UTF_8);
        // other is TEXT shifted by two, so other[4] is JOINED[2]. Offset 2 against otherOffset 4
        // matches, and otherOffset 3 is off by one and does not.
        assertTrue(segmented.rangeEquals(2, 4, 10, other));
        assertFalse(segmented.rangeEquals(2, 3, 10, other));
        // Each case asks for bytes outside one side: a negative offset, a range past the segmented
        // end, a range past the end of other, or more bytes than either holds.
        assertFalse(segmented.rangeEquals(-1, 2, 3, other));
        assertFalse(segmented.rangeEquals(JOINED.length - 2, 2, 3, other));
        assertFalse(segmented.rangeEquals(0, other.length - 2, 3, other));
        assertFalse(segmented.rangeEquals(plain, JOINED.length + 1));
    }

    @Test
    public void writeLinksWindowsIntoTheRingWithoutCopying() {
        Buffer buffer = new Buffer();
        new ByteString(new byte[] {1, 2, 3}).write(buffer, 3);
        Segment head = buffer.head;
        // The buffer already holds 3 bytes, so writing the first 6 segmented bytes makes 9.
        segmented.write(buffer, 6);

        assertEquals(9, buffer.size);
        Segment first = head.next;
        Segment second = first.next;
        // The first new segment points into a itself: pos 2 to limit 6 gives JOINED[0..4).
        assertSame(a, first.data);
        assertEquals(2, first.pos);
        assertEquals(6, first.limit);
        assertSame(b, second.data);
        // The second takes only 2 of b's bytes, reaching the 6 requested. Its next is the head
        // again, closing the ring.
        assertEquals(0, second.pos);
        assertEquals(2, second.limit);
        assertSame(head, second.next);
        assertSame(second, head.prev);
        assertSame(first, second.prev);
    }
}
