/*
 * Immutable value holder describing one audio file: its size, source, naming, encoding, checksum,
 * local location and status string.
 */
package unnamed;

public final class AudioFileInfo {
  public final String checksum;
  public final int bitrate;
  public final long length;
  public final String surah;
  public final String reciter;
  public final AudioFormat format;
  public final String url;
  public final String fileName;
  public final int duration;
  public final String localPath;
  public final String status;

  /**
   * The parameter order differs from the field order: length comes first, and bitrate follows
   * fileName, so positional callers must match this list.
   */
  public AudioFileInfo(
      long length,
      String surah,
      String reciter,
      AudioFormat format,
      String url,
      String fileName,
      int bitrate,
      int duration,
      String checksum,
      String localPath,
      String status) {
    this.length = length;
    this.surah = surah;
    this.reciter = reciter;
    this.format = format;
    this.url = url;
    this.fileName = fileName;
    this.bitrate = bitrate;
    this.duration = duration;
    this.checksum = checksum;
    this.localPath = localPath;
    this.status = status;
  }

}
