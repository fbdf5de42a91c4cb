/*
 * Lets the switch row read and flip wifi, mobile data, ringer, flashlight and bluetooth through
 * broadcasts, and answers each change with a broadcast of its own. onCreate picks the first camera
 * that reports a flash, registers a torch callback that keeps torchOn in step with the system, and
 * then registers the receiver; onDestroy undoes both registrations. The receiver either toggles
 * one switch and answers with its new state, or answers for all five switches. toggle and answer
 * share the torchCameraId and torchOn pair and fetch the system managers afresh on each call.
 */
package com.evrotia.goscreenlock.theme.violet.getjar.switcher;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;

/**
 * Works the device switches for the switch row. While it runs it receives the row's broadcasts:
 * switch_state 0 asks for the state of every switch, switch_state 1 toggles the one switch_type
 * names. Each answer is an action per switch with the state in STATUS1.
 */
public class SwitcherService extends Service
{
	static final String ACTION_SWITCH = "com.evrotia.goscreenlock.theme.violet.getjar.switch";
	/**
	 * Codes carried in switch_type; for any other value toggle does nothing and answer sends no
	 * broadcast.
	 */
	public static final int WIFI = 21, GPRS = 20, RINGER = 5, FLASHLIGHT = 13, BLUETOOTH = 15;

	private CameraManager cameraManager;
	/**
	 * Stays null when no camera reports a flash or the camera list can't be read; the flashlight
	 * toggle then does nothing and its answer stays 1.
	 */
	private String torchCameraId = null;
	/**
	 * Written both by the torch callback and by toggle after setTorchMode succeeds.
	 */
	private boolean torchOn = false;

	private final BroadcastReceiver receiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// A missing type reads as -1, so a toggle request without one changes nothing and
			// sends no answer.
			int type = intent.getIntExtra("switch_type", -1);
			// A missing switch_state counts as 0, so a bare broadcast asks for every state.
			if (intent.getIntExtra("switch_state", 0) == 1)
			{
				toggle(type);
				answer(type);
			} else
			{
				// Answers go out in this order: wifi, mobile data, ringer, flashlight, bluetooth.
				for (int t : new int[] { WIFI, GPRS, RINGER, FLASHLIGHT, BLUETOOTH })
				{
					answer(t);
				}
			}
		}
	};

	private final CameraManager.TorchCallback torchCallback = new CameraManager.TorchCallback()
	{
		@Override
		public void onTorchModeChanged(String cameraId, boolean enabled)
		{
			// Torch changes on other cameras are ignored.
			if (cameraId.equals(torchCameraId))
			{
				torchOn = enabled;
			}
		}
	};

	@Override
	public void onCreate()
	{
		super.onCreate();
		cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
		try
		{
			// Boolean.TRUE.equals treats a missing flash key (null) as no flash; the first camera
			// that has one wins.
			for (String id : cameraManager.getCameraIdList())
			{
				Boolean flash = cameraManager.getCameraCharacteristics(id).get(
						CameraCharacteristics.FLASH_INFO_AVAILABLE);
				if (Boolean.TRUE.equals(flash))
				{
					torchCameraId = id;
					break;
				}
			}
		} catch (CameraAccessException e)
		{
			// torchCameraId is set only just before the break, so a failure partway through the
			// list leaves it null and the service goes on without a flashlight.
			e.printStackTrace();
		}
		// A Handler built here runs the callbacks on the thread that called onCreate; on
		// registration the camera service also reports the current torch modes, which sets
		// torchOn.
		cameraManager.registerTorchCallback(torchCallback, new Handler());
		// Registered last, so the first request already finds torchCameraId chosen.
		registerReceiver(receiver, new IntentFilter(ACTION_SWITCH));
	}

	@Override
	public void onDestroy()
	{
		unregisterReceiver(receiver);
		cameraManager.unregisterTorchCallback(torchCallback);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Not bindable; the switches work only while the service is started.
		return null;
	}

	private WifiManager wifi()
	{
		return (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	private TelephonyManager telephony()
	{
		return (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	}

	private AudioManager audio()
	{
		return (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	}

	private void toggle(int type)
	{
		switch (type)
		{
		case WIFI:
			wifi().setWifiEnabled(!wifi().isWifiEnabled());
			break;
		case GPRS:
			telephony().setDataEnabled(!telephony().isDataEnabled());
			break;
		case RINGER:
			// normal, then vibrate, then silent, then normal again
			int mode = audio().getRingerMode();
			audio().setRingerMode(mode == AudioManager.RINGER_MODE_NORMAL
					? AudioManager.RINGER_MODE_VIBRATE
					: mode == AudioManager.RINGER_MODE_VIBRATE
							? AudioManager.RINGER_MODE_SILENT
							: AudioManager.RINGER_MODE_NORMAL);
			break;
		case FLASHLIGHT:
			if (torchCameraId != null)
			{
				try
				{
					// The new mode comes from the cached flag, and the flag changes only after
					// setTorchMode returns, so a failed call leaves it as it was.
					boolean on = !torchOn;
					cameraManager.setTorchMode(torchCameraId, on);
					torchOn = on;
				} catch (CameraAccessException e)
				{
					e.printStackTrace();
				}
			}
			break;
		case BLUETOOTH:
			// No adapter means no bluetooth, so the toggle does nothing.
			BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
			if (bluetooth != null)
			{
				if (bluetooth.isEnabled())
				{
					bluetooth.disable();
				} else
				{
					bluetooth.enable();
				}
			}
			break;
		}
	}

	/**
	 * Wifi, mobile data and bluetooth answer 1 for on; the ringer its mode; the flashlight 0 when
	 * lit and 1 when dark.
	 */
	private void answer(int type)
	{
		String action;
		int state;
		switch (type)
		{
		case WIFI:
			action = "name_switch_wifi_change";
			state = wifi().isWifiEnabled() ? 1 : 0;
			break;
		case GPRS:
			action = "name_switch_gprs_change";
			state = telephony().isDataEnabled() ? 1 : 0;
			break;
		case RINGER:
			action = "name_switch_ringer_change";
			state = audio().getRingerMode();
			break;
		case FLASHLIGHT:
			action = "name_flash_light_change";
			state = torchOn ? 0 : 1;
			break;
		case BLUETOOTH:
			action = "name_switch_blue_tooth_change";
			BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
			// A device without an adapter answers 0.
			state = bluetooth != null && bluetooth.isEnabled() ? 1 : 0;
			break;
		default:
			return;
		}
		// The ringer's raw AudioManager mode constant goes out unchanged in STATUS1.
		sendBroadcast(new Intent(action).putExtra("STATUS1", state));
	}
}
