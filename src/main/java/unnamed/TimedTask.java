/*
 * Stores a host with start and end times; running it posts a KindedTask (kind 18) wrapping this
 * task to the host's scheduler.
 */
package unnamed;

public final class TimedTask implements Runnable {
    public final long endTime;
    public final SchedulerHost host;
    public final long startTime;

    public TimedTask(SchedulerHost host, long startTime, long endTime) {
        this.host = host;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        SchedulerHost host = this.host;
        host.getScheduler().post(new KindedTask(this, (byte) 18));
    }
}
