package com.torronix.appvalidator;

public final class R {
    public static final class drawable {
        public static final int buttonshadow = 2130837504;
        public static final int firmatrasp = 2130837526;
    }
    public static final class id {
        public static final int a = 2131427337;
        public static final int btn_dialog = 2131427340;
        public static final int l = 2131427338;
        public static final int text_dialog = 2131427339;
    }
    public static final class layout {
        public static final int dialog = 2130968576;
    }
    public static final class string {
        public static final int app_name = 2131165201;
    }
}
