/*
 * Holds one rating number and converts it to and from UTF-16 bytes of a JSON object with a single
 * key.
 */
package com.cylazo.loonyrun;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class RankSave {
	private int elo = 0;

	public synchronized int getElo() {
		return elo;
	}

	public synchronized void setElo(int elo) {
		this.elo = elo;
	}

	public byte[] toBytes() {
		JSONObject obj = new JSONObject();
		try {
			obj.put(eloKey, this.elo);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString().getBytes(Charset.forName("UTF-16"));
	}

	private static final String eloKey = "elo";

	/**
	 * Null input or a missing key leaves elo at 0, and an unknown charset returns null. A JSON
	 * parse error is printed, and a save with elo 0 is returned.
	 */
	public static RankSave fromBytes(byte[] b) {
		if (b != null) {
			String s = "";
			try {
				s = new String(b, "UTF-16");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
			RankSave save = new RankSave();
			JSONObject obj;

			try {
				obj = new JSONObject(s);
				if (obj.has(eloKey)) {
					save.elo = obj.getInt(eloKey);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return save;
		} else {
			return new RankSave();
		}
	}

}
