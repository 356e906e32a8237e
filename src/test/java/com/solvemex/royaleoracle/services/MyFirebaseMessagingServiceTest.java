/*
 * Tests MyFirebaseMessagingService under Robolectric. push starts the service with a
 * messaging-event intent carrying key/value extras and returns what the shadow NotificationManager
 * recorded. assertShown checks four things: there is exactly one notification, its title and text
 * extras match, its channel exists, and its content intent is immutable. The tests cover a data
 * message, a message carrying a4scontent, and a message using the gcm.notification keys.
 */
package com.solvemex.royaleoracle.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private List<Notification> push(String... extras) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "/topics/all");
        // Extras come as alternating key, value pairs, so the count must be even; an odd count
        // makes the last key read past the array end.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // The notifications are read right after this call, so the test relies on the service
        // posting before startCommand returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private void assertShown(List<Notification> shown, String title, String text) {
        assertEquals(1, shown.size());
        assertEquals(title, shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel gives null for an id that was never created, so this proves the
        // service registered the channel it posts to.
        assertNotNull(manager.getNotificationChannel(shown.get(0).getChannelId()));
        assertTrue(shadowOf(shown.get(0).contentIntent).isImmutable());
    }

    @Test
    public void dataMessageShowsItsTitleAndText() {
        assertShown(push("titre", "New season", "message", "Decks updated"), "New season", "Decks updated");
    }

    @Test
    public void a4sContentShowsNothing() {
        // A titre is present as well, yet the a4scontent extra alone must keep any notification
        // from being posted.
        assertTrue(push("a4scontent", "{}", "titre", "Hidden").isEmpty());
    }

    @Test
    public void notificationPartShowsItsTitleAndBody() {
        assertShown(push("gcm.notification.title", "Hello", "gcm.notification.body", "Scan again"), "Hello", "Scan again");
    }
}
