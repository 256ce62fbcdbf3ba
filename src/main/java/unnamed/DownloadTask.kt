/*
 * Downloads one item's audio files one index at a time, skipping files already on disk and running
 * each missing file's download on the IO dispatcher. An integer result code from each download
 * decides whether to move on, wait and retry the same file, or stop the loop. After the loop, the
 * last code sets the item's final status. It then either stops all downloads or removes the key
 * from the downloader's task queue and starts the next task.
 */
package unnamed

import com.taldario.arabicbanglaquran.download.audio.service.AudioDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

suspend fun CoroutineScope.downloadTask(downloader: AudioDownloader, downloadItem: DownloadItem, downloadQueue: AudioCategory, key: DownloadKey) {
    downloader.state = DownloadState.DOWNLOADING
    // Items numbered 1 or 9 start at index 1 and others at 0. For example, number 1 with ayahCount
    // 7 fetches files 1..7, seven files, while other items fetch ayahCount + 1 files.
    val downloadStartIndex = if (downloadItem.info.number == 1 || downloadItem.info.number == 9) 1 else 0
    val downloadIndex = AtomicInteger(downloadStartIndex)
    val downloadResult = AtomicInteger(0)
    // The iterator only counts the files that remain, while downloadIndex holds the actual file
    // index. Both advance together, so a result that doesn't advance them retries the same index.
    val indexIterator = (downloadIndex.get()..downloadItem.info.ayahCount).iterator()
    downloadSection@ while (indexIterator.hasNext()) {
        val index = downloadIndex.get()
        val downloadFile = File("${StoragePaths.getStoragePath(downloader.applicationContext)}ArabicBanglaQuran${File.separator}audio${File.separator}${downloadItem.reciterId}${File.separator}${downloadItem.info.number}${File.separator}${index}.mp3")
        // Files that are already on disk are skipped
        if (downloadFile.exists()) {
            indexIterator.nextInt()
            downloadIndex.incrementAndGet()
            continue
        }

        // The result stays 0 only until the first download attempt in this call finishes, so this
        // status change and notification happen once. Later updates come from the success branch
        // below.
        val status = downloadResult.get()
        if (status == 0) {
            downloadItem.status = DownloadStatus.DOWNLOADING
            downloader.updateNotification(downloadQueue, downloadItem)
            downloadQueue.notifyItemChanged(downloadItem)
        }

        try {
            // The job is kept on the downloader. A null job is read as -1, and a cancelled await
            // also becomes -1.
            downloader.downloadJob = async(Dispatchers.IO) {
                downloader.downloadFile(downloadItem, downloadFile, index)
            }
            downloadResult.set(downloader.downloadJob?.await() ?: -1)
        } catch (e: CancellationException) {
            downloadResult.set(-1)
        }

        // Codes -1 to -4 end the loop. Any other code falls through, and only 1 advances to the
        // next file.
        when (downloadResult.get()) {
            // -5 puts the item back in the queue, waits and then retries the same file unless stopped
            -5 -> {
                if (downloadItem.status == DownloadStatus.DOWNLOADING) {
                    downloadItem.status = DownloadStatus.DOWNLOAD_QUEUED
                    downloadQueue.notifyItemChanged(downloadItem)
                }
                downloader.updateNotification(downloadQueue, downloadItem)
                withContext(Dispatchers.IO) {
                    downloader.waitForConnection()
                }
                // The state is checked after the wait, so a stop requested during the wait ends
                // the loop with -1 instead of retrying.
                if (downloader.state == DownloadState.STOP) {
                    downloadResult.set(-1)
                    break@downloadSection
                }
                continue@downloadSection
            }

            -1, -2, -3, -4 -> {
                break@downloadSection
            }
        }

        if (downloadResult.get() == 1) {
            indexIterator.nextInt()
            downloadIndex.incrementAndGet()
        }

        // Progress is pushed only while files remain. The last file's completion shows through the
        // final status set after the loop.
        if (downloadResult.get() == 1 && indexIterator.hasNext()) {
            val previousDownloadStatus = downloadItem.status
            downloadItem.status = DownloadStatus.DOWNLOADING
            if (previousDownloadStatus != DownloadStatus.DOWNLOADING) {
                downloadQueue.notifyItemChanged(downloadItem)
            }

            downloader.updateNotification(downloadQueue, downloadItem)

            val total = downloadItem.info.ayahCount
            val downloaded = downloadItem.downloadedCount.get()
            // downloadedCount is read from the item, not counted here. For example, 3 of 400 gives
            // 0.75, truncated to 0 and then raised to 1 so some progress shows.
            var progress = (downloaded.toFloat() / total * 100.0f).toInt()
            if (progress == 0 && downloaded > 0) {
                progress = 1
            }

            // The listeners are copied under the lock, so the UI posts below run without holding
            // it.
            val downloadQueueBuffer = synchronized(downloadQueue.lock) {
                CopyOnWriteArrayList(downloadQueue.listeners)
            }

            for (listener in downloadQueueBuffer) {
                val position = downloadQueue.items.indexOf(downloadItem)
                val activity = listener.activity
                activity.runOnUiThread(ProgressRunnable(activity, position, progress))
            }
        }
    }

    // When every file is already on disk, the result stays 0 and the item counts as downloaded.
    when (downloadResult.get()) {
        -4, -3, -2 -> {
            // These codes stop every download and leave the key in the task queue.
            downloadItem.status = DownloadStatus.NOT_DOWNLOADED
            downloadQueue.notifyItemChanged(downloadItem)
            downloader.stopDownloads()
        }

        -1 -> {
            downloadItem.status = DownloadStatus.NOT_DOWNLOADED
            downloader.updateNotification(downloadQueue, downloadItem)
            downloadQueue.notifyItemChanged(downloadItem)
            // Unlike the other failure codes, -1 removes only this key and goes on with the next
            // task.
            downloader.taskQueue.remove(key)
            downloader.startNext()
        }

        0, 1 -> {
            downloadItem.status = DownloadStatus.DOWNLOADED
            downloader.updateNotification(downloadQueue, downloadItem)
            downloadQueue.notifyItemChanged(downloadItem)
            // Drop the finished key from the task queue if it is the current one
            val taskQueue = downloader.taskQueue
            synchronized(taskQueue) {
                if (taskQueue.current == key) {
                    taskQueue.current = null
                    taskQueue.pending.remove(key)
                    taskQueue.keys.remove(key)
                }
            }
            // The next task starts even when this key was no longer the current one.
            downloader.startNext()
        }

        else -> {
            // This catches any other final code, with the same handling as -2 to -4.
            downloadItem.status = DownloadStatus.NOT_DOWNLOADED
            downloadQueue.notifyItemChanged(downloadItem)
            downloader.stopDownloads()
        }
    }
}
