/*
 * Coroutine body that writes one LastPlayed record to the "lastplayed" preference, the key
 * getLastPlayed reads when its cached record is empty. The record is fixed when the job is
 * constructed and is carried unchanged into every fresh instance that create makes. invoke runs
 * the body at once, and since it has no suspending call, the write finishes in that single pass.
 */
package com.taldario.arabicbanglaquran.data.database.player;

import model.LastPlayed;

import kotlinx.serialization.SerializationStrategy;

import Z6.c_2;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.taldario.arabicbanglaquran.data.database.player.PlayerRepo$saveLastPlayed$2$1", f = "PlayerRepo.kt", l = {}, m = "invokeSuspend")
public final class SaveLastPlayedJob extends SuspendLambda implements Function2 {

    public final PlayerRepo repo;

    public SaveLastPlayedJob(PlayerRepo playerRepo, LastPlayed lastPlayed, Continuation<? super SaveLastPlayedJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = playerRepo;
        this.lastPlayed = lastPlayed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveLastPlayedJob job = (SaveLastPlayedJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same record, so the job writes the value it was built with, not
        // whatever the repo holds at run time.
        return (Continuation<Unit>) (Continuation) new SaveLastPlayedJob(this.repo, this.lastPlayed, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlayerRepo playerRepo = this.repo;
        c_2 format = playerRepo.json;
        format.getClass();
        String encoded = format.b((SerializationStrategy) LastPlayed.Companion.serializer(), this.lastPlayed);
        SharedPreferences.Editor editorEdit = playerRepo.preferences.edit();
        // Same key that getLastPlayed parses, so the next cold load restores this record.
        editorEdit.putString("lastplayed", encoded);
        editorEdit.apply();
        // commit after apply writes the edit synchronously, so the preference is stored by the
        // time the job returns.
        editorEdit.commit();
        return Unit.INSTANCE;
    }

    // The record this job writes; it is set only by the constructor.
    public final LastPlayed lastPlayed;
}
