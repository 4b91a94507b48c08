package bytes;

public final class ByteArrays {
    private ByteArrays() {
    }

    /** Whether a[aOffset..] and b[bOffset..] hold the same byteCount bytes; the ranges must be in bounds. */
    public static boolean arrayRangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        for (int i = 0; i < byteCount; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
