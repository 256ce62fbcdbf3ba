/*
 * Stores a last-read position in preferences as a suspendable action taking two arguments. The
 * constructor captures the owning SettingsRepo and three ints. create copies them into a fresh
 * instance bound to a new completion. invoke builds that instance and runs invokeSuspend at once
 * with the unit value, which writes the comma-joined values under "lastread".
 */
package com.taldario.arabicbanglaquran.data.database.preference;

import continuation.ContinuationHandle;

import functions.BiFunctionHandle;

import prefs.PreferenceStore;

import runtime.ResultChecks;
import runtime.UnitValue;

import suspension.CoroutineDebugInfo;
import suspension.SuspendLambdaBase;

@CoroutineDebugInfo(
        c = "com.taldario.arabicbanglaquran.data.database.preference.SettingsRepo$setLastRead$1",
        f = "SettingsRepo.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetLastReadAction extends SuspendLambdaBase implements BiFunctionHandle {
    public final int $srh;
    public final int $start;
    public final int $end;
    public final SettingsRepo this$0;

    public SetLastReadAction(SettingsRepo $receiver, int $srh, int $start, int $end, ContinuationHandle<? super SetLastReadAction> completion) {
        super(2, (ContinuationHandle) completion);
        this.$srh = $srh;
        this.$start = $start;
        this.$end = $end;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Any failure handed in is rethrown here, before anything is written.
        ResultChecks.throwOnFailure($result);
        PreferenceStore preferences = this.this$0.preferences;
        int srh = this.$srh;
        int start = this.$start;
        int end = this.$end;
        // For srh 2, start 5, end 7 this gives "2,5,7", which SettingsRepo.getLastRead later
        // returns as is.
        String lastRead = srh + "," + start + "," + end;
        preferences.putString("lastread", lastRead);
        return UnitValue.INSTANCE;
    }

    @Override
    public final ContinuationHandle<UnitValue> create(Object value, ContinuationHandle<?> completion) {
        SettingsRepo repo = this.this$0;
        int srh = this.$srh;
        int start = this.$start;
        int end = this.$end;
        return (ContinuationHandle<UnitValue>) (ContinuationHandle) new SetLastReadAction(repo, srh, start, end, (ContinuationHandle) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke works on a new copy, so this instance's captured values are never changed.
        return ((SetLastReadAction) (Object) this.create(scope, (ContinuationHandle) completion)).invokeSuspend(UnitValue.INSTANCE);
    }
}
