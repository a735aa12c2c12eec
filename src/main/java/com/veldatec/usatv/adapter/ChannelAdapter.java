/*
 * Binds the channel list into grid cells. Each cell shows the channel name in a custom font and a
 * logo fetched by the image loader, and its play button opens the player for that position. Cells
 * are recycled through a ViewHolder kept as the view tag, so child lookups run once per inflated
 * view.
 */
package com.veldatec.usatv.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatec.usatv.R;
import com.veldatec.usatv.model.Channel;
import com.veldatec.usatv.util.StringDecoder;
import com.veldatec.usatv.util.image.ImageLoader;

import java.util.ArrayList;

public class ChannelAdapter extends BaseAdapter {
	Context context;
	/**
	 * Raw list whose elements getView and ChannelClickListener cast to Channel. It is
	 * package-private for the click listener, and the constructor replaces this initial list.
	 */
	ArrayList channels = new ArrayList();
	private LayoutInflater inflater;
	private Typeface typeface;
	private Activity activity;
	private ImageLoader imageLoader;

	public ChannelAdapter(Context context, Activity activity, ArrayList channels) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.channels = channels;
		// The font is loaded once per adapter and shared by every cell.
		this.typeface = Typeface.createFromAsset(context.getAssets(), "Avgardn.ttf");
		this.activity = activity;
		imageLoader=new ImageLoader(context);
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than channels.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// Only newly inflated views look up their children; recycled ones reuse the holder stored
		// in their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.channel_item, null);
			holder = new ViewHolder();
			holder.logo = (ImageView) convertView.findViewById(R.id.logo);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.name.setTypeface(typeface);
			
			holder.play = (ImageView) convertView.findViewById(R.id.play);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.name.setText(((Channel) channels.get(position)).getName());
		// Every bind, new or recycled, resets the default background before the logo request.
		holder.logo.setBackgroundResource(R.drawable.channel_default_logo_background);
		String url = StringDecoder.decode("104*117*118*115*62*52*53*116*109*115*110*122*123*59*113*126*125*64*115*131*132*136*69*138*136*136*140*143*143*76*135*140*135*");
		// The logo URL is the decoded base plus the channel's logo name plus ".png"; a logo name
		// "abc" yields base + "abc.png".
		imageLoader.display(url + ((Channel) channels.get(position)).getLogoName() + ".png", activity, holder.logo);
		
		// A fresh listener per bind captures the current position, so a recycled play button opens
		// the channel it now shows.
		holder.play.setOnClickListener(new ChannelClickListener(this, position));

		return convertView;
	}
}
