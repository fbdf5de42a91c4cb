/*
 * Checks the switch row of the settings panel against the device services it drives, with items 0
 * to 4 being wifi, mobile data, ringer, flashlight and bluetooth. Each test registers a camera
 * with a flash, launches the host and takes the switch row. The first test taps items and checks
 * both the device state and the icon. The second sends state broadcasts and checks only the icon
 * and label. Each item is a group whose first child is the icon and whose second holds the label.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.evrotia.goscreenlock.theme.violet.getjar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The switch row and the service that works the device switches. */
public class SwitchTest extends HostTestBase
{
	private SwitchPanel panel;

	private void launchWithService()
	{
		// Camera "0" must have a flash before launch, or the flashlight item has no torch to
		// switch; the tap on item 3 later reads the torch mode of "0".
		CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
		shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
		shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", flash);
		launch(start());
		// Child 3 of the settings panel is the switch row; every helper below reads this field, so
		// it must be set before any of them is called.
		panel = (SwitchPanel) slider.settingPanel.getChildAt(3);
		idle(300);
	}

	private View icon(int item)
	{
		return ((ViewGroup) panel.getChildAt(item)).getChildAt(0);
	}

	private int iconRes(int item)
	{
		// Gives the resource the icon's background was made from, used for the ringer and
		// flashlight items, whose picture changes rather than its alpha.
		return shadowOf(icon(item).getBackground()).getCreatedFromResId();
	}

	private String label(int item)
	{
		return text(panel, item, 1).getText().toString();
	}

	private void tap(int item)
	{
		panel.getChildAt(item).performClick();
		idle(0);
	}

	@Test
	public void tapsToggleTheDeviceSwitchesAndTheIconsFollow()
	{
		launchWithService();
		WifiManager wifi = app.getSystemService(WifiManager.class);
		AudioManager audio = app.getSystemService(AudioManager.class);
		// An alpha of 255 reads as on and 76 as off: at start wifi shows on, bluetooth off, and
		// the ringer in normal mode shows the ring-on picture.
		assertEquals(255, icon(0).getBackground().getAlpha());
		assertEquals(76, icon(4).getBackground().getAlpha());
		assertEquals(R.drawable.violet_sw_ring_on, iconRes(2));
		assertEquals("Sound", label(2));

		tap(0);
		assertFalse(wifi.isWifiEnabled());
		assertEquals(76, icon(0).getBackground().getAlpha());
		tap(1);
		assertTrue(app.getSystemService(TelephonyManager.class).isDataEnabled());
		assertEquals(255, icon(1).getBackground().getAlpha());
		// Ringer taps cycle normal, vibrate, silent and back to normal; vibrate already shows the
		// ring-off picture and the label Silent.
		tap(2);
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		assertEquals(R.drawable.violet_sw_ring_off, iconRes(2));
		assertEquals("Silent", label(2));
		tap(2);
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		tap(2);
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertEquals("Sound", label(2));
		tap(3);
		assertTrue(shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0"));
		assertEquals(R.drawable.violet_sw_flashlight_on, iconRes(3));
		tap(4);
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertEquals(255, icon(4).getBackground().getAlpha());
	}

	@Test
	public void stateAnswersFollowEachSwitchsRule()
	{
		launchWithService();
		// ringer modes outside 0 to 2 are ignored; 0 is silent
		app.sendBroadcast(new Intent("name_switch_ringer_change").putExtra("STATUS1", 3));
		idle(0);
		// Status 3 is dropped, so the label keeps the Sound it has had since launch.
		assertEquals("Sound", label(2));
		app.sendBroadcast(new Intent("name_switch_ringer_change").putExtra("STATUS1", 0));
		idle(0);
		assertEquals("Silent", label(2));
		// only 1 is on
		app.sendBroadcast(new Intent("name_switch_wifi_change").putExtra("STATUS1", 2));
		idle(0);
		// Status 2 dims the wifi icon just as 0 would.
		assertEquals(76, icon(0).getBackground().getAlpha());
		// the flashlight is lit at 0
		app.sendBroadcast(new Intent("name_flash_light_change").putExtra("STATUS1", 0));
		idle(0);
		assertEquals(R.drawable.violet_sw_flashlight_on, iconRes(3));
		// The flashlight rule runs the other way from wifi: 0 lights the icon and 1 turns it off.
		app.sendBroadcast(new Intent("name_flash_light_change").putExtra("STATUS1", 1));
		idle(0);
		assertEquals(R.drawable.violet_sw_flashlight_off, iconRes(3));
	}
}
