/*
 * Carries an action code and a ContentActivity, and its run method switches on the code to perform
 * one update of the content screen. Many branches do not finish their work in place: they post a
 * new ContentUiUpdater, or a ContentSubtitleUpdater, to one of the activity's views, so the
 * follow-up runs later from that view's message queue. Action 0 rebuilds the text list and then
 * queues action 9, which restores the scroll position and records the last-read position; action 1
 * queues action 8, which refreshes the adapter; action 12 picks the empty or filled layout and
 * queues a title action from 4 to 7 by content type. Each view field the branches use is checked,
 * and a null one throws Kotlin's uninitialized-property exception naming it.
 */
package unnamed;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.module.quickpanel.QuickPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContentUiUpdater implements Runnable {
    /**
     * Codes 0 to 12 select their own branch; any other value toggles the quick setting panel.
     */
    public final byte action;
    public final ContentActivity activity;

    public ContentUiUpdater(ContentActivity contentActivity, byte b) {
        this.action = b;
        this.activity = contentActivity;
    }

    @Override
    public final void run() {
        ContentActivity contentActivity = this.activity;
        switch (this.action) {
            case 0:
                // The text list is updated first, so the action 9 posted below runs after this
                // branch has returned.
                contentActivity.updateTextList();
                View view = contentActivity.textRecyclerView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textrecyclerview");
                    // throwUninitializedPropertyAccessException always throws; the throw statement
                    // after it is never reached and only ends the branch for Java's flow rules.
                    throw null;
                }
                // post defers action 9 until the recycler view's queue runs it, rather than
                // calling it inline.
                view.post(new ContentUiUpdater(contentActivity, (byte) 9));
                return;
            case 1:
                View view2 = contentActivity.textRecyclerView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textrecyclerview");
                    throw null;
                }
                // Action 1 does nothing itself except queue the adapter refresh of action 8.
                view2.post(new ContentUiUpdater(contentActivity, (byte) 8));
                return;
            case 2:
                contentActivity.showLoadingOverlay();
                return;
            case 3:
                // Action 3 shows the empty state: it clears and hides the subtitle, shows the
                // no-item view and hides the player navigation panel, in that order.
                TextView textView = contentActivity.contentSubtitle;
                if (textView != null) {
                    textView.setText("");
                    View view3 = contentActivity.contentSubtitle;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contentsubtitle");
                        throw null;
                    }
                    view3.setVisibility(View.GONE);
                    View view4 = contentActivity.noItemView;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("noitem");
                        throw null;
                    }
                    view4.setVisibility(View.VISIBLE);
                    View view5 = contentActivity.playerNavigationPanel;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("playerquickpanel");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentsubtitle");
                throw null;
            case 4:
                TextView textView2 = contentActivity.contentTitle;
                if (textView2 != null) {
                    QuranViewModel.Provider errorSink = QuranViewModel.provider;
                    Application application = contentActivity.getApplication();
                    // getClass is called only for the NullPointerException it throws when the
                    // application is null; the same pattern recurs below.
                    application.getClass();
                    // For content type 1 the title is the name that getSuraName returns for
                    // contentId.
                    textView2.setText(errorSink.get(application).getSuraName(contentActivity.contentId));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contenttitle");
                throw null;
            case 5:
                TextView textView3 = contentActivity.contentTitle;
                if (textView3 != null) {
                    QuranViewModel.Provider errorSink2 = QuranViewModel.provider;
                    Application application2 = contentActivity.getApplication();
                    application2.getClass();
                    List items = errorSink2.get(application2).getItems();
                    // contentId is 1-based here: id 1 reads index 0, and id 0 or an id above the
                    // list size throws IndexOutOfBoundsException.
                    ContentItem item = (ContentItem) items.get(contentActivity.contentId - 1);
                    textView3.setText(item.title);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contenttitle");
                throw null;
            case 6:
                TextView textView4 = contentActivity.contentTitle;
                if (textView4 != null) {
                                        Application application3 = contentActivity.getApplication();
                    application3.getClass();
                    // For content type 3 the title comes from the collection found by findById for
                    // contentId.
                    textView4.setText(CollectionsViewModel.getInstance(application3).findById(contentActivity.contentId).title);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contenttitle");
                throw null;
            case 7:
                TextView textView5 = contentActivity.contentTitle;
                if (textView5 != null) {
                    QuranViewModel.Provider errorSink3 = QuranViewModel.provider;
                    Application application4 = contentActivity.getApplication();
                    application4.getClass();
                    QuranViewModel viewModel = errorSink3.get(application4);
                    int contentId = contentActivity.contentId;
                    ArrayList arrayList = viewModel.subwiseMetadata;
                    SubwiseItem subwiseItem = null;
                    if (arrayList != null) {
                        // The loop does not stop at the first match, so when several items share
                        // the id the last one wins.
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            SubwiseItem candidate = (SubwiseItem) it.next();
                            if (candidate.id == contentId) {
                                subwiseItem = candidate;
                            }
                        }
                        // When no item has the id, subwiseItem stays null and getClass throws
                        // NullPointerException before any text is set.
                        subwiseItem.getClass();
                        textView5.setText(subwiseItem.title);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("subwiseMetadata");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contenttitle");
                throw null;
            case 8:
                ContentAdapter streamSource = contentActivity.contentAdapter;
                if (streamSource != null) {
                    streamSource.refresh();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contentAdapter");
                throw null;
            case 9:
                // Supplies the preferences instance used to read and write the last-read position
                // below.
                MultiTypeAdapter getInstanceMethod = PrefsRepository.dispatcherHolder;
                // The whole restore runs only while isPaused is false; restoring from saved state
                // sets it to true, so later runs of action 9 skip this branch entirely.
                if (!contentActivity.isPaused) {
                    // With saved state, the list scrolls to the saved "position" and "offset",
                    // each 0 when the key is absent.
                    if (contentActivity.savedInstanceState != null) {
                        RecyclerView view6 = contentActivity.recyclerView;
                        if (view6 != null) {
                            RecyclerView.LayoutManager layoutManager = view6.getLayoutManager();
                            layoutManager.getClass();
                            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(contentActivity.savedInstanceState.getInt("position", 0), contentActivity.savedInstanceState.getInt("offset", 0));
                            contentActivity.isPaused = true;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerview");
                            throw null;
                        }
                    }
                    if (contentActivity.savedInstanceState == null) {
                        // An explicit initialPosition above -1 takes priority over the stored
                        // last-read position; -1 means none was given.
                        if (contentActivity.initialPosition > -1) {
                            RecyclerView view7 = contentActivity.recyclerView;
                            if (view7 != null) {
                                RecyclerView.LayoutManager layoutManager2 = view7.getLayoutManager();
                                layoutManager2.getClass();
                                ((LinearLayoutManager) layoutManager2).scrollToPositionWithOffset(contentActivity.initialPosition, 0);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerview");
                                throw null;
                            }
                        } else {
                            Application application5 = contentActivity.getApplication();
                            application5.getClass();
                            if (getInstanceMethod.getInstance(application5).getLastReadPosition() != null) {
                                Application application6 = contentActivity.getApplication();
                                application6.getClass();
                                String str = getInstanceMethod.getInstance(application6).getLastReadPosition();
                                str.getClass();
                                // Stored as "type,id,position"
                                List parts = java.util.Arrays.asList(str.split(","));
                                // The stored position is used only when its type and id match the
                                // current content; e.g. "1,5,12" with type 1 and id 5 scrolls to
                                // index 11, because the stored position is 1-based.
                                if (Integer.parseInt((String) parts.get(0)) == contentActivity.contentType && Integer.parseInt((String) parts.get(1)) == contentActivity.contentId) {
                                    RecyclerView view8 = contentActivity.recyclerView;
                                    if (view8 != null) {
                                        RecyclerView.LayoutManager layoutManager3 = view8.getLayoutManager();
                                        layoutManager3.getClass();
                                        ((LinearLayoutManager) layoutManager3).scrollToPositionWithOffset(Integer.parseInt((String) parts.get(2)) - 1, 0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("recyclerview");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    // Only content types 1 and 2 record the last-read position, saved as the first
                    // visible index plus one so it matches the 1-based form read back above.
                    int currentType = contentActivity.contentType;
                    if (currentType == 1 || currentType == 2) {
                        Application application7 = contentActivity.getApplication();
                        application7.getClass();
                        getInstanceMethod.getInstance(application7).setLastReadPosition(contentActivity.contentType, contentActivity.contentId, contentActivity.getFirstVisiblePosition() + 1);
                    }
                    contentActivity.refreshRecyclerView();
                    RecyclerView view9 = contentActivity.recyclerView;
                    if (view9 != null) {
                        view9.addOnScrollListener(contentActivity.playbackListener);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerview");
                        throw null;
                    }
                }
                return;
            case 10:
                View view10 = contentActivity.recyclerView;
                if (view10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerview");
                    throw null;
                }
                // Action 10 sets the bottom padding: when the list is taller than fakeItem,
                // padding is their difference, e.g. 1200 and 200 give 1000; otherwise padding is
                // 0.
                int measuredHeight = view10.getMeasuredHeight();
                View view11 = contentActivity.fakeItem;
                if (view11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fakeitem");
                    throw null;
                }
                int measuredHeight2 = view11.getMeasuredHeight();
                RecyclerView recyclerView = contentActivity.recyclerView;
                if (measuredHeight > measuredHeight2) {
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerview");
                        throw null;
                    }
                    int measuredHeight3 = recyclerView.getMeasuredHeight();
                    View view12 = contentActivity.fakeItem;
                    if (view12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fakeitem");
                        throw null;
                    }
                    int paddingLeft = recyclerView.getPaddingLeft();
                    int paddingTop = recyclerView.getPaddingTop();
                    int paddingRight = recyclerView.getPaddingRight();
                    int measuredHeight4 = measuredHeight3 - view12.getMeasuredHeight();
                    recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, measuredHeight4);
                    return;
                }
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerview");
                    throw null;
                }
                recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), 0);
                return;
            case 11:
                View view13 = contentActivity.recyclerView;
                if (view13 != null) {
                    // Action 11 resets the bottom padding to 0 without any measuring.
                    view13.setPadding(view13.getPaddingLeft(), view13.getPaddingTop(), view13.getPaddingRight(), 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerview");
                    throw null;
                }
            case 12:
                // Action 12 takes the first visible position and the item count to choose between
                // the filled and empty layouts.
                int firstVisiblePosition = contentActivity.getFirstVisiblePosition();
                ContentAdapter adapter = contentActivity.contentAdapter;
                if (adapter != null) {
                    List list = adapter.items;
                    // A null item list counts as size 0.
                    int size = list != null ? list.size() : 0;
                    // The panels are shown only when the list has items and a position is visible;
                    // otherwise action 3 is queued to show the empty state.
                    if (size != 0 && firstVisiblePosition != -1) {
                        View view14 = contentActivity.playerNavigationPanel;
                        if (view14 != null) {
                            view14.setVisibility(View.VISIBLE);
                            View view15 = contentActivity.contentSubtitle;
                            if (view15 != null) {
                                view15.setVisibility(View.VISIBLE);
                                View view16 = contentActivity.noItemView;
                                if (view16 != null) {
                                    view16.setVisibility(View.GONE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("noitem");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("contentsubtitle");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("playerquickpanel");
                            throw null;
                        }
                    } else {
                        View view17 = contentActivity.contentSubtitle;
                        if (view17 != null) {
                            view17.post(new ContentUiUpdater(contentActivity, (byte) 3));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("contentsubtitle");
                            throw null;
                        }
                    }
                    // Content types 1 to 4 map to title actions 4 to 7 and subtitle modes 0 to 3;
                    // any other type stops after the visibility step.
                    int selectedType = contentActivity.contentType;
                    if (selectedType == 1) {
                        View view18 = contentActivity.contentTitle;
                        if (view18 != null) {
                            view18.post(new ContentUiUpdater(contentActivity, (byte) 4));
                            // The subtitle update is queued only with items and a visible
                            // position; this check is repeated because the empty-state branch
                            // above does not return.
                            if (size > 0 && firstVisiblePosition > -1) {
                                TextView textView6 = contentActivity.contentSubtitle;
                                if (textView6 != null) {
                                    textView6.post(new ContentSubtitleUpdater(contentActivity, firstVisiblePosition, (byte) 0));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("contentsubtitle");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("contenttitle");
                        throw null;
                    } else if (selectedType == 2) {
                        View view19 = contentActivity.contentTitle;
                        if (view19 != null) {
                            view19.post(new ContentUiUpdater(contentActivity, (byte) 5));
                            if (size > 0 && firstVisiblePosition > -1) {
                                TextView textView7 = contentActivity.contentSubtitle;
                                if (textView7 != null) {
                                    textView7.post(new ContentSubtitleUpdater(contentActivity, firstVisiblePosition, (byte) 1));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("contentsubtitle");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("contenttitle");
                        throw null;
                    } else if (selectedType == 3) {
                        View view20 = contentActivity.contentTitle;
                        if (view20 != null) {
                            view20.post(new ContentUiUpdater(contentActivity, (byte) 6));
                            if (size > 0 && firstVisiblePosition > -1) {
                                TextView textView8 = contentActivity.contentSubtitle;
                                if (textView8 != null) {
                                    textView8.post(new ContentSubtitleUpdater(contentActivity, firstVisiblePosition, (byte) 2));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("contentsubtitle");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("contenttitle");
                        throw null;
                    } else if (selectedType != 4) {
                        return;
                    } else {
                        View view21 = contentActivity.contentTitle;
                        if (view21 != null) {
                            view21.post(new ContentUiUpdater(contentActivity, (byte) 7));
                            if (size > 0 && firstVisiblePosition > -1) {
                                TextView textView9 = contentActivity.contentSubtitle;
                                if (textView9 != null) {
                                    textView9.post(new ContentSubtitleUpdater(contentActivity, firstVisiblePosition, (byte) 3));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("contentsubtitle");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("contenttitle");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contentAdapter");
                    throw null;
                }
            default:
                // Any unlisted action code toggles the panel, collapsing it when isExpanded is
                // true and expanding it otherwise.
                QuickPanel quickPanel = contentActivity.quickSettingPanel;
                if (quickPanel != null) {
                    if (quickPanel.isExpanded) {
                        quickPanel.collapse();
                        return;
                    } else {
                        quickPanel.expand();
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("quicksettingpanel");
                throw null;
        }
    }
}
