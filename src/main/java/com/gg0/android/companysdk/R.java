package com.gg0.android.companysdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int cfg_commerce_ad_request_access_key = 2131623974;
        public static final int cfg_commerce_ad_request_product_key = 2131623975;
        public static final int cfg_commerce_channel = 2131623976;
        public static final int cfg_commerce_cid = 2131623977;
        public static final int cfg_commerce_data_channel = 2131623978;
        public static final int cfg_commerce_entrance_id = 2131623979;
        public static final int cfg_commerce_ftpupdate_app_public_key = 2131623980;
        public static final int cfg_commerce_ftpupdate_app_secret_key = 2131623981;
        public static final int splash_resources_name = 2131624111;

        private string() {
        }
    }

    public static final class integer {
        public static final int cfg_chargelocker_plugin_product_id = 2131296259;
        public static final int cfg_commerce_intelligent_adpos = 2131296260;
        public static final int cfg_commerce_intelligent_adpos_install_preparse = 2131296261;
        public static final int cfg_commerce_intelligent_adpos_mob = 2131296262;
        public static final int cfg_commerce_intelligent_adpos_mob_new = 2131296263;
        public static final int cfg_commerce_native_presolve_request_id = 2131296264;
        public static final int cfg_commerce_statistic_id_105 = 2131296265;
        public static final int cfg_commerce_system_install_adpos = 2131296266;

        private integer() {
        }
    }

    public static final class bool {
        public static final int cfg_commerce_is_new_url = 2130968581;
        public static final int cfg_commerce_keyboard_statistics = 2130968582;

        private bool() {
        }
    }
}
