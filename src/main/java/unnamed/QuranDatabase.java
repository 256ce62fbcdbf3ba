/*
 * Bundles many unrelated behaviours behind one class whose three untyped slots, context, secondary
 * and tertiary, are filled by whichever constructor is used and read back with casts by the
 * methods that belong to that construction. The Quran content path opens the read-only quran.db,
 * reads map rows for a sura or juz into Track objects, then joins each enabled text table to
 * attach plain or AES-decrypted texts in map order. Other groups build key data from parameters
 * and key material, load flag snapshots from shared storage or a local file, chain futures for
 * cache keys and ad loads, read styled attributes, and probe image headers on a rewindable stream.
 * The casts assume the slot layout of the matching constructor, so each method is only meaningful
 * on instances built that way.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.taldario.arabicbanglaquran.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Multi-purpose holder; the meaning of the three object slots depends on {@link #$id}.
 */
public final class QuranDatabase implements AppSetTaskSource, CancellableSource, ImageHeaderReader, ModelLoaderCallback, OverlayCallback, FutureProvider, EventSink, ListenerNotifier, ConfigSupplier, ClosableSink, ValueProvider, ConfigResolver {
	public static QuranDatabase instance;
	public static volatile QuranDatabase volatileInstance;
	public static final MultiplexedHandler DEFAULT_KEY = new MultiplexedHandler((byte) 10);
	/**
	 * Tag set by the constructor; notifyListener switches on it, and each constructor below fixes
	 * both this value and how it fills the three slots.
	 */
	public final byte $id;
	/**
	 * The three slots hold different types depending on the constructor, such as a Context, key
	 * parameters, a listener or a stream holder, so every read of them is a cast.
	 */
	public Object context;
	public Object secondary;
	public Object tertiary;

	public QuranDatabase(Context context) {
		$id = (byte) 0;
		// The scheduled executor in secondary drives the periodic CleanupTask, while the plain
		// single-thread executor in tertiary is where fetchResult submits its work.
		ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
		secondary = executor;
		ExecutorService executor2 = Executors.newSingleThreadExecutor();
		this.tertiary = executor2;
		this.context = context;
		ScheduledExecutorService executor3 = (ScheduledExecutorService) secondary;
		// CleanupTask receives this instance, so it can reach the executors and context stored
		// above; the initial delay of 0 makes its first run start immediately on the scheduler
		// thread.
		final CleanupTask command = new CleanupTask(this, (byte) 0);
		// runs once a day
		executor3.scheduleAtFixedRate(command, 0L, 86400L, TimeUnit.SECONDS);
	}

	/**
	 * Mode 0 is Context.MODE_PRIVATE; storeAppSetIdLastUsedTime writes to this same preference
	 * file.
	 */
	public static final SharedPreferences getAppSetIdPreferences(Context context) {
		return context.getSharedPreferences("app_set_id_storage", 0);
	}

	/**
	 * Stores the current wall-clock time in milliseconds; commit() writes synchronously and
	 * returns false on failure, which is logged and raised as AppSetStorageException, then
	 * rethrown unchecked by the catch-all below.
	 */
	public static final void storeAppSetIdLastUsedTime(Context context) {
		try {
			final SharedPreferences appSetIdPreferences = QuranDatabase.getAppSetIdPreferences(context);
			final long nowInMillis = System.currentTimeMillis();
			if (!appSetIdPreferences.edit().putLong("app_set_id_last_used_time", nowInMillis).commit()) {
				final String packageName = String.valueOf(context.getPackageName());
				// String.valueOf never yields null, so a non-empty package name is appended to the
				// message and an empty one leaves the bare prefix.
				Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID last used time for App ".concat(packageName) : new String("Failed to store app set ID last used time for App "));
				throw new AppSetStorageException("Failed to store the app set ID last used time.");
			}
		} catch (final Throwable $t) {
			throw QuranDatabase.sneakyThrow($t);
		}
	}

	/**
	 * Wraps the styled attributes in an $id 8 instance; the TypedArray stays in secondary until
	 * recycle() is called, so callers must call it once they are done reading.
	 */
	public static QuranDatabase obtain(Context context, AttributeSet attributes, int[] styleable, int defStyleAttr) {
		return new QuranDatabase(context, context.obtainStyledAttributes(attributes, styleable, defStyleAttr, 0));
	}

	/**
	 * Flag 1 is SQLiteDatabase.OPEN_READONLY and the cursor factory is null; the context slot must
	 * hold the App, and every caller here closes the handle it receives.
	 */
	public final SQLiteDatabase openDatabase() {
		return SQLiteDatabase.openDatabase(((App) context).getDatabasePath("quran.db").getAbsolutePath(), null, 1);
	}

	/**
	 * Releases the TypedArray from obtain(); the attribute getters below must not be called after
	 * this.
	 */
	public final void recycle() {
		((TypedArray) secondary).recycle();
	}

	/**
	 * Works on an $id 23 instance: tries the shared storage file first, then the local snapshot
	 * path from the memoized supplier, and otherwise returns an empty snapshot with a status code.
	 * An unsupported environment gets status (3, 17) and a blocked one (3, 18), in both cases
	 * without touching any file.
	 */
	public final SnapshotResult loadSnapshot() {
		String packageName = (String) this.tertiary;
		FlagContext flags = (FlagContext) this.context;
		if (!FlagEnvironment.isSupported(flags.context)) {
			FlagSnapshot snapshot = FlagSnapshot.empty();
			LoadStatus status = new LoadStatus(3, 17, false);
			return new SnapshotResult(snapshot, status);
		}
		if (!FlagGuard.isBlocked()) {
			StorageConfig storage = flags.config.storageConfig();
			StorageSettings settings = storage.settings;
			StorageType fileType = StorageType.FILE;
			// Only the part before '#' is matched against the package allow and block lists, e.g.
			// "pkg#sub" gives "pkg"; a name containing '@' but no '#' is rejected and the method
			// returns null.
			int indexOf = packageName.indexOf("#");
			String baseName;
			if (indexOf < 0) {
				if (packageName.contains("@")) {
					ErrorHelper.invalidArgument("Invalid package name: ".concat(packageName));
					return null;
				}
				baseName = packageName;
			} else {
				baseName = packageName.substring(0, indexOf);
			}
			// The first failing check wins: storage disabled gives 14, sharing off or FILE not
			// allowed gives 3, settings version 0 gives 4, missing from a non-empty allow list
			// gives 5, on the block list gives 6; 0 means the shared file may be read.
			int reason;
			if (storage.enabled) {
				if (storage.sharingEnabled && storage.allowedTypes.contains(fileType)) {
					if (settings.version() != 0) {
						PackageSet allowedPackages = storage.allowedPackages;
						if (!allowedPackages.isEmpty() && !allowedPackages.contains(baseName)) {
							reason = 5;
						} else if (storage.blockedPackages.contains(baseName)) {
							reason = 6;
						} else {
							reason = 0;
						}
					} else {
						reason = 4;
					}
				} else {
					reason = 3;
				}
			} else {
				reason = 14;
			}
			// The labelled block lets the missing-application-info case leave early with its own
			// status while still reaching the common handling after the block.
			SharedSnapshot shared;
			read: {
				if (reason != 0) {
					LoadStatus status = new LoadStatus(reason, true);
					shared = new SharedSnapshot(null, status);
				} else {
					try {
						String dataDir = storage.dataDir;
						// An empty configured data directory falls back to the application info's
						// dataDir; without that info the empty shared snapshot is used and no file
						// is read.
						if (dataDir.isEmpty()) {
							MaybeValue appInfo = (MaybeValue) flags.appInfo.get();
							if (!appInfo.isPresent()) {
								LogUtils.log(Level.WARNING, flags.logger(), null, "Unable to get GMS application info, using defaults.");
								SharedFlagSnapshot empty = SharedFlagSnapshot.EMPTY;
								LoadStatus status = new LoadStatus(3, 7, false);
								shared = new SharedSnapshot(empty, status);
								break read;
							}
							dataDir = ((ApplicationInfo) appInfo.get()).dataDir;
						}
						ValuePair fileKey = new ValuePair(settings, packageName);
						String separator = File.separator;
						String directory = storage.directory;
						String fileName = fileKey.toPath().toString();
						// The computed length is only the builder's initial capacity; the path is
						// dataDir, directory and fileName joined with the platform separator.
						int length = String.valueOf(dataDir).length() + String.valueOf(separator).length()
								+ String.valueOf(directory).length() + String.valueOf(separator).length() + fileName.length();
						String path = new StringBuilder(length).append(dataDir).append(separator).append(directory).append(separator)
								.append(fileName).toString();
						// try-with-resources closes the stream even when parsing throws; a missing
						// file and a parse failure each give a null snapshot with their own
						// status, so the local snapshot is tried next.
						try (InputStream stream = new FileInputStream(path)) {
							SharedFlagSnapshot snapshot = SharedFlagSnapshot.from(StreamUtils.readAll(stream));
							LoadStatus status = new LoadStatus(5, 2, false);
							shared = new SharedSnapshot(snapshot, status);
						} catch (FileNotFoundException notFound) {
							LogUtils.log(Level.INFO, flags.logger(), null, "Shared storage file not found for %s", packageName);
							LoadStatus status = new LoadStatus(8, false);
							shared = new SharedSnapshot(null, status);
						} catch (SnapshotParseException parseFailure) {
							LogUtils.log(Level.SEVERE, flags.logger(), parseFailure, "Failed to parse snapshot from shared storage for %s", packageName);
							LoadStatus status = new LoadStatus(9, false);
							shared = new SharedSnapshot(null, status);
						}
					} catch (Exception e) {
						LogUtils.log(Level.WARNING, flags.logger(), e, "Failed to read shared file for %s", packageName);
						SharedFlagSnapshot empty = SharedFlagSnapshot.EMPTY;
						LoadStatus status = new LoadStatus(3, 10, false);
						shared = new SharedSnapshot(empty, status);
					}
				}
			}
			LoadStatus sharedStatus = shared.status;
			boolean fallbackAllowed = sharedStatus.fallbackAllowed;
			SharedFlagSnapshot sharedSnapshot = shared.snapshot;
			// A non-null shared snapshot, including the EMPTY one from the fallback paths, ends
			// the search; only a null result goes on to the local file.
			if (sharedSnapshot != null) {
				return new SnapshotResult(sharedSnapshot, sharedStatus);
			}
			SnapshotResult result;
			try {
				// The memoized supplier from the constructor yields the local snapshot file path;
				// a successful read carries the shared step's code and fallback flag into its
				// status.
				String snapshotPath = (String) ((LazySupplier) secondary).get();
				try (FileInputStream stream = new FileInputStream(snapshotPath)) {
					ParseRegistry registry = ParseRegistry.SHARED;
					int limit = ParseLimits.DEFAULT;
					FlagSnapshot snapshot = FlagSnapshot.parseFrom(stream, ParseRegistry.EMPTY_REGISTRY);
					LoadStatus status = new LoadStatus(4, sharedStatus.code, fallbackAllowed);
					result = new SnapshotResult(snapshot, status);
				}
			} catch (IOException | RuntimeException e) {
				LogUtils.log(Level.INFO, flags.logger(), null, "Unable to retrieve flag snapshot for %s, using defaults.", packageName);
				// The fallback flag from the shared step picks the default: true gives an empty
				// FlagSnapshot with (3, 11, true), false gives the empty shared snapshot with (3,
				// 16, false).
				if (fallbackAllowed) {
					FlagSnapshot snapshot = FlagSnapshot.empty();
					LoadStatus status = new LoadStatus(3, 11, true);
					result = new SnapshotResult(snapshot, status);
				} else {
					SharedFlagSnapshot empty = SharedFlagSnapshot.EMPTY;
					LoadStatus status = new LoadStatus(3, 16, false);
					result = new SnapshotResult(empty, status);
				}
			}
			return result;
		}
		FlagSnapshot snapshot = FlagSnapshot.empty();
		LoadStatus status = new LoadStatus(3, 18, false);
		return new SnapshotResult(snapshot, status);
	}

	/**
	 * Builds a future for an $id 17 instance, whose context is the key pair and secondary the
	 * executor. Without a cached holder, the value is either created locally when the CACHE_KEY
	 * flag is off, or fetched by running a GET_CACHE_KEY task; the result then feeds the Mapper
	 * variant 14 stage, and any Exception there is replaced through Callbacks variant 21.
	 */
	public final FutureSupplier loadCacheKeyResult(CacheAccess access) {
		final ValuePair rawKey = (ValuePair) context;
		FutureExecutor executor = (FutureExecutor) secondary;
		Wrapper wrapper = new Wrapper();
		wrapper.key = rawKey;
		wrapper.access = access;
		ResultHolder cached = (ResultHolder) wrapper.cached;
		FutureResult cacheLoadFuture;
		if (cached == null) {
			FutureResult loaded;
			if (!(Boolean) FlagHolder.CACHE_KEY.getValue()) {
				FlagLoader clientCacheKeyLoader = wrapper.createLoader();
				loaded = FutureUtils.immediate(wrapper.cached = new ResultHolder(null, clientCacheKeyLoader));
			} else {
				CacheEntry entry = access.component();
				IconHolder serverToken = (IconHolder) rawKey.second;
				KeyInfo keyInfo = entry.keyInfo;
				TaskClient runner = entry.runner;
				TaskType taskType = TaskType.GET_CACHE_KEY;
				TaskFuture taskFuture = runner
						.run(keyInfo.key(), taskType)
						.map(new Mapper(entry, serverToken, (byte) 4))
						.build();
				CacheKeyListener listener = new CacheKeyListener(entry, (byte) 1);
				FutureExecutor entryExecutor = entry.executor;
				// This listener runs on the entry's own executor when the task finishes,
				// separately from the transform chain built next.
				taskFuture.addListener(new Runner(taskFuture, listener, (byte) 0), entryExecutor);
				// Success goes through the variant 1 mapper; a CacheFailure is turned into a value
				// by the variant 0 mapper instead of failing the chain.
				loaded = FutureUtils.catching(FutureUtils.transform(FutureSupplier.from(taskFuture), new CacheKeyMapper(wrapper, (byte) 1), executor),
						CacheFailure.class, new CacheKeyMapper(wrapper, (byte) 0), executor);
			}
			cacheLoadFuture = FutureUtils.transform(loaded, Callbacks.NO_OP, executor);
		} else {
			cacheLoadFuture = FutureUtils.immediate(cached);
		}
		return FutureUtils.catching(FutureUtils.transformAsync(FutureSupplier.from(cacheLoadFuture), new Mapper(this, access, (byte) 14), executor),
				Exception.class, new Callbacks((byte) 21), executor);
	}

	/**
	 * Creates one closed-caption track per format given to the $id 11 constructor and stores it in
	 * the secondary array at the same index. Each format's MIME type must be CEA-608 or CEA-708,
	 * otherwise checkArgument rejects it; the new format copies selection flags, language,
	 * accessibility channel and initialization data, and declares the MPEG-TS container type.
	 */
	public final void createTracks(TrackOutputFactory output, TrackIds trackIds) {
		int i = 0;
		while (true) {
			TrackSink[] outputs = (TrackSink[]) this.secondary;
			if (i >= outputs.length) {
				return;
			}
			// next() advances the id generator before each track, so each caption track gets its
			// own track id and format id.
			trackIds.next();
			trackIds.check();
			TrackSink track = output.track(trackIds.trackId, 3);
			MediaFormat format = (MediaFormat) ((List) context).get(i);
			String mimeType = format.sampleMimeType;
			boolean equals = "application/cea-608".equals(mimeType);
			boolean valid = true;
			if (!equals && !"application/cea-708".equals(mimeType)) {
				valid = false;
			}
			Checks.checkArgument(valid, "Invalid closed caption MIME type provided: %s", mimeType);
			MediaFormatBuilder builder = new MediaFormatBuilder();
			trackIds.check();
			builder.id = trackIds.formatId;
			builder.setContainerMimeType("video/mp2t");
			builder.setSampleMimeType(mimeType);
			builder.selectionFlags = format.selectionFlags;
			builder.language = format.language;
			builder.accessibilityChannel = format.accessibilityChannel;
			builder.initializationData = format.initializationData;
			track.setFormat(new MediaFormat(builder));
			outputs[i] = track;
			i++;
		}
	}

	/**
	 * Needs at least 9 bytes because it reads two ints and one unsigned byte; shorter payloads are
	 * ignored. Only a payload whose three header values equal the constants below is added, with
	 * its timestamp, to the SeiQueue made by the $id 11 constructor.
	 */
	public final void consumeSei(long timeUs, ParsableBytes data) {
		if (data.bytesLeft() >= 9) {
			int countryCode = data.readInt();
			int identifier = data.readInt();
			int type = data.readUnsignedByte();
			if (countryCode == 434 && identifier == 1195456820 && type == 3) {
				((SeiQueue) tertiary).add(timeUs, data);
			}
		}
	}

	/**
	 * Reads the flag context in the context slot, as loadSnapshot does; true only when storage
	 * options are enabled and FILE is among the allowed types.
	 */
	public final boolean isFileStorageEnabled() {
		StorageOptions options = ((FlagContext) context).config.storageOptions();
		return options.isEnabled() && options.allowedTypes().contains(StorageType.FILE);
	}

	/**
	 * Parameters come from context, key material from secondary and an optional Integer id from
	 * tertiary. Checks run in order: both present, material length equal to params.keySize, and an
	 * id present exactly when the parameters require one; each failure calls KeyErrors.fail, and
	 * the null return is reached only if that call returns. The variant picks the output prefix:
	 * empty, legacy from the id, or tink from the id.
	 */
	public final AesEaxKeyData buildAesEaxKey() {
		AesEaxParams params = (AesEaxParams) this.context;
		if (params != null) {
			KeyMaterial material = (KeyMaterial) this.secondary;
			if (material != null) {
				// For example, parameters with keySize 16 accept only 16-byte material; 32 bytes
				// would end at "Key size mismatch".
				if (params.keySize == ((ByteSequence) material.bytes).data.length) {
					if (params.hasIdRequirement() && (Integer) tertiary == null) {
						KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
						return null;
					}
					if (!((AesEaxParams) this.context).hasIdRequirement() && (Integer) tertiary != null) {
						KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
						return null;
					}
					KeyVariant variant = ((AesEaxParams) this.context).variant;
					ByteSequence prefix;
					if (variant == KeyVariant.EAX_NO_PREFIX) {
						prefix = OutputPrefix.EMPTY;
					} else if (variant == KeyVariant.EAX_CRUNCHY) {
						prefix = OutputPrefix.legacyPrefix((Integer) tertiary);
					} else {
						if (variant != KeyVariant.EAX_TINK) {
							ErrorHelper.unknownValue("Unknown AesEaxParameters.Variant: ".concat(String.valueOf(variant)));
							return null;
						}
						prefix = OutputPrefix.tinkPrefix((Integer) tertiary);
					}
					return new AesEaxKeyData((AesEaxParams) this.context, (KeyMaterial) this.secondary, prefix, (Integer) tertiary);
				}
				KeyErrors.fail("Key size mismatch");
				return null;
			}
		}
		KeyErrors.fail("Cannot build without parameters and/or key material");
		return null;
	}

	/**
	 * Same slot layout and check order as buildAesEaxKey, for AES-CMAC parameters; LEGACY and
	 * CRUNCHY share the legacy prefix, TINK uses the tink prefix and NO_PREFIX the empty one.
	 */
	public final AesCmacKeyData buildAesCmacKey() {
		AesCmacParams params = (AesCmacParams) this.context;
		if (params != null) {
			KeyMaterial material = (KeyMaterial) this.secondary;
			if (material != null) {
				if (params.keySize == ((ByteSequence) material.bytes).data.length) {
					if (params.hasIdRequirement() && (Integer) tertiary == null) {
						KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
						return null;
					}
					if (!((AesCmacParams) this.context).hasIdRequirement() && (Integer) tertiary != null) {
						KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
						return null;
					}
					CmacVariant variant = ((AesCmacParams) this.context).variant;
					ByteSequence prefix;
					if (variant == CmacVariant.NO_PREFIX) {
						prefix = OutputPrefix.EMPTY;
					} else if (variant != CmacVariant.LEGACY && variant != CmacVariant.CRUNCHY) {
						if (variant != CmacVariant.TINK) {
							ErrorHelper.unknownValue("Unknown AesCmacParametersParameters.Variant: ".concat(String.valueOf(variant)));
							return null;
						}
						prefix = OutputPrefix.tinkPrefix((Integer) tertiary);
					} else {
						prefix = OutputPrefix.legacyPrefix((Integer) tertiary);
					}
					return new AesCmacKeyData((AesCmacParams) this.context, (KeyMaterial) this.secondary, prefix, (Integer) tertiary);
				}
				KeyErrors.fail("Key size mismatch");
				return null;
			}
		}
		KeyErrors.fail("Cannot build without parameters and/or key material");
		return null;
	}

	/**
	 * Here secondary holds the modulus; its bit length must equal params.modulusSize, and a
	 * mismatch throws GeneralSecurityException directly instead of going through KeyErrors, e.g. a
	 * 2048-bit modulus with modulusSize 3072 gives "Got modulus size 2048, but parameters requires
	 * modulus size 3072".
	 */
	public final RsaPssPublicKeyData buildRsaPssPublicKey() throws GeneralSecurityException {
		if ((RsaPssParams) this.context != null) {
			BigInteger modulus = (BigInteger) this.secondary;
			if (modulus != null) {
				int bitLength = modulus.bitLength();
				RsaPssParams params = (RsaPssParams) this.context;
				int modulusSize = params.modulusSize;
				if (bitLength != modulusSize) {
					// 56 is the combined length of the two fixed text pieces (17 plus 39), so the
					// capacity matches the final message exactly.
					int length = String.valueOf(bitLength).length() + 56 + String.valueOf(modulusSize).length();
					String message = StringConcat.build(new StringBuilder(length), "Got modulus size ", bitLength,
							", but parameters requires modulus size ", modulusSize);
					throw new GeneralSecurityException(message);
				}
				if (params.hasIdRequirement() && (Integer) tertiary == null) {
					KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
					return null;
				}
				if (!((RsaPssParams) this.context).hasIdRequirement() && (Integer) tertiary != null) {
					KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
					return null;
				}
				KeyVariant variant = ((RsaPssParams) this.context).variant;
				ByteSequence prefix;
				if (variant == KeyVariant.PSS_NO_PREFIX) {
					prefix = OutputPrefix.EMPTY;
				} else if (variant != KeyVariant.PSS_LEGACY && variant != KeyVariant.PSS_CRUNCHY) {
					if (variant != KeyVariant.PSS_TINK) {
						ErrorHelper.unknownValue("Unknown RsaSsaPssParameters.Variant: ".concat(String.valueOf(variant)));
						return null;
					}
					prefix = OutputPrefix.tinkPrefix((Integer) tertiary);
				} else {
					prefix = OutputPrefix.legacyPrefix((Integer) tertiary);
				}
				return new RsaPssPublicKeyData((RsaPssParams) this.context, (BigInteger) this.secondary, prefix, (Integer) tertiary);
			}
			KeyErrors.fail("Cannot build without modulus");
			return null;
		}
		KeyErrors.fail("Cannot build without parameters");
		return null;
	}

	/**
	 * Installs the focus listener once and keeps it in secondary, so later calls do nothing. If
	 * the root already has window focus, the shared focus state is refreshed right away, because
	 * the listener only fires on later focus changes.
	 */
	public final void attachWindowFocusListener(View rootView) {
		if ((WindowFocusListener) secondary == null) {
			secondary = new WindowFocusListener();
			rootView.getViewTreeObserver().addOnWindowFocusChangeListener((WindowFocusListener) secondary);
			if (rootView.hasWindowFocus()) {
				FocusTracker.ensureInitialized();
				final FocusState current = FocusStates.CURRENT;
				current.update(current.hasFocus());
			}
		}
	}

	/**
	 * Chains on the executor in context: an empty request id fails at once with CacheFailure(1);
	 * otherwise the primary loader runs and an ExecutionException is handled by
	 * ON_EXECUTION_FAILURE. The result passes through AFTER_LOAD and then timingInfo as async
	 * steps, and any CacheFailure along the chain, the empty-id case included, switches to a
	 * Fallback built with fallbackLoader.
	 */
	public final FutureSupplier loadWithFallback(AppInfoParcel signals, Loader loader, Loader fallbackLoader, ProbeState timingInfo) {
		final FutureExecutor executor = (FutureExecutor) context;
		String requestId = signals.requestId;
		final Sanitizer sanitizer = MiscUtils.INSTANCE.sanitizer;
		return FutureUtils.catchingAsync(FutureUtils.transformAsync(FutureUtils.transformAsync(FutureSupplier.from(Sanitizer.isEmpty(requestId)
						? FutureUtils.immediateFailed(new CacheFailure(1))
						: FutureUtils.catchingAsync(loader.load(signals), ExecutionException.class, FallbackFunctions.ON_EXECUTION_FAILURE, executor)),
				FallbackFunctions.AFTER_LOAD, executor), timingInfo, executor),
				CacheFailure.class, new Fallback(this, fallbackLoader, signals, timingInfo, (byte) 4), executor);
	}

	@Override
	public final SourceInfo sourceInfo() {
		return (SourceWrapper) secondary;
	}

	@Override
	public final void accept(Object client, Object completion) {
		// Sends the package name from secondary and a callback built from the response in context
		// and the config in tertiary to the bound service as transaction code 28.
		TaskCompletion taskCompletion = (TaskCompletion) completion;
		RemoteBinder binder = (AppSetService) ((AppSetClientImpl) client).getService();
		final ResponseHolder callback = new ResponseHolder((AdResponse) context, (CallbackConfig) tertiary);
		String packageName = (String) this.secondary;
		Parcel parcel = binder.obtainData();
		parcel.writeString(packageName);
		Marshaller.writeBinder(parcel, callback);
		binder.transact(parcel, 28);
	}

	/**
	 * Runs a TaskRunnable variant 5 on the single-thread executor in tertiary and returns the
	 * completion's task at once, before the runnable has run.
	 */
	@Override
	public final TaskResult fetchResult() {
		TaskCompletion completion = new TaskCompletion();
		((ExecutorService) tertiary).execute(new TaskRunnable(this, completion, (byte) 5, false));
		return completion.task;
	}

	/**
	 * Adds one TextRecord per matching verse from one text table to the Track at the same position
	 * in result. It requires result to hold exactly the map rows for the same condition in _index
	 * order, as loadVersesByPart builds them, so that verseIndex stays aligned with the cursor;
	 * rows with null _text only advance the index.
	 */
	public final void appendVerseTexts(final ArrayList result, final String condition, final SearchField tblInfo) {
		try {
			final SQLiteDatabase db = openDatabase();
			String tableName = tblInfo.language;
			// The table name and condition are placed into the SQL text as given, with no bound
			// arguments, so both must already be valid SQL fragments.
			final Cursor cursor = db.rawQuery(StringConcat.builder("SELECT * FROM map LEFT JOIN ", tableName, " ON ", tableName,
					"._index = map._index WHERE ").append(condition).append(" ORDER BY map._index ASC;").toString(), null);
			// getClass() serves as a null check here and throughout: a null reference throws at
			// that point.
			cursor.getClass();
			final int selText = cursor.getColumnIndex("_text");
			final int selTafseer = cursor.getColumnIndex("_tafseer");
			int verseIndex = 0;
			while (cursor.moveToNext()) {
				// LEFT JOIN keeps one row per selected map row; a verse with no row in this table
				// gets no text.
				if (cursor.isNull(selText)) {
					verseIndex++;
					continue;
				}
				List texts = ((Track) result.get(verseIndex)).texts;
				String title = tblInfo.title;
				String text;
				if (tblInfo.script) {
					// Called once per row, but getSecretKey caches the key after its first load.
					String secretKey = getSecretKey();
					String encoded = cursor.getString(selText);
					encoded.getClass();
					Charset charset = StandardCharsets.UTF_8;
					byte[] bytes = encoded.getBytes(charset);
					bytes.getClass();
					byte[] keyBytes = secretKey.getBytes(charset);
					keyBytes.getClass();
					SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
					// The stored text is Base64 of the cipher bytes, and the key string's bytes in
					// TextCharsets.DEFAULT form the AES key.
					Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
					cipher.getClass();
					// AES only accepts 16, 24 or 32-byte keys, so the key string's UTF-8 length
					// must be one of these or init throws; bad padding or invalid Base64 also
					// throws, and the catch-all rethrows it unchecked.
					cipher.init(Cipher.DECRYPT_MODE, spec);
					byte[] decrypted = cipher.doFinal(Base64.decode(bytes, Base64.DEFAULT));
					decrypted.getClass();
					text = new String(decrypted, charset);
				} else {
					text = cursor.getString(selText);
				}
				text.getClass();
				// A table without a _tafseer column gives index -1, so its records carry a null
				// tafseer.
				String tafseer = selTafseer != -1 ? cursor.getString(selTafseer) : null;
				int textType = tblInfo.kind;
				int textOrder = tblInfo.position;
				texts.add(new TextRecord(title, text, tafseer, textType, textOrder));
				verseIndex++;
			}
			cursor.close();
			db.close();
		} catch (final Throwable $t) {
			throw QuranDatabase.sneakyThrow($t);
		}
	}

	@Override
	public final void cancel() throws IOException {
		// Delegates to the source wrapped by the $id 2 constructor.
		final CancellableSource source = (CancellableSource) context;
		source.cancel();
	}

	@Override
	public final ConfigHolder getConfig() {
		return (ConfigHolder) secondary;
	}

	/**
	 * A non-zero resource id is first loaded through ResourceCompat with the stored context; when
	 * that yields null, or there is no resource id, the TypedArray's own getColorStateList result
	 * is returned.
	 */
	public final ColorStateList getColorStateListAttr(int id) {
		final TypedArray a = (TypedArray) secondary;
		if (a.hasValue(id)) {
			int resourceId = a.getResourceId(id, 0);
			if (resourceId != 0) {
				ColorStateList stateList = ResourceCompat.loadColorStateList((Context) context, resourceId);
				if (stateList != null)
					return stateList;
			}
		}
		return a.getColorStateList(id);
	}

	/**
	 * A non-zero resource id is loaded through DrawableLoader with the stored context; otherwise
	 * the TypedArray's getDrawable result, possibly null, is returned.
	 */
	public final Drawable getDrawableAttr(int id) {
		final TypedArray attrs = (TypedArray) secondary;
		if (attrs.hasValue(id)) {
			int resId = attrs.getResourceId(id, 0);
			if (resId != 0) {
				return DrawableLoader.load((Context) context, resId);
			}
		}
		return attrs.getDrawable(id);
	}

	@Override
	public final int getImageOrientation() {
		ArrayList parsers = (ArrayList) tertiary;
		RecyclableStream stream = (RecyclableStream) ((CallbackHolder) context).value;
		stream.reset();
		return HeaderParsers.getOrientation(parsers, stream, (ByteArrayPool) secondary);
	}

	@Override
	public final void onStatusChanged(int status) {}

	@Override
	public final Bitmap decodeBitmap(BitmapFactory.Options options) {
		RecyclableStream stream = (RecyclableStream) ((CallbackHolder) context).value;
		stream.reset();
		return BitmapDecoder.decode(stream, options, this);
	}

	@Override
	public final void startOnce() {
		LoadState state = (LoadState) tertiary;
		synchronized (state.lock) {
			if (!state.started) {
				state.started = true;
				AdRequestInfo request = (AdRequestInfo) state.request;
				if (request == null) {
					return;
				}
				FutureExecutor executor = AdExecutors.DEFAULT;
				AdLoadListener listener = (AdLoadListener) context;
				SettableResult future = (AdLoadFuture) secondary;
				FutureResult result = executor.submit(new AdLoadTask(this, request, listener, future, (byte) 7, false));
				future.addListener(new Runner(future, result, (byte) 27, false), AdExecutors.CALLBACK);
				return;
			}
		}
	}

	@Override
	public final FutureResult loadResult(QueryFacade facade, RequestContext requestContext) {
		return loadCacheKeyResult(null);
	}

	@Override
	public final boolean anyParserMatches() throws ImageReadException {
		ArrayList parsers = (ArrayList) tertiary;
		RecyclableStream stream = (RecyclableStream) ((CallbackHolder) context).value;
		stream.reset();
		ByteArrayPool pool = (ByteArrayPool) secondary;
		// 5 MB mark limit so every parser can rewind the stream
		stream.mark(5242880);
		int size = parsers.size();
		for (int i = 0; i < size; i++) {
			HeaderParser parser = (HeaderParser) parsers.get(i);
			boolean matches;
			try {
				matches = parser.matches(stream, pool);
			} finally {
				stream.reset();
			}
			if (matches) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void notifyListener(Object listener) {
		switch ($id) {
			case 14:
				((ReportListener) listener).onReport((ReportSource) context, (String) secondary, (String) tertiary);
				return;
			default:
				{
					PeriodId periodId = ((PeriodInfo) context).periodId;
					((MediaEventListener) listener).onLoadEvent(0, periodId, (LoadInfo) secondary, (LoadData) tertiary);
					return;
				}
		}
	}

	@Override
	public final Object currentValue() {
		return null;
	}

	@Override
	public final void lockBufferSize() {
		RecyclableStream stream = (RecyclableStream) ((CallbackHolder) context).value;
		synchronized (stream) {
			stream.markLimit = stream.buffer.length;
		}
	}

	@Override
	public final ResourceHandle resourceHandle() {
		return (ResourceWrapper) tertiary;
	}

	@Override
	public final ImageHeaderParser.ImageType getImageType() {
		ArrayList parsers = (ArrayList) tertiary;
		RecyclableStream stream = (RecyclableStream) ((CallbackHolder) context).value;
		stream.reset();
		return HeaderParsers.getType(parsers, stream, (ByteArrayPool) secondary);
	}

	@Override
	public final void showOverlay(boolean enabled, Context context, OverlayListener listener) {
		try {
			AdOverlayLauncher launcher = MiscUtils.INSTANCE.overlayLauncher;
			AdOverlayLauncher.show(context, (AdOverlayInfoParcel) ((SettableResult) this.context).holder.get(), true, (OverlayOptions) ((AdConfig) tertiary).options);
		} catch (Exception e) {
			// failures to show the overlay are ignored
		}
	}

	/**
	 * Unlike getDrawableAttr, returns null when the attribute has no resource id; the lookup is
	 * synchronized on the ResourceCache instance.
	 */
	public final Drawable getThemedDrawableAttr(final int index) {
		if (((TypedArray) secondary).hasValue(index)) {
			int resId = ((TypedArray) secondary).getResourceId(index, 0);
			if (resId != 0) {
				ResourceCache cache = ResourceCache.get();
				final Context ctx = (Context) context;
				Drawable drawable;
				synchronized (cache) {
					drawable = cache.manager.getDrawable(ctx, resId, true);
				}
				return drawable;
			}
		}
		return null;
	}

	/**
	 * The TypedValue is created on first use and kept in tertiary for reuse. Returns null when the
	 * attribute has no resource id or the context is restricted; otherwise loads the font with the
	 * given style and callback.
	 */
	public final Typeface getTypefaceAttr(int index, int style, FontCallback fontCallback) {
		int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
		if (resourceId != 0) {
			TypedValue tv = (TypedValue) tertiary;
			if (tv == null) {
				tv = new TypedValue();
				tertiary = tv;
			}
			Context ctx = (Context) context;
			ThreadLocal threadLocal = TypefaceLoader.THREAD_CACHE;
			if (!ctx.isRestricted()) {
				return TypefaceLoader.loadFont(ctx, resourceId, tv, style, fontCallback, true, false);
			}
		}
		return null;
	}

	/**
	 * Double-checked lazy load: the App's getData(1, 1) result is cached in secondary, and
	 * tertiary is the lock object made by the $id 1 constructor. If the value is still null,
	 * throwUninitialized is called and the following throw null ensures the method never returns
	 * null.
	 */
	public final String getSecretKey() {
		String key = (String) secondary;
		if (key == null) {
			synchronized (tertiary) {
				key = (String) secondary;
				if (key == null) {
					key = ((App) context).getData(1, 1);
					secondary = key;
				}
			}
		}
		if (key == null) {
			Checks.throwUninitialized("secretKey");
			throw null;
		}
		return key;
	}

	/**
	 * Builds the condition from typeBy: 1 selects by sura and any other value by juz, so (2, 1)
	 * gives "_sura=2" and (30, 0) gives "_juz=30". It reads all matching map rows into Tracks in
	 * _index order, then lets each enabled text table append its texts in the order the comparator
	 * sorts the tables.
	 */
	public final ArrayList loadVersesByPart(final int nums, final int typeBy) {
		String version = StringConcat.concat(typeBy == 1 ? "_sura=" : "_juz=", nums);
		final SQLiteDatabase db = openDatabase();
		final ArrayList result = new ArrayList<>();
		Cursor cursor = db.rawQuery("SELECT * FROM map WHERE " + version + " ORDER BY _index ASC;", null);
		cursor.getClass();
		final int idIndex = cursor.getColumnIndex("_index");
		final int juzIndex = cursor.getColumnIndex("_juz");
		final int surahIndex = cursor.getColumnIndex("_sura");
		final int hizbIndex = cursor.getColumnIndex("_hizb");
		final int pageIndex = cursor.getColumnIndex("_page");
		final int verseIndex = cursor.getColumnIndex("_verse");
		final int rukuIndex = cursor.getColumnIndex("_hasruku");
		final int sajdaIndex = cursor.getColumnIndex("_hassajda");
		final int ctypeIndex = cursor.getColumnIndex("_ctype");
		// A positive _hasruku or _hassajda value becomes true and zero becomes false.
		while (cursor.moveToNext()) {
			result.add(new Track(cursor.getInt(idIndex), cursor.getInt(juzIndex), cursor.getInt(surahIndex),
					cursor.getInt(hizbIndex), cursor.getInt(pageIndex), cursor.getInt(verseIndex),
					cursor.getInt(rukuIndex) > 0, cursor.getInt(sajdaIndex) > 0, cursor.getInt(ctypeIndex), null,
					1536));
		}
		// Closed before the text pass; appendVerseTexts opens and closes its own handle for each
		// table.
		cursor.close();
		db.close();
		for (final SearchField tblInfo : (List<SearchField>) CollectionUtils.sortedWith(PrefsRepository.dispatcherHolder.getInstance((App) context).getTables(), new ComparatorFactory((byte) 25))) {
			if (tblInfo.enabled)
				appendVerseTexts(result, version, tblInfo);
		}
		return result;
	}

	/**
	 * Unlike appendVerseTexts, returns a flat list: tables are read in the order of tblInfos, and
	 * because of the INNER JOIN only verses that have a row in that table appear, so records are
	 * grouped by table and ordered by _index within each group. One database handle serves all
	 * tables, and each cursor is closed before the next table is queried.
	 */
	public final ArrayList loadVersesForTafseers(final String condition, final List tblInfos) {
		try {
			final ArrayList result = new ArrayList<>();
			final SQLiteDatabase db = openDatabase();
			for (final SearchField info : (List<SearchField>) tblInfos) {
				String tableName = info.language;
				Cursor cursor = db.rawQuery(StringConcat.builder("SELECT * FROM map INNER JOIN ", tableName, " ON ", tableName,
						"._index = map._index WHERE ").append(condition).append(" ORDER BY _index ASC;").toString(), null);
				cursor.getClass();
				final int selText = cursor.getColumnIndex("_text");
				final int selTafseer = cursor.getColumnIndex("_tafseer");
				while (cursor.moveToNext()) {
					final String title = info.title;
					String text;
					if (info.script) {
						String secretKey = getSecretKey();
						String encoded = cursor.getString(selText);
						encoded.getClass();
						Charset charset = StandardCharsets.UTF_8;
						byte[] bytes = encoded.getBytes(charset);
						bytes.getClass();
						byte[] keyBytes = secretKey.getBytes(charset);
						keyBytes.getClass();
						SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
						Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
						cipher.getClass();
						cipher.init(Cipher.DECRYPT_MODE, spec);
						byte[] decrypted = cipher.doFinal(Base64.decode(bytes, Base64.DEFAULT));
						decrypted.getClass();
						text = new String(decrypted, charset);
					} else {
						text = cursor.getString(selText);
					}
					// A null _text reaches this check and throws, and the catch-all rethrows it
					// unchecked; appendVerseTexts skips such rows instead.
					text.getClass();
					final String tafseer = selTafseer != -1 ? cursor.getString(selTafseer) : null;
					final int textType = info.kind;
					final int textOrder = info.position;
					result.add(new TextRecord(title, text, tafseer, textType, textOrder));
				}
				cursor.close();
			}
			db.close();
			return result;
		} catch (final Throwable $t) {
			throw QuranDatabase.sneakyThrow($t);
		}
	}

	/**
	 * Must run on the main thread; logs error code 0 and forwards it to the listener proxy in
	 * context, and a RemoteException from the proxy is logged rather than thrown.
	 */
	public final void handleLoadErrorCode() {
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		int length = String.valueOf(0).length();
		AdLog.info(new StringBuilder(length + 44).append("Adapter called onAdFailedToLoad with error 0.").toString());
		try {
			if (false) {
				throw (RemoteException) null;
			}
			((AdListenerProxy) context).onAdFailedToLoad(0);
			return;
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
			return;
		}
	}

	/**
	 * Logs the code, message and domain, then sends the error's parcel form to the listener proxy;
	 * message and domain go through String.valueOf, so null values appear as "null" in the log.
	 */
	public final void handleLoadError(AdErrorInfo error) {
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		int code = error.code;
		String message = (String) error.message;
		String domain = (String) error.domain;
		int length = String.valueOf(code).length();
		int length1 = String.valueOf(message).length();
		int length2 = String.valueOf(domain).length();
		// 71 is the length of the first two fixed pieces and 15 that of the last, so the capacity
		// matches the final message length exactly.
		AdLog.info(new StringBuilder(length + 71 + length1 + 15 + length2)
				.append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(code).append(". ErrorMessage: ")
				.append(message).append(". ErrorDomain: ").append(domain).toString());
		try {
			if (false) {
				throw (RemoteException) null;
			}
			((AdListenerProxy) this.context).onAdFailedToLoadWithError(error.toParcel());
			return;
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
			return;
		}
	}

	/**
	 * Same main-thread check, logging and forwarding as handleLoadError.
	 */
	public final void handleLoadFailure(AdErrorInfo error) {
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		int code = error.code;
		String message = (String) error.message;
		String domain = (String) error.domain;
		int length = String.valueOf(code).length();
		int length1 = String.valueOf(message).length();
		int length2 = String.valueOf(domain).length();
		AdLog.info(new StringBuilder(length + 71 + length1 + 15 + length2)
				.append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(code).append(". ErrorMessage: ")
				.append(message).append(". ErrorDomain: ").append(domain).toString());
		try {
			if (false) {
				throw (RemoteException) null;
			}
			((AdListenerProxy) this.context).onAdFailedToLoadWithError(error.toParcel());
			return;
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
			return;
		}
	}

	/**
	 * Same main-thread check, logging and forwarding as handleLoadError.
	 */
	public final void handleAdError(AdErrorInfo error) {
		ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
		int code = error.code;
		String message = (String) error.message;
		String domain = (String) error.domain;
		int length = String.valueOf(code).length();
		int length1 = String.valueOf(message).length();
		int length2 = String.valueOf(domain).length();
		AdLog.info(new StringBuilder(length + 71 + length1 + 15 + length2)
				.append("Adapter called onAdFailedToLoad with error. ErrorCode: ").append(code).append(". ErrorMessage: ")
				.append(message).append(". ErrorDomain: ").append(domain).toString());
		try {
			if (false) {
				throw (RemoteException) null;
			}
			((AdListenerProxy) this.context).onAdFailedToLoadWithError(error.toParcel());
			return;
		} catch (RemoteException e) {
			AdLog.warn("#007 Could not call remote method.", e);
			return;
		}
	}

	/**
	 * Leaves all three slots null with the given $id.
	 */
	public QuranDatabase(final byte b, final boolean state) {
		$id = b;
		context = null;
		secondary = null;
		tertiary = null;
	}

	/**
	 * General form: the slots take the arguments in the order given.
	 */
	public QuranDatabase(Object first, Object second, Object third, byte i) {
		$id = i;
		this.context = first;
		secondary = second;
		tertiary = third;
	}

	/**
	 * Slot order differs from the four-argument form: holder goes to context, runnable to
	 * secondary and state to tertiary.
	 */
	public QuranDatabase(Object state, Object holder, Object runnable, byte i, boolean b) {
		$id = i;
		this.context = holder;
		secondary = runnable;
		tertiary = state;
	}

	/**
	 * $id 13 with the ad listener proxy in context, as the handleLoad methods and handleAdError
	 * expect.
	 */
	public QuranDatabase(AdListenerProxy listener) {
		$id = (byte) 13;
		context = listener;
	}

	public QuranDatabase(byte b) {
		$id = b;
	}

	/**
	 * $id 11 for caption handling: secondary gets one empty slot per format for createTracks to
	 * fill, and tertiary an SeiQueue with max size 3 whose callback holder wraps this instance.
	 */
	public QuranDatabase(List formats) {
		$id = (byte) 11;
		this.context = formats;
		this.secondary = new TrackSink[formats.size()];
		SeiQueue queue = new SeiQueue(new CallbackHolder(this, (byte) 20));
		this.tertiary = queue;
		queue.setMaxSize(3);
	}

	/**
	 * $id 17 for loadCacheKeyResult: the key pair goes in context, the executor in secondary and a
	 * LazyHolder in tertiary.
	 */
	public QuranDatabase(ValuePair key, FutureExecutor executor) {
		$id = (byte) 17;
		tertiary = new LazyHolder((byte) 6);
		context = key;
		secondary = executor;
	}

	/**
	 * $id 23 for loadSnapshot: the memoized QueryFacade in secondary supplies the local snapshot
	 * path.
	 */
	public QuranDatabase(FlagContext flags, String packageName) {
		$id = (byte) 23;
		context = flags;
		tertiary = packageName;
		secondary = Lazies.memoize(new QueryFacade(flags, packageName, (byte) 18));
	}

	/**
	 * $id 1 for the verse queries: tertiary is the lock for getSecretKey, and secondary later
	 * caches the key.
	 */
	public QuranDatabase(App context) {
		$id = (byte) 1;
		this.context = context;
		tertiary = new Object();
	}

	/**
	 * $id 2: wraps the source's info and resource handle at once; the getClass() calls reject a
	 * null info or handle during construction.
	 */
	public QuranDatabase(CancellableSource input) {
		$id = (byte) 2;
		this.context = input;
		SourceInfo info = input.sourceInfo();
		info.getClass();
		secondary = new SourceWrapper(info);
		ResourceHandle handle = input.resourceHandle();
		handle.getClass();
		tertiary = new ResourceWrapper(handle);
	}

	/**
	 * $id 8 holder read by the attribute getters; pair it with recycle().
	 */
	public QuranDatabase(Context context, TypedArray styledAttributes) {
		$id = (byte) 8;
		this.context = context;
		secondary = styledAttributes;
	}

	/**
	 * $id 6: the callback goes in context, a copy-on-write list in secondary and a map in
	 * tertiary.
	 */
	public QuranDatabase(Runnable callback) {
		$id = (byte) 6;
		secondary = new CopyOnWriteArrayList<>();
		tertiary = new HashMap<>();
		context = callback;
	}

	/**
	 * $id 9 with both context and secondary set to the shared immutable empty list.
	 */
	public QuranDatabase() {
		$id = (byte) 9;
		secondary = context = Collections.EMPTY_LIST;
	}

	/**
	 * $id 5 for image header probing: the pool must be non-null and is shared by secondary and the
	 * stream holder in context, while tertiary is the parser list.
	 */
	public QuranDatabase(StreamSource source, ArrayList parsers, ByteArrayPool pool) {
		$id = (byte) 5;
		NullChecks.checkNotNull(pool, "Argument must not be null");
		secondary = pool;
		tertiary = parsers;
		context = new CallbackHolder(source, pool);
	}

	/**
	 * $id 4: the arguments fill the slots in reverse order.
	 */
	public QuranDatabase(DataHolder store, ChannelHolder function, ChannelKeyHolder reader) {
		$id = (byte) 4;
		this.tertiary = store;
		this.secondary = function;
		this.context = reader;
	}

	/**
	 * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is rethrown without
	 * being declared; the RuntimeException return type only lets callers write throw
	 * sneakyThrow(t) so the compiler treats that branch as ending.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
