package metadata;

import java.nio.ByteBuffer;

/** The root table of the emoji metadata flatbuffer: field 6 is the list of metadata items. */
public class EmojiMetadataTable extends MetadataTable {
    public EmojiMetadataTable(ByteBuffer buffer, int position) {
        super(buffer, position);
    }

    // The item at index of the list
    public final MetadataTable item(int index) {
        int at = vectorStart(fieldOffset(6)) + index * 4;
        return new MetadataTable(buffer, at + buffer.getInt(at));
    }
}
