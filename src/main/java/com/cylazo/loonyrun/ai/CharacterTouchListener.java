/*
 * Finds the catalog character whose sprite equals the picked entity, switches the menu scene to
 * that character, then saves the worn clothes.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.ActorSprite;
import com.cylazo.loonyrun.ItemSelectListener;

import java.util.concurrent.CopyOnWriteArrayList;

class CharacterTouchListener implements ItemSelectListener {
    final MainMenuScene scene;

    CharacterTouchListener(MainMenuScene scene) {
        this.scene = scene;
    }

    @Override
    public void onItemSelected(org.andengine.c.f.b_2 picked) {
        CopyOnWriteArrayList<ActorSprite> characters = scene.characterCatalog.getCharacters();
        // Stops at the first match. A pick that matches no character's sprite changes nothing and
        // saves nothing.
        for(ActorSprite character : characters) {
            if(character.getSprite().equals(picked)) {
                org.andengine.f.e.a_2.e("Testing", "Tocado personaje de id " + character.getZIndex());
                scene.changeCharacter(character);
                scene.saveWornClothes();
                break;
            }

        }
    }
}
