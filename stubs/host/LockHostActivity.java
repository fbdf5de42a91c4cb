package host;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;

import com.evrotia.goscreenlock.theme.violet.getjar.view.RootView;
import com.evrotia.goscreenlock.theme.violet.getjar.weather.util.WeatherHelper;

/**
 * Stand-in for the lock-screen host app, which is not rebuilt. It does the host's part and no
 * more: it creates RootView and shows it, calls onActivity and onStart with its launch intent's
 * extras as the start bundle, passes its own lifecycle on, hands a new intent's "type"/"param" to
 * onMonitor and the system's date and time changes to onDateChange. Its weather is the "content"
 * and "unit" extras of its intent: it answers the theme's weather request with them, and a new
 * intent with new weather is sent as an update.
 */
public class LockHostActivity extends Activity
{
	public RootView root;

	private final BroadcastReceiver dateReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			root.onDateChange();
		}
	};

	private final BroadcastReceiver weatherRequestReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (getIntent().hasExtra("content"))
			{
				setResultExtras(weather(getIntent()));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		root = new RootView(this);
		setContentView(root);
		root.onActivity(this);
		root.onStart(getIntent().getExtras());
		IntentFilter dates = new IntentFilter(Intent.ACTION_DATE_CHANGED);
		dates.addAction(Intent.ACTION_TIME_CHANGED);
		dates.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		registerReceiver(dateReceiver, dates);
		registerReceiver(weatherRequestReceiver, new IntentFilter(WeatherHelper.ACTION_REQUEST));
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		if (intent.hasExtra("type"))
		{
			root.onMonitor(intent.getExtras());
		}
		if (intent.hasExtra("content"))
		{
			setIntent(intent);
			Intent update = new Intent("com.evrotia.goscreenlock.theme.violet.getjar.weather");
			sendBroadcast(update.putExtras(weather(intent)));
		}
	}

	private static Bundle weather(Intent intent)
	{
		Bundle weather = new Bundle();
		weather.putSerializable("content", intent.getSerializableExtra("content"));
		weather.putString("unit", intent.getStringExtra("unit"));
		return weather;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		root.onResume();
	}

	@Override
	protected void onPause()
	{
		root.onPause();
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		root.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(dateReceiver);
		unregisterReceiver(weatherRequestReceiver);
		root.onDestroy();
		super.onDestroy();
	}
}
