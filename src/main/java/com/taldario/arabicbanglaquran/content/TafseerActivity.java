/*
 * Shows one verse of a sura with its Arabic text, two further text blocks and its tafseer.
 * onCreateActivity reads the sura and verse from the launching intent, starts a background
 * VerseSearchTask for the whole sura whose result a TafseerObserver watches, and loads or reuses
 * the text preference items the same way. displayVerse finds the track matching sura and verse in
 * the verses list, fills the views from its text records by type, then applies the stored font
 * sizes. Preference changes recreate the screen, reapply font sizes, or redraw the verse once
 * verses is set.
 */
package com.taldario.arabicbanglaquran.content;

import android.app.Application;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.taldario.module.quickpanel.QuickPanel;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.ActionHandler;
import unnamed.BackgroundContext;
import unnamed.BaseActivity;
import unnamed.ComponentRegistry;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherHolder;
import unnamed.MiscUtils;
import unnamed.NumberFormatter;
import unnamed.CompletionHandle;
import unnamed.PageType;
import unnamed.PreferenceType;
import unnamed.QuranDataProvider;
import unnamed.MultiTypeAdapter;
import unnamed.QuranDatabase;
import unnamed.QuranViewModel;
import unnamed.ScopeFactory;
import unnamed.ServiceClient;
import unnamed.ServiceComponent;
import unnamed.StringFormatter;
import unnamed.TafseerObserver;
import unnamed.TajweedRuleAdapter;
import unnamed.TaskDispatcher;
import unnamed.TextPrefLoadTask;
import unnamed.TextRecord;
import unnamed.TextUtils2;
import unnamed.Track;
import unnamed.VerseSearchTask;

public final class TafseerActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The sura and verse numbers of the track displayVerse looks for, both taken from the intent
     * extras in onCreateActivity.
     */
    public int sura;
    public TextView arabicTextView;
    public TextView contentSubtitle;
    public TextView contentTitle;
    public View nextPrefView;
    public QuickPanel quickPanel;
    public ViewPager2 quickViewPager;
    public View prevPrefView;
    public TextView transTextView;
    public TextView labelView;
    public TextView translatorView;
    public TextView translationTextView;
    public int verse;
    public TextView tafseerTextView;
    /**
     * The tracks of the loaded sura, null until assigned. displayVerse dereferences it without a
     * check, so callers must ensure it is set, as onPreferenceChanged does.
     */
    public List<Track> verses;
    public Toolbar toolbar;

    @Override
    public final void onPreferenceChanged(PreferenceType preferenceType) {
        super.onPreferenceChanged(preferenceType);
        // Each changed preference kind is told apart by its position in the enum
        int ordinal = preferenceType.ordinal();
        // Ordinal 0 rebuilds the screen through recreate(), and 2 only resizes text. Ordinal 3
        // redraws the verse, but it is skipped while verses is still null, since displayVerse
        // would fail on it. Any other ordinal reaches only super.
        if (ordinal == 0) {
            recreate();
        } else if (ordinal == 2) {
            applyFontSizes();
        } else if (ordinal == 3 && this.verses != null) {
            displayVerse();
        }
    }

    /**
     * Sizes are applied in sp. Each key must be
     * present in the map and hold a Number. The tafseer view shares the "translationfontsize"
     * value with transTextView.
     */
    public final void applyFontSizes() {
        // Each stored size is cut to an int before use, so 18.5 would give 18 sp. arabicTextView
        // takes "arabicfontsize", translationTextView takes "transliterationfontsize", and
        // transTextView takes "translationfontsize".
        TextView textView = this.arabicTextView;
        MultiTypeAdapter companion = QuranDataProvider.Companion;
        Application application = getApplication();
        Object obj = companion.getInstance(application).getFontSizes().get("arabicfontsize");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((Number) obj).intValue());
        TextView textView2 = this.translationTextView;
        Application application2 = getApplication();
        Object obj2 = companion.getInstance(application2).getFontSizes().get("transliterationfontsize");
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((Number) obj2).intValue());
        TextView textView3 = this.transTextView;
        Application application3 = getApplication();
        Object obj3 = companion.getInstance(application3).getFontSizes().get("translationfontsize");
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((Number) obj3).intValue());
        TextView textView4 = this.tafseerTextView;
        Application application4 = getApplication();
        Object obj4 = companion.getInstance(application4).getFontSizes().get("translationfontsize");
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((Number) obj4).intValue());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.taldario.arabicbanglaquran.R.menu.content_main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // This works as on the search screen. Up goes through the back dispatcher, quickpref posts
        // a TafseerObserver with tag 10 to the quick panel after 200 ms, and other ids go to
        // super.
        if (itemId == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else if (itemId != com.taldario.arabicbanglaquran.R.id.quickpref) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            this.quickPanel.postDelayed(new TafseerObserver(this, (byte) 10), 200L);
            return true;
        }
    }

    @Override
    public final void onCreateActivity(Bundle bundle) {
        super.onCreateActivity(bundle);
        setContentView(com.taldario.arabicbanglaquran.R.layout.activity_tafseer);
        View findViewById = findViewById(com.taldario.arabicbanglaquran.R.id.toolbar);
        this.toolbar = (Toolbar) findViewById;
        View findViewById2 = findViewById(com.taldario.arabicbanglaquran.R.id.quickviewpager);
        this.quickViewPager = (ViewPager2) findViewById2;
        View findViewById3 = findViewById(com.taldario.arabicbanglaquran.R.id.prevPref);
        this.prevPrefView = findViewById3;
        View findViewById4 = findViewById(com.taldario.arabicbanglaquran.R.id.nextPref);
        this.nextPrefView = findViewById4;
        View findViewById5 = findViewById(com.taldario.arabicbanglaquran.R.id.transltextview);
        this.translationTextView = (TextView) findViewById5;
        View findViewById6 = findViewById(com.taldario.arabicbanglaquran.R.id.quickpanel);
        this.quickPanel = (QuickPanel) findViewById6;
        View findViewById7 = findViewById(com.taldario.arabicbanglaquran.R.id.translator);
        this.translatorView = (TextView) findViewById7;
        View findViewById8 = findViewById(com.taldario.arabicbanglaquran.R.id.label);
        this.labelView = (TextView) findViewById8;
        View findViewById9 = findViewById(com.taldario.arabicbanglaquran.R.id.transtextview);
        this.transTextView = (TextView) findViewById9;
        View findViewById10 = findViewById(com.taldario.arabicbanglaquran.R.id.tafseertextview);
        this.tafseerTextView = (TextView) findViewById10;
        View findViewById11 = findViewById(com.taldario.arabicbanglaquran.R.id.arabictextview);
        this.arabicTextView = (TextView) findViewById11;
        View findViewById12 = findViewById(com.taldario.arabicbanglaquran.R.id.contenttitle);
        this.contentTitle = (TextView) findViewById12;
        View findViewById13 = findViewById(com.taldario.arabicbanglaquran.R.id.contentsubtitle);
        this.contentSubtitle = (TextView) findViewById13;
        // Missing extras fall back to 1, so a launch without them looks for sura 1, verse 1.
        this.sura = getIntent().getIntExtra("sura", 1);
        this.verse = getIntent().getIntExtra("verse", 1);
        // The toolbar must become the support action bar before getSupportActionBar can return it.
        // The title is then hidden and the up arrow shown.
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
        QuranDatabase database = QuranDatabase.DEFAULT_KEY.getSecondaryInstance(application);
        // The filter is built from "_sura=" and the sura number alone, with no verse number. The
        // whole sura is therefore loaded, and displayVerse picks the wanted track and reads its
        // neighbours.
        String query = StringFormatter.concat("_sura=", String.valueOf(this.sura));
        CompletionHandle verseData = new CompletionHandle();
        TaskDispatcher dispatcher = DispatcherHolder.dispatcher;
        BackgroundContext backgroundContext = BackgroundContext.INSTANCE;
        // Loads the verses of the sura in the background and delivers them to verseData
        CoroutineLauncher.launch(ScopeFactory.create(backgroundContext), null,
                new VerseSearchTask(database, query, verseData, null, (byte) 1), 3);
        // The observer with tag 0 is bound to this activity and watches verseData, which the
        // background task fills.
        verseData.observe(this, new TafseerObserver(this, (byte) 0));
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        linkedHashSet.add(PageType.DISPLAY);
        Application application2 = getApplication();
        this.quickViewPager.setAdapter(new TajweedRuleAdapter(application2, linkedHashSet));
        // The pager here holds only the DISPLAY page, and its previous and next buttons are
        // hidden.
        this.prevPrefView.setVisibility(View.GONE);
        this.nextPrefView.setVisibility(View.GONE);
        MultiTypeAdapter companion = QuranDataProvider.Companion;
        Application application3 = getApplication();
        QuranDataProvider provider = companion.getInstance(application3);
        CompletionHandle textPrefItems = new CompletionHandle();
        // Text preference items are loaded in the background only when the provider holds none
        // yet; otherwise the cached items are set directly. Either way, textPrefItems is what the
        // observer with tag 1 watches.
        if (provider.textPrefItems == null) {
            CoroutineLauncher.launch(ScopeFactory.create(backgroundContext), null,
                    new TextPrefLoadTask(textPrefItems, provider, null, (byte) 1), 3);
        } else {
            textPrefItems.setValue(provider.getTextPrefItems());
        }
        textPrefItems.observe(this, new TafseerObserver(this, (byte) 1));
        ServiceClient client = ((ServiceComponent) ComponentRegistry.getInstance().get(ServiceComponent.class)).getClient();
        client.getTask().addListener(new ActionHandler(client, this, (byte) 17));
    }

    /**
     * Walks verses with an index kept alongside the iterator, so index is always the position of
     * next. Only the first track whose sura and verse both match is drawn. If none match, the
     * views keep their old content and font sizes are not reapplied.
     */
    public final void displayVerse() {
        List<Track> list = this.verses;
        Iterator<Track> it = list.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            Track next = it.next();
            if (next.sura == this.sura && next.verse == this.verse) {
                // Each text record of the matching track is handled by its type. Types other than
                // 1, 2 and 4 are skipped, and a later record of the same type overwrites the views
                // set by an earlier one.
                Iterator<?> it2 = list.get(index).text.iterator();
                int textIndex = 0;
                while (it2.hasNext()) {
                    int nextTextIndex = textIndex + 1;
                    TextRecord record = (TextRecord) it2.next();
                    String text = record.text;
                    String following = "";
                    switch (record.type) {
                        case 1: {
                            // This is the same record as the current one, read through the list by
                            // textIndex.
                            String arabic = ((TextRecord) list.get(index).text.get(textIndex)).text;
                            Application application = getApplication();
                            // With tajweed enabled, the neighbouring tracks must have at least
                            // textIndex + 1 records. For the first track the previous text stays
                            // empty, and for the last the following text does too. For example,
                            // with 7 tracks and a match at index 6, nextIndex is 7 and the check 7
                            // > 7 fails.
                            if (QuranDataProvider.Companion.getInstance(application).isTajweedEnabled()) {
                                // Neighbouring verses are passed along for the tajweed rendering
                                String previous = index > 0
                                        ? ((TextRecord) list.get(index - 1).text.get(textIndex)).text : "";
                                if (list.size() > nextIndex) {
                                    following = ((TextRecord) list.get(nextIndex).text.get(textIndex)).text;
                                }
                                this.arabicTextView.setText(MiscUtils.buildColoredSpan(previous, arabic, following));
                            } else {
                                this.arabicTextView.setText(arabic);
                            }
                            break;
                        }
                        case 2: {
                            // Alignment 4 is View.TEXT_ALIGNMENT_CENTER. The "\\n" literal is two
                            // characters, a backslash followed by n, not a newline.
                            this.translationTextView.setTextAlignment(4);
                            this.translationTextView.setText(TextUtils2.replace(text, "\\n", "\n"));
                            break;
                        }
                        case 4: {
                            // A fixed title is set. The subtitle combines a fixed prefix, the sura
                            // name looked up by the track's sura number, and the verse number
                            // formatted by NumberFormatter.
                            this.contentTitle.setText("\u0986\u09b9\u09b8\u09be\u09a8\u09c1\u09b2 \u09ac\u09be\u09df\u09be\u09a8");
                            Application application = getApplication();
                            String suraName = QuranViewModel.Companion.getInstance(application).getSuraName(list.get(index).sura);
                            this.contentSubtitle.setText("\u09b8\u09c2\u09b0\u09be\u0983 " + suraName + ", \u0986\u09df\u09be\u09a4\u0983 "
                                    + NumberFormatter.format(list.get(index).verse));
                            this.contentSubtitle.setSelected(true);
                            this.translatorView.setText(com.taldario.arabicbanglaquran.R.string.content_tafseer_title_translation);
                            this.labelView.setText(com.taldario.arabicbanglaquran.R.string.content_tafseer_title_transliteration);
                            // Before Html.fromHtml parses the text, TextUtils2.replace is given
                            // backslash-n with a newline, then backslash-r with an empty string.
                            // Flag 0 is FROM_HTML_MODE_LEGACY.
                            this.transTextView.setText(Html.fromHtml(TextUtils2.replace(TextUtils2.replace(text, "\\n", "\n"), "\\r", ""), 0));
                            this.transTextView.setTextIsSelectable(true);
                            String tafseer = record.tafseer;
                            // The tafseer comes from the same type 4 record and is cleaned the
                            // same way. A null tafseer shows a fixed fallback text instead.
                            this.tafseerTextView.setText(Html.fromHtml(tafseer != null
                                    ? TextUtils2.replace(TextUtils2.replace(tafseer, "\\n", "\n"), "\\r", "")
                                    : "\u09a8\u09c7\u0987", 0));
                            this.tafseerTextView.setTextIsSelectable(true);
                            break;
                        }
                        default:
                            break;
                    }
                    textIndex = nextTextIndex;
                }
                // Font sizes are applied after all the text is set, and only when a matching track
                // was found.
                applyFontSizes();
                return;
            }
            index = nextIndex;
        }
    }
}
