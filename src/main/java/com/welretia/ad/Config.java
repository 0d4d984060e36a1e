/*
 * String constants naming the settings keys for the Mintegral app id, app key and unit id, the
 * Oneway and Talk app ids, the Talk channel, and the DC app id and channel.
 */
package com.welretia.ad;

public class Config {

    public static final String MINTEGRAL_APPID_TYPE = "Mintegral_APPID";
    public static final String MINTEGRAL_APPKEY_TYPE = "Mintegral_APPKEY";
    public static final String MINTEGRAL_UNITID_TYPE = "Mintegral_Unitid";

    public static final String ONEWAY_TYPE = "WELRETIA_ONEWAY_APPID";

    public static final String TALK_TYPE = "WELRETIA_TALK_APPID";

    public static final String TAKL_CHANNL_TYPE = "WELRETIA_TALK_CHANNEL";

    public static final String DATAEYE_TYPE = "DC_APPID";
    public static final String DATAEYE_CHANNEL_TYPE = "DC_CHANNEL";

}
