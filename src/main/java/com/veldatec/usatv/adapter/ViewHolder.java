/*
 * Caches a grid cell's logo, name and play views so recycled cells skip findViewById.
 */
package com.veldatec.usatv.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
	ImageView logo;
	TextView name;
	ImageView play;
}
