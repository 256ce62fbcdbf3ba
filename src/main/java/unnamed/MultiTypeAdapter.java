/*
 * Gathers many unrelated interface implementations in one class whose byte kind picks a branch in
 * the few methods that switch on it; most switches have only a default branch, so those methods
 * behave the same for every kind. Static helpers cover HTTP: executeRequest sends a call and uses
 * toHeaderList to flatten response headers, while parseProtocol maps protocol names. Other members
 * make short random ids, set up sessions and lazily create shared repositories.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Range;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class MultiTypeAdapter implements ValueLookup, DescriptorOpener, DatabaseFactory, SpanFinder, MediaSourceReader, TransformerFactoryInterface, FlagReader, TimeConverter, ComponentCreator, InstanceProvider {
  /**
   * Fixed at construction; only getFlagValue (kinds 25, 27, 28) and toString (kind 12) have
   * branches for specific kinds.
   */
  public final byte kind;
  public static MultiTypeAdapter lastInstance;

  public MultiTypeAdapter(byte k) {
    this.kind = k;
  }

  /**
   * Encodes a random UUID as 22 Base64 characters. The 17-byte buffer has one spare byte, and 22
   * characters keep 132 bits: bytes 0 to 15 plus the top four bits of byte 16. Since byte 16 holds
   * the original byte 0, the high nibble replaced in byte 0 is still kept, so no UUID bit is lost.
   */
  public static String newShortUuid() {
    UUID uuid = UUID.randomUUID();
    ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
    buffer.putLong(uuid.getMostSignificantBits());
    buffer.putLong(uuid.getLeastSignificantBits());

    byte[] bytes = buffer.array();

    // Keep the original first byte in the spare last slot and force the high nibble of the first byte to 0x7.
    bytes[16] = bytes[0];
    // Byte 0 keeps its low nibble under a fixed 0x7 high nibble, so every id's first six bits
    // start with 0111.
    bytes[0] = (byte)(bytes[16] & 0x0F | 0x70);

    return new String(Base64.encode(bytes, 11), Charset.defaultCharset()).substring(0, 22);
  }

  /**
   * The six exact, case-sensitive name matches are tried first; only then is the "h3" prefix test
   * applied.
   */
  public static HttpProtocol parseProtocol(String protocol) {
    if (protocol.equals("http/1.0")) {
      return HttpProtocol.HTTP_1_0;
    } else if (protocol.equals("http/1.1")) {
      return HttpProtocol.HTTP_1_1;
    } else if (protocol.equals("h2_prior_knowledge")) {
      return HttpProtocol.H2_PRIOR_KNOWLEDGE;
    } else if (protocol.equals("h2")) {
      return HttpProtocol.HTTP_2;
    } else if (protocol.equals("spdy/3.1")) {
      return HttpProtocol.SPDY_3;
    } else if (protocol.equals("quic")) {
      return HttpProtocol.QUIC;
    } else {
      if(StringChecks.startsWith(protocol, "h3", false)) {
        return HttpProtocol.HTTP_3;
      }
      // Other names go to Failures.raise with the name in its message; null is returned only if
      // that call returns.
      Failures.raise("Unexpected protocol: " + protocol);
      return null;
    }
  }

  /**
   * Sends one GET or POST and wraps status, headers and body. The request's own headers are put
   * after the map, so on a duplicate name the request's value wins; connect and read timeouts both
   * use timeoutMs.
   */
  public static HttpResponse executeRequest(HttpRequest requestAction, Map headers) throws IOException {
    String url = requestAction.url;
    HashMap<String, String> allHeaders = new HashMap<String, String>();
    allHeaders.putAll(headers);
    allHeaders.putAll(requestAction.headers());

    URL parsedUrl = new URL(url);

    final HttpURLConnection connection = (HttpURLConnection) parsedUrl.openConnection();
    connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
    int timeoutMs = requestAction.timeoutPolicy.timeoutMs;
    connection.setConnectTimeout(timeoutMs);
    connection.setReadTimeout(timeoutMs);
    connection.setUseCaches(false);
    connection.setDoInput(true);
    parsedUrl.getProtocol();

    // Only the body-stream path clears this, so any other exit, including an exception from
    // writing or getResponseCode, disconnects in finally.
    boolean closeConnection = true;
    try {
      for (String headerName: allHeaders.keySet()) {
        connection.setRequestProperty(headerName, allHeaders.get(headerName));
      }

      if (requestAction.isPost) {
        connection.setRequestMethod("POST");
        final byte[] body = requestAction.body();
        // A null body sends no output at all; the form-encoded Content-Type is added only when no
        // Content-Type was set.
        if (body != null) {
          connection.setDoOutput(true);
          DataOutputStream out;
          if (!connection.getRequestProperties().containsKey("Content-Type")) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
          }
          out = new DataOutputStream(connection.getOutputStream());
          out.write(body);
          out.close();
        }
      } else {
        connection.setRequestMethod("GET");
      }

      // Initiate the request and get the response code
      int responseCode = connection.getResponseCode();
      if (responseCode == -1) {
        // -1 is returned by getResponseCode() if the response code could not be retrieved.
        // Signal to the caller that something was wrong with the connection.
        throw new IOException("Could not retrieve response code from HttpUrlConnection.");
      }

      // 1xx, 204 and 304 responses have no body, so the length is -1, the stream is null, and the
      // connection is closed in finally.
      if ((responseCode >= 100 && responseCode < 200) || responseCode == HttpURLConnection.HTTP_NO_CONTENT || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
        return new HttpResponse(responseCode, toHeaderList(connection.getHeaderFields()), -1, null);
      }

      // The body stream keeps the connection open from here on.
      closeConnection = false;
      // Every other status, error codes included, passes the open connection to
      // ConnectionInputStream, whose reader then owns closing it.
      return new HttpResponse(responseCode, toHeaderList(connection.getHeaderFields()), connection.getContentLength(), new ConnectionInputStream(connection));

    } finally {
      if (closeConnection) {
        connection.disconnect();
      }
    }
  }

  /**
   * Shares one ClientHolder between the session, the connection object and the callback, so all
   * three see the client assigned below; the session is returned as soon as connect() has been
   * called.
   */
  public static final PendingSession createSession(Context context, SessionOptions options) {
    ClientHolder holder = new ClientHolder(context, (byte) 5);
    PendingSession session = new PendingSession(holder);

    QuranDatabase connection = new QuranDatabase(holder, options, session, (byte) 12, false);
    TaggedHolder callback = new TaggedHolder(holder, session, (byte) 21, false);

    synchronized (holder.lock) {
      holder.client = new SessionClient(context, Services.INSTANCE.threads.looper(), connection, callback, (byte) 0);
      holder.client.connect();
    }

    return session;
  }

  public static final boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /**
   * Yields one HttpHeader per value, so a name with three values gives three entries. Null names
   * are skipped, since HttpURLConnection reports the status line under a null key.
   */
  public static ArrayList toHeaderList(Map headerFields) {
    final ArrayList<HttpHeader> resultHeaders = new ArrayList<HttpHeader>(headerFields.size());
    for (Map.Entry<String, List<String>> entry : ((Set<Map.Entry<String, List<String>>>)headerFields.entrySet())) {
      String key = entry.getKey();
      if (key != null) {
        for (String value: entry.getValue()) {
          resultHeaders.add(new HttpHeader(entry.getKey(), value));
        }
      }
    }
    return resultHeaders;
  }

  @Override
  public final String lookupValue(String key, String defaultValue) {
    return null;
  }
  /**
   * Kind 25 reads CoreFlags.FLAG; 27 and 28 build experiment flags with default false, and any
   * other kind builds one with default true, each after calling
   * ExperimentFlagsModule.INSTANCE.get().
   */
  @Override
  public final Object getFlagValue() {
    switch(this.kind) {
      case 25: {
        CoreFlags flags = (CoreFlags) CoreFlagsModule.INSTANCE.supplier.value;
        boolean v = (Boolean)CoreFlags.FLAG.get();
        return new Boolean(v);
      }
      case 27: {
        ExperimentFlagsModule.INSTANCE.get();
        boolean v = (Boolean)ExperimentFlags.FACTORY.createFlag(5, "45817380", false).get();
        return new Boolean(v);
      }
      case 28: {
        ExperimentFlagsModule.INSTANCE.get();
        boolean v = (Boolean)ExperimentFlags.FACTORY.createFlag(0, "45834224", false).get();
        return new Boolean(v);
      }
      default: {
        ExperimentFlagsModule.INSTANCE.get();
        boolean v = (Boolean)ExperimentFlags.FACTORY.createFlag(17, "45770773", true).get();
        return new Boolean(v);
      }
    }
  }

  public static final MultiTypeAdapter KIND_22 = new MultiTypeAdapter((byte) 22);

  public static final MultiTypeAdapter KIND_24 = new MultiTypeAdapter((byte) 24);

  public static final MultiTypeAdapter KIND_25 = new MultiTypeAdapter((byte) 25);

  public static final MultiTypeAdapter KIND_27 = new MultiTypeAdapter((byte) 27);

  public static final MultiTypeAdapter KIND_28 = new MultiTypeAdapter((byte) 28);

  public static final MultiTypeAdapter KIND_29 = new MultiTypeAdapter((byte) 29);

  /**
   * Works with openFile and closeDescriptor on read-only ParcelFileDescriptor objects; none of the
   * three depends on kind.
   */
  @Override
  public final Class getDescriptorType() {
    switch(this.kind) {
      default: {
        return ParcelFileDescriptor.class;
      }
    }
  }
  @Override
  public final void closeDescriptor(Object d) throws IOException {
    switch(this.kind) {
      default: {
        ((ParcelFileDescriptor)d).close();
      }
    }
  }

  /**
   * The other create overloads end here: the ClassReference form resolves a Class and the extras
   * form drops its extras, so every model comes from BundleUtils.newInstance.
   */
  @Override
  public StateModel create(Class modelClass) {
    return BundleUtils.newInstance(modelClass);
  }

  @Override
  public StateModel create(Class modelClass, ExtrasMap extras) {
    return create(modelClass);
  }

  @Override
  public final StateModel create(ClassReference reference, ExtrasMap extras) {
    Class modelClass = reference.javaClass();
    modelClass.getClass();
    return this.create(modelClass, extras);
  }

  @Override
  public final long identity(long v) {
    switch(this.kind) {
      default: {
        return v;
      }
    }
  }

  /**
   * Each call creates a new single-thread executor, so separate calls never share a thread.
   */
  @Override
  public final Object get() {
    return new ExecutorWrapper(Executors.newSingleThreadExecutor(), (byte) 0);
  }

  /**
   * Walks every index i, reading the letters after and before it; a span is kept only when an
   * anchor follows i and the letter at the anchor index is one of those listed. i always advances
   * by one, so spans from nearby positions may overlap.
   */
  @Override
  public final ArrayList findMatches(String text, Range rangs) {
    switch(this.kind) {
      default: {
        final ArrayList<SpanRange> spans = new ArrayList<>();
        final int length = text.length();
        for (int i = 0; i < length; ) {
          final int[] ca = ArabicTextScanner.lettersAfter(text, i);
          final int[] preceding = ArabicTextScanner.lettersBefore(text, i);

          if (ArabicTextScanner.isAnchor(ca[0]) || ArabicTextScanner.isAnchorAt(ca, i, text, rangs)) {
            int n = ca[ArabicTextScanner.anchorIndex(ca, i, text, rangs)];

            // Only these Arabic letter code points start a span.
            if (n != 1578
              && n != 1591
              && n != 1580
              && n != 1583
              && n != 1584
              && n != 1586
              && n != 1587
              && n != 1579
              && n != 1588
              && n != 1589
              && n != 1590
              && n != 1592
              && n != 1601
              && n != 1602
              && n != 1705) {
              i++;
              continue;
            }

            // The start moves back by prefixLength when the letter before i is an anchor, or when
            // that letter is no boundary and the first non-skippable letter before it, up to the
            // zero end marker, is an anchor.
            int offset = i;
            // Check prefix.
            if (ArabicTextScanner.isAnchor(preceding[0])) {
              offset = i - ArabicTextScanner.prefixLength(preceding, i, text, rangs);
            } else if (!ArabicTextScanner.isBoundary(preceding[0], i, text, rangs)) {
              int index = 0;
              while (preceding[index] != 0 && ArabicTextScanner.isSkippable(preceding[index], i, text, rangs)) index++;

              if (preceding[index] != 0 && ArabicTextScanner.isAnchor(preceding[index])) {
                offset = i - ArabicTextScanner.prefixLength(preceding, i, text, rangs);
              }
            }

            // End adds the anchor index, then the span length after it: i = 10, anchor index 1 and
            // span length 3 give end 14.
            int end = i;
            // Extend to the end of the following letters.
            end = end + ArabicTextScanner.anchorIndex(ca, i, text, rangs);
            end = end + ArabicTextScanner.spanLength(ArabicTextScanner.lettersAfter(text, end));
            spans.add(new SpanRange(8, offset, end));
          }
          i++;
        }
        return spans;
      }
    }
  }

  @Override
  public final Object getAnalyticsInstance(ComponentSource components) {
    switch(this.kind) {
      default: {
        return AnalyticsConnectorRegistrar.zza(components);
      }
    }
  }

  @Override
  public final Object openFile(File file) throws FileNotFoundException {
    switch(this.kind) {
      default: {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
      }
    }
  }

  /**
   * Reads only the asset's slice, from its start offset for its length, since an
   * AssetFileDescriptor can point into a larger file.
   */
  @Override
  public final void extractSamples(MediaExtractor extractor, Object source) throws IOException {
    switch(this.kind) {
      default: {
        AssetFileDescriptor it = (AssetFileDescriptor) source;
        extractor.setDataSource(it.getFileDescriptor(), it.getStartOffset(), it.getLength());
      }
    }
  }

  /**
   * The casts throw ClassCastException if a config field holds another type.
   */
  @Override
  public final WriteAheadDatabase createConnection(OpenHelperConfig params) {
    return new FrameworkOpenHelper(
        (Context) params.context,
        (String) params.name,
        (OpenHelperCallback) params.callback,
        params.useNoBackup);
  }

  /**
   * Returns PrefsRepository.INSTANCE, creating it on first use: the unlocked read serves later
   * calls, and the synchronized block re-checks before construction. application.getClass() makes
   * a null application throw NullPointerException first.
   */
  public final PrefsRepository getInstance(Application application) {
    application.getClass();
    if (PrefsRepository.INSTANCE != null) {
      PrefsRepository instance = PrefsRepository.INSTANCE;
      if (instance == null) {
        NullChecks.throwUninitialized("INSTANCE");
        throw null;
      }
      return instance;
    }
    synchronized (this) {
      if (PrefsRepository.INSTANCE == null) {
        PrefsRepository.INSTANCE = new PrefsRepository(application);
      }
      PrefsRepository instance = PrefsRepository.INSTANCE;
      if (instance == null) {
        NullChecks.throwUninitialized("INSTANCE");
        throw null;
      }
      return instance;
    }
  }

  /**
   * Same slice handling as extractSamples, for metadata reads.
   */
  @Override
  public final void readMetadata(MediaMetadataRetriever retriever, Object source) {
    switch(this.kind) {
      default: {
        AssetFileDescriptor sourceData = (AssetFileDescriptor) source;
        retriever.setDataSource(sourceData.getFileDescriptor(), sourceData.getStartOffset(), sourceData.getLength());
      }
    }
  }

  /**
   * Same lazy pattern for FavoritesStore.cachedInstance.
   */
  public final FavoritesStore getSharedInstance(Application application){
    application.getClass();
    if (FavoritesStore.cachedInstance != null) {
      FavoritesStore instance = FavoritesStore.cachedInstance;
      if (instance == null) {
        NullChecks.throwUninitialized("INSTANCE");
        throw null;
      }
      return instance;
    }
    synchronized (this) {
      if (FavoritesStore.cachedInstance == null) {
        FavoritesStore.cachedInstance = new FavoritesStore(application, (byte) 1);
      }
      FavoritesStore instance = FavoritesStore.cachedInstance;
      if (instance == null) {
        NullChecks.throwUninitialized("INSTANCE");
        throw null;
      }
      return instance;
    }
  }

  /**
   * Accepts only StyledText; PrecomputedTextAdapter also accepts PrecomputedText.
   */
  public boolean isTextLike(CharSequence text) {
    return text instanceof StyledText;
  }

  /**
   * Kind 12 prints CreationExtras.Key@, the hash code in lowercase hex and the ExtrasValue
   * qualified name in angle brackets; hash 255 gives ff, and a negative hash keeps its minus sign.
   * Other kinds use Object.toString.
   */
  @Override
  public final String toString() {
    switch(this.kind) {
      case 12: {
        int hashCode = hashCode();
        MiscUtils.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        hex.getClass();
        return StringConcat.concat("CreationExtras.Key@", hex, "<", ClassRefs.of(ExtrasValue.class).qualifiedName(), ">");
      }
      default: {
        return super.toString();
      }
    }
  }
}
