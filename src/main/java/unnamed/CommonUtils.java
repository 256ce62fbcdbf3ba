/*
 * Static helpers for coroutine start-up, JSON error text, big-endian binary reads, keyset prefix
 * grouping, span replacement and null checks, plus three abstract typeface factories that
 * subclasses implement. The static methods share no mutable state; they only read the constants
 * built when the class loads. The coroutine helpers merge the caller's context with the scope
 * before they start a block. The binary readers each consume a fixed number of bytes from the
 * buffer's current position.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import sun.misc.Unsafe;

public abstract class CommonUtils {

    /**
     * Shared singletons created once at class load and reused by every caller.
     */
    public static final dr emptyInfo = new dr(null);

    public static final ErrorSink nullSchema = new ErrorSink((byte) 12);

    public static final eh3 stringSchema = new eh3((byte) 6);

    public static final CodecHelper maxSchema = new CodecHelper((byte) 28);

    /**
     * Each cf0 takes a name, -1, a long and true; registerListenerApi is the only one of the ten
     * built with 2L.
     */
    public static final cf0 commitFlagApi = new cf0("commit_to_configuration_v2_api", -1, 1L, true);

    public static final cf0 registerListenerApi = new cf0("register_flag_update_listener_api", -1, 2L, true);

    public static final cf0 storageInfoApi = new cf0("get_storage_info_api", -1, 1L, true);

    /**
     * Holds ten entries, and commitFlagApi, registerListenerApi and storageInfoApi are the same
     * objects as the named fields, so identity checks against either agree.
     */
    public static final cf0[] allApis = {commitFlagApi, new cf0("get_serving_version_api", -1, 1L, true), new cf0("get_experiment_tokens_api", -1, 1L, true), registerListenerApi, new cf0("sync_after_api", -1, 1L, true), new cf0("sync_after_for_application_api", -1, 1L, true), new cf0("set_app_wide_properties_api", -1, 1L, true), new cf0("set_runtime_properties_api", -1, 1L, true), storageInfoApi, new cf0("get_registered_packages_api", -1, 1L, true)};

    /**
     * Starts the block at once with CoroutineStart.DEFAULT and returns the d50 coroutine as its
     * handle.
     */
    public static d50 launch(CoroutineScope coroutineScope, CoroutineContext context, Function2 block, int flags) {
        // When bit 0 of flags is set, the given context is ignored and EmptyCoroutineContext is
        // merged with the scope by ArgChecks.j instead.
        CoroutineContext newContext = ArgChecks.j(coroutineScope, (flags & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context);
        d50 coroutine = new d50(newContext, true);
        coroutine.d0(CoroutineStart.DEFAULT, coroutine, block);
        return coroutine;
    }

    /**
     * Checks only the first i slots, so i must not exceed the array length; the first null found
     * raises a NullPointerException naming its index, e.g. "at index 2".
     */
    public static void checkNotNullElements(Object[] objArr, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            if (objArr[i2] == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(i2).toString());
            }
        }
    }

    /**
     * For example, offset 5, message "Expected quote" and path "$.a" give "Unexpected JSON token
     * at offset 5: Expected quote at path: $.a"; a negative offset leaves out the prefix.
     */
    public static final String jsonErrorMessage(int i, String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder();
        if (i >= 0) {
            sb.append("Unexpected JSON token at offset " + i + ": ");
        }
        sb.append(str);
        // The path and the hint are added only when they are non-null and StringUtils.Y returns
        // false for them; the input text needs only to be non-null.
        if (str2 != null && !StringUtils.Y(str2)) {
            sb.append(" at path: ");
            sb.append(str2);
        }
        if (str3 != null && !StringUtils.Y(str3)) {
            sb.append("\n".concat(str3));
        }
        if (str4 != null) {
            sb.append("\nJSON input: ");
            sb.append(str4);
        }
        return sb.toString();
    }

    /**
     * Follows the a field through any chain of ey1 wrappers until it reaches a dy, then returns
     * that dy's b; any other descriptor yields null.
     */
    public static final cq getJobHandle(dy1 descriptor) {
        if (descriptor instanceof dy) {
            return ((dy) descriptor).b;
        }
        if (descriptor instanceof ey1) {
            return getJobHandle(((ey1) descriptor).a);
        }
        return null;
    }

    /**
     * Returns the nested bundle stored under the key; a missing entry, or one of another type,
     * goes to Check.l with an explanatory message.
     */
    public static final Bundle getRequiredSavedState(String str, Bundle bundle) {
        Bundle bundle2 = bundle.getBundle(str);
        if (bundle2 != null) {
            return bundle2;
        }
        Check.l(StringFormatter.m("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    /**
     * Reports the error one position before lexer.b, the character just consumed; throw null runs
     * only if p returns.
     */
    public static final void throwTrailingComma(p0 lexer, String str) {
        lexer.p(lexer.b - 1, "Trailing comma before the end of JSON ".concat(str), "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        throw null;
    }

    /**
     * Takes the same steps as launch, with the same flag rule and CoroutineStart.DEFAULT, but
     * builds and returns a d22.
     */
    public static d22 startCoroutineUndispatched(CoroutineScope coroutineScope, CoroutineContext context, Function2 block, int flags) {
        CoroutineContext newContext = ArgChecks.j(coroutineScope, (flags & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context);
        d22 coroutine = new d22(newContext, true);
        coroutine.d0(CoroutineStart.DEFAULT, coroutine, block);
        return coroutine;
    }

    /**
     * Text shorter than 200 characters is returned unchanged; longer text is cut to a window of
     * about 60 characters.
     */
    public static final CharSequence truncateForDisplay(CharSequence charSequence, int i) {
        if (charSequence.length() >= 200) {
            if (i == -1) {
                // With no index, keeps the last 60 characters; a 250-character input becomes
                // "....." plus characters 190 to 249.
                int length = charSequence.length() - 60;
                return length > 0 ? ".....".concat(charSequence.subSequence(length, charSequence.length()).toString()) : charSequence;
            }
            // The window runs from i-30 to i+30 and is clamped to the text; for i=100 and length
            // 250 it keeps characters 70 to 129 with "....." on both sides, and for i=10 it starts
            // at 0 with no leading dots.
            int i2 = i - 30;
            int i3 = i + 30;
            String str = i2 > 0 ? "....." : "";
            String str2 = i3 < charSequence.length() ? "....." : "";
            StringBuilder sb = new StringBuilder(str);
            if (i2 < 0) {
                i2 = 0;
            }
            int length2 = charSequence.length();
            if (i3 <= length2) {
                length2 = i3;
            }
            sb.append(charSequence.subSequence(i2, length2).toString());
            sb.append(str2);
            return sb.toString();
        }
        return charSequence;
    }

    /**
     * The key clause is " with key ", the key and ". ", or just ". " when the key is null, and it
     * goes between the value and the fixed explanation.
     */
    public static final String nonFiniteValueMessage(Number number, String str) {
        return StringFormat.l(new StringBuilder("Unexpected special floating-point value ").append(number),
                str != null ? StringFormatter.m(" with key ", str, ". ") : ". ",
                "By default, non-finite floating point values are prohibited because they do not conform JSON specification.");
    }

    /**
     * Runs block under the caller's context combined with context, on one of three paths: an
     * unchanged context, a changed context whose z90.v element matches, or one whose element
     * differs.
     */
    public static final Object callSuspend(CoroutineContext context, il0 block, Continuation continuation) {
        try {
            CoroutineContext oldContext = continuation.getContext();
            CoroutineContext newContext;
            // The fold with ja decides the merge; when it stays false the contexts are simply
            // added, otherwise ArgChecks.i combines them.
            if (!(Boolean) context.fold(Boolean.FALSE, new ja((byte) 4))) {
                newContext = oldContext.plus(context);
            } else {
                newContext = ArgChecks.i(oldContext, context, false);
            }
            dn0.d(newContext);
            Object result;
            // When the merged context is identical to the old one, the block runs directly in a
            // vw1 scope coroutine.
            if (newContext != oldContext) {

                z90 z90Key = z90.v;
                // If only elements other than the z90.v one changed, the block runs in place
                // inside nc2, and the thread context is swapped in first.
                if (Preconditions.b(newContext.get(z90Key), oldContext.get(z90Key))) {

                    nc2 sameDispatcherCoroutine = new nc2(continuation, newContext);
                    CoroutineContext threadContext = sameDispatcherCoroutine.v;

                    Object oldState = ArgChecks.p(threadContext, null);

                    try {

                        result = vp2.W(sameDispatcherCoroutine, sameDispatcherCoroutine, block);

                    } finally {

                        // The finally restores the saved thread state even when the block throws,
                        // so the caller's thread is left as it was.
                        ArgChecks.k(threadContext, oldState);
                    }
                } else {

                    // A different z90.v element means the block is started through n70 and its
                    // result may arrive later.
                    n70 otherDispatcherCoroutine = new n70(continuation, newContext);
                    try {
                        tq2.v(bn0.s(((cf) block).m(otherDispatcherCoroutine, otherDispatcherCoroutine)), Unit.INSTANCE);
                    } catch (Throwable th) {
                        ub4.u(otherDispatcherCoroutine, th);
                        throw null;
                    }
                    // State 0 = undecided, 1 = suspended, 2 = resumed.
                    Unsafe unsafe;
                    long offset;
                    // A CAS moves state from 0 to 1 to mark suspension; if the block has already
                    // finished (state 2), its result is returned at once.
                    do {
                        unsafe = ha.a;
                        offset = n70.x;
                        int state = unsafe.getIntVolatile(otherDispatcherCoroutine, offset);
                        if (state != 0) {
                            if (state == 2) {
                                result = AttestationHelper.p(otherDispatcherCoroutine.I());
                                // A ks result carries a failure in field a, which is thrown rather
                                // than returned.
                                if (result instanceof ks) {
                                    throw ((ks) result).a;
                                }
                                return result;
                            }
                            Check.o("Already suspended");
                            return null;
                        }
                    } while (!unsafe.compareAndSwapInt(otherDispatcherCoroutine, offset, 0, 1));
                    // The caller suspends, and n70 will resume the continuation later.
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            } else {
                vw1 scopeCoroutine = new vw1(continuation, newContext);
                result = vp2.W(scopeCoroutine, scopeCoroutine, block);
            }
            return result;
        } catch (Throwable th2) {
            // Every throwable, checked ones included, is rethrown unchanged by rethrow.
            throw rethrow(th2);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception be thrown without being declared; the
     * return type exists only so callers can write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Reads four bytes in the buffer's byte order as an unsigned value; a negative int such as -1
     * becomes 4294967295 once 2^32 is added.
     */
    public static long readUInt32(ByteBuffer byteBuffer) {
        int i = byteBuffer.getInt();
        long j = i;
        if (i < 0) {
            return j + 4294967296L;
        }
        return j;
    }

    /**
     * The default rejects the call with IllegalStateException; only a subclass that overrides it
     * supports the fallback list.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List list, int i) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromFontInfo(Context context, xi0[] fonts, int i);

    public abstract Typeface createFromResourcesFile(Context context, Resources resources, int i, String str);

    public abstract Typeface createFromResourcesFontFile(Context context, ui0 entry, Resources resources, int i);

    /**
     * Suppliers that are already pw5 or MemoizedSupplier pass through as they are; a Serializable
     * supplier is wrapped in MemoizedSupplier and any other one in pw5.
     */
    public static w35 wrapSerializable(w35 supplier) {
        if (supplier instanceof pw5) {
            return supplier;
        }
        if (supplier instanceof MemoizedSupplier) {
            return supplier;
        }
        if (supplier instanceof Serializable) {
            return new MemoizedSupplier(supplier);
        }
        return new pw5(supplier);
    }

    /**
     * Groups the keyset's entries by output prefix into a map of prefix to a list of converted
     * entries, in keyset order, and wraps it as a do5.
     */
    public static do5 buildPrefixMap(qf4 keyset, cq5 converter) throws GeneralSecurityException {
        // The keyset must pass gq5.b, a valid primary key check, before any entry is read.
        if (!gq5.b(keyset)) {
            y22.n("keyset doesn't contain a valid primary key");
            return null;
        }
        HashMap map = new HashMap();
        for (int i = 0; i < ((List) keyset.u).size(); i++) {
            yk5 entry = keyset.q(i);
            // Only entries whose b equals OwnerType.v are included; all others are skipped.
            if (entry.b == OwnerType.v) {
                an0 key = entry.a;
                iy5 prefix;
                if (key instanceof ol5) {
                    prefix = ((ol5) key).I();
                } else {
                    // Only ol5 and fp5 keys can report a prefix; any other key class fails with
                    // its class name and parameters in the message.
                    if (!(key instanceof fp5)) {
                        String name = key.getClass().getName();
                        String parameters = String.valueOf(key.D());
                        throw new GeneralSecurityException(StringFormatter.q(new StringBuilder(name.length() + 59 + parameters.length()), "Cannot get output prefix for key of class ", name, " with parameters ", parameters));
                    }
                    prefix = ((fp5) key).I();
                }
                co5 prefixedEntry = new co5((MacFunction) converter.w(entry), entry.c);
                // The entry is converted before this length check, so a prefix of the wrong size
                // stops the build after converter.w has already run for it.
                if (prefix.a.length != 0 && prefix.a.length != 5) {
                    y22.n("PrefixMap only supports 0 and 5 byte prefixes");
                    return null;
                }
                List entries;
                // Entries that share a prefix go into one list, in the order they appear in the
                // keyset.
                if (map.containsKey(prefix)) {
                    entries = (List) map.get(prefix);
                } else {
                    entries = new ArrayList();
                    map.put(prefix, entries);
                }
                entries.add(prefixedEntry);
            }
        }
        // If keyset.v holds an entry for AttestationHelper.class, LogHelper.a is called and no map
        // is returned.
        if (((HashMap) keyset.v).get(AttestationHelper.class) != null) {
            LogHelper.a();
            return null;
        }
        MacFunction primary = (MacFunction) converter.w(keyset.m());
        keyset.m();
        vp5 prefixMap = new vp5(map);
        return new do5(prefixMap);
    }

    /**
     * Reads two unsigned 32-bit words, high word first, and combines them.
     */
    public static long readUInt64(ByteBuffer byteBuffer) {
        long high = readUInt32(byteBuffer) << 32;
        // Only a high word below 2^31 keeps the shifted value non-negative; for example, words 1
        // and 2 give 4294967298.
        if (high >= 0) {
            return readUInt32(byteBuffer) + high;
        }
        // A value with bit 63 set cannot fit a signed long, so the message goes to y22.e and 0 is
        // returned.
        y22.e("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        return 0L;
    }

    /**
     * Takes four raw bytes as big-endian, whatever the buffer's order, and divides by 65536, so 00
     * 01 80 00 gives 98304 / 65536 = 1.5.
     */
    public static double readFixed32Double(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        // Only bytes 1 to 3 are masked; byte 0 shifted left 24 keeps its sign, so values with the
        // top bit set come out negative.
        return (bytes[3] & 255 | (bytes[0] << 24) | ((bytes[1] << 16) & 16711680) | ((bytes[2] << 8) & 65280)) / 65536.0d;
    }

    /**
     * Sets the span as SPAN_EXCLUSIVE_EXCLUSIVE (33), after first removing spans of the same class
     * that have exactly this range and flag, so repeated calls do not stack duplicates.
     */
    public static void setSpanExclusive(SpannableStringBuilder spannableStringBuilder, Object obj, int i, int i2) {
        for (Object existing : spannableStringBuilder.getSpans(i, i2, obj.getClass())) {
            if (spannableStringBuilder.getSpanStart(existing) == i && spannableStringBuilder.getSpanEnd(existing) == i2 && spannableStringBuilder.getSpanFlags(existing) == 33) {
                spannableStringBuilder.removeSpan(existing);
            }
        }
        spannableStringBuilder.setSpan(obj, i, i2, 33);
    }

    /**
     * A non-null value returns at once; null passes "<name> must not be null" to Check.e.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj != null) {
            return;
        }
        Check.e(str.concat(" must not be null"));
    }

    /**
     * Puts the separator only between elements, so ["a","b"] with ", " appends "a, b", and an
     * empty iterator appends nothing.
     */
    public static final void joinTo(StringBuilder sb, Iterator it, String str) {
        try {
            if (it.hasNext()) {
                Object next = it.next();
                // Calling getClass forces a NullPointerException on a null element instead of
                // appending "null".
                next.getClass();
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append(str);
                    Object next2 = it.next();
                    next2.getClass();
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder's append never throws IOException, so reaching this catch signals an
            // impossible state.
            throw new AssertionError(e);
        }
    }

    /**
     * Uses the same big-endian byte assembly as readFixed32Double but divides by 2^30, so 40 00 00
     * 00 gives 1.0.
     */
    public static double readFloat(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        return (bytes[3] & 255 | (bytes[0] << 24) | ((bytes[1] << 16) & 16711680) | ((bytes[2] << 8) & 65280)) / 1.073741824E9d;
    }
}
