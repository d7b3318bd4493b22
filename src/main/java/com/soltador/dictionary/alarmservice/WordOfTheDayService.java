package com.soltador.dictionary.alarmservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltador.dictionary.R;
import com.soltador.dictionary.SplashScreenActivity;
import com.soltador.dictionary.model.db.DictionaryDAO;
import com.soltador.dictionary.model.vo.WordVO;

/**
 * Receives MainActivity's daily alarm. While the app is in the background it picks a random word,
 * saves it as the word that MainActivity opens next, and posts a notification that opens the app.
 */
public class WordOfTheDayService extends BroadcastReceiver {

	/**
	 * Set by MainActivity while it is in the foreground.
	 */
	public static boolean isAppVisible;

	@Override
	public void onReceive(Context context, Intent intent) {
		// While MainActivity is in the foreground no word is picked and nothing is posted.
		if (isAppVisible)
			return;
		WordVO word = DictionaryDAO.getInstance(context).getRandomWords();
		// No word means no notification and the saved word stays as it was.
		if (word == null)
			return;
		// Saved before notifying, so the word is already in settings whenever the notification
		// opens the app.
		context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putInt("id", word.id)
				.putString("word", word.word)
				.commit();

		PendingIntent openApp = PendingIntent.getActivity(context, 0,
				new Intent(context, SplashScreenActivity.class), 0);
		// Always posted with id 1, so each new word replaces an earlier notification instead of
		// adding one.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.word_of_the_day))
				.setContentText(word.word)
				.setContentIntent(openApp)
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.notify(1, notification);
	}
}
