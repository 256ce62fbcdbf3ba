/*
 * Robolectric test that the tajweed rule screen shows its title and a list of seven rules, with a
 * fixed first rule title.
 */
package com.taldario.arabicbanglaquran.content;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing in the program opens this screen: it is launched directly. */
@RunWith(RobolectricTestRunner.class)
public class TajweedRuleActivityTest {

    @Before
    public void setUp() throws Exception {
        // Only the singletons are reset here. The test does not install the database.
        TestSupport.resetSingletons();
    }

    @Test
    public void listsTheTajweedRules() {
        TajweedRuleActivity activity = Robolectric.buildActivity(TajweedRuleActivity.class).setup().get();
        assertEquals("\u09a4\u09be\u099c\u09ac\u09c0\u09a6 \u09a8\u09bf\u09df\u09ae", activity.contentTitle.getText().toString());
        // The adapter lists seven rules.
        assertEquals(7, activity.recyclerView.getAdapter().getItemCount());
        // The first rule's title is read from row 0's title view.
        TextView first = Reading.row(activity.recyclerView, 0).findViewById(R.id.title);
        assertEquals("\u0987\u0996\u09ab\u09be", first.getText().toString());
    }
}
