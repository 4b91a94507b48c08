package iosupport;

import bytes.SegmentedByteString;

public final class IoFunctions {
    private IoFunctions() {
    }

    /** Index of the segment holding byte pos: the first whose running end offset is past pos. */
    public static int segmentIndex(SegmentedByteString string, int pos) {
        int low = 0;
        int high = string.segments.length - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (string.directory[mid] > pos) {
                high = mid;
            } else {
                low = mid + 1;
            }
        }
        return low;
    }

    /**
     * Whether an AssertionError from closing a socket is only a report of a failed close (it wraps
     * the underlying failure as its cause), so it can be logged. A bare assertion is a real fault.
     */
    public static boolean isLoggableAssertion(AssertionError e) {
        return e.getCause() != null;
    }
}
