/*
 * Round-trips the currency, purchase and rank save records through their byte form. It also checks
 * that a record whose bytes are partly or wholly unreadable keeps the fields that parsed and
 * defaults the rest.
 */
package com.cylazo.loonyrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.Charset;

import org.junit.Test;

public class SaveRecordsTest {
	/**
	 * Java's UTF-16 encoder writes a byte-order mark and then big-endian units; the hand-made JSON
	 * in the second test is encoded this way before fromBytes reads it.
	 */
	private static byte[] utf16(String s) {
		return s.getBytes(Charset.forName("UTF-16"));
	}

	@Test
	public void recordsSurviveTheirBytes() {
		CurrencySave c = new CurrencySave();
		c.setCoins(1250);
		c.setGems(7);
		c.setPremium(true);
		CurrencySave c2 = CurrencySave.fromBytes(c.toBytes());
		assertEquals(1250, c2.getCoins());
		assertEquals(7, c2.getGems());
		assertTrue(c2.isPremium());

		PurchaseSave p = new PurchaseSave();
		p.setPurchasedOutfit(" 14 3");
		p.setPurchasedCharacters(" 2");
		PurchaseSave p2 = PurchaseSave.fromBytes(p.toBytes());
		assertEquals(" 14 3", p2.getPurchasedOutfit());
		assertEquals(" 2", p2.getPurchasedCharacters());

		RankSave r = new RankSave();
		r.setElo(1321);
		assertEquals(1321, RankSave.fromBytes(r.toBytes()).getElo());
		// A null byte array still gives a record, left at its default elo of 0, rather than an
		// exception.
		assertEquals(0, RankSave.fromBytes(null).getElo());
	}

	@Test
	public void malformedRecordKeepsFieldsReadAndDefaultsTheRest() {
		// The second field holds a string where a number is expected. Coins still read 40 and gems
		// fall back to 0, and premium stays false although the JSON says true, so fields after the
		// bad one keep their defaults.
		CurrencySave c = CurrencySave.fromBytes(utf16("{\"monedas\":40,\"diamantes\":\"x\",\"premium\":true}"));
		assertEquals(40, c.getCoins());
		assertEquals(0, c.getGems());
		assertFalse(c.isPremium());

		// The object lacks its closing brace, so the outfit is not kept even though it appears in
		// the text, and it reads as the empty string.
		PurchaseSave p = PurchaseSave.fromBytes(utf16("{\"ropacomprada\":\" 5\""));
		assertEquals("", p.getPurchasedOutfit());
		assertEquals(0, RankSave.fromBytes(utf16("not json")).getElo());
	}
}
