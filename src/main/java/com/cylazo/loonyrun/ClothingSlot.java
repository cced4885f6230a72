/*
 * Names the seven slots that a Garment can be assigned to through setSlot.
 */
package com.cylazo.loonyrun;

public enum ClothingSlot {
    Sombrero,Gafas,AccesorioCara,Camisa, Pantalon, Zapatos, Guantes
}
