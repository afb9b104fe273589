package androidx.emoji2.text;

import app.template.TemplateDao;

import metadata.EmojiMetadataTable;
import metadata.MetadataTable;

/** One emoji of the metadata list that TemplateDao(Typeface, EmojiMetadataTable) indexes. */
public final class EmojiMetadata {
    public final TemplateDao repo;
    public final int index;

    public EmojiMetadata(TemplateDao repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    // The emoji's metadata item
    public MetadataTable getMetadataItem() {
        return ((EmojiMetadataTable) repo.database).item(index);
    }

    // How many codepoints the emoji has (field 16 of the item)
    public int getCodepointsLength() {
        MetadataTable item = getMetadataItem();
        int offset = item.fieldOffset(16);
        return offset == 0 ? 0 : item.vectorLength(offset);
    }

    public int codepointAt(int i) {
        MetadataTable item = getMetadataItem();
        return item.buffer.getInt(item.vectorStart(item.fieldOffset(16)) + i * 4);
    }
}
