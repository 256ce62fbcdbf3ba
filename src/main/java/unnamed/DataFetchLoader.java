/*
 * Picks its behaviour from kind for both the result type and the loading step, so dataClass must
 * stay in step with load. Each load call reports either a result to onReady or an IOException to
 * onFailed. Cancel and release do no work.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

// Kind 0 reads a File into a ByteBuffer; any other kind hands the object on as is
public final class DataFetchLoader implements DataFetcher {
    public final byte kind;
    public final Object data;

    public DataFetchLoader(Object data, byte kind) {
        this.kind = kind;
        this.data = data;
    }

    private void stepA() {}
    private void stepC() {}
    private void stepD() {}
    private void stepH() {}

    /**
     * For any kind other than 0 this returns the runtime class of data, so data must not be null
     * there or getClass throws.
     */
    public Class dataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            default:
                return data.getClass();
        }
    }

    public void cancel() {
        byte kind = this.kind;
    }


    @Override
    public void release() {
        byte kind = this.kind;
    }

    @Override
    public void load(FetchPriority priority, FetchCallback callback) {
        byte kind = this.kind;
        Object data = this.data;
        switch (kind) {
            case 0:
                try {
                    // The cast requires data to be a File for kind 0; if the read throws, onReady
                    // is skipped and the exception goes to onFailed.
                    callback.onReady(FileBytes.read((File)data));
                } catch (IOException e) {
                    Log.isLoggable("ByteBufferFileLoader", 3);
                    callback.onFailed(e);
                }

                return;
            default:
                callback.onReady(data);
        }
    }

    public int sourceKind() {
        byte kind = this.kind;
        // Returns 1 whatever the kind is.
        return 1;
    }
}
