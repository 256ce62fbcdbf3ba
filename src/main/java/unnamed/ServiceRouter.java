/*
 * Gathers many small adapters in one class whose kind byte changes behaviour only in processEvent
 * and toString. The static buildAdRequest turns request data and global ad settings into a request
 * payload, and the two getters lazily create process-wide singletons under a lock. The remaining
 * methods serve as hooks for SSL socket matching, DNS lookup, linked node trees, protobuf message
 * schemas, file encoding and HTTP client pipelines. The three WebView boundary methods always
 * throw UnsupportedOperationException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import javax.net.ssl.SSLSocket;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class ServiceRouter implements SslSocketMatcher, NodeCodec, DnsResolver, SchemaProvider, ExtensionHandler, ObjectFactory, ClassIntrospector, ResourceLoader, ProviderSupport {
   public static final ServiceRouter KIND_ONE = new ServiceRouter((byte)1);
   public static final RouterDefaults Companion = new RouterDefaults(null);
   public static final ServiceRouter KIND_TWO = new ServiceRouter((byte)2);
   /**
    * Read only by processEvent (kind 5 against the rest) and toString (kind 2).
    */
   public final byte kind;
   /**
    * Shared empty array returned by getNames, so repeated calls allocate nothing.
    */
   public static final String[] EMPTY_STRINGS = new String[0];
   public static final ServiceRouter KIND_FOUR = new ServiceRouter((byte)4);
   public static final ServiceRouter KIND_FIVE = new ServiceRouter((byte)5);
   public static final ServiceRouter KIND_SIX = new ServiceRouter((byte)6);
   public static final ServiceRouter KIND_SEVEN = new ServiceRouter((byte)7);
   public static final ServiceRouter KIND_EIGHT = new ServiceRouter((byte)8);
   public static final ServiceRouter KIND_NINE = new ServiceRouter((byte)9);
   public static final ServiceRouter KIND_TEN = new ServiceRouter((byte)10);
   public static final ServiceRouter KIND_ELEVEN = new ServiceRouter((byte)11);
   public static final ServiceRouter KIND_TWELVE = new ServiceRouter((byte)12);
   public static final ServiceRouter KIND_THIRTEEN = new ServiceRouter((byte)13);
   public static final ServiceRouter KIND_FOURTEEN = new ServiceRouter((byte)14);
   public static final ServiceRouter KIND_FIFTEEN = new ServiceRouter((byte)15);
   public static final ServiceRouter KIND_SIXTEEN = new ServiceRouter((byte)16);
   public static final ServiceRouter KIND_SEVENTEEN = new ServiceRouter((byte)17);
   public static final ServiceRouter KIND_EIGHTEEN = new ServiceRouter((byte)18);
   public static final ServiceRouter KIND_NINETEEN = new ServiceRouter((byte)19);

   public ServiceRouter(byte kind) {
      this.kind = kind;
   }

   /**
    * Combines the request with global settings. Keywords become an unmodifiable list, or null when
    * there are none. The device counts as a test device if its hash appears in the request's test
    * devices or in the global test device IDs. The caller of loadAd is found from the current
    * stack. Most other payload slots are filled with fixed values such as -1, null, 0 and 60000.
    */
   public static AdRequestPayload buildAdRequest(Context context, AdRequestData request) {
      String contentUrl = request.contentUrl;
      Bundle networkExtras = request.networkExtras;
      Set keywords = request.keywords;
      List keywordList = !keywords.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(keywords)) : null;
      RequestSettings settings = AdsServiceRegistry.getInstance().requestSettings;
      AdClientUtil clientUtil = AdClientRegistry.instance.clientUtil;
      Set testDevices = request.testDevices;
      String deviceHash = AdClientUtil.getDeviceHash(context);
      boolean listed = testDevices.contains(deviceHash);
      int index = 0;
      // Because of the short-circuit, the global test device IDs are copied into a new list only
      // when the request does not already list this device.
      boolean isTestDevice = listed || new ArrayList<>(settings.testDeviceIds).contains(deviceHash);
      Bundle adapterExtras = networkExtras.getBundle(AdMobAdapter.class.getName());
      String publisherProvidedId = request.publisherProvidedId;
      Context applicationContext = context.getApplicationContext();
      String callerClass;
      if (applicationContext != null) {
         String packageName = applicationContext.getPackageName();
         StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
         // find the class that called loadAd on one of the SDK's ad classes
         while (true) {
            // The scan stops one frame before the end because the caller is read from the frame
            // after the matching one. With no match, callerClass is null.
            int next = index + 1;
            if (next >= stackTrace.length) {
               callerClass = null;
               break;
            }

            StackTraceElement element = stackTrace[index];
            String className = element.getClassName();
            if ("loadAd".equalsIgnoreCase(element.getMethodName()) && (AdClientUtil.AD_VIEW_CLASS.equalsIgnoreCase(className)
                  || AdClientUtil.AD_LOADER_CLASS.equalsIgnoreCase(className) || AdClientUtil.INTERSTITIAL_AD_CLASS.equalsIgnoreCase(className)
                  || AdClientUtil.REWARDED_AD_CLASS.equalsIgnoreCase(className) || AdClientUtil.APP_OPEN_AD_CLASS.equalsIgnoreCase(className))) {
               // The frame after a loadAd call on one of the listed ad classes is the one that
               // made that call.
               callerClass = stackTrace[next].getClassName();
               break;
            }

            index = next;
         }

         if (packageName != null) {
            // keep at most the first three parts of the package name
            StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
            StringBuilder builder = new StringBuilder();
            if (tokenizer.hasMoreElements()) {
               builder.append(tokenizer.nextToken());
               // With at most two more tokens after the first, a.b.c.d becomes a.b.c, while a name
               // with three parts or fewer is kept whole.
               for (int remaining = 2; remaining > 0 && tokenizer.hasMoreElements(); remaining--) {
                  builder.append(".");
                  builder.append(tokenizer.nextToken());
               }

               packageName = builder.toString();
            }

            // The caller is dropped when none was found or when its class name contains the
            // shortened package name. Only callers outside the app's own package tree are
            // reported.
            if (callerClass == null || callerClass.contains(packageName)) {
               callerClass = null;
            }
         } else {
            callerClass = null;
         }
      } else {
         callerClass = null;
      }

      boolean designedForFamilies = request.designedForFamilies;
      AdsServiceRegistry.getInstance();
      // Values below -1 are raised to -1; for example, -5 becomes -1, while -1, 0 and 1 pass
      // through unchanged.
      int tagForChildDirected = Math.max(request.tagForChildDirectedTreatment, -1);
      String maxRating = Collections.max(Arrays.asList(new String[]{null, ""}), RatingComparators.BY_RATING);
      ArrayList neighboringUrls = new ArrayList<>(request.neighboringContentUrls);
      return new AdRequestPayload(8, -1L, adapterExtras, -1, keywordList, isTestDevice, tagForChildDirected, false, publisherProvidedId, null, null, contentUrl, networkExtras, request.customTargeting,
            Collections.unmodifiableList(new ArrayList<>(request.categoryExclusions)), request.requestAgent, callerClass, designedForFamilies, null, -1, maxRating, neighboringUrls, 60000, null, 0,
            request.requestSource, 0L, -1);
   }

   /**
    * Double-checked lazy creation. An unlocked read returns an existing holder; otherwise, under
    * the lock on this router, the holder is created once from the given application. Calls after
    * creation ignore their argument.
    */
   public final ApplicationHolder getInstance(Application application) {
      if (ApplicationHolder.INSTANCE != null) {
         ApplicationHolder instance = ApplicationHolder.INSTANCE;
         if (instance == null) {
            Preconditions2.throwUninitialized("INSTANCE");
            throw null;
         }

         return instance;
      }

      ApplicationHolder instance;
      synchronized (this) {
         if (ApplicationHolder.INSTANCE == null) {
            ApplicationHolder.INSTANCE = new ApplicationHolder(application);
         }

         instance = ApplicationHolder.INSTANCE;
         if (instance == null) {
            Preconditions2.throwUninitialized("INSTANCE");
            throw null;
         }
      }

      return instance;
   }

   /**
    * Same lazy creation for ApplicationStore. Only the application from the call that creates it
    * is kept.
    */
   public final ApplicationStore getStore(Application application) {
      if (ApplicationStore.INSTANCE != null) {
         ApplicationStore store = ApplicationStore.INSTANCE;
         if (store == null) {
            Preconditions2.throwUninitialized("INSTANCE");
            throw null;
         }

         return store;
      }

      ApplicationStore store;
      synchronized (this) {
         if (ApplicationStore.INSTANCE == null) {
            ApplicationStore.INSTANCE = new ApplicationStore(application);
         }

         store = ApplicationStore.INSTANCE;
         if (store == null) {
            Preconditions2.throwUninitialized("INSTANCE");
            throw null;
         }
      }

      return store;
   }

   @Override
   public final boolean matchesSocket(SSLSocket socket) {
      return TextUtils2.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
   }

   @Override
   public final List lookup(String hostname) {
      try {
         try {
            InetAddress[] addresses = InetAddress.getAllByName(hostname);
            return ArrayUtil.toList(addresses);
         } catch (NullPointerException e) {
            Throwable failure = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
            failure.initCause(e);
            throw failure;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final NodeTree createNode(NodeSource source, int size) {
      return new ArrayNodeTree(source, size);
   }

   @Override
   public final byte[] copyBytes(byte[] source, int offset, int length) {
      byte[] copy = new byte[length];
      System.arraycopy(source, offset, copy, 0, length);
      return copy;
   }

   @Override
   public final NodeEntry combineNodes(NodeTree tree, NodeEntry left, NodeEntry right) {
      ArrayNodeTree arrayTree = (ArrayNodeTree)tree;
      LinkedNodeEntry leftEntry = (LinkedNodeEntry)left;
      LinkedNodeEntry rightEntry = (LinkedNodeEntry)right;
      return new LinkedNodeEntry(leftEntry.value, leftEntry.index, rightEntry);
   }

   @Override
   public final void writeNode(NodeTree tree, NodeEntry entry, Object value) {
      ArrayNodeTree arrayTree = (ArrayNodeTree)tree;
      LinkedNodeEntry linkedEntry = (LinkedNodeEntry)entry;
      NodeValue nodeValue = (NodeValue)value;
   }

   @Override
   public final boolean isAssignableMessage(Class type) {
      return GeneratedMessageBase.class.isAssignableFrom(type);
   }

   @Override
   public final MessageSchemaInfo getMessageInfo(Class type) {
      if (GeneratedMessageBase.class.isAssignableFrom(type)) {
         try {
            return (MessageSchemaInfo)GeneratedMessageBase.getDefaultInstance(type.asSubclass(GeneratedMessageBase.class)).dynamicMethod(3);
         } catch (Exception e) {
            LogHelper.fail("Unable to get message info for ".concat(type.getName()), e);
            return null;
         }
      }

      Log2.fail("Unsupported message type: ".concat(type.getName()));
      return null;
   }

   @Override
   public final SchemaInfo getSchema(MatchPair pair) {
      return SchemaInfos.NONE;
   }

   @Override
   public final SslSocketHandler findOpenSslSocket(SSLSocket socket) throws NoSuchMethodException {
      Class type;
      Class socketType = type = socket.getClass();
      while (!type.getSimpleName().equals("OpenSSLSocketImpl")) {
         type = type.getSuperclass();
         if (type == null) {
            throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketType);
         }
      }

      return new ReflectiveSslHandler(type);
   }

   @Override
   public final String[] getNames() {
      return EMPTY_STRINGS;
   }

   @Override
   public final WebViewProviderBoundaryInterface createWebView(WebView view) {
      throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
   }

   @Override
   public final StaticsBoundaryInterface getStatics() {
      throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
   }

   @Override
   public final ProfileStoreBoundaryInterface getProfileStore() {
      throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
   }

   @Override
   public final NodeEntry createChildNode(NodeTree tree, Object value, int index, NodeEntry next) {
      ArrayNodeTree arrayTree = (ArrayNodeTree)tree;
      LinkedNodeEntry nextEntry = (LinkedNodeEntry)next;
      return new LinkedNodeEntry(value, index, nextEntry);
   }

   @Override
   public final boolean encodeToFile(Object data, File file, EncodeOptions options) {
      ByteBuffer buffer = (ByteBuffer)data;
      try {
         FileBytes.write(buffer, file);
         return true;
      } catch (IOException e) {
         Log.isLoggable("ByteBufferEncoder", 3);
         return false;
      }
   }

   @Override
   public final void processEvent(ApiClient client, ClientPlugin plugin) {
      try {
         switch (this.kind) {
            case 5: {
               InterceptorPlugin interceptor = (InterceptorPlugin)plugin;
               PhaseMarker beforeReceive = new PhaseMarker("BeforeReceive", (byte)4);
               InterceptorPipeline pipeline = client.receivePipeline;
               PhaseMarker anchor = ClientPhases.RECEIVE;
               // register the new phase right before the anchor phase unless it already exists
               if (!pipeline.hasPhase(beforeReceive)) {
                  int position = pipeline.indexOfPhase(anchor);
                  // indexOfPhase returns -1 when the anchor is absent, so a PipelineException
                  // naming the anchor is thrown rather than inserting at -1.
                  if (position == -1) {
                     throw new PipelineException("Phase " + anchor + " was not registered for this pipeline", (byte)4);
                  }

                  // Inserting at the anchor's index moves the anchor one place later; for example,
                  // an anchor at 2 leaves BeforeReceive at 2 and the anchor at 3.
                  pipeline.phases.add(position, new PhaseEntry(beforeReceive, new PhaseOrder((byte)10)));
               }

               // intercept is called whether or not the phase was just added, so repeat calls
               // reuse the existing BeforeReceive phase.
               pipeline.intercept(beforeReceive, new ReceiveInterceptor(interceptor, null, (byte)0));
               return;
            }
            default: {
               InterceptorPlugin interceptor = (InterceptorPlugin)plugin;
               client.requestPipeline.intercept(ClientPhases.SEND, new SendInterceptor(interceptor, null, (byte)4));
               return;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String toString() {
      // Kind 2 prints as an empty pair of braces; other kinds use Object's default class name and
      // hash code.
      switch (this.kind) {
         case 2:
            return "{}";
         default:
            return super.toString();
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast cannot fail, and the throw always exits. The return type lets lookup and
      // processEvent write throw sneakyThrow(...) inside their catch blocks.
      throw (T)thrown;
   }
}
