// Stand-in for the Vitamio player library: it only opens the native archive that it is handed.
package io.vov.vitamio;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;

public class Vitamio {
	public static boolean initialize(Context context, int rawId) {
		try {
			context.getResources().openRawResource(rawId).close();
			return true;
		}
		catch (IOException | Resources.NotFoundException e) {
			return false;
		}
	}
}
