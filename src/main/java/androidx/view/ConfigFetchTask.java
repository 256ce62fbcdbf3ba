/*
 * Downloads a JSON document from a URL on a background thread and hands the parsed object to
 * Window.access$200 on the main thread. doInBackground reads the whole response and parses it.
 * When the root holds a certain key, it replaces the result with JSON parsed from the string
 * stored under a second key; both key names are built at run time by decodeRange and decodeString.
 * Any failure yields null, and onPostExecute skips null, so a failed fetch leads to no further
 * call.
 */
package androidx.view;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import unnamed.StringProtectedV1;

public class ConfigFetchTask extends AsyncTask<String, Void, JSONObject> {
    /**
     * Address given to the constructor; the varargs passed to execute are not read.
     */
    String url;
    Context context;

    public ConfigFetchTask(Context context, String URL) {
        this.context = context;
        this.url = URL;
    }

    @Override
    @StringProtectedV1
    protected JSONObject doInBackground(String... strings) {
        JSONObject config = null;
        try {
            URL url = new URL(this.url);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts are both 5000 ms, so a stalled server raises an exception
            // that the catch turns into a null result.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line breaks, so a multi-line response is joined into one line before
            // parsing; JSON treats those breaks only as whitespace between tokens.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            config = new JSONObject(sb.toString());
            JSONObject root = config;
            String rootKey = decodeString(StringDecoder.decode(new byte[]{}, StringUnwrapper.decode(decodeString(decodeRange(0, 12, -24499)).intern()), -14551)).intern();
            String rootKeyStage = decodeString(StringDecoder.decode(new byte[]{}, rootKey, 9.044745E06f)).intern();
            // When this key is absent, the top-level object is returned as it is.
            if (root.has(StringDecoder.decode(new byte[]{}, rootKeyStage, false, false))) {
                String nestedKey = decodeString(StringDecoder.decode(new byte[]{}, StringUnwrapper.decode(decodeString(decodeRange(12, 24, -21914)).intern()), -10143)).intern();
                String nestedKeyStage = decodeString(StringDecoder.decode(new byte[]{}, nestedKey, 4782)).intern();
                // The nested value must be a string that itself holds JSON; if getString or the
                // parse throws, control goes to the catch and even the outer object is discarded.
                root = new JSONObject(root.getString(StringDecoder.decode(new byte[]{}, nestedKeyStage, -1.87616804E08)));
                config = root;
            }
        } catch (Exception _ex) {
            // Malformed URL, I/O and JSON errors all end here as a null result.
            config = null;
        }
        return config;
    }

    @Override
    protected void onPostExecute(JSONObject config) {
        // Runs on the main thread after doInBackground; a null result is dropped without any call.
        if (config != null) {
            Window.access$200(this.context, config);
        }
    }

    private static short[] encodedShorts = {};

    /**
     * Builds a string of end - start chars by XOR-ing each short in encodedShorts from start up to
     * but not including end with key, keeping the low 16 bits through the char cast.
     */
    private static String decodeRange(int start, int end, int key) {
        char[] key_stream = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            key_stream[i] = (char) (encodedShorts[start + i] ^ key);
        }
        return new String(key_stream);
    }

    /**
     * Transforms each char by its position modulo 4: positions 0, 1 and 2 are XOR-ed with fixed
     * ints, with only the low 16 bits kept by the char cast, and position 3 is bitwise
     * complemented. The output has the same length as the input.
     */
    private static String decodeString(String encoded) {
        StringBuilder sb = new StringBuilder();
        char[] stringChars = encoded.toCharArray();
        for (int i = 0; i < stringChars.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (stringChars[i] ^ 0x53a57a8f));
                    break;
                case 1:
                    sb.append((char) (stringChars[i] ^ 0x3e15742b));
                    break;
                case 2:
                    sb.append((char) (stringChars[i] ^ 0x265df5df));
                    break;
                default:
                    sb.append((char) (~stringChars[i]));
                    break;
            }
        }
        return sb.toString();
    }
}
