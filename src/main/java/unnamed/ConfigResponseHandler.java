/*
 * Maps the outcome of a config fetch to a SettingsEnvelope, reporting a numeric code to the
 * loader's reporter on each failure path. Kinds 0 and 1 handle unknown-host and socket errors, and
 * both yield result 13. Any other kind treats the input as a ServerResponse: it checks the HTTP
 * status, parses the body, checks the required fields and the validator, and then builds a success
 * envelope. The reported code and the result code come in fixed pairs, so one can be changed only
 * together with the other.
 */
package unnamed;

import android.text.TextUtils;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class ConfigResponseHandler implements Mapper {
  public final byte kind;
  public final ConfigLoader owner;

  public ConfigResponseHandler(ConfigLoader owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object apply(Object o) {
    switch (kind) {
      case 0:
        UnknownHostException e = (UnknownHostException) o;
        owner.reporter.reportCode(20007);
        return ConfigLoader.resultOf(13);
      case 1:
        SocketException e2 = (SocketException) o;
        owner.reporter.reportCode(20008);
        return ConfigLoader.resultOf(13);
      default:
        ServerResponse response = (ServerResponse) o;
        ConfigLoader configLoader = owner;
        Reporter reporter = configLoader.reporter;
        SettingsEnvelope result;
        // Any status other than 200 ends here: for example a 404 reports code 20003 and yields
        // result 7 without reading the body.
        if (response.status != 200) {
          reporter.reportMessage(
              new String(StaticBytes.getBytes(), StandardCharsets.UTF_8), 20003);
          result = ConfigLoader.resultOf(7);
        } else
          try {
            String bodyAsString = new String(response.body);
            if (TextUtils.isEmpty(bodyAsString)) {
              reporter.reportCode(20004);
              result = ConfigLoader.resultOf(8);
            } else {
              ConfigMessage configMessage =
                  ConfigMessage.parseFrom(
                      RuntimeUtils.parseLenient(bodyAsString, true),
                      ExtensionRegistryLite.getEmptyRegistry());
              // The config must carry both the secondary config and the mode; if either is
              // missing, the result is the same as for an empty body (20004, result 8).
              if (!configMessage.getPrimaryConfig().hasSecondary()
                  || !configMessage.getPrimaryConfig().hasMode()) {
                reporter.reportCode(20004);
                result = ConfigLoader.resultOf(8);
              } else if (!configLoader.validator.isValid(configMessage)) {
                reporter.reportCode(20006);
                result = ConfigLoader.resultOf(12);
              } else {
                // The success envelope holds a settings message, built from the secondary config
                // plus all items, together with the mode and status 2.
                EnvelopeBuilder newBuilder = SettingsEnvelope.newBuilder();
                ForwardingBase newBuilder2 = SettingsMessage.newBuilder();
                SecondaryConfig secondaryConfig =
                    configMessage.getPrimaryConfig().getSecondaryConfig();
                newBuilder2.clear();
                ((SettingsMessage) newBuilder2.message).setSecondaryConfig(secondaryConfig);
                List items = configMessage.getItems();
                newBuilder2.clear();
                ((SettingsMessage) newBuilder2.message).addAllItems((ItemList) items);
                SettingsMessage settingsMessage = (SettingsMessage) newBuilder2.build();
                newBuilder.clear();
                ((SettingsEnvelope) newBuilder.message).setSettings(settingsMessage);
                ByteKey mode = configMessage.getPrimaryConfig().getMode();
                newBuilder.clear();
                ((SettingsEnvelope) newBuilder.message).setMode(mode);
                newBuilder.setStatus(2);
                result = (SettingsEnvelope) newBuilder.build();
              }
            }
          } catch (Throwable th) {
            reporter.reportException(20005, th);
            result = ConfigLoader.resultOf(6);
          }
        return result;
    }
  }
}
