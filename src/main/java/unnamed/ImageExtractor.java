/*
 * Picks an image extractor lazily and then forwards reads to it. On the first read the input is
 * sniffed with the format extractor, and the SniffConfig is used when that check fails. The peek
 * position is then reset, any seek requested earlier is replayed, and the chosen extractor is
 * given the output stored by init. Later reads go straight to that delegate. init must run before
 * the first read.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

/** Extractor for JPEG and HEIF images. */
public final class ImageExtractor implements Extractor {

  /**
   * In the constructor, 1 selects JPEG and any other value selects HEIF. The other methods branch
   * on 0 and treat everything else as JPEG.
   */
  public final byte type;

  public final SniffConfig sniffer;
  public final Extractor formatExtractor;
  /**
   * Null until the first read has sniffed the input.
   */
  public Extractor delegate;
  public ExtractorOutputImpl extractorOutput;
  /**
   * The latest (position, timeUs) pair of Longs that was seeked to before a delegate existed.
   */
  public Pair pendingSeek;

  public ImageExtractor(byte type) {
    this.type = type;
    switch (type) {
      case 1:
        sniffer = new SniffConfig("image/jpeg", 65496, 2);
        formatExtractor = new JpegExtractor();
        break;
      default:
        sniffer = new SniffConfig("image/heif", -1, -1);
        formatExtractor = new HeifExtractor();
        break;
    }
  }

  // Extractor implementation.

  @Override
  public void init(ExtractorOutput output) {
    switch (type) {
      case 0:
        this.extractorOutput = (ExtractorOutputImpl)output;
        break;
      default:
        this.extractorOutput = (ExtractorOutputImpl)output;
        break;
    }
  }

  @Override
  public int read(ExtractorInputStream extractorInputStream, DurationReader output)
      throws IOException {
    switch (type) {
      case 0:
        // Defer actually reading the input until the contents of it are known.
        if (delegate == null) {
          HeifExtractor heifExtractor = (HeifExtractor)formatExtractor;
          // When the HEIF check rejects the input, the sniff config becomes the delegate.
          Extractor selectedExtractor = heifExtractor.sniff(extractorInputStream) ? heifExtractor : sniffer;
          delegate = selectedExtractor;
          // After the format has been selected, reset the input so that the format extractor can read
          // data from the beginning.
          ((ExtractorInput)extractorInputStream).peekPosition = 0;

          // The stored seek is replayed on the new delegate before init and then cleared, so it is
          // applied once.
          if (pendingSeek != null) {
            selectedExtractor.seek((Long) pendingSeek.first, (Long) pendingSeek.second);
            pendingSeek = null;
          }
          // This uses the output saved by init(). Without an earlier init, null is passed on.
          delegate.init(extractorOutput);
        }
        return delegate.read(extractorInputStream, output);
      default:
        // Defer actually reading the input until the contents of it are known.
        if (delegate == null) {
          JpegExtractor jpegExtractor = (JpegExtractor)formatExtractor;
          // When the JPEG check rejects the input, the sniff config becomes the delegate.
          Extractor selectedExtractor = jpegExtractor.sniff(extractorInputStream) ? jpegExtractor : sniffer;
          delegate = selectedExtractor;
          // After the format has been selected, reset the input so that the format extractor can read
          // data from the beginning.
          ((ExtractorInput)extractorInputStream).peekPosition = 0;

          if (pendingSeek != null) {
            selectedExtractor.seek((Long) pendingSeek.first, (Long) pendingSeek.second);
            pendingSeek = null;
          }
          delegate.init(extractorOutput);
        }
        return delegate.read(extractorInputStream, output);
    }
  }

  @Override
  public void seek(long position, long timeUs) {
    switch (type) {
      case 0:
        if (delegate != null) {
          delegate.seek(position, timeUs);
        } else {
          // A later seek before selection overwrites an earlier one, so only the last is replayed.
          pendingSeek = Pair.create(position, timeUs);
        }
        break;
      default:
        if (delegate != null) {
          delegate.seek(position, timeUs);
        } else {
          pendingSeek = Pair.create(position, timeUs);
        }
        break;
    }
  }

  @Override
  public boolean sniff(ExtractorInputStream input) throws IOException {
    // Starts true, so a successful first check is returned as-is.
    boolean result = true;
    switch (type) {
      case 0:
        {
          ExtractorInput extractorInput = (ExtractorInput) input;
          // On a miss the peek is rewound to 0 so the second check, made with the flag false,
          // reads from the start.
          if (!SniffUtil.matches(extractorInput, true)) {
            extractorInput.peekPosition = 0;
            result = SniffUtil.matches(extractorInput, false);
          }
          return result;
        }
      default:
        // The JPEG check comes first. On failure the input is rewound and the fallback config
        // decides.
        if (!((JpegExtractor) formatExtractor).sniff(input)) {
          ((ExtractorInput) input).peekPosition = 0;
          result = sniffer.sniff(input);
        }
        return result;
    }
  }

  @Override
  public final void release() {
    // Only type 0 releases its HEIF extractor. Other types release nothing.
    switch (type) {
      case 0:
        ((HeifExtractor)formatExtractor).release();
        break;
      default:
        break;
    }
  }

  // Internal methods.

  private void reset() {}
}
