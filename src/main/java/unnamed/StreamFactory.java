/*
 * Provides stream source 47: it reads the stream flag, then wraps two already-completed results
 * into an AggregateTask whose callback applies ResultTransform 7 on the default executor, and
 * starts and returns that task.
 */
package unnamed;

public final class StreamFactory implements StreamSourceProvider {
    @Override
    public final q41 createStream() {
        ConfigKey configKey = ConfigKeys.STREAM_FLAG;
        ((Boolean) ConfigProvider.instance.flags.get(configKey)).booleanValue();
        q41 completed = CompletedResult.INSTANCE;
        q41[] futures = new q41[2];
        futures[0] = completed;
        futures[1] = completed;
        ParsedResult inputs = wf5.o(futures);
        ResultTransform transform = new ResultTransform((byte) 7);
        TaskExecutor executor = AdExecutors.DEFAULT;
        AggregateTask task = new AggregateTask(inputs, true, false);
        // The callback is attached before start, so it is already set when the task begins
        // running.
        task.callback = new AggregateCallback(task, transform, executor);
        task.start();
        return task;
    }

    @Override
    public final int getId() {
        return 47;
    }
}
