// Stand-in for Vitamio's MediaController: plain, it shows no controls.
package io.vov.vitamio.widget;

import android.content.Context;

public class MediaController {
	public MediaController(Context context) {
	}
}
