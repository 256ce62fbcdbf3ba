/*
 * Coroutine body that saves the content reciters' selection to preferences. It takes a snapshot of
 * PlayerRepo.getContentReciters(), reduces each reciter to an id and selected pair, and writes the
 * string that json.b produces from those pairs under "contentreciters". getContentReciters reads
 * that key the next time it builds its list. invoke creates a fresh instance through create and
 * runs invokeSuspend directly; the body contains no suspending call, so one pass completes the
 * write.
 */
package com.taldario.arabicbanglaquran.data.database.player;

import model.Reciter;
import model.ReciterState;

import Z6.c_2;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.ArrayListSerializer;

@DebugMetadata(c = "com.taldario.arabicbanglaquran.data.database.player.PlayerRepo$contentRecitersObserver$1$onChanged$1$1", f = "PlayerRepo.kt", l = {}, m = "invokeSuspend")
public final class SaveContentRecitersJob extends SuspendLambda implements Function2 {

    public final PlayerRepo repo;

    public SaveContentRecitersJob(PlayerRepo playerRepo, Continuation<? super SaveContentRecitersJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = playerRepo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new job is created per invocation, so the job itself carries no state from earlier
        // runs.
        SaveContentRecitersJob job = (SaveContentRecitersJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveContentRecitersJob(this.repo, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList<ReciterState> states = new ArrayList<>();
        // Iterating a copy means the loop sees one fixed set of reciters even if the live list
        // changes while the pairs are built.
        Iterator it = new CopyOnWriteArrayList(this.repo.getContentReciters()).iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Reciter reciter = (Reciter) it.next();
            // Only id and the selected flag are kept; this matches the two fields
            // getContentReciters compares when it restores selections.
            states.add(new ReciterState(reciter.id, reciter.selected));
        }
        c_2 format = this.repo.json;
        format.getClass();
        String encoded = format.b(new ArrayListSerializer<>(ReciterState.Companion.serializer()), states);
        SharedPreferences.Editor editorEdit = this.repo.preferences.edit();
        editorEdit.putString("contentreciters", encoded);
        editorEdit.apply();
        // apply queues the write, and commit then writes the same edit synchronously, so the value
        // is stored when the job returns.
        editorEdit.commit();
        return Unit.INSTANCE;
    }
}
