/*
 * Runs one of two verse lookups against the Quran database as a coroutine body and passes the
 * resulting list of Track records to a completion handle. The mode byte picks the path. Mode 0
 * runs a full-text MATCH on the first enabled selected table and joins the other enabled tables of
 * kind 1 or 2 onto map. Mode 1 runs a caller-supplied WHERE condition over map and then hands each
 * table to the database's appendVerseTexts. f starts the work by copying the task through m and
 * running o on the copy; anything thrown inside o leaves unwrapped through sneakyThrow.
 */
package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.taldario.arabicbanglaquran.App;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * All four fields are final, so m can rebuild an equivalent task for any continuation from them
 * alone.
 */
public final class VerseSearchTask extends d52 implements il0 {

    /**
     * 0 selects the full-text search. Any other value selects the WHERE-condition search, and m
     * turns that value into 1.
     */
    public final byte mode;
    public final QuranDatabase databaseHolder;
    /**
     * Receives the finished Track list through complete() at the end of either path. It is not
     * reached when the search throws.
     */
    public final CompletionHandle callback;
    /**
     * In mode 0 this is search text that gets escaped before use; in mode 1 it is an SQL condition
     * inserted as written.
     */
    public final String query;

    public VerseSearchTask(QuranDatabase databaseHolder, String query, CompletionHandle wakeLockHolder, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.databaseHolder = databaseHolder;
        this.query = query;
        this.callback = wakeLockHolder;
    }

    /**
     * Both branches do the same thing: build a copy bound to the continuation and run its body at
     * once with Unit. The work therefore runs on the calling thread, and Unit is returned only
     * after the callback has been completed.
     */
    @Override
    public final Object f(Object object, Object object2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        switch (b) {
            case 0:
                ((VerseSearchTask) m(continuation, coroutineScope)).o(unit);
                return unit;
            default:
                ((VerseSearchTask) m(continuation, coroutineScope)).o(unit);
                return unit;
        }
    }

    @Override
    public final Continuation m(Continuation continuation, Object object) {
        // The scope argument is ignored, and only the continuation differs between the original
        // and the copy.
        switch (this.mode) {
            case 0:
                return new VerseSearchTask(this.databaseHolder, this.query, this.callback, continuation, (byte) 0);
            default:
                return new VerseSearchTask(this.databaseHolder, this.query, this.callback, continuation, (byte) 1);
        }
    }

    @Override
    public final Object o(Object intent) {
        try {
            switch (this.mode) {
                case 0: {
                    // The incoming value is the resume result. throwOnFailure rethrows it if it
                    // carries a failure, before any table lists are read.
                    ResultKt.throwOnFailure(intent);
                    SQLiteDatabase openDatabase = this.databaseHolder.openDatabase();
                    MultiTypeAdapter instance = PrefsRepository.dispatcherHolder;
                    // Only tables that are both selected and enabled are kept. The first of them
                    // becomes the table searched through its _fts companion.
                    List tables = instance.getInstance((App) this.databaseHolder.context).getSelectedTables();
                    ArrayList<SearchField> collection = new ArrayList<>();
                    for (Object next : (ArrayList) tables) {
                        SearchField tableInfo = (SearchField) next;
                        if (tableInfo.enabled) {
                            collection.add(tableInfo);
                        }
                    }
                    // Throws IndexOutOfBoundsException when no selected table is enabled.
                    SearchField tableInfo2 = collection.get(0);
                    // From the full table list, only enabled tables of kind 1 or 2 are joined
                    // alongside the searched table.
                    Iterable tables2 = instance.getInstance((App) this.databaseHolder.context).getTables();
                    ArrayList<SearchField> collection2 = new ArrayList<>();
                    for (Object next : tables2) {
                        SearchField tableInfo3 = (SearchField) next;
                        if (tableInfo3.enabled) {
                            int type = tableInfo3.kind;
                            if (type == 1 || type == 2) {
                                collection2.add(tableInfo3);
                            }
                        }
                    }
                    ArrayList<SearchField> list3 = new ArrayList<>(collection2);
                    // The searched table is appended last and the list is then sorted. Its place
                    // in the SELECT list, the JOIN list and each row's text list therefore comes
                    // from the comparator, not from insertion order.
                    list3.add(tableInfo2);
                    List sortedBy = CollectionUtils.sortedBy(list3, new NullsLastComparator((byte) 22));
                    ArrayList<SearchField> list4 = new ArrayList<SearchField>(sortedBy);
                    ArrayList<Track> list5 = new ArrayList<Track>();
                    StringBuilder sb = new StringBuilder("SELECT map.*");
                    // Each table adds one column built from its language, with _fts only for the
                    // searched table. The column is aliased to the language so that
                    // getColumnIndex(table.language) below finds its text.
                    for (SearchField next2 : list4) {
                        String forEncryption = (next2.id == tableInfo2.id) ? "_fts" : "";
                        String column = next2.language;
                        sb.append(StringFormatter.format(",", column, forEncryption, "._text as ", column));
                    }
                    sb.append(" FROM map ");
                    for (SearchField next3 : list4) {
                        String forEncryption2 = (next3.id == tableInfo2.id) ? "_fts" : "";
                        String column2 = next3.language;
                        // The suffix is appended again after the format call, so the right side of
                        // ON names the same table (including _fts for the searched table) before
                        // ._index.
                        StringBuilder append = StringFormatter.formatJoin("JOIN ", column2, forEncryption2, " ON map._index = ", column2).append(forEncryption2);
                        append.append("._index ");
                        sb.append(append.toString());
                    }
                    String column3 = tableInfo2.language;
                    String escapeString = DatabaseUtils.sqlEscapeString(this.query);
                    // Strip the surrounding quotes added by sqlEscapeString
                    int lastIndex = escapeString.length() - 1;
                    // For the query ab, sqlEscapeString gives 'ab' (length 4), so the end index is
                    // 3 and the following drop(1) leaves ab. Quotes inside the query stay doubled,
                    // so it's becomes it''s inside the MATCH literal. The guard only keeps the
                    // index non-negative.
                    String s3 = StringUtils.substringTo(escapeString, lastIndex < 0 ? 0 : lastIndex);
                    // Only the searched table's _fts table is filtered. The other joined tables
                    // just contribute text for the matching map rows.
                    sb.append(StringFormatter.format("WHERE ", column3, "_fts MATCH '_text:*", StringUtils.drop(s3, 1), "*';"));
                    Cursor cursor = openDatabase.rawQuery(sb.toString(), null);
                    // The finally block closes the cursor and the database even when decryption
                    // throws inside the loop.
                    try {
                    // Column positions are resolved once, before any rows are read.
                    int columnIndex = cursor.getColumnIndex("_index");
                    int columnIndex2 = cursor.getColumnIndex("_juz");
                    int columnIndex3 = cursor.getColumnIndex("_sura");
                    int columnIndex4 = cursor.getColumnIndex("_hizb");
                    int columnIndex5 = cursor.getColumnIndex("_page");
                    int columnIndex6 = cursor.getColumnIndex("_verse");
                    int columnIndex7 = cursor.getColumnIndex("_hasruku");
                    int columnIndex8 = cursor.getColumnIndex("_hassajda");
                    int columnIndex9 = cursor.getColumnIndex("_ctype");
                    while (cursor.moveToNext()) {
                        int int1 = cursor.getInt(columnIndex);
                        int int2 = cursor.getInt(columnIndex2);
                        int int3 = cursor.getInt(columnIndex3);
                        int int4 = cursor.getInt(columnIndex4);
                        int int5 = cursor.getInt(columnIndex5);
                        int int6 = cursor.getInt(columnIndex6);
                        // These flags are stored as integers, and any value above zero reads as
                        // true.
                        boolean b = cursor.getInt(columnIndex7) > 0;
                        boolean b2 = cursor.getInt(columnIndex8) > 0;
                        int int7 = cursor.getInt(columnIndex9);
                        QuranDatabase quranDatabase = this.databaseHolder;
                        ArrayList<TextRecord> texts = new ArrayList<>();
                        // Builds one TextRecord per table for each row, in the same sorted order
                        // that was used to build the SELECT.
                        for (SearchField table : list4) {
                            int textColumn = cursor.getColumnIndex(table.language);
                            String title = table.title;
                            String text;
                            // A new Cipher is created for every encrypted cell. The key's UTF-8
                            // bytes must be 16, 24 or 32 long, or init throws InvalidKeyException.
                            if (table.script) {
                                // Encrypted columns hold Base64 AES text keyed by the database key
                                String key = quranDatabase.getSecretKey();
                                // getString returns null for a NULL cell, and getBytes on null
                                // would throw NullPointerException.
                                String encoded = cursor.getString(textColumn);
                                Charset charset = StandardCharsets.UTF_8;
                                byte[] bytes = encoded.getBytes(charset);
                                byte[] keyBytes = key.getBytes(charset);
                                SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
                                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                                cipher.init(Cipher.DECRYPT_MODE, spec);
                                // Decoding comes first, then decryption, then reading the
                                // plaintext as UTF-8. A bad Base64 value or bad padding throws and
                                // aborts the whole search.
                                byte[] decrypted = cipher.doFinal(Base64.decode(bytes, Base64.DEFAULT));
                                text = new String(decrypted, charset);
                            } else {
                                text = cursor.getString(textColumn);
                            }
                            int type = table.kind;
                            int priority = table.position;
                            texts.add(new TextRecord(title, text, null, type, priority));
                        }
                        list5.add(new Track(int1, int2, int3, int4, int5, int6, b, b2, int7, texts, 1024));
                    }
                    } finally {
                        cursor.close();
                        openDatabase.close();
                    }
                    // Runs only after the finally block has closed the cursor and the database.
                    this.callback.complete(list5);
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(intent);
                    QuranDatabase quranDatabase2 = this.databaseHolder;
                    SQLiteDatabase openDatabase2 = quranDatabase2.openDatabase();
                    ArrayList<Track> list9 = new ArrayList<Track>();
                    String query = this.query;
                    // The query string forms the whole WHERE condition, and rows come back in
                    // ascending _index order.
                    StringBuilder sb2 = new StringBuilder("SELECT * FROM map WHERE ");
                    sb2.append(query);
                    sb2.append(" ORDER BY _index ASC;");
                    Cursor cursor2 = openDatabase2.rawQuery(sb2.toString(), null);
                    int columnIndex10 = cursor2.getColumnIndex("_index");
                    int columnIndex11 = cursor2.getColumnIndex("_juz");
                    int columnIndex12 = cursor2.getColumnIndex("_sura");
                    int columnIndex13 = cursor2.getColumnIndex("_hizb");
                    int columnIndex14 = cursor2.getColumnIndex("_page");
                    int columnIndex15 = cursor2.getColumnIndex("_verse");
                    int columnIndex16 = cursor2.getColumnIndex("_hasruku");
                    int columnIndex17 = cursor2.getColumnIndex("_hassajda");
                    int columnIndex18 = cursor2.getColumnIndex("_ctype");
                    while (cursor2.moveToNext()) {
                        int int8 = cursor2.getInt(columnIndex10);
                        int int9 = cursor2.getInt(columnIndex11);
                        int int10 = cursor2.getInt(columnIndex12);
                        int int11 = cursor2.getInt(columnIndex13);
                        int int12 = cursor2.getInt(columnIndex14);
                        int int13 = cursor2.getInt(columnIndex15);
                        boolean b3 = cursor2.getInt(columnIndex16) > 0;
                        boolean b4 = cursor2.getInt(columnIndex17) > 0;
                        int int14 = cursor2.getInt(columnIndex18);
                        // Tracks are created here with a null text list.
                        list9.add(new Track(int8, int9, int10, int11, int12, int13, b3, b4, int14, null, 1536));
                    }
                    cursor2.close();
                    openDatabase2.close();
                    // All tables are sorted and visited, not only the enabled ones. Tables of kind
                    // 3 are skipped, and each other table is passed with the track list and the
                    // same WHERE condition.
                    for (SearchField next4 : (List<SearchField>) CollectionUtils.sortedBy(PrefsRepository.dispatcherHolder.getInstance((App) quranDatabase2.context).getTables(), new NullsLastComparator((byte) 26))) {
                        if (next4.kind != 3) {
                            quranDatabase2.appendVerseTexts(list9, query, next4);
                        }
                    }
                    // Runs after every table has been passed to appendVerseTexts.
                    this.callback.complete(list9);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, including the cipher's checked exceptions, leaves unwrapped.
            // sneakyThrow never returns, so the throw here only lets the method end without a
            // return on this path.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the cipher calls without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable,
        // checked or not, propagates as the same object.
        throw (T) thrown;
    }
}
