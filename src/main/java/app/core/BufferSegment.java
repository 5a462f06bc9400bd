/*
 * Holds byte segments of a fixed 8192-byte size, linked through next and prev into a circular
 * doubly linked list. Unread bytes lie between pos and limit. A segment created with its own array
 * is the owner, and only an owner may receive writes. share hands out a second view over the same
 * array and marks both segments shared, so neither one compacts that array. push, pop and writeTo
 * move segments and bytes through the ring.
 */
package app.core;

public final class BufferSegment
{
  /**
   * Next segment in the ring; a segment that is alone points to itself.
   */
  public BufferSegment next;
  public BufferSegment prev;
  public final byte[] data;
  /**
   * True only for segments that allocated their own array; the wrapping constructor sets it false.
   */
  public final boolean owner;
  /**
   * Set when another segment views the same array, which blocks compaction in writeTo.
   */
  public boolean shared;
  public int pos;
  public int limit;

  public BufferSegment()
  {
    data = new byte[8192];
    owner = true;
    shared = false;
  }

  public BufferSegment(byte[] paramArrayOfByte, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    data = paramArrayOfByte;
    pos = paramInt1;
    limit = paramInt2;
    shared = paramBoolean;
    owner = false;
  }

  public final BufferSegment pop()
  {
    BufferSegment localBufferSegment = this.next;
    // A segment whose next is itself is the only one in the ring, so popping it leaves an empty
    // ring and returns null.
    BufferSegment localResult = localBufferSegment != this ? localBufferSegment : null;
    this.prev.next = localBufferSegment;
    this.next.prev = this.prev;
    this.next = null;
    this.prev = null;
    return localResult;
  }

  public final BufferSegment share()
  {
    this.shared = true;
    return new BufferSegment(this.data, this.pos, this.limit, true);
  }

  public final void push(BufferSegment paramBufferSegment)
  {
    paramBufferSegment.prev = this;
    paramBufferSegment.next = this.next;
    this.next.prev = paramBufferSegment;
    this.next = paramBufferSegment;
  }

  /**
   * Moves paramInt unread bytes from this segment to the end of the sink. For example, a sink with
   * pos 3000 and limit 8000 given 500 bytes needs 8500 > 8192, so its 5000 unread bytes are
   * compacted to start at 0. Its limit then becomes 5500.
   */
  public final void writeTo(BufferSegment paramBufferSegment, int paramInt)
  {
    if (!paramBufferSegment.owner)
      throw new IllegalStateException("only owner can write");
    int i = paramBufferSegment.limit + paramInt;
    byte[] arrayOfByte = paramBufferSegment.data;
    if (i > 8192)
    {
      if (paramBufferSegment.shared)
        throw new IllegalArgumentException();
      // Even after compaction, the unread bytes plus the new ones must fit in one 8192-byte array.
      if (i - paramBufferSegment.pos > 8192)
        throw new IllegalArgumentException();
      // Move the sink's unread bytes to the front to make room.
      kotlin.collections.ArraysKt.copyInto(arrayOfByte, arrayOfByte, 0, paramBufferSegment.pos, paramBufferSegment.limit);
      paramBufferSegment.limit -= paramBufferSegment.pos;
      paramBufferSegment.pos = 0;
    }
    System.arraycopy(this.data, this.pos, arrayOfByte, paramBufferSegment.limit, this.pos + paramInt - this.pos);
    paramBufferSegment.limit += paramInt;
    this.pos += paramInt;
  }
}
