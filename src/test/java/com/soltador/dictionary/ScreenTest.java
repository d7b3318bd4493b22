/*
 * Covers three main-screen behaviours: text-to-speech once the platform's voice-data check passes,
 * the exit confirmation on Back, and the cross-promotion button. The engine lives in the static
 * DictionaryBaseActivity.tts, which AppTest sets to null before each test, so the engine checked
 * here is the one made during this test.
 */
package com.soltador.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.soltador.promo.dialog.PromoDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ScreenTest extends AppTest {

	@Test
	public void speakReadsTheTextOnceTheVoiceCheckPasses() throws Exception {
		MainActivity main = startApp();
		// On start the main screen asks for the voice-data check with startActivityForResult. The
		// test answers CHECK_VOICE_DATA_PASS, and after that speak hands its text to the engine.
		Intent check = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());

		shadowOf(main).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
		main.speak("cat");

		assertEquals("cat", shadowOf(DictionaryBaseActivity.tts).getLastSpokenText());
	}

	@Test
	public void exitConfirmationsNoKeepsTheAppOpen() throws Exception {
		MainActivity main = startApp();

		// Back asks before leaving. The negative button must close only the dialog and leave the
		// activity running.
		main.onBackPressed();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();

		assertFalse(confirm.isShowing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void promoButtonOpensOneDialogAtATime() throws Exception {
		MainActivity main = startApp();

		main.findViewById(R.id.btnSoltadorCrossPromotion).performClick();
		PromoDialog first = main.promoDialog;
		assertTrue(first.isShowing());
		// A second tap while the dialog shows keeps the same instance, so only one promo dialog is
		// ever open.
		main.findViewById(R.id.btnSoltadorCrossPromotion).performClick();
		assertSame(first, main.promoDialog);

		first.dismiss();
		// The platform sends a dialog's dismiss callback as a message, so the looper is idled
		// before main.promoDialog is checked for null. After that, a tap builds a new dialog.
		idle();
		assertNull(main.promoDialog);
		main.findViewById(R.id.btnSoltadorCrossPromotion).performClick();
		assertNotSame(first, main.promoDialog);
	}
}
