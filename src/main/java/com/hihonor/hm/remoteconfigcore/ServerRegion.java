package com.hihonor.hm.remoteconfigcore;

/**
 * Where the remote config service is reached: DEFAULT, CN and DR1 use the dr1 host, DR2 to DR4
 * their own hosts, UAT the test host.
 */
public enum ServerRegion {
    /**
     * The constant names are the region identifiers; renaming one changes what name and valueOf
     * give.
     */
    DEFAULT, UAT, CN, DR1, DR2, DR3, DR4
}
