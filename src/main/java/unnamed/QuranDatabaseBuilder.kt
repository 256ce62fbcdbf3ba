package unnamed

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class QuranDatabaseBuilder(
    private val app: Application,
    private val callback: CompletionHandle) : suspend (CoroutineScope) -> Unit {

    /** The form launched as a coroutine block; the continuation is not kept. */
    constructor(app: Application, callback: CompletionHandle, continuation: Continuation<*>?) : this(app, callback)

    /**
     * The scope is ignored, so the work runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = build()

    suspend fun build() {
        try {
            val dbh = PrefsRepository.dispatcherHolder

            val databaseFile = app.getDatabasePath("quran.db")
            // The old database is deleted first so the copy starts from a fresh file.
            if (databaseFile?.exists() == true) {
                app.deleteDatabase("quran.db")
            }

            // copy the bundled database into the database path
            var inStream: InputStream? = null
            var outStream: FileOutputStream? = null
            try {
                inStream = withContext(Dispatchers.IO) { app.assets.open("quran.db") }
                val out = FileOutputStream(databaseFile)
                outStream = out
                out.use { inStream!!.copyTo(it) }
            } finally {
                // This finally block closes both streams even when opening or copying throws, and
                // it does so on the IO dispatcher.
                withContext(Dispatchers.IO) { outStream?.flush() }
                withContext(Dispatchers.IO) { outStream?.close() }
                withContext(Dispatchers.IO) { inStream?.close() }
            }

            delay(500)

            // build index and FTS statements for every table
            var db = SQLiteDatabase.openDatabase(databaseFile.absolutePath, null, SQLiteDatabase.OPEN_READWRITE)
            val tableArrayList: CopyOnWriteArrayList<SearchField> = CopyOnWriteArrayList(
                    dbh.getInstance(app).getTables())
            tableArrayList.add(SearchField(0, "map", "map", "", 0, false, false, 0, false))

            val indexCommands = ArrayList<String>()
            val ftsCommands = ArrayList<Pair<String, String>>()
            for (mTable in tableArrayList) {
                val tableName = mTable.language
                val c = db.rawQuery("PRAGMA table_info($tableName);", null)
                var sb = StringBuilder("CREATE INDEX `${tableName}_index` ON `$tableName` (")
                var fts = StringBuilder("CREATE VIRTUAL TABLE `${tableName}_fts` USING FTS4(")
                // insertComma puts a comma before every column except the first.
                var insertComma = false

                while(c.moveToNext()) {
                    if (insertComma) {
                        sb.append(",")
                        fts.append(",")
                    } else insertComma = true

                    sb.append("`${c.getString(c.getColumnIndex("name"))}`")
                    fts.append("`${c.getString(c.getColumnIndex("name"))}`")
                }
                sb.append(");")
                // For a table t with columns a and b, this gives "CREATE INDEX `t_index` ON `t`
                // (`a`,`b`);" and "CREATE VIRTUAL TABLE `t_fts` USING FTS4(`a`,`b`,
                // content=`t`);", so the FTS table reads its text from t.
                fts.append(", content=`$tableName`);")
                c.close()

                indexCommands.add(sb.toString())
                if (!tableName.equals("map") && mTable.searchable) {
                    ftsCommands.add(Pair(tableName, fts.toString()))
                }
            }

            // reopen the database if it came up read-only
            if (db?.isReadOnly == true) {
                db.close()
                delay(500)
                db = SQLiteDatabase.openDatabase(databaseFile.absolutePath, null, SQLiteDatabase.OPEN_READWRITE)
            }

            delay(500)

            try {
                // All indexes are created before any FTS table.
                for (statement in indexCommands) {
                    db?.execSQL(statement)
                }

                for (statement in ftsCommands) {
                    db?.execSQL(statement.second)
                    // The 'rebuild' command fills the external-content FTS index from the source
                    // table's current rows; without it, searches would find nothing.
                    db?.execSQL("INSERT INTO ${statement.first}_fts(${statement.first}_fts) VALUES('rebuild');")
                }
            } finally {
                // The database is closed even if a statement fails, and the failure still reaches
                // the outer catch.
                db?.close()
            }
            // The version is written only after every statement has succeeded.
            dbh.getInstance(app).prefs.putInt("databaseversion", 81)
        } catch (e: Exception) {
            // Any failure reports null and returns, which skips the success call.
            callback.resume(null)
            return
        }

        callback.resume(true)
    }
}
