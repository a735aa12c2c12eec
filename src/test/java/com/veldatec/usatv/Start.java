/*
 * Saves screenshots of the splash and the channel list under target/ and prints the listed channel
 * names, so a run can be checked by eye.
 */
package com.veldatec.usatv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import channelserver.ChannelServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

// Starts the app as its device would, against the channel server's stand-in: mvn -B test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		ChannelServer server = Host.serve();
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);

		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		screenshot(splash, "splash");
		// No time limit: the loop ends only once the splash finishes itself.
		while (!splash.isFinishing()) {
			Host.run(100);
		}

		// Builds MainActivity from the intent the splash started, since Robolectric records that
		// intent rather than launching it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		Host.run(2000);
		screenshot(main, "channels");
		
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		for (int i = 0; i < grid.getChildCount(); i++) {
			System.out.println(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText());
		}
		server.stop();
	}

	static void screenshot(Activity activity, String name) throws Exception {
		View view = activity.getWindow().getDecorView();
		// A bitmap the size of the laid-out decor view; if layout has not happened, width or
		// height is 0 and createBitmap throws.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		
		// Relative to the working directory, so target/ must already exist there; PNG ignores the
		// quality argument.
		FileOutputStream out = new FileOutputStream("target/" + name + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
