/*
 * Checks with Robolectric that a click on each launcher button queues an intent for the matching
 * screen class.
 */
package com.zennevan.multitabviewbrowser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachButtonStartsItsScreen() {
        // setupActivity runs create, start and resume, so the inflated buttons exist before they
        // are clicked.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.openTen).performClick();
        assertEquals(ScreenTen.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // getNextStartedActivity consumes the intent queued by the earlier click, so this check
        // sees only the intent from this click.
        activity.findViewById(R.id.openThirty).performClick();
        assertEquals(ScreenThirty.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
