package com.cylazo.loonyrun;

/**
 * Declares no members and is final, so it cannot be subclassed.
 */
public final class Constants {

}
