/*
 * Callback sink that may start one background ContextTask when a stop, update, error or resume
 * event arrives. Each of those handlers first checks its own boolean config flag and then calls
 * executeIfEnabled, which checks a second flag before submitting the task, so both flags must be
 * true. onEvent and onTag ignore their input. Flags are read from ConfigProvider.INSTANCE at call
 * time, so a changed value takes effect on the next event.
 */
package unnamed;

import android.content.Context;

public final class ConditionalRunner implements LifecycleCallbacks, ResumeCallbacks, TagCallbacks, ErrorCallbacks {
	public final Context context;
	public final AppConfig appConfig;

	public ConditionalRunner(Context context, AppConfig appConfig) {
		this.context = context;
		this.appConfig = appConfig;
	}

	/**
	 * Uses the context passed in as the argument, while every event handler passes the one stored
	 * at construction.
	 */
	public final void executeIfEnabled(final Context context) {
		ConfigKey conditionKey;
		boolean enabled;
		conditionKey = ConfigKeys.CONTEXT_TASK_ENABLED;
		// The config value is cast to Boolean and unboxed, so a key mapped to null throws
		// NullPointerException here.
		enabled = (Boolean) ConfigProvider.INSTANCE.config.get(conditionKey);
		if (!enabled) return;

		Schedulers.BACKGROUND.execute(new ContextTask(this, context, (byte) 19));
	}

	@Override
	public final void onEvent(Event event) {}

	@Override
	public final void onTag(String tag) {}

	@Override
	public final void onStop() {
		ConfigKey conditionKey;
		boolean enabled;
		conditionKey = ConfigKeys.RUN_ON_STOP;
		enabled = (Boolean) ConfigProvider.INSTANCE.config.get(conditionKey);
		if (!enabled) return;

		this.executeIfEnabled(this.context);
	}

	@Override
	public final void onUpdate(AppInfoParcel appInfoParcel) {
		ConfigKey conditionKey;
		boolean enabled;
		conditionKey = ConfigKeys.RUN_ON_UPDATE;
		enabled = (Boolean) ConfigProvider.INSTANCE.config.get(conditionKey);
		if (!enabled) return;

		this.executeIfEnabled(this.context);
	}

	@Override
	public final void onError(ErrorInfo error) {
		ConfigKey conditionKey;
		boolean enabled;
		conditionKey = ConfigKeys.RUN_ON_ERROR;
		enabled = (Boolean) ConfigProvider.INSTANCE.config.get(conditionKey);
		if (!enabled) return;

		this.executeIfEnabled(this.context);
	}

	@Override
	public final void onResume() {
		ConfigKey conditionKey;
		boolean enabled;
		conditionKey = ConfigKeys.RUN_ON_RESUME;
		enabled = (Boolean) ConfigProvider.INSTANCE.config.get(conditionKey);
		if (!enabled) return;

		this.executeIfEnabled(this.context);
	}
}
