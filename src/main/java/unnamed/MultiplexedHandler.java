/*
 * Bundles many small, unrelated callbacks in one final class whose byte kind, fixed at
 * construction, picks the branch in every method that switches on it: which flag is read, which
 * stream loader is built, which digest is created and which Arabic-text span search runs. The
 * subtitle methods each hold the same nine MIME types: isSubtitleMimeType filters them,
 * getTrackType sorts them into two groups and createSubtitleDecoder builds the parser, so a new
 * format has to be added to all three. The static helpers parse TLS names, write varints and open
 * a preferences file without touching instance state. The last two getters lazily create
 * process-wide singletons, locking on this handler.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Range;

import com.taldario.arabicbanglaquran.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MultiplexedHandler implements MediaSourceInitializer, FileEncoder, SpanFinder, TrackOutputProvider, LoaderFactory, ObjectFactory, SchemaProvider, MediaSourceReader, ScrollFeedback, ValueSupplier, SubtitleDecoderProvider, CacheKeyUpdater, ResultCallback4 {
    /**
     * Each of these three shared instances carries one of the kinds that getFlagValue switches on:
     * 24 reads StaticFlags.FLAG, 27 reads a flag created with default false, and 28 takes the
     * default branch, whose flag defaults to true.
     */
    public static final MultiplexedHandler STATIC_FLAG = new MultiplexedHandler((byte) 24);
    public static final MultiplexedHandler FLAG_DEFAULT_FALSE = new MultiplexedHandler((byte) 27);
    public static final MultiplexedHandler FLAG_DEFAULT_TRUE = new MultiplexedHandler((byte) 28);
    public final byte kind;

    public MultiplexedHandler(byte kind) {
        this.kind = kind;
    }

    public static TlsVersion parseTlsVersion(String str) {
        // Calling getClass on the argument throws NullPointerException for a null name before the
        // switch runs.
        str.getClass();
        // The switch on hashCode only narrows the candidates, and each case still calls equals so
        // another string with the same hash can't match. Any name outside the five listed, such as
        // "TLSv1.4", goes to Check.fail, and if that call returns, the method yields null.
        switch (str.hashCode()) {
            case -503070503:
                if (str.equals("TLSv1.1")) {
                    return TlsVersion.TLS_1_1;
                }
                break;
            case -503070502:
                if (str.equals("TLSv1.2")) {
                    return TlsVersion.TLS_1_2;
                }
                break;
            case -503070501:
                if (str.equals("TLSv1.3")) {
                    return TlsVersion.TLS_1_3;
                }
                break;
            case 79201641:
                if (str.equals("SSLv3")) {
                    return TlsVersion.SSL_3_0;
                }
                break;
            case 79923350:
                if (str.equals("TLSv1")) {
                    return TlsVersion.TLS_1_0;
                }
                break;
        }
        Check.fail("Unexpected TLS version: ".concat(str));
        return null;
    }

    public static TimestampResult createTimestamp(long value) {
        return TimestampResult.of(new TimestampValue(value));
    }

    public static final SharedPreferences getAdFlagsPrefs(Context context) {
        try {
            // Mode 0 opens the file privately to this app. When the call throws
            // IllegalStateException, the error is logged and null is returned, so callers have to
            // handle a null preferences object.
            return context.getSharedPreferences("google_ads_flags", 0);
        } catch (IllegalStateException e) {
            Logger.w("", e);
            return null;
        }
    }

    /**
     * Writes the value as a base-128 varint, optionally zig-zag encoded first.
     */
    public static void writeVarint(long value, OutputHolder holder, boolean zigZag) throws IOException {
        // The per-byte mask is derived from these terms.
        long[] terms = {2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L};
        long c0 = terms[0];
        long c1 = terms[1];
        long c2 = terms[2];
        long c3 = terms[3];
        long c4 = terms[4];
        long c5 = terms[5];
        long c6 = terms[6];
        long c7 = terms[7];
        // mask and offset are computed once, before the loop, and lowBits is derived from them on
        // every pass.
        long mask = (~c0 & c1 | c2) + (c0 & c3 | c4) - c5 + c6;
        long offset = c7 % 1629190168L;
        // Zig-zag moves the sign into bit 0 so small negative numbers stay short: -1 becomes (-2 ^
        // -1) = 1, and 1 becomes (2 ^ 0) = 2.
        if (zigZag) {
            value = value << 1 ^ value >> 63;
        }
        int count = 1;
        while (true) {
            long lowBits = mask ^ offset;
            // The unsigned shift pulls in zeros even for negative inputs, so after at most ten
            // passes (70 bits shifted out of 64) rest is zero and the loop ends.
            long rest = value >>> 7;
            int more;
            if (rest == 0L && count >= 0) {
                more = 0;
            } else {
                more = 1;
            }
            int octet = (int) (value & lowBits);
            // Every byte except the last gets the high bit set to signal that more bytes follow.
            // The shift pair sign-extends the low eight bits, which the byte cast below then
            // keeps.
            if (more != 0) {
                octet = (octet | 0x80) << 24 >> 24;
            }
            byte out = (byte) octet;
            ((ByteArrayOutputStream) holder.output).write(out);
            if (more == 0) {
                return;
            }
            count++;
            value = rest;
        }
    }

    @Override
    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void throwUnsupportedWith(ObserverHandle handle) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getFlagValue() {
        // Kinds 27 and 28 call FlagsLoader.LOADER.get() before reading their flag. Any kind other
        // than 24 or 27 falls into the default branch.
        switch (this.kind) {
            case 24: {
                StaticFlags flags = (StaticFlags) FlagSource.INSTANCE.holder.value;
                boolean booleanValue = (Boolean) StaticFlags.FLAG.get();
                return new Boolean(booleanValue);
            }
            case 27: {
                FlagsLoader.LOADER.get();
                boolean booleanValue = (Boolean) FlagFactory.INSTANCE.createFlag(2, "45817640", false).get();
                return new Boolean(booleanValue);
            }
            default: {
                FlagsLoader.LOADER.get();
                boolean booleanValue = (Boolean) FlagFactory.INSTANCE.createFlag(11, "45770412", true).get();
                return new Boolean(booleanValue);
            }
        }
    }

    @Override
    public final boolean isSubtitleMimeType(TrackFormat format) {
        String str = format.mimeType;
        // Objects.equals lets a null mimeType simply return false instead of throwing.
        return Objects.equals(str, "text/x-ssa") || Objects.equals(str, "text/vtt") || Objects.equals(str, "application/x-mp4-vtt") || Objects.equals(str, "application/x-subrip") || Objects.equals(str, "application/x-quicktime-tx3g") || Objects.equals(str, "application/pgs") || Objects.equals(str, "application/vobsub") || Objects.equals(str, "application/dvbsubs") || Objects.equals(str, "application/ttml+xml");
    }

    @Override
    public final SampleOutput unsupportedPair(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object newDefault() {
        return new DefaultEntry();
    }

    @Override
    public final int getTrackType(TrackFormat format) {
        String str = format.mimeType;
        String str2 = "Unsupported MIME type: ".concat(String.valueOf(str));
        if (str == null) {
            Check.fail(str2);
            return 0;
        }
        switch (str) {
            case "text/x-ssa":
            case "text/vtt":
            case "application/x-subrip":
            case "application/ttml+xml":
                return 1;
            case "application/x-mp4-vtt":
            case "application/x-quicktime-tx3g":
            case "application/pgs":
            case "application/vobsub":
            case "application/dvbsubs":
                return 2;
            default:
                Check.fail(str2);
                return 0;
        }
    }

    @Override
    public final void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public final DataLoader createLoader(LoaderRegistry matchPair) {
        // Kind 13 builds a loader from the registry's Uri-to-InputStream entry. Every other kind
        // builds one from the ModelUrl-to-InputStream entry.
        switch (this.kind) {
            case 13:
                return new UriStreamLoader(matchPair.build(Uri.class, InputStream.class), (byte) 0);
            default:
                return new UrlStreamLoader(matchPair.build(ModelUrl.class, InputStream.class));
        }
    }

    @Override
    public final void onResult(FormError error) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + error.message);
    }

    @Override
    public final ArrayList findMatches(String text, Range locale) {
        // Kind 3 checks every character offset for a tanween or sakin noon that is followed by a
        // letter from the listed set, and records a type-1 span for it. Every other kind runs the
        // ba search below and records type-5 spans.
        switch (this.kind) {
            case 3:
                ArrayList arrayList = new ArrayList();
                int length = text.length();
                int[] array = new int[length];
                for (int offset = 0; offset < text.length(); offset++) {
                    array[offset] = text.codePointAt(offset);
                }
                for (int offset = 0; offset < length; offset++) {
                    // The helpers return windows of code points before and after a position.
                    // wordLength measures how far ended runs up to the letter that is checked
                    // next.
                    int[] lastChar = TajweedChars.lastCodePoints(text, offset);
                    int[] ended = TajweedChars.nextCodePoints(text, offset);
                    int wordLength = TajweedChars.wordLength(ended, offset, text, locale);
                    int endOffset = offset + wordLength;
                    int[] nextChar = TajweedChars.nextCodePoints(text, endOffset);
                    if (!TajweedChars.isTanween(ended[0]) && !TajweedChars.isNoonSakin(ended, offset, text, locale)) {
                        continue;
                    }
                    // Followed by ya, noon, meem or waw
                    int indicator = ended[wordLength];
                    if (indicator != 1740 && indicator != 1606 && indicator != 1605 && indicator != 1608) {
                        continue;
                    }
                    boolean validator = false;
                    // A match is kept only when some entry strictly between the mark and the
                    // following letter is a space (32) or a letter that isn't silent, so the rule
                    // applies across a word boundary or with a pronounced letter in between.
                    for (int index = 1; index < wordLength; index++) {
                        if ((ended[index] == 32) || (TajweedChars.isLetter(ended[index]) && !TajweedChars.isSilent(ended[index], offset, text, locale))) {
                            validator = true;
                        }
                    }
                    if (validator) {
                        // The span reaches back by precedingLength from the start and forward by
                        // followingLength past the end, so the attached marks on either side are
                        // coloured too.
                        arrayList.add(new SpanRange(1, offset - TajweedChars.precedingLength(lastChar, offset, text, locale), TajweedChars.followingLength(nextChar) + endOffset));
                    }
                }
                return arrayList;
            default:
                ArrayList arrayList2 = new ArrayList();
                int pos = -1;
                while (true) {
                    // Each ba preceded by a sakin noon or a tanween
                    pos = text.indexOf(1576, pos + 1);
                    if (pos > -1) {
                        int[] lastChars = TajweedChars.lastCodePoints(text, pos);
                        int[] nextChars = TajweedChars.nextCodePoints(text, pos);
                        int indicator = 1;
                        // The scan looks through lastChars indices 1 to 11 for a base letter that
                        // has a diacritic just before it. If none turns up by index 12, indicator
                        // is reset to 0, and since both tests below need indicator - 1 >= 0, no
                        // span is recorded.
                        while (true) {
                            if (indicator >= 12) {
                                indicator = 0;
                                break;
                            } else if (TajweedChars.isBaseLetter(lastChars[indicator], pos, text, locale)) {
                                if (TajweedChars.isDiacritic(lastChars[indicator - 1])) {
                                    break;
                                }
                            }
                            indicator++;
                        }
                        // A span is recorded when the letter found is a noon carrying one of the
                        // two listed marks, when the entry just before it is a tanween, or when
                        // that entry is 1617 with a tanween one step further back.
                        if ((lastChars[indicator] == 1606 && indicator - 1 >= 0 && (lastChars[indicator - 1] == 1618 || lastChars[indicator - 1] == 1761)) || (indicator - 1 >= 0 && (TajweedChars.isTanween(lastChars[indicator - 1]) || (lastChars[indicator - 1] == 1617 && indicator - 2 >= 0 && TajweedChars.isTanween(lastChars[indicator - 2]))))) {
                            // Worked example: pos 10 and indicator 3 give start 7. If nextChars[1]
                            // is a diacritic and nextChars[2] isn't, right is 2 and the span ends
                            // at 12.
                            int start = pos - indicator;
                            int right = 1;
                            // right stops at the first index from 1 that isn't a diacritic. If all
                            // eleven are diacritics, it falls back to 0 and the span ends at the
                            // ba itself.
                            while (true) {
                                if (right >= 12) {
                                    right = 0;
                                    break;
                                } else if (!TajweedChars.isDiacritic(nextChars[right])) {
                                    break;
                                } else {
                                    right++;
                                }
                            }
                            arrayList2.add(new SpanRange(5, start, pos + right));
                        }
                    } else {
                        return arrayList2;
                    }
                }
        }
    }

    @Override
    public final Object createDigest() {
        // Kind 5 returns a SimpleDigest. Every other kind wraps SHA-256, and if the platform lacks
        // that algorithm, the error is reported and null is returned.
        switch (this.kind) {
            case 5:
                return new SimpleDigest();
            default:
                try {
                    return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e2) {
                    Errors.report(e2);
                    return null;
                }
        }
    }

    @Override
    public final DataCallback createSubtitleDecoder(TrackFormat format) {
        String str = format.mimeType;
        List<byte[]> list = format.initializationData;
        String str2 = "Unsupported MIME type: ".concat(String.valueOf(str));
        // A null type and an unlisted type both go to Check.fail. Only the SSA, tx3g, VobSub and
        // DVB parsers receive the format's initialization data.
        if (str == null) {
            Check.fail(str2);
            return null;
        }
        switch (str) {
            case "text/x-ssa":
                return new SsaParser(list);
            case "text/vtt":
                return new ApiDescriptor((byte) 20);
            case "application/x-mp4-vtt":
                return new FeatureCheckCallback((byte) 23);
            case "application/x-subrip":
                return new SubripParser();
            case "application/x-quicktime-tx3g":
                return new Tx3gParser(list);
            case "application/vobsub":
                return new VobsubParser(list);
            case "application/pgs":
                return new PgsParser((byte) 10);
            case "application/ttml+xml":
                return new TtmlParser();
            case "application/dvbsubs":
                return new DvbParser(list);
            default:
                Check.fail(str2);
                return null;
        }
    }

    @Override
    public final void extractSamples(MediaExtractor extractor, Object descriptor) throws IOException {
        // The descriptor has to be a ParcelFileDescriptor, or the cast throws ClassCastException.
        extractor.setDataSource(((ParcelFileDescriptor) descriptor).getFileDescriptor());
    }

    @Override
    public final boolean writeGifData(Object data, File file, EncodeOptions options) {
        // The data has to be a ResourceHolder wrapping an AnimatedGif. The raw bytes of its
        // decoder are written as they are, without re-encoding.
        AnimatedGif gifDrawable = (AnimatedGif) ((ResourceHolder) data).get();
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing the file doesn't
            // move the decoder's buffer position.
            ByteBufferFiles.writeToFile(gifDrawable.state.frameLoader.gifDecoder.rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e2) {
            // A failed write is logged only when warnings (level 5) are enabled for the tag. It
            // always returns false.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e2);
            }
            return false;
        }
    }

    @Override
    public final void clearList(Object list) {
        ((List) list).clear();
    }

    @Override
    public final int getSize(EncodeOptions options) {
        return 1;
    }

    @Override
    public final void onScrollProgress(int deviceId, int adjScrollX, int axis, int adjScrollY) {
    }

    @Override
    public final void onScrollLimit(int deviceId, int adjScrollX, int axis, boolean z) {
    }

    @Override
    public final void readMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    public final TaggedHolder getPrimaryInstance(Application application) {
        application.getClass();
        // The fast path reads the static instance without locking. The synchronized block checks
        // again, so callers that share this handler create at most one TaggedHolder between them.
        if (TaggedHolder.sInstance != null) {
            TaggedHolder holder = TaggedHolder.sInstance;
            if (holder != null) {
                return holder;
            }
            Preconditions2.throwUninitialized("INSTANCE");
            throw null;
        }
        synchronized (this) {
            if (TaggedHolder.sInstance == null) {
                TaggedHolder.sInstance = new TaggedHolder(application);
            }
            TaggedHolder holder2 = TaggedHolder.sInstance;
            if (holder2 != null) {
                return holder2;
            }
            Preconditions2.throwUninitialized("INSTANCE");
            throw null;
        }
    }

    /**
     * Uses the same lazy two-step check as getPrimaryInstance, but requires the Application to be
     * an App, because it is cast before the database is built.
     */
    public final QuranDatabase getSecondaryInstance(Application application) {
        if (QuranDatabase.instance != null) {
            QuranDatabase quranDatabase = QuranDatabase.instance;
            if (quranDatabase != null) {
                return quranDatabase;
            }
            Preconditions2.throwUninitialized("INSTANCE");
            throw null;
        }
        synchronized (this) {
            if (QuranDatabase.instance == null) {
                QuranDatabase.instance = new QuranDatabase((App) application);
            }
            QuranDatabase quranDatabase2 = QuranDatabase.instance;
            if (quranDatabase2 != null) {
                return quranDatabase2;
            }
            Preconditions2.throwUninitialized("INSTANCE");
            throw null;
        }
    }
}
