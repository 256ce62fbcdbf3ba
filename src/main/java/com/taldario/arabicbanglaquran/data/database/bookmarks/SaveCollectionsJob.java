/*
 * Coroutine body that writes the repository's current playlist collection as JSON under the
 * "collections" key, which loadCollections reads back on the next load. The write runs while
 * holding repo.lock, so it cannot overlap the lazy load in getCollections. invoke builds a fresh
 * job through create for the given scope and runs it at once.
 */
package com.taldario.arabicbanglaquran.data.database.bookmarks;

import playlists.MutablePlaylistCollection;

import android.content.SharedPreferences;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.taldario.arabicbanglaquran.data.database.bookmarks.BookmarkRepo$saveToSource$1$1", f = "BookmarkRepo.kt", l = {}, m = "invokeSuspend")
public final class SaveCollectionsJob extends SuspendLambda implements Function2 {

    public final BookmarkRepo repo;

    public SaveCollectionsJob(BookmarkRepo repo, Continuation<? super SaveCollectionsJob> continuation) {
        super(2, (Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveCollectionsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each coroutine start gets its own job instance bound to the same repository.
        return (Continuation<Unit>) (Continuation) new SaveCollectionsJob(this.repo, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        BookmarkRepo repo = this.repo;
        synchronized (repo.lock) {
            Type type = new CollectionsTypeToken().getType();
            MutablePlaylistCollection collections = repo.collections;
            // Saving before getCollections has loaded anything throws rather than writing an empty
            // collection.
            if (collections == null) {
                Intrinsics.throwUninitializedPropertyAccessException("collections");
                throw null;
            }
            // Serialized against the declared collection type from CollectionsTypeToken rather
            // than the runtime class.
            String data = repo.gson.toJson(collections, type);
            SharedPreferences.Editor edit = repo.preferences.edit();
            edit.putString("collections", data);
            edit.apply();
            edit.commit();
        }
        return Unit.INSTANCE;
    }
}
