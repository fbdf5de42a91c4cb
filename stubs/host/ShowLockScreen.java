package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.violet.getjar.switcher.SwitcherService;
import com.evrotia.goscreenlock.theme.violet.getjar.weather.util.WeatherDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The start command: runs the host stand-in under Robolectric on a 720x1280 screen, with a camera
 * that has a flash and some weather, brings up the switch service, prints the texts on screen and
 * writes target/lockscreen.png, and target/lockscreen-pressed.png with a finger held down. Not a test: the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowLockScreen
{
	@Test
	public void show() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
		shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
		shadowOf((CameraManager) app.getSystemService(CameraManager.class)).addCamera("0", flash);

		ArrayList<WeatherDataBean> days = new ArrayList<WeatherDataBean>();
		String[] names = { "Today", "Tue", "Wed", "Thu", "Fri", "Sat" };
		for (int i = 0; i < names.length; i++)
		{
			WeatherDataBean day = new WeatherDataBean();
			day.setmWeatherType(2 + i);
			day.setmWeatherLowT(3 + i);
			day.setmWeatherHighT(12.7f + i);
			day.setWeekDate(names[i]);
			days.add(day);
		}
		WeatherDataBean now = days.get(0);
		now.setmWeatherCurrT(12.6f);
		now.setmCityName("Lyon");
		now.setWeaterThemePreList(days);

		Intent start = new Intent(app, LockHostActivity.class).putExtra("call", 2)
				.putExtra("sms", 5).putExtra("themepreview", 1)
				.putExtra("content", now).putExtra("unit", "\u00b0C");
		ActivityController<LockHostActivity> controller = Robolectric.buildActivity(
				LockHostActivity.class, start).create();
		Intent service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(SwitcherService.class, service).create().startCommand(0, 1);
		LockHostActivity host = controller.start().postCreate(null).resume().visible().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		printTexts(host.root);
		View screen = host.getWindow().getDecorView();
		write(screen, "target/lockscreen.png");
		// A finger held on the slider: the locker, camera and settings panel peek in.
		View slider = ((ViewGroup) host.root.getChildAt(0)).getChildAt(1);
		slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 360, 900, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		write(screen, "target/lockscreen-pressed.png");
	}

	private static void write(View screen, String name) throws Exception
	{
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File file = new File(name);
		FileOutputStream out = new FileOutputStream(file);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen " + screen.getWidth() + "x" + screen.getHeight()
				+ " written to " + file.getAbsolutePath());
	}

	private static void printTexts(View view)
	{
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
		{
			System.out.println("text: " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
