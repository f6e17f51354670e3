package jp.co.zendalix.jewelstory;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
