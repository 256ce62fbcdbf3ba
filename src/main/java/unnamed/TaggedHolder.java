/*
 * Packs many unrelated callback and helper roles into one holder with two object slots, `first`
 * and `second`, and a byte `kind` that is fixed by whichever constructor built the instance. Each
 * constructor fills the slots with the objects one role needs, such as shared preferences plus a
 * lock object, an EditText plus its helper box, a database plus an insert adapter, or a loader
 * plus its load entry. The interface methods cast the slots back to those types. Besides the byte
 * constructor, only onFailure, onLoadError, onValue and toString branch on kind, so calling any
 * other method on an instance built for a different role fails at a cast or on a null slot. The
 * preference accessors all synchronize on `first`, and getPersistedFile caches its result in
 * `first` for persist and readPersisted.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.taldario.arabicbanglaquran.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedHolder implements SuccessFailureCallback, FileEncoder, ValueProvider, FetchCallback, ItemClickListener, SectionReader, RequestFactory, HtmlLoadListener, BillingStateListener, StreamOpener, ConnectionFailureListener, ParameterizedCache {
	/**
	 * Volatile, so a reference written by one thread is seen by others that read it without a
	 * lock.
	 */
	public static volatile TaggedHolder sInstance;
	public static final DefaultTag sDefault = new DefaultTag((byte) 8);
	/**
	 * Role tag set once per constructor: 1 preferences, 2 emoji EditText, 5 serializer cache, 6
	 * work database, 7 animation, 9 matching, 11 executor, 15 inset bounds, 18 byte stream, 19
	 * section parsing, 29 signal source; other tags come in through the generic constructors.
	 */
	public final byte kind;
	/**
	 * Left non-final because some constructors leave it null and getPersistedFile fills it lazily.
	 */
	public Object first;
	public final Object second;
	/**
	 * Tag 18 gets a stream with a 512-byte initial buffer and a DataOutputStream over it, so bytes
	 * written through `second` collect in `first`; any other tag gets two empty SparseIntArrays.
	 */
	public TaggedHolder(byte kind) {
		this.kind = kind;
		switch (kind) {
			case 18:
				ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
				first = stream;
				second = new DataOutputStream(stream);
				break;
			default:
				first = new SparseIntArray();
				second = new SparseIntArray();
		}
	}
	/**
	 * Only `second` is set here, so `first` stays null until a method assigns it.
	 */
	public TaggedHolder(Object o, byte kind) {
		this.kind = kind;
		second = o;
	}
	public TaggedHolder(Object o, Object o2, byte kind) {
		this.kind = kind;
		first = o;
		second = o2;
	}
	/**
	 * Slot order is swapped compared with the three-argument constructor: `o` goes to `second` and
	 * `o2` to `first`, and the boolean only selects this overload.
	 */
	public TaggedHolder(Object o, Object o2, byte kind, boolean bl) {
		this.kind = kind;
		second = o;
		first = o2;
	}
	/**
	 * The options argument is not stored.
	 */
	public TaggedHolder(SignalSource source, Context context, SignalOptions options) {
		kind = 29;
		this.second = source;
		this.first = context;
	}
	/**
	 * The 4-byte reader buffer is refilled by parseSection for each 4-byte entry.
	 */
	public TaggedHolder(StreamExtractor extractor) {
		kind = 19;
		this.second = extractor;
		first = new BitReader(4, new byte[4]);
	}
	/**
	 * `first` is a private monitor that the preference accessors lock on; mode 0 opens the file in
	 * private mode, and getClass fails fast if no preferences object was returned.
	 */
	public TaggedHolder(Application application) {
		kind = 1;
		first = new Object();
		SharedPreferences sharedPreferences = application.getSharedPreferences("arabicbanglaquranv2", 0);
		sharedPreferences.getClass();
		second = sharedPreferences;
	}
	public TaggedHolder(WorkDatabase_Impl database) {
		kind = 6;
		this.first = database;
		// The insert adapter is bound to the same database that getDependentWorkIds queries.
		this.second = new DependencyInsertAdapter(database, (byte) 0);
	}
	public TaggedHolder(MatchInput g) {
		kind = 9;
		MatchPair xx = new MatchPair(g);
		this.second = new TagHandler((byte) 12);
		this.first = xx;
	}
	public TaggedHolder(ExecutorService executorService) {
		kind = 11;
		this.second = new aa(0);
		this.first = executorService;
	}
	public TaggedHolder(EditText editText) {
		kind = 2;
		this.first = editText;
		this.second = new HelperBox(editText);
	}
	/**
	 * The concurrent map holds one SerializerCacheEntry per class and is filled lazily by
	 * invokeCached.
	 */
	public TaggedHolder(CoroutineFunction function) {
		kind = 5;
		this.first = function;
		this.second = new ConcurrentHashMap<Class<?>, SerializerCacheEntry>();
	}
	/**
	 * Both animation constructors use tag 7; this one fills `first` and leaves `second` null, and
	 * the Animator one does the reverse.
	 */
	public TaggedHolder(Animation animation) {
		kind = 7;
		this.first = animation;
		second = null;
	}
	public TaggedHolder(Animator animator) {
		kind = 7;
		this.first = null;
		this.second = animator;
	}
	/**
	 * The lower bound goes into `first` and the upper into `second`, which is the order toString
	 * prints.
	 */
	public TaggedHolder(WindowInsetsAnimation.Bounds bounds) {
		kind = 15;
		this.first = InsetsValue.fromPlatform(bounds.getLowerBound());
		this.second = InsetsValue.fromPlatform(bounds.getUpperBound());
	}
	/**
	 * Counts full groups of n2 among n items, with n4 as the fill of the current group. For
	 * positive n2, n4 is reset on reaching n2 and never exceeds it, so the result is n / n2
	 * rounded down: n=7, n2=3 completes groups at items 3 and 6, leaves n4=1, and returns 2.
	 */
	public static int countPages(int n, int n2) {
		int n3 = 0;
		int n4 = 0;
		for (int i = 0; i < n; ++i) {
			++n4;
			if (n4 == n2) {
				++n3;
				n4 = 0;
				continue;
			}
			// Only reachable when n2 is zero or negative, because otherwise n4 is reset as soon as
			// it equals n2.
			if (n4 <= n2) continue;
			++n3;
			n4 = 1;
		}
		// For positive n2, n4 ends below n2, so this adds nothing; with n=0 and n2=0, n4+1=1>0
		// makes the result 1.
		if (n4 + 1 > n2) {
			++n3;
		}
		return n3;
	}
	/**
	 * Works only on a tag-2 instance, reaching the emoji watcher through the helper box; repeating
	 * the current state returns before anything changes.
	 */
	public final void setActive(boolean bl) {
		EmojiWatcher watcher = (EmojiWatcher)((EditTextHelperImpl)((HelperBox) this.second).helper).textWatcher;
		if (watcher.enabled == bl) {
			return;
		}
		if (watcher.initCallback != null) {
			EmojiSupport support = EmojiSupport.get();
			InitCallback callback = watcher.initCallback;
			Checks.checkNotNull(callback, "initCallback cannot be null");
			// Removal takes the write lock on EmojiSupport's init lock, so it cannot interleave
			// with code holding the read lock over the callback collection.
			ReentrantReadWriteLock lock = support.initLock;
			((ReadWriteLock) lock).writeLock().lock();
			try {
				support.initCallbacks.remove(callback);
			} finally {
				((ReadWriteLock) lock).writeLock().unlock();
			}
		}
		watcher.enabled = bl;
		if (bl) {
			// On enabling, the current text is reprocessed with the library's present load state
			// rather than waiting for a later callback.
			EmojiWatcher.processOnEnable(watcher.editText, EmojiSupport.get().getLoadState());
		}
	}
	public final void setBounds(int n, int n2, int n3, int n4) {
		ShadowCard card = (ShadowCard)this.second;
		// The raw shadow insets are stored first, then the padding is each inset plus the matching
		// content padding; for example n=4 with a left content padding of 8 yields a left padding
		// of 12.
		card.shadowBounds.set(n, n2, n3, n4);
		ShadowCard.applyPadding(card, n + card.contentPadding.left, n2 + card.contentPadding.top, n3 + card.contentPadding.right, n4 + card.contentPadding.bottom);
	}
	public final void putInt(String key, int n) {
		// Null-checks the key through getClass; the write locks `first`, the same monitor the
		// getters use.
		key.getClass();
		synchronized (this.first) {
			SharedPreferences.Editor editor = ((SharedPreferences) this.second).edit();
			editor.putInt(key, n);
			// apply queues an asynchronous disk write, and commit then writes synchronously and
			// blocks until the value is stored.
			editor.apply();
			editor.commit();
			return;
		}
	}
	public final void putString(String key, String value) {
		// Here the value, not the key, is null-checked.
		value.getClass();
		synchronized (this.first) {
			SharedPreferences.Editor editor = ((SharedPreferences) this.second).edit();
			editor.putString(key, value);
			editor.apply();
			editor.commit();
			return;
		}
	}
	/**
	 * Tag 25 drops the throwable and still delivers a list to the listener, built with `first` as
	 * the first token, null as the second, and null metadata.
	 */
	@Override
	public final void onFailure(Throwable throwable) {
		byte b = this.kind;
		Object object = this.second;
		switch (b) {
			case 25: {
				ListRequest request = (ListRequest)object;
				ArrayList list = request.assembler.assemble(request.source, request.config, false, (String)this.first, null, request.keys(), request.filter, request.order);
				request.listener.onList(list, null);
				return;
			}
		}
		PendingRequest pending = (PendingRequest)object;
		// For other tags, a tagged runnable for the pending request is queued on the background
		// executor before the failure is forwarded to the forwarder in `first`.
		AppExecutors.BACKGROUND.execute(new TaggedRunnable(pending, (byte) 7));
		((ResultForwarder)this.first).onFailure(throwable);
	}
	/**
	 * Unlike putInt and putString, neither argument is null-checked.
	 */
	public final void putBoolean(String string, boolean bl) {
		synchronized (this.first) {
			SharedPreferences.Editor editor = ((SharedPreferences) this.second).edit();
			editor.putBoolean(string, bl);
			editor.apply();
			editor.commit();
			return;
		}
	}
	@Override
	public final void onLoadError(String string, int n, String string2, boolean bl) {
		byte b = this.kind;
		Object object = this.second;
		switch (b) {
			// Tag 27 ignores every argument and replies with an htmlLoaded message carrying the id
			// from the stored request map.
			case 27: {
				WebBridge bridge = (WebBridge)this.first;
				Map map = (Map)object;
				final Map map2 = new HashMap();
				map2.put("messageType", "htmlLoaded");
				map2.put("id", (String)map.get("id"));
				bridge.channel.send(map2);
				return;
			}
		}
		LoadCompleter completer = (LoadCompleter)object;
		// A true flag completes the completer with null, after marking the trace span only when
		// the feature flag is on; false fails it with a message built from the code, description
		// and URL.
		if (bl) {
			FeatureFlag flag = FeatureFlags.LOG_HTML_LOAD_END;
			if ((Boolean) FlagConfig.INSTANCE.reader.get(flag)) {
				TraceSpan span = (TraceSpan)this.first;
				Tracer.mark(Services.INSTANCE, span, "rendering-webview-load-html-end");
			}
			completer.complete(null);
		} else {
			// Only a StringBuilder size hint: the digit count of n, the lengths of both strings,
			// plus 55 and 15 for the fixed literal text.
			int capacity = String.valueOf(n).length() + 55 + String.valueOf(string).length() + 15
					+ String.valueOf(string2).length();
			String message = xy.concat(new StringBuilder(capacity).append("Ad Web View failed to load. Error code: ")
					.append(n).append(", Description: ").append(string), ", Failing URL: ", string2);
			completer.fail(new Exception(message));
		}
	}
	@Override
	public final void onConnectionFailed(ConnectionStatus status) {
		ClientConnection connection = (ClientConnection)this.second;
		// The failure is reported while holding the connection's lock; the status argument is not
		// read.
		synchronized (connection.lock) {
			FailureSink sink = (FailureSink)this.first;
			sink.fail(new RuntimeException("Connection failed."));
			return;
		}
	}
	@Override
	public final DataStream openStream() {
		AtomicInteger counter = StreamCounter.openCount;
		// The inner stream is opened first and wrapped together with a source over the byte array
		// in `second`, with the array's length as the stated size.
		DataStream internalOpen = ((StreamOpener) this.first).openStream();
		byte[] bytes;
		ByteSource source = new ByteSource(bytes = (byte[]) this.second);
		int length = bytes.length;
		return new SizedStream(source, length, internalOpen);
	}
	@Override
	public final void onEventReceived(TimeAdjuster adjuster, OutputSink output, TrackIds trackIds) {
	}
	@Override
	public final void onLoadFailed(Exception exception) {
		SourceLoader loader = (SourceLoader)this.second;
		LoadEntry entry = (LoadEntry)this.first;
		LoadEntry active = loader.activeLoad;
		// Identity check that drops callbacks from any load that is no longer the loader's active
		// one, so a superseded fetch cannot report a failure.
		if (active == null || active != entry) {
			return;
		}
		SourceLoader current = (SourceLoader)this.second;
		entry = (LoadEntry)this.first;
		current.callback.onFetchFailed(current.originalKey, exception, entry.fetcher, entry.fetcher.getSource());
	}
	@Override
	public final void parseSection(ByteBuffer2 buffer) {
		// Parses one table section. It requires a first byte of 0 and bit 0x80 set in the next
		// byte, then skips 6 header bytes and reads the rest as 4-byte entries.
		StreamExtractor extractor = (StreamExtractor) this.second;
		SparseArray sparseArray = extractor.sectionReaders;
		if (buffer.readUnsignedByte() != 0) {
			return;
		}
		if ((buffer.readUnsignedByte() & 128) == 0) {
			return;
		}
		buffer.skipBytes(6);
		// Trailing bytes short of a full entry are ignored; for example, 14 remaining bytes give 3
		// entries.
		int n = buffer.bytesLeft() / 4;
		int n2 = 0;
		while (n2 < n) {
			BitReader reader = (BitReader)this.first;
			buffer.readBytes(reader.data, 0, 4);
			reader.setPosition(0);
			// Each entry is a 16-bit number, 3 skipped bits, then a 13-bit id; entries numbered 0
			// skip their 13 bits without registering anything.
			int programNumber = reader.readBits(16);
			reader.skipBits(3);
			if (programNumber == 0) {
				reader.skipBits(13);
			} else {
				int pid = reader.readBits(13);
				// A reader is added only for an id not already in the map, so repeated sections do
				// not replace existing readers.
				if (sparseArray.get(pid) == null) {
					ProgramMapReader mapReader = new ProgramMapReader(extractor, pid);
					sparseArray.put(pid, new SectionPayloadAdapter(mapReader));
				}
			}
			++n2;
		}
		// After a section is accepted, the reader stored at key 0 is removed from the map.
		sparseArray.remove(0);
	}
	@Override
	public final Object invokeCached(ClassRef classRef, ArrayList arrayList) {
		ConcurrentHashMap byClass = (ConcurrentHashMap) this.second;
		Class type = Preconditions2.toJavaClass(classRef);
		Object entryObject = byClass.get(type);
		if (entryObject == null) {
			entryObject = new SerializerCacheEntry();
			Object existing = byClass.putIfAbsent(type, entryObject);
			if (existing != null) {
				entryObject = existing;
			}
		}
		SerializerCacheEntry entry = (SerializerCacheEntry) entryObject;
		ArrayList keys = new ArrayList<>(CollectionsHelper.sizeOrDefault(arrayList, 10));
		for (TypeArg typeArg : (ArrayList<TypeArg>) arrayList) {
			keys.add(new TypeArgKey(typeArg));
		}
		ConcurrentHashMap byArgs = entry.byArgs;
		Object cached = byArgs.get(keys);
		if (cached == null) {
			Object result;
			try {
				result = (ValueSerializer) ((CoroutineFunction) this.first).invoke(classRef, arrayList);
			} catch (Throwable e) {
				// A thrown error is wrapped as a Failure and cached as well, so later calls with
				// the same arguments return it without invoking the function again.
				result = new Failure(e);
			}
			CachedResult created = new CachedResult(result);
			cached = byArgs.putIfAbsent(keys, created);
			if (cached == null) {
				cached = created;
			}
		}
		return ((CachedResult) cached).value;
	}
	public final Object verifySignatures(CompleterTag completer) {
		Context context = (Context)this.first;
		CertificateConfig config = (CertificateConfig)this.second;
		// Below API 31, the completer is settled with an empty string at once and no check runs.
		if (Build.VERSION.SDK_INT < 31) {
			completer.set("");
			return "";
		}
		try {
			String packageName = context.getPackageName();
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			// The configured certificate is preferred, and the embedded hex is used only when the
			// config returns an empty string.
			String[] releaseCandidates = {config.releaseCertificate(),
					"308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a"};
			int i = 0;
			int j = 0;
			String releaseHex;
			// the first non-empty candidate is used
			while (true) {
				if (j >= 2) {
					releaseHex = "";
					break;
				}
				releaseHex = releaseCandidates[j];
				if (!TextUtils.isEmpty(releaseHex)) {
					break;
				}
				j++;
			}
			HexCodec codec = HexCodec.INSTANCE;
			byte[] releaseBytes = codec.lowerCase().decode(releaseHex);
			ArrayList list = new ArrayList<>();
			list.add(factory.generateCertificate(new ByteArrayInputStream(releaseBytes)));
			// Builds whose type is anything but user also accept a second certificate, chosen the
			// same way with its own counter i.
			if (!Build.TYPE.equals("user")) {
				String[] debugCandidates = {config.debugCertificate(),
						"308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b"};
				String debugHex;
				while (true) {
					if (i >= 2) {
						debugHex = "";
						break;
					}
					debugHex = debugCandidates[i];
					if (!TextUtils.isEmpty(debugHex)) {
						break;
					}
					i++;
				}
				byte[] debugBytes = codec.lowerCase().decode(debugHex);
				list.add(factory.generateCertificate(new ByteArrayInputStream(debugBytes)));
			}
			// The real outcome reaches the completer through the callback; the method itself
			// returns an empty string on every path.
			SignatureVerifier.verify(context.getPackageManager(), packageName, list, new CompleterCallback(completer, (byte) 2));
			return "";
		} catch (PackageManager.NameNotFoundException | CertificateException | NoClassDefFoundError e) {
			completer.set("");
			return "";
		}
	}
	@Override
	public final ClientBuilder create(ParamValue value) {
		// The value goes in under the key held in `second`, on the builder returned by copy() from
		// the one in `first`.
		ClientBuilder builder = ((ClientBuilder) this.first).copy();
		builder.put((String) this.second, value);
		return builder;
	}
	@Override
	public final Object get() {
		TagFactory factory = new TagFactory((byte) 17);
		MultiTypeAdapter2 adapter = new MultiTypeAdapter2((byte) 15);
		// Combines fresh factory and adapter instances, shared defaults, the store from the helper
		// box in `first`, and the provider in `second`.
		return new CompositeProvider(factory, adapter, Defaults.INSTANCE, (ValueStore)((HelperBox)this.first).get(), (ValueProvider)this.second);
	}
	@Override
	public final void onResult(Object object) {
		SourceLoader loader = (SourceLoader)this.second;
		LoadEntry entry = (LoadEntry)this.first;
		LoadEntry active = loader.activeLoad;
		// Same stale-load guard as onLoadFailed: results from a superseded entry are ignored.
		if (active == null || active != entry) {
			return;
		}
		SourceLoader current = (SourceLoader)this.second;
		entry = (LoadEntry)this.first;
		CachePolicy policy = current.helper.cachePolicy;
		// Non-null data from a source that the cache policy accepts is parked in pendingData, and
		// the task is rescheduled with run reason 2 on the pool selected by useUnlimitedPool.
		// Anything else goes straight to onFetchReady.
		if (object != null && policy.isCacheable(entry.fetcher.getSource())) {
			current.pendingData = object;
			DecodeTask task = current.callback;
			task.runReason = 2;
			JobRunner runner = task.jobCallback;
			(runner.useUnlimitedPool ? runner.unlimitedExecutor : runner.sourceExecutor).execute(task);
			return;
		}
		DecodeTask task = current.callback;
		CacheKey key = entry.key;
		Fetcher fetcher = entry.fetcher;
		task.onFetchReady(key, object, fetcher, fetcher.getSource(), current.originalKey);
	}
	@Override
	public final void onReconnectionFinished(BillingOutcome outcome) {
		BillingLog.verbose("BillingClient", "Reconnection finished with result: " + outcome.responseCode);
		try {
			((FutureCompleter)this.first).set(outcome);
		}
		catch (Throwable throwable) {
			BillingLog.warn("BillingClient", "Exception setting completer.", throwable);
		}
		BillingConnection connection = (BillingConnection)this.second;
		if (connection.stateListener != null) {
			OutcomeRunnable runnable = new OutcomeRunnable(this, outcome, (byte) 29);
			// The listener runnable runs inline on the main thread and is otherwise posted to the
			// connection's handler.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				runnable.run();
			} else {
				connection.handler.post(runnable);
			}
		}
	}
	@Override
	public final void updateActionState(View view, int n, Object object, int n2) {
		SelectableItem item = (SelectableItem)object;
		View root = (View)this.second;
		view.getClass();
		item.getClass();
		Iterator iterator = ((ArrayList) this.first).iterator();
		iterator.getClass();
		while (iterator.hasNext()) {
			Object next = iterator.next();
			next.getClass();
			if (!((SelectableItem)next).selected) continue;
			View action = root.findViewById(R.id.action);
			if (action != null) {
				action.setEnabled(true);
			}
			return;
		}
		View action = root.findViewById(R.id.action);
		if (action == null) return;
		action.setEnabled(false);
	}
	public final File getPersistedFile() {
		// Double-checked locking on this, so at most one thread resolves the path while later
		// calls reuse the cached File in `first`.
		if (this.first == null) {
			synchronized (this) {
				if (this.first == null) {
					String string = "PersistedInstallation." + ((AppInstance) this.second).getPersistenceKey() + ".json";
					((AppInstance) this.second).checkNotDeleted();
					File file = ((AppInstance) this.second).context.getNoBackupFilesDir();
					File persisted = new File(file, string);
					// A file already in the no-backup directory wins and is cached.
					if (persisted.exists()) {
						this.first = persisted;
						return persisted;
					}
					((AppInstance) this.second).checkNotDeleted();
					file = ((AppInstance) this.second).context.getFilesDir();
					File file2 = new File(file, string);
					// move a file left in the backed-up directory to the no-backup one
					if (file2.exists() && !file2.renameTo(persisted)) {
						Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory", new IOException("Unable to move the file from back up to non back up directory"));
						// When the move fails, the old file is returned but not cached, so the
						// next call tries the move again.
						return file2;
					}
					// Reached after a successful move or when neither file exists; in both cases
					// the no-backup path is cached.
					this.first = persisted;
				}
			}
		}
		return (File) this.first;
	}
	@Override
	public final boolean encodeBitmap(Object object, File file, EncodeOptions options) {
		ResourceHandle handle = (ResourceHandle)object;
		BitmapWriter writer = (BitmapWriter) this.second;
		// The drawable's bitmap is rewrapped with the cache in `first` so that the writer in
		// `second` can encode it.
		Bitmap bitmap = ((BitmapDrawable)handle.get()).getBitmap();
		BitmapCache cache = (BitmapCache) this.first;
		return writer.encodeBitmap(new BitmapResourceHandle(cache, bitmap), file, options);
	}
	public final ArrayList getDependentWorkIds(String string) {
		WorkDatabase database = (WorkDatabase_Impl) this.first;
		SqlStatementPool statement = SqlStatementPool.obtain("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
		// A null id is bound as SQL NULL rather than as a string.
		if (string == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(string, 1);
		}
		database.b();
		Cursor cursor = database.query(statement);
		ArrayList arrayList;
		try {
			arrayList = new ArrayList<String>(cursor.getCount());
			while (cursor.moveToNext()) {
				arrayList.add(cursor.getString(0));
			}
		}
		finally {
			cursor.close();
			statement.release();
		}
		return arrayList;
	}
	public final KeyListener wrapKeyListener(KeyListener keyListener) {
		// Numeric listeners and already wrapped ones are returned unchanged and null stays null;
		// any other listener is wrapped once.
		if (keyListener instanceof NumberKeyListener) {
			return keyListener;
		}
		if (keyListener instanceof WrappedKeyListener) {
			return keyListener;
		}
		if (keyListener == null) {
			return null;
		}
		if (!(keyListener instanceof NumberKeyListener)) return new WrappedKeyListener(keyListener);
		return keyListener;
	}
	@Override
	public final int getCacheMode(EncodeOptions options) {
		// Returns 2 whatever options are passed.
		return 2;
	}
	@Override
	public final void onReconnectFailed() {
		BillingLog.verbose("BillingClient", "Reconnection attempt failed.");
		try {
			((FutureCompleter)this.first).set(BillingOutcomes.RECONNECT_FAILED);
		}
		catch (Throwable throwable) {
			BillingLog.warn("BillingClient", "Exception setting completer.", throwable);
		}
		BillingConnection connection = (BillingConnection)this.second;
		if (connection.stateListener != null) {
			TaggedTask task = new TaggedTask(this, (byte) 18);
			if (Looper.myLooper() == Looper.getMainLooper()) {
				task.run();
			} else {
				connection.handler.post(task);
			}
		}
	}
	public final int getInt2(String string, int n) {
		// The reads lock the same monitor as the writes, so a read waits for an in-progress put.
		synchronized (this.first) {
			SharedPreferences sharedPreferences = ((SharedPreferences) this.second);
			return sharedPreferences.getInt(string, n);
		}
	}
	public final String getString2(String string, String string2) {
		synchronized (this.first) {
			string = ((SharedPreferences) this.second).getString(string, string2);
			// Throws NullPointerException when both the stored value and the default are null.
			string.getClass();
			return string;
		}
	}
	public final boolean getBoolean2(String string, boolean bl) {
		synchronized (this.first) {
			return ((SharedPreferences) this.second).getBoolean(string, bl);
		}
	}
	@Override
	public final String toString() {
		byte b = this.kind;
		// Only tag 15 prints its bounds; every other tag uses Object's form.
		if (b != 15) return super.toString();
		return "Bounds{lower=" + (InsetsValue) this.first + " upper=" + (InsetsValue) this.second + "}";
	}
	public final void persist(InstallationEntry entry) {
		try {
			JSONObject object = new JSONObject();
			object.put("Fid", entry.fid);
			object.put("Status", xy.statusName(entry.registrationStatus));
			object.put("AuthToken", entry.authToken);
			object.put("RefreshToken", entry.refreshToken);
			object.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
			object.put("ExpiresInSecs", entry.expiresInSecs);
			object.put("FisError", entry.fisError);
			AppInstance app = (AppInstance) this.second;
			app.checkNotDeleted();
			// The JSON is written to a temp file in the files directory and then renamed onto the
			// persisted path, so the target is replaced by a rename rather than written in place.
			File file = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
			FileOutputStream stream = new FileOutputStream(file);
			stream.write(object.toString().getBytes("UTF-8"));
			stream.close();
			// A failed rename throws an IOException that the catch below swallows, as it does all
			// JSON and I/O errors, so the caller gets no signal.
			if (!file.renameTo(this.getPersistedFile())) {
				throw new IOException("unable to rename the tmpfile to PersistedInstallation");
			}
		}
		catch (JSONException | IOException e) {
		}
	}
	public final void clear2() {
		((SparseIntArray) this.first).clear();
	}
	public final void readStyle(AttributeSet set, int n) {
		TypedArray array = ((EditText) this.first).getContext().obtainStyledAttributes(set, Styleables.EMOJI_EDIT_TEXT, n, 0);
		boolean bl;
		try {
			// Attribute index 14 of the styleable defaults to enabled when it is absent, and the
			// array is recycled even if reading it throws.
			bl = array.hasValue(14) ? array.getBoolean(14, true) : true;
		}
		finally {
			array.recycle();
		}
		this.setActive(bl);
	}
	public final WrappedInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
		HelperBox box = (HelperBox) this.second;
		// Null stays null and an existing wrapper is returned as is; otherwise the connection is
		// wrapped with the helper's EditText.
		return (WrappedInputConnection)(inputConnection == null ? null : (!(inputConnection instanceof WrappedInputConnection) ? new WrappedInputConnection(editorInfo, inputConnection, (EditText) ((EditTextHelperImpl) box.helper).editText) : inputConnection));
	}
	@Override
	public final void onValue(Object object) {
		byte b = this.kind;
		Object object2 = this.second;
		switch (b) {
			// Tag 25 builds the list with `first` as the first token and the received string as
			// the second, then delivers it with the request's metadata.
			case 25: {
				String string = (String) this.first;
				String string2 = (String)object;
				ListRequest request = (ListRequest)object2;
				List list = request.keys();
				ListFilter filter = request.filter;
				ListOrder order = request.order;
				ArrayList result = request.assembler.assemble(request.source, request.config, false, string, string2, list, filter, order);
				ListMetadata metadata = request.metadata;
				request.listener.onList(result, metadata);
				return;
			}
		}
		PendingRequest pending = (PendingRequest)object2;
		LoadResult loadResult = (LoadResult)object;
		// Other tags queue the same background runnable as onFailure before forwarding the result.
		AppExecutors.BACKGROUND.execute(new TaggedRunnable(pending, (byte) 7));
		((ResultForwarder)this.first).onValue(loadResult);
	}
	public final InstallationEntry readPersisted() {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		byte[] buffer = new byte[16384];
		JSONObject object;
		try {
			// Reads the file in 16 KB chunks; a missing, unreadable or malformed file yields an
			// empty JSON object, so every field falls back to its default.
			try (FileInputStream input = new FileInputStream(this.getPersistedFile())) {
				while (true) {
					int read = input.read(buffer, 0, 16384);
					if (read < 0) {
						object = new JSONObject(stream.toString());
						break;
					}
					stream.write(buffer, 0, read);
				}
			}
		}
		catch (IOException | JSONException e) {
			object = new JSONObject();
		}
		String string = object.optString("Fid", null);
		int status = object.optInt("Status", 0);
		String string2 = object.optString("AuthToken", null);
		String string3 = object.optString("RefreshToken", null);
		long l = object.optLong("TokenCreationEpochInSecs", 0L);
		long l2 = object.optLong("ExpiresInSecs", 0L);
		String string4 = object.optString("FisError", null);
		int defaultState = InstallationEntry.DEFAULT_STATE;
		byte by = (byte) ((byte) (0 | 2) | 1);
		// The stored status is used as an index into the returned array, and a mapped value of 0
		// leads to the null-field path and a null result.
		int registrationStatus = xy.statusValues(5)[status];
		if (registrationStatus != 0) {
			byte set = (byte) ((byte) (by | 2) | 1);
			if (set == 3 && registrationStatus != 0) {
				// expiresInSecs (l2) is passed before tokenCreationEpochInSecs (l) in this
				// constructor call.
				return new InstallationEntry(string, registrationStatus, string2, string3, l2, l, string4);
			}
			StringBuilder builder = new StringBuilder();
			if (registrationStatus == 0) {
				builder.append(" registrationStatus");
			}
			if ((set & 1) == 0) {
				builder.append(" expiresInSecs");
			}
			if ((set & 2) == 0) {
				builder.append(" tokenCreationEpochInSecs");
			}
			Failures.missingProperties(builder, "Missing required properties:");
			return null;
		}
		Failures.nullField("Null registrationStatus");
		return null;
	}
}
