/*
 * Final class that declares no fields, methods or constructors.
 */
package com.cylazo.loonyrun;

public final class Constants {

}
