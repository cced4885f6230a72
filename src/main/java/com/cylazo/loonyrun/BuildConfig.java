package com.cylazo.loonyrun;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
