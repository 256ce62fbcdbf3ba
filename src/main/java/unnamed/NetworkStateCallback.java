/*
 * Forwards Android network callbacks to one target object, and kind decides how each event is
 * handled. The typed constructors fix kinds 4, 5 and 3 and reject a null target; the generic
 * constructor accepts any kind and target unchecked. Depending on kind, an event sets a flag,
 * notifies a listener, posts a NetworkTask to a handler, stores or clears Network and
 * NetworkCapabilities under a lock, or makes a NetworkMonitor recompute its state. Kinds with no
 * case fall back to the base callback in onAvailable and onCapabilitiesChanged, while onLost
 * treats any unlisted kind as a NetworkRecord.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.Objects;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

  /**
   * Its runtime type must match kind, because each case casts it.
   */
  public final Object target;

  public final byte kind;

  public NetworkStateCallback(ReceiverHolder target) {
    super();
    kind = 4;
    Objects.requireNonNull(target);
    this.target = target;
  }

  public NetworkStateCallback(ListenerHolder target) {
    super();
    kind = 5;
    Objects.requireNonNull(target);
    this.target = target;
  }

  public NetworkStateCallback(ConnectionStatus connectionStatus) {
    super();
    kind = 3;
    Objects.requireNonNull(connectionStatus);
    this.target = connectionStatus;
  }

  /**
   * No null check here, unlike the typed constructors.
   */
  public NetworkStateCallback(Object target, byte kind) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onAvailable(Network network) {
    switch (kind) {
      case 4:
        ReceiverHolder receiver = (ReceiverHolder) target;
        receiver.getClass();

        ConfigKey key = ConfigKeys.NETWORK_FLAG;
        ConfigProvider configProvider = ConfigProvider.INSTANCE;
        // The receiver becomes active only when NETWORK_FLAG is true. A null lookup result would
        // throw on unboxing.
        if ((Boolean) configProvider.configs.lookup(key)) {
          receiver.setActive(true);
        }

        return;

      case 5:
        ListenerHolder listener = (ListenerHolder) target;
        listener.notifyChanged(true);

        return;

      case 3:
        ConnectionStatus connectionStatus = (ConnectionStatus) target;
        connectionStatus.connected.set(true);

        return;

      case 1:
        // The task is posted to a handler rather than run on the callback thread. It carries true
        // here and false from onLost.
        NetworkTask task = new NetworkTask(this, true, (byte) 0);
        MathUtils.getHandler().post(task);

        return;

      default:
        super.onAvailable(network);
    }
  }

  @Override
  public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
    switch (kind) {
      case 2:
        // Locks on the class itself, so every CapabilityHolder shares one lock.
        synchronized (CapabilityHolder.class) {
          ((CapabilityHolder) target).capabilities = capabilities;
        }

        return;

      case 6:
        NetworkRecord record = (NetworkRecord) target;
        // Network and capabilities are written together under the record's lock, so a reader
        // holding the same lock sees a matching pair.
        synchronized (record) {
          record.network = network;
          record.capabilities = capabilities;
        }

        return;

      case 0:
        // Flushes the log tags, then hands the monitor its freshly computed state; onLost does the
        // same.
        LogTags.getInstance().flush();
        NetworkMonitor monitor = (NetworkMonitor) target;
        monitor.update(monitor.currentState());

        return;

      default:
        super.onCapabilitiesChanged(network, capabilities);
    }
  }

  @Override
  public final void onLost(Network network) {
    switch (kind) {
      case 5:
        ListenerHolder listener = (ListenerHolder) target;
        listener.notifyChanged(false);

        return;

      case 2:
        synchronized (CapabilityHolder.class) {
          ((CapabilityHolder) target).capabilities = null;
        }

        return;

      case 4:
        ReceiverHolder receiver = (ReceiverHolder) target;
        receiver.getClass();

        ConfigKey key = ConfigKeys.NETWORK_FLAG;
        ConfigProvider configProvider = ConfigProvider.INSTANCE;

        if ((Boolean) configProvider.configs.lookup(key)) {
          receiver.setActive(false);
        }

        return;

      case 1:
        NetworkTask task = new NetworkTask(this, false, (byte) 0);
        MathUtils.getHandler().post(task);

        return;

      case 0:
        LogTags.getInstance().flush();
        NetworkMonitor monitor = (NetworkMonitor) target;
        monitor.update(monitor.currentState());

        return;

      case 3:
        ConnectionStatus connectionStatus = (ConnectionStatus) target;
        connectionStatus.connected.set(false);

        return;

      default:
        NetworkRecord record = (NetworkRecord) target;
        synchronized (record) {
          // Clears only when the lost network is the one recorded, so losing another network keeps
          // the current data. A null record.network never matches, and break leaves the switch
          // with nothing changed.
          if (!network.equals(record.network)) {
            break;
          }

          record.network = null;
          record.capabilities = null;
        }
        return;
    }
  }
}
