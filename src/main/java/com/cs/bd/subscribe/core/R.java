package com.cs.bd.subscribe.core;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131623972;

        private string() {
        }
    }
}
