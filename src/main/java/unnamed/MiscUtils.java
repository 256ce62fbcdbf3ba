/*
 * Static helpers of unrelated kinds that share nothing but final constants. Query strings are
 * split on '&' into an unmodifiable map, with keys and values trimmed by trimStart and trimEnd.
 * MIME strings become a lowercased type and subtype plus an alternating name/value parameter
 * array. Other helpers highlight typed matches inside a text framed by a prefix and suffix, and
 * classify descriptors into JSON kinds after unwrapping singleton wrappers. The rest turn an
 * IconCompat into a platform Icon, read directory items from an XML pull parser and handle
 * omid-native URLs, while subclasses supply the two EventCallback handlers.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Range;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class MiscUtils implements EventCallback {
    public static final int DEFAULT_INDEX = 0;
    public static final OwnerType NO_OWNER_TYPE = new OwnerType("NO_OWNER", (byte) 4);
    /**
     * Four prefixed spellings of the same motion-photo property name; the two arrays below list
     * the matching timestamp and offset names in the same way.
     */
    public static final String[] MOTION_PHOTO_KEYS = {
        "Camera:MotionPhoto",
        "GCamera:MotionPhoto",
        "Camera:MicroVideo",
        "GCamera:MicroVideo"
    };
    public static final String[] MOTION_PHOTO_TIMESTAMP_KEYS = {
        "Camera:MotionPhotoPresentationTimestampUs",
        "GCamera:MotionPhotoPresentationTimestampUs",
        "Camera:MicroVideoPresentationTimestampUs",
        "GCamera:MicroVideoPresentationTimestampUs"
    };
    public static final String[] MICRO_VIDEO_OFFSET_KEYS = {
        "Camera:MicroVideoOffset",
        "GCamera:MicroVideoOffset"
    };
    public static final CodecHelper DEFAULT_CODEC = new CodecHelper((byte) 17);
    public static final ValueHolder2 EMPTY_HOLDER = new ValueHolder2();
    public static final MarkerSet MARKER_SET = new MarkerSet((byte) 15);
    public static final AdsServiceLocator INSTANCE = new AdsServiceLocator();

    /**
     * Adds the pair in query[start, end) to builder, where equalsIndex is the first '=' in that
     * span or -1. Without '=', the trimmed text becomes a key with an empty value list. A key that
     * trims to nothing is dropped in both cases. Examples: "  a = b " gives key "a" and value "b",
     * "a=" gives key "a" with an empty value, and " =x" adds nothing.
     */
    public static final void parseQueryPair(QueryBuilder builder, String query, int start, int equalsIndex, int end) {
        if (equalsIndex == -1) {
            int keyStart = trimStart(query, start, end);
            int keyEnd = trimEnd(query, keyStart, end);
            if (keyEnd > keyStart) {
                String key = query.substring(keyStart, keyEnd);
                builder.addKeyOnly(key, EmptyLists.EMPTY);
                return;
            }
            return;
        }
        int keyStart = trimStart(query, start, equalsIndex);
        int keyEnd = trimEnd(query, keyStart, equalsIndex);
        if (keyEnd > keyStart) {
            String key = query.substring(keyStart, keyEnd);
            // If '=' is the last character of the span, valueStart equals end and the value is the
            // empty string.
            int valueStart = trimStart(query, equalsIndex + 1, end);
            builder.add(key, query.substring(valueStart, trimEnd(query, valueStart, end)));
        }
    }

    /**
     * Follows element 0 recursively while the descriptor reports itself as a singleton, stopping
     * at the first non-singleton. A contextual descriptor stops the descent and is returned as is
     * after being passed to DescriptorLookup.lookup. errorSink is only null-checked and handed
     * down the recursion.
     */
    public static final ElementDescriptor unwrapSingleton(ElementDescriptor descriptor, ErrorSink errorSink) {
        descriptor.getClass();
        errorSink.getClass();
        if (Preconditions2.areSame(descriptor.getKind(), ContextualKind.INSTANCE)) {
            DescriptorLookup.lookup(descriptor);
            return descriptor;
        }
        if (descriptor.isSingleton()) {
            return unwrapSingleton(descriptor.getElement(0), errorSink);
        }
        return descriptor;
    }

    public abstract void onError(Throwable throwable);

    public abstract void onMessage(Message message);

    /**
     * Accepts 2 through 36 inclusive; any other radix is reported through Check.outOfRange
     * together with the range 2..36, step 1.
     */
    public static void checkRadix(int radix) {
        if (2 <= radix && radix < 37) {
            return;
        }
        Check.outOfRange(MessageFormatter.format(radix, "radix ", " was not in valid range "), new NumberRange(2, 36, 1));
    }

    /**
     * With ignoreCase, the characters are compared both as uppercase and as lowercase of that
     * uppercase, so letters whose case mappings are not one-to-one still match.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char firstUpper = Character.toUpperCase(first);
        char secondUpper = Character.toUpperCase(second);
        return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper);
    }

    /**
     * TYPE_PATTERN must match at index 0, giving the type in group 1 and the subtype in group 2,
     * both lowercased with Locale.ROOT so the result does not depend on the default locale.
     * PARAMETER_PATTERN is then matched again and again, starting just past the previous match.
     * Parsing succeeds once the position passes the end of the string. A gap where no parameter
     * matches throws instead.
     */
    public static MimeType parseMimeType(String mimeType) {
        mimeType.getClass();
        MatchPair typeMatch = MimeType.TYPE_PATTERN.matchAt(mimeType, 0);
        if (typeMatch == null) {
            throw new IllegalArgumentException("No subtype found for: \"" + mimeType + "\"");
        }
        // The group cache is created lazily and stored on the match, so later group lookups reuse
        // it.
        GroupCache groupCache = (GroupCache) typeMatch.cache;
        if (groupCache == null) {
            groupCache = new GroupCache(typeMatch);
            typeMatch.cache = groupCache;
        }
        String type = (String) groupCache.get(1);
        Locale locale = Locale.ROOT;
        String lowerCaseType = type.toLowerCase(locale);
        lowerCaseType.getClass();
        GroupCache groupCache2 = (GroupCache) typeMatch.cache;
        if (groupCache2 == null) {
            groupCache2 = new GroupCache(typeMatch);
            typeMatch.cache = groupCache2;
        }
        String lowerCaseSubtype = ((String) groupCache2.get(2)).toLowerCase(locale);
        lowerCaseSubtype.getClass();
        ArrayList parameters = new ArrayList();
        Matcher matcher = (Matcher) typeMatch.matcher;
        // The scan position starts one past the index that MathUtils.range yields for the type
        // match's bounds.
        int lastIndex = MathUtils.range(matcher.start(), matcher.end()).last;
        int position;
        while (true) {
            position = lastIndex + 1;
            if (position >= mimeType.length()) {
                return new MimeType(mimeType, lowerCaseType, lowerCaseSubtype, (String[]) parameters.toArray(new String[0]));
            }
            MatchPair parameterMatch = MimeType.PARAMETER_PATTERN.matchAt(mimeType, position);
            if (parameterMatch == null) {
                break;
            }
            Matcher parameterMatcher = (Matcher) parameterMatch.matcher;
            MatchGroupList groups = (MatchGroupList) parameterMatch.groups;
            MatchGroup nameGroup = groups.group(1);
            String value = null;
            String name;
            if (nameGroup != null) {
                name = nameGroup.value;
            } else {
                name = null;
            }
            // A parameter match without a name group is skipped over and records nothing.
            if (name == null) {
                lastIndex = MathUtils.range(parameterMatcher.start(), parameterMatcher.end()).last;
                continue;
            }
            MatchGroup valueGroup = groups.group(2);
            if (valueGroup != null) {
                value = valueGroup.value;
            }
            // When group 2 is absent, group 3 must be present; getClass forces a failure on null.
            // A value wrapped in single quotes and longer than two characters loses the quotes, so
            // "'abc'" becomes "abc", while "''" stays unchanged.
            if (value == null) {
                MatchGroup alternateGroup = groups.group(3);
                alternateGroup.getClass();
                value = alternateGroup.value;
            } else if (value.length() > 0 && charsEqual(value.charAt(0), '\'', false) && value.length() > 0 && charsEqual(value.charAt(value.length() - 1), '\'', false) && value.length() > 2) {
                value = value.substring(1, value.length() - 1);
            }
            // Name and value are stored as consecutive entries, so the final array alternates
            // name, value, name, value.
            parameters.add(name);
            parameters.add(value);
            lastIndex = MathUtils.range(parameterMatcher.start(), parameterMatcher.end()).last;
        }
        String message = ("Parameter is not formatted correctly: \"" + mimeType.substring(position) + "\" for: \"" + mimeType + "\"");
        throw new IllegalArgumentException(message.toString());
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return DrawableLoader.getInstance().getDrawable(context, resId);
    }

    /**
     * Colors only the middle text. Providers search fullText within [start, end). Each type-1
     * range removes every other range it fully contains, and the survivors are sorted and colored
     * by type before prefix and suffix are cut away again. For example, prefix "ab" and text "cde"
     * give start 2 and end 5, and the returned sequence covers characters 2 to 4.
     */
    public static CharSequence buildColoredSpan(String prefix, String text, String suffix) {
        String fullText = StringFormatter.concat(prefix, text, suffix);
        int start = prefix.length();
        int end = text.length() + start;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);
        List<SpanProvider> providers = SpanProvider.PROVIDERS;
        ArrayList<SpanRange> ranges = new ArrayList<>();
        for (SpanProvider spanProvider : providers) {
            Integer rangeStart = Integer.valueOf(start);
            ranges.addAll(spanProvider.finder.findMatches(fullText, new Range<>(rangeStart, Integer.valueOf(end))));
        }
        ArrayList<SpanRange> nestedRanges = new ArrayList<>();
        for (SpanRange spanRange : ranges) {
            for (SpanRange spanRange2 : ranges) {
                // The reference check keeps a range from removing itself. Two type-1 ranges with
                // identical bounds contain each other, so both are queued for removal.
                if (spanRange.type == 1 && spanRange != spanRange2 && spanRange.start <= spanRange2.start && spanRange2.end <= spanRange.end) {
                    nestedRanges.add(spanRange2);
                }
            }
        }
        for (SpanRange spanRange : nestedRanges) {
            ranges.remove(spanRange);
        }
        ArrayList<SpanRange> sortedRanges = new ArrayList<>(ranges);
        ListSorter.sort(sortedRanges, new SpanComparator((byte) 1));
        for (SpanRange spanRange3 : sortedRanges) {
            // Grey is the default and is kept for types 2 and 3. Any type outside 1 to 9 reaches
            // "throw null", which raises NullPointerException.
            String color = "7f7f7f";
            switch (spanRange3.type) {
                case 1:
                    color = "43A047";
                    break;
                case 2:
                case 3:
                    break;
                case 4:
                    color = "FB8C00";
                    break;
                case 5:
                    color = "B100B1";
                    break;
                case 6:
                    color = "F44336";
                    break;
                case 7:
                    color = "FFA7B6";
                    break;
                case 8:
                    color = "0091EA";
                    break;
                case 9:
                    color = "BECE75";
                    break;
                default:
                    throw null;
            }
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is
            // inserted at either edge.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#".concat(color))), spanRange3.start, spanRange3.end, 33);
        }
        // The subsequence of a SpannableStringBuilder keeps its spans, shifted so that index 0 is
        // the first character of text.
        CharSequence subSequence = spannableStringBuilder.subSequence(start, end);
        subSequence.getClass();
        return subSequence;
    }

    /**
     * Combining both checks also counts Unicode space characters such as the no-break space, which
     * Character.isWhitespace alone rejects.
     */
    public static boolean isSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * An empty query returns the shared empty map. Otherwise each '&' closes a pair, and only the
     * first '=' of each segment marks the key/value split. For example, "a=1&b" parses "a=1" at
     * index 3 and then "b" as a key-only entry once the end is reached.
     */
    public static Query parseQueryString(String query) {
        query.getClass();
        if (query.length() - 1 < 0) {
            Query.EMPTY.getClass();
            return EmptyMap.INSTANCE;
        }
        EmptyMap emptyMap = Query.EMPTY;
        QueryBuilder builder = new QueryBuilder((byte) 1);
        int lastIndex = query.length() - 1;
        int pairCount = 0;
        int equalsIndex = -1;
        // At most 1000 parameters are parsed; anything after that is ignored.
        done: {
            int pairStart;
            parsed: {
                if (lastIndex >= 0) {
                    int index = 0;
                    pairStart = 0;
                    equalsIndex = -1;
                    while (pairCount != 1000) {
                        char charAt = query.charAt(index);
                        if (charAt != '&') {
                            if (charAt == '=' && equalsIndex == -1) {
                                equalsIndex = index;
                            }
                        } else {
                            parseQueryPair(builder, query, pairStart, equalsIndex, index);
                            pairStart = index + 1;
                            pairCount++;
                            equalsIndex = -1;
                        }
                        if (index == lastIndex) {
                            break parsed;
                        }
                        index++;
                    }
                    // Reached only when the cap stops the scan before the end of the string, so
                    // the trailing segment is skipped.
                    break done;
                }
                pairStart = 0;
            }
            // Parses the segment after the last '&', or the whole string if it has no '&'. A
            // trailing '&' leaves an empty segment, which parseQueryPair drops.
            if (pairCount != 1000) {
                parseQueryPair(builder, query, pairStart, equalsIndex, query.length());
            }
        }
        // The builder's map is wrapped as unmodifiable, so callers cannot add or remove
        // parameters.
        return new UnmodifiableMap((Map) builder.params, true);
    }

    /**
     * Polymorphic kinds map to POLY_OBJ, list kinds to LIST and every other non-map kind to OBJ.
     * For maps, the key descriptor is unwrapped through singletons first. A StructuredKind or
     * StringKind key gives MAP. Any other key gives LIST when allowStructuredMapKeys is set, and a
     * JsonFormatException otherwise.
     */
    public static final JsonKind getJsonKind(JsonConfig jsonConfig, ElementDescriptor descriptor) {
        SerialKind kind = descriptor.getKind();
        if (kind instanceof PolymorphicKind) {
            return JsonKind.POLY_OBJ;
        }
        if (Preconditions2.areSame(kind, JsonKinds.LIST)) {
            return JsonKind.LIST;
        }
        if (Preconditions2.areSame(kind, JsonKinds.MAP)) {
            ElementDescriptor keyDescriptor = unwrapSingleton(descriptor.getElement(0), jsonConfig.errorSink);
            SerialKind keyKind = keyDescriptor.getKind();
            if ((keyKind instanceof StructuredKind) || Preconditions2.areSame(keyKind, StringKind.INSTANCE)) {
                return JsonKind.MAP;
            }
            if (jsonConfig.settings.allowStructuredMapKeys) {
                return JsonKind.LIST;
            }
            String message = "Value of type '" + keyDescriptor.getName()
                    + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                    + keyDescriptor.getKind() + "'";
            keyDescriptor.getName();
            throw new JsonFormatException(message,
                    "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
        }
        return JsonKind.OBJ;
    }

    /**
     * Chooses a platform factory by mType. -1 returns mObj1 directly as an Icon, 1 a bitmap, 2 a
     * resource, 3 raw bytes with offset mInt1 and length mInt2, 4 a content URI, 5 an adaptive
     * bitmap, and 6 an adaptive bitmap loaded from a URI. Any other type logs and returns null.
     * Tinting is applied only on the non -1 paths.
     */
    public static Icon toIcon(IconCompat iconCompat, Context context) {
        Icon icon;
        ColorStateList colorStateList;
        PorterDuff.Mode mode;
        int type = iconCompat.mType;
        String resPackage = null;
        if (type != -1) {
            if (type == 1) {
                icon = Icon.createWithBitmap((Bitmap) iconCompat.mObj1);
            } else if (type == 2) {
                if (type == -1) {
                    Object obj = iconCompat.mObj1;
                    if (Build.VERSION.SDK_INT >= 28) {
                        resPackage = IconApi.getResPackage(obj);
                    } else {
                        try {
                            resPackage = (String) obj.getClass().getMethod("getResPackage", new Class[0]).invoke(obj, new Object[0]);
                        } catch (IllegalAccessException e) {
                            Log.e("IconCompat", "Unable to get icon package", e);
                        } catch (InvocationTargetException e) {
                            Log.e("IconCompat", "Unable to get icon package", e);
                        } catch (NoSuchMethodException e) {
                            Log.e("IconCompat", "Unable to get icon package", e);
                        }
                    }
                } else {
                    if (type != 2) {
                        Check.illegalArgument(iconCompat, "called getResPackage() on ");
                        return null;
                    }
                    // The package comes from mString1 when it is non-empty. Otherwise it is the
                    // text before the first ':' in mObj1, so "pkg:drawable/icon" gives "pkg", and
                    // a string without a colon is used whole.
                    String string1 = iconCompat.mString1;
                    if (string1 != null && !TextUtils.isEmpty(string1)) {
                        resPackage = iconCompat.mString1;
                    } else {
                        resPackage = ((String) iconCompat.mObj1).split(":", -1)[0];
                    }
                }
                icon = Icon.createWithResource(resPackage, iconCompat.mInt1);
            } else if (type != 3) {
                if (type != 4) {
                    if (type == 5) {
                        icon = Icon.createWithAdaptiveBitmap((Bitmap) iconCompat.mObj1);
                    } else if (type == 6) {
                        // From API 30 the platform builds the icon from the URI. Below that the
                        // image is decoded here, and a Context is required.
                        if (Build.VERSION.SDK_INT >= 30) {
                            icon = IconApi30.createFromUri(iconCompat.getUri());
                        } else {
                            if (context == null) {
                                throw new IllegalArgumentException("Context is required to resolve the file uri of the icon: " + iconCompat.getUri());
                            }
                            InputStream inputStream = null;
                            Uri uri = iconCompat.getUri();
                            String scheme = uri.getScheme();
                            // Content and file schemes are opened through the ContentResolver. For
                            // any other scheme, mObj1 is treated as a filesystem path.
                            if ("content".equals(scheme) || "file".equals(scheme)) {
                                try {
                                    inputStream = context.getContentResolver().openInputStream(uri);
                                } catch (Exception e) {
                                    Log.w("IconCompat", "Unable to load image from URI: " + uri, e);
                                }
                            } else {
                                try {
                                    inputStream = new FileInputStream(new File((String) iconCompat.mObj1));
                                } catch (FileNotFoundException e) {
                                    Log.w("IconCompat", "Unable to load image from path: " + uri, e);
                                }
                            }
                            // The stream is closed in finally even if decoding throws; a failure
                            // to close is only logged.
                            if (inputStream != null) {
                                try {
                                    icon = Icon.createWithAdaptiveBitmap(BitmapFactory.decodeStream(inputStream));
                                } finally {
                                    try {
                                        inputStream.close();
                                    } catch (IOException e) {
                                        Log.w("IconCompat", "Unable to close image stream: " + uri, e);
                                    }
                                }
                            } else {
                                // No stream could be opened, so the failure is logged and null is
                                // returned instead of an icon.
                                LogHelper.logWithUri(iconCompat.getUri(), "Cannot load adaptive icon from uri: ");
                                return null;
                            }
                        }
                    } else {
                        Check.logError("Unknown type");
                        return null;
                    }
                } else {
                    icon = Icon.createWithContentUri((String) iconCompat.mObj1);
                }
            } else {
                icon = Icon.createWithData((byte[]) iconCompat.mObj1, iconCompat.mInt1, iconCompat.mInt2);
            }
            // The tint list is applied only when set, and the tint mode only when it differs from
            // IconCompat.DEFAULT_TINT_MODE.
            colorStateList = iconCompat.mTintList;
            if (colorStateList != null) {
                icon.setTintList(colorStateList);
            }
            mode = iconCompat.mTintMode;
            if (mode != IconCompat.DEFAULT_TINT_MODE) {
                icon.setTintMode(mode);
            }
            return icon;
        }
        return (Icon) iconCompat.mObj1;
    }

    /**
     * Moves end left past characters that isSpace accepts, never below start. The result is an
     * exclusive end index.
     */
    public static final int trimEnd(String str, int start, int end) {
        while (end > start && isSpace(str.charAt(end - 1))) {
            end--;
        }
        return end;
    }

    /**
     * Moves start right past characters that isSpace accepts, never beyond end. The result equals
     * end when the span is all spaces.
     */
    public static final int trimStart(String str, int start, int end) {
        while (start < end && isSpace(str.charAt(start))) {
            start++;
        }
        return start;
    }

    /**
     * value >> 8 == 0 holds only for 0 through 255, so negative values fail the check. For
     * example, 200 passes and is returned as the byte -56.
     */
    public static byte toByteExact(long value) {
        Preconditions2.checkRange(value, "out of range: %s", value >> 8 == 0);
        return (byte) value;
    }

    /**
     * Reads the list stored at offset in target. If it is not mutable, a copy with twice its size
     * as capacity, or 10 when it is empty, is written back and returned; size 6 gives capacity 12.
     * A mutable list is returned unchanged.
     */
    public static final GrowableList growList(long offset, Object target) {
        GrowableList list = (GrowableList) UnsafeAccess.getObject(offset, target);
        if (!((ImmutableBase) list).mutable) {
            int size = list.size();
            int capacity = size == 0 ? 10 : size << 1;
            GrowableList withCapacity = list.withCapacity(capacity);
            UnsafeAccess.putObject(offset, target, withCapacity);
            return withCapacity;
        }
        return list;
    }

    /**
     * Logs only while FlagSettings.LOG_FLAG is true.
     */
    public static void logDebug(String message) {
        if (((Boolean) FlagSettings.LOG_FLAG.get()).booleanValue()) {
            int minLevel = Logger.MIN_LEVEL;
            Logger.d(message);
        }
    }

    /**
     * Returns false only when the URL is null, lacks the omid-native prefix, fails to parse or has
     * a different exact scheme, so "omid-nativex:" is rejected. Every other URL counts as handled,
     * even with no method or an unknown one.
     */
    public static boolean handleOmidUrl(String url) {
        if (url == null || !url.startsWith("omid-native")) {
            return false;
        }
        Uri uri;
        try {
            uri = Uri.parse(url);
            if (!"omid-native".equals(uri.getScheme())) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        try {
            try {
                String queryParameter = uri.getQueryParameter("method");
                if (TextUtils.isEmpty(queryParameter)) {
                    uri.toString();
                    return true;
                }
                // Only the exact method "attest" continues; the integer comparison is an extra
                // gate in front of equals.
                if (queryParameter.hashCode() != -1407254715 || !queryParameter.equals("attest")) {
                    return true;
                }
                // All query parameters go into the map that is passed along. "mechanism" is also
                // taken out of the map and passed separately.
                HashMap hashMap = new HashMap();
                for (String name : uri.getQueryParameterNames()) {
                    hashMap.put(name, uri.getQueryParameter(name));
                }
                try {
                    String mechanism = (String) hashMap.get("mechanism");
                    AttestationHelper.attest(AppContext.INSTANCE.application.getApplicationContext(), mechanism, new MapHeaders(hashMap));
                    return true;
                } catch (Exception e) {
                    ErrorLog.log("Error processing attestation request in OmidNativeUrlHandler", e);
                    return true;
                }
            } catch (Exception e) {
                String uriString = uri.toString();
                ErrorLog.log(new StringBuilder(String.valueOf(uriString).length() + 44).append("OmidNativeUrlHandler failed to handle url [").append(uriString).append("]").toString(), e);
                return true;
            }
        } catch (Exception e2) {
            return false;
        }
    }

    /**
     * Advances the parser one event per loop. At each namespace:Item start tag it reads the Mime,
     * Semantic, Length and Padding values under itemNamespace. It returns the collected items at
     * the namespace:Directory end tag.
     */
    public static ParsedResult parseMediaItems(XmlPullParser parser, String namespace, String itemNamespace) throws IOException, XmlPullParserException {
        EmptyIterator emptyIterator = ImmutableList2.EMPTY;
        ArgumentChecks.checkNonNegative("initialCapacity", 4);
        Object[] items = new Object[4];
        int count = 0;
        while (true) {
            String elementName = namespace.concat(":Item");
            parser.next();
            if (XmlReader.isStartTag(parser, elementName)) {
                String mimeType = itemNamespace.concat(":Mime");
                String semanticType = itemNamespace.concat(":Semantic");
                String lengthAttr = itemNamespace.concat(":Length");
                String paddingAttr = itemNamespace.concat(":Padding");
                String mimeTypeValue = XmlReader.readTagValue(parser, mimeType);
                String semanticValue = XmlReader.readTagValue(parser, semanticType);
                String lengthValue = XmlReader.readTagValue(parser, lengthAttr);
                String paddingValue = XmlReader.readTagValue(parser, paddingAttr);
                // A single item missing Mime or Semantic discards the whole result and returns
                // ParsedResult.EMPTY.
                if (mimeTypeValue == null || semanticValue == null) {
                    return ParsedResult.EMPTY;
                }
                // Length and padding default to 0 when absent; a non-numeric value makes
                // Long.parseLong throw NumberFormatException. The semantic value is checked for
                // presence but not stored.
                DirectoryItem directoryItem = new DirectoryItem(lengthValue != null ? Long.parseLong(lengthValue) : 0L, paddingValue != null ? Long.parseLong(paddingValue) : 0L, mimeTypeValue);
                int length = items.length;
                int newCount = count + 1;
                // The backing array grows only when the new count needs it. The fifth item, for
                // example, exceeds the initial capacity of 4.
                int newCapacity = GrowthHelper.newCapacity(length, newCount);
                if (newCapacity > length) {
                    items = Arrays.copyOf(items, newCapacity);
                }
                items[count] = directoryItem;
                count = newCount;
            }
            if (XmlReader.isEndTag(parser, namespace.concat(":Directory"))) {
                return ImmutableList2.wrapArray(items, count);
            }
        }
    }
}
