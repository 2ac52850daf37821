/*
 * Callback that delivers a single untyped result, so receivers must cast value themselves.
 */
package apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar;

public interface ValueCallback {
     void onResult(Object value);
}
