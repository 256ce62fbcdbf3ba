/*
 * Immutable parcelable request that carries account, package, session, token and configuration
 * data, written to an Android Parcel in a tagged safe-parcel layout. The constructor stores its
 * arguments and changes only two lists, which it wraps or replaces. writeToParcel emits each field
 * under a numeric id, all inside an outer header whose length is filled in at the end. Each id
 * must stay paired with the same field and value type wherever this data is read back.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ServiceRequest extends SafeParcelable {

    /**
     * Android finds a public static field named CREATOR when unparcelling, so this field must keep
     * that name and stay public.
     */
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator((byte) 1);
    public final float threshold;
    public final String deviceId;
    public final Bundle extras;
    public final CallingAccount callingAccount;
    public final SessionInfo sessionInfo;
    public final String callingPackage;
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;
    public final String featureId;
    public final String attributionTag;
    public final String serviceId;
    public final AdResponse consentRequest;
    public final int sessionFlags;
    public final Bundle serviceExtras;
    /**
     * Declared as ArrayList. permissionList and grantedScopes are declared as List instead,
     * because the constructor may replace them with a wrapped or empty list.
     */
    public final ArrayList scopeList;
    public final Bundle authExtras;
    public final boolean allowRetry;
    public final int minVersion;
    public final int maxVersion;
    public final float priority;
    public final ProxyInfo proxyInfo;
    public final String accountName;
    public final boolean secure;
    public final List permissionList;
    public final String realm;
    public final List grantedScopes;
    public final long expiryTime;
    public final String locale;
    public final int retryCount;
    public final boolean verified;
    public final ErrorInfo errorInfo;
    public final long requestTime;
    public final boolean offline;
    public final String ownerName;
    public final boolean enabled;
    public final int timeoutSeconds;
    public final ArrayList audienceList;
    public final boolean trusted;
    public final int flagsMask;
    public final Bundle configExtras;
    public final String userAgent;
    public final ClientInfo clientInfo;
    public final Bundle metadata;
    public final String token;
    public final String refreshToken;
    public final String tokenType;
    public final String issuer;
    public final String subject;
    public final boolean cached;
    public final boolean silent;
    public final boolean interactive;
    public final ArrayList certificateList;
    public final ArrayList rawEntries;
    public final int level;
    public final String sessionToken;
    public final String resultMessage;
    public final Bundle resultExtras;
    public final int versionCode;

    /**
     * The parameters follow neither field declaration order nor parcel id order. Callers must pass
     * arguments in exactly this order, and the compiler will not catch swapped neighbours of the
     * same type, such as the many adjacent strings, booleans and ints.
     */
    public ServiceRequest(int versionCode, Bundle extras, CallingAccount callingAccount, SessionInfo sessionInfo, String callingPackage, ApplicationInfo applicationInfo, PackageInfo packageInfo, String featureId, String attributionTag, String serviceId, AdResponse consentRequest, Bundle serviceExtras, int sessionFlags, ArrayList scopeList, Bundle authExtras, boolean allowRetry, int minVersion, int maxVersion, float priority, String accountName, long requestTime, String ownerName, ArrayList permissionList, String realm, ProxyInfo proxyInfo, ArrayList grantedScopes, long expiryTime, String locale, float threshold, boolean verified, int retryCount, int timeoutSeconds, boolean offline, String deviceId, String sessionToken, boolean trusted, int flagsMask, Bundle configExtras, String userAgent, ClientInfo clientInfo, boolean enabled, Bundle metadata, String token, String refreshToken, String tokenType, boolean secure, ArrayList certificateList, String issuer, ArrayList audienceList, int level, boolean cached, boolean silent, boolean interactive, ArrayList rawEntries, String subject, ErrorInfo errorInfo, String resultMessage, Bundle resultExtras) {
        this.versionCode = versionCode;
        this.extras = extras;
        this.callingAccount = callingAccount;
        this.sessionInfo = sessionInfo;
        this.callingPackage = callingPackage;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.featureId = featureId;
        this.attributionTag = attributionTag;
        this.serviceId = serviceId;
        this.consentRequest = consentRequest;
        this.serviceExtras = serviceExtras;
        this.sessionFlags = sessionFlags;
        this.scopeList = scopeList;
        this.authExtras = authExtras;
        this.allowRetry = allowRetry;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.priority = priority;
        this.accountName = accountName;
        this.requestTime = requestTime;
        this.ownerName = ownerName;
        // A null list becomes the shared empty list and a non-null one is wrapped read-only. This
        // field is therefore never null and cannot be changed through this object, but the wrapper
        // still shows later changes made through the caller's ArrayList.
        this.permissionList = permissionList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(permissionList);
        this.realm = realm;
        this.proxyInfo = proxyInfo;
        this.grantedScopes = grantedScopes == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(grantedScopes);
        this.expiryTime = expiryTime;
        this.locale = locale;
        this.threshold = threshold;
        this.verified = verified;
        this.retryCount = retryCount;
        this.timeoutSeconds = timeoutSeconds;
        this.offline = offline;
        this.deviceId = deviceId;
        this.sessionToken = sessionToken;
        this.trusted = trusted;
        this.flagsMask = flagsMask;
        this.configExtras = configExtras;
        this.userAgent = userAgent;
        this.clientInfo = clientInfo;
        this.enabled = enabled;
        this.metadata = metadata;
        this.token = token;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
        this.secure = secure;
        // certificateList, audienceList, rawEntries and scopeList are stored as given. They may be
        // null and stay changeable by whoever holds the original list.
        this.certificateList = certificateList;
        this.issuer = issuer;
        this.audienceList = audienceList;
        this.level = level;
        this.cached = cached;
        this.silent = silent;
        this.interactive = interactive;
        this.rawEntries = rawEntries;
        this.subject = subject;
        this.errorInfo = errorInfo;
        this.resultMessage = resultMessage;
        this.resultExtras = resultExtras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader writes an opening header and returns its position. finishHeader uses that
        // position to record the total length, so every field write must come between the two
        // calls.
        int beginHeader = ParcelUtil.beginHeader(parcel, 20293);
        // Fixed-size primitives get an explicit header of field id and byte size before the raw
        // value. The size is 4 for int, float and boolean and 8 for long, as with id 25 for
        // requestTime.
        ParcelUtil.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        ParcelUtil.writeBundle(parcel, 2, extras);
        ParcelUtil.writeParcelable(parcel, 3, callingAccount, flags);
        ParcelUtil.writeParcelable(parcel, 4, sessionInfo, flags);
        ParcelUtil.writeString(parcel, 5, callingPackage);
        ParcelUtil.writeParcelable(parcel, 6, applicationInfo, flags);
        ParcelUtil.writeParcelable(parcel, 7, packageInfo, flags);
        ParcelUtil.writeString(parcel, 8, featureId);
        ParcelUtil.writeString(parcel, 9, attributionTag);
        ParcelUtil.writeString(parcel, 10, serviceId);
        ParcelUtil.writeParcelable(parcel, 11, consentRequest, flags);
        ParcelUtil.writeBundle(parcel, 12, serviceExtras);
        ParcelUtil.writeFieldHeader(parcel, 13, 4);
        parcel.writeInt(sessionFlags);
        ParcelUtil.writeTypedList(parcel, 14, scopeList);
        ParcelUtil.writeBundle(parcel, 15, authExtras);
        ParcelUtil.writeFieldHeader(parcel, 16, 4);
        // Booleans are written as a 4-byte int, 1 for true and 0 for false.
        parcel.writeInt(allowRetry ? 1 : 0);
        // Ids skip 17, 22 to 24, 32, 38 and 62. Each value is named by its number, not by its
        // position in the write sequence.
        ParcelUtil.writeFieldHeader(parcel, 18, 4);
        parcel.writeInt(minVersion);
        ParcelUtil.writeFieldHeader(parcel, 19, 4);
        parcel.writeInt(maxVersion);
        ParcelUtil.writeFieldHeader(parcel, 20, 4);
        parcel.writeFloat(priority);
        ParcelUtil.writeString(parcel, 21, accountName);
        ParcelUtil.writeFieldHeader(parcel, 25, 8);
        parcel.writeLong(requestTime);
        ParcelUtil.writeString(parcel, 26, ownerName);
        // Because the constructor wraps them, these two lists never reach writeTypedList as null,
        // unlike scopeList, audienceList and rawEntries.
        ParcelUtil.writeTypedList(parcel, 27, permissionList);
        ParcelUtil.writeString(parcel, 28, realm);
        ParcelUtil.writeParcelable(parcel, 29, proxyInfo, flags);
        ParcelUtil.writeTypedList(parcel, 30, grantedScopes);
        ParcelUtil.writeFieldHeader(parcel, 31, 8);
        parcel.writeLong(expiryTime);
        ParcelUtil.writeString(parcel, 33, locale);
        ParcelUtil.writeFieldHeader(parcel, 34, 4);
        parcel.writeFloat(threshold);
        ParcelUtil.writeFieldHeader(parcel, 35, 4);
        parcel.writeInt(retryCount);
        ParcelUtil.writeFieldHeader(parcel, 36, 4);
        parcel.writeInt(timeoutSeconds);
        ParcelUtil.writeFieldHeader(parcel, 37, 4);
        parcel.writeInt(offline ? 1 : 0);
        ParcelUtil.writeString(parcel, 39, deviceId);
        ParcelUtil.writeFieldHeader(parcel, 40, 4);
        // verified is written at id 40 after deviceId, although its constructor parameter sits
        // beside threshold. The write sequence follows the ids, not the constructor.
        parcel.writeInt(verified ? 1 : 0);
        ParcelUtil.writeString(parcel, 41, sessionToken);
        ParcelUtil.writeFieldHeader(parcel, 42, 4);
        parcel.writeInt(trusted ? 1 : 0);
        ParcelUtil.writeFieldHeader(parcel, 43, 4);
        parcel.writeInt(flagsMask);
        ParcelUtil.writeBundle(parcel, 44, configExtras);
        ParcelUtil.writeString(parcel, 45, userAgent);
        ParcelUtil.writeParcelable(parcel, 46, clientInfo, flags);
        ParcelUtil.writeFieldHeader(parcel, 47, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ParcelUtil.writeBundle(parcel, 48, metadata);
        ParcelUtil.writeString(parcel, 49, token);
        ParcelUtil.writeString(parcel, 50, refreshToken);
        ParcelUtil.writeString(parcel, 51, tokenType);
        ParcelUtil.writeFieldHeader(parcel, 52, 4);
        parcel.writeInt(secure ? 1 : 0);
        // certificateList is written as a string list, while the other ArrayList fields use
        // writeTypedList.
        ParcelUtil.writeStringList(parcel, 53, certificateList);
        ParcelUtil.writeString(parcel, 54, issuer);
        ParcelUtil.writeTypedList(parcel, 55, audienceList);
        ParcelUtil.writeFieldHeader(parcel, 56, 4);
        parcel.writeInt(level);
        ParcelUtil.writeFieldHeader(parcel, 57, 4);
        parcel.writeInt(cached ? 1 : 0);
        ParcelUtil.writeFieldHeader(parcel, 58, 4);
        parcel.writeInt(silent ? 1 : 0);
        ParcelUtil.writeFieldHeader(parcel, 59, 4);
        parcel.writeInt(interactive ? 1 : 0);
        ParcelUtil.writeTypedList(parcel, 60, rawEntries);
        ParcelUtil.writeString(parcel, 61, subject);
        ParcelUtil.writeParcelable(parcel, 63, errorInfo, flags);
        ParcelUtil.writeString(parcel, 64, resultMessage);
        ParcelUtil.writeBundle(parcel, 65, resultExtras);
        // Closing the header after the last field, id 65, fixes the recorded length, and anything
        // written after this call falls outside it.
        ParcelUtil.finishHeader(parcel, beginHeader);
    }
}
