package bytes;

/** A window [pos, limit) of an array, linked into a Buffer's ring. */
public final class Segment {
    public final byte[] data;
    public final int pos;
    public final int limit;
    // shared: data is also held elsewhere, so it must not be written. owner: this segment may append to data.
    public final boolean shared;
    public final boolean owner;
    public Segment prev;
    public Segment next;

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /** Links segment in right after this one and returns it. */
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }
}
