package bytes;

/** Bytes held in a circular list of segments. */
public final class Buffer {
    // First segment of the ring, null when empty.
    public Segment head;
    public long size;
}
