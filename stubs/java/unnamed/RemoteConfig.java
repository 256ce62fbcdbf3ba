package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config: the one config object that the code reaches under the names
 * ConfigComponent, RemoteConfigComponent, ServiceComponent (the component) and ConfigClient,
 * RemoteConfigClient, ServiceClient (the config). The values come from the local values file
 * assets/remote_config.json (a JSON object of key to value) and from values set on this machine
 * with setValue (the start command and the tests point adl_link at the local audio server there);
 * a fetch reads them and activates them, and completes a task whose listeners then run. Keys it
 * does not hold read as "" / false.
 */
public class RemoteConfig implements ConfigComponent, RemoteConfigComponent, ServiceComponent,
        ConfigClient, RemoteConfigClient, ServiceClient {
    public static final String VALUES_FILE = "remote_config.json";
    public final Executor executor = Runnable::run;
    public ConfigSettings settings;
    private final Context context;
    private static final Map<String, String> published = new ConcurrentHashMap<>();
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private Result task;

    public RemoteConfig(Context context) {
        this.context = context;
    }

    public static void setValue(String key, String value) {
        published.put(key, value);
    }

    public Result fetch() {
        Result fetched = new Result();
        try (InputStream in = context.getAssets().open(VALUES_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(bytes.toString("UTF-8"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            values.putAll(published);
            fetched.setResult(Boolean.TRUE);
        } catch (Exception e) {
            fetched.setError(e);
        }
        task = fetched;
        return fetched;
    }

    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    @Override
    public RemoteConfig getDefault() {
        return this;
    }

    @Override
    public RemoteConfig getDefaultClient() {
        return this;
    }

    @Override
    public RemoteConfig getConfig() {
        return this;
    }

    @Override
    public RemoteConfig getClient() {
        return this;
    }

    @Override
    public RemoteConfig fetchConfig() {
        fetch();
        return this;
    }

    @Override
    public Result refresh() {
        return fetch();
    }

    @Override
    public synchronized Result getTask() {
        return task != null ? task : fetch();
    }

    public Result addCompletionListener(AdsChecker listener) {
        return getTask().addCompletionListener(listener);
    }
}
