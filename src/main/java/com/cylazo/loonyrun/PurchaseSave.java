/*
 * Holds two purchase strings and converts them to and from bytes: a JSON object under two fixed
 * keys, encoded as UTF-16. The getters and setters lock on the instance.
 */
package com.cylazo.loonyrun;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseSave {
	private String purchasedOutfit = "";
	private String purchasedCharacters = "";

	public synchronized String getPurchasedOutfit() {
		return purchasedOutfit;
	}

	public synchronized void setPurchasedOutfit(String s) {
		this.purchasedOutfit = s;
	}

	public synchronized String getPurchasedCharacters() {
		return purchasedCharacters;
	}

	public synchronized void setPurchasedCharacters(String s) {
		this.purchasedCharacters = s;
	}

	public byte[] toBytes() {
		JSONObject obj = new JSONObject();
		try {
			obj.put(outfitKey, this.purchasedOutfit);
			obj.put(charactersKey, this.purchasedCharacters);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString().getBytes(Charset.forName("UTF-16"));
	}

	private static final String outfitKey = "ropacomprada";
	private static final String charactersKey = "personajescomp";

	/**
	 * Null input gives two empty strings, and an unknown charset gives null. A JSON error keeps
	 * whatever was read before it; for example, text that is not JSON leaves both strings empty.
	 */
	public static PurchaseSave fromBytes(byte[] b) {
		if (b != null) {
			String s = "";
			try {
				s = new String(b, "UTF-16");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
			PurchaseSave save = new PurchaseSave();
			JSONObject obj;

			try {
				obj = new JSONObject(s);
				if (obj.has(outfitKey)) {
					save.purchasedOutfit = obj.getString(outfitKey);
				}
				if (obj.has(charactersKey)) {
					save.purchasedCharacters = obj.getString(charactersKey);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return save;
		} else {
			return new PurchaseSave();
		}
	}
}
