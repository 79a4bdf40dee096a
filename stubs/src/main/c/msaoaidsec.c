/*
 * Stand-in for the MSA OAID SDK's native library, libmsaoaidsec.so, which the ad layer loads at
 * start (AdxSdkInitializer). The SDK's Java side here (com.bun.miitmdid) calls no native code, so
 * the library only has to exist for this machine: the build compiles this file with gcc.
 */
int msaoaidsec_stand_in;
