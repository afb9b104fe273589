package metadata;

import java.nio.ByteBuffer;

/**
 * A table of the emoji metadata flatbuffer: position is where the table starts in buffer, and each
 * field is found through the table's vtable.
 */
public class MetadataTable {
    public int position;
    public ByteBuffer buffer;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    // The field's offset from position, or 0 when the table lacks the field
    public final int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    // Where the first element of the vector held in the field at offset starts
    public final int vectorStart(int offset) {
        int at = offset + position;
        return at + buffer.getInt(at) + 4;
    }

    public final int vectorLength(int offset) {
        int at = offset + position;
        return buffer.getInt(at + buffer.getInt(at));
    }
}
