/*
 * Orders Garment entries by slot first, then by price within a slot. Items with a positive coin
 * price come first, sorted by coin price ascending. Items without one follow, sorted by gem price
 * ascending.
 */
package com.cylazo.loonyrun.ai;

import java.util.Comparator;

import com.cylazo.loonyrun.Garment;

class EntryComparator implements Comparator<Garment>{
		final MainMenuScene owner;

		EntryComparator(MainMenuScene owner){
			this.owner=owner;
		}

		@Override
		public int compare(Garment lhs, Garment rhs) {
			return compareEntries(lhs, rhs);
		}
		public int compareEntries(Garment lhs, Garment rhs){
			//primero ordenamos por el slot
			int result = lhs.getSlot().compareTo(rhs.getSlot());
			if(result==0){
				//si tiene el mismo slot, ordenamos por ancho, si dicho ancho es mayor que 0
				Integer w1 = lhs.getCoinPrice();
				Integer h1 = lhs.getGemPrice();
				
				Integer w2 = rhs.getCoinPrice();
				Integer h2 = rhs.getGemPrice();
				
				// Example within one slot: coin prices 50 and 20 put the 20 first; coin 50 against
				// coin 0 puts the coin-priced item first; coin 0 and 0 fall through to the gem
				// comparison.
				if(w1>0 && w2>0){
					//si ambas utilizan el ancho para hacer layout, comparamos los anchos
					return w1.compareTo(w2);
				}
				if(w1>0){
					//si el primero usa el ancho para hacer layout, los ordenamos así
					return -1;
				}
				if(w2>0){
					//si el segundo usa el ancho para hacer layout, los enviamos al final
					return 1;
				}
				//si no usan ninguna el ancho para layout, ordenamos en función del alto
				return h1.compareTo(h2);
			}
			return result;
		}
	}
