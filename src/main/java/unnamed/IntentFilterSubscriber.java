/*
 * Passes its source and callback straight to AbstractHasher and adds nothing of its own.
 */
package unnamed;

public final class IntentFilterSubscriber extends AbstractHasher {

  public IntentFilterSubscriber(IntentSource source, SubscriberCallback callback) {
    super(source, callback);
  }
}
