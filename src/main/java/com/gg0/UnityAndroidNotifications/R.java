package com.gg0.UnityAndroidNotifications;

public final class R {
    private R() {}

    public static final class raw {
        public static final int boing = 2131558400;

        private raw() {}
    }

    public static final class drawable {
        public static final int notify_icon_small = 2131165516;

        private drawable() {}
    }
}
