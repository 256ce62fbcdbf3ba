/*
 * Loads a font Typeface synchronously from provider query results and returns either the Typeface
 * or a status code wrapped in ri0. A successful Typeface is stored in a under the cache id, so
 * later calls with that id return it without querying again. Method a builds such ids from the
 * requests and the weight.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class si0 {
	public static final l61 a = new l61(16);
	public static final ThreadPoolExecutor b;
	public static final Object c;
	public static final h02 d;

	static {
		h3 threadFactory = new h3((byte) 2);
		LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>();
		TimeUnit unit = TimeUnit.MILLISECONDS;
		// Allows at most one worker thread, created on demand and stopped after 10 seconds idle,
		// since core threads may time out.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, unit, workQueue, threadFactory);
		executor.allowCoreThreadTimeOut(true);
		b = executor;
		c = new Object();
		d = new h02(0);
	}

	/**
	 * Joins each request's g with the weight: requests with g values x and y at weight 400 give
	 * x-400;y-400.
	 */
	public static String a(int weight, List requests) {
		StringBuilder builder = new StringBuilder();
		for (int n = 0; n < requests.size(); n++) {
			builder.append(((mi0) requests.get(n)).g);
			builder.append("-");
			builder.append(weight);
			if (n < requests.size() - 1) {
				builder.append(";");
			}
		}
		return builder.toString();
	}

	public static ri0 b(String cacheId, Context context, List requests, int style) {
		l61 fontCache = si0.a;
		en0.c("getFontSync");
		ri0 loadResult;
		try {
			Typeface cached = (Typeface) fontCache.g(cacheId);
			if (cached != null) {
				loadResult = new ri0(cached);
			} else {
				zp6 providerResult;
				try {
					providerResult = ki0.a(context, requests);
				} catch (PackageManager.NameNotFoundException ex) {
					return new ri0(-1);
				}
				List fontLists = (List) providerResult.v;
				boolean failed = providerResult.u;
				int resultCode;
				// Works out a status code: 0 when all fonts loaded, the first non-zero font code otherwise.
				resolved: {
					loadError: {
						if (!failed) {
							xi0[] fonts = (xi0[]) fontLists.get(0);
							if (fonts != null && fonts.length != 0) {
								for (xi0 font : fonts) {
									resultCode = font.f;
									if (resultCode != 0) {
										if (resultCode < 0) {
											break loadError;
										}
										break resolved;
									}
								}
								resultCode = 0;
								break resolved;
							}
							resultCode = 1;
							break resolved;
						}
						if (failed) {
							resultCode = -2;
							break resolved;
						}
					}
					resultCode = -3;
				}
				if (resultCode != 0) {
					loadResult = new ri0(resultCode);
				} else {
					Typeface typeface;
					// Several font lists use the fallback-building call on API 29 or later;
					// otherwise only the first list is used.
					if (fontLists.size() > 1 && Build.VERSION.SDK_INT >= 29) {
						kv0 impl = eb2.a;
						en0.c("TypefaceCompat.createFromFontInfoWithFallback");
						try {
							typeface = eb2.a.e(context, fontLists, style);
						} finally {
							// Ends the trace section even when creation throws.
							Trace.endSection();
						}
					} else {
						xi0[] fonts = (xi0[]) fontLists.get(0);
						kv0 impl2 = eb2.a;
						en0.c("TypefaceCompat.createFromFontInfo");
						try {
							typeface = eb2.a.d(context, fonts, style);
						} finally {
							Trace.endSection();
						}
					}
					// A null Typeface yields -3, and nothing is cached.
					if (typeface != null) {
						fontCache.k(cacheId, typeface);
						loadResult = new ri0(typeface);
					} else {
						loadResult = new ri0(-3);
					}
				}
			}
		} finally {
			Trace.endSection();
		}
		return loadResult;
	}
}
