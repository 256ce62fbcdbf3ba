/*
 * Background task carrying one of three payloads, chosen by constructor: a conditional user
 * property Bundle, a Batches request, or a collection error. The kind byte fixes which cast run
 * applies to the payload. Only the error form passes false to the HostTask constructor.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ConditionalPropertyTask extends HostTask {
  public final byte kind;
  public final Object payload;
  public final HostContext owner;

  public ConditionalPropertyTask(HostContext owner, Bundle bundle) {
    super(owner, true);
    kind = 0;
    payload = bundle;
    // Only this constructor rejects a null owner; the other two accept it and would fail later in
    // run.
    Objects.requireNonNull(owner);
    this.owner = owner;
  }

  public ConditionalPropertyTask(HostContext owner, Batches batches) {
    super(owner, true);
    kind = 1;
    payload = batches;
    this.owner = owner;
  }

  public ConditionalPropertyTask(HostContext owner, Throwable error) {
    super(owner, false);
    kind = 2;
    payload = error;
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Every branch first checks that the owner's service is ready, then casts the payload
    // according to the kind set by the constructor.
    switch (kind) {
      case 0:
        MeasurementService service = owner.service;
        ServiceChecks.checkReady(service);
        // Passes along the timestamp inherited from HostTask.
        service.setConditionalUserProperty((Bundle) payload, timestamp);
        break;
      case 1:
        service = owner.service;
        ServiceChecks.checkReady(service);
        Batches batches = (Batches) payload;
        service.retrieveAndUploadBatches(new BatchCallback(this, batches));
        break;
      default:
        service = owner.service;
        ServiceChecks.checkReady(service);
        Throwable error = (Throwable) payload;
        // The error is wrapped as the first HealthData; the other two slots carry empty
        // HealthData.
        service.logHealthData(
            5,
            "Error with data collection. Data lost.",
            new HealthData(error),
            new HealthData(null),
            new HealthData(null));
        break;
    }
  }
}
