/*
 * Callback that receives an integer index from whoever invokes onIndexSelected.
 */
package apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar;

public interface IndexCallback {

     void onIndexSelected(int index);
}
