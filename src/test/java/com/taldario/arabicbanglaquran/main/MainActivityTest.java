package com.taldario.arabicbanglaquran.main;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void tabsFollowTheBottomBarAndSurviveRecreate() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        MainActivity activity = controller.get();
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());

        activity.findViewById(R.id.fav).performClick();
        TestSupport.settle();
        assertEquals(3, pager.getCurrentItem());

        pager.setCurrentItem(1, false);
        TestSupport.settle();
        assertEquals(R.id.bmark, MainActivity.currentTabId);

        controller.recreate();
        TestSupport.settle();
        pager = controller.get().findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
    }
}
