/*
 * Turns a completed connection result into a remote write. When the result succeeded and its
 * client is connected, the message from the source is serialized and sent through the client's
 * remote service under the stored id. The returned Boolean reports only whether the result
 * succeeded, not whether the write happened.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteWriteFunction implements ResultFunction {
    public final MessageSource connection;
    public final short priority;

    public RemoteWriteFunction(MessageSource connection, int targetId) {
        this.connection = connection;
        // The int id is narrowed to a short, so values outside the short range wrap.
        this.priority = (short) targetId;
    }

    @Override
    public final Object apply(Result result) {
        if (result.isSuccessful()) {
            short targetId = this.priority;
            MessageClient client = (MessageClient) result.getResult();
            byte[] data = ((ProtoMessage) this.connection.get()).toByteArray();
            try {
                // A disconnected client is skipped silently and the method still returns TRUE.
                if (client.connected) {
                    RemoteService service = client.service;
                    service.writeData(data);
                    service.writeFlags(0);
                    service.writeCode(targetId);
                    service.transact();
                    service.release();
                }
            } catch (RemoteException e) {
                // A failed remote call is ignored
            }
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }
}
