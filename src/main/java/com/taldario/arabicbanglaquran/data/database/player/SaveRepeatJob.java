/*
 * Coroutine body that writes the repeat settings' mode counter to the "repeat" preference, the key
 * getRepeat reads with default 2. It reads repoSettings directly rather than through getRepeat, so
 * it expects the settings to have been loaded already. invoke builds a fresh instance and runs the
 * body at once, and the write completes without suspending.
 */
package com.taldario.arabicbanglaquran.data.database.player;

import model.RepeatSettings;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.taldario.arabicbanglaquran.data.database.player.PlayerRepo$repeatObserver$1$onChanged$1$1", f = "PlayerRepo.kt", l = {}, m = "invokeSuspend")
public final class SaveRepeatJob extends SuspendLambda implements Function2 {

    public final PlayerRepo repo;

    public SaveRepeatJob(PlayerRepo playerRepo, Continuation<? super SaveRepeatJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = playerRepo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveRepeatJob job = (SaveRepeatJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveRepeatJob(this.repo, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SharedPreferences.Editor editorEdit = this.repo.preferences.edit();
        // A null field means getRepeat has never run; the job then throws instead of writing
        // anything.
        RepeatSettings settings = this.repo.repeatSettings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repeat");
            throw null;
        }
        // Only the mode counter's current value is written, under "repeat"; this job does not
        // touch "repeatsurah" or "repeatverse".
        editorEdit.putInt("repeat", settings.mode.get());
        editorEdit.apply();
        // commit after apply writes the edit synchronously before the job returns.
        editorEdit.commit();
        return Unit.INSTANCE;
    }
}
