/*
 * Static byte-array copy helper that takes its arguments destination offset first.
 */
package arrays;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Copies source[startIndex, endIndex) into destination at destinationOffset. */
    public static void copyInto(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        // The length is endIndex - startIndex, so start 2 and end 5 copy 3 bytes; bad bounds throw
        // IndexOutOfBoundsException from arraycopy.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
