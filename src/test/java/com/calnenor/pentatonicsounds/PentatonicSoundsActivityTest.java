/*
 * Drives the activity under Robolectric to check the button labels for each root and mode, the
 * sample each button plays, the release of the sound pool on teardown, and the banner's lifecycle
 * log. Each test starts from an activity that open() has fully set up. The helpers pick a root on
 * the spinner and drain the main looper so that queued callbacks run before anything is asserted.
 */
package com.calnenor.pentatonicsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PentatonicSoundsActivityTest {
	private ActivityController<PentatonicSoundsActivity> controller;
	private PentatonicSoundsActivity activity;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(PentatonicSoundsActivity.class).setup();
		activity = controller.get();
		// Runs work queued during setup, so the first assertions see the opening row.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void chooseRoot(int note) {
		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(note);
		// Without this drain, a selection callback still waiting in the queue would leave the old
		// root's labels showing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertButtons(String row) {
		String[] names = row.split("-");
		// The fifteen boxes repeat the five names, so box 7 (i = 6) expects names[1], "D" in
		// "C-D-E-G-A".
		for (int i = 0; i < 15; i++) {
			assertEquals("box_" + (i + 1), names[i % 5], activity.btns_string[i].getText().toString());
		}
	}

	private void assertPlays(int box, int sample) {
		activity.btns_string[box - 1].performClick();
		assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(sample));
	}

	@Test
	public void opensOnCMajorWithTheVolumeKeysOnMusic() {
		assertButtons("C-D-E-G-A");
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
	}

	@Test
	public void choosingARootShowsItsRow() {
		// The expected rows show spinner indexes counting semitones up from C: 9 is A, 2 is D and
		// 11 is B.
		chooseRoot(9);
		assertButtons("A-B-C#-E-F#");
	}

	@Test
	public void minorShowsTheRootsMinorRowAndMajorBringsItBack() {
		chooseRoot(2);
		activity.findViewById(R.id.rMinor).performClick();
		assertButtons("D-F-G-A-C");
		activity.findViewById(R.id.rMayor).performClick();
		assertButtons("D-E-F#-A-B");
	}

	@Test
	public void tappingPlaysTheScaleNoteAboveTheRoot() {
		// In A major, box 4 is E. In A minor (A-C-D-E-G), box 2 is C. In B minor, box 15 takes
		// names[4], A, two rows up as note_a5.
		chooseRoot(9);
		assertPlays(4, R.raw.note_e3);
		activity.findViewById(R.id.rMinor).performClick();
		assertPlays(2, R.raw.note_c3);
		chooseRoot(11);
		assertPlays(15, R.raw.note_a5);
	}

	@Test
	public void leavingReleasesTheSamples() {
		controller.pause().stop().destroy();
		assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
				(int) ReflectionHelpers.getField(activity.soundPool, "mState"));
	}

	@Test
	public void theBannerLoadsTheUnitWithTestDevicesAndFollowsTheActivity() {
		LinearLayout addLayout = (LinearLayout) activity.findViewById(R.id.addLayout);
		assertTrue(addLayout.getChildAt(0) instanceof AdView);
		// setup already logged one resume, so the expected log is resume, pause, resume, destroy.
		controller.pause().resume().destroy();
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView")) {
			log.append(item.msg).append('\n');
		}
		assertEquals("loadAd ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX 320x50 test devices ["
				+ AdRequest.DEVICE_ID_EMULATOR + ", TEST_DEVICE_ID]\nresume\npause\nresume\ndestroy\n", log.toString());
	}
}
