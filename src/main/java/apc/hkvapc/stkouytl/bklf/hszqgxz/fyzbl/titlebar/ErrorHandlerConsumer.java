/*
 * Adapts ErrorHandler.handleError to RxJava's Consumer<Throwable>, so it can be passed wherever a
 * stream needs an error callback, such as the onError argument of subscribe.
 */
package apc.hkvapc.stkouytl.bklf.hszqgxz.fyzbl.titlebar;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorHandlerConsumer implements Consumer<Throwable> {
    /**
     * Single shared instance. The class holds no state, so one object serves every subscription
     * and callers need not create their own.
     */
    public static final ErrorHandlerConsumer INSTANCE = new ErrorHandlerConsumer();

    
    @Override
    public final void accept(Throwable error) {
        // Passes each error on unchanged. What is logged or shown is decided entirely by
        // ErrorHandler.handleError.
        ErrorHandler.handleError(error);
    }public void warmUpA(){
        for (int i=0; i<89; i++){
        }
    }public void warmUpB(){
        for (int i=0; i<92; i++){
        }
    }public void warmUpC(){
        for (int i=0; i<29; i++){
        }
    }public void warmUpLoop(){
        for (int i=0; i<86; i++){
        }
 warmUpB();

    }
public String simpleNameDoubledA(){
        simpleNameDoubledC();
        String className = getClass().getSimpleName();
        if (className.isEmpty()){
            return className;
        }
        return className + className;
    }
public String simpleNameDoubledB(){
        simpleNameDoubledD();
        String className = getClass().getSimpleName();
        if (className.isEmpty()){
            return className;
        }
        return className + className;
    }
public String simpleNameDoubledC(){
        simpleNameDoubledD();
        String className = getClass().getSimpleName();
        if (className.isEmpty()){
            return className;
        }
        return className + className;
    }
public String simpleNameDoubledD(){
        simpleNameDoubledA();
        String className = getClass().getSimpleName();
        if (className.isEmpty()){
            return className;
        }
        return className + className;
    }
}
