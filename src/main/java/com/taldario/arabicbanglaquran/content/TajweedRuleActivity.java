/*
 * Shows a fixed list of rule entries in a vertical RecyclerView under a toolbar that has a back
 * arrow. In onCreateActivity the layout is inflated and the toolbar, title and list views are
 * looked up. The toolbar is installed as the action bar and the title view gets fixed text. A
 * TajweedRuleAdapter built from the tajweedRules list is then attached to the list. Pressing the
 * arrow sends the event to the back-press dispatcher.
 */
package com.taldario.arabicbanglaquran.content;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;

import java.util.List;
import java.util.Objects;

import unnamed.BaseActivity;
import unnamed.Lists;
import unnamed.Preconditions;
import unnamed.TajweedRule;
import unnamed.TajweedRuleAdapter;

public final class TajweedRuleActivity extends BaseActivity {

    /**
     * These views are assigned in onCreateActivity from the inflated layout and stay null before
     * that, which is why each one is null-checked before use.
     */
    public Toolbar toolbar;
    public TextView contentTitle;
    public RecyclerView recyclerView;
    /**
     * The list is built once per activity instance, when the field is initialized. Each entry
     * holds a color parsed from a hex string, a title and a description written as escaped Unicode
     * text. The adapter receives the entries in this order. Color.parseColor throws
     * IllegalArgumentException for a malformed hex string, so a bad value here fails while the
     * activity is being constructed.
     */
    public final List<TajweedRule> tajweedRules = Lists.of(new TajweedRule[]{
            new TajweedRule(Color.parseColor("#0091EA"),
                    "\u0987\u0996\u09ab\u09be",
                    "\u09af\u09a6\u09bf \u09a8\u09c2\u09a8 \u09b8\u09be\u0995\u09bf\u09a8 ( \u0646\u0652 ) \u09ac\u09be \u09a4\u09be\u09a8\u09ac\u09c0\u09a8 ( \u064b \u064d \u064c ) \u098f\u09b0 \u09aa\u09b0 \u098f\u0987 \u09e7\u09eb\u099f\u09bf \u09b9\u09b0\u09ab [ \u0643 \u0642 \u0641 \u0638 \u0637 \u0636 \u0635 \u0634 \u0633 \u0632 \u0630 \u062f \u062c \u062b \u062a ] \u09b9\u09a4\u09c7 \u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u09b9\u09b0\u09ab \u0986\u09b8\u09c7 \u09a4\u09be\u09b9\u09b2\u09c7 \u0997\u09c1\u09a8\u09cd\u09a8\u09be\u09b9 \u09b8\u09b9\u0995\u09be\u09b0\u09c7 \u09aa\u09dc\u09a4\u09c7 \u09b9\u09ac\u09c7"),
            new TajweedRule(Color.parseColor("#FB8C00"),
                    "\u0997\u09c1\u09a8\u09cd\u09a8\u09be\u09b9",
                    "\u0997\u09c1\u09a8\u09cd\u09a8\u09be\u09b9 \u09a8\u09be\u0995\u09c7\u09b0 \u09ad\u09bf\u09a4\u09b0 \u09b9\u09a4\u09c7 \u09a4\u09c8\u09b0\u09c0 \u09b9\u09df \u09af\u09be ( \u0646\u0651 ) \u0993 ( \u0645\u0651 ) \u098f \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df"),
            new TajweedRule(Color.parseColor("#FFA7B6"),
                    "\u0987\u0995\u09ab\u09be\u09df\u09c7 \u09ae\u09c0\u09ae \u09b8\u09be\u0995\u09bf\u09a8",
                    "\u09af\u0996\u09a8 \u09ae\u09c0\u09ae \u09b8\u09be\u0995\u09bf\u09a8 ( \u0645\u0652 ) \u098f\u09b0 \u09aa\u09b0 ( \u0628 ) \u0985\u0995\u09cd\u09b7\u09b0 \u0986\u09b8\u09c7 \u09a4\u0996\u09a8 \u0997\u09c1\u09a8\u09cd\u09a8\u09be\u09b9 \u09b9\u09df"),
            new TajweedRule(Color.parseColor("#43A047"),
                    "\u0987\u09a6\u0997\u09be\u09ae",
                    "\u09af\u09a6\u09bf \u09a8\u09c2\u09a8 \u09b8\u09be\u0995\u09bf\u09a8 ( \u0646\u0652 ) \u09ac\u09be \u09a4\u09be\u09a8\u09ac\u09c0\u09a8 ( \u064b \u064d \u064c ) \u098f\u09b0 \u09aa\u09b0 [ \u0648 \u0645 \u0646 \u064a ] \u09b9\u09a4\u09c7 \u09af\u09c7 \u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u09b9\u09b0\u09ab \u0986\u09b8\u09c7 \u09a4\u09be\u09b9\u09b2\u09c7 \u0997\u09c1\u09a8\u09cd\u09a8\u09be\u09b9 \u09b8\u09b9\u0995\u09be\u09b0\u09c7 \u09ae\u09bf\u09b2\u09bf\u09df\u09c7 \u09aa\u09dc\u09a4\u09c7 \u09b9\u09ac\u09c7"),
            new TajweedRule(Color.parseColor("#F44336"),
                    "\u0995\u09cd\u09ac\u09b2\u0995\u09cd\u09ac\u09b2\u09be",
                    "\u09af\u09a6\u09bf [ \u062f \u062c \u0628 \u0637 \u0642 ] \u098f\u09b0 \u09af\u09c7 \u0995\u09cb\u09a8 \u09b9\u09b0\u09ab\u09c7\u09b0 \u0989\u09aa\u09b0 \u09b8\u09be\u0995\u09bf\u09a8 \u09b9\u09df \u09ac\u09be \u09ac\u09be\u0995\u09cd\u09af \u09b6\u09c7\u09b7 \u0995\u09b0\u09be\u09b0 \u0995\u09be\u09b0\u09a3\u09c7 \u09a5\u09be\u09ae\u09a4\u09c7 \u09b9\u09df \u09af\u09be \u09b8\u09be\u0995\u09bf\u09a8 \u0986\u0995\u09be\u09b0\u09c7 \u09aa\u09dc\u09a4\u09c7 \u09b9\u09df \u09a4\u09be\u09b9\u09b2\u09c7 \u098f\u099f\u09bf \u09aa\u09cd\u09b0\u09a4\u09bf\u09a7\u09cd\u09ac\u09a8\u09bf \u0986\u0995\u09be\u09b0\u09c7 \u09ac\u09be \u09a7\u09be\u0995\u09cd\u0995\u09be \u09a6\u09bf\u09df\u09c7 \u09aa\u09dc\u09a4\u09c7 \u09b9\u09df"),
            new TajweedRule(Color.parseColor("#B100B1"),
                    "\u0995\u09cd\u09ac\u09b2\u09ac",
                    "\u09a8\u09c2\u09a8 \u09b8\u09be\u0995\u09bf\u09a8 ( \u0646\u0652 ) \u09ac\u09be \u09a4\u09be\u09a8\u09ac\u09c0\u09a8 ( \u064b \u064d \u064c ) \u098f\u09b0\u09aa\u09b0 ( \u0628 ) \u09b9\u09b0\u09ab \u0986\u09b8\u09b2\u09c7 \u09a8\u09c2\u09a8 \u09b8\u09be\u0995\u09bf\u09a8 \u09ac\u09be \u09a4\u09be\u09a8\u09ac\u09c0\u09a8\u0995\u09c7 ( \u0645 ) \u09b9\u09b0\u09ab\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u09ac\u09a6\u09b2 \u0995\u09b0\u09c7 \u0997\u09c1\u09a8\u09cd\u09a8\u09be\u09b9 \u09b8\u09b9\u0995\u09be\u09b0\u09c7 \u09aa\u09dc\u09a4\u09c7 \u09b9\u09df"),
            new TajweedRule(Color.parseColor("#BECE75"),
                    "\u0987\u09a6\u0997\u09be\u09ae \u09ae\u09c0\u09ae \u09b8\u09be\u0995\u09bf\u09a8",
                    "\u09ae\u09c0\u09ae \u09b8\u09be\u0995\u09bf\u09a8 ( \u0645\u0652 ) \u09b8\u09be\u0995\u09bf\u09a8\u09c7\u09b0 \u09aa\u09b0 \u0986\u09b0\u09c7\u0995\u099f\u09bf ( \u0645\u0651 ) \u0985\u0995\u09cd\u09b7\u09b0 \u0986\u09b8\u09b2\u09c7 \u09a6\u09c1\u099f\u09bf ( \u0645 ) \u0995\u09c7 \u098f\u0995\u09b8\u09be\u09a5\u09c7 \u09ae\u09bf\u09b2\u09bf\u09df\u09c7 \u0997\u09c1\u09a8\u09cd\u09a8\u09be\u09b9 \u09b8\u09b9\u0995\u09be\u09b0\u09c7 \u09aa\u09dc\u09a4\u09c7 \u09b9\u09ac\u09c7")
    });

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreateActivity. Forwarding it to the
        // dispatcher makes it act like the system back action, and the true result marks the event
        // as consumed. Every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed(); return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        // The superclass hook runs first. The views only exist after setContentView, so every
        // findViewById below depends on that order.
        super.onCreateActivity(savedInstanceState);
        setContentView(R.layout.activity_tajweed_rule);
        // FLAG_SECURE makes the system block screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // findViewById returns null when an id is missing from the layout, and the checks below
        // catch that. A view of another type fails the cast with ClassCastException.
        View view = findViewById(R.id.toolbar);
        toolbar = (Toolbar) view;

        View textView = findViewById(R.id.contenttitle);
        contentTitle = (TextView) textView;

        View listView = findViewById(R.id.recyclerview);
        recyclerView = (RecyclerView) listView;

        Toolbar toolbar2 = toolbar;
        if (toolbar2 == null) {
            // throwUninitialized is given the view's name. The throw null after it raises a
            // NullPointerException, so the method never goes on with a null view even if that call
            // returns.
            Preconditions.throwUninitialized("toolbar");
            throw null;
        }
        // getSupportActionBar returns this toolbar's bar only after this call, so the three
        // settings below must follow it.
        setSupportActionBar(toolbar2);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The bar's own title is hidden and the contentTitle view shows the heading instead.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            // Showing the up arrow is what produces the android.R.id.home clicks that
            // onOptionsItemSelected handles.
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowHomeEnabled(true);
        }

        TextView textView2 = contentTitle;
        if (textView2 == null) {
            Preconditions.throwUninitialized("contenttitle");
            throw null;
        }
        // The heading is a fixed escaped Unicode string.
        textView2.setText("\u09a4\u09be\u099c\u09ac\u09c0\u09a6 \u09a8\u09bf\u09df\u09ae");

        // The adapter gets the application context rather than the activity. requireNonNull throws
        // NullPointerException if getApplication returns null.
        TajweedRuleAdapter adapter = new TajweedRuleAdapter(Objects.requireNonNull(getApplication()), tajweedRules);
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 == null) {
            Preconditions.throwUninitialized("recyclerview");
            throw null;
        }
        // LinearLayoutManager lays rows out vertically by default. It is set before the adapter.
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView3 = recyclerView;
        if (recyclerView3 == null) {
            Preconditions.throwUninitialized("recyclerview");
            throw null;
        }
        recyclerView3.setAdapter(adapter);
    }
}
