package com.sylemex.game.matchpic2015;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
