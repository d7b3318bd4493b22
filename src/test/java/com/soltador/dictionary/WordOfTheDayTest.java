/*
 * Checks the daily word-of-the-day alarm. Starting the app schedules a one-day repeating alarm
 * whose intent carries ACTION. The broadcast it sends is only acted on when the main screen is not
 * in the foreground: the app then stores a word's id and text under id and word in the settings
 * preferences and posts a notification with that word.
 */
package com.soltador.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

public class WordOfTheDayTest extends AppTest {

	static final String ACTION = "com.soltador.dictionary.ACTION_PULSE_SERVER_ALARM";

	@Test
	public void dailyAlarmInTheBackgroundSavesARandomWordAndNotifies() throws Exception {
		MainActivity main = startApp();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		assertEquals(ACTION, shadowOf(alarm.operation).getSavedIntent().getAction());
		NotificationManager notifications = main.getSystemService(NotificationManager.class);

		// While the main screen is resumed, the broadcast posts no notification.
		main.sendBroadcast(new Intent(ACTION));
		idle();
		assertEquals(0, shadowOf(notifications).size());

		// Pausing and stopping the activity puts the app in the background, where the same
		// broadcast does notify. The notification's text must equal the word saved in settings.
		controller.pause().stop();
		main.sendBroadcast(new Intent(ACTION));
		idle();

		SharedPreferences settings = main.getSharedPreferences("settings", 0);
		assertTrue(settings.getInt("id", 0) >= 335);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals(settings.getString("word", ""), shadowOf(notification).getContentText());
	}
}
