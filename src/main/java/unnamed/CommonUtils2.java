/*
 * Groups unrelated static helpers: copying a verse and its text records to the clipboard, caching
 * the audio service, building an emoji font config from a system provider, range and null checks
 * that fail through Check, XOR over buffers and 16-byte blocks, scanning a box-structured stream,
 * and reading or searching a segmented byte source. Most methods stand alone. indexOfByte and
 * readExactly both call checkRange, and checkElementsNotNull hands each slot to checkElementAt.
 * The two failUnexpected methods end in failMissingDiscriminator, which always throws.
 * getAudioManager reads the static audioManager field after waiting on a pooled task.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import com.taldario.arabicbanglaquran.R;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CommonUtils2 {
  /**
   * Builds the clip text as a bracketed sura:ayah reference, then the sura name, then each text
   * record after a blank line. Records of type 3 are prefixed by their name and a colon. The clip
   * label comes from MessageFormatter.appendAndBuild over the same builder and is computed before
   * any record is appended. The method ends with a short toast.
   */
  public static void copyToClipboard(Application context, Track track) {
    // A missing clipboard service stops the method with an exception before anything is built.
    Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
    if (systemService == null) {
      //noinspection ConstantConditions
      throw null;
    }

    ClipboardManager clipboard = ((ClipboardManager) systemService);

    StringBuilder builder = new StringBuilder();
    builder.append("[").append(DigitFormatter.toHex(track.sura)).append(":").append(DigitFormatter.toHex(track.ayah)).append("] ");
    String label =
        MessageFormatter.appendAndBuild(
            builder, QuranViewModel.INSTANCE.getDataAccess(context).getSource().getSura(track.sura).name, "\n");

    for (TextRecord record : (List<TextRecord>) track.records) {
      builder.append("\n\n");
      if (record.type == 3) {
        builder.append(record.name);
        builder.append(":\n");
      }
      builder.append(record.text);
    }

    ClipData clip = ClipData.newPlainText(label, builder.toString());
    clipboard.setPrimaryClip(clip);

    Toast.makeText(context, R.string.content_msg_toast_copied, Toast.LENGTH_SHORT).show();
  }

  public static final MultiTypeAdapter DEFAULT_POOL = new MultiTypeAdapter((byte) 0);
  public static final char[] HEX_DIGITS =
      new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

  /**
   * Cached audio service, written by getAudioManager and read back by it after a pooled task
   * completes.
   */
  public static AudioManager audioManager;
  public static final CodecHelper DEFAULT_DISPATCHER = new CodecHelper((byte) 0);
  public static final Scheduler DEFAULT_SCHEDULER = new Scheduler((byte) 13);

  /**
   * A non-null application context clears the cached value before it is read. On a thread with its
   * own looper other than the main one, the lookup runs as a DatabaseTask on the default pool
   * while this thread blocks in holder.await(), and then the field is read. Otherwise, including
   * on threads without a looper, the service is fetched directly. A null service ends in an
   * exception on both paths.
   */
  public static synchronized AudioManager getAudioManager(Context context) {

    Context appContext = context.getApplicationContext();
    if (appContext != null) {
      audioManager = null;
    }

    AudioManager audio = audioManager;
    if (audio != null) {
      return audio;
    }

    Looper looper = Looper.myLooper();
    if (looper != null && looper != Looper.getMainLooper()) {
      // Off the main thread: fetch the service on the pool and wait for it.
      ResultHolder holder = new ResultHolder();
      ThreadPools.getDefault().execute(new DatabaseTask(appContext, holder, (byte) 0));
      holder.await();
      AudioManager manager = audioManager;
      if (manager == null) {
        //noinspection ConstantConditions
        throw null;
      }
      return manager;
    }

    audio = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
    audioManager = audio;
    if (audio == null) {
      //noinspection ConstantConditions
      throw null;
    }

    return audio;
  }

  /**
   * Picks the signature API by SDK level, with 28 and later using ApiBuilder28. It finds the first
   * content provider answering the emoji font intent whose application passes the flag test, then
   * builds a font request from that provider's authority, package and certificates. It returns
   * null when no such provider exists or its package cannot be resolved; the latter is logged
   * rather than thrown.
   */
  public static EmojiCompatConfig createEmojiConfig(Context context) {
    ApiBuilder api = Build.VERSION.SDK_INT >= 28 ? new ApiBuilder28() : new ApiBuilder();

    PackageManager pm = context.getPackageManager();
    Requirements.checkNotNull(pm, "Package manager required to locate emoji font provider");
    Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");

    ProviderInfo providerInfo = null;
    List<ResolveInfo> resolveInfos = pm.queryIntentContentProviders(fontProviderIntent, 0);
    for (ResolveInfo resolveInfo : resolveInfos) {
      ProviderInfo info = resolveInfo.providerInfo;
      if (info == null) {
        continue;
      }
      ApplicationInfo appInfo = info.applicationInfo;
      // Only a provider from a system app is used.
      if (appInfo != null && (appInfo.flags & 1) == 1) {
        providerInfo = info;
        break;
      }
    }

    FontProviderRequest request = null;
    if (providerInfo != null) {
      try {
        String providerAuthority = providerInfo.authority;
        String providerPackage = providerInfo.packageName;
        Signature[] packageSigs = api.getSignatures(pm, providerPackage);

        // All signatures of the package go into one inner list, which becomes the only entry of
        // the outer list.
        List<byte[]> signatures = new ArrayList<>();
        for (Signature signature : packageSigs) {
          signatures.add(signature.toByteArray());
        }

        List<List<byte[]>> param = Collections.singletonList(signatures);
        request =
            new FontProviderRequest(
                providerAuthority, providerPackage, "emojicompat-emoji-font", param, null, null);
      } catch (PackageManager.NameNotFoundException e) {
        Log.wtf("emoji2.text.DefaultEmojiConfig", e);
      }
    }

    if (request != null) {
      return new EmojiCompatConfig(new EmojiLoader(context, request));
    }

    return null;
  }

  /**
   * XORs len bytes pairwise from src1 and src2 into dst, advancing all three buffer positions by
   * len. Each buffer needs at least len bytes remaining and len must be non-negative; otherwise
   * Check.fail is called and nothing is read or written. A len of 0 passes and does nothing.
   */
  public static final void xorBuffers(ByteBuffer dst, ByteBuffer src1, ByteBuffer src2, int len) {
    if (len >= 0
        && src1.remaining() >= len
        && src2.remaining() >= len
        && dst.remaining() >= len) {
      for (int i = 0; i < len; ++i) {
        dst.put((byte) (src1.get() ^ src2.get()));
      }
    } else {
      Check.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }
  }

  /**
   * Accepts any 0 <= startIndex <= endIndex <= size. With size 10, (2, 12) throws
   * IndexOutOfBoundsException, (5, 3) throws IllegalArgumentException, and (4, 4) passes as an
   * empty range. The bounds test runs first, so (-1, 0) reports bounds rather than order.
   */
  public static final void checkRange(long size, long startIndex, long endIndex) {
    if (startIndex < 0L || endIndex > size) {
      throw new IndexOutOfBoundsException(
          MessageFormatter.startMessage(startIndex, "startIndex (", ") and endIndex (")
              .append(endIndex)
              .append(") are not within the range [0..size(")
              .append(size)
              .append("))")
              .toString());
    } else if (startIndex > endIndex) {
      throw new IllegalArgumentException(
          MessageFormatter.startMessage(startIndex, "startIndex (", ") > endIndex (")
              .append(endIndex)
              .append(')')
              .toString());
    }
  }

  /**
   * Validates a range starting at offset 0. It fails when size is negative, byteCount is negative,
   * or byteCount exceeds size; byteCount equal to size passes.
   */
  public static final void checkOffsetAndByteCount(long size, long byteCount) {
    if (0L > size || size < byteCount || byteCount < 0L) {
      Check.fail(
          StringFormatter.finishMessage(
              MessageFormatter.startMessage(
                  byteCount, "offset (0) and byteCount (", ") are not within the range [0..size("),
              size,
              "))"));
    }
  }

  /**
   * Zero and negative levels go to Check.require with the value in the message; 1 and above pass.
   */
  public static final void checkParallelism(int parallelism) {
    if (parallelism < 1) {
      Check.require(StringFormatter.concat("Expected positive parallelism level, but got ", parallelism));
    }
  }

  /**
   * Reports a discriminator value that has no registered serializer. Calling getClass on the sink
   * acts only as a null check, and failMissingDiscriminator always throws, so the method never
   * returns normally.
   */
  public static final void failUnexpectedToken(PolymorphicSerializerBase serializer, TokenSource parser, String expected) {
    ErrorSink sink = parser.getErrorSink();
    TypeReference baseType = serializer.descriptor;
    sink.getClass();
    failMissingDiscriminator(baseType, expected);
    throw null;
  }

  /**
   * Gives the same report for encoding. The subclass name is the value's serial name, or the
   * string form of its looked-up type when that name is null. The value must be non-null, since
   * its class is read.
   */
  public static final void failUnexpectedType(PolymorphicSerializerBase serializer, ElementDescriptor encoder, Object value) {
    ErrorSink sink = encoder.sink;
    TypeReference baseType = serializer.descriptor;
    sink.getClass();
    baseType.isInstance(value);
    TypeReference valueType = SerializerLookup.lookup(value.getClass());
    String serialName = valueType.getSerialName();
    failMissingDiscriminator(baseType, serialName == null ? String.valueOf(valueType) : serialName);
    throw null;
  }

  /**
   * Fails through Check.failWith only for a null result; any non-null value passes.
   */
  public static void checkNotNullProvided(Object obj) {
    if (obj == null) {
      Check.failWith("Cannot return null from a non-@Nullable @Provides method");
    }
  }

  /**
   * Checks only slots 0 to n-1, so n must not exceed objs.length. Each null slot is reported
   * through checkElementAt with its index.
   */
  public static void checkElementsNotNull(Object[] objs, int n) {
    for (int i = 0; i < n; ++i) {
      checkElementAt(i, objs[i]);
    }
  }

  /**
   * Walks box headers from the start of the stream. Each header is a 4-byte unsigned size and a
   * 4-byte type; a size of 1 means a 64-bit size follows, making the header 16 bytes. Without
   * gridOutput, a first box of the expected type with at least 8 payload bytes and a matching
   * 4-byte brand returns true. With gridOutput, the rest of that box is skipped, and later boxes
   * are skipped until one of the target type appears. A short header read or a size below the
   * header length returns false.
   */
  public static boolean findBoxInStream(PeekableInput input, boolean gridOutput) throws IOException {
    // Sized for the 16-byte extended header; each pass starts by reading an 8-byte header.
    ByteReader ftypData = new ByteReader(16);

    int isFirstBox = 1;
    while (true) {
      ftypData.reset(8);
      if (!input.tryRead(ftypData.data, 0, 8, true)) {
        return false;
      }

      long size = ftypData.readUnsignedInt();
      int type = ftypData.readInt();
      int headerLength;
      if (size == 1L) {
        if (!input.tryRead(ftypData.data, 8, 8, true)) {
          return false;
        }

        ftypData.setLimit(16);
        size = ftypData.readLong();
        headerLength = 16;
      } else {
        headerLength = 8;
      }

      if (size < (long) headerLength) break;

      // Payload length after the header: a 24-byte box with an 8-byte header leaves 16.
      int remaining = (int) (size - (long) headerLength);
      if (isFirstBox != 0) {
        // The first box must be 'ftyp' with the 'heic' brand.
        if (type != 1718909296 || remaining < 8) {
          return false;
        }
        ftypData.reset(4);
        input.tryRead(ftypData.data, 0, 4, false);
        if (ftypData.readInt() != 1751476579) {
          return false;
        }
        if (!gridOutput) {
          return true;
        }
        // The brand's 4 bytes are already consumed, so a 24-byte first box leaves 16 - 4 = 12
        // bytes to skip.
        remaining -= 4;
        input.skipFully(remaining, false);
      } else {
        // An 'mpvd' box ends the search.
        if (type == 1836086884) {
          return true;
        }
        if (remaining != 0) {
          input.skipFully(remaining, false);
        }
      }
      // After the first pass, every box takes the match-or-skip branch.
      isFirstBox = 0;
    }

    return false;
  }

  /**
   * Mixes an int by a multiply, a 15-bit left rotate and a second multiply. All arithmetic wraps
   * modulo 2^32, so any input maps to some int.
   */
  public static int hashInt(int n) {
    n *= -862048943;
    n = Integer.rotateLeft(n, 15);
    n *= 461845907;
    return n;
  }

  public static byte[] concatByteArrays(byte[]... byteArrays) {
    // Считаем общую длину
    int totalLength = 0;
    for (byte[] bytes : byteArrays) {
      // Tests for overflow before adding. With totalLength at Integer.MAX_VALUE - 5 and a 6-byte
      // array, the sum would leave int range, so null is returned instead of a wrapped length.
      // With no arguments the result is an empty array.
      if (totalLength > Integer.MAX_VALUE - bytes.length) {
        Logger3.error("exceeded size limit");
        return null;
      }
      totalLength += bytes.length;
    }
    // Создаем пустой массив
    byte[] newArray = new byte[totalLength];
    // Копируем массивы в новый массив
    int currentLength = 0;
    for (byte[] bytes : byteArrays) {
      System.arraycopy(bytes, 0, newArray, currentLength, bytes.length);
      currentLength += bytes.length;
    }
    return newArray;
  }

  /**
   * Returns true only when the name matches none of the listed names, compared case-insensitively,
   * so "connection" and "CONNECTION" both give false. A null name matches none of them and gives
   * true.
   */
  public static boolean isHopByHopHeader(String headerName) {
    return !"Connection".equalsIgnoreCase(headerName)
        && !"Keep-Alive".equalsIgnoreCase(headerName)
        && !"Proxy-Authenticate".equalsIgnoreCase(headerName)
        && !"Proxy-Authorization".equalsIgnoreCase(headerName)
        && !"".equalsIgnoreCase(headerName)
        && !"Trailers".equalsIgnoreCase(headerName)
        && !"Transfer-Encoding".equalsIgnoreCase(headerName)
        && !"Upgrade".equalsIgnoreCase(headerName);
  }

  /**
   * Reports a null at index n. The builder is presized to the digit count of n plus 9, the length
   * of "at index ", so index 12 gives a capacity of 11.
   */
  public static void checkElementAt(int n, Object obj) {
    if (obj == null) {
      int len = String.valueOf(n).length();
      Check.failWith(MessageFormatter.appendIndexed(new StringBuilder(len + 9), "at index ", n));
    }
  }

  /**
   * Returns a new 16-byte array where entry l is block[blocks + l] XOR nonce[l], for l from 0 to
   * 15; blocks is a start offset. The block needs at least 16 bytes from that offset, so with a
   * 32-byte block, 16 is the last accepted offset. On failure Check.fail is called and null is
   * returned. The nonce needs at least 16 bytes.
   */
  public static final byte[] xorBlock(byte[] block, int blocks, byte[] nonce) {
    if (((block.length - 16)) >= blocks) {
      byte[] result = new byte[16];
      for (int l = 0; l < 16; ++l) {
        result[l] = (byte) (block[l + blocks] ^ nonce[l]);
      }
      return result;
    } else {
      Check.fail(
          "That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
      return null;
    }
  }

  /**
   * Switches on the string's hash first and confirms each case with equals, the usual compiled
   * form of a string switch. Strings matching none of the three cases return "###".
   */
  public static String emptyIndicator(String str) {
    int hashCode = str.hashCode();
    if (hashCode != 3121) {
      if (hashCode != 3148) {
        if (hashCode == 3241 && str.equals("")) {
          return "";
        }
      } else if (str.equals("")) {
        return "";
      }
    } else if (str.equals("")) {
      return "";
    }
    return "###";
  }

  /**
   * Values 1 to 4 share one return; every other value, including 0 and negatives, yields "###".
   */
  public static String placeholderFor(int i) {
    switch (i) {
      case 1:
      case 2:
      case 3:
      case 4:
        return "";
      default:
        return "###";
    }
  }

  /**
   * Searches the source for b in [0, endIndex) and returns the absolute offset or -1. The option
   * bit with value 4 removes the upper bound. A negative endIndex goes to Check.require and
   * returns 0, and an endIndex of 0 returns -1 without reading. Each pass asks the source for one
   * byte past the current offset and scans what is buffered. It then moves offset to the old
   * buffer size, so the next pass scans only newly loaded bytes.
   */
  public static long indexOfByte(ByteSource source, byte b, long endIndex, int options) {
    if ((options & 4) != 0) endIndex = Long.MAX_VALUE;

    if (0L <= endIndex) {
      if (0L != endIndex) {
        for (long offset = 0L;
            offset < endIndex && source.request(1L + offset);
            offset = source.buffer().size) {
          SegmentedBuffer buffer = source.buffer();
          long l2 = Math.min(endIndex, source.buffer().size);
          long toIndex = Math.min(l2, buffer.size);
          // Ensures offset <= toIndex <= buffer.size before any segment is walked.
          checkRange(buffer.size, offset, toIndex);
          long indexOfByte = -1L;
          BufferSegment segment = buffer.head;
          if (offset != toIndex && segment != null) {
            long segmentStart = buffer.size;
            // Chooses the shorter walk. With a 100-byte buffer and offset 70, 30 < 70, so the walk
            // starts at the tail; with offset 30 it starts at the head.
            if (segmentStart - offset < offset) {
              // Closer to the end: walk back from the tail to the segment holding offset.
              segment = buffer.tail;
              while (segment != null && segmentStart > offset) {
                segmentStart -= segment.limit - segment.pos;
                if (segmentStart <= offset) break;
                segment = segment.prev;
              }
            } else {
              // Closer to the start: walk forward from the head.
              segmentStart = 0L;
              while (segment != null) {
                // nextStart is the absolute offset just past this segment; the walk stops at the
                // segment whose range contains offset.
                long nextStart = segment.limit - segment.pos + segmentStart;
                if (nextStart > offset) {
                  break;
                }
                segment = segment.next;
                segmentStart = nextStart;
              }
            }

            if (segmentStart != -1L) {
              if (toIndex <= segmentStart) {
                Check.failState("Check failed.");
                return 0L;
              }
              while (true) {
                segment.getClass();
                // Within a segment, the search starts at offset minus the segment start, which is
                // 0 for later segments. It ends at the segment's byte count or the search end,
                // whichever comes first.
                int indexOfSegment =
                    SegmentSearch.indexOfSegment(
                        segment,
                        b,
                        Math.max((int) (offset - segmentStart), 0),
                        Math.min(segment.byteCount(), (int) (toIndex - segmentStart)));
                if (indexOfSegment != -1) {
                  indexOfByte = segmentStart + indexOfSegment;
                  break;
                }

                // Moves on to the next segment; the search stops when segments run out or the next
                // start reaches toIndex.
                segmentStart += segment.byteCount();
                segment = segment.next;
                if (segment == null || segmentStart >= toIndex) break;
              }
            }
          }

          if (indexOfByte != -1L) {
            return indexOfByte;
          }
        }
      }

      return -1L;
    }

    String prefix;
    String suffix;
    if (endIndex < 0L) {
      prefix = "startIndex (0) and endIndex (";
      suffix = ") should be non negative";
    } else {
      prefix = "startIndex (0) is not within the range [0..endIndex(";
      suffix = "))";
    }

    Check.require(MessageFormatter.format(endIndex, prefix, suffix));
    return 0L;
  }

  /**
   * Builds the error text and always throws SerializationError. A null name gives the
   * missing-discriminator message. Otherwise the message names the subclass three times, along
   * with the base type's serial name, and says how to register it.
   */
  public static final void failMissingDiscriminator(TypeReference baseType, String discriminatorName) {
    String entityDescription = "in the polymorphic scope of '" + baseType.getSerialName() + "'";
    String errorDescription;
    if (discriminatorName == null) {
      errorDescription = "Class discriminator was missing and no default serializers were registered " + entityDescription + ".";
    } else {
      StringBuilder builder =
          StringFormatter.concatToBuilder(
              "Serializer for subclass '",
              discriminatorName,
              "' is not found ",
              entityDescription,
              ".\nCheck if class with serial name '");
      StringFormatter.appendAll(
          builder,
          discriminatorName,
          "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '",
          discriminatorName,
          "' has to be '@Serializable', and the base class '");
      errorDescription = builder.append(baseType.getSerialName()).append("' has to be sealed and '@Serializable'.").toString();
    }
    throw new SerializationError(errorDescription);
  }

  /**
   * Runs the action with disk reads and writes allowed on this thread while keeping the rest of
   * the current policy. The finally block restores the original policy even when the action
   * throws, so later code on the thread is checked again.
   */
  public static Object runWithDiskAccess(DiskAction action) {
    StrictMode.ThreadPolicy originalPolicy = StrictMode.getThreadPolicy();
    try {
      StrictMode.setThreadPolicy(
          new StrictMode.ThreadPolicy.Builder(originalPolicy).permitDiskReads().permitDiskWrites().build());
      return action.run();
    } finally {
      StrictMode.setThreadPolicy(originalPolicy);
    }
  }

  /**
   * Maps each entry, in order, to one spec. Silent entries share the SILENT constant; the others
   * carry their resource id and priority.
   */
  public static SoundPoolHelper createSoundPool(Context context, List sounds) {
    List specs = new ArrayList();

    for (Object sound : sounds) {
      SoundEntry entry = (SoundEntry) sound;
      SoundSpec specItem;
      if (entry.silent) {
        specItem = SoundSpec.SILENT;
      } else {
        specItem = new SoundSpec(entry.resId, entry.priority);
      }

      specs.add(specItem);
    }

    SoundSpec[] specArray = (SoundSpec[]) specs.toArray(new SoundSpec[specs.size()]);
    return new SoundPoolHelper(context, specArray);
  }

  /**
   * Rejects negative counts through Check.require and returns null after it; non-negative counts
   * go to readExactly.
   */
  public static final byte[] readByteArray(ByteSource source, int byteCount) {
    long longByteCount = byteCount;
    if (longByteCount >= 0L) return readExactly(source, byteCount);
    Check.require(MessageFormatter.format(longByteCount, "byteCount (", ") < 0"));
    return null;
  }

  /**
   * Reads exactly byteCount bytes, or with -1 everything the source can supply. Any throwable,
   * including EOFException, is rethrown unchanged through sneakyThrow without a throws clause.
   */
  public static final byte[] readExactly(ByteSource source, int byteCount) {
    try {
      if (byteCount == -1) {
        // Request ever larger amounts until the whole source is buffered.
        for (long toRead = 2147483647L;
            source.buffer().size < 2147483647L && source.request(toRead);
            toRead <<= 1) {}

        // A buffer holding Integer.MAX_VALUE bytes or more cannot fit in one array, so it is
        // refused rather than truncated.
        if (source.buffer().size >= 2147483647L) {
          String message = "Can't create an array of size " + source.buffer().size;
          throw new IllegalStateException(message);
        }

        byteCount = (int) source.buffer().size;
      } else {
        // Loads byteCount bytes into the buffer before anything is copied.
        source.require((long) byteCount);
      }

      byte[] result = new byte[byteCount];
      SegmentedBuffer buffer = source.buffer();
      checkRange((long) byteCount, 0L, (long) byteCount);

      int bytesRead;
      // buffer.read may return fewer bytes than asked, so the loop keeps filling the remaining
      // tail. A result of -1 means the buffer ran out, and the message reports how many bytes
      // arrived.
      for (int offset = 0; offset < byteCount; offset += bytesRead) {
        bytesRead = buffer.read(result, offset, byteCount - offset);
        if (bytesRead == -1) {
          throw new EOFException("Source exhausted before reading " + byteCount + " bytes. "
              + "Only " + offset + " bytes were read.");
        }
      }

      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable leaves unchanged. Declaring
    // RuntimeException as the return type lets callers write throw sneakyThrow(...) to end a path.
    throw (T) thrown;
  }
}
