/*
 * Runs a foreground queue of surah audio downloads. onStartCommand turns each START_DOWNLOAD
 * intent (extras "ruid" and "tuid") into a DownloadKey, queues it once and marks its item queued.
 * startNext then launches downloadTask for the first pending key on a main-thread scope. taskQueue
 * is shared with the notification receiver and read or changed under a lock on itself: keys holds
 * every queued or running key, pending the waiting ones, and current the running one. cancel and
 * stopDownloads set state to STOP and cancel downloadJob; when no keys remain, finish drops the
 * notification and stops the service.
 */
package com.taldario.arabicbanglaquran.download.audio.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AudioCategory
import unnamed.AudioDataProvider
import unnamed.ByteSwitchFunction
import unnamed.DownloadActions
import unnamed.DownloadItem
import unnamed.DownloadKey
import unnamed.DownloadServiceAction
import unnamed.DownloadState
import unnamed.DownloadStatus
import unnamed.NotificationBuilder
import unnamed.ServiceActions
import unnamed.TaskQueue
import unnamed.downloadTask
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads reciters' surahs one after another (downloadTask, one file per ayah) from the
 * "baseurl" preference into the storage path the players read, in the foreground with a progress
 * notification whose STOP button stops the queue and CANCEL button cancels the current surah.
 */
class AudioDownloader : Service() {
    /**
     * running is a process-wide flag: it is set on every start command and cleared in finish and
     * onDestroy.
     */
    companion object {
        @JvmField
        val running = AtomicBoolean(false)
        /**
         * A single id is used for both startForeground and notify, so a progress update replaces
         * the foreground notification instead of adding a second one.
         */
        const val NOTI_ID = 3
    }

    /**
     * Volatile, so a STOP written by cancel, stopDownloads or finish is seen by a loop such as
     * waitForConnection on another thread.
     */
    @Volatile
    var state = DownloadState.STOP

    /**
     * The running download's Deferred; while it is null, cancel and stopDownloads have nothing to
     * cancel and the safe call skips it.
     */
    @Volatile
    var downloadJob: Deferred<Int>? = null
    val taskQueue = TaskQueue()
    /**
     * The SupervisorJob keeps one failed child from cancelling the scope or its other children;
     * the scope itself is cancelled in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val notificationManager by lazy { DownloadServiceAction(this, 0).create() as NotificationManagerCompat }
    private val notificationBuilder by lazy { DownloadServiceAction(this, 1).create() as NotificationBuilder }

    @Suppress("UNCHECKED_CAST")
    private val client by lazy {
        // The default-request block supplies the base that the relative paths built in
        // downloadFile resolve against; the client is closed in onDestroy.
        HttpClient(CIO) { defaultRequest(ByteSwitchFunction(this@AudioDownloader, 2.toByte()) as DefaultRequest.DefaultRequestBuilder.() -> Unit) }
    }

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                DownloadActions.ACTION_STOP -> stopDownloads()
                // current is read under the lock, but cancel runs outside it; with no running
                // download the let is skipped.
                DownloadActions.ACTION_CANCEL -> synchronized(taskQueue) { taskQueue.current }?.let { cancel(it) }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val channel = NotificationChannel("QuranAudioDownloaderChannel", "Audio Downloader", NotificationManager.IMPORTANCE_LOW)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        val filter = IntentFilter().apply {
            addAction(DownloadActions.ACTION_STOP)
            addAction(DownloadActions.ACTION_CANCEL)
            addAction(DownloadActions.ACTION_DISMISS)
        }
        // Android 13 and later take an export flag here; NOT_EXPORTED keeps broadcasts from other
        // apps out of this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(actionReceiver, filter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        running.set(true)
        // A missing extra gives -1, which matches no item, so item is null and the when below does
        // nothing.
        val key = DownloadKey(intent?.getIntExtra("ruid", -1) ?: -1, intent?.getIntExtra("tuid", -1) ?: -1)
        val category = AudioDataProvider.Companion.getInstance(application).getAudioCategory(key.ruid)
        val item = category.items.firstOrNull { (it as DownloadItem).info.id == key.tuid } as DownloadItem?
        when {
            item == null -> {}
            intent?.action == ServiceActions.START_DOWNLOAD -> {
                // The && short-circuits, so a key that is already queued or running is not added
                // to pending again and the start is ignored.
                val added = synchronized(taskQueue) { taskQueue.keys.add(key) && taskQueue.pending.add(key) }
                if (added) {
                    item.status = DownloadStatus.DOWNLOAD_QUEUED
                    category.notifyItemChanged(item)
                    // While a download runs, the notification stays on it.
                    if (synchronized(taskQueue) { taskQueue.current == null }) startForeground(NOTI_ID, notification(category, item))
                    // If a download is already running, startNext returns at once; otherwise it
                    // takes the head of pending.
                    startNext()
                }
            }
            intent?.action == ServiceActions.CANCEL_DOWNLOAD -> cancel(key)
        }
        // An unknown item, or cancelling the only waiting key, leaves keys empty and the service
        // stops; while other keys remain it keeps running.
        if (synchronized(taskQueue) { taskQueue.keys.isEmpty() }) finish()
        // The system does not restart the service after killing it, so an interrupted queue is not
        // resumed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        unregisterReceiver(actionReceiver)
        scope.cancel()
        client.close()
        running.set(false)
        super.onDestroy()
    }

    /**
     * The current download is cancelled (downloadTask then drops it; STOP also ends its wait for the
     * network, which downloadTask takes as cancelled); a waiting one leaves the queue.
     */
    fun cancel(key: DownloadKey) {
        // A running key is not removed here; setting STOP before the cancel also ends a network
        // wait.
        if (synchronized(taskQueue) { taskQueue.current == key }) {
            state = DownloadState.STOP
            downloadJob?.cancel()
            return
        }
        // A waiting key is removed even if its item is no longer in the category; only the status
        // reset is skipped in that case.
        taskQueue.remove(key)
        val category = AudioDataProvider.Companion.getInstance(application).getAudioCategory(key.ruid)
        val item = category.items.firstOrNull { (it as DownloadItem).info.id == key.tuid } as DownloadItem? ?: return
        item.status = DownloadStatus.NOT_DOWNLOADED
        category.notifyItemChanged(item)
    }

    /** Starts the first waiting download unless one runs; with none left the service stops. */
    fun startNext() {
        // Claiming current under the lock stops two callers from starting downloads at once; the
        // return inside the block leaves startNext itself.
        val key = synchronized(taskQueue) {
            if (taskQueue.current != null) return
            taskQueue.current = taskQueue.pending.firstOrNull()
            taskQueue.current
        }
        if (key == null) {
            finish()
            return
        }
        val category = AudioDataProvider.Companion.getInstance(application).getAudioCategory(key.ruid)
        // first throws if the item has left the category between queueing and starting.
        val item = category.items.first { (it as DownloadItem).info.id == key.tuid } as DownloadItem
        scope.launch { downloadTask(this@AudioDownloader, item, category, key) }
    }

    /** Stops the queue: every waiting or running surah is back to not downloaded. */
    fun stopDownloads() {
        // STOP is set before the job is cancelled, so loops polling state end as well.
        state = DownloadState.STOP
        downloadJob?.cancel()
        // The keys are copied under the lock and the queue is cleared, so the status updates below
        // run without holding it.
        val keys = synchronized(taskQueue) {
            val keys = ArrayList(taskQueue.keys)
            taskQueue.current = null
            taskQueue.pending.clear()
            taskQueue.keys.clear()
            keys
        }
        for (key in keys) {
            val category = AudioDataProvider.Companion.getInstance(application).getAudioCategory(key.ruid)
            val item = category.items.firstOrNull { (it as DownloadItem).info.id == key.tuid } as DownloadItem? ?: continue
            // Items already DOWNLOADED keep their status; only unfinished ones go back.
            if (item.status == DownloadStatus.DOWNLOADING || item.status == DownloadStatus.DOWNLOAD_QUEUED) {
                item.status = DownloadStatus.NOT_DOWNLOADED
                category.notifyItemChanged(item)
            }
        }
        finish()
    }

    private fun finish() {
        state = DownloadState.STOP
        running.set(false)
        // STOP_FOREGROUND_REMOVE also removes the notification, not just the foreground state.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * GETs <baseurl><reciter>/<surah>/<ayah>.mp3 into file. 1 written, -5 offline, -1 cancelled,
     * -2 refused by the server, -3 not written, -4 any other failure.
     */
    suspend fun downloadFile(item: DownloadItem, file: File, index: Int): Int {
        // Checking first spares a request that would only fail while offline.
        if (!isConnected()) return -5
        return try {
            // For example, reciterId 3, surah number 2 and index 5 request "3/2/5.mp3".
            val response = client.get("${item.reciterId}/${item.info.number}/$index.mp3")
            if (!response.status.isSuccess()) {
                showMessage("Download failed: ${response.status}")
                return -2
            }
            // The whole file is held in memory before anything is written.
            val bytes = response.readRawBytes()
            file.parentFile?.mkdirs()
            // Writing to a .part file and renaming it means a file at the final path is always
            // complete; a failed write leaves only the .part file.
            val part = File(file.path + ".part")
            part.writeBytes(bytes)
            if (!part.renameTo(file)) {
                showMessage("Could not save ${file.name}")
                return -3
            }
            // The count feeds the percentage shown in notification.
            item.downloadedCount.incrementAndGet()
            1
        } catch (e: CancellationException) {
            -1
        } catch (e: IOException) {
            // An IOException while offline counts as offline (-5), not as a failed write.
            if (!isConnected()) -5 else {
                showMessage("Download failed: ${e.message}")
                -3
            }
        } catch (e: Exception) {
            showMessage("Download failed: ${e.message}")
            -4
        }
    }

    /** Returns once the network is back, or the queue was stopped. */
    suspend fun waitForConnection() {
        // This polls once a second and returns at once if the device is already online.
        while (state != DownloadState.STOP && !isConnected()) delay(1000L)
    }

    fun updateNotification(queue: AudioCategory, item: DownloadItem) {
        // Once stopped, late progress updates are dropped so a notification is not posted again
        // after finish removed it.
        if (state == DownloadState.STOP || !running.get()) return
        notificationManager.notify(NOTI_ID, notification(queue, item))
    }

    private fun notification(queue: AudioCategory, item: DownloadItem): android.app.Notification {
        val builder = notificationBuilder
        // For example, 7 of 20 files give 7*100/20 = 35; maxOf keeps a fileCount of 0 from
        // dividing by zero.
        val progress = item.downloadedCount.get() * 100 / maxOf(item.info.fileCount, 1)
        builder.contentTitle = queue.item.name
        builder.contentText = when (item.status) {
            DownloadStatus.DOWNLOADING -> "${item.info.name} $progress%"
            DownloadStatus.DOWNLOAD_QUEUED -> "${item.info.name}: waiting"
            DownloadStatus.DOWNLOADED -> "${item.info.name}: downloaded"
            else -> "${item.info.name}: not downloaded"
        }
        // The bar is indeterminate while the item waits.
        builder.setProgress(100, progress, item.status == DownloadStatus.DOWNLOAD_QUEUED)
        return builder.build()
    }

    private fun isConnected(): Boolean {
        @Suppress("DEPRECATION")
        return (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
    }

    private fun showMessage(message: String) {
        // Toasts are posted through the main-thread scope, so callers on any thread can show them.
        scope.launch { Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show() }
    }
}
