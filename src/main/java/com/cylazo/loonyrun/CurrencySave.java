/*
 * Holds coin and gem counts and a premium flag, and converts them to and from bytes: a JSON object
 * under three fixed keys, encoded as UTF-16. The getters and setters lock on the instance.
 */
package com.cylazo.loonyrun;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrencySave {

	private int coins = 0;
	private int gems = 0; 
	private boolean premium = false;
	
	public synchronized int getCoins() {
		return coins;
	}
	
	public synchronized void setCoins(int coins) {
		this.coins = coins;
	}
	
	public synchronized int getGems() {
		return gems;
	}
	
	public synchronized void setGems(int gems) {
		this.gems = gems;
	}
	
	public synchronized boolean isPremium() {
		return premium;
	}
	
	public synchronized void setPremium(boolean premium) {
		this.premium = premium;
	}
	
	public byte[] toBytes(){
		JSONObject obj = new JSONObject();
		try {
			obj.put(coinsKey, this.coins);
			obj.put(gemsKey, this.gems);
			obj.put(premiumKey, this.premium);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Java's UTF-16 encoder writes a byte-order mark, and the UTF-16 decoder in fromBytes
		// reads it, so both sides must keep the same charset name.
		return obj.toString().getBytes(Charset.forName("UTF-16"));
	}
	private static final String coinsKey = "monedas"; 
	private static final String gemsKey = "diamantes";
	private static final String premiumKey = "premium";
	/**
	 * Null input gives a default save (0, 0, false), and an unknown charset gives null. A JSON
	 * error keeps the fields read before it and defaults for the rest; for example, a non-numeric
	 * gems value leaves gems at 0 and premium unread.
	 */
	public static CurrencySave fromBytes(byte[] b){
		if(b != null){
			String s = "";
			try {
				s = new String(b,"UTF-16");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return null;
			}
			CurrencySave save = new CurrencySave();
			JSONObject obj;
			
			try {
				obj = new JSONObject(s);
				if(obj.has(coinsKey)){
					save.coins = obj.getInt(coinsKey);
				}
				if(obj.has(gemsKey)){
					save.gems = obj.getInt(gemsKey);
				}
				if(obj.has(premiumKey)){
					save.premium = obj.getBoolean(premiumKey);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			return save;
		}else{
			return new CurrencySave();
		}
	}
}
