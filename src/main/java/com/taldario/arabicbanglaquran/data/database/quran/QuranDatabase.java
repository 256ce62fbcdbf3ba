/*
 * Reads verse metadata and verse texts from the bundled SQLite file "quran.db" and serves them as
 * the app's Quran repository. loadVerseRows selects map rows for a sura or juz, then fillTexts
 * attaches one text per verse from each enabled text table. queryTexts returns a flat list of
 * texts joined to map rows by a caller-supplied condition. Rows from tables flagged encrypted are
 * decrypted with a key from the native library. Each query opens and closes its own read-only
 * handle, and a process-wide instance is created lazily through the nested factory.
 */
package com.taldario.arabicbanglaquran.data.database.quran;

import jobs.Coroutines;

import builder.StringAppender;

import coroutines.ScopeFactory;
import coroutines.DispatcherHolder;

import scheduling.SchedulerContext;
import scheduling.Contexts;

import source.TableSource;

import registry.TableRegistry;

import repository.LoadTextsTask;
import repository.QuranRepository;
import repository.RowFilter;

import model.TextEntry;
import model.VerseRow;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import lists.Collections;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import strings.StringFormatter;

public final class QuranDatabase implements QuranRepository {
    public final Application application;
    /**
     * Volatile so a thread that sees a non-null value in the unlocked read of getInstance also
     * sees a fully constructed object.
     */
    public static volatile QuranDatabase instance;
    public static final InstanceFactory factory = new InstanceFactory();

    static {
        // Runs at class initialisation, before any instance exists, so the native getSecretKey
        // method is linked before a row needs decrypting.
        System.loadLibrary("native-lib");
    }

    public QuranDatabase(Application application) {
        this.application = application;
    }

    @Override
    public final MutableLiveData loadTextsAsync(int suraId, int pageNumber, int juzId) {
        MutableLiveData<VerseRow> mutableLiveData = new MutableLiveData<>();
        SchedulerContext defaultScheduler = DispatcherHolder.defaultScheduler;
        Coroutines.launch$default(ScopeFactory.create(Contexts.io), null, new LoadTextsTask(this, juzId, suraId, pageNumber, mutableLiveData, null), 3);
        return mutableLiveData;
    }

    public final SQLiteDatabase openDatabase() {
        File databasePath = this.application.getDatabasePath("quran.db");
        // Flag value 1 is SQLiteDatabase.OPEN_READONLY, so no method here can write to the file.
        return SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), null, 1);
    }

    /**
     * The where fragment is pasted into the SQL unchanged. Because of the INNER JOIN, only map
     * rows that have a row in the source table produce entries. Results are grouped by source in
     * list order, then by _index; two sources matching three verses each give six entries.
     */
    public final ArrayList queryTexts(String where, List entries) {
        try {
            ArrayList arrayList = new ArrayList();
            SQLiteDatabase database = openDatabase();
            for (TableSource tableSource : (List<TableSource>) entries) {
                String str = tableSource.tableName;
                Cursor cursor = database.rawQuery("SELECT * FROM map INNER JOIN " + str + " ON " + str + "._index = map._index WHERE " + where + " ORDER BY _index ASC;", null);
                int index = cursor.getColumnIndex("_text");
                // getColumnIndex gives -1 when the table has no _tafseer column, and then the
                // entry's tafseer is null.
                int index2 = cursor.getColumnIndex("_tafseer");
                while (cursor.moveToNext()) {
                    String string;
                    if (tableSource.encrypted) {
                        // Encrypted texts are Base64-encoded AES ciphertext keyed by the native secret.
                        String secretKey = getSecretKey();
                        byte[] textBytes = cursor.getString(index).getBytes(Charsets.UTF_8);
                        SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(Charsets.UTF_8), "AES");
                        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                        cipher.init(Cipher.DECRYPT_MODE, keySpec);
                        string = new String(cipher.doFinal(Base64.decode(textBytes, Base64.DEFAULT)), Charsets.UTF_8);
                    } else {
                        string = cursor.getString(index);
                    }
                    // A null _text makes Kotlin's checkNotNull throw a NullPointerException, which
                    // ends the whole query.
                    Intrinsics.checkNotNull(string);
                    arrayList.add(new TextEntry(tableSource.name, string, index2 != -1 ? cursor.getString(index2) : null, tableSource.typeId, tableSource.styleId));
                }
                cursor.close();
            }
            database.close();
            return arrayList;
        } catch (Throwable throwable) {
            // Checked cipher exceptions and SQLite errors reach the caller unchanged, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    public final ArrayList loadVerseRows(int contentId, int contentType) {
        // Content type 1 selects by sura and any other value selects by juz.
        String str = contentType == 1 ? "_sura=" : "_juz=";
        String selection = StringFormatter.format(str, contentId);
        SQLiteDatabase database = openDatabase();
        ArrayList arrayList = new ArrayList();
        Cursor cursor = database.rawQuery("SELECT * FROM map WHERE " + selection + " ORDER BY _index ASC;", null);
        int index = cursor.getColumnIndex("_index");
        int index2 = cursor.getColumnIndex("_juz");
        int index3 = cursor.getColumnIndex("_sura");
        int index4 = cursor.getColumnIndex("_hizb");
        int index5 = cursor.getColumnIndex("_page");
        int index6 = cursor.getColumnIndex("_verse");
        int index7 = cursor.getColumnIndex("_hasruku");
        int index8 = cursor.getColumnIndex("_hassajda");
        int index9 = cursor.getColumnIndex("_ctype");
        while (cursor.moveToNext()) {
            // The _hasruku and _hassajda integers become booleans when greater than zero.
            arrayList.add(new VerseRow(cursor.getInt(index), cursor.getInt(index2), cursor.getInt(index3), cursor.getInt(index4), cursor.getInt(index5), cursor.getInt(index6), cursor.getInt(index7) > 0, cursor.getInt(index8) > 0, cursor.getInt(index9), null, 3584));
        }
        cursor.close();
        database.close();
        TableRegistry registry = (TableRegistry) TableRegistry.Companion.get(this.application);
        // Only sources that pass RowFilter and are flagged enabled contribute texts, each added in
        // registry order.
        for (TableSource tableSource : Collections.filter(registry.getSources(), new RowFilter<>())) {
            if (tableSource.enabled) {
                // Reuses the same selection so the text query visits the same map rows in the same
                // order as the rows just read, which the positional matching in fillTexts needs.
                fillTexts(arrayList, selection, tableSource);
            }
        }
        return arrayList;
    }

    // Text rows are matched to verse rows by position, both ordered by _index.
    public final void fillTexts(ArrayList rows, String where, TableSource entry) {
        try {
            SQLiteDatabase database = openDatabase();
            StringBuilder sb = new StringBuilder("SELECT * FROM map LEFT JOIN ");
            String str = entry.tableName;
            StringAppender.append(sb, str, " ON ", str, "._index = map._index WHERE ");
            // The ORDER BY names map._index so rows come back in the same order as in
            // loadVerseRows.
            Cursor cursor = database.rawQuery(sb.append(where).append(" ORDER BY map._index ASC;").toString(), null);
            int index = cursor.getColumnIndex("_text");
            int index2 = cursor.getColumnIndex("_tafseer");
            int i = 0;
            while (cursor.moveToNext()) {
                // LEFT JOIN keeps one row per selected map row; a verse with no row in this table
                // gets no text. Extra rows throw IndexOutOfBoundsException.
                if (cursor.isNull(index)) {
                    // The position still advances for a missing text, so later texts stay aligned:
                    // with verses at positions 0, 1 and 2 and no row for position 1, texts go to
                    // rows 0 and 2.
                    i++;
                    continue;
                }
                // Appends to the verse's existing text list; running this twice for the same
                // source adds that source's texts twice.
                List<TextEntry> list = ((VerseRow) rows.get(i)).texts;
                String string;
                if (entry.encrypted) {
                    // Encrypted texts are Base64-encoded AES ciphertext keyed by the native secret.
                    String secretKey = getSecretKey();
                    byte[] textBytes = cursor.getString(index).getBytes(Charsets.UTF_8);
                    SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(Charsets.UTF_8), "AES");
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, keySpec);
                    string = new String(cipher.doFinal(Base64.decode(textBytes, Base64.DEFAULT)), Charsets.UTF_8);
                } else {
                    string = cursor.getString(index);
                }
                Intrinsics.checkNotNull(string);
                list.add(new TextEntry(entry.name, string, index2 != -1 ? cursor.getString(index2) : null, entry.typeId, entry.styleId));
                i++;
            }
            cursor.close();
            database.close();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Implemented in native-lib and called once for every encrypted row decrypted.
     */
    public final native String getSecretKey();

    // Rethrows checked exceptions from the cipher without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class InstanceFactory {
        /**
         * Double-checked locking: after the first call creates the instance, later calls return it
         * without locking and ignore their Application argument.
         */
        public final QuranRepository getInstance(Application app) {
            QuranDatabase quranDatabase = QuranDatabase.instance;
            if (quranDatabase != null) {
                return quranDatabase;
            }
            synchronized (this) {
                if (QuranDatabase.instance == null) {
                    QuranDatabase.instance = new QuranDatabase(app);
                }
                quranDatabase = QuranDatabase.instance;
            }
            return quranDatabase;
        }
    }
}
