/*
 * Reacts to a selection in the clothes catalog. It finds the Garment whose body equals the
 * selected item, toggles it on the owner and saves the worn set.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.f.b_2;

import com.cylazo.loonyrun.Garment;
import com.cylazo.loonyrun.ItemSelectListener;

import java.util.concurrent.CopyOnWriteArrayList;

class EntryRemovedHandler implements ItemSelectListener{
		final MainMenuScene owner;

		EntryRemovedHandler(MainMenuScene owner){
			this.owner=owner;
		}

		/**
		 * The cast throws unless getItems() returns a CopyOnWriteArrayList, whose iterator walks a
		 * snapshot. break limits each selection to one toggle and one save.
		 */
		@Override
		public void onItemSelected(b_2 pItem) {
			// Basado en el body obtenemos la prenda.
			for(Garment entry: (CopyOnWriteArrayList<Garment>) owner.clothesCatalog.getItems()) {
				if(entry.getBody().equals(pItem)){
					owner.toggleClothing(entry);
					owner.saveWornClothes();//guardamos las prendas puestas desde menu principal
					break;
				}
			}
		}

	}
