/*
 * Helpers for the reading tests. They install the bundled database, build reader intents, open a
 * reader and wait for its data, and search a view tree for rows, sheets and texts. Loading happens
 * off the main thread and posts its results to the main looper, so every wait goes through await.
 * await advances Robolectric's main looper clock and also sleeps in real time. The texts helper
 * returns what a user would see: visible, non-empty TextViews in layout order.
 */
package com.taldario.arabicbanglaquran.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import unnamed.CompletionHandle;
import unnamed.QuranDatabaseBuilder;
import unnamed.SheetContentView;

/** Shared by the reading tests. */
final class Reading {
    /** The plain texts of verse 1:1 in the sample database (Arabic and Bangla are stored encrypted). */
    static final String ARABIC_1_1 = "مِنْ بَعْدِ ذَلِكَ أَنْ يَكُونَ مِثَالًا مِنْ قَبْلُ ۝١";
    static final String TRANSLIT_1_1 = "haza nassun tajribiyyun 1:1";
    static final String BANGLA_1_1 = "নমুনা অনুবাদ — সূরা ১, আয়াত ১";
    static final String ENGLISH_1_1 = "Sample text 1:1 about mercy and book";

    private Reading() {
    }

    /** Installs the bundled database as MainActivity's first run does (QuranDatabaseBuilder). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void installDatabase() throws Exception {
        // The handle's value stays null until the builder reports. runBlocking runs the builder as
        // the coroutine's body, and the test then waits for a value and requires TRUE.
        CompletionHandle done = new CompletionHandle();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new QuranDatabaseBuilder(TestSupport.app(), done));
        await(() -> done.getValue() != null);
        assertEquals(Boolean.TRUE, done.getValue());
    }

    static Intent reader(int type, int id) {
        // The intent carries only the "type" and "id" extras. Callers add others, such as "pos",
        // with putExtra.
        return new Intent(TestSupport.app(), ContentActivity.class).putExtra("type", type).putExtra("id", id);
    }

    /** Opens the reader and waits for its verses and reciters to load. */
    static ActivityController<ContentActivity> open(Intent intent) throws InterruptedException {
        // setup() runs create, start and resume. The verses and reciters load asynchronously, so
        // both adapters must have their lists before the controller is returned.
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, intent).setup();
        ContentActivity activity = controller.get();
        await(() -> activity.contentAdapter.items != null && activity.reciterAdapter.reciters != null);
        return controller;
    }

    /** Runs the main looper, its clock keeping pace, until done holds (background work posts its results there), then once more. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 1000 rounds. Each round advances looper time by 5 ms and sleeps 5
        // ms so background threads can make progress, which gives about 5 s of wall time in all.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // A last idle runs whatever the final result posted. If the condition still fails, the
        // method throws instead of returning.
        ShadowLooper.idleMainLooper();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    static View row(RecyclerView list, int position) {
        // This returns null when the position is not currently laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static int firstVisible(RecyclerView list) {
        // The layout manager must be a LinearLayoutManager. The result is RecyclerView.NO_POSITION
        // (-1) when no row is visible.
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** The bottom sheet shown over the window, or null. */
    static SheetContentView sheet(View view) {
        // The search is depth-first and returns the first match. A SheetContentView that is not
        // VISIBLE is not returned, but its children are still searched.
        if (view instanceof SheetContentView && view.getVisibility() == View.VISIBLE) return (SheetContentView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SheetContentView found = sheet(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null and empty texts are left out, and any TextView subclass, such as a button,
            // counts.
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
