/*
 * Carries one parsed answer of the config service; every field is set once in the constructor and
 * only read afterwards.
 */
package com.hihonor.hm.remoteconfigcore.net;

import com.hihonor.hm.remoteconfigcore.db.ConfigItem;

import java.util.List;

/** The config service's answer: its status, the config version and the items. */
public class ConfigResponseBody {
    private final int statusCode;
    private final String statusMessage;
    /**
     * As ConfigResponseBodyAdapter builds it, -1 when the answer gave no version, and configItems
     * is empty rather than null when there were no configs.
     */
    private final int configVersion;
    private final List<ConfigItem> configItems;

    public ConfigResponseBody(int statusCode, String statusMessage, int configVersion, List<ConfigItem> configItems) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.configVersion = configVersion;
        this.configItems = configItems;
    }

    /**
     * -1 when the answer had no statusCode.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public List<ConfigItem> getConfigItems() {
        return configItems;
    }
}
