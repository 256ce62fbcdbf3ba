/*
 * Runs the search screen, which holds a results list backed by a ContentAdapter with a fast
 * scroller, a quick-settings pager with previous and next buttons, a second list backed by a
 * TajweedRuleAdapter, and a search box whose editor actions go to SearchSubmitListener.
 * onCreateActivity binds and wires these views once, posts the search-box focus and hooks an
 * ActionHandler onto the registered service client's task. Clicks from both adapters arrive in
 * onItemClick. Preference changes and every resume refresh the adapters.
 */
package com.taldario.arabicbanglaquran.content;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.taldario.module.fastscroll.FastScroller;
import com.taldario.module.quickpanel.QuickPanel;

import java.util.LinkedHashSet;

import unnamed.ActionHandler;
import unnamed.ActivityRunnable;
import unnamed.BaseActivity;
import unnamed.ComponentRegistry;
import unnamed.ContentAdapter;
import unnamed.ScrollerViewProvider;
import unnamed.ItemClickListener;
import unnamed.MenuItemActionListener;
import unnamed.NavClickListener;
import unnamed.PageChangeDispatcher;
import unnamed.PageType;
import unnamed.PreferenceType;
import unnamed.SearchSubmitListener;
import unnamed.ServiceClient;
import unnamed.ServiceComponent;
import unnamed.TajweedRuleAdapter;
import unnamed.Track;

/**
 * This activity is the item click listener of both adapters it creates, so onItemClick receives
 * clicks from the results list and from the text list alike.
 */
public final class SearchActivity extends BaseActivity implements ItemClickListener {
    public static final int DEFAULT_POSITION = 0;
    public static final int INITIAL_VALUE = 0;
    public EditText search;
    public View nextPrefView;
    public FastScroller fastScroller;
    public QuickPanel quickPanel;
    public TextView noItemView;
    public ContentAdapter contentAdapter;
    public ViewPager2 quickViewPager;
    public RecyclerView recyclerView;
    public RecyclerView textRecyclerView;
    public View prevPrefView;
    public Toolbar toolbar;

    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // The layout must be set before the findViewById lookups below, which would otherwise
        // return null.
        setContentView(com.taldario.arabicbanglaquran.R.layout.activity_search);
        View findViewById = findViewById(com.taldario.arabicbanglaquran.R.id.toolbar);
        this.toolbar = (Toolbar) findViewById;
        View findViewById2 = findViewById(com.taldario.arabicbanglaquran.R.id.recyclerview);
        this.recyclerView = (RecyclerView) findViewById2;
        View findViewById3 = findViewById(com.taldario.arabicbanglaquran.R.id.fastscroll);
        this.fastScroller = (FastScroller) findViewById3;
        View findViewById4 = findViewById(com.taldario.arabicbanglaquran.R.id.quickviewpager);
        this.quickViewPager = (ViewPager2) findViewById4;
        View findViewById5 = findViewById(com.taldario.arabicbanglaquran.R.id.prevPref);
        this.prevPrefView = findViewById5;
        View findViewById6 = findViewById(com.taldario.arabicbanglaquran.R.id.nextPref);
        this.nextPrefView = findViewById6;
        View findViewById7 = findViewById(com.taldario.arabicbanglaquran.R.id.textrecyclerview);
        this.textRecyclerView = (RecyclerView) findViewById7;
        View findViewById8 = findViewById(com.taldario.arabicbanglaquran.R.id.search);
        this.search = (EditText) findViewById8;
        View findViewById9 = findViewById(com.taldario.arabicbanglaquran.R.id.noitem);
        this.noItemView = (TextView) findViewById9;
        View findViewById10 = findViewById(com.taldario.arabicbanglaquran.R.id.quickpanel);
        this.quickPanel = (QuickPanel) findViewById10;
        // setSupportActionBar has to come first, because before it getSupportActionBar returns
        // null and the three guarded setters would do nothing. The result hides the title and
        // shows an up arrow, which reaches onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(this.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setDisplayShowHomeEnabled(true);
        }
        Application application = getApplication();
        ContentAdapter contentAdapter2 = new ContentAdapter(application);
        this.contentAdapter = contentAdapter2;
        contentAdapter2.contentType = 5;
        contentAdapter2.itemClickListener = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list keeps its scroll deltas instead of handing them to a
        // scrolling parent.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setAdapter(this.contentAdapter);
        this.fastScroller.setViewProvider(new ScrollerViewProvider());
        this.fastScroller.setRecyclerView(this.recyclerView);
        // A LinkedHashSet keeps insertion order, DISPLAY then OTHERS, and would drop a repeated
        // page type.
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        linkedHashSet.add(PageType.DISPLAY);
        linkedHashSet.add(PageType.OTHERS);
        Application application2 = getApplication();
        this.quickViewPager.setAdapter(new TajweedRuleAdapter(application2, linkedHashSet));
        // This jumps to the first page without animation. The page change callback is registered
        // only afterwards, so it is not told about this initial positioning.
        this.quickViewPager.setCurrentItem(0, false);
        this.quickViewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, (byte) 4));
        // Both buttons use NavClickListener bound to this activity: prevPref with tag 0 and
        // nextPref with tag 1.
        this.prevPrefView.setOnClickListener(new NavClickListener(this, (byte) 0));
        this.nextPrefView.setOnClickListener(new NavClickListener(this, (byte) 1));
        Application application3 = getApplication();
        TajweedRuleAdapter tajweedRuleAdapter = new TajweedRuleAdapter(application3);
        tajweedRuleAdapter.itemClickListener = this;
        this.textRecyclerView.setAdapter(tajweedRuleAdapter);
        this.search.setOnEditorActionListener(new SearchSubmitListener(this));
        // focusSearchBox posts its work, so it runs on the UI thread only after onCreateActivity
        // has returned.
        focusSearchBox();
        ServiceClient client = ((ServiceComponent) ComponentRegistry.getInstance().get(ServiceComponent.class)).getClient();
        client.getTask().addListener(new ActionHandler(client, this, (byte) 16));
    }

    @Override
    public final void onPreferenceChanged(PreferenceType preferenceType) {
        super.onPreferenceChanged(preferenceType);
        // Each changed preference kind is told apart by its position in the enum
        int ordinal = preferenceType.ordinal();
        // Ordinal 0 rebuilds the whole activity through recreate(), so onCreateActivity sets up
        // the views and adapters again. Ordinals other than 0, 2 and 3 get no handling beyond
        // super.
        if (ordinal == 0) {
            recreate();
        } else if (ordinal == 2) {
            // Posting runs the runnable later on the UI thread rather than inside this callback.
            this.recyclerView.post(new ActivityRunnable(this, (byte) 2));
        } else if (ordinal == 3) {
            // Only the results list is rebound here; the text list and the pager keep their
            // current rows.
            this.contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(View view, int position, Object item, int extra) {
        // A click on a row's menu view shows the content popup menu, whose choices go to a
        // MenuItemActionListener holding the clicked position. The early return keeps such a click
        // from also opening the tafseer screen.
        if (view.getId() == com.taldario.arabicbanglaquran.R.id.menu) {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.inflate(com.taldario.arabicbanglaquran.R.menu.content_menu);
            popupMenu.setOnMenuItemClickListener(new MenuItemActionListener(this, position, (byte) 2));
            popupMenu.show();
            return;
        }
        Intent intent = new Intent(this, TafseerActivity.class);
        // position indexes contentAdapter.items, and that item must be a Track. Its sura and verse
        // become the extras TafseerActivity reads, and that activity falls back to 1 for either
        // one if it is absent.
        intent.putExtra("sura", ((Track) this.contentAdapter.items.get(position)).sura);
        intent.putExtra("verse", ((Track) this.contentAdapter.items.get(position)).verse);
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume rebinds the result rows and the pager pages, including the first resume
        // right after onCreateActivity. getAdapter can return null, hence the check.
        this.contentAdapter.notifyDataSetChanged();
        RecyclerView.Adapter<?> adapter = this.quickViewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.taldario.arabicbanglaquran.R.menu.content_main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Up goes through the back dispatcher, so registered back callbacks run just as for a back
        // press. quickpref posts an ActivityRunnable to the quick panel after 200 ms, and any
        // other item goes to super.
        if (itemId == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else if (itemId != com.taldario.arabicbanglaquran.R.id.quickpref) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            this.quickPanel.postDelayed(new ActivityRunnable(this, (byte) 0), 200L);
            return true;
        }
    }

    /**
     * The work is posted to the search view rather than run at once, so a call made during setup
     * takes effect only when that view's queue runs it.
     */
    public final void focusSearchBox() {
        this.search.post(new ActivityRunnable(this, (byte) 1));
    }
}
