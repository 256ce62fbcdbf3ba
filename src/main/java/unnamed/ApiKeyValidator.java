/*
 * Decides whether an installation token is due for refresh, and holds a pattern for 39-character
 * keys that begin with the letter A.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class ApiKeyValidator {
	  public final MultiTypeAdapter2 store;
	  public static ApiKeyValidator instance;
	  /**
	   * Anchored at both ends, so the whole input must be an A followed by exactly 38 word
	   * characters or hyphens.
	   */
	  public static final Pattern API_KEY_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
	  public ApiKeyValidator(MultiTypeAdapter2 dataStore) {
	    this.store = dataStore;
	  }

	  	/**
	  	 * Reads the token's fid field. If fid is null or empty, the token always needs a refresh.
	  	 */
	  	public final boolean needsRefresh(InstallationToken token) {
	    	String authToken = token.fid;
	    	if (!TextUtils.isEmpty(authToken)) {
	      		long creationTime = token.tokenCreationEpochInSecs;
	      		long expiration = creationTime + token.expiresInSecs;
	      		store.getClass();
	      		long currentTime = System.currentTimeMillis();
	      		long currentTimeInSeconds = currentTime / 1000;
	      		long threshold = currentTimeInSeconds + 3600; // one hour ahead
	      		// True when expiry falls within the next hour. For example, created at 1000 with a
	      		// lifetime of 3600 expires at 4600; at now = 2000 the threshold is 5600, so 4600 <
	      		// 5600 gives true.
	      		return expiration < threshold;
	    	} else {
	      		return true;
	    	}
	 	}
}
