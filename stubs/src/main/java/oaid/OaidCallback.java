package oaid;

/** Stand-in for the third-party OAID library's callback (Android_CN_OAID's IGetter). */
public interface OaidCallback {
    void onSuccess(String oaid);

    void onError(Exception error);
}
