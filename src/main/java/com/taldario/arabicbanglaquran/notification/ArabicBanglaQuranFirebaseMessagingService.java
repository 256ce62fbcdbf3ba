/*
 * Handles data-only cloud messages by passing each one through a chain of filters and, when every
 * filter passes, building and posting a notification whose channel, icons, texts, style and
 * actions all come from the message's string data. The filters run in this order: API version,
 * country, paid user, background state, repeated id, version code and SDK level, and any one that
 * fails returns without posting. Every parse error, missing required key or failed download lands
 * in the catch-all at the end of onMessageReceived, so a bad message is dropped silently. The
 * channel fields and notificationId are instance state that one message can overwrite and later
 * messages inherit. onNewToken only stores the refreshed token in preferences.
 */
package com.taldario.arabicbanglaquran.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.taldario.arabicbanglaquran.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Checks;
import unnamed.CloudMessage;
import unnamed.IconConverter;
import unnamed.NotificationBuilder;
import unnamed.PictureStyle;
import unnamed.QuranDataProvider;
import unnamed.StringExtensions;
import unnamed.TextExtensions;

public final class ArabicBanglaQuranFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Defaults for the notification channel. A message with a "channel" object replaces all three,
     * and the new values stay in place for later messages handled by this service instance.
     */
    public String channelId = "QuranCloudServiceChannel";
    public String channelName = "Cloud Notification";
    public String channelDescription = "Bangla Quran Cloud Notification Channel";
    /**
     * Id passed to notify. A message's "nid" overwrites it, and a message without "nid" reuses
     * whatever the last one set, starting from 4.
     */
    public int notificationId = 4;
    /**
     * A message is shown only when its "apiversion" value parses to exactly this number.
     */
    public final byte apiVersion = 8;

    /**
     * Checks the "sdks" filter: entries are SDK levels, a leading '!' excludes that level.
     */
    public static boolean isSdkAllowed(String sdks) throws JSONException {
        // An absent or literal "null" filter, or an empty array, allows every device. The first
        // entry whose number equals the running SDK level decides: a plain entry allows and a "!"
        // entry blocks, so on SDK 23 ["21","!23"] returns false. If nothing matches, the result is
        // true only when the array holds a JSON null, so on SDK 30 ["21"] returns false while
        // ["!23", null] returns true. A non-numeric entry makes parseInt throw, which drops the
        // message.
        if (sdks != null && !sdks.equals("null")) {
            JSONArray sdkArray = new JSONArray(sdks);
            if (sdkArray.length() != 0) {
                int count = sdkArray.length();
                boolean allowed = false;
                for (int index = 0; index < count; index++) {
                    if (sdkArray.isNull(index)) {
                        allowed = true;
                    } else {
                        String entry = sdkArray.optString(index);
                        if (entry != null && entry.length() != 0) {
                            boolean negated = TextExtensions.containsChar(entry, '!');
                            String sdkLevel = StringExtensions.replace(entry, "!", "");
                            if (Build.VERSION.SDK_INT == Integer.parseInt(sdkLevel)) {
                                return !negated;
                            }
                        }
                    }
                }
                return allowed;
            }
        }
        return true;
    }

    @Override
    public final void onMessageReceived(CloudMessage message) {
        // Boxed so it can be passed to loadBitmap, where a null resource means there is no
        // fallback image.
        Integer defaultIcon = R.drawable.ic_notification;
        try {
            // Messages that carry a notification payload are ignored; only data-only messages are
            // handled here.
            if (message.getNotification() != null) {
                return;
            }
            // A missing "apiversion" makes parseInt throw, so such messages are also dropped
            // through the catch block.
            if (apiVersion != Integer.parseInt((String) message.getData().get("apiversion"))
                    || !isCountryAllowed((String) message.getData().get("countries"))) {
                return;
            }

            if (message.getData().get("ignorepaid") != null
                    && Boolean.parseBoolean((String) message.getData().get("ignorepaid"))) {
                // Paid users are skipped only when "ignorepaid" parses as true.
                if (QuranDataProvider.getInstance(getApplication()).isPaid()) {
                    return;
                }
            }

            // Only show while the app is in the background
            if (message.getData().get("igfg") != null
                    && Boolean.parseBoolean((String) message.getData().get("igfg"))) {
                // The preference defaults to false, so if "isappbackground" was never written the
                // message is dropped.
                if (!QuranDataProvider.getInstance(getApplication()).prefs.getBoolean2("isappbackground", false)) {
                    return;
                }
            }

            if (message.getData().get("nid") != null) {
                // Assigned before the repeat check so that the dismiss intent and the notify call
                // below use this id.
                notificationId = Integer.parseInt((String) message.getData().get("nid"));
                // An id the provider already reports is not shown again.
                if (QuranDataProvider.getInstance(getApplication()).hasNotificationId(notificationId)) {
                    return;
                }
            }

            // Version code filter: entries are version codes, a leading '!' excludes that version
            String versionCodes = (String) message.getData().get("vcs");
            // Follows the same rules as isSdkAllowed, with the constant 1118 in place of the SDK
            // level, and breaks on the first match instead of returning. For example ["!1118"]
            // gives false, ["1117", null] gives true and ["1117"] gives false.
            boolean versionAllowed;
            if (versionCodes != null && !versionCodes.equals("null")) {
                JSONArray versionArray = new JSONArray(versionCodes);
                if (versionArray.length() == 0) {
                    versionAllowed = true;
                } else {
                    int count = versionArray.length();
                    versionAllowed = false;
                    for (int index = 0; index < count; index++) {
                        if (versionArray.isNull(index)) {
                            versionAllowed = true;
                        } else {
                            String entry = versionArray.optString(index);
                            if (entry != null && entry.length() != 0) {
                                boolean negated = TextExtensions.containsChar(entry, '!');
                                if (1118 == Integer.parseInt(StringExtensions.replace(entry, "!", ""))) {
                                    versionAllowed = !negated;
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                versionAllowed = true;
            }
            if (!versionAllowed || !isSdkAllowed((String) message.getData().get("sdks"))) {
                return;
            }

            if (message.getData().get("channel") != null) {
                // getString throws when any of "id", "name" or "desc" is missing, so a partial
                // channel object drops the whole message.
                JSONObject channel = new JSONObject((String) message.getData().get("channel"));
                channelId = channel.getString("id");
                channelName = channel.getString("name");
                channelDescription = channel.getString("desc");
            }

            NotificationManager manager = (NotificationManager) getSystemService("notification");
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH. Creating a channel again with
            // an existing id does not change the importance it already has.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 4);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.enableVibration(true);
            manager.createNotificationChannel(notificationChannel);

            NotificationBuilder builder = new NotificationBuilder(this, channelId);
            Notification notification = builder.notification;
            builder.priority = 1;
            builder.category = "promo";
            // 2 is the value of Notification.DEFAULT_VIBRATE.
            notification.defaults = 2;

            String smallIconValue = (String) message.getData().get("icsmall");
            String smallIcon;
            // The trimmed value "default", an empty string or an absent key selects the bundled
            // icon; any other value is treated as a URL.
            if (smallIconValue != null) {
                smallIcon = TextExtensions.trim(smallIconValue).toString();
            } else {
                smallIcon = null;
            }
            Bitmap smallBitmap;
            if (!Checks.areEqual(smallIcon, "default") && !Checks.areEqual(smallIcon, "") && smallIcon != null) {
                // With a URL, loadBitmap tries only the download and never falls back to the
                // resource passed here, so a failed download returns null and the message is
                // dropped below.
                smallBitmap = loadBitmap(TextExtensions.trim(smallIconValue).toString(), defaultIcon);
            } else {
                smallBitmap = loadBitmap(null, defaultIcon);
            }
            if (smallBitmap == null) {
                return;
            }
            builder.smallIcon = IconConverter.toIcon(IconCompat.createWithBitmap(smallBitmap), builder.context);

            String largeIconValue = (String) message.getData().get("iclarge");
            String largeIcon;
            if (largeIconValue != null) {
                largeIcon = TextExtensions.trim(largeIconValue).toString();
            } else {
                largeIcon = null;
            }
            Bitmap largeBitmap;
            // An absent, "default" or empty value uses the bundled icon and "none" sets no large
            // icon. Any other value is downloaded with no fallback, and the message is dropped if
            // that download fails.
            if (largeIcon == null || largeIcon.equals("default") || largeIcon.equals("")) {
                largeBitmap = loadBitmap(null, defaultIcon);
            } else if (largeIcon.equals("none")) {
                largeBitmap = null;
            } else {
                largeBitmap = loadBitmap(TextExtensions.trim(largeIconValue).toString(), null);
                if (largeBitmap == null) {
                    return;
                }
            }
            if (largeBitmap != null) {
                builder.setLargeIcon(largeBitmap);
            }

            String color = (String) message.getData().get("color");
            if (color != null) {
                // Color.parseColor throws IllegalArgumentException on an unrecognised string,
                // which drops the message.
                builder.color = Color.parseColor(color);
            }
            String showWhen = (String) message.getData().get("showwhen");
            if (showWhen != null) {
                builder.showWhen = Boolean.parseBoolean(showWhen);
            }
            if (message.getData().get("ongoing") != null) {
                // 2 and 16 are the values of Notification.FLAG_ONGOING_EVENT and
                // Notification.FLAG_AUTO_CANCEL.
                builder.setFlag(2, Boolean.parseBoolean((String) message.getData().get("ongoing")));
            }
            if (message.getData().get("autocancel") != null) {
                builder.setFlag(16, Boolean.parseBoolean((String) message.getData().get("autocancel")));
            }
            if (message.getData().get("silent") != null) {
                builder.silent = Boolean.parseBoolean((String) message.getData().get("silent"));
            }
            if (message.getData().get("ticker") != null) {
                notification.tickerText = NotificationBuilder.limitCharSequenceLength((CharSequence) message.getData().get("ticker"));
            }
            if (message.getData().get("timeout") != null) {
                // The payload gives seconds, so "30" becomes a timeout of 30000 ms.
                builder.timeoutAfter = Long.parseLong((String) message.getData().get("timeout")) * 1000L;
            }

            String title = (String) message.getData().get("title");
            String text = (String) message.getData().get("msg");
            // A missing or blank title drops the message even after the icons were loaded; the
            // body text is optional.
            if (title == null || TextExtensions.isBlank(title)) {
                return;
            }
            builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
            if (text != null) {
                builder.contentText = NotificationBuilder.limitCharSequenceLength(text);
            }

            // Big picture reuses the large icon when both point to the same image
            if (message.getData().get("bimg") != null) {
                // When the raw "bimg" equals "iclarge", largeBitmap already holds that image and
                // is reused without a second download. So when both are "none", largeBitmap is
                // null and no picture style is set. Otherwise the image is downloaded, and a
                // failed download leaves largeBitmap null: the notification is still posted
                // without the picture, keeping the large icon set earlier.
                if (message.getData().get("iclarge") == null
                        || !Checks.areEqual(message.getData().get("bimg"), message.getData().get("iclarge"))) {
                    largeBitmap = loadBitmap((String) message.getData().get("bimg"), null);
                }
                if (largeBitmap != null) {
                    PictureStyle style = new PictureStyle();
                    style.picture = IconCompat.createWithBitmap(largeBitmap);
                    style.bigContentTitle = NotificationBuilder.limitCharSequenceLength(title);
                    if (text != null) {
                        style.summaryText = NotificationBuilder.limitCharSequenceLength(text);
                        style.summaryTextSet = true;
                    }
                    builder.setStyle(style);
                }
            }

            // From API 31 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // added there. FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the
            // new extras.
            int pendingIntentFlags = Build.VERSION.SDK_INT >= 31
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;

            // The dismiss intent is added unless "dlintent" is explicitly false. Its request code is
            // the notification's id, so each notification keeps its own "nid" (extras are ignored
            // when PendingIntents are matched).
            if (message.getData().get("dlintent") == null
                    || Boolean.parseBoolean((String) message.getData().get("dlintent"))) {
                Intent dismissIntent = new Intent("android.intent.action.MAIN");
                dismissIntent.setClass(this, NotificationDismiss.class);
                dismissIntent.putExtra("nid", notificationId);
                notification.deleteIntent = PendingIntent.getBroadcast(this, notificationId, dismissIntent, pendingIntentFlags);
            }

            if (message.getData().get("actions") != null) {
                // Each entry must be an object with a "name". A non-object entry makes
                // optJSONObject return null, and the call on it throws, which drops the message.
                JSONArray actions = new JSONArray((String) message.getData().get("actions"));
                int actionCount = actions.length();
                for (int index = 0; index < actionCount; index++) {
                    // An entry flagged "contentintent" becomes the tap target; when several
                    // entries are flagged, the last one wins.
                    if (actions.optJSONObject(index).optBoolean("contentintent")) {
                        int requestCode = actions.getJSONObject(index).optInt("rcode");
                        int type = actions.getJSONObject(index).optInt("type");
                        JSONObject action = actions.getJSONObject(index);
                        builder.contentIntent = PendingIntent.getActivity(this, requestCode,
                                buildActionIntent(type, action), pendingIntentFlags);
                    }
                    // Every entry also becomes a button, either as a broadcast or, by default, as
                    // an activity launch, and this includes an entry used as the content intent.
                    // Entries with the same "rcode" whose intents match under Intent.filterEquals
                    // share one PendingIntent, and FLAG_UPDATE_CURRENT gives it the later entry's
                    // extras.
                    if (actions.optJSONObject(index).optBoolean("broadcast")) {
                        int requestCode = actions.getJSONObject(index).optInt("rcode");
                        int type = actions.getJSONObject(index).optInt("type");
                        JSONObject action = actions.getJSONObject(index);
                        builder.addAction(0, PendingIntent.getBroadcast(this, requestCode,
                                buildActionIntent(type, action), pendingIntentFlags),
                                actions.getJSONObject(index).getString("name"));
                    } else {
                        int requestCode = actions.getJSONObject(index).optInt("rcode");
                        int type = actions.getJSONObject(index).optInt("type");
                        JSONObject action = actions.getJSONObject(index);
                        builder.addAction(0, PendingIntent.getActivity(this, requestCode,
                                buildActionIntent(type, action), pendingIntentFlags),
                                actions.getJSONObject(index).getString("name"));
                    }
                }
            }

            // Because the notify id is notificationId, a later message with the same id replaces
            // the notification while it is still shown.
            manager.notify(notificationId, builder.build());
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The token is only stored; nothing in this file reads it back.
        QuranDataProvider.getInstance(getApplication()).prefs.putString("notificationtoken", token);
    }

    /**
     * Builds the intent of a notification action: 1 opens a component, 2 views a link,
     * 3 opens a YouTube video, 4 opens a YouTube channel.
     */
    public final Intent buildActionIntent(int type, JSONObject action) throws Exception {
        // Without a "loc" object the method returns a bare Intent with no action or data, and both
        // the type check and the extras are skipped.
        JSONArray extras = action.optJSONArray("extras");
        Intent intent = new Intent();
        JSONObject location = action.optJSONObject("loc");
        if (location != null) {
            // An unknown type throws only when "loc" is present, and the caller's catch then drops
            // the whole message.
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            throw new Exception("Invalid Notification Action Type");
                        }
                        intent.setAction("android.intent.action.MAIN");
                        // Restricting the intent to the YouTube package makes resolveActivity
                        // return null when that app is absent, which triggers the plain VIEW
                        // fallback on the same channel URI.
                        intent.setPackage("com.google.android.youtube");
                        intent.setData(Uri.parse(location.optString("channel")));
                        if (intent.resolveActivity(getPackageManager()) == null) {
                            intent = new Intent("android.intent.action.VIEW", Uri.parse(location.optString("channel")));
                        }
                    } else {
                        intent.setAction("android.intent.action.MAIN");
                        intent.setData(Uri.parse("vnd.youtube://" + location.optString("vid")));
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. The web fallback created
                        // below is a new Intent and does not carry this flag.
                        intent.setFlags(268435456);
                        if (intent.resolveActivity(getPackageManager()) == null) {
                            intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse("http://www.youtube.com/watch?v=" + location.optString("vid")));
                        }
                    }
                } else {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(location.optString("href")));
                }
            } else {
                intent.setAction("android.intent.action.MAIN");
                // The component is named explicitly, so the target activity is chosen by "pkg" and
                // "acnm" alone rather than by any intent filter.
                intent.setComponent(new ComponentName(location.optString("pkg"), location.optString("acnm")));
            }
            if (extras != null) {
                int count = extras.length();
                for (int index = 0; index < count; index++) {
                    try {
                        JSONObject extra = extras.getJSONObject(index);
                        String dataType = extra.optString("dt");
                        JSONObject put = extra.optJSONObject("put");
                        String key = put.getString("key");
                        // optString returns an empty string, not null, for a missing "dt", so a
                        // missing or unknown type falls through to the string put after the
                        // switch.
                        if (dataType != null) {
                            switch (dataType) {
                                case "bol":
                                    intent.putExtra(key, put.getBoolean("value"));
                                    // continue advances the outer for loop, which skips the
                                    // fallback string put below.
                                    continue;
                                case "dbl":
                                    intent.putExtra(key, put.getDouble("value"));
                                    continue;
                                case "int":
                                    intent.putExtra(key, put.getInt("value"));
                                    continue;
                                case "lng":
                                    intent.putExtra(key, put.getLong("value"));
                                    continue;
                                case "srt":
                                    // The int is narrowed to 16 bits, so a value of 70000 is
                                    // stored as 4464.
                                    intent.putExtra(key, (short) put.getInt("value"));
                                    continue;
                                case "str":
                                    intent.putExtra(key, put.getString("value"));
                                    continue;
                                default:
                                    break;
                            }
                        }
                        intent.putExtra(key, put.getString("value"));
                    } catch (JSONException e) {
                        // One malformed extra fails the whole action and, through the caller, the
                        // whole message. A missing "put" object throws a NullPointerException
                        // instead, which propagates the same way.
                        throw new Exception("Invalid Notification Action Extra");
                    }
                }
            }
        }
        return intent;
    }

    /**
     * Loads a bitmap from the given URL, or from the resource when no URL is given.
     * Makes up to six attempts before giving up.
     */
    public final Bitmap loadBitmap(String url, Integer resourceId) {
        // attempt counts from 1 and the loop stops once it reaches 7, which gives six tries with
        // no pause between them. Only a thrown exception leads to another try; a decoder that
        // returns null ends the method at once with null.
        int attempt = 1;
        while (true) {
            if (attempt >= 7) {
                return null;
            }
            if (url == null) {
                if (resourceId == null) {
                    return null;
                }
                try {
                    // A resource decode is retried only if it throws.
                    return BitmapFactory.decodeResource(getResources(), resourceId.intValue());
                } catch (Exception ignored) {
                }
            } else {
                try {
                    // The download runs on the calling thread; FirebaseMessagingService calls
                    // onMessageReceived off the main thread.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        connection.setDoInput(true);
                        connection.connect();
                        // try-with-resources closes the stream before the finally block
                        // disconnects.
                        try (InputStream stream = connection.getInputStream()) {
                            return BitmapFactory.decodeStream(stream);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception ignored) {
                }
            }
            attempt++;
        }
    }

    /**
     * Checks the "countries" filter against the SIM or network country. Entries are country codes,
     * a leading '!' excludes that country; an object entry sets the result for an unknown country.
     */
    public final boolean isCountryAllowed(String countries) throws JSONException {
        // An absent, empty or literal "null" filter, or an empty array, allows every device.
        if (countries != null && countries.length() != 0 && !countries.equals("null")) {
            JSONArray countriesArray = new JSONArray(countries);
            if (countriesArray.length() != 0) {
                String simCountry;
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService("phone");
                    String simCountryIso = telephonyManager.getSimCountryIso();
                    // The SIM country is preferred. The network country is consulted only when the
                    // phone type is not 2, which is TelephonyManager.PHONE_TYPE_CDMA. Any
                    // exception here leaves the country null, which counts as unknown.
                    if (simCountryIso != null && simCountryIso.length() == 2) {
                        simCountry = simCountryIso.toLowerCase(Locale.ENGLISH);
                    } else if (telephonyManager.getPhoneType() != 2) {
                        String networkCountryIso = telephonyManager.getNetworkCountryIso();
                        if (networkCountryIso != null && networkCountryIso.length() == 2) {
                            simCountry = networkCountryIso.toLowerCase(Locale.ENGLISH);
                        } else {
                            simCountry = null;
                        }
                    } else {
                        simCountry = null;
                    }
                } catch (Exception e) {
                    simCountry = null;
                }

                int count = countriesArray.length();
                // allowedCountriesOnly is the answer for an unknown country and
                // deviceCountryAllowed is the answer for a known country that no entry names.
                // processCountries records that an object entry has set allowedCountriesOnly.
                boolean allowedCountriesOnly = true;
                boolean deviceCountryAllowed = false;
                boolean processCountries = false;
                for (int index = 0; index < count; index++) {
                    if (countriesArray.isNull(index)) {
                        // A JSON null entry lets a known but unlisted country through.
                        deviceCountryAllowed = true;
                    } else {
                        Object entry = countriesArray.get(index);
                        if (entry instanceof JSONObject) {
                            // The object's "unknown" value always wins. Placed first, it stops
                            // later strings from resetting it; placed last, it overwrites what
                            // they set.
                            allowedCountriesOnly = ((JSONObject) entry).getBoolean("unknown");
                            processCountries = true;
                        } else {
                            String country = countriesArray.optString(index);
                            if (country != null && country.length() != 0) {
                                if (!processCountries) {
                                    // Without an object entry, any country string makes unknown
                                    // countries refused; a filter with only null entries leaves
                                    // them allowed.
                                    allowedCountriesOnly = false;
                                }
                                boolean negated = TextExtensions.containsChar(country, '!');
                                String allowedCountry = StringExtensions.replace(country, "!", "");
                                String countryCode = allowedCountry.toLowerCase(Locale.ENGLISH);
                                // The first matching entry decides at once: "!bd" blocks a device
                                // in "bd", and "BD" also matches because it is lowercased first.
                                if (StringExtensions.equals(simCountry, countryCode, false)) {
                                    return !negated;
                                }
                            }
                        }
                    }
                }
                // Traces: ["bd","in"] gives false both for "us" and for an unknown country.
                // [{"unknown":true},"bd"] gives true for an unknown country. ["!bd", null] gives
                // true for "us".
                if (simCountry == null) {
                    return allowedCountriesOnly;
                }
                return deviceCountryAllowed;
            }
        }
        return true;
    }
}
