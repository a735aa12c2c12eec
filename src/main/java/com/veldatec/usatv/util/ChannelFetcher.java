/*
 * Downloads the channel list and builds Channel objects from it. fetchChannels picks a host by
 * buildType, posts an empty form, reads the body, parses a JSON array and keeps only entries whose
 * country is "usa". Any connection, read or parse failure returns null, while a good response with
 * no matches returns an empty list; ChannelsHandler relies on that difference.
 */
package com.veldatec.usatv.util;

import android.util.Log;

import com.veldatec.usatv.model.Channel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelFetcher {
	/**
	 * "Test" uses testHost and "Release" the built-in host. Any other value leaves the host empty,
	 * so the request fails and fetchChannels returns null.
	 */
	public static String buildType = "Release";
	public static String testHost = StringDecoder.decode("104*117*118*115*62*52*53*129*113*112*121*122*127*122*115*115*121*114*64*129*121*137*77*79*70*135*127*143*75*132*131*147*77*132*138*132*146*147*139*147*85*158*156*151*90*157*150*159*");
	
	public static ArrayList fetchChannels() {
		String host = "";
		
		if (buildType.equals("Test")) {
			host = testHost;
		}
		else if (buildType.equals("Release")) {
			host = StringDecoder.decode("104*117*118*115*62*52*53*116*109*115*110*122*123*59*113*126*125*64*115*131*132*136*69*142*135*139*134*127*147*134*130*132*79*148*133*149*141*149*154*154*87*140*146*140*154*155*147*155*163*95*162*155*164*");
		}
		
		ArrayList channelList = new ArrayList();
		
		Channel tmpChannel = new Channel();
		
		InputStream is = null;
		String result = "";

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(host);
			// The POST carries an empty form with no parameters.
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();
		}
		catch (Exception e) {
			Log.e("log_tag", "Error in http connection " + e.toString());
			// Returns null, not an empty list, so the caller can tell a failure from a server with
			// no channels.
			return null;
		}

		try {
			// Decoding as ISO-8859-1 maps each byte to one char; 8 is the reader's buffer size in
			// chars.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
			StringBuilder stringBuilder = new StringBuilder();
			
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine strips line endings, so a newline is appended to keep the text whole
				// for JSON parsing.
				stringBuilder.append(line + "\n");
			}
			
			is.close();
			result = stringBuilder.toString();
		}
		catch (Exception e) {
			Log.e("log_tag", "Error converting result " + e.toString());
			return null;
		}

		try {
			// The whole body must be a JSON array; an object or an empty body throws
			// JSONException, and the method returns null.
			JSONArray jsonArray = new JSONArray(result);

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				
				tmpChannel = new Channel();
				
				// Every key is required: getInt and getString throw on a missing key, so a single
				// entry without "logo_name" makes the whole call return null.
				tmpChannel.setId(jsonObject.getInt("id"));
				tmpChannel.setName(jsonObject.getString("name"));
				tmpChannel.setUrl(jsonObject.getString("url"));
				tmpChannel.setCountry(jsonObject.getString("country"));
				tmpChannel.setCategory(jsonObject.getString("category"));
				tmpChannel.setLogoName(jsonObject.getString("logo_name"));
				
				// The match is exact and case-sensitive, so "USA" is dropped.
				if (tmpChannel.getCountry().equals("usa")) {
					channelList.add(tmpChannel);
				}
			}

		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
			return null;
		}
		
		return channelList;
	}
}
