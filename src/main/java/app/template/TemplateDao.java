/*
 * Acts as several unrelated helpers that share four untyped fields, whose contents depend on which
 * constructor was used. With a RoomDatabase it runs template and entry inserts, full-table and
 * by-id deletes, and a query that maps each row of templates back to a Template. The other
 * constructors fill the fields with one of these: a dependency map for cycle-checked ordering, an
 * emoji metadata table turned into a codepoint array and lookup tree, or object sources combined
 * into a TaskScheduler. The fields can also hold operating system properties that are checked
 * before building. Each method casts the fields to the types it needs, so it must be called on an
 * instance built for that use.
 */
package app.template;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;

import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.EmojiNode;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.templates.TemplateType;

import collection.LookupMap;


import events.EventRepository;

import factories.ObjectFactory;

import java.util.ArrayList;
import java.util.HashSet;

import metadata.EmojiMetadataTable;
import metadata.MetadataTable;

import persistence.DaoInsertionAdapter;
import persistence.DaoStatement;
import persistence.DatabaseStatement;
import persistence.Entry;

import pools.RecyclePool;

import providers.ObjectSource;

import report.OperatingSystemData;

import scheduling.SchedulerSettings;
import scheduling.TaskScheduler;

import statements.TemplateDaoStatement;

import time.TimeSource;

public final class TemplateDao implements ObjectFactory {
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object deleteByIdAdapter;

    /**
     * Only kind 2 fills the fields, with a pool, a LookupMap of dependency edges read by visit, a
     * list and a set. Any other kind leaves all four fields null.
     */
    public TemplateDao(int kind) {
        if (kind != 2) {
            return;
        }
        this.database = new RecyclePool(10, 1);
        this.insertAdapter = new LookupMap();
        this.deleteAdapter = new ArrayList<>();
        this.deleteByIdAdapter = new HashSet<>();
    }

    // kind selects which set of adapters is bound to the database
    public TemplateDao(RoomDatabase db, int kind) {
        // Any kind other than 4 binds a DaoInsertionAdapter plus a TemplateDaoStatement and a
        // DaoStatement. Kind 4 binds a differently configured adapter and two DatabaseStatement
        // objects.
        if (kind != 4) {
            this.database = db;
            this.insertAdapter = new DaoInsertionAdapter(this, db, 9);
            this.deleteAdapter = new TemplateDaoStatement(this, db, 1);
            this.deleteByIdAdapter = new DaoStatement(this, db, 2);
            return;
        }
        this.database = db;
        this.insertAdapter = new DaoInsertionAdapter(this, db, 4);
        this.deleteByIdAdapter = new DatabaseStatement(db, 0);
        this.deleteAdapter = new DatabaseStatement(db, 1);
    }

    // Builds the codepoint array and the lookup tree from the metadata table
    public TemplateDao(Typeface typeface, EmojiMetadataTable metadataList) {
        this.deleteByIdAdapter = typeface;
        this.database = metadataList;
        this.deleteAdapter = new EmojiNode(1024);
        // The field offset is relative to the table's position. The int found there is itself an
        // offset to the vector, whose first int is its element count. An absent field (offset 0)
        // counts as zero.
        MetadataTable table = (EmojiMetadataTable) this.database;
        int offset = table.fieldOffset(6);
        int length;
        if (offset != 0) {
            int vectorStart = offset + table.position;
            int vectorPosition = table.buffer.getInt(vectorStart) + vectorStart;
            length = table.buffer.getInt(vectorPosition);
        } else {
            length = 0;
        }
        // Two chars per entry leave room for a surrogate pair, since Character.toChars writes one
        // char for a BMP codepoint and two for a supplementary one such as U+1F600.
        this.insertAdapter = new char[length * 2];
        MetadataTable listTable = (EmojiMetadataTable) this.database;
        int listOffset = listTable.fieldOffset(6);
        int count;
        if (listOffset != 0) {
            int vectorStart = listOffset + listTable.position;
            int vectorPosition = listTable.buffer.getInt(vectorStart) + vectorStart;
            count = listTable.buffer.getInt(vectorPosition);
        } else {
            count = 0;
        }
        for (int i = 0; i < count; i++) {
            EmojiMetadata metadata = new EmojiMetadata(this, i);
            MetadataTable entryTable = metadata.getMetadataItem();
            int idOffset = entryTable.fieldOffset(4);
            // Entry i writes its id starting at index i * 2, and an absent id field writes
            // codepoint 0.
            Character.toChars(idOffset != 0 ? entryTable.buffer.getInt(idOffset + entryTable.position) : 0, (char[]) this.insertAdapter, i * 2);
            // The end index passed to the tree is getCodepointsLength() - 1, so a zero length would
            // give -1.
            boolean hasCodepoints = metadata.getCodepointsLength() > 0;
            com.bumptech.glide.util.Preconditions.checkArgument(hasCodepoints, "invalid metadata codepoint length");
            ((EmojiNode) this.deleteAdapter).put(metadata, 0, metadata.getCodepointsLength() - 1);
        }
    }

    // Depth-first visit that appends each node after its dependencies
    public final void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already emitted are skipped, so a node reached by two paths appears only once.
        if (!arrayList.contains(obj)) {
            // The set holds only the nodes on the current recursion path, so meeting one again
            // means a cycle. For example, if A needs B and B needs A, visiting A marks A, visits
            // B, marks B, then reaches A while it is still marked and throws.
            if (hashSet.contains(obj)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            } else {
                hashSet.add(obj);
                ArrayList edges = (ArrayList) ((LookupMap) this.insertAdapter).getOrDefault(obj, null);
                if (edges != null) {
                    int size = edges.size();
                    for (int i = 0; i < size; i++) {
                        visit(edges.get(i), arrayList, hashSet);
                    }
                }
                // Removing the mark before appending lets later paths reach this node without a
                // false cycle report. Appending after the edges are visited puts dependencies
                // first.
                hashSet.remove(obj);
                arrayList.add(obj);
            }
        }
    }

    public final void insert(Template template) {
        RoomDatabase db = (RoomDatabase) this.database;
        // Room rejects database work on the main thread. The transaction is marked successful only
        // after the insert returns, so an exception leaves it to roll back in endTransaction.
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.insertAdapter).insert(template);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final ArrayList<Template> getAll() {
        // The query takes no bind arguments, hence zero. It is released in the finally block along
        // with the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM templates", 0);
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Column indexes are looked up by name once, and a missing column throws before any
            // row is read.
            int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "typeTemp");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "amountWater");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "isAdd");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "active");
            ArrayList templates = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String typeTemp = cursor.isNull(column3) ? null : cursor.getString(column3);
                Integer amountWater = cursor.isNull(column4) ? null : Integer.valueOf(cursor.getInt(column4));
                // The stored enum name maps to DEFAULT or ADD. A null name gives a null type, and
                // any other text throws.
                String typeName = cursor.getString(column5);
                TemplateType templateType = null;
                if (typeName != null) {
                    if (typeName.equals("DEFAULT")) {
                        templateType = TemplateType.DEFAULT;
                    } else if (typeName.equals("ADD")) {
                        templateType = TemplateType.ADD;
                    } else {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(typeName));
                    }
                }
                // Booleans are stored as integers, so any nonzero value means true.
                boolean isAdd = cursor.getInt(column6) != 0;
                Template template = new Template(cursor.getInt(column1), cursor.getInt(column2), typeTemp, amountWater, templateType, isAdd);
                // active is not a constructor parameter, so it is copied from its column after
                // construction.
                template.active = cursor.getInt(column7) != 0;
                templates.add(template);
            }
            return templates;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // Collects the names of all unset properties before building
    public final OperatingSystemData build() {
        // Each missing property appends its name with a leading space. For example, a missing
        // platform and jailbroken flag yield "Missing required properties: platform jailbroken".
        String str = ((Integer) this.database) == null ? " platform" : "";
        if (((String) this.insertAdapter) == null) {
            str = str.concat(" version");
        }
        if (((String) this.deleteAdapter) == null) {
            str = str.concat(" buildVersion");
        }
        if (((Boolean) this.deleteByIdAdapter) == null) {
            str = str.concat(" jailbroken");
        }
        // An empty string means all four properties were set.
        if (str.isEmpty()) {
            return new OperatingSystemData((Integer) this.database, (String) this.insertAdapter, (String) this.deleteAdapter, (Boolean) this.deleteByIdAdapter);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final void deleteAll() {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotMainThread();

        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it is returned even when execution throws.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.deleteAdapter).acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) this.deleteAdapter).release(statement);
        }
    }

    /**
     * Same transaction pattern as insert, but with an Entry passed to the adapter held in
     * insertAdapter.
     */
    public final void insertEntry(Entry elem) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.insertAdapter).insert(elem);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final Object get() {
        // Each call reads all four sources and builds a new TaskScheduler from the context, the
        // event repository and the settings.
        Context context = (Context) ((ObjectSource) this.database).get();
        EventRepository eventRepository = (EventRepository) ((ObjectSource) this.insertAdapter).get();
        SchedulerSettings settings = (SchedulerSettings) ((ObjectSource) this.deleteAdapter).get();
        TimeSource timeSource = (TimeSource) ((ObjectSource) this.deleteByIdAdapter).get();
        return new TaskScheduler(context, eventRepository, settings);
    }

    public final void deleteById(String id) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotMainThread();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.deleteByIdAdapter).acquire();
        // Parameter 1 is bound to SQL NULL when id is null, and otherwise to the id text.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) this.deleteByIdAdapter).release(statement);
        }
    }

    /**
     * Leaves all four fields null, so build reports every property as missing unless they are
     * assigned first.
     */
    public TemplateDao() {}
}
