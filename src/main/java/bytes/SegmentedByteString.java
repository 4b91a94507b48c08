/*
 * Represents one byte sequence spread over several byte arrays without joining them. It answers
 * size, byte lookup, equality, hashing, digests and buffer writes by walking the arrays in order
 * through a shared directory. For segment i, directory[i] is the cumulative end offset and
 * directory[segments.length + i] is where its bytes start inside segments[i]. Text conversions and
 * lowercasing first flatten the bytes with toByteArray and hand them to a plain ByteString.
 * Lookups by logical position find their segment through IoFunctions.segmentIndex.
 */
package bytes;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import arrays.ArrayUtils;
import checks.NullChecks;
import iosupport.IoFunctions;

public final class SegmentedByteString extends ByteString {
    /**
     * Backing arrays in logical order; only the slice that directory describes is read from each
     * array.
     */
    public final transient byte[][] segments;
    // Cumulative end offsets of the segments, followed by each segment's start position.
    public final transient int[] directory;

    /**
     * The inherited data is set to the shared empty array, and the overrides here read segments
     * and directory instead; both arrays are stored as given.
     */
    public SegmentedByteString(byte[][] segments, int[] directory) {
        super(ByteString.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final String utf8() {
        return new ByteString(toByteArray()).utf8();
    }

    @Override
    public final boolean equals(Object other) {
        // Checks identity first, then size, and only then compares segment by segment, so strings
        // of different lengths never reach the byte comparison.
        return other == this || ((other instanceof ByteString) && ((ByteString) other).size() == size() && rangeEquals((ByteString) other, size()));
    }

    @Override
    public final String base64() {
        return new ByteString(toByteArray()).base64();
    }

    @Override
    public final int hashCode() {
        // Polynomial hash starting at 1, computing result * 31 + byte over all bytes in order;
        // bytes {1, 2} give 1*31+1 = 32, then 32*31+2 = 994. A result of 0 counts as not yet
        // computed, so a zero hash is recomputed on every call.
        int result = this.cachedHash;
        if (result == 0) {
            byte[][] segments = this.segments;
            int segmentIndex = 0;
            int previousOffset = 0;
            result = 1;
            for (byte[] segment : segments) {
                int segmentPos = this.directory[segments.length + segmentIndex];
                int nextOffset = this.directory[segmentIndex];
                // The end index in the array is the segment's length (the difference of cumulative
                // offsets) plus its start; with directory {3, 5, 4, 0}, segment 0 reads indexes
                // 4..6 and segment 1 reads 0..1.
                int limit = (nextOffset - previousOffset) + segmentPos;
                while (segmentPos < limit) {
                    result = (result * 31) + segment[segmentPos];
                    segmentPos++;
                }
                previousOffset = nextOffset;
                segmentIndex++;
            }
            this.cachedHash = result;
        }
        return result;
    }

    @Override
    public final boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
        NullChecks.checkParameter(other, "other");
        // A range outside either array yields false instead of an exception; the bound is written
        // as size() - byteCount rather than offset + byteCount.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int endOffset = offset + byteCount;
        int segmentIndex = IoFunctions.segmentIndex(this, offset);
        while (offset < endOffset) {
            int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int segmentSize = this.directory[segmentIndex] - segmentOffset;
            int segmentPos = this.directory[this.segments.length + segmentIndex];
            // Bytes taken from this segment, clipped at endOffset: with ends {3, 5}, offset 2 and
            // byteCount 3, the first pass takes min(5, 3) - 2 = 1 byte and the next takes min(5,
            // 5) - 3 = 2.
            int count = Math.min(endOffset, segmentSize + segmentOffset) - offset;
            // offset - segmentOffset + segmentPos turns the logical offset into an index inside
            // this segment's array.
            if (!ByteArrays.arrayRangeEquals(offset - segmentOffset + segmentPos, otherOffset, count, this.segments[segmentIndex], other)) {
                return false;
            }
            otherOffset += count;
            offset += count;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public final boolean rangeEquals(ByteString other, int byteCount) {
        NullChecks.checkParameter(other, "other");
        // Compares the first byteCount bytes of both strings, returning false when this one is
        // shorter; bounds on other are left to its own rangeEquals.
        if (size() - byteCount < 0) {
            return false;
        }
        int endOffset = byteCount;
        int segmentIndex = IoFunctions.segmentIndex(this, 0);
        int offset = 0;
        int otherOffset = 0;
        while (offset < endOffset) {
            int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int segmentSize = this.directory[segmentIndex] - segmentOffset;
            int segmentPos = this.directory[this.segments.length + segmentIndex];
            int count = Math.min(endOffset, segmentSize + segmentOffset) - offset;
            // Each slice is handed to the other string, with the other's offset first and the
            // index in this segment second.
            if (!other.rangeEquals(otherOffset, offset - segmentOffset + segmentPos, count, this.segments[segmentIndex])) {
                return false;
            }
            otherOffset += count;
            offset += count;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public final ByteString toAsciiLowercase() {
        return new ByteString(toByteArray()).toAsciiLowercase();
    }

    @Override
    public final void write(Buffer buffer, int byteCount) {
        NullChecks.checkParameter(buffer, "buffer");
        int endOffset = byteCount;
        int segmentIndex = IoFunctions.segmentIndex(this, 0);
        int offset = 0;
        while (offset < endOffset) {
            int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int segmentSize = this.directory[segmentIndex] - segmentOffset;
            int segmentStart = this.directory[this.segments.length + segmentIndex];
            int count = Math.min(endOffset, segmentSize + segmentOffset) - offset;
            int segmentPos = offset - segmentOffset + segmentStart;
            byte[] data = this.segments[segmentIndex];
            // Shares the segment's bytes with the buffer instead of copying them.
            Segment newSegment = new Segment(data, segmentPos, segmentPos + count, true, false);
            Segment head = buffer.head;
            // An empty buffer gets the new segment as a one-element circular list whose next and
            // prev point to itself.
            if (head == null) {
                newSegment.prev = newSegment;
                newSegment.next = newSegment;
                buffer.head = newSegment;
            } else {
                // In the circular list head.prev is the tail, so pushing there appends the slice
                // at the end.
                Segment tail = head.prev;
                NullChecks.checkNotNull(tail);
                tail.push(newSegment);
            }
            offset += count;
            segmentIndex++;
        }
        // The buffer size is raised once, by the full byteCount, after all slices are linked.
        buffer.size += (long) byteCount;
    }

    public final byte[] toByteArray() {
        // Copies each segment's slice, in order, into a new array of size() bytes; callers receive
        // a fresh copy.
        byte[] result = new byte[size()];
        byte[][] segments = this.segments;
        int segmentCount = segments.length;
        int segmentIndex = 0;
        int previousOffset = 0;
        int resultPos = 0;
        while (segmentIndex < segmentCount) {
            int segmentPos = this.directory[segmentCount + segmentIndex];
            int nextOffset = this.directory[segmentIndex];
            int count = nextOffset - previousOffset;
            ArrayUtils.copyInto(resultPos, segmentPos, segmentPos + count, segments[segmentIndex], result);
            resultPos += count;
            segmentIndex++;
            previousOffset = nextOffset;
        }
        return result;
    }

    @Override
    public final String toString() {
        return new ByteString(toByteArray()).toString();
    }

    @Override
    public final ByteString digest(String algorithm) {
        try {
            // An unknown algorithm name raises NoSuchAlgorithmException, which is rethrown
            // unchecked further down.
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            byte[][] segments = this.segments;
            int segmentIndex = 0;
            int previousOffset = 0;
            for (byte[] segment : segments) {
                int segmentPos = this.directory[segments.length + segmentIndex];
                int nextOffset = this.directory[segmentIndex];
                // Each slice is fed to the digest in place, so no flattened copy is made.
                messageDigest.update(segment, segmentPos, nextOffset - previousOffset);
                previousOffset = nextOffset;
                segmentIndex++;
            }
            byte[] digestBytes = messageDigest.digest();
            NullChecks.checkNotNull(digestBytes);
            return new ByteString(digestBytes);
        } catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final int size() {
        // The last cumulative end offset is the total length, so at least one segment must exist.
        return this.directory[this.segments.length - 1];
    }

    @Override
    public final byte[] internalArray() {
        return toByteArray();
    }

    @Override
    public final byte getByte(int pos) {
        // The bounds check takes the size straight from the directory; e.g. ends {3, 5} and pos 4
        // select segment 1, offset 3, and read index 4 - 3 + its start.
        ByteArrays.checkOffsetAndCount(this.directory[this.segments.length - 1], pos, 1L);
        int segmentIndex = IoFunctions.segmentIndex(this, pos);
        int segmentOffset = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
        byte[][] segments = this.segments;
        return segments[segmentIndex][(pos - segmentOffset) + this.directory[segments.length + segmentIndex]];
    }

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception propagates as it is; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
