/*
 * Writes a one-line subtitle onto a ContentActivity for the adapter item at a fixed position, with
 * mode choosing which numbers fill it. Modes 0 and 1 lead with the activity's contentId, mode 0
 * then adding the item's para and page and mode 1 the item's sura name and page; mode 2 and any
 * other mode use the item's sura, para and page. Numbers go through
 * NumberFormatter.toBanglaDigits, and labels and values go to StringFormatter.joinParts with the
 * page appended last. As a Runnable it keeps its inputs in final fields and reads the activity's
 * views only when run.
 */
package unnamed;

import android.app.Application;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.content.ContentActivity;

import java.util.List;

public final class ContentSubtitleUpdater implements Runnable {
    /**
     * Selects the layout in run; 0, 1 and 2 have cases, and anything else formats like 2.
     */
    public final byte mode;
    public final ContentActivity activity;
    /**
     * Index into the adapter's item list, read only when run, so the list must still hold that
     * index then or List.get throws.
     */
    public final int position;

    public ContentSubtitleUpdater(ContentActivity activity, int position, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        ContentAdapter adapter;
        // Each case checks the subtitle view, then the adapter before every item lookup, reading
        // the adapter again from the activity each time.
        switch (this.mode) {
            case 0:
                TextView subtitle = this.activity.contentSubtitle;
                if (subtitle != null) {
                    // In this mode the activity's own contentId, not the item, supplies the first
                    // number.
                    String contentNumber = NumberFormatter.toBanglaDigits(this.activity.contentId);
                    ContentActivity activity = this.activity;
                    adapter = activity.contentAdapter;
                    if (adapter != null) {
                        List items = adapter.items;
                        // getClass on the items list throws NullPointerException when it is null,
                        // before get is reached.
                        items.getClass();
                        String paraText = NumberFormatter.toBanglaDigits(((Track) items.get(this.position)).para);
                        adapter = activity.contentAdapter;
                        if (adapter != null) {
                            List items2 = adapter.items;
                            items2.getClass();
                            String pageText = NumberFormatter.toBanglaDigits(((Track) items2.get(this.position)).page);
                            // joinParts gets labels and values in alternating order, ending on the
                            // page label, and the page digits are appended to the builder it
                            // returns.
                            subtitle.setText(StringFormatter.joinParts("সূরাঃ ", contentNumber, ", পারাঃ ", paraText, ", পৃষ্ঠাঃ ").append(pageText).toString());
                            return;
                        }

                        // When the adapter is unset, requireView is told the missing name; the
                        // throw null after it raises NullPointerException if that call returns.
                        Preconditions.requireView("contentAdapter");
                        throw null;
                    }

                    Preconditions.requireView("contentAdapter");
                    throw null;
                }

                // A missing subtitle view takes the same path under the name contentsubtitle, and
                // setText is never reached.
                Preconditions.requireView("contentsubtitle");
                throw null;
            case 1:
                subtitle = this.activity.contentSubtitle;
                if (subtitle != null) {
                    String contentNumber = NumberFormatter.toBanglaDigits(this.activity.contentId);
                    ContentActivity activity = this.activity;
                    Application application = activity.getApplication();
                    // getClass throws NullPointerException if getApplication returned null.
                    application.getClass();
                    // The view model is fetched through its factory for the application so the
                    // sura name can be looked up.
                    QuranViewModel repo = QuranViewModel.factory.get(application);
                    adapter = activity.contentAdapter;
                    if (adapter != null) {
                        List items = adapter.items;
                        items.getClass();
                        // The item's sura number is turned into a name by the view model instead
                        // of into digits.
                        String suraName = repo.getSuraName(((Track) items.get(this.position)).sura);
                        adapter = activity.contentAdapter;
                        if (adapter != null) {
                            List items2 = adapter.items;
                            items2.getClass();
                            String pageText = NumberFormatter.toBanglaDigits(((Track) items2.get(this.position)).page);
                            subtitle.setText(StringFormatter.joinParts("পারাঃ ", contentNumber, ", সূরাঃ ", suraName, ", পৃষ্ঠাঃ ").append(pageText).toString());
                            return;
                        }

                        Preconditions.requireView("contentAdapter");
                        throw null;
                    }

                    Preconditions.requireView("contentAdapter");
                    throw null;
                }

                Preconditions.requireView("contentsubtitle");
                throw null;
            case 2:
                subtitle = this.activity.contentSubtitle;
                if (subtitle != null) {
                    ContentActivity activity = this.activity;
                    adapter = activity.contentAdapter;
                    if (adapter != null) {
                        List items = adapter.items;
                        items.getClass();
                        // Mode 2 takes all three numbers from the item itself.
                        String suraText = NumberFormatter.toBanglaDigits(((Track) items.get(this.position)).sura);
                        adapter = activity.contentAdapter;
                        if (adapter != null) {
                            List items2 = adapter.items;
                            items2.getClass();
                            String paraText = NumberFormatter.toBanglaDigits(((Track) items2.get(this.position)).para);
                            adapter = activity.contentAdapter;
                            if (adapter != null) {
                                List items3 = adapter.items;
                                items3.getClass();
                                String pageText = NumberFormatter.toBanglaDigits(((Track) items3.get(this.position)).page);
                                subtitle.setText(StringFormatter.joinParts("সূরাঃ ", suraText, ", পারাঃ ", paraText, ", পৃষ্ঠাঃ ").append(pageText).toString());
                                return;
                            }

                            Preconditions.requireView("contentAdapter");
                            throw null;
                        }

                        Preconditions.requireView("contentAdapter");
                        throw null;
                    }

                    Preconditions.requireView("contentAdapter");
                    throw null;
                }

                Preconditions.requireView("contentsubtitle");
                throw null;
            // Any mode other than 0, 1 or 2 produces the same text as mode 2.
            default:
                subtitle = this.activity.contentSubtitle;
                if (subtitle != null) {
                    ContentActivity activity = this.activity;
                    adapter = activity.contentAdapter;
                    if (adapter != null) {
                        List items = adapter.items;
                        items.getClass();
                        String suraText = NumberFormatter.toBanglaDigits(((Track) items.get(this.position)).sura);
                        adapter = activity.contentAdapter;
                        if (adapter != null) {
                            List items2 = adapter.items;
                            items2.getClass();
                            String paraText = NumberFormatter.toBanglaDigits(((Track) items2.get(this.position)).para);
                            adapter = activity.contentAdapter;
                            if (adapter != null) {
                                List items3 = adapter.items;
                                items3.getClass();
                                String pageText = NumberFormatter.toBanglaDigits(((Track) items3.get(this.position)).page);
                                subtitle.setText(StringFormatter.joinParts("সূরাঃ ", suraText, ", পারাঃ ", paraText, ", পৃষ্ঠাঃ ").append(pageText).toString());
                                return;
                            }

                            Preconditions.requireView("contentAdapter");
                            throw null;
                        }

                        Preconditions.requireView("contentAdapter");
                        throw null;
                    }

                    Preconditions.requireView("contentAdapter");
                    throw null;
                }

                Preconditions.requireView("contentsubtitle");
                throw null;
        }
    }
}
