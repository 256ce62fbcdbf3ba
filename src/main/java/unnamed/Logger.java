/*
 * Static logging helpers that check an Android log priority through isLoggable before doing any
 * work (2 verbose, 3 debug, 4 info, 5 warn, 6 error). Warning and error text goes to
 * android.util.Log with an empty tag. Messages longer than 4000 characters are cut into pieces by
 * the shared messageSplitter, and each piece is logged separately. The warning overload that takes
 * an Exception appends the caller's source line number before logging.
 */
package unnamed;

import android.util.Log;

import java.util.Iterator;

public abstract class Logger
{

    public static final int MIN_LEVEL = 0;
    /**
     * Built once in the static block; its strategy turns one long string into an iterator of
     * pieces.
     */
    public static final TextSplitter messageSplitter;

    public static void d(String s)
    {
        if (!isLoggable(3))
        {
            return;
        }
        if (s.length() > 4000)
        {
            Iterator iterator = ((SplitStrategy) messageSplitter.strategy).split(messageSplitter, s);
            while (iterator.hasNext())
            {
                String part = (String)iterator.next();
            }
        }
    }

    public static void dv(String s)
    {
        if (!isVerboseEnabled())
        {
            return;
        }
        if (s != null && s.length() > 4000)
        {
            Iterator iterator = ((SplitStrategy) messageSplitter.strategy).split(messageSplitter, s);
            while (iterator.hasNext())
            {
                String part = (String)iterator.next();
            }
        }
    }

    public static boolean isVerboseEnabled()
    {
        // Verbose output needs both the platform priority check and the verbose flag to be true.
        return isLoggable(2) && (Boolean)LoggingFlags.verbose.get();
    }

    public static void e(String s)
    {
        if (!isLoggable(6))
        {
            return;
        }
        // Messages over 4000 characters are logged in chunks
        if (s != null && s.length() > 4000)
        {
            Iterator iterator = ((SplitStrategy) messageSplitter.strategy).split(messageSplitter, s);
            boolean flag = true;
            while (iterator.hasNext())
            {
                String part = (String)iterator.next();
                if (flag)
                {
                    Log.e("", part);
                } else
                {
                    Log.e("", part);
                }
                flag = false;
            }
            return;
        }
        Log.e("", s);
    }

    public static void e(String s, Throwable throwable)
    {
        if (isLoggable(6))
        {
            Log.e("", s, throwable);
        }
    }

    public static void i(String s)
    {
        if (!isLoggable(4))
        {
            return;
        }
        if (s.length() > 4000)
        {
            Iterator iterator = ((SplitStrategy) messageSplitter.strategy).split(messageSplitter, s);
            while (iterator.hasNext())
            {
                String part = (String)iterator.next();
            }
        }
    }

    public static boolean isLoggable(int i)
    {
        // Warning and error levels (5 and above) always pass. Lower levels depend on
        // Log.isLoggable for the empty tag, so isLoggable(5) is true while isLoggable(3) can be
        // false.
        return i >= 5 || Log.isLoggable("", i);
    }

    public static String withCallerLine(String s)
    {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4)
        {
            int i = stackTrace[3].getLineNumber();
            // The builder is sized for the text, " @" and the digits of the line number.
            s = (new StringBuilder(s.length() + 2 + String.valueOf(i).length())).append(s).append(" @").append(i).toString();
        }
        return s;
    }

    public static void w(String s)
    {
        if (!isLoggable(5))
        {
            return;
        }
        if (s != null && s.length() > 4000)
        {
            Iterator iterator = ((SplitStrategy) messageSplitter.strategy).split(messageSplitter, s);
            boolean flag = true;
            while (iterator.hasNext())
            {
                String part = (String)iterator.next();
                if (flag)
                {
                    Log.w("", part);
                } else
                {
                    Log.w("", part);
                }
                flag = false;
            }
            return;
        }
        Log.w("", s);
    }

    public static void w(String s, Throwable throwable)
    {
        if (isLoggable(5))
        {
            Log.w("", s, throwable);
        }
    }

    /**
     * Sends the message to the Throwable overload when an exception is given and to the plain
     * overload otherwise; both get the caller's line number appended.
     */
    public static void w(String s, Exception exception)
    {
        if (!isLoggable(5))
        {
            return;
        }
        if (exception != null)
        {
            w(withCallerLine(s), (Throwable)exception);
            return;
        } else
        {
            w(withCallerLine(s));
            return;
        }
    }

    static 
    {
        messageSplitter = new TextSplitter(new SplitterFunction((byte)15));
    }
}
