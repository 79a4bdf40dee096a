package com.hihonor.hm.remoteconfigcore.db;

/** One remote config value: its namespace, key and value. */
public class ConfigItem {
    /**
     * Gson sets these fields from the stored or received JSON; there are no setters.
     */
    private String namespace;
    private String key;
    private String value;

    public String getNamespace() {
        return namespace;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
